/*
 * Checked exception whose only state is the message given to its constructor.
 */
package com.telvovia.stbemu.exceptions;

public class MessageException extends Exception {
    public MessageException(String message){
        super(message);
    }
}
