/*
 * Fetches a user's info through the holder's repository and posts the response body to the
 * LiveData, printing and swallowing any exception.
 */
package app.profile.ui

import androidx.lifecycle.MutableLiveData

suspend fun PostPagingHolder.getUserInfo(scope:MutableLiveData<UserInfoModel>,userName:String){
    try {
        val removeBlock = repository.getUserInfo(userName)
        scope.postValue(removeBlock.body())
    }catch (e:Exception){
        e.printStackTrace()
    }
}
