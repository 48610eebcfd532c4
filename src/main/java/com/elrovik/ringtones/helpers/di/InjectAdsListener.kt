package com.elrovik.ringtones.helpers.di

import ads.AdsListener
import org.koin.core.component.KoinComponent

/**
 * Each call resolves AdsListener from the root scope.
 */
class InjectAdsListener(
    private val owner: KoinComponent
) : () -> Any? {
    override fun invoke(): Any? {
        return owner.getKoin().scopeRegistry.rootScope.get(AdsListener::class)
    }
}
