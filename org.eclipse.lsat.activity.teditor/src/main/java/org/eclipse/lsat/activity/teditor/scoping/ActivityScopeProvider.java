/*
 * Resolves cross-references inside activity files by choosing, for each kind of reference, the
 * elements that may be linked. Resource items and peripherals come from the resource that the same
 * action or prerequisite names. Positions, distances, profiles and action types come from the
 * peripheral that it names, and matching parameters declared by the enclosing activity are listed
 * ahead of them. Property definitions come from the product of the enclosing product change,
 * parameter names and paths are handed to ParameterScopes, and any other reference falls back to
 * the inherited scoping.
 */
package org.eclipse.lsat.activity.teditor.scoping;

import activity.ActivityDeclaration;
import activity.ActivityDefinition;
import activity.ActionDef;
import activity.ActivityPackage;
import activity.DistanceDef;
import activity.LocationPrerequisite;
import activity.ModelTypeDefinitionRef;
import activity.ParameterDeclaration;
import activity.PeripheralAction;
import activity.ProductChange;
import activity.ProfileDef;
import activity.ResourceDef;
import activity.SymbolicPositionDef;

import common.CommonPackage;
import common.ParameterReference;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import machine.Peripheral;
import machine.Resource;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.xtext.EcoreUtil2;
import org.eclipse.xtext.resource.IEObjectDescription;
import org.eclipse.xtext.scoping.IScope;
import org.eclipse.xtext.scoping.Scopes;

import product.IProductDefinition;
import product.ProductDefinition;
import product.ProductPackage;

/**
 * Scopes of actions: the items and peripherals of their resource, the positions, distances, profiles and actions of
 * their peripheral, and the parameters the activity declares in their place.
 */
public class ActivityScopeProvider extends AbstractActivityScopeProvider {
    /**
     * Each listed reference returns its own scope, so an empty candidate list gives an empty scope
     * rather than the inherited one, and names outside these lists do not link. Only the unlisted
     * references, and the first element of a parameter path, reach the superclass.
     */
    @Override
    public IScope getScope(EObject context, EReference reference) {
        if (reference == ActivityPackage.Literals.RESOURCE_ACTION__RESOURCE_ITEM
                || reference == ActivityPackage.Literals.LOCATION_PREREQUISITE__RESOURCE_ITEM) {
            // The resource feature is read from the context itself, so the context must be the
            // object that owns the reference being linked; resourceDefinitionOf picks the feature
            // of that same class.
            Resource resource = (Resource) context.eGet(resourceDefinitionOf(reference));
            // Without a resource nothing can link, so NULLSCOPE is returned instead of the parent
            // scope.
            return resource == null ? IScope.NULLSCOPE : Scopes.scopeFor(resource.getItems());
        }
        if (reference == ActivityPackage.Literals.PERIPHERAL_ACTION__PERIPHERAL
                || reference == ActivityPackage.Literals.LOCATION_PREREQUISITE__PERIPHERAL) {
            // A null resource is handled inside peripherals, which then returns an empty list.
            return Scopes.scopeFor(peripherals(context, (Resource) context.eGet(resourceDefinitionOf(reference))));
        }
        if (reference == ActivityPackage.Literals.MOVE__TARGET_POSITION
                || reference == ActivityPackage.Literals.LOCATION_PREREQUISITE__POSITION) {
            // For a context that names no peripheral, only the declared SymbolicPositionDef
            // parameters remain as candidates.
            Peripheral peripheral = peripheral(context);
            return withDeclared(context, SymbolicPositionDef.class,
                    peripheral == null ? List.of() : peripheral.getPositions());
        }
        if (reference == ActivityPackage.Literals.MOVE__DISTANCE) {
            Peripheral peripheral = peripheral(context);
            return withDeclared(context, DistanceDef.class, peripheral == null ? List.of() : peripheral.getDistances());
        }
        if (reference == ActivityPackage.Literals.MOVE__PROFILE) {
            Peripheral peripheral = peripheral(context);
            return withDeclared(context, ProfileDef.class, peripheral == null ? List.of() : peripheral.getProfiles());
        }
        if (reference == ActivityPackage.Literals.SIMPLE_ACTION__TYPE) {
            Peripheral peripheral = peripheral(context);
            // A peripheral whose type is unset offers no actions, which leaves only the declared
            // ActionDef parameters.
            return withDeclared(context, ActionDef.class, peripheral == null || peripheral.getType() == null
                    ? List.of() : peripheral.getType().getActions());
        }
        if (reference == ProductPackage.Literals.PROPERTY__DEFINITION) {
            // The product comes from the nearest enclosing product change. A property outside any
            // change gets NULLSCOPE, and so does a product that is neither a type reference nor a
            // definition.
            ProductChange change = EcoreUtil2.getContainerOfType(context, ProductChange.class);
            ProductDefinition definition = productDefinition(change == null ? null : change.getProduct());
            return definition == null ? IScope.NULLSCOPE : Scopes.scopeFor(definition.getPropertyDefinitions());
        }
        if (reference == CommonPackage.Literals.PARAMETER__DECLARATION) {
            ActivityDeclaration declaration = EcoreUtil2.getContainerOfType(context, ActivityDeclaration.class);
            return ParameterScopes.declarations(declaration == null ? null : declaration.getActivity());
        }
        // For the first reference of a path, nextReference returns null and the inherited scope
        // links it. Every later reference sees only the children of the element that the reference
        // before it points at.
        if (reference == CommonPackage.Literals.PARAMETER_REFERENCE__REFERENCE && context instanceof ParameterReference ref) {
            IScope scope = ParameterScopes.nextReference(ref);
            if (scope != null) {
                return scope;
            }
        }
        return super.getScope(context, reference);
    }

