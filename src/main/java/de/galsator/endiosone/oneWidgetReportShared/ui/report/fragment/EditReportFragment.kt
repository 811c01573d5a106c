/*
 * Runs a multi-page report wizard. The wizard is a ViewPager2 whose pages come from the shared
 * EditReportViewModel, and it also handles attaching photos and sending the finished report.
 * Swiping is turned off, so pages change only through the prev/next buttons, the back callback and
 * reload. Every page selection passes through PageChangeCallback, which pushes the position into
 * selectedPage; the selectedPage observer then shows the send menu item on the last page. Photo
 * requests from the view model open a camera/gallery dialog, go through the permission checks, and
 * end in onActivityResult, which hands an ImageAttachment back to the view model. binding is
 * usable only between onCreateView and onDestroyView.
 */
package de.galsator.endiosone.oneWidgetReportShared.ui.report.fragment

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.keyboard.OneKeyboardUtils
import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.endiosone.foundation.views.utils.invisible
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetReportShared.R
import de.galsator.endiosone.oneWidgetReportShared.databinding.FragmentReportEditBinding
import de.galsator.endiosone.oneWidgetReportShared.ui.MainViewModel
import de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.EditReportAdapter
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewmodel.EditReportViewModel
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewmodel.Page
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewmodel.PagePosition
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewmodel.SelectLocationAction
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.content.ContentViewState
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.content.ImageAttachment
import de.galsator.endiosone.oneWidgetReportShared.ui.utils.setBackgroundColorFilter
import de.galsator.endiosone.oneWidgetReportShared.ui.utils.tintDrawables
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf

@Suppress("TooManyFunctions")
open class EditReportFragment : Fragment(R.layout.fragment_report_edit) {

    /**
     * Set in onCreateView and cleared in onDestroyView, so binding throws if it is read outside
     * that window.
     */
    private var _binding: FragmentReportEditBinding? = null
    private val binding get() = _binding!!
    /**
     * Written by the selectedPage observer and cleared in sendReport; onPrepareOptionsMenu reads
     * it to decide whether the send item is visible.
     */
    private var isLastPage = false
    private val secondaryColor: Int by lazy { ThemeComponent.commonColors.secondary }
    /**
     * Shared between starting a photo request and handling its result. openCamera stores the
     * target URI here, and a gallery result replaces it in onActivityResult.
     */
    private var imageUri: Uri? = null

    /**
     * Kept as one instance so the callback registered in setupViewPager is the same object
     * unregistered in onDestroyView.
     */
    private val pageChangeCallback: PageChangeCallback = PageChangeCallback()

