/*
 * Checked exception extending NoSuchMethodException, holding a method name field and a shared
 * class logger.
 */
package com.telvovia.stbemu.exceptions;

import com.telvovia.stbemu.setup.logging.Logger;

public class MethodNotFoundException extends NoSuchMethodException {

    static Logger logger = Logger.getLogger(MethodNotFoundException.class);

    protected String methodName;
    
}
