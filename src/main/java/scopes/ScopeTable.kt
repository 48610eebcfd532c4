package scopes

typealias ScopeTable = org.koin.core.registry.ScopeRegistry
