/*
 * Typed key-value storage in one private SharedPreferences file named after the app package. The
 * load overloads pick the getter from the type of the default value, and save picks the putter
 * from the runtime type of the value. A UserModel is stored as a JSON string under KEY_USER_MODEL.
 */
package net.ixdatec.android.dao.db

import android.content.Context

import com.google.gson.Gson

import net.ixdatec.android.dao.entity.UserModel

class SharedPreferencesHelper ( private val context: Context ){
    companion object {
        const val KEY_USER_MODEL = "userModel"
        const val KEY_AUTH_FCM = "fcmRegId"
        const val KEY_LAST_REPORT_GET_DATA = "last_report_type_get_data"
        const val KEY_DEVICE_CAT = "device_cat"
        const val KEY_LAST_SMS = "last_sms"
        const val KEY_FINGER = "finger"
        const val KEY_LAST_FILE = "last_file"
        const val KEY_SMS_LAST_TIME = "last_sms_get_time"
        const val KEY_LOGIN = "login"
        const val KEY_USER = "user"
        const val KEY_PASS = "pass"
        const val KEY_ACCESS = "access"
        const val KEY_OUT_1 = "out1"
        const val KEY_OUT_2 = "out2"
        const val KEY_OUT_3 = "out3"
        const val KEY_OUT_4 = "out4"
        const val KEY_OUT_5 = "out5"
        const val KEY_OUT_6 = "out6"
        const val KEY_OUT_7 = "out7"
    }

    /**
     * Dispatches on the runtime type of defValue. Any type other than String, Int or Boolean goes
     * to the else branch, where the String cast throws ClassCastException.
     */
    private fun <T : Any> sharedPreferencesLoadObject(key: String, defValue: T): Any {
        return context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).run {
            when (defValue) {
                is String -> getString(key, defValue)!!
                is Int -> getInt(key, defValue)
                is Boolean -> getBoolean(key, defValue)
                else -> getString(key, defValue as String)!!
            }
        }
    }

    /**
     * Clears every key in this file, including the stored user model and credentials.
     */
    fun deleteAll() {
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit().apply {
            clear()
            apply()
        }
    }

    /**
     * These overloads narrow the Any result back to the caller's type; each cast matches the
     * branch that its default value selects.
     */
    fun sharedPreferencesLoad(key: String, defValue: String): String
        = sharedPreferencesLoadObject(key, defValue) as String

    fun sharedPreferencesLoad(key: String, defValue: Int): Int
        = sharedPreferencesLoadObject(key, defValue) as Int

    fun sharedPreferencesLoad(key: String, defValue: Boolean): Boolean
        = sharedPreferencesLoadObject(key, defValue) as Boolean

    /**
     * Writes are asynchronous through apply(). A value that is not a String, Int or Boolean
     * matches no branch, so nothing is stored for it.
     */
    fun sharedPreferencesSave(key: String, value: Any) {
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit().apply {
            when (value) {
                is String -> { putString(key, value) }
                is Int -> { putInt(key, value) }
                is Boolean -> { putBoolean(key, value) }
            }
            apply()
        }
    }


    fun saveUserModel(userModel: UserModel) {
        val str = Gson().toJson(userModel)
        sharedPreferencesSave(KEY_USER_MODEL, str)
    }

    /**
     * Returns null when nothing is saved, because the empty default marks a missing model.
     */
    val userModel: UserModel?
        get() {
            val str = sharedPreferencesLoad(KEY_USER_MODEL, "")
            return when {
                str.isEmpty() -> null
                else -> Gson().fromJson(str, UserModel::class.java)
            }
        }
}
