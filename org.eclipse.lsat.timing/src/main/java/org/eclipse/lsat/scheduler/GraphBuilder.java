/*
 * Turns a dispatching into a task graph for the scheduler. build walks the dispatch groups in
 * order, and each iteration of each group instantiates every dispatch. The instantiate call
 * creates one task per resource action in action-flow order and links them along the flow. It then
 * calls orderBetweenInstances, which links the new tasks to earlier instances. The per-peripheral,
 * per-resource and per-event maps in the fields carry this cross-instance state, so the order of
 * instantiation decides which tasks get linked. After all groups, constraints are added and raised
 * events are paired with required ones; the result bundles the graph, its tasks, the dependency
 * bounds and the release times.
 */
package org.eclipse.lsat.scheduler;

import activity.Action;
import activity.ActivityDefinition;
import activity.Claim;
import activity.EdgeConstraint;
import activity.JitConstraint;
import activity.Move;
import activity.PeripheralAction;
import activity.RaiseEvent;
import activity.Release;
import activity.RequireEvent;
import activity.ResourceAction;
import activity.SimpleAction;
import activity.SyncBar;
import activity.TimeConstraint;
import activity.util.ActivityParametersUtil;

import dispatching.ActivityDispatching;
import dispatching.Bounds;
import dispatching.Constraint;
import dispatching.Dispatch;
import dispatching.DispatchGroup;
import dispatching.JitBounds;
import dispatching.Repeat;
import dispatching.TimeBounds;

import java.math.BigDecimal;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import lsat_graph.ActionTask;
import lsat_graph.DispatchGraph;
import lsat_graph.PeripheralResource;
import lsat_graph.lsat_graphFactory;

import machine.Axis;
import machine.IResource;
import machine.Peripheral;
import machine.ResourceItem;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.lsat.common.graph.directed.Aspect;
import org.eclipse.lsat.common.graph.directed.DirectedFactory;
import org.eclipse.lsat.common.graph.directed.editable.Edge;
import org.eclipse.lsat.common.graph.directed.editable.Node;
import org.eclipse.lsat.common.scheduler.graph.Dependency;
import org.eclipse.lsat.common.scheduler.graph.GraphFactory;
import org.eclipse.lsat.common.scheduler.graph.Task;
import org.eclipse.lsat.common.scheduler.graph.TaskDependencyGraph;
import org.eclipse.lsat.common.scheduler.graph.TimeStepData;
import org.eclipse.lsat.common.scheduler.resources.ResourceContainer;
import org.eclipse.lsat.common.scheduler.resources.ResourcesFactory;
import org.eclipse.lsat.motioncalculator.MotionCalculator;
import org.eclipse.lsat.motioncalculator.AxisMotion;
import org.eclipse.lsat.motioncalculator.MotionException;
import org.eclipse.lsat.motioncalculator.MotionSample;
import org.eclipse.lsat.timing.util.AxesDistance;
import org.eclipse.lsat.timing.util.AxesLocation;
import org.eclipse.lsat.timing.util.MotionCalculatorHelper;
import org.eclipse.lsat.timing.util.SpecificationException;
import org.eclipse.lsat.timing.util.TimingCalculator;

import setting.Settings;

/**
 * Builds the task graph of a dispatching. The dispatch groups run in order, each as often as its repeats say; every
 * dispatch is one instance of its activity, with one task per action. Dependencies follow the action flow, order the
 * tasks of a peripheral in later instances after those in earlier ones, let a resource be claimed again only after
 * its release, let a required event wait for its raise, and carry the constraints of the activities and the
 * dispatching. A group's offset is the earliest time its first dispatch starts.
 */
public class GraphBuilder {
    /** Name of the aspect of the tasks that raise or require an event. */
    public static final String EVENT_ASPECT = "Event";

    /**
     * Gives the durations of simple actions; it is built from both settings and the random source,
     * so distributed timings are drawn from it.
     */
    private final TimingCalculator timings;

    /**
     * Resolves positions, distances and axis limits, and calculates motion times and per-axis
     * motions for moves.
     */
    private final MotionCalculatorHelper motions;

    /**
     * When set, a claim is not ordered after the previous release of its resource.
     */
    private final boolean removeClaimReleaseDependencies;

