/*
 * Provides a vertical form with a title and two text inputs that collect a participant's name and
 * contact information for a ticket. The title starts from the android:text XML attribute, and
 * setTicketInfo can later replace it together with the input hints. Both inputs report every edit
 * through one shared callback, which always receives the current values of both fields. Callers
 * read the entered data back as raw strings, through a validity check, or as a ParticipantModel.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.payment.views

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.LinearLayout

import de.galsator.endiosone.app.R
import de.galsator.endiosone.app.databinding.ItemPersonalInputsBinding
import de.galsator.endiosone.oneWidgetDipkoPool.config.PersonalisationConfigValues
import de.galsator.endiosone.oneWidgetDipkoPool.ui.extensions.setTextAndMoveCursor
import de.galsator.endiosone.oneWidgetDipkoPool.ui.payment.model.BookingTicketModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.payment.model.ParticipantModel

class PersonalInputsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var _binding: ItemPersonalInputsBinding? = null
    /**
     * The backing binding is set in init, so checkNotNull fails only if this getter is used before
     * inflation.
     */
    private val binding get() = checkNotNull(_binding)

    init {
        orientation = VERTICAL

        // The layout is inflated straight into this LinearLayout, so it is bound to this view
        // itself rather than to a new root.
        inflate(context, R.layout.item_personal_inputs, this)
        _binding = ItemPersonalInputsBinding.bind(this)

        // The typed array is recycled in finally, so it is released even if setting the title
        // throws.
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.PersonalInputsView, 0, 0
        ).apply {
            try {
                binding.tvTitle.text = getString(R.styleable.PersonalInputsView_android_text)
            } finally {
                recycle()
            }
        }
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The name comes from the watcher's argument and the contact comes from the other
                // field, so the callback gets a complete pair on every keystroke.
                personalInfoChangeListener?.invoke(s?.toString(), binding.etContact.text?.toString())
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.etContact.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                personalInfoChangeListener?.invoke(binding.etName.text?.toString(), s?.toString())
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Null means edits are not reported. A listener set later gets only the edits made after it
     * was set.
     */
    var personalInfoChangeListener: ((String?, String?) -> Unit)? = null

    fun getName() = binding.etName.text?.toString()

    fun getContactInfo() = binding.etContact.text?.toString()

    /**
     * Only null or zero-length text counts as empty, so a field holding just spaces passes this
     * check.
     */
    fun isDataValid() = !TextUtils.isEmpty(getName()) && !TextUtils.isEmpty(getContactInfo())

    /**
     * A null field becomes an empty string, so this never fails, even when isDataValid is false.
     */
    fun getParticipantModel(): ParticipantModel = ParticipantModel(getName().orEmpty(), getContactInfo().orEmpty())

    fun setInputsValue(name: String?, contactInfo: String?) {
        with(binding) {
            // A null argument leaves the matching field unchanged instead of clearing it.
            name?.let(etName::setTextAndMoveCursor)
            contactInfo?.let(etContact::setTextAndMoveCursor)
        }
    }

    fun setTicketInfo(
        personalisationConfigValues: PersonalisationConfigValues,
        ticket: BookingTicketModel
    ) {
        with(binding) {
            // This replaces any title set from the XML text attribute with the formatted ticket
            // name.
            tvTitle.text = context.getString(R.string.ticket_format, ticket.name)
            tilName.hint = personalisationConfigValues.placeholderName
            tilContact.hint = personalisationConfigValues.placeholderContact
        }
    }
}
