/*
 * Takes a fetched Firestore document, maps it to Config and publishes its ads control settings
 * into the activity view model's adData.
 */
package app.ui.home;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.raltarex.buzz.data.firestore.Ads;
import com.raltarex.buzz.data.firestore.Config;
import com.raltarex.buzz.ui.main.HomeActivity;

import app.category.viewmodel.CategoryViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigSuccessListener<TResult> implements OnSuccessListener<DocumentSnapshot> {
    public final HomeActivity activity;

    public ConfigSuccessListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DocumentSnapshot result) {
        // A missing document, a null mapping or a null adsControl all leave adData unchanged.
        if (result.exists()) {
            Config config = result.toObject(Config.class);
            Ads config2 = config == null ? null : config.getAdsControl();
            if (config2 != null) {
                // viewModel must be set before the fetch succeeds; otherwise an
                // UninitializedPropertyAccessException is thrown and adData is not updated.
                CategoryViewModel categoryViewModel = ((HomeActivity) this.activity).viewModel;
                if (categoryViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Intrinsics.checkParameterIsNotNull(config2, "config");
                categoryViewModel.adData.setValue(config2);
            }
        }
    }

}
