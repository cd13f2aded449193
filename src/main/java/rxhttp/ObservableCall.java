// Written in the form of RxHttp's generated rxhttp.ObservableCall (the annotation processor's
// output, not in the sources): a request as an RxJava3 Observable. Each subscription makes a new
// call on Schedulers.io(), parses the response and emits the value once; disposing cancels the call.
package rxhttp;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.Response;
import rxhttp.wrapper.CallFactory;
import rxhttp.wrapper.parse.Parser;

public class ObservableCall<T> extends Observable<T> {
    private final CallFactory callFactory;
    private final Parser<T> parser;

    public ObservableCall(CallFactory callFactory, Parser<T> parser) {
        this.callFactory = callFactory;
        this.parser = parser;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Observable.<T>create(emitter -> {
            Call call = callFactory.newCall();
            emitter.setCancellable(call::cancel);
            try (Response response = call.execute()) {
                emitter.onNext(parser.onParse(response));
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).subscribe(observer);
    }
}
