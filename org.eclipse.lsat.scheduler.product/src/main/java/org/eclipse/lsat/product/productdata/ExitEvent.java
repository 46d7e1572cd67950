/*
 * Holds the location a product leaves the machine from, as one kind of life-cycle event.
 */
package org.eclipse.lsat.product.productdata;

/**
 * A product exits the machine.
 */
public class ExitEvent implements LifeCycleEvent {
    private final LocationInformation exit;

    public ExitEvent(LocationInformation exit) {
        this.exit = exit;
    }

    public LocationInformation getExit() {
        return exit;
    }
}
