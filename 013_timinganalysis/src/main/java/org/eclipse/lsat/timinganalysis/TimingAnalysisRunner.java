package org.eclipse.lsat.timinganalysis;

import activity.ActivitySet;

import com.google.gson.GsonBuilder;

import dispatching.ActivityDispatching;
import dispatching.Dispatch;
import dispatching.DispatchGroup;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import machine.Machine;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.lsat.common.runtime.ProblemHandler;
import org.eclipse.lsat.common.runtime.ProgressMonitor;
import org.eclipse.lsat.common.scheduler.graph.Task;
import org.eclipse.lsat.common.scheduler.schedule.Schedule;
import org.eclipse.lsat.external.api.ConvertToOpenApiSchemas;
import org.eclipse.lsat.external.api.model.LsatData;
import org.eclipse.lsat.motioncalculator.MotionException;
import org.eclipse.lsat.scheduler.CollectedScheduleData;
import org.eclipse.lsat.scheduler.GraphBuilder;
import org.eclipse.lsat.scheduler.Scheduler;
import org.eclipse.lsat.scheduler.TaskGraph;
import org.eclipse.lsat.timing.util.SpecificationException;

/**
 * Runs a timing analysis: builds the task graph of the dispatching, schedules it and writes the outputs the input
 * asks for under its save base: the Gantt chart (<code>.etf</code>), the JSON export (<code>.json</code>) and, in debug
 * mode, the graph and the schedule in the debug folder.
 */
public class TimingAnalysisRunner {
    private final TimingAnalysisInput input;

    private final ProgressMonitor monitor;

    private final ProblemHandler problemHandler;

    public TimingAnalysisRunner(TimingAnalysisInput input, ProgressMonitor monitor, ProblemHandler problemHandler) {
        this.input = input;
        this.monitor = monitor;
        this.problemHandler = problemHandler;
    }

    /**
     * @return the schedule, the task graph and the paths of the outputs written
     * @throws SpecificationException
     *             when a setting that a duration needs is missing
     * @throws MotionException
     *             when a move cannot be calculated
     * @throws IOException
     *             when an output cannot be written
     */
    public TimingAnalysisResult run() throws IOException, SpecificationException, MotionException {
        monitor.beginTask("Timing analysis", 3);
        try {
            TaskGraph taskGraph = new GraphBuilder(input.primarySettings(), input.overrideSettings(), null, null,
                    input.removeClaimReleaseDependencies()).build(input.activityDispatching());
            monitor.worked(1);
            Schedule<Task> schedule = Scheduler.schedule(taskGraph, problemHandler);
            monitor.worked(1);

            Files.createDirectories(input.saveFolder());
            Path gantt = input.ganttChart() ? GanttChartWriter.write(schedule, task -> null, output("etf")) : null;
            Path json = input.exportJson() ? writeJson(taskGraph, schedule, new HashMap<>()) : null;
            Path debug = input.debugMode() ? writeDebug(taskGraph, schedule) : null;
            monitor.worked(1);
            return new TimingAnalysisResult(schedule, taskGraph.graph(),
                    new TimingAnalysisResult.Outputs(input.saveFolder(), null, null, json, gantt, null, debug));
        } finally {
            monitor.done();
        }
    }

    private Path output(String extension) {
        return Path.of(input.saveBaseURI().appendFileExtension(extension).toFileString());
    }

    private Path writeJson(TaskGraph taskGraph, Schedule<Task> schedule,
            HashMap<Task, CollectedScheduleData> collectedData) throws IOException {
        ActivityDispatching dispatching = input.activityDispatching();
        LsatData data = new ConvertToOpenApiSchemas(input.motionPlotsSampleFrequency()).convert(machine(dispatching),
                input.primarySettings(), activitySet(dispatching), dispatching, taskGraph.graph(), schedule,
                collectedData, null);
        return Files.writeString(output("json"), new GsonBuilder().setPrettyPrinting().create().toJson(data),
                StandardCharsets.UTF_8);
    }

    /**
     * Saves the task graph and the schedule as XMI files in the debug folder; references to the expanded activities,
     * which are in no file, are left out.
     */
    private Path writeDebug(TaskGraph taskGraph, Schedule<Task> schedule) throws IOException {
        Path folder = input.debugTempPath() != null ? input.debugTempPath() : TacToInputMapper.DEFAULT_DEBUG_TEMP_PATH;
        Files.createDirectories(folder);
        String base = input.saveBaseURI().lastSegment();
        ResourceSet resourceSet = new ResourceSetImpl();
        resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
        Resource graphResource = resourceSet
                .createResource(URI.createFileURI(folder.resolve(base + ".graph.xmi").toAbsolutePath().toString()));
        Resource scheduleResource = resourceSet
                .createResource(URI.createFileURI(folder.resolve(base + ".schedule.xmi").toAbsolutePath().toString()));
        graphResource.getContents().add(taskGraph.graph());
        scheduleResource.getContents().add(schedule);
        Map<Object, Object> options = Map.of(XMLResource.OPTION_PROCESS_DANGLING_HREF,
                XMLResource.OPTION_PROCESS_DANGLING_HREF_DISCARD);
        graphResource.save(options);
        scheduleResource.save(options);
        return folder;
    }

    /**
     * @return the activity set of the first dispatched activity
     */
    static ActivitySet activitySet(ActivityDispatching dispatching) {
        for (DispatchGroup group : dispatching.getDispatchGroups()) {
            for (Dispatch dispatch : group.getDispatches()) {
                if (dispatch.getActivity() != null && dispatch.getActivity().eContainer() instanceof ActivitySet set) {
                    return set;
                }
            }
        }
        throw new IllegalArgumentException("The dispatching dispatches no activity");
    }

    /**
     * @return the machine loaded beside the dispatching
     */
    static Machine machine(ActivityDispatching dispatching) {
        for (Resource resource : dispatching.eResource().getResourceSet().getResources()) {
            for (EObject root : resource.getContents()) {
                if (root instanceof Machine machine) {
                    return machine;
                }
            }
        }
        throw new IllegalArgumentException("No machine is loaded with the dispatching");
    }
}
