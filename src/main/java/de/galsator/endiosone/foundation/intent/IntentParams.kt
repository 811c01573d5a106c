package de.galsator.endiosone.foundation.intent

import android.content.Intent
import android.os.Parcelable

/**
 * Data class to handle intent parameters
 *
 * @property data The data to pass
 * @property widgetParams The parameters for the widget
 * @property pageParams The parameters for the page
 * @property intentFlags The flags for the intent
 */
data class IntentParams<T : Parcelable>(
    val data: T,
    val widgetParams: WidgetParams? = null,
    val pageParams: PageParams? = null,
    val intentFlags: Int? = Intent.FLAG_ACTIVITY_NEW_TASK
)
