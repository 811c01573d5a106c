/*
 * Groups texts, image and link for an account check screen; only websiteURL is nullable, strings
 * default empty, active defaults false.
 */
package de.galsator.endiosone.foundation.model.appconfig.config

data class CssAccountCheckModel(
    val navTitle: String = "",
    val headline: String = "",
    val image: String = "",
    val body: String = "",
    val websiteLabel: String = "",
    val websiteURL: String? = null,
    val closeCTA: String = "",
    val active: Boolean = false,
)
