/*
 * Turns a JSON request into AxisMotion values, runs the given calculator on each, and builds a
 * JSON answer with Gson. A request passes through parse, object, motion and number; each turns a
 * malformed part into a MotionException that names the part. Calculator errors pass through
 * unchanged. Axes are answered in request order, and the overall time is the largest axis time.
 */
package org.eclipse.lsat.motioncalculator.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.lsat.motioncalculator.AxisMotion;
import org.eclipse.lsat.motioncalculator.MotionCalculator;
import org.eclipse.lsat.motioncalculator.MotionException;
import org.eclipse.lsat.motioncalculator.MotionSample;

/**
 * Answers motion requests in JSON. A request names the motion of each axis and may ask for samples:
 *
 * <pre>
 * {"axes": [{"axis": "X", "from": 0, "to": 1, "arguments": {"V": 1, "A": 1}}], "sampleFrequency": 100}
 * </pre>
 *
 * The answer gives the time of each axis (and its samples when asked for) and the time of the whole motion, that of
 * its slowest axis.
 */
public class JsonMotionCalculatorServer {
    /**
     * Shared by all instances; pretty printing gives an indented, multi-line answer.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private final MotionCalculator calculator;

    public JsonMotionCalculatorServer(MotionCalculator calculator) {
        this.calculator = calculator;
    }

    /**
     * @return the answer to <code>json</code>
     * @throws MotionException
     *             when the request is malformed or a motion cannot be calculated
     */
    public String request(String json) throws MotionException {
        JsonObject request = object(parse(json), "the request");
        // A missing or non-array 'axes' member is treated like an empty one, so all three produce
        // the same error.
        JsonArray axes = request.has("axes") && request.get("axes").isJsonArray() ? request.getAsJsonArray("axes")
                : null;
        if (axes == null || axes.isEmpty()) {
            throw new MotionException("The request must have a non-empty array 'axes'");
        }
        // Sampling is asked for only when this member is present; a non-numeric value fails
        // instead of being skipped.
        Double frequency = request.has("sampleFrequency") ? number(request, "sampleFrequency", "the request") : null;

        JsonObject answer = new JsonObject();
        answer.addProperty("calculator", calculator.getName());
        JsonArray answerAxes = new JsonArray();
        // Starting at 0 makes the overall time the maximum of the axis times, as in the
        // calculator's list default.
        double time = 0;
        for (JsonElement element : axes) {
            AxisMotion motion = motion(object(element, "an axis"));
            double axisTime = calculator.calculateTime(motion);
            time = Math.max(time, axisTime);
            JsonObject answerAxis = new JsonObject();
            answerAxis.addProperty("axis", motion.axis());
            answerAxis.addProperty("time", axisTime);
            if (frequency != null) {
                JsonArray samples = new JsonArray();
                for (MotionSample sample : calculator.sample(motion, frequency)) {
                    samples.add(GSON.toJsonTree(sample));
                }
                answerAxis.add("samples", samples);
            }
            answerAxes.add(answerAxis);
        }
        answer.addProperty("time", time);
        answer.add("axes", answerAxes);
        return GSON.toJson(answer);
    }

    private static JsonElement parse(String json) throws MotionException {
        try {
            // A null request is parsed as empty text, so it ends as a MotionException like other
            // bad input.
            return JsonParser.parseString(json == null ? "" : json);
        } catch (RuntimeException e) {
            throw new MotionException("The request is not valid JSON: " + e.getMessage(), e);
        }
    }

    private static AxisMotion motion(JsonObject axis) throws MotionException {
        // The name must be a JSON primitive; a number is also accepted and read as its text.
        if (!axis.has("axis") || !axis.get("axis").isJsonPrimitive()) {
            throw new MotionException("Every axis must have a name 'axis'");
        }
        String name = axis.get("axis").getAsString();
        String what = "axis " + name;
        Map<String, Double> arguments = new LinkedHashMap<>();
        // Arguments are optional; without them the calculator gets an empty map. A LinkedHashMap
        // keeps the arguments in request order.
        JsonObject given = axis.has("arguments") ? object(axis.get("arguments"), "the arguments of " + what)
                : new JsonObject();
        for (String key : given.keySet()) {
            arguments.put(key, number(given, key, "the arguments of " + what));
        }
        return new AxisMotion(name, number(axis, "from", what), number(axis, "to", what), arguments);
    }

    private static JsonObject object(JsonElement element, String what) throws MotionException {
        if (element == null || !element.isJsonObject()) {
            throw new MotionException("Expected an object for " + what);
        }
        return element.getAsJsonObject();
    }

    private static double number(JsonObject object, String member, String what) throws MotionException {
        JsonElement element = object.get(member);
        // Booleans and strings are primitives too, so the number check is needed; a quoted value
        // such as "1" is rejected.
        if (element == null || !element.isJsonPrimitive() || !element.getAsJsonPrimitive().isNumber()) {
            throw new MotionException("Expected a number '" + member + "' in " + what);
        }
        return element.getAsDouble();
    }
}
