/*
 * Renders one answer option as an info row, places a radio button in the row's right placeholder
 * and reports selections through a listener. setup must run before setChecked, because the radio
 * button exists only after setup adds it. Nothing here unchecks other options, so exclusivity
 * across rows depends on setChecked calls from outside.
 */
package de.galsator.oneWidgetLottery.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import de.galsator.endiosone.foundation.views.OneRadioButton
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetLottery.R
import de.galsator.oneWidgetLottery.ui.config.question.QuestionSelectOption

class AnswerRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnAnswerCheckListener {

        /**
         * Callback for onCheckedChangeListener, when this view was checked
         * @param question the checked answer option
         */
        fun onAnswerChecked(question: QuestionSelectOption)
    }

    private val viewLotteryInfoRow: OneItemInfoRowView

    private var onAnswerCheckListener: OnAnswerCheckListener? = null

    init {
        inflate(context, R.layout.view_lottery_answer, this)
        viewLotteryInfoRow = findViewById(R.id.view_lottery_info_row)
    }

    /**
     * The listener is stored before the button is created, so the button's callback can reach it.
     * isLast suppresses the separator, so the final answer has no divider below it.
     */
    fun setup(question: QuestionSelectOption, isLast: Boolean, listener: OnAnswerCheckListener) {
        this.onAnswerCheckListener = listener
        viewLotteryInfoRow.setup(
            OneItemInfoRowViewState(
                headerState = OneHeaderViewState(
                    header = question.value ?: ""
                ),
                hasDivider = isLast.not()
            )
        )

        viewLotteryInfoRow.placeholderRight.addView(createRadioButton(question))
        viewLotteryInfoRow.placeholderRight.visible()
    }

    private fun createRadioButton(question: QuestionSelectOption): OneRadioButton {
        return OneRadioButton(
            context = context
        ).apply {
            isChecked = false
            // Only a change to checked notifies the listener, passing the option captured when the
            // button was made. Unchecking is never reported.
            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    onAnswerCheckListener?.onAnswerChecked(question)
                }
            }
        }
    }

    fun setChecked(isChecked: Boolean) {
        // The as? cast gives null when the placeholder has no child yet or its first child is not
        // a OneRadioButton, so the call then does nothing.
        val radioButton = viewLotteryInfoRow.placeholderRight.getChildAt(0) as? OneRadioButton
        radioButton?.isChecked = isChecked
    }
}
