// Stand-in for RxHttp's generated request builders (RxHttp is not served): the part the GET,
// form, JSON and encrypted-JSON builders share. Requests go out through OkHttp; answers are read
// with the app's ResponseParser. A path without a scheme is put under the app's base URL, as
// RxHttp's default domain does.
package rxhttp.wrapper.param;

import com.lorrivex.golive.net.BtBaseUrl;
import com.lorrivex.golive.net.PageList;
import com.lorrivex.golive.net.ResponseParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import http.HttpResponse;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.coroutines.Await;
import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.entity.Progress;
import rxhttp.wrapper.parse.TypeParser;

@SuppressWarnings("unchecked")
public abstract class BaseRxHttp<P extends BaseRxHttp<P>> {

    static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build();

    protected String url;
    protected final Map<String, Object> params = new LinkedHashMap<>();

    protected BaseRxHttp(String url) {
        this.url = url;
    }

    public P add(String key, Object value) {
        params.put(key, value);
        return (P) this;
    }

    public P addParam(String key, Object value) {
        return add(key, value);
    }

    public P postParams(Map<String, String> map) {
        params.putAll(map);
        return (P) this;
    }

    /** Sets the url after the parameters. */
    public P setUrl(String url) {
        this.url = url;
        return (P) this;
    }

    /** The absolute url: paths without a scheme go under the base URL. */
    protected String absoluteUrl() {
        if (url == null || url.isEmpty()) {
            throw new IllegalArgumentException("no url set");
        }
        return url.startsWith("http://") || url.startsWith("https://") ? url : BtBaseUrl.getLives(url);
    }

    protected abstract Request buildRequest() throws IOException;

    /** Sends the request now, on the calling thread, and parses the answer. */
    public <T> T execute(TypeParser<T> parser) throws IOException {
        try (Response response = CLIENT.newCall(buildRequest()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " from " + response.request().url());
            }
            return parser.onParse(new HttpResponse(response));
        }
    }

    /** The request, sent on subscription on an IO thread, parsed with the given parser. */
    public <T> Observable<T> asParser(TypeParser<T> parser) {
        return Observable.fromCallable(() -> execute(parser)).subscribeOn(Schedulers.io());
    }

    /** The data of the {code,msg,data} envelope as the given class. */
    public <T> Observable<T> asClass(Class<T> type) {
        return asParser(new ResponseParser<T>(type));
    }

    /** The data of the envelope as a list of the given class. */
    public <T> Observable<List<T>> asList(Class<T> type) {
        return asParser(new ResponseParser<List<T>>(ParameterizedTypeImpl.Companion.get(List.class, type)));
    }

    /** The data of the envelope as a page list of the given class. */
    public <T> Observable<PageList<T>> o(Class<T> type) {
        return asParser(pageListParser(type));
    }

    public <T> Await<PageList<T>> asPageList(Class<T> type) {
        return new Await<>(this, pageListParser(type));
    }

    private <T> TypeParser<PageList<T>> pageListParser(Class<T> type) {
        Type pageType = ParameterizedTypeImpl.Companion.get(PageList.class, type);
        return new ResponseParser<PageList<T>>(pageType);
    }

    /** The data of the envelope as text; an answer without data gives its msg. */
    public Observable<String> asString() {
        return asClass(String.class);
    }

    /**
     * Downloads the body of the url into destPath, telling progress as it goes; emits destPath.
     */
    public Observable<String> asDownload(String destPath, Consumer<Progress> progress) {
        return Observable.fromCallable(() -> download(destPath, progress)).subscribeOn(Schedulers.io());
    }

    private String download(String destPath, Consumer<Progress> progress) throws Exception {
        try (Response response = CLIENT.newCall(buildRequest()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " from " + response.request().url());
            }
            long total = body.contentLength();
            File dest = new File(destPath);
            File parent = dest.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new IOException("cannot create " + parent);
            }
            File part = new File(destPath + ".part");
            long done = 0;
            int lastPercent = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new java.io.FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    Progress step = new Progress(done, total);
                    if (step.getProgress() != lastPercent) {
                        lastPercent = step.getProgress();
                        tell(progress, step);
                    }
                }
            }
            if (!part.renameTo(dest)) {
                throw new IOException("cannot move download to " + dest);
            }
            if (lastPercent != 100) {
                tell(progress, new Progress(done, done));
            }
            return destPath;
        }
    }

    private static void tell(Consumer<Progress> progress, Progress step) throws Exception {
        try {
            progress.accept(step);
        } catch (Exception | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new Exception(t);
        }
    }

    /** The url with the parameters as its query. */
    protected HttpUrl urlWithQuery() {
        HttpUrl.Builder builder = HttpUrl.get(absoluteUrl()).newBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
        }
        return builder.build();
    }
}
