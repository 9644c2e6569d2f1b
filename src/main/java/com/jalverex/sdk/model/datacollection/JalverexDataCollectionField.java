/*
 * Holds one named data-collection field with its type, value, description and visible, checked and
 * secure flags, and turns it into a JSON object. The six-argument constructor sets secure to true,
 * while the no-argument constructor leaves every field at its Java default, so secure starts false
 * there until setSecure is called.
 */
package com.jalverex.sdk.model.datacollection;

import com.jalverex.sdk.JalverexUtils;

import org.json.JSONObject;

public class JalverexDataCollectionField {
    public String name;
    public String type;
    public String value;
    public String description;
    public boolean visible;
    public boolean checked;
    public boolean secure;

    public JalverexDataCollectionField () {}
    public JalverexDataCollectionField (String name, String type, String value, String description, boolean visible, boolean checked) {
        this.name = name;
        this.type = type;
        this.value = value;
        this.description = description;
        this.visible = visible;
        this.checked = checked;
        this.secure = true;
    }
    public void setSecure (boolean secure) {
        this.secure = secure;
    }

    /**
     * Null strings are left out, and the description goes under "desc". Each flag is written only
     * when it differs from its usual value: visible and checked only when true, secure only as
     * false.
     */
    public JSONObject jsonRepresentation() {
        JSONObject json = new JSONObject();
        if (name != null) {JalverexUtils.putJSONString(json, "name", name);}
        if (type != null) {JalverexUtils.putJSONString(json, "type", type);}
        if (description != null) {JalverexUtils.putJSONString(json, "desc", description);}
        if (value != null) {JalverexUtils.putJSONString(json, "value", value);}
        if (visible) {JalverexUtils.putJSONBoolean(json, "visible", visible);}
        if (checked) {JalverexUtils.putJSONBoolean(json, "checked", checked);}
        if (!secure) {JalverexUtils.putJSONBoolean(json, "secure", false);}
        return json;
    }
}
