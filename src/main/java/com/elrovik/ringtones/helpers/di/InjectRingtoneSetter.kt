package com.elrovik.ringtones.helpers.di

import org.koin.core.component.KoinComponent
import ringtone.RingtoneSetter

/**
 * Each call resolves RingtoneSetter from the root scope.
 */
class InjectRingtoneSetter(
    private val owner: KoinComponent
) : () -> Any? {
    override fun invoke(): Any? {
        return owner.getKoin().scopeRegistry.rootScope.get(RingtoneSetter::class)
    }
}
