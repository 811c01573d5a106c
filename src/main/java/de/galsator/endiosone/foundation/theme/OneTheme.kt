/*
 * One complete theme: the attributes read from the app config style and the view styles built
 * from them.
 */
package de.galsator.endiosone.foundation.theme

import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles

interface OneTheme {
    val attributes: OneAttributes
    val styles: OneStyles
}
