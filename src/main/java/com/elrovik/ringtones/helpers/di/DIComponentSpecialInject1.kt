package com.elrovik.ringtones.helpers.di

import data.RingtoneSource
import dependency.DependencyComponent
import injection.DIComponent
import scopes.ScopeTable

/**
 * Each call resolves RingtoneSource from the root scope; owner must be a DIComponent.
 */
class DIComponentSpecialInject1(
    private val owner: DependencyComponent
) : () -> Any? {
    override fun invoke(): Any? {
        return ((owner as DIComponent).container().registry as ScopeTable).root.resolve(RingtoneSource::class)
    }
}
