/*
 * Base screen that shows the outcome of sending a result. Subclasses supply the texts, image URL,
 * optional button label, menu resource and success flag, and they handle menu item clicks. When
 * the fragment attaches, it keeps the hosting context as the title listener. Once the view exists,
 * it registers the option menu for the view's lifetime and sends navTitle to that listener. It
 * then builds a OneInfoViewState from the abstract values and applies it to the info view. A
 * failed status swaps in a bundled sad illustration, while a successful one uses a close icon as
 * the up indicator.
 */
package de.galsator.oneWidgetAnylineShared.ui.screens.final_

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.image.loadDrawable
import de.galsator.endiosone.foundation.menu.OptionMenuDelegate
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.views.info.OneInfoView
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoContentViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState
import de.galsator.oneWidgetAnylineShared.R
import de.galsator.oneWidgetAnylineShared.databinding.FragmentAnylineSendResultBinding
import de.galsator.oneWidgetAnylineShared.ui.extensions.applyBackgroundColor
import de.galsator.oneWidgetAnylineShared.ui.extensions.applyHeaderStyle
import de.galsator.oneWidgetAnylineShared.ui.screens.ToolbarTitleChangeListener
import org.koin.android.ext.android.inject

abstract class AnylineSendResultFragment : Fragment(R.layout.fragment_anyline_send_result) {

    /**
     * Bound from the inflated layout, so it is only usable while the view exists; finalView reads
     * through it.
     */
    private val binding by viewBinding { FragmentAnylineSendResultBinding.bind(it) }
    abstract val isSuccessStatus: Boolean
    abstract val menuId: Int
    abstract val navTitle: String
    abstract val headline: String
    abstract val description: String
    abstract val imageUrl: String
    abstract val button: String?

    protected abstract fun optionsItemSelected(menuItem: MenuItem): Boolean

    val finalView: OneInfoView
        get() = binding.fragmentAnylineFinalView

    /**
     * Combines menuId and optionsItemSelected into the provider that onViewCreated registers.
     */
    private val optionMenuProvider: MenuProvider by OptionMenuDelegate(menuId, ::optionsItemSelected)

    private val oneAttributes: OneAttributes by inject()

    /**
     * Stays uninitialized if the attaching context does not implement the interface, and
     * onViewCreated then throws when it calls onToolbarTitleChanged.
     */
    private lateinit var onToolbarTitleChangeListener: ToolbarTitleChangeListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ToolbarTitleChangeListener) {
            onToolbarTitleChangeListener = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MenuHost)?.addMenuProvider(optionMenuProvider, viewLifecycleOwner)
        // Only success screens replace the up arrow with the close icon.
        if (isSuccessStatus) {
            (activity as? AppCompatActivity)?.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
        }
        onToolbarTitleChangeListener.onToolbarTitleChanged(navTitle)

        val appearance = OneInfoViewState(
            headerState = OneHeaderViewState(headline),
            contentState = OneInfoContentViewState(
                imageUrl = imageUrl,
                body = description
            ),
            buttonText = button
        )

        finalView.apply {
            oneAttributes.app.applyBackgroundColor(
                findViewById<View>(de.galsator.endiosone.foundation.views.info.R.id.one_view_info_container)
            )
            headerView.applyHeaderStyle()
            setup(appearance)
            // Runs after setup so the bundled illustration replaces the image that setup chose
            // from imageUrl.
            if (!isSuccessStatus) {
                imageView.loadDrawable(
                    ResourcesCompat.getDrawable(resources, R.drawable.illustraton_sad, null),
                    null
                )
            }
        }
    }
}
