/*
 * Resolves cross-references in dispatching files. A constraint links its dispatches within the
 * group it names, or else within its enclosing group. It links its actions among the action nodes
 * of the activity that the chosen dispatch runs. Parameter names and paths go through
 * ParameterScopes, using the activity definition behind the enclosing dispatch. Other references
 * use the inherited scoping.
 */
package org.eclipse.lsat.dispatching.teditor.scoping;

import activity.Action;
import activity.Activity;
import activity.ActivityDeclaration;
import activity.ActivityDefinition;

import common.CommonPackage;
import common.ParameterReference;

import dispatching.Constraint;
import dispatching.Dispatch;
import dispatching.DispatchGroup;
import dispatching.DispatchingPackage;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.lsat.activity.teditor.scoping.ParameterScopes;
import org.eclipse.xtext.EcoreUtil2;
import org.eclipse.xtext.scoping.IScope;
import org.eclipse.xtext.scoping.Scopes;

/**
 * Scopes of a dispatching: the dispatches of a dispatch group, the actions of a dispatched activity and the
 * parameters it declares.
 */
public class DispatchingScopeProvider extends AbstractDispatchingScopeProvider {
    @Override
    public IScope getScope(EObject context, EReference reference) {
        // These scopes read the group or dispatch already set on the same constraint, so the
        // source action can link only once the source dispatch has resolved.
        if (context instanceof Constraint constraint) {
            if (reference == DispatchingPackage.Literals.CONSTRAINT__SOURCE_DISPATCH) {
                return dispatches(constraint, constraint.getSourceDispatchGroup());
            }
            if (reference == DispatchingPackage.Literals.CONSTRAINT__TARGET_DISPATCH) {
                return dispatches(constraint, constraint.getTargetDispatchGroup());
            }
            if (reference == DispatchingPackage.Literals.CONSTRAINT__SOURCE_ACTION) {
                return actions(constraint.getSourceDispatch());
            }
            if (reference == DispatchingPackage.Literals.CONSTRAINT__TARGET_ACTION) {
                return actions(constraint.getTargetDispatch());
            }
        }
        if (reference == CommonPackage.Literals.PARAMETER__DECLARATION) {
            Dispatch dispatch = EcoreUtil2.getContainerOfType(context, Dispatch.class);
            // An activity declaration is unwrapped to its definition before its parameters are
            // listed. Without an enclosing dispatch, the scope is empty.
            return ParameterScopes.declarations(definition(dispatch == null ? null : dispatch.getActivity()));
        }
        // The first reference of a path gets null from nextReference and falls through to the
        // inherited scope.
        if (reference == CommonPackage.Literals.PARAMETER_REFERENCE__REFERENCE && context instanceof ParameterReference ref) {
            IScope scope = ParameterScopes.nextReference(ref);
            if (scope != null) {
                return scope;
            }
        }
        return super.getScope(context, reference);
    }

    /**
     * The dispatches of the named group, or, for a constraint inside a group, of that group.
     */
    private static IScope dispatches(Constraint constraint, DispatchGroup group) {
        // For example, a constraint inside group G that names no group sees the dispatches of G. A
        // constraint outside any group that names none gets NULLSCOPE.
        DispatchGroup scopeGroup = group != null ? group : EcoreUtil2.getContainerOfType(constraint, DispatchGroup.class);
        return scopeGroup == null ? IScope.NULLSCOPE : Scopes.scopeFor(scopeGroup.getDispatches());
    }

    private static IScope actions(Dispatch dispatch) {
        ActivityDefinition definition = definition(dispatch == null ? null : dispatch.getActivity());
        // Only the Action nodes of the definition are offered. An unset dispatch or activity gives
        // an empty scope.
        List<Action> actions = definition == null ? List.of()
                : definition.getNodes().stream().filter(Action.class::isInstance).map(Action.class::cast).toList();
        return Scopes.scopeFor(actions);
    }

    /**
     * A declaration yields the definition it wraps, a definition yields itself, and anything else,
     * including null, yields null.
     */
    private static ActivityDefinition definition(Activity activity) {
        if (activity instanceof ActivityDeclaration declaration) {
            return declaration.getActivity();
        }
        return activity instanceof ActivityDefinition definition ? definition : null;
    }
}
