/*
 * Base activity for the garbage calendar screens that sets up dependency injection and theming,
 * shows a toast whenever the view model reports no connection, and closes when no configuration
 * values are loaded. Going back returns the view model's widget id to the caller as an OK result.
 * Location runs in two paths. getLocationPermission either loads the last known location at once
 * or asks the system for permission, and the answer reaches onRequestPermissionsResult. Both paths
 * end in loadUserLocation, which publishes the position through userLocation.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.screens.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.navigation.ui.AppBarConfiguration
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.context.showLostConnectionToast
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.network.state.NetworkState
import de.galsator.endiosone.oneWidgetGarbageCalendar.di.koinModules
import de.galsator.endiosone.oneWidgetGarbageCalendar.screens.GarbageCalendarViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf

abstract class AbstractGarbageActivity : AppCompatActivity(), AppBarConfiguration.OnNavigateUpListener {

    companion object {
        /**
         * Request code matched in onRequestPermissionsResult to tell this permission reply apart
         * from other requests.
         */
        private const val PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1
    }

    private val logger: OneLogger by inject()
    private val logTag = AbstractGarbageActivity::class.java.simpleName

    private lateinit var mFusedLocationProviderClient: FusedLocationProviderClient
    /**
     * Holds the last known position. It stays unchanged when the provider reports no location.
     */
    val userLocation = MutableLiveData<LatLng>()
    /**
     * Set true after a grant on either path, and reset to false at the start of every permission
     * result.
     */
    private var mLocationPermissionGranted = false
    /**
     * Built lazily with the widget id from the launching intent's "widgetIdChanged" extra, or -1
     * when that extra is absent.
     */
    val viewModel: GarbageCalendarViewModel by viewModel {
        parametersOf(intent.getLongExtra("widgetIdChanged", -1))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unloading first drops definitions left by an earlier instance, so each creation
        // registers the modules fresh.
        unloadKoinModules(koinModules)
        loadKoinModules(koinModules)
        this@AbstractGarbageActivity.applyTheming()

        // The observer follows this activity's lifecycle. Only NO_CONNECTION triggers the toast,
        // and every other state is ignored.
        viewModel.networkStateLiveData.observe(this) { state ->
            if (state == NetworkState.NO_CONNECTION) {
                this@AbstractGarbageActivity.showLostConnectionToast()
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so a view model without configuration values
        // closes the screen right after it opens.
        if (viewModel.configValues == null) {
            finish()
        }
    }

    override fun onNavigateUp(): Boolean {
        onBackPressed()
        return super.onNavigateUp()
    }

    override fun onBackPressed() {
        val intent = Intent()
        // Uses the same key that is read on launch, so the caller learns which widget was
        // affected.
        intent.putExtra("widgetIdChanged", viewModel.widgetId)
        setResult(Activity.RESULT_OK, intent)
        finish()
        super.onBackPressed()
    }

    /**
     * If the permission is already held, the location is loaded immediately. Otherwise the request
     * is sent and the result arrives asynchronously in onRequestPermissionsResult.
     */
    fun getLocationPermission() {
        when {
            ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED -> {
                mLocationPermissionGranted = true
                loadUserLocation()
            }
            else -> {
                ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION
                )
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        mLocationPermissionGranted = false
        if (requestCode == PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION) {
            // An empty result array, as after an interrupted request, counts as a denial. Only the
            // first entry is checked because a single permission is requested.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mLocationPermissionGranted = true
                loadUserLocation()
            }
        }

    }

    private fun loadUserLocation() {
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        try {
            // Registering with this activity ties the listener to its lifecycle, so callbacks stop
            // once the activity is stopped.
            mFusedLocationProviderClient.lastLocation.addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    val lastKnownLocation = task.result
                    if (lastKnownLocation != null) {
                        // postValue lets the update come from any thread. A null last location,
                        // such as when no fix exists yet, posts nothing.
                        userLocation.postValue(
                            LatLng(
                                lastKnownLocation.latitude,
                                lastKnownLocation.longitude
                            )
                        )
                    }
                } else {
                    logger.e(logTag, task.exception?.localizedMessage!!, task.exception?.fillInStackTrace()!!)
                }
            }
        } catch (e: SecurityException) {
            // A permission revoked between the check and the call lands here, and no location is
            // published.
            logger.e(logTag, e.localizedMessage!!, e.fillInStackTrace())
        }
    }


}
