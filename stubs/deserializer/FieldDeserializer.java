// Stands in for fastjson's FieldDeserializer (com.alibaba:fastjson, served) under the name and
// members the copied deserializers in src/main/java/deserializer use: the field's value is set
// through fastjson's own FieldInfo.
package deserializer;

import java.lang.reflect.Type;
import java.util.Map;

import parser.JsonParser;
import util.FieldInfo;

public abstract class FieldDeserializer {
    protected final Class<?> clazz;
    protected final FieldInfo fieldInfo;

    protected FieldDeserializer(Class<?> clazz, FieldInfo fieldInfo) {
        this.clazz = clazz;
        this.fieldInfo = fieldInfo;
    }

    public abstract void parseField(JsonParser parser, Object object, Type objectType, Map<String, Object> fieldValues);

    public int getFastMatchToken() {
        return 0;
    }

    public Class<?> getFieldClass() {
        return fieldInfo.getFieldClass();
    }

    public void setValue(Object object, Object value) {
        fieldInfo.set(object, value);
    }

    public void setLongValue(Object object, long value) {
        setValue(object, value);
    }
}
