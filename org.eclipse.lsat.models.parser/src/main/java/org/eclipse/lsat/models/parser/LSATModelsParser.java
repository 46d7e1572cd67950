package org.eclipse.lsat.models.parser;

import activity.ActivitySet;

import com.google.inject.Injector;

import common.CommonPackage;

import dispatching.ActivityDispatching;
import dispatching.DispatchingPackage;

import distributions.DistributionsPackage;

import expressions.ExpressionsPackage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import lsat_graph.lsat_graphPackage;

import machine.Machine;
import machine.MachinePackage;

import mathfunctions.MathFunctionsPackage;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.lsat.activity.teditor.ActivityStandaloneSetup;
import org.eclipse.lsat.common.emf.common.util.URIHelper;
import org.eclipse.lsat.common.graph.directed.editable.EdgPackage;
import org.eclipse.lsat.common.scheduler.graph.GraphPackage;
import org.eclipse.lsat.common.scheduler.resources.ResourcesPackage;
import org.eclipse.lsat.dispatching.teditor.DispatchingStandaloneSetup;
import org.eclipse.lsat.machine.teditor.MachineStandaloneSetup;
import org.eclipse.lsat.models.parser.util.PrettifyValidationResults;
import org.eclipse.lsat.setting.teditor.SettingStandaloneSetup;
import org.eclipse.lsat.timinganalysisconfig.TimingAnalysisConfigStandaloneSetup;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.TimingAnalysisConfigs;
import org.eclipse.xtext.ISetup;
import org.eclipse.xtext.diagnostics.Severity;
import org.eclipse.xtext.resource.SaveOptions;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.resource.XtextResourceSet;
import org.eclipse.xtext.validation.CheckMode;
import org.eclipse.xtext.validation.IResourceValidator;
import org.eclipse.xtext.validation.Issue;

import setting.SettingPackage;
import setting.Settings;

import trigonometry.TrigonometryPackage;

/**
 * Utility class to parse and load LSAT model resources (machine, setting, activity, dispatching and tac).
 *
 * Provide helper methods to prepare the XText parser infrastructure, to load models from input streams,
 * to load model sets from class path or from in-memory content.
 */
@SuppressWarnings("restriction")
public class LSATModelsParser {
    // Map that establishes a load order for resource-file endings when loading multiple models.
    // Lower numbers indicate earlier loading; files with an unknown ending are loaded first.
    private static Map<String, Integer> resourceOrder = Map.of("machine", 0, "setting", 1, "activity", 2, "dispatching", 3, "tac", 4);

    /**
     * Holds the result of loading models: the created injector, the loaded resource set and
     * references to the commonly-used top-level model roots (machine, activity, settings, dispatching,
     * and TAC). This class also provides validation helpers that collect and optionally prettify
     * the validation issues produced by the XText resource validator.
     */
    public static class LoadResult {
        public final Machine machine;
        public final ActivitySet activitySet;
        public final Settings settings;
        public final ActivityDispatching dispatching;
        public final TimingAnalysisConfigs timingAnalysisConfigs;
        public final Injector injector;
        public final XtextResourceSet resourceSet;

        private LoadResult(Injector injector, XtextResourceSet resourceSet) {
            // Each root is the first matching object in the resource set, or null when no loaded
            // resource holds one; a LoadResult may therefore carry any mix of nulls.
            this.machine = get(resourceSet, Machine.class);
            this.activitySet = get(resourceSet, ActivitySet.class);
            this.settings = get(resourceSet, Settings.class);
            this.dispatching = get(resourceSet, ActivityDispatching.class);
            this.timingAnalysisConfigs = get(resourceSet, TimingAnalysisConfigs.class);
            this.injector = injector;
            this.resourceSet = resourceSet;
        }

        /**
         * Validate the loaded models and return a prettified map of model root objects to {@link ValidationResult}.
         * Info issues are always skipped.
         *
         * @param reportErrors include errors in the result
         * @param reportWarnings include warnings in the result
         * @return map of validated root objects to their validation results
         */
        public Map<EObject, ValidationResult> validate(boolean reportErrors, boolean reportWarnings) {
            // INFO is always skipped; for example validate(true, false) skips INFO and WARNING and
            // keeps only errors.
            ArrayList<Severity> skipList = new ArrayList<>();
            skipList.add(Severity.INFO);
            if (!reportErrors) {
                skipList.add(Severity.ERROR);
            }
            if (!reportWarnings) {
                skipList.add(Severity.WARNING);
            }
            // This overload always returns prettified results.
            return validate(true, skipList.toArray(new Severity[skipList.size()]));
        }

