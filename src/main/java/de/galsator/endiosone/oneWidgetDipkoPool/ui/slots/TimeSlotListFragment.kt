/*
 * Shows the time slots of one DateSlotModel in a RecyclerView. newInstance puts the model into the
 * arguments bundle, and onViewCreated reads it back, attaches the adapter and a spacing
 * decoration, and submits the slot list. Clicks go to timeSlotCLickListener, which the host has to
 * set before the view is created.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.slots

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import de.galsator.endiosone.app.R
import de.galsator.endiosone.app.databinding.FragmentTimeSlotListBinding
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.oneWidgetDipkoPool.ui.slots.adapters.TimeSlotItemDecoration
import de.galsator.endiosone.oneWidgetDipkoPool.ui.slots.models.DateSlotModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.slots.models.TimeSlotModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.slots.recycler.TimeSlotListAdapter

import org.koin.android.ext.android.inject

class TimeSlotListFragment : Fragment(R.layout.fragment_time_slot_list) {

    private val binding by viewBinding(FragmentTimeSlotListBinding::bind)

    /**
     * Set by the host fragment, this is read only once, when the lazy adapter is first built.
     */
    var timeSlotCLickListener: ((TimeSlotModel) -> Unit)? = null

    private val oneStyles: OneStyles by inject()

    /**
     * The lazy block captures the listener's value at first access in onViewCreated, so later
     * assignments to timeSlotCLickListener never reach the adapter.
     */
    private val timeSlotListAdapter: TimeSlotListAdapter by lazy {
        TimeSlotListAdapter(oneStyles, timeSlotCLickListener)
    }

    companion object {
        private const val BUNDLE_DATA = "data"
        fun newInstance(data: DateSlotModel): TimeSlotListFragment {
            return TimeSlotListFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(BUNDLE_DATA, data)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe cast gives null if the argument is missing or of another type, and the list
        // then falls back to empty.
        val data = arguments?.get(BUNDLE_DATA) as? DateSlotModel

        with(binding) {
            recycler.let { recyclerView ->

                recyclerView.adapter = timeSlotListAdapter
                recyclerView.addItemDecoration(
                    TimeSlotItemDecoration(recyclerView.resources)
                )


                timeSlotListAdapter.apply{
                    submitList(
                        data?.list ?: arrayListOf()
                    )
                }.notifyDataSetChanged()
            }
        }

    }
}
