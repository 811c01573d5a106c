/*
 * Fills the description card of a movie detail screen (director, cast, trailer button, country,
 * duration, website and teaser) from a view model it shares with its parent fragment. It is a
 * child fragment that resolves the parent's MovieDetailViewModel, so both observe the same
 * movieDetailsStat. onViewCreated first styles the container and then subscribes. Each Success
 * state rebinds every view, error states show a dialog or a network message, and any other state
 * is ignored.
 */
package de.galsator.endiosone.oneWidgetCinema.feature.detail

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import de.galsator.endiosone.foundation.dialog.okAlertDialog
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.fragment.showNetworkError
import de.galsator.endiosone.foundation.fragment.showNoConnection
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetCinema.R
import de.galsator.endiosone.oneWidgetCinema.databinding.OneWidgetCinemaMovieDetailDescriptionFragmentBinding
import de.galsator.endiosone.oneWidgetCinema.feature.video.CinemaVideoActivity
import de.galsator.endiosone.oneWidgetCinema.models.MovieDetailModel
import de.galsator.endiosone.oneWidgetCinema.utils.getViewItemsBackground
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.viewmodel.resolveViewModel
import java.util.Locale

class MovieDetailDescriptionFragment :
    Fragment(R.layout.one_widget_cinema_movie_detail_description_fragment) {

    private val logTag = javaClass.simpleName
    private val logger: OneLogger by GlobalContext.get().inject()

    // Shared with the parent fragment, resolved from its view model store
    @OptIn(KoinInternalApi::class)
    private val movieDetailViewModel by lazy {
        // Lazy, so requireParentFragment runs only on first access, in onViewCreated. By then the
        // fragment is attached to its parent; earlier access would throw.
        val fragment = requireParentFragment()
        resolveViewModel(
            MovieDetailViewModel::class,
            fragment.viewModelStore,
            extras = fragment.defaultViewModelCreationExtras,
            qualifier = null,
            scope = fragment.getKoinScope(),
            parameters = null
        )
    }
    private val binding by viewBinding(OneWidgetCinemaMovieDetailDescriptionFragmentBinding::bind)
    private val oneAttributes: OneAttributes by GlobalContext.get().inject()
    private val oneColors : Colors.Common by GlobalContext.get().inject()


    companion object {
        // Splits length into the two numbers for duration_string: 135 gives 135 / 60 = 2 and 135 %
        // 60 = 15.
        const val DIV_DURATION = 60
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.container.background = GradientDrawable().apply {
            setColor(oneAttributes.getViewItemsBackground())
            cornerRadius = resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.one_grid_unit).toFloat()
        }

        // Subscribing after the background is set means the first delivered state is bound into an
        // already styled card.
        subscribeToViewModel()
    }

    private fun subscribeToViewModel() {
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed and the
        // latest state is delivered again to a recreated view.
        movieDetailViewModel.movieDetailsStat.observe(viewLifecycleOwner) {
            when (it) {
                is StatefulViewModel.State.Error -> okAlertDialog(
                    requireContext(),
                    getString(R.string.info),
                    it.error
                )
                is StatefulViewModel.State.NetworkError -> showNetworkError()
                is StatefulViewModel.State.NoConnectionError -> showNoConnection()
                is StatefulViewModel.State.Success -> onMovieDetailReady(it.data)
                else -> {
                }
            }
        }
    }

    private fun onMovieDetailReady(movieDetail: MovieDetailModel?) {
        // A Success without data is only logged, and the views keep whatever they showed before.
        movieDetail ?: run {
            logger.e(logTag, "Something went wrong. Movie detail is null!")
            return
        }

        logger.d(logTag, "movieDetail.teaser: ${movieDetail.teaser}")

        binding.directorTextView.text = movieDetail.direction
        binding.castTextView.text = movieDetail.cast?.joinToString(", ") ?: ""
        // Only the empty case touches visibility, and nothing here sets the button visible again.
        if (!movieDetail.trailer.isNullOrEmpty())
            binding.trailerButton.setOnClickListener {
                logger.d(logTag, "movieDetail.trailer: ${movieDetail.trailer}")
                // The listener captures this movieDetail and passes its trailer to
                // CinemaVideoActivity under the "url" extra.
                requireActivity().startActivity(
                    Intent(activity, CinemaVideoActivity::class.java).putExtra(
                        "url",
                        movieDetail.trailer
                    )
                )
            }
        else
            binding.trailerButton.visibility = View.GONE

        binding.countryTextView.text = movieDetail.country

        if (!movieDetail.length.isNullOrEmpty()) {
            // toInt requires a decimal integer string; for example "95" becomes 1 and 35 in the
            // formatted text.
            val time = movieDetail.length?.toInt() ?: -1
            // Locale.GERMANY fixes the number formatting whatever the device locale is.
            binding.durationTextView.text = String.format(
                Locale.GERMANY,
                getString(R.string.duration_string),
                time / DIV_DURATION,
                time % DIV_DURATION
            )
        } else {
            // Label and value are hidden together so no empty row remains.
            binding.durationDescription.visibility = View.GONE
            binding.durationTextView.visibility = View.GONE
        }
        // Only the icon depends on url, while the text below is set even when it is null or empty.
        binding.websiteIcon.visibility =
            if (movieDetail.url.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The icon is tinted with the theme's common secondary color on every Success.
        binding.websiteIcon.imageTintList =
            ColorStateList.valueOf(oneColors.secondary)
        binding.websiteTextView.text = movieDetail.url
        binding.teaserTextView.text = movieDetail.teaser

    }
}
