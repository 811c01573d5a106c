package de.galsator.endiosone.foundation.views.row
