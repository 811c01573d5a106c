/*
 * Drives the CssContracts widget end to end under Robolectric against a stub backend. Each test
 * signs the ERP customer in through shared harness helpers. It may set the stub's contracts,
 * active customer context, refusals or session state for the single registered device, then opens
 * the tile on a tall screen. Compose lists are read through composeTexts and tapped through
 * tapCompose, which searches the window's semantics trees. The overview, dialogs and documents
 * list are classic views, reached by id or text. Starts are read from the shadow queues, cleared
 * before the tap they check, and screens such as the PDF viewer are built by Robolectric from the
 * caught intent.
 */
package de.galsator.endiosone.oneWidgetCssContracts

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.PdfRendererStandIn
import de.galsator.endiosone.composeTexts
import de.galsator.endiosone.foundation.auth.ui.AuthActivity
import de.galsator.endiosone.foundation.pdf.internal.OneMediaPdfActivity
import de.galsator.endiosone.foundation.views.help.ui.activity.OneHelpListActivity
import de.galsator.endiosone.logInErp
import de.galsator.endiosone.oneWidgetBudgetBilling.ui.mainActivity.BudgetBillingMainActivity
import de.galsator.endiosone.oneWidgetCssContracts.ui.screens.activities.MainCssContractsActivity
import de.galsator.endiosone.oneWidgetCssProfile.ui.CssProfileActivity
import de.galsator.endiosone.signInWhenAsked
import de.galsator.endiosone.tapText
import de.galsator.endiosone.tileHolder
import de.galsator.endiosone.waitFrames
import de.galsator.stub.ContextSwitchHandler
import de.galsator.stub.CssContractsHandler
import de.galsator.stub.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.text.DecimalFormat
import de.galsator.endiosone.foundation.pdf.R as PdfR

