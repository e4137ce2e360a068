// Stands in for fastjson's JSONLexer (com.alibaba:fastjson, served) under the name and members the
// copied deserializers in src/main/java/deserializer use: hands on to it.
package parser;

import com.alibaba.fastjson.parser.JSONLexer;

public final class JsonLexer {
    private final JSONLexer lexer;

    JsonLexer(JSONLexer lexer) {
        this.lexer = lexer;
    }

    public int getToken() {
        return lexer.token();
    }

    public long longValue() {
        return lexer.longValue();
    }

    public void nextToken(int expect) {
        lexer.nextToken(expect);
    }
}
