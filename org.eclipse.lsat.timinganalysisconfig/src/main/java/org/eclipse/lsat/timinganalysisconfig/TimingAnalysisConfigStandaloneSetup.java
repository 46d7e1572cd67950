package org.eclipse.lsat.timinganalysisconfig;

/**
 * Initialization support for running the timing analysis configuration language without the Equinox extension registry.
 */
public class TimingAnalysisConfigStandaloneSetup extends TimingAnalysisConfigStandaloneSetupGenerated {

    public static void doSetup() {
        new TimingAnalysisConfigStandaloneSetup().createInjectorAndDoEMFRegistration();
    }
}
