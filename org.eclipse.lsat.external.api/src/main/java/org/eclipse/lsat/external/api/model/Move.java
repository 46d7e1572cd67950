/*
 * Holds one movement step of an activity as data that Gson reads and writes. The serialized fields
 * keep string ids for the resource, peripheral, positions, distance and neighbouring actions, and
 * each id has a transient partner object that Gson leaves out. After deserialization those
 * partners stay null until resolveReferences is called with the whole document and the owning
 * activity; it looks each id up in the maps those objects hold. The object getters at the end then
 * return the looked-up instances. Fluent methods return this so calls can be chained, and equals,
 * hashCode and toString use the serialized fields plus the ActionBase part.
 */
package org.eclipse.lsat.external.api.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A Move is an action that models a movement of a Resource. It has a source
 * position, a target position, predecessor and successor moves, and a distance.
 */

public class Move extends ActionBase {
  /**
   * Each SERIALIZED_NAME_ constant is the JSON key Gson uses for the field just below it, so a
   * Java field can be renamed without changing the JSON format as long as its constant keeps the
   * same text.
   */
  public static final String SERIALIZED_NAME_NAME = "name";
  @SerializedName(SERIALIZED_NAME_NAME)
  @Nullable
  private String name;

  public static final String SERIALIZED_NAME_SCHEDULING_TYPE = "schedulingType";
  @SerializedName(SERIALIZED_NAME_SCHEDULING_TYPE)
  @Nullable
  private SchedulingType schedulingType;

  public static final String SERIALIZED_NAME_PROFILE = "profile";
  @SerializedName(SERIALIZED_NAME_PROFILE)
  @Nullable
  private String profile;

  /**
   * sourcePositionId and targetPositionId are keys into the positions map of the peripheral named
   * by peripheralId, not into the document, so they resolve only when that peripheral is found.
   */
  public static final String SERIALIZED_NAME_SOURCE_POSITION_ID = "sourcePositionId";
  @SerializedName(SERIALIZED_NAME_SOURCE_POSITION_ID)
  @Nullable
  private String sourcePositionId;
  
  /**
   * Position on the Resource from where the Move starts
   */
  private transient SymbolicPosition sourcePosition;


  public static final String SERIALIZED_NAME_TARGET_POSITION_ID = "targetPositionId";
  @SerializedName(SERIALIZED_NAME_TARGET_POSITION_ID)
  @Nullable
  private String targetPositionId;
  
  /**
   * Position on the Resource where the Move ends
   */
  private transient SymbolicPosition targetPosition;

  /**
   * predecessorMoveId and successorMoveId are keys into the actions map of the Activity passed to
   * resolveReferences; the resolved fields are typed ActionBase, so a neighbour does not have to
   * be a Move.
   */
  public static final String SERIALIZED_NAME_PREDECESSOR_MOVE_ID = "predecessorMoveId";
  @SerializedName(SERIALIZED_NAME_PREDECESSOR_MOVE_ID)
  @Nullable
  private String predecessorMoveId;
  
  /**
   * Action that comes before this Move
   */
  private transient ActionBase predecessorMove;

  public static final String SERIALIZED_NAME_SUCCESSOR_MOVE_ID = "successorMoveId";
  @SerializedName(SERIALIZED_NAME_SUCCESSOR_MOVE_ID)
  @Nullable
  private String successorMoveId;
  
  /**
   * Action that comes after this Move
   */
  private transient ActionBase successorMove;

  /**
   * distanceId is a key into the distances map of the same peripheral as the positions, and it
   * resolves under the same condition.
   */
  public static final String SERIALIZED_NAME_DISTANCE_ID = "distanceId";
  @SerializedName(SERIALIZED_NAME_DISTANCE_ID)
  @Nullable
  private String distanceId;
  
  /**
   * Distance over the Path that the Move moves over.
   */
  private transient SymbolicDistance distance;

  public static final String SERIALIZED_NAME_STOP_AT_TARGET = "stopAtTarget";
  @SerializedName(SERIALIZED_NAME_STOP_AT_TARGET)
  @Nullable
  private Boolean stopAtTarget;

