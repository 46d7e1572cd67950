/*
 * Holds one stochastic annotation as a TaskAttributesValue, with four fields mapped to JSON keys
 * through Gson's SerializedName. Each field has a chaining setter that returns this, plus a getter
 * and a plain setter. equals and hashCode compare all four fields by value, and toString prints
 * nested values indented under their labels. Nonnull and Nullable are markers only, because no
 * setter checks its argument.
 */
package org.eclipse.lsat.external.api.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

import java.util.Objects;

public class StochasticAnnotation implements TaskAttributesValue {
    /**
     * The constant is also the JSON key in the annotation below, so renaming the Java field leaves
     * the wire name unchanged.
     */
    public static final String SERIALIZED_NAME_START_TIME = "startTime";
    @SerializedName(SERIALIZED_NAME_START_TIME)

    @Nonnull
    private StochasticProperties startTime;

    public static final String SERIALIZED_NAME_CONFIDENCE_INTERVAL = "confidenceInterval";
    /**
     * If this key is missing from the JSON, Gson leaves the field null.
     */
    @SerializedName(SERIALIZED_NAME_CONFIDENCE_INTERVAL)
    @Nullable
    private Bounds confidenceInterval;

    public static final String SERIALIZED_NAME_CRITICALITY = "criticality";
    /**
     * Criticality is a boxed Double, so a missing key leaves it null rather than 0.0 despite the
     * Nonnull marker.
     */
    @SerializedName(SERIALIZED_NAME_CRITICALITY)

    @Nonnull
    private Double criticality;

    public static final String SERIALIZED_NAME_MEASUREMENTS = "measurements";
    @SerializedName(SERIALIZED_NAME_MEASUREMENTS)

    @Nullable
    private StochasticMeasurements measurements;

    /**
     * Returns this so calls can chain, as in new
     * StochasticAnnotation().startTime(p).criticality(0.5).
     */
    public StochasticAnnotation startTime(@Nonnull StochasticProperties startTime) {
        this.startTime = startTime;
        return this;
    }

    /**
     * Get startTime
     *
     * @return startTime
     **/
    @Nonnull

    public StochasticProperties getStartTime() {
        return startTime;
    }

    public void setStartTime(@Nonnull StochasticProperties startTime) {
        this.startTime = startTime;
    }

    public StochasticAnnotation confidenceInterval(@Nullable Bounds confidenceInterval) {
        this.confidenceInterval = confidenceInterval;
        return this;
    }

    /**
     * Get confidenceInterval
     *
     * @return confidenceInterval
     **/
    @Nullable

    public Bounds getConfidenceInterval() {
        return confidenceInterval;
    }

    public void setConfidenceInterval(@Nullable Bounds confidenceInterval) {
        this.confidenceInterval = confidenceInterval;
    }

    public StochasticAnnotation criticality(@Nonnull Double criticality) {
        this.criticality = criticality;
        return this;
    }

    /**
     * Get criticality
     *
     * @return criticality
     **/
    @Nonnull

    public Double getCriticality() {
        return criticality;
    }

    public void setCriticality(@Nonnull Double criticality) {
        this.criticality = criticality;
    }

    public StochasticAnnotation measurements(@Nullable StochasticMeasurements measurements) {
        this.measurements = measurements;
        return this;
    }

    /**
     * Get measurements
     *
     * @return measurements
     **/
    @Nullable

    public StochasticMeasurements getMeasurements() {
        return measurements;
    }

    public void setMeasurements(@Nullable StochasticMeasurements measurements) {
        this.measurements = measurements;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain StochasticAnnotation, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StochasticAnnotation stochasticAnnotation = (StochasticAnnotation) o;
        // Objects.equals treats two nulls as equal, so annotations that both leave a nullable
        // field unset still compare equal.
        return Objects.equals(this.startTime, stochasticAnnotation.startTime) &&
                Objects.equals(this.confidenceInterval, stochasticAnnotation.confidenceInterval) &&
                Objects.equals(this.criticality, stochasticAnnotation.criticality) &&
                Objects.equals(this.measurements, stochasticAnnotation.measurements);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, keeping the two consistent, and a null
        // field adds no error.
        return Objects.hash(startTime, confidenceInterval, criticality, measurements);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class StochasticAnnotation {\n");
        // Each value goes through toIndentedString so that multi-line nested output stays under
        // its label.
        sb.append("    startTime: ").append(toIndentedString(startTime)).append("\n");
        sb.append("    confidenceInterval: ").append(toIndentedString(confidenceInterval)).append("\n");
        sb.append("    criticality: ").append(toIndentedString(criticality)).append("\n");
        sb.append("    measurements: ").append(toIndentedString(measurements)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // A null field prints as the literal null instead of throwing.
        if (o == null) {
            return "null";
        }
        // Example: a nested value printing as "class Bounds {\n}" becomes "class Bounds {\n    }",
        // so every line after the first moves four spaces to the right.
        return o.toString().replace("\n", "\n    ");
    }

}
