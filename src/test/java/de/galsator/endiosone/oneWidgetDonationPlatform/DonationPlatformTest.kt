/*
 * Tests the donation-code widget end to end under Robolectric. Each test starts the stub backend,
 * optionally changes its donation stock through the handler, launches the app, opens the widget's
 * tile from the main screen and reads the widget's views through its view binding. The local
 * openTileOf scrolls the main screen's list until a tile of the widget's type is bound. open()
 * grants the notification permission before launch. waitFor idles the main looper between polls so
 * that queued work can run. Assertions check layout visibility, dialogs, toasts, clipboard
 * contents, started intents and the requests the stub recorded.
 */
package de.galsator.endiosone.oneWidgetDonationPlatform

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.endiosone.foundation.views.databinding.OneDialogBinding
import de.galsator.endiosone.oneWidgetDonationPlatform.databinding.OneWidgetDonationPlatformActivityMainBinding
import de.galsator.stub.DonationPlatformHandler
import de.galsator.stub.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The donation platform widget, from its tile on the main screen, against the stub's donation platform. */
@RunWith(RobolectricTestRunner::class)
class DonationPlatformTest {

    private lateinit var backend: StubBackend
    /**
     * Holds the stub's donation stock, which tests edit before opening the widget, and records the
     * codes it issued.
     */
    private lateinit var platform: DonationPlatformHandler
    /**
     * Null until open() launches the app, so tearDown can tell whether there is an app to close.
     */
    private var app: AppHarness? = null

    @Before
    fun startBackend() {
        // Started before each test so that a test can change the stock before open() launches the
        // app.
        backend = AppHarness.startBackend()
        platform = DonationPlatformHandler.of(backend)
    }

    @After
    fun tearDown() {
        // stopKoin is called here when no app was launched; otherwise the harness is closed.
        app?.close() ?: stopKoin()
        backend.stop()
    }

    private val application get() = RuntimeEnvironment.getApplication()