  public static final String SERIALIZED_NAME_POSITION_MOVE = "positionMove";
  @SerializedName(SERIALIZED_NAME_POSITION_MOVE)
  @Nullable
  private Boolean positionMove;

  /**
   * resourceId is looked up in the document's resources map, independently of the peripheral.
   */
  public static final String SERIALIZED_NAME_RESOURCE_ID = "resourceId";
  @SerializedName(SERIALIZED_NAME_RESOURCE_ID)
  @Nullable
  private String resourceId;

  /**
   * Resource that is moved
   */
  private transient Resource resource;

  public static final String SERIALIZED_NAME_PERIPHERAL_ID = "peripheralId";
  @SerializedName(SERIALIZED_NAME_PERIPHERAL_ID)
  @Nullable
  private String peripheralId;
  
  /**
   * Peripheral on the Resource that is moved
   */
  private transient Peripheral peripheral;

  /**
   * Starts as an empty list so resolveReferences can iterate it on a freshly built Move; it
   * becomes null only if null is passed to productChanges or setProductChanges.
   */
  public static final String SERIALIZED_NAME_PRODUCT_CHANGES = "productChanges";
  @SerializedName(SERIALIZED_NAME_PRODUCT_CHANGES)
  @Nullable
  private List<ProductChange> productChanges = new ArrayList<>();

  /**
   * Sets the inherited actionType to "Move" so every instance carries its kind, including
   * instances Gson creates through this no-arg constructor.
   */
  public Move() {
    this.actionType = "Move";
  }

  /**
   * Resolves the resource, peripheral, positions and distance from the document, and the
   * neighbouring moves from the activity holding this move.
   */
  void resolveReferences(LsatData root, Activity activity) {
    // Plain map lookups: an id with no entry sets the field to null, and a second call overwrites
    // the results of the first.
    resource = root.getResources().get(resourceId);
    peripheral = root.getPeripherals().get(peripheralId);
    // Without a matched peripheral the positions and distance are skipped and keep whatever they
    // held before, which is null on a new instance.
    if (peripheral != null) {
      // The position returned here is the instance stored in the peripheral's positions map, the
      // one Peripheral.resolveReferences adds per-axis values to, so this Move sees those values
      // whichever of the two calls runs first.
      sourcePosition = peripheral.getPositions().get(sourcePositionId);
      targetPosition = peripheral.getPositions().get(targetPositionId);
      distance = peripheral.getDistances().get(distanceId);
    }
    // Neighbours are looked up in the given activity alone, so an id that names an action of
    // another activity resolves to null.
    predecessorMove = activity.getActions().get(predecessorMoveId);
    successorMove = activity.getActions().get(successorMoveId);
    // Each product change resolves against the whole document; this step iterates productChanges
    // directly, so the list must be non-null when resolveReferences runs.
    productChanges.forEach(productChange -> productChange.resolveReferences(root));
  }

  /**
   * Builder-style setter that returns this; for example, new Move().name("m").resourceId("r") sets
   * both fields in one expression.
   */
  public Move name(@Nullable String name) {
    this.name = name;
    return this;
  }

   /**
   * Name of the Action
   * @return name
  **/
  @Nullable
  public String getName() {
    return name;
  }

  public void setName(@Nullable String name) {
    this.name = name;
  }

  public Move schedulingType(@Nullable SchedulingType schedulingType) {
    this.schedulingType = schedulingType;
    return this;
  }

   /**
   * Get schedulingType
   * @return schedulingType
  **/
  @Nullable
  public SchedulingType getSchedulingType() {
    return schedulingType;
  }

  public void setSchedulingType(@Nullable SchedulingType schedulingType) {
    this.schedulingType = schedulingType;
  }

  public Move profile(@Nullable String profile) {
    this.profile = profile;
    return this;
  }

   /**
   * Get profile
   * @return profile
  **/
  @Nullable
  public String getProfile() {
    return profile;
  }

  public void setProfile(@Nullable String profile) {
    this.profile = profile;
  }

  /**
   * Changing an id after resolveReferences does not update the matching resolved object; that
   * object keeps pointing at the old target until resolveReferences runs again.
   */
  public Move sourcePositionId(@Nullable String sourcePositionId) {
    this.sourcePositionId = sourcePositionId;
    return this;
  }

