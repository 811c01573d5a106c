/*
 * Reads a tile's config values into read-only properties: texts and illustration references for
 * the address, settings, notification, garbage type and welcome screens. Each value is looked up
 * once, when the object is built, so a later change in tileData's values is not reflected here.
 * Every string property falls back to an empty string when its key is absent, so callers never
 * receive null.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.common

import de.galsator.endiosone.foundation.model.tile.TileData

class GarbageCalendarConfigValues(val tileData: TileData) {

    /**
     * True only for the exact value "true". A missing key, "TRUE" or "1" all give false.
     */
    val garbageTypesAvailable: Boolean = tileData.configValue("garbageTypesAvailable") == "true"

    val addressCollectionHeadline: String = tileData.configValue("addressCollectionHeadline") ?: ""
    val addressCollectionIllustration: String = tileData.configValue("addressCollectionIllustration") ?: ""
    val addressCollectionHint: String = tileData.configValue("addressCollectionHint") ?: ""
    /**
     * The lookup key is spelled "addressCollectionCta", not like the property name, so renaming
     * the property must leave the key string unchanged.
     */
    val addressCollectionCTA: String = tileData.configValue("addressCollectionCta") ?: ""

    val addressSecondaryHeadline: String = tileData.configValue("addressSecondaryHeadline") ?: ""
    val addressCollectionText: String = tileData.configValue("addressCollectionText") ?: ""
    val addressCollectionError: String = tileData.configValue("addressCollectionError") ?: ""
    val addressSecondaryHint: String = tileData.configValue("addressSecondaryHint") ?: ""
    val addressSecondaryText: String = tileData.configValue("addressSecondaryText") ?: ""


    val settingsHeadline: String = tileData.configValue("settingsHeadline") ?: ""
    val settingsIllustration: String = tileData.configValue("settingsIllustration") ?: ""
    val settingsText: String = tileData.configValue("settingsText") ?: ""

    val notificationsHeadline: String = tileData.configValue("notificationsHeadline") ?: ""
    val notificationsNote: String = tileData.configValue("notificationsNote") ?: ""
    val notificationsText: String = tileData.configValue("notificationsText") ?: ""


    val garbageTypesHeadline: String = tileData.configValue("garbageTypesHeadline") ?: ""
    val garbageTypesNote: String = tileData.configValue("garbageTypesNote") ?: ""
    val garbageTypesText: String = tileData.configValue("garbageTypesText") ?: ""


    /**
     * Unlike the properties above, these have no declared type. Each type is inferred from
     * configValue's result with null removed by the fallback.
     */
    val welcomeScreenHeadline = tileData.configValue("welcomeScreenHeadline") ?: ""
    val welcomeScreenIllustration = tileData.configValue("welcomeScreenIllustration") ?: ""
    val welcomeScreenText = tileData.configValue("welcomeScreenText") ?: ""
    val welcomeScreenCta = tileData.configValue("welcomeScreenCta") ?: ""
}
