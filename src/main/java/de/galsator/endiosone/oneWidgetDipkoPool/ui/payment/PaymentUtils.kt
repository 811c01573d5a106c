/*
 * Classifies a URL by its host and query text so the payment screen knows whether to ignore it,
 * report a failure or verify a purchase.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.payment

import java.net.URI

class PaymentUtils private constructor() {

    companion object {

        const val EMPTY_PURCHASE_ID = -1

        private const val PURCHASE_PATTERN = "purchaseId=(\\d+)"
        private const val DOMAIN_PATTERN = "^(.*dipko.*)"

        // Returns null for URLs outside the payment domain, EMPTY_PURCHASE_ID if no purchase id is present.
        fun checkUrl(url: String): Int? =
            if (hostOf(url)?.let { Regex(DOMAIN_PATTERN).matches(it) } == true)
                /**
                 * For a host containing "dipko" and "purchaseId=42" in the URL this yields 42;
                 * without that text it yields -1.
                 */
                Regex(PURCHASE_PATTERN).find(url)?.destructured?.let { (id) ->
                    id.toInt()
                } ?: EMPTY_PURCHASE_ID
            else
                null

        /**
         * URI throws on malformed input; that is caught here, so checkUrl returns null.
         */
        private fun hostOf(url: String): String? =
            runCatching { URI(url).host }.getOrNull()
    }
}
