/*
 * Wraps one shared Gson instance and org.json to turn JSON text into objects or single values,
 * printing parse errors and returning a default instead of throwing.
 */
package com.tallanor.shoppingmall.app.util;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {
    static Gson gson = new Gson();

    public static <T> T fromJson(String jsonStr,Class<T> clazz){
        T obj = null;
        // Null, empty or whitespace-only text and malformed JSON all yield null.
        if (jsonStr != null && jsonStr.trim().length() >= 1){
            try{
                obj = gson.fromJson(jsonStr, clazz);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return obj;
    }

    public static String getJsonString(String jsonStr,String key){
        String value = "";
        try {
            JSONObject obj = new JSONObject(jsonStr);
            // A missing key throws JSONException, so it returns "" just as malformed text does.
            value = obj.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }
}