   /**
   * Get sourcePositionId
   * @return sourcePositionId
  **/
  @Nullable
  public String getSourcePositionId() {
    return sourcePositionId;
  }

  public void setSourcePositionId(@Nullable String sourcePositionId) {
    this.sourcePositionId = sourcePositionId;
  }

  public Move targetPositionId(@Nullable String targetPositionId) {
    this.targetPositionId = targetPositionId;
    return this;
  }

   /**
   * Get targetPositionId
   * @return targetPositionId
  **/
  @Nullable
  public String getTargetPositionId() {
    return targetPositionId;
  }

  public void setTargetPositionId(@Nullable String targetPositionId) {
    this.targetPositionId = targetPositionId;
  }

  public Move predecessorMoveId(@Nullable String predecessorMoveId) {
    this.predecessorMoveId = predecessorMoveId;
    return this;
  }

   /**
   * Get predecessorMoveId
   * @return predecessorMoveId
  **/
  @Nullable
  public String getPredecessorMoveId() {
    return predecessorMoveId;
  }

  public void setPredecessorMoveId(@Nullable String predecessorMoveId) {
    this.predecessorMoveId = predecessorMoveId;
  }

  public Move successorMoveId(@Nullable String successorMoveId) {
    this.successorMoveId = successorMoveId;
    return this;
  }

   /**
   * Get successorMoveId
   * @return successorMoveId
  **/
  @Nullable
  public String getSuccessorMoveId() {
    return successorMoveId;
  }

  public void setSuccessorMoveId(@Nullable String successorMoveId) {
    this.successorMoveId = successorMoveId;
  }

  public Move distanceId(@Nullable String distanceId) {
    this.distanceId = distanceId;
    return this;
  }

   /**
   * Get distanceId
   * @return distanceId
  **/
  @Nullable
  public String getDistanceId() {
    return distanceId;
  }

  public void setDistanceId(@Nullable String distanceId) {
    this.distanceId = distanceId;
  }

  public Move stopAtTarget(@Nullable Boolean stopAtTarget) {
    this.stopAtTarget = stopAtTarget;
    return this;
  }

   /**
   * Get stopAtTarget
   * @return stopAtTarget
  **/
  @Nullable
  public Boolean getStopAtTarget() {
    return stopAtTarget;
  }

  public void setStopAtTarget(@Nullable Boolean stopAtTarget) {
    this.stopAtTarget = stopAtTarget;
  }

  public Move positionMove(@Nullable Boolean positionMove) {
    this.positionMove = positionMove;
    return this;
  }

   /**
   * Get positionMove
   * @return positionMove
  **/
  @Nullable
  public Boolean getPositionMove() {
    return positionMove;
  }

  public void setPositionMove(@Nullable Boolean positionMove) {
    this.positionMove = positionMove;
  }

  public Move resourceId(@Nullable String resourceId) {
    this.resourceId = resourceId;
    return this;
  }

   /**
   * Get resourceId
   * @return resourceId
  **/
  @Nullable
  public String getResourceId() {
    return resourceId;
  }

  public void setResourceId(@Nullable String resourceId) {
    this.resourceId = resourceId;
  }

  public Move peripheralId(@Nullable String peripheralId) {
    this.peripheralId = peripheralId;
    return this;
  }

   /**
   * Get peripheralId
   * @return peripheralId
  **/
  @Nullable
  public String getPeripheralId() {
    return peripheralId;
  }

  public void setPeripheralId(@Nullable String peripheralId) {
    this.peripheralId = peripheralId;
  }

  /**
   * Stores the caller's list itself, so later changes to that list show through this Move; null is
   * accepted and is later repaired by addProductChangesItem.
   */
  public Move productChanges(@Nullable List<ProductChange> productChanges) {
    this.productChanges = productChanges;
    return this;
  }

  /**
   * Recreates the list when it is null, so adding still works after productChanges(null); for
   * example, productChanges(null).addProductChangesItem(c) leaves a one-element list holding c.
   */
  public Move addProductChangesItem(ProductChange productChangesItem) {
    if (this.productChanges == null) {
      this.productChanges = new ArrayList<>();
    }
    this.productChanges.add(productChangesItem);
    return this;
  }

