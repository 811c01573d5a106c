/*
 * Shows the report summary page. The constructor reads the initial page state once, to set the
 * title and, for OSM reports, the subcategory label. bind then redraws, from each new state and in
 * this order, the category, subcategory, location, photos, flexible fields and extra rows. Each
 * section is shown or hidden according to its own part of InfoViewState. The extra rows are
 * rebuilt from scratch on every bind as ExtraFieldView children of one LinearLayout.
 */
package de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.viewholder.confirm

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StringRes

import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetReportShared.R
import de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.viewholder.common.PageViewHolder
import de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.viewholder.info.flexible.FlexibleFieldsView
import de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.viewholder.info.location.SearchLocationView
import de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.viewholder.info.photo.PhotosView
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.PageViewState
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.content.CategoryViewState
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.content.ConfirmationViewState
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.content.InfoViewState
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.content.PersonalDataViewState
import de.galsator.endiosone.oneWidgetReportShared.ui.utils.setTextOrGone

internal class ConfirmationViewHolder(
    itemView: View,
    pageViewState: PageViewState<ConfirmationViewState>
) :
    PageViewHolder<ConfirmationViewState>(itemView) {

    private val titleTextView: TextView =
        itemView.findViewById(R.id.item_report_edit_confirm_title)

    /**
     * These child views are looked up once in the item layout and reused for every later bind.
     */
    val categoryView: CategoryView =
        itemView.findViewById(R.id.item_report_confirm_category_layout)
    val subcategoryView: SubcategoryView =
        itemView.findViewById(R.id.item_report_confirm_subcategory_layout)
    val locationView: SearchLocationView =
        itemView.findViewById(R.id.item_report_confirm_location_layout)
    val photosView: PhotosView = itemView.findViewById(R.id.item_report_confirm_photos_layout)
    val flexibleFieldsView: FlexibleFieldsView =
        itemView.findViewById(R.id.item_report_confirm_flexible_fields_layout)

    private val contentLayout: LinearLayout =
        itemView.findViewById(R.id.item_report_confirm_extra_content_layout)

    /**
     * Starts as the state given at construction and is replaced on each bind.
     */
    private var latestViewState: ConfirmationViewState = pageViewState.contentViewState

    /**
     * Uses only the constructor state. The title goes through setTextOrGone, and the subcategory
     * label is replaced by the OSM text only when isOSM is true.
     */
    init {
        titleTextView.setTextOrGone(latestViewState.title)
        if (latestViewState.isOSM) {
            subcategoryView.subcategoryTitleTextView
                .setText(R.string.report_edit_details_sub_category_OSM)
        }
    }

    override fun bind(state: PageViewState<ConfirmationViewState>) {
        val contentViewState = state.contentViewState
        latestViewState = contentViewState

        // Takes both states because the selected subcategory lives in InfoViewState, not in
        // CategoryViewState.
        bindCategories(contentViewState.categoryViewState, contentViewState.infoViewState)

        bindLocation(contentViewState.infoViewState)

        bindPhotoFields(contentViewState.infoViewState)

        bindFlexibleFields(contentViewState.infoViewState)

        bindExtraFields(contentViewState.infoViewState, contentViewState.personalDataViewState)
    }

    private fun bindCategories(
        categoryViewState: CategoryViewState,
        infoViewState: InfoViewState
    ) {
        // A null selected category leaves the category view's current text as it is.
        categoryViewState.selectedCategory?.let {
            categoryView.setupCategoryView(it)
        }
        // The subcategory row is filled and shown when a subcategory is selected, and hidden
        // otherwise.
        infoViewState.selectedSubCategory?.let {
            subcategoryView.setupSubcategoryView(it)
            subcategoryView.visible()
        } ?: subcategoryView.gone()
    }

    private fun bindLocation(infoViewState: InfoViewState) {
        val selectedLocation = infoViewState.selectedLocation
        // Without a location, the location view is neither set up nor hidden here.
        if (selectedLocation != null) {
            locationView.setupLocationView(selectedLocation, infoViewState.editable)
        }
    }

    private fun bindPhotoFields(infoViewState: InfoViewState) {
        // The section appears only when there is at least one attachment. Removal follows
        // photoFeatureEnabled, while the allowed count and the editable flag are passed through.
        if (infoViewState.imageAttachments.isNotEmpty()) {
            photosView.setupPhotosView(
                imageAttachments = infoViewState.imageAttachments,
                photoFeatureEnabled = infoViewState.photoFeatureEnabled,
                allowedAttachmentsCount = infoViewState.allowedAttachmentsCount,
                editable = infoViewState.editable
            )
            photosView.visible()
        } else {
            photosView.gone()
        }
    }

    private fun bindFlexibleFields(infoViewState: InfoViewState) {
        // An empty flexibleFields list hides the whole section; otherwise the fields are enabled
        // only while the state is editable.
        if (infoViewState.flexibleFields.isNotEmpty()) {
            flexibleFieldsView.setup(
                flexibleFields = infoViewState.flexibleFields,
                editable = infoViewState.editable
            )
            flexibleFieldsView.visible()
        } else {
            flexibleFieldsView.gone()
        }
    }

    private fun bindExtraFields(
        infoViewState: InfoViewState,
        personalDataViewState: PersonalDataViewState
    ) {
        // Clearing first stops rows from piling up when the holder is bound again. Rows are then
        // added with the comment first and the personal data after it.
        contentLayout.removeAllViews()

        prepareCommentView(infoViewState)?.let { contentLayout.addView(it) }
        preparePersonalDataViews(personalDataViewState).forEach { contentLayout.addView(it) }
    }

    private fun prepareCommentView(infoViewState: InfoViewState): View? {
        val comment = infoViewState.comment

        // A null, empty or whitespace-only comment yields no row.
        if (comment.isNullOrBlank()) return null

        return ExtraFieldView(itemView.context).apply {
            setup(infoViewState.commentsTitle, comment)
        }
    }

    /**
     * Rows follow a fixed order: first name, last name, email, telephone, checkbox. Example: a
     * filled first name and email, an empty last name, a null telephone and checkBoxValue false
     * give three rows: first name, email, and the checkbox with the "no" text.
     */
    private fun preparePersonalDataViews(personalDataViewState: PersonalDataViewState): List<View> {
        val extraFieldViews = mutableListOf<View>()

        val personalData = personalDataViewState.personalData

        extraField(personalData.firstName, R.string.report_edit_details_personal_data_first_name)
            ?.let { extraFieldViews.add(it) }
        extraField(personalData.lastName, R.string.report_edit_details_personal_data_last_name)
            ?.let { extraFieldViews.add(it) }
        extraField(personalData.email, R.string.report_edit_details_personal_data_email)
            ?.let { extraFieldViews.add(it) }
        // Telephone is nullable, so it is skipped when it is null as well as when it is empty.
        personalData.telephone?.let { telephone ->
            extraField(telephone, R.string.report_edit_details_personal_data_telephone)
                ?.let { extraFieldViews.add(it) }
        }
        // Any non-null value adds a row, whether true or false, because the Boolean overload never
        // returns null.
        personalData.checkBoxValue?.let { checkBoxValue ->
            extraFieldViews.add(
                extraField(checkBoxValue, R.string.report_edit_details_personal_data_checkbox)
            )
        }

        return extraFieldViews
    }

    /**
     * Returns null for an empty string, so a row is made only for a filled value, titled from the
     * string resource.
     */
    private fun extraField(extraFieldValue: String, @StringRes extraFieldTitleRes: Int) =
        extraFieldValue.takeIf(String::isNotEmpty)
            ?.let {
                ExtraFieldView(itemView.context).apply {
                    setup(contentLayout.resources.getString(extraFieldTitleRes), it)
                }
            }

    private fun extraField(
        extraFieldValue: Boolean,
        @StringRes extraFieldTitleRes: Int
    ): View {
        // Maps the Boolean to the yes or no confirmation text, which becomes the row's value next
        // to the resource title.
        val stringRes = if (extraFieldValue) {
            R.string.report_edit_confirmation_checkbox_yes
        } else {
            R.string.report_edit_confirmation_checkbox_no
        }
        return ExtraFieldView(itemView.context).apply {
            setup(
                contentLayout.resources.getString(extraFieldTitleRes),
                contentLayout.resources.getString(stringRes)
            )
        }
    }
}
