/*
 * Supplies a widget's id, type and title. The lifecycle observer reads only the title.
 */
package de.galsator.endiosone.foundation.firebase

@Deprecated(message = "Use OneAnalyticsService directly instead")
interface FirebaseAnalyticsDataProvider {
    fun provideWidgetId(): Long
    fun provideWidgetType(): String
    fun provideWidgetTitle(): String
}
