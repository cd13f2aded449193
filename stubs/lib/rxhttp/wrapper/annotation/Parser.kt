// Stand-in for rxhttp.wrapper.annotation.Parser (RxHttp library, not served): names a parser for
// the generated toObservableXxx methods (here written by hand in rxhttp.BaseRxHttp).
package rxhttp.wrapper.annotation

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class Parser(val name: String)
