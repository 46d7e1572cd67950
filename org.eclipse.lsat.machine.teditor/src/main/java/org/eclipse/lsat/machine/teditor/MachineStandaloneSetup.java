package org.eclipse.lsat.machine.teditor;

/**
 * Initialization support for running the machine language without the Equinox extension registry.
 */
public class MachineStandaloneSetup extends MachineStandaloneSetupGenerated {

    public static void doSetup() {
        new MachineStandaloneSetup().createInjectorAndDoEMFRegistration();
    }
}
