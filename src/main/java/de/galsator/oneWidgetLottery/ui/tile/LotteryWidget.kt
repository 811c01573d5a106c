/*
 * Registers the lottery widget with the host. Its metadata points tile rendering at
 * LotteryTileViewHolderProvider, and destinationClassName points deeplinks at LotteryDeeplinking,
 * both by fully qualified class name.
 */
package de.galsator.oneWidgetLottery.ui.tile

import de.galsator.one.widget.Widget

class LotteryWidget : Widget, Widget.DeeplinkProvider {
    companion object {
        const val WIDGET_NAME = "Gewinnspiel"
    }

    override val metadata = Widget.Metadata(
        LotteryTileViewHolderProvider::class.java.name,
        "one_widget_lottery",
        "1.0.0",
        "sampleprovider"
    )

    override val destinationClassName = LotteryDeeplinking::class.java.name
}
