/*
 * Resolves the keys of axis-position map entries to the axes of the enclosing peripheral's type.
 * It resolves the value of an axis-position entry to the positions that the peripheral lists for
 * that entry's axis. Every other reference falls back to the generated scoping.
 */
package org.eclipse.lsat.machine.teditor.scoping;

import java.util.List;

import machine.Axis;
import machine.MachinePackage;
import machine.Peripheral;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.xtext.EcoreUtil2;
import org.eclipse.xtext.scoping.IScope;
import org.eclipse.xtext.scoping.Scopes;

/**
 * Scopes of a peripheral: the axes of its type, and the positions it declares on one axis.
 */
public class MachineScopeProvider extends AbstractMachineScopeProvider {
    @Override
    public IScope getScope(EObject context, EReference reference) {
        Peripheral peripheral = EcoreUtil2.getContainerOfType(context, Peripheral.class);
        // Both key references share one axis scope. It is empty while the entry has no enclosing
        // peripheral or that peripheral has no type yet.
        if (reference == MachinePackage.Literals.AXIS_POSITIONS_MAP_ENTRY__KEY
                || reference == MachinePackage.Literals.AXIS_POSITION_MAP_ENTRY__KEY) {
            return peripheral == null || peripheral.getType() == null ? IScope.NULLSCOPE
                    : Scopes.scopeFor(peripheral.getType().getAxes());
        }
        if (reference == MachinePackage.Literals.AXIS_POSITION_MAP_ENTRY__VALUE) {
            // Assumes the context is the entry that owns the value. Its key must already name an
            // axis, and an axis without a position list gives an empty scope.
            Axis axis = (Axis) context.eGet(MachinePackage.Literals.AXIS_POSITION_MAP_ENTRY__KEY);
            List<machine.Position> positions = peripheral == null ? null : peripheral.getAxisPositions().get(axis);
            return positions == null ? IScope.NULLSCOPE : Scopes.scopeFor(positions);
        }
        return super.getScope(context, reference);
    }
}
