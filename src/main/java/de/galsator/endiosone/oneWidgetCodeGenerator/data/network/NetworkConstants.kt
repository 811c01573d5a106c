/*
 * Holds the query keys and URL pieces for the lottery connect calls; the @GET path in
 * CodeGeneratorConnectApi spells out VERSION, a slash, then CONNECT_ENDPOINT.
 */
package de.galsator.endiosone.oneWidgetCodeGenerator.data.network

/**
 * Network-layer string constants for the code-generator (lottery) flow.
 */
internal object NetworkConstants {

    /** Query-parameter keys shared by `checkCode` and `getCode`. */
    const val CODE_DONATION_USER_ID = "codeDonationUserId"
    /**
     * Carries the widget id, which the API passes as a Long and Retrofit writes into the query
     * string.
     */
    const val CODE_DONATION_WIDGET_ID = "codeDonationWidgetId"

    /** Retrofit path fragment for the single connect endpoint used by both calls. */
    const val CONNECT_ENDPOINT = "connect?to=lotteryService&version=1"

    /** Name of the query parameter selecting the process on the connect endpoint. */
    const val PROCESS_PARAM = "process"
    const val VERSION = "v2"
}
