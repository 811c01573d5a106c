/*
 * Reads the contact page's title, subtitle and policy text from the tile config and turns each
 * missing value into an empty string. It builds the contact list with getContactData.
 */
package de.galsator.oneWidgetAnylineDigital.ui.config.page.contacts

import de.galsator.endiosone.foundation.model.tile.TileData

class Contacts(
    tileData: TileData
) {
    val title: String = tileData.configValue(CONTACT_DATA_TITLE) ?: ""
    val subtitle: String = tileData.configValue(CONTACT_DATA_TEXT) ?: ""
    val contactDataPolicy: String = tileData.configValue(CONTACT_DATA_POLICY) ?: ""
    val contacts: List<Contact> = tileData.configValues.getContactData()
    /**
     * Counts the contacts that are not flagged optional. For example, three contacts with one
     * flagged optional give 2.
     */
    val mandatoryContactsSize: Int = contacts.filter { !it.isOptional }.size

    companion object {
        private const val CONTACT_DATA_TITLE = "contactDataTitle"
        private const val CONTACT_DATA_TEXT = "contactDataText"
        private const val CONTACT_DATA_POLICY = "contactDataPolicy"
    }
}
