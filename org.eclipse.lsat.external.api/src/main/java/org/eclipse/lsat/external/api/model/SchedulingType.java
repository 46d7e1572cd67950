/*
 * Carries the two scheduling kinds, ASAP and ALAP, whose JSON text equals the constant names; Gson
 * reads and writes them through the nested Adapter, which relies on getValue and fromValue.
 */
package org.eclipse.lsat.external.api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Values describe the nature of the scheduling
 */
@JsonAdapter(SchedulingType.Adapter.class)
public enum SchedulingType {
	ASAP("ASAP"), ALAP("ALAP");

	private String value;

	public static class Adapter extends TypeAdapter<SchedulingType> {
		@Override
		public void write(final JsonWriter jsonWriter, final SchedulingType enumeration) throws IOException {
			jsonWriter.value(enumeration.getValue());
		}

		@Override
		public SchedulingType read(final JsonReader jsonReader) throws IOException {
			String value = jsonReader.nextString();
			return SchedulingType.fromValue(value);
		}
	}

	SchedulingType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	@Override
	public String toString() {
		// Gives the same text as the constant name here, since each value is spelled like its
		// constant.
		return String.valueOf(value);
	}

	/**
	 * A linear scan over the two constants; an unknown or differently cased string such as "asap"
	 * ends in an IllegalArgumentException.
	 */
	public static SchedulingType fromValue(String value) {
		for (SchedulingType b : SchedulingType.values()) {
			if (b.value.equals(value)) {
				return b;
			}
		}
		throw new IllegalArgumentException("Unexpected value '" + value + "'");
	}
}
