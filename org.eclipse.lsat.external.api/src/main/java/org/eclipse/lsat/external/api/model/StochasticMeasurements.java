package org.eclipse.lsat.external.api.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Timing results held as lists. getEndTime reads startTime and duration as parallel lists, pairing
 * entry i of each.
 */
public class StochasticMeasurements extends LsatBase {
	public static final String SERIALIZED_NAME_START_TIME = "startTime";

	@SerializedName(SERIALIZED_NAME_START_TIME)
	@Nonnull
	private List<Double> startTime = new ArrayList<>();

	public static final String SERIALIZED_NAME_DURATION = "duration";

	@SerializedName(SERIALIZED_NAME_DURATION)
	@Nonnull
	private List<Double> duration = new ArrayList<>();

	public static final String SERIALIZED_NAME_END_TIME = "endTime";

	/**
	 * This stored list is what Gson writes and what equals, hashCode and toString use. getEndTime
	 * never returns it.
	 */
	@SerializedName(SERIALIZED_NAME_END_TIME)
	@Nullable
	private List<Double> endTime = new ArrayList<>();

	public static final String SERIALIZED_NAME_CRITICAL = "critical";

	@SerializedName(SERIALIZED_NAME_CRITICAL)
	@Nonnull
	private List<Double> critical = new ArrayList<>();

	public StochasticMeasurements() {
		super();
	}

	/**
	 * Stores the given list as the stored endTime. It affects equality and JSON output but not
	 * what getEndTime returns.
	 */
	public StochasticMeasurements(List<Double> endTime) {
		this();
		this.endTime = endTime;
	}

	public StochasticMeasurements startTime(@Nonnull List<Double> startTime) {
		this.startTime = startTime;
		return this;
	}

	/**
	 * Creates a new list when the field was set to null. Adding is not checked against the length
	 * of duration.
	 */
	public StochasticMeasurements addStartTimeItem(Double startTimeItem) {
		if (startTime == null) {
			startTime = new ArrayList<>();
		}
		startTime.add(startTimeItem);
		return this;
	}

	/**
	 * Earliest Start Time in seconds since the beginning of the Job. Mean time at
	 * which the process starts relative to the start of the job.
	 * 
	 * @return startTime
	 **/
	@Nonnull
	public List<Double> getStartTime() {
		return startTime;
	}

	public void setStartTime(@Nonnull List<Double> startTime) {
		this.startTime = startTime;
	}

	public StochasticMeasurements duration(@Nonnull List<Double> duration) {
		this.duration = duration;
		return this;
	}

	public StochasticMeasurements addDurationItem(Double durationItem) {
		if (duration == null) {
			duration = new ArrayList<>();
		}
		duration.add(durationItem);
		return this;
	}

	/**
	 * Duration in seconds. Lenght of time taked by the task to complete. Use this
	 * field together with &#39;ProcessTimeLimits&#39;
	 * 
	 * @return duration
	 **/
	@Nonnull
	public List<Double> getDuration() {
		return duration;
	}

	public void setDuration(@Nonnull List<Double> duration) {
		this.duration = duration;
	}

	/**
	 * Mean end time in seconds since the beginning of the Job (&#39;startTime&#39;
	 * plus &#39;duration&#39;) Time at which the task ends respect to the jobStart.
	 * 
	 * @return endTime
	 **/
	@Nullable
	public List<Double> getEndTime() {
		// Builds the list element by element: startTime [1.0, 2.5] with duration [0.5, 1.0] gives
		// [1.5, 3.5]. The result is always a new list, never null, and an empty startTime gives an
		// empty list. duration needs at least as many entries as startTime, otherwise
		// IndexOutOfBoundsException. Extra duration entries are ignored, and a null entry throws
		// NullPointerException when unboxed.
		List<Double> endTime = new ArrayList<>(startTime.size());
		for (int i = 0; i < startTime.size(); i++) {
			endTime.add((startTime.get(i) + duration.get(i)));
		}
		return endTime;
	}

	public StochasticMeasurements critical(@Nonnull List<Double> critical) {
		this.critical = critical;
		return this;
	}

	public StochasticMeasurements addCriticalItem(Double criticalItem) {
		if (critical == null) {
			critical = new ArrayList<>();
		}
		critical.add(criticalItem);
		return this;
	}

	/**
	 * Criticality index as probability of critical path.
	 * 
	 * @return critical
	 **/
	@Nonnull
	public List<Double> getCritical() {
		return critical;
	}

	public void setCritical(@Nonnull List<Double> critical) {
		this.critical = critical;
	}

	/**
	 * Return true if this StochasticMeasurements object is equal to o.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		StochasticMeasurements stochasticMeasurements = (StochasticMeasurements) o;
		// Compares the stored endTime, so two objects with equal startTime and duration can still
		// be unequal.
		return Objects.equals(this.startTime, stochasticMeasurements.startTime)
				&& Objects.equals(this.duration, stochasticMeasurements.duration)
				&& Objects.equals(this.endTime, stochasticMeasurements.endTime)
				&& Objects.equals(this.critical, stochasticMeasurements.critical);
	}

	/**
	 * Returns a hash code for this object.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(startTime, duration, endTime, critical);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class StochasticMeasurements {\n");
		sb.append("    startTime: ").append(toIndentedString(startTime)).append("\n");
		sb.append("    duration: ").append(toIndentedString(duration)).append("\n");
		sb.append("    endTime: ").append(toIndentedString(endTime)).append("\n");
		sb.append("    critical: ").append(toIndentedString(critical)).append("\n");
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
		return o.toString().replace("\n", "\n    ");
	}
}
