package de.galsator.endiosone.foundation.main.ui.activity.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.main.databinding.ItemMainLoadingBinding

/**
 * Fills a RecyclerView with one identical loading row per entry in data. The strings are never
 * shown; only how many there are matters.
 */
class MainLoadingAdapter(
    val data: List<String>
) : RecyclerView.Adapter<MainLoadingAdapter.ViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemMainLoadingBinding.inflate(
                LayoutInflater.from(parent.context)
            ).root
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Binding does nothing because every row shows the same static layout.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {}

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)
}
