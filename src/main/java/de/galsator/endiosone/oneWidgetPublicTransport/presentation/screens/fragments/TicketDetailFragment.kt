/*
 * Shows the details of one public transport ticket: the ticket name and description from the
 * navigation arguments fill the info view's header, and a price row is inserted into the view's
 * top placeholder. If the shared view model's config reports a purchase link, the price row gets a
 * tinted arrow and a click handler that opens the configured URL through the link service. A
 * screen-view analytics event is sent on fragment creation, before any view is built. Colours and
 * styles come from objects resolved from the global Koin context.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.fragments

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs

import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.views.info.OneHeaderView
import de.galsator.endiosone.foundation.views.info.OneInfoView
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoIconViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetPublicTransport.R
import de.galsator.endiosone.oneWidgetPublicTransport.databinding.OneWidgetPublicTransportFragmentTicketDetailBinding
import de.galsator.endiosone.oneWidgetPublicTransport.databinding.OneWidgetPublicTransportPriceDetailPriceBinding
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.viewmodels.PublicTransportViewModel
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.utils.PublicTransportConfigValues
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.utils.TicketDetailViewState

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.context.GlobalContext

internal class TicketDetailFragment :
    Fragment(R.layout.one_widget_public_transport_fragment_ticket_detail) {

    private val args: TicketDetailFragmentArgs by navArgs()

    private val binding by viewBinding(OneWidgetPublicTransportFragmentTicketDetailBinding::bind)

    private val oneAttributes: OneAttributes by GlobalContext.get().inject()
    private val oneStyles: OneStyles by GlobalContext.get().inject()

    private val mainViewModel: PublicTransportViewModel by activityViewModel()

    /**
     * Read lazily on first access and kept for the fragment's lifetime. A null config, or a null
     * link flag, counts as no purchase link, because the check in setupView compares against true.
     */
    private val config: PublicTransportConfigValues? by lazy { mainViewModel.configValues }

    private val widgetLinkService: OneWidgetLinkService by GlobalContext.get().inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked in onCreate rather than onViewCreated, so it is not sent again when only the
        // view is rebuilt, for example on return from the back stack.
        mainViewModel.trackEvent("Ticket: Details", eventType = EventType.SCREEN_VIEW)
    }

    private var viewState: TicketDetailViewState? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewState = TicketDetailViewState(null, null, null)

        setupView()
    }

    /**
     * Builds the price row first, then sets up the info view header and places the row in its top
     * placeholder.
     */
    private fun setupView(): OneInfoView {

        // add the price to the content
        val priceBinding = OneWidgetPublicTransportPriceDetailPriceBinding.inflate(
            LayoutInflater.from(context), binding.oneWidgetPublicTransportFragmentTicketDetail, false
        )
        // The inflated root is used as a OneItemInfoRowView, and the binding is inflated with
        // attachToRoot false because the row is added to placeholderTop further down.
        priceBinding.root.setup(getPriceState())
        if(config?.isTicketPurchaseLinkAvailable() == true){
            applyActionIcon(priceBinding.root)
            priceBinding.root.setOnClickListener { openLink() }
        }
        // Gives the row full width and content height before it is added to the placeholder.
        priceBinding.root.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)

        // setup the info view
        val header: OneInfoViewState =
            OneInfoViewState(
                OneHeaderViewState(args.ticketDetailName, args.ticketDetailDescription)
            )
        val oneInfoView: OneInfoView = binding.oneWidgetPublicTransportFragmentTicketDetail.apply {
            setup(header)
            // Clears the placeholder first so it only ever holds this one price row.
            placeholderTop.removeAllViews()
            placeholderTop.addView(priceBinding.root)
            oneStyles.view.groupBackgroundStyle.applyTo(priceBinding.root)
            placeholderTop.visible()
            applyHeaderStyle(headerView)
        }
        return oneInfoView
    }


    private fun openLink() {
        // Nothing happens on click if the config or its URL is null.
        config?.ticketPurchaseURL?.let {
            widgetLinkService.navigateTo(
                OneWidgetLinkService.NavigationParams(
                    source = OneWidgetLinkService.Source.Other,
                    destination = OneWidgetLinkService.Destination.WebUrl(it)
                ))
        }
    }

    private fun applyActionIcon(rowView: OneItemInfoRowView) {
        // The arrow sits in the row's right placeholder and is added only when the row is
        // tappable. Each call adds another icon, so one call per freshly inflated row yields
        // exactly one arrow.
        rowView.placeholderRight.let {
            it.addView(
                ImageView(it.context).also { icon ->
                    icon.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            icon.resources,
                            R.drawable.one_widget_public_transport_arrow,
                            null
                        )
                    )
                    icon.imageTintList = ColorStateList.valueOf(oneAttributes.common.colors.secondary)
                }
            )
            it.visible()
        }
    }

    private fun applyHeaderStyle(oneHeaderView: OneHeaderView) {
        with(oneHeaderView.headerView) {
            // Layout params are replaced only when they are already LinearLayout params, which
            // makes the header text span the full width without giving it a params type its parent
            // does not expect.
            if (layoutParams is LinearLayout.LayoutParams) {
                layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            }
            setTextStyle(Typeface.BOLD)
        }
    }

    /**
     * The price row shows the ticket name as its title and the price as its description.
     * requireContext throws if the fragment is not attached, so this method must only run during
     * view setup.
     */
    private fun getPriceState() = OneItemInfoRowViewState(
        headerState = OneHeaderViewState(
            header = args.ticketDetailName,
            subHeader = args.ticketDetailPrice
        ),
        iconViewState = OneItemInfoIconViewState(
            iconDrawable = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.one_widget_public_transport_ticket
            ),
        )
    )

}
