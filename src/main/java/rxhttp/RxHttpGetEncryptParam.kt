/*
 * Wraps GetEncryptParam in RxHttp's no-body request builder.
 */
package rxhttp

import com.bravalio.school.rxhttp.GetEncryptParam

class RxHttpGetEncryptParam(param: GetEncryptParam) : RxHttpNoBodyParam(param)
