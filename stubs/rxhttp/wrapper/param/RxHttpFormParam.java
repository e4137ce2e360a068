// Stand-in for RxHttp's generated form POST builder (RxHttp is not served): a url-encoded form,
// or a multipart form once a file is added.
package rxhttp.wrapper.param;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Posts the parameters as a url-encoded form, or, once addFile has stored a non-null path, as a
 * multipart form whose files go as octet-stream parts after the fields.
 */
public class RxHttpFormParam extends BaseRxHttp<RxHttpFormParam> {

    private final Map<String, File> files = new LinkedHashMap<>();

    RxHttpFormParam(String url) {
        super(url);
    }

    public RxHttpFormParam addFile(String key, String path) {
        if (path != null) {
            files.put(key, new File(path));
        }
        return this;
    }

    @Override
    protected Request buildRequest() {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                multipart.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
            }
            for (Map.Entry<String, File> entry : files.entrySet()) {
                File file = entry.getValue();
                multipart.addFormDataPart(entry.getKey(), file.getName(),
                        RequestBody.create(file, MediaType.get("application/octet-stream")));
            }
            body = multipart.build();
        }
        return new Request.Builder().url(absoluteUrl()).post(body).build();
    }
}
