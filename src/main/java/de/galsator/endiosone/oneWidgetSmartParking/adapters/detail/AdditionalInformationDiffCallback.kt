/*
 * Compares the additional texts of the detail sheet: equal texts are the same row.
 */
package de.galsator.endiosone.oneWidgetSmartParking.adapters.detail

import androidx.recyclerview.widget.DiffUtil
import de.galsator.one.contenthublibrary.AdditionalInformation

class AdditionalInformationDiffCallback : DiffUtil.ItemCallback<AdditionalInformation>() {
    override fun areItemsTheSame(oldItem: AdditionalInformation, newItem: AdditionalInformation): Boolean =
        oldItem.textField == newItem.textField

    override fun areContentsTheSame(oldItem: AdditionalInformation, newItem: AdditionalInformation): Boolean =
        oldItem == newItem
}
