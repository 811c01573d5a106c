/*
 * Shows a list of Category items, each with a switch, and passes every toggle on to a
 * CategorySwitchChangedListener. Items arrive as whole lists through ListAdapter and are compared
 * with CategoryDiffCallback. Whether a switch starts checked depends on chosenCategories, a public
 * list that the adapter itself only reads.
 */
package de.galsator.endiosone.oneWidgetSmartParking.adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import de.galsator.endiosone.oneWidgetSmartParking.databinding.OneWidgetSmartParkingItemCategoryBinding
import de.galsator.endiosone.oneWidgetSmartParking.viewholders.OneWidgetSmartParkingCategoryViewHolder
import de.galsator.one.contenthublibrary.Category

/**
 * The listener receives the category and its new checked state. The adapter never updates
 * chosenCategories, so the caller must keep that list in step with the toggles.
 */
class OneWidgetSmartParkingCategoryAdapter(
    private val listener: CategorySwitchChangedListener
):
    ListAdapter<Category, OneWidgetSmartParkingCategoryViewHolder>(CategoryDiffCallback()) {

    // Binding to handle ui-elements
    private lateinit var binding: OneWidgetSmartParkingItemCategoryBinding

    // List to store chosen categories
    var chosenCategories: MutableList<Category> = ArrayList()


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): OneWidgetSmartParkingCategoryViewHolder {


        binding = OneWidgetSmartParkingItemCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return OneWidgetSmartParkingCategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OneWidgetSmartParkingCategoryViewHolder, position: Int) {

        // Logs the current selection each time a row is bound.
        Log.d("OneWidgetSmartParkingCategoryAdapter", "onBindViewHolder: $chosenCategories")


        // getItem reads from the list last submitted to the ListAdapter, so position must lie
        // within currentList.
        val category = getItem(position)

        // The holder fills its own views from the category first. The switch state and listener
        // are set afterwards.
        holder.bindData(category)

        val binding = OneWidgetSmartParkingItemCategoryBinding.bind(holder.itemView)

        // Setting initial state of switch
        binding.categorySwitch.setOnCheckedChangeListener(null)
        binding.categorySwitch.isChecked = chosenCategories.contains(category)

        // Forward switch changes to the listener
        binding.categorySwitch.setOnCheckedChangeListener { compoundButton, bool ->
            listener.checkedChanged(category, bool)
        }


    }
}
