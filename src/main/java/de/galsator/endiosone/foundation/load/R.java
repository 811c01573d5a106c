package de.galsator.endiosone.foundation.load;

public final class R {

  private R() {
  }
}
