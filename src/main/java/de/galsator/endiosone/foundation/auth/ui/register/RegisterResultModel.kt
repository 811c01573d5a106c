package de.galsator.endiosone.foundation.auth.ui.register

/**
 * Data model for the registration result screen.
 */
data class RegisterResultModel(
    val title: String,
    val description: String,
    val buttonText: String,
    val imageUrl: String?,
)
