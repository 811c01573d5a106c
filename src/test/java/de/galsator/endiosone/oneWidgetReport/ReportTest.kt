/*
 * Robolectric tests for the report tile: its intro, a four-page ViewPager2 wizard (0 category, 1
 * details, 2 personal data, 3 summary), location picking in its own fragment, and sending by
 * e-mail through a chooser intent. Wizard pages are reached through the view holders of the
 * pager's inner RecyclerView, so a page is only found once it is bound. Results from outside the
 * app are supplied with Robolectric shadows: gallery and Places search results, permission
 * answers, the device position through PlayServicesLocation.last, and a street-only geocoder in
 * one test. Asynchronous UI steps are awaited with waitFor and settle, which let the launched app
 * run its frames.
 */
package de.galsator.endiosone.oneWidgetReport

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.PlayServicesLocation
import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.endiosone.foundation.views.databinding.OneDialogBinding
import de.galsator.endiosone.oneWidgetReportShared.R as SharedR
import de.galsator.endiosone.openTileOf
import de.galsator.endiosone.waitFrames
import de.galsator.stub.StubBackend
import java.io.ByteArrayOutputStream
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog

/** The report widget "Störungsmelder": intro, wizard with its checks, location, e-mail. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesLocation::class])
class ReportTest {

    private lateinit var backend: StubBackend
    /**
     * Set by open; it stays null in any test that fails before launch.
     */
    private var app: AppHarness? = null

    @Before
    fun startBackend() {
        backend = AppHarness.startBackend()
        // last is static and shared by all tests, so it is reset to keep one test's device
        // position from reaching the next.
        PlayServicesLocation.last = null
    }

    @After
    fun tearDown() {
        // stopKoin is called directly only when no app was launched.
        app?.close() ?: stopKoin()
        backend.stop()
    }

    // The intro goes on only with categories in the config, else to the failure page.

    @Test
    fun withoutCategoriesTheIntroLeadsToTheFailurePage() {
        // EMPTY_TILE is the config entry without categories.
        val screen = open(EMPTY_TILE)
        assertTrue(AppHarness.texts(screen).contains("Störung melden"))
        view<View>(screen, SharedR.id.fragment_report_intro_btn_continue).performClick()
        // From the intro, this tile goes straight to the final fragment and skips the wizard.
        assertTrue(waitFor { destination(screen) == R.id.editReportFinalFragment })
        // The final page is drawn with Compose, so its texts are read from the semantics tree and
        // not from TextViews.
        assertTrue(waitFor { composeTexts(screen).containsAll(listOf("Meldung nicht möglich", "Der Störungsmelder ist nicht eingerichtet.")) })
    }

    // Category, details with the place from the Places search, personal data with each page's checks, summary, e-mail.

    @Test
    fun aReportIsWrittenPageByPageAndSentByMailWithItsPhoto() {
        val screen = wizard()
        val categories = page(screen, 0).findViewById<ViewGroup>(SharedR.id.item_report_edit_category_radiogroup)
        // The first category is checked before anything is clicked; RadioGroup gives its checked
        // id.
        assertEquals("Straßenbeleuchtung", categories.findViewById<RadioButton>((categories as android.widget.RadioGroup).checkedRadioButtonId).text)
        (0 until categories.childCount).map { categories.getChildAt(it) }.filterIsInstance<RadioButton>()
            .first { it.text == "Müll" }.performClick()
        next(screen, 1)

        // Details: the single subcategory is taken; a location is required before going on.
        assertEquals("Wilder Müll", page(screen, 1).findViewById<TextView>(SharedR.id.item_report_edit_info_subcategory_value).text)
        // This category has one subcategory, which is taken. With no location, next stays on page
        // 1 and sets an error on the location title.
        next(screen, 1)
        assertEquals("Bitte wählen Sie einen Ort.", page(screen, 1).findViewById<TextView>(SharedR.id.item_report_edit_info_location_title).error?.toString())
        page(screen, 1).findViewById<EditText>(SharedR.id.item_report_edit_info_comment_edit_text).setText("Container überfüllt")
        // This value later shows up in the mail body as "Mastnummer: M-17".
        flexibleField(screen, "M-17")
        // The returned URI is compared with the mail's EXTRA_STREAM list further down.
        val photo = addPhoto(screen)
        openLocation(screen)
        pickPlace(screen)
        confirmLocation(screen)
        // The displayed location is the place's formatted address.
        assertEquals("Am Markt 21, 28195 Bremen", page(screen, 1).findViewById<TextView>(SharedR.id.item_report_edit_info_location_value).text)
        next(screen, 2)

        // Personal data: names must not be blank, the e-mail must be one.
        next(screen, 2)
        assertEquals("Bitte geben Sie Ihren Vornamen ein.", layout(screen, SharedR.id.item_report_edit_personal_data_first_name_layout))
        page(screen, 2).findViewById<EditText>(SharedR.id.item_report_edit_personal_data_first_name).setText("Max")
        page(screen, 2).findViewById<EditText>(SharedR.id.item_report_edit_personal_data_last_name).setText("Muster")
        // "max@example" has no top-level domain and is rejected as an e-mail address.
        page(screen, 2).findViewById<EditText>(SharedR.id.item_report_edit_personal_data_email).setText("max@example")
        next(screen, 2)
        assertEquals("Bitte geben Sie eine gültige E-Mail-Adresse ein.", layout(screen, SharedR.id.item_report_edit_personal_data_email_layout))
        page(screen, 2).findViewById<EditText>(SharedR.id.item_report_edit_personal_data_email).setText("max@example.org")
        next(screen, 3)

        // Send: the mail app gets the report; the final page follows.
        shadowOf(screen).clickMenuItem(SharedR.id.edit_consumption_send)
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.action)
        assertArrayEquals(arrayOf("stoerung@stadt.galsator.one"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("Störungsmeldung: Müll, Wilder Müll", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        val body = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        // The GPS line uses the picked place's LatLng(53.0763, 8.8075). Every field entered above
        // appears as one line of the body.
        listOf("Störung: Müll, Wilder Müll", "Adresse: Am Markt 21, 28195 Bremen", "GPS: 53.0763, 8.8075", "Mastnummer: M-17",
            "Vorname: Max", "Nachname: Muster", "E-Mail: max@example.org", "Rückmeldung erwünscht: Ja", "Kommentar: Container überfüllt")
            .forEach { assertTrue("$it in $body", it in body) }
        // The photo URI from the gallery result is the only attachment.
        assertEquals(listOf(photo), mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java))
        assertTrue(waitFor { destination(screen) == R.id.editReportFinalFragment })
        assertTrue(waitFor { composeTexts(screen).contains("Vielen Dank!") })
    }

    // The device position (permission granted); a category with several subcategories needs one picked.

    @Test
    fun theDevicePositionBecomesTheLocationAndASubcategoryIsRequired() {
        val screen = wizard()
        // The category stays at the preselected first one, which the test name says has several
        // subcategories.
        next(screen, 1)
        openLocation(screen)
        useDevicePosition(screen)
        confirmLocation(screen)
        // With the default geocoder, the expected location text is the device coordinates 53.0793,
        // 8.8017.
        assertEquals("53.0793, 8.8017", page(screen, 1).findViewById<TextView>(SharedR.id.item_report_edit_info_location_value).text)
        next(screen, 1)
        // Even with a location set, next stays on page 1 because no subcategory was picked.
        assertEquals("Bitte wählen Sie eine Unterkategorie.", page(screen, 1).findViewById<TextView>(SharedR.id.item_report_edit_info_subcategory_text).error?.toString())
    }

    // Check: a geocoder result without postal code and town shows only the parts it has.

    @Test
    @Config(shadows = [StreetOnlyGeocoder::class])
    fun aGeocodedPositionShowsOnlyTheAddressPartsItHas() {
        val screen = wizard()
        next(screen, 1)
        openLocation(screen)
        useDevicePosition(screen)
        confirmLocation(screen)
        // With only thoroughfare "Am Markt" and featureName "21", the text is those two parts
        // joined by ", ", with no postal code or town.
        assertEquals("Am Markt, 21", page(screen, 1).findViewById<TextView>(SharedR.id.item_report_edit_info_location_value).text)
    }

    // Check: a place from the search without coordinates is not taken as the location.

    @Test
    fun aSearchedPlaceWithoutCoordinatesIsNotTaken() {
        val screen = wizard()
        next(screen, 1)
        openLocation(screen)
        // With location null, the builder skips setLocation, so the Place has an address but no
        // coordinates.
        pickPlace(screen, location = null)
        confirmLocation(screen)
        // The location value stays empty, so the place without coordinates was not taken.
        assertEquals("", page(screen, 1).findViewById<TextView>(SharedR.id.item_report_edit_info_location_value).text.toString())
    }

    // Check: the summary shows the photo read-only, yet back on the details page it can still be removed.

    @Test
    fun theDetailsPhotoStaysRemovableAfterTheSummary() {
        val screen = wizard()
        toPersonalData(screen)
        // Goes back to the details page to add the photo there.
        prev(screen, 1)
        addPhoto(screen)
        next(screen, 2)
        page(screen, 2).findViewById<EditText>(SharedR.id.item_report_edit_personal_data_first_name).setText("Max")
        page(screen, 2).findViewById<EditText>(SharedR.id.item_report_edit_personal_data_last_name).setText("Muster")
        page(screen, 2).findViewById<EditText>(SharedR.id.item_report_edit_personal_data_email).setText("max@example.org")
        next(screen, 3)
        prev(screen, 2)
        prev(screen, 1)
        openLocation(screen)
        confirmLocation(screen)
        // After going through the summary, which shows the photo read-only, the photo's delete
        // button on the details page must still be visible.
        assertEquals(View.VISIBLE, page(screen, 1).findViewById<View>(SharedR.id.item_report_edit_info_photo_cell_delete).visibility)
    }

    // Check: each report starts with empty personal data; a second report in the same run refuses a blank name.

    @Test
    fun aSecondReportStartsWithEmptyPersonalData() {
        val first = wizard()
        toPersonalData(first)
        page(first, 2).findViewById<EditText>(SharedR.id.item_report_edit_personal_data_first_name).setText("Max")
        page(first, 2).findViewById<EditText>(SharedR.id.item_report_edit_personal_data_email).setText("max@example.org")
        // Finishing the first screen and opening the tile again in the same app checks that
        // personal data does not carry over.
        first.finish()
        // Passing the new screen into wizard skips the default open(TILE), so no second app is
        // launched.
        val second = wizard(app!!.openTileOf(TILE).also { settle() })
        toPersonalData(second)
        assertEquals("", page(second, 2).findViewById<EditText>(SharedR.id.item_report_edit_personal_data_first_name).text.toString())
        next(second, 2)
        assertEquals("Bitte geben Sie Ihren Vornamen ein.", layout(second, SharedR.id.item_report_edit_personal_data_first_name_layout))
    }

    // Check: a refused camera permission leads to the dialog that opens the app settings, without asking again.
    @Test
    fun aRefusedCameraPermissionOffersTheSettingsInsteadOfAskingAgain() {
        val screen = wizard()
        next(screen, 1)
        // Tapping the photo area opens a OneDialog. Its positive button is the camera choice here,
        // while addPhoto uses the negative one for the gallery.
        page(screen, 1).findViewById<View>(SharedR.id.item_report_edit_info_layout_photo).performClick()
        settle()
        dialog().positiveButton.performClick()
        settle()
        val request = shadowOf(screen).lastRequestedPermission!!
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), request.requestedPermissions)
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        settle()
        // After the denial, a new dialog titled "Zugriff erlauben" is showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("Zugriff erlauben", dialog().titleTextView.text.toString())
        // The same request object means the app did not ask for the permission a second time.
        assertTrue(request === shadowOf(screen).lastRequestedPermission)
    }

    private fun toPersonalData(screen: Activity) {
        // Picks "Müll" (a single subcategory) and a searched place, so pages 0 and 1 pass their
        // checks and the wizard reaches page 2.
        val categories = page(screen, 0).findViewById<ViewGroup>(SharedR.id.item_report_edit_category_radiogroup)
        (0 until categories.childCount).map { categories.getChildAt(it) }.filterIsInstance<RadioButton>()
            .first { it.text == "Müll" }.performClick()
        next(screen, 1)
        openLocation(screen)
        pickPlace(screen)
        confirmLocation(screen)
        next(screen, 2)
    }

    private fun open(widgetId: Long): Activity {
        app = AppHarness.launch().waitForMainScreen()
        // settle lets the tile's first screen finish drawing before the caller looks for its
        // views.
        return app!!.openTileOf(widgetId).also { settle() }
    }

    /**
     * The default open(TILE) only runs when no screen is passed, and it launches the app.
     */
    private fun wizard(screen: Activity = open(TILE)): Activity {
        view<View>(screen, SharedR.id.fragment_report_intro_btn_continue).performClick()
        // Waits both for the destination and for page 0 to be bound, because the pager binds its
        // pages a few frames after navigation.
        assertTrue(waitFor { destination(screen) == SharedR.id.editReportFragment && pageOrNull(screen, 0) != null })
        return screen
    }

    private fun next(screen: Activity, expected: Int) {
        view<View>(screen, SharedR.id.fragment_report_edit_btn_next).performClick()
        // A failed check leaves currentItem where it was; the assert then times out after 10 s and
        // fails.
        assertTrue(waitFor { pager(screen).currentItem == expected && pageOrNull(screen, expected) != null })
        settle()
    }

    private fun prev(screen: Activity, expected: Int) {
        view<View>(screen, SharedR.id.fragment_report_edit_btn_prev).performClick()
        assertTrue(waitFor { pager(screen).currentItem == expected && pageOrNull(screen, expected) != null })
        settle()
    }

    private fun flexibleField(screen: Activity, value: String) {
        val fields = page(screen, 1).findViewById<ViewGroup>(SharedR.id.item_report_edit_info_flexible_fields_layout)
        // Tapping the first flexible field opens a OneDialog with a text input.
        fields.getChildAt(0).performClick()
        val dialog = dialog()
        dialog.editTextView.setText(" ")
        // Blank input (a single space) already shows the required-field error, before the positive
        // button is pressed.
        assertEquals("Bitte füllen Sie das Feld aus.", dialog.textInputLayout.error?.toString())
        dialog.editTextView.setText(value)
        dialog.positiveButton.performClick()
        settle()
    }

    private fun addPhoto(screen: Activity): Uri {
        page(screen, 1).findViewById<View>(SharedR.id.item_report_edit_info_layout_photo).performClick()
        settle()
        // Negative is the gallery choice; it starts a chooser, which is answered below.
        dialog().negativeButton.performClick()
        settle()
        val gallery = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, gallery.action)
        val photo = Uri.parse("content://media/external/images/media/7")
        // A real 4×4 PNG, so that decoding the picked image succeeds.
        val png = ByteArrayOutputStream().also {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        // Registering the stream makes the content resolver return these bytes when the app opens
        // the photo URI.
        shadowOf(screen.contentResolver).registerInputStream(photo, png.inputStream())
        // Answers the chooser as if an image with this URI had been picked from the gallery.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(photo))
        settle()
        return photo
    }

    private fun openLocation(screen: Activity) {
        page(screen, 1).findViewById<View>(SharedR.id.item_report_edit_info_layout_location).performClick()
        assertTrue(waitFor { destination(screen) == SharedR.id.selectLocationFragment })
        settle()
    }

    private fun useDevicePosition(screen: Activity) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Both the permission and the shadow's last location must be set before the position
        // button is clicked.
        PlayServicesLocation.last = Location("gps").apply { latitude = 53.0793; longitude = 8.8017 }
        // This relies on the first shown CheckableImageButton on the screen being the button for
        // the device position.
        AppHarness.allViews(screen.window.decorView).filterIsInstance<CheckableImageButton>().first { it.isShown }.performClick()
    }

    private fun pickPlace(screen: Activity, location: LatLng? = LatLng(53.0763, 8.8075)) {
        // Tapping the address text starts the Places search, which is answered below.
        view<View>(screen, de.galsator.endiosone.foundation.views.pickers.R.id.one_address_bottom_sheet_picker_text_view).performClick()
        settle()
        val search = shadowOf(screen).nextStartedActivity
        // Builds the place that the search returns; the location is set only when one is given.
        val place = Place.builder().setId("p1").setDisplayName("Am Markt 21").setFormattedAddress("Am Markt 21, 28195 Bremen")
            .apply { location?.let { setLocation(it) } }.build()
        // The Place goes under the extra key that the Places autocomplete result uses.
        shadowOf(screen).receiveResult(search, Activity.RESULT_OK, Intent().putExtra("places/selected_place", place))
        settle()
    }

    private fun confirmLocation(screen: Activity) {
        settle()
        // Confirming goes back to the wizard, which must rebind page 1 before the tests read it.
        view<View>(screen, de.galsator.endiosone.foundation.views.pickers.R.id.one_address_bottom_sheet_picker_button).performClick()
        assertTrue(waitFor { destination(screen) == SharedR.id.editReportFragment && pageOrNull(screen, 1) != null })
        settle()
    }

    /**
     * Binds OneDialogBinding to the first child of the latest dialog's content view. The cast
     * fails if the latest dialog is not a OneDialog.
     */
    private fun dialog() = OneDialogBinding.bind(
        (ShadowDialog.getLatestDialog() as OneDialog).findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
    )

    /**
     * Error text of a TextInputLayout on page 2, or null when there is none.
     */
    private fun layout(screen: Activity, id: Int) = page(screen, 2).findViewById<TextInputLayout>(id).error?.toString()

    private fun navHost(screen: Activity) = (screen as AppCompatActivity).supportFragmentManager
        .findFragmentById(R.id.activity_consumption_main_nav_host_fragment) as NavHostFragment

    private fun destination(screen: Activity): Int? = navHost(screen).navController.currentDestination?.id

    /**
     * The cast is unchecked; first throws when no shown view has this id.
     */
    private fun <T : View> view(screen: Activity, id: Int): T =
        AppHarness.allViews(screen.window.decorView).first { it.id == id && it.isShown } as T

    private fun pager(screen: Activity): ViewPager2 = view(screen, SharedR.id.fragment_report_edit_view_pager)

    /**
     * ViewPager2's first child is its RecyclerView. A page that is not bound has no view holder,
     * which gives null.
     */
    private fun pageOrNull(screen: Activity, position: Int): View? =
        AppHarness.allViews(screen.window.decorView).filterIsInstance<ViewPager2>().firstOrNull()
            ?.let { (it.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)?.itemView }

    private fun page(screen: Activity, position: Int): View = pageOrNull(screen, position) ?: error("page $position not shown")

    @OptIn(ExperimentalComposeUiApi::class)
    private fun composeTexts(screen: Activity): List<String> {
        val roots = AppHarness.allViews(screen.window.decorView).filterIsInstance<ViewRootForTest>()
        roots.forEach { it.measureAndLayoutForTest() }
        return roots.flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
            .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    }

    /**
     * Walks the tree depth-first, pre-order, node before children.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)

    /**
     * Without a launched app, done is checked just once, with no waiting.
     */
    private fun waitFor(ms: Long = 10_000, done: () -> Boolean): Boolean =
        app?.waitFrames(ms, done) ?: done()

    /**
     * Since the condition never holds, this simply lets the app run for 500 ms.
     */
    private fun settle() = waitFor(500) { false }

    companion object {
        /**
         * Widget ids in the stub config: TILE has categories, EMPTY_TILE has none.
         */
        const val TILE = 1250L
        const val EMPTY_TILE = 1251L
    }
}

/** The platform geocoder answering with a street and number only, as it may for a spot without postal code and town. */
@Implements(Geocoder::class)
class StreetOnlyGeocoder {
    /**
     * Returns one German Address that has only thoroughfare and featureName set, whatever position
     * is asked for.
     */
    @Implementation
    protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.GERMANY).apply { thoroughfare = "Am Markt"; featureName = "21" })
}
