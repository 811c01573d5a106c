/*
 * Shows the detail screen for one offer passed in through the intent built by the companion's
 * intent(), and runs its redemption flow. onCreate puts the offer into the shared
 * OneDetailService.detailModel, with a favorite button, and renders it through OffersDetailBoxes.
 * onResume then asks redemptionViewModel to check the offer and asks usersViewModel whether it was
 * already redeemed. The redeem button loads customer info, uses checkIfRedemptionPossible to
 * choose between the confirmation dialog, the fail-auth screen and the pre-login screen, and on
 * confirm redeems and opens the redemption URL (WEB) or the redemption screen that matches
 * customModel.redemptionType. Favorite toggles go back to the caller as the activity result.
 * The file also holds a Compose preview of the detail layout (DetailActivityPreview).
 */
package de.galsator.endiosone.oneWidgetOffersLarge.screens.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.lifecycleScope
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.components.AppConfigComponent
import de.galsator.endiosone.foundation.components.UserComponent
import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.user.domain.usecase.getuserdata.GetUserDataUseCase
import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.endiosone.foundation.views.detail.compose.DetailMainImage
import de.galsator.endiosone.foundation.views.detail.compose.boxes.DefaultDetailBoxes
import de.galsator.endiosone.foundation.views.detail.compose.boxes.previewDetailBoxesModifier
import de.galsator.endiosone.foundation.views.detail.compose.previewDetailModel
import de.galsator.endiosone.foundation.widgetsettings.OneWidgetSettingsViewModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailInfoButtonModel
import de.galsator.endiosone.oneDetailActivity.mvp.view.DetailEventClickListener
import de.galsator.endiosone.oneDetailActivity.mvp.view.OneDetailActivity
import de.galsator.endiosone.oneDetailActivity.mvp.view.detailBackgroundBrush
import de.galsator.endiosone.oneDetailActivity.mvp.view.detailBackgroundShape
import de.galsator.endiosone.oneDetailActivity.mvp.view.detailScreenHeightWithoutImage
import de.galsator.endiosone.oneDetailActivity.service.OneDetailService
import de.galsator.endiosone.oneWidgetOffers.models.OneWidgetOffersViewModel
import de.galsator.endiosone.oneWidgetOffers.models.overview.OfferItem
import de.galsator.endiosone.oneWidgetOffersLarge.R
import de.galsator.endiosone.oneWidgetOffersLarge.config.MainConfig
import de.galsator.endiosone.oneWidgetOffersLarge.config.OffersConfigValuesLarge
import de.galsator.endiosone.oneWidgetOffersLarge.models.OneWidgetOffersCheckBody
import de.galsator.endiosone.oneWidgetOffersLarge.models.OneWidgetOffersDetailInfoModelLarge
import de.galsator.endiosone.oneWidgetOffersLarge.models.OneWidgetOffersOfferIds
import de.galsator.endiosone.oneWidgetOffersLarge.models.OneWidgetOffersRedemptionResponse
import de.galsator.endiosone.oneWidgetOffersLarge.models.users.UserCustomerInfo
import de.galsator.endiosone.oneWidgetOffersLarge.network.redemption.OneWidgetOffersRedemptionViewModel
import de.galsator.endiosone.oneWidgetOffersLarge.network.users.OneWidgetOffersUsersViewModel
import de.galsator.endiosone.oneWidgetOffersLarge.screens.activities.compose.OffersDetailMainImage
import de.galsator.endiosone.oneWidgetOffersLarge.screens.activities.login.OffersPreLoginActivityLarge
import de.galsator.endiosone.oneWidgetOffersLarge.screens.activities.redemption.OneWidgetOffersRedemptionActivityAlphanumerical
import de.galsator.endiosone.oneWidgetOffersLarge.screens.activities.redemption.OneWidgetOffersRedemptionActivityCard
import de.galsator.endiosone.oneWidgetOffersLarge.screens.activities.redemption.OneWidgetOffersRedemptionActivityImage
import de.galsator.endiosone.oneWidgetOffersLarge.screens.activities.redemption.OneWidgetOffersRedemptionActivityQR
import de.galsator.endiosone.oneWidgetOffersLarge.utils.OneWidgetOffersHelperLarge
import de.galsator.endiosone.oneWidgetOffersLarge.utils.users.UserSessionHandler
import de.galsator.endiosone.oneWidgetOffersLarge.utils.users.UserSessionStatus
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

