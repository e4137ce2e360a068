/*
 * Reads one long-typed field from the lexer and stores it on the target object, or in fieldValues
 * under the field's name when no object exists yet; getFastMatchToken defers to the config's
 * deserializer for the field.
 */
package deserializer;

import parser.JsonLexer;
import parser.JsonParser;
import parser.ParserConfig;
import util.FieldInfo;
import util.TypeUtils;

import java.lang.reflect.Type;
import java.util.Map;

public class LongFieldDeserializer extends FieldDeserializer {
   private final ValueDeserializer valueDeserializer;

   public LongFieldDeserializer(ParserConfig config, Class<?> cls, FieldInfo fieldInfo) {
      super(cls, fieldInfo);
      this.valueDeserializer = config.getDeserializer(fieldInfo);
   }

   @Override
   public int getFastMatchToken() {
      return this.valueDeserializer.getFastMatchToken();
   }

   @Override
   public void parseField(JsonParser parser, Object object, Type objectType, Map<String, Object> fieldValues) {
      JsonLexer lexer = parser.getLexer();
      long longValue;
      Long objectValue;
      // Token 2 is read directly as a primitive long, without parseValue.
      if (lexer.getToken() == 2) {
         longValue = lexer.longValue();
         lexer.nextToken(16);
         if (object == null) {
            fieldValues.put(this.fieldInfo.getName(), longValue);
         } else {
            this.setLongValue(object, longValue);
         }

      } else {
         // Token 8 yields null; any other token is parsed as a value and converted with
         // castToLong.
         if (lexer.getToken() == 8) {
            objectValue = null;
            lexer.nextToken(16);
         } else {
            Object value = parser.parseValue();
            objectValue = TypeUtils.castToLong(value);
         }

         // Null is dropped for a primitive long field, leaving the field or map entry untouched;
         // for a Long field it is stored.
         if (objectValue != null || this.getFieldClass() != Long.TYPE) {
            if (object == null) {
               fieldValues.put(this.fieldInfo.getName(), objectValue);
            } else {
               this.setValue(object, objectValue);
            }

         }
      }
   }
}
