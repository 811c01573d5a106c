/*
 * Shows one month calendar view per month of collection dates; swapData replaces the months.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.oneWidgetGarbageCalendar.databinding.OneWidgetGarbageCalendarMonthlyCalendarItemBinding
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.OneWidgetGarbageCalendarMonthlyData

/**
 * Keeps its own month list; swapData is the only way to change it.
 */
internal class MonthlyCalendarAdapter : RecyclerView.Adapter<MonthlyCalendarAdapter.MonthViewHolder>() {

    private val months = mutableListOf<OneWidgetGarbageCalendarMonthlyData>()

    /**
     * The holder keeps the binding, so onBindViewHolder reaches monthlyCalendarView directly.
     */
    class MonthViewHolder(val binding: OneWidgetGarbageCalendarMonthlyCalendarItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MonthViewHolder(
        OneWidgetGarbageCalendarMonthlyCalendarItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun getItemCount(): Int = months.size

    override fun onBindViewHolder(holder: MonthViewHolder, position: Int) {
        // Each bind passes the month at that position, so a recycled holder always shows the month
        // it is now bound to.
        holder.binding.monthlyCalendarView.setDates(months[position])
    }

    fun swapData(data: List<OneWidgetGarbageCalendarMonthlyData>) {
        // The elements are copied in, so the caller's list can change afterwards without affecting
        // the adapter.
        months.clear()
        months.addAll(data)
        // Rebinds every visible month, with no item animations.
        notifyDataSetChanged()
    }
}
