package app.coroutines

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

@OptIn(InternalCoroutinesApi::class)
internal class LaunchCoroutine(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit) :
        AbstractCoroutine<Unit>(context, false) {

  /**
   * This coroutine is both the block's receiver scope and its completion, so the block's result or
   * exception completes this job.
   */
  val continuation = block.createCoroutineUnintercepted(receiver = this, completion = this)

  override fun onStart() {
    try {
      val dispatched = continuation.intercepted()
      dispatched.resumeCancellableWith(Result.success(Unit))
    } catch (exception: Throwable) {
      // Complete with the failure before rethrowing, so the job does not stay active when dispatch
      // throws.
      resumeWith(Result.failure(exception))
      throw exception
    }
  }
}
