package injection

typealias DIComponent = holders.CallbackHolder