/** The CssContracts widget, from its tile on the main screen, against the stub's ERP connector. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PdfRendererStandIn::class, PdfRendererStandIn.PageStandIn::class])
class CssContractsTest {

    /**
     * Started in start() before the app and stopped last in tearDown.
     */
    private lateinit var backend: StubBackend
    private lateinit var app: AppHarness

    @Before
    fun start() {
        backend = AppHarness.startBackend()
        app = AppHarness.launch().waitForMainScreen()
    }

    @After
    fun tearDown() {
        // The finally stops Koin and the backend even if closing the app throws, so the next test
        // begins with no Koin context and no stub running.
        try {
            app.close()
        } finally {
            stopKoin()
            backend.stop()
        }
    }

    // The first visit welcomes; the ERP login is required before the contracts load.

    @Test
    fun theFirstVisitWelcomesAndAsksForTheErpLoginBeforeLoading() {
        // Opened without any login, so the welcome shows before the ERP login is asked for.
        val screen = open()
        assertTrue(waitFor { AppHarness.texts(screen).contains("Ihre Verträge auf einen Blick") })
        // The welcome's centred button leads to the ERP login, which signInWhenAsked answers.
        screen.findViewById<View>(R.id.css_contracts_view_info_centered_button).performClick()
        app.signInWhenAsked(screen)
        assertTrue(waitFor { composeTexts(screen).containsAll(listOf("Bitte wählen Sie einen Vertrag", "Ökostrom Plus")) })
    }

    // Several contracts lead to the choice, one is preselected, none or an error to the no-contract screen, 401 to login.

    @Test
    fun severalContractsAreOfferedForChoiceUnderTheirAddresses() {
        val screen = openSignedIn()
        assertTrue(waitFor { composeTexts(screen).contains("Abwasser") })
        val texts = composeTexts(screen)
        assertTrue(texts.containsAll(listOf("Hauptstraße 12, 12345 Beispielstadt", "Gartenweg 3, 12345 Beispielstadt")))
        // Each contract row pairs its name with a line of division and number.
        assertTrue(texts.containsAll(listOf("Ökostrom Plus", "Strom · 5001234", "Erdgas Klassik", "Gas · 5002345", "Wasser · 5003456")))
    }

    @Test
    fun theOnlyContractIsPreselectedAndItsTimeSlicesShowInThePriceDetails() {
        // Logged in first so the active context can be set before the screen opens; loggedIn =
        // true below then skips the login in openSignedIn.
        app.logInErp()
        // Makes the other customer number the device's active context; with the single contract
        // there, the choice is skipped.
        ContextSwitchHandler.of(backend).active[device()] = "316-802-15"
        val screen = openSignedIn(loggedIn = true)
        // Being the only one, the contract opens straight into its overview, so the title is
        // awaited instead of a list.
        assertTrue(waitFor { text(screen, R.id.css_contracts_fragment_contract_overview_title) == "Fernwärme Komfort" })
        assertTrue(AppHarness.texts(screen).containsAll(listOf("11,80 ct/kWh", "Arbeitspreis", "120,00 €", "Aktueller Abschlag")))
        tapText(screen, "Arbeitspreis")
        assertTrue(waitFor { AppHarness.texts(screen).contains("Zeitscheiben") })
        // DecimalFormat with this pattern keeps two to five decimals, so 10.9 is written with two,
        // in the default locale's separator.
        assertTrue(AppHarness.texts(screen).containsAll(listOf("ab 01.01.2025", "bis 10.000 kWh", "über 10.000 kWh",
            "${DecimalFormat(PRICE_PATTERN).format(10.9)} ct/kWh", "Alle Preise inkl. der gesetzlichen Mehrwertsteuer.")))
    }

    @Test
    fun noContractsOrARefusalLeadToTheNoContractScreen() {
        app.logInErp()
        // Installs an empty contract list under the default customer number.
        CssContractsHandler.of(backend).customers[device()] = mutableMapOf("316-799-73" to JsonArray())
        val empty = openSignedIn(loggedIn = true)
        assertTrue(waitFor { AppHarness.texts(empty).contains("Kein Vertrag gefunden") })
        // A refusal for the device, with status 500, is expected to lead to the same screen as no
        // contracts.
        CssContractsHandler.of(backend).refusals[device()] = 500
        // A second screen is opened over the first, still signed in, so the refusal is what it
        // loads with.
        val refused = openSignedIn(loggedIn = true)
        assertTrue(waitFor { AppHarness.texts(refused).contains("Kein Vertrag gefunden") })
    }

    @Test
    fun anExpiredCustomerSessionAsksForTheErpLogin() {
        app.logInErp()
        // copy changes only loggedIn and keeps every other field of each device.
        backend.devices.replaceAll { _, device -> device.copy(loggedIn = false) } // the connector's session ran out
        val screen = openSignedIn(loggedIn = true)
        // The queue is drained on each round, so an AuthActivity start queued before the wait
        // began is still found; any stops at the first match.
        assertTrue(waitFor {
            generateSequence { shadowOf(screen).nextStartedActivity }.any { it.component?.className == AuthActivity::class.java.name }
        })
    }

    // The overview of a chosen contract: prices with the current payment, details, files.

    @Test
    fun theOverviewShowsPricesWithTheCurrentPaymentDetailsAndFiles() {
        val screen = openSignedIn()
        // Retried until the contract row is composed and its tap went through.
        assertTrue(waitFor { tapCompose(screen, "Ökostrom Plus") })
        assertTrue(waitFor { text(screen, R.id.css_contracts_fragment_contract_overview_title) == "Ökostrom Plus" })
        assertTrue(waitFor { AppHarness.texts(screen).contains("Vertragsdokument") })
        val texts = AppHarness.texts(screen)
        assertTrue(texts.containsAll(listOf("32,15 ct/kWh", "12,90 €/Monat", "84,50 €", "Aktueller Abschlag")))
        assertTrue(texts.containsAll(listOf("Rechnungsadresse", "Vertragsbeginn", "01.01.2024", "Vertragsende", "31.12.2026", "Preisgarantie")))
        // This contract lists two document rows under that label.
        assertEquals(2, texts.count { it == "Vertragsdokument" })
    }

    @Test
    fun theEditRowAsksAndOpensTheBudgetBillingWidget() {
        val screen = openSignedIn()
        assertTrue(waitFor { tapCompose(screen, "Ökostrom Plus") })
        assertTrue(waitFor { AppHarness.texts(screen).contains("Aktueller Abschlag") })
        tapText(screen, "Aktueller Abschlag")
        // The confirmation is a dialog, found as the latest one through ShadowDialog.
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog's texts are read from its own window.
        val texts = AppHarness.allViews(dialog.window!!.decorView).mapNotNull { (it as? TextView)?.text?.toString() }
        assertTrue(texts.toString(), texts.containsAll(listOf("Abschlag anpassen", "Ihr Abschlag gilt für alle Sparten.")))
        shadowOf(screen).clearNextStartedActivities()
        dialog.findViewById<View>(de.galsator.endiosone.foundation.views.R.id.positiveButton).performClick()
        assertTrue(waitFor { shadowOf(screen).peekNextStartedActivity() != null })
        // nextStartedActivity takes the intent peeked above and gives its component.
        assertEquals(BudgetBillingMainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    // The price details of a price row.

    @Test
    fun aPriceRowOpensItsPriceComponents() {
        val screen = openSignedIn()
        assertTrue(waitFor { tapCompose(screen, "Ökostrom Plus") })
        assertTrue(waitFor { AppHarness.texts(screen).contains("Arbeitspreis") })
        tapText(screen, "Arbeitspreis")
        assertTrue(waitFor { AppHarness.texts(screen).contains("Preisbestandteile") })
        // Builds each expected price with the same pattern, so 9.25 keeps its two decimals.
        val price = { value: Double -> "${DecimalFormat(PRICE_PATTERN).format(value)} ct/kWh" }
        assertTrue(AppHarness.texts(screen).containsAll(listOf("Energiepreis", price(18.4), "Netzentgelt", price(9.25), "Stromsteuer", "Umsatzsteuer")))
    }

    // Contract documents open in the foundation's PDF viewer (inline or link), which shares and saves them.

    @Test
    fun aContractsDocumentsOpenInTheViewerWhichSharesAndSavesThem() {
        val screen = openSignedIn()
        // This contract has a documents list of two rows: the first with inline content and the
        // second with neither content nor link.
        assertTrue(waitFor { tapCompose(screen, "Abwasser") })
        assertTrue(waitFor { rows(screen).size == 2 })
        shadowOf(screen).clearNextStartedActivities()
        rows(screen)[0].performClick() // inline content
        assertTrue(waitFor { shadowOf(screen).peekNextStartedActivity() != null })
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(OneMediaPdfActivity::class.java.name, intent.component?.className)
        // Robolectric only records the start, so the viewer is built from the caught intent. The
        // shadows from the class's Config replace the platform PDF renderer for it.
        val viewer = Robolectric.buildActivity(OneMediaPdfActivity::class.java, intent).setup().get()
        val toolbar = viewer.findViewById<androidx.appcompat.widget.Toolbar>(PdfR.id.toolbar)
        // The share item is there only once the viewer's menu is set up, so it is awaited before
        // clicking.
        assertTrue(waitFor { toolbar.menu.findItem(PdfR.id.one_media_pdf_menu_share) != null })
        assertTrue(shadowOf(viewer).clickMenuItem(PdfR.id.one_media_pdf_menu_share))
        // Sharing starts a chooser; the viewer's queue is drained until it turns up.
        assertTrue(generateSequence { shadowOf(viewer).nextStartedActivity }.any { it.action == Intent.ACTION_CHOOSER })
        assertTrue(shadowOf(viewer).clickMenuItem(PdfR.id.one_media_pdf_menu_download))
        // Saving asks for a target file through ACTION_CREATE_DOCUMENT, started for a result.
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, shadowOf(viewer).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun aSingleLinkedDocumentOpensDirectlyAndOneWithoutFileShowsTheError() {
        val screen = openSignedIn()
        // Cleared before the tap so the viewer's start is the next one read.
        shadowOf(screen).clearNextStartedActivities()
        assertTrue(waitFor { tapCompose(screen, "Erdgas Klassik") }) // one file, a download link: no list
        assertTrue(waitFor { shadowOf(screen).peekNextStartedActivity() != null })
        assertEquals(OneMediaPdfActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        // A second screen opened over the first, already signed in.
        val other = openSignedIn(loggedIn = true)
        assertTrue(waitFor { tapCompose(other, "Abwasser") })
        assertTrue(waitFor { rows(other).size == 2 })
        rows(other)[1].performClick() // neither content nor link
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        // The error text is looked for among the latest dialog's own views.
        assertTrue(AppHarness.allViews(ShadowDialog.getLatestDialog().window!!.decorView).any {
            (it as? TextView)?.text?.toString() == "Das Dokument konnte nicht geöffnet werden."
        })
    }

    // The menu to other widgets and the FAQ.

    @Test
    fun theMenuOffersTheFaq() {
        val screen = openSignedIn()
        assertTrue(waitFor { composeTexts(screen).contains("Ökostrom Plus") })
        // clickMenuItem dispatches the more item as a selection on the activity.
        assertTrue(shadowOf(screen).clickMenuItem(R.id.menuItemMore))
        assertTrue(waitFor { AppHarness.texts(screen).contains("Weitere Bereiche") })
        shadowOf(screen).clearNextStartedActivities()
        app.textOnScreen(screen, "FAQ")
        tapText(screen, "FAQ")
        // The FAQ entry opens the foundation's help list from the screen.
        assertEquals(OneHelpListActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun theMenuLeadsToAnotherWidget() {
        val screen = openSignedIn()
        assertTrue(waitFor { composeTexts(screen).contains("Ökostrom Plus") })
        assertTrue(shadowOf(screen).clickMenuItem(R.id.menuItemMore))
        assertTrue(waitFor { AppHarness.texts(screen).contains("Weitere Bereiche") })
        // Both queues are cleared because the other widget may be started from the application or
        // from the screen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        shadowOf(screen).clearNextStartedActivities()
        app.textOnScreen(screen, "Profil")
        tapText(screen, "Profil")
        // listOfNotNull takes at most the next intent of each queue, so the check holds when
        // exactly one of them started the profile screen.
        val started = listOfNotNull(shadowOf(screen).nextStartedActivity, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertEquals(listOf(CssProfileActivity::class.java.name), started.map { it.component?.className })
    }

    @Test
    fun switchingTheCustomerContextReloadsTheContracts() {
        val screen = openSignedIn()
        assertTrue(waitFor { composeTexts(screen).contains("Ökostrom Plus") })
        // switchContext picks the second customer in the context switcher; the stub records it as
        // active, checked next.
        app.switchContext(screen, "Kundenkonto: 316 799 73", "316 802 15")
        assertEquals("316-802-15", ContextSwitchHandler.of(backend).active[device()])
        // After the switch the widget finishes this screen, and its reload comes up as a new
        // activity.
        assertTrue(waitFor { screen.isFinishing })
        val reloaded = app.startNext(screen)
        assertTrue(reloaded is MainCssContractsActivity)
        // The new context has a single contract, so the reloaded screen opens its overview
        // directly.
        assertTrue(waitFor { text(reloaded, R.id.css_contracts_fragment_contract_overview_title) == "Fernwärme Komfort" })
    }

    /** Taps the tile (on a tall screen, which shows every row) and returns the widget's screen. */
    private fun open(): Activity {
        val tile = app.tileHolder(TILE)
        RuntimeEnvironment.setQualifiers("h2400dp")
        tile.itemView.performClick()
        // startNext returns the activity the main screen started on the tap.
        val screen = app.startNext(app.activity)
        // Fails if the tap led elsewhere, such as to a login.
        assertTrue(screen is MainCssContractsActivity)
        return screen
    }

    /** Opens the widget signed in; on the first visit, past the welcome screen. */
    private fun openSignedIn(loggedIn: Boolean = false): Activity {
        // loggedIn = true is for callers that logged in already or opened an earlier screen in the
        // same test.
        if (!loggedIn) app.logInErp()
        val screen = open()
        val welcome = screen.findViewById<View>(R.id.css_contracts_view_info_centered_button)
        // The welcome is only tapped when it is shown with its start text; otherwise the screen is
        // returned as it is.
        if (welcome?.isShown == true && AppHarness.texts(screen).contains("Los geht's")) welcome.performClick()
        return screen
    }

    /**
     * single() fails the test if the stub holds no device or several.
     */
    private fun device() = backend.devices.keys.single()

    /**
     * Fifteen seconds unless given; the result of waitFrames is returned for the caller to assert.
     */
    private fun waitFor(ms: Long = 15_000, done: () -> Boolean): Boolean =
        app.waitFrames(ms, done)

    /**
     * Null when the view is not on this screen, so waits on it simply retry.
     */
    private fun text(screen: Activity, id: Int): String? = screen.findViewById<TextView>(id)?.text?.toString()

    /** The rows of the documents list on screen. */
    private fun rows(screen: Activity): List<View> {
        // Without the list in the layout yet, there are no rows.
        val recycler = screen.findViewById<RecyclerView>(R.id.css_contracts_fragment_pdf_overview_recycler_view) ?: return emptyList()
        // A list that exists but is hidden counts as empty; only laid-out children are returned.
        return if (recycler.isShown) (0 until recycler.childCount).map { recycler.getChildAt(it) } else emptyList()
    }

    /**
     * Taps the Compose element showing [text] or, for a contract, the chevron button of its row (the first clickable
     * after the text among its neighbours); false while there is none.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun tapCompose(screen: Activity, text: String): Boolean {
        // Flattens a semantics tree depth first, each parent before its children.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        // measureAndLayoutForTest brings each Compose root up to date before its trees are read.
        val roots = AppHarness.allViews(screen.window.decorView).filterIsInstance<ViewRootForTest>().onEach { it.measureAndLayoutForTest() }
        val clickable = { n: SemanticsNode -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Disabled) == null }
        // Only an exact Text value matches here; content descriptions are not searched.
        val hasText = { n: SemanticsNode -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        // Takes the last clickable carrying the text in the merged tree. Failing that, it takes
        // the label in the unmerged tree and taps the first clickable sibling after it, such as a
        // contract row's chevron.
        val node = roots.flatMap { all(it.semanticsOwner.rootSemanticsNode) }.lastOrNull { clickable(it) && hasText(it) }
            ?: roots.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }.firstOrNull(hasText)?.let { label ->
                val siblings = label.parent?.children.orEmpty()
                // A label without a parent has no siblings, which yields null and so false.
                siblings.drop(siblings.indexOfFirst { it.id == label.id } + 1).firstOrNull(clickable)
            }
            ?: return false
        // Invokes the click action directly, independent of where the node sits; the !! fails if
        // it has no lambda.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        return true
    }

    private companion object {
        /**
         * Tile id that tileHolder looks up on the main screen.
         */
        const val TILE = 1140L
        /**
         * Groups digits and keeps at least two and at most five decimals.
         */
        const val PRICE_PATTERN = "###,###,##0.00###"
    }
}
