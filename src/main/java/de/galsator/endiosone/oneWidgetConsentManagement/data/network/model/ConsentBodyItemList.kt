/*
 * Parcelable wrapper so a whole list of consent entries travels as one value.
 */
package de.galsator.endiosone.oneWidgetConsentManagement.data.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConsentBodyItemList(
    val list: List<ConsentBodyItem>
) : Parcelable
