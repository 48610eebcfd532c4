package com.elrovik.ringtones.helpers.di

import com.elrovik.ringtones.helpers.firebase.RemoteConfigHelper
import dependency.DependencyComponent
import injection.DIComponent
import scopes.ScopeTable

/**
 * Each call resolves RemoteConfigHelper from the root scope; owner must be a DIComponent.
 */
class DIComponentSpecialInject6(
    private val owner: DependencyComponent
) : () -> Any? {
    override fun invoke(): Any? {
        return ((owner as DIComponent).container().registry as ScopeTable).root.resolve(RemoteConfigHelper::class)
    }
}
