package com.elrovik.ringtones.helpers.di

import com.elrovik.ringtones.adsconfig.admob.AdmobNativeLoader
import org.koin.core.component.KoinComponent

/**
 * Each call resolves AdmobNativeLoader from the root scope.
 */
class InjectAdmobNativeLoader(
    private val owner: KoinComponent
) : () -> Any? {
    override fun invoke(): Any? {
        return owner.getKoin().scopeRegistry.rootScope.get(AdmobNativeLoader::class)
    }
}
