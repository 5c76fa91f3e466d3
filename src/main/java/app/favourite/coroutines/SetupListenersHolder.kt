/*
 * Implementers supply owner; the interface neither stores nor changes it.
 */
package app.favourite.coroutines

/**
 * The confirmed delete-all action that ShowEmptyStateContinuation runs for; owner is the
 * DeleteClickListener holding the fragment.
 */
interface SetupListenersHolder {
    val owner: DeleteClickListener
}
