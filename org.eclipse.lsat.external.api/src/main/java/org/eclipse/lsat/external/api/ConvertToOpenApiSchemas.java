package org.eclipse.lsat.external.api;

import activity.Action;
import activity.ActivityDefinition;
import activity.ActivitySet;
import activity.Claim;
import activity.Move;
import activity.RaiseEvent;
import activity.Release;
import activity.RequireEvent;
import activity.ResourceAction;
import activity.SchedulingType;
import activity.SimpleAction;
import activity.SyncBar;
import activity.TracePoint;
import activity.util.ActivityParametersUtil;

import common.IHasName;

import dispatching.ActivityDispatching;
import dispatching.Attribute;
import dispatching.Dispatch;
import dispatching.DispatchGroup;

import expressions.Declaration;
import expressions.Expression;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import lsat_graph.ActionTask;
import lsat_graph.Bounds;
import lsat_graph.ClaimTask;
import lsat_graph.ClaimedByScheduledTask;
import lsat_graph.DispatchGraph;
import lsat_graph.PeripheralResource;
import lsat_graph.ReleaseTask;
import lsat_graph.SlackAnnotation;
import lsat_graph.StochasticAnnotation;

import machine.ActionType;
import machine.Axis;
import machine.BidirectionalPath;
import machine.Distance;
import machine.FullMeshPath;
import machine.IResource;
import machine.Machine;
import machine.Path;
import machine.PathTargetReference;
import machine.Peripheral;
import machine.PeripheralType;
import machine.Position;
import machine.Profile;
import machine.Resource;
import machine.ResourceItem;
import machine.RotationDirection;
import machine.SetPoint;
import machine.SymbolicPosition;
import machine.UnidirectionalPath;

import org.eclipse.emf.common.util.EList;
import org.eclipse.lsat.common.graph.directed.Aspect;
import org.eclipse.lsat.common.graph.directed.editable.Edge;
import org.eclipse.lsat.common.graph.directed.editable.Node;
import org.eclipse.lsat.common.scheduler.graph.Dependency;
import org.eclipse.lsat.common.scheduler.graph.Task;
import org.eclipse.lsat.common.scheduler.graph.TaskDependencyGraph;
import org.eclipse.lsat.common.scheduler.graph.util.ResampleTimeStepData;
import org.eclipse.lsat.common.scheduler.schedule.Schedule;
import org.eclipse.lsat.common.scheduler.schedule.ScheduledDependency;
import org.eclipse.lsat.common.scheduler.schedule.ScheduledTask;
import org.eclipse.lsat.common.scheduler.schedule.Sequence;
import org.eclipse.lsat.external.api.model.ActionBase;
import org.eclipse.lsat.external.api.model.Activity;
import org.eclipse.lsat.external.api.model.ActivityDependency;
import org.eclipse.lsat.external.api.model.ArrayValues;
import org.eclipse.lsat.external.api.model.Graph;
import org.eclipse.lsat.external.api.model.LsatData;
import org.eclipse.lsat.external.api.model.MotionSetting;
import org.eclipse.lsat.external.api.model.PathType;
import org.eclipse.lsat.external.api.model.PeripheralAction;
import org.eclipse.lsat.external.api.model.Product;
import org.eclipse.lsat.external.api.model.ProductChange;
import org.eclipse.lsat.external.api.model.ProductLifeCycleEventBase;
import org.eclipse.lsat.external.api.model.ProductLifeCycleEventEntry;
import org.eclipse.lsat.external.api.model.ProductLifeCycleEventExit;
import org.eclipse.lsat.external.api.model.ProductLifeCycleEventTransfer;
import org.eclipse.lsat.external.api.model.ProductPropertyBase;
import org.eclipse.lsat.external.api.model.ProductPropertyBoolean;
import org.eclipse.lsat.external.api.model.ProductPropertyDefinition;
import org.eclipse.lsat.external.api.model.ProductPropertyInteger;
import org.eclipse.lsat.external.api.model.ProductPropertyString;
import org.eclipse.lsat.external.api.model.ProductTransferType;
import org.eclipse.lsat.external.api.model.ProductType;
import org.eclipse.lsat.external.api.model.ResourceType;
import org.eclipse.lsat.external.api.model.RotationDirectionType;
import org.eclipse.lsat.external.api.model.ScalarValue;
import org.eclipse.lsat.external.api.model.StochasticMeasurements;
import org.eclipse.lsat.external.api.model.StochasticProperties;
import org.eclipse.lsat.external.api.model.SymbolicDistance;
import org.eclipse.lsat.external.api.model.TaskAnnotationBoolean;
import org.eclipse.lsat.external.api.model.TaskAnnotationSlack;
import org.eclipse.lsat.external.api.model.TaskAnnotationStochastics;
import org.eclipse.lsat.external.api.model.TaskAnnotationString;
import org.eclipse.lsat.external.api.model.TaskAttributesValue;
import org.eclipse.lsat.external.api.model.TaskType;
import org.eclipse.lsat.product.productdata.EntryEvent;
import org.eclipse.lsat.product.productdata.ExitEvent;
import org.eclipse.lsat.product.productdata.LifeCycleEvent;
import org.eclipse.lsat.product.productdata.ProductInstance;
import org.eclipse.lsat.product.productdata.ProductProperty;
import org.eclipse.lsat.product.productdata.ProductProperty.WHEN;
import org.eclipse.lsat.product.productdata.TransferEvent;
import org.eclipse.lsat.scheduler.CollectedScheduleData;
import org.eclipse.lsat.timing.util.AxesDistance;
import org.eclipse.lsat.timing.util.AxesLocation;
import org.eclipse.lsat.timing.util.MotionCalculatorHelper;
import org.eclipse.lsat.timing.util.SpecificationException;

import product.BooleanValue;
import product.IProductDefinition;
import product.IntegerValue;
import product.ProductDefinition;
import product.ProductValue;
import product.Property;
import product.PropertyDefinition;
import product.StringValue;
import product.TransferType;
import product.ValueType;

import setting.MotionProfileSettings;
import setting.MotionSettings;
import setting.PhysicalLocation;
import setting.PhysicalSettings;
import setting.Settings;

import timing.Array;
import timing.Scalar;
import timing.Timing;

/**
 * Convert the declared elements of a machine to the LsatData schema.
 * All elements of a machine are converted AND linked to one another if connected.
 */
public class ConvertToOpenApiSchemas {
    /** The Map of generated dispatch IDs as identified by their Dispatch object. */
    private Map<Dispatch, String> dispatchToId;

    /** The Map of generated task IDs as identified by the Task object. */
    private Map<Task, String> taskToId;

    /** The Map of generated scheduledTask IDs as identified by the ScheduledTask object. */
    private Map<ScheduledTask<Task>, String> scheduledTaskToId;

    /** The unique identifier used in the generation of unique IDs. */
    private int uniqueId = 0;

    /** The frequency of samples in Hz of the execution data. */
    private double executionDataSampleFrequency;

    /**
     * Instantiates a new converter.
     *
     * @param sampleFrequency
     *            the frequency of samples in Hz of the execution data
     */
    public ConvertToOpenApiSchemas(double sampleFrequency) {
        // The ID maps and the uniqueId counter belong to the converter instance and are never
        // cleared. Calling convert twice on one instance keeps the earlier entries and continues
        // the numbering rather than starting again at zero.
        this.executionDataSampleFrequency = sampleFrequency;
        this.dispatchToId = new HashMap<>();
        this.taskToId = new HashMap<>();
        this.scheduledTaskToId = new HashMap<>();
    }

