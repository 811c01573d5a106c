/*
 * Shows the customer's bonus points and active card, and lets the user refresh them, open a QR
 * code, open a web portal, pick another card or start NFC redemption. Data comes from
 * CardsPointsViewModel: the fragment first asks it for points, then collects its loading state for
 * the pull-to-refresh spinner, its navigation events, and its active card. The active card fills
 * the screen and its rfid is stored in encrypted preferences, or the user is sent to the error
 * screen when the card has no rfid. Every navigation goes through safeNavigate, so a missing
 * action is skipped instead of navigating.
 */
package de.galsator.endiosone.oneWidgetSimplyX.ui.fragments.cardsPoints

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.endiosone.foundation.views.utils.tintDrawables
import de.galsator.endiosone.oneWidgetSimplyX.R
import de.galsator.endiosone.oneWidgetSimplyX.databinding.OneWidgetSimplyXFragmentCardsPointsBinding
import de.galsator.endiosone.oneWidgetSimplyX.ui.fragments.BaseFragment
import de.galsator.endiosone.oneWidgetSimplyX.ui.nfc.NFCStatus
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

internal class CardsPointsFragment : BaseFragment(R.layout.one_widget_simply_x_fragment_cards_points) {
    private val binding by viewBinding(OneWidgetSimplyXFragmentCardsPointsBinding::bind)
    /**
     * The view model is built with this fragment's widgetId, so each widget instance gets a view
     * model for its own id.
     */
    private val viewModel: CardsPointsViewModel by inject { parametersOf(widgetId) }
    private val widgetLinkService: OneWidgetLinkService by inject()
    private val oneStyle by lazy { ThemeComponent.styles }
    private val colors by lazy { ThemeComponent.commonColors }
    /**
     * Falls back to an empty title when no widget configuration is loaded.
     */
    override val navBarTitle: String
        get() = widgetConfigValues?.cardsPointsNavTitle ?: ""

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Styling and config texts are applied before setupEvents starts the first points request,
        // and subscribeToVmState runs last to begin collecting the view model's flows.
        setupCodeStyle()
        setupConfigData()
        setupEvents()
        subscribeToVmState()
    }

    /**
     * Does nothing when widgetConfigValues is null, and the views then keep their layout texts.
     */
    private fun setupConfigData() =
        widgetConfigValues?.also {
            binding.apply {
                simplyXCardsPointsHeadline.text = it.cardsPointsHeadline
                simplyXCardsPointsDescription.text = it.cardsPointsDescription
                simplyXCardBenefitButton.text = it.cardsPointsUserCardButtonText
                simplyXCardsPointsShowQrCodeButton.text = it.cardsAndPointsQRCode
                simplyXCardsPointsWebPortalButton.text = it.cardsPointsWebButtonText
            }
        }

    private fun setupCodeStyle() =
        binding
            .apply {
                //Text
                simplyXCardsPointsDescription.setTextColorForAppBackground()

                //BonusPoints
                val attributesBonusPoints = ThemeComponent.attributes.viewItem.colorsBackground?.solid
                // The points text and its drawables take the color that contrasts with the item
                // background, so they stay readable on any theme.
                val bonusPointsTextColor = attributesBonusPoints.getContrastingColor()
                simplyXCardsPointsBonusPoints.apply {
                    setTextColor(bonusPointsTextColor)
                    tintDrawables(bonusPointsTextColor)
                }
                simplyXCardsPointsBonusPointsLabel.setTextColor(bonusPointsTextColor)

                //UserCard
                simplyXCardsPointsCardIcon.apply {
                    // The icon background uses the secondary color, and its image uses the color
                    // that contrasts with it, so the icon stays visible.
                    backgroundTintList = ColorStateList.valueOf(colors.secondary)
                    imageTintList = ColorStateList.valueOf(colors.secondary.getContrastingColor())
                }
                simplyXCardsPointsCardArrowIcon.setColorFilter(colors.secondary)

                oneStyle.apply {
                    view.itemBackgroundStyle.applyTo(simplyXCardsPointsCardView)
                    view.groupBackgroundStyle.applyTo(simplyXCardsPointsCardInformationView)
                }

                //CardNameLabels
                val attributesCardName = oneStyle.view.groupBackgroundStyle.attributes.colorsBackground?.solid
                // The card name and label sit on the group background styled just above, so their
                // color contrasts with that background's solid color.
                val cardNameColor = attributesCardName.getContrastingColor()
                simplyXCardsPointsCardName.setTextColor(cardNameColor)
                simplyXCardsPointsCardLabel.setTextColor(cardNameColor)
            }

    private fun setupEvents() =
        binding
            .apply {
                // Reads points without forcing a refresh. Pull-to-refresh below passes
                // forceRefresh = true instead.
                viewModel.getCustomerPoints(shouldRemoveCachedData = false)

                // Overwrites the stored RFID_KEY each time events are set up, until the activeCard
                // collector writes the rfid of a card that has one.
                preferences.setString("RFID_KEY", "")

                simplyXCardsPointsParentLayout.setOnRefreshListener {
                    viewModel.getCustomerPoints(
                        shouldRemoveCachedData = true,
                    )
                }
                simplyXCardsPointsShowQrCodeButton.setOnClickListener {
                    // Nothing happens when no card is active yet.
                    viewModel.activeCard.value?.also {
                        val destination = CardsPointsFragmentDirections.navToQrCodeBottomSheetDialog(it)
                        safeNavigate(destination)
                    }
                }
                simplyXCardsPointsWebPortalButton.setOnClickListener {
                    // A missing web URL in the config becomes an empty string and is still passed
                    // on to the link service.
                    val destination = OneWidgetLinkService.Destination.WebUrl(widgetConfigValues?.cardsPointsWebUrl ?: "")
                    val navigationParams = OneWidgetLinkService.NavigationParams(OneWidgetLinkService.Source.Other, destination)
                    widgetLinkService.navigateTo(navigationParams)
                }
                simplyXCardsPointsCardInformationView.setOnClickListener {
                    showCardListDialog()
                }
                simplyXCardBenefitButton.setOnClickListener {
                    // Only NOT_ENABLED and NOT_SUPPORTED show a dialog. Every other status opens
                    // the redeem screen.
                    when (viewModel.getNfcAvailabilityStatus()) {
                        NFCStatus.NOT_ENABLED -> {
                            showNFCPermissionDialog()
                        }
                        NFCStatus.NOT_SUPPORTED -> {
                            showNFCNotSupportedDialog()
                        }
                        else -> {
                            val destination = CardsPointsFragmentDirections.navToRedeemFragment()
                            safeNavigate(destination)
                        }
                    }
                }
            }

    private fun subscribeToVmState() =
        binding.apply {
            collectFlowLifeCycleAware(viewModel.state) {
                // The spinner is shown only while the state is Loading, so any other state,
                // including errors, hides it.
                simplyXCardsPointsParentLayout.isRefreshing = it is StatefulViewModel.VmState.Loading
            }
            collectFlowLifeCycleAware(viewModel.viewEvents) { viewEvent ->
                if (viewEvent is StatefulViewModel.ViewEvent.NavigateTo) {
                    safeNavigate(viewEvent.navDirection)
                }
            }
            collectFlowLifeCycleAware(viewModel.activeCard) {
                // The main layout stays hidden while no card is active.
                simplyXCardsPointsMainLayout.isVisible = it != null
                it?.also {
                    // A card without an rfid leads to the error screen, and its points and name
                    // are not shown.
                    if (it.rfid == null) {
                        val destination = CardsPointsFragmentDirections.navToErrorFragment()
                        safeNavigate(destination)
                    } else {
                        simplyXCardsPointsBonusPoints.text = it.bonusPoints.toString()
                        simplyXCardsPointsCardName.text = it.name ?: ""
                        // Keeps the active card's rfid in the encrypted preferences.
                        preferences.setString("RFID_KEY", it.rfid)
                    }
                }
            }
        }

    /**
     * Skipped when no config is loaded. OK opens the system NFC settings, Cancel only closes the
     * dialog, and each showing is tracked as a pop-up view.
     */
    private fun showNFCPermissionDialog() {
        widgetConfigValues?.also {
            val dialog =
                OneDialog(requireContext()).apply {
                    this.setTitle(it.cardsAndPointsPermissionHeadline)
                    this.setMessage(it.cardsAndPointsPermissionDescription)
                    val positiveButton = getString(android.R.string.ok)
                    this.setPositiveButton(positiveButton) {
                        startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
                    }
                    val negativeButton = getString(R.string.simply_x_cancel)
                    this.setNegativeButton(negativeButton) {
                    }
                }
            dialog.show()
            mainViewModel.trackEvent("NFC erlauben?", type = EventType.POP_UP_VIEW)
        }
    }

    /**
     * Skipped when no config is loaded. It only informs the user, and OK just closes the dialog.
     */
    private fun showNFCNotSupportedDialog() {
        widgetConfigValues?.also {
            val dialog =
                OneDialog(requireContext()).apply {
                    this.setTitle(it.cardsAndPointsNoNFCHeadline)
                    this.setMessage(it.cardsAndPointsNoNFCDescription)
                    val positiveButtonText = getString(android.R.string.ok)
                    this.setPositiveButton(positiveButtonText) {
                    }
                }
            dialog.show()
            mainViewModel.trackEvent("Kein NFC verfügbar", type = EventType.POP_UP_VIEW)
        }
    }

    private fun showCardListDialog() {
        // With an empty card list no dialog appears and no event is tracked.
        if (viewModel.cardList.isNotEmpty()) {
            val dialog =
                OneDialog(requireContext()).apply {
                    setTitle(getString(R.string.simply_x_card))
                    val items = viewModel.cardList.map { it.name ?: "" }
                    // The selection starts at the view model's selectedIndex. Tapping an item only
                    // sets a temporary index, and OK makes it the active card through
                    // updateActiveCard. Cancel leaves the active card as it is.
                    setSingleChoiceItems(
                        items = items,
                        checkedIndex = viewModel.selectedCardIndex.selectedIndex,
                        listener = { viewModel.setTemporaryCardIndex(it) },
                    )
                    val positiveButtonText = getString(android.R.string.ok)
                    setPositiveButton(positiveButtonText) {
                        viewModel.updateActiveCard()
                    }
                    val negativeButtonText = getString(R.string.simply_x_cancel)
                    setNegativeButton(negativeButtonText) {
                    }
                    // The width is 0.8 of the screen. For example, 1080 px gives 864 px, and the
                    // height wraps its content.
                    val width = (resources.displayMetrics.widthPixels * EIGHT_PERCENT_SCREEN_WIDTH).toInt()
                    window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            dialog.show()
            mainViewModel.trackEvent("Kartenauswahl", type = EventType.POP_UP_VIEW)
        }
    }

    /**
     * Navigates only if the current destination has an action with this id. Otherwise the call
     * does nothing, such as after a double tap when the screen has already changed, because
     * NavController.navigate would throw for an unknown action.
     */
    private fun safeNavigate(destination: NavDirections) {
        val nav = findNavController()
        nav.currentDestination?.getAction(destination.actionId)?.also {
            nav.navigate(destination)
        }
    }

    /**
     * Encrypted preferences, built with the parameter -1L, that hold RFID_KEY.
     */
    internal val preferences: OnePreferences by inject(
        named("PREFS_ENCRYPTED_TYPE"),
        parameters = { parametersOf(-1L) },
    )
    private companion object {
        // The share of the screen width used for the card list dialog.
        const val EIGHT_PERCENT_SCREEN_WIDTH = 0.8
    }
}
