/*
 * Checked exception recording the id of a web view that was not found.
 */
package com.telvovia.stbemu.exceptions;

import com.telvovia.stbemu.setup.logging.Logger;

public class WebViewNotFoundException extends Exception {

    private static final Logger logger = Logger.getLogger(WebViewNotFoundException.class);

    private int id;

    /**
     * The error is logged on construction, so even an instance that is created but never thrown
     * writes the log line.
     */
    public WebViewNotFoundException(int id) {
        this.id = id;

        logger.e("setTopWebView: Web view with id " + id + " not found!");
    }
}
