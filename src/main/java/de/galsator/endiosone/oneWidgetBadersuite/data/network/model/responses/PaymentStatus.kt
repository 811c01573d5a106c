/*
 * Maps payment status strings from the network onto a fixed set of enum values, returning null for
 * any unknown name.
 */
package de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses

/**
 * Enum class representing the possible payment status values.
 */
enum class PaymentStatus {
    SUCCESS, FAILED, PENDING;

    companion object {
        /**
         * Provides a [PaymentStatus] instance by searching the [name].
         *
         * @param name the name of the payment status received by the network.
         *
         * @return the [PaymentStatus] instance or null if it can't be found.
         */
        fun getByName(name: String): PaymentStatus? {
            with(values()) {
                for (i in 0 until size) {
                    // Matching is exact and case-sensitive, so "success" yields null rather than
                    // SUCCESS.
                    if (name == get(i).name) {
                        return get(i)
                    }
                }
            }
            return null
        }
    }
}
