package com.elrovik.ringtones.helpers.di

import adsmanager.InterstitialAdManager
import dependency.DependencyComponent
import injection.DIComponent
import scopes.ScopeTable

/**
 * Each call resolves InterstitialAdManager from the root scope; owner must be a DIComponent.
 */
class DIComponentSpecialInject10(
    private val owner: DependencyComponent
) : () -> Any? {
    override fun invoke(): Any? {
        return ((owner as DIComponent).container().registry as ScopeTable).root.resolve(InterstitialAdManager::class)
    }
}
