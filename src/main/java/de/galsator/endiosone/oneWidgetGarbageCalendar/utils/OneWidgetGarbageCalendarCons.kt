/*
 * Declares fixed string keys for the garbage calendar widget, grouped by screen or setting:
 * address collection, welcome, garbage types, notifications, settings and the secondary address
 * step. It also has keys for icon, fallback image, postal code and street.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.utils

const val KEY_ADDRESS_COLLECTION_CTA = "addressCollectionCta"
const val KEY_ADDRESS_COLLECTION_ERROR = "addressCollectionError"
const val KEY_ADDRESS_COLLECTION_HEADLINE = "addressCollectionHeadline"
const val KEY_ADDRESS_COLLECTION_HINT = "addressCollectionHint"
const val KEY_ADDRESS_COLLECTION_ILLUSTRATION = "addressCollectionIllustration"
const val KEY_ADDRESS_COLLECTION_TEXT = "addressCollectionText"
const val KEY_WELCOME_CTA = "welcomeScreenCta"
const val KEY_WELCOME_HEADLINE = "welcomeScreenHeadline"
const val KEY_WELCOME_ILLUSTRATION = "welcomeScreenIllustration"
const val KEY_WELCOME_TEXT = "welcomeScreenText"
const val KEY_FALLBACK_IMAGE = "fallbackImage"
const val KEY_ICON = "icon"
/**
 * Lookups match these literal values, so renaming a constant is harmless, but changing its string
 * breaks every match on the old text.
 */
const val KEY_POSTAL_CODE = "postalcode"
const val KEY_STREET = "street"
/**
 * Unlike most keys, these use snake_case; keep the spelling exactly as written.
 */
const val KEY_SELECTED_GARBAGE_TYPES = "selected_garbage_types"
const val KEY_GARBAGE_TYPES_AVAILABLE = "garbageTypesAvailable"
const val KEY_GARBAGE_TYPES_TEXT = "garbageTypesText"
const val KEY_GARBAGE_TYPES_NOTE = "garbageTypesNote"
const val KEY_GARBAGE_TYPES_HEADLINE = "garbageTypesHeadline"
const val KEY_NOTIFICATIONS = "notifications"
const val KEY_NOTIFICATIONS_TEXT = "notificationsText"
const val KEY_NOTIFICATIONS_NOTE = "notificationsNote"
const val KEY_NOTIFICATIONS_HEADLINE = "notificationsHeadline"
const val KEY_SETTINGS_HEADLINE = "settingsHeadline"
const val KEY_SETTINGS_TEXT = "settingsText"
const val KEY_SETTINGS_ILLUSTRATION = "settingsIllustration"
const val KEY_ADDRESS_SECONDARY_HEADLINE = "addressSecondaryHeadline"
const val KEY_ADDRESS_SECONDARY_HINT = "addressSecondaryHint"
const val KEY_ADDRESS_SECONDARY_TEXT = "addressSecondaryText"
const val KEY_ALL_GARBAGE_TYPES = "all_garbage_types"
/**
 * These three also use snake_case.
 */
const val KEY_NOTIFICATION_DAYS_AHEAD = "notification_days_ahead"
const val KEY_NOTIFICATION_MINUTE = "notification_minute"
const val KEY_NOTIFICATION_HOUR = "notification_hour"


/**
 * This is the only key whose value repeats its own constant name.
 */
const val GARBAGE_DATA_BY_ZIP_AND_STREET_LIST =
    "GARBAGE_DATA_BY_ZIP_AND_STREET_LIST"
