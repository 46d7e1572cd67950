package org.eclipse.lsat.dispatching.teditor.validation;

/**
 * Validation of dispatching files: the syntax and linking checks of the language.
 */
public class DispatchingValidator extends AbstractDispatchingValidator {
}
