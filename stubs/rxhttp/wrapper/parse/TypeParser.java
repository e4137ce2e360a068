// Stand-in for RxHttp's TypeParser (RxHttp is not served): the base of the app's parsers; reads
// the type argument of the subclass and converts a response body with Gson.
package rxhttp.wrapper.parse;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import http.HttpResponse;

/**
 * Keeps a target type, passed in or the subclass's type argument; convert gives text for String,
 * else Gson's result, IOException on failure.
 */
public abstract class TypeParser<T> {

    private static final Gson GSON = new Gson();

    protected Type mType;

    protected TypeParser() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException(getClass() + " does not name its type argument");
        }
        mType = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    protected TypeParser(Type type) {
        mType = type;
    }

    public abstract T onParse(HttpResponse response) throws IOException;

    @SuppressWarnings("unchecked")
    protected <R> R convert(HttpResponse response, Type type) throws IOException {
        String body = response.bodyString();
        if (type == String.class) {
            return (R) body;
        }
        try {
            R result = GSON.fromJson(body, type);
            if (result == null) {
                throw new IOException("empty body from " + response.raw().request().url());
            }
            return result;
        } catch (RuntimeException e) {
            throw new IOException("unreadable body from " + response.raw().request().url(), e);
        }
    }
}
