/*
 * Maps the product-flow kinds In, Out, Entry, Exit and Update to and from their JSON strings, with
 * Gson routing every read and write of this enum through the nested Adapter, which delegates to
 * getValue and fromValue.
 */
package org.eclipse.lsat.external.api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Product events describing product flow
 */
@JsonAdapter(ProductTransferType.Adapter.class)
public enum ProductTransferType {
	IN("In"), OUT("Out"), ENTRY("Entry"), EXIT("Exit"), UPDATE("Update");

	private String value;

	public static class Adapter extends TypeAdapter<ProductTransferType> {
		@Override
		public void write(final JsonWriter jsonWriter, final ProductTransferType enumeration) throws IOException {
			jsonWriter.value(enumeration.getValue());
		}

		@Override
		public ProductTransferType read(final JsonReader jsonReader) throws IOException {
			String value = jsonReader.nextString();
			return ProductTransferType.fromValue(value);
		}
	}

	ProductTransferType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	@Override
	public String toString() {
		// Returns the wire text, so OUT prints as "Out" rather than as its constant name.
		return String.valueOf(value);
	}

	public static ProductTransferType fromValue(String value) {
		for (ProductTransferType b : ProductTransferType.values()) {
			// The match is exact and case-sensitive: "Out" yields OUT, while "out" or null falls
			// through to the exception.
			if (b.value.equals(value)) {
				return b;
			}
		}
		throw new IllegalArgumentException("Unexpected value '" + value + "'");
	}
}
