// Stands in for fastjson's FieldInfo (com.alibaba:fastjson, served) under the name and members the
// copied deserializers in src/main/java/deserializer use: hands on to it.
package util;

import com.alibaba.fastjson.JSONException;

public final class FieldInfo {
    public final com.alibaba.fastjson.util.FieldInfo info;

    public FieldInfo(com.alibaba.fastjson.util.FieldInfo info) {
        this.info = info;
    }

    public String getName() {
        return info.name;
    }

    public Class<?> getFieldClass() {
        return info.fieldClass;
    }

    public void set(Object object, Object value) {
        try {
            info.set(object, value);
        } catch (ReflectiveOperationException e) {
            throw new JSONException("set property error, " + info.name, e);
        }
    }
}
