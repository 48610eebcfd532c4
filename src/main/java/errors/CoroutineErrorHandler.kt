package errors

import analytics.AnalyticsLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Reports a view model coroutine's failure instead of crashing; id 0 is home, 1 settings.
 */
class CoroutineErrorHandler(val id: Int) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AnalyticsLogger.logException("coroutineTag$id", exception)
    }
}
