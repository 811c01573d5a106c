package de.galsator.endiosone.foundation.logging;

public final class R {

  private R() {
  }
}
