package org.eclipse.lsat.dispatching.teditor;

/**
 * Initialization support for running the dispatching language without the Equinox extension registry.
 */
public class DispatchingStandaloneSetup extends DispatchingStandaloneSetupGenerated {

    public static void doSetup() {
        new DispatchingStandaloneSetup().createInjectorAndDoEMFRegistration();
    }
}
