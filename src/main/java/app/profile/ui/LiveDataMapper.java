/*
 * Maps a post data source to its network-state LiveData, so a switchMap can follow the state of
 * whichever source is current.
 */
package app.profile.ui;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.network.NetworkState;
import app.paging.PostDataSource;

public final class LiveDataMapper<I, O> implements Function<PostDataSource, LiveData<NetworkState>> {
    public static final LiveDataMapper instance = new LiveDataMapper<>();

    @Override
    public final LiveData<NetworkState> apply(PostDataSource postDataSource) {
        return postDataSource.state;
    }
}
