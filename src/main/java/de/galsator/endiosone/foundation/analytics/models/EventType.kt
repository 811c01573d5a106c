package de.galsator.endiosone.foundation.analytics.models

/**
 * Enum representing various types of events for analytics tracking.
 * Each value corresponds to a specific user interaction or system event.
 */
enum class EventType {
    /**
     * Represents an event where a screen is viewed by the user.
     */
    SCREEN_VIEW,

    /**
     * Represents an event where a user interacts with a widget.
     */
    WIDGET_OPENED,

    /**
     * Represents an event where the app is opened via a deep link.
     */
    DEEPLINK,

    /**
     * Represents an event where a pop-up is displayed to the user.
     */
    POP_UP_VIEW,

    /**
     * Represents an event where a user makes a decision, such as clicking a button.
     */
    USER_DECISION,

    /**
     * Represents an event where a user selects an object type.
     */
    OBJECT_TYPE_SELECTED,

    /**
     * Represents an event where a user selects a variable, such as an object or parameter status.
     */
    VARIABLE_SELECTED,

    /**
     * Represents an event where a user sends a message, uploads a picture, or another interaction.
     */
    OPTIONAL_INTERACTION,

    /**
     * Represents an event that is part of the conversion funnel leading to a successful completion.
     */
    CONVERSION_SUCCESS,

    /**
     * Represents a meta-event for tracking additional contextual information.
     * Example types might include login events, or other purpose-specific metadata.
     */
    META,
}