    /**
     * Convert the defined and calculated data into the created schema.
     *
     * @param machine
     *            the machine specification
     * @param settings
     *            the settings in the machine instance
     * @param activitySet
     *            the main activity set
     * @param dispatching
     *            the dispatching of the activities
     * @param graph
     *            the task dependency graph
     * @param schedule
     *            the main schedule of tasks
     * @param collectedData
     *            the collected data the determine the stochastics
     * @param productData
     *            the product data
     * @return the converted schema
     */
    public LsatData convert(Machine machine, Settings settings, ActivitySet activitySet,
            ActivityDispatching dispatching, TaskDependencyGraph<Task> graph, Schedule<Task> schedule,
            HashMap<Task, CollectedScheduleData> collectedData, List<ProductInstance> productData) {

        // Do a preprocessing step to search for the resources used in the set
        Set<IResource> allResources = activitySet.getActivities()
                .stream()
                .filter(ActivityDefinition.class::isInstance)
                .map(ActivityDefinition.class::cast)
                .flatMap(act -> act.getNodes().stream())
                .filter(node -> node instanceof ResourceAction)
                .map(node -> ((ResourceAction) node).getResource())
                .filter(Objects::nonNull)
                .collect(Collectors.toSet());

        // Convert the different parts of the machine
        LsatData exportLsatData = new LsatData();
        // The order of these calls matters. convertDispatching fills dispatchToId, which
        // convertSchedule reads to give each task its dispatch ID. convertSchedule fills taskToId
        // and scheduledTaskToId, which convertGraph and convertProductData read to resolve task
        // IDs. If convertGraph or convertProductData ran before convertSchedule, their task IDs
        // would be null. If convertDispatching ran after convertSchedule, every task's dispatch ID
        // would be null.
        convertProductDefinitions(machine.getProductDefinitions(), exportLsatData);
        convertPeripheralTypes(machine.getPeripheralTypes(), exportLsatData);
        // Only resources referenced by a ResourceAction in some ActivityDefinition of the set are
        // exported. A resource declared in the machine but never used in an activity is left out.
        // The set collapses repeated references to one entry.
        convertResources(allResources, settings, exportLsatData);
        convertSettings(settings, exportLsatData);
        convertActivitySet(activitySet, exportLsatData);
        convertDispatching(dispatching, exportLsatData);
        convertSchedule(schedule, collectedData, exportLsatData);
        convertGraph(graph, exportLsatData);
        // Product instance data is optional; without it no products are exported. It is converted
        // last because it resolves task IDs from taskToId.
        if (productData != null) {
            convertProductData(productData, exportLsatData);
        }

        return exportLsatData;
    }

    /**
     * Convert the part of the machine that has to do with the product definitions.
     *
     * @param productDefinitions
     *            all product definitions inside the machine to convert
     * @param exportLsatData
     *            the current LsatData object that holds all exports
     */
    private void convertProductDefinitions(Collection<ProductDefinition> productDefinitions,
            LsatData exportLsatData) {
        for (ProductDefinition productDefinition: productDefinitions) {
            org.eclipse.lsat.external.api.model.ProductDefinition exportProductDefinition = new org.eclipse.lsat.external.api.model.ProductDefinition();
            exportProductDefinition.setName(productDefinition.getName());

            for (PropertyDefinition productProperty: productDefinition.getPropertyDefinitions()) {
                ProductPropertyDefinition exportProductProperty = new ProductPropertyDefinition();

                exportProductProperty.setName(productProperty.getName());
                // Value types other than these three leave the property type unset.
                if (productProperty.getValueType() == ValueType.BOOLEAN) {
                    exportProductProperty.setType(ProductType.BOOLEAN);
                } else if (productProperty.getValueType() == ValueType.INTEGER) {
                    exportProductProperty.setType(ProductType.INTEGER);
                } else if (productProperty.getValueType() == ValueType.STRING) {
                    exportProductProperty.setType(ProductType.STRING);
                }

                exportProductDefinition.addPropertiesItem(exportProductProperty);
            }

            exportLsatData.putProductDefinitionsItem(productDefinition.getName(), exportProductDefinition);
        }
    }

    /**
     * Convert the part of the machine that has to do with the peripheral types.
     *
     * @param peripheralTypes
     *            all the different peripheral types to convert
     * @param exportLsatData
     *            the current LsatData object that holds all exports
     */
    private void convertPeripheralTypes(Collection<PeripheralType> peripheralTypes,
            LsatData exportLsatData) {
        // Peripheral types are exported in name order, so the output does not depend on the
        // machine's declaration order.
        List<PeripheralType> sortedPeripheralTypes = peripheralTypes.stream()
                .sorted(Comparator.comparing(IHasName::getName)).collect(Collectors.toList());
        for (PeripheralType peripheralType: sortedPeripheralTypes) {
            org.eclipse.lsat.external.api.model.PeripheralType exportPeripheralType =
                    new org.eclipse.lsat.external.api.model.PeripheralType();
            exportPeripheralType.setName(peripheralType.getName());

            for (Axis axis: peripheralType.getAxes()) {
                org.eclipse.lsat.external.api.model.Axis exportAxis =
                        new org.eclipse.lsat.external.api.model.Axis();
                exportAxis.setUnit(axis.getUnit());
                for (SetPoint setpoint: axis.getSetPoints()) {
                    exportAxis.addSetPointItem(setpoint.getName());
                }
                exportPeripheralType.putAxesItem(axis.getName(), exportAxis);
            }

            for (SetPoint setpoint: peripheralType.getSetPoints()) {
                org.eclipse.lsat.external.api.model.SetPoint exportSetpoint =
                        new org.eclipse.lsat.external.api.model.SetPoint();
                exportSetpoint.setUnit(setpoint.getUnit());

                if (setpoint.getModulus() != null) {
                    exportSetpoint.setModulus(setpoint.getModulus().doubleValue());
                }

                // Rotation directions other than INCREASING and DECREASING leave the field unset.
                if (setpoint.getRotationDirection() == RotationDirection.INCREASING) {
                    exportSetpoint.setRotationDirection(RotationDirectionType.INCREASING);
                }
                if (setpoint.getRotationDirection() == RotationDirection.DECREASING) {
                    exportSetpoint.setRotationDirection(RotationDirectionType.DECREASING);
                }

                for (Axis axis: setpoint.getAxes()) {
                    exportSetpoint.addAxesItem(axis.getName());
                }

                exportPeripheralType.putSetPointsItem(setpoint.getName(), exportSetpoint);
            }

            for (ActionType action: peripheralType.getActions()) {
                org.eclipse.lsat.external.api.model.ActionType exportAction =
                        new org.eclipse.lsat.external.api.model.ActionType();
                exportAction.setName(action.getName());
                exportPeripheralType.addActionsItem(exportAction);
            }

            String conversion = peripheralType.getConversion();
            // An empty conversion string is treated like none and is not exported.
            if (conversion != null && !conversion.isEmpty()) {
                exportPeripheralType.setConversion(conversion);
            }

            exportLsatData.putPeripheralTypesItem(peripheralType.getName(), exportPeripheralType);
        }
    }

    /**
     * Convert the part of the machine that has to do with the resources.
     *
     * @param iresources
     *            all the resources that have to be converted
     * @param settings
     *            the used settings
     * @param exportLsatData
     *            the current LsatData object that holds all exports
     */
    private void convertResources(Collection<IResource> iresources, Settings settings,
            LsatData exportLsatData) {
        // Sorting by qualified name makes the export order independent of the set's iteration
        // order. For example, item "A" of resource "Robot" sorts as "Robot.A".
        List<IResource> sortedResources = iresources.stream()
                .sorted(Comparator.comparing(ConvertToOpenApiSchemas::getResourceName)).collect(Collectors.toList());
        for (IResource iresource: sortedResources) {
            Resource resource = null;
            if (iresource instanceof ResourceItem) {
                ResourceItem resourceItem = (ResourceItem) iresource;
                resource = resourceItem.getResource();
            } else if (iresource instanceof Resource) {
                resource = (Resource) iresource;
            }

            String name = getResourceName(iresource);

            org.eclipse.lsat.external.api.model.Resource exportResource =
                    new org.eclipse.lsat.external.api.model.Resource();
            exportResource.setName(name);

            // Peripherals come from the owning Resource, so every item of a resource exports the
            // same peripherals. Each copy is stored under its own qualified ID, such as
            // "Robot.A.Arm" and "Robot.B.Arm".
            for (Peripheral peripheral: resource.getPeripherals()) {
                convert(iresource, peripheral, settings, exportLsatData);
                exportResource.addPeripheralIdsItem(getPeripheralFqn(iresource, peripheral));
            }

            // Resource types other than these three leave the type unset.
            switch (resource.getResourceType()) {
                case REGULAR:
                    exportResource.setResourceType(ResourceType.REGULAR);
                    break;
                case EVENT:
                    exportResource.setResourceType(ResourceType.EVENT);
                    break;
                case PASSIVE:
                    exportResource.setResourceType(ResourceType.PASSIVE);
                    break;
                default:
            }

            exportLsatData.putResourcesItem(name, exportResource);
        }
    }

