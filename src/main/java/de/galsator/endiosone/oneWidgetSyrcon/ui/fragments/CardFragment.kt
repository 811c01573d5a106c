/*
 * Shows a customer card screen with card number, points, balance, a QR code and a themed
 * background, plus refresh, delete and history actions. CardFragment builds its view model from
 * widgetId and the navigation args, wires all listeners once in onViewCreated, and then fills the
 * views each time BaseFragment delivers a success state to onSuccessState. Progress events drive
 * the swipe-refresh spinner, and that spinner's state in turn gates the toolbar refresh action.
 * Deleting goes through a bottom dialog whose texts are read from the view model when the view is
 * created.
 */
package de.galsator.endiosone.oneWidgetSyrcon.ui.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.image.OneImageService
import de.galsator.endiosone.foundation.image.loadBitmap
import de.galsator.endiosone.foundation.theme.utils.toPx
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.oneWidgetSyrcon.R
import de.galsator.endiosone.oneWidgetSyrcon.databinding.FragmentSyrconCardBinding
import de.galsator.endiosone.oneWidgetSyrcon.ui.viewmodel.CardState
import de.galsator.endiosone.oneWidgetSyrcon.ui.viewmodel.CardViewModel
import de.galsator.endiosone.oneWidgetSyrcon.utils.generateQrCode
import de.galsator.endiosone.oneWidgetSyrcon.utils.setToolbar
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CardFragment : BaseFragment<CardState, CardViewModel>(R.layout.fragment_syrcon_card) {
    private val binding by viewBinding(FragmentSyrconCardBinding::bind)
    private val args: CardFragmentArgs by navArgs()

    /**
     * Koin builds the view model with widgetId and the navigation args as constructor parameters.
     */
    override val viewModel: CardViewModel by viewModel { parametersOf(widgetId, args) }
    private val oneImageService: OneImageService by inject()

    /**
     * The styles are read on first use only, and the result is cached. When the group background
     * style has no corner dimen, the radius is 0f; otherwise the radius is converted to pixels.
     */
    private val cornerRadius by lazy {
        styles.view.groupBackgroundStyle.attributes.dimens?.corner?.let { it.radius.toPx().toFloat() } ?: 0f
    }

    private val isNowRefreshing: Boolean get() = binding.syrconCardSwipeRefreshLayout.isRefreshing

    override val analyticsScreenName = "Kundenkarte"

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_syrcon_card, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_syrcon_refresh -> {
                // The menu action does nothing while the swipe layout is already refreshing, so a
                // second refresh is not started on top of a running one.
                if (!isNowRefreshing) {
                    viewModel.onRefresh(true)
                }
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The outer card always gets twice the inner radius; an inner radius of 8px gives 16px
            // outside.
            syrconCardOuterCardLayout.setRadius(2 * cornerRadius)
            syrconCardInnerCardLayout.setRadius(cornerRadius)
            syrconCardInnerLayout.setBackgroundColor(Color.WHITE)
            syrconCardNumber.setTextColor(ThemeComponent.commonColors.tertiary)

            syrconCardSwipeRefreshLayout.setOnRefreshListener {
                viewModel.onRefresh(false)
            }

            // The dialog texts are taken once at view creation. A null deleteCardDialogState gives
            // an empty title and description, and a null image URL.
            syrconCardBottomDialog.apply {
                title(viewModel.deleteCardDialogState?.headline ?: "")
                description(viewModel.deleteCardDialogState?.description ?: "")
                image(viewModel.deleteCardDialogState?.imageUrl)

                addButton(
                    getString(R.string.syrcon_card_delete_card_dialog_abort),
                    2
                ) {
                    // The abort button only closes the dialog and logs the choice. The erase
                    // button leaves the follow-up to the view model's onDeleteCard.
                    collapse()
                    trackEvent("Karte nicht löschen", type = EventType.USER_DECISION)
                }
                addButton(
                    getString(R.string.syrcon_card_delete_card_dialog_erase),
                    1
                ) {
                    trackEvent("Karte löschen", type = EventType.USER_DECISION)
                    viewModel.onDeleteCard()
                }
            }

            syrconCardDeleteButton.setOnClickListener {
                syrconCardBottomDialog.expand()
                trackEvent("Karte löschen?", type = EventType.POP_UP_VIEW)
            }

            syrconCardHistoryButton.setOnClickListener { viewModel.onHistoryButtonClick() }
        }
    }

    override fun onSuccessState(state: CardState) {
        setToolbar(
            title = state.title,
            icon = R.drawable.ic_syrcon_close,
        )
        with(binding) {
            syrconCardNumberLabel.setText(state.cardNumberLabel)
            syrconCardNumber.setText(state.cardNumber)
            syrconCardPointsLabel.setText(state.pointsLabel)
            syrconBalanceLabel.setText(state.balanceLabel)
            syrconBalance.setText(state.balance)
            // Null points hide both the points label and the value. Blank points keep both views
            // visible but show empty text.
            state.points?.run {
                syrconCardPoints.setText(preparePointsText(this))
            } ?: run {
                hidePointsViews()
            }

            // When generateQrCode returns null, the QR view keeps whatever it showed before.
            generateQrCode(state.qrCode)?.run {
                syrconCardQrCode.loadBitmap(this, null)
            }
            // The background is loaded in the view lifecycle's scope, so the work is cancelled
            // when the fragment's view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                syrconCardOuterLayout.background = oneImageService.getDrawable(state.outerBackgroundUrl)
            }
        }
    }

    private fun hidePointsViews() {
        with(binding) {
            syrconCardPointsLabel.gone()
            syrconCardPoints.gone()
        }
    }

    /**
     * A non-blank value such as "120" is placed into the syrcon_card_points string resource. Blank
     * text becomes an empty string.
     */
    private fun preparePointsText(text: String): String {
        return text.takeUnless(String::isBlank)
            ?.run { getString(R.string.syrcon_card_points, this) }
            ?: ""
    }

    override fun onProgressEvent(showProgress: Boolean) {
        binding.syrconCardSwipeRefreshLayout.run {
            // The change is posted to the layout's queue rather than applied at once. While
            // progress shows, the layout is disabled so the user can't start another
            // pull-to-refresh.
            post {
                isEnabled = !showProgress
                isRefreshing = showProgress
            }
        }
    }
}
