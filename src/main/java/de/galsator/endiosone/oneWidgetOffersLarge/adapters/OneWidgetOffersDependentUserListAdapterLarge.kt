/*
 * Turns a list of DependentUser values into full-width OneItemInfoRowView rows, showing no more
 * than maxUsersViewCount of them. Callers replace the data through setDependentUsers, which
 * rebinds every row. Each holder gets the optional click callback when it is created, and its user
 * and the shown row count when it is bound.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.adapters

import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView
import de.galsator.endiosone.oneWidgetOffersLarge.adapters.holders.DependentUserViewHolder
import de.galsator.endiosone.oneWidgetOffersLarge.models.users.DependentUser

class OneWidgetOffersDependentUserListAdapterLarge(
    private var maxUsersViewCount: Int,
    private var onDependentUserClick: ((DependentUser) -> Unit)? = null,
) : RecyclerView.Adapter<DependentUserViewHolder>() {

    /**
     * Starts empty, so getItemCount returns zero until setDependentUsers runs.
     */
    private var dependentUserList: List<DependentUser> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DependentUserViewHolder {
        val view = OneItemInfoRowView(parent.context).apply {
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        }

        return DependentUserViewHolder(view, onDependentUserClick)
    }

    override fun onBindViewHolder(holder: DependentUserViewHolder, position: Int) {
        // Passes the capped count rather than the list size, so with five users and a cap of three
        // each holder is told there are three rows.
        holder.bind(dependentUserList[position], itemCount)
    }

    // Shows at most maxUsersViewCount users
    override fun getItemCount() = minOf(dependentUserList.size, maxUsersViewCount)

    fun setDependentUsers(repositories: List<DependentUser>) {
        this.dependentUserList = repositories
        notifyDataSetChanged()
    }
}
