package org.eclipse.lsat.external.api.model;

/**
 * Kinds of resource
 */
public enum ResourceType {
    REGULAR, EVENT, PASSIVE
}
