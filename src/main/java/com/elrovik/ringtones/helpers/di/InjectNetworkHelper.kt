package com.elrovik.ringtones.helpers.di

import org.koin.core.component.KoinComponent
import utils.NetworkHelper

/**
 * Each call resolves NetworkHelper from the root scope.
 */
class InjectNetworkHelper(
    private val owner: KoinComponent
) : () -> Any? {
    override fun invoke(): Any? {
        return owner.getKoin().scopeRegistry.rootScope.get(NetworkHelper::class)
    }
}
