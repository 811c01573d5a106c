package de.galsator.endiosone.oneWidgetOffersLarge

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import de.galsator.endiosone.foundation.views.info.OneInfoView
import de.galsator.endiosone.oneWidgetOffersLarge.screens.activities.login.OffersPreLoginActivityLarge
import org.robolectric.shadows.ShadowToast
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import de.galsator.endiosone.oneWidgetOffersLarge.screens.fragments.OffersMapFragmentLarge
import java.util.concurrent.CopyOnWriteArrayList
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.google.mlkit.common.sdkinternal.MlKitContext
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.PdfRendererStandIn
import de.galsator.endiosone.PlayServicesLocation
import de.galsator.endiosone.location
import de.galsator.endiosone.foundation.components.UserComponent
import de.galsator.endiosone.foundation.location.OneLocationContainer
import de.galsator.endiosone.foundation.views.pickers.R as FilterR
import de.galsator.endiosone.foundation.views.pickers.filter.OneFilterBottomSheet
import de.galsator.endiosone.oneWidgetOffers.adapters.OneWidgetOffersOverviewListAdapter
import de.galsator.endiosone.oneWidgetOffersLarge.screens.activities.OffersDetailActivityLarge
import de.galsator.endiosone.oneWidgetOffersLarge.screens.activities.ResultInfoActivityLarge
import de.galsator.endiosone.oneWidgetOffersLarge.screens.activities.redemption.OneWidgetOffersRedemptionActivityCard
import de.galsator.endiosone.oneWidgetOffersLarge.screens.activities.redemption.OneWidgetOffersRedemptionActivityQR
import de.galsator.endiosone.foundation.scanning.OneScannerView
import de.galsator.endiosone.oneWidgetOffersLarge.screens.mvp.OffersOverviewActivityLarge
import de.galsator.endiosone.oneWidgetOffersLarge.utils.users.UserSessionHandler
import de.galsator.endiosone.openTileOf
import de.galsator.stub.AccountHandler
import de.galsator.stub.OfferWorldHandler
import de.galsator.stub.OffersHandler
import com.google.gson.JsonObject
import de.galsator.endiosone.oneWidgetOffersLarge.screens.activities.redemption.OneWidgetOffersRedemptionActivityAlphanumerical
import de.galsator.endiosone.oneWidgetOffersLarge.screens.activities.redemption.OneWidgetOffersRedemptionActivityImage
import de.galsator.stub.StubBackend
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The OffersLarge widget "Angebote-Welt": list and sort, detail, redemption, login, options, history, dependents. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PdfRendererStandIn::class, PdfRendererStandIn.PageStandIn::class, PlayServicesLocation::class]) // the signed-in main screen shows invoice PDFs
class OffersLargeTest {

    /**
     * Stays null until a test launches the app; open launches only while it is null, so an app
     * already launched by signIn is reused.
     */
    private var app: AppHarness? = null
    /**
     * A getter, so it always reads the handler of the backend that the companion currently holds.
     */
    private val world get() = OfferWorldHandler.of(backend)

    @After
    fun tearDown() {
        app?.close()
        PlayServicesLocation.reset()
        // Clears any dependent session, because the dependent test leaves a dependent code set in
        // UserSessionHandler.
        UserSessionHandler.logOutDependentUser()
        world.redemptions.clear()
        world.dependents.clear()
        // Puts the seeded limits back, undoing tests that change an offer's remaining redemptions.
        world.limits.apply { clear(); putAll(seedLimits) }
        // Copies the snapshot again because tests change offer objects in place, such as 301's
        // redemption type. Copying also keeps the snapshot itself unchanged for later tests.
        OffersHandler.of(backend).offers.apply { clear(); addAll(seedOffers.map { it.deepCopy() }) }
    }

    // The tile opens the list, newest first (featured on top); the sort options reorder it, distance from the user's place.

