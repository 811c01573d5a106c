/*
 * Reads the messages widget's settings from its tile data once, at construction. It also supplies
 * the widget id, title and type to Firebase Analytics.
 */
package de.galsator.endiosone.oneWidgetMessages.config

import de.galsator.endiosone.foundation.firebase.FirebaseAnalyticsDataProvider
import de.galsator.endiosone.foundation.model.tile.TileData

class MessagesConfigValues(val tileData: TileData) : FirebaseAnalyticsDataProvider {

    private val widgetType: String = tileData.widgetType

    /**
     * A missing key or any value other than "true" (in any letter case) gives false.
     */
    val mock: Boolean = tileData.configValue("mock")?.toBoolean() ?: false

    val newMessagesTitle: String = tileData.configValue("newMessagesTitle") ?: ""

    val otherMessagesTitle: String = tileData.configValue("otherMessagesTitle") ?: ""

    val oldMessagesTitle: String = tileData.configValue("oldMessagesTitle") ?: ""

    /**
     * A missing value, or one that is not a plain integer such as "7d", falls back to 0.
     */
    val timespanNewMessages: Int =
        tileData.configValue("timespanNewMessages")?.toIntOrNull() ?: 0

    override fun provideWidgetId(): Long = tileData.widgetId

    override fun provideWidgetTitle(): String = tileData.title

    override fun provideWidgetType(): String = widgetType
}
