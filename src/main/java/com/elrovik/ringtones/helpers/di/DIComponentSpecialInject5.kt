package com.elrovik.ringtones.helpers.di

import com.elrovik.ringtones.ui.fragments.home.HomeViewModel
import dependency.DependencyComponent
import injection.DIComponent
import scopes.ScopeTable

/**
 * Each call resolves HomeViewModel from the root scope; owner must be a DIComponent.
 */
class DIComponentSpecialInject5(
    private val owner: DependencyComponent
) : () -> Any? {
    override fun invoke(): Any? {
        return ((owner as DIComponent).container().registry as ScopeTable).root.resolve(HomeViewModel::class)
    }
}