    @Test
    fun theListSortsByNewestPopularityAndDistance() {
        // Grants fine location so the app may read the user's place for the distance sort.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        app = AppHarness.launch().waitForMainScreen()
        PlayServicesLocation.last = location(53.0800, 8.8000)
        // Asks the container for the last known place and polls until the stored latitude matches,
        // so the distance sort measures from this point.
        val container = GlobalContext.get().get<OneLocationContainer>().apply { requestLastKnownUserLocation() }
        assertTrue(app!!.waitUntil { container.lastKnownUserLocationFromStorage.latitude == 53.0800 })
        // Reuses the app launched above instead of launching a second one.
        val screen = open()
        // Newest first, with the featured offer on top.
        assertEquals(listOf(PIZZA, KINO, MODE), names(screen))
        sortBy(screen, "Beliebtheit")
        assertTrue(app!!.waitUntil { names(screen) == listOf(PIZZA, MODE, KINO) }) // featured, then 48 and 20 redemptions
        sortBy(screen, "Neueste zuerst")
        assertTrue(app!!.waitUntil { names(screen) == listOf(PIZZA, KINO, MODE) })
        // From (53.0800, 8.8000) the cinema is farther than the offer without a place (measured as 0 m).
        sortBy(screen, "Entfernung")
        assertTrue(app!!.waitUntil { names(screen) == listOf(PIZZA, MODE, KINO) })
    }

    // The detail shows the redeem button only while redemptions remain; the favourite goes back to the list,
    // whose filter "only favourites" then shows just that offer.

    @Test
    fun theRedeemButtonShowsOnlyWhileRedemptionsRemainAndTheFavouriteIsSaved() {
        val screen = open()
        // The cinema offer has no redemptions left, so its detail must not offer redemption.
        val soldOut = openDetail(screen, KINO)
        assertTrue(app!!.waitUntil { "Kinoabend für zwei" in composeTexts(soldOut) })
        // Gives the check request and any button update two more seconds before the absence of the
        // button is asserted.
        app!!.waitUntil(2_000) { false }
        // At least one /v1/connect request named the CHECK operation, so the detail asked the
        // backend before hiding the button.
        assertTrue(requests("CHECK") > 0)
        assertTrue(tappable(soldOut, "Einlösen") == null)
        soldOut.finish()
        val detail = openDetail(screen, PIZZA)
        assertTrue(app!!.waitUntil { tappable(detail, "Einlösen") != null })
        // Tapping the favourite sets the detail's result to the offer id and the favourite flag,
        // which are read below.
        assertTrue(tapCompose(detail, "Favorit"))
        // The result intent is read before the detail finishes.
        val result = shadowOf(detail).resultIntent
        // 301 is the pizza offer's id in the stub's offers.
        assertEquals(301, result.getIntExtra(OffersDetailActivityLarge.INTENT_PARAMS_OFFER_ID, 0))
        assertTrue(result.getBooleanExtra(OffersDetailActivityLarge.INTENT_PARAMS_FAVORITE, false))
        detail.finish()
        // The overview receives the result by hand, with the detail's intent as the request, so it
        // learns the new favourite.
        shadowOf(screen).receiveResult(detail.intent, Activity.RESULT_OK, result)
        // The "only favourites" choice sits in the sheet's third group, at position 2.
        pick(screen, "Nur Favoriten", position = 2)
        assertTrue(app!!.waitUntil { names(screen) == listOf(PIZZA) })
    }

    // A signed-in card owner of a high enough rank redeems by card: the backend records it, a second time is refused.

    @Test
    fun aCardOwnerRedeemsByCardOnceAndTheBackendRecordsIt() {
        // Rank 2 and a card are enough to redeem the pizza offer by card.
        signIn(cardOwner = true, rank = 2)
        val screen = app!!.openTileOf(TILE)
        assertTrue(app!!.waitUntil { names(screen).isNotEmpty() })
        val detail = openDetail(screen, PIZZA)
        // Polls until an enabled "Einlösen" exists and has been tapped.
        assertTrue(app!!.waitUntil { tapCompose(detail, "Einlösen") })
        // Confirms the dialog that follows the tap; only after this is the redemption sent.
        assertTrue(app!!.waitUntil { tapDialogButton("OK") })
        val card = app!!.startNext(detail)
        assertTrue(card is OneWidgetOffersRedemptionActivityCard)
        // Exactly one redemption, of offer 301 by user 501, the signed-in customer in the stub.
        assertEquals(listOf(301 to 501), world.redemptions.map { it.offerId to it.userId })
        card.finish()
        // A second attempt on the same offer from the same detail.
        assertTrue(app!!.waitUntil { tapCompose(detail, "Einlösen") })
        assertTrue(app!!.waitUntil { tapDialogButton("OK") })
        // The backend refuses, the dialog says so, and the count stays at one.
        assertTrue(app!!.waitUntil { "Das Angebot konnte nicht eingelöst werden." in dialogTexts() })
        assertEquals(1, world.redemptions.size)
    }

