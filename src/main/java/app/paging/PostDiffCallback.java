/*
 * Tells DiffUtil how to compare two lists of Reddit posts when a paged list updates. Two entries
 * count as the same item when id, name and author all match, and their contents count as unchanged
 * when the title matches as well. A post with null data is treated as having all four fields null,
 * so two such posts compare equal.
 */
package app.paging;

import androidx.recyclerview.widget.DiffUtil;

import com.raltarex.buzz.data.post.PostDataParent;

import kotlin.jvm.internal.Intrinsics;

public final class PostDiffCallback extends DiffUtil.ItemCallback<PostDataParent> {
    @Override
    public boolean areContentsTheSame(PostDataParent postDataParent, PostDataParent postDataParent1) {
        // Both items must be non-null; a null argument makes this throw before any field is read.
        Intrinsics.checkParameterIsNotNull(postDataParent, "oldItem");
        Intrinsics.checkParameterIsNotNull(postDataParent1, "newItem");

        // DiffUtil calls this only for pairs that areItemsTheSame accepted, so only the title can
        // differ here. A change in any field outside these four does not redraw the row.
        return Intrinsics.areEqual(postDataParent.getData() != null ? postDataParent.getData().getId() : null, postDataParent1.getData() != null ? postDataParent1.getData().getId() : null) &&
                Intrinsics.areEqual(postDataParent.getData() != null ? postDataParent.getData().getName() : null, postDataParent1.getData() != null ? postDataParent1.getData().getName() : null) &&
                Intrinsics.areEqual(postDataParent.getData() !=  null ? postDataParent.getData().getTitle() : null, postDataParent1.getData() != null ? postDataParent1.getData().getTitle() : null) &&
                Intrinsics.areEqual(postDataParent.getData() != null ? postDataParent.getData().getAuthor() : null, postDataParent1.getData() != null ? postDataParent1.getData().getAuthor() : null);
    }

    @Override
    public boolean areItemsTheSame(PostDataParent postDataParent, PostDataParent postDataParent1) {
        Intrinsics.checkParameterIsNotNull(postDataParent, "oldItem");
        Intrinsics.checkParameterIsNotNull(postDataParent1, "newItem");

        return Intrinsics.areEqual(postDataParent.getData() != null ? postDataParent.getData().getId() : null, postDataParent1.getData() != null ? postDataParent1.getData().getId() : null) &&
                Intrinsics.areEqual(postDataParent.getData() != null ? postDataParent.getData().getName() : null, postDataParent1.getData() != null ? postDataParent1.getData().getName() : null) &&
                Intrinsics.areEqual(postDataParent.getData() != null ? postDataParent.getData().getAuthor() : null, postDataParent1.getData() !=  null ? postDataParent1.getData().getAuthor() : null);
    }
}
