/*
 * Holds a suspending block; invoking this object with a scope runs it.
 */
package app.buzz.core

import kotlinx.coroutines.CoroutineScope

class MainCoroutine(val block: suspend () -> Unit) {
    suspend operator fun invoke(scope: CoroutineScope) = block()
}
