/*
 * Gson type token that keeps the element type of a list of post search results at runtime.
 */
package app.search;

import com.raltarex.buzz.data.post.PostSearchApi;

import java.util.ArrayList;

public final class PostSearchListType extends com.google.gson.reflect.TypeToken<ArrayList<PostSearchApi.Data.Children.PostSearch>> {}
