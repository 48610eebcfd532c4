package com.elrovik.ringtones.helpers.di

import com.elrovik.ringtones.ui.fragments.settings.SettingsViewModel
import org.koin.core.component.KoinComponent

/**
 * Each call resolves SettingsViewModel from the root scope.
 */
class InjectSettingsViewModel(
    private val owner: KoinComponent
) : () -> Any? {
    override fun invoke(): Any? {
        return owner.getKoin().scopeRegistry.rootScope.get(SettingsViewModel::class)
    }
}
