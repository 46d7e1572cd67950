/*
 * Converts the two rotation directions, Increasing and Decreasing, between enum constants and JSON
 * strings; the @JsonAdapter annotation makes Gson use the nested Adapter, whose write emits
 * getValue and whose read passes the string to fromValue.
 */
package org.eclipse.lsat.external.api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@JsonAdapter(RotationDirectionType.Adapter.class)
public enum RotationDirectionType {
	INCREASING("Increasing"), DECREASING("Decreasing");

	private String value;

	public static class Adapter extends TypeAdapter<RotationDirectionType> {
		@Override
		public void write(final JsonWriter jsonWriter, final RotationDirectionType enumeration) throws IOException {
			jsonWriter.value(enumeration.getValue());
		}

		@Override
		public RotationDirectionType read(final JsonReader jsonReader) throws IOException {
			String value = jsonReader.nextString();
			return RotationDirectionType.fromValue(value);
		}
	}

	RotationDirectionType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}

	public static RotationDirectionType fromValue(String value) {
		for (RotationDirectionType b : RotationDirectionType.values()) {
			if (b.value.equals(value)) {
				return b;
			}
		}
		// Reached for any string not spelled exactly as a constant's value, such as "increasing",
		// so bad JSON input surfaces as an IllegalArgumentException from read.
		throw new IllegalArgumentException("Unexpected value '" + value + "'");
	}
}