    /**
     * Convert the part of the machine that has to do with a peripheral.
     *
     * @param iResource
     *            the used resource
     * @param peripheral
     *            the peripheral that has to be converted
     * @param settings
     *            the used settings
     * @param exportLsatData
     *            the current LsatData object that holds all exports
     */
    private void convert(IResource iResource, Peripheral peripheral, Settings settings,
            LsatData exportLsatData) {
        org.eclipse.lsat.external.api.model.Peripheral exportPeripheral =
                new org.eclipse.lsat.external.api.model.Peripheral();
        exportPeripheral.setName(peripheral.getName());
        exportPeripheral.setResourceId(getResourceName(iResource));
        exportPeripheral.setPeripheralTypeId(peripheral.getType().getName());

        for (Profile profile: peripheral.getProfiles()) {
            exportPeripheral.addProfilesItem(profile.getName());
        }

        for (SymbolicPosition symbolicPos: peripheral.getPositions()) {
            org.eclipse.lsat.external.api.model.SymbolicPosition positionPerAxis =
                    new org.eclipse.lsat.external.api.model.SymbolicPosition();

            // Axes are written in name order so the positions map has a stable key order. Every
            // axis of the peripheral type must have a position in symbolicPos.
            peripheral.getType()
                    .getAxes()
                    .stream()
                    .sorted(Comparator.comparing(IHasName::getName))
                    .forEachOrdered(axis -> {
                        String locationId = symbolicPos.getPosition(axis).getName();
                        positionPerAxis.getSymbolicLocationId().put(axis.getName(), locationId);
                    });

            // When the physical location cannot be computed, getSetPoints returns an empty map.
            // The position is then exported with symbolic locations only, instead of failing the
            // export.
            getSetPoints(iResource, symbolicPos, settings).entrySet()
                    .stream()
                    .sorted(Comparator.comparing(e -> e.getKey().getName()))
                    .forEachOrdered(entry -> positionPerAxis.getPhysicalLocation()
                            .put(entry.getKey().getName(), entry.getValue().doubleValue()));

            exportPeripheral.putPositionsItem(symbolicPos.getName(), positionPerAxis);
        }

        for (Path path: peripheral.getPaths()) {
            org.eclipse.lsat.external.api.model.Path exportPath = new org.eclipse.lsat.external.api.model.Path();

            if (path instanceof UnidirectionalPath) {
                UnidirectionalPath uPath = (UnidirectionalPath) path;

                exportPath.setPathType(PathType.UNI_DIRECTIONAL);
                exportPath.addPointsItem(uPath.getSource().getName());
                exportPath.addPointsItem(uPath.getTarget().getName());
            } else if (path instanceof BidirectionalPath) {
                BidirectionalPath bPath = (BidirectionalPath) path;

                exportPath.setPathType(PathType.BI_DIRECTIONAL);
                for (PathTargetReference point: bPath.getEndPoints()) {
                    exportPath.addPointsItem(point.getName());
                }
            } else if (path instanceof FullMeshPath) {
                FullMeshPath mPath = (FullMeshPath) path;

                exportPath.setPathType(PathType.FULL_MESH);
                for (PathTargetReference point: mPath.getEndPoints()) {
                    exportPath.addPointsItem(point.getName());
                }
            }

            for (Profile profile: path.getProfiles()) {
                exportPath.addProfilesItem(profile.getName());
            }

            exportPeripheral.addPathsItem(exportPath);
        }

        PhysicalSettings physicalSettings = settings.getPhysicalSettings(iResource, peripheral);

        // Only Scalar and Array timings are exported, and any other Timing kind is skipped. The
        // "Scalar" and "Array" type strings tell the two value shapes apart in the export.
        for (Entry<ActionType, Timing> timingEntry: physicalSettings.getTimingSettings()) {
            Timing timing = timingEntry.getValue();

            if (timing instanceof Scalar) {
                Scalar scalar = (Scalar) timing;

                ScalarValue exportValue = new ScalarValue();
                exportValue.setType("Scalar");
                exportValue.setValue(scalar.getValue().doubleValue());
                exportPeripheral.putTimingSettingsItem(timingEntry.getKey().getName(), exportValue);
            } else if (timingEntry.getValue() instanceof Array) {
                Array array = (Array) timing;

                ArrayValues exportValues = new ArrayValues();
                exportValues.setType("Array");
                for (BigDecimal arrayValue: array.getValues()) {
                    exportValues.addValuesItem(arrayValue.doubleValue());
                }
                exportPeripheral.putTimingSettingsItem(timingEntry.getKey().getName(), exportValues);
            }
        }

        for (Entry<Axis, MotionSettings> settingEntry: physicalSettings.getMotionSettings()) {
            Axis axis = settingEntry.getKey();
            MotionSettings motionSettings = settingEntry.getValue();

            MotionSetting exportMotionSettings = new MotionSetting();

            for (Entry<Position, PhysicalLocation> locationEntry: motionSettings.getLocationSettings()) {
                // Get the physical values from the location
                PhysicalLocation physicalLocation = locationEntry.getValue();
                org.eclipse.lsat.external.api.model.PhysicalLocation exportPhysicalLocation =
                        new org.eclipse.lsat.external.api.model.PhysicalLocation();
                BigDecimal value = physicalLocation.getDefault();
                BigDecimal minValue = physicalLocation.getMin();
                BigDecimal maxValue = physicalLocation.getMax();

                // The default value is required here. Min and max are optional and are left unset
                // when absent.
                exportPhysicalLocation.setValue(value.doubleValue());
                if (minValue != null) exportPhysicalLocation.setMin(minValue.doubleValue());
                if (maxValue != null) exportPhysicalLocation.setMax(maxValue.doubleValue());

                exportMotionSettings.putLocationsItem(locationEntry.getKey().getName(), exportPhysicalLocation);
            }

            for (Entry<Profile, MotionProfileSettings> profileEntry: motionSettings.getProfileSettings()) {
                MotionProfileSettings profileSetting = profileEntry.getValue();

                // Get the physical values from the profile settings
                org.eclipse.lsat.external.api.model.Profile exportProfile =
                        new org.eclipse.lsat.external.api.model.Profile();
                for (Entry<String, Expression> argEntry: profileSetting.getMotionArguments()) {
                    String argName = argEntry.getKey();
                    // Expressions are evaluated at export time, so only the resulting number is
                    // exported, not the expression.
                    double argValue = argEntry.getValue().evaluate().doubleValue();
                    exportProfile.putMotionArgumentsItem(argName, argValue);
                }

                exportMotionSettings.putProfilesItem(profileEntry.getKey().getName(), exportProfile);
            }

            for (Entry<Distance, Expression> distanceEntry: motionSettings.getDistanceSettings()) {
                // Evaluate the distance expression
                double value = distanceEntry.getValue().evaluate().doubleValue();
                exportMotionSettings.putDistancesItem(distanceEntry.getKey().getName(), value);
            }

            exportPeripheral.putMotionSettingsItem(axis.getName(), exportMotionSettings);
        }

        // Insert the distances that are part of the machine-specification
        // The distances could be provide both as symbolic and as physical settings
        for (Distance distance: peripheral.getDistances()) {
            SymbolicDistance distancePerAxis = new SymbolicDistance();

            // The moving axes for this distance
            AxesDistance axesDistance = getAxesDistance(iResource, distance, settings);

            // Add all symbolic axes in sorted order
            axesDistance.entrySet().stream()
                    .sorted(Comparator.comparing(e -> e.getKey().getName()))
                    .forEachOrdered(entry -> {
                        // Every axis in the distance maps to the same distance name; only the
                        // physical values added below differ per axis.
                        distancePerAxis.getSymbolicDistanceId().put(entry.getKey().getName(), distance.getName());
                    });

            // Add the physical distances for the moving axes in sorted order
            getSetPoints(iResource, distance, settings).entrySet()
                    .stream()
                    .sorted(Comparator.comparing(e -> e.getKey().getName()))
                    .forEachOrdered(entry -> {
                        distancePerAxis.getPhysicalDistance()
                                .put(entry.getKey().getName(), entry.getValue().doubleValue());
                    });

            // The distance is exported even when no physical values were found; in that case only
            // the symbolic part is filled.
            exportPeripheral.putDistancesItem(distance.getName(), distancePerAxis);
        }

        exportLsatData.putPeripheralsItem(getPeripheralFqn(iResource, peripheral), exportPeripheral);
    }

    /**
     * Convert the part of the machine that has to do with the settings.
     *
     * @param settings
     *            the used settings
     * @param exportLsatData
     *            the current LsatData object that holds all exports
     */
    private void convertSettings(Settings settings, LsatData exportLsatData) {
        // Declarations are exported in name order, each evaluated to a single number at export
        // time.
        List<Declaration> sortedDeclarations =
                settings.getDeclarations().stream()
                        .sorted(Comparator.comparing(Declaration::getName))
                        .collect(Collectors.toList());

        for (Declaration decl: sortedDeclarations) {
            double value = decl.getExpression().evaluate().doubleValue();
            exportLsatData.putDeclarationsItem(decl.getName(), value);
        }
    }

