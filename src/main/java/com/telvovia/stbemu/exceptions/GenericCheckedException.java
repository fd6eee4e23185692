/*
 * Empty checked exception, so callers must catch or declare it.
 */
package com.telvovia.stbemu.exceptions;

public class GenericCheckedException extends Exception {
}
