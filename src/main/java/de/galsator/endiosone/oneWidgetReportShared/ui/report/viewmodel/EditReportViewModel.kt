/*
 * A view model that drives a multi-page report form (category, details, optional personal data,
 * summary) and turns the entered data into an email send intent. One EditReportViewState, built
 * from the config, holds all editable data; its sub-states are handed to the pages that
 * PagesFactory builds, and each page's view holder provider calls back into the private handlers
 * here through function references. Handlers change that state, then post a PositionUpdate so the
 * UI redraws the affected page, while the other LiveData fields carry one-off requests such as
 * opening the location picker or the photo picker. The summary page reads read-only snapshots,
 * which updateConfirmation must refresh before the summary is shown or prepareReport builds the
 * email.
 */
package de.galsator.endiosone.oneWidgetReportShared.ui.report.viewmodel

import android.content.Context
import android.content.Intent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.oneWidgetReportShared.R
import de.galsator.endiosone.oneWidgetReportShared.common.ReportConfigValues
import de.galsator.endiosone.oneWidgetReportShared.common.model.Category
import de.galsator.endiosone.oneWidgetReportShared.common.model.getSingleSubcategory
import de.galsator.endiosone.oneWidgetReportShared.domain.models.LocationModel
import de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.provider.CategoryViewHolderProvider
import de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.provider.ConfirmationViewHolderProvider
import de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.provider.InfoViewHolderProvider
import de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.provider.PersonalDataViewHolderProvider
import de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.provider.common.PageViewHolderProvider
import de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.viewholder.info.flexible.FlexibleFieldsEvent
import de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.viewholder.info.subcategory.SubcategoryEvent
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.EditReportViewState
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.PageConfigViewState
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.PageViewState
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.toReadOnly
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.content.CategoryViewState
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.content.ConfirmationViewState
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.content.ContentViewState
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.content.ImageAttachment
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.content.InfoViewState
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.content.PersonalDataViewState

/**
 * isOSM is passed on to the personal data page and makes prepareReport replace the whole email
 * body with the OSM-formatted summary.
 */
