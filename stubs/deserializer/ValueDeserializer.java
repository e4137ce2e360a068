// Stands in for fastjson's ObjectDeserializer (com.alibaba:fastjson, served) under the name the
// copied deserializers use; parser.ParserConfig hands each one on to fastjson's.
package deserializer;

public interface ValueDeserializer {
    int getFastMatchToken();
}
