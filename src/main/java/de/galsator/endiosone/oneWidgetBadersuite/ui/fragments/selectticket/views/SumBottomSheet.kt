/*
 * Shows a price total, a VAT line and one action button on a solid background whose top corners
 * are rounded. Each public property's setter writes straight into the matching view of the
 * inflated binding. The background is built during construction from topRadius. The sheet behavior
 * is attached only once the view is in a window inside a CoordinatorLayout, so collapse and expand
 * do nothing before then.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.selectticket.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior

import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.theme.domain.attr.color.contrastingColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.theme.utils.toPx
import de.galsator.endiosone.foundation.views.overlays.LockableBottomSheetBehavior
import de.galsator.endiosone.foundation.views.pickers.OneBottomSheet
import de.galsator.endiosone.foundation.views.utils.R
import de.galsator.endiosone.foundation.views.utils.gradientFromColors
import de.galsator.endiosone.oneWidgetBadersuite.databinding.BadersuiteViewSumBottomSheetBinding
import de.galsator.endiosone.oneWidgetBadersuite.ui.extensions.priceString

import org.koin.core.context.GlobalContext

class SumBottomSheet @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : OneBottomSheet(context, attrs, defStyleAttr) {

  /**
   * The layout editor cannot reach Koin, so it gets a fixed grid dimension. At runtime the radius
   * is the injected group-background corner radius in pixels, or 0f if any part of that chain is
   * null.
   */
  private val topRadius = run {
    if (isInEditMode) {
      resources.getDimension(R.dimen.one_grid_unit)
    } else {
      val oneStyles = GlobalContext.get().get<OneStyles>()
      oneStyles.view.groupBackgroundStyle.attributes.dimens?.corner?.radius?.toPx()?.toFloat() ?: 0f
    }
  }

  private var bottomSheetBehavior: LockableBottomSheetBehavior<SumBottomSheet>? = null

  /**
   * Inflating with attachToParent true adds the layout's views as children of this sheet.
   */
  private val binding =
    BadersuiteViewSumBottomSheetBinding.inflate(LayoutInflater.from(context), this, true)

  /**
   * Property initializers run in declaration order, so topRadius and binding are already set when
   * setBackground reads them.
   */
  init {
    setBackground()
  }

  /**
   * An initializer assigns the backing field without calling the setter, so the views keep their
   * layout text until each property is first assigned.
   */
  var sum: Double = 0.0
    set(value) {
      field = value
      binding.badersuiteFragmentSelectTicketSumView.text = value.priceString
    }

  var vatText: String = ""
    set(value) {
      field = value
      binding.badersuiteFragmentSelectTicketSumTaxView.text = value
    }

  var buttonText: String = ""
    set(value) {
      field = value
      binding.badersuiteFragmentSelectTicketButton.text = value
    }

  var clickListener: () -> Unit = {}
    set(value) {
      field = value
      // Each assignment replaces the button's previous listener with one that calls the new
      // lambda.
      binding.badersuiteFragmentSelectTicketButton.setOnClickListener { value.invoke() }
    }

  var buttonEnabled: Boolean = false
    set(value) {
      field = value
      binding.badersuiteFragmentSelectTicketButton.isEnabled = value
    }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    setBehaviour()
  }

  private fun setBehaviour() {
    // In any other parent, bottomSheetBehavior stays null and collapse and expand have no effect.
    if (parent != null && parent is CoordinatorLayout) {
      bottomSheetBehavior = LockableBottomSheetBehavior.from(this)
    }
  }

  override fun collapse() {
    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
  }

  override fun expand() {
    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
  }

  private fun setBackground() {
    val color =
      if (isInEditMode) Color.BLACK else contrastingColorForAppBackground.getContrastingColor()
    // The same color twice gives a solid fill; only the top corners are rounded
    gradientFromColors(
      List(2) { color }
    ).apply {
      // The eight values are x/y radius pairs for the top-left, top-right, bottom-right and
      // bottom-left corners. With topRadius 16f, both top corners curve by 16px and the bottom
      // corners stay square.
      cornerRadii =
        floatArrayOf(topRadius, topRadius, topRadius, topRadius, 0f, 0f, 0f, 0f)
      background = this
    }
  }
}
