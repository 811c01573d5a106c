/*
 * Lets the user attach photos to a new incident by taking them with the camera or picking them
 * from the gallery, and lets them delete photos again. Tapping the adapter's add item opens a
 * chooser dialog, which first requests the matching runtime permission. Only when that permission
 * is granted is the camera or picker launched; a denial shows a dialog leading to the app's
 * settings page. Each resulting image goes to this screen's own view model for upload, with the
 * bundle id read from the activity-scoped main view model. A successful upload or delete writes
 * the returned bundle id and image list back into that main model, and the adapter list is built
 * from the main model's state flow.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.imageUpload

import android.Manifest
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.fragment.showError
import de.galsator.endiosone.foundation.fragment.showNetworkError
import de.galsator.endiosone.foundation.fragment.showNoConnection
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.getViewGroupBackgroundSolidColor
import de.galsator.endiosone.foundation.theme.utils.toSemiTransparentColor
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.VmState
import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetIncidentReporting.R
import de.galsator.endiosone.oneWidgetIncidentReporting.config.IncidentReportingConfigValues
import de.galsator.endiosone.oneWidgetIncidentReporting.databinding.IncidentReportingFragmentImageUploadBinding
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.IncidentReportingViewModel
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.extensions.setToolbarTitle
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.extensions.getFileName
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.extensions.toBitmap
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.extensions.setIndeterminateTintToContrastingAppBackgroundColor
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.imageUpload.model.ImageViewItemModel
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.imageUpload.model.toViewItems
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class ImageUploadFragment : Fragment(R.layout.incident_reporting_fragment_image_upload) {

    private val binding: IncidentReportingFragmentImageUploadBinding by viewBinding(IncidentReportingFragmentImageUploadBinding::bind)

    /**
     * Scoped to the activity, so the incident being built is shared with other fragments of the
     * same activity and outlives this fragment.
     */
    internal val mainViewModel: IncidentReportingViewModel by activityViewModel()
    private val viewModel: ImageUploadViewModel by viewModel()

    /**
     * Lazy because it reads theme attributes and needs an attached context. When no solid
     * background color is found it falls back to black before applying semi-transparency.
     */
    private val dividerColor by lazy {
        (getViewGroupBackgroundSolidColor() ?: Color.BLACK).toSemiTransparentColor()
    }

    /**
     * Lazy because requireActivity throws until the fragment is attached; it is first read inside
     * the picker callback.
     */
    private val contentResolver by lazy {
        requireActivity().contentResolver
    }

    private val imageUploadAdapter = ImageUploadAdapter()

    /**
     * All launchers are registered as property initializers, so registration happens before the
     * fragment is created, as the activity result API requires.
     */
    private val requestCameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // cameraImageResult is declared further down but is only read when this callback
                // runs, and by then every property has been initialised.
                cameraImageResult.launch(null)
            } else {
                showRationalePermissionDialog()
            }
        }

    private val requestGalleryPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                pickImageFromGalleryResult.launch(
                    PickVisualMediaRequest(
                        ActivityResultContracts.PickVisualMedia.ImageOnly
                    )
                )
            } else {
                showRationalePermissionDialog()
            }
        }

    /**
     * A null result is ignored and nothing is uploaded. The name comes from the current time in
     * milliseconds, so a capture at 1234 ms becomes "IMG_1234.jpeg". The bundle id may still be
     * null here; a successful response's bundle id is stored back in subscribeToVmState, so later
     * uploads reuse it.
     */
    private val cameraImageResult = registerForActivityResult(
        TakePictureContract(),
    ) { uriOrBitmap ->
        if (uriOrBitmap != null) {
            viewModel.uploadImage(
                bundleId = mainViewModel.newIncidentModel.imageBundleId,
                name = "IMG_" + System.currentTimeMillis() + IMAGE_EXTENSION_TYPE,
                image = uriOrBitmap,
            )
        }
    }

    /**
     * The photo picker returns null when the user backs out without choosing, and that case is
     * skipped. Both the file name and the bitmap are read through the activity's content resolver.
     */
    private val pickImageFromGalleryResult = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri: Uri? ->
        if (uri != null) {
            viewModel.uploadImage(
                bundleId = mainViewModel.newIncidentModel.imageBundleId,
                name = uri.getFileName(
                    contentResolver = contentResolver,
                    fileExtension = IMAGE_EXTENSION_TYPE,
                ),
                image = uri.toBitmap(contentResolver),
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached first, so it is already in place when the state collectors below
        // start submitting lists.
        setupViews()
        setupStyle()
        setupConfigData()
        setupEvents()
        subscribeToVmState()
    }

    private fun setupViews() {
        binding.imageUploadImageRecyclerView.adapter = imageUploadAdapter
    }

    private fun setupStyle() = with(binding) {
        imageUploadItemDivider.setBackgroundColor(dividerColor)
        imageUploadIconImageView.backgroundTintList =
            ColorStateList.valueOf(ThemeComponent.commonColors.secondary)
        ThemeComponent.styles.view.groupBackgroundStyle.applyTo(imageUploadImageBackgroundView)
        imageUploadProgressBar.setIndeterminateTintToContrastingAppBackgroundColor()
    }

    private fun setupConfigData() = with(binding) {
        // When no widget config is present, the toolbar title, headline and button text keep
        // whatever the layout defines.
        mainViewModel.tileWidgetConfig?.let { configValues: IncidentReportingConfigValues ->
            setToolbarTitle(configValues.photoUploadScreenNavTitle)
            imageUploadTitleTextView.setText(configValues.photoUploadHeadline)
            imageUploadCloseButton.setText(configValues.photoUploadCTA)
        }
    }

    private fun setupEvents() = with(binding) {
        imageUploadCloseButton.setOnClickListener { findNavController().navigateUp() }
        imageUploadAdapter.apply {
            addImageClickHandler = { showCameraGalleryChooser() }
            // A delete goes through the same view model state as an upload, so its result is
            // handled by the Success branch below.
            deleteImageClickHandler = { item ->
                viewModel.deleteImage(
                    bundleId = mainViewModel.newIncidentModel.imageBundleId!!,
                    imageId = item.imageId,
                )
            }
        }
    }

    private fun subscribeToVmState() = with(binding) {
        collectFlowLifeCycleAware(mainViewModel.newIncidentModelState) { newIncidentModel ->
            imageUploadAdapter.submitList(getAddPhotoAddItem(items = newIncidentModel.images))
        }
        collectFlowLifeCycleAware(viewModel.state) { state ->
            imageUploadProgressGroup.gone()
            when (state) {
                is VmState.Error -> showError()
                is VmState.Loading -> imageUploadProgressGroup.visible()
                is VmState.NetworkError -> showNetworkError()
                is VmState.NoConnectionError -> showNoConnection()
                is VmState.Empty, is VmState.Idle -> {}
                is VmState.Success -> {
                    // A Success whose data reports isSuccess false leaves the incident model
                    // unchanged.
                    if (state.data.isSuccess) {
                        // Replaces the main model's images with the server's list, so uploads and
                        // deletes both end up with the same image set here.
                        mainViewModel.updateNewIncidentModel(
                            mainViewModel.newIncidentModel.copy(
                                imageBundleId = state.data.bundleId,
                                images = state.data.images.toViewItems().toMutableList(),
                            )
                        )
                    }
                }
            }
        }
    }

    private fun showCameraGalleryChooser() {
        OneDialog(requireContext()).apply {
            setMessage(getString(R.string.incident_report_add_photo_dialog_title))
            setNegativeButton(getString(R.string.incident_report_gallery)) {
                // READ_MEDIA_IMAGES exists only from API 33 (Tiramisu) on. Older versions need
                // READ_EXTERNAL_STORAGE instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestGalleryPermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
                } else {
                    requestGalleryPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
            }
            setPositiveButton(getString(R.string.incident_report_camera)) {
                requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }.show()
    }

    // Appends the "add photo" item while the configured image limit is not reached.
    private fun getAddPhotoAddItem(items: List<ImageViewItemModel>): List<ImageViewItemModel> {
        val limit = mainViewModel.tileWidgetConfig?.photoPictureLimit ?: MAX_DEFAULT_IMAGE_SELECTION
        // With the default limit of 5, three images give four items, the last being the add item.
        // Five images give just those five, so no further photo can be added.
        return if (items.size < limit) {
            items + ImageViewItemModel(isAddImageItem = true)
        } else {
            items
        }
    }

    /**
     * Shown after any denied permission. After a denial the user can grant the permission only
     * from the system settings, so OK opens this app's details page there.
     */
    private fun showRationalePermissionDialog() {
        OneDialog(requireContext()).apply {
            setTitle(getString(R.string.incident_report_permission_denied_title))
            setMessage(getString(R.string.incident_report_permission_denied_message))
            setPositiveButton(getString(R.string.incident_report_ok)) {
                // The "package:" URI scheme selects this app's own entry on the application
                // details settings screen.
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:${requireActivity().packageName}")
                )
                startActivity(intent)
            }
            setNegativeButton(getString(R.string.incident_report_do_not_allow)) {
                // no impl
            }
        }.show()
    }

    /**
     * MAX_DEFAULT_IMAGE_SELECTION is used only when the widget config has no photo limit.
     * IMAGE_EXTENSION_TYPE is appended to camera file names and passed to getFileName for gallery
     * picks.
     */
    private companion object {
        @Deprecated("Use from one-auth lib")
        const val MAX_DEFAULT_IMAGE_SELECTION = 5

        @Deprecated("Use from one-auth lib")
        const val IMAGE_EXTENSION_TYPE = ".jpeg"
    }
}