    /**
     * Taps the tile of [type] on the main screen, scrolled into view, and returns the screen it opens.
     * (The tile is found by its view type, the tile data's hash, since the adapter's item ids change
     * on every call.)
     */
    private fun AppHarness.openTileOf(type: String): Activity {
        // The type's hash is looked up in the tile data held by Koin; the !! fails if that type
        // has no tile data.
        val hash = GlobalContext.get().get<TileDataContainer>().findTileData(type)!!.widgetHashCode
        val recycler = AppHarness.recyclerOf(activity)!!
        // Rescans the visible children on each call, because scrolling binds different rows to the
        // recycler's children.
        fun tile() = (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .firstOrNull { recycler.getChildViewHolder(it).itemViewType == hash }
        waitUntil {
            // Each miss scrolls down 200 px and idles the looper for 20 ms, then yields false so
            // waitUntil polls again; the scroll runs only on a miss.
            tile() != null || false.also { recycler.scrollBy(0, 200); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        }
        tile()!!.performClick()
        return startNext(activity)
    }

    private fun open(): Pair<Activity, OneWidgetDonationPlatformActivityMainBinding> {
        // The main screen asks for the notification permission on a fresh device; granted, it asks nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        app = AppHarness.launch().waitForMainScreen()
        val screen = app!!.openTileOf(TYPE)
        // Binds to the first child of the content view, which is the widget's root layout already
        // on screen, instead of inflating a new one.
        val binding = OneWidgetDonationPlatformActivityMainBinding.bind(
            screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        )
        return screen to binding
    }

    /**
     * Unlike a plain wait, this asserts that the condition became true.
     */
    private fun waitFor(done: () -> Boolean) = assertTrue(app!!.waitUntil {
        // Idling 50 ms of the main looper per poll lets posted work and delayed messages run
        // before the condition is checked again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        done()
    })

    /**
     * Index 0 is the dialog's title and index 1 is its message.
     */
    private fun dialogTexts(dialog: OneDialog) =
        OneDialogBinding.bind(dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
            .let { listOf(it.titleTextView.text.toString(), it.messageTextView.text.toString()) }

    private fun generate(binding: OneWidgetDonationPlatformActivityMainBinding) {
        // The generate button is enabled only after the availability check has finished.
        waitFor { binding.donationPlatformActivityMainGenerateCode.isEnabled }
        binding.donationPlatformActivityMainGenerateCode.performClick()
        // Either outcome ends the wait, so each test then checks which layout is shown.
        waitFor { binding.generatedLayout.root.isShown || binding.isNotAvailableLayout.root.isShown }
    }

    @Test
    fun theAvailabilityIsCheckedAtStartBehindABlockingDialog() {
        val (screen, binding) = open()
        // Picks the checking dialog among all shown dialogs by its message text.
        val checking = ShadowDialog.getShownDialogs().filterIsInstance<OneDialog>()
            .first { dialogTexts(it)[1] == screen.getString(R.string.donation_code_is_checking) }
        assertEquals(screen.getString(R.string.please_wait), dialogTexts(checking)[0])
        waitFor { !checking.isShowing }
        assertTrue(binding.isAvailableLayout.root.isShown)
        assertFalse(binding.isNotAvailableLayout.root.isShown)
        assertTrue(binding.donationPlatformActivityMainGenerateCode.isEnabled)
        // The stub's recorded requests show that the check used the process parameter for
        // availability and the widget id 1600.
        assertTrue(backend.requests.any { it.path == "/v2/connect" && it.query.orEmpty().contains("process=checkCodeAvailability") && it.query.orEmpty().contains("widgetId=1600") })
    }

    @Test
    fun withTheStockUsedUpTheServersMessageShowsAndNothingCanBeGenerated() {
        // Emptying the codes under that widget id before open() makes the start check report that
        // none are available.
        platform.stocks[1600L] = platform.stocks.getValue(1600L).copy(codes = emptyList())
        val (_, binding) = open()
        waitFor { binding.isNotAvailableLayout.root.isShown && binding.isNotAvailableLayout.donationPlatformActivityMainNoCodeAvailable.text.isNotEmpty() }
        assertEquals("Alle Spendencodes dieser Runde sind vergeben.",
            binding.isNotAvailableLayout.donationPlatformActivityMainNoCodeAvailable.text.toString())
        assertFalse(binding.donationPlatformActivityMainGenerateCode.isEnabled)
    }

    @Test
    fun generatingShowsTheNextCodeOfTheStock() {
        val (_, binding) = open()
        generate(binding)
        // The generated code must be the next code in the stub's stock.
        assertEquals("SPENDE-7K2M", binding.generatedLayout.donationPlatformActivityMainCodeValue.text.toString())
        assertFalse(binding.donationPlatformActivityMainGenerateCode.isShown)
        assertFalse(binding.donationPlatformActivityMainOpenWeb.isShown)
        // The stub must record exactly this one code as issued.
        assertEquals(listOf("SPENDE-7K2M"), platform.issued.map { it.code })
    }

    @Test
    fun anEmptyAnswerToGenerateReadsAsNotAvailable() {
        val (_, binding) = open()
        waitFor { binding.donationPlatformActivityMainGenerateCode.isEnabled }
        // Someone else took the last code between the check and the tap.
        platform.stocks[1600L] = platform.stocks.getValue(1600L).copy(codes = emptyList())
        generate(binding)
        assertTrue(binding.isNotAvailableLayout.root.isShown)
        assertFalse(binding.generatedLayout.root.isShown)
        assertEquals("Alle Spendencodes dieser Runde sind vergeben.",
            binding.isNotAvailableLayout.donationPlatformActivityMainNoCodeAvailable.text.toString())
    }

    @Test
    fun theCodeIsCopiedToTheClipboard() {
        val (screen, binding) = open()
        generate(binding)
        binding.generatedLayout.donationPlatformActivityMainCopy.performClick()
        // Reads what the copy button put on the system clipboard.
        val clip = (application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("SPENDE-7K2M", clip.getItemAt(0).text.toString())
        assertEquals(screen.getString(R.string.code_was_copied_to_clipboard), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun useNowOpensTheAnswersPageAndOpenWebThePlatformLink() {
        val (screen, binding) = open()
        binding.donationPlatformActivityMainOpenWeb.performClick()
        // Open web works before any code is generated and opens the platform link from resources.
        assertEquals(screen.getString(R.string.donation_platform_link), shadowOf(application).nextStartedActivity.dataString)

        generate(binding)
        binding.generatedLayout.donationPlatformActivityMainUseNow.performClick()
        // The use-now link contains the generated code as its code parameter.
        assertEquals("https://spenden.galsator.one/einloesen?code=SPENDE-7K2M", shadowOf(application).nextStartedActivity.dataString)
    }

    @Test
    fun useNowWithoutAUsablePageShowsThatItCannotBeOpened() {
        // A blank url in the stock leaves use-now with no page it can open.
        platform.stocks[1600L] = platform.stocks.getValue(1600L).copy(url = " ")
        val (screen, binding) = open()
        generate(binding)
        binding.generatedLayout.donationPlatformActivityMainUseNow.performClick()
        // No activity is started; only the toast reports the failure.
        assertNull(shadowOf(application).nextStartedActivity)
        assertEquals(screen.getString(R.string.donation_platform_can_not_open_url), ShadowToast.getTextOfLatestToast())
    }

    companion object {
        /**
         * The tile type key looked up in the tile data to find the widget's hash.
         */
        const val TYPE = "one_widget_donation_platform"
    }
}
