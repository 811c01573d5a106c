/*
 * Holds the module-internal string key used for the widget id extra.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.config

internal const val EXTRA_WIDGET_ID = "widgetId"
