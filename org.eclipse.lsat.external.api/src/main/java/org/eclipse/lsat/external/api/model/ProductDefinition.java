/*
 * Names a kind of product and lists its property definitions, both mapped by Gson; ProductChange
 * finds these by id through the root document's product definitions map, and the definition itself
 * holds no id field.
 */
package org.eclipse.lsat.external.api.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson-mapped definition of a kind of product and its properties.
 */
public class ProductDefinition {
    public static final String SERIALIZED_NAME_NAME = "name";
    @SerializedName(SERIALIZED_NAME_NAME)
    @Nullable
    private String name;

    public static final String SERIALIZED_NAME_PROPERTIES = "properties";
    @SerializedName(SERIALIZED_NAME_PROPERTIES)
    @Nullable
    private List<ProductPropertyDefinition> properties = new ArrayList<>();

    @Nullable
    public String getName() {
        return name;
    }

    public void setName(@Nullable String name) {
        this.name = name;
    }

    /**
     * Appends in call order, rebuilding the list first if setProperties(null) cleared it, and
     * returns this so calls can be chained.
     */
    public ProductDefinition addPropertiesItem(ProductPropertyDefinition propertiesItem) {
        if (this.properties == null) {
            this.properties = new ArrayList<>();
        }
        this.properties.add(propertiesItem);
        return this;
    }

    @Nullable
    public List<ProductPropertyDefinition> getProperties() {
        return properties;
    }

    public void setProperties(@Nullable List<ProductPropertyDefinition> properties) {
        this.properties = properties;
    }
}
