/*
 * Gathers the registration number page texts from the tile configuration, plus a flag read through
 * a private boolean helper. Text keys that are absent become empty strings.
 */
package de.galsator.oneWidgetAnylineDigital.ui.config.page.registrationnumber

import de.galsator.endiosone.foundation.model.tile.TileData

class RegistrationNumber(tileData: TileData) {

  companion object {
    private const val REGISTRATION_NUMBER_TITLE = "registrationNumberTitle"
    private const val REGISTRATION_NUMBER_DESCRIPTION = "registrationNumberDescription"
    private const val REGISTRATION_NUMBER_BOTTOM_TEXT = "registrationNumberBottomText"
    private const val CONFIRM_OBIS_NUMBER = "confirmObisNumber"
  }

  val title = tileData.configValue(REGISTRATION_NUMBER_TITLE).orEmpty()
  val description = tileData.configValue(REGISTRATION_NUMBER_DESCRIPTION).orEmpty()
  val bottomText = tileData.configValue(REGISTRATION_NUMBER_BOTTOM_TEXT).orEmpty()
  val confirmObisNumber = tileData.getBoolean(CONFIRM_OBIS_NUMBER)

  // A missing config value counts as true.
  private fun TileData.getBoolean(key: String): Boolean {
    // toBoolean is true only for "true" in any letter case, so a present value such as "yes" or
    // "1" gives false, while null falls through to true.
    return configValue(key)?.toBoolean() ?: true
  }
}
