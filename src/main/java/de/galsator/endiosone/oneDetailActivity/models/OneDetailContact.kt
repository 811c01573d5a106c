/*
 * Holds one contact entry and builds the label shown for it.
 */
package de.galsator.endiosone.oneDetailActivity.models

private const val DEFAULT_DISPLAY_TITLE_EMAIL = "EMAIL"

private const val DEFAULT_DISPLAY_TITLE_PHONE_NUMBER = "TELEFON"

private const val DEFAULT_DISPLAY_TITLE_WEBSITE_URL = "WEBSITE"

open class OneDetailContact(
    val title: String? = null,
    val url: String? = null,
    val type: String
) {
    override fun toString(): String {
        return "OneDetailContact title: $title, url: $url, type: $type"
    }

    /**
     * Only an empty title falls back to a label chosen by type, for example title "" with
     * PHONE_NUMBER gives "TELEFON". A null title or an unknown type gives "".
     */
    fun getDisplayTitle(): String {
        return when (title) {
            "" -> when (type) {
                TYPE_EMAIL -> DEFAULT_DISPLAY_TITLE_EMAIL
                TYPE_PHONE_NUMBER -> DEFAULT_DISPLAY_TITLE_PHONE_NUMBER
                TYPE_WEBSITE_URL -> DEFAULT_DISPLAY_TITLE_WEBSITE_URL
                else -> title ?: ""
            }

            else -> title ?: ""
        }
    }
}
