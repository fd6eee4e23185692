/*
 * Unchecked exception that keeps the file name passed to it.
 */
package com.telvovia.stbemu.exceptions;

public class FileException extends RuntimeException {

    private final String fileName;

    public FileException(String filename) {
        this.fileName = filename;
    }
}
