/*
 * Shows a tabbed set of meter-reading forms, lets the user attach a photo from the gallery or
 * camera to the current tab, and sends the current form by email once it is valid. Form states
 * live in the activity-scoped FormDetailsViewModel. The pager adapter reports edits back through
 * callbacks that write into that view model, and the view model's LiveData rebuilds the pager.
 * Image selection runs from dialog to permission launcher to picker or camera activity to
 * onActivityResult, which stores the uri on the form at the current pager position. The send menu
 * item validates that same current form before opening the email chooser.
 */
package de.galsator.oneWidgetMeterReading.screens.form

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.tabs.TabLayoutMediator
import de.galsator.endiosone.foundation.fragment.showError
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.endiosone.oneWidgetMeterReading.R
import de.galsator.endiosone.oneWidgetMeterReading.databinding.FragmentFormBinding
import de.galsator.oneWidgetMeterReading.adapters.FormViewPagerAdapter
import de.galsator.oneWidgetMeterReading.tile.MeterReadingConfigValues
import de.galsator.oneWidgetMeterReading.viewstate.FormViewState
import java.util.Locale
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

internal class FormFragment : Fragment(R.layout.fragment_form) {

    companion object {
        /**
         * MIME type set on the ACTION_SEND intent built in createEmailIntent.
         */
        const val EMAIL_TYPE = "plain/text"
        /**
         * The two request codes tell onActivityResult which picker returned, so they must stay
         * distinct.
         */
        const val GALLERY_REQUEST_CODE = 1000
        const val CAMERA_REQUEST_CODE = 1001
        const val GALLERY_INTENT_TYPE = "image/*"
    }

