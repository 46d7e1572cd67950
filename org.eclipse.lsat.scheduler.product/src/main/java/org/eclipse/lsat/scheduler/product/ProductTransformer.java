/*
 * Turns a task schedule into product traces by deriving product changes from it, replaying them in
 * order to build product instances with entry, transfer and exit events, and then labelling each
 * scheduled task with the products present on it. getProductTracesFromSchedule hands the change
 * list to a ProcessingContext, which consumes it from the front, pairs each transfer with its
 * first later matching change and records the product id given to each change in an
 * insertion-ordered map. That map, which holds null for changes that could not be resolved, drives
 * both the returned result and the task labelling. Labelling walks each sequence in order and
 * keeps a running set of active products. The context writes debug output only when debug is set.
 */
package org.eclipse.lsat.scheduler.product;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.eclipse.lsat.common.scheduler.graph.Task;
import org.eclipse.lsat.common.scheduler.schedule.Schedule;
import org.eclipse.lsat.common.scheduler.schedule.ScheduledTask;
import org.eclipse.lsat.common.scheduler.schedule.Sequence;
import org.eclipse.lsat.product.productdata.EntryEvent;
import org.eclipse.lsat.product.productdata.ExitEvent;
import org.eclipse.lsat.product.productdata.LocationInformation;
import org.eclipse.lsat.product.productdata.ProductInstance;
import org.eclipse.lsat.product.productdata.ProductProperty;
import org.eclipse.lsat.product.productdata.TransferEvent;
import org.eclipse.lsat.product.productdata.TransferInformation;

import product.TransferType;

public class ProductTransformer {
    /**
     * Task property key whose value is the comma-joined labels of the products active on that
     * task; the key is removed from tasks with no active product.
     */
    public static final String PRODUCT_ID = "product id";

    /**
     * Name prefix used in labels when a change has a null or empty product name.
     */
    public static final String DEFAULT_PRODUCT_NAME = "Product";

    private ProductTransformer() {
        /* to hide implicit constructor */
    }

    /**
     * Any exception from processing is rethrown unchanged after the partial state is written, and
     * that state is written only in debug mode.
     */
    public static ProductTraceResult getProductTracesFromSchedule(Schedule<Task> schedule,
            String defaultProductName, boolean debug, PrintStream outStream) {

        List<ProductChange> productChanges = ProductUtil.createProductChanges(schedule, defaultProductName);
        // The copy is needed because processing consumes productChanges, both by taking the head
        // and by removing matched transfer partners, while the debug listing and task marking need
        // the full original order.
        ArrayList<ProductChange> originalProductChanges = new ArrayList<>(productChanges);

        // A null stream turns off every message the context would print.
        PrintStream debugStream = debug ? outStream : null;
        var ctx = new ProcessingContext(
                productChanges,
                new ArrayList<>(),
                new LinkedHashMap<>(),
                new LinkedHashMap<>(),
                debugStream);

        try {
            ctx.processAll();
        } catch (Exception e) {
            ctx.writeErrorState();
            throw e;
        }

        ProductUtil.writeProductState(ctx.activeProducts(), ctx.allProducts(), ctx.processed(), outStream);

        if (debug && outStream != null) {
            outStream.println("All Product Changes in topological order:");
            ProductUtil.writeProductChanges(originalProductChanges, ctx.processed(), true,
                    outStream);
        }

        // Task marking has to come after processing because it reads the product ids recorded in
        // processed.
        markActiveProductsOnTasks(schedule, originalProductChanges, ctx.processed());
        return new ProductTraceResult(ctx.allProducts(), ctx.processed());
    }

