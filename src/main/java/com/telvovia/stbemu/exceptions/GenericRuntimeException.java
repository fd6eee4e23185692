/*
 * Empty unchecked exception that callers need not catch or declare.
 */
package com.telvovia.stbemu.exceptions;

public class GenericRuntimeException extends RuntimeException {
}
