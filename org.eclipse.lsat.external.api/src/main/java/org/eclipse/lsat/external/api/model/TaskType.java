package org.eclipse.lsat.external.api.model;

/**
 * Kinds of scheduled task
 */
public enum TaskType {
    EVENT, CLAIM_OR_RELEASE, PERIPHERAL_TASK
}
