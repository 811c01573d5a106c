/*
 * A bottom sheet that lists filter groups and reports what the user picked. setGroups stores a
 * baseline in filters and hands the groups to the adapter. The adapter sends each per-filter
 * UpdateEvent to eventListener. When the sheet settles collapsed, the adapter's results are
 * compared with the baseline and passed to the collapsed listener, and then they become the new
 * baseline. The BottomSheetBehavior is only looked up once the view is attached inside a
 * CoordinatorLayout, so expand and collapse do nothing before that.
 */
package de.galsator.endiosone.foundation.views.pickers.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.attr.color.setIconTintForAppBackground
import de.galsator.endiosone.foundation.theme.domain.attr.color.withAlpha
import de.galsator.endiosone.foundation.views.pickers.BottomSheetBackgroundStyle
import de.galsator.endiosone.foundation.views.pickers.OneBottomSheet
import de.galsator.endiosone.foundation.views.pickers.databinding.OneBottomFilterSheetBinding
import de.galsator.endiosone.foundation.views.pickers.filter.adapter.FilterAdapter
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

class OneFilterBottomSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : OneBottomSheet(context, attrs, defStyleAttr) {

    /**
     * The lambda reads eventListener when each event arrives, so the listener can be assigned
     * after construction.
     */
    private val filterAdapter: FilterAdapter = FilterAdapter { updateEvent ->
        eventListener?.invoke(updateEvent)
    }

    private lateinit var binding: OneBottomFilterSheetBinding
    /**
     * Stays null until the view is attached to a CoordinatorLayout. The safe calls in expand and
     * collapse then make them no-ops.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<OneFilterBottomSheet>? = null

    /**
     * This is the baseline that each collapse compares against. Because it is public, assigning it
     * from outside changes what counts as a change.
     */
    var filters: List<FilterGroup> = emptyList()
    private var collapsedListener: ((result: List<FilterGroup>, hasChanges: Boolean, updatedGroups: List<FilterGroup>) -> Unit)? =
        null
    var eventListener: ((UpdateEvent) -> Unit)? = null
    private var expandedListener: (() -> Unit)? = null

    init {
        val inflater = LayoutInflater.from(context)
        // Passing true attaches the inflated layout directly as children of this sheet.
        binding = OneBottomFilterSheetBinding.inflate(inflater, this, true)

        // set style attributes
        val a = context.theme.obtainStyledAttributes(
            attrs,
            de.galsator.endiosone.foundation.views.pickers.R.styleable.OneBottomSheet, 0, 0
        )
        // If the attribute is absent, the style defaults to SOLID. The finally block recycles the
        // TypedArray even if the lookup throws.
        try {
            setBackgroundStyle(BottomSheetBackgroundStyle.getForIndex(
                a.getInt(
                    de.galsator.endiosone.foundation.views.pickers.R.styleable.OneBottomSheet_bottomSheet_backgroundStyle,
                    BottomSheetBackgroundStyle.SOLID.index
                )
            ))
        } finally {
            a.recycle()
        }

        binding.setViews()
    }

    private fun OneBottomFilterSheetBinding.setViews() {
        oneBottomFilterSheetRecyclerView.adapter = filterAdapter

        // takeUnless yields null in the layout editor preview, so the click handler and theme
        // tinting are skipped there.
        if (this.takeUnless { isInEditMode } != null) {
            oneBottomFilterSheetCloseButton.setOnClickListener {
                collapse()
            }

            oneBottomFilterSheetCloseButton.run {
                setIconTintForAppBackground()
                background.setTint(
                    getContrastingColorForAppBackground().withAlpha(
                        CLOSE_BUTTON_ALPHA
                    )
                )
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setBehaviour()
    }

    private fun setBehaviour() {
        // Only a CoordinatorLayout parent can supply a BottomSheetBehavior. In any other parent
        // the behaviour stays unset.
        if (parent == null || parent !is CoordinatorLayout) return
        val behavior = BottomSheetBehavior.from(this)
        // The same behaviour already holds the callback from an earlier attach.
        if (behavior === bottomSheetBehavior) return
        bottomSheetBehavior = behavior

        bottomSheetBehavior?.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> expandedListener?.invoke()
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        // hasChanges compares the groups position by position. updatedGroups keeps
                        // only result groups that have no equal group in the baseline. For
                        // example, baseline [A, B] and results [A, B'] give hasChanges true and
                        // updatedGroups [B'].
                        collapsedListener?.invoke(
                            filterAdapter.results,
                            !listsEqual(filters, filterAdapter.results),
                            filterAdapter.results.minus(filters.toSet())
                        )
                        // Adopting the results as the baseline means the next collapse reports
                        // only changes made after this one.
                        filters = filterAdapter.results
                    }

                    else -> {}
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    private fun listsEqual(list1: List<FilterGroup>, list2: List<FilterGroup>): Boolean {
        // The comparison depends on order, so the same groups in a different order count as a
        // change.
        return if (list1.size != list2.size) false
        else list1.zip(list2).all { (a, b) -> a == b }
    }

    fun setCollapsedListener(l: (result: List<FilterGroup>, hasChanges: Boolean, updatedGroups: List<FilterGroup>) -> Unit) {
        collapsedListener = l
    }

    fun setExpandedListener(l: () -> Unit) {
        expandedListener = l
    }

    override fun expand() {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun collapse() {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    fun setTitle(title: String) {
        binding.oneBottomFilterSheetTitle.text = title
    }

    fun setGroups(groups: List<FilterGroup>) {
        filters = groups
        // The adapter receives a new mutable copy, while filters keeps the caller's list as the
        // baseline.
        filterAdapter.submitList(groups.toMutableList())
    }


    companion object {
        private const val CLOSE_BUTTON_ALPHA = 64
        /**
         * Both formats are fixed to the German locale, using medium dates and short times,
         * whatever the device locale is.
         */
        val DATE_FORMAT: DateFormat = SimpleDateFormat.getDateInstance(SimpleDateFormat.MEDIUM, Locale.GERMAN)
        val TIME_FORMAT: DateFormat = SimpleDateFormat.getTimeInstance(SimpleDateFormat.SHORT, Locale.GERMAN)
    }
}
