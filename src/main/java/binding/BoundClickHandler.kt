package binding

typealias BoundClickHandler = bindings.DebounceClickHandler
