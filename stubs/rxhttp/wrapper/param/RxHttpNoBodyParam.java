// Stand-in for RxHttp's generated GET builder (RxHttp is not served): parameters go in the query.
package rxhttp.wrapper.param;

import okhttp3.Request;

public class RxHttpNoBodyParam extends BaseRxHttp<RxHttpNoBodyParam> {

    RxHttpNoBodyParam(String url) {
        super(url);
    }

    @Override
    protected Request buildRequest() {
        return new Request.Builder().url(urlWithQuery()).get().build();
    }

    /** The full url with its query, for pages opened in a web view. */
    public String getUrl() {
        return urlWithQuery().toString();
    }
}
