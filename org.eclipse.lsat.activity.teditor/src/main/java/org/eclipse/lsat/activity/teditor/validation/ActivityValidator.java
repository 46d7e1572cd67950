package org.eclipse.lsat.activity.teditor.validation;

/**
 * Validation of activity files: the syntax and linking checks of the language.
 */
public class ActivityValidator extends AbstractActivityValidator {
}
