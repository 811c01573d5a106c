/*
 * OneDialog builds a themed dialog from one inflated layout and reveals its sections (title,
 * message, buttons, checkbox list, radio list, progress, image, text input) as the caller
 * configures them. Styles, fonts, colors and the logger come from the Koin global context and are
 * used lazily. The text color is applied when textColor is assigned and again in show(), so list
 * items added in between also pick it up. uniqueId takes the first non-empty text from the title
 * or message setters. Each button runs its listener and then dismisses the dialog.
 */
package de.galsator.endiosone.foundation.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioButton
import androidx.core.view.children
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.font.FontRepository
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.views.contracts.OneViewComponentDialog
import de.galsator.endiosone.foundation.views.databinding.OneDialogBinding
import de.galsator.endiosone.foundation.views.databinding.OneItemRadioButtonBinding
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.gradientFromColors
import de.galsator.endiosone.foundation.views.utils.visible
import org.koin.core.context.GlobalContext

class OneDialog(
    context: Context,
) : OneViewComponentDialog(context) {
    /**
     * The binding is inflated once at construction, and init makes its root the content view, so
     * every setter below works on this same view tree.
     */
    private val binding: OneDialogBinding = OneDialogBinding.inflate(layoutInflater)

    // Dependencies are resolved lazily from the Koin root scope
    private val fontCache by GlobalContext.get().inject<FontRepository>()
    private val style by GlobalContext.get().inject<OneStyles>()
    private val logger by GlobalContext.get().inject<OneLogger>()
    private val colors by GlobalContext.get().inject<Colors.Common>()

    /**
     * Stays empty until setTitle or setMessage supplies non-empty text; after that those calls
     * leave it unchanged.
     */
    var uniqueId: String = ""

    var backgroundStyle: OneDialogBackgroundStyle = DEFAULT_BACKGROUND_STYLE
        set(value) {
            field = value
            // In this setter the local colors hides the injected colors field.
            val attrs = style.view.groupBackgroundStyle.attributes
            val colors =
                when (value) {
                    // SOLID repeats the single color so gradientFromColors gets a two-entry list
                    // like GRADIENT does; for a solid color C this gives listOf(C, C).
                    OneDialogBackgroundStyle.SOLID -> attrs.colorsBackground?.solid?.let { listOf(it, it) }
                    OneDialogBackgroundStyle.GRADIENT -> attrs.colorsBackground?.gradient
                }
            // If the style has no background colors the chain yields null and the existing
            // background is kept.
            colors?.let { gradientFromColors(it) }?.let {
                binding.root.background = it
            }
        }

    /**
     * A property initializer does not run the setter, so this first value colors nothing until
     * init reassigns it.
     */
    var textColor: Int = getContrastingColorForAppBackground()
        set(value) {
            field = value

            setTextColors(binding)
        }

    init {
        setContentView(binding.root)

        // These reassignments run the setters, which is what actually applies the background and
        // text colors to the binding.
        backgroundStyle = DEFAULT_BACKGROUND_STYLE
        textColor = getContrastingColorForAppBackground()

        // Any styling failure is only logged at debug level, so the dialog is still built with the
        // buttons' default look.
        try {
            val note = style.text.note
            listOf(
                binding.negativeButton,
                binding.neutralButton,
                binding.positiveButton,
            ).forEach {
                it.typeface = fontCache.fontBold
                note.applyTo(it)
                it.setTextColor(colors.secondary)
            }
        } catch (e: Exception) {
            logger.d("OneDialogBinding", e.toString())
        }

        binding.titleTextView.gone()
        binding.messageTextView.gone()
    }

    /**
     * Every child of checkboxContainer must be a CheckBox and every child of radioGroup a
     * RadioButton, because the casts throw otherwise; the item setters below only add such views.
     */
    private fun setTextColors(binding: OneDialogBinding) {
        binding.titleTextView.setTextColor(textColor)
        binding.messageTextView.setTextColor(textColor)
        binding.loadingMessage.setTextColor(textColor)

        binding.editTextView.setTextColor(textColor)

        for (cb in binding.checkboxContainer.children) {
            (cb as CheckBox).setTextColor(textColor)
        }
        for (rb in binding.radioGroup.children) {
            (rb as RadioButton).setTextColor(textColor)
        }
    }

    override fun setTitle(titleId: Int) {
        // uniqueId changes only while still empty, so an earlier title or message keeps priority.
        if (uniqueId.isEmpty()) {
            uniqueId = context.getString(titleId)
        }
        binding.titleTextView.apply {
            visible()
            setText(titleId)
        }
    }

    override fun setTitle(title: CharSequence?) {
        if (uniqueId.isEmpty()) {
            uniqueId = title?.toString().orEmpty()
        }
        binding.titleTextView.apply {
            visible()
            this.text = title
        }
    }

    override fun show() {
        // Recoloring here covers checkboxes and radio buttons added after the last textColor
        // assignment.
        setTextColors(binding)
        super.show()
    }

    fun setMessage(message: String?) {
        if (uniqueId.isEmpty()) {
            uniqueId = message.orEmpty()
        }
        binding.messageTextView.apply {
            visible()
            this.text = message
        }
    }

    fun setPositiveButton(
        text: CharSequence,
        listener: () -> Unit,
    ) {
        // A second call replaces the click listener, and the caller's listener always runs before
        // dismiss().
        binding.positiveButton.apply {
            this.text = text
            visible()
            setOnClickListener {
                listener()
                dismiss()
            }
        }
    }

    fun setNeutralButton(
        text: CharSequence,
        listener: () -> Unit,
    ) {
        binding.neutralButton.apply {
            this.text = text
            visible()
            setOnClickListener {
                listener()
                dismiss()
            }
        }
    }

    fun setNegativeButton(
        text: CharSequence,
        listener: () -> Unit,
    ) {
        binding.negativeButton.apply {
            this.text = text
            visible()
            setOnClickListener {
                listener()
                dismiss()
            }
        }
    }

    /**
     * Each call appends checkboxes without removing earlier ones. Entries past the end of
     * checkedItems start unchecked. Because a CheckBox toggles before its click listener runs, the
     * listener receives the new state.
     */
    fun setMultiChoiceItems(
        items: Array<String>,
        checkedItems: BooleanArray,
        listener: (Int, Boolean) -> Unit,
    ) {
        binding.scrollViewContainer.visible()
        binding.checkboxContainer.visible()

        items.forEachIndexed { index, item ->
            binding.checkboxContainer.addView(
                OneCheckBox(context).apply {
                    with(OneTextView) { setTextStyleFromAttrs(6) }
                    text = item
                    isChecked = checkedItems.getOrNull(index) ?: false
                    setOnClickListener {
                        listener(index, isChecked)
                    }
                },
            )
        }

        // callOnClick runs the click listener without toggling, so the listener gets (index,
        // false) for every box, including boxes that were already unchecked.
        binding.checkboxDeselectAll.apply {
            visible()
            setOnClickListener {
                for (cb in binding.checkboxContainer.children) {
                    if (cb is OneCheckBox) {
                        cb.isChecked = false
                        cb.callOnClick()
                    }
                }
            }
        }
    }

    fun setSingleChoiceItems(
        items: List<String>,
        checkedIndex: Int,
        listener: (Int) -> Unit,
    ) {
        // Each radio button's id is its index, so the checked id passed to the listener is the
        // item index; for example, choosing the third item reports 2.
        items.forEachIndexed { index, item ->
            OneItemRadioButtonBinding
                .inflate(layoutInflater)
                .radioButton
                .apply {
                    with(OneTextView) { setTextStyleFromAttrs(6) }
                    id = index
                    text = item
                    binding.radioGroup.addView(this)
                }
        }
        binding.radioGroup.apply {
            visible()

            // The change listener is attached only after this preselection, so the initial check
            // does not call the listener.
            check(checkedIndex)

            setOnCheckedChangeListener { _, checkedId ->
                listener(checkedId)
            }

            binding.scrollViewContainer.apply {
                visible()
                // Scroll so the preselected option is visible
                post {
                    val checkedRadioButton = binding.radioGroup.findViewById<RadioButton>(checkedRadioButtonId)
                    checkedRadioButton?.let { rb ->
                        scrollTo(0, rb.top)
                    }
                }
            }
        }
    }

    /**
     * A blank message leaves loadingMessage untouched, and all buttons are hidden, so none can
     * dismiss the dialog while it loads.
     */
    fun showProgressBar(progressMessage: String = "") {
        binding.apply {
            progressBar.visible()
            progressMessage.takeIf { it.isNotBlank() }?.let { loadingMessage.apply { text = it; visible() } }

            buttonFlow.gone()
            positiveButton.gone()
            negativeButton.gone()
            neutralButton.gone()
        }
    }

    fun setImage(initImage: (ImageView) -> Unit) {
        // The caller sets up the ImageView before it becomes visible.
        initImage(binding.image)
        binding.image.visible()
    }

    fun setEditText(
        hint: String,
        text: String,
        setup: (OneTextInputEditText.() -> Unit)? = null,
        validationListener: (String) -> String,
        listener: (String) -> Unit,
    ) {
        binding.apply {
            textInputLayout.apply {
                visible()

                setHint(hint)
            }

            editTextView.apply {
                // The initial text and the setup block are applied before the watcher is attached,
                // so neither one triggers the listener or the validation.
                setText(text)

                setup?.invoke(this)

                addTextChangedListener(
                    object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int,
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int,
                        ) {
                            // The whole current text is read rather than the changed range. On
                            // each edit the listener runs first, then the validator's result
                            // becomes the layout's error.
                            val text = this@apply.text.toString()

                            listener(text)
                            textInputLayout.error = validationListener(text)
                        }

                        override fun afterTextChanged(s: Editable?) {
                        }
                    },
                )
            }
        }
    }

    private companion object {
        /**
         * SOLID is used for the property's initial value and again in init.
         */
        val DEFAULT_BACKGROUND_STYLE = OneDialogBackgroundStyle.SOLID
    }
}
