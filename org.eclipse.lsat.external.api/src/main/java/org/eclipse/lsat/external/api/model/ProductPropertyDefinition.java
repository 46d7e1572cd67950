/*
 * Pairs a property name with its value type; both are nullable and mapped by Gson under the keys
 * in the constants.
 */
package org.eclipse.lsat.external.api.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nullable;

/**
 * Gson-mapped definition of one product property.
 */
public class ProductPropertyDefinition {
    public static final String SERIALIZED_NAME_NAME = "name";
    @SerializedName(SERIALIZED_NAME_NAME)
    @Nullable
    private String name;

    /**
     * Typed by the ProductType enum, unlike the subclass labels such as Boolean that the property
     * value classes store as strings.
     */
    public static final String SERIALIZED_NAME_TYPE = "type";
    @SerializedName(SERIALIZED_NAME_TYPE)
    @Nullable
    private ProductType type;

    @Nullable
    public String getName() {
        return name;
    }

    public void setName(@Nullable String name) {
        this.name = name;
    }

    @Nullable
    public ProductType getType() {
        return type;
    }

    public void setType(@Nullable ProductType type) {
        this.type = type;
    }
}
