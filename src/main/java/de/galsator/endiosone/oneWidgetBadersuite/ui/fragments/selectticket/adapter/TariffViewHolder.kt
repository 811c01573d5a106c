/*
 * Binds one ticket tariff row in a selection list. It shows the tariff's name, availability and
 * gross price, and offers an info dialog plus a single-choice dialog for the ticket amount. Both
 * dialogs are built once per holder and refilled on every bind with the current tariff's data. The
 * chosen index is parked in chosenTickets until the positive button copies it into the tariff,
 * calls listener and redraws the amount.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.selectticket.adapter

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.setIconTintForAppBackground
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.endiosone.oneWidgetBadersuite.R
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses.BadersuiteTariff
import de.galsator.endiosone.oneWidgetBadersuite.databinding.BadersuiteViewTariffBinding
import de.galsator.endiosone.oneWidgetBadersuite.ui.extensions.priceString
import org.koin.core.context.GlobalContext

/**
 * listener runs once when the holder is created and again after each confirmed amount. The two
 * tracking callbacks run just before their dialogs open.
 */
class TariffViewHolder(
    private val binding: BadersuiteViewTariffBinding,
    private val listener: () -> Unit,
    private val trackEventTicketPicker: () -> Unit,
    private val trackEventShowInfo: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    // Resolved lazily from the global Koin root scope
    private val styles: OneStyles by GlobalContext.get().inject()
    private val colors: Colors.Common by GlobalContext.get().inject()

    private val positiveButtonText =
        itemView.context.getString(R.string.badersuite_dialog_positive_button)

    private val infoDialog = OneDialog(itemView.context).apply {
        setPositiveButton(itemView.context.getString(android.R.string.ok)) {
            dismiss()
        }
    }

    /**
     * Set by bind to the tariff's count, the item it checks, and by the single-choice callback;
     * read only by the amount dialog's positive button.
     */
    private var chosenTickets = 0

    /**
     * Title and negative button are fixed here. bind replaces the items and positive button each
     * time, so they act on the tariff bound last.
     */
    private val amountDialog = OneDialog(itemView.context).apply {
        setTitle(itemView.context.getString(R.string.badersuite_tariff_adapter_amount_dialog_title))
        setNegativeButton(itemView.context.getString(R.string.badersuite_dialog_negative_button)) {
            dismiss()
        }
    }

    init {
        styles.view.groupBackgroundStyle.applyTo(binding.badersuiteViewTicketFakeDropdownLayout)
        binding.badersuiteViewTicketInfoIcon.setIconTintForAppBackground()
        binding.badersuiteViewTicketDropdownIcon.apply {
            imageTintList = ColorStateList.valueOf(colors.secondary)
        }
        // Runs before any bind, so the callback fires once per new holder without a tariff.
        listener()
    }

    fun bind(tariff: BadersuiteTariff) {
        with(infoDialog) {
            setTitle(tariff.dialogTitle)
            setMessage(tariff.dialogDescription)
        }

        with(binding) {
            chosenTickets = tariff.selectedTickets
            with(amountDialog) {
                // Choices range from 0 up to and including the available tickets
                setSingleChoiceItems(IntRange(0, tariff.availableTickets).map { it.toString() }, tariff.selectedTickets) {
                    chosenTickets = it
                }
                // Writes the pick back into the shared tariff object before notifying, so listener
                // sees the new count.
                setPositiveButton(positiveButtonText) {
                    tariff.selectedTickets = chosenTickets
                    listener()
                    setAmount(badersuiteViewTicketDropdownAmountView, tariff.selectedTickets)
                    dismiss()
                }
            }

            badersuiteViewTicketTariffNameView.setText(tariff.name)
            badersuiteViewTicketAmountView.setText(
                itemView.context.getString(
                    R.string.badersuite_view_tariff_availability,
                    tariff.availableTickets
                )
            )
            badersuiteViewTicketPriceView.setText(
                itemView.context.getString(
                    R.string.badersuite_view_tariff_price,
                    tariff.priceGross.priceString
                )
            )
            // Reassigned on each bind, so clicks always refer to this tariff's info dialog.
            badersuiteViewTicketInfoIcon.setOnClickListener {
                trackEventShowInfo()
                infoDialog.show()
            }
            setAmount(badersuiteViewTicketDropdownAmountView, tariff.selectedTickets)
            badersuiteViewTicketFakeDropdownLayout.setOnClickListener {
                trackEventTicketPicker()
                amountDialog.show()
            }
        }
    }

    /**
     * A count of 0 shows "0" dimmed to 0.3 alpha. A count of 2 shows "2" fully opaque.
     */
    private fun setAmount(textView: TextView, amount: Int) {
        textView.text = amount.toString()
        textView.alpha = if (amount == 0) AMOUNT_ZERO_ALPHA else 1f
    }

    companion object {
        private const val AMOUNT_ZERO_ALPHA = 0.3f
    }
}
