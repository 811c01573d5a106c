/*
 * The type constants are the values getDisplayTitle matches to pick its fallback labels.
 */
package de.galsator.endiosone.oneDetailActivity.models

const val ANALYTICS_CONTEXT_NAME_CONTACT = "Anbieter kontaktiert"

const val TYPE_EMAIL = "EMAIL"

const val TYPE_PHONE_NUMBER = "PHONE_NUMBER"

const val TYPE_WEBSITE_URL = "WEBSITE_URL"

data class OneDetailContactModel(val contacts: List<OneDetailContact>)
