package com.elrovik.ringtones.helpers.di

import com.elrovik.ringtones.helpers.firebase.RemoteConfigHelper
import org.koin.core.component.KoinComponent

/**
 * Each call resolves RemoteConfigHelper from the root scope.
 */
class InjectRemoteConfigHelper(
    private val owner: KoinComponent
) : () -> Any? {
    override fun invoke(): Any? {
        return owner.getKoin().scopeRegistry.rootScope.get(RemoteConfigHelper::class)
    }
}
