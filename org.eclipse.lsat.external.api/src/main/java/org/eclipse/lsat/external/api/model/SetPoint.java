package org.eclipse.lsat.external.api.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A setpoint applied to the listed axes in the given unit. modulus and rotationDirection are
 * optional and describe circular axes.
 */
public class SetPoint extends LsatBase {
	public static final String SERIALIZED_NAME_UNIT = "unit";

	@SerializedName(SERIALIZED_NAME_UNIT)
	@Nonnull
	private String unit;

	public static final String SERIALIZED_NAME_AXES = "axes";

	/**
	 * Starts empty, so an instance built without axes serializes "axes": []. axes(null) and
	 * setAxes(null) can still store null.
	 */
	@SerializedName(SERIALIZED_NAME_AXES)
	@Nonnull
	private List<String> axes = new ArrayList<>();

	public static final String SERIALIZED_NAME_MODULUS = "modulus";

	@SerializedName(SERIALIZED_NAME_MODULUS)
	@Nullable
	private Double modulus;

	public static final String SERIALIZED_NAME_ROTATION_DIRECTION = "rotationDirection";

	@SerializedName(SERIALIZED_NAME_ROTATION_DIRECTION)
	@Nullable
	private RotationDirectionType rotationDirection;

	public SetPoint unit(@Nonnull String unit) {
		this.unit = unit;
		return this;
	}

	/**
	 * Unit Code of the setpoint. Example : &#39;mm&#39;, &#39;deg&#39;, ...
	 * 
	 * @return unit
	 **/
	@Nonnull
	public String getUnit() {
		return unit;
	}

	public void setUnit(@Nonnull String unit) {
		this.unit = unit;
	}

	/**
	 * Keeps the caller's list rather than a copy. Later changes to that list are visible here and
	 * affect equals and hashCode.
	 */
	public SetPoint axes(@Nonnull List<String> axes) {
		this.axes = axes;
		return this;
	}

	/**
	 * Creates a new list when the field was set to null. If the list passed in earlier is
	 * unmodifiable, add throws UnsupportedOperationException.
	 */
	public SetPoint addAxesItem(String axesItem) {
		if (axes == null) {
			axes = new ArrayList<>();
		}
		axes.add(axesItem);
		return this;
	}

	/**
	 * List of axes affected. Example : for setting rotation speed on two axes
	 * &#39;B&#39;, &#39;B12&#39; Lack of data for some axes is equivalent to 0.
	 * 
	 * @return axes
	 **/
	@Nonnull
	public List<String> getAxes() {
		return axes;
	}

	public void setAxes(@Nonnull List<String> axes) {
		this.axes = axes;
	}

	public SetPoint modulus(@Nullable Double modulus) {
		this.modulus = modulus;
		return this;
	}

	/**
	 * Defines the circular range of the axis. Axis normalized position is within
	 * this modulus scope. specifies which of the units defined using &#39;Unit of
	 * measure&#39; attribute. Example:768° = (720° modulus 360° )
	 * 
	 * @return modulus
	 **/
	@Nullable
	public Double getModulus() {
		return modulus;
	}

	public void setModulus(@Nullable Double modulus) {
		this.modulus = modulus;
	}

	/**
	 * The field description ties this to a non-zero modulus. Nothing here checks that combination.
	 */
	public SetPoint rotationDirection(@Nullable RotationDirectionType rotationDirection) {
		this.rotationDirection = rotationDirection;
		return this;
	}

	/**
	 * Determines if the axis moves towards increasing or decreasing coordinates,
	 * considered only for modulus level not equal 0because &#39;axis.position&#39;
	 * shall indicate the axis position within the functional modulus range
	 * 
	 * @return rotationDirection
	 **/
	@Nullable
	public RotationDirectionType getRotationDirection() {
		return rotationDirection;
	}

	public void setRotationDirection(@Nullable RotationDirectionType rotationDirection) {
		this.rotationDirection = rotationDirection;
	}

	/**
	 * Return true if this SetPoint object is equal to o.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		SetPoint setPoint = (SetPoint) o;
		// modulus is compared with Double.equals, so NaN equals NaN, while 0.0 and -0.0 are
		// unequal.
		return Objects.equals(this.unit, setPoint.unit) && Objects.equals(this.axes, setPoint.axes)
				&& Objects.equals(this.modulus, setPoint.modulus)
				&& Objects.equals(this.rotationDirection, setPoint.rotationDirection);
	}

	/**
	 * Returns a hash code for this object.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(unit, axes, modulus, rotationDirection);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class SetPoint {\n");
		sb.append("    unit: ").append(toIndentedString(unit)).append("\n");
		sb.append("    axes: ").append(toIndentedString(axes)).append("\n");
		sb.append("    modulus: ").append(toIndentedString(modulus)).append("\n");
		sb.append("    rotationDirection: ").append(toIndentedString(rotationDirection)).append("\n");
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