   /**
   * Get productChanges
   * @return productChanges
  **/
  @Nullable
  public List<ProductChange> getProductChanges() {
    // Returns the live list, so changes a caller makes to it change this Move and its hashCode.
    return productChanges;
  }

  public void setProductChanges(@Nullable List<ProductChange> productChanges) {
    this.productChanges = productChanges;
  }

  @Override
  public boolean equals(Object o) {
    // Compares only serialized fields, so two Moves with the same ids are equal even if their
    // resolved objects differ or were never resolved. The getClass test keeps a Move from ever
    // equalling an instance of a subclass, and super.equals adds the ActionBase comparison.
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Move move = (Move) o;
    return Objects.equals(this.name, move.name) &&
        Objects.equals(this.schedulingType, move.schedulingType) &&
        Objects.equals(this.profile, move.profile) &&
        Objects.equals(this.sourcePositionId, move.sourcePositionId) &&
        Objects.equals(this.targetPositionId, move.targetPositionId) &&
        Objects.equals(this.predecessorMoveId, move.predecessorMoveId) &&
        Objects.equals(this.successorMoveId, move.successorMoveId) &&
        Objects.equals(this.distanceId, move.distanceId) &&
        Objects.equals(this.stopAtTarget, move.stopAtTarget) &&
        Objects.equals(this.positionMove, move.positionMove) &&
        Objects.equals(this.resourceId, move.resourceId) &&
        Objects.equals(this.peripheralId, move.peripheralId) &&
        Objects.equals(this.productChanges, move.productChanges) &&
        super.equals(o);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals compares, plus the ActionBase hash, so equal Moves get
    // equal hash codes; changing one of these fields while the Move is in a hash-based set or map
    // leaves it filed under its old hash.
    return Objects.hash(name, schedulingType, profile, sourcePositionId, targetPositionId, predecessorMoveId, successorMoveId, distanceId, stopAtTarget, positionMove, resourceId, peripheralId, productChanges, super.hashCode());
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Move {\n");
    // The ActionBase text comes first and is passed through toIndentedString so that its inner
    // lines line up inside this block.
    sb.append("    ").append(toIndentedString(super.toString())).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    schedulingType: ").append(toIndentedString(schedulingType)).append("\n");
    sb.append("    profile: ").append(toIndentedString(profile)).append("\n");
    sb.append("    sourcePositionId: ").append(toIndentedString(sourcePositionId)).append("\n");
    sb.append("    targetPositionId: ").append(toIndentedString(targetPositionId)).append("\n");
    sb.append("    predecessorMoveId: ").append(toIndentedString(predecessorMoveId)).append("\n");
    sb.append("    successorMoveId: ").append(toIndentedString(successorMoveId)).append("\n");
    sb.append("    distanceId: ").append(toIndentedString(distanceId)).append("\n");
    sb.append("    stopAtTarget: ").append(toIndentedString(stopAtTarget)).append("\n");
    sb.append("    positionMove: ").append(toIndentedString(positionMove)).append("\n");
    sb.append("    resourceId: ").append(toIndentedString(resourceId)).append("\n");
    sb.append("    peripheralId: ").append(toIndentedString(peripheralId)).append("\n");
    sb.append("    productChanges: ").append(toIndentedString(productChanges)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // For example, "a\nb" becomes "a\n    b"; the first line gets no indent because the caller has
    // already written four spaces and the field label before it.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

	/**
	 * These getters return what resolveReferences found, or null before it runs or when the id had
	 * no match; Gson writes none of them because the fields are transient.
	 */
	public SymbolicPosition getSourcePosition() {
		return sourcePosition;
	}

	public SymbolicPosition getTargetPosition() {
		return targetPosition;
	}

	public ActionBase getPredecessorMove() {
		return predecessorMove;
	}

	public ActionBase getSuccessorMove() {
		return successorMove;
	}

	public SymbolicDistance getDistance() {
		return distance;
	}

	public Resource getResource() {
		return resource;
	}

	public Peripheral getPeripheral() {
		return peripheral;
	}
}
