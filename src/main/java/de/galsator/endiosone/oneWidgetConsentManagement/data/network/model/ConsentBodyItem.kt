/*
 * Parcelable request entry pairing a consent id with the chosen yes/no value.
 */
package de.galsator.endiosone.oneWidgetConsentManagement.data.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConsentBodyItem(
    val consentId: Long,
    val consentValue: Boolean
) : Parcelable
