/*
 * Accumulates the traced history of one product. Its life-cycle list starts with the entry event
 * and grows as events are appended, and its property list gathers the values set by each change.
 * Both lists are returned as they are, so callers see later additions.
 */
package org.eclipse.lsat.product.productdata;

import java.util.ArrayList;
import java.util.List;

/**
 * One product traced through a schedule: the events of its life and the values its properties got.
 */
public class ProductInstance {
    private final String productID;

    private final List<LifeCycleEvent> lifeCycle = new ArrayList<>();

    private final List<ProductProperty> properties = new ArrayList<>();

    public ProductInstance(String productID, EntryEvent entry, List<ProductProperty> properties) {
        this.productID = productID;
        this.lifeCycle.add(entry);
        // The given properties are copied into this list, so later edits to the caller's list do
        // not reach this instance.
        this.properties.addAll(properties);
    }

    public String getProductID() {
        return productID;
    }

    public List<LifeCycleEvent> getLifeCycle() {
        return lifeCycle;
    }

    public List<ProductProperty> getProperties() {
        return properties;
    }

    public void addProductLocationToLifeCycle(LifeCycleEvent event) {
        lifeCycle.add(event);
    }

    public void addPropertiesToList(List<ProductProperty> changed) {
        properties.addAll(changed);
    }
}
