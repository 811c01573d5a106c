/*
 * Robolectric tests that drive the Heimweglotse tile from the main screen through its intro, the
 * QR scanner and the result dialogs, against one stub backend shared by the whole class. Each test
 * grants permissions or leaves them out, opens the tile with open(), moves to the scanner with
 * openScanner(), hands a URL straight to the scanner view's listener with scan(), then reads the
 * latest OneDialog and the activity its button starts. Every action is followed by idle() so that
 * posted and delayed main-looper work has run before the assertions. The last test calls
 * isVerifiedUrlSignature directly and launches no app.
 */
package de.galsator.endiosone.oneWidgetHeimweglotse

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.location.Location
import android.os.Looper
import android.provider.Settings
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.mlkit.common.sdkinternal.MlKitContext
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.endiosone.foundation.views.databinding.OneDialogBinding
import de.galsator.endiosone.oneWidgetHeimweglotse.databinding.OneWidgetHeimweglotseDetailsBinding
import de.galsator.endiosone.oneWidgetHeimweglotse.databinding.OneWidgetHeimweglotseScannerBinding
import de.galsator.endiosone.oneWidgetHeimweglotse.ui.fragments.DetailsFragment
import de.galsator.endiosone.oneWidgetHeimweglotse.ui.fragments.ScannerFragment
import de.galsator.endiosone.oneWidgetHeimweglotse.ui.fragments.isVerifiedUrlSignature
import de.galsator.stub.StubBackend
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class HeimweglotseTest {

    /**
     * Stays uninitialized in the test that never launches the app, which is why tearDown checks
     * it.
     */
    private lateinit var app: AppHarness

    @After
    fun tearDown() {
        // The Application starts Koin for every test, also for one that never launched the app.
        if (::app.isInitialized) app.close() else stopKoin()
    }

    /**
     * Waits out the harness with a condition that is never true, then moves the main looper's
     * clock 500 ms so delayed messages come due.
     */
    private fun idle() {
        app.waitUntil(300) { false }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    private fun open(): AppCompatActivity {
        // What ML Kit's init provider (from the manifest) does when Android starts the app; Robolectric starts no
        // providers, and ML Kit's context outlives each test's app in this JVM.
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication())
        // Granted before the launch and apart from grantAll, so the test that denies camera and
        // location still has it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        app = AppHarness.launch().waitForMainScreen()
        return app.openTile(TYPE) as AppCompatActivity
    }

    /**
     * The last fragment of the nav host's child manager is the destination on screen; the !! fails
     * the test if the nav host is missing.
     */
    private fun shown(screen: AppCompatActivity): Fragment =
        screen.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last()

    private fun openScanner(screen: AppCompatActivity): ScannerFragment {
        // Needs the DetailsFragment on screen; the cast below fails if the click did not lead to
        // the scanner.
        OneWidgetHeimweglotseDetailsBinding.bind(shown(screen).requireView()).startScanButton.performClick()
        idle()
        return shown(screen) as ScannerFragment
    }

    private fun scan(scanner: ScannerFragment, url: String) {
        // Skips the camera by calling the scanner view's URL listener; the !! requires the
        // fragment to have set it once its view exists.
        OneWidgetHeimweglotseScannerBinding.bind(scanner.requireView()).scannerView.urlListener!!.invoke(url)
        idle()
    }

    /**
     * The latest dialog shown, bound through the first child of its content; the cast fails if
     * that dialog is not a OneDialog.
     */
    private fun dialog() = OneDialogBinding.bind(
        (ShadowDialog.getLatestDialog() as OneDialog).findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
    )

    private fun grantAll() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
    )

    private fun location(lat: Double, lon: Double) = Location("test").apply { latitude = lat; longitude = lon }

    @Test
    fun theIntroShowsTheConfiguredTextsAndStartsTheScanner() {
        grantAll()
        val screen = open()
        assertTrue(shown(screen) is DetailsFragment)
        val texts = AppHarness.texts(screen)
        assertTrue(texts.toString(), "Heimweglotse" in texts)
        assertTrue(texts.toString(), texts.any { it.startsWith("Scanne den QR-Code") })
        assertTrue(openScanner(screen) is ScannerFragment)
    }

    @Test
    fun aScannedLocationCodeOpensTheWalkingRouteFromTheUsersPosition() {
        grantAll()
        val screen = open()
        val scanner = openScanner(screen)
        // A fix set before the scan gives the route its origin right away.
        scanner.userLocation = location(52.52, 13.405)
        scan(scanner, "https://scanner-host.example/ziel?lat=52.5163;long=13.3777")
        assertEquals(screen.getString(R.string.one_widget_heimweglotse_url_result), dialog().titleTextView.text.toString())
        dialog().positiveButton.performClick()
        idle()
        val route = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, route.action)
        // The origin is the user's fix (52.52,13.405), the destination the code's lat and long
        // (52.5163,13.3777), with walking as the mode.
        assertEquals(
            "https://www.google.com/maps/dir/?api=1&origin=52.52,13.405&destination=52.5163,13.3777&travelmode=walking",
            route.dataString
        )
    }

    @Test
    fun withoutAFixTheRouteOpensWhenTheNextLocationArrives() {
        grantAll()
        val screen = open()
        val scanner = openScanner(screen)
        // No userLocation is set here, so confirming the result cannot start the route yet.
        scan(scanner, "https://scanner-host.example/ziel?lat=48.1&long=11.5")
        dialog().positiveButton.performClick()
        idle()
        assertNull(shadowOf(screen).nextStartedActivity)

        // Reads the private field by reflection, so renaming locationCallback breaks this test.
        val callback = ScannerFragment::class.java.getDeclaredField("locationCallback").apply { isAccessible = true }
            .get(scanner) as LocationCallback
        // The fix 48.2,11.6 becomes the origin and the earlier code 48.1,11.5 the destination.
        callback.onLocationResult(LocationResult.create(listOf(location(48.2, 11.6))))
        idle()
        assertEquals(
            "https://www.google.com/maps/dir/?api=1&origin=48.2,11.6&destination=48.1,11.5&travelmode=walking",
            shadowOf(screen).nextStartedActivity.dataString
        )
    }

    @Test
    fun aCodeWithoutLocationCannotBeRead() {
        grantAll()
        val screen = open()
        val scanner = openScanner(screen)
        scanner.userLocation = location(52.52, 13.405)
        // Another host fails the URL check, so the "could not be read" dialog shows and its button
        // starts nothing.
        scan(scanner, "https://elsewhere.example/ziel?lat=52.5&long=13.3")
        assertEquals(
            screen.getString(R.string.one_widget_heimweglotse_qr_code_could_not_be_read),
            dialog().titleTextView.text.toString()
        )
        dialog().positiveButton.performClick()
        idle()
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun deniedPermissionsOfferTheAppSettingsOrLeaveTheScanner() {
        // No grantAll here, so opening the scanner asks for all three permissions.
        val screen = open()
        val scanner = openScanner(screen)
        val request = shadowOf(screen).lastRequestedPermission
        assertEquals(
            listOf(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            request.requestedPermissions.toList()
        )
        // Minus one is PackageManager.PERMISSION_DENIED for each of the three permissions.
        @Suppress("DEPRECATION")
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1, -1, -1))
        idle()
        // "Don't ask again": one dialog for the camera, one for the location.
        val titles = ShadowDialog.getShownDialogs().map {
            OneDialogBinding.bind((it as OneDialog).findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).titleTextView.text.toString()
        }
        // Only the last two dialogs count; any shown earlier in the same JVM stay in the list.
        assertEquals(
            listOf(
                screen.getString(R.string.one_widget_heimweglotse_access_camera_title),
                screen.getString(R.string.one_widget_heimweglotse_access_location_title)
            ),
            titles.takeLast(2)
        )
        // dialog() is the latest, the location dialog; its positive button opens this app's
        // details in the system settings.
        dialog().positiveButton.performClick()
        val settings = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${screen.packageName}", settings.dataString)

        // The camera dialog is the second to last; its negative button leaves the scanner for the
        // intro.
        val cameraDialog = ShadowDialog.getShownDialogs().takeLast(2).first() as OneDialog
        OneDialogBinding.bind(cameraDialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).negativeButton.performClick()
        idle()
        assertTrue(shown(screen) is DetailsFragment)
    }

    @Test
    fun onlyCodesOfTheScannerHostWithANumericLatitudeAndLongitudeCount() {
        // Each false case breaks one rule: no lat, a lat that is not a number, neither parameter,
        // another host, no scheme.
        assertTrue("https://scanner-host.example/x?lat=52.1;long=13.2".isVerifiedUrlSignature())
        assertFalse("https://scanner-host.example/x?long=13.2".isVerifiedUrlSignature())
        assertFalse("https://scanner-host.example/x?lat=north".isVerifiedUrlSignature())
        assertFalse("https://scanner-host.example/x?q=1".isVerifiedUrlSignature())
        assertFalse("https://other.example/x?lat=52.1&long=13.2".isVerifiedUrlSignature())
        assertFalse("scanner-host.example/x?lat=52.1".isVerifiedUrlSignature())
    }

    companion object {
        /**
         * The tile type that openTile looks up on the main screen.
         */
        const val TYPE = "one_widget_heimweglotse"

        /**
         * One backend for all tests of the class, started before the first and stopped after the
         * last.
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
