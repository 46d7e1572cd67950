package activity.util;

import activity.ActivityDefinition;
import activity.LocationPrerequisite;
import activity.Move;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Function;

import machine.IResource;
import machine.Resource;
import machine.ResourceItem;
import machine.SymbolicPosition;

import org.eclipse.emf.common.util.EList;
import org.eclipse.lsat.common.graph.directed.editable.Edge;
import org.eclipse.lsat.common.graph.directed.editable.Node;

/**
 * Derived features of actions: the resource they act on, and how moves of one peripheral follow each other in the
 * action flow.
 */
public final class ActivityUtil {
    private ActivityUtil() {
    }

    /**
     * @return the resource item when one is given, else the resource
     */
    public static IResource getResource(Resource resource, ResourceItem item) {
        return item != null ? item : resource;
    }

    /**
     * @return <code>false</code> when the move passes its target or continues over its distance into the next move
     */
    public static boolean isStopAtTarget(Move move) {
        return !move.isPassing() && !move.isContinuing();
    }

    /**
     * @return <code>true</code> for a move to a position, <code>false</code> for a move over a distance
     */
    public static boolean isPositionMove(Move move) {
        return move.getDistance() == null;
    }

    /**
     * The position a move starts from: the target of the previous move of its peripheral in the action flow, or else
     * the position that a prerequisite of the activity gives for the peripheral.
     *
     * @return the source position, or <code>null</code> when it is not known (e.g. after a distance move)
     */
    public static SymbolicPosition getSourcePosition(Move move) {
        Move previous = previousMove(move);
        if (previous != null) {
            return previous.getTargetPosition();
        }
        if (move.eContainer() instanceof ActivityDefinition activity) {
            for (LocationPrerequisite prerequisite : activity.getPrerequisites()) {
                if (prerequisite.getPeripheral() == move.getPeripheral()
                        && prerequisite.getResource() == move.getResource()) {
                    return prerequisite.getPosition();
                }
            }
        }
        return null;
    }

    /**
     * @return the previous move of the peripheral when that move does not stop at its target, else <code>null</code>
     */
    public static Move getPredecessorMove(Move move) {
        Move previous = previousMove(move);
        return previous != null && !previous.isStopAtTarget() ? previous : null;
    }

    /**
     * @return the next move of the peripheral when this move does not stop at its target, else <code>null</code>
     */
    public static Move getSuccessorMove(Move move) {
        return move.isStopAtTarget() ? null : nearestMove(move, Node::getOutgoingEdges, Edge::getTargetNode);
    }

    private static Move previousMove(Move move) {
        return nearestMove(move, Node::getIncomingEdges, Edge::getSourceNode);
    }

    /**
     * Searches the action flow breadth first, from <code>move</code> in one direction, for the nearest move of the
     * same peripheral of the same resource.
     */
    private static Move nearestMove(Move move, Function<Node, EList<Edge>> edges, Function<Edge, Node> next) {
        Deque<Node> queue = new ArrayDeque<>();
        Set<Node> visited = new HashSet<>();
        queue.add(move);
        visited.add(move);
        while (!queue.isEmpty()) {
            for (Edge edge : edges.apply(queue.removeFirst())) {
                Node node = next.apply(edge);
                if (node == null || !visited.add(node)) {
                    continue;
                }
                if (node instanceof Move other && other.getPeripheral() == move.getPeripheral()
                        && other.getResource() == move.getResource()) {
                    return other;
                }
                queue.add(node);
            }
        }
        return null;
    }
}
