/*
 * Collects optional widget and context attributes for one analytics event and converts them into
 * an Android Bundle. Fields left null are not written into the Bundle at all.
 */
package de.galsator.endiosone.foundation.analytics.models

import android.os.Bundle

class TrackBundle {

    var widgetId: Long? = null          // "widget_id"

    var widgetType: String? = null      // "widget_type" - variable_detail, dialog, stringDialog, etc.

    var widgetName: String? = null      // "widget_name"

    var contextName: String? = null     // screen name, "context_name", "screen_name" - pushNotification, obd, dashboard, monitoringLog, etc.

    var contextDetails: String? = null  // description of the value like value of notification token, popup which the user opened, etc. "context_details"

    fun toBundle(): Bundle = Bundle().apply {

        widgetId?.let { putLong("widget_id", it) }

        widgetType?.let { putString("widget_type", it) }

        widgetName?.let { putString("widget_name", it) }

        contextName?.let { contextName ->
            putString("context_name", contextName)
            // The context name is written under both "context_name" and "screen_name", so the two
            // keys always carry the same value.
            putString("screen_name", contextName)
        }

        contextDetails?.let { putString("context_details", it) }
    }

    override fun toString(): String {
        val values = listOf<String>(
            "widgetId=$widgetId",
            "widgetType=$widgetType",
            "widgetName=$widgetName",
            "contextName=$contextName",
            "contextDetails=$contextDetails",
        )

        // Unlike toBundle, this includes null fields, for example TrackBundle(widgetId=3,
        // widgetType=null, widgetName=null, contextName=null, contextDetails=null).
        return "TrackBundle(${values.joinToString()})"
    }

}