        /**
         * Validate the loaded models, returning the raw map of model root objects to {@link ValidationResult}.
         *
         * @param skip severities to skip during validation
         * @return map of validated root objects to their validation results
         */
        public Map<EObject, ValidationResult> validate(Severity... skip) {
            // Nothing is skipped implicitly here, so INFO issues stay unless INFO is passed in
            // skip.
            return validate(false, skip);
        }

        /**
         * Validate the loaded models and return either raw issue results or prettified results.
         *
         * @param prettifyResults if {@code true} return a prettified view of results
         * @param skip optional severities to skip
         * @return map of model root objects to {@link ValidationResult}
         */
        public Map<EObject, ValidationResult> validate(boolean prettifyResults, Severity... skip) {
            // List.of throws NullPointerException for a null array or any null element.
            List<Severity> skipList = List.of(skip);
            // The LinkedHashMap keeps the order machine, activity set, settings, dispatching, TAC.
            Map<EObject, ValidationResult> result = new LinkedHashMap<>();
            var validator = injector.getInstance(IResourceValidator.class);
            // Validate only the top-level roots that are present in the loaded resource set
            for (var item : Arrays.asList(machine, activitySet, settings, dispatching, timingAnalysisConfigs).stream().filter(Objects::nonNull).toList()) {
                // The whole resource of each root is validated with all checks, not just the root
                // object.
                var validationResult = validator.validate(item.eResource(), CheckMode.ALL, null);
                validationResult.removeIf(issue -> skipList.contains(issue.getSeverity()));
                // Roots whose issues were all skipped get no entry, so an empty map means nothing
                // to report.
                if (!validationResult.isEmpty()) {
                    result.put(item, new ValidationResult(item, validationResult));
                }
            }
            if (prettifyResults) {
                return new PrettifyValidationResults(this).prettify(result);
            } else {
                return result;
            }
        }

        /**
         * Return the first content object of the given type in the resource set.
         *
         * @param resourceSet the resource set to search
         * @param clazz the expected type of the content object
         * @param <T> the content type
         * @return the first content object of the requested type or {@code null} if none found
         */
        private static <T> T get(XtextResourceSet resourceSet, Class<T> clazz) {
            // Resources are scanned in resource-set order and only their top-level contents are
            // tested, so objects of type T nested deeper are not found.
            return resourceSet.getResources().stream()
                .map(Resource::getContents)
                .flatMap(Collection::stream)
                .filter(clazz::isInstance)
                .map(clazz::cast)
                .findFirst()
                .orElse(null);
        }
    }


    // List of EMF EPackage instances; referencing them initializes the packages
    // so EMF can use them when resolving references during model load.
    private final List<?> packages = List.of(
            CommonPackage.eINSTANCE,
            ExpressionsPackage.eINSTANCE,
            TrigonometryPackage.eINSTANCE,
            MathFunctionsPackage.eINSTANCE,
            DistributionsPackage.eINSTANCE,
            MachinePackage.eINSTANCE,
            SettingPackage.eINSTANCE,
            DispatchingPackage.eINSTANCE,
            GraphPackage.eINSTANCE,
            lsat_graphPackage.eINSTANCE,
            ResourcesPackage.eINSTANCE,
            EdgPackage.eINSTANCE,
            EcorePackage.eINSTANCE
    );


    // Standalone setup instances for each model language used by this helper. Each
    // setup registers the generated injector and necessary EMF resources/packages.
    private final ISetup machineSetup = new MachineStandaloneSetup();
    private final ISetup settingsSetup = new SettingStandaloneSetup();
    private final ISetup activitySetup = new ActivityStandaloneSetup();
    private final ISetup dispatchingSetup = new DispatchingStandaloneSetup();
    private final ISetup timingAnalysisConfigSetup = new TimingAnalysisConfigStandaloneSetup();