    /**
     * Zero, the default, turns motion plotting off, because moveDuration only plots when this is
     * positive.
     */
    private double motionPlotFrequency;

    /**
     * An empty list means every move is plotted; otherwise only exact name matches pass, see plot.
     */
    private List<String> motionPlotFilters = List.of();

    private boolean checkLimits;

    /**
     * Insertion order keeps the moves in the order their tasks were created; each task has at most
     * one entry, holding the first limit found broken.
     */
    private final Map<Task, String> erroneousMoves = new LinkedHashMap<>();

    /**
     * Replaced at the start of each build; instance subgraphs, dependencies and event aspects are
     * added to it.
     */
    private TaskDependencyGraph<Task> graph;

    /**
     * All tasks in creation order: group by group, iteration by iteration, dispatch by dispatch,
     * and within an instance in action-flow order.
     */
    private final List<Task> tasks = new ArrayList<>();

    /**
     * Only dependencies that carry a time or just-in-time constraint have an entry here.
     */
    private final Map<Dependency, TaskGraph.Bounds> bounds = new HashMap<>();

    /**
     * Holds only the tasks of the first dispatch in the first iteration of a group whose offset is
     * positive.
     */
    private final Map<Task, BigDecimal> releaseTimes = new HashMap<>();

    /**
     * Caches the parameter-resolved definition per dispatch, so repeated iterations of a dispatch
     * reuse one definition.
     */
    private final Map<Dispatch, ActivityDefinition> definitions = new HashMap<>();

    /**
     * One container per qualified resource name, shared by the resource's own sequence resource
     * and those of its peripherals.
     */
    private final Map<String, ResourceContainer> containers = new HashMap<>();

    /**
     * Keyed by [resource] for resource-level actions or [resource, peripheral] for peripheral
     * actions, so each key maps to exactly one sequence resource.
     */
    private final Map<List<Object>, org.eclipse.lsat.common.scheduler.resources.Resource> sequenceResources = new HashMap<>();

    /**
     * Per [resource, peripheral], the tasks of that peripheral in the most recent instance that
     * used it.
     */
    private final Map<List<Object>, List<Task>> lastOfPeripheral = new HashMap<>();

    /**
     * Per [resource, peripheral], where the last calculated move left the peripheral; it is read
     * by the next move that has no source position.
     */
    private final Map<List<Object>, AxesLocation> locations = new HashMap<>();

    /**
     * The most recent release task per resource, which the next active claim of that resource
     * waits for.
     */
    private final Map<IResource, Task> lastRelease = new HashMap<>();

    /**
     * Raise tasks per resource in creation order; the i-th one is paired with the i-th require in
     * build.
     */
    private final Map<IResource, List<Task>> raises = new LinkedHashMap<>();

    private final Map<IResource, List<Task>> requires = new LinkedHashMap<>();

    /**
     * @param settings
     *            the primary settings
     * @param override
     *            settings that replace the entries of the primary ones that they set, may be <code>null</code>
     * @param random
     *            source of the durations of distributed timings, <code>null</code> for their means
     * @param calculator
     *            the motion calculator, <code>null</code> for the selected one
     * @param removeClaimReleaseDependencies
     *            leave out the order of claims and releases between activity instances
     */
    public GraphBuilder(Settings settings, Settings override, Random random, MotionCalculator calculator,
            boolean removeClaimReleaseDependencies) {
        // A random source of null makes distributed timings give their means; a null calculator
        // selects the configured one.
        this.timings = new TimingCalculator(settings, override, random);
        this.motions = new MotionCalculatorHelper(settings, override, calculator);
        this.removeClaimReleaseDependencies = removeClaimReleaseDependencies;
    }

    /**
     * Samples the moves whose resource, peripheral or axis a filter names (all moves when there are no filters) into
     * the execution data of their tasks: per axis the time, position and velocity.
     */
    public GraphBuilder withMotionPlots(double frequency, List<String> filters) {
        // Returns this builder so options can be chained before build.
        this.motionPlotFrequency = frequency;
        this.motionPlotFilters = filters;
        return this;
    }