    /**
     * Convert the part of the machine that has to do with the activities.
     *
     * @param activitySet
     *            the main activity set
     * @param exportLsatData
     *            the current LsatData object that holds all exports
     */
    private void convertActivitySet(ActivitySet activitySet, LsatData exportLsatData) {
        for (ActivityDefinition activityDefinition: ActivityParametersUtil.getActivityDefinitionsStrict(activitySet)) {
            Activity exportActivity = new Activity();
            exportActivity.setName(activityDefinition.getName());

            ArrayList<Node> sortedActions = new ArrayList<>(activityDefinition.getNodes());
            // Non-SyncBar nodes sort before SyncBars because false orders before true. All
            // non-SyncBar nodes get a null second key, which nullsFirst treats as equal, so the
            // stable List.sort leaves them in their original order. The SyncBars follow, ordered
            // by name.
            sortedActions.sort(Comparator.comparing((Node n) -> n instanceof SyncBar)
                    .thenComparing(a -> (a instanceof SyncBar) ? a.getName() : null,
                            Comparator.nullsFirst(String::compareTo)));

            // Convert all actions/nodes of the specific activity
            for (Node action: sortedActions) {
                if (action instanceof Claim) {
                    Claim claim = (Claim) action;
                    org.eclipse.lsat.external.api.model.Claim exportClaim =
                            createExportAction(org.eclipse.lsat.external.api.model.Claim.class, action);
                    exportClaim.setName(claim.getName());
                    exportClaim.setPassive(claim.isPassive());
                    exportClaim.setResourceId(getResourceName(claim.getResource()));
                    exportActivity.putActionsItem(claim.getName(), exportClaim);
                } else if (action instanceof Release) {
                    Release release = (Release) action;
                    org.eclipse.lsat.external.api.model.Release exportRelease =
                            createExportAction(org.eclipse.lsat.external.api.model.Release.class, action);
                    exportRelease.setName(release.getName());
                    exportRelease.setResourceId(getResourceName(release.getResource()));
                    exportActivity.putActionsItem(release.getName(), exportRelease);
                } else if (action instanceof Move) {
                    Move move = (Move) action;
                    org.eclipse.lsat.external.api.model.Move exportMove =
                            createExportAction(org.eclipse.lsat.external.api.model.Move.class, action);

                    exportMove.setName(move.getName());

                    // Scheduling types other than ASAP and ALAP leave the field unset. The same
                    // holds for simple actions below.
                    if (move.getSchedulingType() == SchedulingType.ASAP) {
                        exportMove.setSchedulingType(org.eclipse.lsat.external.api.model.SchedulingType.ASAP);
                    }
                    if (move.getSchedulingType() == SchedulingType.ALAP) {
                        exportMove.setSchedulingType(org.eclipse.lsat.external.api.model.SchedulingType.ALAP);
                    }

                    exportMove.setProfile(move.getProfile().getName());

                    SymbolicPosition sourcePosition = move.getSourcePosition();
                    if (sourcePosition != null) {
                        exportMove.setSourcePositionId(sourcePosition.getName());
                    }

                    SymbolicPosition targetPosition = move.getTargetPosition();
                    if (targetPosition != null) {
                        exportMove.setTargetPositionId(targetPosition.getName());
                    }

                    Distance distance = move.getDistance();
                    if (distance != null) {
                        exportMove.setDistanceId(distance.getName());
                    }

                    exportMove.setStopAtTarget(move.isStopAtTarget());
                    exportMove.setPositionMove(move.isPositionMove());
                    exportMove.setResourceId(getResourceName(move.getResource()));
                    exportMove.setPeripheralId(getPeripheralFqn(move.getResource(), move.getPeripheral()));

                    // Retrieve the product changes
                    for (ProductChange pc: convertProductChanges(move.getProductChanges())) {
                        exportMove.addProductChangesItem(pc);
                    }

                    exportActivity.putActionsItem(move.getName(), exportMove);
                } else if (action instanceof SimpleAction) {
                    SimpleAction simpleAction = (SimpleAction) action;
                    PeripheralAction exportAction =
                            createExportAction(PeripheralAction.class, action);

                    exportAction.setName(simpleAction.getName());

                    if (simpleAction.getSchedulingType() == SchedulingType.ASAP) {
                        exportAction.setSchedulingType(org.eclipse.lsat.external.api.model.SchedulingType.ASAP);
                    }
                    if (simpleAction.getSchedulingType() == SchedulingType.ALAP) {
                        exportAction.setSchedulingType(org.eclipse.lsat.external.api.model.SchedulingType.ALAP);
                    }

                    exportAction.setActionName(simpleAction.getType().getName());
                    exportAction.setResourceId(getResourceName(simpleAction.getResource()));
                    exportAction.setPeripheralId(
                            getPeripheralFqn(simpleAction.getResource(), simpleAction.getPeripheral()));

                    // Retrieve the product changes
                    for (ProductChange pc: convertProductChanges(simpleAction.getProductChanges())) {
                        exportAction.addProductChangesItem(pc);
                    }

                    exportActivity.putActionsItem(simpleAction.getName(), exportAction);
                } else if (action instanceof RaiseEvent) {
                    RaiseEvent event = (RaiseEvent) action;
                    org.eclipse.lsat.external.api.model.RaiseEvent exportEvent =
                            createExportAction(org.eclipse.lsat.external.api.model.RaiseEvent.class, action);
                    exportEvent.setName(event.getName());
                    exportEvent.setResourceId(getResourceName(event.getResource()));
                    exportActivity.putActionsItem(event.getName(), exportEvent);
                } else if (action instanceof RequireEvent) {
                    RequireEvent event = (RequireEvent) action;
                    org.eclipse.lsat.external.api.model.RequireEvent exportEvent =
                            createExportAction(org.eclipse.lsat.external.api.model.RequireEvent.class, action);
                    exportEvent.setName(event.getName());
                    exportEvent.setResourceId(getResourceName(event.getResource()));
                    exportActivity.putActionsItem(event.getName(), exportEvent);
                } else if (action instanceof SyncBar) {
                    SyncBar bar = (SyncBar) action;
                    org.eclipse.lsat.external.api.model.SyncBar exportSyncBar =
                            createExportAction(org.eclipse.lsat.external.api.model.SyncBar.class, action);
                    exportSyncBar.setName(bar.getName());
                    exportActivity.putActionsItem(bar.getName(), exportSyncBar);
                }
            }

            // Use all dependencies to set the 'after' dependencies
            for (Node action: sortedActions) {
                if (action instanceof Move) {
                    Move move = (Move) action;
                    org.eclipse.lsat.external.api.model.Move exportMove =
                            (org.eclipse.lsat.external.api.model.Move) exportActivity.getActions().get(move.getName());
                    if (move.getPredecessorMove() != null) {
                        exportMove.setPredecessorMoveId(move.getPredecessorMove().getName());
                    }
                    if (move.getSuccessorMove() != null) {
                        exportMove.setSuccessorMoveId(move.getSuccessorMove().getName());
                    }
                }

                // Only incoming edges are read, so every edge is exported exactly once, under its
                // target node.
                for (Edge edge: action.getIncomingEdges()) {
                    ActivityDependency exportDependency = new ActivityDependency();
                    exportDependency.setSourceId(edge.getSourceNode().getName());
                    exportDependency.setTargetId(action.getName());
                    exportActivity.addDependenciesItem(exportDependency);
                }
            }

            exportLsatData.putActivitiesItem(activityDefinition.getName(), exportActivity);
        }
    }

    /**
     * Convert the part of the machine that has to do with the dispatching.
     *
     * @param dispatching
     *            the dispatching of the activities
     * @param exportLsatData
     *            the current LsatData object that holds all exports
     */
    private void convertDispatching(ActivityDispatching dispatching, LsatData exportLsatData) {
        for (DispatchGroup dispatchGroup: dispatching.getDispatchGroups()) {
            org.eclipse.lsat.external.api.model.DispatchGroup exportDispatchGroup =
                    new org.eclipse.lsat.external.api.model.DispatchGroup();
            exportDispatchGroup.setName(dispatchGroup.getName());
            exportDispatchGroup.setOffset(dispatchGroup.getOffset().doubleValue());

            // Iterate over all the dispatches and collect them in the dispatch group
            for (Dispatch dispatch: dispatchGroup.getDispatches()) {
                String dispatchId = "D" + (uniqueId++);
                dispatchToId.put(dispatch, dispatchId);

                org.eclipse.lsat.external.api.model.Dispatch exportDispatch =
                        new org.eclipse.lsat.external.api.model.Dispatch();
                exportDispatch.setDescription(dispatch.getDescription());
                exportDispatch.setActivityId(dispatch.getActivity().getName());

                for (Entry<Attribute, String> attr: dispatch.getUserAttributes()) {
                    exportDispatch.putAttributesItem(attr.getKey().getName(), attr.getValue());
                }

                exportLsatData.putDispatchesItem(dispatchId, exportDispatch);
                exportDispatchGroup.addDispatchIdsItem(dispatchId);
            }

            exportLsatData.putDispatchGroupsItem(dispatchGroup.getName(), exportDispatchGroup);
        }
    }