    /**
     * Runs every language setup once, so each language is registered before any load. The
     * "inmemory" factory goes into the global registry and so applies to every resource set in the
     * JVM.
     */
    public LSATModelsParser() {
        // Register an XMI resource factory for the "inmemory" URI protocol
        Resource.Factory.Registry.INSTANCE.getProtocolToFactoryMap().put("inmemory", new XMIResourceFactoryImpl());
        machineSetup.createInjectorAndDoEMFRegistration();
        settingsSetup.createInjectorAndDoEMFRegistration();
        activitySetup.createInjectorAndDoEMFRegistration();
        dispatchingSetup.createInjectorAndDoEMFRegistration();
        timingAnalysisConfigSetup.createInjectorAndDoEMFRegistration();
    }

    /**
     * Load a single model given as a textual string identified by {@code uri}.
     *
     * @param uri resource URI to associate with the provided stream
     * @param fileBasedContent the textual content of the model
     * @return the {@link LoadResult} containing loaded roots and validation helpers
     */
    public LoadResult loadFromString(URI uri, String fileBasedContent) {
        var inputStream = new ByteArrayInputStream(fileBasedContent.getBytes(StandardCharsets.UTF_8));
        return load(uri, inputStream);
    }

    /**
     * Load models from a mapping of resource names to string contents. The loader will
     * derive resource URIs relative to the location of the provided class.
     *
     * @param fileBasedContent map of resource path or filename to file content
     * @param clazz class used to resolve resource URIs
     * @return the {@link LoadResult} containing loaded roots and validation helpers
     */
    public LoadResult loadFromString(Map<String, String> fileBasedContent, Class<?> clazz) {
        // Entries with an unknown ending rank -1 and come first.
        var sortedEntries = fileBasedContent.entrySet().stream()
            .sorted((a, b) -> Integer.compare(order(a), order(b))).toList();
        // The map built by toMap need not keep this order; load() sorts again. Distinct names give
        // distinct URIs, so toMap sees no duplicate keys.
        var input = sortedEntries.stream()
            .collect(Collectors.toMap(
                e -> toUri(clazz, e.getKey()),
                e -> new ByteArrayInputStream(e.getValue().getBytes(StandardCharsets.UTF_8))
            ));
        return load(input);
    }

    /**
     * Load a single resource from the class path using the provided path. The resource
     * reads its content from its URI.
     *
     * @param path resource path or filename
     * @param clazz class used to resolve resource URIs
     * @return the {@link LoadResult}
     */
    public LoadResult loadFromClassPath(String path, Class<?> clazz) {
        // A null stream makes the resource read its content from the URI itself.
        return load(toUri(clazz, path), null);
    }

    /**
     * Load a single model from the provided stream with the given resource URI.
     * @param uri URI of the resource
     * @param inputStream input stream containing model content (may be {@code null})
     * @return the {@link LoadResult}
     */
    public LoadResult load(URI uri, InputStream inputStream) {
        return load(Collections.singletonMap(uri, inputStream));
    }

    /**
     * Load multiple model resources contained in the provided map. The resources are loaded
     * in the configured {@link #resourceOrder}; the injector is taken from the last resource.
     * The {@code contents} map maps resource URI to an InputStream (or {@code null} to let
     * the resource load itself from its URI).
     *
     * @param contents map of resource URI to input streams to be loaded
     * @return a populated {@link LoadResult} with created injector and resource set
     */
    @SuppressWarnings("unchecked")
    public LoadResult load(Map<URI, ? extends InputStream> contents) {
        // The sort is stable: entries of equal rank keep the map's iteration order.
        var sortedEntries = contents.entrySet().stream()
            .sorted((a, b) -> Integer.compare(order(a), order(b))).toList();
        // The last entry after sorting has the highest rank and chooses the language setup; for
        // example, a set with .machine and .dispatching files uses the dispatching injector. An
        // empty map throws NoSuchElementException here.
        URI highestURI = sortedEntries.getLast().getKey();
        // Each call gets a new injector and resource set, so separate LoadResults do not share
        // resources.
        Injector injector = getInjector(highestURI.toString());
        XtextResourceSet resourceSet = injector.getInstance(XtextResourceSet.class);
        // With all references resolved at load time, loading in rank order lets each model find
        // the models it refers to already in the set.
        resourceSet.addLoadOption(XtextResource.OPTION_RESOLVE_ALL, Boolean.TRUE);
        for (var entry : sortedEntries) {
            var uri = entry.getKey();
            var inputStream = entry.getValue();
            // createResource picks the resource factory from the URI's file extension or protocol.
            Resource resource = resourceSet.createResource(uri);
            try {
                // If an InputStream was supplied, use it; otherwise let the resource
                // load the content itself from its URI.
                if (inputStream != null) {
                    resource.load(inputStream, resourceSet.getLoadOptions());
                } else {
                    resource.load(resourceSet.getLoadOptions());
                }
            } catch (IOException e) {
                // A single failure aborts the whole load; resources already loaded stay only in
                // the discarded set.
                throw new RuntimeException("Failed to load XText content", e);
            }
        }
        return new LoadResult(injector, resourceSet);
    }