    /**
     * Checks the start and end of every move against the limits of its axes; see {@link #getErroneousMoves()}.
     */
    public GraphBuilder withLimitCheck() {
        this.checkLimits = true;
        return this;
    }

    /**
     * @return the move tasks that break the limits of an axis, with what they break
     */
    public Map<Task, String> getErroneousMoves() {
        // Returns the map itself, which build fills while calculating moves; read it after build.
        return erroneousMoves;
    }

    /**
     * @return the task graph of <code>dispatching</code>
     * @throws SpecificationException
     *             when a setting that a duration needs is missing
     * @throws MotionException
     *             when a move cannot be calculated
     */
    public TaskGraph build(ActivityDispatching dispatching) throws SpecificationException, MotionException {
        graph = GraphFactory.eINSTANCE.createTaskDependencyGraph();
        // The name is the last URI segment without extension, e.g. a resource at
        // .../models/line.dispatching gives "line"; a dispatching outside a resource gets
        // "dispatching".
        graph.setName(dispatching.eResource() == null ? "dispatching"
                : dispatching.eResource().getURI().trimFileExtension().lastSegment());
        // Per dispatch, its instances in creation order, so the list index is the iteration of the
        // group that instantiated it.
        Map<Dispatch, List<Map<Action, Task>>> instances = new HashMap<>();
        for (DispatchGroup group : dispatching.getDispatchGroups()) {
            int iterations = iterations(group);
            for (int iteration = 0; iteration < iterations; iteration++) {
                for (Dispatch dispatch : group.getDispatches()) {
                    // Instances must be created in execution order: orderBetweenInstances and
                    // moveDuration read what earlier instances left in the fields.
                    Map<Action, Task> instance = instantiate(dispatch);
                    // Only a positive offset counts; a null or zero offset sets no release time.
                    if (iteration == 0 && dispatch == group.getDispatches().getFirst()
                            && group.getOffset() != null && group.getOffset().signum() > 0) {
                        // Every task of that first instance gets the offset as release time, not
                        // just its first tasks.
                        instance.values().forEach(task -> releaseTimes.put(task, group.getOffset()));
                    }
                    instances.computeIfAbsent(dispatch, d -> new ArrayList<>()).add(instance);
                }
            }
            // Group constraints are applied once per iteration, linking the tasks of the same
            // iteration; task clamps the iteration for dispatches with fewer instances.
            for (Constraint constraint : group.getConstraints()) {
                for (int iteration = 0; iteration < iterations; iteration++) {
                    constrain(constraint, instances, iteration);
                }
            }
        }
        // Dispatching-level constraints link the first instance of each dispatch, as iteration 0
        // is passed.
        for (Constraint constraint : dispatching.getConstraints()) {
            constrain(constraint, instances, 0);
        }
        // Events are matched by count: with 3 raises and 2 requires on one resource, raise 0
        // precedes require 0 and raise 1 precedes require 1, while the third raise gets no edge.
        for (Map.Entry<IResource, List<Task>> entry : requires.entrySet()) {
            List<Task> raised = raises.getOrDefault(entry.getKey(), List.of());
            for (int i = 0; i < Math.min(raised.size(), entry.getValue().size()); i++) {
                depend(raised.get(i), entry.getValue().get(i), null);
            }
        }
        return new TaskGraph(graph, tasks, bounds, releaseTimes);
    }

    /**
     * @return how often a group runs: the sum of its repeats, each a count or a range of iterations
     */
    static int iterations(DispatchGroup group) {
        // Example: a repeat of 3 and a range from 2 to 5 give 3 + 4 = 7 iterations; a range whose
        // end is not above its start adds 1.
        int iterations = 0;
        for (Repeat repeat : group.getRepeats()) {
            if (repeat.getNumRepeats() > 0) {
                iterations += repeat.getNumRepeats();
            } else {
                iterations += repeat.getEnd() > repeat.getStart() ? repeat.getEnd() - repeat.getStart() + 1 : 1;
            }
        }
        // A group without repeats still runs once.
        return Math.max(1, iterations);
    }

