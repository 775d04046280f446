/*
 * Reads string values from JSON text by key, one level or two levels deep.
 */
package net.quavobex.xjph.util;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {
  public static String GetKey(String str, String key) throws JSONException {
    JSONObject obj = new JSONObject(str);
    return obj.optString(key);
  }
  public static String GetKey2(String str, String key1, String key2) throws JSONException {
    JSONObject obj = new JSONObject(str);
    // key1 may hold an object or JSON text; if it is missing, parsing the empty result throws
    // JSONException.
    JSONObject obj2 = new JSONObject(obj.optString(key1));
    return obj2.optString(key2);
  }
}
