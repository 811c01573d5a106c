/*
 * Reads the contact screen's texts and its contact list from the tile's config values at
 * construction. orEmpty turns each missing text key into an empty string, so the screen never
 * receives null text.
 */
package de.galsator.oneWidgetAnyline.ui.config.page.contacts

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.oneWidgetAnyline.ui.screens.info.model.Contact
import de.galsator.oneWidgetAnyline.ui.screens.info.model.TileDataContactParser

class ContactsScreenConfigs(tileData: TileData) {

    val contactDataPolicy: String = tileData.configValue(CONTACT_DATA_POLICY).orEmpty()
    val navBarTitle: String = tileData.configValue(NAV_BAR_CONTACT_DATA).orEmpty()
    val title: String = tileData.configValue(CONTACT_DATA_TITLE).orEmpty()
    val text: String = tileData.configValue(CONTACT_DATA_TEXT).orEmpty()
    /**
     * TileDataContactParser does the parsing, and it runs only once, here at construction. Later
     * changes to the tile are not picked up.
     */
    val contactsList: List<Contact> = TileDataContactParser(tileData).getContactsList()

    companion object {
        private const val CONTACT_DATA_POLICY: String = "contactDataPolicy"
        private const val NAV_BAR_CONTACT_DATA: String = "navBarContactData"
        private const val CONTACT_DATA_TITLE: String = "contactDataTitle"
        private const val CONTACT_DATA_TEXT: String = "contactDataText"
    }
}
