/*
 * Holds one JSON value as a tagged union: the type string names which of the six typed fields
 * holds the value, and the rest stay null. The Object constructor sets both the tag and the
 * matching field, and Value() reads the tag to return that field. The setters change a single
 * field each, so a caller building an item by hand must set the tag and the matching field
 * together.
 */
package com.brinolix.json;

/**
 * Define value type in jsonobject
 */
public class JSONItem {
    /**
     * Tag matched by exact string in Value(); one of "null", "String", "Long", "Double",
     * "Boolean", "JSONObject" or "JSONArray".
     */
    String type;
    String stringValue;
    Long longValue;
    Double doubleValue;
    Boolean booleanValue;
    JSONObject objectValue;
    JSONArray arrayValue;

    /**
     * Leaves type null, so setType must be called before Value(), which calls type.equals.
     */
    public JSONItem()
    {

    }

    /**
     * Matching is by exact class: an Integer such as 5, or a Float, is neither Long nor Double, so
     * it takes the last branch and later reads back as null.
     */
    public JSONItem(Object value)
    {
        if (value == null)
        {
            this.type = "null";
        }
        else if (value instanceof String) {
            this.type = "String";
            this.stringValue = (String)value;
        }
        else if (value  instanceof Long) {
            this.type = "Long";
            this.longValue = (Long)value;
        }
        else if (value  instanceof Double) {
            this.type = "Double";
            this.doubleValue = (Double)value;
        }
        else if (value  instanceof Boolean) {
            this.type = "Boolean";
            this.booleanValue = (Boolean)value;
        }
        else if (value  instanceof JSONObject) {
            this.type = "JSONObject";
            this.objectValue = (JSONObject)value;
        }
        else if (value  instanceof JSONArray) {
            this.type = "JSONArray";
            this.arrayValue = (JSONArray)value;
        }
        else
        {
            this.type = "null";
        }
    }

    /**
     * Any tag other than the seven known strings falls through and also returns null.
     */
    public Object Value()
    {
        if (this.type.equals("null"))
        {
            return null;
        }
        else if (this.type.equals("String")) {
            return this.stringValue;
        }
        else if (this.type.equals("Long")) {
            return this.longValue;
        }
        else if (this.type.equals("Double")) {
            return this.doubleValue;
        }
        else if (this.type.equals("Boolean")) {
            return this.booleanValue;
        }
        else if (this.type.equals("JSONObject")) {
            return this.objectValue;
        }
        else if (this.type.equals("JSONArray")) {
            return this.arrayValue;
        }

        return null;
    }

    public String getType() {
        return type;
    }

    /**
     * Changes only the tag; Value() then returns whatever the newly named field holds, possibly
     * null.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getStringValue() {
        return stringValue;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    public Long getLongValue() {
        return longValue;
    }

    public void setLongValue(Long longValue) {
        this.longValue = longValue;
    }

    public Double getDoubleValue() {
        return doubleValue;
    }

    public void setDoubleValue(Double doubleValue) {
        this.doubleValue = doubleValue;
    }

    public Boolean getBooleanValue() {
        return booleanValue;
    }

    public void setBooleanValue(Boolean booleanValue) {
        this.booleanValue = booleanValue;
    }

    public JSONObject getObjectValue() {
        return objectValue;
    }

    public void setObjectValue(JSONObject objectValue) {
        this.objectValue = objectValue;
    }

    public JSONArray getArrayValue() {
        return arrayValue;
    }

    public void setArrayValue(JSONArray arrayValue) {
        this.arrayValue = arrayValue;
    }


}
