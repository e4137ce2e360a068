// Stands in for fastjson's ParserConfig (com.alibaba:fastjson, served) under the name and members
// the copied deserializers in src/main/java/deserializer use: hands on to it.
package parser;

import deserializer.ValueDeserializer;
import util.FieldInfo;

public final class ParserConfig {
    private final com.alibaba.fastjson.parser.ParserConfig config;

    public ParserConfig(com.alibaba.fastjson.parser.ParserConfig config) {
        this.config = config;
    }

    public com.alibaba.fastjson.parser.ParserConfig config() {
        return config;
    }

    public ValueDeserializer getDeserializer(FieldInfo fieldInfo) {
        return config.getDeserializer(fieldInfo.info)::getFastMatchToken;
    }
}
