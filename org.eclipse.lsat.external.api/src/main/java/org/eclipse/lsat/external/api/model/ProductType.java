package org.eclipse.lsat.external.api.model;

/**
 * Value types of a product property
 */
public enum ProductType {
    BOOLEAN, INTEGER, STRING
}
