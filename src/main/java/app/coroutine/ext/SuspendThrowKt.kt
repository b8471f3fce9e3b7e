package app.coroutine.ext

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

// Suspends first and rethrows the exception from a task dispatched on the default dispatcher.
suspend fun suspendAndThrow(exception: Exception): Unit = suspendCoroutineUninterceptedOrReturn { cont ->
    Dispatchers.Default.dispatch(cont.context, Runnable {
        // Resuming through the intercepted continuation sends the exception back via the
        // coroutine's own dispatcher, so the caller always observes a real suspension before the
        // throw.
        cont.intercepted().resumeWithException(exception)
    })
    // Returning this marker tells the caller to wait; the result arrives only through the
    // dispatched task.
    COROUTINE_SUSPENDED
}
