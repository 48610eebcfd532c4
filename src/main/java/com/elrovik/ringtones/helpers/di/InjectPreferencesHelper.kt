package com.elrovik.ringtones.helpers.di

import org.koin.core.component.KoinComponent
import utils.PreferencesHelper

/**
 * Each call resolves PreferencesHelper from the root scope.
 */
class InjectPreferencesHelper(
    private val owner: KoinComponent
) : () -> Any? {
    override fun invoke(): Any? {
        return owner.getKoin().scopeRegistry.rootScope.get(PreferencesHelper::class)
    }
}
