/*
 * Converts AppSuggestion objects to and from JSON objects whose keys differ from the Kotlin
 * property names, such as iOSAppName for name and adVideoURLs for adsVideos. Reading walks the
 * object key by key, matches each key against the options table and hands its value to one of
 * three delegate adapters taken from the Moshi instance at construction. Writing emits the same
 * seven keys in a fixed order through those same delegates.
 */
package com.eldavia.celebs.model.ads

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class AppSuggestionJsonAdapter(moshi: Moshi) : JsonAdapter<AppSuggestion>() {
    /**
     * The order of these keys fixes the index that selectName returns, so 0 is iOSAppName and 6 is
     * adVideoURLs; reordering them means changing the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("iOSAppName", "iconURL",
            "title", "subtitle", "androidPackageName", "URLScheme", "adVideoURLs")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * Only androidPackageName goes through this adapter, so it is the only key that may be JSON
     * null or absent.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "packageName")

    /**
     * Built from a parameterized List<AdVideo> type, so each element is decoded by whatever
     * adapter Moshi holds for AdVideo.
     */
    private val listOfAdVideoAdapter: JsonAdapter<List<AdVideo>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, AdVideo::class.java),
            emptySet(), "adsVideos")

    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AppSuggestion").append(')')
    }

    /**
     * Each field starts as null so that the end of the method can tell an absent required key from
     * a present one; if a key appears twice, the later value overwrites the earlier one.
     */
    public override fun fromJson(reader: JsonReader): AppSuggestion {
        var name: String? = null
        var icon: String? = null
        var title: String? = null
        var subtitle: String? = null
        var packageName: String? = null
        var urlScheme: String? = null
        var adsVideos: List<AdVideo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null for any required key fails at once with unexpectedNull, which names both
            // the property and the JSON key.
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "iOSAppName", reader)
                }

                1 -> {
                    icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon",
                            "iconURL", reader)
                }

                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)
                }

                3 -> {
                    subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle",
                            "subtitle", reader)
                }

                4 ->
                    packageName = nullableStringAdapter.fromJson(reader)
                5 -> {
                    urlScheme = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urlScheme",
                            "URLScheme", reader)
                }

                6 -> {
                    adsVideos = listOfAdVideoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adsVideos",
                            "adVideoURLs", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed: skipName consumes the unknown key and skipValue
                    // consumes its value, which may be a nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs only after the whole object has been consumed; a required key that never
        // appeared, for example URLScheme, throws missingProperty here, while a missing
        // androidPackageName just leaves packageName null.
        return AppSuggestion(
                name = name ?: throw Util.missingProperty("name", "iOSAppName", reader),
                icon = icon ?: throw Util.missingProperty("icon", "iconURL", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
                packageName = packageName,
                urlScheme = urlScheme ?: throw Util.missingProperty("urlScheme", "URLScheme",
                        reader),
                adsVideos = adsVideos ?: throw Util.missingProperty("adsVideos", "adVideoURLs",
                        reader)
        )
    }

    /**
     * Required fields are written unconditionally; packageName goes to the nullable adapter, so a
     * null there reaches the writer as a null value.
     */
    public override fun toJson(writer: JsonWriter, value_: AppSuggestion?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("iOSAppName")
        stringAdapter.toJson(writer, value_.name)
        writer.name("iconURL")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("androidPackageName")
        nullableStringAdapter.toJson(writer, value_.packageName)
        writer.name("URLScheme")
        stringAdapter.toJson(writer, value_.urlScheme)
        writer.name("adVideoURLs")
        listOfAdVideoAdapter.toJson(writer, value_.adsVideos)
        writer.endObject()
    }
}
