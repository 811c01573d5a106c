/*
 * Spinner whose rows are drawn by a nested adapter that reads a fixed title list and one shared
 * description. The text color comes from the XML android:textColor attribute. Without it, the
 * color contrasts with the app background, or is black in the preview. Setting the color also
 * retints the spinner background. set() builds a new adapter that copies the color at that moment,
 * so a later textColor change reaches the rows only after set() is called again.
 */
package de.galsator.endiosone.foundation.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColorForAppBackground
import de.galsator.endiosone.foundation.views.contracts.OneViewComponentSpinner
import de.galsator.endiosone.foundation.views.databinding.OneSpinnerItemBinding

/**
 * Styleable Spinner. The text color is also used to tint the spinner background via
 * [setBackgroundTintList].
 */
class OneSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.spinnerStyle
) : OneViewComponentSpinner(context, attrs, defStyleAttr) {

    /**
     * In the preview, black is used in place of the app-background contrast lookup.
     */
    private val defaultTextColor: Int by lazy {
        if (isInEditMode)
            Color.BLACK
        else
            getContrastingColorForAppBackground()
    }

    /**
     * init replaces the initial black with the XML or default color, going through this setter so
     * the background tint is set too.
     */
    var textColor: Int = Color.BLACK
        set(value) {
            field = value
            backgroundTintList = ColorStateList.valueOf(value)
        }

    init {
        // Only the XML attributes are read, because defStyleAttr and defStyleRes are passed as 0.
        // recycle() in finally releases the TypedArray even if getColor throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.OneSpinner, 0, 0).apply {
            try {
                textColor = getColor(R.styleable.OneSpinner_android_textColor, defaultTextColor)
            } finally {
                recycle()
            }
        }

        // Gives the preview one row with a visible description line.
        if (isInEditMode) {
            set(mutableListOf("Label"), "Description")
        }
    }

    /**
     * An empty description makes getView hide the description line on every row.
     */
    fun set(items: List<String>) {
        this.set(items, "")
    }

    fun set(items: List<String>, description: String) {
        adapter = OneSpinnerAdapter(context, items, description, this.textColor)
    }

    /**
     * ArrayAdapter is given resource 0 and no items. getCount and getItem are overridden to read
     * titles, so the adapter's internal list is never used.
     */
    class OneSpinnerAdapter(
        context: Context,
        private val titles: List<String>,
        private val description: String,
        private val textColor: Int
    ) : ArrayAdapter<String>(context, 0) {
        /**
         * Stored in the row's tag, so recycled rows skip the findViewById lookups.
         */
        private class ViewHolder(view: View) {
            val label: OneTextView = view.findViewById(R.id.label)
            val descriptionTextView: OneTextView = view.findViewById(R.id.descriptionTextView)
        }

        override fun getCount(): Int {
            return titles.size
        }

        override fun getItem(position: Int): String {
            return titles[position]
        }

        /**
         * A recycled row keeps its holder in the tag. Every field is rewritten, including
         * description visibility, so no state carries over from the row's earlier position.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val holder: ViewHolder
            var view = convertView

            if (view == null) {
                val binding = OneSpinnerItemBinding.inflate(LayoutInflater.from(context), parent, false)
                view = binding.root
                holder = ViewHolder(view)
                view.tag = holder
            } else {
                holder = view.tag as ViewHolder
            }

            holder.label.text = titles[position]
            holder.label.setTextColor(textColor)

            holder.descriptionTextView.visibility =
                if (description.isEmpty()) View.GONE else View.VISIBLE
            if (description.isNotEmpty()) {
                holder.descriptionTextView.text = description
                holder.descriptionTextView.setTextColor(textColor)
            }

            return view!!
        }

        /**
         * convertView is ignored, so each dropdown row is inflated anew. Rows use black text with
         * no description, whatever textColor is.
         */
        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val binding = OneSpinnerItemBinding.inflate(LayoutInflater.from(context), parent, false)
            binding.label.setTextColor(Color.BLACK)
            binding.label.text = titles[position]
            binding.descriptionTextView.visibility = View.GONE

            // Pad dropdown items by one grid unit
            val padding = binding.root.resources.getDimensionPixelSize(
                de.galsator.endiosone.foundation.views.utils.R.dimen.one_grid_unit)
            binding.root.setPadding(padding, padding, padding, padding)

            return binding.root
        }
    }

}
