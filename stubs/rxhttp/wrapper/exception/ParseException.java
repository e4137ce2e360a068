// Stand-in for RxHttp's ParseException (RxHttp is not served): a server answer whose code is not
// success, with the code, the message and the response it came in.
package rxhttp.wrapper.exception;

import java.io.IOException;

import http.HttpResponse;

public class ParseException extends IOException {

    private final String errorCode;
    private final String requestUrl;

    public ParseException(String code, String msg, HttpResponse response) {
        super(msg);
        this.errorCode = code;
        this.requestUrl = response == null ? null : response.raw().request().url().toString();
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    @Override
    public String toString() {
        return getClass().getName() + ": code=" + errorCode + " msg=" + getMessage() + " url=" + requestUrl;
    }
}
