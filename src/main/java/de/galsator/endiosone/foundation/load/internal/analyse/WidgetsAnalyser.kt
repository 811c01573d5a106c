/*
 * Runs a configurable set of uniqueness checks over a widget list. Each Builder call adds one
 * check lambda, so calling one twice adds it twice. build hands the list to the private
 * constructor, and check applies every lambda to the same widgets in insertion order, giving one
 * CheckResult per check. Each check groups widgets by a metadata key, keeps the groups with more
 * than one member and turns that map into a Success or an Error.
 */
package de.galsator.endiosone.foundation.load.internal.analyse

import de.galsator.one.widget.Widget

/**
 * Produces a list of [WidgetsAnalyser.CheckResult] for the given list of Widget by using the provided [checks].
 */
class WidgetsAnalyser private constructor(private val checks: List<(List<Widget>) -> CheckResult>) {

    /**
     * Checks the given [widgets] with the created check lambdas. Results will be returned as a list of [CheckResult].
     */
    fun check(widgets: List<Widget>): List<CheckResult> {
        // Gives one result per registered check, in the order the checks were added; with no
        // checks the list is empty.
        return checks.map { it.invoke(widgets) }
    }

    /**
     * Sealed so the toString branches and callers cover exactly Success and Error. On success,
     * widgets holds every input widget; on error, it holds only the duplicated ones.
     */
    sealed class CheckResult(val checkType: CheckType, val widgets: List<Widget>) {

        /** The calculation succeeded for the following list of [widgets]. */
        class Success(checkType: CheckType, widgets: List<Widget>) :
            CheckResult(checkType = checkType, widgets = widgets) {
            override fun toString(): String {
                // The when is used as an expression and so must be exhaustive: a new CheckType
                // value will not compile until both toString methods handle it.
                val type = when (checkType) {
                    CheckType.TypeUnique -> "type"
                    CheckType.ClassNameUnique -> "className"
                }
                return "\nCheckType for unique $type succeeded for all " +
                    "allViewHolderProviders: $widgets"
            }
        }

        /** The calculation failed for the following list of [widgets]. */
        class Error(checkType: CheckType, widgets: List<Widget>) :
            CheckResult(checkType = checkType, widgets = widgets) {
            override fun toString(): String {
                val type = when (checkType) {
                    CheckType.TypeUnique -> "type"
                    CheckType.ClassNameUnique -> "className"
                }
                return "\nCheckType for unique $type failed for the following " +
                    "allViewHolderProviders: $widgets"
            }
        }
    }

    /**
     * Result of calling [WidgetsAnalyser.check].
     * [checkResults] contains the list of [CheckResult] for every single [CheckType]. If every single [CheckResult] is a
     * [CheckResult.Success], the analyze was successful. Otherwise, the analysis contains a [CheckResult.Error].
     */
    data class Result(val checkResults: List<CheckResult>) {

        /**
         * Computed once at construction; all() is true for an empty list, so a Result without
         * check results reports SUCCESS.
         */
        private val isSuccess = checkResults.all { it is CheckResult.Success }

        override fun toString(): String {
            return if (isSuccess) {
                "${"-".repeat(100)}Widgets analysis finished with SUCCESS.\n" +
                    "$checkResults\n" +
                    "${"-".repeat(100)}"
            } else {
                "${"-".repeat(100)}Widgets analysis finished with ERROR.\n" +
                    "$checkResults\n" +
                    "${"-".repeat(100)}"
            }
        }
    }

    class Builder {

        // We need to collect all necessary checks in order to perform the WidgetsAnalyser.check(allWidgets) call.
        private val checks = mutableListOf<(List<Widget>) -> CheckResult>()

        /** For the concept of unique [WidgetsAnalyser.Builder.typeUnique], it is necessary to check that [Widget.metadata.type] is unique. */
        fun typeUnique() = apply {
            // The lambda only captures the grouping rule; it runs later inside check, not when
            // typeUnique is called.
            checks.add {
                // Example: A and B with type "news" and C with type "shop" group to news=[A,B],
                // shop=[C]; the filter leaves news=[A,B], which becomes an Error listing A and B.
                val nonUniquesByType = it.groupBy { t -> t.metadata.type }
                    .filter { set -> set.value.size > 1 }

                nonUniquesByType.toResult(it, CheckType.TypeUnique)
            }
        }

        /** For the concept of unique [WidgetsAnalyser.Builder.classNamesUnique], it is necessary to check that [Widget.metadata.className] is unique. */
        fun classNamesUnique() = apply {
            checks.add {
                // Same grouping as typeUnique but keyed by className, so two widgets sharing a
                // class name fail even if their types differ.
                val nonUniquesByType = it.groupBy { t -> t.metadata.className }
                    .filter { set -> set.value.size > 1 }

                nonUniquesByType.toResult(it, CheckType.ClassNameUnique)
            }
        }

        /**
         * Converts the raw calculation result in form of a map of duplicates to a [CheckResult] for the given [Widget]
         * list. An empty map yields a success for all widgets, otherwise an error for the duplicated widgets.
         */
        private fun Map<String, List<Widget>>.toResult(
            allWidgets: List<Widget>,
            condition: CheckType
        ): CheckResult = if (this.isEmpty()) {
            CheckResult.Success(condition, allWidgets)
        } else {
            // Flattening drops the keys: the error lists the offending widgets, grouped by key in
            // first-seen order, without naming the shared value.
            CheckResult.Error(condition, this.values.flatten())
        }

        /** Builds the [WidgetsAnalyser]. You need to call the different [WidgetsAnalyser.Builder] functions in order to specify the conditions to check for. */
        fun build() = WidgetsAnalyser(checks)
    }

    /** Possible conditions to check. */
    enum class CheckType {
        TypeUnique,
        ClassNameUnique
    }
}
