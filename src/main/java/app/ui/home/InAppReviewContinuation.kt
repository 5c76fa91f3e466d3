/*
 * Reads the launch count from the preferences DataStore, asks Play for an in-app review on
 * qualifying launches, and always ends by calling fetchDataAsync.
 */
package app.ui.home

import android.util.Log
import androidx.datastore.preferences.core.emptyPreferences
import app.buzz.core.datastore.IncrementLaunchCount
import app.data.prefs.dataStore
import com.raltarex.buzz.ui.main.HomeActivity
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class InAppReviewContinuation(val activity: HomeActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A read error emits empty preferences instead of failing, so mapper still receives a
        // value; first() takes just that one value.
        val launch = with(activity.prefStore.context) {
            dataStore.data
                .catch { emit(emptyPreferences()) }
                .map { IncrementLaunchCount.mapper(it) }
                .first()
        }
        // Ask for a review on every 15th launch
        if (launch % 15 == 0) {
            val manager = ReviewManagerFactory.create(activity)
            val reviewInfo = manager.requestReviewFlow()

            // Listeners fire later, so fetchDataAsync below is called without waiting for the
            // review request to finish.
            reviewInfo.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val review = task.result
                    val flow = manager.launchReviewFlow(activity, review)
                    flow.addOnCompleteListener(VoidSuccessListener.instance)
                } else {
                    val error = task.exception

                    // A failure is only logged, tagged with the activity's class name; a null
                    // exception logs the text "null".
                    Log.e(HomeActivity::class.simpleName, error?.message.toString())
                }
            }
        }
        activity.fetchDataAsync()
    }
}
