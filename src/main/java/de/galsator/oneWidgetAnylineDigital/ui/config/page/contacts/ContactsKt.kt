/*
 * Turns a tile's flat list of config key/value pairs into Contact objects. Keys contactData plus
 * one or two digits define contacts. Matching contactImage and isContactDataNOptional keys are
 * joined to each contact by the same numeric suffix. Entries whose value is null or blank are
 * dropped before any matching.
 */
@file:JvmName("ContactsKt")

package de.galsator.oneWidgetAnylineDigital.ui.config.page.contacts

import de.galsator.endiosone.foundation.model.tile.TileData

fun List<TileData.ConfigValue>.getContactData(): List<Contact> {

    val contactsData = this
        .filter { isContactData(it.key) && !it.value.isNullOrBlank() }
        .sortedBy { it.key.removePrefix("contactData").toInt() }

    val contactsImages = this
        .filter { isContactImage(it.key) && !it.value.isNullOrBlank() }
        .sortedBy { it.key }

    val contactsOptional = this
        .filter { isContactOptional(it.key) && !it.value.isNullOrBlank() }
        .sortedBy { it.key }

    return contactsData.map { contactData ->
        val contact = contactData.toContact()

        // image and optional flag are paired with the contact by its number suffix
        val image = contactsImages.firstOrNull { image ->
            image.key.removePrefix("contactImage") == contact.key.removePrefix("contactData")
        }?.value

        // The built key is iscontactData3Optional with a lowercase c, so it matches the config key
        // isContactData3Optional only because the comparison ignores case.
        val isOptionalValue = contactsOptional.firstOrNull { optional ->
            optional.key.equals("is${contact.key}Optional", ignoreCase = true)
        }?.value
        // toBoolean returns true only for the text "true" in any letter case. Any other text, or
        // no matching key, leaves the contact mandatory.
        val isOptional = isOptionalValue?.toBoolean() ?: false

        contact.copy(image = image, isOptional = isOptional)
    }
}

fun isContactData(key: String): Boolean {
    // One or two digits are accepted, so contactData7 and contactData12 qualify but contactData123
    // does not.
    val pattern = "^contactData\\d{1,2}$".toRegex()
    return pattern.matches(key)
}

fun isContactImage(key: String): Boolean {
    val pattern = "^contactImage\\d{1,2}".toRegex()
    return pattern.matches(key)
}

fun isContactOptional(key: String): Boolean {
    val pattern = "^isContactData\\d{1,2}Optional".toRegex()
    return pattern.matches(key)
}

private fun TileData.ConfigValue.toContact(): Contact {
    return Contact(
        key = key,
        value = value ?: "",
    )
}
