package de.galsator.endiosone.foundation.network;

public final class R {

    private R(){}
}
