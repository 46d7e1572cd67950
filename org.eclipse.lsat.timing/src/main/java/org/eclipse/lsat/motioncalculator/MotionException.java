package org.eclipse.lsat.motioncalculator;

/**
 * A motion cannot be calculated: a calculator is missing, or a request or a motion is not valid.
 */
public class MotionException extends Exception {
    private static final long serialVersionUID = 1L;

    public MotionException(String message) {
        super(message);
    }

    public MotionException(String message, Throwable cause) {
        super(message, cause);
    }
}
