/*
 * Shows a configurable overlay as a bottom sheet inside a CoordinatorLayout, fills its views from
 * an OverlayDomainModel and reports analytics events. shouldShow decides from a time window and a
 * per-overlay counter in preferences whether the overlay is due. setOverlay first clears whatever
 * the previous model left behind, then builds the background, texts, images, buttons and checkable
 * items. expand opens the sheet and tracks events, and the overlay button collapses it and raises
 * the counter. The sheet behaviour exists only after the view is attached under a
 * CoordinatorLayout, and one trackBundle is shared and rewritten before every event.
 */
package de.galsator.endiosone.foundation.views.overlays

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior

import de.galsator.endiosone.foundation.activity.applyDefaultStatusBarColor
import de.galsator.endiosone.foundation.activity.applyStatusBarColor
import de.galsator.endiosone.foundation.analytics.OneAnalyticsService
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.analytics.models.TrackBundle
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.foundation.model.appconfig.config.OverlayDomainBackgroundShape
import de.galsator.endiosone.foundation.model.appconfig.config.OverlayDomainBackgroundType
import de.galsator.endiosone.foundation.model.appconfig.config.OverlayDomainModel
import de.galsator.endiosone.foundation.model.appconfig.config.OverlayDomainStyle
import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.foundation.theme.OneTheme
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.attr.color.withAlpha
import de.galsator.endiosone.foundation.theme.domain.attr.dimen.toPx
import de.galsator.endiosone.foundation.views.OneButton
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.foundation.views.overlays.databinding.OneOverlayBinding
import de.galsator.endiosone.foundation.views.utils.applyBackgroundColor
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visibleOrGone

import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named

class OneOverlayLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var page: Int = 0
    /**
     * Sent as context details of the META event in expand.
     */
    var pageName: String = ""

    /**
     * The strings are analytics context names and decision labels; DISABLED_ALPHA is passed to
     * withAlpha to derive the disabled button colour.
     */
    companion object {
        private const val ANALYTICS_META_CONTEXT_NAME = "Seite"
        private const val ANALYTICS_POP_UP_CONTEXT_NAME = "Overlay"
        private const val ANALYTICS_OVERLAY_CONTEXT_NAME = "Overlays"
        private const val ANALYTICS_CHECKBOX_CONTEXT_NAME = "Webview Checkbox"
        private const val ANALYTICS_CHECKBOX_USER_DECISION = "Checkbox angehakt"
        private const val DISABLED_ALPHA = 127
    }

    /**
     * Inflated into this layout on first access, which normally happens in setOverlay or
     * clearOverlay.
     */
    private val binding: OneOverlayBinding by lazy {
        OneOverlayBinding.inflate(LayoutInflater.from(context), this)
    }
    /**
     * Koin dependencies are resolved lazily from the global context, so Koin must be started
     * before these are first used.
     */
    private val widgetLinkService: OneWidgetLinkService by GlobalContext.get().inject()
    /**
     * Stays null unless the direct parent is a CoordinatorLayout, and then expand and collapse
     * change nothing.
     */
    private var bottomSheetBehavior: LockableBottomSheetBehavior<OneOverlayLayout>? = null
    private var overlayModel: OverlayDomainModel? = null
    /**
     * Holds the checkbox views of the current overlay so setButtonEnabled can inspect them; it is
     * emptied together with its container in clearOverlay.
     */
    private val checkableItems: MutableList<OneOverlayCheckableItem> = mutableListOf()
    private val preferences: OnePreferences by GlobalContext.get().inject(named("PREFS_FOUNDATION_TYPE"))
    private var overlayStateListener: ((Int) -> Unit)? = null
    private val theme: OneTheme by GlobalContext.get().inject()
    private val analytics: OneAnalyticsService by GlobalContext.get().inject()
    /**
     * A single instance whose context name and details are overwritten before each trackEvent
     * call, so every tracking block sets both fields first.
     */
    private val trackBundle = TrackBundle()

    init {
        trackBundle.widgetName = ANALYTICS_OVERLAY_CONTEXT_NAME
    }

    /**
     * Null until setOverlay has stored a model, and the helpers below treat that as "no styling".
     */
    private val overlayStyle
        get() = overlayModel?.style

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setBehaviour()
    }

    /**
     * Runs on every attach, because the behaviour can only be read from CoordinatorLayout layout
     * params.
     */
    private fun setBehaviour() {
        if (parent != null && parent is CoordinatorLayout) {
            bottomSheetBehavior = LockableBottomSheetBehavior.from(this)
            bottomSheetBehavior?.removeBottomSheetCallback(sheetCallback)
            bottomSheetBehavior?.addBottomSheetCallback(sheetCallback)
        }
    }

    private val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Passes raw BottomSheetBehavior state constants through unchanged.
            overlayStateListener?.invoke(newState)
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    fun setOverlayStateListener(listener: (Int) -> Unit) {
        overlayStateListener = listener
    }

    /**
     * Posted so that the state change runs from the message queue rather than inside the caller.
     * Two events are sent in order, POP_UP_VIEW with the headline and then META with pageName,
     * reusing the same bundle.
     */
    fun expand() {
        post {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            trackBundle.contextName = ANALYTICS_POP_UP_CONTEXT_NAME
            trackBundle.contextDetails = overlayModel?.headline
            analytics.trackEvent(mapOf(EventType.POP_UP_VIEW to trackBundle))
            trackBundle.contextName = ANALYTICS_META_CONTEXT_NAME
            trackBundle.contextDetails = pageName
            analytics.trackEvent(mapOf(EventType.META to trackBundle))
        }
    }

    fun collapse() {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * The model is stored before anything else because the helpers read overlayModel and
     * overlayStyle. Clearing comes next so listeners and checkbox views from an earlier overlay do
     * not remain. Checkable items are built before the overlay button so that its initial enabled
     * state sees them.
     */
    fun setOverlay(overlay: OverlayDomainModel, hostActivity: Activity?) {
        overlayModel = overlay

        clearOverlay(binding, hostActivity)

        val overlayStyle = overlay.style
        setupBackground(overlayStyle, hostActivity)
        setupInteractiveElements(overlayStyle.background.shape)
        setupOptionalText(binding.oneOverlayHeadline, overlay.headline)
        loadImage(binding.oneOverlayImage, overlay.imageUrl)
        setupOptionalText(binding.oneOverlayDescription, overlayModel?.description)
        setupUrlButton(binding.oneOverlayUrlButton)
        setupCheckableItems()
        setupOverlayButton(binding.oneOverlayButton)
    }

    private fun setupInteractiveElements(overlayDomainBackgroundShape: OverlayDomainBackgroundShape) {
        // Without useBackgroundShape, or with a null colour, the container keeps the null
        // background set by clearOverlay.
        if (!overlayDomainBackgroundShape.useBackgroundShape) return
        overlayDomainBackgroundShape.color?.let { color ->
            binding.oneOverlayInteractiveElementsContainer.background = GradientDrawable().apply {
                val alpha = overlayDomainBackgroundShape.alpha
                setColor(ColorStateList.valueOf(color.withAlpha(alpha)))
                // Rounded corners are applied only if the theme defines a viewGroup corner
                // dimension.
                theme.attributes.viewGroup.dimens?.corner?.toPx()?.let { cornerRadius ->
                    setCornerRadius(cornerRadius)
                }
            }
        }
    }

    private fun setupBackground(overlayStyle: OverlayDomainStyle, activity: Activity?) {
        val backgroundContainer = binding.oneOverlayBackground
        val overlayBackgroundImageView = binding.oneOverlayBackgroundImage
        val appCompatActivity = activity as? AppCompatActivity

        // The background image view is visible only for IMAGE backgrounds, and the content
        // description is set only when voiceOverText exists.
        overlayBackgroundImageView.visibleOrGone(overlayStyle.background.type == OverlayDomainBackgroundType.IMAGE)
        overlayStyle.voiceOverText?.let { overlayBackgroundImageView.contentDescription = it }

        when (overlayStyle.background.type) {
            OverlayDomainBackgroundType.DEFAULT -> {
                // Skipped in the layout editor, where the injected theme is not used. Otherwise
                // the theme's app gradient fills the container and its first colour tints the
                // status bar.
                if (!isInEditMode) {
                    with(theme.attributes.app.background.gradient) {
                        backgroundContainer.applyBackgroundColor(this)
                        appCompatActivity?.applyStatusBarColor(this.first())
                    }
                }
            }

            OverlayDomainBackgroundType.CUSTOM -> {
                // Null colours are dropped, so with only upperColor set the background is that
                // single colour and the status bar takes it too.
                listOfNotNull(overlayStyle.colors.upperColor, overlayStyle.colors.lowerColor)
                    .let {
                        backgroundContainer.applyBackgroundColor(it)
                        it.firstOrNull()?.let { color -> appCompatActivity?.applyStatusBarColor(color) }
                    }
            }

            OverlayDomainBackgroundType.IMAGE -> {
                // For images the status bar keeps the default colour that clearOverlay applied.
                loadImage(overlayBackgroundImageView, overlayStyle.background.imageUrl)
            }
        }
    }

    private fun setupUrlButton(oneButton: OneButton) {
        val url = overlayModel?.url
        // The button is hidden for a null or blank url, so the non-null assertion in the click
        // listener runs only when a url was present.
        oneButton.visibleOrGone(!url.isNullOrBlank())
        oneButton.text = overlayModel?.urlText
        oneButton.setOnClickListener { openUrl(url!!) }
        setInteractionColor(oneButton)
    }

    private fun openUrl(url: String) {
        val destination = OneWidgetLinkService.Destination.WebUrl(url)
        val params = OneWidgetLinkService.NavigationParams(OneWidgetLinkService.Source.Other, destination)
        widgetLinkService.navigateTo(params)
    }

    /**
     * A null or blank url hides the view and skips loading.
     */
    private fun loadImage(imageView: ImageView, imageUrl: String?) {
        val isvisible = !imageUrl.isNullOrBlank()
        imageView.visibleOrGone(isvisible)
        if (isvisible) imageView.load(imageUrl)
    }

    private fun setupOptionalText(textView: OneTextView, content: CharSequence?) {
        with(textView) {
            visibility = if (content.isNullOrBlank()) GONE else VISIBLE
            text = content
        }
        // Only an explicit false turns off dynamic colouring. When no style exists, the colour
        // below is null and the text colour is left unchanged.
        if (overlayStyle?.colors?.useDynamicTextColor == false) return
        val textColor = overlayStyle?.let {
            when (it.background.type) {
                // DEFAULT and IMAGE backgrounds get a colour contrasting with the app background,
                // and CUSTOM gets one contrasting with upperColor.
                OverlayDomainBackgroundType.DEFAULT, OverlayDomainBackgroundType.IMAGE -> getContrastingColorForAppBackground()
                OverlayDomainBackgroundType.CUSTOM -> getContrastingColor(it.colors.upperColor)
            }
        }
        textColor?.let { textView.setTextColor(it) }
    }

    private fun setupCheckableItems() {
        val overlayCheckableItems = overlayModel?.checkableItems
        if (overlayCheckableItems != null) {
            for (checkableItem in overlayCheckableItems) {
                // Each checkbox gets its own link movement method carrying its text, so taps in
                // that text are tracked under it.
                val overlayCheckableItem = OneOverlayCheckableItem(context)
                overlayCheckableItem.setCheckableItem(
                    checkableItem,
                    CheckboxLinkMovementMethod(checkableItem.text)
                )
                // Every toggle re-evaluates the overlay button, but a USER_DECISION event is sent
                // only when a box becomes checked.
                overlayCheckableItem.setOnCheckedChangeListener { _, isChecked ->
                    setButtonEnabled()
                    if (isChecked) {
                        trackBundle.contextName = ANALYTICS_CHECKBOX_USER_DECISION
                        trackBundle.contextDetails = checkableItem.text
                        analytics.trackEvent(mapOf(EventType.USER_DECISION to trackBundle))
                    }
                }
                overlayStyle?.let { overlayCheckableItem.setStyle(it, theme) }
                checkableItems.add(overlayCheckableItem)
                binding.oneOverlayCheckableItemsContainer.addView(overlayCheckableItem)
            }
        }
        binding.oneOverlayCheckableItemsContainer.visibleOrGone(checkableItems.isNotEmpty())
    }

    /**
     * Resets the status bar, images, texts, interaction background, checkboxes and button
     * listeners so that a new model starts from a blank view.
     */
    private fun clearOverlay(binding: OneOverlayBinding, activity: Activity?) {
        val appCompatActivity = activity as? AppCompatActivity
        appCompatActivity?.applyDefaultStatusBarColor()
        binding.oneOverlayBackgroundImage.setImageDrawable(null)
        binding.oneOverlayHeadline.text = ""
        binding.oneOverlayImage.setImageDrawable(null)
        binding.oneOverlayBackgroundImage.apply {
            setImageDrawable(null)
            gone()
        }
        binding.oneOverlayInteractiveElementsContainer.background = null
        binding.oneOverlayDescription.text = ""
        checkableItems.clear()
        (binding.oneOverlayCheckableItemsContainer).removeAllViews()
        clearButton(binding.oneOverlayUrlButton)
        clearButton(binding.oneOverlayButton)
    }

    private fun clearButton(button: OneButton) {
        button.setOnClickListener(null)
        button.text = ""
    }

    private fun setupOverlayButton(button: OneButton) {
        // When buttonText is null the button keeps the empty text from clearButton, and without an
        // id it gets no click listener.
        overlayModel?.buttonText?.let { button.text = it }
        overlayModel?.id?.let { overlayId ->
            button.setOnClickListener {
                collapse()
                // The counter is raised only here, not in expand. For example, id 7 with a stored
                // value of 2 writes 3 under "overlay_7".
                preferences.setInt(getOverlayKey(overlayId), getTimesOverlayWasShown(overlayId) + 1)
            }
        }
        setInteractionColor(button)
        setButtonEnabled()
    }

    private fun setInteractionColor(button: OneButton) {
        // Without a custom colour the button keeps its own colours. Otherwise the disabled colour
        // is the same colour with DISABLED_ALPHA.
        overlayStyle?.customInteractionColor?.let { color ->
            button.colorEnabled = color
            with(color.withAlpha(DISABLED_ALPHA)) {
                button.colorDisabled = this
            }
        }
    }

    /**
     * The button is enabled when there are no checkboxes or none of them reports
     * isBlockingCloseButton.
     */
    private fun setButtonEnabled() {
        binding.oneOverlayButton.isEnabled =
            checkableItems.isEmpty() || checkableItems.none { it.isBlockingCloseButton() }
    }

    /**
     * Returns 0 for an overlay that has never been dismissed through the button.
     */
    private fun getTimesOverlayWasShown(overlayId: Int): Int = preferences.getInt(getOverlayKey(overlayId), 0)

    private fun getOverlayKey(overlayId: Int) = "overlay_$overlayId"

    /**
     * showCount -1 means there is no limit. With showCount 3, a stored count of 2 returns true
     * while 3 returns false, and the time window must also hold.
     */
    fun shouldShow(overlay: OverlayDomainModel): Boolean {
        with(overlay) {
            return isActive(overlay, System.currentTimeMillis()) &&
                    (getTimesOverlayWasShown(id) < showCount || showCount == -1)
        }
    }

    /**
     * Elvis binds tighter than &&, so each missing bound counts as open. Both bounds are
     * inclusive: with from 100 and to 200, a timestamp of 200 is active.
     */
    private fun isActive(overlay: OverlayDomainModel, currentTimestamp: Long): Boolean {
        return overlay.timestampFrom?.let { start -> currentTimestamp >= start } ?: true &&
                overlay.timestampTo?.let { end -> currentTimestamp <= end } ?: true
    }

    /**
     * Needed for analytics. Used when user clicks on a link inside a Checkbox.
     */
    inner class CheckboxLinkMovementMethod(
        private val checkboxName: String?
    ) : LinkMovementMethod() {
        /**
         * Is an inner class so it can reach the outer trackBundle and analytics. It tracks on
         * every ACTION_UP in the checkbox text, whether or not a link was hit, then hands the
         * touch to LinkMovementMethod for link handling.
         */
        override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_UP -> with(trackBundle) {
                    contextName = ANALYTICS_CHECKBOX_CONTEXT_NAME
                    contextDetails = checkboxName
                    analytics.trackEvent(mapOf(EventType.SCREEN_VIEW to trackBundle))
                }
            }
            return super.onTouchEvent(widget, buffer, event)
        }
    }
}
