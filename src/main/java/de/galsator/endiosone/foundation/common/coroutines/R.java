package de.galsator.endiosone.foundation.common.coroutines;

public final class R {
    private R() {
        // Utility classes don't need no instantiation!
    }
}
