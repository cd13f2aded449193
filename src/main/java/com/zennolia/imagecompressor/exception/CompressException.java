package com.zennolia.imagecompressor.exception;

/** Why an image could not be compressed. */
public class CompressException extends Exception {
    public CompressException(String message) {
        super(message);
    }

    public CompressException(String message, Throwable cause) {
        super(message, cause);
    }
}
