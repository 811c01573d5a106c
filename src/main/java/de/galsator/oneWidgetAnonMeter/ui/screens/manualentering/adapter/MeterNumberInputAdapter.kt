/*
 * Shows one MeterNumberInputView per MeterNumberInput and gathers the entered values into results,
 * keyed by obisNumber. results starts with the inputs that already have a value. After that, each
 * view's callback updates, adds or removes the entry for its obisNumber. completeListener is told
 * whether results holds one entry per input, once at construction and again after every callback.
 * resultsUpdatedCallback receives results after updates, removals and overrideInputValue.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.manualentering.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.galsator.oneWidgetAnonMeter.ui.screens.manualentering.models.MeterNumberInput
import de.galsator.oneWidgetAnonMeter.ui.screens.manualentering.models.adjustResults
import de.galsator.oneWidgetAnonMeter.ui.views.MeterNumberInputView

class MeterNumberInputAdapter(
    private val meterNumberInputList: List<MeterNumberInput>,
    private val isMultiMeter: Boolean,
    private val completeListener: ((Boolean) -> Unit),
    private val tintColor: Int? = null,
    private val resultsUpdatedCallback: ((List<MeterNumberInput>) -> Unit),
) : RecyclerView.Adapter<MeterNumberInputAdapter.MeterNumberInputViewHolder>() {

    /**
     * Starting with the inputs that already hold a value means prefilled meters count as answered;
     * with 2 of 3 prefilled, the size starts at 2.
     */
    val results: MutableList<MeterNumberInput> = meterNumberInputList.filter { it.value != null }.toMutableList()

    init {
        // Reports the starting completeness before any view is bound, for example false when 2 of
        // 3 inputs are prefilled.
        completeListener(isComplete(results, meterNumberInputList.size))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeterNumberInputViewHolder {
        return MeterNumberInputViewHolder(
            MeterNumberInputView(parent.context, tintColor).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        )
    }

    override fun onBindViewHolder(holder: MeterNumberInputViewHolder, position: Int) {
        holder.bind(meterNumberInputList[position])
    }

    override fun getItemCount(): Int = meterNumberInputList.size

    inner class MeterNumberInputViewHolder(
        private val inputView: MeterNumberInputView
    ) : RecyclerView.ViewHolder(inputView) {

        fun bind(input: MeterNumberInput) {
            // Runs on every bind, including rebinds of recycled holders, against the shared
            // results list.
            input.adjustResults(results)
            inputView.set(
                input = input,
                isMultiMeter = isMultiMeter,
            ) { result ->
                if (result != null) {
                    // Looking up by obisNumber means a repeated value for the same input changes
                    // its entry instead of adding a second one.
                    val existingInput = results.firstOrNull {
                        it.obisNumber == input.obisNumber
                    }

                    if (existingInput != null) {
                        existingInput.value = result
                        resultsUpdated()
                    } else {
                        // A new entry is a copy of the input that carries the entered value.
                        results.add(input.copy(value = result))
                        resultsUpdated()
                    }
                } else {
                    // A null result removes the input's entry, so results drops back below the
                    // input count.
                    val existingInput = results.firstOrNull {
                        it.obisNumber == input.obisNumber
                    }

                    if (existingInput != null) {
                        results.remove(existingInput)
                        resultsUpdated()
                    }
                }
                // For example, with 3 inputs, clearing one of 3 entries leaves size 2 and reports
                // false, and entering it again reports true.
                completeListener(isComplete(results, meterNumberInputList.size))
            }
        }
    }

    /**
     * Writes the value into the first input of the list. An empty list does nothing, and the
     * callback is not fired.
     */
    fun overrideInputValue(value: Double?) {
        meterNumberInputList.firstOrNull()?.let {
            it.value = value
            resultsUpdated()
        }
    }

    private fun resultsUpdated() {
        resultsUpdatedCallback(results)
    }

    /**
     * Only the sizes are compared, so the check relies on results holding at most one entry per
     * input.
     */
    private fun isComplete(list: List<MeterNumberInput>, completeSize: Int): Boolean {
        return list.size == completeSize
    }
}
