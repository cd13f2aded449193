// Written in the form of RxHttp's generated rxhttp.RxHttpJsonParam (the annotation processor's
// output, not in the sources): the request builder over a JsonParam.
package rxhttp;

import rxhttp.wrapper.param.JsonParam;

public class RxHttpJsonParam extends RxHttp<JsonParam, RxHttpJsonParam> {
    public RxHttpJsonParam(JsonParam param) {
        super(param);
    }
}
