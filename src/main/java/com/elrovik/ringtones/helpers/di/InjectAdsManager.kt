package com.elrovik.ringtones.helpers.di

import ads.AdsManager
import org.koin.core.component.KoinComponent

/**
 * Each call resolves AdsManager from the root scope.
 */
class InjectAdsManager(
    private val owner: KoinComponent
) : () -> Any? {
    override fun invoke(): Any? {
        return owner.getKoin().scopeRegistry.rootScope.get(AdsManager::class)
    }
}
