package org.eclipse.lsat.external.api.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

import java.util.Objects;

/**
 * A product transfer between two tasks. outTaskId and inTaskId name the tasks before and after the
 * transfer. outSlot and inSlot are optional.
 */
public class ProductLifeCycleEventTransfer extends ProductLifeCycleEventBase {
	public static final String SERIALIZED_NAME_OUT_TASK_ID = "outTaskId";

	@SerializedName(SERIALIZED_NAME_OUT_TASK_ID)
	@Nonnull
	private String outTaskId;
	
	/**
	 * Transient, like inTask, so Gson skips both and equality ignores them. Only the id strings
	 * are serialized.
	 */
	transient private Task outTask;

	public static final String SERIALIZED_NAME_OUT_SLOT = "outSlot";

	@SerializedName(SERIALIZED_NAME_OUT_SLOT)
	@Nullable
	private String outSlot;

	public static final String SERIALIZED_NAME_IN_TASK_ID = "inTaskId";

	@SerializedName(SERIALIZED_NAME_IN_TASK_ID)
	@Nonnull
	private String inTaskId;
	
	transient private Task inTask;

	public static final String SERIALIZED_NAME_IN_SLOT = "inSlot";

	@SerializedName(SERIALIZED_NAME_IN_SLOT)
	@Nullable
	private String inSlot;

	public ProductLifeCycleEventTransfer() {
		setEventType("Transfer");
	}

	@Override
	public void resolveReferences(LsatData root) {
		outTask = root.getTasks().get(outTaskId);
		inTask = root.getTasks().get(inTaskId);
	}

	public ProductLifeCycleEventTransfer outTaskId(@Nonnull String outTaskId) {
		this.outTaskId = outTaskId;
		return this;
	}

	/**
	 * Identifier of the resource preceding the transfer. Relevant Reference is
	 * ResourceProcess#id. The ResourceProcess is DONE at the moment of the
	 * transfer.
	 * 
	 * @return outTaskId
	 **/
	@Nonnull
	public String getOutTaskId() {
		return outTaskId;
	}

	public void setOutTaskId(@Nonnull String outTaskId) {
		this.outTaskId = outTaskId;
	}

	public ProductLifeCycleEventTransfer outSlot(@Nullable String outSlot) {
		this.outSlot = outSlot;
		return this;
	}

	/**
	 * This event does not relate to this slot but this slot does not have a
	 * container anymore
	 * 
	 * @return outSlot
	 **/
	@Nullable
	public String getOutSlot() {
		return outSlot;
	}

	public void setOutSlot(@Nullable String outSlot) {
		this.outSlot = outSlot;
	}

	public ProductLifeCycleEventTransfer inTaskId(@Nonnull String inTaskId) {
		this.inTaskId = inTaskId;
		return this;
	}

	/**
	 * Identifier of ResourceProcess that follows the transfer. Relevant Reference
	 * ResourceProcess#id. The ResourceProcess is NOT_STARTED at the moment of the
	 * transfer.
	 * 
	 * @return inTaskId
	 **/
	@Nonnull
	public String getInTaskId() {
		return inTaskId;
	}

	public void setInTaskId(@Nonnull String inTaskId) {
		this.inTaskId = inTaskId;
	}

	public ProductLifeCycleEventTransfer inSlot(@Nullable String inSlot) {
		this.inSlot = inSlot;
		return this;
	}

	/**
	 * This event does not relate to this slot but this slot already has a container
	 * 
	 * @return inSlot
	 **/
	@Nullable
	public String getInSlot() {
		return inSlot;
	}

	public void setInSlot(@Nullable String inSlot) {
		this.inSlot = inSlot;
	}

	/**
	 * Return true if this ProductLifeCycleEventTransfer object is equal to o.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		ProductLifeCycleEventTransfer productLifeCycleEventTransfer = (ProductLifeCycleEventTransfer) o;
		// Also requires super.equals(o), so two transfers with identical ids and slots still
		// differ when their inherited state differs.
		return Objects.equals(this.outTaskId, productLifeCycleEventTransfer.outTaskId)
				&& Objects.equals(this.outSlot, productLifeCycleEventTransfer.outSlot)
				&& Objects.equals(this.inTaskId, productLifeCycleEventTransfer.inTaskId)
				&& Objects.equals(this.inSlot, productLifeCycleEventTransfer.inSlot) && super.equals(o);
	}

	/**
	 * Returns a hash code for this object.
	 */
	@Override
	public int hashCode() {
		// Includes super.hashCode() because equals also defers to the parent. Without it, equal
		// objects could still match but hashing would lose the parent's state.
		return Objects.hash(outTaskId, outSlot, inTaskId, inSlot, super.hashCode());
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class ProductLifeCycleEventTransfer {\n");
		// The parent's output goes through toIndentedString so that its lines nest inside this
		// class's braces.
		sb.append("    ").append(toIndentedString(super.toString())).append("\n");
		sb.append("    outTaskId: ").append(toIndentedString(outTaskId)).append("\n");
		sb.append("    outSlot: ").append(toIndentedString(outSlot)).append("\n");
		sb.append("    inTaskId: ").append(toIndentedString(inTaskId)).append("\n");
		sb.append("    inSlot: ").append(toIndentedString(inSlot)).append("\n");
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

	public Task getOutTask() {
		return outTask;
	}

	public Task getInTask() {
		return inTask;
	}
}