    /**
     * Registered when the fragment is constructed. Only the API 33+ branch of getImageFromCamera
     * uses it, and its grant or denial leads to openCamera or openCameraNonGranted.
     */
    private val requestCameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            openCamera()
        } else {
            openCameraNonGranted()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imageUri = savedInstanceState?.getParcelable(Data.STATE_IMAGE_URI)
        val onBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // On the category page, back leaves the wizard. On any other page it reuses
                    // the Prev button's click handler, so back and Prev both move exactly one page
                    // back.
                    if (binding.fragmentReportEditViewPager.currentItem == PagePosition.CATEGORY.ordinal) {
                        findNavController().popBackStack()
                    } else {
                        binding.fragmentReportEditBtnPrev.callOnClick()
                    }
                }
            }
        // Bound to this fragment's lifecycle, so the callback is only active while the fragment is
        // started.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            onBackPressedCallback
        )
        mainViewModel.trackAnalyticsEvent(
            name = "Art der Störung",
            type = EventType.SCREEN_VIEW
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentReportEditBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Needed for the send item in onCreateOptionsMenu and onPrepareOptionsMenu to appear.
        setHasOptionsMenu(true)
        // The order matters. The page callback must be registered before reload sets the adapter
        // and current item, so the first selection reaches PageChangeCallback. reload must also
        // run before the observers below, because viewPagerAdapter casts the adapter and would
        // fail if it were still null.
        setupViewPager()
        setupView()
        reload()
        editViewModel.positionUpdate.observe(viewLifecycleOwner) {
            // With forceUpdate only the given page is refreshed. Otherwise every page except that
            // one is refreshed.
            if (it.forceUpdate) {
                viewPagerAdapter.updatePage(it.pagePosition)
            } else {
                viewPagerAdapter.updateAllExcludingPage(it.pagePosition)
            }
        }
        editViewModel.selectedPage.observe(viewLifecycleOwner) {
            // With four pages, position 3 gives true; position 2 or a null value gives false.
            isLastPage = it != null && it == editViewModel.pages.size - 1
            if (isLastPage) {
                // The confirmation page is rebuilt each time it is reached, so it shows the latest
                // inputs.
                editViewModel.updateConfirmation()
                viewPagerAdapter.updatePage(PagePosition.CONFIRM.ordinal)
            }
            activity?.invalidateOptionsMenu()
        }
        // Treated as a one-shot event: after handling, the flag is posted back to false. postValue
        // applies the reset asynchronously.
        editViewModel.addImageAttachmentRequest.observe(viewLifecycleOwner) {
            if (it) {
                showCameraGalleryChooser()
                editViewModel.addImageAttachmentRequest.postValue(false)
            }
        }
        // Same one-shot pattern as above, reset to null once the image has been opened.
        editViewModel.viewImageAttachmentRequest.observe(viewLifecycleOwner) { imageAttachment ->
            imageAttachment?.let {
                viewImageAttachment(imageAttachment)
                editViewModel.viewImageAttachmentRequest.postValue(null)
            }
        }
        editViewModel.selectLocationAction.observe(viewLifecycleOwner) {
            if (it == SelectLocationAction.SELECT_LOCATION) {
                findNavController().navigate(R.id.selectLocationFragment)
                // Reported to the view model only after the navigation call.
                editViewModel.onSelectLocationScreenOpened()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before the binding is cleared, while the ViewPager is still reachable.
        binding.fragmentReportEditViewPager.unregisterOnPageChangeCallback(
            pageChangeCallback
        )
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(Data.STATE_IMAGE_URI, imageUri)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_report, menu)
        menu.findItem(R.id.edit_consumption_send).icon.setBackgroundColorFilter(
            secondaryColor
        )
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Refreshed whenever invalidateOptionsMenu is called from the selectedPage observer or
        // from sendReport.
        menu.findItem(R.id.edit_consumption_send).isVisible = isLastPage
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.edit_consumption_send) {
            sendReport()
        }
        // Falls through to super for every item, so the return value does not mark the send item
        // as handled.
        return super.onOptionsItemSelected(item)
    }

    open fun sendReport() {
        // Does nothing when the fragment has no activity.
        val context = activity ?: return
        OneKeyboardUtils.hideKeyboard(context)
        // Hides the send item straight away through the menu refresh on the next line.
        isLastPage = false
        activity?.invalidateOptionsMenu()
        // The view model builds the report intent and it is wrapped in a chooser. onReportSent
        // runs right after startActivity without waiting for any result, so navigation to the
        // final screen does not depend on the user actually sending.
        val intent = Intent.createChooser(
            editViewModel.prepareReport(
                context
            ),
            getString(R.string.report_edit_send_intent_title)
        )
        startActivity(intent)
        onReportSent()
    }

    private fun onReportSent() {
        // The final destination receives this flag as true.
        val bundle = bundleOf("isReportSent" to true)
        findNavController().navigate(R.id.action_edit_to_report_final, bundle)
        mainViewModel.trackAnalyticsEvent(
            name = "Zu Mail weitergeleitet",
            type = EventType.CONVERSION_SUCCESS
        )
        mainViewModel.trackAnalyticsEvent(
            name = "Meldung übermittelt",
            type = EventType.SCREEN_VIEW
        )
    }

    protected val mainViewModel: MainViewModel by activityViewModel()
    /**
     * Both view models are activity-scoped through Koin. The widget config and id from
     * mainViewModel are passed as constructor parameters when the edit view model is first created
     * in that scope.
     */
    private val editViewModel: EditReportViewModel by activityViewModel { parametersOf(mainViewModel.tileWidgetConfig, mainViewModel.widgetId) }

    private fun viewImageAttachment(imageAttachment: ImageAttachment) {
        // Opens the image URI in whichever app handles ACTION_VIEW for it.
        startActivity(
            Intent(Intent.ACTION_VIEW, imageAttachment.uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        )
    }

    private fun showCameraGalleryChooser() {
        // Skipped entirely when the fragment is detached. The negative button leads to the gallery
        // and the positive button to the camera.
        context?.let { context ->
            OneDialog(context).apply {
                setMessage(
                    getString(
                        R.string.report_edit_details_photos_add_photo_dialog_title
                    )
                )
                setNegativeButton(
                    getString(
                        R.string.report_edit_details_photos_add_photo_dialog_gallery
                    )
                ) {
                    getImageFromGallery()
                }
                setPositiveButton(
                    getString(
                        R.string.report_edit_details_photos_add_photo_dialog_camera
                    )
                ) {
                    getImageFromCamera()
                }
            }.show()
            mainViewModel.trackAnalyticsEvent(
                name = "Upload-Optionen",
                type = EventType.POP_UP_VIEW
            )
        }
    }

    @Suppress("MagicNumber", "FinalNewline")
    private object Data {
        const val PERMISSION_REQUEST_CODE_READ_STORAGE = 2000
        const val PERMISSION_REQUEST_CODE_CAMERA = 2001
        const val REQUEST_CODE_GALLERY = 1000
        const val REQUEST_CODE_CAMERA = 1001
        const val STATE_IMAGE_URI = "imageUri"
        const val INTENT_TYPE_IMAGE = "image/*"
        val INTENT_MIME_TYPES_GALLERY =
            arrayOf("image/jpeg", "image/png")
    }

    private fun getImageFromGallery() {
        // On API 33+ the storage permission is not checked and the gallery opens directly. Below
        // that, the permission is requested first and the result continues in
        // onRequestPermissionsResult.
        if (hasGalleryPermission() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            openGallery()
        } else {
            requestPermissions(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ),
                Data.PERMISSION_REQUEST_CODE_READ_STORAGE
            )
        }
    }

    private fun hasGalleryPermission(): Boolean {
        return isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    private fun openGallery() {
        // Builds a GET_CONTENT chooser that also offers an ACTION_PICK intent over MediaStore
        // images. Both are limited to JPEG and PNG, and the result arrives with
        // REQUEST_CODE_GALLERY.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = Data.INTENT_TYPE_IMAGE
        intent.putExtra(
            Intent.EXTRA_MIME_TYPES,
            Data.INTENT_MIME_TYPES_GALLERY
        )
        val pickIntent =
            Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
        pickIntent.type = Data.INTENT_TYPE_IMAGE
        pickIntent.putExtra(
            Intent.EXTRA_MIME_TYPES,
            Data.INTENT_MIME_TYPES_GALLERY
        )
        val chooserIntent = Intent.createChooser(
            intent,
            getString(R.string.report_edit_details_photos_add_photo_chooser_title)
        )
        chooserIntent.putExtra(
            Intent.EXTRA_INITIAL_INTENTS,
            arrayOf(pickIntent)
        )
        startActivityForResult(chooserIntent, Data.REQUEST_CODE_GALLERY)
    }

    private fun openGalleryNonGranted() {
        // After a denial, the rationale dialog is shown, whose OK leads to the settings; asking
        // again could be denied at once, over and over. Nothing happens without a context.
        showRationalePermissionDialog(context ?: return)
    }

    private fun getImageFromCamera() {
        if (hasCameraPermission()) {
            openCamera()
        } else {
            // On API 33+ only CAMERA is requested, through the launcher. Below that, CAMERA and
            // WRITE_EXTERNAL_STORAGE are requested together and handled in
            // onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestCameraPermissionLauncher.launch(
                    Manifest.permission.CAMERA
                )
            } else {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    Data.PERMISSION_REQUEST_CODE_CAMERA
                )
            }
        }
    }

    private fun hasCameraPermission(): Boolean {
        // Both permissions must be granted. `and` evaluates both checks instead of
        // short-circuiting.
        return isPermissionGranted(
            Manifest.permission.CAMERA
        ) and isPermissionGranted(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    @Suppress("PROTECTED_CALL_FROM_PUBLIC_INLINE")
    private fun openCamera() {
        // Inserts an empty MediaStore image row to get a content URI, and the capture intent
        // writes its photo there through EXTRA_OUTPUT. imageUri stays null when there is no
        // activity.
        imageUri = activity?.contentResolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
        startActivityForResult(
            Intent(
                MediaStore.ACTION_IMAGE_CAPTURE
            ).putExtra(MediaStore.EXTRA_OUTPUT, imageUri),
            Data.REQUEST_CODE_CAMERA
        )
    }

    private fun openCameraNonGranted() {
        // Same as openGalleryNonGranted.
        showRationalePermissionDialog(context ?: return)
    }

    inner class PageChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Acts only when the adapter's stored position differs. A repeated callback for the
            // page already selected, such as reload re-setting the current item, therefore
            // triggers none of the side effects below.
            if (viewPagerAdapter.selectedPosition != position) {
                activity?.let { OneKeyboardUtils.hideKeyboard(it) }
                viewPagerAdapter.selectedPosition = position
                // postValue delivers to the selectedPage observer later on the main thread, not
                // within this call.
                editViewModel.selectedPage.postValue(position)
                binding.fragmentReportEditPageIndicator.setCurrentPage(position)
                updateBottomControls(position = position)
                editViewModel.onPageChangeSendAnalyticsEvent(position)
            }
        }
    }

    private fun isPermissionGranted(permission: String): Boolean {
        // Returns false when the fragment is detached, instead of calling requireActivity.
        return activity != null && ContextCompat.checkSelfPermission(
            requireActivity(),
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(
            requestCode, permissions, grantResults
        )
        // An empty grantResults array means the request was interrupted, so nothing is opened.
        if (grantResults.isEmpty()) return
        val allGranted = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        when (requestCode) {
            Data.PERMISSION_REQUEST_CODE_READ_STORAGE -> {
                if (allGranted) {
                    openGallery()
                } else {
                    openGalleryNonGranted()
                }
            }
            Data.PERMISSION_REQUEST_CODE_CAMERA -> {
                if (allGranted) {
                    openCamera()
                } else {
                    openCameraNonGranted()
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A camera result other than OK removes the row inserted by openCamera; other non-OK
        // results are ignored. For a gallery result the URI comes from the returned intent. For a
        // camera result it is the URI stored by openCamera.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Data.REQUEST_CODE_GALLERY) {
                imageUri = data?.data
            }
            val uri = imageUri ?: return
            // The decoded bitmap travels with the URI in the attachment handed to the view model.
            val bitmap: Bitmap? = MediaStore.Images.Media.getBitmap(requireActivity().contentResolver, uri)
            val attachment = ImageAttachment(uri)
            attachment.bitmap = bitmap
            editViewModel.onNewPhotoAdded(attachment)
        } else if (requestCode == Data.REQUEST_CODE_CAMERA) {
            imageUri?.let { activity?.contentResolver?.delete(it, null, null) }
            imageUri = null
        }
    }

    open fun reload() {
        // Falls back to page 0 when nothing has been selected yet. Each call installs a fresh
        // adapter built from the view model's pages, then syncs the indicator and the buttons.
        val pos = editViewModel.selectedPage.value ?: 0
        with(binding.fragmentReportEditViewPager) {
            adapter = EditReportAdapter(
                pages = editViewModel.pages
            )
            setCurrentItem(pos, true)
        }
        binding.fragmentReportEditPageIndicator.apply {
            setNumOfPages(editViewModel.pages.size)
            setCurrentPage(pos)
        }
        updateBottomControls(pos)
    }

    open fun setupView() {
        // Both buttons assume selectedPage already holds a value; the !! throws otherwise. Next
        // moves forward only when validate passes; on failure showErrors runs and the page stays.
        binding.fragmentReportEditBtnPrev.setOnClickListener {
            binding.fragmentReportEditViewPager.setCurrentItem(
                editViewModel.selectedPage.value!! - 1,
                true
            )
        }
        binding.fragmentReportEditBtnNext.setOnClickListener {
            if (editViewModel.validate()) {
                binding.fragmentReportEditViewPager.setCurrentItem(
                    editViewModel.selectedPage.value!! + 1,
                    true
                )
                editViewModel.sendCategorySelectedAnalyticsEvent()
            } else {
                editViewModel.showErrors()
            }
        }
    }

    private fun setupViewPager() {
        binding.fragmentReportEditViewPager.apply {
            registerOnPageChangeCallback(
                pageChangeCallback
            )
            // With swiping off, moving forward always goes through the Next button's validation.
            isUserInputEnabled = false
        }
    }

    protected open fun updateBottomControls(position: Int) {
        // Button labels are string resources taken from the page config. A null label hides the
        // button with invisible, so its layout space is kept.
        val updatedPage: Page<ContentViewState> = editViewModel.pages[position]
        with(binding.fragmentReportEditBtnPrev) {
            tintDrawables(secondaryColor)
            setTextColor(secondaryColor)
            updatedPage.pageViewState.pageConfigViewState.previousActionName?.let {
                text = getString(it)
                visible()
            } ?: invisible()
        }
        with(binding.fragmentReportEditBtnNext) {
            tintDrawables(secondaryColor)
            setTextColor(secondaryColor)
            updatedPage.pageViewState.pageConfigViewState.nextActionName?.let {
                text = getString(it)
                visible()
            } ?: invisible()
        }
    }

    /**
     * Casts on every read, so it throws when the binding is cleared or the adapter has not been
     * set by reload.
     */
    open val viewPagerAdapter: EditReportAdapter
        get() = binding.fragmentReportEditViewPager.adapter as EditReportAdapter

    private fun showRationalePermissionDialog(context: Context) {
        // OK opens the app's system settings. The other button disables the photo feature in the
        // view model.
        OneDialog(context).apply {
            setTitle(context.getString(R.string.report_edit_details_photos_access_camera_title))
            setMessage(context.getString(R.string.report_edit_details_photos_access_camera_message))
            setPositiveButton(context.getString(R.string.report_edit_details_dialog_ok)) {
                navigateToSettings(context = context)
            }
            setNegativeButton(context.getString(R.string.report_edit_details_photos_access_camera_do_not_allow)) {
                editViewModel.updatePhotoFeature(false)
            }
        }.show()
    }

    private fun navigateToSettings(context: Context) {
        val intent = Intent()
        intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // Points the app details settings screen at this app's own package.
        val uri = Uri.fromParts("package", requireActivity().packageName, null)
        intent.data = uri
        context.startActivity(intent)
    }
}
