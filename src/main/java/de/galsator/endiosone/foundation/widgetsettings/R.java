package de.galsator.endiosone.foundation.widgetsettings;

public final class R {
    private R() {}
}