    /**
     * Groups resolved changes by scheduled task, then walks each sequence's tasks in order. Entry
     * and IN changes add a label before the task is marked, and exit and OUT changes remove it
     * only afterwards. For example, tasks A (entry of product 0), B (no change) and C (exit of
     * product 0) all get "Product_0". The active set starts empty for each sequence.
     */
    private static void markActiveProductsOnTasks(Schedule<Task> schedule, List<ProductChange> productChanges,
            Map<ProductChange, String> processed) {
        int productIdWidth = getProductIdWidth(processed);
        var changesByTask = new LinkedHashMap<ScheduledTask<Task>, List<ProductChange>>();

        for (ProductChange change: productChanges) {
            String productId = processed.get(change);

            // Unresolved changes are skipped, so they never add or remove a label. This also
            // covers changes missing from the map.
            if (productId == null) {
                continue;
            }

            changesByTask.computeIfAbsent(change.getScheduledTask(), k -> new ArrayList<>()).add(change);
        }

        for (Sequence<Task> sequence: schedule.getSequences()) {
            // Keyed by product id in arrival order, so the joined label lists products in the
            // order they became active. Putting an id that is already present replaces its label
            // without moving it.
            LinkedHashMap<String, String> activeProducts = new LinkedHashMap<>();

            for (ScheduledTask<Task> task: sequence.getScheduledTasks()) {
                List<ProductChange> changes = changesByTask.get(task);

                // First add all products which are created on this task.
                if (null != changes) {
                    for (ProductChange change: changes) {
                        if (change.isEntry() || change.getTransferType() == TransferType.IN) {
                            String productId = processed.get(change);
                            activeProducts.put(productId, formatProductLabel(change, productId, productIdWidth));
                        }
                    }
                }

                // Mark this task as active
                if (activeProducts.isEmpty()) {
                    // Removing the key means a task with no active product carries no product id
                    // entry at all.
                    task.getProperties().removeKey(PRODUCT_ID);
                } else {
                    task.getProperties().put(PRODUCT_ID, String.join(",", activeProducts.values()));
                }

                // Products leaving on this task (OUT/EXIT) are removed only after the task
                // has been marked, so they stay active on this task.
                if (null != changes) {
                    for (ProductChange change: changes) {
                        if (change.isExit() || change.getTransferType() == TransferType.OUT) {
                            String productId = processed.get(change);
                            activeProducts.remove(productId);
                        }
                    }
                }
            }
        }
    }

    /**
     * Example: a null name, id "7" and width 2 give "Product_07".
     */
    private static String formatProductLabel(ProductChange change, String productId, int productIdWidth) {
        String productName = change.getProductName();

        if (productName == null || productName.isEmpty()) {
            productName = DEFAULT_PRODUCT_NAME;
        }

        return productName + "_" + padProductId(productId, productIdWidth);
    }

    /**
     * Width is the length of the longest non-null id, or 1 when there is none. Entry ids are
     * decimal counts, so ids "0" to "10" give width 2.
     */
    private static int getProductIdWidth(Map<ProductChange, String> processed) {
        return processed.values().stream()
                .filter(Objects::nonNull)
                .mapToInt(String::length)
                .max()
                .orElse(1);
    }

    private static String padProductId(String productId, int width) {
        try {
            // Zero-pads numeric ids to the common width so labels line up; for example, width 3
            // turns "5" into "005".
            return String.format("%0" + width + "d", Integer.parseInt(productId));
        } catch (NumberFormatException e) {
            // Keep non-numeric labels as-is.
            return productId;
        }
    }

