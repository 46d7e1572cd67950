package org.eclipse.lsat.scheduler.product;

import activity.PeripheralAction;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import lsat_graph.ActionTask;

import org.eclipse.lsat.common.scheduler.graph.Task;
import org.eclipse.lsat.common.scheduler.schedule.Schedule;
import org.eclipse.lsat.common.scheduler.schedule.ScheduledTask;
import org.eclipse.lsat.common.scheduler.schedule.Sequence;
import org.eclipse.lsat.product.productdata.ProductInstance;
import org.eclipse.lsat.product.productdata.ProductProperty;

/**
 * Collects the product changes of a schedule and finds and prints the products during tracing.
 */
public final class ProductUtil {
    private ProductUtil() {
    }

    /**
     * @return the product changes of the tasks of the schedule, in the order the tasks start (a topological order of
     *         the schedule)
     */
    public static List<ProductChange> createProductChanges(Schedule<Task> schedule, String defaultProductName) {
        List<ScheduledTask<Task>> tasks = new ArrayList<>();
        for (Sequence<Task> sequence : schedule.getSequences()) {
            tasks.addAll(sequence.getScheduledTasks());
        }
        tasks.sort(Comparator.comparing(ScheduledTask<Task>::getStartTime).thenComparing(ScheduledTask::getEndTime));
        List<ProductChange> changes = new ArrayList<>();
        for (ScheduledTask<Task> task : tasks) {
            if (task.getTask() instanceof ActionTask actionTask && actionTask.getAction() instanceof PeripheralAction action) {
                action.getProductChanges()
                        .forEach(change -> changes.add(new ProductChange(task, change, defaultProductName)));
            }
        }
        return changes;
    }

    /**
     * @return the active product held by <code>owner</code>, in <code>slot</code> when both have one
     */
    public static ProductInstance getProductInstance(Map<ProductInstance, ProductChange> activeProducts, String owner,
            String slot) {
        return activeProducts.entrySet().stream()
                .filter(entry -> entry.getValue().getProductOwner().equals(owner)
                        && (slot == null || entry.getValue().getSlot() == null
                                || slot.equals(entry.getValue().getSlot())))
                .map(Map.Entry::getKey).findFirst().orElse(null);
    }

    /**
     * @return the active product held by <code>owner</code> in exactly <code>slot</code> (no slot matches no slot)
     */
    public static ProductInstance getProductInstanceForSlot(Map<ProductInstance, ProductChange> activeProducts,
            String owner, String slot) {
        return activeProducts.entrySet().stream()
                .filter(entry -> entry.getValue().getProductOwner().equals(owner)
                        && Objects.equals(slot, entry.getValue().getSlot()))
                .map(Map.Entry::getKey).findFirst().orElse(null);
    }

    /**
     * Prints every product with its properties, marking the ones still active.
     */
    public static void writeProductState(Map<ProductInstance, ProductChange> activeProducts,
            List<ProductInstance> allProducts, Map<ProductChange, String> processed, PrintStream out) {
        if (out == null) {
            return;
        }
        out.println("Products (" + allProducts.size() + ", " + activeProducts.size() + " active, "
                + processed.size() + " changes processed):");
        for (ProductInstance product : allProducts) {
            ProductChange last = activeProducts.get(product);
            out.println("  " + product.getProductID() + (last == null ? " (exited)" : " at " + last.getProductOwner()));
            for (ProductProperty property : product.getProperties()) {
                out.println("    " + property.getPropertyName() + " = " + property.getPropertyValue() + " ("
                        + property.getAt() + " of " + property.getAction().getScheduledTask().getName() + ")");
            }
        }
    }

    /**
     * Prints the changes, each with the product it was traced to when <code>withProducts</code>.
     */
    public static void writeProductChanges(List<ProductChange> changes, Map<ProductChange, String> processed,
            boolean withProducts, PrintStream out) {
        for (ProductChange change : changes) {
            out.println("  " + change.toCompactString()
                    + (withProducts ? " -> " + (processed.containsKey(change) ? processed.get(change) : "-") : ""));
        }
    }

    /**
     * Prints where each active product is.
     */
    public static void writeProductLocations(Map<ProductInstance, ProductChange> activeProducts, PrintStream out) {
        activeProducts.forEach((product, change) -> out.println("  " + product.getProductID() + " at "
                + change.getProductOwner() + (change.getSlot() == null ? "" : "[" + change.getSlot() + "]")));
    }
}
