package dependency

typealias DependencyComponent = org.koin.core.component.KoinComponent
