package org.eclipse.lsat.product.productdata;

/**
 * A product is transferred from one location to another.
 */
public class TransferEvent implements LifeCycleEvent {
    private final TransferInformation transfer;

    public TransferEvent(TransferInformation transfer) {
        this.transfer = transfer;
    }

    public TransferInformation getTransfer() {
        return transfer;
    }
}
