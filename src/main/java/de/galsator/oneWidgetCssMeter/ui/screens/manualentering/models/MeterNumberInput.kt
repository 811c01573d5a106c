/*
 * Carries one meter reading (OBIS number and label, value, unit, hash, optional scanned bitmap)
 * and turns lists of readings into confirmation view states. adjustResults fills a missing value
 * from another list, and setBase64Image must be called explicitly before base64Image holds
 * anything.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.manualentering.models

import android.graphics.Bitmap
import android.util.Base64
import de.galsator.endiosone.foundation.views.utils.getString
import de.galsator.oneWidgetCssMeter.R
import de.galsator.oneWidgetCssMeter.ui.screens.confirm.models.ConfirmViewState
import de.galsator.oneWidgetCssMeter.ui.unitToCubicMeter
import java.io.ByteArrayOutputStream
import java.util.Locale

data class MeterNumberInput(
    val obisNumber: String? = null,
    val obisLabel: String? = null,
    var value: Double? = null,
    val unit: String? = null,
    val objectHash: String? = null,
    val scannedImage: Bitmap? = null
) {
    /**
     * Declared in the class body, so equals, hashCode, toString and copy ignore it, and a copy
     * starts with null.
     */
    var base64Image: String? = null

    fun setBase64Image() {
        val stream = ByteArrayOutputStream()
        // Without a bitmap nothing is written, the encoded string is empty and base64Image ends up
        // null.
        scannedImage?.compress(Bitmap.CompressFormat.PNG, 100, stream)
        val byteArray = stream.toByteArray()
        val base64String = Base64.encodeToString(byteArray, Base64.DEFAULT)
        // Remove any whitespace or newlines
        base64Image = base64String.replace(Regex("\\s"), "").ifEmpty { null }
    }
}

/**
 * Changes only a null value, so an existing value, even 0.0, is kept; the first entry with an
 * equal obisNumber wins, and two null numbers also count as equal.
 */
fun MeterNumberInput.adjustResults(updatedList: List<MeterNumberInput>) {
    if (value == null) {
        val obisNumber = updatedList.find {
            it.obisNumber == this.obisNumber
        }

        this.value = obisNumber?.value
    }
}

fun List<MeterNumberInput>.toConfirmStates(
    unit: String, listener: (String?, String?) -> Unit, tint: Int? = null
) = this.map {
    val title = it.obisLabel?.let { label ->
        (getString(R.string.css_meter_confirm_adapter_item_title) ?: "").format(
            Locale.GERMAN, label
        )
    } ?: getString(R.string.css_meter_single_meter_type_obis_label) ?: ""

    // A null value is passed to format as null.
    val subtitle = (getString(R.string.css_meter_confirm_adapter_item_subtitle) ?: "").format(
        Locale.GERMAN, it.value?.toString()?.toBigDecimal(), unit.unitToCubicMeter()
    )

    val imageResource = R.drawable.css_meter_ic_meter

    ConfirmViewState(
        iconRes = imageResource,
        iconTint = tint,
        title = title,
        subtitle = subtitle,
        subtitleTint = tint,
        listener = {
            listener.invoke(it.obisNumber, it.obisLabel)
        },
    )
}
