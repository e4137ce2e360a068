/*
 * Reads and writes typed values in one private SharedPreferences file. Each access fetches the
 * file from the application context afresh. Each put opens its own editor and calls apply, so
 * reads see the value at once while the disk write happens later.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences
import com.lorrivex.golive.root.app.App

/**
 * The app's settings, kept in one SharedPreferences file. Every write is applied at once.
 */
object SpUtil {

    private const val FILE_NAME = "golive_sp"

    /**
     * A getter rather than a stored field, so the file is looked up only when used; App.getContext
     * must already return a context by then.
     */
    private val sp: SharedPreferences
        get() = App.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun getString(key: String, defValue: String?): String? = sp.getString(key, defValue)

    @JvmStatic
    fun getBoolean(key: String, defValue: Boolean): Boolean = sp.getBoolean(key, defValue)

    @JvmStatic
    fun getInt(key: String, defValue: Int): Int = sp.getInt(key, defValue)

    @JvmStatic
    fun getLong(key: String, defValue: Long): Long = sp.getLong(key, defValue)

    @JvmStatic
    fun putString(key: String, value: String?) {
        sp.edit().putString(key, value).apply()
    }

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        sp.edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun putInt(key: String, value: Int) {
        sp.edit().putInt(key, value).apply()
    }

    @JvmStatic
    fun putLong(key: String, value: Long) {
        sp.edit().putLong(key, value).apply()
    }

    /**
     * Stores the value under the type it has; any other type is stored as its string form.
     */
    @JvmStatic
    fun put(key: String, value: Any?) {
        val editor = sp.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            // A null value deletes the key, so a later get returns the default it is given.
            null -> editor.remove(key)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }
}
