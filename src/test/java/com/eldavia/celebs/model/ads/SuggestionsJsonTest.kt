/*
 * Parses suggestion JSON with Moshi's adapter for AppSuggestions. It checks optional and unknown
 * keys, and the exact error message and JSON path for each missing or null required field.
 */
package com.eldavia.celebs.model.ads

import com.eldavia.fontmaker.models.ads.AppSuggestions
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class SuggestionsJsonTest {

    // Built as RetrofitManager builds it: the generated adapters are found by name.
    private val adapter = Moshi.Builder().build().adapter(AppSuggestions::class.java)

    /**
     * Builds one app object with every field except adVideoURLs. fields is inserted before the
     * closing brace, so it must start with a comma.
     */
    private fun app(fields: String) =
        """{"iOSAppName":"Alpha","iconURL":"i","title":"t","subtitle":"s","URLScheme":"a://"$fields}"""

    @Test
    fun packageNameMayBeMissingOrNullAndUnknownKeysAreSkipped() {
        // The unknown keys here are "rating", "len" inside a video, and the top-level "version".
        // The second app sets its package name to null explicitly.
        val json = """{"apps":[${app(""","adVideoURLs":[{"videoID":"v","videoURL":"u","len":3}],"rating":5""")},""" +
            """${app(""","androidPackageName":null,"adVideoURLs":[]""")}],"version":2}"""
        val apps = adapter.fromJson(json)!!.apps
        // A missing packageName reads as null, and the video keeps only its id and URL.
        assertEquals(AppSuggestion("Alpha", "i", "t", "s", null, "a://", listOf(AdVideo("v", "u"))), apps[0])
        assertEquals(null, apps[1].packageName)
    }

    @Test
    fun requiredFieldsMissingOrNullFailNamingTheirPath() {
        // Missing keys are reported after the object closes, so the path index has already moved
        // one past it, as in $.apps[1] for the first app. A null value is reported at its own key.
        val cases = mapOf(
            """{}""" to "Required value 'apps' missing at $",
            """{"apps":null}""" to "Non-null value 'apps' was null at $.apps",
            """{"apps":[${app("")}]}""" to "Required value 'adsVideos' (JSON name 'adVideoURLs') missing at $.apps[1]",
            """{"apps":[${app(""","title":null,"adVideoURLs":[]""")}]}""" to "Non-null value 'title' was null at $.apps[0].title",
            """{"apps":[${app(""","adVideoURLs":[{"videoID":"v"}]""")}]}""" to
                "Required value 'url' (JSON name 'videoURL') missing at $.apps[0].adVideoURLs[1]",
            """{"apps":[${app(""","adVideoURLs":[{"videoID":null,"videoURL":"u"}]""")}]}""" to
                "Non-null value 'uid' (JSON name 'videoID') was null at $.apps[0].adVideoURLs[0].videoID"
        )
        for ((json, message) in cases) {
            // The whole message, including its path, must match exactly.
            assertEquals(message, assertThrows(JsonDataException::class.java) { adapter.fromJson(json) }.message)
        }
    }
}
