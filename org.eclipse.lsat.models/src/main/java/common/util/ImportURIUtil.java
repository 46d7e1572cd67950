package common.util;

import common.Import;
import common.ImportContainer;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Resolves the {@code import} lines of a model file against the file that holds them.
 */
public final class ImportURIUtil {
    private ImportURIUtil() {
    }

    /**
     * @return the URIs of the imports of <code>container</code>, resolved against the URI of its resource; empty for
     *         <code>null</code>
     */
    public static List<URI> resolvedURIs(ImportContainer container) {
        List<URI> result = new ArrayList<>();
        if (container == null) {
            return result;
        }
        Resource resource = container.eResource();
        for (Import imported : container.getImports()) {
            result.add(resolve(imported.getImportURI(), resource == null ? null : resource.getURI()));
        }
        return result;
    }

    /**
     * @return <code>importURI</code> resolved against <code>base</code> when it is relative and base is hierarchical
     */
    public static URI resolve(String importURI, URI base) {
        URI uri = URI.createURI(importURI);
        return uri.isRelative() && base != null && base.isHierarchical() && !base.isRelative() ? uri.resolve(base) : uri;
    }

    /**
     * @return the root objects of the files that <code>container</code> imports, loaded in its resource set
     */
    public static List<EObject> importedRoots(ImportContainer container) {
        List<EObject> result = new ArrayList<>();
        Resource resource = container.eResource();
        if (resource == null || resource.getResourceSet() == null) {
            return result;
        }
        for (URI uri : resolvedURIs(container)) {
            Resource imported = resource.getResourceSet().getResource(uri, true);
            result.addAll(imported.getContents());
        }
        return result;
    }
}
