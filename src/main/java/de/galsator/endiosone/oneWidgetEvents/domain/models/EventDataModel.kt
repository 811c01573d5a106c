/*
 * Maps the nested JSON path Events.select onto a nullable list of Event objects.
 */
package de.galsator.endiosone.oneWidgetEvents.domain.models

import com.google.gson.annotations.SerializedName

data class EventDataModel(

    @SerializedName("Events")
    val dataEvents: OneWidgetEventsDataEventsModel? = null
) {
    data class OneWidgetEventsDataEventsModel(
        @SerializedName("select")
        var events: List<Event>? = null
    )
}
