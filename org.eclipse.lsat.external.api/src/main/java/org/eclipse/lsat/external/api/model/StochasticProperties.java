/*
 * Holds summary statistics of one quantity (mean, min, max, standard deviation and optional
 * skewness) as a Gson-mapped value object. Each field can be set by a chained builder method that
 * returns this or by a plain setter, and read back by its getter; equals, hashCode and toString
 * all work over the same five fields, so two objects built with equal values compare and hash
 * alike.
 */
package org.eclipse.lsat.external.api.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

import java.util.Objects;

public class StochasticProperties extends LsatBase {
	public static final String SERIALIZED_NAME_MEAN = "mean";

	@SerializedName(SERIALIZED_NAME_MEAN)
	@Nonnull
	private Double mean;

	public static final String SERIALIZED_NAME_MIN = "min";

	@SerializedName(SERIALIZED_NAME_MIN)
	@Nonnull
	private Double min;

	public static final String SERIALIZED_NAME_MAX = "max";

	@SerializedName(SERIALIZED_NAME_MAX)
	@Nonnull
	private Double max;

	public static final String SERIALIZED_NAME_STANDARD_DEVIATION = "standardDeviation";

	@SerializedName(SERIALIZED_NAME_STANDARD_DEVIATION)
	@Nonnull
	private Double standardDeviation;

	public static final String SERIALIZED_NAME_SKEWNESS = "skewness";

	@SerializedName(SERIALIZED_NAME_SKEWNESS)
	@Nullable
	private Double skewness;

	public StochasticProperties mean(@Nonnull Double mean) {
		this.mean = mean;
		return this;
	}

	/**
	 * Mean value of the property
	 * 
	 * @return mean
	 **/
	@Nonnull
	public Double getMean() {
		return mean;
	}

	public void setMean(@Nonnull Double mean) {
		this.mean = mean;
	}

	public StochasticProperties min(@Nonnull Double min) {
		this.min = min;
		return this;
	}

	/**
	 * Minimum value of the property
	 * 
	 * @return min
	 **/
	@Nonnull
	public Double getMin() {
		return min;
	}

	public void setMin(@Nonnull Double min) {
		this.min = min;
	}

	public StochasticProperties max(@Nonnull Double max) {
		this.max = max;
		return this;
	}

	/**
	 * Maximum value of the property
	 * 
	 * @return max
	 **/
	@Nonnull
	public Double getMax() {
		return max;
	}

	public void setMax(@Nonnull Double max) {
		this.max = max;
	}

	public StochasticProperties standardDeviation(@Nonnull Double standardDeviation) {
		this.standardDeviation = standardDeviation;
		return this;
	}

	/**
	 * Standard deviation of the property
	 * 
	 * @return standardDeviation
	 **/
	@Nonnull
	public Double getStandardDeviation() {
		return standardDeviation;
	}

	public void setStandardDeviation(@Nonnull Double standardDeviation) {
		this.standardDeviation = standardDeviation;
	}

	public StochasticProperties skewness(@Nullable Double skewness) {
		this.skewness = skewness;
		return this;
	}

	/**
	 * Skewness of the property
	 * 
	 * @return skewness
	 **/
	@Nullable
	public Double getSkewness() {
		return skewness;
	}

	public void setSkewness(@Nullable Double skewness) {
		this.skewness = skewness;
	}

	/**
	 * Return true if this StochasticProperties object is equal to o.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Comparing getClass rather than using instanceof means a subclass instance never equals a
		// StochasticProperties, even with identical fields.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		StochasticProperties stochasticProperties = (StochasticProperties) o;
		// Double.equals compares bit patterns, so NaN means match each other while 0.0 and -0.0 do
		// not.
		return Objects.equals(this.mean, stochasticProperties.mean)
				&& Objects.equals(this.min, stochasticProperties.min)
				&& Objects.equals(this.max, stochasticProperties.max)
				&& Objects.equals(this.standardDeviation, stochasticProperties.standardDeviation)
				&& Objects.equals(this.skewness, stochasticProperties.skewness);
	}

	/**
	 * Returns a hash code for this object.
	 */
	@Override
	public int hashCode() {
		// Hashes the same five fields that equals compares, keeping equal objects in the same hash
		// bucket.
		return Objects.hash(mean, min, max, standardDeviation, skewness);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class StochasticProperties {\n");
		sb.append("    mean: ").append(toIndentedString(mean)).append("\n");
		sb.append("    min: ").append(toIndentedString(min)).append("\n");
		sb.append("    max: ").append(toIndentedString(max)).append("\n");
		sb.append("    standardDeviation: ").append(toIndentedString(standardDeviation)).append("\n");
		sb.append("    skewness: ").append(toIndentedString(skewness)).append("\n");
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Convert the given object to string with each line indented by 4 spaces
	 * (except the first line).
	 */
	private String toIndentedString(Object o) {
		if (o == null) {
			return "null";
		}
		// Indents continuation lines by four spaces so multi-line nested values line up under
		// their field label; a null field prints as the text null.
		return o.toString().replace("\n", "\n    ");
	}
}
