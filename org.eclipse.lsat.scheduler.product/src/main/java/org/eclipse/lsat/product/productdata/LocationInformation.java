package org.eclipse.lsat.product.productdata;

/**
 * Where a product is: the task that holds it and the slot it is in, if any.
 */
public class LocationInformation {
    private final Task task;

    private final String slot;

    public LocationInformation(Task task, String slot) {
        this.task = task;
        this.slot = slot;
    }

    public Task getTask() {
        return task;
    }

    public String getSlot() {
        return slot;
    }
}
