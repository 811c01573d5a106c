/*
 * Flags consent items whose web view URL and text are both set.
 */
package de.galsator.endiosone.oneWidgetConsentManagement.utils

import de.galsator.endiosone.foundation.model.appconfig.config.ConsentItemModel

val ConsentItemModel.showWebViewText: Boolean get() = webViewURL != null && webViewText != null
