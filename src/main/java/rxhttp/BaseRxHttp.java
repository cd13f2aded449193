// Written in the form of RxHttp's generated rxhttp.BaseRxHttp (the annotation processor's output,
// not in the sources): the ways to run a request, including those of the app's @Parser("Result")
// ResultParser (toObservableResult) and ResultForResponseParser (toObservableResultResp).
package rxhttp;

import com.bravalio.school.rxhttp.ResponseBean;
import com.bravalio.school.rxhttp.ResultForResponseParser;
import com.bravalio.school.rxhttp.ResultParser;
import java.io.IOException;
import java.lang.reflect.Type;
import okhttp3.Response;
import rxhttp.wrapper.CallFactory;
import rxhttp.wrapper.parse.Parser;
import rxhttp.wrapper.parse.SmartParser;

public abstract class BaseRxHttp implements CallFactory {

    public static <T> Parser<T> wrapResultParser(Type type) {
        return new ResultParser<>(type);
    }

    /** Runs the request on the calling thread. */
    public <T> T execute(Parser<T> parser) throws IOException {
        try (Response response = newCall().execute()) {
            return parser.onParse(response);
        }
    }

    public <T> T executeClass(Type type) throws IOException {
        return execute(new SmartParser<T>(type));
    }

    public <T> ObservableCall<T> toObservable(Parser<T> parser) {
        return new ObservableCall<>(this, parser);
    }

    public <T> ObservableCall<T> toObservable(Type type) {
        return toObservable(new SmartParser<T>(type));
    }

    public <T> ObservableCall<T> toObservableResult(Type type) {
        return toObservable(BaseRxHttp.<T>wrapResultParser(type));
    }

    public <T> ObservableCall<ResponseBean<T>> toObservableResultResp(Type type) {
        return toObservable(new ResultForResponseParser<T>(type));
    }
}
