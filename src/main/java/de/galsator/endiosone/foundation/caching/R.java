package de.galsator.endiosone.foundation.caching;

public final class R {
    private R() {
        // Utility classes don't need no instantiation!
    }
}
