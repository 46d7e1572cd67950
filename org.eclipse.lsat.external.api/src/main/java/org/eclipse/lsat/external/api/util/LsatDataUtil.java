/*
 * Turns JSON text into the LSAT model classes using Gson, with five polymorphic base types
 * (ActionBase, TaskAttributesValue, ProductLifeCycleEventBase, ProductPropertyBase,
 * TimingSetting). Fields of those types are built as the concrete subclass named by a
 * discriminator property inside each JSON object. Both parse methods get a fresh Gson from
 * newGsonWithLsatFactories and deserialize the text. Only after the whole object tree exists do
 * they call resolveReferences on each LsatData found, passing that object as its own argument.
 * isTimingAnalysisResults checks for the top-level key that separates a results file from a plain
 * data file.
 */
package org.eclipse.lsat.external.api.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory;

import org.eclipse.lsat.external.api.model.ActionBase;
import org.eclipse.lsat.external.api.model.ArrayValues;
import org.eclipse.lsat.external.api.model.Claim;
import org.eclipse.lsat.external.api.model.LsatData;
import org.eclipse.lsat.external.api.model.Move;
import org.eclipse.lsat.external.api.model.PeripheralAction;
import org.eclipse.lsat.external.api.model.ProductLifeCycleEventBase;
import org.eclipse.lsat.external.api.model.ProductLifeCycleEventEntry;
import org.eclipse.lsat.external.api.model.ProductLifeCycleEventExit;
import org.eclipse.lsat.external.api.model.ProductLifeCycleEventTransfer;
import org.eclipse.lsat.external.api.model.ProductPropertyBase;
import org.eclipse.lsat.external.api.model.ProductPropertyBoolean;
import org.eclipse.lsat.external.api.model.ProductPropertyInteger;
import org.eclipse.lsat.external.api.model.ProductPropertyString;
import org.eclipse.lsat.external.api.model.RaiseEvent;
import org.eclipse.lsat.external.api.model.Release;
import org.eclipse.lsat.external.api.model.RequireEvent;
import org.eclipse.lsat.external.api.model.ScalarValue;
import org.eclipse.lsat.external.api.model.SyncBar;
import org.eclipse.lsat.external.api.model.TaskAnnotationBoolean;
import org.eclipse.lsat.external.api.model.TaskAnnotationSlack;
import org.eclipse.lsat.external.api.model.TaskAnnotationStochastics;
import org.eclipse.lsat.external.api.model.TaskAnnotationString;
import org.eclipse.lsat.external.api.model.TaskAttributesValue;
import org.eclipse.lsat.external.api.model.TimingAnalysisResults;
import org.eclipse.lsat.external.api.model.TimingAnalysisRunResult;
import org.eclipse.lsat.external.api.model.TimingSetting;

public class LsatDataUtil {
    /**
     * Only static methods are offered, so the private constructor keeps the class from being
     * instantiated.
     */
    private LsatDataUtil() {
    }

    /**
     * Maps the actionType property to a class, so an object with "actionType":"Move" becomes a
     * Move. RuntimeTypeAdapterFactory throws a JsonParseException during parsing when the label is
     * missing or not registered here. When writing, it adds the label back from the runtime class.
     */
    private static RuntimeTypeAdapterFactory<ActionBase> actionFactory() {
        return RuntimeTypeAdapterFactory.of(ActionBase.class, "actionType")
                .registerSubtype(Claim.class, "Claim")
                .registerSubtype(Release.class, "Release")
                .registerSubtype(Move.class, "Move")
                .registerSubtype(PeripheralAction.class, "PeripheralAction")
                .registerSubtype(RaiseEvent.class, "RaiseEvent")
                .registerSubtype(RequireEvent.class, "RequireEvent")
                .registerSubtype(SyncBar.class, "SyncBar");
    }

