/*
 * Turns a tile's config values into an ordered contact list. Entries keyed contactData plus one or
 * two digits with non-blank values are kept and sorted by number. Each is then given the image and
 * optional flag stored under keys with the same number, and an input type guessed from its value
 * text.
 */
package de.galsator.oneWidgetAnyline.ui.screens.info.model

import android.text.InputType
import de.galsator.endiosone.foundation.model.tile.TileData

class TileDataContactParser(private val tileData: TileData) {

    companion object {
        private const val PATTERN_CONTACT_DATA = "^contactData\\d{1,2}$"
        private const val PATTERN_EMAIL = "e-?mail"
        private const val PATTERN_NAME = "name"

        private const val CONTACT_IMAGE_FORMAT = "contactImage%s"
        private const val CONTACT_IS_OPTIONAL_FORMAT = "isContactData%sOptional"
    }

    fun getContactsList(): List<Contact> {
        return tileData.configValues
            .filter {
                isContactData(it.key) && it.value?.isNotBlank() == true
            }
            .sortedBy { it.key.removePrefix("contactData").toInt() }
            .mapNotNull {
                // The key already passed the filter, so this digit match always succeeds; for
                // contactData3 it yields 3.
                Regex("\\d+").find(it.key)?.value?.let { keyNumber ->
                    val contact = getContact(it)
                    val image = tileData.configValue(String.format(CONTACT_IMAGE_FORMAT, keyNumber))
                    // Only a value reading true, in any letter case, marks the contact optional;
                    // an absent key or any other text gives false.
                    val isOptional = tileData.configValue(String.format(CONTACT_IS_OPTIONAL_FORMAT, keyNumber))?.toBoolean() ?: false

                    contact.copy(
                        image = image,
                        inputType = getInputType(it),
                        isOptional = isOptional
                    )
                }
            }
    }

    private fun isContactData(key: String): Boolean {
        val pattern = PATTERN_CONTACT_DATA.toRegex()
        return pattern.matches(key)
    }

    private fun getContact(configValue: TileData.ConfigValue): Contact {
        return Contact(
            configValue.key,
            configValue.value.orEmpty()
        )
    }

    private fun getInputType(configValue: TileData.ConfigValue): Int {
        // Email is checked before name, so Username gets the person-name variation and E-Mail
        // address gets the email one.
        return when {
            PATTERN_EMAIL.toRegex(RegexOption.IGNORE_CASE).find(configValue.value.orEmpty()) != null ->
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            PATTERN_NAME.toRegex(RegexOption.IGNORE_CASE).find(configValue.value.orEmpty()) != null ->
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
            else -> InputType.TYPE_CLASS_TEXT
        }
    }
}
