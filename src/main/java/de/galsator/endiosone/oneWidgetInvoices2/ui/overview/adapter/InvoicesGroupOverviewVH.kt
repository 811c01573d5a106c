/*
 * Fills one group card with the group's label, its invoice count and the date of its latest
 * invoice, and reports taps on the card with the whole group model. Style and colour objects are
 * taken from the global Koin container, so Koin must be started before the first bind. All texts
 * get a colour that suits the app background, and the preview icon is tinted with the secondary
 * colour.
 */
package de.galsator.endiosone.oneWidgetInvoices2.ui.overview.adapter

import android.content.res.ColorStateList
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.oneWidgetInvoices2.R
import de.galsator.endiosone.oneWidgetInvoices2.databinding.ItemInvoicesOverview2Binding
import de.galsator.endiosone.oneWidgetInvoices2.ui.overview.models.GroupInvoiceModel
import org.koin.core.context.GlobalContext

class InvoicesGroupOverviewVH(
    private val binding: ItemInvoicesOverview2Binding,
    private val onClickListener: (GroupInvoiceModel) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Both delegates resolve lazily on first access, which here is the first onBind call.
     */
    private val styles: OneStyles by GlobalContext.get().inject()
    private val colors: Colors.Common by GlobalContext.get().inject()

    /**
     * Read on every call, so the tint follows whatever secondary colour the injected palette holds
     * at bind time.
     */
    private val interactionColor: Int
        get() = colors.secondary

    fun onBind(
        groupInvoiceModel: GroupInvoiceModel,
    ) {
        binding.apply {

            styles.view.groupBackgroundStyle.applyTo(
                root
            )

            tvGroupName.apply {
                setTextColorForAppBackground(this)
                text = groupInvoiceModel.label
            }

            tvInvoicesTotal.apply {
                setTextColorForAppBackground(this)
                // The size is passed twice: once to choose the plural form and once as the format
                // argument, so 3 invoices selects the plural form with 3 filled in.
                text = itemView.context.resources.getQuantityString(
                    R.plurals.invoices2_count_text,
                    groupInvoiceModel.invoices.size,
                    groupInvoiceModel.invoices.size
                )
            }

            // The date line is written only when a last invoice exists, else cleared; the group
            // size still selects the plural form, while the invoice's date string is the format
            // argument.
            groupInvoiceModel.lastInvoice?.also { lastInvoice ->
                tvInvoiceDate.apply {
                    setTextColorForAppBackground(this)
                    text = itemView.context.resources.getQuantityString(
                        R.plurals.invoices2_date_count_text,
                        groupInvoiceModel.invoices.size,
                        lastInvoice.dateStr,
                    )
                }
            } ?: run { tvInvoiceDate.text = null }

            ivInvoicePreview.imageTintList = ColorStateList.valueOf(interactionColor)

            // Every tap passes the same model instance that was bound, not a copy.
            root.setOnClickListener {
                onClickListener.invoke(groupInvoiceModel)
            }
        }

    }

}
