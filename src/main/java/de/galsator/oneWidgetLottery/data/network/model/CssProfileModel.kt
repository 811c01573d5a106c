/*
 * Holds a profile as a list of form fields and converts it into a OneUser by matching field keys
 * to property names through Kotlin reflection.
 */
package de.galsator.oneWidgetLottery.data.network.model

import de.galsator.endiosone.foundation.user.model.OneUser
import kotlin.reflect.KMutableProperty
import kotlin.reflect.full.memberProperties

data class CssProfileModel(
    val objectHash: String?,
    val formFields: List<FormField>?
) {
    // Fills each mutable OneUser property from the first form field whose key contains the property name.
    fun getOneUser() = OneUser().apply {
        this::class.memberProperties.forEach {
            // Matching is case-insensitive and by substring, so a key "userEmail" fills a property
            // "email".
            val field = formFields?.firstOrNull { field ->
                field.key?.lowercase().orEmpty().contains(it.name.lowercase())
            }
            if (it is KMutableProperty<*>) {
                // A property with no matching field is set to null.
                it.setter.call(this, field?.value)
            }
        }
    }
}
