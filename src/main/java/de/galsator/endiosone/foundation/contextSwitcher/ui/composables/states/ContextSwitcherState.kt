package de.galsator.endiosone.foundation.contextSwitcher.ui.composables.states

/**
 * The state of the context switcher.
 */
enum class ContextSwitcherState {
    /**
     * The context switcher is in its default state.
     * User interaction is enabled.
     * User may switch contexts.
     */
    DEFAULT,

    /**
     * The context switcher is in read-only state.
     * User interaction is disabled.
     * User may NOT switch contexts.
     * The end icon and clickability are removed.
     */
    READ_ONLY,

    /**
     * The context switcher is loading.
     * User interaction is disabled.
     * User may NOT switch contexts.
     */
    LOADING,

    /**
     * The context switcher is in an error state.
     * User interaction is disabled.
     * User may NOT switch contexts.
     */
    ERROR,
}
