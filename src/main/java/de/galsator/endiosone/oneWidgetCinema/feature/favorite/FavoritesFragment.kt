/*
 * Shows the favorite cinemas saved in a widget's settings as a list of tiles, and opens a cinema's
 * detail screen when a tile is tapped. The activity-scoped CinemaViewModel supplies the widget id,
 * and that id is used to build the settings view model. Each settings emission replaces the
 * adapter's data and switches the empty-state message on or off.
 */
package de.galsator.endiosone.oneWidgetCinema.feature.favorite

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.foundation.widgetsettings.OneWidgetSettingsViewModel
import de.galsator.endiosone.oneWidgetCinema.R
import de.galsator.endiosone.oneWidgetCinema.adapters.CinemaAdapter
import de.galsator.endiosone.oneWidgetCinema.adapters.CinemaTileItemDecoration
import de.galsator.endiosone.oneWidgetCinema.databinding.OneWidgetCinemaFragmentListBinding
import de.galsator.endiosone.oneWidgetCinema.feature.CinemaMainActivity
import de.galsator.endiosone.oneWidgetCinema.feature.CinemaViewModel
import de.galsator.endiosone.oneWidgetCinema.feature.overview.CinemaOverviewFragmentDirections
import de.galsator.endiosone.oneWidgetCinema.models.CinemaSettingsModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class FavoritesFragment : Fragment(R.layout.one_widget_cinema_fragment_list) {

    private val binding: OneWidgetCinemaFragmentListBinding by viewBinding(OneWidgetCinemaFragmentListBinding::bind)

    private val viewModel: CinemaViewModel by activityViewModel()

    /**
     * Created lazily on first access, so the widget id is read from the activity view model at
     * that moment.
     */
    private val widgetSettingsViewModel: OneWidgetSettingsViewModel by viewModel<OneWidgetSettingsViewModel> {
        parametersOf(viewModel.widgetId)
    }

    private val cinemaAdapter = CinemaAdapter(
        false,
        { _, model ->
            (activity as? CinemaMainActivity)?.mainActivityNavController?.navigate(
                CinemaOverviewFragmentDirections.overviewToCinemaDetail(model)
            )
        }
    )


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.recyclerView) {
            adapter = cinemaAdapter
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(CinemaTileItemDecoration())
        }
        // Using viewLifecycleOwner ends the subscription when the view is destroyed, so a
        // recreated view does not add a second observer.
        widgetSettingsViewModel.settings.observe(viewLifecycleOwner) {
            // Show the empty message until the settings prove there are favorites
            showNoFavoritesMassage(true)
            // For any other settings type the message stays shown and the adapter keeps whatever
            // data it had.
            if (it is CinemaSettingsModel) {
                cinemaAdapter.swapData(it.favorites)
                showNoFavoritesMassage(it.favorites.isEmpty())
            }

        }
    }

    /**
     * The progress bar is only ever hidden here. Because the observer always passes true first, it
     * is hidden after the first emission even when favorites exist.
     */
    private fun showNoFavoritesMassage(isShow: Boolean) {
        if (isShow) {
            binding.progressBar.gone()
            with(binding.errorMessageTextView) {
                visible()
                setText(getString(R.string.dialog_message_no_favorites))
            }
        } else {
            binding.errorMessageTextView.gone()
        }
    }

}