    /**
     * Convert the part of the machine that has to do with the task dependency graph.
     *
     * @param graph
     *            the task-level dependency graph
     * @param exportLsatData
     *            the current LsatData object that holds all exports
     */
    private void convertGraph(TaskDependencyGraph<Task> graph, LsatData exportLsatData) {
        Graph exportGraph = new Graph();
        convert(graph.getEdges(), exportGraph);
        exportLsatData.setGraph(exportGraph);
    }

    /**
     * Convert the part of the machine that has to do with the schedules.
     *
     * @param schedule
     *            the main schedule
     * @param collectedData
     *            the collected data the determine the stochastics
     * @param exportLsatData
     *            the current LsatData object that holds all exports
     */
    private void convertSchedule(Schedule<Task> schedule, HashMap<Task, CollectedScheduleData> collectedData,
            LsatData exportLsatData) {
        // Tasks must be converted first. convertSequences and the schedule dependency conversion
        // below look up IDs in scheduledTaskToId, which this call fills.
        convert(schedule.getSequences(), collectedData, exportLsatData);
        org.eclipse.lsat.external.api.model.Schedule exportSchedule =
                new org.eclipse.lsat.external.api.model.Schedule();
        exportSchedule.setName(schedule.getName());
        convertSequences(schedule.getSequences(), exportSchedule);
        convert(schedule.getEdges(), exportSchedule);
        exportLsatData.setSchedule(exportSchedule);
    }

    /**
     * Create a list of export product change objects by converting all product changes in the 'productChanges' argument.
     * 
     * @param productChanges
     *            All product changes to convert to export product changes
     * @return the list of export product changes
     */
    List<ProductChange> convertProductChanges(List<activity.ProductChange> productChanges) {
        ArrayList<ProductChange> exportProductChangeList = new ArrayList<>();

        // Start properties come before end properties in the exported list, and each carries its
        // WHEN value to tell them apart.
        for (activity.ProductChange productChange: productChanges) {

            ProductChange exportProductChange = new ProductChange();

            // Retrieve the product properties at the start of the action
            for (Property prop: productChange.getStartProperties()) {
                exportProductChange.addPropertiesItem(convertProductProperty(prop, WHEN.start));
            }

            // Retrieve the product properties at the end of the action
            for (Property prop: productChange.getEndProperties()) {
                exportProductChange.addPropertiesItem(convertProductProperty(prop, WHEN.end));
            }

            // Handle the transfer of the product (derived from the machine grammar)
            exportProductChange.setTransferType(mapTransferType(productChange.getTransferType()));

            // Set the slot information
            String slot = productChange.getSlot();
            // An empty slot string is treated like a missing one and is not exported. The same
            // rule applies to the life cycle event slots.
            if (slot != null && !slot.isEmpty()) {
                exportProductChange.setSlot(slot);
            }

            // Set the product definition information
            IProductDefinition product = productChange.getProduct();
            if (product != null) {
                exportProductChange.setProductDefinitionId(product.getName());
            }

            exportProductChangeList.add(exportProductChange);
        }

        return exportProductChangeList;
    }

    /**
     * Convert the products and their properties to the open API model.
     * 
     * @param productData
     *            The instance data of products to be converted
     * @param exportLsatData
     *            The data container to which the data must be added
     */
    private void convertProductData(List<ProductInstance> productData, LsatData exportLsatData) {
        for (ProductInstance product: productData) {
            String id = product.getProductID();

            Product exportProduct = new Product();

            for (ProductProperty prop: product.getProperties()) {
                Object value = prop.getPropertyValue();

                // Only Boolean and Integer values keep their type. Every other value is exported
                // through toString.
                if (value instanceof Boolean) {
                    Boolean boolValue = (Boolean) value;

                    ProductPropertyBoolean exportProductProperties =
                            createExportProductProperties(ProductPropertyBoolean.class, prop);
                    exportProductProperties.setValue(boolValue);
                    exportProduct.addPropertiesItem(exportProductProperties);
                } else if (value instanceof Integer) {
                    Integer integerValue = (Integer) value;

                    ProductPropertyInteger exportProductProperties =
                            createExportProductProperties(ProductPropertyInteger.class, prop);
                    exportProductProperties.setValue(integerValue);
                    exportProduct.addPropertiesItem(exportProductProperties);
                } else {
                    // Anything else we represent as a string
                    ProductPropertyString exportProductProperties =
                            createExportProductProperties(ProductPropertyString.class, prop);
                    exportProductProperties.setValue(value.toString());
                    exportProduct.addPropertiesItem(exportProductProperties);
                }
            }

            // Life cycle events reach their tasks through taskToId. Event kinds other than entry,
            // exit and transfer are skipped.
            for (LifeCycleEvent lifeCycleEvent: product.getLifeCycle()) {
                if (lifeCycleEvent instanceof EntryEvent) {
                    EntryEvent entryEvent = (EntryEvent) lifeCycleEvent;
                    org.eclipse.lsat.product.productdata.Task entryTask = entryEvent.getEntry().getTask();
                    String entrySlot = entryEvent.getEntry().getSlot();

                    ProductLifeCycleEventEntry exportEvent =
                            createExportProductLifeCycleEvent(ProductLifeCycleEventEntry.class);
                    exportEvent.setTaskId(taskToId.get(entryTask.getScheduledTask().getTask()));
                    if (entrySlot != null && !entrySlot.isEmpty()) {
                        exportEvent.setSlot(entrySlot);
                    }
                    exportProduct.addLifeCycleItem(exportEvent);
                } else if (lifeCycleEvent instanceof ExitEvent) {
                    ExitEvent exitEvent = (ExitEvent) lifeCycleEvent;
                    org.eclipse.lsat.product.productdata.Task exitTask = exitEvent.getExit().getTask();
                    String exitSlot = exitEvent.getExit().getSlot();

                    ProductLifeCycleEventExit exportEvent =
                            createExportProductLifeCycleEvent(ProductLifeCycleEventExit.class);
                    exportEvent.setTaskId(taskToId.get(exitTask.getScheduledTask().getTask()));
                    if (exitSlot != null && !exitSlot.isEmpty()) {
                        exportEvent.setSlot(exitSlot);
                    }
                    exportProduct.addLifeCycleItem(exportEvent);
                } else if (lifeCycleEvent instanceof TransferEvent) {
                    TransferEvent transferEvent = (TransferEvent) lifeCycleEvent;
                    org.eclipse.lsat.product.productdata.Task outTask = transferEvent.getTransfer().getOut().getTask();
                    String outSlot = transferEvent.getTransfer().getOut().getSlot();
                    org.eclipse.lsat.product.productdata.Task inTask = transferEvent.getTransfer().getIn().getTask();
                    String inSlot = transferEvent.getTransfer().getIn().getSlot();

                    ProductLifeCycleEventTransfer exportEvent =
                            createExportProductLifeCycleEvent(ProductLifeCycleEventTransfer.class);
                    exportEvent.setOutTaskId(taskToId.get(outTask.getScheduledTask().getTask()));
                    if (outSlot != null && !outSlot.isEmpty()) {
                        exportEvent.setOutSlot(outSlot);
                    }
                    exportEvent.setInTaskId(taskToId.get(inTask.getScheduledTask().getTask()));
                    if (inSlot != null && !inSlot.isEmpty()) {
                        exportEvent.setInSlot(inSlot);
                    }
                    exportProduct.addLifeCycleItem(exportEvent);
                }
            }

            exportLsatData.putProductsItem(id, exportProduct);
        }
    }

