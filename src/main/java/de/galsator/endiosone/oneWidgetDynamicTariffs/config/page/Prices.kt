/*
 * Turns the prices page's tile config into ready values: plain texts and colors, an optional tax
 * alert, an optional tax-info website view, a missing-data dialog, and the list of chart calendar
 * ranges to offer. Every key is read once when the object is built; absent texts become empty
 * strings and absent flags become false. The alert is fixed in the init block, while the dialog
 * and website states are rebuilt on each access from the stored fields. Callers pick the
 * empty-state text for a day through getEmptyText.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.config.page

import de.galsator.endiosone.foundation.compose.chart.BarChartCalendarType
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.theme.domain.attr.color.parseColor
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.DialogUiState
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.PricesAlertViewState
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.WebsiteViewState

class Prices(tileData: TileData) {

  companion object Keys {
    const val PRICES_EMPTY_STATE = "pricesEmptyState"
    const val PRICES_EMPTY_STATE_TOMORROW = "pricesEmptyStateTomorrow"
    const val PRICES_LABEL = "pricesLabel"
    const val PRICES_HIGHLIGHT_COLOR = "pricesHighlightColor"
    const val PRICES_TOMORROW_BUTTON_TEXT = "pricesTomorrowButtonText"
    const val PRICES_HINT_NEGATIVE = "pricesHintNegative"
    const val PRICES_HINT_POSITIVE = "pricesHintPositive"
    const val PRICE_MONTHLY_AVAILABLE = "priceMonthlyAvailable"
    const val PRICE_WEEKLY_AVAILABLE = "priceWeeklyAvailable"
    const val PRICE_HOURLY_AVAILABLE = "priceHourlyAvailable"
    const val PRICE_YEARLY_AVAILABLE = "priceYearlyAvailable"
    const val PRICES_PUSH_DEACTIVATION_HEADLINE = "pricesPushDeactivationHeadline"
    const val PRICES_PUSH_DEACTIVATION_DESCRIPTION = "pricesPushDeactivationDescription"
    const val PRICES_PUSH_TOGGLE_TEXT = "pricesPushToggleText"
    const val PRICES_PUSH_ACTIVATION_HEADLINE = "pricesPushActivationHeadline"
    const val PRICES_PUSH_ACTIVATION_DESCRIPTION = "pricesPushActivationDescription"
    const val PRICES_TAX_ALERT_DISPOSABLE = "pricesTaxAlertDisposable"
    const val PRICES_TAX_HINT_DISPOSABLE_TEXT = "pricesTaxHintDisposableText"
    const val PRICES_TAX_HINT_DISPOSABLE_COLOR = "pricesTaxHintDisposableColor"
    const val PRICES_TAX_INFO_HEADLINE = "pricesTaxInfoHeadline"
    const val PRICES_TAX_INFO_DESCRIPTION = "pricesTaxInfoDescription"
    const val PRICES_TAX_INFO = "pricesTaxInfo"
    const val PRICES_TAX_INFO_USE_URL = "pricesTaxInfoUseUrl"
    const val PRICES_TAX_INFO_URL = "pricesTaxInfoUrl"
    const val PRICES_TAX_INFO_URL_TEXT = "pricesTaxInfoUrlText"
    const val PRICE_DATA_MISSING_INFO_HEADER = "priceDataMissingInfoHeader"
    const val PRICE_DATA_MISSING_INFO_TEXT = "priceDataMissingInfoText"
  }

  val emptyState = tileData.configValue(PRICES_EMPTY_STATE) ?: ""
  private val emptyStateTomorrow = tileData.configValue(PRICES_EMPTY_STATE_TOMORROW) ?: ""
  val label = tileData.configValue(PRICES_LABEL) ?: ""
  /**
   * The raw config string goes straight to parseColor, so that function's handling of a missing or
   * malformed value decides this color.
   */
  val highlightColor = parseColor(tileData.configValue(PRICES_HIGHLIGHT_COLOR))
  val hintNegative = tileData.configValue(PRICES_HINT_NEGATIVE) ?: ""
  val hintPositive = tileData.configValue(PRICES_HINT_POSITIVE) ?: ""
  val pushActivationDescription = tileData.configValue(PRICES_PUSH_ACTIVATION_DESCRIPTION) ?: ""
  val pushActivationHeadline = tileData.configValue(PRICES_PUSH_ACTIVATION_HEADLINE) ?: ""
  val pushDeactivationDescription = tileData.configValue(PRICES_PUSH_DEACTIVATION_DESCRIPTION) ?: ""
  val pushDeactivationHeadline = tileData.configValue(PRICES_PUSH_DEACTIVATION_HEADLINE) ?: ""
  val pushToggleText = tileData.configValue(PRICES_PUSH_TOGGLE_TEXT) ?: ""
  /**
   * Flags use String.toBoolean, which is true only for "true" in any letter case; any other text
   * or a missing key gives false.
   */
  private val taxAlertDisposable = tileData.configValue(PRICES_TAX_ALERT_DISPOSABLE)?.toBoolean() ?: false
  private val taxHintDisposableColor = parseColor(tileData.configValue(PRICES_TAX_HINT_DISPOSABLE_COLOR))
  private val taxHintDisposableText = tileData.configValue(PRICES_TAX_HINT_DISPOSABLE_TEXT) ?: ""
  private val taxInfo = tileData.configValue(PRICES_TAX_INFO)?.toBoolean() ?: false
  private val taxInfoDescription = tileData.configValue(PRICES_TAX_INFO_DESCRIPTION) ?: ""
  private val taxInfoHeadline = tileData.configValue(PRICES_TAX_INFO_HEADLINE) ?: ""
  private val taxInfoUrl = tileData.configValue(PRICES_TAX_INFO_URL) ?: ""
  private val taxInfoUrlText = tileData.configValue(PRICES_TAX_INFO_URL_TEXT) ?: ""
  private val taxInfoUseUrl = tileData.configValue(PRICES_TAX_INFO_USE_URL)?.toBoolean() ?: false
  val tomorrowButtonText = tileData.configValue(PRICES_TOMORROW_BUTTON_TEXT) ?: ""
  private val priceDataMissingInfoHeader = tileData.configValue(PRICE_DATA_MISSING_INFO_HEADER) ?: ""
  private val priceDataMissingInfoText = tileData.configValue(PRICE_DATA_MISSING_INFO_TEXT) ?: ""

  /**
   * Assigned once in the init block below rather than in a getter, so it stays fixed for the
   * object's lifetime.
   */
  internal val alertViewState: PricesAlertViewState?

  internal val groupDisabledUiState: DialogUiState
    get() = DialogUiState(
      title = priceDataMissingInfoHeader,
      description = priceDataMissingInfoText,
      buttonTextResId = android.R.string.ok,
    )

  /**
   * Null unless taxInfo is set, and the link is kept only when taxInfoUseUrl is also set. For
   * example, taxInfo true with taxInfoUseUrl false gives a state whose url is null, leaving only
   * the headline, description and button text.
   */
  internal val websiteViewState: WebsiteViewState?
    get() = WebsiteViewState(
      title = taxInfoHeadline,
      description = taxInfoDescription,
      buttonText = taxInfoUrlText,
      url = if (taxInfoUseUrl) taxInfoUrl else null,
    ).takeIf { taxInfo }


  /**
   * Returns the tomorrow text when isTomorrow is true, and emptyState otherwise. Both fields
   * default to "" rather than null, so the fallback never applies for tomorrow: isTomorrow true
   * with no tomorrow key gives "", not emptyState, and the result is never null.
   */
  internal fun getEmptyText(isTomorrow: Boolean): String? = (emptyStateTomorrow.takeIf { isTomorrow } ?: emptyState)

  /**
   * Runs in declaration order after the fields above it, so taxAlertDisposable,
   * taxHintDisposableColor and taxHintDisposableText must stay declared before this block.
   */
  init {
    alertViewState = if (taxAlertDisposable) {
      PricesAlertViewState(
        backgroundColor = taxHintDisposableColor,
        text = taxHintDisposableText,
      )
    } else {
      null
    }
  }

  /**
   * Declared after the init block, which works because only calendarTypes below reads them. The
   * hourly flag governs the DAY range.
   */
  private val priceHourlyAvailable = tileData.configValue(PRICE_HOURLY_AVAILABLE)?.toBoolean() ?: false
  private val priceMonthlyAvailable = tileData.configValue(PRICE_MONTHLY_AVAILABLE)?.toBoolean() ?: false
  private val priceWeeklyAvailable = tileData.configValue(PRICE_WEEKLY_AVAILABLE)?.toBoolean() ?: false
  private val priceYearlyAvailable = tileData.configValue(PRICE_YEARLY_AVAILABLE)?.toBoolean() ?: false

  /**
   * The order is fixed from widest to narrowest range no matter how the flags are set, and
   * disabled ranges drop out. For example, only hourly and monthly true give [MONTH, DAY], and all
   * flags false give an empty list.
   */
  val calendarTypes = listOfNotNull(
    BarChartCalendarType.YEAR.takeIf { priceYearlyAvailable },
    BarChartCalendarType.MONTH.takeIf { priceMonthlyAvailable },
    BarChartCalendarType.WEEK.takeIf { priceWeeklyAvailable },
    BarChartCalendarType.DAY.takeIf { priceHourlyAvailable },
  )
}