/**
 * The activity also acts as its own detail event listener, registered in onCreate, so every
 * clicked event is tracked together with this offer's name and id.
 */
class OffersDetailActivityLarge : OneDetailActivity(), DetailEventClickListener {

    /**
     * Read once from the launch intent, and -1 when the extra is missing. It parameterises the
     * view models and preferences below, so it is resolved on their first access.
     */
    private val widgetId: Long by lazy { intent.getLongExtra("widgetId", -1L) }
    /**
     * On API 33 (TIRAMISU) and newer the typed getParcelableExtra is used. Older versions use the
     * untyped call plus a safe cast, so a value of another type yields null. With a null offer,
     * onCreate sets no content and tracks nothing.
     */
    private val offerItem: OfferItem? by lazy {
        intent?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableExtra("offerItem", OfferItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableExtra("offerItem") as? OfferItem
            }
        }
    }

    /**
     * Holds the state that the UI and the redemption logic read: id, name, rank, redemption type
     * and URL, the redeemed flag and remaining redemptions. It is the custom model of the detail
     * model that onCreate puts into OneDetailService, taken once per activity.
     */
    internal val customModel: OneWidgetOffersDetailInfoModelLarge by lazy(CustomModelProvider)

    /**
     * Koin view models scoped to this activity, each created with the widget id.
     */
    internal val viewModel: OneWidgetOffersViewModel by viewModel { parametersOf(widgetId) }
    internal val redemptionViewModel: OneWidgetOffersRedemptionViewModel by viewModel { parametersOf(widgetId) }
    /**
     * Obtained through plain Koin injection rather than from the activity's view model store.
     */
    internal val usersViewModel: OneWidgetOffersUsersViewModel by inject()
    internal val widgetSettingsViewModel: OneWidgetSettingsViewModel by viewModel {
        parametersOf(widgetId)
    }
    private val preferences: OnePreferences by inject { parametersOf(widgetId) }
    private val getUserDataUseCase: GetUserDataUseCase by inject()

    /**
     * Null when the offers view model has no tile config values. Readers of the redemption or main
     * config then fall back to defaults.
     */
    internal val offersConfigValues: OffersConfigValuesLarge? by lazy {
        viewModel.tileConfigValues?.let { OffersConfigValuesLarge(it) }
    }

    /**
     * Falls back to a default MainConfig so the login, card and dependent-user checks always have
     * values to read.
     */
    private val mainConfig: MainConfig by lazy {
        offersConfigValues?.mainConfigValues ?: MainConfig()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered before the content is set, so event clicks from the detail boxes reach
        // onEventClicked.
        this.eventClickListener = this

        offerItem?.let {
            // Adding OfferItem Object to detailModel
            OneDetailService.apply {
                // The detail model lives in the shared OneDetailService object, so it must be
                // assigned before setContent reads it in OffersDetailBoxes.
                detailModel = OneWidgetOffersHelperLarge.getDetailModel(it, listOf(getFavoriteButtonModel(it)))
            }

            // Connect Activity with Compose UI
            setContent {
                OneTheme {
                    // Collects the redeemed flag and the offer checks, adds the redeem button
                    // while a redemption is available and renders OffersDetailBoxes.
                    OffersDetailContent(this, it)()
                }
            }

            // The dependent-user session status is generated from the widget preferences only when
            // no main user is logged in.
            if (!UserComponent.getUserService().isLoggedIn) {
                usersViewModel.generateDependentUserSessionStatus(preferences)
            }

            // The open-detail analytics event is tracked only when an offer was supplied.
            viewModel.trackAnalyticsEvenOnOpenDetailView(it)
        }
    }

    @Composable
    fun OffersDetailBoxes(offerRedeemed: Boolean) {
        Log.d("State", "offerRedeemed: $offerRedeemed")
        val detailService = OneDetailService
        val detailModel = detailService.detailModel
        val scrollState = rememberScrollState()
        // OneAttributes is resolved from the global Koin container to get the screen's background
        // colour.
        val oneAttributes: OneAttributes by GlobalContext.get().inject()
        Box {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .background(Color(oneAttributes.app.background.solid))
            ) {
                // Add image
                detailModel.headerModel?.mediaSource?.takeIf { !it.url.isNullOrBlank() }?.let {
                    // Rendered only when the header media source has a non-blank URL; otherwise
                    // the column starts directly with the info boxes.
                    OffersDetailMainImage(
                        image = it,
                        offset = scrollState.value,
                        customModel = customModel.apply { this.offerRedeemed = offerRedeemed }
                    )
                }
                // Add info text and redeem button; the redeem button is only enabled if a redemption option exists
                DefaultDetailBoxes(
                    detailModel = detailModel.copy(
                        infoModel = detailModel.infoModel?.apply {
                            // Buttons are matched by their visible label against the redemption
                            // button string. A button with that label is enabled only when
                            // customModel reports a redemption option, and all other buttons pass
                            // unchanged. apply changes the existing infoModel, so the copied
                            // detailModel shares it.
                            buttons = detailModel.infoModel?.buttons?.map { model ->
                                if (model.text == getString(R.string.one_widget_offers_detail_redemption_button)) {
                                    model.copy(enabled = customModel.isRedemptionOptionAvailable())
                                } else model
                            }
                        }
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = detailScreenHeightWithoutImage())
                        .background(
                            brush = detailBackgroundBrush(),
                            shape = detailBackgroundShape()
                        )
                        .padding(OneDimen.twoGridUnits)
                )
            }
            // Add close button
            IconButton(
                onClick = { finish() },
                modifier = Modifier
                    .align(Alignment.TopEnd),
                content = {
                    Image(
                        painter = painterResource(id = de.galsator.endiosone.oneWidgetOffers.R.drawable.one_widget_offers_close),
                        contentDescription = stringResource(id = R.string.one_widget_offers_detail_close_description)
                    )
                }
            )
        }
    }

    /**
     * Runs on every return to this screen, so the offer check and the redeemed state are refreshed
     * each time the user comes back.
     */
    override fun onResume() {
        super.onResume()
        /** Check offer */
        customModel.apply {
            // A null offer id is sent as 0.
            this@OffersDetailActivityLarge.redemptionViewModel.checkOffer(
                OneWidgetOffersCheckBody(
                    checkPostRequest = OneWidgetOffersOfferIds(
                        offerIds = listOf(id ?: 0)
                    )
                )
            )
            // Remaining redemptions are reset to 0 directly after the check is requested.
            redemptionsLeft = 0
            // The redeemed check runs only for a known id. Main users are checked by the id alone,
            // dependent users also by their dependent code, and every other status skips the
            // check.
            id?.let { offerId ->
                when (UserSessionHandler.getUserSessionStatus()) {
                    UserSessionStatus.LOGGED_IN_MAIN ->
                        this@OffersDetailActivityLarge.usersViewModel.checkIfOfferRedeemed(offerId)
                    UserSessionStatus.LOGGED_IN_DEPENDENT ->
                        this@OffersDetailActivityLarge.usersViewModel.checkIfOfferRedeemed(offerId, UserSessionHandler.dependentUserCode)

                    else -> Unit
                }
            }
        }
    }

    /**
     * For an offer named "Coffee" with id 12 this gives "Coffee (12)". With no offer the name
     * becomes empty and the id prints as null, giving " (null)".
     */
    internal fun getOfferDetail(): String = "${offerItem?.name.orEmpty()} (${offerItem?.id})"

    /** Init redemption dialog */
    internal fun getRedemptionDialog(): OneDialog = OneDialog(this).apply {
        // Title and message are set only when a redemption config exists; otherwise the dialog
        // shows just its buttons.
        offersConfigValues?.redemptionConfig?.let { config ->
            setTitle(config.redemptionConfirmationHeadline)
            setMessage(config.redemptionConfirmationText)
        }
        setPositiveButton(getString(android.R.string.ok)) {
            // Adding OfferItem Object to detailModel
            offerItem?.let {
                // Reassigns the global OneDetailService.detailModel from this offer before
                // redeeming, so it reflects this offer when the redemption screen starts.
                OneDetailService.detailModel = OneWidgetOffersHelperLarge.getDetailModel(it, listOf(getFavoriteButtonModel(it)))
            }
            // A failed redemption shows an error dialog; otherwise WEB opens the redemption URL and
            // the other types their redemption screen. QR_SCAN (null response) redeems there.
            redeemAndCheckResponse { response ->
                RedeemResponseHandler(RedemptionResultHandler(this@OffersDetailActivityLarge), this@OffersDetailActivityLarge)(response ?: OneWidgetOffersRedemptionResponse(true, ""))
            }
        }
        setNegativeButton(
            text = getString(R.string.one_widget_offers_redemption_dialog_negative_button),
            listener = RedemptionDialogCancel
        )
    }

    internal fun getRedemptionIntent(): Intent? {
        // "CARD" opens a plain intent. "ALPHANUMERIC" and "QR_CODE" pass the redemption URL.
        // "QR_SCAN" passes the offer name and widget id. A null or unknown type returns null, so
        // nothing is started.
        return when (customModel.redemptionType) {
            null -> null
            "CARD" -> Intent(this, OneWidgetOffersRedemptionActivityCard::class.java)
            "ALPHANUMERIC" -> OneWidgetOffersRedemptionActivityAlphanumerical.callingIntent(context = this, code = customModel.redemptionUrl)
            "QR_CODE" -> OneWidgetOffersRedemptionActivityImage.callingIntent(context = this, imageUrl = customModel.redemptionUrl)
            "QR_SCAN" -> OneWidgetOffersRedemptionActivityQR.intent(
                context = this,
                offerName = customModel.name,
                widgetId = widgetId
            )

            else -> null
        }
    }

    /**
     * The icon switches between the border and filled drawables. Each click logs the offer id and
     * reports the new favorite state as the activity result.
     */
    internal fun getFavoriteButtonModel(favoriteOffer: OfferItem) = OneDetailInfoButtonModel(
        text = getString(R.string.one_widget_offers_detail_favorite_button),
        icon = de.galsator.endiosone.oneWidgetOffers.R.drawable.one_widget_offers_favorite_border,
        selectedIcon = de.galsator.endiosone.oneWidgetOffers.R.drawable.one_widget_offers_favorite,
        clickListener = { favorite ->
            Log.d("Favorite", "${favoriteOffer.id}: $favorite")
            setResult(favorite)
        }
    )

    /**
     * Work runs in lifecycleScope and is cancelled when the activity is destroyed. Customer info
     * is loaded first because checkIfRedemptionPossible needs the rank and card ownership.
     */
    internal fun getRedeemButtonModel() = OneDetailInfoButtonModel(
        text = getString(R.string.one_widget_offers_detail_redemption_button),
        icon = de.galsator.endiosone.oneWidgetOffers.R.drawable.one_widget_offers_savings_percent,
        clickListener = {
            // Loads the customer info, checks it and shows the confirmation dialog, the fail-auth
            // screen or the pre-login screen.
            lifecycleScope.launch { redeemOffer(this@OffersDetailActivityLarge) }
        }
    )

    private fun redeemAndCheckResponse(onSuccess: (OneWidgetOffersRedemptionResponse?) -> Unit) {
        // "QR_SCAN" calls onSuccess(null) at once, without any redemption request.
        if (customModel.redemptionType == "QR_SCAN") {
            onSuccess(null)
        } else {
            // With a null offer id nothing is requested and onSuccess is never called.
            customModel.id?.let { offerId ->
                val redemptionResponse = redemptionViewModel.redemptionResponse
                // The observer is bound to this activity's lifecycle and registered before
                // redeemOffer, so the callback receives the response that redeemOffer produces.
                redemptionResponse.observe(this) { response -> onSuccess(response) }

                redemptionViewModel.redeemOffer(offerId.toInt(), customModel.name)
            }
        }
    }

    internal fun showPreLoginScreen() {
        when {
            // With dependent users enabled, the widget's own pre-login screen opens; otherwise the
            // app-wide login or register flow is shown.
            mainConfig.dependentUserEnabled -> {
                startActivity(OffersPreLoginActivityLarge.callingIntent(this, widgetId))
            }
            else -> UserComponent.getUserService().showLoginOrRegister(this)
        }
    }

    /** Load the customer rank and whether the user owns a customer card */
    internal suspend fun loadCustomerInfo(redeemAuthStatus: UserSessionStatus?): UserCustomerInfo {
        // A main user gets the rank from the fetched user data, and counts as a card owner only
        // when the card-owner field is exactly true; a failed fetch gives a default
        // UserCustomerInfo. A dependent user gets the configured dependent rank and always counts
        // as a card owner. Any other status gets defaults.
        return when (redeemAuthStatus) {
            UserSessionStatus.LOGGED_IN_MAIN -> {
                // The use case is awaited in the lifecycle scope's context, so the coroutine
                // suspends here until the user data arrives.
                when (val result = withContext(lifecycleScope.coroutineContext) {
                    getUserDataUseCase()
                }) {
                    is DomainResult.Success -> UserCustomerInfo(
                        rank = result.data.customerRank,
                        isCardOwner = result.data.additionalFields?.customerIsCardOwner == true
                    )
                    else -> UserCustomerInfo()
                }
            }
            UserSessionStatus.LOGGED_IN_DEPENDENT ->
                UserCustomerInfo(
                    rank = mainConfig.dependentUserRank,
                    isCardOwner = true
                )
            else -> UserCustomerInfo()
        }
    }

    /**
     * When login is unavailable or not required, the result is true. A main user passes unless a
     * customer card is required; then they need card ownership and a known rank at least the
     * offer's. For example, offer rank 3 fails with user rank 2 and passes with 3, and a null rank
     * fails. A dependent user passes only if dependents are enabled and the offer rank is at most
     * the configured dependent rank. Any other status ends at false.
     */
    internal fun checkIfRedemptionPossible(
        userSessionStatus: UserSessionStatus?,
        userCustomerInfo: UserCustomerInfo
    ): Boolean {
        val loginAvailable = AppConfigComponent.getAppConfig().flags.loginAvailable
        if (loginAvailable && mainConfig.redemptionLoginNeeded) {
            when (userSessionStatus) {
                UserSessionStatus.LOGGED_IN_MAIN -> {
                    if (mainConfig.redemptionCustomerCardNeeded) {
                        if (!userCustomerInfo.isCardOwner) return false

                        userCustomerInfo.rank?.let { userCustomerRank ->
                            if (customModel.rank > userCustomerRank) return@checkIfRedemptionPossible false
                        } ?: return false
                    }
                    return true
                }
                UserSessionStatus.LOGGED_IN_DEPENDENT ->
                    when {
                        mainConfig.dependentUserEnabled && customModel.rank <= mainConfig.dependentUserRank ->
                            return true
                    }
                else -> Unit
            }
        } else return true
        // Reached by a dependent user failing the rank rule or by a session status that is neither
        // main nor dependent.
        return false
    }

    /**
     * Each toggle replaces the previous result, so the caller receives only the last favorite
     * state, together with the offer id.
     */
    internal fun setResult(favorite: Boolean) {
        Intent().apply {
            putExtra(INTENT_PARAMS_OFFER_ID, customModel.id)
            putExtra(INTENT_PARAMS_FAVORITE, favorite)
        }.also {
            setResult(Activity.RESULT_OK, it)
        }
    }

    override fun onEventClicked(type: String, contextName: String) {
        // For an event type "share" on offer "Coffee" with id 12, the label tracked is "share -
        // Coffee (12)".
        viewModel.trackEvent(contextName, "$type - ${getOfferDetail()}", EventType.OPTIONAL_INTERACTION)
    }

    companion object {
        /**
         * Result extra keys that the caller reads after a favorite toggle.
         */
        const val INTENT_PARAMS_OFFER_ID = "offer_id"
        const val INTENT_PARAMS_FAVORITE = "favorite"

        /**
         * The extra names "widgetId" and "offerItem" must match those read by widgetId and
         * offerItem above, and widgetId is stored as a Long.
         */
        fun intent(context: Context?, widgetId: Long, offer: OfferItem): Intent {
            return Intent(context, OffersDetailActivityLarge::class.java)
                .apply {
                    putExtra("widgetId", widgetId)
                    putExtra("offerItem", offer)
                }
        }
    }
}

@Preview
@Composable
fun DetailActivityPreview() {
    // Fills the width and scrolls vertically, so tall box content stays reachable; children stack
    // from the top at the start edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .background(Color.Yellow),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The !! requires the preview model to carry a header with a media source; otherwise
        // rendering throws.
        DetailMainImage(previewDetailModel.headerModel?.mediaSource!!, 400)
        DefaultDetailBoxes(previewDetailModel, previewDetailBoxesModifier)
    }
}
