/*
 * Implements a bottom sheet that stacks a Compose detail view over an optional media gallery and
 * expects a CoordinatorLayout as its direct parent. When it is attached, it installs a
 * BottomSheetBehavior with a half-expanded ratio and a callback. The callback passes slide offsets
 * and state changes on to the public lambdas. Over the top fifth of the slide range, it eases the
 * detail view downward to reveal the gallery and fades the gallery and the close button in.
 * expand, halfExpand, collapse and state only have an effect once that behavior is stored.
 */
package de.galsator.endiosone.foundation.views.pickers.detail

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.foundation.model.media.MediaSource
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.views.detail.compose.boxes.DefaultDetailBoxes
import de.galsator.endiosone.foundation.views.media.OneViewMediaBackground
import de.galsator.endiosone.foundation.views.pickers.databinding.OneBottomSheetDetailBinding
import de.galsator.endiosone.foundation.views.utils.R
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneDetailActivity.models.OneDetailModel
import de.galsator.endiosone.oneDetailActivity.mvp.view.DetailEventClickListener
import de.galsator.endiosone.oneDetailActivity.mvp.view.detailBackgroundBrush
import de.galsator.endiosone.oneDetailActivity.mvp.view.detailBackgroundShape
import org.koin.core.context.GlobalContext
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min

/**
 * Bottom sheet with [OneDetailModel].
 */
