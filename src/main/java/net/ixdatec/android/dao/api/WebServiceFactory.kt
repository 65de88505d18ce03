/*
 * Declares the Retrofit API of the app's backend and builds the client that calls it. Every method
 * posts to the same relative path "api/", and each result is a Call<Any?> that Gson fills with
 * generic maps, lists, strings and numbers, which callers convert for themselves. create is the
 * only way to get an instance. It joins a 30-second OkHttp client, an interceptor that can add the
 * saved user's token, main-thread callbacks and the base URL from baseUrl.
 */
package net.ixdatec.android.dao.api

import android.content.Context
import android.os.Handler
import android.os.Looper

import net.ixdatec.android.dao.db.SharedPreferencesHelper

import okhttp3.MultipartBody
import okhttp3.OkHttpClient

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

import java.util.concurrent.TimeUnit

/**
 * Every call goes to the one server endpoint, named by the action field.
 */
interface WebServiceFactory {

    /**
     * Sends the mobile and password as form fields. Like every method here, the action value is
     * passed in by the caller and is not fixed by this declaration.
     */
    @FormUrlEncoded
    @POST("api/")
    fun login(
        @Field("devicecode") deviceCode: String,
        @Field("action") action: String,
        @Field("mobile") mobile: String,
        @Field("pass") pass: String
    ): Call<Any?>

    @FormUrlEncoded
    @POST("api/")
    fun register(
        @Field("devicecode") deviceCode: String,
        @Field("action") action: String,
        @Field("name") name: String,
        @Field("company") company: String,
        @Field("mobile") mobile: String
    ): Call<Any?>

    @FormUrlEncoded
    @POST("api/")
    fun forget(
        @Field("devicecode") deviceCode: String,
        @Field("action") action: String,
        @Field("mobile") mobile: String
    ): Call<Any?>

    @FormUrlEncoded
    @POST("api/")
    fun changePass(
        @Field("devicecode") deviceCode: String,
        @Field("action") action: String,
        @Field("mainuserid") userMainId: String,
        @Field("staffuserid") userStaffId: String,
        @Field("pass") pass: String
    ): Call<Any?>

    @Multipart
    @POST("api/")
    fun updateProfileAvatar(
        @Query("devicecode") deviceCode: String,
        @Query("action") action: String,
        @Query("mainuserid") userMainId: String,
        @Query("staffuserid") userStaffId: String,
        @Part file: MultipartBody.Part?
    ): Call<Any?>

    @FormUrlEncoded
    @POST("api/")
    fun getDeviceList(
        @Field("devicecode") deviceCode: String,
        @Field("action") action: String,
        @Field("userid") userId: String
    ): Call<Any?>

    @FormUrlEncoded
    @POST("api/")
    fun getDeviceCat(
        @Field("devicecode") deviceCode: String,
        @Field("action") action: String
    ): Call<Any?>

    /**
     * All ten fields are sent on every call, empty or not.
     */
    @FormUrlEncoded
    @POST("api/")
    fun insertUpdateDevice(
        @Field("devicecode") deviceCode: String,
        @Field("action") action: String,
        @Field("mainuserid") userMainId: String,
        @Field("staffuserid") userStaffId: String,
        @Field("type") type: String,
        @Field("mobile") mobile: String,
        @Field("serial") serial: String,
        @Field("name") name: String,
        @Field("place") place: String,
        @Field("deviceid") deviceId: String
    ): Call<Any?>

    @FormUrlEncoded
    @POST("api/")
    fun getLastDeviceStatus(
        @Field("devicecode") deviceCode: String,
        @Field("action") action: String,
        @Field("deviceid") deviceId: String
    ): Call<Any?>

    @FormUrlEncoded
    @POST("api/")
    fun sendAdminToDevice(
        @Field("devicecode") deviceCode: String,
        @Field("action") action: String,
        @Field("order") order: String,
        @Field("deviceid") deviceId: String,
        @Field("mainuserid") userMainId: String,
        @Field("staffuserid") userStaffId: String
    ): Call<Any?>

    @FormUrlEncoded
    @POST("api/")
    fun getCodeForAdminArea(
        @Field("devicecode") deviceCode: String,
        @Field("action") action: String,
        @Field("mobile") mobile: String
    ): Call<Any?>

    @FormUrlEncoded
    @POST("api/")
    fun getZones(
        @Field("devicecode") deviceCode: String,
        @Field("action") action: String,
        @Field("deviceid") deviceId: String,
        @Field("userid") userId: String
    ): Call<Any?>

    /**
     * term, zone, from and to are passed as the caller formats them. Nothing here parses or checks
     * them.
     */
    @FormUrlEncoded
    @POST("api/")
    fun getDeviceReport(
        @Field("devicecode") deviceCode: String,
        @Field("action") action: String,
        @Field("deviceid") deviceId: String,
        @Field("userid") userId: String,
        @Field("term") term: String,
        @Field("zone") zone: String,
        @Field("from") from: String,
        @Field("to") to: String
    ): Call<Any?>

    @FormUrlEncoded
    @POST("api/")
    fun getReportTypes(
        @Field("devicecode") deviceCode: String,
        @Field("action") action: String
    ): Call<Any?>

    @FormUrlEncoded
    @POST("api/")
    fun getReportList(
        @Field("devicecode") deviceCode: String,
        @Field("action") action: String,
        @Field("userid") userMainId: String,
        @Field("filter") filter: String
    ): Call<Any?>

    @FormUrlEncoded
    @POST("api/")
    fun getUserList(
        @Field("devicecode") deviceCode: String,
        @Field("action") action: String,
        @Field("userid") userMainId: String
    ): Call<Any?>

    @FormUrlEncoded
    @POST("api/")
    fun getProfile(
        @Field("devicecode") deviceCode: String,
        @Field("action") action: String,
        @Field("mainuserid") userMainId: String
    ): Call<Any?>

    /**
     * Each map entry becomes an extra form field next to the three fixed ones. Retrofit rejects a
     * null key or value at call time.
     */
    @FormUrlEncoded
    @POST("api/")
    fun updateProfileDetail(
        @Field("devicecode") deviceCode: String,
        @Field("action") action: String,
        @Field("mainuserid") userMainId: String,
        @FieldMap fields: Map<String, String>
    ): Call<Any?>

    companion object {
        /** The server the app talks to; the system property ixdatec.server points it elsewhere. */
        const val BASE_URL = "https://server.example/"

        fun baseUrl(): String = System.getProperty("ixdatec.server") ?: BASE_URL

        // Each call builds a new OkHttp client and Retrofit instance, so settings do not carry
        // over between instances. With withToken false, no Authorization header is added.
        fun create(context: Context, withToken: Boolean): WebServiceFactory {
            val client = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor { chain ->
                    val token = if (withToken) SharedPreferencesHelper(context).userModel?.token else null
                    // Starting from newBuilder keeps the original URL, body and headers.
                    val request = chain.request().newBuilder()
                    // With no saved user, or a null or empty token, the request goes out
                    // unchanged. Otherwise header() replaces any Authorization value already
                    // present.
                    if (!token.isNullOrEmpty()) request.header("Authorization", "Bearer $token")
                    chain.proceed(request.build())
                }
                .build()
            // Gson parses each response body into the Any? result that every method declares.
            return Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(client)
                // answers reach the callers on the main thread, as Retrofit does on a device
                .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(WebServiceFactory::class.java)
        }
    }
}
