/*
 * Supplies a fragment property with the info-row view state for one booking detail, chosen by a
 * type key given at construction. The delegate watches the fragment's lifecycle, and on ON_CREATE
 * it fetches the booking model from the SessionViewModel held in the activity's ViewModelStore, so
 * it sees the same booking the activity holds. Each read of the property then maps the key to an
 * icon and texts, and converts them into a OneItemInfoRowViewState. The property must not be read
 * before the fragment reaches ON_CREATE.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.payment.views

import android.content.Context

import androidx.activity.ComponentActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import de.galsator.endiosone.app.R
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoIconViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState
import de.galsator.endiosone.oneWidgetDipkoPool.ui.SessionViewModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.payment.BookingOverViewFragment
import de.galsator.endiosone.oneWidgetDipkoPool.ui.payment.extensions.timeSlotFormedString
import de.galsator.endiosone.oneWidgetDipkoPool.ui.payment.model.BookingInfoModel

import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Uses the activity's SessionViewModel to get information about bookings.
 */
class BookingOverviewRowItemViewDelegate(
    val fragment: BookingOverViewFragment,
    private val infoTypeViewState: String
) : ReadOnlyProperty<Fragment, OneItemInfoRowViewState>, LifecycleObserver {

    /**
     * This is only set in onCreate, so a getValue call before ON_CREATE throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var booking: BookingInfoModel

    init {
        // Registering during construction lets onCreate run once the fragment's lifecycle
        // dispatches ON_CREATE.
        fragment.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // The activity is used as the store owner so that the activity and its fragments share one
        // SessionViewModel instance.
        val owner: ViewModelStoreOwner = fragment.requireActivity()
        // Creation extras come from the activity when it is a ComponentActivity, and otherwise
        // fall back to the fragment's own extras.
        val extras: CreationExtras =
            (owner as? ComponentActivity)?.defaultViewModelCreationExtras ?: fragment.defaultViewModelCreationExtras
        this.booking = resolveViewModel(
            SessionViewModel::class,
            owner.viewModelStore,
            extras = extras,
            qualifier = null,
            scope = fragment.getKoinScope(),
            parameters = null
        ).bookingInfoModel
    }

    /**
     * A new view state is built on every access, so changes to the booking model show up on the
     * next read.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): OneItemInfoRowViewState {
        val info: (resId: Int) -> String = { resId: Int -> thisRef.getString(resId) }
        val data = when (infoTypeViewState) {
            INFO_TYPE_DATE -> OneItemRowData(R.drawable.ic_calendar, booking.dateFormedString)
            // The time-slot row is the only one that turns its divider off, and the other rows
            // keep the default of true.
            INFO_TYPE_TIME_SLOT -> OneItemRowData(
                R.drawable.ic_clock,
                info(R.string.time_of_day),
                booking.timeSlotFormedString(thisRef),
                false
            )
            INFO_TYPE_TICKETS -> OneItemRowData(
                R.drawable.ic_freizeit_tickets,
                info(R.string.tickets),
                booking.ticketsFormedString
            )
            else -> OneItemRowData(R.drawable.ic_freizeit_tickets, "")
        }

        return data.mapToOneItemInfoRowViewState(thisRef.requireContext())
    }

    /**
     * The icon drawable is loaded through AppCompatResources, and fitXY stretches it to the icon
     * bounds.
     */
    private fun OneItemRowData.mapToOneItemInfoRowViewState(context: Context) = OneItemInfoRowViewState(
        headerState = OneHeaderViewState(header = header, subHeader = subText),
        iconViewState = OneItemInfoIconViewState(
            iconDrawable = AppCompatResources.getDrawable(context, resId),
        ),
        hasDivider = hasDivider
    )

    companion object {
        const val INFO_TYPE_DATE = "infoDateViewState"
        const val INFO_TYPE_TIME_SLOT = "infoTimeSlotViewState"
        const val INFO_TYPE_TICKETS = "infoTicketsViewState"
    }

    /**
     * Leaving out subText gives an empty string, and leaving out hasDivider gives a divider.
     */
    private data class OneItemRowData(
        val resId: Int,
        val header: String,
        val subText: String = "",
        val hasDivider: Boolean = true,
    )
}
