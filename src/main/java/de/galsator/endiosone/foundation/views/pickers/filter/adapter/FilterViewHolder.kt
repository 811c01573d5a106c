/*
 * Builds the contents of one filter-group card in a bottom sheet list, turning a FilterGroup into
 * a title plus one row per filter and reporting every user change through updateListener as an
 * UpdateEvent. bind clears the card and dispatches on the group type to a builder that adds
 * switch, radio, date or time rows made by getRowItem. The switch and radio builders keep a local
 * list of the controls they create, and the change callbacks read that list later to keep sibling
 * controls consistent. For switches, isActivated works as a flag that lets the code change a
 * master switch without cascading to the others.
 */
package de.galsator.endiosone.foundation.views.pickers.filter.adapter

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.views.OneRadioButton
import de.galsator.endiosone.foundation.views.OneSwitch
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.pickers.R
import de.galsator.endiosone.foundation.views.pickers.databinding.OneBottomFilterSheetItemBinding
import de.galsator.endiosone.foundation.views.pickers.filter.Filter
import de.galsator.endiosone.foundation.views.pickers.filter.FilterGroup
import de.galsator.endiosone.foundation.views.pickers.filter.UpdateEvent
import de.galsator.endiosone.foundation.views.pickers.filter.extensions.addDatePicker
import de.galsator.endiosone.foundation.views.pickers.filter.extensions.addMasterSwitch
import de.galsator.endiosone.foundation.views.pickers.filter.extensions.addRadioButton
import de.galsator.endiosone.foundation.views.pickers.filter.extensions.addSwitch
import de.galsator.endiosone.foundation.views.pickers.filter.extensions.addTimePicker
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoIconViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState
import org.koin.core.context.GlobalContext

/**
 * Holds one card, styled once at creation and refilled on every bind, so it can be reused for any
 * group type.
 */
