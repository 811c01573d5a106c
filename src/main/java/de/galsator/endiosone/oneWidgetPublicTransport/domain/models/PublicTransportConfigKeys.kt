/*
 * Collects the string keys and fixed values shared across this module, so code that writes an
 * entry and code that reads it spell it the same way. Being internal, none of them is visible
 * outside the module.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.domain.models

/**
 * Lookups match on the exact string, so changing any value here stops finding entries that were
 * stored under the old spelling.
 */
internal const val KEY_DESTINATION_ID = "destinationId"
internal const val KEY_STATION_NAME = "stationName"
internal const val KEY_STATION_ID = "stationId"
internal const val KEY_ORIGIN_ID = "originId"
internal const val KEY_SHOW_PRICES = "showPrices"
internal const val KEY_ADDRESS_ID = "addressId"
internal const val KEY_ADDRESS_STRING = "address"
internal const val KEY_ORIGIN_STRING = "originString"
internal const val KEY_DEPARTURE_STRING = "departureString"
internal const val KEY_DESTINATION_STRING = "destinationString"
internal const val KEY_EDIT_TEXT_ID = "editTextString"
internal const val KEY_USE_CURRENT_POSITION = "currentPosition"
internal const val KEY_SHOW_SETTINGS = "showSettings"
internal const val KEY_FAVORITES = "favorites"
internal const val KEY_ICON = "icon"
internal const val KEY_CONNECTION = "connection"
internal const val KEY_URL = "url"
internal const val KEY_TITLE = "title"
internal const val KEY_TICKET_PURCHASE_URL = "ticketPurchaseURL"
internal const val KEY_USE_TICKET_PURCHASE = "useTicketPurchase"
internal const val KEY_SHOW_NEWS = "showNews"

internal const val KEY_IMAGE = "image"
/**
 * This holds a literal compared or sent as it stands, so its exact text, including case, matters.
 */
internal const val KEY_SUB_CONTENT_TYPE_NEWS = "Nachrichten"

internal const val KEY_DEFAULT_IMAGE_URL = "defaultImageUrl"

/**
 * These constants carry no KEY_ prefix and are plain tokens rather than entry names.
 */
internal const val WALKING_MODE = "walking"
internal const val ORIGIN = "origin"
internal const val DESTINATION = "destination"
internal const val MODE = "mode"
/**
 * The three KEY_ROUTE_TYPE_ constants below share this prefix.
 */
internal const val KEY_ROUTE_TYPE = "route_type"
internal const val KEY_ROUTE_TYPE_MIN_CHANGES = "minChanges"
internal const val KEY_ROUTE_TYPE_FASTEST = "fastest"
internal const val KEY_ROUTE_TYPE_LEAST_WALKING = "leastWalking"
internal const val KEY = "key"
internal const val KEY_EXCLUDED_TRIP_TYPES = "excluded"
/**
 * The value is kept exactly as written, since any stored data is keyed by this precise text.
 */
internal const val KEY_WALKING_SPEED = "walkigSpeed"
