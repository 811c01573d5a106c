package de.galsator.endiosone.foundation.preferences;

public final class R {

    private R() {
    }
}
