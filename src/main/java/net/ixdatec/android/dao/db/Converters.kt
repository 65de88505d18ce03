/*
 * Room type converters that store an ArrayList of strings in a single column as JSON text and read
 * it back with Gson.
 */
package net.ixdatec.android.dao.db

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object Converters {
    @TypeConverter
    @JvmStatic
    fun fromStringToSessionVariable(value: String): ArrayList<String> {
        // The TypeToken keeps the generic element type, which type erasure would otherwise lose.
        val listType = object : TypeToken<ArrayList<String?>?>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    @JvmStatic
    fun fromArrayListSessionVariable(list: ArrayList<String?>?): String {
        return Gson().toJson(list)
    }
}
