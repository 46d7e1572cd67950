package org.eclipse.lsat.product.productdata;

/**
 * An event in the life of a product: it enters the machine, is transferred, or exits.
 */
public interface LifeCycleEvent {
}