    /**
     * Convert all sequences to the open API model.
     *
     * @param sequences
     *            All sequences that have to be converted
     * @param collectedData
     *            the collected data the determine the stochastics
     * @param exportLsatData
     *            the current LsatData object that holds all exports
     */
    private void convert(Collection<Sequence<Task>> sequences,
            HashMap<org.eclipse.lsat.common.scheduler.graph.Task, CollectedScheduleData> collectedData,
            LsatData exportLsatData) {
        for (Sequence<Task> seq: sequences) {
            // Convert all tasks in the sequence
            for (ScheduledTask<Task> task: seq.getScheduledTasks()) {
                // Dispatch and task IDs share the uniqueId counter, so the numbers never repeat
                // across the two prefixes. With three dispatches the IDs are D0, D1 and D2, and
                // the first converted task becomes T3. The underlying Task gets the same ID as its
                // ScheduledTask. Graph dependencies and product life cycle events refer to Task
                // objects, while sequences and schedule dependencies refer to ScheduledTask
                // objects, and both keys resolve to the one "T" ID.
                String id = "T" + uniqueId++;
                scheduledTaskToId.put(task, id);
                taskToId.put(task.getTask(), id);

                org.eclipse.lsat.external.api.model.Task exportTask = new org.eclipse.lsat.external.api.model.Task();
                exportTask.setName(task.getName());
                exportTask.setStartTime(task.getStartTime().doubleValue());
                exportTask.setDuration(task.getDuration().doubleValue());
                if (task.getTask() instanceof ActionTask paTask) {
                    ResourceAction action = paTask.getAction();
                    // This assumes the action's container is an ActivityDefinition; the cast fails
                    // otherwise.
                    ActivityDefinition activityDefinition = (ActivityDefinition) action.eContainer();
                    exportTask.setActionId(action.getName());
                    exportTask.setActivityId(activityDefinition.getName());
                }

                // Only tasks contained in a DispatchGraph get a dispatch ID. It is taken from
                // dispatchToId, which convertDispatching must already have filled.
                if (task.getTask().eContainer() instanceof DispatchGraph dg) {
                    exportTask.setDispatchId(dispatchToId.get(dg.getDispatch()));
                }

                exportTask.setType(getTaskType(task));

                // Get values of Execution Data - Resample is required for Parameters where data is not available at
                // every time stamp
                EList<String> executionDataParameters = task.getTask().getExecutionDataParameters();
                // The axes are sorted so that the LinkedHashMap built per parameter keeps them in
                // alphabetical order in the export.
                List<String> axes =
                        task.getTask()
                                .getExecutionData()
                                .keySet()
                                .stream()
                                .sorted()
                                .collect(Collectors.toList());
                Map<String, List<List<BigDecimal>>> resampledData =
                        ResampleTimeStepData.resample(task.getTask().getExecutionData(),
                                executionDataSampleFrequency);
                // Position index in the resampled inner lists is exported under the parameter name
                // at the same position in executionDataParameters. Axes with no values at that
                // position are left out. A parameter for which no axis has values is not exported
                // at all, so the export holds only non-empty series.
                for (int index = 0; index < executionDataParameters.size(); index++) {
                    LinkedHashMap<String, List<Double>> exportExecutionData = new LinkedHashMap<>();
                    for (String axis: axes) {
                        List<Double> values = getValuesAtLastIndex(resampledData, axis, index);
                        if (values.size() > 0)
                            exportExecutionData.put(axis, values);
                    }
                    if (exportExecutionData.size() > 0)
                        exportTask.putExecutionDataItem(executionDataParameters.get(index), exportExecutionData);
                }

                for (Aspect<?, ?> aspect: task.getAspects()) {
                    // Attributes are keyed "slack", "stochastics", "critical" or the aspect's own
                    // name. A later aspect with the same key replaces an earlier one on this task.
                    if (aspect instanceof SlackAnnotation) {
                        SlackAnnotation slackAnnotation = (SlackAnnotation) aspect;

                        TaskAnnotationSlack exportSlack =
                                createExportAttribute(TaskAnnotationSlack.class);
                        exportSlack.setSlack(slackAnnotation.getSlack().doubleValue());
                        exportTask.putAttributesItem("slack", exportSlack);
                    } else if (aspect instanceof StochasticAnnotation) {
                        StochasticAnnotation stochasticAnnotation = (StochasticAnnotation) aspect;

                        TaskAnnotationStochastics exportStochastics =
                                createExportAttribute(TaskAnnotationStochastics.class);
                        StochasticProperties exportStartTime = new StochasticProperties();
                        // Mean, min, max, standard deviation and criticality must be present.
                        // Skewness and the confidence interval are optional and are left unset
                        // when missing.
                        exportStartTime.setMean(stochasticAnnotation.getMean().doubleValue());
                        exportStartTime.setMin(stochasticAnnotation.getMin().doubleValue());
                        exportStartTime.setMax(stochasticAnnotation.getMax().doubleValue());
                        exportStartTime.setStandardDeviation(stochasticAnnotation.getStandardDeviation().doubleValue());
                        BigDecimal skewness = stochasticAnnotation.getSkewness();
                        if (skewness != null) exportStartTime.setSkewness(skewness.doubleValue());
                        exportStochastics.setStartTime(exportStartTime);
                        Bounds confidenceInterval = stochasticAnnotation.getConfidenceInterval();
                        if (confidenceInterval != null) {
                            org.eclipse.lsat.external.api.model.Bounds exportConfidenceInterval =
                                    new org.eclipse.lsat.external.api.model.Bounds();
                            exportConfidenceInterval.setLower(confidenceInterval.getLower().doubleValue());
                            exportConfidenceInterval.setUpper(confidenceInterval.getUpper().doubleValue());
                            exportStochastics.setConfidenceInterval(exportConfidenceInterval);
                        }
                        exportStochastics.setCriticality(stochasticAnnotation.getCriticality().doubleValue());

                        // Measurements are attached only when collectedData has an entry for this
                        // task. Its primitive arrays are boxed into lists for the export.
                        CollectedScheduleData data = collectedData.get(task.getTask());
                        if (data != null) {
                            StochasticMeasurements exportMeasurements = new StochasticMeasurements();
                            exportMeasurements.setStartTime(
                                    Arrays.stream(data.getStartTime())
                                            .boxed()
                                            .collect(Collectors.toList()));
                            exportMeasurements.setDuration(
                                    Arrays.stream(data.getDuration())
                                            .boxed()
                                            .collect(Collectors.toList()));
                            exportMeasurements.setCritical(
                                    Arrays.stream(data.getCritical())
                                            .boxed()
                                            .collect(Collectors.toList()));
                            exportStochastics.setMeasurements(exportMeasurements);
                        }

                        exportTask.putAttributesItem("stochastics", exportStochastics);
                    } else if (aspect.getName().equals("Critical")) {
                        TaskAnnotationBoolean exportAnnotation =
                                createExportAttribute(TaskAnnotationBoolean.class);
                        exportAnnotation.setValue(true);
                        exportTask.putAttributesItem("critical", exportAnnotation);
                    } else {
                        TaskAnnotationString exportAnnotation =
                                createExportAttribute(TaskAnnotationString.class);
                        exportAnnotation.setValue(aspect.toString());
                        exportTask.putAttributesItem(aspect.getName(), exportAnnotation);
                    }
                }

                exportLsatData.putTasksItem(id, exportTask);
            }
        }
    }

    /**
     * Convert all the sequences (of tasks) to the open API model.
     *
     * @param sequences
     *            All sequences that have to be converted
     * @param exportSchedule
     *            The collection of all sequences inside a schedule
     */
    private void convertSequences(Collection<Sequence<Task>> sequences,
            org.eclipse.lsat.external.api.model.Schedule exportSchedule) {
        // Convert all sequences
        for (Sequence<Task> seq: sequences) {
            org.eclipse.lsat.external.api.model.Sequence exportSequence =
                    new org.eclipse.lsat.external.api.model.Sequence();
            exportSequence.setName(seq.getName());

            // The resource that executes the tasks of this sequence
            String resourceName = seq.getResource().getContainer().getName();
            exportSequence.setResourceId(resourceName);

            if (seq.getResource() instanceof PeripheralResource peripheral) {
                // The peripheral that executes the tasks of this sequence
                String peripheralName = resourceName + "." + peripheral.getPeripheral().getName();
                // The ID has the form "<container name>.<peripheral name>", for example
                // "Robot.Arm". Sequences on other kinds of resource get no peripheral ID.
                exportSequence.setPeripheralId(peripheralName);
            }

            for (ScheduledTask<Task> t: seq.getScheduledTasks()) {
                // This relies on the task conversion having already registered every scheduled
                // task of the sequence in scheduledTaskToId.
                exportSequence.addTaskIdsItem(scheduledTaskToId.get(t));
            }

            exportSchedule.addSequencesItem(exportSequence);
        }
    }

    /**
     * Convert all dependencies to the open API model.
     *
     * @param dependencies
     *            All dependencies that have to be converted
     * @param exportGraph
     *            The graph to which the dependencies must be added
     */
    private void convert(Collection<Dependency> dependencies, Graph exportGraph) {
        for (Dependency dependency: dependencies) {
            org.eclipse.lsat.common.graph.directed.Node sourceNode = dependency.getSourceNode();
            org.eclipse.lsat.common.graph.directed.Node targetNode = dependency.getTargetNode();

            org.eclipse.lsat.external.api.model.Dependency exportDependency =
                    new org.eclipse.lsat.external.api.model.Dependency();
            // Graph nodes are Task objects and are looked up in taskToId, so a node that was never
            // scheduled gets a null ID. Unlike the schedule dependencies, these keep the graph's
            // own edge order and are not sorted.
            exportDependency.setSourceId(taskToId.get(sourceNode));
            exportDependency.setTargetId(taskToId.get(targetNode));
            exportGraph.addDependenciesItem(exportDependency);
        }
    }

