/*
 * Unchecked exception that carries only a detail message, handed straight to RuntimeException.
 */
package com.belralor.library.voice.exception;

public class VoiceException extends RuntimeException {
    public VoiceException(String detailMessage) {
        super(detailMessage);
    }
}