class OneDetailBottomSheet @JvmOverloads constructor(
  context : Context, attrs : AttributeSet? = null, defStyleAttr : Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /** Receives click events from the detail boxes. */
  var eventClickListener : DetailEventClickListener? = null

  /** Listen for slide offset. */
  var listener : ((Float) -> Unit)? = null

  /** Listen for state changes. */
  var onStateChanged : ((View, Int) -> Unit)? = null

  /**
   * Any assignment, including null, is passed to the gallery and shows it. A non-null value is
   * what lets updateGalleryAppearance move views at all.
   */
  var mediaSource : MediaSource? = null
    set(source) {
      field = source
      mediaGallery.loadMedia(source)
      mediaGallery.visible()
    }

  /**
   * This is a pixel value used twice: as the close button's top offset, and as the amount
   * subtracted from the gallery height so the detail view stops short of the gallery's bottom
   * edge.
   */
  private val closeButtonMarginTop = resources.getDimension(R.dimen.two_grid_unit)

  private val detailView : ComposeView
  private val mediaGallery : OneViewMediaBackground
  private var binding : OneBottomSheetDetailBinding

  /**
   * This stays null until the view is attached inside a CoordinatorLayout, so the state helpers do
   * nothing and state() returns null before then.
   */
  private var bottomSheetBehavior : BottomSheetBehavior<OneDetailBottomSheet>? = null

  init {
    val inflater = LayoutInflater.from(context)
    binding = OneBottomSheetDetailBinding.inflate(inflater, this, true)

    // The style lookup goes through Koin's global context, so it is skipped in the layout preview.
    // Listeners are still wired there.
    if (!isInEditMode) {
      setViews(binding)
    }
    setupListeners(binding)

    detailView = binding.oneDetailBottomSheetDetailView
    mediaGallery = binding.oneDetailBottomSheetGallery
  }

  private fun setViews(rootView : OneBottomSheetDetailBinding) {
    val oneStyles : OneStyles by GlobalContext.get().inject()
    val colors = oneStyles
      .view
      .groupBackgroundStyle
      .attributes
      .colorsBackground

    // The detail view is tinted only when the theme defines background colors; otherwise it keeps
    // the layout's background.
    colors?.let { c ->
      rootView.oneDetailBottomSheetDetailView.run {
        this.backgroundTintList = ColorStateList.valueOf(c.solid)
      }
    }
  }

  private fun setupListeners(rootView : OneBottomSheetDetailBinding) {
    rootView.oneDetailBottomSheetButtonClose.setOnClickListener { collapse() }
    // Returning true consumes every touch on the gallery.
    rootView.oneDetailBottomSheetGallery.setOnTouchListener { _, _ -> true }
    rootView.oneDetailBottomSheetDetailView.setOnTouchListener(null)
  }

  /** Set detail view model data. */
  fun setDetailModel(detailModel : OneDetailModel) {
    // Each call replaces the previous composition. The click lambda reads eventClickListener when
    // a click happens, so the listener may be set after this call.
    detailView.setContent {
      OneTheme {
        DefaultDetailBoxes(
          detailModel, Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(detailBackgroundBrush(), detailBackgroundShape())
            .padding(OneDimen.twoGridUnits)
        ) { type, contextName ->
          eventClickListener?.onEventClicked(type, contextName)
        }
      }
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    setBehaviour()
  }

  private fun setBehaviour() {
    // BottomSheetBehavior.from requires the layout params to carry a BottomSheetBehavior, so the
    // lookup is made only under a CoordinatorLayout.
    if (this.parent is CoordinatorLayout) {
      val behavior = LockableBottomSheetBehavior.from(this)
      // The same behaviour already holds the callback from an earlier attach.
      if (behavior === bottomSheetBehavior) return
      behavior.apply {
        halfExpandedRatio = INITIAL_HALF_EXPANDED_RATIO
        addBottomSheetCallback(BottomSheetCallbackUIAnimations())
        bottomSheetBehavior = this
      }
    }
  }

  /** Expand bottom sheet. */
  fun expand() {
    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
  }

  /** Half expand bottom sheet. */
  fun halfExpand() {
    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
  }

  /** Collapse bottom sheet. */
  fun collapse() {
    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
  }

  /** Current state of bottom sheet. */
  fun state() = bottomSheetBehavior?.state

  inner class BottomSheetCallbackUIAnimations : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet : View, slideOffset : Float) {
      listener?.invoke(slideOffset)
      updateGalleryAppearance(getProgress(slideOffset))
    }

    override fun onStateChanged(bottomSheet : View, newState : Int) {
      // The declared behavior must be a LockableBottomSheetBehavior, or this cast throws. It is
      // locked exactly while the sheet is fully expanded.
      this@OneDetailBottomSheet.onStateChanged?.invoke(bottomSheet, newState)
      (bottomSheetBehavior as LockableBottomSheetBehavior<*>).locked =
        newState == BottomSheetBehavior.STATE_EXPANDED
      if (newState == BottomSheetBehavior.STATE_EXPANDED) {
        // Forces the final layout, because the last onSlide offset may stop short of 1.
        updateGalleryAppearance(1f)
      }
    }

    private fun updateGalleryAppearance(progress : Float) {
      if (mediaSource != null) {
        // For example, with a 600 px gallery, a 32 px margin and progress 0.5, the detail view
        // moves to y = 284 and gets 284 px of bottom padding, so its scrolling content stays on
        // screen.
        val galleryVisibleY = (binding.oneDetailBottomSheetGallery.height - closeButtonMarginTop) * progress
        detailView.run {
          y = galleryVisibleY
          setPadding(0, 0, 0, galleryVisibleY.toInt())
        }

        val button = binding.oneDetailBottomSheetButtonClose
        when (progress) {
          // Progress is exactly 0 for any slide offset at or below 0.8. The button then rides just
          // below the detail view's top, fully opaque, with the gallery hidden. Above 0, the
          // button jumps to the fixed top margin and fades in with the gallery.
          0f -> {
            button.y = detailView.y + closeButtonMarginTop
            button.alpha = 1f
            mediaGallery.alpha = 0f
          }
          else -> {
            button.y = closeButtonMarginTop
            button.alpha = progress
            mediaGallery.alpha = progress
          }
        }
      }
    }

    /**
     * Maps the 0.8..1 offset range onto 0..1 and clamps it, so negative hidden-state offsets give
     * 0. For example, an offset of 0.9 gives 0.5, which eases to 1 − cos(π/4) ≈ 0.29.
     */
    private fun getProgress(slideOffset : Float) : Float {
      return easeInSine(
        min(max((slideOffset - SLIDE_OFFSET_SUBTRACTOR) / SLIDE_OFFSET_DIVIDER, 0f), 1f)
      )
    }

    private fun easeInSine(progress : Float) = 1 - cos((progress * PI).toFloat() / 2)

  }

  companion object {

    /**
     * The half-expanded state shows the sheet at a quarter of the parent's height.
     */
    private const val INITIAL_HALF_EXPANDED_RATIO = 0.25f

    private const val SLIDE_OFFSET_DIVIDER = 0.2f

    private const val SLIDE_OFFSET_SUBTRACTOR = 0.8f
  }

}
