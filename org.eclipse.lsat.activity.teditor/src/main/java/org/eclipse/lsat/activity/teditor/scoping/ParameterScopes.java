package org.eclipse.lsat.activity.teditor.scoping;

import activity.ActivityDefinition;
import activity.ParameterDeclaration;

import common.Parameter;
import common.ParameterReference;
import common.TypeDefinition;

import java.util.ArrayList;
import java.util.List;

import machine.Peripheral;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.scoping.IScope;
import org.eclipse.xtext.scoping.Scopes;

/**
 * Scopes of the parameters given to a parameterized activity: a parameter names one of the declared parameters, and
 * its value is a path of elements, each one inside the previous one (<code>Robot.Arm.Home</code>).
 */
public final class ParameterScopes {
    private ParameterScopes() {
    }

    /**
     * @return the parameters that <code>activity</code> declares
     */
    public static IScope declarations(ActivityDefinition activity) {
        List<TypeDefinition> declared = new ArrayList<>();
        if (activity != null) {
            for (ParameterDeclaration declaration : activity.getParameterDeclarations()) {
                declared.addAll(declaration.getDeclarations());
            }
        }
        return Scopes.scopeFor(declared);
    }

    /**
     * @return the elements inside the element that the previous reference of the path points at, or
     *         <code>null</code> for the first reference of the path
     */
    public static IScope nextReference(ParameterReference reference) {
        Parameter parameter = (Parameter) reference.eContainer();
        int index = parameter.getReferences().indexOf(reference);
        if (index <= 0) {
            return null;
        }
        EObject previous = parameter.getReferences().get(index - 1).getReference();
        List<EObject> children = new ArrayList<>();
        if (previous != null) {
            previous.eContents().stream().filter(TypeDefinition.class::isInstance).forEach(children::add);
            if (previous instanceof Peripheral peripheral && peripheral.getType() != null) {
                children.addAll(peripheral.getType().getActions());
            }
        }
        return Scopes.scopeFor(children);
    }
}
