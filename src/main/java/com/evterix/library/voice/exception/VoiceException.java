/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package com.evterix.library.voice.exception;

public class VoiceException extends RuntimeException {

    public VoiceException(String excString) {
        super(excString);
    }

}
