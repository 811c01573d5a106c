package de.galsator.endiosone.foundation.scanning;

public final class R {

    private R() {
    }
}
