/*
 * Empty unchecked exception with no message or extra state.
 */
package com.telvovia.stbemu.exceptions;

public class StateRuntimeException extends RuntimeException {
}
