/*
 * Shows an error as a bottom sheet dialog whose title, description, button labels and optional
 * image come from navigation arguments that newInstance stores in the fragment's arguments bundle.
 * onCreateView tints the dialog window and the root card from the injected theme attributes.
 * onViewCreated then fills the views, hiding each text view whose argument is null. The three
 * callbacks are plain fields set by showBottomSheetDialogue just before show, so they are not part
 * of the arguments bundle. Either button runs its own callback, clears the dismiss callback and
 * dismisses, so the dismiss callback fires only when the sheet is closed some other way.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.errors

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.CornerFamily
import de.galsator.endiosone.app.R
import de.galsator.endiosone.app.databinding.BottomSheetErrorBinding
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.image.loadCenteredImage
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.theme.utils.toPx
import de.galsator.endiosone.oneWidgetDipkoPool.ui.extensions.toOverlayBackgroundColor
import org.koin.android.ext.android.inject

class ErrorBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Resolved lazily from the fragment's arguments on first access, which here is in
     * onViewCreated, after newInstance has set them.
     */
    private val args by navArgs<ErrorBottomSheetFragmentArgs>()
    private val binding: BottomSheetErrorBinding by viewBinding(
        viewBindingFactory = BottomSheetErrorBinding::bind,
    )
    private val attributes by inject<OneAttributes>()
    /**
     * Each callback is optional and stays null unless showBottomSheetDialogue supplies it.
     */
    private var onDismissListener: (() -> Unit)? = null
    private var onNegativeClickListener: (() -> Unit)? = null
    private var onPositiveClickListener: (() -> Unit)? = null

    override fun getTheme(): Int {
        return R.style.OneTheme_BottomSheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Window background uses the overlay variant of the app background color
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                attributes.app.background.solid.toOverlayBackgroundColor()
            )
        )

        // The root is inflated without attaching it to the container; it is styled only when it is
        // a MaterialCardView, and is otherwise returned unchanged.
        return inflater.inflate(R.layout.bottom_sheet_error, container, false)
            .let { view -> (view as? MaterialCardView)?.let(::applyCardViewBackground) ?: view }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyText(binding.tvTitle, args.title)
        applyText(binding.tvDescription, args.description)
        initButtons(args = args)
    }

    private fun initButtons(args: ErrorBottomSheetFragmentArgs) {
        applyText(binding.btnNegative, args.textNegative)
        binding.btnNegative.setOnClickListener {
            onNegativeClickListener?.invoke()
            // Clearing the dismiss callback before dismiss() keeps onDismiss from also firing it,
            // so a button press reports only the button's own callback.
            onDismissListener = null
            dismiss()
        }

        applyText(binding.btnPositive, args.textPositive)
        binding.btnPositive.setOnClickListener {
            onPositiveClickListener?.invoke()
            onDismissListener = null
            dismiss()
        }

        // The image view is hidden when no URL is given, but loadCenteredImage is still called
        // with the null URL.
        binding.ivBottomSheetImage.visibility = if (args.imageUrl != null) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.ivBottomSheetImage.loadCenteredImage(args.imageUrl)

        // Without a negative label, applyText has hidden the negative button, so the positive
        // button's start margin is set to 0; this only happens when its params are
        // ConstraintLayout params.
        if (args.textNegative == null) binding.btnPositive.apply {
            val params = layoutParams as? ConstraintLayout.LayoutParams
            params?.marginStart = 0
        }
    }

    /**
     * Runs on every close, including back press or swipe; after a button press the dismiss
     * callback is already null.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }

    /**
     * Rounds only the top corners of the card with the theme's corner radius
     * and tints it with the app background color.
     */
    private fun applyCardViewBackground(cardView: MaterialCardView): MaterialCardView {
        // When the theme defines no corner values, the radius falls back to 0, which leaves square
        // top corners.
        val defaultRadius = 0f
        val corner = attributes.app.dimens.corner
        val radius = corner?.let { cornerValues -> cornerValues.radius.toPx().toFloat() } ?: defaultRadius

        cardView.apply {
            // The top corners use the radius and the bottom corners are forced to size 0, so the
            // sheet's lower edge stays square.
            shapeAppearanceModel = shapeAppearanceModel.toBuilder()
                .setTopLeftCorner(CornerFamily.ROUNDED, radius)
                .setTopRightCorner(CornerFamily.ROUNDED, radius)
                .setBottomRightCornerSize(0f)
                .setBottomLeftCornerSize(0f)
                .build()
            backgroundTintList = ColorStateList.valueOf(attributes.app.background.solid)
        }
        return cardView
    }

    /**
     * The view is gone exactly when the value is null, so an empty string still leaves an empty,
     * visible view.
     */
    private fun <T : TextView> applyText(view: T, value: String?) {
        view.text = value
        view.isGone = value == null
    }

    /**
     * The callbacks have to be stored before show() because the buttons and onDismiss read these
     * fields when they fire.
     */
    fun showBottomSheetDialogue(
        supportFragmentManager: FragmentManager,
        onDismissListener: (() -> Unit)? = null,
        onNegativeClickListener: (() -> Unit)? = null,
        onPositiveClickListener: (() -> Unit)? = null,
    ) {
        this.onPositiveClickListener = onPositiveClickListener
        this.onNegativeClickListener = onNegativeClickListener
        this.onDismissListener = onDismissListener
        show(supportFragmentManager, tag)
    }

    companion object {
        /**
         * navArgs later reads these arguments back into ErrorBottomSheetFragmentArgs.
         */
        fun newInstance(args: ErrorBottomSheetFragmentArgs) = ErrorBottomSheetFragment().apply {
            arguments = args.toBundle()
        }
    }
}
