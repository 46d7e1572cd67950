package org.eclipse.lsat.common.emf.ecore.resource;

import java.io.IOException;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/**
 * Gives persistors that load model files of one root type.
 */
public class PersistorFactory {
    public <T extends EObject> Persistor<T> getPersistor(Class<T> rootType) {
        return new Persistor<>(rootType);
    }

    /**
     * Loads model files, each in a resource set of its own, and gives their root of type <code>T</code>.
     */
    public static class Persistor<T extends EObject> {
        private final Class<T> rootType;

        Persistor(Class<T> rootType) {
            this.rootType = rootType;
        }

        /**
         * @return the first root object of type <code>T</code> in the file at <code>uri</code>
         * @throws IOException
         *             when the file cannot be loaded or holds no such root
         */
        public T loadOne(URI uri) throws IOException {
            ResourceSet resourceSet = new ResourceSetImpl();
            Resource resource;
            try {
                resource = resourceSet.getResource(uri, true);
            } catch (RuntimeException e) {
                throw new IOException("Cannot load " + uri, e);
            }
            return resource.getContents().stream().filter(rootType::isInstance).map(rootType::cast).findFirst()
                    .orElseThrow(() -> new IOException(uri + " holds no " + rootType.getSimpleName()));
        }
    }
}
