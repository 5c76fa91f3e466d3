/*
 * Extracts a post result's network-state LiveData, so a switchMap follows the state of the latest
 * result.
 */
package app.profile.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.raltarex.buzz.data.post.PostResult;

import app.network.NetworkState;

public final class NetworkStateMapper<I, O> implements Function<PostResult, LiveData<NetworkState>> {
    public static final NetworkStateMapper instance = new NetworkStateMapper<>();

    @Override
    public final LiveData<NetworkState> apply(PostResult userQueryModel) {
        return userQueryModel.getNetworkState();
    }
}