    /**
     * Shared mutable state for one run: the queue of pending changes, every product created so far
     * in creation order, each active product mapped to its most recent change, and each handled
     * change mapped to its product id or null.
     */
    private record ProcessingContext(
            List<ProductChange> productChanges,
            List<ProductInstance> allProducts,
            LinkedHashMap<ProductInstance, ProductChange> activeProducts,
            LinkedHashMap<ProductChange, String> processed,
            PrintStream outStream) {

        /**
         * Each pass takes the head of the queue. Transfer handling can also remove a partner
         * further down, so the loop ends once both kinds of removal have emptied the list.
         */
        void processAll() {
            while (!productChanges.isEmpty()) {
                ProductChange productChange = productChanges.removeFirst();
                writeProductChangeIfNeeded(productChange);
                processProductChange(productChange);
                writeProductStateIfNeeded(productChange);
            }
        }

        /**
         * Entry is tested first, then transfer, then exit; any change that is none of these is
         * treated as a property change.
         */
        private void processProductChange(ProductChange productChange) {
            if (productChange.isEntry()) {
                handleEntryEvent(productChange);
            } else if (productChange.isTransfer()) {
                handleTransferEvent(productChange);
            } else if (productChange.isExit()) {
                endLifeCycle(productChange);
            } else {
                propertyChange(productChange);
            }
        }

        private void handleEntryEvent(ProductChange productChange) {
            // The id is the number of products created so far, so ids run "0", "1", … in entry
            // order and stay unique because allProducts only grows.
            ProductInstance productInstance = startLifeCycle(
                    Integer.toString(allProducts.size()),
                    productChange);
            allProducts.add(productInstance);
            // The entry change becomes the product's latest change, and the next setStatus for
            // this product chains from it.
            activeProducts.put(productInstance, productChange);
            processed.put(productChange, productInstance.getProductID());
        }

        private void handleTransferEvent(ProductChange productChange) {
            // Only changes still in the queue, which means later ones, can match, and the first
            // match wins.
            Optional<ProductChange> matchingProductChangeOpt = findMatchingProductChange(productChange);
            if (matchingProductChangeOpt.isEmpty()) {
                if (outStream != null) {
                    outStream.println("No match found!!!");
                }
                // An unmatched transfer is recorded with null, so it gets no product label.
                processed.put(productChange, null);
                return;
            }
            ProductChange matchingProductChange = matchingProductChangeOpt.get();
            // Removing the partner now stops it from being processed later as a transfer of its
            // own or from matching another change.
            productChanges.remove(matchingProductChange); // We can remove it now since we know it is used
            if (outStream != null) {
                outStream.println("Found Match: " + matchingProductChange.toCompactString());
            }
            transferLifeCycle(productChange, matchingProductChange);
        }

        private Optional<ProductChange> findMatchingProductChange(ProductChange productChange) {
            return productChanges.stream()
                    .filter(productChange::isMatch)
                    .findFirst();
        }

        private boolean isLoggable(ProductChange productChange) {
            // UPDATE transfer changes are neither echoed nor followed by a state dump.
            return outStream != null && productChange.getTransferType() != TransferType.UPDATE;
        }

        private void writeProductChangeIfNeeded(ProductChange productChange) {
            if (isLoggable(productChange)) {
                outStream.println();
                outStream.println("Processing:  " + productChange.toCompactString());
            }
        }

        private void writeProductStateIfNeeded(ProductChange productChange) {
            if (isLoggable(productChange)) {
                ProductUtil.writeProductState(activeProducts, allProducts, processed, outStream);
            }
        }

        void writeErrorState() {
            if (outStream != null) {
                outStream.println("Error occurred during product transformation. Current state:");
                ProductUtil.writeProductState(activeProducts, allProducts, processed, outStream);
            }
        }

        /**
         * Builds the instance with an entry event at the change's location and the change's
         * properties as its initial list, and passes the new id to the change.
         */
        private static ProductInstance startLifeCycle(String productId, ProductChange prodChange) {
            LocationInformation locationInformation = prodChange.createLocationInformation();
            EntryEvent createEvent = new EntryEvent(locationInformation);
            List<ProductProperty> propertyList = prodChange.getChangedProperties();
            prodChange.initProduct(productId);
            return new ProductInstance(productId, createEvent, propertyList);
        }

        private void transferLifeCycle(ProductChange prodChange, ProductChange matchingProductChange) {
            // Split the two matched product changes into IN and OUT changes
            List<ProductChange> all = List.of(prodChange, matchingProductChange);
            // A valid pair has one IN and one OUT change; a pair of two INs, two OUTs, or one with
            // another transfer type fails validation.
            List<ProductChange> inProducts = all.stream().filter(pd -> pd.getTransferType() == TransferType.IN)
                    .toList();
            List<ProductChange> outProducts = all.stream().filter(pd -> pd.getTransferType() == TransferType.OUT)
                    .toList();

            // On failure both changes map to null, and because the partner has already left the
            // queue, neither is tried again.
            if (!validateTransferActions(inProducts, outProducts)) {
                processed.put(prodChange, null);
                processed.put(matchingProductChange, null);
                return;
            }

            // Now add the transfer
            for (ProductChange inProductChange: inProducts) {
                List<ProductProperty> inPropertyList = inProductChange.getChangedProperties();
                LocationInformation inLocation = inProductChange.createLocationInformation();

                // After validation both lists hold exactly one element, so each loop runs once.
                for (ProductChange outProductChange: outProducts) {
                    List<ProductProperty> outPropertyList = outProductChange.getChangedProperties();
                    LocationInformation outLocation = outProductChange.createLocationInformation();

                    // The product is looked up among active products by the OUT change's owner and
                    // slot.
                    ProductInstance productInstance = ProductUtil.getProductInstance(activeProducts,
                            outProductChange.getProductOwner(), outProductChange.getSlot());

                    if (productInstance == null) {
                        if (outStream != null) {
                            outStream.println("No product instance found for transfer");
                        }
                        processed.put(prodChange, null);
                        processed.put(matchingProductChange, null);
                        return;
                    }

                    TransferEvent transferEvent = new TransferEvent(new TransferInformation(inLocation, outLocation));
                    // The predecessor must be read before the active map is updated below, because
                    // after that it would return the IN change.
                    ProductChange precedingProductChange = activeProducts.get(productInstance);

                    // Chains the status history: the OUT change follows the product's previous
                    // latest change, and the IN change follows the OUT change.
                    String productId = productInstance.getProductID();
                    // Set status for existing product change
                    outProductChange.setStatus(productId, precedingProductChange);

                    // Set status for new product change
                    inProductChange.setStatus(productId, outProductChange);

                    // Keep track of states for the scheduled task
                    processed.put(outProductChange, productId);
                    processed.put(inProductChange, productId);

                    // The IN change becomes the product's latest change, so the next change for
                    // this product chains after it.
                    activeProducts.put(productInstance, inProductChange);

                    // The transfer event records both locations, and then the OUT properties and
                    // the IN properties are appended in that order.
                    productInstance.addProductLocationToLifeCycle(transferEvent);
                    productInstance.addPropertiesToList(outPropertyList);
                    productInstance.addPropertiesToList(inPropertyList);
                }
            }
        }

        /**
         * Prints each count that is not one when logging is on, then accepts only exactly one IN
         * and one OUT; for example, an IN paired with an UPDATE gives 1 and 0 and is rejected.
         */
        private boolean validateTransferActions(List<ProductChange> inProducts, List<ProductChange> outProducts) {
            if (outStream != null) {
                if (inProducts.size() != 1) {
                    outStream.println("Expected exactly one IN action, found %d".formatted(inProducts.size()));
                }

                if (outProducts.size() != 1) {
                    outStream.println("Expected exactly one OUT action, found %d".formatted(outProducts.size()));
                }
            }

            if (inProducts.size() != 1 || outProducts.size() != 1) {
                return false;
            }

            return true;
        }

        private void endLifeCycle(ProductChange prodChange) {
            // Failure here marks the exit change null and leaves every product active.
            ProductInstance productInstance = ProductUtil.getProductInstanceForSlot(activeProducts,
                    prodChange.getProductOwner(), prodChange.getSlot());

            if (productInstance == null) {
                if (outStream != null) {
                    outStream.println("No product instance found for exit event: " + prodChange);
                    outStream.println("Candidates:");
                    ProductUtil.writeProductLocations(activeProducts, outStream);
                }
                processed.put(prodChange, null);
                return;
            }

            LocationInformation locationInformation = prodChange.createLocationInformation();
            ExitEvent unloadEvent = new ExitEvent(locationInformation);

            // The predecessor is the product's latest change, read before the product is removed
            // below.
            prodChange.setStatus(productInstance.getProductID(), activeProducts.get(productInstance));
            productInstance.addProductLocationToLifeCycle(unloadEvent);
            // After removal, later transfers, exits and property changes can no longer find the
            // product, but its instance stays in allProducts with the exit event added.
            activeProducts.remove(productInstance);
            processed.put(prodChange, productInstance.getProductID());
        }

        private void propertyChange(ProductChange prodChange) {
            // Returning here leaves the change absent from processed rather than null. Task
            // marking treats both the same, since get returns null either way.
            if (activeProducts.isEmpty()) {
                return;
            }

            List<ProductProperty> propertyList = prodChange.getChangedProperties();
            ProductInstance productInstance = ProductUtil.getProductInstanceForSlot(activeProducts,
                    prodChange.getProductOwner(), prodChange.getSlot());

            if (productInstance == null) {
                // A missing product is reported only when the change actually carries properties.
                if (!propertyList.isEmpty() && outStream != null) {
                    outStream.println("No product instance found for property change: " + prodChange);
                    outStream.println("Candidates:");
                    ProductUtil.writeProductLocations(activeProducts, outStream);
                }
                processed.put(prodChange, null);
                return;
            }

            prodChange.setStatus(productInstance.getProductID(), activeProducts.get(productInstance));
            // The property change becomes the product's latest change, so the next change chains
            // after it.
            activeProducts.put(productInstance, prodChange);
            productInstance.addPropertiesToList(propertyList);
            processed.put(prodChange, productInstance.getProductID());
        }
    }
}
