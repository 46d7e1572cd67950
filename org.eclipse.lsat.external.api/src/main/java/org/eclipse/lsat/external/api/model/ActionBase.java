/*
 * Gson-mapped model of an action with a required type and optional start and end trace-point ids;
 * each JSON key is fixed by a public constant. Values can be set through chaining methods that
 * return this or through plain setters, and equals, hashCode and toString all cover the same three
 * fields.
 */
package org.eclipse.lsat.external.api.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

import java.util.Objects;

public class ActionBase extends LsatBase {
    public static final String SERIALIZED_NAME_ACTION_TYPE = "actionType";
    /**
     * Protected, unlike the trace-point fields, so subclasses can read and write it directly.
     */
    @SerializedName(SERIALIZED_NAME_ACTION_TYPE)
    @Nonnull
    protected String actionType;

    public static final String SERIALIZED_NAME_TRACE_POINT_START = "tracePointStart";
    @SerializedName(SERIALIZED_NAME_TRACE_POINT_START)
    @Nullable
    private String tracePointStart;

    public static final String SERIALIZED_NAME_TRACE_POINT_END = "tracePointEnd";
    @SerializedName(SERIALIZED_NAME_TRACE_POINT_END)
    @Nullable
    private String tracePointEnd;

    /**
     * Returns this so calls can be chained, e.g. new
     * ActionBase().actionType(t).tracePointStart(s).
     */
    public ActionBase actionType(@Nonnull String actionType) {
        this.actionType = actionType;
        return this;
    }

    @Nonnull

    public String getActionType() {
        return actionType;
    }

    public void setActionType(@Nonnull String actionType) {
        this.actionType = actionType;
    }

    public ActionBase tracePointStart(@Nullable String tracePointStart) {
        this.tracePointStart = tracePointStart;
        return this;
    }

    /**
     * Id of trace point from atg
     * 
     * @return tracePointStart **/
    @Nullable

    public String getTracePointStart() {
        return tracePointStart;
    }

    public void setTracePointStart(@Nullable String tracePointStart) {
        this.tracePointStart = tracePointStart;
    }

    public ActionBase tracePointEnd(@Nullable String tracePointEnd) {
        this.tracePointEnd = tracePointEnd;
        return this;
    }

    /**
     * Id of trace point from atg
     * 
     * @return tracePointEnd **/
    @Nullable

    public String getTracePointEnd() {
        return tracePointEnd;
    }

    public void setTracePointEnd(@Nullable String tracePointEnd) {
        this.tracePointEnd = tracePointEnd;
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a plain
     * ActionBase even when the fields match; null fields compare equal to null fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ActionBase actionBase = (ActionBase) o;
        return Objects.equals(this.actionType, actionBase.actionType)
            && Objects.equals(this.tracePointStart, actionBase.tracePointStart)
            && Objects.equals(this.tracePointEnd, actionBase.tracePointEnd);
    }

    /**
     * Hashes the same three fields that equals compares, so equal objects always get equal hash
     * codes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(actionType, tracePointStart, tracePointEnd);
    }

    /**
     * Builds a multi-line dump; each value goes through toIndentedString so its extra lines stay
     * aligned under the field name.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ActionBase {\n");
        sb.append("    actionType: ").append(toIndentedString(actionType)).append("\n");
        sb.append("    tracePointStart: ").append(toIndentedString(tracePointStart)).append("\n");
        sb.append("    tracePointEnd: ").append(toIndentedString(tracePointEnd)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces (except the first line).
     */
    private String toIndentedString(Object o) {
        // A null value prints as the text "null" rather than throwing.
        if (o == null) {
            return "null";
        }
        // Indents every line after the first by four spaces: "a\nb" becomes "a\n    b".
        return o.toString().replace("\n", "\n    ");
    }
}
