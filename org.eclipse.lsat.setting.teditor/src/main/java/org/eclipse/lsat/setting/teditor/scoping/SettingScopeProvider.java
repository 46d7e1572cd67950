/*
 * Decides which elements a cross-reference inside a physical-settings block may name. References
 * outside such a block, and the resource reference itself, use the inherited scoping. The
 * peripheral is looked up in the chosen resource, and map keys come from the chosen peripheral or
 * its type. Location keys are limited to the positions of the axis named by the enclosing
 * motion-settings entry.
 */
package org.eclipse.lsat.setting.teditor.scoping;

import java.util.List;

import machine.Axis;
import machine.IResource;
import machine.Peripheral;
import machine.Position;
import machine.Resource;
import machine.ResourceItem;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.xtext.EcoreUtil2;
import org.eclipse.xtext.scoping.IScope;
import org.eclipse.xtext.scoping.Scopes;

import setting.PhysicalSettings;
import setting.SettingPackage;

/**
 * Scopes of physical settings: the peripherals of the resource, and the actions, axes, positions, profiles and
 * distances of the peripheral.
 */
public class SettingScopeProvider extends AbstractSettingScopeProvider {
    @Override
    public IScope getScope(EObject context, EReference reference) {
        PhysicalSettings settings = EcoreUtil2.getContainerOfType(context, PhysicalSettings.class);
        // Without an enclosing settings block, or for the resource reference itself, there is
        // nothing local to narrow the choice.
        if (settings == null || reference == SettingPackage.Literals.PHYSICAL_SETTINGS__RESOURCE) {
            return super.getScope(context, reference);
        }
        if (reference == SettingPackage.Literals.PHYSICAL_SETTINGS__PERIPHERAL) {
            // A resource item is mapped to its parent resource, so peripherals are found on the
            // resource that declares them.
            Resource resource = resource(settings.getResource());
            return resource == null ? IScope.NULLSCOPE : Scopes.scopeFor(resource.getPeripherals());
        }
        Peripheral peripheral = settings.getPeripheral();
        // An unresolved proxy has no type, profiles or distances to offer, so the inherited scope
        // is used until the peripheral resolves.
        if (peripheral == null || peripheral.eIsProxy()) {
            return super.getScope(context, reference);
        }
        if (reference == SettingPackage.Literals.TIMING_SETTINGS_MAP_ENTRY__KEY) {
            return peripheral.getType() == null ? IScope.NULLSCOPE : Scopes.scopeFor(peripheral.getType().getActions());
        }
        if (reference == SettingPackage.Literals.MOTION_SETTINGS_MAP_ENTRY__KEY) {
            return peripheral.getType() == null ? IScope.NULLSCOPE : Scopes.scopeFor(peripheral.getType().getAxes());
        }
        if (reference == SettingPackage.Literals.PROFILE_SETTINGS_MAP_ENTRY__KEY) {
            return Scopes.scopeFor(peripheral.getProfiles());
        }
        if (reference == SettingPackage.Literals.DISTANCE_SETTINGS_MAP_ENTRY__KEY) {
            return Scopes.scopeFor(peripheral.getDistances());
        }
        if (reference == SettingPackage.Literals.LOCATION_SETTINGS_MAP_ENTRY__KEY) {
            // Walks up from the context to the motion-settings entry that contains it. That
            // entry's key is the axis whose positions are allowed; if no such entry exists, the
            // axis is null.
            EObject axisSettings = context;
            while (axisSettings != null && axisSettings.eClass() != SettingPackage.Literals.MOTION_SETTINGS_MAP_ENTRY) {
                axisSettings = axisSettings.eContainer();
            }
            Axis axis = axisSettings == null ? null
                    : (Axis) axisSettings.eGet(SettingPackage.Literals.MOTION_SETTINGS_MAP_ENTRY__KEY);
            List<Position> positions = peripheral.getAxisPositions().get(axis);
            return positions == null ? IScope.NULLSCOPE : Scopes.scopeFor(positions);
        }
        return super.getScope(context, reference);
    }

    private static Resource resource(IResource resource) {
        return resource instanceof ResourceItem item ? item.getResource() : (Resource) resource;
    }
}