    /**
     * For example, LOCATION_PREREQUISITE__PERIPHERAL belongs to LocationPrerequisite, so its
     * resource is read from LOCATION_PREREQUISITE__RESOURCE_DEFINITION.
     * PERIPHERAL_ACTION__PERIPHERAL belongs to another class, so it reads
     * RESOURCE_ACTION__RESOURCE_DEFINITION.
     */
    private static EReference resourceDefinitionOf(EReference reference) {
        return reference.getEContainingClass() == ActivityPackage.Literals.LOCATION_PREREQUISITE
                ? ActivityPackage.Literals.LOCATION_PREREQUISITE__RESOURCE_DEFINITION
                : ActivityPackage.Literals.RESOURCE_ACTION__RESOURCE_DEFINITION;
    }

    /**
     * Only peripheral actions and location prerequisites name a peripheral. Any other context
     * gives null, and the callers turn null into an empty machine list.
     */
    private static Peripheral peripheral(EObject context) {
        if (context instanceof PeripheralAction action) {
            return action.getPeripheral();
        }
        return context instanceof LocationPrerequisite prerequisite ? prerequisite.getPeripheral() : null;
    }

    /**
     * The peripherals of a resource; for a resource parameter, the peripherals of every resource in scope (the
     * expansion looks up the one of the same name in the resource that is given).
     */
    private Collection<Peripheral> peripherals(EObject context, Resource resource) {
        if (resource == null) {
            return List.of();
        }
        // A concrete resource answers directly; only a ResourceDef needs the search through the
        // resources in scope.
        if (!(resource instanceof ResourceDef)) {
            return resource.getPeripherals();
        }
        List<Peripheral> result = new ArrayList<>();
        // The inherited scope of the resource reference gives every resource that this file could
        // link to.
        IScope resources = super.getScope(context, ActivityPackage.Literals.RESOURCE_ACTION__RESOURCE_DEFINITION);
        for (IEObjectDescription description : resources.getAllElements()) {
            // Descriptions may hold proxies, so each one is resolved against the context before
            // its peripherals are read.
            EObject candidate = EcoreUtil2.resolve(description.getEObjectOrProxy(), context);
            // ResourceDef candidates are skipped, so parameters never add peripherals. Several
            // resources may add peripherals with the same name.
            if (candidate instanceof Resource other && !(other instanceof ResourceDef)) {
                result.addAll(other.getPeripherals());
            }
        }
        return result;
    }

    /**
     * The machine elements, preceded by the parameters of type <code>declared</code> of the enclosing activity.
     */
    private static IScope withDeclared(EObject context, Class<?> declared, Collection<? extends EObject> elements) {
        List<EObject> candidates = new ArrayList<>();
        // Parameters come only from the nearest enclosing activity definition. Outside one, only
        // the machine elements are offered.
        ActivityDefinition activity = EcoreUtil2.getContainerOfType(context, ActivityDefinition.class);
        if (activity != null) {
            for (ParameterDeclaration declaration : activity.getParameterDeclarations()) {
                // The filter checks the runtime class, so a declaration that holds both positions
                // and distances adds only the kind that was asked for.
                declaration.getDeclarations().stream().filter(declared::isInstance).forEach(candidates::add);
            }
        }
        // The machine elements are appended after the parameters, so a parameter comes first in
        // the scope when names clash.
        candidates.addAll(elements);
        return Scopes.scopeFor(candidates);
    }

    /**
     * A ModelTypeDefinitionRef is followed to its type definition and a ProductDefinition is used
     * as it is. Anything else, including null, gives null.
     */
    private static ProductDefinition productDefinition(IProductDefinition product) {
        if (product instanceof ModelTypeDefinitionRef ref) {
            return ref.getTypeDefinition();
        }
        return product instanceof ProductDefinition definition ? definition : null;
    }
}
