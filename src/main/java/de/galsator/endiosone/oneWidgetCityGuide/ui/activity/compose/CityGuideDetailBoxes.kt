/*
 * The boxes of a station's detail screen: header, info (with the "start the tour here" button),
 * the station's audio guide, description, gallery and the navigation box. The audio box streams the
 * station's audio with a MediaPlayer: it starts by itself once prepared unless the tour is muted,
 * a play/pause button (PlayIcon) switches it, and it is released when the screen goes.
 */
package de.galsator.endiosone.oneWidgetCityGuide.ui.activity.compose

import android.media.MediaPlayer
import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import de.galsator.endiosone.foundation.views.detail.compose.boxes.DetailDescriptionBox
import de.galsator.endiosone.foundation.views.detail.compose.boxes.DetailHeader
import de.galsator.endiosone.foundation.views.detail.compose.boxes.DetailInfoBox
import de.galsator.endiosone.foundation.views.detail.compose.boxes.DetailNavigationBox
import de.galsator.endiosone.foundation.views.detail.compose.boxes.GalleryBox
import de.galsator.endiosone.oneDetailActivity.models.OneDetailModel
import de.galsator.endiosone.oneWidgetCityGuide.R
import de.galsator.endiosone.oneWidgetCityGuide.domain.model.detail.DetailsCustomModel

/**
 * Lays the boxes out top to bottom; the audio box appears only for a DetailsCustomModel whose
 * station has a non-blank audio URL, and the gallery only with at least one media source.
 */
@Composable
fun CityGuideDetailBoxes(modifier: Modifier, detailModel: OneDetailModel) {
    // A safe cast: any other custom model type gives null, which hides the audio box instead of
    // throwing.
    val custom = detailModel.customModel as? DetailsCustomModel
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        DetailHeader(model = detailModel.headerModel)
        DetailInfoBox(model = detailModel.infoModel)
        // autoPlay is the inverse of the mute flag, e.g. isMuted = true prepares the player but
        // leaves it paused until the button is tapped.
        custom?.station?.audio?.url?.takeIf { it.isNotBlank() }?.let { AudioBox(url = it, autoPlay = !custom.isMuted) }
        DetailDescriptionBox(model = detailModel.descriptionModel)
        detailModel.galleryModel?.mediaSources?.takeIf { it.isNotEmpty() }?.let { GalleryBox(images = it) }
        DetailNavigationBox(model = detailModel.mapModel, infoModel = detailModel.infoModel)
    }
}

@Composable
private fun AudioBox(url: String, autoPlay: Boolean) {
    // All three are keyed on url, so a new URL gets a fresh player and resets prepared and playing
    // to false.
    var prepared by remember(url) { mutableStateOf(false) }
    var playing by remember(url) { mutableStateOf(false) }
    val player = remember(url) { MediaPlayer() }
    // Keyed on the player, so listeners, data source and prepareAsync run once per player, and
    // onDispose releases it when the URL changes or the box leaves composition.
    DisposableEffect(player) {
        // The button stays disabled until this fires, since start() or pause() before preparation
        // puts MediaPlayer into its error state.
        player.setOnPreparedListener {
            prepared = true
            if (autoPlay) {
                it.start()
                playing = true
            }
        }
        // Resets the icon to play at the end of the track; a later tap calls start() again, which
        // plays from the beginning.
        player.setOnCompletionListener { playing = false }
        try {
            player.setDataSource(url)
            player.prepareAsync()
        } catch (e: Exception) {
            // A data source that cannot be set only logs; prepared stays false, so the play button
            // stays disabled.
            Log.w("CityGuideDetailBoxes", "Audio $url not playable", e)
        }
        onDispose { player.release() }
    }
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Toggles between pause() and start() and flips playing so the icon matches.
        IconButton(
            enabled = prepared,
            onClick = {
                if (playing) player.pause() else player.start()
                playing = !playing
            },
        ) { PlayIcon(playing) }
        Text(text = stringResource(R.string.one_widget_city_guide_audio_title))
    }
}

/**
 * Pause while playing, play otherwise, each with its matching content description.
 */
@Composable
internal fun PlayIcon(playing: Boolean) = Icon(
    imageVector = if (playing) Icons.Filled.Pause else Icons.Filled.PlayArrow,
    contentDescription = stringResource(
        if (playing) R.string.one_widget_city_guide_audio_pause else R.string.one_widget_city_guide_audio_play
    ),
)
