@file:OptIn(KoinInternalApi::class)

package com.elrovik.ringtones.helpers.di

import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

// The names the DIComponentSpecialInject lambdas use for Koin's scope registry and root scope.
val Koin.registry: ScopeRegistry get() = scopeRegistry

val ScopeRegistry.root: Scope get() = rootScope

fun Scope.resolve(clazz: KClass<*>): Any? = get(clazz)
