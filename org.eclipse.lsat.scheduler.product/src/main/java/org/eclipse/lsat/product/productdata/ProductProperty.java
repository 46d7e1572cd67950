package org.eclipse.lsat.product.productdata;

/**
 * The value a property of a product gets at the start or the end of a task.
 */
public class ProductProperty {
    /** When, during the task, the property gets its value. */
    public enum WHEN {
        start, end
    }

    private final String propertyName;

    private final Object propertyValue;

    private final Task action;

    private final WHEN at;

    public ProductProperty(String propertyName, Object propertyValue, Task action, WHEN at) {
        this.propertyName = propertyName;
        this.propertyValue = propertyValue;
        this.action = action;
        this.at = at;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public Object getPropertyValue() {
        return propertyValue;
    }

    public Task getAction() {
        return action;
    }

    public WHEN getAt() {
        return at;
    }
}
