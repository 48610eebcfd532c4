package com.elrovik.ringtones.helpers.di

import com.elrovik.ringtones.ui.fragments.home.HomeViewModel
import org.koin.core.component.KoinComponent

/**
 * Each call resolves HomeViewModel from the root scope.
 */
class InjectHomeViewModel(
    private val owner: KoinComponent
) : () -> Any? {
    override fun invoke(): Any? {
        return owner.getKoin().scopeRegistry.rootScope.get(HomeViewModel::class)
    }
}
