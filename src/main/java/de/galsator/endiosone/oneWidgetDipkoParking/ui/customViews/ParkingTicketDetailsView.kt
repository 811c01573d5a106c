/*
 * Shows one parking ticket as a tappable card. Construction inflates the item layout, tints its
 * background from the injected group-background style and forwards taps to onClick; setupUi then
 * fills the text views from a ParkingProcess plus two caller-supplied titles, and can be called
 * again on the same view to refresh it.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import de.galsator.endiosone.foundation.theme.domain.attr.color.isDark
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.oneWidgetDipkoParking.R
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.ParkingProcess
import de.galsator.endiosone.oneWidgetDipkoParking.databinding.OneWidgetDipkoParkingTicketDetailsItemViewBinding
import de.galsator.endiosone.oneWidgetDipkoParking.ui.utils.ColorUtils
import de.galsator.endiosone.oneWidgetDipkoParking.ui.utils.DateStringUtils

import org.koin.core.context.GlobalContext

class ParkingTicketDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val styles: OneStyles by GlobalContext.get().inject()
    /**
     * Reading styles here resolves the injection during construction, so Koin's global context
     * must already be started when this view is created.
     */
    private val backgroundColor = styles.view.groupBackgroundStyle.attributes.colorsBackground?.solid

    private val isDarkBackground by lazy {
        // A missing background or solid colour counts as light.
        backgroundColor?.isDark() ?: false
    }

    private val binding: OneWidgetDipkoParkingTicketDetailsItemViewBinding

    init {
        // Inflated without attaching so the root can be tinted first and then added exactly once
        // below.
        binding = OneWidgetDipkoParkingTicketDetailsItemViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        ).also {
            ColorUtils.setDimmedBackground(
                isDarkBackground,
                it.oneWidgetDipkoParkingHistoryItemBackground.background,
                backgroundColor
            )
        }
        // onClick is looked up on each tap, so it may be assigned after construction; while it is
        // null a tap does nothing.
        binding.root.setOnClickListener {
            onClick?.invoke()
        }
        addView(binding.root)
    }

    var onClick: (() -> Unit)? = null

    fun setupUi(process: ParkingProcess, ticketTypeTitle: String, ticketPriceTitle: String) {
        binding.apply {
            oneWidgetDipkoParkingHistoryItemTitle.text = ticketTypeTitle
            oneWidgetDipkoParkingHistoryItemTicketPriceTitle.text = ticketPriceTitle
            oneWidgetDipkoParkingHistoryItemLocation.text = process.parkingArea.name
            oneWidgetDipkoParkingHistoryItemTicketPrice.text = context.getString(
                R.string.one_widget_dipko_parking_price,
                process.price
            )
            // Without an end date the duration and date views are cleared, so no text from an
            // earlier ticket remains.
            if (process.isEndDatePresent) {
                oneWidgetDipkoParkingHistoryItemDuration.text = DateStringUtils
                    .getDurationStringShort(startDate = process.startDateAsDate, endDate = process.endDateAsDate)
                oneWidgetDipkoParkingHistoryItemDate.text = DateStringUtils
                    .getDateString(context, process.startDateAsDate)
            } else {
                oneWidgetDipkoParkingHistoryItemDuration.text = ""
                oneWidgetDipkoParkingHistoryItemDate.text = ""
            }
        }
    }
}
