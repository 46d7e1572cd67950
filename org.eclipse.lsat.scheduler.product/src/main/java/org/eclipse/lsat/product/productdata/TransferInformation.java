package org.eclipse.lsat.product.productdata;

/**
 * A product handed from one location (out) to another (in).
 */
public class TransferInformation {
    private final LocationInformation in;

    private final LocationInformation out;

    public TransferInformation(LocationInformation in, LocationInformation out) {
        this.in = in;
        this.out = out;
    }

    public LocationInformation getIn() {
        return in;
    }

    public LocationInformation getOut() {
        return out;
    }
}
