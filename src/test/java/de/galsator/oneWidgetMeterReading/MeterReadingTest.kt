/*
 * Exercises the meter-reading tile under Robolectric, with one stub backend shared by the whole
 * class and a fresh app launched in each test. A test taps an entry row to open a three-tab form
 * pager, fills the current page through view binding, and triggers sending through the menu item.
 * It then inspects the chooser intent Robolectric recorded. Photo tests answer the source dialog
 * and feed the pick or capture result back to the activity. The last test calls validate on
 * FormViewState directly, with no UI.
 */
package de.galsator.oneWidgetMeterReading

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.endiosone.foundation.views.databinding.OneDialogBinding
import de.galsator.endiosone.oneWidgetMeterReading.R
import de.galsator.endiosone.oneWidgetMeterReading.databinding.FragmentFormDetailsBinding
import de.galsator.oneWidgetMeterReading.screens.MainMeterReadingActivity
import de.galsator.oneWidgetMeterReading.viewstate.FormValidationError
import de.galsator.oneWidgetMeterReading.viewstate.FormViewState
import de.galsator.oneWidgetMeterReading.viewstate.validate
import de.galsator.stub.StubBackend
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MeterReadingTest {

    /**
     * Left unset by the validation-only test, which tearDown checks for.
     */
    private lateinit var app: AppHarness

    @After
    fun tearDown() {
        // The Application starts Koin for every test, also for one that never launched the app.
        if (::app.isInitialized) app.close() else stopKoin()
    }

    /**
     * First lets the app run for 300 ms with a condition that is never true, then advances the
     * main looper by the given time.
     */
    private fun idle(ms: Long = 500) {
        app.waitUntil(300) { false }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    private fun openMeterReading(): MainMeterReadingActivity {
        // The notification permission is granted before launch.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        app = AppHarness.launch().waitForMainScreen()
        return app.openTile(TYPE) as MainMeterReadingActivity
    }

    private fun entries(screen: Activity) = screen.findViewById<LinearLayout>(R.id.fragment_entries_container)

    /** Taps the entry row [index] and waits until the form pager holds its tabs. */
    private fun openForm(screen: Activity, index: Int): ViewPager2 {
        // Rows are counted from 0 in the order the container holds them.
        entries(screen).getChildAt(index).performClick()
        lateinit var pager: ViewPager2
        // Each poll advances the looper by 50 ms, then captures the pager once it exists and waits
        // until its adapter reports three tabs.
        assertTrue(app.waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            screen.findViewById<ViewPager2?>(R.id.fragment_form_view_pager)?.also { pager = it }?.adapter?.itemCount == 3
        })
        idle()
        return pager
    }

    private fun page(pager: ViewPager2): FragmentFormDetailsBinding {
        // ViewPager2's first child is its internal RecyclerView. The holder of the current item
        // must already be bound, or !! throws.
        val holder = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!
        return FragmentFormDetailsBinding.bind(holder.itemView)
    }

    /**
     * Fills every required field. Passing reading = "" leaves the meter reading empty, so photo
     * tests rely on the photo to stand in for it.
     */
    private fun fill(page: FragmentFormDetailsBinding, reading: String = "12345") = with(page) {
        fragmentFromDetailsFirstName.setText("Erika")
        fragmentFromDetailsLastName.setText("Muster")
        fragmentFromDetailsStreet.setText("Hauptstraße")
        fragmentFromDetailsNumber.setText("7")
        fragmentFromDetailsZipCode.setText("12345")
        fragmentFromDetailsCity.setText("Musterstadt")
        fragmentFromDetailsMeterNumber.setText("Z-0815")
        fragmentFromDetailsMeterData.setText(reading)
    }

    /**
     * Returns null when validation blocks sending, because then nothing is started.
     */
    private fun send(screen: Activity): Intent? {
        shadowOf(screen).clickMenuItem(R.id.action_send)
        idle()
        return shadowOf(screen).nextStartedActivity
    }

    /**
     * Binds the layout of the latest OneDialog by taking the first child of its content view.
     */
    private fun dialog() = OneDialogBinding.bind(
        (ShadowDialog.getLatestDialog() as OneDialog).findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
    )

    @Test
    fun entriesFromTheConfigOpenTheFormWithItsTabs() {
        val screen = openMeterReading()
        val rows = (0 until entries(screen).childCount).map { entries(screen).getChildAt(it) }
        assertEquals(listOf("Stadtwerke Strom", "Stadtwerke Wasser"),
            rows.map { it.findViewById<android.widget.TextView>(R.id.view_entry_text).text.toString() })

        val pager = openForm(screen, 0)
        assertEquals(3, pager.adapter?.itemCount)
        val page = page(pager)
        // The expected date is formatted with the view holder's own DATE_FORMAT at the moment of
        // the assertion.
        assertEquals(FormViewStateDateToday, page.fragmentFromDetailsDate.text.toString())
    }

    @Test
    fun sendingAnEmptyFormNamesEachMissingField() {
        val screen = openMeterReading()
        val pager = openForm(screen, 0)
        // With every field empty, sending starts nothing, and each field gets its own error.
        assertNull(send(screen))
        val page = page(pager)
        val context = screen
        assertEquals(context.getString(R.string.form_first_name_error), page.fragmentFromDetailsFirstName.error)
        assertEquals(context.getString(R.string.form_last_name_error), page.fragmentFromDetailsLastName.error)
        assertEquals(context.getString(R.string.form_street_name_error), page.fragmentFromDetailsStreet.error)
        assertEquals(context.getString(R.string.form_number_of_building_error), page.fragmentFromDetailsNumber.error)
        assertEquals(context.getString(R.string.form_zip_code_error), page.fragmentFromDetailsZipCode.error)
        assertEquals(context.getString(R.string.form_city_name_error), page.fragmentFromDetailsCity.error)
        assertEquals(context.getString(R.string.form_meter_number_error), page.fragmentFromDetailsMeterNumber.error)
        assertEquals(context.getString(R.string.form_meter_data_error), page.fragmentFromDetailsMeterData.error)
    }

    @Test
    fun aFilledFormIsSentAsEmailToTheEntryAddress() {
        val screen = openMeterReading()
        val pager = openForm(screen, 0)
        fill(page(pager))
        val chooser = send(screen)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // Uses the type-safe getParcelableExtra overload to unwrap the mail intent inside the
        // chooser.
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("plain/text", mail.type)
        assertEquals(listOf("strom@stadtwerke.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals(screen.getString(R.string.email_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        val body = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(body, body.contains("STROM"))
        // The body lists the reading, then first and last name, then street, number, zip code and
        // city, then the meter number, one per line.
        assertTrue(body, body.contains("Zählerstand: 12345\nName: Erika Muster\nAdresse: Hauptstraße 7 12345 Musterstadt\nZählernummer: Z-0815"))
    }

    @Test
    fun anEntryWithoutAddressSendsToTheConfigAddressWithThePhotoAttached() {
        val screen = openMeterReading()
        // Row 1's mail goes to the config's address.
        val pager = openForm(screen, 1)
        fill(page(pager), reading = "")
        // Granted before the tap, so choosing the gallery opens it directly.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        page(pager).fragmentFromDetailsAddPhoto.performClick()
        idle()
        // Here the negative dialog button chooses the gallery; the camera test uses the positive
        // one.
        dialog().negativeButton.performClick()
        idle()
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val photo = Uri.parse("content://media/external/images/media/42")
        // The picked Uri is handed back as the result data, and sending attaches it as
        // EXTRA_STREAM.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))
        idle()

        val mail = send(screen)!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(listOf("zaehlerstand@stadtwerke.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals(photo, mail.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
    }

    @Test
    fun theCameraWritesIntoANewMediaStoreImage() {
        val screen = openMeterReading()
        val pager = openForm(screen, 0)
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        page(pager).fragmentFromDetailsAddPhoto.performClick()
        idle()
        dialog().positiveButton.performClick()
        idle()
        val capture = shadowOf(screen).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        // The output Uri the camera is told to write to is the one later attached to the mail.
        val output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)
        assertNotNull(output)
        // The result carries no data, so the attachment must come from the Uri the activity chose
        // itself.
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK, null)
        idle()
        fill(page(pager), reading = "")
        val mail = send(screen)!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(output, mail.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
    }

    @Test
    fun aDeniedGalleryPermissionShowsItsError() {
        val screen = openMeterReading()
        val pager = openForm(screen, 0)
        page(pager).fragmentFromDetailsAddPhoto.performClick()
        idle()
        dialog().negativeButton.performClick()
        idle()
        val request = shadowOf(screen).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), request.requestedPermissions.toList())
        @Suppress("DEPRECATION")
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1))
        idle()
        assertEquals(screen.getString(R.string.meter_reading_gallery_permission_denied), dialog().messageTextView.text.toString())
        // Only the permission request itself was started, no gallery.
        assertTrue(generateSequence { shadowOf(screen).nextStartedActivityForResult }.none { it.intent.action == Intent.ACTION_PICK })
    }

    @Test
    fun theSaveSwitchKeepsPersonalDataForTheTabUntilSwitchedOff() {
        var screen = openMeterReading()
        var pager = openForm(screen, 0)
        fill(page(pager))
        // Turning the switch on asks the app to keep this tab's personal data.
        page(pager).fragmentFormDetailsSaveSwitch.isChecked = true
        // Keeps the app running a further while before finishing, so the saved data is in place
        // when the tile is opened again.
        idle(1_000)
        app.waitUntil(2_000) { false }
        screen.finish()

        screen = app.openTile(TYPE) as MainMeterReadingActivity
        pager = openForm(screen, 0)
        with(page(pager)) {
            assertEquals("Erika", fragmentFromDetailsFirstName.text.toString())
            assertEquals("Musterstadt", fragmentFromDetailsCity.text.toString())
            assertEquals("Z-0815", fragmentFromDetailsMeterNumber.text.toString())
            // The reading is not kept, only the personal data and the meter number.
            assertEquals("", fragmentFromDetailsMeterData.text.toString())
            assertTrue(fragmentFormDetailsSaveSwitch.isChecked)
            // Switching off here must clear the stored data, which the third opening checks.
            fragmentFormDetailsSaveSwitch.isChecked = false
        }
        idle(1_000)
        app.waitUntil(2_000) { false }
        screen.finish()

        screen = app.openTile(TYPE) as MainMeterReadingActivity
        pager = openForm(screen, 0)
        assertEquals("", page(pager).fragmentFromDetailsFirstName.text.toString())
    }

    @Test
    fun aPhotoStandsInForTheReadingButNothingElse() {
        // A state with only a photo set.
        val state = FormViewState("Strom").apply { imageUri = Uri.parse("content://media/1") }
        // List equality depends on the enum's declared order. The photo removes only
        // METER_READING_ERROR, and every other field still reports its error.
        assertEquals(FormValidationError.entries.toList() - FormValidationError.METER_READING_ERROR, state.validate().errors)
        state.imageUri = null
        // Removing the photo and setting a reading and a first name drops exactly those two
        // errors.
        state.meterReading = "1"
        state.firstName = "Erika"
        assertEquals(FormValidationError.entries.toList() - FormValidationError.METER_READING_ERROR - FormValidationError.FIRST_NAME_ERROR,
            state.validate().errors)
    }

    companion object {
        const val TYPE = "one_widget_meter_reading"
        /**
         * A getter, so today's date is formatted again on every read.
         */
        val FormViewStateDateToday: String get() =
            de.galsator.oneWidgetMeterReading.adapters.FormDetailsViewHolder.DATE_FORMAT.format(java.util.Date())

        /**
         * Shared by all tests of the class, so anything the stub stores carries from one test to
         * the next.
         */
        lateinit var backend: StubBackend

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = AppHarness.startBackend()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.stop()
    }
}
