package errors

import com.bumptech.glide.d_2
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Reports a view model coroutine's failure instead of crashing; id 0 is home, 1 settings.
 */
class CoroutineErrorHandler(val id: Int) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        d_2.r("coroutineTag$id", exception)
    }
}
