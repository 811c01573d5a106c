/*
 * Logging contract of the foundation: one level function per log level, each with and without a
 * throwable, plus reportProblem for conditions that should never happen. Parameter names follow
 * the callers that pass them by name (msg for debug, message/tr for the other levels).
 */
package de.galsator.endiosone.foundation.logging

interface OneLogger {
    fun reportProblem(problem: String)
    fun reportProblem(problem: String, exception: Throwable)

    fun e(tag: String, message: String)
    fun e(tag: String, message: String, tr: Throwable)

    fun d(tag: String, msg: String)
    fun d(tag: String, msg: String, tr: Throwable)

    fun w(tag: String, message: String)
    fun w(tag: String, message: String, tr: Throwable)

    fun i(tag: String, message: String)
    fun i(tag: String, message: String, tr: Throwable)
}
