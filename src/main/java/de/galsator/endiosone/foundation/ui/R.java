package de.galsator.endiosone.foundation.ui;

public final class R {

    private R() {
    }
}
