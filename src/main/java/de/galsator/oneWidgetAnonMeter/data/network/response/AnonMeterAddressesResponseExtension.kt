/*
 * Derives display and edit rules for contracts and meters from their raw type strings and
 * restriction flags. The contract checks build on the meter checks. Editable meters become input
 * rows that are built only from their unrestricted OBIS entries.
 */
package de.galsator.oneWidgetAnonMeter.data.network.response

import de.galsator.oneWidgetAnonMeter.R
import de.galsator.oneWidgetAnonMeter.ui.screens.manualentering.models.MeterNumberInput

internal const val CONTRACT_TYPE_ELECTRICITY = "ELECTRICITY"
internal const val CONTRACT_TYPE_GAS = "GAS"
internal const val CONTRACT_TYPE_WATER = "WATER"
internal const val CONTRACT_TYPE_DISTRICT_HEATING = "DISTRICT_HEATING"

internal const val METER_TYPE_SINGLE = "SINGLE"
internal const val METER_TYPE_PHOTOVOLTAIC = "PHOTOVOLTAIC"
internal const val CONTRACT_TYPE_OTHER = "OTHER"
internal const val METER_TYPE_UNKNOWN = "UNKNOWN"
internal const val METER_TYPE_DAY_NIGHT = "DAY_AND_NIGHT"
internal const val RAIN_WATER = "RAIN_WATER"
internal const val GARDEN_WATER = "GARDEN_WATER"
internal const val WASTE_WATER = "WASTE_WATER"

/**
 * Matching is case-sensitive, unlike the meter type checks; a WATER contract with subtype
 * RAIN_WATER gets the rain water icon, and any other subtype gets the plain water icon.
 */
internal val Contract.icon
    get() = when (type) {
        CONTRACT_TYPE_ELECTRICITY -> R.drawable.anon_meter_ic_electricity
        CONTRACT_TYPE_GAS -> R.drawable.anon_meter_ic_gas
        CONTRACT_TYPE_WATER -> when (subtype) {
            WASTE_WATER -> R.drawable.anon_meter_ic_waste_water
            RAIN_WATER -> R.drawable.anon_meter_ic_rain_water
            GARDEN_WATER -> R.drawable.anon_meter_ic_gardenwater
            else -> R.drawable.anon_meter_ic_water
        }

        CONTRACT_TYPE_DISTRICT_HEATING -> R.drawable.anon_meter_ic_district_heating
        else -> R.drawable.anon_meter_ic_other
    }

/**
 * True when every meter's own flag is set, or every meter has only restricted OBIS entries; a
 * missing flag counts as unrestricted, and an empty meter list yields true.
 */
internal fun Contract.isRestricted(): Boolean {
    return meters.all { it.readingRestriction?.readingRestricted ?: false }
            || meters.all { meter -> meter.obisDataList.all { it.readingRestriction.readingRestricted == true } }
}

internal val Contract.hasOnlyUnknownMeterTypes
    get() = meters.all { meter -> meter.hasUnknownMeterType }

internal fun Contract.isEditable(): Boolean {
    return !isRestricted() && !hasOnlyUnknownMeterTypes
}

internal val AnonMeter?.editableObisDataList
    get() = this?.obisDataList?.filter { it.readingRestriction.readingRestricted != true }

internal val AnonMeter.hasUnknownMeterType
    get() = type.equals(METER_TYPE_UNKNOWN, true) || type.isNullOrEmpty()

internal val AnonMeter.hasManualMeterType
    get() = type.equals(METER_TYPE_DAY_NIGHT, true) || type.equals(METER_TYPE_PHOTOVOLTAIC, true)

internal fun AnonMeter.isSingleType(): Boolean {
    return type.equals(METER_TYPE_SINGLE, true)
}

/**
 * A null readingRestricted hides the reasons, since it must equal false; at least one reason needs
 * both a non-empty key and a non-empty value.
 */
internal val AnonMeter.showReadingReasons: Boolean
    get() = readingRestriction?.let {
        it.readingReasonRequired == true &&
                it.readingRestricted == false &&
                it.readingReasons?.any { reason ->
                    !reason.key.isNullOrEmpty() && !reason.value.isNullOrEmpty()
                } ?: false
    } ?: false

/**
 * The meter flag alone suffices; otherwise all OBIS entries must be restricted, so a meter with no
 * entries counts as restricted.
 */
internal fun AnonMeter.isRestricted(): Boolean {
    return this.readingRestriction?.readingRestricted ?: false ||
            this.obisDataList.all { it.readingRestriction.readingRestricted == true }
}

internal fun AnonMeter.isEditable(): Boolean {
    return !isRestricted() && !hasUnknownMeterType
}

/**
 * A null meter gives null; each unrestricted OBIS entry becomes one row with the shared unit.
 */
internal fun AnonMeter?.mapToMeterNumberInput(unit: String?) =
    editableObisDataList?.map { obisData ->
        MeterNumberInput(
            obisNumber = obisData.obisNumber,
            obisLabel = obisData.obisLabel,
            unit = unit,
            objectHash = obisData.objectHash,
        )
    }
