/*
 * Describes the video widget to the host: which provider class builds its tiles, which class
 * handles its deeplinks, and its identity metadata.
 */
package de.galsator.endiosone.oneWidgetVideo.tile

import de.galsator.one.widget.Widget

internal class VideoWidget : Widget, Widget.DeeplinkProvider {

    override val metadata = Widget.Metadata(
        "de.galsator.endiosone.oneWidgetVideo.tile.VideoTileViewHolderProvider",

        "one_widget_video",
        "4.3.9",
        "Galsator",
    )

    /**
     * Named by string, so the class must keep this package and name.
     */
    override val destinationClassName: String =
        "de.galsator.endiosone.oneWidgetVideo.tile.VideoDeeplinking"

    companion object {
        public const val WIDGET_NAME = "Video"
    }
}
