package app.favourite;

import app.paging.PostDataSource;

/** Maps a post data source to its network state */
public final class ResultMapper<I, O> implements j.c.a.c.a {
    public static final ResultMapper INSTANCE = new ResultMapper<>();

    @Override
    public Object apply(Object input) {
        // The input must be a PostDataSource. Any other type throws ClassCastException.
        return ((PostDataSource) input).state;
    }
}
