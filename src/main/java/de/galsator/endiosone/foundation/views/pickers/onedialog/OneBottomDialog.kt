/*
 * Builds a bottom-sheet dialog view with an optional title, description, info button, a single
 * swappable content area and a row of buttons, all taken from one inflated binding. Callers
 * configure it through builder-style methods; each content method empties the shared placeholder
 * first, so the last one called decides what the content area shows. Expansion and collapse work
 * only after the view is attached inside a CoordinatorLayout, because that is when the
 * BottomSheetBehavior is looked up. Button layout params are derived from both the button style
 * and the button row's orientation, and are recomputed whenever the orientation changes.
 */
package de.galsator.endiosone.foundation.views.pickers.onedialog

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior

import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.withAlpha
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.views.OneButton
import de.galsator.endiosone.foundation.views.OneCheckBox
import de.galsator.endiosone.foundation.views.OneRadioButton
import de.galsator.endiosone.foundation.views.OneTextInputEditText
import de.galsator.endiosone.foundation.views.OneTextInputLayout
import de.galsator.endiosone.foundation.views.pickers.BottomSheetBackgroundStyle
import de.galsator.endiosone.foundation.views.pickers.OneBottomSheet
import de.galsator.endiosone.foundation.views.pickers.R
import de.galsator.endiosone.foundation.views.pickers.databinding.OneBottomDialogBinding
import de.galsator.endiosone.foundation.views.pickers.time.views.opposite
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowRadioGroup
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState
import de.galsator.endiosone.foundation.views.utils.visible

import org.koin.core.context.GlobalContext

class OneBottomDialog @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : OneBottomSheet(context, attrs, defStyleAttr) {

    /**
     * Declared above the init block because Kotlin runs initializers in declaration order, and the
     * overridden setBackgroundStyle called from init reads this binding.
     */
    private val binding = OneBottomDialogBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Stays null until the view is attached to a CoordinatorLayout parent; until then expand and
     * collapse have no effect.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<OneBottomDialog>? = null

    init {
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.OneBottomDialog, 0, 0)
        try {
            // When the XML attribute is absent, the gradient style is used.
            setBackgroundStyle(
                BottomSheetBackgroundStyle.getForIndex(
                    typedArray.getInt(
                        R.styleable.OneBottomDialog_dialog_background_style,
                        BottomSheetBackgroundStyle.GRADIENT.index
                    )
                )
            )
        } finally {
            typedArray.recycle()
        }
        // Fills the layout preview with sample buttons and an input field so the editor shows a
        // populated dialog.
        if (isInEditMode) {
            addButton("Abbrechen", 2)
            addButton("Ok", 1)
            editText("Hint to user")
        }