    /**
     * Convert all scheduledDependencies to the open API model.
     *
     * @param dependencies
     *            All scheduledDependencies that have to be converted
     * @param exportSchedule
     *            The schedule to which the dependencies must be added
     */
    private void convert(Collection<ScheduledDependency> dependencies,
            org.eclipse.lsat.external.api.model.Schedule exportSchedule) {
        // Collect, sort and only then add
        ArrayList<org.eclipse.lsat.external.api.model.Dependency> exportDependencies =
                new ArrayList<org.eclipse.lsat.external.api.model.Dependency>(dependencies.size());
        for (ScheduledDependency dependency: dependencies) {
            org.eclipse.lsat.common.graph.directed.Node sourceNode = dependency.getSourceNode();
            org.eclipse.lsat.common.graph.directed.Node targetNode = dependency.getTargetNode();

            org.eclipse.lsat.external.api.model.Dependency exportDependency =
                    new org.eclipse.lsat.external.api.model.Dependency();
            exportDependency.setSourceId(scheduledTaskToId.get(sourceNode));
            exportDependency.setTargetId(scheduledTaskToId.get(targetNode));
            exportDependencies.add(exportDependency);
        }
        // IDs are compared as strings, so "T10" orders before "T9". The comparator throws a
        // NullPointerException if any dependency endpoint has no ID. Every scheduled task
        // referenced by an edge must therefore have been registered by the task conversion
        // beforehand.
        exportDependencies
                .sort(Comparator.comparing(org.eclipse.lsat.external.api.model.Dependency::getSourceId)
                        .thenComparing(org.eclipse.lsat.external.api.model.Dependency::getTargetId));
        // Add in sorted order
        for (org.eclipse.lsat.external.api.model.Dependency dependency: exportDependencies) {
            exportSchedule.addDependenciesItem(dependency);
        }
    }

    /**
     * Helper method to convert a product property into something suitable for export.
     * 
     * @param prop
     *            the product property
     * @param at
     *            the time the property should be measured (either start or end of an action)
     * @return The productProperty to be exported
     */
    private ProductPropertyBase convertProductProperty(Property prop, WHEN at) {
        ProductValue value = prop.getValue();

        if (value instanceof BooleanValue) {
            BooleanValue boolValue = (BooleanValue) value;

            ProductPropertyBoolean exportProductProperties =
                    createExportProductProperties(ProductPropertyBoolean.class, prop, at);
            exportProductProperties.setValue(boolValue.getValue());
            return exportProductProperties;
        } else if (value instanceof IntegerValue) {
            IntegerValue integerValue = (IntegerValue) value;

            ProductPropertyInteger exportProductProperties =
                    createExportProductProperties(ProductPropertyInteger.class, prop, at);
            exportProductProperties.setValue(integerValue.getValue());
            return exportProductProperties;
        } else if (value instanceof StringValue) {
            StringValue stringValue = (StringValue) value;

            ProductPropertyString exportProductProperties =
                    createExportProductProperties(ProductPropertyString.class, prop, at);
            exportProductProperties.setValue(stringValue.getValue());
            return exportProductProperties;
        } else {
            // Anything else we represent as a string
            ProductPropertyString exportProductProperties =
                    createExportProductProperties(ProductPropertyString.class, prop, at);
            exportProductProperties.setValue(value.toString());
            return exportProductProperties;
        }
    }

    /**
     * Create the correct type of Action.
     *
     * @param <T>
     *            The type of action to be created (from the ActionBase class)
     * @param exportActionType
     *            The type of the action to instantiate
     * @param node
     *            The Node
     * @return A created action with its type and trace points set
     */
    private <T extends ActionBase> T createExportAction(Class<T> exportActionType, Node node) {
        try {
            // Reflection needs a no-argument constructor on the model class. Any failure,
            // including an exception thrown by the constructor, is rethrown unchecked. The action
            // type is the simple class name, such as "Claim", "Move" or "PeripheralAction" for a
            // SimpleAction.
            T exportAction = exportActionType.getDeclaredConstructor().newInstance();

            exportAction.setActionType(exportActionType.getSimpleName());
            // Only Action nodes carry trace points; other nodes get just their type. A missing
            // entry or exit leaves that trace point unset.
            if (node instanceof Action) {
                Action action = (Action) node;
                TracePoint entry = action.getEntry();
                if (entry != null) {
                    exportAction.setTracePointStart(entry.getValue());
                }

                TracePoint exit = action.getExit();
                if (exit != null) {
                    exportAction.setTracePointEnd(exit.getValue());
                }
            }

            return exportAction;
        } catch (Exception e) {
            throw new RuntimeException("Failed to create exportAction", e);
        }
    }

    /**
     * Create the correct type of task attribute.
     *
     * @param <T>
     *            The type of task attribute to be created
     * @param exportAttributeType
     *            The type of the attribute to instantiate
     * @return A created attribute with its type set
     */
    private <T extends TaskAttributesValue> T createExportAttribute(Class<T> exportAttributeType) {
        try {
            T exportAttribute = exportAttributeType.getDeclaredConstructor().newInstance();
            // The attribute type is the last camel-case word of the class name. For example,
            // TaskAnnotationStochastics gives "Stochastics" and TaskAnnotationBoolean gives
            // "Boolean".
            exportAttribute.setAttributeType(getLastWord(exportAttributeType.getSimpleName()));

            return exportAttribute;
        } catch (Exception e) {
            throw new RuntimeException("Failed to create exportAttribute", e);
        }
    }

    /**
     * Create the correct type of product property for a property of a product change.
     *
     * @param <T>
     *            The type of the property to be created
     * @param exportPropertyType
     *            The type
     * @param prop
     *            The property to be exported
     * @param at
     *            the time the property should be measured (either start or end of an action)
     * @return The productProperty to be exported
     */
    private <T extends ProductPropertyBase> T createExportProductProperties(Class<T> exportPropertyType, Property prop,
            WHEN at) {
        try {
            T exportProductProperties = exportPropertyType.getDeclaredConstructor().newInstance();

            // Set the type of the property
            exportProductProperties.setPropertyType(getLastWord(exportPropertyType.getSimpleName()));

            // Set the property name
            exportProductProperties.setName(prop.getDefinition().getName());

            // Set the measurement time
            exportProductProperties.setAt(at.toString());

            return exportProductProperties;
        } catch (Exception e) {
            throw new RuntimeException("Failed to create exportProductProperties", e);
        }
    }

    /**
     * Create the correct type of product property for a property of a product instance.
     *
     * @param <T>
     *            The type of the property to be created
     * @param exportPropertyType
     *            The type
     * @param prop
     *            The property to be exported
     * @return The productProperty to be exported
     */
    private <T extends ProductPropertyBase> T createExportProductProperties(Class<T> exportPropertyType,
            ProductProperty prop) {
        try {
            // This overload is used for product instance data. The task ID it sets comes from
            // taskToId, so it must run after the schedule has been converted; otherwise the ID is
            // null.
            T exportProductProperties = exportPropertyType.getDeclaredConstructor().newInstance();

            // Set the type of the property
            exportProductProperties.setPropertyType(getLastWord(exportPropertyType.getSimpleName()));

            // Set the property name
            exportProductProperties.setName(prop.getPropertyName());

            // Set the task identifier
            exportProductProperties.setTaskId(taskToId.get(prop.getAction().getScheduledTask().getTask()));

            // Set the measurement time
            exportProductProperties.setAt(prop.getAt().toString());

            return exportProductProperties;
        } catch (Exception e) {
            throw new RuntimeException("Failed to create exportProductProperties", e);
        }
    }

    /**
     * Create the correct type of product life cycle event.
     *
     * @param <T>
     *            The type of the product life cycle event to be created
     * @param exportEventType
     *            The type
     * @return The life cycle event to be exported
     */
    private <T extends ProductLifeCycleEventBase> T createExportProductLifeCycleEvent(Class<T> exportEventType) {
        try {
            // The event type is the last word of the class name, so ProductLifeCycleEventEntry
            // gives "Entry".
            T exportProductLifeCycleEvent = exportEventType.getDeclaredConstructor().newInstance();

            // Set the type of the event
            exportProductLifeCycleEvent.setEventType(getLastWord(exportEventType.getSimpleName()));

            return exportProductLifeCycleEvent;
        } catch (Exception e) {
            throw new RuntimeException("Failed to create exportProductLifeCycleEvent", e);
        }
    }

