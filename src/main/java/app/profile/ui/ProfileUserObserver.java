package app.profile.ui;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import com.raltarex.buzz.data.post.User;
import com.raltarex.buzz.data.post.UserInfo;

import app.utils.ViewExtensionsKt;

import kotlin.text.StringsKt;

/**
 * Initiates ui updates with the user info data.
 */
public final class ProfileUserObserver<T> implements Observer<UserInfo> {
    public final ProfileFragment fragment;

    public ProfileUserObserver(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable UserInfo userResource) {
        // A null resource or null user leaves the current user and views untouched.
        if (userResource == null) return;
        User user = userResource.getData();
        if (user == null) return;
        // Rebuilds the user with every "amp;" removed from the image URL, e.g. "a?x=1&amp;y=2"
        // becomes "a?x=1&y=2"; other fields are copied unchanged.
        user = new User(user.getId(), user.getName(), StringsKt.replace(user.getProfileImageUrl(), "amp;", "", false), user.getTotalPost(), user.getTotalAwards(), user.getTotalComments());
        fragment.user = user;
        AppCompatImageView profileImage = fragment.getBinding().profileImage;
        ViewExtensionsKt.loadImage(profileImage, fragment.user != null ? fragment.user.getProfileImageUrl() : null);
        fragment.updatePostsView();
        fragment.updateAwardsView();
        fragment.updateCommentsView();
    }
}
