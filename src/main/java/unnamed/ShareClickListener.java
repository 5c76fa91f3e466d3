/*
 * Handles clicks on a post row, with the mode choosing the action. Mode 0 shares the post. For a
 * non-GIF post, the shown image is turned into a bitmap, written as a JPEG to the external cache,
 * exposed through a FileProvider URI and offered in a share chooser. For a GIF post, a text link
 * built from the permalink is shared instead. Modes 1 and 2 both pass the post's user and author
 * to a PostFeedAdapter action listener. The target must be a PostViewHolder for mode 0 and a
 * PostActionListener for modes 1 and 2.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.DrawableKt;

import com.raltarex.buzz.R;
import com.raltarex.buzz.data.post.PostData;
import com.raltarex.buzz.util.AspectRatioImageView;

import java.io.File;
import java.io.FileOutputStream;

import app.main.Analytics;
import app.main.ViewIds;
import app.ui.home.HomeFragment;
import app.category.ui.PostFeedAdapter;
import app.post.ui.PostViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class ShareClickListener implements View.OnClickListener {
    public final Object post;
    public final Object target;
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: final PostData item = (PostData) post;
                final PostViewHolder postViewHolder = (PostViewHolder) target;
                final View itemView = postViewHolder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                final boolean gif = item.isGif();
                final String permalink = item.getPermalink();
                if (!gif) {
                    // Any exception in this block, such as a null view, drawable or context caught
                    // by the checks, or a failed file write, is printed and ends the share.
                    try {
                        final Analytics companion = Analytics.INSTANCE;
                        final String simpleName = HomeFragment.class.getSimpleName();
                        Intrinsics.checkExpressionValueIsNotNull(simpleName, "HomeFragment::class.java.simpleName");
                        // The share is logged before any image work, so it is recorded even if a
                        // later step fails.
                        Analytics.logPhotoShare(simpleName);
                        final AspectRatioImageView aspectRatioImageView = (AspectRatioImageView) itemView.findViewById(ViewIds.iv_post);
                        Intrinsics.checkExpressionValueIsNotNull(aspectRatioImageView, "itemView.iv_post");
                        final Drawable drawable = aspectRatioImageView.getDrawable();
                        Intrinsics.checkExpressionValueIsNotNull(drawable, "itemView.iv_post.drawable");
                        // getCurrent gives the drawable currently shown, which differs from the
                        // outer drawable for container drawables.
                        final Drawable current = drawable.getCurrent();
                        Intrinsics.checkExpressionValueIsNotNull(current, "itemView.iv_post.drawable.current");
                        // The bitmap uses the drawable's intrinsic width and height and is stored
                        // on the holder; the compression below reads it back from there.
                        postViewHolder.coverBitmap = DrawableKt.toBitmap(current, current.getIntrinsicWidth(), current.getIntrinsicHeight(), null);
                        final Context context = itemView.getContext();
                        Intrinsics.checkExpressionValueIsNotNull(context, "context");
                        final Context context2 = context;
                        // The file name comes from a string resource, so every share overwrites
                        // the same cache file.
                        final File file = new File(context.getExternalCacheDir(), context2.getString(R.string.sample_image));
                        final FileOutputStream fileOutputStream = new FileOutputStream(file);
                        Bitmap coverBitmap = postViewHolder.coverBitmap;
                        // If the bitmap is null, nothing is written, but the empty file is still
                        // closed and shared.
                        if (coverBitmap != null) {
                            coverBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        }
                        // The stream is closed before the URI is handed out, so the receiving app
                        // reads a complete file.
                        fileOutputStream.flush();
                        fileOutputStream.close();
                        // The authority is a fixed prefix plus a suffix from a string resource; if
                        // it does not match a declared provider, getUriForFile throws and the
                        // catch ends the share.
                        final StringBuilder value = new StringBuilder();
                        value.append("com.raltarex.buzz");
                        value.append(context2.getString(R.string.provider));
                        final Uri b = FileProvider.getUriForFile(context, value.toString(), file);
                        final Intent intent = new Intent("android.intent.action.SEND");
                        intent.setFlags(268435456);
                        intent.putExtra("android.intent.extra.STREAM", b);
                        intent.setType(context2.getString(R.string.intent_type_image));
                        // setFlags replaces the flags, and addFlags then ORs more onto them, so
                        // the order of these two calls matters.
                        intent.addFlags(3);
                        context.startActivity(Intent.createChooser(intent, context2.getString(R.string.title_share_image)));
                    }
                    catch (Exception obj) {
                        // A failure is only printed, and the user sees no message.
                        obj.printStackTrace();
                        return;
                    }
                } else {
                    // GIF posts are shared as a link to the post
                    final Analytics companion = Analytics.INSTANCE;
                    final String simpleName = HomeFragment.class.getSimpleName();
                    Intrinsics.checkExpressionValueIsNotNull(simpleName, "HomeFragment::class.java.simpleName");
                    Analytics.logGifShare(simpleName);
                    final Intent intent = new Intent();
                    // The permalink is appended unchanged to a fixed host prefix to form the
                    // shared text.
                    final String link = "https://www.reddit.com" + permalink;
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.TEXT", link);
                    intent.setFlags(1);
                    intent.setType("text/plain");
                    // Unlike the image branch, this one has no try block, and the chooser gets a
                    // null title.
                    itemView.getContext().startActivity(Intent.createChooser(intent, null));
                }
                break;
            // Modes 1 and 2 are identical: each passes the post's user object and author name to
            // the listener.
            case 1: ((PostFeedAdapter.PostActionListener) target).onUserClick(((PostData) post).getUser(), ((PostData) post).getAuthor());
                break;
            case 2: ((PostFeedAdapter.PostActionListener) target).onUserClick(((PostData) post).getUser(), ((PostData) post).getAuthor());
                break;
            // Any mode other than 0, 1 or 2 throws a NullPointerException on click.
            default: throw null;
        }
    }

    /**
     * The arguments are taken in the order mode, then view holder or listener, then post; this
     * order must match what each mode casts.
     */
    public ShareClickListener(int i, Object obj, Object obj2) {
        this.mode = i;
        this.target = obj;
        this.post = obj2;
    }
}
