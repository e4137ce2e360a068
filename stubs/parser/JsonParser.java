// Stands in for fastjson's DefaultJSONParser (com.alibaba:fastjson, served) under the name and
// members the copied deserializers in src/main/java/deserializer use: hands on to it.
package parser;

import com.alibaba.fastjson.parser.DefaultJSONParser;

public final class JsonParser {
    private final DefaultJSONParser parser;

    public JsonParser(DefaultJSONParser parser) {
        this.parser = parser;
    }

    public JsonLexer getLexer() {
        return new JsonLexer(parser.getLexer());
    }

    public ParserConfig getContext() {
        return new ParserConfig(parser.getConfig());
    }

    public Object parseValue() {
        return parser.parse();
    }
}
