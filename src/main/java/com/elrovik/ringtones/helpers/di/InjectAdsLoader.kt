package com.elrovik.ringtones.helpers.di

import ads.AdsLoader
import org.koin.core.component.KoinComponent

/**
 * Each call resolves AdsLoader from the root scope.
 */
class InjectAdsLoader(
    private val owner: KoinComponent
) : () -> Any? {
    override fun invoke(): Any? {
        return owner.getKoin().scopeRegistry.rootScope.get(AdsLoader::class)
    }
}