    /**
     * The labels Boolean and String are reused by productPropertyFactory without conflict. Each
     * factory handles only fields of its own base type and reads its own property name.
     */
    private static RuntimeTypeAdapterFactory<TaskAttributesValue> attributeFactory() {
        return RuntimeTypeAdapterFactory.of(TaskAttributesValue.class, "attributeType")
                .registerSubtype(TaskAnnotationBoolean.class, "Boolean")
                .registerSubtype(TaskAnnotationString.class, "String")
                .registerSubtype(TaskAnnotationSlack.class, "Slack")
                .registerSubtype(TaskAnnotationStochastics.class, "Stochastics");
    }

    private static RuntimeTypeAdapterFactory<ProductLifeCycleEventBase> productLifeCycleEventFactory() {
        return RuntimeTypeAdapterFactory.of(ProductLifeCycleEventBase.class, "eventType")
                .registerSubtype(ProductLifeCycleEventEntry.class, "Entry")
                .registerSubtype(ProductLifeCycleEventExit.class, "Exit")
                .registerSubtype(ProductLifeCycleEventTransfer.class, "Transfer");
    }

    private static RuntimeTypeAdapterFactory<ProductPropertyBase> productPropertyFactory() {
        return RuntimeTypeAdapterFactory.of(ProductPropertyBase.class, "propertyType")
                .registerSubtype(ProductPropertyBoolean.class, "Boolean")
                .registerSubtype(ProductPropertyInteger.class, "Integer")
                .registerSubtype(ProductPropertyString.class, "String");
    }

    private static RuntimeTypeAdapterFactory<TimingSetting> timingSettingFactory() {
        // The discriminator here is the plain name type, so {"type":"Array", ...} is read as
        // ArrayValues and "Scalar" as ScalarValue.
        return RuntimeTypeAdapterFactory.of(TimingSetting.class, "type")
                .registerSubtype(ScalarValue.class, "Scalar")
                .registerSubtype(ArrayValues.class, "Array");
    }

    /**
     * Registers all five factories on one builder. Nothing is cached, so each call pays for
     * building a new Gson.
     */
    private static Gson newGsonWithLsatFactories() {
        return new GsonBuilder()
                .registerTypeAdapterFactory(actionFactory())
                .registerTypeAdapterFactory(attributeFactory())
                .registerTypeAdapterFactory(productLifeCycleEventFactory())
                .registerTypeAdapterFactory(productPropertyFactory())
                .registerTypeAdapterFactory(timingSettingFactory())
                .create();
    }

    public static LsatData fromJson(String jsonText) {
        Gson gson = newGsonWithLsatFactories();
        // Gson can return null, for example when the text is the JSON literal null, so the check
        // below guards resolveReferences. Malformed text throws before this point.
        LsatData lsatData = gson.fromJson(jsonText, LsatData.class);
        if (lsatData != null) {
            // The root object is both receiver and argument, and this runs only once Gson has
            // finished building every nested object.
            lsatData.resolveReferences(lsatData);
        }
        return lsatData;
    }

    public static TimingAnalysisResults timingAnalysisResultsFromJson(String jsonText) {
        Gson gson = newGsonWithLsatFactories();
        TimingAnalysisResults results = gson.fromJson(jsonText, TimingAnalysisResults.class);
        // When results or its map is null, the object is returned without any resolving.
        if (results != null && results.getResults() != null) {
            // Each run's LsatData is resolved on its own, with itself as the argument, never
            // against another run's data.
            for (TimingAnalysisRunResult run : results.getResults().values()) {
                // Null map values are allowed in the results map and are simply skipped.
                if (run == null) {
                    continue;
                }
                LsatData lsatData = run.getData();
                if (lsatData != null) {
                    lsatData.resolveReferences(lsatData);
                }
            }
        }
        return results;
    }

    /**
     * Quick check to determine if the given JSON content is a <code>Timing Analysis Results</code> file.
     */
    public static boolean isTimingAnalysisResults(String jsonText) {
        // JsonParser.parseString throws JsonSyntaxException on malformed text. The text is parsed
        // here only for this check and parsed again by whichever method is called next.
        JsonElement element = JsonParser.parseString(jsonText);
        // Only the presence of the key counts, whatever its value. {"results":{}} gives true,
        // while a top-level array, primitive or null gives false.
        return element.isJsonObject() && element.getAsJsonObject().has("results");
    }
}
