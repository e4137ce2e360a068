/*
 * Acts as a field deserializer whose setValue writes a value into one fixed index of a given list;
 * parseField does nothing.
 */
package deserializer;

import collection.ArrayHolder;
import parser.JsonParser;
import util.TypeUtils;

import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public final class ListItemDeserializer extends FieldDeserializer {
   private final JsonParser parser;
   private final int index;
   private final List list;

   public ListItemDeserializer(JsonParser parser, List list, int index) {
      super(null, null);
      this.parser = parser;
      this.index = index;
      this.list = list;
   }

   @Override
   public void setValue(Object object, Object value) {
      // List.set needs the index to exist already; an index at or past the list size throws
      // IndexOutOfBoundsException.
      this.list.set(this.index, value);
      if (this.list instanceof ArrayHolder) {
         ArrayHolder arrayWrapperList = (ArrayHolder)this.list;
         Object array = arrayWrapperList.getArray();
         // The backing array is written only when it exists and is long enough; the value is cast
         // to the holder's item type when one is set, otherwise stored as is.
         if (array != null && Array.getLength(array) > this.index) {
            Object itemType;
            if (arrayWrapperList.getItemType() != null) {
               itemType = TypeUtils.cast(value, arrayWrapperList.getItemType(), this.parser.getContext());
            } else {
               itemType = value;
            }

            Array.set(array, this.index, itemType);
         }

      }
   }

   @Override
   public void parseField(JsonParser parser, Object object, Type objectType, Map<String, Object> fieldValues) {
   }
}
