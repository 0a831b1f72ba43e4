/*
 * Reports a request's outcome: success with nullable data, failure with a code and message, or
 * loading.
 */
package com.elsatix.basedatamodule.callback

interface RemoteCallback<T> {
    fun onSuccess(data: T?)
    fun onFail(errorCode: Int, errMsg: String)
    fun onLoading()
}
