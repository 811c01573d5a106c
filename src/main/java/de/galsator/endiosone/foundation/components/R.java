package de.galsator.endiosone.foundation.components;

public final class R {
    @SuppressWarnings("unused")
    private R() {
    }
}
