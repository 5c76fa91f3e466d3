/*
 * Tells RecyclerView's DiffUtil how to compare two post search results. Items count as the same
 * when display name and id match, and their contents as the same when the name matches as well.
 * Contents are only compared after the items matched, so the extra name check decides whether a
 * row is rebound.
 */
package app.search.adapter;

import com.raltarex.buzz.data.post.PostSearchApi;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class SearchResultDiffCallback extends DiffUtil.ItemCallback<PostSearchApi.Data.Children.PostSearch> {
   @Override
   public boolean areContentsTheSame(PostSearchApi.Data.Children.PostSearch oldObject, PostSearchApi.Data.Children.PostSearch newObject) {
      PostSearchApi.Data.Children.PostSearch oldItem = (PostSearchApi.Data.Children.PostSearch) oldObject;
      PostSearchApi.Data.Children.PostSearch newItem = (PostSearchApi.Data.Children.PostSearch) newObject;
      Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
      Intrinsics.checkParameterIsNotNull(newItem, "newItem");
      // Intrinsics.areEqual is a null-safe equals, so two null names compare equal. For example,
      // the same id and display name with a changed name is one item whose row gets rebound.
      return Intrinsics.areEqual(oldItem.getDisplayName(), newItem.getDisplayName()) && Intrinsics.areEqual(oldItem.getName(), newItem.getName())
            && Intrinsics.areEqual(oldItem.getId(), newItem.getId());
   }

   @Override
   public boolean areItemsTheSame(PostSearchApi.Data.Children.PostSearch oldObject, PostSearchApi.Data.Children.PostSearch newObject) {
      PostSearchApi.Data.Children.PostSearch oldItem = (PostSearchApi.Data.Children.PostSearch) oldObject;
      PostSearchApi.Data.Children.PostSearch newItem = (PostSearchApi.Data.Children.PostSearch) newObject;
      Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
      Intrinsics.checkParameterIsNotNull(newItem, "newItem");
      // The name is left out here, so a changed name does not turn the entry into a new item that
      // is removed and re-inserted.
      return Intrinsics.areEqual(oldItem.getDisplayName(), newItem.getDisplayName()) && Intrinsics.areEqual(oldItem.getId(), newItem.getId());
   }
}
