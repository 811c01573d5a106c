/*
 * Maps contract and meter response data to icons, restriction and editability checks, and input
 * rows for editable OBIS entries. The string constants are compared against contract type, water
 * subtype and meter type. Contract checks build on per-meter checks, and editability always
 * requires both not restricted and a known meter type.
 */
@file:JvmName("CssMeterAddressesResponseExtensionKt")

package de.galsator.oneWidgetCssMeter.data.network.response

import de.galsator.oneWidgetCssMeter.R
import de.galsator.oneWidgetCssMeter.ui.screens.manualentering.models.MeterNumberInput

const val CONTRACT_TYPE_DISTRICT_HEATING = "DISTRICT_HEATING"
const val CONTRACT_TYPE_ELECTRICITY = "ELECTRICITY"
const val CONTRACT_TYPE_GAS = "GAS"
const val CONTRACT_TYPE_OTHER = "OTHER"
const val CONTRACT_TYPE_WATER = "WATER"
const val GARDEN_WATER = "GARDEN_WATER"
const val METER_TYPE_DAY_NIGHT = "DAY_AND_NIGHT"
const val METER_TYPE_PHOTOVOLTAIC = "PHOTOVOLTAIC"
const val METER_TYPE_SINGLE = "SINGLE"
const val METER_TYPE_UNKNOWN = "UNKNOWN"
const val RAIN_WATER = "RAIN_WATER"
const val WASTE_WATER = "WASTE_WATER"

val Contract.icon: Int
	get() = when (type) {
		CONTRACT_TYPE_ELECTRICITY -> R.drawable.css_meter_ic_electricity
		CONTRACT_TYPE_GAS -> R.drawable.css_meter_ic_gas
		// Water contracts pick an icon by subtype; any other subtype, including null, gets the
		// generic water icon.
		CONTRACT_TYPE_WATER -> when(subtype) {
			WASTE_WATER -> R.drawable.css_meter_ic_waste_water
			RAIN_WATER -> R.drawable.css_meter_ic_rain_water
			GARDEN_WATER -> R.drawable.css_meter_ic_gardenwater
			else -> R.drawable.css_meter_ic_water
		}
		CONTRACT_TYPE_DISTRICT_HEATING -> R.drawable.css_meter_ic_district_heating
		else -> R.drawable.css_meter_ic_other
	}

// A contract counts as restricted if it has no meters, every meter is restricted, or every OBIS entry of every meter is restricted
fun Contract.isRestricted(): Boolean {
	// In the last branch a meter with an empty OBIS list counts as restricted, since all() is true
	// on an empty list.
	return when {
		meters.isEmpty() -> true
		meters.all { it.readingRestriction?.readingRestricted == true } -> true
		else -> meters.all { meter -> meter.obisDataList.all { it.readingRestriction.readingRestricted == true } }
	}
}

/**
 * True for a contract with no meters.
 */
val Contract.hasOnlyUnknownMeterTypes: Boolean get() = meters.all { it.hasUnknownMeterType }

fun Contract.isEditable(): Boolean = !isRestricted() && !hasOnlyUnknownMeterTypes

val CssMeter?.editableObisDataList: List<ObisData>?
	get() = this?.obisDataList?.filter { it.readingRestriction.readingRestricted != true }


/**
 * The comparison ignores case, so "unknown" also matches; a null or empty type counts as unknown.
 */
val CssMeter.hasUnknownMeterType: Boolean get() = type.isNullOrEmpty() || type.equals(METER_TYPE_UNKNOWN, true)

/**
 * Needs a required reason, a restriction flag that is explicitly false (null does not count), and
 * at least one reason with a non-empty key and value.
 */
val CssMeter.showReadingReasons: Boolean
	get() = (readingRestriction?.readingReasonRequired ?: false)
			&& readingRestriction != null
			&& readingRestriction.readingRestricted == false
			&& readingRestriction.readingReasons?.any { !it.key.isNullOrEmpty() && !it.value.isNullOrEmpty() } == true

fun CssMeter.isRestricted(): Boolean {
	val isMeterRestricted = readingRestriction?.readingRestricted ?: false
	// A meter with no OBIS entries counts as restricted, since all() is true on an empty list.
	val isObisDataRestricted = obisDataList.all { it.readingRestriction.readingRestricted == true }
	return isMeterRestricted || isObisDataRestricted
}

fun CssMeter.isEditable(): Boolean = !isRestricted() && !hasUnknownMeterType

/**
 * A null receiver gives null; each unrestricted OBIS entry becomes one input row, and every row
 * carries the same unit.
 */
fun CssMeter?.mapToMeterNumberInput(unit: String?): List<MeterNumberInput>? {
	return editableObisDataList?.map {
		MeterNumberInput(
			obisNumber = it.obisNumber, obisLabel = it.obisLabel, unit = unit, objectHash = it.objectHash
		)
	}
}
