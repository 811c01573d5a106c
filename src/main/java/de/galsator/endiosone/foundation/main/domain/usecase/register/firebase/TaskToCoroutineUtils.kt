/*
 * Turns a Play Services Task into a coroutine Deferred, so callers can await the task instead of
 * registering callbacks.
 */
package de.galsator.endiosone.foundation.main.domain.usecase.register.firebase

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

internal fun <T> Task<T>.asDeferred(): Deferred<T> {
    val deferred = CompletableDeferred<T>()
    // A Task cannot be cancelled, so completion only reads the cancelled state.
    deferred.invokeOnCompletion { deferred.isCancelled }
    // Success completes the deferred with the task result. Failure completes it with the
    // exception, which await then rethrows.
    addOnSuccessListener { result -> deferred.complete(result) }
    addOnFailureListener { exception -> deferred.completeExceptionally(exception) }
    return deferred
}
