/*
 * Shows the details of one event using the shared detail model held by OneDetailService, and adds
 * a button that exports the event to the device calendar. onCreate reads that model, subscribes to
 * export results, installs the export button through setupUI and then renders the Compose screen.
 * An export either runs at once through checkPermissionAndLaunch or goes through
 * calendarPermissionRequest, which exports only after both calendar permissions are granted. The
 * event is re-read from OneDetailService each time it is needed, so that service must hold the
 * model before this activity starts.
 */
package de.galsator.endiosone.oneWidgetEvents.ui.details

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier

import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.oneDetailActivity.models.OneDetailInfoButtonModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailModel
import de.galsator.endiosone.oneDetailActivity.mvp.view.DetailBoxes
import de.galsator.endiosone.oneDetailActivity.mvp.view.OneDetailActivity
import de.galsator.endiosone.oneDetailActivity.mvp.view.detailBackgroundBrush
import de.galsator.endiosone.oneDetailActivity.mvp.view.detailBackgroundShape
import de.galsator.endiosone.oneDetailActivity.mvp.view.detailScreenHeightWithoutImage
import de.galsator.endiosone.oneDetailActivity.service.OneDetailService
import de.galsator.endiosone.oneWidgetEvents.R
import de.galsator.endiosone.oneWidgetEvents.domain.models.Event
import de.galsator.endiosone.oneWidgetEvents.domain.models.getStreet
import de.galsator.endiosone.oneWidgetEvents.ui.views.checkPermissionAndLaunch

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import de.galsator.endiosone.details.R as DetailsR
import de.galsator.endiosone.foundation.views.detail.compose.DetailMainImage
import de.galsator.endiosone.foundation.views.detail.compose.previewDetailModel
import de.galsator.endiosone.foundation.views.detail.compose.boxes.DetailContactBox
import de.galsator.endiosone.foundation.views.detail.compose.boxes.DetailDescriptionBox
import de.galsator.endiosone.foundation.views.detail.compose.boxes.DetailHeader
import de.galsator.endiosone.foundation.views.detail.compose.boxes.DetailInfoBox
import de.galsator.endiosone.foundation.views.detail.compose.boxes.DetailNavigationBox
import de.galsator.endiosone.foundation.views.detail.compose.boxes.GalleryBox
import de.galsator.endiosone.foundation.views.detail.compose.boxes.previewDetailBoxesModifier

/**
 * Activity that displays details of a specific event with the help of the OneDetailActivity and the OneDetailService.
 *
 * This activity extends OneDetailActivity and is used to display the details of an event.
 * It retrieves the event data from the OneDetailService and displays it using Compose.
 */
class EventsDetailsActivity : OneDetailActivity() {
    /**
     * Created lazily on first use, keyed by the widget id from the launching intent, or -1 when
     * the extra is absent.
     */
    private val eventDetailsViewModel: EventDetailsViewModel by viewModel { parametersOf(intent.getLongExtra("widgetId", -1L)) }

    /**
     * Evaluated once at construction, before onCreate, from whatever OneDetailService holds then.
     * It is false when there is no Event, no place, or a null or blank street.
     */
    private val showAddress = getEvent()?.place?.getStreet().isNullOrBlank().not()

    // Calendar
    private val calendarPermissionRequest = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        val granted = permissions.all { it.value }
        // Every requested permission must be granted; a single denial shows the error toast and
        // skips the export.
        if (!granted) {
            Toast.makeText(this, getString(R.string.export_event_to_calendar_error_message), Toast.LENGTH_SHORT).show()
            return@registerForActivityResult
        }
        // Exports only if the detail model still carries an Event.
        getEvent()?.let { eventDetailsViewModel.exportEventToCalendarWithResult(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val detailModel = OneDetailService.detailModel
        Log.d("EventsDetailsActivity", "EventsComposeDetailActivity: detailModel: $detailModel")

        // Tied to this activity's lifecycle, so each export result shows one success or error
        // toast while the screen is active.
        eventDetailsViewModel.exportToCalendarResultLiveData.observe(this) { success ->
            val message = getString(if (success) R.string.export_event_to_calendar_success_message else R.string.export_event_to_calendar_error_message)
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }

        // Must run before setContent so the added button is already on the model that
        // EventsDetailBoxes renders.
        setupUI(detailModel)

        setContent {
            OneTheme {
                DetailBoxes(
                    content = {
                        EventsDetailBoxes(
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(min = detailScreenHeightWithoutImage())
                                .background(
                                    brush = detailBackgroundBrush(),
                                    shape = detailBackgroundShape(),
                                )
                                .padding(OneDimen.twoGridUnits),
                            detailModel = detailModel,
                            showAddress = showAddress,
                            eventListener = { eventName, item -> eventDetailsViewModel.trackEvent(eventName, item, EventType.OPTIONAL_INTERACTION) }
                        )
                    },
                    onCloseClicked = { finish() }
                )
            }
        }
    }

    private fun setupUI(detailModel: OneDetailModel) {
        // When infoModel is null, no export button is added and no screen view is tracked.
        detailModel.infoModel?.apply {
            // Replaces any buttons already on the info model with the single export button.
            buttons = listOf(
                OneDetailInfoButtonModel(
                    text = getString(R.string.export_event_button_text),
                    icon = R.drawable.ic_detail_events_add,
                    clickListener = {
                        getEvent()?.let {
                            // Receives both calendar permissions and the launcher; the trailing
                            // lambda exports the event resolved when the button was clicked.
                            this@EventsDetailsActivity.checkPermissionAndLaunch(
                                permissions = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR),
                                permissionLauncher = calendarPermissionRequest
                            ) {
                                eventDetailsViewModel.exportEventToCalendarWithResult(it)
                            }
                        }
                    }
                )
            )
            // name comes from the info model through the apply receiver.
            eventDetailsViewModel.trackEvent("Event Details", name, EventType.SCREEN_VIEW)
        }
    }

