/*
 * Callback contracts for ApiBase.execute, covering failure, status codes, logout and success.
 */
package net.ixdatec.android.dao.api

class ApiDelegates {
    interface OnFailed {
        fun onFailed(error: String)
        fun onResult(code: Int)
        fun onLogOut()
    }

    interface OnWebServicesResponse : OnFailed {
        fun onSuccess(result: Any)
    }
}