    /**
     * Holds the MediaStore uri created in openCamera until the camera returns, because the camera
     * branch of onActivityResult reads this field rather than the returned intent.
     */
    private var imageUri: Uri? = null
    private val colors: Colors.Common by inject()
    private val binding by viewBinding(FragmentFormBinding::bind)
    private val formDetailsViewModel: FormDetailsViewModel by activityViewModel()
    private val mainScope = MainScope()
    private val args: FormFragmentArgs by navArgs()
    /**
     * Read from the view model on first use and then cached. When it is null, tabs get no titles
     * and createEmptyForms receives null.
     */
    private val config: MeterReadingConfigValues? by lazy { formDetailsViewModel.configValues }
    /**
     * Both launchers are registered as field initializers because registerForActivityResult must
     * be called before the fragment is created.
     */
    private val requestCameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isPermissionsGranted ->
            checkPermissionsResult(isPermissionsGranted, R.string.meter_reading_camera_permission_denied) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) getImageFromCamera() else openCamera()
            }
        }
    private val requestGalleryPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isPermissionsGranted ->
            checkPermissionsResult(isPermissionsGranted, R.string.meter_reading_gallery_permission_denied) {
                openGallery()
            }
        }

    init {
        // Without this, onCreateOptionsMenu is never called and the send item does not appear.
        this.setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.meter_reading_form_menu, menu)
        val menuItem = menu.findItem(R.id.action_send)
        val spannableString = SpannableString(getString(R.string.form_menu_sent_title))
        val menuItemTitle = SpannableString(spannableString)
        // The span covers the whole title, so the entire label is drawn in the theme's secondary
        // colour.
        menuItemTitle.setSpan(
            ForegroundColorSpan(colors.secondary), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        menuItem.title = menuItemTitle
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The super result is still returned, so this handler does not mark the click as consumed
        // itself.
        if (item.itemId == R.id.action_send) validateSelectedForm()
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled pick leaves the form untouched, even though openCamera has already stored a
        // uri in imageUri.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                GALLERY_REQUEST_CODE -> updateImageUri(data?.data)

                // The camera writes into the uri passed as EXTRA_OUTPUT, so the stored field is
                // used here instead of the intent data.
                CAMERA_REQUEST_CODE -> updateImageUri(imageUri)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the coroutines that the pager adapter launches in mainScope.
        mainScope.coroutineContext.cancelChildren()
    }

    private fun setupViews() {
        (activity as? AppCompatActivity)?.supportActionBar?.title = args.entry.title ?: ""
        // Every emission replaces the adapter and attaches a new tab mediator, so the whole pager
        // is rebuilt whenever the forms list changes.
        formDetailsViewModel.formsLiveData.observe(viewLifecycleOwner) { formsList ->
            binding.fragmentFormViewPager.adapter = FormViewPagerAdapter(
                formStates = formsList,
                onSaveUserTabDataChecked = this::onSaveUserTabDataChecked,
                onAddImage = this::onAddImage,
                onFormStateChanged = this::onFormStateChanged,
                mainScope = mainScope
            )
            TabLayoutMediator(binding.fragmentFormTabLayout, binding.fragmentFormViewPager) { tab, position ->
                config?.tabsList?.get(position)?.takeIf { it.isNotEmpty() }?.run {
                    tab.text = this
                }
            }.attach()
        }
        // Runs after the observer is registered, so the forms this produces are delivered to it.
        formDetailsViewModel.createEmptyForms(config?.tabsList)
    }

    private fun validateSelectedForm() {
        with(binding) {
            // The visible page index doubles as the index of the form in the view model.
            val formPosition = fragmentFormViewPager.currentItem
            if (formDetailsViewModel.isFormValid(formPosition)) {
                // The non-null assertion assumes that a form reported as valid always has a state
                // at that position.
                val selectedFormState = formDetailsViewModel.getFormState(formPosition)!!
                // A fixed locale keeps the uppercasing rules the same whatever the device language
                // is.
                val title = config?.tabsList?.get(formPosition)?.uppercase(Locale.GERMANY)
                val emailBodyText = getString(
                    R.string.email_body_format,
                    title,
                    selectedFormState.toEmailBodyFormat(),
                )
                hideKeyboard(this@FormFragment, fragmentFormViewPager)
                startActivity(
                    Intent.createChooser(
                        createEmailIntent(emailBodyText).apply { putExtra(Intent.EXTRA_STREAM, selectedFormState.imageUri) },
                        "Send email..."
                    )
                )
            } else {
                // For an invalid form, the view model's current state for this page is handed back
                // to the adapter so the page re-renders it.
                formDetailsViewModel.getFormState(formPosition)?.let { formState ->
                    (fragmentFormViewPager.adapter as FormViewPagerAdapter).updateFormState(
                        formState,
                        formPosition
                    )
                }
            }
        }
    }

    private fun createEmailIntent(extraText: String): Intent {
        // The recipient falls back from the navigation entry's email to the config email and then
        // to an empty string. For example, with no entry email and a config email set, the config
        // address is used.
        val mailTo = args.entry.email ?: config?.email ?: ""
        val subject = getString(R.string.email_subject)
        return Intent(Intent.ACTION_SEND)
            .setType(EMAIL_TYPE)
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(mailTo))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, extraText)
    }

    private fun updateImageUri(imageUri: Uri?) {
        val formPosition = binding.fragmentFormViewPager.currentItem
        // Changes only the form on the visible page. When no state exists there, the uri is
        // dropped.
        formDetailsViewModel.getFormState(formPosition)?.let { formState ->
            formState.imageUri = imageUri
            formDetailsViewModel.updateFormState(formState, formPosition)
        }
    }

    private fun onSaveUserTabDataChecked(formViewState: FormViewState) {
        formDetailsViewModel.onFormSaveParamChanged(formViewState)
    }

    private fun onAddImage() {
        context?.let { context ->
            OneDialog(context).apply {
                setMessage(getString(R.string.form_select_image_dialog_title))
                setNegativeButton(getString(R.string.form_select_image_dialog_gallery), this@FormFragment::getImageFromGallery)
                setPositiveButton(getString(R.string.form_select_image_dialog_camera), this@FormFragment::getImageFromCamera)
                show()
            }
        }
    }

    private fun onFormStateChanged(formViewState: FormViewState, position: Int) {
        formDetailsViewModel.updateFormState(formViewState, position)
    }

    private fun getImageFromGallery() {
        // From Android 13 (TIRAMISU), image reads need READ_MEDIA_IMAGES instead of
        // READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestGalleryPermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            requestGalleryPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    private fun getImageFromCamera() {
        // The camera path skips the prompt when permission is already held, while the gallery path
        // always goes through its launcher.
        if (hasCameraPermission()) {
            openCamera()
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && isPermissionGranted(Manifest.permission.CAMERA)) {
            requestCameraPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * The action runs only when the permission was granted. Otherwise the given string resource is
     * shown as an error.
     */
    private fun checkPermissionsResult(isPermissionsGranted: Boolean, errorMessageResourceId: Int, action: () -> Unit) {
        if (isPermissionsGranted) {
            action.invoke()
        } else {
            showError(getString(errorMessageResourceId))
        }
    }

    private fun openGallery() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = GALLERY_INTENT_TYPE
        startActivityForResult(intent, GALLERY_REQUEST_CODE)
    }

    private fun openCamera() {
        // Empty MediaStore entry that the camera app writes the captured photo into
        imageUri = activity?.contentResolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
        // The captured photo is written to imageUri, and the result comes back under
        // CAMERA_REQUEST_CODE.
        startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, imageUri), CAMERA_REQUEST_CODE)
    }

    private fun hasCameraPermission(): Boolean {
        // Both permissions must already be granted to open the camera directly. Below Android 10,
        // storage write is requested after CAMERA; otherwise only CAMERA is requested.
        return isPermissionGranted(Manifest.permission.CAMERA) &&
                isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private fun isPermissionGranted(permission: String): Boolean {
        // With no activity the expression is null, which never equals PERMISSION_GRANTED, so the
        // check yields false.
        return activity?.let {
            ContextCompat.checkSelfPermission(it, permission)
        } == PackageManager.PERMISSION_GRANTED
    }
}
