/*
 * Shared string keys and limits for the offers widget: the widget type key, a page size of 500,
 * subtitle and tile type names, action identifiers and extra keys. These values are plain strings
 * and must match the identifiers they are compared against exactly.
 */
package de.galsator.endiosone.oneWidgetOffers.models

// OFFERS
internal const val KEY_WIDGET_TYPE_OFFERS = "one_widget_offer_world"
internal const val OFFERS_PER_PAGE = 500
internal const val KEY_SUBTITLE = "subTitle"

internal const val KEY_TILE_TYPE_GALLERY = "gallery"
internal const val KEY_TILE_TYPE_STRIP_TEXT = "strip"
internal const val KEY_TILE_TYPE_CAROUSEL = "carousel"
internal const val KEY_TILE_TYPE_DEPENDENT_USERS_BASIC = "dependentBasic"
internal const val KEY_TILE_TYPE_DEPENDENT_USERS_BASIC_IMAGE = "dependentBasicImage"

// ACTIONS
internal const val KEY_OFFERS_ACTION_CHECK_CUSTOMER_CARD = "check_customer_card"
internal const val KEY_OFFERS_ACTION_OPEN_LOGIN = "open_login"
internal const val KEY_OFFERS_ACTION_DEPENDENT_USERS = "open_dependent_user"

// EXTRAS
internal const val EXTRA_WIDGET_ID = "widgetId"
internal const val EXTRA_OFFER_ITEM = "offerItem"
