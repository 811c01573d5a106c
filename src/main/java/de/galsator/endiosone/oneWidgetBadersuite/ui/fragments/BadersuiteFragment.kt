/*
 * Base for the flow's screens: each subclass shares one layout with a progress bar, supplies its
 * own state view model, and gets an activity-scoped main view model. On view creation it tints the
 * bar with the theme's secondary colour, then observes view events for the view's lifetime, so
 * that navigation events become guarded navigation and progress events show or hide the bar.
 * Subclasses can override lockOrUnlockUI to block input while loading.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetBadersuite.R
import de.galsator.endiosone.oneWidgetBadersuite.databinding.BadersuiteFragmentInfoViewBinding
import de.galsator.endiosone.oneWidgetBadersuite.ui.BadersuiteViewModel
import de.galsator.endiosone.oneWidgetBadersuite.ui.extensions.safeNavigate

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.activityViewModel

abstract class BadersuiteFragment<T> : Fragment(R.layout.badersuite_fragment_info_view) {

    val binding: BadersuiteFragmentInfoViewBinding by viewBinding {
        BadersuiteFragmentInfoViewBinding.bind(it)
    }

    abstract val viewModel: StatefulViewModel<T>
    /**
     * activityViewModel gives every fragment in the same activity the same instance, so its state
     * carries across screens.
     */
    val mainViewModel: BadersuiteViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupStyle()
        // Observing with viewLifecycleOwner stops event delivery once the view is destroyed.
        viewModel.viewEvents().observe(viewLifecycleOwner) { viewEvent ->
            when (viewEvent) {
                is StatefulViewModel.ViewEvent.NavigateTo -> safeNavigate(viewEvent.navDirection)
                is StatefulViewModel.ViewEvent.Progress -> showProgress(viewEvent.showProgress)
                else -> {}
            }
        }
    }

    open fun showProgress(show: Boolean) {
        lifecycleScope.launch {
            binding.oneWidgetBadersuiteFragmentInfoViewProgressBar.visibility = if (show)
                View.VISIBLE
            else
                View.GONE
            // The show flag is passed on as lock, so the UI is locked exactly while the bar is
            // visible; the default does nothing.
            lockOrUnlockUI(show)
        }
    }

    open fun lockOrUnlockUI(lock: Boolean) {}

    private fun setupStyle() {
        // MULTIPLY blends the secondary colour into the spinner drawable's own pixels.
        binding.oneWidgetBadersuiteFragmentInfoViewProgressBar.indeterminateDrawable.colorFilter =
            PorterDuffColorFilter(ThemeComponent.commonColors.secondary, PorterDuff.Mode.MULTIPLY)
    }
}