class FilterViewHolder(
    private val binding: OneBottomFilterSheetItemBinding,
    private val updateListener: (UpdateEvent) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    init {
        with(binding) {
            // Looks up OneStyles from the global Koin container because the holder is not built
            // through injection.
            val style by GlobalContext.get().inject<OneStyles>()
            style.view.groupBackgroundStyle.applyTo(oneBottomFilterSheetItemLayout)
        }
    }

    fun bind(group: FilterGroup) {
        binding.apply {
            oneBottomFilterSheetItemTitle.text = group.name

            // A recycled holder still has the rows of its previous group, so they must be cleared
            // before new rows are added.
            oneBottomFilterSheetItemLayout.removeAllViews()
            addItemRows(group)
        }
    }

    private fun addItemRows(group: FilterGroup) {
        // Other group types fall through to Unit, which leaves only the title with an empty row
        // area.
        when (group.type) {
            FilterGroup.Type.CHECKBOX -> addSwitches(group)
            FilterGroup.Type.RADIO -> addRadioButtons(group)
            FilterGroup.Type.DATE -> addDatePickers(group)
            FilterGroup.Type.TIME -> addTimePickers(group)
            else -> Unit
        }
    }

    private fun addSwitches(group: FilterGroup) {
        val groupMasterTag = "${group.name}_master"
        // The switch callbacks capture this list and only run on later user input, when every
        // switch of the group has been added to it.
        val allSwitches = mutableListOf<OneSwitch>()

        // The synthetic "select all" row goes first, so its switch is the first entry in
        // allSwitches.
        if (group.hasMaster) {
            OneItemInfoRowView(itemView.context).also {
                it.setup(
                    OneItemInfoRowViewState(
                        headerState = OneHeaderViewState(
                            header = itemView.context.getString(R.string.one_bottom_filter_sheet_select_all_description)
                        )
                    )
                )

                // Starts checked only when every filter is selected, for example unchecked when 2
                // of 3 are selected and checked when the filter list is empty, since all() is true
                // then.
                allSwitches.add(
                    it.addMasterSwitch(
                        itemView.context,
                        groupMasterTag
                    ) { view, isChecked ->
                        if (view.isActivated) {
                            // Cascades to every switch only when the change is active, so the
                            // deactivated uncheck below leaves the other switches alone.
                            allSwitches.checkAll(isChecked)
                        }
                    }.apply { isChecked = group.filters.all { filter -> filter.selected } }
                )
                binding.oneBottomFilterSheetItemLayout.addView(it)
            }
        }

        // Name of the first filter flagged isMaster, or null when none is, so a real filter can
        // act as the master.
        val allSwitchTag = group.filters.find { filter -> filter.isMaster }?.name

        // Every row except the last one gets a divider.
        group.filters.forEachIndexed { index, item ->
            val row = itemView.context.getRowItem(
                item,
                index != group.filters.lastIndex
            )

            allSwitches.add(
                row.addSwitch(
                    itemView.context,
                    item.name,
                    item.selected
                ) { checkedSwitch, isChecked ->
                    val masterSwitch =
                        allSwitches.find { switch ->
                            switch.tag == allSwitchTag || switch.tag == groupMasterTag
                        }

                    // A filter flagged isMaster behaves like the synthetic master and checks or
                    // unchecks the whole group.
                    if (item.isMaster) {
                        if (checkedSwitch.isActivated) {
                            allSwitches.checkAll(isChecked)
                        }
                    } else {
                        if (isChecked) {
                            // When this check completes the set, for example the third of three
                            // non-master switches, the master is checked too.
                            if (allSwitches.areAllSlavesChecked(masterSwitch?.tag) &&
                                masterSwitch != null
                            ) {
                                // The master's own callback then calls checkAll(true), which
                                // changes nothing because every switch is already checked.
                                masterSwitch.isChecked = true
                            }
                        } else if (masterSwitch != null) {
                            // Deactivated while unchecking so the master does not uncheck all other switches
                            masterSwitch.isActivated = false
                            masterSwitch.isChecked = false
                            // Reactivated so a later user tap on the master cascades again.
                            masterSwitch.isActivated = true
                        }
                    }
                    // Sent for every filter switch, including a master filter, but never for the
                    // synthetic "select all" row, which has no filter.
                    updateListener.invoke(
                        UpdateEvent(
                            group.name,
                            item.name,
                            isChecked,
                            item.value
                        )
                    )
                }
            )

            binding.oneBottomFilterSheetItemLayout.addView(row)
        }
    }

    /**
     * Sets only switches whose state differs from the target, so switches already in that state
     * are not assigned again.
     */
    private fun List<OneSwitch>.checkAll(isChecked: Boolean) {
        filter { it.isChecked != isChecked }.forEach { switch ->
            switch.isChecked = isChecked
        }
    }

    /**
     * Ignores the switch whose tag equals the master tag, so with a master and three switches of
     * which two are checked the result is false.
     */
    private fun List<OneSwitch>.areAllSlavesChecked(masterSwitchTag: Any?): Boolean =
        filter {
            it.tag != masterSwitchTag
        }.all { switch ->
            switch.isChecked
        }

    /**
     * The radio rows are independent views, so single selection is enforced here by hand.
     */
    private fun addRadioButtons(group: FilterGroup) {
        val allRadios = mutableListOf<OneRadioButton>()
        group.filters.forEachIndexed { index, item ->
            itemView.context.getRowItem(
                item,
                index != group.filters.lastIndex
            ).also { row ->
                allRadios.add(row.addRadioButton(
                    itemView.context,
                    item.selected,
                    item.name
                ) { isChecked ->
                    updateListener.invoke(UpdateEvent(group.name, item.name, isChecked, item.value))
                    // The event is sent before the other radios are cleared, and every radio whose
                    // tag differs from this filter's name is set unchecked.
                    if (isChecked) {
                        allRadios.forEach {
                            if (it.tag != item.name) it.isChecked = false
                        }
                    }
                })

                binding.oneBottomFilterSheetItemLayout.addView(row)
            }
        }
    }

    /**
     * Forwards the selected flag unchanged and carries the picked date in the value field, null on
     * clear, or the literal "CLICKED" when the row is tapped.
     */
    private fun addDatePickers(group: FilterGroup) {
        group.filters.forEachIndexed { index, item ->
            itemView.context.getRowItem(item, index != group.filters.lastIndex).also { row ->
                row.addDatePicker(
                    itemView.context,
                    item.value,
                    onPositiveButtonClicked = { selectedDate ->
                        updateListener.invoke(
                            UpdateEvent(
                                group.name,
                                item.name,
                                item.selected,
                                selectedDate
                            )
                        )
                    },
                    onClearButtonClicked = {
                        updateListener.invoke(
                            UpdateEvent(
                                group.name,
                                item.name,
                                item.selected,
                                null
                            )
                        )
                    },
                    onClickListener = {
                        updateListener.invoke(
                            UpdateEvent(
                                group.name,
                                item.name,
                                item.selected,
                                "CLICKED"
                            )
                        )
                    }
                )

                binding.oneBottomFilterSheetItemLayout.addView(row)
            }
        }
    }

    /**
     * Only a selection callback exists here, so time rows never report a clear or a click.
     */
    private fun addTimePickers(group: FilterGroup) {
        group.filters.forEachIndexed { index, item ->
            itemView.context.getRowItem(item, index != group.filters.lastIndex).also { row ->
                row.addTimePicker(itemView.context, item.value) { selectedDate ->
                    updateListener.invoke(
                        UpdateEvent(
                            group.name,
                            item.name,
                            item.selected,
                            selectedDate
                        )
                    )
                }

                binding.oneBottomFilterSheetItemLayout.addView(row)
            }
        }
    }

    /**
     * The subtitle falls back to an empty string when the filter has no value, and the icon comes
     * from either a URL or a drawable resource.
     */
    private fun Context.getRowItem(filter: Filter, hasDivider: Boolean): OneItemInfoRowView =
        OneItemInfoRowView(this).apply {
            setup(
                viewState = OneItemInfoRowViewState(
                    headerState = OneHeaderViewState(
                        header = filter.name,
                        subHeader = filter.value ?: ""
                    ),
                    iconViewState = OneItemInfoIconViewState(
                        iconUrl = filter.iconUrl,
                        iconDrawable = filter.iconResource?.let {
                            // A missing iconResource leaves iconRes null and no drawable is
                            // loaded.
                            AppCompatResources.getDrawable(this@getRowItem, it)
                        },
                        true
                    ).also { iconState ->
                        iconState.tintIcon = filter.tintIcon
                    },
                    hasDivider = hasDivider
                )
            )
        }
}