    /**
     * Determine the type of the task.
     * 
     * @param task
     *            the current task
     * @return the correct TaskType for the given input
     */
    private TaskType getTaskType(ScheduledTask<?> task) {
        // The checks run in order and the first match wins. A task that passes isEvent is typed
        // EVENT even when it is also a claim or release, and everything else is a peripheral task.
        if (isEvent(task)) {
            return TaskType.EVENT;
        } else if (isClaimOrRelease(task)) {
            return TaskType.CLAIM_OR_RELEASE;
        } else {
            return TaskType.PERIPHERAL_TASK;
        }
    }

    /**
     * Get the physical values for a given symbolic position.
     *
     * @param resource
     *            the resource
     * @param position
     *            the symbolic position
     * @param settings
     *            the physical settings
     * @return the physical values as a mapping from the set point to the physical location
     */
    private static Map<SetPoint, BigDecimal> getSetPoints(IResource resource, SymbolicPosition position,
            Settings settings) {
        try {
            MotionCalculatorHelper helper = new MotionCalculatorHelper(settings, null);
            AxesLocation axesLocation = helper.getAxesLocation(resource, position);
            // A SpecificationException yields an empty map rather than an exception, so callers
            // can still export the symbolic data without physical values.
            return MotionCalculatorHelper.toSetPoint(position.getPeripheral().getType(), axesLocation);
        } catch (SpecificationException e) {
            return Collections.emptyMap();
        }
    }

    /**
     * Get the physical values for a given symbolic distance.
     *
     * @param resource
     *            the resource
     * @param distance
     *            the symbolic distance
     * @param settings
     *            the physical settings
     * @return the physical values as a mapping from the set point to the physical location
     */
    private static Map<SetPoint, BigDecimal> getSetPoints(IResource resource, Distance distance, Settings settings) {
        try {
            AxesDistance axesDistance = getAxesDistance(resource, distance, settings);
            return MotionCalculatorHelper.toSetPoint(distance.getPeripheral().getType(), axesDistance);
        } catch (SpecificationException e) {
            return Collections.emptyMap();
        }
    }

    /**
     * Get the physical axes distances for a given symbolic distance.
     *
     * @param resource
     *            the resource
     * @param distance
     *            the symbolic distance
     * @param settings
     *            the physical settings
     * @return the physical distance per axis
     */
    private static AxesDistance getAxesDistance(IResource resource, Distance distance, Settings settings) {
        try {
            MotionCalculatorHelper helper = new MotionCalculatorHelper(settings, null);
            return helper.getAxesDistance(resource, distance);

        } catch (SpecificationException e) {
            // On a SpecificationException this falls back to an AxesDistance built from the
            // distance alone, so callers still get a value to iterate instead of an exception.
            return new AxesDistance(distance);
        }
    }

    /**
     * Retrieve the fully qualified name for the peripheral.
     * 
     * @param iresource
     *            the resource
     * @param peripheral
     *            the peripheral
     * @return the fully qualified name for the peripheral
     */
    private static String getPeripheralFqn(IResource iresource, Peripheral peripheral) {
        // For item "A" of resource "Robot" and peripheral "Arm" this gives "Robot.A.Arm". A
        // Resource used directly gives "Robot.Arm", and any other IResource gives just "Arm".
        // Unlike getResourceName, this expects an item's resource to be set.
        String fqn = peripheral.getName();
        if (iresource instanceof ResourceItem) {
            ResourceItem resourceItem = (ResourceItem) iresource;
            fqn = resourceItem.getResource().getName() + "." + resourceItem.getName() + "." + fqn;
        } else if (iresource instanceof Resource) {
            Resource directResource = (Resource) iresource;
            fqn = directResource.getName() + "." + fqn;
        }
        return fqn;
    }

    /**
     * Retrieve the correct name for the resource or resource item.
     * 
     * @param iresource
     *            the resource
     * @return the name qualified with its resource if it is a resource item, otherwise the name of the resource
     */
    private static String getResourceName(IResource iresource) {
        // For item "A" of resource "Robot" this gives "Robot.A". An item without a resource keeps
        // its bare name "A".
        String name = iresource.getName();
        if (iresource instanceof ResourceItem) {
            ResourceItem resourceItem = (ResourceItem) iresource;
            Resource resource = resourceItem.getResource();
            if (resource != null) {
                name = resource.getName() + "." + name;
            }
        } else if (iresource instanceof Resource) {
            Resource directResource = (Resource) iresource;
            name = directResource.getName();
        }
        return name;
    }

    /**
     * Helper method to get values at a specific index.
     * 
     * @param data
     *            the values as lists of value lists per key
     * @param key
     *            the key to fetch
     * @param lastIndex
     *            the last index
     * @return the resulting list of values
     */
    private static List<Double> getValuesAtLastIndex(Map<String, List<List<BigDecimal>>> data, String key,
            int lastIndex) {
        // From every inner list long enough to have a position lastIndex, this takes the element
        // at that position. Shorter inner lists are skipped rather than padded, so the result can
        // be shorter than the outer list. A key missing from the map yields an empty list. For
        // example, with data for "x" of [[0.0, 1.5], [0.1, 1.7], [0.2]] and lastIndex 1, the
        // result is [1.5, 1.7].
        return Optional.ofNullable(data.get(key))
                // Get the list of lists
                .stream()
                // Flatten to a list of BigDecimal lists
                .flatMap(Collection::stream)
                // Filter only those longer than lastIndex
                .filter(innerList -> innerList.size() > lastIndex)
                // Extract the BigDecimal at lastIndex from each list
                .map(innerList -> innerList.get(lastIndex).doubleValue())
                // Collect as a list
                .collect(Collectors.toList());
    }

    /**
     * Very simple check to determine if the task is an "event".
     * 
     * @param task
     *            the task that might be an event
     * @return true if this is an event, false otherwise
     */
    private static boolean isEvent(ScheduledTask<?> task) {
        return !task.getTask().getAspects().isEmpty();
    }

    /**
     * Very simple check to determine if the task is "claim or a release" task.
     * 
     * @param task
     *            the task that might be a claim or a release
     * @return true if this is a claim or a release, false otherwise
     */
    private static boolean isClaimOrRelease(ScheduledTask<?> task) {
        // ClaimedByScheduledTask is tested on the scheduled task itself, while ClaimTask and
        // ReleaseTask are tested on the underlying task.
        if (task instanceof ClaimedByScheduledTask || task.getTask() instanceof ClaimTask
                || task.getTask() instanceof ReleaseTask) {
            return true;
        }
        return false;
    }

    /**
     * Transform the transfer type (the enumeration derived from the grammar) to the extracted transfer type as
     * available in the API.
     * 
     * @param type
     *            the internal TransferType from the grammar
     * @return mapped ProductTransferType for the API
     */
    private static ProductTransferType mapTransferType(TransferType type) {
        ProductTransferType productTransferType;
        // A null or unmapped transfer type stops the export with an exception, instead of leaving
        // the transfer type unset.
        if (type == null) {
            throw new RuntimeException("Failed to create exportProductChange - type cannot be null");
        } else {
            switch (type) {
                case UPDATE:
                    productTransferType = ProductTransferType.UPDATE;
                    break;
                case IN:
                    productTransferType = ProductTransferType.IN;
                    break;
                case OUT:
                    productTransferType = ProductTransferType.OUT;
                    break;
                case ENTRY:
                    productTransferType = ProductTransferType.ENTRY;
                    break;
                case EXIT:
                    productTransferType = ProductTransferType.EXIT;
                    break;
                default:
                    throw new RuntimeException("Failed to create exportProductChange - unknown type: "
                            + type.toString());
            }
        }
        return productTransferType;
    }

    /**
     * Helper method for extracting the last word from a string, using knowledge about the use of Camel casing.
     * 
     * @param input
     *            The string from which to extract the last word
     * @return The extracted word
     */
    private static String getLastWord(String input) {
        String lastWord = "";

        if (input != null && !input.isEmpty()) {
            // The greedy ".*" consumes everything up to the last capital letter, so the capture
            // keeps the final camel-case word. For example, "TaskAnnotationSlack" becomes "Slack",
            // "ProductPropertyInteger" becomes "Integer" and "ProductLifeCycleEventTransfer"
            // becomes "Transfer". A string that does not end in a capital followed only by
            // lowercase letters or digits does not match, and replaceAll returns it unchanged.
            // Null or empty input gives "".
            String regex = "[A-Z][a-z0-9]*$";
            lastWord = input.replaceAll(".*(" + regex + ")", "$1");
        }

        return lastWord;
    }
}