    private Map<Action, Task> instantiate(Dispatch dispatch) throws SpecificationException, MotionException {
        ActivityDefinition definition = definitions.computeIfAbsent(dispatch,
                d -> ActivityParametersUtil.getActivityDefinition(d.getActivity(), d.getParameters()));
        // Each instance gets its own subgraph under the main graph, which holds that instance's
        // tasks.
        DispatchGraph dispatchGraph = lsat_graphFactory.eINSTANCE.createDispatchGraph();
        dispatchGraph.setDispatch(dispatch);
        dispatchGraph.setName(definition.getName());
        graph.getSubGraphs().add(dispatchGraph);

        Map<Action, Task> instance = new LinkedHashMap<>();
        // Action-flow order matters: moveDuration reads where the previous move left the
        // peripheral, and orderBetweenInstances keeps this order per peripheral. Only resource
        // actions become tasks, so sync bars and other nodes get none.
        for (Node node : topologicalOrder(definition)) {
            if (node instanceof ResourceAction action) {
                Task task = createTask(action);
                dispatchGraph.getNodes().add(task);
                tasks.add(task);
                instance.put(action, task);
            }
        }
        // Every edge connects all tasks on its source side to all on its target side, with sync
        // bars expanded; e.g. an edge from A into a bar that leads to B and C gives A to B and A
        // to C. Edges touching only non-task nodes add nothing.
        for (Edge edge : definition.getEdges()) {
            TaskGraph.Bounds edgeBounds = edge instanceof activity.Edge activityEdge ? bounds(activityEdge.getConstraint())
                    : null;
            for (Task source : tasksOf(edge.getSourceNode(), instance, true)) {
                for (Task target : tasksOf(edge.getTargetNode(), instance, false)) {
                    depend(source, target, edgeBounds);
                }
            }
        }
        // Must run after the flow edges exist, because it checks which tasks already have a
        // predecessor on the same peripheral.
        orderBetweenInstances(instance);
        return instance;
    }

    private Task createTask(ResourceAction action) throws SpecificationException, MotionException {
        // The cast below needs the claim and release tasks to be action tasks as well, since every
        // task gets its action set.
        Task task = switch (action) {
            case Claim claim -> lsat_graphFactory.eINSTANCE.createClaimTask();
            case Release release -> lsat_graphFactory.eINSTANCE.createReleaseTask();
            default -> lsat_graphFactory.eINSTANCE.createActionTask();
        };
        ((ActionTask) task).setAction(action);
        task.setName(action.getName());
        IResource resource = action.getResource();
        if (action instanceof PeripheralAction peripheralAction) {
            Peripheral peripheral = peripheralAction.getPeripheral();
            // Tasks of the same peripheral share one sequence resource, which the schedule turns
            // into one sequence.
            task.setResource(sequenceResource(resource, peripheral));
            if (action instanceof SimpleAction simpleAction) {
                // Peripheral actions other than simple actions and moves get no duration set here.
                task.setDuration(timings.calculateDuration(resource, peripheral, simpleAction.getType()));
            } else if (action instanceof Move move) {
                task.setDuration(moveDuration(task, move, resource, peripheral));
            }
        } else {
            // Actions without a peripheral, such as claims and releases, share the resource's own
            // sequence resource and get no duration here.
            task.setResource(sequenceResource(resource, null));
        }
        // Each raising or requiring task gets its own aspect named EVENT_ASPECT, which marks it in
        // the graph.
        if (action instanceof RaiseEvent || action instanceof RequireEvent) {
            Aspect<Task, Dependency> event = DirectedFactory.eINSTANCE.createAspect();
            event.setName(EVENT_ASPECT);
            event.getNodes().add(task);
            graph.getAspects().add(event);
        }
        return task;
    }

