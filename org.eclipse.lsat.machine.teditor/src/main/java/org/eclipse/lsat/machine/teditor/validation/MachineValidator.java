package org.eclipse.lsat.machine.teditor.validation;

/**
 * Validation of machine files: the syntax and linking checks of the language.
 */
public class MachineValidator extends AbstractMachineValidator {
}
