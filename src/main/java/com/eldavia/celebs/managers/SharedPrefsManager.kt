/*
 * Keeps app settings in one private SharedPreferences file behind a shared singleton, with typed
 * setters and getters keyed by the companion's string constants. Each setter opens an editor,
 * writes one key and calls apply(). Dates are stored as millisecond longs. Objects and lists are
 * stored as Gson JSON strings and read back through a TypeToken that names the target type.
 */
package com.eldavia.celebs.managers

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import java.util.Date

class SharedPrefsManager private constructor(context: Context) {

    private val preferences: SharedPreferences = context.getSharedPreferences("com.eldavia.fontmaker", Context.MODE_PRIVATE)

    companion object {
        private var instance: SharedPrefsManager? = null

        // Builds the one instance on the first call; later calls return it and ignore their
        // context.
        fun getInstance(context: Context): SharedPrefsManager {
            if (instance == null) {
                instance = SharedPrefsManager(context)
            }
            return instance!!
        }

        const val keyboardItemsKey = "keyboard_items"
        const val promoCodesKey = "promoCodes"

        const val isDoppelgangerOnFirstComparison = "isDoppelgangerOnFirstComparison"

        const val ttfFontFile = "ttf_font_file"

        const val hasSeenMandatoryUseKeyboard = "has_seen_mandatory_use_keyboard"

        const val blastThreshold = "blast_threshold"

        const val number = "drawn_letters_number"

        const val uppercase = "drawn_letters_uppercase"

        const val autoSendEnabled = "auto_send_enabled"

        const val lowercase = "drawn_letters_lowercase"

        const val generationLeftBeforeRewardedAds = "generation_left_before_rewarded_ads"

        const val removeInterstitialAds = "removeInterstitialAds"

        const val special = "drawn_letters_special"
    }


    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so a read
     * right after sees the new value.
     */
    fun set(value: Boolean, key: String) {
        preferences.edit().run {
            putBoolean(key, value)
            apply()
        }
    }

    operator fun set(value: Int, key: String) {
        preferences.edit().run {
            putInt(key, value)
            apply()
        }
    }

    fun set(string: String, key: String) {
        preferences.edit().run {
            putString(key, string)
            apply()
        }
    }

    /**
     * Stores the date as its millisecond timestamp, which date() turns back into a Date.
     */
    fun set(date: Date, key: String) {
        preferences.edit().run {
            putLong(key, date.time)
            apply()
        }
    }

    fun set(stringSet: Set<String>, key: String) {
        preferences.edit().run {
            putStringSet(key, stringSet)
            apply()
        }
    }

    fun set(serializable: Serializable, key: String) {
        val jsonString = Gson().toJson(serializable)
        preferences.edit().run {
            putString(key, jsonString)
            apply()
        }
    }

    /**
     * Serializes the whole list to a JSON array string; serializableList needs a TypeToken for the
     * list type to read it back.
     */
    fun <T> set(serializableList: List<T>, key: String) {
        val jsonArray = GsonBuilder().create().toJsonTree(serializableList).asJsonArray
        preferences.edit().run {
            putString(key, jsonArray.toString())
            apply()
        }
    }

    fun bool(key: String, defaultValue: Boolean = false): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }

    /**
     * A missing key yields a Date at epoch zero unless another default is given.
     */
    fun date(key: String, defaultValue: Long = 0): Date {
        return Date(preferences.getLong(key, defaultValue))
    }

    fun int(key: String, defaultValue: Int = 0): Int {
        return preferences.getInt(key, defaultValue)
    }

    /**
     * An absent key is parsed as an empty string, for which Gson returns null.
     */
    fun <T> serializable(key: String, tt: TypeToken<T>): T? {
        val jsonString: String = string(key) ?: ""
        return Gson().fromJson<T>(jsonString, tt.type)
    }

    /**
     * Returns null rather than an empty list when the key has never been written.
     */
    fun <T> serializableList(key: String, tt: TypeToken<List<T>>): List<T>? {
        val jsonString = string(key)
        val gson = Gson()
        return (if (jsonString != null) {
            gson.fromJson(jsonString, tt.type) as List<T>
        } else {
            null
        })
    }

    fun string(key: String, defaultValue: String? = null): String? {
        return preferences.getString(key, defaultValue)
    }

    fun stringSet(key: String, default: Set<String> = emptySet()): Set<String>? {
        return preferences.getStringSet(key, default)
    }

}