    /**
     * The time of a move from where its peripheral is (its source position, or else where its previous move ended)
     * to its target position, or over its distance. The peripheral is then at the end of the move.
     */
    private BigDecimal moveDuration(Task task, Move move, IResource resource, Peripheral peripheral)
            throws SpecificationException, MotionException {
        List<Object> key = List.of(resource, peripheral);
        // A move without a source position starts where the previous move of this peripheral
        // ended; this is null for the peripheral's first such move.
        AxesLocation from = move.getSourcePosition() != null ? motions.getAxesLocation(resource, move.getSourcePosition())
                : locations.get(key);
        AxesLocation to = new AxesLocation();
        if (move.isPositionMove()) {
            to.putAll(motions.getAxesLocation(resource, move.getTargetPosition()));
        } else {
            // Relative move: each axis of the distance is added to its start, with an unknown
            // start taken as zero. E.g. from x=10, a distance of x=5, y=2 with no y known gives
            // x=15, y=2.
            AxesDistance distance = motions.getAxesDistance(resource, move.getDistance());
            for (Map.Entry<Axis, BigDecimal> axis : distance.entrySet()) {
                BigDecimal start = from == null ? BigDecimal.ZERO : from.getOrDefault(axis.getKey(), BigDecimal.ZERO);
                to.put(axis.getKey(), start.add(axis.getValue()));
            }
        }
        // Stored before checking and timing, so the next move of this peripheral starts here even
        // if this move breaks a limit.
        locations.put(key, to);
        // With no known start the move runs from its target to itself.
        AxesLocation start = from == null ? to : from;
        if (checkLimits) {
            // The end is only checked when the start passes, so at most one broken limit is
            // recorded per move.
            String broken = motions.checkLimits(resource, peripheral, start);
            broken = broken != null ? broken : motions.checkLimits(resource, peripheral, to);
            if (broken != null) {
                erroneousMoves.put(task, "Move " + move.getName() + ": " + broken);
            }
        }
        if (motionPlotFrequency > 0) {
            plot(task, resource, peripheral, move, start, to);
        }
        // The duration uses the same start and end as the limit check and the plot.
        return motions.calculateMotionTime(resource, peripheral, move.getProfile(), start, to);
    }

    private void plot(Task task, IResource resource, Peripheral peripheral, Move move, AxesLocation from,
            AxesLocation to) throws SpecificationException, MotionException {
        // The qualified name takes the form resource.peripheral, where the resource part is itself
        // qualified for resource items, e.g. "R.P".
        String qualified = qualifiedName(resource) + "." + peripheral.getName();
        // The parameter names match the order of the three values in each time step below.
        task.getExecutionDataParameters().addAll(List.of("time", "position", "velocity"));
        for (AxisMotion motion : motions.getAxisMotions(resource, peripheral, move.getProfile(), from, to)) {
            // A filter must equal one of these names exactly: for resource R, peripheral P and
            // axis X these are R, P, X, R.P and R.P.X.
            List<String> names = List.of(qualifiedName(resource), peripheral.getName(), motion.axis(), qualified,
                    qualified + "." + motion.axis());
            if (!motionPlotFilters.isEmpty() && motionPlotFilters.stream().noneMatch(names::contains)) {
                continue;
            }
            List<TimeStepData> steps = new ArrayList<>();
            for (MotionSample sample : motions.getCalculator().sample(motion, motionPlotFrequency)) {
                TimeStepData step = GraphFactory.eINSTANCE.createTimeStepData();
                step.getValues().addAll(List.of(BigDecimal.valueOf(sample.time()), BigDecimal.valueOf(sample.position()),
                        BigDecimal.valueOf(sample.velocity())));
                steps.add(step);
            }
            // Samples are stored per axis name, one step per sample at the plot frequency.
            task.getExecutionData().put(motion.axis(), new BasicEList<>(steps));
        }
        // When every axis is filtered out, the parameter names are removed again, so the task
        // carries no empty plot.
        if (task.getExecutionData().isEmpty()) {
            task.getExecutionDataParameters().clear();
        }
    }

    private org.eclipse.lsat.common.scheduler.resources.Resource sequenceResource(IResource resource,
            Peripheral peripheral) {
        // The key has one element for resource-level actions and two for peripheral actions, so
        // the two kinds never share a resource.
        return sequenceResources.computeIfAbsent(peripheral == null ? List.of(resource) : List.of(resource, peripheral),
                key -> {
                    String name = qualifiedName(resource);
                    ResourceContainer container = containers.computeIfAbsent(name, n -> {
                        ResourceContainer created = ResourcesFactory.eINSTANCE.createResourceContainer();
                        created.setName(n);
                        return created;
                    });
                    org.eclipse.lsat.common.scheduler.resources.Resource sequenceResource;
                    // A peripheral's resource is named after the peripheral only; the scheduler
                    // later prefixes the container name to form the sequence name.
                    if (peripheral != null) {
                        PeripheralResource peripheralResource = lsat_graphFactory.eINSTANCE.createPeripheralResource();
                        peripheralResource.setPeripheral(peripheral);
                        peripheralResource.setName(peripheral.getName());
                        sequenceResource = peripheralResource;
                    } else {
                        sequenceResource = ResourcesFactory.eINSTANCE.createResource();
                        sequenceResource.setName(name);
                    }
                    container.getResources().add(sequenceResource);
                    return sequenceResource;
                });
    }

