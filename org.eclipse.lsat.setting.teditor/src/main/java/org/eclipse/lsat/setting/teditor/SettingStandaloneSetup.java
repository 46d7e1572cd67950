package org.eclipse.lsat.setting.teditor;

/**
 * Initialization support for running the setting language without the Equinox extension registry.
 */
public class SettingStandaloneSetup extends SettingStandaloneSetupGenerated {

    public static void doSetup() {
        new SettingStandaloneSetup().createInjectorAndDoEMFRegistration();
    }
}
