/*
 * Maps one day of slot availability, with its time slots, from the parsed form into a
 * DateSlotModel.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.data.entities.slots

import com.google.gson.annotations.SerializedName

import de.galsator.endiosone.oneWidgetDipkoPool.ui.slots.models.DateSlotModel

import java.util.Date

class DateSlotEntity(
    private val date: Long,
    private val availableTickets: Int,
    @SerializedName("timeslots")
    private val timeSlots: List<TimeSlotEntity>,
) {

    /**
     * The epoch-millisecond date becomes a Date, and each time slot is converted in order by its
     * own mapper.
     */
    fun mapToDateSlotModel(): DateSlotModel {
        return DateSlotModel(
            date = Date(date),
            availableTickets = availableTickets,
            list = timeSlots.map { it.mapToTimeSlotModel() },
        )
    }
}
