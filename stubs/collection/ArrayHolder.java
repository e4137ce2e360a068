// Stands in for fastjson's JSONArray (com.alibaba:fastjson, served) with its related array, under
// the name and members the copied deserializer.ListItemDeserializer uses: hands on to it.
package collection;

import com.alibaba.fastjson.JSONArray;

import java.lang.reflect.Type;

public class ArrayHolder extends JSONArray {

    public Object getArray() {
        return getRelatedArray();
    }

    public Type getItemType() {
        return getComponentType();
    }
}
