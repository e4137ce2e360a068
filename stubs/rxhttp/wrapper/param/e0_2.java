// Stand-in for the builder RxHttp generated for the app's postEncryptJson parameter class (RxHttp
// is not served). The app's sources do not show that class's body step, so the parameters go as
// the same JSON object body as postJson.
package rxhttp.wrapper.param;

import okhttp3.Request;
import okhttp3.RequestBody;

public class e0_2 extends BaseRxHttp<e0_2> {

    e0_2(String url) {
        super(url);
    }

    @Override
    protected Request buildRequest() {
        return new Request.Builder().url(absoluteUrl())
                .post(RequestBody.create(c0_2.GSON.toJson(params), c0_2.JSON)).build();
    }
}
