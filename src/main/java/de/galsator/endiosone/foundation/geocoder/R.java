package de.galsator.endiosone.foundation.geocoder;

public final class R {

  private R() {
  }
}
