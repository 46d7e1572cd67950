package org.eclipse.lsat.external.api.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Describes one product change: the affected properties, the transfer type and optionally an
 * explicit product definition. Only the four fields with SERIALIZED_NAME constants are read and
 * written by Gson.
 */
public class ProductChange extends LsatBase {
	public static final String SERIALIZED_NAME_PROPERTIES = "properties";

	/**
	 * Starts as an empty list, so a new instance writes "properties": [] rather than leaving the
	 * field out. properties(null) or setProperties(null) can still make it null.
	 */
	@SerializedName(SERIALIZED_NAME_PROPERTIES)
	@Nullable
	private List<ProductPropertyBase> properties = new ArrayList<>();

	public static final String SERIALIZED_NAME_SLOT = "slot";

	@SerializedName(SERIALIZED_NAME_SLOT)
	@Nullable
	private String slot;

	public static final String SERIALIZED_NAME_PRODUCT_DEFINITION_ID = "productDefinitionId";

	@SerializedName(SERIALIZED_NAME_PRODUCT_DEFINITION_ID)
	@Nullable
	private String productDefinitionId;
	
	/**
	 * Transient, so Gson neither writes nor reads it, and equals, hashCode and toString leave it
	 * out. Only productDefinitionId is serialized.
	 */
	private transient ProductDefinition productDefinition;

	public static final String SERIALIZED_NAME_TRANSFER_TYPE = "transferType";

	@SerializedName(SERIALIZED_NAME_TRANSFER_TYPE)
	@Nullable
	private ProductTransferType transferType;

	@Override
	public void resolveReferences(LsatData root) {
		productDefinition = root.getProductDefinitions().get(productDefinitionId);
	}

	/**
	 * Keeps the caller's list itself, not a copy, so later changes to that list show up here.
	 * Returns this for chaining.
	 */
	public ProductChange properties(@Nullable List<ProductPropertyBase> properties) {
		this.properties = properties;
		return this;
	}

	/**
	 * Creates a new list when the field was set to null, so adding always works after
	 * properties(null). If the list passed in earlier is unmodifiable, add throws
	 * UnsupportedOperationException.
	 */
	public ProductChange addPropertiesItem(ProductPropertyBase propertiesItem) {
		if (properties == null) {
			properties = new ArrayList<>();
		}
		properties.add(propertiesItem);
		return this;
	}

	/**
	 * Collection of product properties. The collection contains products, entries
	 * or exit properties depending on the product transfer type (ProductTransferType
	 * = { 'Entry', 'Exit' }) and the product may not exist (product has been
	 * completely unloaded or the product creation has not been completed)
	 * 
	 * @return properties
	 **/
	@Nullable
	public List<ProductPropertyBase> getProperties() {
		return properties;
	}

	public void setProperties(@Nullable List<ProductPropertyBase> properties) {
		this.properties = properties;
	}

	public ProductChange slot(@Nullable String slot) {
		this.slot = slot;
		return this;
	}

	/**
	 * Optional slot identifier. Normally the transfers related to a single slot.
	 * However the transfers may also relate to several slots at once e.g. such Out
	 * transfer at drying station that happens following a simultaneous dual slot
	 * unloading service. Such transfers relating to several slots at once may e.g.
	 * carry the first unloading slot identifier as representative. This
	 * representative may be the lowest number slot or the rightmost slot etc.
	 * 
	 * @return slot
	 **/
	@Nullable
	public String getSlot() {
		return slot;
	}

	public void setSlot(@Nullable String slot) {
		this.slot = slot;
	}

	public ProductChange productDefinitionId(@Nullable String productDefinitionId) {
		this.productDefinitionId = productDefinitionId;
		return this;
	}

	/**
	 * Explicit product definition
	 * 
	 * @return productDefinitionId
	 **/
	@Nullable
	public String getProductDefinitionId() {
		return productDefinitionId;
	}

	public void setProductDefinitionId(@Nullable String productDefinitionId) {
		this.productDefinitionId = productDefinitionId;
	}

	public ProductChange transferType(@Nullable ProductTransferType transferType) {
		this.transferType = transferType;
		return this;
	}

	/**
	 * Product change type - physical product transfers and products materialization
	 * 
	 * @return transferType
	 **/
	@Nullable
	public ProductTransferType getTransferType() {
		return transferType;
	}

	public void setTransferType(@Nullable ProductTransferType transferType) {
		this.transferType = transferType;
	}

	/**
	 * Return true if this ProductChange object is equal to o.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		ProductChange productChange = (ProductChange) o;
		// List.equals compares position by position, so the same properties in another order are
		// not equal.
		return Objects.equals(this.properties, productChange.properties)
				&& Objects.equals(this.slot, productChange.slot)
				&& Objects.equals(this.productDefinitionId, productChange.productDefinitionId)
				&& Objects.equals(this.transferType, productChange.transferType);
	}

	/**
	 * Returns a hash code for this object.
	 */
	@Override
	public int hashCode() {
		// Hashes exactly the fields that equals compares, which keeps the two consistent.
		return Objects.hash(properties, slot, productDefinitionId, transferType);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class ProductChange {\n");
		sb.append("    properties: ").append(toIndentedString(properties)).append("\n");
		sb.append("    slot: ").append(toIndentedString(slot)).append("\n");
		sb.append("    productDefinitionId: ").append(toIndentedString(productDefinitionId)).append("\n");
		sb.append("    transferType: ").append(toIndentedString(transferType)).append("\n");
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Convert the given object to string with each line indented by 4 spaces
	 * (except the first line).
	 */
	private String toIndentedString(Object o) {
		// A null field prints as "null" instead of throwing.
		if (o == null) {
			return "null";
		}
		// Adds four spaces after each newline so that nested multi-line output lines up under its
		// field label.
		return o.toString().replace("\n", "\n    ");
	}

	public ProductDefinition getProductDefinition() {
		return productDefinition;
	}
}