    // A QR scan redeems only when the scanned code is the offer's own id.

    @Test
    fun aScanRedeemsOnlyWithTheOffersOwnCode() {
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication()) // the ML Kit provider does this on a device
        signIn(cardOwner = true, rank = 2)
        val screen = app!!.openTileOf(TILE)
        assertTrue(app!!.waitUntil { names(screen).isNotEmpty() })
        // The summer sale offer is the one that redeems by QR scan here.
        val detail = openDetail(screen, MODE)
        assertTrue(app!!.waitUntil { tapCompose(detail, "Einlösen") })
        assertTrue(app!!.waitUntil { tapDialogButton("OK") })
        val scan = app!!.startNext(detail)
        assertTrue(scan is OneWidgetOffersRedemptionActivityQR)
        val scanner = scan.findViewById<OneScannerView>(R.id.scannerView)
        // Calls the scanner's listener as if a code had been read; 301 is the pizza offer's id,
        // not this offer's.
        scanner.defaultListener!!.invoke("301")
        // The wrong code brings a dialog and records nothing.
        assertTrue(app!!.waitUntil { "Falscher Code" in dialogTexts() })
        assertTrue(world.redemptions.isEmpty())
        // 303 is this offer's own id, so the scan is accepted and recorded for user 501.
        scanner.defaultListener!!.invoke("303")
        assertTrue(app!!.waitUntil { world.redemptions.map { it.offerId to it.userId } == listOf(303 to 501) })
    }

    @Test
    fun aCustomerWithoutCardIsShownTheFailAuthScreen() {
        // Without a card, the tap goes straight to the result info screen without a confirmation
        // dialog.
        signIn(cardOwner = false, rank = 2)
        val screen = app!!.openTileOf(TILE)
        assertTrue(app!!.waitUntil { names(screen).isNotEmpty() })
        val detail = openDetail(screen, PIZZA)
        assertTrue(app!!.waitUntil { tapCompose(detail, "Einlösen") })
        val failed = app!!.startNext(detail)
        assertTrue(failed is ResultInfoActivityLarge)
        assertTrue(world.redemptions.isEmpty())
    }

    // By code, QR image and web the offer shows once the backend recorded it (the web page opens in a Custom Tab
    // and the paper card is given up); an offer above the customer's rank is refused, and so is one the backend has
    // no redemptions left for.

    @Test
    fun codeQrImageAndWebRedemptionsAreRecordedWithinRankAndLimit() {
        val offers = OffersHandler.of(backend).offers
        // The pizza offer, id 301, is changed in place here; tearDown restores the seed.
        val pizza = offers.first { it.get("id").asInt == 301 }
        // A QR_CODE type with an image URL makes the redemption open the image screen with that
        // URL.
        pizza.apply { addProperty("redemptionType", "QR_CODE"); addProperty("redemptionUrl", QR_IMAGE) }
        // Adds a fourth offer, 307, copied from the pizza offer but redeemed on the web at
        // SHOP_URL.
        offers += pizza.deepCopy().apply { addProperty("id", 307); addProperty("name", SHOP); addProperty("redemptionType", "WEB"); addProperty("redemptionUrl", SHOP_URL) }
        // Leaves the cinema offer one redemption; the later change to 20, 20 takes that last one
        // away.
        world.limits[302] = OfferWorldHandler.Limit(302, 20, 19)
        // Rank 1, so the summer sale offer, which needs rank 2, is refused.
        signIn(cardOwner = true, rank = 1)
        val screen = app!!.openTileOf(TILE)
        // Four offers now, the three seeded ones and 307.
        assertTrue(app!!.waitUntil { names(screen).size == 4 })
        val tooHigh = openDetail(screen, MODE) // rank 2
        assertTrue(app!!.waitUntil { tapCompose(tooHigh, "Einlösen") })
        // The refusal opens the result info screen without any dialog.
        assertTrue(app!!.startNext(tooHigh) is ResultInfoActivityLarge)
        tooHigh.finish()
        val kino = openDetail(screen, KINO)
        // While one redemption remains, the detail shows an enabled redeem button.
        assertTrue(app!!.waitUntil { tappable(kino, "Einlösen") != null })
        world.limits[302] = OfferWorldHandler.Limit(302, 20, 20) // meanwhile the last one went elsewhere
        // The button is still shown, so the tap and its confirmation reach the backend, which now
        // refuses.
        assertTrue(app!!.waitUntil { tapCompose(kino, "Einlösen") } && app!!.waitUntil { tapDialogButton("OK") })
        assertTrue(app!!.waitUntil { "Das Angebot konnte nicht eingelöst werden." in dialogTexts() })
        // Dismissed so that the refusal dialog no longer covers the detail before the next try.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss()
        // One redemption remains again, so the next attempt succeeds.
        world.limits[302] = OfferWorldHandler.Limit(302, 20, 19)
        assertTrue(app!!.waitUntil { tapCompose(kino, "Einlösen") } && app!!.waitUntil { tapDialogButton("OK") })
        val code = app!!.startNext(kino)
        assertTrue(code is OneWidgetOffersRedemptionActivityAlphanumerical)
        // The alphanumerical screen shows the stub's code for the cinema offer.
        assertEquals("KINO-2FUER1", code.findViewById<TextView>(R.id.codeTextView).text.toString())
        code.finish(); kino.finish()
        val qr = openDetail(screen, PIZZA)
        assertTrue(app!!.waitUntil { tapCompose(qr, "Einlösen") } && app!!.waitUntil { tapDialogButton("OK") })
        val image = app!!.startNext(qr)
        assertTrue(image is OneWidgetOffersRedemptionActivityImage)
        // The image screen gets the QR image URL set on the pizza offer through its intent.
        assertEquals(QR_IMAGE, image.intent.getStringExtra(OneWidgetOffersRedemptionActivityImage.IMAGE_URL_KEY))
        image.finish(); qr.finish()
        val web = openDetail(screen, SHOP)
        assertTrue(app!!.waitUntil { tapCompose(web, "Einlösen") } && app!!.waitUntil { tapDialogButton("OK") })
        // Web redemption starts an activity whose data is the shop URL; this is polled, since it
        // follows the backend's answer.
        assertTrue(app!!.waitUntil { shadowOf(web).peekNextStartedActivity()?.dataString == SHOP_URL })
        assertTrue(app!!.waitUntil { world.paperCardsDeleted.isNotEmpty() })
        // Recorded in order for the cinema, pizza and shop offers; the refused attempts recorded
        // nothing.
        assertEquals(listOf(302 to 501, 301 to 501, 307 to 501), world.redemptions.map { it.offerId to it.userId })
    }

    // A dependent signs in with the invitation code (an unknown code is refused) and then redeems under that code,
    // but no offer above the configured dependent rank (1); the redemption is in the dependent's history, and
    // the profile row shows the dependent's own code.

    @Test
    fun aDependentSignsInWithTheInvitationCodeRedeemsUpToTheirRankAndSeesTheirHistory() {
        // User 501 gets one dependent whose invitation code is OW-1234.
        world.dependents[501] = CopyOnWriteArrayList(listOf(OfferWorldHandler.Dependent("Lena", "OW-1234")))
        // Not signed in, so tapping "Einlösen" opens the pre-login screen.
        val screen = open()
        val detail = openDetail(screen, PIZZA)
        assertTrue(app!!.waitUntil { tapCompose(detail, "Einlösen") })
        val login = app!!.startNext(detail)
        assertTrue(login is OffersPreLoginActivityLarge)
        // Switches the pre-login screen to login by code.
        login.findViewById<View>(R.id.login_button_with_code).performClick()
        app!!.waitUntil(500) { false }
        val result = login.findViewById<OneInfoView>(R.id.code_login_result_screen)
        // Tries an unknown code first and then the dependent's code; after each, the result screen
        // is closed with its button.
        for (code in listOf("OW-0000", "OW-1234")) {
            login.findViewById<EditText>(R.id.code_input_edit_text).setText(code)
            login.findViewById<View>(R.id.login_button).performClick()
            assertTrue(app!!.waitUntil { result.isShown })
            result.button.performClick()
            // After the unknown code, no dependent code is set.
            if (code == "OW-0000") assertTrue(UserSessionHandler.dependentUserCode.isNullOrEmpty())
        }
        // The valid code is now the session's dependent code, and the login screen has finished.
        assertEquals("OW-1234", UserSessionHandler.dependentUserCode)
        assertTrue(login.isFinishing)
        // Back on the same detail, the tap now redeems as the dependent.
        assertTrue(app!!.waitUntil { tapCompose(detail, "Einlösen") })
        assertTrue(app!!.waitUntil { tapDialogButton("OK") })
        // The backend records the redemption under the dependent's code.
        assertTrue(app!!.waitUntil { world.redemptions.map { it.offerId to it.code } == listOf(301 to "OW-1234") })
        detail.finish()
        // The summer sale offer needs rank 2, above the dependent rank of 1.
        val tooHigh = openDetail(screen, MODE) // rank 2
        assertTrue(app!!.waitUntil { tapCompose(tooHigh, "Einlösen") })
        assertTrue(app!!.startNext(tooHigh) is ResultInfoActivityLarge)
        tooHigh.finish()
        // Opens the options fragment from the overview's menu.
        shadowOf(screen).clickMenuItem(R.id.oneWidgetOffersOptionsFragmentLarge)
        assertTrue(app!!.waitUntil { screen.findViewById<View>(R.id.infoRowHistory)?.isShown == true })
        screen.findViewById<View>(R.id.infoRowHistory).performClick()
        assertTrue(app!!.waitUntil { screen.findViewById<RecyclerView>(R.id.history_items_recycler_view)?.findViewHolderForAdapterPosition(0) != null })
        assertTrue(PIZZA in AppHarness.texts(screen))
        // Back from the history to the options, where the profile row appears.
        screen.onBackPressed()
        assertTrue(app!!.waitUntil { screen.findViewById<View>(R.id.infoRowProfile)?.isShown == true })
        screen.findViewById<View>(R.id.infoRowProfile).performClick()
        // The profile shows the dependent's own invitation code.
        assertTrue(app!!.waitUntil { screen.findViewById<TextView>(R.id.invitation_code_text)?.text?.toString() == "OW-1234" })
    }

    // The options show profile, map and history as the user's state allows; the map opens; a redemption
    // in the history opens its offer; the profile of a customer without card is refused; logout hides history and logout.

    @Test
    fun theOptionsOpenTheHistoryWhoseOfferOpensAndLogOut() {
        // Signed in without a card, with one redemption of offer 301 already recorded.
        val screen = openOptionsWithARedemption()
        assertTrue(screen.findViewById<View>(R.id.infoRowMap).isShown && screen.findViewById<View>(R.id.infoRowProfile).isShown)
        screen.findViewById<View>(R.id.infoRowProfile).performClick()
        // The profile is refused because the customer has no card.
        assertTrue(app!!.waitUntil { "Keine Berechtigung" in dialogTexts() })
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss()
        screen.findViewById<View>(R.id.infoRowMap).performClick()
        // The map is a destination of the large overview's nav host; the shown fragment is its
        // child manager's primary one.
        val host = (screen as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment_large) as NavHostFragment
        assertTrue(app!!.waitUntil { host.childFragmentManager.primaryNavigationFragment is OffersMapFragmentLarge })
        screen.onBackPressed()
        assertTrue(app!!.waitUntil { screen.findViewById<View>(R.id.infoRowHistory)?.isShown == true })
        screen.findViewById<View>(R.id.infoRowHistory).performClick()
        val history = { screen.findViewById<RecyclerView>(R.id.history_items_recycler_view) }
        assertTrue(app!!.waitUntil { history()?.findViewHolderForAdapterPosition(0) != null })
        assertTrue(PIZZA in AppHarness.texts(screen))
        // Row 0 is the redemption of offer 301 that openOptionsWithARedemption added.
        history().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = app!!.startNext(screen)
        assertTrue(detail is OffersDetailActivityLarge && app!!.waitUntil { PIZZA in composeTexts(detail) })
        detail.finish()
        // Back from the history to the options, where the logout button is.
        screen.onBackPressed()
        assertTrue(app!!.waitUntil { screen.findViewById<View>(R.id.logout_button)?.isShown == true })
        screen.findViewById<View>(R.id.logout_button).performClick()
        // After logout the user service reports nobody logged in, and the history row is hidden.
        assertTrue(app!!.waitUntil { !UserComponent.userService.isLoggedIn() && !screen.findViewById<View>(R.id.infoRowHistory).isShown })
    }

    // A redemption in the history whose offer the content hub no longer holds shows "not found".

    @Test
    fun aHistoryOfferThatIsGoneShowsNotFound() {
        val screen = openOptionsWithARedemption()
        screen.findViewById<View>(R.id.infoRowHistory).performClick()
        val history = { screen.findViewById<RecyclerView>(R.id.history_items_recycler_view) }
        assertTrue(app!!.waitUntil { history()?.findViewHolderForAdapterPosition(0) != null })
        // Removed only after the history row is bound, so the row still shows but its offer can no
        // longer be fetched.
        OffersHandler.of(backend).offers.removeIf { it.get("id").asInt == 301 }
        history().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(app!!.waitUntil { ShadowToast.getTextOfLatestToast() == "Angebot nicht gefunden" })
    }

    // A card owner lists, adds (an empty name is refused on the screen) and deletes dependents, up to the configured 2.

    @Test
    fun aCardOwnerManagesDependentsUpToTheMaximum() {
        // The card owner starts with one dependent of the maximum of two.
        world.dependents[501] = CopyOnWriteArrayList(listOf(OfferWorldHandler.Dependent("Lena", "OW-1234")))
        signIn(cardOwner = true, rank = 2)
        val screen = app!!.openTileOf(TILE)
        assertTrue(app!!.waitUntil { names(screen).isNotEmpty() })
        shadowOf(screen).clickMenuItem(R.id.oneWidgetOffersOptionsFragmentLarge)
        assertTrue(app!!.waitUntil { screen.findViewById<View>(R.id.infoRowProfile)?.isShown == true })
        screen.findViewById<View>(R.id.infoRowProfile).performClick()
        assertTrue(app!!.waitUntil { "Lena" in AppHarness.texts(screen) })
        // Opens the screen for adding a dependent, which is allowed while there are fewer than
        // two.
        screen.findViewById<View>(R.id.user_screen_button).performClick()
        assertTrue(app!!.waitUntil { screen.findViewById<View>(R.id.add_dependent_user_button)?.isShown == true })
        // Tapped with the name still empty, so the result screen shows the refusal and nothing
        // reaches the backend.
        screen.findViewById<View>(R.id.add_dependent_user_button).performClick()
        assertTrue(app!!.waitUntil { screen.findViewById<View>(R.id.add_dependent_user_result_screen).isShown })
        // Closes the refusal through its button, which brings back the form.
        screen.findViewById<OneInfoView>(R.id.add_dependent_user_result_screen).button.performClick()
        screen.findViewById<EditText>(R.id.dependent_user_name_input_edit_text).setText("Max")
        screen.findViewById<View>(R.id.add_dependent_user_button).performClick()
        // The second dependent is now stored on the backend.
        assertTrue(app!!.waitUntil { world.dependents.getValue(501).size == 2 })
        // The invitation code that the stub made for the new dependent must be the one the screen
        // shows.
        val code = world.dependents.getValue(501).last().code
        assertTrue(app!!.waitUntil { screen.findViewById<TextView>(R.id.invitation_code_text)?.text?.toString() == code })
        screen.onBackPressed()
        // Back on the profile, the new dependent is listed.
        assertTrue(app!!.waitUntil { "Max" in AppHarness.texts(screen) })
        screen.findViewById<View>(R.id.user_screen_button).performClick()
        // With two dependents, tapping add again only shows the maximum toast.
        assertTrue(app!!.waitUntil { ShadowToast.getTextOfLatestToast() == "Die maximale Anzahl an Nutzern ist erreicht." })
        val rows = screen.findViewById<RecyclerView>(R.id.dependent_users_recycler_view)
        // Row 0 is the first dependent, whose detail offers deletion.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(app!!.waitUntil { screen.findViewById<View>(R.id.back_or_delete_dependent_button)?.isShown == true })
        screen.findViewById<View>(R.id.back_or_delete_dependent_button).performClick()
        // Confirms with "Entfernen" in the bottom dialog.
        AppHarness.allViews(screen.findViewById(R.id.delete_dependent_user_bottom_dialogue)).first { it is TextView && it.text.toString() == "Entfernen" }.performClick()
        // Only the newly added dependent remains.
        assertTrue(app!!.waitUntil { world.dependents.getValue(501).map { it.name } == listOf("Max") })
    }

    /**
     * Texts of the latest dialog, or an empty list when there is none, so callers can poll it.
     */
    private fun dialogTexts(): List<String> = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.window?.decorView
        ?.let { AppHarness.allViews(it).filterIsInstance<TextView>().map { v -> v.text.toString() } }.orEmpty()

    /** Signed in without card, with a redemption of offer 301: the options screen with its history row. */
    private fun openOptionsWithARedemption(): Activity {
        // Without a card, the options still show the history row for the redemption added next.
        signIn(cardOwner = false, rank = 2)
        // Recorded for user 501 with no dependent code and the current time.
        world.redemptions += OfferWorldHandler.Redemption(301, 501, null, System.currentTimeMillis())
        val screen = app!!.openTileOf(TILE)
        assertTrue(app!!.waitUntil { names(screen).isNotEmpty() })
        shadowOf(screen).clickMenuItem(R.id.oneWidgetOffersOptionsFragmentLarge)
        assertTrue(app!!.waitUntil { screen.findViewById<View>(R.id.infoRowHistory)?.isShown == true })
        return screen
    }

    /**
     * Sets the profile before launch, so the sign-in reads this rank and card flag;
     * additionalFields is replaced as a whole.
     */
    private fun signIn(cardOwner: Boolean, rank: Int) {
        AccountHandler.of(backend).users.getValue("erika.mustermann@example.de").profile.apply {
            addProperty("customerRank", rank)
            add("additionalFields", JsonParser.parseString("""{"customerIsCardOwner": $cardOwner}"""))
        }
        app = AppHarness.launch().waitForMainScreen()
        UserComponent.userService.showErpLogin(app!!.activity)
        app!!.signInErpCustomer(app!!.startNext(app!!.activity))
        // Drops the activities started during sign-in from the queue of next started activities.
        shadowOf(app!!.activity).clearNextStartedActivities()
    }

    private fun open(): Activity {
        // Reuses the app if signIn or an earlier step launched it.
        if (app == null) app = AppHarness.launch().waitForMainScreen()
        val screen = app!!.openTileOf(TILE)
        assertTrue(screen is OffersOverviewActivityLarge)
        // Waits for the three seeded offers and throws with all screen texts if they never show.
        check(app!!.waitUntil { names(screen).size == 3 }) { "No offers: ${AppHarness.texts(screen)}" }
        return screen
    }

    private fun openDetail(screen: Activity, name: String): Activity {
        // Finds the offer's position in the adapter's list by its name.
        val position = names(screen).indexOf(name)
        // Scrolls there, so the row gets a view holder.
        recycler(screen).scrollToPosition(position)
        // The result of this wait is ignored; if the row is never bound, the !! on the next line
        // fails.
        app!!.waitUntil { recycler(screen).findViewHolderForAdapterPosition(position) != null }
        recycler(screen).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return app!!.startNext(screen).also { assertTrue(it is OffersDetailActivityLarge) }
    }

    private fun sortBy(screen: Activity, option: String) = pick(screen, option)

    /** Taps [option] in the list's filter sheet (its group at [position]) and closes the sheet. */
    private fun pick(screen: Activity, option: String, position: Int = 0) {
        shadowOf(screen).clickMenuItem(R.id.filterButton)
        // A half-second run of the app lets the sheet open.
        app!!.waitUntil(500) { false }
        val sheet = screen.findViewById<OneFilterBottomSheet>(R.id.bottomFilterSheet)
        // Scrolls the sheet's first list to the group at position, so its options get bound.
        AppHarness.allViews(sheet).filterIsInstance<RecyclerView>().first().scrollToPosition(position)
        // Options are found by their tag, which holds the option's text.
        assertTrue(app!!.waitUntil { AppHarness.allViews(sheet).any { it is CompoundButton && it.tag == option } })
        AppHarness.allViews(sheet).filterIsInstance<CompoundButton>().first { it.tag == option }.performClick()
        sheet.findViewById<View>(FilterR.id.one_bottom_filter_sheet_close_button).performClick()
        app!!.waitUntil(500) { false }
    }

    /**
     * Returns false while there is no dialog or no shown TextView with this text, so callers can
     * poll. Otherwise it returns performClick's result.
     */
    private fun tapDialogButton(text: String): Boolean {
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() ?: return false
        val button = AppHarness.allViews(dialog.window!!.decorView).firstOrNull { it is android.widget.TextView && it.text.toString() == text && it.isShown }
            ?: return false
        return button.performClick()
    }

    private fun recycler(screen: Activity): RecyclerView =
        AppHarness.allViews(screen.window.decorView).filterIsInstance<RecyclerView>().first { it.id == R.id.recyclerView && it.isShown }

    private fun names(screen: Activity): List<String> =
        AppHarness.allViews(screen.window.decorView).filterIsInstance<RecyclerView>().firstOrNull { it.id == R.id.recyclerView && it.isShown }
            ?.let { (it.adapter as OneWidgetOffersOverviewListAdapter<*>).getItemsList().map { offer -> offer.name.orEmpty() } }.orEmpty()

    /**
     * measureAndLayoutForTest needs this opt-in.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(screen: Activity, merged: Boolean = false): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        // Each Compose root is measured and laid out first, so the semantics reflect the latest
        // state.
        return AppHarness.allViews(screen.window.decorView).filterIsInstance<ViewRootForTest>().onEach { it.measureAndLayoutForTest() }
            .flatMap { all(if (merged) it.semanticsOwner.rootSemanticsNode else it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun composeTexts(screen: Activity): List<String> =
        nodes(screen).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** The enabled Compose element that shows [text], or null. */
    private fun tappable(screen: Activity, text: String): SemanticsNode? = nodes(screen, merged = true).lastOrNull { n ->
        n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Disabled) == null &&
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
    }

    /** Taps the enabled Compose element that shows [text]; false while there is none. */
    private fun tapCompose(screen: Activity, text: String): Boolean {
        val node = tappable(screen, text) ?: return false
        // Runs the OnClick action directly instead of sending a touch; !! fails if the action
        // holds no lambda.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        return true
    }

    /**
     * Counts /v1/connect requests whose body contains the operation name in quotes.
     */
    private fun requests(operation: String) =
        backend.requests.count { it.path == "/v1/connect" && "\"$operation\"" in it.body }

    companion object {
        /**
         * The id of the large offers tile that the tests open.
         */
        const val TILE = 3100L
        const val PIZZA = "Pizza zum halben Preis"
        const val KINO = "Kinoabend für zwei"
        const val MODE = "Sommerschlussverkauf"
        const val SHOP = "Online-Gutschein"
        const val SHOP_URL = "https://shop.example/gutschein/307"
        const val QR_IMAGE = "https://contenthub.galsator.one/media/119/offer-pizza-qr.png"
        /**
         * Set once in startBackend and shared by every test of the class; the world getter and
         * tearDown read it.
         */
        lateinit var backend: StubBackend
        private lateinit var seedLimits: Map<Int, OfferWorldHandler.Limit>
        private lateinit var seedOffers: List<JsonObject>

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = AppHarness.startBackend()
            // toMap makes a copy, so changes to the live limits leave the snapshot as seeded.
            seedLimits = OfferWorldHandler.of(backend).limits.toMap()
            // Deep copies, because tests change the live offer objects in place.
            seedOffers = OffersHandler.of(backend).offers.map { it.deepCopy() }
        }

        /**
         * Stops the shared backend once, after the last test.
         */
        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }
}
