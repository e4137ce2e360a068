// Stand-in for the builder RxHttp generated for the app's postEncryptJson parameter class (RxHttp
// is not served). The app's sources do not show that class's body step, so the parameters go as
// the same JSON object body as postJson.
package rxhttp.wrapper.param;

import okhttp3.Request;
import okhttp3.RequestBody;

public class RxHttpPostEncryptJsonParam extends BaseRxHttp<RxHttpPostEncryptJsonParam> {

    RxHttpPostEncryptJsonParam(String url) {
        super(url);
    }

    @Override
    protected Request buildRequest() {
        return new Request.Builder().url(absoluteUrl())
                .post(RequestBody.create(RxHttpJsonParam.GSON.toJson(params), RxHttpJsonParam.JSON)).build();
    }
}
