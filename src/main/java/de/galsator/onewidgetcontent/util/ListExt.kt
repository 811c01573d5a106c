/*
 * Sorts content item lists by name with a German collator and returns a new list, leaving the
 * receiver unchanged.
 */
package de.galsator.onewidgetcontent.util

import de.galsator.onewidgetcontent.models.content.OneWidgetContentItem
import java.text.Collator
import java.text.RuleBasedCollator
import java.util.Locale

/**
 * Sorts the items by name using German collation rules, so umlauts sort next to their base letters.
 */
fun List<OneWidgetContentItem>.sortByNameWithGermanUmlauts() : List<OneWidgetContentItem> {
    val collator = Collator.getInstance(Locale.GERMAN) as RuleBasedCollator

    /* Only base letters count; accent and case
    differences are ignored*/
    collator.strength = Collator.PRIMARY

    // With primary strength, "Äpfel" and "apfel" compare equal, and sortedWith is stable, so such
    // ties keep their original order.
    return sortedWith { o1, o2 ->
        collator.compare(o1?.name.orEmpty(), o2?.name.orEmpty())
    }
}
