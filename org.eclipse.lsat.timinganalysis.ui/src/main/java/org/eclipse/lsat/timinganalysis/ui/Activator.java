package org.eclipse.lsat.timinganalysis.ui;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.lsat.models.parser.LSATModelsParser;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the timing analysis launch: its log and its images. It registers the model languages when it starts,
 * so that every load of a model file finds its language. It starts without a workbench; the image registry is made
 * when the user interface first asks for it.
 */
public class Activator extends Plugin {
    public static final String PLUGIN_ID = "org.eclipse.lsat.timinganalysis.ui";

    /** Key of the Gantt chart icon in the image registry. */
    public static final String GANTT_IMAGE = "gantt";

    private static Activator plugin;

    private ImageRegistry imageRegistry;

    @Override
    public void start(BundleContext context) throws Exception {
        super.start(context);
        plugin = this;
        new LSATModelsParser();
    }

    @Override
    public void stop(BundleContext context) throws Exception {
        if (imageRegistry != null) {
            imageRegistry.dispose();
        }
        plugin = null;
        super.stop(context);
    }

    public static Activator getDefault() {
        return plugin;
    }

    /**
     * @return the images of the plug-in; to be called on the user interface thread
     */
    public synchronized ImageRegistry getImageRegistry() {
        if (imageRegistry == null) {
            imageRegistry = new ImageRegistry();
            imageRegistry.put(GANTT_IMAGE, ImageDescriptor.createFromURL(getBundle().getEntry("icons/gantt.png")));
        }
        return imageRegistry;
    }
}
