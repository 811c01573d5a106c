/*
 * Turns each content state into a read-only copy: data class copy() reproduces only
 * primary-constructor properties, so each function then reassigns further state onto the copy by
 * hand.
 */
package de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate

import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.content.CategoryViewState
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.content.ImageAttachment
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.content.InfoViewState
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.content.PersonalDataViewState

fun PersonalDataViewState.toReadOnly(): PersonalDataViewState {
    return copy().also {
        it.personalData = personalData
    }
}

fun InfoViewState.toReadOnly(): InfoViewState {
    // Fields whose customValue is null, "" or "  " are dropped, while one holding "a" is kept.
    return copy(flexibleFields = flexibleFields.filter { !it.customValue.isNullOrBlank() }).also {
        it.imageAttachments =
            imageAttachments.filter { it != ImageAttachment.EMPTY }.toMutableList().map {
                it.copy().apply {
                    bitmap = it.bitmap
                    editable = false
                }
            }.toMutableList()
        it.selectedLocation = selectedLocation
        it.selectedSubCategory = selectedSubCategory
        it.photoFeatureEnabled = photoFeatureEnabled
        it.comment = comment
    }
}

fun CategoryViewState.toReadOnly(): CategoryViewState {
    return copy().also {
        it.selectedCategory = selectedCategory
    }
}
