/*
 * Turns one tile's configuration into typed settings for each lottery screen. Every screen section
 * is built from the same TileData, the prize list is parsed from its configValues, and the login
 * flag and widget type are read straight from the tile. All fields are set once in init and never
 * change, so a new instance is needed whenever the tile data changes.
 */
package de.galsator.oneWidgetLottery.ui.config

import android.util.Log
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.oneWidgetLottery.ui.config.confirmation.Confirmation
import de.galsator.oneWidgetLottery.ui.config.finish.Finish
import de.galsator.oneWidgetLottery.ui.config.info.Info
import de.galsator.oneWidgetLottery.ui.config.nostarted.NotStarted
import de.galsator.oneWidgetLottery.ui.config.over.Over
import de.galsator.oneWidgetLottery.ui.config.personaldata.PersonalData
import de.galsator.oneWidgetLottery.ui.config.prizes.Prize
import de.galsator.oneWidgetLottery.ui.config.prizes.getPrizes
import de.galsator.oneWidgetLottery.ui.config.question.Question
import de.galsator.oneWidgetLottery.ui.config.start.Start

class LotteryConfigValues(val tileData: TileData) {

    val start: Start
    val info: Info
    val prizes: List<Prize>
    val question: Question
    val confirmation: Confirmation
    val personalData: PersonalData
    val finish: Finish
    val notStarted: NotStarted
    val over: Over
    val useLogin: Boolean
    val widgetType: String

    init {
        Log.d("LotteryConfigValues", "tile: $tileData")
        start = Start(tileData)
        info = Info(tileData)
        // Prizes are read from the raw configValues rather than built from the whole tile like the
        // other sections.
        prizes = tileData.configValues.getPrizes()
        question = Question(tileData)
        confirmation = Confirmation(tileData)
        personalData = PersonalData(tileData)
        finish = Finish(tileData)
        notStarted = NotStarted(tileData)
        over = Over(tileData)

        // String toBoolean gives true only for "true" in any letter case, so a missing or other
        // value turns login off.
        useLogin = tileData.configValue(USE_LOGIN).toBoolean()
        widgetType = tileData.widgetType
    }

    companion object {

        /**
         * Key of the tile config entry that turns on the login step.
         */
        private const val USE_LOGIN = "useLogin"
    }
}
