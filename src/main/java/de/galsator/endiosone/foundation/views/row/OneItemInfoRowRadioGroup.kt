/*
 * Stacks OneItemInfoRowView rows vertically and adds a radio button on the right of each, so the
 * rows act as a single-choice group. setItems rebuilds all rows from a list of states. The IDs of
 * the radio buttons are collected in creation order, and setting checkedId checks the one matching
 * radio button and unchecks the rest. The radio buttons don't react to input. A tap on a row
 * updates checkedId and passes the row's index, view and state to onItemClickListener.
 */
package de.galsator.endiosone.foundation.views.row

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import de.galsator.endiosone.foundation.views.OneRadioButton
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoActionViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoIconViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState

class OneItemInfoRowRadioGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the IDs in insertion order, so the nth entry belongs to the nth row.
     */
    private val allRadioIds = mutableSetOf<Int>()
    private var checkedId: Int = -1
        set(value) {
            field = value

            // -1 means nothing is selected, and no radio button is touched.
            if (value == -1) return

            allRadioIds.forEach { id ->
                val radio = findViewById<OneRadioButton>(id)
                // Exactly one radio button ends up checked, the one whose ID equals the new value.
                radio?.isChecked = radio?.id == value
            }
        }

    var onItemClickListener:
        ((
        index: Int,
        rowView: OneItemInfoRowView,
        viewState: OneItemInfoRowViewState
    ) -> Unit)? =
        null

    init {
        orientation = VERTICAL
    }

    /**
     * Define the list of entries and optionally choose which radio is initially checked.
     *
     * @param states         The list of item states to display
     * @param selectedIndex  Optional index in [states] that should be selected initially (default = 0);
     *                       if it is out of range, the first entry is selected
     */
    fun setItems(states: List<OneItemInfoRowViewState>, selectedIndex: Int = 0) {
        removeAllViews()
        allRadioIds.clear()
        checkedId = -1

        // Returning here avoids first() on an empty set, which would throw.
        if (states.isEmpty()) {
            return
        }

        states.forEachIndexed { index, state ->
            val hasDivider = index != states.lastIndex
            addRadioRow(state, hasDivider)
        }

        // An index out of range, including a negative one, gives null. For example, with three
        // states and selectedIndex 5, the first row is checked.
        val initialId = allRadioIds.elementAtOrNull(selectedIndex) ?: allRadioIds.first()
        checkedId = initialId
    }

    /**
     * Creates a OneRadioButton, generates a unique ID, adds that ID to allRadioIds,
     * and sets un-checked/un-clickable/un-focusable state.
     */
    private fun createRadioButtonForRow(): OneRadioButton {
        return OneRadioButton(context).apply {
            // The generated ID has to be unique, because checkedId looks the radio button up by
            // this ID.
            id = View.generateViewId()
            isChecked = false
            allRadioIds += id
            // Taps go to the row's click listener, not to the radio button.
            isClickable = false
            isFocusable = false
        }
    }

    /**
     * Builds a single “row” inside this radio‐group instance. This helper is purely
     * internal; it tints the row's icon background, creates a fresh OneRadioButton (via
     * [createRadioButtonForRow]), injects it into the supplied [OneItemInfoRowViewState],
     * instantiates a new [OneItemInfoRowView], applies the state using [setup], and finally
     * installs an on-click listener. Clicking this row will:
     * 1) mark *this* radio button as checked,
     * 2) invoke the optional [onItemClickListener] with the child index, the row view and the state.
     *
     * @param state        Data for this row.
     * @param hasDivider   Whether this row shows a divider.
     */
    private fun addRadioRow(state: OneItemInfoRowViewState, hasDivider: Boolean) {
        // The caller's state objects are modified in place.
        state.hasDivider = hasDivider

        // An existing icon state is changed in place; if there is none, a new one is created with
        // a tinted background.
        val icon = state.iconViewState?.apply {
            tintIconBackground = true
        } ?: OneItemInfoIconViewState(tintIconBackground = true)
        state.iconViewState = icon


        val radioBtn = createRadioButtonForRow()
        state.actionView = OneItemInfoActionViewState(
            rightView = radioBtn
        )

        val rowView = OneItemInfoRowView(context).apply {
            setup(state)
        }

        addView(rowView)

        rowView.setOnClickListener {
            // Falls back to -1 if the action view has no radio button, and then no radio button's
            // state changes.
            checkedId = state.actionView?.rightView?.id ?: -1

            // Only rows are added as children, so the child index equals the index in the list
            // passed to setItems.
            val idx = indexOfChild(it)
            onItemClickListener?.invoke(idx, it as OneItemInfoRowView, state)
        }

    }
}
