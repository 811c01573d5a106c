/*
 * Shows one parking spot's details in a bottom sheet: a title, lists of texts, images and
 * categories, a header line with availability and distance, and a route button that opens
 * navigation to the spot. The caller sets clusterItem before the view is created, and
 * onViewCreated reads it once to fill the adapters and the header. The availability texts and the
 * user's location come from the tile config, which is fetched lazily from the activity-scoped view
 * model.
 */
package de.galsator.endiosone.oneWidgetSmartParking.screens.fragments

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetSmartParking.R
import de.galsator.endiosone.oneWidgetSmartParking.adapters.detail.OneWidgetSmartParkingDetailCategoryAdapter
import de.galsator.endiosone.oneWidgetSmartParking.adapters.detail.OneWidgetSmartParkingDetailImageAdapter
import de.galsator.endiosone.oneWidgetSmartParking.adapters.detail.OneWidgetSmartParkingDetailTextAdapter
import de.galsator.endiosone.oneWidgetSmartParking.databinding.OneWidgetSmartParkingBottomSheetDetailBinding
import de.galsator.endiosone.oneWidgetSmartParking.models.OneWidgetSmartParkingClusterItem
import de.galsator.endiosone.oneWidgetSmartParking.tile.SmartParkingConfigValues

import kotlin.math.roundToInt

import org.koin.androidx.viewmodel.ext.android.activityViewModel

class OneWidgetSmartParkingBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private val viewModel: OneWidgetSmartParkingViewModel by activityViewModel()
    /**
     * Lazy, so the view model is asked only on first use; a null config gives null availability
     * text and a distance of 0.
     */
    private val tileWidgetConfig: SmartParkingConfigValues? by lazy {
        viewModel.tileWidgetConfig
    }

    private val binding: OneWidgetSmartParkingBottomSheetDetailBinding by viewBinding(OneWidgetSmartParkingBottomSheetDetailBinding::bind)

    /**
     * Must be assigned before onViewCreated runs; when it is null, the header text stays unset and
     * the route button gets no listener.
     */
    var clusterItem: OneWidgetSmartParkingClusterItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the custom theme is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.one_widget_smart_parking_bottom_sheet_detail,
            container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Holds the fragment so the click lambdas can call its members explicitly.
        val This = this

        binding.llHeader.bottomSheetHeaderCancelButton.apply {
            visible()
            setOnClickListener {
                This.dismiss()
            }
        }

        val textAdapter = OneWidgetSmartParkingDetailTextAdapter()
        binding.parkingSpotTextRecyclerView.adapter = textAdapter

        val categoriesAdapter = OneWidgetSmartParkingDetailCategoryAdapter()
        binding.parkingSpotCategoriesRecyclerView.adapter = categoriesAdapter
        val imageAdapter = OneWidgetSmartParkingDetailImageAdapter()
        binding.parkingSpotImagesRecyclerView.adapter = imageAdapter

        // Adapters are attached even without an item, so the lists simply stay empty.
        clusterItem?.let { item ->
            binding.llHeader.bottomSheetHeaderTitle.text = item.title
            binding.routeButton.setOnClickListener {
                This.openMapIntent(item.position)
            }
            textAdapter.submitList(item.texts)
            imageAdapter.submitList(item.images)
            categoriesAdapter.submitList(item.categories)

            // The format receives the availability text, which may be null, and the distance in
            // whole meters.
            binding.llHeader.bottomSheetHeaderDescription.text = String.format(
                    getString(R.string.one_widget_smart_parking_distance),
                    getAvailabilityText(item.isOccupied),
                    getDistance(item)
            )
        }
    }

    private fun openMapIntent(position: LatLng) {
        // Coordinates go in as latitude,longitude with walking mode; for example, 52.5 and 13.4
        // give "google.navigation:q=52.5,13.4&mode=w".
        val intentUri = Uri.parse("google.navigation:q=${position.latitude},${position.longitude}&mode=w")
        val mapIntent = Intent(Intent.ACTION_VIEW, intentUri)
        // Limits the intent to the Google Maps app instead of letting any map handler take it.
        mapIntent.setPackage("com.google.android.apps.maps")
        ContextCompat.startActivity(requireContext(), mapIntent, null)
    }

    /**
     * Straight-line distance in meters from the configured user location to the spot, rounded to
     * an Int, so 12.5 m becomes 13. Returns 0 when the config or its location is null; the "gps"
     * provider name only labels the temporary Location.
     */
    private fun getDistance(clusterItem: OneWidgetSmartParkingClusterItem): Int {
        return tileWidgetConfig?.userLocation?.let { userLocation ->
            val location = Location("gps")
            location.latitude = clusterItem.position.latitude
            location.longitude = clusterItem.position.longitude
            userLocation.distanceTo(location).roundToInt()
        } ?: 0
    }

    private fun getAvailabilityText(isOccupied: Boolean): String? {
        // A null config yields null for both cases.
        return if (isOccupied) tileWidgetConfig?.textOccupied else tileWidgetConfig?.textAvailable
    }

}
