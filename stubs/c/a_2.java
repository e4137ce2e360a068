// Stands in for the obfuscated name of fastjson's JSON (com.alibaba:fastjson, not among this build's
// dependencies): parses with Gson, whole numbers as Long as fastjson gives them.
package c;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.util.LinkedHashMap;
import java.util.Map;

public final class a_2 {
    private static final Gson GSON = new GsonBuilder()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .create();

    /** parseObject(text): the JSON object as a map in the text's order. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> u(String text) {
        return GSON.fromJson(text, LinkedHashMap.class);
    }

    /** parseObject(text, clazz) */
    public static <T> T v(String text, Class<T> clazz) {
        return GSON.fromJson(text, clazz);
    }
}
