package org.eclipse.lsat.timing.util;

/**
 * A setting that a calculation needs is missing from the settings.
 */
public class SpecificationException extends Exception {
    private static final long serialVersionUID = 1L;

    public SpecificationException(String message) {
        super(message);
    }
}
