package de.galsator.endiosone.foundation.appconfig

import com.google.gson.Gson
import de.galsator.endiosone.foundation.appconfig.data.mapping.toDomain
import de.galsator.endiosone.foundation.appconfig.data.network.model.config.MainContainer
import de.galsator.endiosone.foundation.model.appconfig.config.MainContainerModel

fun configFromJson(json: String) : MainContainerModel {
    return Gson().fromJson(json, MainContainer::class.java).toDomain()
}
