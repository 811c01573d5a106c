/*
 * String keys shared inside the module; MainActivity reads EXTRA_WIDGET_ID as its intent extra.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.domain.model

internal const val EXTRA_WIDGET_ID = "widgetId"
internal const val SMART_LOYALTY_PREFERENCES_KEY_CARD_NUMBER = "SMART_LOYALTY_PREFERENCES_KEY_CARD_NUMBER"
