/*
 * Converts AdVideo to and from JSON with Moshi: fromJson collects both string fields in any order,
 * then builds the object, and toJson writes them back under their JSON names.
 */
package com.eldavia.celebs.model.ads

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdVideoJsonAdapter(moshi: Moshi) : JsonAdapter<AdVideo>() {
    /**
     * The index order here decides the branches in fromJson: 0 is videoID and 1 is videoURL.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("videoID", "videoURL")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "uid")

    override fun toString(): String {
        return buildString(29) {
            append("GeneratedJsonAdapter(").append("AdVideo").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): AdVideo {
        var uid: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for names not in options, so extra fields are skipped instead
            // of failing.
            when (reader.selectName(options)) {
                // An explicit JSON null for either field throws at once, rather than waiting for
                // the missing-property check.
                0 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid",
                        "videoID", reader)
                1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
                        "videoURL", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field absent from the object throws here, after the whole object is consumed; a
        // duplicate key keeps the last value read.
        return AdVideo(
            uid = uid ?: throw Util.missingProperty("uid", "videoID", reader),
            url = url ?: throw Util.missingProperty("url", "videoURL", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AdVideo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("videoID")
        stringAdapter.toJson(writer, value.uid)
        writer.name("videoURL")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
