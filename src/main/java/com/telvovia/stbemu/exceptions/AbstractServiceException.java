/*
 * Abstract unchecked base for service errors, with a one-placeholder message template.
 */
package com.telvovia.stbemu.exceptions;

public abstract class AbstractServiceException extends RuntimeException {

    public static final String TEMPLATE = "[EXCEPTION]: Service [%s] disabled in configuration!";
}
