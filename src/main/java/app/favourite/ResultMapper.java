/*
 * Reads the network-state LiveData held by a post data source, so a stream of sources can be
 * switched to the state of the newest one.
 */
package app.favourite;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.network.NetworkState;
import app.paging.PostDataSource;

/** Maps a post data source to its network state */
public final class ResultMapper<I, O> implements Function<PostDataSource, LiveData<NetworkState>> {
    public static final ResultMapper INSTANCE = new ResultMapper<>();

    @Override
    public LiveData<NetworkState> apply(PostDataSource input) {
        return ((PostDataSource) input).state;
    }
}
