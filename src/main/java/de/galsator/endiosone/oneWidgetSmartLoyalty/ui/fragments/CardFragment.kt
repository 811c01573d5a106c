/*
 * Shows a loyalty card whose data comes from CardViewModel, which is built from the widget id and
 * the navigation arguments. onViewCreated sets the card styling and wires the listeners once. Each
 * onSuccessState call then fills names, card number, points, QR code and background from the
 * current CardState. onProgressEvent drives the swipe-refresh spinner, and isNowRefreshing reads
 * that same spinner to block a second refresh from the menu. Deleting a card goes from the delete
 * button to the bottom dialog and then to viewModel.onDeleteCard.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.ui.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs

import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.image.loadBitmap
import de.galsator.endiosone.foundation.image.OneImageService
import de.galsator.endiosone.foundation.theme.utils.toPx
import de.galsator.endiosone.oneWidgetSmartLoyalty.R
import de.galsator.endiosone.oneWidgetSmartLoyalty.databinding.FragmentSmartLoyaltyCardBinding
import de.galsator.endiosone.oneWidgetSmartLoyalty.ui.viewmodel.CardState
import de.galsator.endiosone.oneWidgetSmartLoyalty.ui.viewmodel.CardViewModel
import de.galsator.endiosone.oneWidgetSmartLoyalty.utils.CardPointsFormatter
import de.galsator.endiosone.oneWidgetSmartLoyalty.utils.generateQrCode
import de.galsator.endiosone.oneWidgetSmartLoyalty.utils.setToolbar

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Shows the smart loyalty-card as QR-Code.
 */
