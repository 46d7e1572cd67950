package org.eclipse.lsat.timinganalysisconfig.validation;

/**
 * Validation of timing analysis configuration files: the syntax and linking checks of the language.
 */
public class TimingAnalysisConfigValidator extends AbstractTimingAnalysisConfigValidator {
}