    /**
     * The safe cast yields null when customModel is missing or is not an Event, and every caller
     * then skips its action.
     */
    private fun getEvent(): Event? = OneDetailService.detailModel.customModel as? Event

    companion object {
        fun callingIntent(context: Context, widgetId: Long): Intent = Intent(context, EventsDetailsActivity::class.java).apply {
            // The key must match the one read by the view model delegate, or the id falls back to
            // -1.
            putExtra("widgetId", widgetId)
        }
    }
}

/*
 * Renders an event's detail page as a vertical stack of boxes, all filled from one OneDetailModel,
 * plus a preview that puts the main image above that stack. EventsDetailBoxes always draws the
 * header, info and description boxes. It draws the navigation box only when showAddress is true,
 * then two contact boxes, and a gallery only for a non-empty media list. User actions in the
 * navigation and contact boxes reach the optional eventListener as a pair of strings, and they are
 * dropped when no listener is passed.
 */
@Composable
fun EventsDetailBoxes(
    modifier: Modifier,
    detailModel: OneDetailModel,
    showAddress: Boolean,
    eventListener: ((String, String) -> Unit)? = null
) =
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        DetailHeader(model = detailModel.headerModel)
        DetailInfoBox(model = detailModel.infoModel)
        DetailDescriptionBox(model = detailModel.descriptionModel)
        // The navigation callback sends the header name, or an empty string when the header or its
        // name is null, together with a fixed label.
        if (showAddress)
            DetailNavigationBox(
                model = detailModel.mapModel,
                infoModel = detailModel.infoModel,
            ) { eventListener?.invoke(detailModel.headerModel?.name.orEmpty(), "Navigation gestartet") }
        // The contact box's onError callback forwards the type string it receives, paired with a
        // label that differs from the social media box's label.
        DetailContactBox(
            title = stringResource(id = DetailsR.string.one_detail_title_contact),
            contacts = detailModel.contactModel?.contacts,
            onClick = { type ->
                eventListener?.invoke(type, "Anbieter kontaktiert")
            }
        )
        // No GalleryBox is drawn when galleryModel or mediaSources is null or the list is empty,
        // so an empty list adds nothing to the column.
        detailModel.galleryModel?.mediaSources?.takeIf { it.isNotEmpty() }?.let { mediaSources ->
            GalleryBox(images = mediaSources)
        }
        // The same DetailContactBox is reused for the social model's contacts, and only its title
        // and the listener's second string tell the two boxes apart.
        DetailContactBox(
            title = stringResource(id = DetailsR.string.one_detail_title_social_media),
            contacts = detailModel.socialModel?.contacts,
            onClick = { type ->
                eventListener?.invoke(type, "Social Media aufgerufen")
            }
        )
    }

@Preview(showBackground = true)
@Composable
fun DetailActivityPreview() = Column(
    modifier = Modifier
        .fillMaxWidth()
        .verticalScroll(rememberScrollState())
        .background(Color.Yellow),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    // The !! throws if the preview model has no header or media source; with showAddress false and
    // no listener, the navigation box stays hidden.
    DetailMainImage(image = previewDetailModel.headerModel?.mediaSource!!, offset = 400)
    EventsDetailBoxes(
        modifier = previewDetailBoxesModifier,
        detailModel = previewDetailModel,
        showAddress = false
    )
}
