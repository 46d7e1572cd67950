/*
 * Describes one peripheral of a resource as Gson data: it refers to its type and resource by id,
 * and it owns maps of positions, distances, motion settings and timing settings, plus lists of
 * profile names and paths. resolveReferences looks up the type and resource in the whole document.
 * It then copies per-axis values from the motion setting of the matching axis into each position
 * and distance, turning their symbolic ids into concrete entries. Moves later take positions and
 * distances from these same maps, and the put and add methods build the maps by hand, recreating a
 * map that a setter left null.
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
 * A Peripheral represents a Peripheral of a Resource.
 */

public class Peripheral extends LsatBase {
	public static final String SERIALIZED_NAME_NAME = "name";
	@SerializedName(SERIALIZED_NAME_NAME)
	@Nonnull
	private String name;

	/**
	 * Looked up in the document's peripheral types by resolveReferences; an unknown id leaves
	 * getPeripheralType returning null.
	 */
	public static final String SERIALIZED_NAME_PERIPHERAL_TYPE_ID = "peripheralTypeId";
	@SerializedName(SERIALIZED_NAME_PERIPHERAL_TYPE_ID)
	@Nonnull
	private String peripheralTypeId;

	/**
	 * PeripheralType of the Peripheral.
	 */
	private transient PeripheralType peripheralType;

	public static final String SERIALIZED_NAME_RESOURCE_ID = "resourceId";
	@SerializedName(SERIALIZED_NAME_RESOURCE_ID)
	@Nonnull
	private String resourceId;

	/**
	 * Resource that contains the Peripheral.
	 */
	private transient Resource resource;

	public static final String SERIALIZED_NAME_PROFILES = "profiles";
	@SerializedName(SERIALIZED_NAME_PROFILES)
	@Nullable
	private List<String> profiles = new ArrayList<>();

	/**
	 * Keyed by the ids that Moves hold in sourcePositionId and targetPositionId; the LinkedHashMap
	 * default keeps entries in the order putPositionsItem added them.
	 */
	public static final String SERIALIZED_NAME_POSITIONS = "positions";
	@SerializedName(SERIALIZED_NAME_POSITIONS)
	@Nullable
	private Map<String, SymbolicPosition> positions = new LinkedHashMap<>();

	public static final String SERIALIZED_NAME_PATHS = "paths";
	@SerializedName(SERIALIZED_NAME_PATHS)
	@Nullable
	private List<Path> paths = new ArrayList<>();

	/**
	 * Keyed by the id that Moves hold in distanceId; it is filled per axis the same way as
	 * positions.
	 */
	public static final String SERIALIZED_NAME_DISTANCES = "distances";
	@SerializedName(SERIALIZED_NAME_DISTANCES)
	@Nullable
	private Map<String, SymbolicDistance> distances = new LinkedHashMap<>();

	/**
	 * Keyed by axis name, the same keys used in the symbolic id maps of positions and distances;
	 * resolveReferences uses it as the lookup table for each axis.
	 */
	public static final String SERIALIZED_NAME_MOTION_SETTINGS = "motionSettings";
	@SerializedName(SERIALIZED_NAME_MOTION_SETTINGS)
	@Nullable
	private Map<String, MotionSetting> motionSettings = new LinkedHashMap<>();

	/**
	 * Stored and compared like the other maps, but resolveReferences does not read it.
	 */
	public static final String SERIALIZED_NAME_TIMING_SETTINGS = "timingSettings";
	@SerializedName(SERIALIZED_NAME_TIMING_SETTINGS)
	@Nullable
	private Map<String, TimingSetting> timingSettings = new LinkedHashMap<>();

	/**
	 * Resolves the type and resource, and gives each position and distance its values per axis
	 * from the motion settings of that axis.
	 */
	@Override
	public void resolveReferences(LsatData root) {
		// An id with no match sets the field to null and does not stop the per-axis resolution
		// below.
		peripheralType = root.getPeripheralTypes().get(peripheralTypeId);
		resource = root.getResources().get(resourceId);
		// positions, distances and motionSettings must be non-null here; the initial empty maps
		// meet this unless a setter has stored null.
		for (SymbolicPosition position : positions.values()) {
			// Example: a position whose symbolic location ids are {X: home}, with a motion setting
			// under X whose locations map home to v, gets X -> v in its symbolic locations. An
			// axis with no motion setting gets no entry, and a known axis with an unknown location
			// name gets a null value.
			position.getSymbolicLocationId().forEach((axis, location) -> {
				MotionSetting setting = motionSettings.get(axis);
				if (setting != null) {
					// put replaces any existing value, so running resolveReferences again
					// overwrites each axis entry rather than piling up duplicates.
					position.getSymbolicLocation().put(axis, setting.getLocations().get(location));
				}
			});
		}
		// Distances follow the same per-axis steps as positions, but each name is looked up in the
		// setting's distances map instead of its locations map.
		for (SymbolicDistance distance : distances.values()) {
			distance.getSymbolicDistanceId().forEach((axis, name) -> {
				MotionSetting setting = motionSettings.get(axis);
				if (setting != null) {
					distance.getSymbolicDistance().put(axis, setting.getDistances().get(name));
				}
			});
		}
	}

