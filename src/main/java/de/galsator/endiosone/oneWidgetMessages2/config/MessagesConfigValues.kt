/*
 * Gathers all tile configuration into one object. It reads the mock flags itself and builds one
 * object per page, and each page reads its own keys from the same TileData. All values are fixed
 * at construction.
 */
package de.galsator.endiosone.oneWidgetMessages2.config

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.oneWidgetMessages2.config.pages.contextswitch.ContextSwitch
import de.galsator.endiosone.oneWidgetMessages2.config.pages.error.ErrorPage
import de.galsator.endiosone.oneWidgetMessages2.config.pages.listmessage.ListMessagePage
import de.galsator.endiosone.oneWidgetMessages2.config.pages.menu.MenuPage
import de.galsator.endiosone.oneWidgetMessages2.config.pages.nomessages.NoMessagesPage

/**
 * Model for tile config
 */

class MessagesConfigValues(tileData: TileData) {

    /**
     * config items
     */
    val mock = tileData.configValue("mock")?.toBoolean() ?: false
    /**
     * If the key is missing or not an integer, the value is 0; for example "2" gives 2 and "2a"
     * gives 0.
     */
    val mockCase = tileData.configValue("mockCase")?.toIntOrNull() ?: 0




    /**
     * Each page object reads its keys when it is constructed.
     */
    val noMessagesPage: NoMessagesPage = NoMessagesPage(tileData)
    val listMessagePage: ListMessagePage = ListMessagePage(tileData)
    val menuPage: MenuPage = MenuPage(tileData)
    val errorPage: ErrorPage = ErrorPage(tileData)
    val contextSwitch: ContextSwitch = ContextSwitch(tileData)
}
