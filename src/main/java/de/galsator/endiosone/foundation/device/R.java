package de.galsator.endiosone.foundation.device;

public final class R {

  private R() {
  }
}