	/**
	 * Builder-style setter that returns this so calls can be chained.
	 */
	public Peripheral name(@Nonnull String name) {
		this.name = name;
		return this;
	}

	/**
	 * Name of the Peripheral.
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

	public Peripheral peripheralTypeId(@Nonnull String peripheralTypeId) {
		this.peripheralTypeId = peripheralTypeId;
		return this;
	}

	/**
	 * Id of the PeripheralType.
	 *
	 * @return peripheralTypeId
	 */
	@Nonnull
	public String getPeripheralTypeId() {
		return peripheralTypeId;
	}

	public void setPeripheralTypeId(@Nonnull String peripheralTypeId) {
		this.peripheralTypeId = peripheralTypeId;
	}

	public Peripheral resourceId(@Nonnull String resourceId) {
		this.resourceId = resourceId;
		return this;
	}

	/**
	 * Id of the Resource.
	 *
	 * @return resourceId
	 */
	@Nonnull
	public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(@Nonnull String resourceId) {
		this.resourceId = resourceId;
	}

	/**
	 * Stores the caller's list itself; null is accepted and repaired by addProfilesItem.
	 */
	public Peripheral profiles(@Nullable List<String> profiles) {
		this.profiles = profiles;
		return this;
	}

	/**
	 * Recreates the list when it is null, so adding still works after profiles(null).
	 */
	public Peripheral addProfilesItem(String profilesItem) {
		if (this.profiles == null) {
			this.profiles = new ArrayList<>();
		}
		this.profiles.add(profilesItem);
		return this;
	}

	/**
	 * List of profile names that have this peripheral.
	 *
	 * @return profiles
	 */
	@Nullable
	public List<String> getProfiles() {
		return profiles;
	}

	public void setProfiles(@Nullable List<String> profiles) {
		this.profiles = profiles;
	}

	/**
	 * Stores the caller's map itself; Moves that resolve after this call look up their positions
	 * in it.
	 */
	public Peripheral positions(@Nullable Map<String, SymbolicPosition> positions) {
		this.positions = positions;
		return this;
	}

	/**
	 * Recreates the map when it is null; an existing key is replaced, so putting the same key
	 * twice keeps one entry holding the later value.
	 */
	public Peripheral putPositionsItem(String key, SymbolicPosition positionsItem) {
		if (this.positions == null) {
			this.positions = new LinkedHashMap<>();
		}
		this.positions.put(key, positionsItem);
		return this;
	}

	/**
	 * Positions on the Peripheral.
	 *
	 * @return positions
	 */
	@Nullable
	public Map<String, SymbolicPosition> getPositions() {
		return positions;
	}

	public void setPositions(@Nullable Map<String, SymbolicPosition> positions) {
		this.positions = positions;
	}

	public Peripheral paths(@Nullable List<Path> paths) {
		this.paths = paths;
		return this;
	}

	public Peripheral addPathsItem(Path pathsItem) {
		if (this.paths == null) {
			this.paths = new ArrayList<>();
		}
		this.paths.add(pathsItem);
		return this;
	}

	/**
	 * Paths that this Peripheral uses.
	 *
	 * @return paths
	 */
	@Nullable
	public List<Path> getPaths() {
		return paths;
	}

	public void setPaths(@Nullable List<Path> paths) {
		this.paths = paths;
	}

	public Peripheral distances(@Nullable Map<String, SymbolicDistance> distances) {
		this.distances = distances;
		return this;
	}

	public Peripheral putDistancesItem(String key, SymbolicDistance distancesItem) {
		if (this.distances == null) {
			this.distances = new LinkedHashMap<>();
		}
		this.distances.put(key, distancesItem);
		return this;
	}

