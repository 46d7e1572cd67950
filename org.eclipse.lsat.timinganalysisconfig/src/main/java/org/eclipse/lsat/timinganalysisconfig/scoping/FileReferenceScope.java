/*
 * Resolves a reference written as a model file path to the root object of that file, and names a
 * root back by its path. Paths are relative to the resource that holds the reference, and files
 * load through that resource's resource set. Any failed or mismatched lookup yields null, which
 * the list-returning methods turn into an empty list.
 */
package org.eclipse.lsat.timinganalysisconfig.scoping;

import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.xtext.naming.QualifiedName;
import org.eclipse.xtext.resource.EObjectDescription;
import org.eclipse.xtext.resource.IEObjectDescription;
import org.eclipse.xtext.scoping.IScope;

/**
 * Scope of a reference written as the path of a model file, relative to the file that holds the reference: the name
 * is the path and the element is the root of that file.
 */
public class FileReferenceScope implements IScope {
    private final Resource context;

    private final EClass type;

    public FileReferenceScope(Resource context, EClass type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public IEObjectDescription getSingleElement(QualifiedName name) {
        URI uri = URI.createURI(name.toString());
        if (uri.isRelative() && context.getURI().isHierarchical()) {
            // For example, a.setting written in platform:/resource/p/conf/x.tac resolves to
            // platform:/resource/p/conf/a.setting.
            uri = uri.resolve(context.getURI());
        }
        try {
            Resource resource = context.getResourceSet().getResource(uri, true);
            // An empty file has no root, and isInstance(null) is false, so it ends as null.
            EObject root = resource.getContents().isEmpty() ? null : resource.getContents().get(0);
            return type.isInstance(root) ? EObjectDescription.create(name, root) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public Iterable<IEObjectDescription> getElements(QualifiedName name) {
        IEObjectDescription element = getSingleElement(name);
        return element == null ? List.of() : List.of(element);
    }

    @Override
    public IEObjectDescription getSingleElement(EObject object) {
        if (object.eResource() == null) {
            return null;
        }
        URI uri = object.eResource().getURI();
        // Deresolving mirrors the resolve above, so a name made here maps back to the same file.
        URI relative = context.getURI().isHierarchical() ? uri.deresolve(context.getURI()) : uri;
        return EObjectDescription.create(QualifiedName.create(relative.toString()), object);
    }

    @Override
    public Iterable<IEObjectDescription> getElements(EObject object) {
        IEObjectDescription element = getSingleElement(object);
        return element == null ? List.of() : List.of(element);
    }

    @Override
    public Iterable<IEObjectDescription> getAllElements() {
        // Nothing is enumerated; only names that are asked for get looked up.
        return List.of();
    }
}
