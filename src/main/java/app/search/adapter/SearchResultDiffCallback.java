package app.search.adapter;

import com.raltarex.buzz.data.post.PostSearchApi;

import j.y.d.p_2;

import p.q.c.Intrinsics;

/**
 * a also compares getName, so it is stricter than b: every pair accepted by a is accepted by b.
 */
public final class SearchResultDiffCallback extends p_2.d {
   @Override
   public boolean a(Object oldObject, Object newObject) {
      PostSearchApi.Data.Children.PostSearch oldItem = (PostSearchApi.Data.Children.PostSearch) oldObject;
      PostSearchApi.Data.Children.PostSearch newItem = (PostSearchApi.Data.Children.PostSearch) newObject;
      Intrinsics.f(oldItem, "oldItem");
      Intrinsics.f(newItem, "newItem");
      // Items match only when display name, name and id are all equal.
      return Intrinsics.a(oldItem.getDisplayName(), newItem.getDisplayName()) && Intrinsics.a(oldItem.getName(), newItem.getName())
            && Intrinsics.a(oldItem.getId(), newItem.getId());
   }

   @Override
   public boolean b(Object oldObject, Object newObject) {
      PostSearchApi.Data.Children.PostSearch oldItem = (PostSearchApi.Data.Children.PostSearch) oldObject;
      PostSearchApi.Data.Children.PostSearch newItem = (PostSearchApi.Data.Children.PostSearch) newObject;
      Intrinsics.f(oldItem, "oldItem");
      Intrinsics.f(newItem, "newItem");
      // getName is not compared here.
      return Intrinsics.a(oldItem.getDisplayName(), newItem.getDisplayName()) && Intrinsics.a(oldItem.getId(), newItem.getId());
   }
}
