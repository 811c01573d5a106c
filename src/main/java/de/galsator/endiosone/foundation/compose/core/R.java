package de.galsator.endiosone.foundation.compose.core;

public final class R {

  private R() {
  }
}
