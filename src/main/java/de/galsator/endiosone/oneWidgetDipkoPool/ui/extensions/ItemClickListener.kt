package de.galsator.endiosone.oneWidgetDipkoPool.ui.extensions
