/*
 * Collects per-media-key offer values and an optional error, and turns them into one JSON object
 * keyed by each value's key. toProtocolResponse wraps that JSON and the error with a caller-given
 * response id. offerFromJSON rebuilds an instance from the same layout. getValue walks a dotted
 * key path through the JSON that toJSON builds on each call, so it always sees the values added so
 * far. The value list is created lazily on the first add, and toJSON returns an empty object
 * before that.
 */
package com.jalverex.sdk.model.protocol.mo;

import com.jalverex.sdk.JalverexUtils;
import com.jalverex.sdk.model.protocol.JalverexProtocolResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;

import org.json.JSONObject;

public class JalverexMediaOfferResponse {

    private String error;
    private ArrayList<JalverexMediaOfferResponseValue> values;

    public void setError(String message) {
        error = message;
    }

    public void addOfferValue(JalverexMediaOfferResponseValue offerValue) {
        if (values == null)
            values = new ArrayList<JalverexMediaOfferResponseValue>();

        values.add(offerValue);
    }

    public JSONObject toJSON() {

        JSONObject json = new JSONObject();

        if (values != null) {

            Iterator<JalverexMediaOfferResponseValue> iterator = values.iterator();

            while (iterator.hasNext()) {
                JalverexMediaOfferResponseValue offerValue = iterator.next();
                JSONObject vo = offerValue.toJSON();
                JalverexUtils.putJSONObject(json, offerValue.getKey(), vo);
            }
        }

        return json;
    }

    public JalverexProtocolResponse toProtocolResponse(String responseId) {

        JalverexProtocolResponse response = new JalverexProtocolResponse();

        response.id = responseId;
        response.payload = toJSON();
        response.error = error;

        return response;
    }

    /**
     * Returns null for null input. Each top-level key becomes one value, built from the nested
     * object stored under that key.
     */
    public static JalverexMediaOfferResponse offerFromJSON(JSONObject json) {

        if (json != null) {

            JalverexMediaOfferResponse response = new JalverexMediaOfferResponse();

            Iterator<String> iter = json.keys();

            while (iter.hasNext()) {

                String key = iter.next();
                JSONObject vjson = JalverexUtils.getJSONObject(json, key);
                JalverexMediaOfferResponseValue value = JalverexMediaOfferResponseValue.mediaOfferValueFromJSON(key, vjson);

                response.addOfferValue(value);
            }

            return response;
        }

        return null;
    }

    public boolean canDo(String dottedKeys) {

        // Delegates to getValue, so the answer is the boolean found at the end of the dotted path.
        return getValue(dottedKeys);

    }

    /**
     * Each token is looked up in the current object. A nested object becomes the new current
     * object, and the first Boolean found is returned at once. For example, "audio.tx" against
     * {"audio":{"tx":true,"rx":false}} descends into "audio" and returns true. A missing key
     * returns false, and so does a path that ends on an object.
     */
    public boolean getValue(String dottedKeys) {

        JSONObject json = toJSON();

        StringTokenizer tokenizer = new StringTokenizer(dottedKeys, ".");

        while (tokenizer.hasMoreTokens()) {

            String key = tokenizer.nextToken();

            if (key == null) {
                continue;
            }

            Object jsonValue = JalverexUtils.getObjectFromJSON(json, key);

            if (jsonValue == null) {
                return false;
            }

            // values of any other type leave the current object unchanged
            if (jsonValue instanceof JSONObject) {
                json = (JSONObject) jsonValue;
            } else if (jsonValue instanceof Boolean) {
                return (Boolean) jsonValue;
            }
        }

        return false;
    }
}
