// Written in the form of RxHttp's generated rxhttp.RxHttpNoBodyParam (the annotation processor's
// output, not in the sources): the request builder over a NoBodyParam.
package rxhttp;

import rxhttp.wrapper.param.NoBodyParam;

public class RxHttpNoBodyParam extends RxHttp<NoBodyParam, RxHttpNoBodyParam> {
    public RxHttpNoBodyParam(NoBodyParam param) {
        super(param);
    }
}
