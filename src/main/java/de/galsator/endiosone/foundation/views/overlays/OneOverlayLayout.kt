package de.galsator.endiosone.foundation.views.overlays
