/*
 * Stochastic annotation that adds an attributeType label, preset to Stochastics, on top of what it
 * inherits from StochasticAnnotation.
 */
package org.eclipse.lsat.external.api.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nullable;

/**
 * Stochastic task annotation.
 */
public class TaskAnnotationStochastics extends StochasticAnnotation {
    public static final String SERIALIZED_NAME_ATTRIBUTE_TYPE = "attributeType";
    @SerializedName(SERIALIZED_NAME_ATTRIBUTE_TYPE)
    @Nullable
    private String attributeType;

    public TaskAnnotationStochastics() {
        this.attributeType = "Stochastics";
    }

    @Nullable
    public String getAttributeType() {
        return attributeType;
    }

    /**
     * Stores the label in this class's own field.
     */
    public void setAttributeType(@Nullable String attributeType) {
        this.attributeType = attributeType;
    }
}
