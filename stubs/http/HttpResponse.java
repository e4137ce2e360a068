// Stand-in for RxHttp's view of an OkHttp response (RxHttp is not served): the response the
// parsers read, as the app's ResponseParser calls it.
package http;

import java.io.IOException;

import okhttp3.Response;

public class HttpResponse {

    private final Response response;
    private String body;

    public HttpResponse(Response response) {
        this.response = response;
    }

    public Response raw() {
        return response;
    }

    public int code() {
        return response.code();
    }

    /** The body as text, read once and kept. */
    public String bodyString() throws IOException {
        if (body == null) {
            body = response.body() == null ? "" : response.body().string();
        }
        return body;
    }
}
