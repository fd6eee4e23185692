package com.telvovia.stbemu.web;

/** What an XmlHttpRequest's response holds, as the page reads it. */
public enum ResponseType {
    EMPTY, JSON, TEXT
}
