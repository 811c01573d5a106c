/*
 * Pairs an account context's key and label with a mutable selection flag, and converts back to a
 * plain AccountContext.
 */
package de.galsator.endiosone.oneWidgetCssProfile.ui.context.repository

data class AccountContextModel(
    val key: String,
    val label: String,
    var isSelected: Boolean
) {
    fun toAccountContext(): AccountContext = AccountContext(
        key = key,
        label = label
    )

    fun compareByKeyAndLabel(item: AccountContextModel): Boolean = key == item.key && label == item.label
}
