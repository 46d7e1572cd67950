/*
 * Root Gson model holding the whole exchanged data set: keyed maps of product definitions,
 * peripheral types, resources, peripherals, declared values, activities, dispatches, dispatch
 * groups, tasks and products, plus a single graph and a single schedule. Each map starts as an
 * empty insertion-ordered LinkedHashMap and can be replaced wholesale or filled one entry at a
 * time. After loading, resolveReferences hands this root to the peripherals, activities and
 * products. equals, hashCode and toString cover all twelve fields.
 */
package org.eclipse.lsat.external.api.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class LsatData extends LsatBase {
    public static final String SERIALIZED_NAME_PRODUCT_DEFINITIONS = "productDefinitions";
    /**
     * LinkedHashMap keeps insertion order, so iteration, toString and serialized output list
     * entries in the order they were added.
     */
    @SerializedName(SERIALIZED_NAME_PRODUCT_DEFINITIONS)
    @Nullable
    private Map<String, ProductDefinition> productDefinitions = new LinkedHashMap<>();

    public static final String SERIALIZED_NAME_PERIPHERAL_TYPES = "peripheralTypes";
    @SerializedName(SERIALIZED_NAME_PERIPHERAL_TYPES)
    @Nullable
    private Map<String, PeripheralType> peripheralTypes = new LinkedHashMap<>();

    public static final String SERIALIZED_NAME_RESOURCES = "resources";
    @SerializedName(SERIALIZED_NAME_RESOURCES)
    @Nullable
    private Map<String, Resource> resources = new LinkedHashMap<>();

    public static final String SERIALIZED_NAME_PERIPHERALS = "peripherals";
    @SerializedName(SERIALIZED_NAME_PERIPHERALS)
    @Nullable
    private Map<String, Peripheral> peripherals = new LinkedHashMap<>();

    public static final String SERIALIZED_NAME_DECLARATIONS = "declarations";
    /**
     * Values are boxed Double, so a key can map to null.
     */
    @SerializedName(SERIALIZED_NAME_DECLARATIONS)
    @Nullable
    private Map<String, Double> declarations = new LinkedHashMap<>();

    public static final String SERIALIZED_NAME_ACTIVITIES = "activities";
    @SerializedName(SERIALIZED_NAME_ACTIVITIES)
    @Nullable
    private Map<String, Activity> activities = new LinkedHashMap<>();

    public static final String SERIALIZED_NAME_DISPATCHES = "dispatches";
    @SerializedName(SERIALIZED_NAME_DISPATCHES)
    @Nullable
    private Map<String, Dispatch> dispatches = new LinkedHashMap<>();

    public static final String SERIALIZED_NAME_DISPATCH_GROUPS = "dispatchGroups";
    @SerializedName(SERIALIZED_NAME_DISPATCH_GROUPS)
    @Nullable
    private Map<String, DispatchGroup> dispatchGroups = new LinkedHashMap<>();

    public static final String SERIALIZED_NAME_TASKS = "tasks";
    @SerializedName(SERIALIZED_NAME_TASKS)
    @Nullable
    private Map<String, Task> tasks = new LinkedHashMap<>();

    public static final String SERIALIZED_NAME_GRAPH = "graph";
    /**
     * Graph and schedule are single objects rather than maps, and they stay null until set.
     */
    @SerializedName(SERIALIZED_NAME_GRAPH)
    @Nullable
    private Graph graph;

    public static final String SERIALIZED_NAME_SCHEDULE = "schedule";
    @SerializedName(SERIALIZED_NAME_SCHEDULE)
    @Nullable
    private Schedule schedule;

    public static final String SERIALIZED_NAME_PRODUCTS = "products";
    @SerializedName(SERIALIZED_NAME_PRODUCTS)
    @Nullable
    private Map<String, Product> products = new LinkedHashMap<>();

    /**
     * Resolves the links of the peripherals, the activities and the products against root.
     */
    @Override
    public void resolveReferences(LsatData root) {
        // Reads the three maps without a null check, so they must be non-null here. Peripherals
        // are resolved first, then activities, then products, each map in insertion order. Only
        // these three maps are visited; resources, tasks, dispatches and the other entries are not
        // passed root by this method.
        peripherals.values().forEach(peripheral -> peripheral.resolveReferences(root));
        activities.values().forEach(activity -> activity.resolveReferences(root));
        products.values().forEach(product -> product.resolveReferences(root));
    }

    /**
     * Stores the given map itself, not a copy, so later changes by the caller show up here;
     * passing null leaves the field null.
     */
    public LsatData productDefinitions(@Nullable Map<String, ProductDefinition> productDefinitions) {
        this.productDefinitions = productDefinitions;
        return this;
    }

    /**
     * Creates an empty map first if the field was set to null; an existing key has its value
     * replaced.
     */
    public LsatData putProductDefinitionsItem(String key, ProductDefinition productDefinitionsItem) {
        if (this.productDefinitions == null) {
            this.productDefinitions = new LinkedHashMap<>();
        }
        this.productDefinitions.put(key, productDefinitionsItem);
        return this;
    }

    /**
     * All available product definitions in map key&#x3D;&#x3D;product.id
     * 
     * @return productDefinitions **/
    @Nullable
    public Map<String, ProductDefinition> getProductDefinitions() {
        return productDefinitions;
    }

    public void setProductDefinitions(@Nullable Map<String, ProductDefinition> productDefinitions) {
        this.productDefinitions = productDefinitions;
    }

    /**
     * Chainable like the other map setters: it replaces the whole map and returns this.
     */
    public LsatData peripheralTypes(@Nullable Map<String, PeripheralType> peripheralTypes) {
        this.peripheralTypes = peripheralTypes;
        return this;
    }

    /**
     * Uses the same lazy creation as the other put methods. For example, after
     * peripheralTypes(null), calling putPeripheralTypesItem("a", t) leaves a new map that holds
     * only "a".
     */
    public LsatData putPeripheralTypesItem(String key, PeripheralType peripheralTypesItem) {
        if (this.peripheralTypes == null) {
            this.peripheralTypes = new LinkedHashMap<>();
        }
        this.peripheralTypes.put(key, peripheralTypesItem);
        return this;
    }

    /**
     * All peripheral types used in resources in map key&#x3D;&#x3D;peripheralType.id
     * 
     * @return peripheralTypes **/
    @Nullable
    public Map<String, PeripheralType> getPeripheralTypes() {
        return peripheralTypes;
    }

    public void setPeripheralTypes(@Nullable Map<String, PeripheralType> peripheralTypes) {
        this.peripheralTypes = peripheralTypes;
    }

    public LsatData resources(@Nullable Map<String, Resource> resources) {
        this.resources = resources;
        return this;
    }

    /**
     * Adds or replaces one resource and returns this, so several puts can be chained.
     */
    public LsatData putResourcesItem(String key, Resource resourcesItem) {
        if (this.resources == null) {
            this.resources = new LinkedHashMap<>();
        }
        this.resources.put(key, resourcesItem);
        return this;
    }

    /**
     * All user defined resources in map key&#x3D;&#x3D;resource.id
     * 
     * @return resources **/
    @Nullable
    public Map<String, Resource> getResources() {
        return resources;
    }

    public void setResources(@Nullable Map<String, Resource> resources) {
        this.resources = resources;
    }

    public LsatData peripherals(@Nullable Map<String, Peripheral> peripherals) {
        this.peripherals = peripherals;
        return this;
    }

    /**
     * Adds to a map that resolveReferences walks; entries added after that call have not been
     * passed root.
     */
    public LsatData putPeripheralsItem(String key, Peripheral peripheralsItem) {
        if (this.peripherals == null) {
            this.peripherals = new LinkedHashMap<>();
        }
        this.peripherals.put(key, peripheralsItem);
        return this;
    }

    /**
     * All user defined peripherals in map key&#x3D;&#x3D;peripheral.id
     * 
     * @return peripherals **/
    @Nullable
    public Map<String, Peripheral> getPeripherals() {
        return peripherals;
    }

    public void setPeripherals(@Nullable Map<String, Peripheral> peripherals) {
        this.peripherals = peripherals;
    }

    public LsatData declarations(@Nullable Map<String, Double> declarations) {
        this.declarations = declarations;
        return this;
    }

    /**
     * Accepts a null Double as the value; a repeated key overwrites the earlier value.
     */
    public LsatData putDeclarationsItem(String key, Double declarationsItem) {
        if (this.declarations == null) {
            this.declarations = new LinkedHashMap<>();
        }
        this.declarations.put(key, declarationsItem);
        return this;
    }

    /**
     * All requested declared values in map key&#x3D;&#x3D;declaredKey
     * 
     * @return declarations **/
    @Nullable
    public Map<String, Double> getDeclarations() {
        return declarations;
    }

    public void setDeclarations(@Nullable Map<String, Double> declarations) {
        this.declarations = declarations;
    }

    public LsatData activities(@Nullable Map<String, Activity> activities) {
        this.activities = activities;
        return this;
    }

    /**
     * Activities put here are visited by resolveReferences, after all peripherals.
     */
    public LsatData putActivitiesItem(String key, Activity activitiesItem) {
        if (this.activities == null) {
            this.activities = new LinkedHashMap<>();
        }
        this.activities.put(key, activitiesItem);
        return this;
    }

    /**
     * All activity instances in map key&#x3D;&#x3D;activity.id
     * 
     * @return activities **/
    @Nullable
    public Map<String, Activity> getActivities() {
        return activities;
    }

    public void setActivities(@Nullable Map<String, Activity> activities) {
        this.activities = activities;
    }

    public LsatData dispatches(@Nullable Map<String, Dispatch> dispatches) {
        this.dispatches = dispatches;
        return this;
    }

    /**
     * Adds or replaces one dispatch, creating the map if it was nulled.
     */
    public LsatData putDispatchesItem(String key, Dispatch dispatchesItem) {
        if (this.dispatches == null) {
            this.dispatches = new LinkedHashMap<>();
        }
        this.dispatches.put(key, dispatchesItem);
        return this;
    }

    /**
     * All dispatches in map key&#x3D;&#x3D;dispatch.id
     * 
     * @return dispatches **/
    @Nullable
    public Map<String, Dispatch> getDispatches() {
        return dispatches;
    }

    public void setDispatches(@Nullable Map<String, Dispatch> dispatches) {
        this.dispatches = dispatches;
    }

    public LsatData dispatchGroups(@Nullable Map<String, DispatchGroup> dispatchGroups) {
        this.dispatchGroups = dispatchGroups;
        return this;
    }

    public LsatData putDispatchGroupsItem(String key, DispatchGroup dispatchGroupsItem) {
        if (this.dispatchGroups == null) {
            this.dispatchGroups = new LinkedHashMap<>();
        }
        this.dispatchGroups.put(key, dispatchGroupsItem);
        return this;
    }

    /**
     * All dispatch groups in map key&#x3D;&#x3D;dispatchGroup.id
     * 
     * @return dispatchGroups **/
    @Nullable
    public Map<String, DispatchGroup> getDispatchGroups() {
        return dispatchGroups;
    }

    public void setDispatchGroups(@Nullable Map<String, DispatchGroup> dispatchGroups) {
        this.dispatchGroups = dispatchGroups;
    }

    public LsatData tasks(@Nullable Map<String, Task> tasks) {
        this.tasks = tasks;
        return this;
    }

    /**
     * Adds or replaces one task; a null map field is first replaced by an empty LinkedHashMap.
     */
    public LsatData putTasksItem(String key, Task tasksItem) {
        if (this.tasks == null) {
            this.tasks = new LinkedHashMap<>();
        }
        this.tasks.put(key, tasksItem);
        return this;
    }

    /**
     * All sets of non-exclusive (i.e. parallel) activities in map key&#x3D;&#x3D;task.id
     * 
     * @return tasks **/
    @Nullable
    public Map<String, Task> getTasks() {
        return tasks;
    }

    public void setTasks(@Nullable Map<String, Task> tasks) {
        this.tasks = tasks;
    }

    /**
     * Replaces the single graph object; unlike the maps, there is no per-item variant.
     */
    public LsatData graph(@Nullable Graph graph) {
        this.graph = graph;
        return this;
    }

    /**
     * The graph representation of tasks/activities for visualization
     * 
     * @return graph **/
    @Nullable
    public Graph getGraph() {
        return graph;
    }

    public void setGraph(@Nullable Graph graph) {
        this.graph = graph;
    }

    /**
     * Replaces the single schedule object and returns this for chaining.
     */
    public LsatData schedule(@Nullable Schedule schedule) {
        this.schedule = schedule;
        return this;
    }

    /**
     * The schedule representation of actions for visualization
     * 
     * @return schedule **/
    @Nullable
    public Schedule getSchedule() {
        return schedule;
    }

    public void setSchedule(@Nullable Schedule schedule) {
        this.schedule = schedule;
    }

    public LsatData products(@Nullable Map<String, Product> products) {
        this.products = products;
        return this;
    }

    /**
     * Products added here form the last group that resolveReferences visits.
     */
    public LsatData putProductsItem(String key, Product productsItem) {
        if (this.products == null) {
            this.products = new LinkedHashMap<>();
        }
        this.products.put(key, productsItem);
        return this;
    }

    /**
     * All product instances in map key&#x3D;&#x3D;product.id
     * 
     * @return products **/
    @Nullable
    public Map<String, Product> getProducts() {
        return products;
    }

    public void setProducts(@Nullable Map<String, Product> products) {
        this.products = products;
    }

    /**
     * Compares all twelve fields with Objects.equals, so two null fields match, and maps match by
     * their entries regardless of insertion order. The runtime classes must be identical.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LsatData lsatData = (LsatData) o;
        return Objects.equals(this.productDefinitions, lsatData.productDefinitions)
            && Objects.equals(this.peripheralTypes, lsatData.peripheralTypes)
            && Objects.equals(this.resources, lsatData.resources)
            && Objects.equals(this.peripherals, lsatData.peripherals)
            && Objects.equals(this.declarations, lsatData.declarations)
            && Objects.equals(this.activities, lsatData.activities)
            && Objects.equals(this.dispatches, lsatData.dispatches)
            && Objects.equals(this.dispatchGroups, lsatData.dispatchGroups)
            && Objects.equals(this.tasks, lsatData.tasks) && Objects.equals(this.graph, lsatData.graph)
            && Objects.equals(this.schedule, lsatData.schedule) && Objects.equals(this.products, lsatData.products);
    }

    /**
     * Uses the same twelve fields as equals; map hash codes ignore entry order, which keeps
     * hashCode consistent with equals.
     */
    @Override
    public int hashCode() {
        return Objects.hash(productDefinitions, peripheralTypes, resources, peripherals, declarations, activities, dispatches,
            dispatchGroups, tasks, graph, schedule, products);
    }

    /**
     * Prints each field on its own line; nested maps and objects are indented through
     * toIndentedString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class LsatData {\n");
        sb.append("    productDefinitions: ").append(toIndentedString(productDefinitions)).append("\n");
        sb.append("    peripheralTypes: ").append(toIndentedString(peripheralTypes)).append("\n");
        sb.append("    resources: ").append(toIndentedString(resources)).append("\n");
        sb.append("    peripherals: ").append(toIndentedString(peripherals)).append("\n");
        sb.append("    declarations: ").append(toIndentedString(declarations)).append("\n");
        sb.append("    activities: ").append(toIndentedString(activities)).append("\n");
        sb.append("    dispatches: ").append(toIndentedString(dispatches)).append("\n");
        sb.append("    dispatchGroups: ").append(toIndentedString(dispatchGroups)).append("\n");
        sb.append("    tasks: ").append(toIndentedString(tasks)).append("\n");
        sb.append("    graph: ").append(toIndentedString(graph)).append("\n");
        sb.append("    schedule: ").append(toIndentedString(schedule)).append("\n");
        sb.append("    products: ").append(toIndentedString(products)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces (except the first line).
     */
    private String toIndentedString(Object o) {
        // Null fields print as "null".
        if (o == null) {
            return "null";
        }
        // A nested value that prints as "x\ny" appears as "x\n    y", so it stays under its field
        // label.
        return o.toString().replace("\n", "\n    ");
    }
}
