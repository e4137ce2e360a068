// Stands in for the obfuscated name of fastjson's JSON (com.alibaba:fastjson, served): hands on to it.
package c;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;

import java.util.Map;

public final class a_2 {

    /** parseObject(text): the JSON object as a map in the text's order. */
    public static Map<String, Object> u(String text) {
        return JSON.parseObject(text, Feature.OrderedField);
    }

    /** parseObject(text, clazz) */
    public static <T> T v(String text, Class<T> clazz) {
        return JSON.parseObject(text, clazz);
    }
}
