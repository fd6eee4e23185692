package com.telvovia.stbemu.events;

/**
 * Posted on the EventBus when a database query fails with an SQLiteException. It carries no data.
 */
public class DatabaseErrorEvent {
}
