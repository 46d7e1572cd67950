package org.eclipse.lsat.external.api.model;

/**
 * Base of the Gson-mapped model. The JSON refers to other objects by id; after reading, the transient links are set
 * from those ids.
 */
public class LsatBase {
    /**
     * Sets the transient links of this object, and of the objects it holds, from their ids. An id that names nothing in
     * <code>root</code> leaves its link null. Objects without links do nothing.
     *
     * @param root
     *            the document the ids refer to
     */
    public void resolveReferences(LsatData root) {
    }
}
