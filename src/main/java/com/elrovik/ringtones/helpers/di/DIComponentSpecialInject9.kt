package com.elrovik.ringtones.helpers.di

import com.elrovik.ringtones.adsconfig.admob.AdmobNativeLoader
import dependency.DependencyComponent
import injection.DIComponent
import scopes.ScopeTable

/**
 * Each call resolves AdmobNativeLoader from the root scope; owner must be a DIComponent.
 */
class DIComponentSpecialInject9(
    private val owner: DependencyComponent
) : () -> Any? {
    override fun invoke(): Any? {
        return ((owner as DIComponent).container().registry as ScopeTable).root.resolve(AdmobNativeLoader::class)
    }
}
