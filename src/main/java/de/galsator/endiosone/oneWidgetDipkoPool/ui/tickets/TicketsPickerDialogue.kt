/*
 * Shows a dialog where the user types how many tickets they want for one ticket type passed in
 * through navigation arguments. onCreateView inflates and themes the layout. onViewCreated fills
 * the title, price text and input field from the arguments and from the session's widget config.
 * The positive button parses the count into the argument model, passes that model to
 * onTicketsCountSelectListener and dismisses. onResume then sizes the window to a share of the
 * screen width.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.tickets

import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.app.R
import de.galsator.endiosone.app.databinding.FragmentTicketsPickerDialogueBinding
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.oneWidgetDipkoPool.config.TicketsPickerConfigValues
import de.galsator.endiosone.oneWidgetDipkoPool.ui.SessionViewModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.extensions.toDecimalFormatString
import de.galsator.endiosone.oneWidgetDipkoPool.ui.tickets.model.TicketSelectedModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class TicketsPickerDialogue : DialogFragment() {

    private var _binding: FragmentTicketsPickerDialogueBinding? = null
    /**
     * Valid only after onCreateView has assigned _binding; reading it earlier throws.
     */
    private val binding get() = _binding!!

    /**
     * Gets the argument model with selectedNumberOfTickets updated; while null, a confirmed count
     * reaches no one.
     */
    var onTicketsCountSelectListener: ((TicketSelectedModel) -> Unit)? = null

    private val args: TicketsPickerDialogueArgs by navArgs()

    private val sessionViewModel: SessionViewModel by activityViewModel()

    /**
     * Lazy, so the activity-scoped view model is first read once the fragment is attached; null
     * when the session has no widget config, which leaves the hints unset.
     */
    private val ticketsPickerConfigKeys: TicketsPickerConfigValues? by lazy {
        sessionViewModel.widgetConfigValues?.ticketsPickerConfigValues
    }

    private val oneAttributes: OneAttributes by inject()

    private val oneStyles: OneStyles by inject()

    companion object {

        // Share of the screen width taken by the dialogue
        private const val DIALOGUE_WIDTH = 0.90f

        // The bundle must hold what TicketsPickerDialogueArgs reads, since args is built from
        // these arguments.
        fun newInstance(bundleArgs: Bundle): TicketsPickerDialogue {
            return TicketsPickerDialogue().also { it.arguments = bundleArgs }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(oneAttributes.app.background.solid))
        val view = inflater.inflate(R.layout.fragment_tickets_picker_dialogue, container, false)
        _binding = FragmentTicketsPickerDialogueBinding.bind(view)
        oneStyles.view.groupBackgroundStyle.applyTo(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val data = args.data

        with(binding) {
            tvTitle.text = getString(R.string.number_tickets_format, args.data.name)
            tvMessage.text = getString(
                R.string.tickets_picker_description_format,
                ticketsPickerConfigKeys?.pickerPriceText,
                args.data.price.toDecimalFormatString("0.00"),
                args.data.description,
            )

            textInputLayout.run {
                hint = ticketsPickerConfigKeys?.ticketPickerFieldHeadline
                requestFocus()
            }

            editTextView.run {
                hint = ticketsPickerConfigKeys?.ticketPickerFieldPlaceholder
                // A count of 0 leaves the field empty so the placeholder shows, and the cursor
                // goes to the end of any prefilled text, e.g. "12" puts it at position 2.
                setText(
                    if (data.selectedNumberOfTickets != 0) data.selectedNumberOfTickets.toString() else null,
                )
                setSelection(text?.length ?: 0)
            }

            btnPositive.setOnClickListener {
                // Empty input counts as 0: "" becomes "0", then 0, and "5" gives 5. Text that
                // toInt cannot parse throws NumberFormatException.
                data.selectedNumberOfTickets = binding.editTextView.text?.toString()?.let {
                    it.ifEmpty { "0" }.toInt()
                } ?: 0

                onTicketsCountSelectListener?.invoke(data)
                dismiss()
            }

            btnNegative.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        val point = Point()
        dialog?.window?.run {
            (windowManager?.defaultDisplay)?.getSize(point)
            // The width is a share of the display width, e.g. a 1080 px display gives 972 px; the
            // height wraps the content.
            setLayout((point.x * DIALOGUE_WIDTH).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
    }

}
