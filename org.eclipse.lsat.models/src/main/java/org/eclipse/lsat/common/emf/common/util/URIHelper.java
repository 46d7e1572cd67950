package org.eclipse.lsat.common.emf.common.util;

import java.net.URL;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Conversions between EMF URIs, URLs and workspace files. Each method gives <code>null</code> for <code>null</code>.
 */
public final class URIHelper {
    private URIHelper() {
    }

    public static URI asURI(IFile file) {
        return file == null ? null : URI.createPlatformResourceURI(file.getFullPath().toString(), true);
    }

    public static URI asURI(URL url) {
        return url == null ? null : URI.createURI(url.toString());
    }

    /**
     * @return the URI of the folder holding <code>uri</code>
     */
    public static URI getParent(URI uri) {
        return uri == null ? null : uri.trimSegments(1);
    }

    /**
     * @return the file name without its extension
     */
    public static String baseName(IFile file) {
        return file == null ? null : file.getFullPath().removeFileExtension().lastSegment();
    }

    /**
     * @return the workspace file holding <code>eObject</code>, or the file a proxy points at
     */
    public static IFile asIFile(EObject eObject) {
        if (eObject == null) {
            return null;
        }
        return asIFile(eObject.eResource() != null ? eObject.eResource().getURI() : EcoreUtil.getURI(eObject));
    }

    /**
     * @return the workspace file at a platform resource or file URI, or <code>null</code> when it is not in the
     *         workspace
     */
    public static IFile asIFile(URI uri) {
        if (uri == null) {
            return null;
        }
        IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
        if (uri.isPlatformResource()) {
            return root.getFile(new Path(uri.trimFragment().toPlatformString(true)));
        }
        if (uri.isFile()) {
            return root.getFileForLocation(new Path(uri.trimFragment().toFileString()));
        }
        return null;
    }
}
