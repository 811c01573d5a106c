/*
 * Builds the home-screen tiles for the cinema widget and routes their clicks into
 * CinemaMainActivity. createViewHolder chooses a view holder builder by tile type. Only the
 * gallery tile loads data: it enqueues a MovieRequest built from a per-call config map of genre,
 * age and location. The bound result then passes through handleGalleryResult, which fills the
 * gallery adapter. Every plain tile click and the gallery title click share openOverviewScreen.
 */
package de.galsator.endiosone.oneWidgetCinema

import android.content.Context
import android.view.ViewGroup

import de.galsator.endiosone.foundation.location.OneLocationContainer
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.viewholder.TileViewHolderProvider
import de.galsator.endiosone.foundation.viewholder.request.RequestResult
import de.galsator.endiosone.foundation.views.tile.viewholder.EmptyTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.TileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.BasicTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.ImageTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.doOnClick
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.tileLayout
import de.galsator.endiosone.foundation.views.tile.viewholder.gallery.DefaultGalleryViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.gallery.GalleryTileViewHolder
import de.galsator.endiosone.foundation.views.utils.OneGalleryItemDecoration
import de.galsator.endiosone.oneWidgetCinema.di.cinemaKoinModules
import de.galsator.endiosone.oneWidgetCinema.feature.CinemaMainActivity
import de.galsator.endiosone.oneWidgetCinema.models.MovieModel
import de.galsator.endiosone.oneWidgetCinema.models.MovieRequest
import de.galsator.endiosone.oneWidgetCinema.models.MoviesContentModel

import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

/**
 * Sent as the "fsk" entry of every gallery movie request, as the string "20".
 */
private const val CHILDREN_FSK = 20

class CinemaTileProvider : TileViewHolderProvider {

    /**
     * Resolved lazily from Koin's global context on first use, which is the first createViewHolder
     * call.
     */
    private val locationContainer: OneLocationContainer by GlobalContext.get().inject()

    init {
        // Re-register the cinema modules so this provider always works with a fresh set
        unloadKoinModules(cinemaKoinModules)
        // Unloading comes first, so loading does not meet definitions that an earlier provider
        // instance already registered.
        loadKoinModules(cinemaKoinModules)
    }

    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
        tileData: TileData
    ): TileViewHolder {
        // Built anew on each call from the configured location, for example "latitude" to the
        // latitude's toString(). Only the gallery request reads it.
        val configMap = mapOf(
            "genre" to STANDARD_GENRE,
            "fsk" to CHILDREN_FSK.toString(),
            "latitude" to locationContainer.configLocation.latitude.toString(),
            "longitude" to locationContainer.configLocation.longitude.toString()
        )

        // Any unknown or unsupported tile type falls through to EmptyTileViewHolder instead of
        // throwing.
        return when(tileData.type) {
            "basicImage" -> {
                // "basicImage" reads its title from the "tileTitle" config key. A missing key
                // gives an empty title.
                ImageTileViewHolder
                    .Builder(tileData)
                    .tileLayout(parent)
                    .title(tileData.configValue("tileTitle") ?: "")
                    .doOnClick { openOverviewScreen(context, tileData.widgetId) }
                    .build()
            }
            "gallery" -> {
                // Clicking a movie item opens the detail flow for that movie, while clicking the
                // title opens the overview. Success results are handed to handleGalleryResult.
                GalleryTileViewHolder
                    .Builder<MovieModel, DefaultGalleryViewHolder<MovieModel>>(tileData)
                    .tileLayout(parent)
                    .defaultTitle(context.getString(R.string.gallery_tile_view_holder_kino))
                    .addItemDecoration(OneGalleryItemDecoration(context))
                    .doOnItemClick { movieModel ->
                        context.startActivity(
                            CinemaMainActivity.newInstanceForMovieDetailFlow(
                                context,
                                movieModel,
                                tileData.widgetId
                            )
                        )
                    }
                    .doOnTitleClick { openOverviewScreen(context, tileData.widgetId) }
                    .doOnRequestData {
                        // The request captures configMap as it was when the holder was created, so
                        // later location changes do not reach it.
                        it.enqueue(MovieRequest(configMap))
                    }
                    .doOnBind(this::handleGalleryResult)
                    .build()
            }
            "basic" -> {
                BasicTileViewHolder
                    .Builder(tileData)
                    .tileLayout(parent)
                    .doOnClick { openOverviewScreen(context, tileData.widgetId) }
                    .build()
            }
            "image" -> {
                // Unlike "basicImage", this type reads its title from the "title" key.
                ImageTileViewHolder
                    .Builder(tileData)
                    .tileLayout(parent)
                    .title(tileData.configValue("title") ?: "")
                    .doOnClick { openOverviewScreen(context, tileData.widgetId) }
                    .build()
            }
            else -> {
                EmptyTileViewHolder.instance(context, parent, tileData)
            }
        }
    }

    /**
     * Unlike the deeplink path, this adds no FLAG_ACTIVITY_NEW_TASK.
     */
    private fun openOverviewScreen(context: Context, widgetId: Long) {
        val intent = CinemaMainActivity.newInstance(context, widgetId)
        context.startActivity(intent)
    }

    /**
     * Only a MoviesContentModel payload changes the gallery; any other success data leaves the
     * holder as it is.
     */
    fun handleGalleryResult(
        holder: GalleryTileViewHolder<MovieModel, DefaultGalleryViewHolder<MovieModel>>,
        result: RequestResult.Success
    ) {
        if(result.data is MoviesContentModel) {
            // A null movies list clears the gallery with an empty list.
            holder.galleryAdapter.replaceItems((result.data as MoviesContentModel).movies?.map {
                // Mutates each movie in place, giving every poster the tile's default image before
                // the items replace the adapter contents.
                it.defaultPosterUrl = holder.tileData.defaultImage
                it
            } ?: listOf())
            // Called only after replaceItems, so it runs on the new items.
            holder.makeFakeScroll()
        }
    }

    companion object {
        const val STANDARD_MOVIE_ACCEPTABLE_AGE = 16
        /**
         * Comma-separated list sent as the "genre" request value.
         */
        const val STANDARD_GENRE = "Komoedie,Action,KinderAbenteuer,Fantasy,Drama,HorrorThriller"
    }
}
