/*
 * Holds one media key's transmit and receive flags, and converts them to and from a JSON object
 * with boolean "tx" and "rx" entries.
 */
package com.jalverex.sdk.model.protocol.mo;

import com.jalverex.sdk.JalverexUtils;

import org.json.JSONObject;

public class JalverexMediaOfferResponseValue {

    /**
     * OK and NOK are plain aliases for true and false. NOK is the initial value of both flags
     * before the constructor overwrites them.
     */
    public static boolean OK = true;
    public static boolean NOK = false;

    public static String TX = "tx";
    public static String RX = "rx";

    private String _key;
    private boolean _tx = NOK;
    private boolean _rx = NOK;

    public JalverexMediaOfferResponseValue(String key, boolean tx, boolean rx) {

        _key = key;
        _tx = tx;
        _rx = rx;
    }

    public String getKey() {
        return _key;
    }

    public boolean getTx() {
        return _tx;
    }

    public boolean getRx() {
        return _rx;
    }

    public JSONObject toJSON() {

        JSONObject json = new JSONObject();

        JalverexUtils.putJSONBoolean(json, TX, _tx);
        JalverexUtils.putJSONBoolean(json, RX, _rx);

        return json;
    }

    /**
     * Returns null when json is null. Otherwise both flags are read from the "tx" and "rx" entries
     * and combined with the given key.
     */
    public static JalverexMediaOfferResponseValue mediaOfferValueFromJSON(String key, JSONObject json) {

        if (json != null) {

            boolean tx = JalverexUtils.getJSONBoolean(json, TX);
            boolean rx = JalverexUtils.getJSONBoolean(json, RX);

            JalverexMediaOfferResponseValue value = new JalverexMediaOfferResponseValue(key, tx, rx);

            return value;
        }

        return null;
    }
}
