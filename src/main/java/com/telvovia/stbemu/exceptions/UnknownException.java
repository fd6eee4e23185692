/*
 * Empty checked exception with no message, cause or extra state.
 */
package com.telvovia.stbemu.exceptions;

public class UnknownException extends Exception {
}
