/*
 * Edits the preferences DataStore by passing the mutable preferences and the current continuation
 * to IncrementLaunchCount inside one edit transaction.
 */
package app.ui.home

import androidx.datastore.preferences.core.edit
import app.buzz.core.datastore.IncrementLaunchCount
import app.data.prefs.dataStore
import com.raltarex.buzz.ui.main.HomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal class LaunchCounterContinuation(val activity: HomeActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        with(activity.prefStore.context) {
            // The intrinsic lets IncrementLaunchCount either return at once or suspend and resume
            // the continuation later; edit writes only after that completes.
            dataStore.edit { prefs -> suspendCoroutineUninterceptedOrReturn<Unit> { c -> IncrementLaunchCount(c).invoke(prefs, c) } }
        }
    }
}