class EditReportViewModel(
    private val reportConfigValues: ReportConfigValues,
    private val analyticsHelper: AnalyticsHelper,
    val isOSM: Boolean
) : ViewModel() {
    /**
     * Index into pages, not a PagePosition ordinal; starts at 0, the category page, and is read by
     * showErrors, validate and the analytics methods.
     */
    val selectedPage = MutableLiveData(0)
    /**
     * Posting true asks the UI to open a photo picker; onNewPhotoAdded posts false afterwards.
     */
    val addImageAttachmentRequest = MutableLiveData<Boolean>()
    val viewImageAttachmentRequest = MutableLiveData<ImageAttachment>()

    /**
     * Single owner of all editable report data; the page view states below receive its sub-state
     * objects, so handler changes show up on the pages.
     */
    private val editReportViewState = EditReportViewState.instanceFrom(reportConfigValues, isOSM)

    /**
     * Built from snapshots taken at construction, so it holds the initial data until
     * updateConfirmation replaces them.
     */
    private val confirmationViewState = ConfirmationViewState(
        reportConfigValues.confirmationPage.title,
        categoryViewState = editReportViewState.categoryViewState.toReadOnly(),
        infoViewState = editReportViewState.infoViewState.toReadOnly(),
        personalDataViewState = editReportViewState.personalDataViewState.toReadOnly()
    )
    /**
     * Set to SELECT_LOCATION to open the picker and reset to NONE by onSelectLocationScreenOpened,
     * so an observer does not open the picker a second time; uses setValue, so these calls must
     * run on the main thread.
     */
    val selectLocationAction = MutableLiveData<SelectLocationAction>()

    /**
     * Holds the location being picked; it only reaches infoViewState through
     * confirmSelectedLocation.
     */
    val selectedLocationLiveData = MutableLiveData(editReportViewState.infoViewState.selectedLocation)

    val positionUpdate = MutableLiveData<PositionUpdate>()

    /**
     * Must stay below editReportViewState and confirmationViewState: property initializers run top
     * to bottom and createPages reads both, so moving this line up would make the factory see them
     * as null.
     */
    val pages = PagesFactory(isOSM).createPages()

    // region Category page

    private fun selectedCategory(category: Category) {
        // Selecting a category replaces any earlier subcategory choice with whatever
        // getSingleSubcategory returns for the new category.
        editReportViewState.categoryViewState.selectedCategory = category
        editReportViewState.infoViewState.selectedSubCategory = category.getSingleSubcategory()
        editReportViewState.infoViewState.category = category
        // Redraws the category page, the only call here that passes false.
        positionUpdate.postValue(PositionUpdate(PagePosition.CATEGORY.ordinal, false))
    }

    // endregion

    // region Info page

    private fun handleSubCategoryEvent(event: SubcategoryEvent) {
        // Opening the dialog is only tracked; picking a subcategory stores it, clears shown errors
        // and redraws the details page.
        when (event) {
            SubcategoryEvent.ShowSelectionDialog -> {
                analyticsHelper.trackEvent(EventType.POP_UP_VIEW, "Auswahl: Störungsart (Unterkategorie)")
            }
            is SubcategoryEvent.SelectCategory -> {
                editReportViewState.infoViewState.selectedSubCategory = event.category
                // Called for its side effect of clearing showErrors on the current page; the
                // result is ignored.
                validate()
                positionUpdate.postValue(PositionUpdate(PagePosition.INFO.ordinal, true))
                analyticsHelper.trackEvent(
                    EventType.VARIABLE_SELECTED, "Störungsart (Unterkategorie)", event.category.value
                )
            }
            else -> {}
        }
    }

    fun onLocationSelected(location: LocationModel?) {
        // A null location is ignored, so the previous candidate stays selected.
        location?.let {
            selectedLocationLiveData.postValue(location)
        }
    }

    fun confirmSelectedLocation() {
        // Commits the candidate; re-posting it afterwards keeps observers in step with the
        // committed value.
        editReportViewState.infoViewState.selectedLocation = selectedLocationLiveData.value
        editReportViewState.infoViewState.selectedLocation?.let {
            selectedLocationLiveData.postValue(it)
        }
        validate()
        positionUpdate.postValue(PositionUpdate(PagePosition.INFO.ordinal, true))
    }

    private fun openSelectLocationFragment() {
        selectLocationAction.value = SelectLocationAction.SELECT_LOCATION
    }

    fun onSelectLocationScreenOpened() {
        selectLocationAction.value = SelectLocationAction.NONE
    }

    private fun addAttachment() {
        addImageAttachmentRequest.postValue(true)
    }

    private fun viewAttachment(imageAttachment: ImageAttachment) {
        viewImageAttachmentRequest.postValue(imageAttachment)
    }

    /**
     * Keeps one EMPTY tile as the add slot. With limit 3, [A, B, C] minus B gives [A, C] and then
     * [A, C, EMPTY]; [A, EMPTY] minus A leaves [EMPTY], which is then cleared to [].
     */
    private fun deleteAttachment(imageAttachment: ImageAttachment) {
        val imageAttachments = editReportViewState.infoViewState.imageAttachments
        imageAttachments.remove(imageAttachment)
        // remove deletes only the first equal element; a list that was already empty is left
        // unchanged, since all on an empty list is true and removing EMPTY is a no-op.
        if (imageAttachments.none { it == ImageAttachment.EMPTY } && imageAttachments.isNotEmpty()) {
            imageAttachments.add(ImageAttachment.EMPTY)
        }
        if (imageAttachments.all { it == ImageAttachment.EMPTY }) {
            imageAttachments.remove(ImageAttachment.EMPTY)
        }
        positionUpdate.postValue(PositionUpdate(PagePosition.INFO.ordinal, true))
    }

    /**
     * Moves the EMPTY add tile behind the new photo while there is room. With limit 3, [EMPTY]
     * becomes [A, EMPTY], and [A, B, EMPTY] becomes [A, B, C] because size 3 is not below 3.
     */
    fun onNewPhotoAdded(imageAttachment: ImageAttachment) {
        val imageAttachments = editReportViewState.infoViewState.imageAttachments
        imageAttachments.remove(ImageAttachment.EMPTY)
        imageAttachments.add(imageAttachment)
        if (imageAttachments.size < editReportViewState.infoViewState.allowedAttachmentsCount) {
            imageAttachments.add(ImageAttachment.EMPTY)
        }
        addImageAttachmentRequest.postValue(false) // reset ViewModel to be ready for next request
        positionUpdate.postValue(PositionUpdate(PagePosition.INFO.ordinal, true))
    }

    fun updatePhotoFeature(enabled: Boolean) {
        editReportViewState.infoViewState.photoFeatureEnabled = enabled
        positionUpdate.postValue(PositionUpdate(PagePosition.INFO.ordinal, true))
    }

    /**
     * Only Submit changes data: the first field equal to the submitted one takes its customValue;
     * if none is equal nothing is stored, but the page is still redrawn.
     */
    private fun updateFlexibleField(event: FlexibleFieldsEvent) {
        when (event) {
            FlexibleFieldsEvent.ShowDialog -> {
                analyticsHelper.trackEvent(EventType.POP_UP_VIEW, "Eingabe: Flexibles Feld")
            }
            is FlexibleFieldsEvent.Submit -> {
                editReportViewState.infoViewState.flexibleFields.firstOrNull { it == event.field }?.let {
                    it.customValue = event.field.customValue
                }
                positionUpdate.postValue(PositionUpdate(PagePosition.INFO.ordinal, true))
            }
            else -> {}
        }
    }


    // endregion

    fun updateConfirmation() {
        // Takes fresh read-only snapshots of all three sections; call it before the summary is
        // shown and before prepareReport.
        confirmationViewState.categoryViewState = editReportViewState.categoryViewState.toReadOnly()
        confirmationViewState.infoViewState = editReportViewState.infoViewState.toReadOnly()
        confirmationViewState.personalDataViewState = editReportViewState.personalDataViewState.toReadOnly()
    }

    /**
     * Marks the current page's content to display its errors and redraws that page; nothing
     * happens while no page is selected.
     */
    fun showErrors() {
        selectedPage.value?.let {
            pages[it].pageViewState.contentViewState.showErrors = true
            positionUpdate.postValue(PositionUpdate(it, true))
        }
    }

    /**
     * Clears shown errors first, so a later showErrors call is needed to display them again;
     * returns false when no page is selected.
     */
    fun validate(): Boolean =
        selectedPage.value
            ?.let {
                pages[it].pageViewState.contentViewState
                    .apply {
                        showErrors = false
                    }
                    .validate()
            }
            ?: false

    /**
     * Reads the summary snapshots, so updateConfirmation must run first; a snapshot without a
     * selected category makes the !! below throw.
     */
    fun prepareReport(context: Context): Intent {
        val appName = context.applicationInfo.loadLabel(context.packageManager).toString()
        // Category "X" with subcategory "Y" fills the subject with "X" and ", Y"; without a
        // subcategory the second argument is "".
        val subject = context.getString(
            R.string.report_email_format_subject,
            confirmationViewState.categoryViewState.selectedCategory!!.value,
            confirmationViewState.infoViewState.selectedSubCategory?.value?.let { ", $it" } ?: ""
        )
        var body = context.getString(
            R.string.report_email_format_description, appName
        ) +
            confirmationViewState.prepareToPrint(context.resources) +
            context.getString(R.string.report_email_format_final_lines)
        // The category's own address takes precedence over the configured default address.
        val email = confirmationViewState.categoryViewState.selectedCategory!!.email
            ?: reportConfigValues.mail

        // In OSM mode the whole body, including the intro and closing lines, is replaced by the
        // OSM summary.
        if (isOSM) {
            body = confirmationViewState.prepareToPrintOSM(context.resources)
        }

        val sendIntent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, body)
            // Reads the live attachment list rather than the snapshot; attachments with a null uri
            // are dropped.
            val attachmentList = editReportViewState.infoViewState.imageAttachments.mapNotNull { it.uri }
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(attachmentList))
        }
        return sendIntent
    }

    // region Analytics

    /**
     * Sends a screen view analytics event when the page is changed.
     */
    fun onPageChangeSendAnalyticsEvent(position: Int) {
        // Compares against the current selectedPage, so it must be called before selectedPage
        // changes to the new position, or nothing is tracked.
        if (selectedPage.value == null || position == selectedPage.value) {
            return
        }
        // Uses the page's PagePosition rather than the raw index, so the names stay correct when
        // the personal data page is left out.
        val screenName = when (pages[position].pagePosition) {
            PagePosition.CATEGORY -> "Art der Störung"
            PagePosition.INFO -> "Details zur Störung"
            PagePosition.PERSONAL_DATA -> "Persönliche Daten"
            PagePosition.CONFIRM -> "Zusammenfassung"
        }
        analyticsHelper.trackEvent(EventType.SCREEN_VIEW, screenName)
    }

    /**
     * Sends a variable selected event for the "Art der Störung"
     * selection on the first page.
     */
    fun sendCategorySelectedAnalyticsEvent() {
        // Tracks only while the category page is current; the value may be null if no category has
        // been chosen.
        val currentPage = selectedPage.value ?: return
        if (currentPage != PagePosition.CATEGORY.ordinal) return
        val category = editReportViewState.categoryViewState.selectedCategory?.value
        analyticsHelper.trackEvent(EventType.VARIABLE_SELECTED, "Art der Störung", category)
    }

    // endregion

    @Suppress("UNCHECKED_CAST")
    private inner class PagesFactory(private val isOSM: Boolean) {

        /**
         * Page order sets the indices used by selectedPage: without personal data the summary sits
         * at index 2 instead of 3.
         */
        fun createPages(): List<Page<ContentViewState>> = mutableListOf<Page<ContentViewState>>().apply {
            add(
                createCategoryPage()
            )
            add(
                createInfoPage()
            )
            if (editReportViewState.personalDataViewState.showPersonalData)
                add(
                    createPersonalDataPage()
                )
            add(
                createConfirmationPage()
            )
        }

        /**
         * The first page has no previous button; category taps go to selectedCategory.
         */
        private fun createCategoryPage(): Page<ContentViewState> = PageViewState<ContentViewState>(
            PageConfigViewState(
                previousActionName = null,
                nextActionName = R.string.report_edit_next
            ),
            editReportViewState.categoryViewState
        ).let { categoryPageViewState ->
            Page(
                PagePosition.CATEGORY,
                categoryPageViewState,
                CategoryViewHolderProvider(categoryPageViewState as PageViewState<CategoryViewState>, ::selectedCategory) as PageViewHolderProvider<ContentViewState>
            )
        }

        /**
         * Wires every details-page interaction to the handlers in the Info page region.
         */
        private fun createInfoPage(): Page<ContentViewState> = PageViewState<ContentViewState>(
            PageConfigViewState(
                previousActionName = R.string.report_edit_prev,
                nextActionName = R.string.report_edit_next
            ),
            editReportViewState.infoViewState
        ).let { infoPageViewState ->
            Page(
                PagePosition.INFO,
                infoPageViewState,
                (InfoViewHolderProvider(infoPageViewState as PageViewState<InfoViewState>).apply {
                    subCategoryListener = ::handleSubCategoryEvent
                    addAttachmentListener = ::addAttachment
                    viewAttachmentListener = ::viewAttachment
                    deleteAttachmentListener = ::deleteAttachment
                    flexibleFieldListener = ::updateFlexibleField
                    selectLocationListener = ::openSelectLocationFragment
                } as PageViewHolderProvider<ContentViewState>)
            )
        }

        /**
         * Only built when showPersonalData is set; isOSM is passed to the provider.
         */
        private fun createPersonalDataPage(): Page<ContentViewState> = PageViewState<ContentViewState>(
            PageConfigViewState(
                previousActionName = R.string.report_edit_prev,
                nextActionName = R.string.report_edit_next
            ),
            editReportViewState.personalDataViewState
        ).let { personalDataViewState ->
            Page(
                PagePosition.PERSONAL_DATA,
                personalDataViewState,
                PersonalDataViewHolderProvider(personalDataViewState as PageViewState<PersonalDataViewState>, isOSM = isOSM) as PageViewHolderProvider<ContentViewState>
            )
        }

        /**
         * The last page has no next button and shows confirmationViewState instead of an editable
         * sub-state.
         */
        private fun createConfirmationPage(): Page<ContentViewState> = PageViewState<ContentViewState>(
            PageConfigViewState(
                previousActionName = R.string.report_edit_prev,
                nextActionName = null
            ),
            confirmationViewState
        ).let { confirmationPage ->
            Page(
                PagePosition.CONFIRM,
                confirmationPage,
                ConfirmationViewHolderProvider(confirmationPage as PageViewState<ConfirmationViewState>) as PageViewHolderProvider<ContentViewState>
            )
        }
    }
}
