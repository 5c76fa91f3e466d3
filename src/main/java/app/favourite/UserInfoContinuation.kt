/*
 * Fetches one user's info by username and stores the response body in a LiveData, printing any
 * exception.
 */
package app.favourite

import androidx.lifecycle.MutableLiveData
import app.network.UserInfo

class UserInfoContinuation(
    private val holder: PostRepository,
    private val liveData: MutableLiveData<UserInfo>,
    private val username: String
) {
    suspend operator fun invoke() {

        try {
            val response = holder.apiService.getUserInfo(username)
            // LiveData's value setter must run on the main thread, so invoke has to resume there.
            liveData.value = response.body()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
