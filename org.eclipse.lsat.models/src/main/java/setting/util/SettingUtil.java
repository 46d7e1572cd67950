package setting.util;

import common.util.ImportURIUtil;

import java.util.HashSet;
import java.util.Set;

import machine.IResource;
import machine.Peripheral;
import machine.ResourceItem;

import org.eclipse.emf.ecore.EObject;

import setting.PhysicalSettings;
import setting.Settings;

/**
 * Finds the physical settings of a peripheral.
 */
public final class SettingUtil {
    private SettingUtil() {
    }

    /**
     * Finds the physical settings of <code>peripheral</code> of <code>resource</code>. Settings given for a resource
     * item come before those given for its resource; the settings file itself comes before the settings files it
     * imports.
     *
     * @return the physical settings, or <code>null</code> when none are given
     */
    public static PhysicalSettings getPhysicalSettings(Settings settings, IResource resource, Peripheral peripheral) {
        PhysicalSettings result = find(settings, resource, peripheral, new HashSet<>());
        if (result == null && resource instanceof ResourceItem item) {
            result = find(settings, item.getResource(), peripheral, new HashSet<>());
        }
        return result;
    }

    private static PhysicalSettings find(Settings settings, IResource resource, Peripheral peripheral,
            Set<Settings> visited) {
        if (!visited.add(settings)) {
            return null;
        }
        for (PhysicalSettings physicalSettings : settings.getPhysicalSettings()) {
            if (physicalSettings.getResource() == resource && physicalSettings.getPeripheral() == peripheral) {
                return physicalSettings;
            }
        }
        for (EObject imported : ImportURIUtil.importedRoots(settings)) {
            if (imported instanceof Settings importedSettings) {
                PhysicalSettings result = find(importedSettings, resource, peripheral, visited);
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }
}
