/*
 * Sends every OneLogger call straight to Android's Log at the matching level. Only the problem
 * reports ignore the caller's tag and use one fixed tag.
 */
package de.galsator.endiosone.foundation.logging.internal

import android.util.Log

import de.galsator.endiosone.foundation.logging.OneLogger

class OneAndroidLogger : OneLogger {
    companion object {
        private const val TAG = "OneAndroidLogger"
    }

    /**
     * Logs through Log.wtf, which Android keeps for conditions that should never happen, always
     * under the fixed TAG.
     */
    override fun reportProblem(problem: String) {
        Log.wtf(TAG, problem)
    }

    override fun reportProblem(problem: String, exception: Throwable) {
        Log.wtf(TAG, problem, exception)
    }

    /**
     * Each level overload passes the caller's tag and text through unchanged, adding the
     * throwable's stack trace when one is given.
     */
    override fun e(tag: String, error: String) {
        Log.e(tag, error)
    }

    override fun e(tag: String, error: String, exception: Throwable) {
        Log.e(tag, error, exception)
    }

    override fun d(tag: String, debug: String) {
        Log.d(tag, debug)
    }

    override fun d(tag: String, debug: String, exception: Throwable) {
        Log.d(tag, debug, exception)
    }

    override fun w(tag: String, warning: String) {
        Log.w(tag, warning)
    }

    override fun w(tag: String, warning: String, exception: Throwable) {
        Log.w(tag, warning, exception)
    }

    override fun i(tag: String, info: String) {
        Log.i(tag, info)
    }

    override fun i(tag: String, info: String, exception: Throwable) {
        Log.i(tag, info, exception)
    }
}
