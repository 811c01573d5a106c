/*
 * Singleton preset provider whose map is filled lazily on first access from four bundled asset
 * files, read in list order through the base class parser. The map keeps insertion order. When a
 * preset name appears again in a later file, the later definition overwrites the value but the
 * entry keeps its first position. Presets added later through addAssetFromJsonObject go into this
 * same map.
 */
package io.anyline2.di.uifeedback

import io.anyline2.viewplugin.ar.config.UIFeedbackPresetDefinitionConfig
import io.anyline2.di.context.ContextProvider

object UIFeedbackConfigPresetListProviderImpl: UIFeedbackConfigPresetListProvider() {

    internal val internalPresetFiles = listOf(
        "anyline/uifeedback/presets/internal_uifeedback_config_custom_overlay_presets.json",
        "anyline/uifeedback/presets/internal_uifeedback_config_custom_trigger_presets.json",
        "anyline/uifeedback/presets/internal_uifeedback_config_custom_element_presets.json",
        "anyline/uifeedback/presets/internal_uifeedback_config_custom_presets.json",
    )

    private val customPresetMap: MutableMap<String, UIFeedbackPresetDefinitionConfig> by lazy {
        val context = ContextProvider.getInstance()
        LinkedHashMap<String, UIFeedbackPresetDefinitionConfig>().apply {
            internalPresetFiles.forEach { presetFile ->
                getFromAssetJsonFile(context, presetFile).forEach { preset ->
                    this[preset.name] = preset
                }
            }
        }
    }

    override fun provideUIFeedbackConfigCustomPresetMap(): MutableMap<String, UIFeedbackPresetDefinitionConfig> = customPresetMap
}
