/*
 * Binds a BathModel into a recycled BathRadioButton row, showing the name, the formatted address,
 * the checked state and a divider on every row but the last. Checking the row passes the bound
 * model to onClickListener.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.pool.recycler

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.app.R
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.oneWidgetDipkoPool.ui.pool.models.BathModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.views.BathRadioButton

internal class BathViewHolder(
    itemView: BathRadioButton,
    backgroundColor: Int,
    private val onClickListener: (BathModel) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    init {
        itemView.setBackgroundTintColor(backgroundColor)
    }

    fun bind(data: BathModel, isLastItem: Boolean) {
        (itemView as? BathRadioButton)?.also { button ->
            button.radioButton.setOnCheckedChangeListener(null)
            // The radio button's listener is cleared just above, so the state written here and on
            // the following lines does not reach a listener left over from the model this view
            // showed before.
            button.setState(
                isChecked = data.isChecked,
                headerState = OneHeaderViewState(
                    header = data.name,
                    subHeader = data.formatAddress(button.context)
                ),
                hasDivider = !isLastItem
            )
            button.radioButton.isChecked = data.isChecked
            button.setOnCheckedListener { onClickListener(data) }
        }
    }

    private fun BathModel.formatAddress(context: Context): String {
        return when {
            // An empty address gives an empty subtitle, rather than a format string filled with
            // blank parts.
            isAddressEmpty() -> {
                ""
            }
            else -> {
                // trim drops the leading or trailing whitespace the format leaves when a part is
                // blank.
                context.getString(
                    R.string.bath_subtitle_format,
                    street ?: "",
                    postalCode ?: "",
                    city ?: ""
                ).trim()
            }
        }
    }
}
