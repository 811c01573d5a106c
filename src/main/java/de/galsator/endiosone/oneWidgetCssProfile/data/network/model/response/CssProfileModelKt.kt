package de.galsator.endiosone.oneWidgetCssProfile.data.network.model.response
