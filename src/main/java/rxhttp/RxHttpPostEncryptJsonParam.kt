/*
 * Wraps PostEncryptJsonParam in RxHttp's JSON request builder.
 */
package rxhttp

import com.bravalio.school.rxhttp.PostEncryptJsonParam

class RxHttpPostEncryptJsonParam(param: PostEncryptJsonParam) : RxHttpJsonParam(param)
