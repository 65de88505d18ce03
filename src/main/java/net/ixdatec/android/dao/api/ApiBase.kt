/*
 * Runs a Retrofit call in the background, but only after checking that the device has a network
 * connection. Every outcome becomes calls on an ApiDelegates.OnWebServicesResponse. When a
 * response arrives, onResult always gets the HTTP code first, and then exactly one of onSuccess,
 * onLogOut or onFailed follows. When the device is offline, only onFailed is called.
 */
package net.ixdatec.android.dao.api

import android.content.Context
import android.net.ConnectivityManager

import com.google.gson.Gson

import net.ixdatec.android.R
import net.ixdatec.android.dao.entity.ResponsePublicError

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ApiBase(private val context: Context) {

    /**
     * Returns the same call it was given, so the caller can cancel it; if the device is offline,
     * that call is returned without ever being enqueued.
     */
    fun execute(call: Call<Any?>, delegate: ApiDelegates.OnWebServicesResponse) : Call<*>{

        if (isInternetAvailable()) {
            call.enqueue(object: Callback<Any?> {
                override fun onResponse(call: Call<Any?>, response: Response<Any?>?) {
                    if (response != null) {
                        // The raw status is reported before it is interpreted, so a 200 with an
                        // empty body yields onResult(200), then onResult(404), then onFailed.
                        delegate.onResult(response.code())
                        when (response.code()) {
                            200 -> {
                                if (response.body() != null) {
                                    delegate.onSuccess(response.body()!!)
                                } else {
                                    delegate.onResult(404)
                                    delegate.onFailed(context.getString(R.string.ERR_NO_DATA))
                                }
                            }
                            // Both 401 and 403 end the session; onFailed is not called for them.
                            401 -> {
                                delegate.onLogOut()
                            }
                            403 -> {
                                delegate.onLogOut()
                            }
                            else -> {
                                // The server sends its error message as JSON in the error body
                                try {
                                    // A missing error body makes the !! throw, and malformed JSON
                                    // makes Gson throw; the catch turns both into the cannot-parse
                                    // message.
                                    val resp = Gson().fromJson(response.errorBody()!!.charStream().readText(),
                                            ResponsePublicError::class.java)
                                    delegate.onFailed(resp.msg)
                                } catch (e: Exception) {
                                    delegate.onFailed(context.getString(R.string.ERR_SERVER_RESPONSE_CANT_PARSE))
                                }
                            }
                        }
                    } else {
                        // A null response is treated like a server that did not answer, with the
                        // same code and message as onFailure.
                        delegate.onResult(500)
                        delegate.onFailed(context.getString(R.string.ERR_SERVER_NOT_RESPONDING))
                    }
                }

                override fun onFailure(call: Call<Any?>, t: Throwable) {
                    delegate.onResult(500)
                    delegate.onFailed(context.getString(R.string.ERR_SERVER_NOT_RESPONDING))
                }
            })

        } else {
            // No status code is reported here, so a delegate that waits for onResult gets only
            // this message.
            delegate.onFailed(context.getString(R.string.ERR_NO_NETWORK))
        }

        return call
    }

    private fun isInternetAvailable(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = connectivityManager.activeNetworkInfo
        // Counts a network that is still connecting as available.
        return info != null && info.isConnectedOrConnecting
    }
}
