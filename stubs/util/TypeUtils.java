// Stands in for fastjson's TypeUtils (com.alibaba:fastjson, served) under the name and members the
// copied deserializers in src/main/java/deserializer use: hands on to it.
package util;

import java.lang.reflect.Type;

import parser.ParserConfig;

public final class TypeUtils {
    private TypeUtils() {
    }

    public static Object cast(Object value, Type type, ParserConfig config) {
        return com.alibaba.fastjson.util.TypeUtils.cast(value, type, config.config());
    }

    public static Long castToLong(Object value) {
        return com.alibaba.fastjson.util.TypeUtils.castToLong(value);
    }
}
