/*
 * Concrete subclass of AbstractServiceException that adds nothing, so it can be thrown directly.
 */
package com.telvovia.stbemu.exceptions;

public class ServiceDisabledException extends AbstractServiceException {


}
