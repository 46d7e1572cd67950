package org.eclipse.lsat.external.api.model;

/**
 * A task annotation value; attributeType selects the subclass.
 */
public interface TaskAttributesValue {
    /**
     * Sets the label of the value's kind; values without a serialized label ignore it.
     */
    default void setAttributeType(String attributeType) {
    }
}
