package org.eclipse.lsat.timinganalysis.ui;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the timing analysis launch: its log and its images.
 */
public class Activator extends AbstractUIPlugin {
    public static final String PLUGIN_ID = "org.eclipse.lsat.timinganalysis.ui";

    /** Key of the Gantt chart icon in the image registry. */
    public static final String GANTT_IMAGE = "gantt";

    private static Activator plugin;

    @Override
    public void start(BundleContext context) throws Exception {
        super.start(context);
        plugin = this;
    }

    @Override
    public void stop(BundleContext context) throws Exception {
        plugin = null;
        super.stop(context);
    }

    public static Activator getDefault() {
        return plugin;
    }

    @Override
    protected void initializeImageRegistry(ImageRegistry registry) {
        registry.put(GANTT_IMAGE, imageDescriptorFromPlugin(PLUGIN_ID, "icons/gantt.png"));
    }
}
