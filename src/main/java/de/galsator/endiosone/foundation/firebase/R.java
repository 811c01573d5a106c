package de.galsator.endiosone.foundation.firebase;

public final class R {

  private R() {
  }
}
