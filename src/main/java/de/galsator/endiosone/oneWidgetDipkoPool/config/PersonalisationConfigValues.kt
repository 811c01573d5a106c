/*
 * Reads the personalisation screen's texts, input placeholders and data policy settings from the
 * tile configuration when constructed, turning each null lookup into an empty string. The data
 * policy comes as three values: a source-type entry plus a PDF entry and a URL entry, all read
 * unconditionally. This class does not choose between them. The sum text and tax keys are shared
 * with the ticket picker and booking overview holders.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.config

import de.galsator.endiosone.foundation.model.tile.TileData

class PersonalisationConfigValues(tileData: TileData) {
    private companion object Keys {
        private const val PERSON_TITLE = "personTitle"
        private const val PERSON_HEADLINE = "personHeadline"
        private const val PERSON_DESCRIPTION = "personDescription"
        private const val PERSON_PLACEHOLDER_NAME = "personPlaceholderName"
        private const val PERSON_PLACEHOLDER_CONTACT = "personPlaceholderContact"

        private const val PERSON_DATA_POLICY = "personDataPolicy"
        private const val PERSON_DATA_POLICY_PDF = "personDataPolicyPDF"
        private const val PERSON_DATA_POLICY_URL = "personDataPolicyURL"

        private const val TICKET_PICKER_SUM_TEXT = "ticketPickerSumText"
        private const val TICKET_PICKER_TAX = "ticketPickerTax"
    }

    val title = tileData.configValue(PERSON_TITLE).orEmpty()
    val headline = tileData.configValue(PERSON_HEADLINE).orEmpty()
    val description = tileData.configValue(PERSON_DESCRIPTION).orEmpty()
    val placeholderName = tileData.configValue(PERSON_PLACEHOLDER_NAME).orEmpty()
    val placeholderContact = tileData.configValue(PERSON_PLACEHOLDER_CONTACT).orEmpty()
    val dataPolicy = tileData.configValue(PERSON_DATA_POLICY).orEmpty()
    val dataPolicyPDF = tileData.configValue(PERSON_DATA_POLICY_PDF).orEmpty()
    val dataPolicyURL = tileData.configValue(PERSON_DATA_POLICY_URL).orEmpty()
    val sumText = tileData.configValue(TICKET_PICKER_SUM_TEXT).orEmpty()
    val tax = tileData.configValue(TICKET_PICKER_TAX).orEmpty()
}
