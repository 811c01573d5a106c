/*
 * Shows the cinemas that play the movie of the enclosing detail screen and lets the user choose
 * the date from which show times are listed. It shares MovieDetailViewModel with its parent
 * fragment. A confirmed date within the next week calls loadCinemasForMovie. The view model
 * answers through cinemaListState, whose states fill the adapter or the error text, while
 * viewEvents drives the progress overlay. Tapping a cinema tile navigates with the activity's nav
 * controller, while the map button uses this fragment's own nav controller.
 */
package de.galsator.endiosone.oneWidgetCinema.feature.detail

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import de.galsator.endiosone.foundation.fragment.showNetworkError
import de.galsator.endiosone.foundation.fragment.showNoConnection
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.pickers.date.OneDatePickerDialog
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetCinema.R
import de.galsator.endiosone.oneWidgetCinema.adapters.CinemaTileItemDecoration
import de.galsator.endiosone.oneWidgetCinema.adapters.MovieDetailCinemaAdapter
import de.galsator.endiosone.oneWidgetCinema.databinding.OneWidgetCinemaMovieDetailCinemasFragmentBinding
import de.galsator.endiosone.oneWidgetCinema.feature.CinemaMainActivity
import de.galsator.endiosone.oneWidgetCinema.models.CinemaModel
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.viewmodel.resolveViewModel

