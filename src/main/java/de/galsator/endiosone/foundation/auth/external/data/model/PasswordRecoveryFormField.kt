/*
 * Describes one form field from the constructor data, plus mutable value, error and isLast state
 * kept in the body. Setting value clears error, so a stored error belongs to the value it was set
 * for.
 */
package de.galsator.endiosone.foundation.auth.external.data.model

data class PasswordRecoveryFormField(
    val objectHash: String? = null,
    val key: String? = null,
    val type: String? = null,
    val selectionType: String? = null,
    val order: Int? = null,
    val optional: Boolean? = null,
    var masked: Boolean? = null,
    val validation: String? = null,
    val validationDescription: String? = null,
    val label: String? = null,
    val tooltip: String? = null,
    val readOnly: Boolean? = null,
    val defaultValues: List<String>? = null,
    val formFieldValues: List<PasswordRecoveryFormFieldValue>? = null
) {

    /**
     * Declared in the body, so value, error and isLast are left out of equals, hashCode, copy and
     * toString.
     */
    var value: String? = null
        set(value) {
            field = value

            // Reset field specific errors whenever value changes
            error = null
        }

    var error: String? = null
    var isLast: Boolean = false

    fun isNonTextType(): Boolean {
        // Any other type, including null, counts as non-text.
        return !(type == "TEXT_BOX" || type == "PASSWORD")
    }
}
