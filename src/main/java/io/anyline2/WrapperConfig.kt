package io.anyline2

/**
 * Defines the wrapper configuration for the application.
 *
 * Differentiates between a native app setup and a wrapper-based setup.
 */
sealed class WrapperConfig {
    /**
     * Represents a native app configuration, running without a third-party wrapper.
     */
    object Native : WrapperConfig()

    /**
     * Represents a wrapper configuration.
     *
     * @property wrapperInfo Information about the wrapper.
     */
    data class Wrapper(
        val wrapperInfo: WrapperInfo
    ) : WrapperConfig()
}
