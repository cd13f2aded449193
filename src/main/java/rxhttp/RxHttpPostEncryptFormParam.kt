/*
 * Wraps PostEncryptFormParam in RxHttp's form request builder.
 */
package rxhttp

import com.bravalio.school.rxhttp.PostEncryptFormParam

class RxHttpPostEncryptFormParam(param: PostEncryptFormParam) : RxHttpFormParam(param)
