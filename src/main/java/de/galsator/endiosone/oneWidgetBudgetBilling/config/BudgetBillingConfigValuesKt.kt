/*
 * These helpers read one TileData config key, returning a default when the key is absent. The
 * Float reader also returns the default, after logging, when the text does not parse.
 */
@file:JvmName("BudgetBillingConfigValuesKt")

package de.galsator.endiosone.oneWidgetBudgetBilling.config

import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.model.tile.TileData
import org.koin.core.context.GlobalContext

internal fun TileData.getStringConfigValue(jsonKey: String, defaultValue: String = ""): String {
    return this.configValue(jsonKey) ?: defaultValue
}

internal fun TileData.getFloatConfigValue(jsonKey: String, defaultValue: Float): Float {
    // GlobalContext.get() runs on every call, so Koin must already be started before any config
    // object is built.
    val oneLogger: Lazy<OneLogger> = GlobalContext.get().inject()
    var floatValue = defaultValue
    this.configValue(jsonKey)?.let {
        try {
            floatValue = it.toFloat()
        } catch (exception: NumberFormatException) {
            oneLogger.value.e("getFloatConfigValue", "$it cannot be converted into a Float", exception)
        }
    }
    return floatValue
}
