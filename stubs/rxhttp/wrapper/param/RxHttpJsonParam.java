// Stand-in for RxHttp's generated JSON POST builder (RxHttp is not served): the parameters as a
// JSON object body.
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class RxHttpJsonParam extends BaseRxHttp<RxHttpJsonParam> {

    static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    static final Gson GSON = new Gson();

    RxHttpJsonParam(String url) {
        super(url);
    }

    @Override
    protected Request buildRequest() {
        return new Request.Builder().url(absoluteUrl())
                .post(RequestBody.create(GSON.toJson(params), JSON)).build();
    }
}
