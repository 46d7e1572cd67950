/*
 * Checked exception for the LSAT external API. Each of its four constructors passes its arguments
 * straight to Exception, so the message, cause and stack-trace options behave as in the JDK.
 */
package org.eclipse.lsat.external.api;

public class LSATException extends Exception {
    private static final long serialVersionUID = 1L;

    public LSATException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }

    public LSATException(String message, Throwable cause) {
        super(message, cause);
    }

    public LSATException(String message) {
        super(message);
    }

    public LSATException(Throwable cause) {
        super(cause);
    }
}
