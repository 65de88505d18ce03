/*
 * Holds a status flag and message, bound to the JSON keys status and msg through Gson.
 */
package net.ixdatec.android.dao.entity

import com.google.gson.annotations.SerializedName

data class ResponsePublicError(
        @SerializedName("status")
        var status: Boolean = false,
        @SerializedName("msg")
        val msg: String
)
