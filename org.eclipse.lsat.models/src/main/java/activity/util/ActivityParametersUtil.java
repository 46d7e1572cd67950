package activity.util;

import activity.Activity;
import activity.ActivityDeclaration;
import activity.ActivityDefinition;
import activity.ActivitySet;
import activity.LocationPrerequisite;
import activity.ParameterDeclaration;
import activity.PeripheralAction;

import common.IHasName;
import common.Parameter;
import common.TypeDefinition;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import machine.Peripheral;
import machine.Resource;
import machine.ResourceItem;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Expands parameterized activities: an activity definition that declares parameters is a template, and an activity
 * declaration (or a dispatch) instantiates it by giving a value to each parameter.
 */
public final class ActivityParametersUtil {
    private ActivityParametersUtil() {
    }

    /**
     * The executable activity definitions of a set: every definition without parameter declarations, and the
     * expansion of every activity declaration, in the order of the set.
     *
     * @throws IllegalArgumentException
     *             when a declaration does not give a value to every parameter of its definition
     */
    public static List<ActivityDefinition> getActivityDefinitionsStrict(ActivitySet activitySet) {
        List<ActivityDefinition> result = new ArrayList<>();
        for (Activity activity : activitySet.getActivities()) {
            if (activity instanceof ActivityDefinition definition && definition.getParameterDeclarations().isEmpty()) {
                result.add(definition);
            } else if (activity instanceof ActivityDeclaration declaration) {
                result.add(expand(declaration.getActivity(), declaration.getParameters(), declaration.getName()));
            }
        }
        return result;
    }

    /**
     * The activity definition that a dispatch, or a declaration, executes.
     */
    public static ActivityDefinition getActivityDefinition(Activity activity, List<Parameter> parameters) {
        if (activity instanceof ActivityDeclaration declaration) {
            return getActivityDefinition(expand(declaration.getActivity(), declaration.getParameters(),
                    declaration.getName()), parameters);
        }
        ActivityDefinition definition = (ActivityDefinition) activity;
        return definition.getParameterDeclarations().isEmpty() ? definition
                : expand(definition, parameters, definition.getName());
    }

    /**
     * Copies <code>template</code> under <code>name</code>, with every reference to a declared parameter replaced by
     * the value the parameters give it. A parameter names its declaration, or else takes the next one in declaration
     * order; its value is the element its last reference points at.
     *
     * @throws IllegalArgumentException
     *             when a declared parameter gets no value
     */
    public static ActivityDefinition expand(ActivityDefinition template, List<Parameter> parameters, String name) {
        List<TypeDefinition> declared = new ArrayList<>();
        for (ParameterDeclaration declaration : template.getParameterDeclarations()) {
            declared.addAll(declaration.getDeclarations());
        }
        EcoreUtil.Copier copier = new EcoreUtil.Copier();
        ActivityDefinition copy = (ActivityDefinition) copier.copy(template);
        copier.copyReferences();

        Map<EObject, EObject> values = new LinkedHashMap<>();
        for (int i = 0; i < parameters.size(); i++) {
            Parameter parameter = parameters.get(i);
            TypeDefinition declaration = parameter.getDeclaration() != null ? parameter.getDeclaration()
                    : i < declared.size() ? declared.get(i) : null;
            if (declaration == null || parameter.getReferences().isEmpty()) {
                throw new IllegalArgumentException("Activity " + name + ": parameter " + (i + 1) + " has no declaration");
            }
            values.put(copier.get(declaration), parameter.getReferences().getLast().getReference());
        }
        for (TypeDefinition declaration : declared) {
            if (!values.containsKey(copier.get(declaration))) {
                throw new IllegalArgumentException("Activity " + name + ": no value for parameter " + declaration.getName());
            }
        }

        copy.setName(name);
        for (TreeIterator<EObject> it = copy.eAllContents(); it.hasNext();) {
            EObject object = it.next();
            if (object instanceof ParameterDeclaration) {
                it.prune();
                continue;
            }
            for (EReference reference : object.eClass().getEAllReferences()) {
                if (!reference.isContainment() && !reference.isContainer() && reference.isChangeable()
                        && !reference.isDerived()) {
                    replace(object, reference, values);
                }
            }
            rebindPeripheral(object);
        }
        copy.getParameterDeclarations().clear();
        return copy;
    }

    @SuppressWarnings("unchecked")
    private static void replace(EObject object, EReference reference, Map<EObject, EObject> values) {
        if (reference.isMany()) {
            EList<EObject> list = (EList<EObject>) object.eGet(reference);
            for (int i = 0; i < list.size(); i++) {
                if (values.containsKey(list.get(i))) {
                    list.set(i, values.get(list.get(i)));
                }
            }
            return;
        }
        Object value = object.eGet(reference);
        if (!values.containsKey(value)) {
            return;
        }
        EObject replacement = values.get(value);
        if (replacement instanceof ResourceItem item && !reference.getEReferenceType().isInstance(item)) {
            // A resource parameter given as Resource.Item: the item goes into the item reference beside it.
            object.eSet(reference, item.getResource());
            object.eSet(object.eClass().getEStructuralFeature("resourceItem"), item);
        } else {
            object.eSet(reference, replacement);
        }
    }

    /**
     * After a resource is bound, the peripheral (and the positions, profiles and distances of that peripheral) must be
     * those of the bound resource; they are looked up by name.
     */
    private static void rebindPeripheral(EObject object) {
        Resource resource;
        Peripheral peripheral;
        if (object instanceof PeripheralAction action) {
            resource = action.getResourceItem() != null ? action.getResourceItem().getResource()
                    : action.getResourceDefinition();
            peripheral = action.getPeripheral();
        } else if (object instanceof LocationPrerequisite prerequisite) {
            resource = prerequisite.getResourceItem() != null ? prerequisite.getResourceItem().getResource()
                    : prerequisite.getResourceDefinition();
            peripheral = prerequisite.getPeripheral();
        } else {
            return;
        }
        if (resource == null || peripheral == null || peripheral.getResource() == resource) {
            return;
        }
        Peripheral bound = byName(resource.getPeripherals(), peripheral.getName());
        if (bound == null) {
            throw new IllegalArgumentException(
                    "Resource " + resource.getName() + " has no peripheral " + peripheral.getName());
        }
        for (EReference reference : object.eClass().getEAllReferences()) {
            Object value = object.eGet(reference);
            if (reference.isMany() || reference.isContainment() || !reference.isChangeable()
                    || !(value instanceof IHasName named)) {
                continue;
            }
            if (value == peripheral) {
                object.eSet(reference, bound);
            } else if (named.eContainer() == peripheral) {
                @SuppressWarnings("unchecked")
                EList<IHasName> siblings = (EList<IHasName>) bound.eGet(named.eContainmentFeature());
                object.eSet(reference, byName(siblings, named.getName()));
            }
        }
    }

    private static <T extends IHasName> T byName(List<T> candidates, String name) {
        return candidates.stream().filter(candidate -> name.equals(candidate.getName())).findFirst().orElse(null);
    }
}
