/*
 * A read-only holder implementing AppAttributes. It carries a background color set and dimensions,
 * both fixed at construction.
 */
package de.galsator.endiosone.foundation.theme.internal.attr

import de.galsator.endiosone.foundation.theme.domain.attr.AppAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.dimen.Dimensions

class AppBackgroundAttributesImpl(
    override val background: Colors.Background,
    override val dimens: Dimensions,
) : AppAttributes
