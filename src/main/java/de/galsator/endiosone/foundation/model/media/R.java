package de.galsator.endiosone.foundation.model.media;

public final class R {

    private R(){}
}