class MovieDetailCinemasFragment :
    Fragment(R.layout.one_widget_cinema_movie_detail_cinemas_fragment) {

    private val logger: OneLogger by inject()
    private val logTag = "MovieDetailCinemasFragment"

    private val oneColors: Colors.Common by inject()

    private val binding by viewBinding(
        OneWidgetCinemaMovieDetailCinemasFragmentBinding::bind
    )

    // the view model is shared with the parent fragment
    private val movieDetailViewModel: MovieDetailViewModel by lazy {
        // requireParentFragment throws if this fragment is not nested in another one. Because the
        // property is lazy, that first happens in onViewCreated or on a map button click.
        val parent = requireParentFragment()
        resolveViewModel(
            MovieDetailViewModel::class,
            parent.viewModelStore,
            extras = parent.defaultViewModelCreationExtras,
            scope = parent.getKoinScope()
        )
    }

    /**
     * Holds the last confirmed picker date and starts as the current moment. It is not written to
     * the saved state, so a recreated fragment starts from now again.
     */
    var date: Date = Date()

    /**
     * The adapter is built when the fragment is constructed. A tile click does nothing when the
     * host activity is not a CinemaMainActivity, because of the safe cast.
     */
    val movieDetailAdapter =
        MovieDetailCinemaAdapter { current_cinema ->
            // open cinema detail module here
            val cinemaMainActivity = activity as? CinemaMainActivity
            cinemaMainActivity?.mainActivityNavController?.navigate(
                MovieDetailFragmentDirections.actionMovieDetailFragmentToCinemaDetailFragment(
                    current_cinema
                )
            )
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val listView = binding.recyclerView
        listView.apply {
            adapter = movieDetailAdapter
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            // The decoration is added here only, so a tile layout needs no spacing of its own.
            addItemDecoration(CinemaTileItemDecoration())
        }
        setDateButton()

        // The error text starts hidden. It becomes visible for a date too far ahead, for an empty
        // result or for a failed load.
        binding.errorMessageTextView.gone()

        with(binding.mapButton) {
            imageTintList = ColorStateList.valueOf(oneColors.secondary)
            setOnClickListener {
                // showFavorites = false limits the map to this movie, which is taken from the
                // shared view model at click time.
                findNavController().navigate(
                    MovieDetailFragmentDirections.movieDetailToMap(
                        false,
                        movieDetailViewModel.movie
                    )
                )
            }
        }

        subscribeToViewModel()
    }

    private fun subscribeToViewModel() {
        with(movieDetailViewModel) {
            // Observing with viewLifecycleOwner removes the observers when the view is destroyed,
            // so the binding is never touched afterwards. An Empty state changes nothing, and the
            // list keeps its current entries.
            cinemaListState.observe(viewLifecycleOwner) { state ->
                when (state) {
                    is StatefulViewModel.State.Success -> onCinemaListReady(state.data)
                    is StatefulViewModel.State.Error -> onCinemaListFailed(state.error)
                    is StatefulViewModel.State.Empty -> {}
                    is StatefulViewModel.State.NetworkError -> showNetworkError()
                    is StatefulViewModel.State.NoConnectionError -> showNoConnection()
                }
            }

            viewEvents().observe(viewLifecycleOwner) { event ->
                when (event) {
                    is StatefulViewModel.ViewEvent.Progress -> {
                        binding.flProgress.visibility = if (event.showProgress) View.VISIBLE else View.GONE
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Set click listener for the "Datum" change button.
     * Uses the viewBinding binders dependencies.
     */
    private fun setDateButton() {
        binding.dateButton.setOnClickListener {
            // The calendar is seeded from date, so the picker reopens on the last confirmed day.
            val dateCalendar = Calendar.getInstance()
            dateCalendar.time = date
            val alertDialog = OneDatePickerDialog(
                requireContext(),
                dateCalendar.get(Calendar.YEAR),
                dateCalendar.get(Calendar.MONTH),
                dateCalendar.get(Calendar.DAY_OF_MONTH),
                true
            )
            // Calendar months are zero-based, hence month + 1 in the label. For example, day 5 and
            // month index 2 are shown as "05.03".
            alertDialog.setPositiveButton("Übernehmen") { year, month, day ->
                binding.dateButton.text = String.format(
                    Locale.GERMAN,
                    "Datum: ab %02d.%02d.%d",
                    day, month + 1, year
                )
                // This sets the chosen day at midnight, so only the day counts in the range check
                // below.
                dateCalendar.set(year, month, day, 0, 0, 0)
                date = dateCalendar.time

                // The limit is exactly seven days from now. Midnight of the day seven days ahead
                // lies before it and is accepted, while the day after is rejected.
                val weekLater = Calendar.getInstance()
                weekLater.add(Calendar.DAY_OF_YEAR, 7)
                val weekLaterTime = weekLater.time

                if (date.after(weekLaterTime)) {
                    binding.errorMessageTextView.visible()
                    binding.errorMessageTextView.text =
                        getString(R.string.dialog_message_week)
                    // No request is made for a rejected date, and clearing the list stops old
                    // results from appearing to belong to it.
                    movieDetailAdapter.swapData(emptyList())
                } else {
                    binding.errorMessageTextView.gone()
                    // The result comes back asynchronously through the cinemaListState observer.
                    // The error text was hidden just before, so a non-empty result leaves it
                    // hidden.
                    movieDetailViewModel.loadCinemasForMovie(date)
                }
            }

            alertDialog.setNegativeButton("Abbrechen") {}

            alertDialog.show()
        }
    }

    private fun onCinemaListReady(cinemaDataList: List<CinemaModel>) {
        logger.d(logTag, "We have data with size: ${cinemaDataList.size}")
        // The data is swapped even when it is empty, so entries from an earlier date are cleared.
        movieDetailAdapter.swapData(cinemaDataList)

        if (cinemaDataList.isEmpty()) {
            binding.errorMessageTextView.visible()
            binding.errorMessageTextView.text =
                getString(R.string.dialog_message_no_cinemas_for_date)
        }
    }

    private fun onCinemaListFailed(error: String?) {
        // A null error makes the let block yield null, which shows the text view with no text.
        binding.errorMessageTextView.visible()

        // errors starting with the "no entry found" prefix are replaced
        // by the generic "no show times found" message
        binding.errorMessageTextView.text = error?.let {
            val noEntryPrefix =
                getString(R.string.one_widget_cinema_no_entry_found_for_prefix)
            // The prefix is a string resource, so the check follows the app's language. A message
            // starting with it is replaced as a whole, and any other message is shown unchanged.
            if (error.startsWith(noEntryPrefix)) {
                getString(R.string.one_widget_cinema_no_show_times_found)
            } else error
        }
    }
}
