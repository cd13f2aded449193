// Written in the form of RxHttp's generated rxhttp.RxHttpFormParam (the annotation processor's
// output, not in the sources): the request builder over a FormParam.
package rxhttp;

import rxhttp.wrapper.param.FormParam;

public class RxHttpFormParam extends RxHttp<FormParam, RxHttpFormParam> {
    public RxHttpFormParam(FormParam param) {
        super(param);
    }
}
