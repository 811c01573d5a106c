package de.galsator.endiosone.foundation.user;

public final class R {

    private R() {
    }
}
