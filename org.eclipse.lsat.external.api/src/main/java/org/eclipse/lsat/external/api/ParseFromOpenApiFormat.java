/*
 * Turns a JSON string into an LsatData model using a default Gson instance.
 */
package org.eclipse.lsat.external.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.eclipse.lsat.external.api.model.LsatData;

public class ParseFromOpenApiFormat {
    private ParseFromOpenApiFormat() {
    }

    public static LsatData parse(String json) {
        Gson gson = new GsonBuilder().create();
        LsatData lsatData = gson.fromJson(json, LsatData.class);
        // Gson returns null for null or empty input, so this call then throws a
        // NullPointerException.
        lsatData.resolveReferences(lsatData);
        return lsatData;
    }
}
