/*
 * Shared string keys: the intent extra that carries a widget id, and the preference keys for the
 * card number, birth date and zip code.
 */
package de.galsator.endiosone.oneWidgetSyrcon.domain.model

const val EXTRA_WIDGET_ID = "widgetId"

const val SMART_LOYALTY_PREFERENCES_KEY_CARD_NUMBER = "SMART_LOYALTY_TROCARD__PREFERENCES_KEY_CARD_NUMBER"

const val SMART_LOYALTY_PREFERENCES_DATE_OF_BIRTH = "SMART_LOYALTY_TROCARD_PREFERENCES_DATE_OF_BIRTH"

const val SMART_LOYALTY_PREFERENCES_ZIP_CODE = "SMART_LOYALTY_TROCARD_PREFERENCES_ZIP_CODE"
