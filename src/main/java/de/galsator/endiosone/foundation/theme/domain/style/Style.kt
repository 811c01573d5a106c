/*
 * A style for one kind of view: the attributes it is built from and applying them to a view.
 */
package de.galsator.endiosone.foundation.theme.domain.style

import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.theme.domain.attr.ViewAttributes

interface Style<T> {
    val attributes: ViewAttributes

    /**
     * Styles the view; failures come back as an error result instead of an exception.
     */
    fun applyTo(view: T): OneResult<Boolean>
}
