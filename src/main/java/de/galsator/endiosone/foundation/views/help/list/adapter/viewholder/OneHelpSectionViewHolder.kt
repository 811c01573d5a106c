/*
 * Displays one help section as a list row: a title above a nested list of its questions, each
 * shown as a tappable info row. bind casts the state to a section, styles the inner RecyclerView
 * with the group background from the injected styles and gives it a fresh QuestionsAdapter. The
 * click callback passes from the outer holder to that adapter and then to every question holder,
 * so it must be set on the outer holder before bind to take effect. Tapping a question passes that
 * question's answer to the callback.
 */
package de.galsator.endiosone.foundation.views.help.list.adapter.viewholder

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.theme.domain.style.view.ItemBackgroundStyle
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.foundation.views.help.R
import de.galsator.endiosone.foundation.views.help.list.adapter.viewholder.common.OneHelpViewHolder
import de.galsator.endiosone.foundation.views.help.viewstate.OneHelpAnswerViewState
import de.galsator.endiosone.foundation.views.help.viewstate.OneHelpQuestionViewState
import de.galsator.endiosone.foundation.views.help.viewstate.OneHelpSectionViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoActionViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoIconViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState
import org.koin.core.context.GlobalContext

internal class OneHelpSectionViewHolder(itemView: View) : OneHelpViewHolder(itemView) {
    /**
     * Read only during bind, so changing it later does not reach the adapter that is already
     * attached until the next bind.
     */
    var onQuestionClickListener: ((OneHelpAnswerViewState) -> Unit)? = null
    private val title = itemView.findViewById<OneTextView>(R.id.adapter_help_list_section_item_title)

    private val questionsView =
        itemView.findViewById<RecyclerView>(R.id.adapter_help_list_section_item_recycler_view)

    override fun bind(state: Any) {
        // Any other state type makes this cast throw a ClassCastException.
        val section = state as OneHelpSectionViewState
        title.text = section.title

        questionsView.apply {
            // Resolved lazily from the global Koin container, so Koin must be started before the
            // first bind.
            val styles: OneStyles by GlobalContext.get().inject()
            val groupBackgroundStyle: ItemBackgroundStyle = styles.view.groupBackgroundStyle
            groupBackgroundStyle.applyTo(this)
            // A new adapter is created on each bind, so rebinding rebuilds the question rows and
            // captures the current listener.
            adapter = QuestionsAdapter(
                questions = section.questions,
                onQuestionClick = onQuestionClickListener
            )
        }
    }

    private class HelpQuestionsViewHolder(private val rowView: OneItemInfoRowView) :
        RecyclerView.ViewHolder(rowView) {
        var onQuestionClickListener: ((OneHelpAnswerViewState) -> Unit)? = null
        /**
         * Built once per holder, tinted with the common secondary color and reused for every
         * question bound into this holder.
         */
        private val actionView = ImageView(rowView.context).apply {
            setImageResource(de.galsator.endiosone.foundation.views.R.drawable.ic_baseline_chevron_right_24)

            val colors: Colors.Common by GlobalContext.get().inject()
            imageTintList = ColorStateList.valueOf(colors.secondary)
        }

        fun bindData(question: OneHelpQuestionViewState, isLast: Boolean) {
            val headerViewState = OneHeaderViewState(question.title)

            val actionViewState = OneItemInfoActionViewState(rightView = actionView)

            val iconViewState = OneItemInfoIconViewState(
                iconDrawable = ContextCompat.getDrawable(rowView.context, R.drawable.ic_help_questionmark)
            )

            // The divider is hidden only on the last question: with three questions, the rows at
            // positions 0 and 1 show one and position 2 does not.
            val rowState = OneItemInfoRowViewState(
                headerState = headerViewState,
                iconViewState = iconViewState,
                actionView = actionViewState,
                hasDivider = !isLast
            )


            rowView.setup(viewState = rowState)

            // itemView is rowView here, so the whole row is the click target, and each bind sets a
            // new listener that reports the current question's answer.
            itemView.setOnClickListener {
                onQuestionClickListener?.invoke(question.answer)
            }
        }

    }

    private class QuestionsAdapter(
        private val questions: List<OneHelpQuestionViewState>,
        private val onQuestionClick: ((OneHelpAnswerViewState) -> Unit)? = null
    ) : RecyclerView.Adapter<HelpQuestionsViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HelpQuestionsViewHolder {
            return HelpQuestionsViewHolder(OneItemInfoRowView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }).apply {
                // Set once at creation; recycled holders keep it, which stays correct because the
                // adapter's callback is a val.
                onQuestionClickListener = onQuestionClick
            }
        }

        override fun getItemCount() = questions.size

        override fun onBindViewHolder(holder: HelpQuestionsViewHolder, position: Int) {
            holder.bindData(questions[position], position == itemCount - 1)
        }
    }
}
