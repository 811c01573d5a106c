/*
 * Shows one cinema's details and its movie list for a chosen date, and lets the user mark the
 * cinema as a widget favorite. The cinema passed in the navigation arguments seeds a detail view
 * model, and a successful detail load then triggers the movie load for the current date. Movie
 * results reach the adapter through the movie-list state, while the date picker can reload them
 * for another day. Favorites come from the widget settings view model, are copied into a local
 * settings model, and are saved back whole whenever the favorite button is toggled.
 */
package de.galsator.endiosone.oneWidgetCinema.feature.detail

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import de.galsator.endiosone.foundation.dialog.okAlertDialog
import de.galsator.endiosone.foundation.fragment.showNetworkError
import de.galsator.endiosone.foundation.fragment.showNoConnection
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColorForAppBackground
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.pickers.date.OneDatePickerDialog
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.foundation.widgetsettings.OneWidgetSettingsViewModel
import de.galsator.endiosone.oneWidgetCinema.R
import de.galsator.endiosone.oneWidgetCinema.adapters.CinemaDetailMovieAdapter
import de.galsator.endiosone.oneWidgetCinema.adapters.CinemaTileItemDecoration
import de.galsator.endiosone.oneWidgetCinema.databinding.OneWidgetCinemaFragmentCinemaDetailBinding
import de.galsator.endiosone.oneWidgetCinema.feature.CinemaMainActivity
import de.galsator.endiosone.oneWidgetCinema.feature.CinemaViewModel
import de.galsator.endiosone.oneWidgetCinema.models.CinemaDetailModel
import de.galsator.endiosone.oneWidgetCinema.models.CinemaModel
import de.galsator.endiosone.oneWidgetCinema.models.CinemaSettingsModel
import de.galsator.endiosone.oneWidgetCinema.models.MovieModel
import de.galsator.endiosone.oneWidgetCinema.utils.getViewItemsBackground
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CinemaDetailFragment : Fragment(R.layout.one_widget_cinema_fragment_cinema_detail) {

    private val binding by viewBinding(OneWidgetCinemaFragmentCinemaDetailBinding::bind)

    private val oneAttributes by inject<OneAttributes>()

    private val args: CinemaDetailFragmentArgs by navArgs()
    private var settingsModel = CinemaSettingsModel()

    private val logTag = CinemaDetailFragment::class.java.simpleName
    private val dateKey = "selectedDate"
    private val logger by inject<OneLogger>()

    private val viewModel: CinemaViewModel by activityViewModel()
    /**
     * The detail view model is built with the navigation argument, so each opened cinema gets a
     * view model bound to that cinema.
     */
    private val cinemaDetailViewModel: CinemaDetailViewModel by viewModel { parametersOf(args.cinema) }
    /**
     * Widget settings are looked up by the widget id held in the activity-scoped view model, so
     * this screen reads and writes that widget's favorites.
     */
    private val widgetSettingsViewModel: OneWidgetSettingsViewModel by viewModel { parametersOf(viewModel.widgetId) }

    /**
     * Lazy, so the activity view model's config values are read only when the adapter is first
     * used. A tapped movie is only navigated to when the host activity is a CinemaMainActivity;
     * otherwise the click does nothing.
     */
    private val cinemaDetailAdapter: CinemaDetailMovieAdapter by lazy {
        CinemaDetailMovieAdapter(
            viewModel.configValues?.tileData?.defaultImage ?: "",
            {
                (activity as? CinemaMainActivity)?.mainActivityNavController?.navigate(
                    CinemaDetailFragmentDirections.actionCinemaDetailFragmentToMovieDetailFragment(
                        it
                    )
                )
            }
        )
    }

    /**
     * Both are assigned in onViewCreated before any observer or click handler can read them.
     */
    private lateinit var cinemaModel: CinemaModel
    private lateinit var date: Date

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        cinemaModel = args.cinema
        logger.d(logTag, "cinemaModel.name: " + cinemaModel.name)

        widgetSettingsViewModel.settings.observe(viewLifecycleOwner) {
            if (it is CinemaSettingsModel) {
                // The favorites are copied into a de-duplicated local list, so later add and
                // remove calls change this copy and not the observed settings object.
                settingsModel.favorites = it.favorites.distinct().toMutableList()
                // Selection is decided by comparing ids, so a stored favorite that differs from
                // the current cinema in other fields still counts as selected.
                binding.buttonRow.favoriteButton.isSelected =
                    cinemaModel.id in settingsModel.favorites.map { cinema -> cinema.id }
            }
        }

        binding.cinemaDetailFragmentNameView.text = cinemaModel.name
        binding.buttonRow.container.setBackgroundColor(oneAttributes.getViewItemsBackground())
        // The date starts as the current moment unless one was already chosen, and must be set
        // before subscribing, because a successful detail load reads it to fetch movies.
        date = if (::date.isInitialized) date
        else (savedInstanceState?.getSerializable(dateKey) as? Date) ?: Date()
        setDateButton()

        binding.cinemaDetailFragmentRecyclerView.run {
            adapter = cinemaDetailAdapter
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(CinemaTileItemDecoration())
        }

        binding.cinemaDetailFragmentErrorMessageTextView.gone()

        // Subscribing last means every view and the date are ready when any cached state is
        // delivered.
        subscribeToViewModel()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::date.isInitialized) outState.putSerializable(dateKey, date)
    }

    private fun subscribeToViewModel() {
        cinemaDetailViewModel.cinemaDetailState.observe(viewLifecycleOwner) {
            // Other detail states, such as loading or empty, are ignored here.
            when (it) {
                is StatefulViewModel.State.Success -> onCinemaDetailReady(it.data)
                is StatefulViewModel.State.Error -> onCinemaDetailFailed(it.error)
                is StatefulViewModel.State.NetworkError -> showNetworkError()
                is StatefulViewModel.State.NoConnectionError -> showNoConnection()
                else -> {}
            }
        }

        cinemaDetailViewModel.moviesListState.observe(viewLifecycleOwner) {
            when (it) {
                is StatefulViewModel.State.Success -> onMovieListReady(it.data)
                is StatefulViewModel.State.Error -> onMovieListFailed(it.error)
                is StatefulViewModel.State.Empty -> onMovieListEmptyReady()
                is StatefulViewModel.State.NetworkError -> showNetworkError()
                is StatefulViewModel.State.NoConnectionError -> showNoConnection()
            }
        }

        cinemaDetailViewModel.viewEvents().observe(viewLifecycleOwner) {
            when (it) {
                is StatefulViewModel.ViewEvent.Progress -> {
                    binding.cinemaDetailFragmentRecyclerView.apply {
                        // While progress shows, the list is hidden, and the reverse, so only one
                        // of them is visible at a time.
                        visibility = if (it.showProgress) View.GONE else View.VISIBLE
                    }
                    binding.flProgress.apply {
                        visibility = if (it.showProgress) View.VISIBLE else View.GONE
                    }
                }
                else -> {}
            }
        }
    }

    private fun setDateButton() {
        binding.cinemaDetailFragmentOpenDatePicker.setOnClickListener {
            // The calendar is seeded from the last chosen date, so the picker reopens on that day
            // rather than on today.
            val calendar = Calendar.getInstance()
            calendar.time = date
            OneDatePickerDialog(
                requireContext(),
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            ).apply {
                setPositiveButton("\u00dcbernehmen") { year, month, day ->
                    binding.cinemaDetailFragmentOpenDatePicker.text =
                        String.format(Locale.GERMAN, "Datum: ab %02d.%02d.%d", day, month + 1, year)
                    // Hour, minute and second are reset to zero, so the chosen date stands for the
                    // start of that day.
                    calendar.set(year, month, day, 0, 0, 0)
                    date = calendar.time

                    // Dates more than a week ahead are not loaded
                    val weekFromNow = Calendar.getInstance()
                    // The limit keeps the current time of day. If it is now 15:00, midnight seven
                    // days ahead falls before the limit and loads, while midnight eight days ahead
                    // falls after it and is blocked.
                    weekFromNow.add(Calendar.DAY_OF_YEAR, 7)
                    val weekFromNowDate = weekFromNow.time
                    if (date.after(weekFromNowDate)) {
                        binding.cinemaDetailFragmentErrorMessageTextView.apply {
                            visible()
                            text = getString(R.string.dialog_message_week)
                        }
                        // The list is cleared so movies from an earlier date are not shown under
                        // the limit message.
                        cinemaDetailAdapter.swapData(emptyList())
                    } else {
                        binding.cinemaDetailFragmentErrorMessageTextView.gone()
                        // The results arrive asynchronously through moviesListState, which then
                        // updates the adapter or the message.
                        cinemaDetailViewModel.loadMoviesForCinema(date)
                        logger.d(logTag, "date: $date")
                    }
                }
                setNegativeButton("Abbrechen") { }
                show()
            }
        }
    }

    private fun onCinemaDetailReady(cinemaDetail: CinemaDetailModel?) {
        // A null detail is only logged; the buttons are not set up and no movies are loaded.
        if (cinemaDetail == null) logger.e(logTag, "Something went wrong. Cinema detail is null!")
        else {
            logger.d(logTag, "cinemaDetail.street: " + cinemaDetail.street)
            setButtonRow(cinemaDetail)
            // Movies are fetched only after the detail succeeds, and they use the date currently
            // held by the fragment.
            cinemaDetailViewModel.loadMoviesForCinema(date)
        }
    }

    private fun onCinemaDetailFailed(error: String) {
        okAlertDialog(
            requireContext(),
            getString(R.string.info),
            error
        )
    }

    private fun setButtonRow(cinemaDetail: CinemaDetailModel) {

        //FavoriteButton
        binding.buttonRow.favoriteButton.setupTinted {
            // The button's current selection decides whether this tap removes or adds, so the
            // toggle follows what the screen shows.
            val favoriteButtonScreen = binding.buttonRow.favoriteButton.isSelected
            val widgetFavorites = settingsModel.favorites

            if (favoriteButtonScreen) {
                // Removal compares ids, like the id comparison used for the selected state.
                widgetFavorites.removeAll { it.id == cinemaModel.id }
            } else {
                widgetFavorites.add(cinemaModel)
            }
            // The whole settings model is saved, and the button is then flipped right away without
            // waiting for the settings observer.
            widgetSettingsViewModel.saveSettings(settingsModel)
            binding.buttonRow.favoriteButton.isSelected = !binding.buttonRow.favoriteButton.isSelected
        }

        //PhoneButton
        binding.buttonRow.phoneButton.setupTinted(isVisible = !cinemaDetail.tel.isNullOrEmpty()) {
            // fromParts builds a tel URI from the number, and ACTION_DIAL opens the dialer without
            // placing the call.
            startActivity(Intent(Intent.ACTION_DIAL, (Uri.fromParts("tel", cinemaDetail.tel, null))))
        }

        //WebsiteButton
        binding.buttonRow.websiteButton.setupTinted(isVisible = !cinemaDetail.url.isNullOrEmpty()) {
            startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(cinemaDetail.url) })
        }

        //ShareButton
        binding.buttonRow.shareButton.setupTinted {
            shareButtonClick(cinemaDetail)
        }

        //NavigationButton
        binding.buttonRow.navigationButton.setupTinted(
            isVisible = !cinemaDetail.lat.isNullOrEmpty() &&
                    !cinemaDetail.lng.isNullOrEmpty()
        ) {
            val navigationIntentUri =
                Uri.parse("google.navigation:q=${cinemaDetail.lat},${cinemaDetail.lng}")
            Intent(Intent.ACTION_VIEW, navigationIntentUri).apply {
                // setPackage limits the intent to the Google Maps app instead of offering any
                // handler of the URI.
                setPackage("com.google.android.apps.maps")
                startActivity(this)
            }
        }
    }

    /**
     * Each action icon is tinted to contrast with the app background, hidden when its data is
     * missing, and wired to its click action.
     */
    private fun ImageView.setupTinted(isVisible: Boolean = true, onClicked: () -> Unit) {
        imageTintList = ColorStateList.valueOf(getContrastingColorForAppBackground())
        visibility = if (!isVisible) View.GONE else View.VISIBLE
        setOnClickListener { onClicked() }
    }

    private fun shareButtonClick(cinemaDetail: CinemaDetailModel) {
        val cinemaName = cinemaDetail.name
        val street = cinemaDetail.street
        // City and postal code share one line, joined by a single space.
        val zipCity = cinemaDetail.zip + " " + cinemaDetail.city
        val url = cinemaDetail.url
        val tel = cinemaDetail.tel

        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, cinemaDetail.name)
        intent.putExtra(
            Intent.EXTRA_TEXT,
            cinemaName + "\n\r\n\r" + street + "\n\r" + zipCity + "\n\r\n\r" + url + "\n\r\n\r" + tel
        )
        // A chooser is always shown, so the user picks the target app each time.
        startActivity(Intent.createChooser(intent, "Anwendung wählen:"))
    }

    private fun onMovieListReady(movieDataList: List<MovieModel>) {
        // The new list replaces the adapter's contents as a whole.
        cinemaDetailAdapter.swapData(movieDataList)
    }

    private fun onMovieListEmptyReady() {
        // The old list is cleared before the no-movies message is shown, so no rows remain under
        // it.
        cinemaDetailAdapter.swapData(emptyList())
        binding.cinemaDetailFragmentErrorMessageTextView.apply {
            visible()
            text = getString(R.string.dialog_message_no_movies)
        }
    }

    private fun onMovieListFailed(error: String) {
        // The error text from the state is shown in the same message view used for the empty and
        // date-limit cases.
        cinemaDetailAdapter.swapData(emptyList())
        binding.cinemaDetailFragmentErrorMessageTextView.apply {
            visible()
            text = error
        }
    }
}
