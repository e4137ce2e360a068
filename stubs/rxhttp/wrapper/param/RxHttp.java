// Stand-in for RxHttp's generated entry class (RxHttp is not served): one builder per request kind.
package rxhttp.wrapper.param;

public class RxHttp {

    private RxHttp() {
    }

    /** GET */
    public static RxHttpNoBodyParam get(String url) {
        return new RxHttpNoBodyParam(url);
    }

    /** POST form */
    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(url);
    }

    /** POST JSON */
    public static RxHttpJsonParam postJson(String url) {
        return new RxHttpJsonParam(url);
    }

    /** POST encrypted JSON */
    public static RxHttpPostEncryptJsonParam postEncryptJson(String url) {
        return new RxHttpPostEncryptJsonParam(url);
    }
}
