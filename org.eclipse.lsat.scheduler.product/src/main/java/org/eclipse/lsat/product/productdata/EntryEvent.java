/*
 * Holds the location a product enters the machine at, as one kind of life-cycle event.
 */
package org.eclipse.lsat.product.productdata;

/**
 * A product enters the machine.
 */
public class EntryEvent implements LifeCycleEvent {
    private final LocationInformation entry;

    public EntryEvent(LocationInformation entry) {
        this.entry = entry;
    }

    public LocationInformation getEntry() {
        return entry;
    }
}
