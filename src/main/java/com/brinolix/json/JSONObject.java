package com.brinolix.json;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * JSONObject holds an ordered list of key-value pairs.
 * The value can be String, Long, Double, Boolean,
 * JSONObject or JSONArray; any other type is stored as null.
 */
public class JSONObject implements JSONAware, JSONStreamAware {

	/**
	 * Serialize the object to a format string
	 * @return format string
	 */
	public String toFormatString() {
		// An empty object yields "{\r\n}".
		StringBuffer sb = new StringBuffer();
		boolean first = true;

		Iterator<String> iter = this.keySet().iterator();

		sb.append('{');
		while (iter.hasNext()) {
			if (first)
				first = false;
			else
				sb.append(',');

			String key = iter.next();
			sb.append("\r\n\t");
			sb.append('\"');
			JSONValue.escape(key, sb);
			sb.append('\"').append(':');
			String valueString = JSONValue.toFormatString(this.get(key));
			// Nested line breaks get one more tab so inner members indent a level deeper, e.g.
			// "{\r\n\t\"a\":1\r\n}" becomes "{\r\n\t\t\"a\":1\r\n\t}".
			sb.append(valueString.replaceAll("\r\n","\r\n\t"));
		}
		sb.append("\r\n");
		sb.append('}');
		return sb.toString();
	}

	/**
	 * write format string to file.
	 * @param out: write object
	 * @throws IOException: I/O Exception
	 */
	public void writeFormatString(Writer out) throws IOException {
		out.write(this.toFormatString());
	}
	
	 /**
     * Write serialized object to Writer
     * @param out: write object
     * @throws IOException: I/O Exception
     */
    @SuppressWarnings("rawtypes")
    public void writeJSONString(Writer out) throws IOException{
        boolean first = true;
        
        Iterator iter=this.keySet().iterator();
        
        out.write('{');
        while (iter.hasNext()) {
            if(first) {
                first = false;
            }
            else{
                out.write(',');
            }

            Object key = iter.next();
            out.write('\"');
            out.write(JSONValue.escape(String.valueOf(key)));
            out.write('\"');
            out.write(':');
           JSONValue.writeJSONString(this.get(key), out);
        }
        
        out.write('}');
    }

	/**
	 * Serialize the object to a JSON string
	 * @return JSON string
	 */
	@SuppressWarnings("rawtypes")
	public String toJSONString() {
		StringBuffer sb = new StringBuffer();
		boolean first = true;
		Iterator iter = this.keySet().iterator();
		
		sb.append('{');
		while (iter.hasNext()) {
			if (first)
				first = false;
			else
				sb.append(',');
			
			Object key = iter.next();
			sb.append('\"');
			// A null key is written as the quoted text null.
			if (key == null)
				sb.append("null");
			else
				JSONValue.escape(key.toString(), sb);
			sb.append('\"').append(':');
			
			sb.append(JSONValue.toJSONString(this.get(key)));
		}
		sb.append('}');
		return sb.toString();
	}

	@Override
	public String toString() {
		return toJSONString();
	}

	/**
	 * Parallel lists: index i of each forms one pair, so every change must touch both at the same
	 * index.
	 */
	List<String> keyList =  new ArrayList<String>();
	List<JSONItem> valueList =  new ArrayList<JSONItem>();

	 /**
     * Judge whether key is in the object.
     * @param key: key name
     * @return  key is in the object or not
     */
	public boolean containsKey(final Object key)
	{
		int i;
		for (i = 0; i< keyList.size(); i++)
		{
			Object keyInner = keyList.get(i);
			if (keyInner.equals(key))
			{
				return true;
			}
		}

		return false;
	}

	/**
	 * Get value by key
	 * @param key: key name
	 * @return value
	 */
	public Object get(final Object key)
	{
		int i;
		for (i = 0; i< keyList.size(); i++)
		{
			Object keyInner = keyList.get(i);
			// Linear scan, so each lookup costs time proportional to the key count.
			if (keyInner.equals(key))
			{
				JSONItem value = valueList.get(i);
				return value.Value();
			}
		}

		// Null means either an absent key or a stored null; containsKey tells them apart.
		return null;
	}

	/**
	 * Push a key-value pair into the object, replacing any existing entry for the key
	 * @param key: key name
	 * @param value: value
	 * @return the value that was put
	 */
	public Object put(final Object key, final Object value)
	{
        // Keys must be Strings, otherwise this throws ClassCastException. Removing first keeps
        // keys unique, and a replaced key moves to the end of the order.
        String keyString = (String)key;
        this.remove(keyString);
		keyList.add(keyString);
        JSONItem valueJSON = new JSONItem(value);
		valueList.add(valueJSON);

		// Returns the argument, not the previous value, even when an unsupported type was stored
		// as null.
		return value;
	}
	
	/**
	*  Clear all items in the object
	*/
	public void clear()
	{
		keyList.clear();
		valueList.clear();
	}

	/**
	 * Get all key set
	 * @return key list
	 */
	public List<String> keySet()
	{
		// Returns the live list; changing it directly breaks the pairing with valueList.
		return keyList;
	}

	/**
	 * Delete key value pair from the object
	 * @param key: key name
	 */
	public void remove(String key)
	{
		int i;
        // Walks backwards so a removal does not shift indices still to be visited; all matches are
        // removed.
        for (i = keyList.size()-1; i>=0; i--)
        {
            Object keyInner = keyList.get(i);
            if (keyInner.equals(key))
            {
            	keyList.remove(i);
            	valueList.remove(i);
            }
        }
	}

	/**
	 * Get key number
	 * @return keyList size
	 */
	public int size()
	{
		return keyList.size();
	}
}
