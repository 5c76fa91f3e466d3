/*
 * Holds the state of a category feed screen as plain fields and LiveData: titles, categories, page
 * number, default category, loading and refresh flags, ad data, shared native ads and a post
 * filter. The constructor marks the model as on its first load and creates the ad-data holder.
 * setFilter replaces the filter value.
 */
package app.category.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.raltarex.buzz.data.category.CategoryData;
import com.raltarex.buzz.data.firestore.Ads;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;

import java.util.HashMap;

public final class CategoryViewModel extends ViewModel {
    public MutableLiveData<String> titles = new MutableLiveData<>();
    public MutableLiveData<String> categories = new MutableLiveData<>();
    public int page;
    /**
     * Category used until another one is chosen.
     */
    public String defaultCategory = "Funny";
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<Boolean> refreshing = new MutableLiveData<>();
    public CategoryData categoryData;
    public boolean firstLoad;
    public MutableLiveData<Ads> adData;
    /** Native ads shared by the feed tabs. */
    public MutableLiveData<ArrayList<UnifiedNativeAd>> items = new MutableLiveData<>();
    /**
     * Defaults to "all"; setFilter replaces it.
     */
    public String filter = "all";

    public CategoryViewModel() {
        new HashMap<>();
        // Starts true for each new instance.
        firstLoad = true;
        adData = new MutableLiveData<>();
    }

    public final void setFilter(String filter) {
        this.filter = filter;
    }
}