    /**
     * Orders the tasks of a peripheral after those of the previous instance that used it, lets a claim wait for the
     * release of the previous claim of its resource, and collects the raised and required events.
     */
    private void orderBetweenInstances(Map<Action, Task> instance) {
        // The instance map is in action-flow order, so each list here holds the peripheral's tasks
        // in that order.
        Map<List<Object>, List<Task>> ofPeripheral = new LinkedHashMap<>();
        for (Map.Entry<Action, Task> entry : instance.entrySet()) {
            Action action = entry.getKey();
            Task task = entry.getValue();
            if (action instanceof PeripheralAction peripheralAction) {
                ofPeripheral.computeIfAbsent(List.of(peripheralAction.getResource(), peripheralAction.getPeripheral()),
                        k -> new ArrayList<>()).add(task);
            } else if (action instanceof Claim claim && !claim.isPassive()) {
                // This is the latest release recorded so far, from an earlier instance or earlier
                // in this instance's flow order.
                Task release = lastRelease.get(claim.getResource());
                if (release != null && !removeClaimReleaseDependencies) {
                    depend(release, task, null);
                }
            } else if (action instanceof Release release) {
                lastRelease.put(release.getResource(), task);
            } else if (action instanceof RaiseEvent raise) {
                raises.computeIfAbsent(raise.getResource(), k -> new ArrayList<>()).add(task);
            } else if (action instanceof RequireEvent require) {
                requires.computeIfAbsent(require.getResource(), k -> new ArrayList<>()).add(task);
            }
        }
        // The entry tasks of a peripheral in this instance are those without a predecessor on the
        // same peripheral here. Each of them waits for every task of that peripheral in the
        // previous instance that used it. E.g. previous tasks m1, m2 and current flow n1 to n2
        // give m1 to n1 and m2 to n1, but nothing into n2.
        for (Map.Entry<List<Object>, List<Task>> entry : ofPeripheral.entrySet()) {
            for (Task previous : lastOfPeripheral.getOrDefault(entry.getKey(), List.of())) {
                for (Task task : entry.getValue()) {
                    if (task.getIncomingEdges().stream().noneMatch(edge -> entry.getValue().contains(edge.getSourceNode()))) {
                        depend(previous, task, null);
                    }
                }
            }
            // Replaced, so only the most recent instance of a peripheral links to the next one.
            lastOfPeripheral.put(entry.getKey(), entry.getValue());
        }
    }

    private void constrain(Constraint constraint, Map<Dispatch, List<Map<Action, Task>>> instances, int iteration) {
        Task source = task(instances, constraint.getSourceDispatch(), constraint.getSourceAction(), iteration);
        Task target = task(instances, constraint.getTargetDispatch(), constraint.getTargetAction(), iteration);
        // A constraint whose dispatch has no instance yet, or whose action is not found, adds no
        // dependency.
        if (source != null && target != null) {
            depend(source, target, bounds(constraint.getBounds()));
        }
    }

    private Task task(Map<Dispatch, List<Map<Action, Task>>> instances, Dispatch dispatch, Action action, int iteration) {
        List<Map<Action, Task>> ofDispatch = instances.get(dispatch);
        if (ofDispatch == null || action == null) {
            return null;
        }
        // The iteration is clamped to the last instance: with 2 instances, iteration 4 uses index
        // 1.
        Map<Action, Task> instance = ofDispatch.get(Math.min(iteration, ofDispatch.size() - 1));
        // Actions are matched by name; if names repeat, the first task in flow order wins.
        return instance.entrySet().stream().filter(entry -> entry.getKey().getName().equals(action.getName()))
                .map(Map.Entry::getValue).findFirst().orElse(null);
    }

