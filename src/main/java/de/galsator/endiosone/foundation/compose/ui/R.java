package de.galsator.endiosone.foundation.compose.ui;

public final class R {

  private R() {
  }
}
