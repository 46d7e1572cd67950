/*
 * Finds a node's incoming or outgoing edges by scanning every edge of the EditableDirectedGraph
 * that contains the node. It keeps the edges whose target, or source, is that very node; both
 * public methods share one filter and differ only in which end they compare.
 */
package org.eclipse.lsat.common.graph.directed.editable.util;

import java.util.function.Function;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.lsat.common.graph.directed.editable.EditableDirectedGraph;
import org.eclipse.lsat.common.graph.directed.editable.Edge;
import org.eclipse.lsat.common.graph.directed.editable.Node;

/**
 * The edges of a node, found among the edges of the graph holding it.
 */
public final class EditableGraphUtil {
    private EditableGraphUtil() {
    }

    public static EList<Edge> getIncomingEdges(Node node) {
        return edges(node, Edge::getTargetNode);
    }

    public static EList<Edge> getOutgoingEdges(Node node) {
        return edges(node, Edge::getSourceNode);
    }

    private static EList<Edge> edges(Node node, Function<Edge, Node> end) {
        EList<Edge> result = new BasicEList<>();
        // A node held by no graph gets an empty list; each call builds a new read-only list.
        if (node.eContainer() instanceof EditableDirectedGraph graph) {
            graph.getEdges().stream().filter(edge -> end.apply(edge) == node).forEach(result::add);
        }
        return ECollections.unmodifiableEList(result);
    }
}
