package org.eclipse.lsat.scheduler.product;

import java.util.List;
import java.util.Map;

import org.eclipse.lsat.product.productdata.ProductInstance;

/**
 * The products traced through a schedule, and for each product change the product it was traced to (<code>null</code>
 * when it could not be traced).
 */
public record ProductTraceResult(List<ProductInstance> products, Map<ProductChange, String> processed) {
    /**
     * @return the changes that could not be traced to a product
     */
    public List<ProductChange> untraced() {
        return processed.entrySet().stream().filter(entry -> entry.getValue() == null).map(Map.Entry::getKey).toList();
    }
}
