// Written in the form of RxHttp's generated rxhttp.RxHttp (the annotation processor's output, not
// in the sources): starts requests (get/postJson/postForm), holds the default domain that relative
// URLs go to and the global param-assembly hook (e.g. the token header), and sends over OkHttp.
package rxhttp;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;
import java.util.Map;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import rxhttp.wrapper.param.FormParam;
import rxhttp.wrapper.param.JsonParam;
import rxhttp.wrapper.param.Method;
import rxhttp.wrapper.param.NoBodyParam;
import rxhttp.wrapper.param.Param;

@SuppressWarnings("unchecked")
public class RxHttp<P extends Param<P>, R extends RxHttp<P, R>> extends BaseRxHttp {
    private static final OkHttpClient okClient = new OkHttpClient();
    private static volatile String defaultDomain = "";
    private static volatile Function<Param<?>, Param<?>> onParamAssembly;

    protected final P param;

    protected RxHttp(P param) {
        this.param = param;
    }

    /** The base that relative URLs are joined to, e.g. "http://host:8080/app/". */
    public static void setDefaultDomain(String domain) {
        defaultDomain = domain == null ? "" : domain;
    }

    public static String getDefaultDomain() {
        return defaultDomain;
    }

    /** Runs on the param of every request that has not called setAssemblyEnabled(false). */
    public static void setOnParamAssembly(Function<Param<?>, Param<?>> onAssembly) {
        onParamAssembly = onAssembly;
    }

    public static RxHttpNoBodyParam get(String url, Object... formatArgs) {
        return new RxHttpNoBodyParam(new NoBodyParam(format(url, formatArgs), Method.GET));
    }

    public static RxHttpJsonParam postJson(String url, Object... formatArgs) {
        return new RxHttpJsonParam(new JsonParam(format(url, formatArgs), Method.POST));
    }

    public static RxHttpFormParam postForm(String url, Object... formatArgs) {
        return new RxHttpFormParam(new FormParam(format(url, formatArgs), Method.POST));
    }

    private static String format(String url, Object... formatArgs) {
        return formatArgs == null || formatArgs.length == 0 ? url : String.format(url, formatArgs);
    }

    public P getParam() {
        return param;
    }

    public R add(String key, Object value) {
        param.add(key, value);
        return (R) this;
    }

    public R addAll(Map<String, ?> map) {
        param.addAll(map);
        return (R) this;
    }

    public R addHeader(String key, String value) {
        param.addHeader(key, value);
        return (R) this;
    }

    public R setAssemblyEnabled(boolean enabled) {
        param.setAssemblyEnabled(enabled);
        return (R) this;
    }

    /** Joins a relative URL to the default domain, runs the assembly hook, and builds the request. */
    public Request buildRequest() {
        String url = param.getSimpleUrl();
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            String domain = defaultDomain;
            if (domain.endsWith("/") && url.startsWith("/")) url = url.substring(1);
            else if (!domain.endsWith("/") && !url.startsWith("/")) url = "/" + url;
            param.setUrl(domain + url);
        }
        Function<Param<?>, Param<?>> onAssembly = onParamAssembly;
        if (onAssembly != null && param.isAssemblyEnabled()) {
            try {
                onAssembly.apply(param);
            } catch (Throwable e) {
                throw Exceptions.propagate(e);
            }
        }
        return param.buildRequest();
    }

    @Override
    public Call newCall() {
        return okClient.newCall(buildRequest());
    }
}
