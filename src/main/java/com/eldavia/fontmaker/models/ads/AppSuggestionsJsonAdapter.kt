/*
 * Reads and writes the suggestions object with Moshi. fromJson accepts keys in any order, skips
 * unknown ones, keeps the last "apps" value if the key appears more than once, and builds
 * AppSuggestions only after endObject. toJson writes a single "apps" key through the list adapter.
 */
package com.eldavia.fontmaker.models.ads

import com.eldavia.celebs.model.ads.AppSuggestion
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class AppSuggestionsJsonAdapter(moshi: Moshi) : JsonAdapter<AppSuggestions>() {
    /**
     * selectName matches "apps" to index 0 without building a string for the key; any other key
     * returns -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("apps")

    /**
     * Each list element is parsed by whatever adapter moshi resolves for AppSuggestion. "apps" is
     * passed as the field name that adapter creation uses.
     */
    private val listOfAppSuggestionAdapter: JsonAdapter<List<AppSuggestion>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, AppSuggestion::class.java),
            emptySet(), "apps")

    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("AppSuggestions").append(')')
    }

    /**
     * "apps" must be present and non-null. An explicit null throws at once, a missing key only
     * after the whole object is read. Unknown keys are skipped.
     */
    public override fun fromJson(reader: JsonReader): AppSuggestions {
        var apps: List<AppSuggestion>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null value fails right away and the error path ends at the key, for
                    // example $.apps.
                    apps = listOfAppSuggestionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apps",
                            "apps", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-key error is raised after endObject, so its path points at the enclosing
        // object, for example $.
        return AppSuggestions(
                apps = apps ?: throw Util.missingProperty("apps", "apps", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: AppSuggestions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("apps")
        listOfAppSuggestionAdapter.toJson(writer, value_.apps)
        writer.endObject()
    }
}