class CardFragment :
    BaseFragment<CardState, CardViewModel>(R.layout.fragment_smart_loyalty_card) {

    /**
     * These ids are compared with state.cardType in preparePointsText; any other card type gives
     * an empty points text.
     */
    companion object {
        const val CARD_TYPE_VALUE_ID = "VALUE"
        const val CARD_TYPE_BONUS_ID = "BONUS"
    }

    private val binding: FragmentSmartLoyaltyCardBinding by viewBinding(
        FragmentSmartLoyaltyCardBinding::bind
    )

    private val args: CardFragmentArgs by navArgs()

    /**
     * Created lazily on first access, passing widgetId and the navigation args in that order as
     * view model parameters.
     */
    override val viewModel: CardViewModel by viewModel { parametersOf(widgetId, args) }

    /**
     * The [oneImageService] can be used to fetch and display images for the widget.
     */
    internal val oneImageService: OneImageService by inject()

    /**
     * Computed once on first use in onViewCreated; if any part of the style chain is null the
     * radius is 0, giving square corners.
     */
    private val cornerRadius: Float by lazy {
        styles.view.groupBackgroundStyle.attributes.dimens?.corner?.radius?.toPx()?.toFloat() ?: 0F
    }

    override val analyticsScreenName: String
        get() = "Kundenkarte"

    /**
     * True while the spinner set by onProgressEvent or by a swipe gesture is showing.
     */
    private val isNowRefreshing: Boolean
        get() = binding.smartLoyaltyCardSwipeRefreshLayout.isRefreshing

    /**
     * Inflate toolbar menu.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_smart_loyalty_card, menu)
    }

    /**
     * Toolbar item click listener.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_smart_loyalty_refresh -> {
                // A forced refresh is started only when no refresh is running, but the click is
                // reported as handled either way.
                if (!isNowRefreshing) viewModel.onRefresh(showProgress = true)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Layout
            smartLoyaltyCardOuterCardLayout.radius = 2 * cornerRadius
            smartLoyaltyCardInnerCardLayout.radius = cornerRadius
            smartLoyaltyCardInnerCardLayout.setBackgroundColor(Color.WHITE)
            smartLoyaltyCardNumber.setTextColor(ThemeComponent.commonColors.tertiary)

            // Listeners
            smartLoyaltyCardSwipeRefreshLayout.setOnRefreshListener {
                // A swipe asks for a refresh without forcing it, unlike the menu item.
                viewModel.onRefresh(showProgress = false)
            }
            smartLoyaltyCardBottomDialog.apply {
                // The dialog texts and image are read once, when the view is created; if
                // deleteCardDialogState is null, title and description are empty and the image is
                // null.
                title(viewModel.deleteCardDialogState?.headline.orEmpty())
                description(viewModel.deleteCardDialogState?.description.orEmpty())
                image(viewModel.deleteCardDialogState?.imageUrl)

                addButton(
                    getString(R.string.smart_loyalty_card_delete_card_dialog_abort),
                    2
                ) {
                    // Aborting only closes the dialog and records the decision, so the card is
                    // kept.
                    smartLoyaltyCardBottomDialog.collapse()
                    trackEvent("Karte nicht löschen", type = EventType.USER_DECISION)
                }
                addButton(
                    getString(R.string.smart_loyalty_card_delete_card_dialog_erase),
                    1
                ) {
                    trackEvent("Karte löschen", type = EventType.USER_DECISION)
                    // The event is tracked before deletion is handed to the view model.
                    viewModel.onDeleteCard()
                }
            }
            smartLoyaltyCardDeleteButton.setOnClickListener {
                smartLoyaltyCardBottomDialog.expand()
                trackEvent("Karte löschen?", type = EventType.POP_UP_VIEW)
            }
            smartLoyaltyCardHistoryButton.setOnClickListener {
                viewModel.onHistoryButtonClick()
            }
        }
    }

    /**
     * Show smart loyalty card details.
     */
    override fun onSuccessState(state: CardState) {
        // Toolbar
        setToolbar(title = state.title, icon = R.drawable.ic_smart_loyalty_close)

        with(binding) {
            smartLoyaltyCardFirstName.text = state.firstName
            smartLoyaltyCardLastName.text = state.lastName
            smartLoyaltyCardNumberLabel.text = state.cardNumberLabel
            smartLoyaltyCardNumber.text = state.cardNumber
            // With no score, both points views are hidden and the points text is left as it was.
            showPointsViews(visible = state.score != null)
            smartLoyaltyCardPointsLabel.text = state.pointsLabel
            state.score?.let {
                smartLoyaltyCardPoints.text = preparePointsText(
                    points = it.toDouble(),
                    cardType = state.cardType
                )
            }
            // The bitmap is set only when a QR code could be generated; otherwise the previous
            // image stays in place.
            generateQrCode(data = state.qrCode)?.let {
                smartLoyaltyCardQrCode.loadBitmap(it, null)
            }
            // getDrawable runs in a coroutine bound to the fragment's lifecycle, so the background
            // changes only after the drawable has been fetched.
            lifecycleScope.launch {
                smartLoyaltyCardOuterCardLayout.background =
                    oneImageService.getDrawable(state.outerBackgroundUrl)
            }
        }
    }

    private fun showPointsViews(visible: Boolean) {
        with(binding) {
            smartLoyaltyCardPointsLabel.isVisible = visible
            smartLoyaltyCardPoints.isVisible = visible
        }
    }

    /**
     * VALUE shows the amount as currency. BONUS drops the fraction before formatting, e.g. a score
     * of 12.7 is formatted as 12.
     */
    private fun preparePointsText(points: Double, cardType: String): String {
        return when (cardType) {
            CARD_TYPE_VALUE_ID -> {
                CardPointsFormatter.formatCurrency(points = points)
            }

            CARD_TYPE_BONUS_ID -> {
                getString(
                    R.string.smart_loyalty_card_points,
                    CardPointsFormatter.format(points.toInt())
                )
            }

            else -> {
                ""
            }
        }
    }

    /**
     * Will be called when the load of the content from smart loyalty card is running, to hide/show the progress view.
     */
    override fun onProgressEvent(showProgress: Boolean) {
        binding.smartLoyaltyCardSwipeRefreshLayout.run {
            // Posting delays the change until the refresh layout's message queue runs; while
            // progress shows, swiping is disabled, so the user cannot start a second refresh.
            post {
                isEnabled = !showProgress
                isRefreshing = showProgress
            }
        }
    }
}
