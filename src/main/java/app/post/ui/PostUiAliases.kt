package app.post.ui

import app.buzz.core.PostUrlHelper

/** PostUrlHelper under the name the post click listeners use (PostUrlHelper.instance). */
val PostUrlHelper.instance: PostUrlHelper get() = this

/** The name PostFeedAdapter uses for ImageAdjustListener. */
typealias MediaViewHierarchyListener = ImageAdjustListener
