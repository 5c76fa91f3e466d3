/*
 * Extension properties give CategoryViewModel and NetworkState the names the home fragments read.
 * feedConfig and ads both return the same adData LiveData, so a value set through one is seen by
 * observers of the other.
 */
package app.ui.home

import androidx.lifecycle.MutableLiveData
import app.category.viewmodel.CategoryViewModel
import app.network.NetworkState
import com.raltarex.buzz.data.firestore.Ads

/** CategoryViewModel.adData under the names the home fragments use. */
val CategoryViewModel.feedConfig: MutableLiveData<Ads> get() = adData
val CategoryViewModel.ads: MutableLiveData<Ads> get() = adData

/** CategoryViewModel.loading under the name HomeFragment observes. */
val CategoryViewModel.refresh: MutableLiveData<Boolean> get() = loading

/** NetworkState.msg under the name HomeFragment reads. */
val NetworkState.message get() = msg
