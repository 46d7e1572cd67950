/*
 * Describes a kind of peripheral as Gson data: a required name, an optional conversion string,
 * axes and set points in maps keyed by string, and an ordered list of action types. Peripherals
 * refer to it through peripheralTypeId and receive this instance from the document during their
 * own resolution. It holds only serialized fields, with no transient links to resolve. Each
 * collection starts empty, and its put or add method recreates it when a setter has stored null.
 */
package org.eclipse.lsat.external.api.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * A PeripheralType represents a type of Peripheral.
 */

public class PeripheralType extends LsatBase {
	public static final String SERIALIZED_NAME_NAME = "name";
	@SerializedName(SERIALIZED_NAME_NAME)
	@Nonnull
	private String name;

	public static final String SERIALIZED_NAME_CONVERSION = "conversion";
	@SerializedName(SERIALIZED_NAME_CONVERSION)
	@Nullable
	private String conversion;

	/**
	 * The LinkedHashMap default keeps axes in the order putAxesItem added them, which is also the
	 * order toString prints them in.
	 */
	public static final String SERIALIZED_NAME_AXES = "axes";
	@SerializedName(SERIALIZED_NAME_AXES)
	@Nullable
	private Map<String, Axis> axes = new LinkedHashMap<>();

	public static final String SERIALIZED_NAME_SET_POINTS = "setPoints";
	@SerializedName(SERIALIZED_NAME_SET_POINTS)
	@Nullable
	private Map<String, SetPoint> setPoints = new LinkedHashMap<>();

	/**
	 * Kept in list order, and duplicates are allowed because addActionsItem appends without
	 * checking.
	 */
	public static final String SERIALIZED_NAME_ACTIONS = "actions";
	@SerializedName(SERIALIZED_NAME_ACTIONS)
	@Nullable
	private List<ActionType> actions = new ArrayList<>();

	public PeripheralType name(@Nonnull String name) {
		this.name = name;
		return this;
	}

	/**
	 * Name of the PeripheralType.
	 *
	 * @return name
	 */
	@Nonnull
	public String getName() {
		return name;
	}

	public void setName(@Nonnull String name) {
		this.name = name;
	}

	public PeripheralType conversion(@Nullable String conversion) {
		this.conversion = conversion;
		return this;
	}

	/**
	 * Conversion of this type of Peripheral.
	 *
	 * @return conversion
	 */
	@Nullable
	public String getConversion() {
		return conversion;
	}

	public void setConversion(@Nullable String conversion) {
		this.conversion = conversion;
	}

	/**
	 * Stores the caller's map itself, so later changes by the caller show through this type.
	 */
	public PeripheralType axes(@Nullable Map<String, Axis> axes) {
		this.axes = axes;
		return this;
	}

	/**
	 * Recreates the map when it is null; for example, axes(null).putAxesItem("X", a) leaves a map
	 * with the single entry X -> a.
	 */
	public PeripheralType putAxesItem(String key, Axis axesItem) {
		if (this.axes == null) {
			this.axes = new LinkedHashMap<>();
		}
		this.axes.put(key, axesItem);
		return this;
	}

	/**
	 * Axes that are part of this type of Peripheral.
	 *
	 * @return axes
	 */
	@Nullable
	public Map<String, Axis> getAxes() {
		return axes;
	}

	public void setAxes(@Nullable Map<String, Axis> axes) {
		this.axes = axes;
	}

	public PeripheralType setPoints(@Nullable Map<String, SetPoint> setPoints) {
		this.setPoints = setPoints;
		return this;
	}

	/**
	 * Same lazy creation as putAxesItem; a repeated key replaces the earlier set point.
	 */
	public PeripheralType putSetPointsItem(String key, SetPoint setPointsItem) {
		if (this.setPoints == null) {
			this.setPoints = new LinkedHashMap<>();
		}
		this.setPoints.put(key, setPointsItem);
		return this;
	}

	/**
	 * SetPoints that are part of this type of Peripheral.
	 *
	 * @return setPoints
	 */
	@Nullable
	public Map<String, SetPoint> getSetPoints() {
		return setPoints;
	}

	public void setSetPoints(@Nullable Map<String, SetPoint> setPoints) {
		this.setPoints = setPoints;
	}

	public PeripheralType actions(@Nullable List<ActionType> actions) {
		this.actions = actions;
		return this;
	}

	public PeripheralType addActionsItem(ActionType actionsItem) {
		if (this.actions == null) {
			this.actions = new ArrayList<>();
		}
		this.actions.add(actionsItem);
		return this;
	}

	/**
	 * Actions of this type of Peripheral.
	 *
	 * @return actions
	 */
	@Nullable
	public List<ActionType> getActions() {
		return actions;
	}

	public void setActions(@Nullable List<ActionType> actions) {
		this.actions = actions;
	}

	@Override
	public boolean equals(Object o) {
		// Compares all five serialized fields, with maps and lists compared entry by entry and no
		// LsatBase comparison; the getClass test keeps subclasses unequal.
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		PeripheralType peripheralType = (PeripheralType) o;
		return Objects.equals(this.name, peripheralType.name) &&
			Objects.equals(this.conversion, peripheralType.conversion) &&
			Objects.equals(this.axes, peripheralType.axes) &&
			Objects.equals(this.setPoints, peripheralType.setPoints) &&
			Objects.equals(this.actions, peripheralType.actions);
	}

	@Override
	public int hashCode() {
		// Hashes the same five fields that equals compares, so changing a collection after adding
		// this type to a hash-based set leaves it under its old hash.
		return Objects.hash(name, conversion, axes, setPoints, actions);
	}

	@Override
	public String toString() {
		// The collections print through their own toString, with any inner lines indented to sit
		// inside this block.
		StringBuilder sb = new StringBuilder();
		sb.append("class PeripheralType {\n");
		sb.append("    name: ").append(toIndentedString(name)).append("\n");
		sb.append("    conversion: ").append(toIndentedString(conversion)).append("\n");
		sb.append("    axes: ").append(toIndentedString(axes)).append("\n");
		sb.append("    setPoints: ").append(toIndentedString(setPoints)).append("\n");
		sb.append("    actions: ").append(toIndentedString(actions)).append("\n");
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Convert the given object to string with each line indented by 4 spaces (except
	 * the first line).
	 */
	private String toIndentedString(Object o) {
		// A null field prints as "null", so absent and empty collections can be told apart in the
		// output.
		if (o == null) {
			return "null";
		}
		return o.toString().replace("\n", "\n    ");
	}

}
