/*
 * Binds the info page of a report editor from an InfoViewState. The title and the comment
 * listeners are set up once at construction. Each later bind pushes the state into the
 * subcategory, location, photo and flexible-field child views and into the comment field. The
 * holder keeps the last bound state in a field, and the comment watcher writes user edits straight
 * into that object. Validation errors are drawn only when the state is both invalid and flagged to
 * show errors.
 */
package de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.viewholder.info

import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetReportShared.R
import de.galsator.endiosone.oneWidgetReportShared.common.model.hasMultipleSubcategories
import de.galsator.endiosone.oneWidgetReportShared.common.model.hasSingleSubcategory
import de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.viewholder.common.PageViewHolder
import de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.viewholder.info.flexible.FlexibleFieldsView
import de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.viewholder.info.location.SearchLocationView
import de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.viewholder.info.photo.PhotosView
import de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.viewholder.info.subcategory.SubcategoryView
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.PageViewState
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.content.InfoValidationError
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.content.InfoViewState
import de.galsator.endiosone.oneWidgetReportShared.ui.utils.setTextOrGone

class InfoViewHolder(
    itemView: View,
    pageViewState: PageViewState<InfoViewState>
) : PageViewHolder<InfoViewState>(itemView) {

    private val titleTextView: TextView = itemView.findViewById(R.id.item_report_edit_info_title)
    private val commentEditText: EditText =
        itemView.findViewById(R.id.item_report_edit_info_comment_edit_text)

    /**
     * Starts as the constructor's state so that init can read it before any bind. Each bind
     * replaces it, so the comment watcher always writes into the most recently bound state.
     */
    private var infoViewState: InfoViewState = pageViewState.contentViewState

    val subcategoryView: SubcategoryView =
        itemView.findViewById(R.id.item_report_edit_info_subcategory_layout)
    val locationView: SearchLocationView =
        itemView.findViewById(R.id.item_report_edit_info_location_layout)
    val photosView: PhotosView =
        itemView.findViewById(R.id.item_report_edit_info_photos_layout)
    val flexibleFieldsView: FlexibleFieldsView =
        itemView.findViewById(R.id.item_report_edit_info_flexible_fields_layout)

    init {
        initTitle()
        initCommentView()
    }

    override fun bind(state: PageViewState<InfoViewState>) {
        val viewState = state.contentViewState
        infoViewState = viewState

        // A category with exactly one subcategory is shown but locked. For example, with one
        // subcategory and viewState.editable true, editable evaluates to true && false = false.
        // With two or more subcategories, editability follows viewState.editable, and with none
        // the row is hidden.
        if (viewState.category.hasMultipleSubcategories() || viewState.category.hasSingleSubcategory()) {
            subcategoryView.setupSubcategoryView(
                subCategories = viewState.category.subCategories,
                selectedSubCategory = viewState.selectedSubCategory,
                subcategoryTitle = infoViewState.subcategoryTitle,
                dialogTitle = infoViewState.dialogTitle,
                editable = viewState.editable && viewState.category.hasMultipleSubcategories()
            )
            subcategoryView.visible()
        } else {
            subcategoryView.gone()
        }

        locationView.setupLocationView(
            selectedLocation = viewState.selectedLocation,
            editable = viewState.editable,
        )

        photosView.setupPhotosView(
            imageAttachments = viewState.imageAttachments,
            photoFeatureEnabled = viewState.photoFeatureEnabled,
            allowedAttachmentsCount = viewState.allowedAttachmentsCount,
            editable = viewState.editable,
        )

        flexibleFieldsView.setup(
            flexibleFields = infoViewState.flexibleFields,
            editable = infoViewState.editable,
        )

        // A null comment becomes an empty string, which clears any text left from an earlier bind.
        // This setText also fires the watcher below, so the state's comment is rewritten in
        // trimmed form.
        commentEditText.setText(infoViewState.comment ?: "")

        // Both conditions must hold. An invalid state with showErrors false draws no error
        // markers.
        if (!viewState.isValid() && viewState.showErrors) {
            showErrors(viewState.errors)
        }

    }

    private fun initTitle() {
        // Runs only from init, so the title comes from the constructor's state; bind never updates
        // titleTextView.
        titleTextView.setTextOrGone(infoViewState.infoTitle)
    }

    private fun initCommentView() {
        commentEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Every keystroke stores the trimmed text, so typing "  abc " leaves comment as
                // "abc" while the field still shows the spaces.
                infoViewState.comment = s.toString().trim()
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // While focused, keep the parent from intercepting touches so the comment field can scroll itself
        commentEditText.setOnTouchListener { view, event ->
            if (commentEditText.hasFocus()) {
                view.parent.requestDisallowInterceptTouchEvent(true)
                // A scroll action, such as a mouse wheel, gives interception back to the parent
                // and consumes the event.
                if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                    return@setOnTouchListener true
                }
            }
            // Returning false lets the EditText handle the touch itself, including placing the
            // cursor and scrolling its own text.
            return@setOnTouchListener false
        }
    }

    private fun showErrors(errors: List<InfoValidationError>) {
        errors.forEach {
            // Only subcategory and location errors have a visual marker; any other error value is
            // ignored here.
            when (it) {
                InfoValidationError.SUB_CATEGORY -> subcategoryView.showError()
                InfoValidationError.LOCATION -> locationView.showError()
                else -> {
                    // no-op
                }
            }
        }
    }

}
