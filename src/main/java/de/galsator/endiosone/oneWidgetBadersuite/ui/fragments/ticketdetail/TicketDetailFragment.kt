/*
 * Shows one purchased ticket, which arrives as a navigation argument. onViewCreated records a
 * screen view through the activity-wide view model and sets the product name. It draws a QR code
 * when the order has a barcode, then builds one info row per detail item. Those items come from
 * TicketDetailViewModel.getDetailItems and are converted into row view states. The states get
 * their divider flags before the rows are created, and the row container receives the group
 * background style last.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.ticketdetail

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoIconViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState
import de.galsator.endiosone.oneWidgetBadersuite.R
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses.BadersuiteOrder
import de.galsator.endiosone.oneWidgetBadersuite.databinding.BadersuiteFragmentTicketDetailBinding
import de.galsator.endiosone.oneWidgetBadersuite.ui.BadersuiteViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext

class TicketDetailFragment : Fragment(R.layout.badersuite_fragment_ticket_detail) {

    private val binding by viewBinding(BadersuiteFragmentTicketDetailBinding::bind)

    private val viewModel: TicketDetailViewModel by viewModel()
    /**
     * Shared with the hosting activity, so the analytics call goes through its view model rather
     * than this screen's.
     */
    private val mainViewModel: BadersuiteViewModel by activityViewModel()

    private val args: TicketDetailFragmentArgs by navArgs()
    /**
     * Read from the navigation arguments on every access instead of being stored.
     */
    private val order: BadersuiteOrder get() = args.order

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainViewModel.trackEvent("Erworbene Tickets Details", type = EventType.SCREEN_VIEW)
        with(binding) {
            badersuiteFragmentTicketDetailTariffName.text = order.productName

            // The QR image is only set when a barcode exists; the text below is assigned either
            // way, so a null barcode leaves it empty.
            order.barcode?.let {
                badersuiteFragmentTicketDetailQrCodeImageView.setImageBitmap(viewModel.generateQrCode(it))
            }
            badersuiteFragmentTicketDetailQrCodeTextView.apply {
                text = order.barcode
                setTextColor(Color.BLACK)
            }
            val detailItems = viewModel.getDetailItems(order).map { it.toItemRowState() }
            // Dividers are assigned to the states before any row is set up from them.
            detailItems.setDivider()
            detailItems.forEach {
                val oneItemInfoRowView = OneItemInfoRowView(requireContext())
                oneItemInfoRowView.setup(it)
                badersuiteFragmentTicketDetailItemRowLayout.addView(oneItemInfoRowView)
            }
            // Resolved lazily from the global Koin container on first use in the next line.
            val oneStyles: OneStyles by GlobalContext.get().inject()
            oneStyles.view.groupBackgroundStyle.applyTo(badersuiteFragmentTicketDetailItemRowLayout)
        }
    }

    /**
     * A null header becomes an empty string, while the subheader resource id is resolved to text
     * through the fragment.
     */
    private fun OrderDetailItem.toItemRowState(): OneItemInfoRowViewState {
        val headerState = OneHeaderViewState(
            header = header ?: "",
            subHeader = getString(subHeader)
        )

        val iconState = OneItemInfoIconViewState(
            iconDrawable = ContextCompat.getDrawable(requireContext(), icon),
        )

        return OneItemInfoRowViewState(
            headerState = headerState,
            iconViewState = iconState,
        )
    }

    // Every row except the last one gets a divider
    private fun List<OneItemInfoRowViewState>.setDivider() {
        // For three rows, indexes 0 and 1 get a divider and index 2 does not; a single row gets
        // none, and an empty list changes nothing.
        this.forEachIndexed { index, oneItemInfoRowViewState ->
            oneItemInfoRowViewState.hasDivider = index != lastIndex
        }
    }
}
