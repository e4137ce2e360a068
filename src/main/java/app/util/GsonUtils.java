/*
 * Wraps Gson so that bad JSON yields null for a single object, or an empty list for an array,
 * instead of throwing.
 */
package app.util;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

public class GsonUtils {


    public static <T> T fromJson2(String json, Class<T> clazz) {
        T result = null;
        try {
            result = new Gson().fromJson(json, clazz);
        } catch (Exception e) {
            // ignore
        }
        return result;
    }

    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }

    public static <T> ArrayList<T> fromJsonList(String json, Class<T[]> clazz) {
        ArrayList<T> list = new ArrayList<>();
        try {
            // Parsing to the array type carries the element class past erasure. A null result
            // makes Arrays.asList throw; that is caught, so the list stays empty.
            T[] array = new Gson().fromJson(json, clazz);
            list.addAll(Arrays.asList(array));
        } catch (Exception e) {
            // ignore
        }
        return list;
    }


}
