package de.galsator.endiosone.foundation.utils;

public final class R {

    private R() {
    }
}
