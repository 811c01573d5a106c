/*
 * Adds checks, constructors, getters and filters for Optional. Most functions go through
 * getOrNull, which maps None to null. Because T has a non-null bound, null there always means
 * None. toOptional then turns a nullable result back into an Optional, which is how filter and
 * filterNot build their output.
 */
@file:JvmName("OptionalKt")

package de.galsator.endiosone.foundation.core

// region Predicate functions
val Optional<*>.isSome: Boolean
    get() = this is Optional.Some

val Optional<*>.isNone: Boolean
    get() = this is Optional.None
// endregion

// region Conversion functions
/**
 * Creates an instance of [Optional.Some] with the given [value].
 * @param value the value to be wrapped in the [Optional.Some] instance
 * @return an instance of [Optional.Some] containing the given [value]
 */
fun <T : Any> some(value: T): Optional<T> {
    return Optional.Some(value)
}

/**
 * Creates an instance of [Optional.None].
 * @return an instance of [Optional.None]
 */
fun none(): Optional<Nothing> {
    // None is a single object, so every call returns the same instance.
    return Optional.None
}
// endregion

// region Getter functions
/**
 * Returns the value if the [Optional] is [Optional.Some], otherwise throws a [NoSuchElementException].
 * @return the value of the [Optional.Some]
 * @throws NoSuchElementException if the [Optional] is [Optional.None]
 */
fun <T : Any> Optional<T>.get(): T {
    // T cannot be null, so getOrNull returns null only for None, and the throw is reached only
    // then.
    return getOrNull() ?: throw NoSuchElementException("Optional.None does not contain a value!")
}

/**
 * Returns the value if the [Optional] is [Optional.Some], otherwise null.
 * @return the value of the [Optional.Some] or null if the [Optional] is [Optional.None]
 */
fun <T : Any> Optional<T>.getOrNull(): T? {
    // The safe cast yields null for None instead of throwing.
    return (this as? Optional.Some)?.value
}

/**
 * Transforms a value into an [Optional].
 * @receiver the value to be transformed into an [Optional]
 * @return an [Optional] of the value, or [Optional.None] if the value is null
 */
fun <T : Any> T?.toOptional(): Optional<T> {
    // Example: null.toOptional() gives None, while 0.toOptional() gives Some(0), because only null
    // counts as absent.
    return if (this != null) Optional.Some(this) else Optional.None
}

/**
 * Executes the given [action]-lambda if this instance is of type [Optional.Some] with the wrapped value.
 * @receiver the [Optional] instance
 * @param action the lambda to be executed
 * @return the result of the lambda function if this instance is [Optional.Some],
 *         or null if this instance is [Optional.None]
 */
fun <T : Any, R> Optional<T>.letSome(action: (T) -> R): R? {
    // If action itself returns null, the result looks the same as the None case, so callers cannot
    // tell the two apart from the return value.
    return this.getOrNull()?.let(action)
}
// endregion

// region Filter functions
/**
 * Returns the wrapped value of this [Optional] if it is [Optional.Some] and the [predicate] returns true
 * for that value, otherwise returns null.
 * @receiver the [Optional] instance on which this function is being called
 * @param predicate a function that takes the wrapped value and returns a boolean indicating whether this value
 *                 should be returned or not
 * @return the wrapped value if the [Optional] is [Optional.Some] and [predicate] returns true for that value,
 *         otherwise null
 */
fun <T : Any> Optional<T>.getIfOrNull(predicate: (T) -> Boolean): T? {
    // takeIf tests the Optional itself. For None the predicate is never called and false is used,
    // so null is returned. For Some the predicate runs on the value, and if it is true, get
    // unwraps it. Example: some(4) with it > 3 gives 4, and with it > 5 gives null.
    return takeIf { this.getOrNull()?.let(predicate) ?: false }?.get()
}

/**
 * Filters the values contained within this [Optional] to those that satisfy the [predicate],
 * throwing them away if they don't.
 * If this Optional is a [Optional.Some], and this Optional's value doesn't satisfy the [predicate],
 * the function returns [Optional.None].
 * If this Optional is [Optional.None], the function returns [Optional.None].
 * @receiver the [Optional] instance on which this function is being called
 * @param predicate a function that is used to test the value of this Optional
 * @return an [Optional] containing the value if the [predicate] returns true when applied to it,
 *         otherwise returns [Optional.None]
 */
fun <T : Any> Optional<T>.filter(predicate: (T) -> Boolean): Optional<T> {
    // Example: some(4).filter { it % 2 == 0 } gives Some(4), while some(3) gives None.
    return getIfOrNull(predicate).toOptional()
}

/**
 * Filters the [Optional] by invoking the specified [predicate] on its value,
 * and returns an [Optional] with that value if the [predicate] returns false.
 * @receiver the [Optional] instance on which this function is being called
 * @param predicate a function that is used to test the value of the [Optional]
 * @return an [Optional] containing the value if the [predicate] returns false,
 *         otherwise or if the original [Optional] is [Optional.None], [Optional.None]
 */
fun <T : Any> Optional<T>.filterNot(predicate: (T) -> Boolean): Optional<T> {
    // The predicate is negated before it reaches getIfOrNull, so None still yields None without
    // the predicate being called.
    return getIfOrNull { !predicate(it) }.toOptional()
}
// endregion
