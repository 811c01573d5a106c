package de.galsator.endiosone.foundation.theme;

public final class R {

    private R() {
    }
}
