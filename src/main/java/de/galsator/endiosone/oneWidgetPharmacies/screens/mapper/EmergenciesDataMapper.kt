/*
 * Converts emergency-duty pharmacy records into merged pharmacy models for display. It copies name
 * and address fields, wraps the phone number as a contact detail, parses coordinate texts to
 * doubles, and turns the first duty window's start and end texts into epoch milliseconds.
 */
package de.galsator.endiosone.oneWidgetPharmacies.screens.mapper

import de.galsator.endiosone.oneWidgetPharmacies.domain.models.OneWidgetPharmaciesPharmacyMergedModel
import de.galsator.endiosone.oneWidgetPharmacies.domain.models.emergency.OneWidgetPharmaciesEmergencyModel
import de.galsator.one.contenthublibrary.ContactDetail
import java.text.SimpleDateFormat
import java.util.Locale

class EmergenciesDataMapper {

    /**
     * Parses in the device's default time zone. A SimpleDateFormat instance is not thread-safe, so
     * parsing must not run on several threads at once.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.GERMAN)

    fun mapEmergenciesModelToMergedModels(emergencies: List<OneWidgetPharmaciesEmergencyModel>?): List<OneWidgetPharmaciesPharmacyMergedModel> {
        // A null input list yields an empty list, so callers never receive null.
        return emergencies?.map { mapToPharmacyMergeModel(it) } ?: listOf()
    }

    private fun mapToPharmacyMergeModel(emergency: OneWidgetPharmaciesEmergencyModel): OneWidgetPharmaciesPharmacyMergedModel {

        return OneWidgetPharmaciesPharmacyMergedModel().also {
            it.name = emergency.name
            it.id = emergency.id.toInt()
            it.street = emergency.street
            it.zipCode = emergency.zip
            it.city = emergency.city
            it.contactDetails = listOf(ContactDetail(emergency.phone, "PHONE_NUMBER", emergency.phone))

            if (emergency.latitude.isNotEmpty()) {
                it.latitude = emergency.latitude.toDouble()
            }

            if (emergency.longitude.isNotEmpty()) {
                it.longitude = emergency.longitude.toDouble()
            }

            // Only the first duty entry is read, and an empty list leaves both fields unset.
            // A missing start or end leaves the field unset, and unparsable text
            // throws ParseException.
            emergency.notdienst?.firstOrNull()?.start?.let { startText -> dateFormat.parse(startText) }?.time?.let { start ->
                it.emergencyServiceStart = start
            }

            emergency.notdienst?.firstOrNull()?.ende?.let { endText -> dateFormat.parse(endText) }?.time?.let { end ->
                it.emergencyServiceEnd = end
            }
        }
    }
}