    private void depend(Task source, Task target, TaskGraph.Bounds dependencyBounds) {
        Dependency dependency = GraphFactory.eINSTANCE.createDependency();
        dependency.setSourceNode(source);
        dependency.setTargetNode(target);
        graph.getEdges().add(dependency);
        // Unconstrained dependencies get no bounds entry.
        if (dependencyBounds != null) {
            bounds.put(dependency, dependencyBounds);
        }
    }

    private static TaskGraph.Bounds bounds(EdgeConstraint constraint) {
        // A time constraint gives its lower and upper bound, a just-in-time one gives lower zero
        // with no upper, and any other gives no bounds.
        return constraint instanceof TimeConstraint time ? bounds(time.getLower(), time.getUpper(), false)
                : constraint instanceof JitConstraint ? bounds(null, null, true) : null;
    }

    private static TaskGraph.Bounds bounds(Bounds constraint) {
        return constraint instanceof TimeBounds time ? bounds(time.getLower(), time.getUpper(), false)
                : constraint instanceof JitBounds ? bounds(null, null, true) : null;
    }

    private static TaskGraph.Bounds bounds(BigDecimal lower, BigDecimal upper, boolean jit) {
        // A missing lower bound becomes zero; a null upper means no upper limit, since the
        // scheduler only checks non-null uppers.
        return new TaskGraph.Bounds(lower == null ? BigDecimal.ZERO : lower, upper, jit);
    }

    /**
     * The tasks at one end of an action-flow edge; a sync bar stands for the actions before it (as a source) or after
     * it (as a target).
     */
    private static List<Task> tasksOf(Node node, Map<Action, Task> instance, boolean source) {
        List<Task> result = new ArrayList<>();
        Deque<Node> queue = new ArrayDeque<>(List.of(node));
        Set<Node> visited = new HashSet<>();
        while (!queue.isEmpty()) {
            Node current = queue.removeFirst();
            // The visited set keeps chains of sync bars from being walked twice.
            if (!visited.add(current)) {
                continue;
            }
            // Sync bars are walked through backwards for a source and forwards for a target; nodes
            // that are neither bars nor tasks of this instance are dropped.
            if (current instanceof SyncBar) {
                for (Edge edge : source ? current.getIncomingEdges() : current.getOutgoingEdges()) {
                    queue.add(source ? edge.getSourceNode() : edge.getTargetNode());
                }
            } else if (instance.containsKey(current)) {
                result.add(instance.get(current));
            }
        }
        return result;
    }

    private static List<Node> topologicalOrder(ActivityDefinition definition) {
        // Counts incoming edges per node, keeping the definition's node order for nodes that are
        // ready at the same time.
        Map<Node, Integer> incoming = new LinkedHashMap<>();
        definition.getNodes().forEach(node -> incoming.put(node, 0));
        definition.getEdges().forEach(edge -> incoming.merge(edge.getTargetNode(), 1, Integer::sum));
        Deque<Node> ready = new ArrayDeque<>();
        incoming.forEach((node, count) -> {
            if (count == 0) {
                ready.add(node);
            }
        });
        List<Node> order = new ArrayList<>();
        while (!ready.isEmpty()) {
            Node node = ready.removeFirst();
            order.add(node);
            for (Edge edge : node.getOutgoingEdges()) {
                // A node becomes ready when its last predecessor has been placed.
                if (incoming.merge(edge.getTargetNode(), -1, Integer::sum) == 0) {
                    ready.add(edge.getTargetNode());
                }
            }
        }
        // Nodes on a cycle never reach zero incoming edges, so a shorter order means a cycle.
        if (order.size() < definition.getNodes().size()) {
            throw new IllegalArgumentException("The action flow of activity " + definition.getName() + " has a cycle");
        }
        return order;
    }

    static String qualifiedName(IResource resource) {
        // A resource item with a parent is named "parent.item"; any other resource uses its own
        // name.
        return resource instanceof ResourceItem item && item.getResource() != null
                ? item.getResource().getName() + "." + item.getName() : resource.getName();
    }
}
