/*
 * Shows one input view per meter number entry and collects the values the user types.
 * mutableResults starts with every entry that already has a value. Each edit then updates, adds or
 * removes the entry whose obisNumber matches, and updates and removals are passed to the view
 * model through setUpdatedResults. After every edit, and once at construction, completeListener is
 * told whether every entry now has a value.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.manualentering.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.galsator.oneWidgetCssMeter.ui.screens.manualentering.ManualEnteringViewModel
import de.galsator.oneWidgetCssMeter.ui.screens.manualentering.models.MeterNumberInput
import de.galsator.oneWidgetCssMeter.ui.screens.manualentering.models.adjustResults
import de.galsator.oneWidgetCssMeter.ui.views.MeterNumberInputView

class MeterNumberInputAdapter(
    private val meterNumberInputList: List<MeterNumberInput>,
    private val isMultiMeter: Boolean,
    private val viewModel: ManualEnteringViewModel,
    private val completeListener: (isComplete: Boolean) -> Unit
): RecyclerView.Adapter<MeterNumberInputAdapter.MeterNumberInputViewHolder>() {

    /**
     * filter keeps the same objects, so setting a value on an entry here also changes the matching
     * item in meterNumberInputList.
     */
    private val mutableResults = meterNumberInputList.filter { it.value != null }.toMutableList()

    /**
     * This is the live list, exposed as read-only, so callers see later edits without calling
     * again.
     */
    val results: List<MeterNumberInput>
        get() = mutableResults

    init {
        // Reports the starting state straight away, for example 3 inputs with 2 already filled
        // gives false.
        completeListener(isComplete(mutableResults, meterNumberInputList.size))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MeterNumberInputViewHolder =  MeterNumberInputView(parent.context)
            .apply { layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            ) }
            .let(::MeterNumberInputViewHolder)

    override fun onBindViewHolder(holder: MeterNumberInputViewHolder, position: Int) {
        holder.bind(meterNumberInputList[position])
    }

    override fun getItemCount(): Int = meterNumberInputList.size

    /**
     * Hands over the live mutable list, not a snapshot.
     */
    private fun resultsUpdated() { viewModel.updatedResults = mutableResults }

    /**
     * Completion compares counts only: 2 results for 3 inputs is false, and 3 for 3 is true. The
     * find-then-add logic keeps at most one result per obisNumber.
     */
    private fun isComplete(results: List<MeterNumberInput>, size: Int): Boolean = results.size == size

    inner class MeterNumberInputViewHolder(private val inputView: MeterNumberInputView): RecyclerView.ViewHolder(inputView) {
        fun bind(input: MeterNumberInput) {
            // Runs before the view is set, so whatever adjustResults changes on input is what the
            // view shows.
            input.adjustResults(viewModel.updatedResults)
            inputView.set(input, isMultiMeter) { newValue ->
                if(newValue != null) {
                    mutableResults.find { it.obisNumber == input.obisNumber }.also { result ->
                        if(result != null) {
                            result.value = newValue
                            resultsUpdated()
                        } else {
                            // There is no entry yet, so input itself takes the new value and is added.
                            input.value = newValue
                            mutableResults.add(input)
                            resultsUpdated()
                        }
                    }
                } else {
                    mutableResults.find { it.obisNumber == input.obisNumber }.also { result ->
                        if(result != null) {
                            // A null value clears the entry, which makes the set incomplete again.
                            input.value = null
                            mutableResults.remove(result)
                            resultsUpdated()
                        }
                    }
                }
                // Runs after every callback, including a null value that had no matching entry.
                completeListener(isComplete(mutableResults, meterNumberInputList.size))
            }
        }
    }
}
