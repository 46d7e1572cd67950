package org.eclipse.lsat.setting.teditor.validation;

/**
 * Validation of setting files: the syntax and linking checks of the language.
 */
public class SettingValidator extends AbstractSettingValidator {
}
