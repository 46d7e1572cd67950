package org.eclipse.lsat.external.api.model;

/**
 * Kinds of path between positions
 */
public enum PathType {
    UNI_DIRECTIONAL, BI_DIRECTIONAL, FULL_MESH
}
