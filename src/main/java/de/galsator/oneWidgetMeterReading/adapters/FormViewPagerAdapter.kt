/*
 * Feeds a mutable list of form view states to a RecyclerView, one item per state, each inflated
 * from the form-details layout. On bind, the adapter hands the holder its position, its state, the
 * three callbacks and the coroutine scope. updateFormState replaces one state and redraws only
 * that item.
 */
package de.galsator.oneWidgetMeterReading.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.oneWidgetMeterReading.databinding.FragmentFormDetailsBinding
import de.galsator.oneWidgetMeterReading.viewstate.FormViewState

import kotlinx.coroutines.CoroutineScope

class FormViewPagerAdapter(
    private val formStates: MutableList<FormViewState>,
    private val onSaveUserTabDataChecked: (formState: FormViewState) -> Unit,
    private val onAddImage: () -> Unit,
    private val onFormStateChanged: (FormViewState, Int) -> Unit,
    private val mainScope: CoroutineScope,
): RecyclerView.Adapter<FormDetailsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormDetailsViewHolder {
        val binding = FragmentFormDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FormDetailsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FormDetailsViewHolder, position: Int) {
        holder.bind(position, formStates[position], onSaveUserTabDataChecked, onAddImage, onFormStateChanged, mainScope)
    }

    override fun getItemCount(): Int {
        return formStates.count()
    }

    /**
     * Position must be a valid index into formStates. The list size never changes here, so a
     * single item-changed notification is enough.
     */
    fun updateFormState(formState: FormViewState, position: Int) {
        formStates[position] = formState
        notifyItemChanged(position)
    }
}
