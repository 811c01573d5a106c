package de.galsator.endiosone.foundation.location;

public final class R {

  private R() {
  }
}
