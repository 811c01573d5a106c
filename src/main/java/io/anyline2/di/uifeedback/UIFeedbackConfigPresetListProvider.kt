/*
 * Parses UI feedback preset definitions from JSON into preset configs using the shared Moshi
 * instance, with the JSON coming from an app asset file or from a given object. Subclasses supply
 * the mutable preset map, and addAssetFromJsonObject writes into that map keyed by preset name, so
 * a preset with an existing name replaces the earlier one. Both readers follow the same path: they
 * take the optional "presetDefinitions" array, then serialize each element back to text and decode
 * it on its own.
 */
package io.anyline2.di.uifeedback

import android.content.Context
import io.anyline2.di.config.JsonPojoProviderImpl
import io.anyline2.viewplugin.ar.config.UIFeedbackPresetDefinitionConfig
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

open abstract class UIFeedbackConfigPresetListProvider {

    /**
     * dynamically add preset elements by a json object
     */
    @Throws(IOException::class, JSONException::class)
    internal fun addAssetFromJsonObject(
        jsonObject: JSONObject
    ) {
        // The map is fetched first so parsed presets go straight into the subclass's storage; if
        // the object has no "presetDefinitions" array, nothing is added.
        val presetList = provideUIFeedbackConfigCustomPresetMap()

        val presets = ArrayList<UIFeedbackPresetDefinitionConfig>()
        jsonObject.optJSONArray("presetDefinitions")?.let { presetsJsonArray ->
            for (arrIndex in 0 until presetsJsonArray.length()) {
                val presetJson = presetsJsonArray.getJSONObject(arrIndex)
                // An entry the adapter decodes to null is skipped, while an array element that is
                // not an object makes getJSONObject throw JSONException.
                JsonPojoProviderImpl.moshi.adapter(UIFeedbackPresetDefinitionConfig::class.java)
                    .fromJson(presetJson.toString())
                    ?.let { presets.add(it) }
            }
        }

        presets.forEach {
            presetList[it.name] = it
        }

    }

    /**
     * provide a map of all ui feedback presets
     */
    abstract fun provideUIFeedbackConfigCustomPresetMap(): MutableMap<String, UIFeedbackPresetDefinitionConfig>

    /**
     * read an asset json file and return parsed custom presets
     */
    protected fun getFromAssetJsonFile(context: Context, assetFileName: String): List<UIFeedbackPresetDefinitionConfig> {
        // Reads the whole asset as one string; a missing file throws IOException, and use closes
        // the reader in both cases.
        val js = context
            .assets
            .open(assetFileName)
            .bufferedReader()
            .use { it.readText() }

        val jso = JSONObject(js)

        val presets = ArrayList<UIFeedbackPresetDefinitionConfig>()
        jso.optJSONArray("presetDefinitions")?.let { presetsJsonArray ->
            for (arrIndex in 0 until presetsJsonArray.length()) {
                val presetJson = presetsJsonArray.getJSONObject(arrIndex)
                JsonPojoProviderImpl.moshi.adapter(UIFeedbackPresetDefinitionConfig::class.java)
                    .fromJson(presetJson.toString())
                    ?.let { presets.add(it) }
            }
        }

        // The list is empty when the JSON has no "presetDefinitions" array.
        return presets

    }

}
