package org.eclipse.lsat.activity.teditor;

/**
 * Initialization support for running the activity language without the Equinox extension registry.
 */
public class ActivityStandaloneSetup extends ActivityStandaloneSetupGenerated {

    public static void doSetup() {
        new ActivityStandaloneSetup().createInjectorAndDoEMFRegistration();
    }
}
