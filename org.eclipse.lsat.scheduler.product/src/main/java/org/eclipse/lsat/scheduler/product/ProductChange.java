package org.eclipse.lsat.scheduler.product;

import activity.PeripheralAction;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import lsat_graph.ActionTask;

import machine.IResource;
import machine.ResourceItem;

import org.eclipse.lsat.common.scheduler.graph.Task;
import org.eclipse.lsat.common.scheduler.schedule.ScheduledTask;
import org.eclipse.lsat.product.productdata.LocationInformation;
import org.eclipse.lsat.product.productdata.ProductProperty;
import org.eclipse.lsat.product.productdata.ProductProperty.WHEN;

import product.BooleanValue;
import product.IntegerValue;
import product.Property;
import product.StringValue;
import product.TransferType;

/**
 * A product change of an action, at the task that executes the action in a schedule. Tracing assigns it the product
 * it changes and the change that came before it for that product.
 */
public class ProductChange {
    private final ScheduledTask<Task> scheduledTask;

    private final activity.ProductChange change;

    private final String defaultProductName;

    private String productId;

    private ProductChange preceding;

    public ProductChange(ScheduledTask<Task> scheduledTask, activity.ProductChange change, String defaultProductName) {
        this.scheduledTask = scheduledTask;
        this.change = change;
        this.defaultProductName = defaultProductName;
    }

    public ScheduledTask<Task> getScheduledTask() {
        return scheduledTask;
    }

    public TransferType getTransferType() {
        return change.getTransferType();
    }

    public boolean isEntry() {
        return getTransferType() == TransferType.ENTRY;
    }

    public boolean isExit() {
        return getTransferType() == TransferType.EXIT;
    }

    public boolean isTransfer() {
        return getTransferType() == TransferType.IN || getTransferType() == TransferType.OUT;
    }

    /**
     * @return the name of the product definition, or the default product name when the change names none
     */
    public String getProductName() {
        return change.getProduct() == null ? defaultProductName : change.getProduct().getName();
    }

    public String getSlot() {
        return change.getSlot();
    }

    /**
     * @return the resource and peripheral that hold the product during the change, e.g. <code>Robot.A.Hand</code>
     */
    public String getProductOwner() {
        PeripheralAction action = (PeripheralAction) ((ActionTask) scheduledTask.getTask()).getAction();
        IResource resource = action.getResource();
        String name = resource instanceof ResourceItem item ? item.getResource().getName() + "." + item.getName()
                : resource.getName();
        return name + "." + action.getPeripheral().getName();
    }

    /**
     * @return <code>true</code> when <code>other</code> is the other half of this transfer: the opposite direction of
     *         the same product
     */
    public boolean isMatch(ProductChange other) {
        return other != this && isTransfer() && other.isTransfer() && other.getTransferType() != getTransferType()
                && Objects.equals(other.getProductName(), getProductName());
    }

    public LocationInformation createLocationInformation() {
        return new LocationInformation(new org.eclipse.lsat.product.productdata.Task(scheduledTask), getSlot());
    }

    /**
     * @return the property values the change sets at the start and at the end of its task
     */
    public List<ProductProperty> getChangedProperties() {
        List<ProductProperty> result = new ArrayList<>();
        org.eclipse.lsat.product.productdata.Task task = new org.eclipse.lsat.product.productdata.Task(scheduledTask);
        change.getStartProperties().forEach(property -> result.add(property(property, task, WHEN.start)));
        change.getEndProperties().forEach(property -> result.add(property(property, task, WHEN.end)));
        return result;
    }

    private static ProductProperty property(Property property, org.eclipse.lsat.product.productdata.Task task,
            WHEN at) {
        Object value = switch (property.getValue()) {
            case BooleanValue booleanValue -> booleanValue.getValue();
            case IntegerValue integerValue -> integerValue.getValue();
            case StringValue stringValue -> stringValue.getValue();
            default -> null;
        };
        return new ProductProperty(property.getDefinition().getName(), value, task, at);
    }

    /** The change starts the life of product <code>id</code>. */
    public void initProduct(String id) {
        this.productId = id;
    }

    /** The change is traced to product <code>id</code>, after <code>precedingChange</code>. */
    public void setStatus(String id, ProductChange precedingChange) {
        this.productId = id;
        this.preceding = precedingChange;
    }

    public String getProductId() {
        return productId;
    }

    public ProductChange getPreceding() {
        return preceding;
    }

    /**
     * @return e.g. <code>G1@0.5 ENTRY Wafer at Robot.Hand</code>
     */
    public String toCompactString() {
        return scheduledTask.getName() + "@" + scheduledTask.getStartTime() + " " + getTransferType() + " "
                + getProductName() + " at " + getProductOwner() + (getSlot() == null ? "" : "[" + getSlot() + "]");
    }

    @Override
    public String toString() {
        return toCompactString();
    }
}
