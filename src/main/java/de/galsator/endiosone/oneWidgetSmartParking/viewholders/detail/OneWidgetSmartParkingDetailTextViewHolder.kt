/*
 * Binds one additional text of a parking spot to a row of the detail sheet.
 */
package de.galsator.endiosone.oneWidgetSmartParking.viewholders.detail

import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.oneWidgetSmartParking.databinding.OneWidgetSmartParkingItemTextBinding
import de.galsator.one.contenthublibrary.AdditionalInformation

class OneWidgetSmartParkingDetailTextViewHolder(
    private val binding: OneWidgetSmartParkingItemTextBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bindData(text: AdditionalInformation) {
        binding.spotTextView.text = text.textField
    }
}
