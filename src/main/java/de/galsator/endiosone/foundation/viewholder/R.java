package de.galsator.endiosone.foundation.viewholder;

public final class R {
    private R() {
    }
}