    /**
     * Load a model set from the class path. The {@code modelBase} should be the name
     * of the model without extension (for example {@code "mymodel"}), which will be
     * resolved to {@code mymodel.machine}, {@code mymodel.setting}, {@code mymodel.activity}
     * and {@code mymodel.dispatching}; only the files that exist are loaded.
     *
     * @param modelBase base model name (without extension)
     * @param clazz class used to resolve resource URIs
     * @return loaded model set
     * @throws IllegalArgumentException if none of the files exist
     */
    public LoadResult loadModelFromClassPath(String modelBase, Class<?> clazz) {
        // Only these four endings are probed; .tac files are not looked up here.
        String[] candidates = {
            modelBase + ".machine",
            modelBase + ".setting",
            modelBase + ".activity",
            modelBase + ".dispatching"
        };
        Map<URI, InputStream> contents = new LinkedHashMap<>();
        for (String name : candidates) {
            // Only include resources that actually exist on the class path
            if (clazz.getResource(name) != null) {
                var uri = toUri(clazz, name);
                contents.put(uri, null);
            }
        }
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("No model files found on class path for base: " + modelBase);
        }
        // The insertion order here does not matter, because load() sorts by file ending.
        return load(contents);
    }

    /**
     * Serialize the resource of an EObject to a formatted string representation.
     *
     * @param root EObject whose resource is serialized
     * @return formatted string
     * @throws IOException on I/O errors
     */
    public static String resourceToString(EObject root) throws IOException {
        // root must belong to a resource; otherwise eResource() returns null and save fails with a
        // NullPointerException.
        var resource = root.eResource();
        var out = new ByteArrayOutputStream();
        // format() asks the serializer to pretty-print the output.
        var saveOptions = SaveOptions.newBuilder().format().getOptions();
        resource.save(out, saveOptions.toOptionsMap());
        // toString() decodes the bytes with the platform default charset.
        return out.toString();
    }

    /**
     * Matches a suffix of the full URI string, without the dot: "a/m.setting" gives 1 and
     * "a/m.txt" gives -1. No key is a suffix of another, so the unspecified iteration order of
     * Map.of cannot change the result.
     */
    private static int order(Map.Entry<?, ?> e) {
        for (var entry : resourceOrder.entrySet()) {
            if (e.getKey().toString().endsWith(entry.getKey())) {
                return entry.getValue();
            }
        }
        return -1;
    }

    /**
    * Convert a resource name to a URI relative to the location of the given class.
    *
    * @param clazz the class whose package URI is used as the parent
    * @param resource resource filename (e.g. {@code model.machine})
    * @return URI resolving the resource relative to {@code clazz} package
    */
    public static URI toUri(Class<?> clazz, String resource) {
        // The URL of the class file locates the package directory; for com.x.Foo, "model.machine"
        // becomes .../com/x/model.machine.
        var uri = clazz.getResource(clazz.getSimpleName() + ".class");
        var parent = URIHelper.getParent(URIHelper.asURI(uri));
        return parent.appendSegment(resource);
    }

    private ISetup getSetup(String path) {
        // The regex keeps the text after the last dot, so "a/m.activity" gives "activity". A path
        // with no dot is returned whole and falls to the default.
        return switch (path.replaceAll(".*\\.(\\w*)$", "$1")) {
        case "machine" -> machineSetup;
        case "setting" -> settingsSetup;
        case "activity" -> activitySetup;
        case "dispatching" -> dispatchingSetup;
        case "tac" -> timingAnalysisConfigSetup;
        // Any unknown ending uses the dispatching setup.
        default -> dispatchingSetup;
        };
    }
    /**
     * Runs the setup's registration again and returns a new injector on every call.
     */
    public Injector getInjector(String path) {
        return getSetup(path).createInjectorAndDoEMFRegistration();
    }
}
