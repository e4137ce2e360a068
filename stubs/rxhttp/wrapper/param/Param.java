// Stand-in for RxHttp's Param used as a url builder (RxHttp is not served): a url, relative ones
// under the base URL, with query parameters added.
package rxhttp.wrapper.param;

import com.lorrivex.golive.net.BtBaseUrl;

import okhttp3.HttpUrl;

public class Param {

    private final HttpUrl.Builder builder;

    private Param(String url) {
        String absolute = url.startsWith("http://") || url.startsWith("https://") ? url : BtBaseUrl.getLives(url);
        builder = HttpUrl.get(absolute).newBuilder();
    }

    public static Param get(String url) {
        return new Param(url);
    }

    public Param add(String key, Object value) {
        builder.addQueryParameter(key, value == null ? null : String.valueOf(value));
        return this;
    }

    public String getUrl() {
        return builder.build().toString();
    }
}
