/*
 * A dialog that shows a centered card inflated from OneCenteredDialogBinding. Construction sets
 * the content view, the background, the tinting and behavior of the close and warning icons, and
 * the font and size of both buttons. Fonts and styles are resolved lazily from Koin's root scope.
 * The title, message and buttons are filled through setters, and each setter makes its view
 * visible. A click on either button runs its callback and then dismisses the dialog.
 */
package de.galsator.endiosone.foundation.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue

import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.attr.color.setIconTintForAppBackground
import de.galsator.endiosone.foundation.theme.domain.attr.color.getViewGroupBackgroundSolidColor
import de.galsator.endiosone.foundation.theme.domain.attr.color.withAlpha
import de.galsator.endiosone.foundation.theme.domain.font.FontRepository
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.views.contracts.OneViewComponentDialog
import de.galsator.endiosone.foundation.views.databinding.OneCenteredDialogBinding
import de.galsator.endiosone.foundation.views.utils.gradientFromColors
import de.galsator.endiosone.foundation.views.utils.visible

import org.koin.core.context.GlobalContext
import org.koin.mp.KoinPlatformTools

class OneCenteredDialog(context: Context) : OneViewComponentDialog(context) {
    /**
     * Inflated during construction, before init runs. rootScope is also declared above init, so
     * the lazy lookups used in init can resolve.
     */
    private val binding: OneCenteredDialogBinding =
        OneCenteredDialogBinding
            .inflate(layoutInflater)

    private val rootScope = GlobalContext.get().scopeRegistry.rootScope
    private val fontCache: FontRepository by lazy(KoinPlatformTools.defaultLazyMode()) { rootScope.get() }
    private val style: OneStyles by lazy(KoinPlatformTools.defaultLazyMode()) { rootScope.get<OneStyles>() }

    init {
        setContentView(binding.root)
        initBackgroundColor(binding)
        initIcons(binding)
        // Both buttons get the bold font. Their text size is the note style's font size in sp, or
        // 12 sp when the note style has no font.
        listOf(binding.buttonPrimary, binding.buttonSecondary).forEach { button ->
            button.typeface = fontCache.fontBold
            button.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                style.text.note.attributes.font?.textSizeSP
                    ?: DEFAULT_TEXT_SIZE,
            )
        }
    }

    private fun initBackgroundColor(binding: OneCenteredDialogBinding) {
        // When no solid color is available, the root keeps the background from its layout.
        // Otherwise the background becomes a two-stop gradient of the same color.
        getViewGroupBackgroundSolidColor()?.toInt()?.let { defaultColor ->
            binding.root.background = gradientFromColors(List(2) { defaultColor })
        }
    }

    private fun initIcons(binding: OneCenteredDialogBinding) {
        binding.buttonClose.apply {
            // The close button's background is the color that contrasts with the app background,
            // at alpha ALPHA_30.
            backgroundTintList =
                ColorStateList.valueOf(
                    getContrastingColorForAppBackground().withAlpha(ALPHA_30),
                )
            setIconTintForAppBackground(this)
            setOnClickListener {
                // Closing dismisses without invoking either button callback.
                this@OneCenteredDialog.dismiss()
            }
        }
        binding.imageViewWarning.apply {
            setIconTintForAppBackground(this)
        }
    }

    fun setTitleLeftIcon(iconRes: Int) {
        binding.imageViewWarning.setImageResource(iconRes)
    }

    /**
     * Resolves the string and goes through the CharSequence overload, so both title forms end up
     * in textViewTitle.
     */
    override fun setTitle(titleRes: Int) {
        setTitle(context.getString(titleRes))
    }

    override fun setTitle(title: CharSequence?) {
        binding.textViewTitle.apply {
            // Makes the title visible even if the text is null.
            visible()
            text = title
        }
    }

    fun setMessage(message: String) {
        binding.textViewMessage.apply {
            visible()
            text = message
        }
    }

    fun setPrimaryButton(
        text: String,
        onClick: (() -> Unit),
    ) {
        binding.buttonPrimary.apply {
            visible()
            this.text = text
            // The callback runs before dismiss. Calling this again replaces both the text and the
            // listener.
            setOnClickListener {
                onClick.invoke()
                this@OneCenteredDialog.dismiss()
            }
        }
    }

    fun setSecondaryButton(
        text: String,
        onClick: (() -> Unit),
    ) {
        binding.buttonSecondary.apply {
            visible()
            this.text = text
            // Same order as the primary button: callback first, then dismiss. A later call
            // replaces the earlier listener.
            setOnClickListener {
                onClick.invoke()
                this@OneCenteredDialog.dismiss()
            }
        }
    }

    private companion object {
        /**
         * Alpha value passed to withAlpha for the close button's background tint.
         */
        private const val ALPHA_30 = 85
        /**
         * Used in sp whenever the note style defines no font size.
         */
        private const val DEFAULT_TEXT_SIZE = 12.0f
    }
}
