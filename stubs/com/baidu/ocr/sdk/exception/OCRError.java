/*
 * Stand-in for the Baidu OCR SDK, which no registry serves: the error an OCR request reports; its
 * text is the message.
 */
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {

    public OCRError(String message, Throwable cause) {
        super(message, cause);
    }

    @Override
    public String toString() {
        return getMessage();
    }
}