        // The info button is tinted from the theme's secondary color: a faded background and a
        // full-strength icon. Colors come from Koin, so a Koin context must be running before this
        // view is created.
        binding.oneBottomDialogInfoButton.apply {
            val commonColors: Colors.Common by GlobalContext.get().inject()
            val color = commonColors.secondary
            backgroundTintList = ColorStateList.valueOf(color.withAlpha(THIRTY_PERCENT_ALPHA))
            imageTintList = ColorStateList.valueOf(color)
        }
    }

    companion object {
        private const val THIRTY_PERCENT_ALPHA = 85
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The behavior can only be looked up once the view has a parent, which is why this is done
        // on attach and not in init.
        setBehaviour()
    }

    /**
     * Besides the base background, tints the drag handle with the opposite of the gradient's first
     * color at reduced alpha. If there are no gradient colors, or the list is empty, the handle
     * keeps its current tint.
     */
    override fun setBackgroundStyle(backgroundStyle: BottomSheetBackgroundStyle) {
        super.setBackgroundStyle(backgroundStyle)
        val gradientColors = getGradientColors(backgroundStyle)
        gradientColors?.firstOrNull()?.let { startColor ->
            binding.oneBottomDialogHandle.backgroundTintList =
                ColorStateList.valueOf(startColor.opposite().withAlpha(THIRTY_PERCENT_ALPHA))
        }
    }

    private fun setBehaviour() {
        if (parent != null && parent is CoordinatorLayout) {
            // BottomSheetBehavior.from requires this view's layout params to carry a
            // BottomSheetBehavior, so the dialog must be declared as a bottom sheet inside its
            // CoordinatorLayout.
            bottomSheetBehavior = BottomSheetBehavior.from(this)
        }
    }

    override fun expand() {
        // Posted so that it runs after the current layout pass; the layout is requested again so
        // content added just before is measured before the sheet expands.
        post {
            requestLayout()
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun collapse() {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Shows the title and then passes its TextView to the optional callback, so callers can
     * restyle it after the text is set.
     */
    fun title(
        title: String,
        textView: ((TextView) -> Unit)? = null
    ) {
        val titleTextView = binding.oneBottomDialogTitle
        titleTextView.visible()
        titleTextView.text = title
        textView?.invoke(titleTextView)
    }

    /**
     * Each call replaces the previous click listener; the callback receives the button itself.
     */
    fun infoButton(listener: (ImageButton) -> Unit) {
        val infoButton = binding.oneBottomDialogInfoButton
        infoButton.visible()
        infoButton.setOnClickListener {
            listener.invoke(infoButton)
        }
    }

    /**
     * Rebuilds the content area as a vertical stack of checkboxes, one per option. On every check
     * change the listener receives all checked labels in option order, taken again from the views.
     * For example, with options A, B, C, checking C and then A reports C and then A, C. Duplicate
     * option strings appear once for each checked box.
     */
    fun checkBoxes(options: List<String>, checkedListener: ((List<String>) -> Unit)? = null) {
        binding.oneBottomDialogPlaceholder.removeAllViews()
        val layout = LinearLayout(context)
        layout.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layout.orientation = LinearLayout.VERTICAL

        options.forEach {
            layout.addView(OneCheckBox(context).apply {
                text = it
                setOnCheckedChangeListener { _, _ ->
                    if (checkedListener != null) {
                        checkedListener(
                            layout.children
                                .toList()
                                .filter { (it as OneCheckBox).isChecked }
                                .map { (it as OneCheckBox).text.toString() }
                        )
                    }
                }
            })
        }
        val placeholder = binding.oneBottomDialogPlaceholder
        placeholder.addView(layout)
        // Only horizontal padding is set; each content kind uses its own width (three grid units
        // here, two for text input, four for images, one for lists).
        setPlaceholderPadding(placeholder.resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.three_grid_unit))
        placeholder.visible()
    }

    fun description(description: String, textView: ((TextView) -> Unit)? = null) {
        val descriptionTextView = binding.oneBottomDialogDescription
        descriptionTextView.visible()
        descriptionTextView.text = description
        textView?.invoke(descriptionTextView)
    }

    /**
     * Replaces the content area with one text input. The listener receives the full text after
     * every change, not the changed part.
     */
    fun editText(hint: String?, textListener: ((String) -> Unit)? = null) {
        binding.oneBottomDialogPlaceholder.removeAllViews()
        val layout = OneTextInputLayout(context)
        layout.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layout.hint = hint
        layout.addView(OneTextInputEditText(context).apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                    /* no-op */
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    /* no-op */
                }

                override fun afterTextChanged(s: Editable?) {
                    textListener?.invoke(s.toString())
                }

            })
        })
        val placeholder = binding.oneBottomDialogPlaceholder
        placeholder.addView(layout)
        setPlaceholderPadding(placeholder.resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.two_grid_unit))
        placeholder.visible()
    }

    /**
     * The image starts loading after the view is added to the placeholder, and the callback runs
     * once the load has been started.
     */
    fun image(url: String?, view: ((ImageView) -> Unit)? = null) {
        binding.oneBottomDialogPlaceholder.removeAllViews()
        val imageView = ImageView(context)
        imageView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val placeholder = binding.oneBottomDialogPlaceholder
        placeholder.addView(imageView)
        setPlaceholderPadding(placeholder.resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.four_grid_unit))
        placeholder.visible()
        imageView.load(url)
        view?.invoke(imageView)
    }

    /**
     * Each call creates a new RecyclerView and adapter, so earlier list state is dropped and not
     * updated.
     */
    fun list(items: List<OneItemInfoRowViewState>) {
        binding.oneBottomDialogPlaceholder.removeAllViews()
        val recyclerView = RecyclerView(context)
        recyclerView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = OneBottomDialogListAdapter().apply {
            submitList(items)
        }
        val placeholder = binding.oneBottomDialogPlaceholder
        placeholder.addView(recyclerView)
        setPlaceholderPadding(placeholder.resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.one_grid_unit))
        placeholder.visible()
    }

    /**
     * Clears and shows the content area, then lets the caller fill it. Padding is left as the
     * previous content method set it.
     */
    fun placeholder(layout: ((FrameLayout) -> Unit)? = null) {
        val placeholder = binding.oneBottomDialogPlaceholder
        placeholder.removeAllViews()
        placeholder.visible()
        layout?.invoke(placeholder)
    }

    /**
     * Like placeholder(), this does not reset the horizontal padding.
     */
    fun progressBar(layout: ((ProgressBar) -> Unit)? = null) {
        val placeholder = binding.oneBottomDialogPlaceholder
        placeholder.removeAllViews()
        placeholder.visible()
        val progressBar = ProgressBar(context)
        progressBar.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        binding.oneBottomDialogPlaceholder.addView(progressBar)
        layout?.invoke(progressBar)
    }

    /**
     * Shows info-row options as one radio group, with the item at selectedIndex (the first by
     * default) selected at the start. The listener receives the clicked index, its row view and
     * its view state.
     */
    fun radioButtonsOneInfoRow(
        options: List<OneItemInfoRowViewState>,
        selectedIndex: Int = 0,
        checkedListener: ((Int, OneItemInfoRowView, OneItemInfoRowViewState) -> Unit)? = null
    ) {
        val placeholder = binding.oneBottomDialogPlaceholder
        placeholder.removeAllViews()
        val oneItemInfoRowRadioGroup = OneItemInfoRowRadioGroup(placeholder.context)
        oneItemInfoRowRadioGroup.onItemClickListener = checkedListener
        oneItemInfoRowRadioGroup.setItems(
            options,
            selectedIndex
        )
        // Resolved from Koin lazily on first access, which happens on the next line.
        val styles: OneStyles by GlobalContext.get().inject()
        styles.view.groupBackgroundStyle.applyTo(oneItemInfoRowRadioGroup)
        placeholder.addView(oneItemInfoRowRadioGroup)
        setPlaceholderPadding(placeholder.resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.three_grid_unit))
        placeholder.visible()
    }

    @Deprecated("Design is outdated")
    fun radioButtons(options: List<String>, checkedListener: ((String) -> Unit)? = null) {
        binding.oneBottomDialogPlaceholder.removeAllViews()
        val layout = RadioGroup(context)
        layout.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        // The listener is passed the label of the button that has just become checked, once per
        // selection change.
        options.forEach {
            layout.addView(OneRadioButton(context).apply {
                text = it
                setOnCheckedChangeListener { _, isChecked ->
                    if (checkedListener != null && isChecked) {
                        checkedListener(
                            text.toString()
                        )
                    }
                }
            })
        }
        val placeholder = binding.oneBottomDialogPlaceholder
        placeholder.addView(layout)
        setPlaceholderPadding(placeholder.resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.three_grid_unit))
        placeholder.visible()
    }

    /**
     * Changes the button row's orientation and recomputes the layout params of the buttons already
     * added. Buttons added later read the orientation themselves, so this may be called before or
     * after addButton.
     */
    fun buttonOrientation(orientation: Int) {
        binding.oneBottomDialogButtonLayout.let {
            it.orientation = orientation
            // Casting is sound while only addButton adds children to this layout.
            it.children.forEach { view ->
                (view as OneButton).setButtonLayoutParams(orientation)
            }
        }
    }

    /**
     * Buttons are appended in call order. With a null listener, clicking does nothing. The layout
     * params are taken from the row's current orientation.
     */
    fun addButton(title: String?, buttonStyle: Int, listener: ((OneButton) -> Unit)? = null) {
        minimumWidth = 0
        val button = OneButton(context)
        button.text = title
        button.buttonStyle = buttonStyle
        button.setOnClickListener { listener?.invoke(button) }
        binding.oneBottomDialogButtonLayout.let {
            button.setButtonLayoutParams(it.orientation)
            it.addView(button)
        }
    }

    /**
     * Removes only the buttons; title, description and content area are left untouched.
     */
    fun clearButtons() {
        binding.oneBottomDialogButtonLayout.removeAllViews()
    }

    private fun setPlaceholderPadding(horizontalPadding: Int) {
        binding.oneBottomDialogPlaceholder.setPadding(horizontalPadding, 0, horizontalPadding, 0)
    }

    // Button style 0 wraps its content; other styles fill the available space.
    private fun OneButton.setButtonLayoutParams(orientation: Int) {
        // Style 0 gets a half-grid-unit margin; every other style gets one grid unit.
        val margin = if (buttonStyle == 0) {
            resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.half_grid_unit)
        } else {
            resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.one_grid_unit)
        }
        // In a horizontal row, filling styles share the width equally through weight 1 with zero
        // width. For example, two filling buttons each take half of the row, while a style 0
        // button keeps only its content width.
        layoutParams = if (orientation == LinearLayout.HORIZONTAL) {
            val layoutParams: LinearLayout.LayoutParams
            if (buttonStyle == 0) {
                layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                layoutParams.gravity = Gravity.CENTER
            } else {
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1.0F
                )
            }
            // In horizontal rows both kinds of button get the margin on all four sides.
            layoutParams.setMargins(
                margin,
                margin,
                margin,
                margin
            )
            layoutParams
        } else {
            val layoutParams: LinearLayout.LayoutParams
            // In a vertical stack only filling styles get margins; a style 0 button stays at its
            // content width with no margin.
            if (buttonStyle == 0) {
                layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                layoutParams.gravity = Gravity.END
            } else {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.setMargins(
                    margin,
                    margin,
                    margin,
                    margin
                )
            }
            layoutParams
        }
    }

}