	/**
	 * Distances of the Peripheral.
	 *
	 * @return distances
	 */
	@Nullable
	public Map<String, SymbolicDistance> getDistances() {
		return distances;
	}

	public void setDistances(@Nullable Map<String, SymbolicDistance> distances) {
		this.distances = distances;
	}

	public Peripheral motionSettings(@Nullable Map<String, MotionSetting> motionSettings) {
		this.motionSettings = motionSettings;
		return this;
	}

	public Peripheral putMotionSettingsItem(String key, MotionSetting motionSettingsItem) {
		if (this.motionSettings == null) {
			this.motionSettings = new LinkedHashMap<>();
		}
		this.motionSettings.put(key, motionSettingsItem);
		return this;
	}

	/**
	 * Motion settings of the Peripheral.
	 *
	 * @return motionSettings
	 */
	@Nullable
	public Map<String, MotionSetting> getMotionSettings() {
		return motionSettings;
	}

	public void setMotionSettings(@Nullable Map<String, MotionSetting> motionSettings) {
		this.motionSettings = motionSettings;
	}

	public Peripheral timingSettings(@Nullable Map<String, TimingSetting> timingSettings) {
		this.timingSettings = timingSettings;
		return this;
	}

	public Peripheral putTimingSettingsItem(String key, TimingSetting timingSettingsItem) {
		if (this.timingSettings == null) {
			this.timingSettings = new LinkedHashMap<>();
		}
		this.timingSettings.put(key, timingSettingsItem);
		return this;
	}

	/**
	 * Timing settings of the Peripheral.
	 *
	 * @return timingSettings
	 */
	@Nullable
	public Map<String, TimingSetting> getTimingSettings() {
		return timingSettings;
	}

	public void setTimingSettings(@Nullable Map<String, TimingSetting> timingSettings) {
		this.timingSettings = timingSettings;
	}

	/**
	 * Compares the nine serialized fields, with maps and lists compared entry by entry; the
	 * resolved type and resource, and any LsatBase state, take no part.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		Peripheral peripheral = (Peripheral) o;
		return Objects.equals(this.name, peripheral.name) &&
			Objects.equals(this.peripheralTypeId, peripheral.peripheralTypeId) &&
			Objects.equals(this.resourceId, peripheral.resourceId) &&
			Objects.equals(this.profiles, peripheral.profiles) &&
			Objects.equals(this.positions, peripheral.positions) &&
			Objects.equals(this.paths, peripheral.paths) &&
			Objects.equals(this.distances, peripheral.distances) &&
			Objects.equals(this.motionSettings, peripheral.motionSettings) &&
			Objects.equals(this.timingSettings, peripheral.timingSettings);
	}

	@Override
	public int hashCode() {
		// Hashes the same nine fields that equals compares, so equal peripherals get equal hash
		// codes.
		return Objects.hash(name, peripheralTypeId, resourceId, profiles, positions, paths, distances, motionSettings,
			timingSettings);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class Peripheral {\n");
		sb.append("    name: ").append(toIndentedString(name)).append("\n");
		sb.append("    peripheralTypeId: ").append(toIndentedString(peripheralTypeId)).append("\n");
		sb.append("    resourceId: ").append(toIndentedString(resourceId)).append("\n");
		sb.append("    profiles: ").append(toIndentedString(profiles)).append("\n");
		sb.append("    positions: ").append(toIndentedString(positions)).append("\n");
		sb.append("    paths: ").append(toIndentedString(paths)).append("\n");
		sb.append("    distances: ").append(toIndentedString(distances)).append("\n");
		sb.append("    motionSettings: ").append(toIndentedString(motionSettings)).append("\n");
		sb.append("    timingSettings: ").append(toIndentedString(timingSettings)).append("\n");
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Convert the given object to string with each line indented by 4 spaces (except
	 * the first line).
	 */
	private String toIndentedString(Object o) {
		// A null field prints as "null", and nested lines are indented by four spaces under their
		// label.
		if (o == null) {
			return "null";
		}
		return o.toString().replace("\n", "\n    ");
	}

	/**
	 * Returns null until resolveReferences has run, or when peripheralTypeId matched no entry in
	 * the document.
	 */
	public PeripheralType getPeripheralType() {
		return peripheralType;
	}

	/**
	 * Returns null until resolveReferences has run, or when resourceId matched no entry in the
	 * document.
	 */
	public Resource getResource() {
		return resource;
	}

}
