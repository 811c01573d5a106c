@file:JvmName("PersonalDataFragmentKt")

package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.personaldata

import android.widget.EditText

import de.galsator.endiosone.oneWidgetBadersuite.ui.extensions.SHORT_GERMAN_DATE_FORMAT

// Parsed birthday in epoch millis, 0 when the field is blank
val EditText.birthday: Long
    get() = SHORT_GERMAN_DATE_FORMAT.takeUnless { text.isBlank() }
        ?.parse(text.toString())?.time ?: 0
