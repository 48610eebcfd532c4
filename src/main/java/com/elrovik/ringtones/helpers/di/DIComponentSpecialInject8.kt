package com.elrovik.ringtones.helpers.di

import adsmanager.AdsController
import dependency.DependencyComponent
import injection.DIComponent
import scopes.ScopeTable

/**
 * Each call resolves AdsController from the root scope; owner must be a DIComponent.
 */
class DIComponentSpecialInject8(
    private val owner: DependencyComponent
) : () -> Any? {
    override fun invoke(): Any? {
        return ((owner as DIComponent).container().registry as ScopeTable).root.resolve(AdsController::class)
    }
}
