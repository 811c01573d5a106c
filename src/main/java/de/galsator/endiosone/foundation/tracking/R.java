package de.galsator.endiosone.foundation.tracking;

public final class R {

    private R() {
    }
}
