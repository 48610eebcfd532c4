/*
 * Configures a Remote Config settings builder by lowering its minimum fetch interval to two
 * seconds.
 */
package com.elrovik.ringtones.helpers.firebase

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

internal object RemoteConfigSettingsBlock : (FirebaseRemoteConfigSettings.Builder) -> Unit {
    override fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {
        builder.minimumFetchIntervalInSeconds = 2L
    }

}
