/*
 * Feeds a RecyclerView with paged posts and mixes loaded native ads into every fifth row after the
 * first. Once any ad is loaded, row positions and post indexes differ. getItemViewType,
 * getItemCount and onBindViewHolder all convert between them with the same every-fifth rule, and
 * all read the shared nativeAds list, so changing that list reshapes the whole feed. Post rows get
 * their author, relative time, title, sized image, adult-content label and click handlers, and
 * most handlers report back through PostActionListener. Ad rows bind a native ad to its view and
 * tell the listener when the slot for the last loaded ad is bound.
 */
package app.category.ui

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.main.ViewIds
import app.buzz.core.ContentPrefs
import app.paging.PostDiffCallback
import app.post.ui.AdViewHolder
import app.post.ui.FavouriteClickListener
import app.post.ui.MediaViewHierarchyListener
import app.post.ui.PostClickListener
import app.post.ui.PostUrlClickListener
import app.post.ui.PostViewHolder
import unnamed.ShareClickListener
import com.bumptech.glide.Glide
import com.raltarex.buzz.R
import com.raltarex.buzz.data.firestore.Ads
import com.raltarex.buzz.data.post.FavouritePost
import com.raltarex.buzz.data.post.PostData
import com.raltarex.buzz.data.post.PostDataParent
import com.raltarex.buzz.data.post.User
import com.raltarex.buzz.util.AspectRatioImageView
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView

class PostFeedAdapter(private val listener: PostActionListener, private val ratio: Double) : PagedListAdapter<PostDataParent, RecyclerView.ViewHolder>(PostDiffCallback()) {
    @JvmField
    var nativeAds = ArrayList<UnifiedNativeAd>()
    var feedConfig: Ads? = null
    /** True while a page load is running after items are shown. */
    var isRetry = false
    /**
     * Set in onCreateViewHolder whenever a post holder is created, and read in onBindViewHolder.
     * This relies on RecyclerView creating a post holder before it binds one.
     */
    lateinit var contextFilter: ContentPrefs
    /**
     * Each post bind overwrites this with the item it just fetched.
     */
    private var lastPost: PostDataParent? = null

    override fun getItemViewType(position: Int): Int {
        // Every fifth position after 0 becomes an ad slot, but only once at least one native ad is
        // loaded. The posts from there on move down one place. Because the type depends on nativeAds,
        // filling or clearing that list changes the types of positions already shown.
        return if (position != 0 && position % 5 == 0 && nativeAds.isNotEmpty()) {
            AD
        } else {
            VIEW_ITEM
        }
    }

    init {
        // The list reports its changes at list positions, which the ad slots move, so while ads
        // are shown each change rebinds the whole feed.
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = rebindAll()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = rebindAll()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = rebindAll()
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = rebindAll()
            // notifyDataSetChanged reports through onChanged, which is not overridden here, so
            // this call does not loop back into these handlers.
            private fun rebindAll() {
                if (nativeAds.isNotEmpty()) notifyDataSetChanged()
            }
        })
    }

    // Each ad slot moves the posts after it down one place, so n posts take n + (n - 1) / 4 rows.
    override fun getItemCount(): Int {
        val posts = super.getItemCount()
        // For example, 9 posts give 9 + 2 = 11 rows: posts sit at 0-4 and 6-9, with ads at 5 and
        // 10.
        return if (nativeAds.isEmpty()) posts else posts + (posts - 1) / 4
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType != AD) {
            // Each new post holder replaces this with a fresh ContentPrefs built from the parent's
            // context.
            contextFilter = ContentPrefs(parent.context)
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_list, parent, false)
            viewHolder = PostViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.ads_layout, parent, false)
            viewHolder = AdViewHolder(view)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) != AD) {
            val postViewHolder = holder as PostViewHolder
            // Subtracts the ad slots above this row, so position 11 reads post 9. A paged item
            // that is not loaded yet gives null, and the row keeps the views an earlier bind set,
            // apart from filter and postData.
            lastPost = getItem(if (nativeAds.isEmpty()) position else position - position / 5)
            val postData = lastPost?.data
            postViewHolder.filter = contextFilter
            postViewHolder.postData = postData
            val imageView = postViewHolder.itemView.findViewById<AspectRatioImageView>(ViewIds.iv_post)
            if (postData!=null) {
                val time = postViewHolder.itemView.findViewById<TextView>(ViewIds.postTime)
                time.visibility = View.VISIBLE
                postViewHolder.itemView.findViewById<TextView>(ViewIds.userTitle).text = postData.author
                val timeText = postViewHolder.itemView.findViewById<TextView>(ViewIds.postTime)

                // timestamps below 10^12 are in seconds
                var postedDate = postData.createdUtc
                // Epoch milliseconds for recent dates are above 10^12, while seconds stay far
                // below it, so multiplying by 1000 puts both units on one scale.
                if (postedDate < 1000000000000L) {
                    postedDate *= 1000
                }
                val currentDate = System.currentTimeMillis()

                val msTime = currentDate - postedDate
                // These odd names stand for cut-offs of 1 minute, 2 minutes, 50 minutes, 90
                // minutes, 1 day and 2 days, in milliseconds.
                val oneSecond = (1 * 60 * 1000).toLong()
                val twoSecond = (2 * 60 * 1000).toLong()
                val oneMinute = (50 * 60 * 1000).toLong()
                val twoMinute = (90 * 60 * 1000).toLong()
                val oneDay = (24 * 60 * 60 * 1000).toLong()
                val twoDay = (2 * oneDay)

                // A future or non-positive date shows an empty label. As an example, a post 150
                // minutes old (9,000,000 ms) passes every cut-off below 1 day and prints 9,000,000
                // / 3,600,000 = "2 hours ago". At exactly 50 minutes it prints "an hour ago".
                val relativeDate = if (postedDate > currentDate || postedDate <= 0L) {
                    ""
                } else if (msTime < oneSecond) {
                    "just now"
                } else if (msTime < twoSecond) {
                    "a minute ago"
                } else if (msTime < oneMinute) {
                    val i = msTime / (1 * 60 * 1000)
                    "$i minutes ago"
                } else if (msTime < twoMinute) {
                    "an hour ago"
                } else if (msTime < oneDay) {
                    val i = msTime / (60 * 60 * 1000)
                    "$i hours ago"
                } else if (msTime < twoDay) {
                    "yesterday"
                } else {
                    val i = msTime / oneDay
                    "$i days ago"
                }
                timeText.setText(relativeDate)


                postViewHolder.itemView.findViewById<TextView>(ViewIds.postTitle).text = postData.title

                try {
                    // Tags the image with the post id, so a shared-element transition can match it
                    // to the view with the same name.
                    ViewCompat.setTransitionName(postViewHolder.itemView.findViewById<AspectRatioImageView>(ViewIds.iv_post), postData.id)
                    val resolution = postData.imageResolution
                    if (resolution != null) {
                        // A zero width or height skips the sizing but still binds the image below.
                        if(resolution.width!=0&&resolution.height!=0){
                            val ratio = resolution.height.toDouble() / resolution.width
                            // The cut-off is the adapter ratio minus 0.5. With ratio 2.0, a
                            // 1080x1920 image (1.78) is clamped to aspect 1.3 and centered. A
                            // 1920x1080 image (0.5625) is stretched to its own aspect.
                            if (ratio >= this.ratio - 0.5) {
                                imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                                (imageView).setAspectRatio(this.ratio -0.7)
                            } else {
                                imageView.scaleType = ImageView.ScaleType.FIT_XY
                                (imageView).setAspectRatio(ratio)
                            }
                        }
                        // The shimmer holder is passed to bindImage, which is expected to show it
                        // while the image loads.
                        val cp = postViewHolder.createShimmer()
                        postViewHolder.bindImage(resolution.url, postViewHolder.itemView, cp, postData)
                    }
                } catch (e: Exception) {
                    // Any exception thrown while sizing or binding lands here: the GIF badge is
                    // hidden and an error drawable is loaded in its place.
                    postViewHolder.itemView.findViewById<ImageView>(ViewIds.ivGifLogo).visibility = View.GONE
                    Glide.with(imageView.context).load(R.drawable.ic_error).centerCrop().into(imageView).clearOnDetach()
                }


                if (postData.over18) {
                    val spannable = SpannableString("\u2022 NSFW")
                    // Only the first character, the bullet, is coloured gray. The "NSFW" text
                    // keeps the view's own colour.
                    spannable.setSpan(ForegroundColorSpan(Color.GRAY), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    postViewHolder.itemView.findViewById<TextView>(ViewIds.text_nsfw).text = spannable
                    postViewHolder.itemView.findViewById<TextView>(ViewIds.text_nsfw).visibility = View.VISIBLE
                } else {
                    postViewHolder.itemView.findViewById<TextView>(ViewIds.text_nsfw).visibility = View.GONE
                }

                val userImage = postViewHolder.itemView.findViewById<AppCompatImageView>(ViewIds.userImage)
                // The listener fills the avatar, binds the post id and sets up the author for this
                // row before the click handlers are attached.
                listener.bindUserImage(userImage)
                listener.bindPostId(postViewHolder.itemView, postData.id)
                listener.bindAuthor(postData, postViewHolder.itemView, postData.author)
                imageView.setOnClickListener(PostClickListener(postViewHolder, postData, contextFilter, listener))
                // ShareClickListener is built with codes 0, 1 and 2, and its constructors take
                // either the holder or the listener. Each bind attaches new handlers that capture
                // this row's postData.
                postViewHolder.itemView.findViewById<ImageView>(ViewIds.imageViewShare).setOnClickListener(ShareClickListener(0, postViewHolder, postData))
                postViewHolder.itemView.findViewById<ImageView>(ViewIds.downloadView).setOnClickListener(PostUrlClickListener(postViewHolder, postData, listener))
                postViewHolder.itemView.findViewById<AppCompatImageView>(ViewIds.userImage).setOnClickListener(ShareClickListener(1, listener, postData))
                postViewHolder.itemView.findViewById<TextView>(ViewIds.userTitle).setOnClickListener(ShareClickListener(2, listener, postData))
                postViewHolder.itemView.findViewById<AppCompatImageView>(ViewIds.favourite).setOnClickListener(FavouriteClickListener(postViewHolder, postData, listener))
            }
        } else {
            val adHolder = holder as AdViewHolder
            // Ad index is position / 5 - 1, so position 15 maps to nativeAds[2]. If fewer ads are
            // loaded than that index needs, the ad view stays unbound.
            val index = position / 5 - 1
            // The holder keeps a reference to the adapter's own ad list, not a snapshot of it.
            adHolder.adsList = nativeAds
            adHolder.adView = adHolder.itemView.findViewById<UnifiedNativeAdView>(R.id.adView)
            if (index < adHolder.adsList.size) {
                val nativeAd = adHolder.adsList[index]
                val adView = adHolder.adView
                adView.headlineView = adView.findViewById(R.id.adsTitle)
                adView.iconView = adView.findViewById(R.id.adsProfileView)
                adView.mediaView = adView.findViewById<View>(R.id.ad_media) as MediaView
                // The media view, headline and icon are assigned to the ad view before
                // setNativeAd, so the ad is registered with views that are already in place.
                adView.mediaView.setOnHierarchyChangeListener(MediaViewHierarchyListener())
                (adView.headlineView as TextView).text = nativeAd.headline
                // An ad with no icon gets a round placeholder shape instead of an empty image.
                if (nativeAd.icon == null) {
                    (adView.iconView as ImageView).setImageDrawable(adHolder.itemView.resources.getDrawable(R.drawable.bg_shape_round, null))
                } else {
                    (adView.iconView as ImageView).setImageDrawable(nativeAd.icon.drawable)
                    adView.iconView.visibility = View.VISIBLE
                }
                adView.setNativeAd(nativeAd)
            }
            // This fires when the slot for the last loaded ad is bound. For example, with 3 ads it
            // fires at position 15, where the index is 2.
            if (index == nativeAds.size - 1) {
                listener.onLastAdBound()
            }
        }
    }

    /**
     * The given view must contain the favourite image; the method only swaps between the filled
     * and outline drawables.
     */
    fun setFavouriteIcon(view: View, isFavourite: Boolean) {
        val drawable = if (isFavourite)
            AppCompatResources.getDrawable(view.context, R.drawable.ic_fav_fill)
        else
            AppCompatResources.getDrawable(view.context, R.drawable.ic_fav_outline)
        (view.findViewById<AppCompatImageView>(ViewIds.favourite)).setImageDrawable(drawable)
    }

    /**
     * Reloads the feed from its source after a failed load.
     */
    fun retry() {
        // Invalidating the data source makes the paging library build a fresh list from a new
        // source. When no list has been submitted, this does nothing.
        currentList?.dataSource?.invalidate()
    }

    /**
     * Callbacks for post and ad rows. This adapter calls bindUserImage, bindPostId, bindAuthor and
     * onLastAdBound itself, and it passes the listener to the click listeners it creates.
     */
    interface PostActionListener {
        fun bindPostId(view: View, postId: String?)
        fun bindUserImage(imageView: View)
        fun bindAuthor(authorId: PostData, view: View, userId: String)
        fun onUserClick(userId: User?, sortBy: String)
        fun onItemViewClick(view: View)
        fun onPostImageBound(view: View, post: PostData?)
        fun onShare(s: String, post: PostData?)
        fun onFavouriteToggled(view: View, favouritePost: FavouritePost, isAdd: Boolean)
        fun onLastAdBound()
    }

    /**
     * These view-type values are returned by getItemViewType and compared in both
     * onCreateViewHolder and onBindViewHolder.
     */
    companion object {
        private const val VIEW_ITEM = 0
        private const val AD = 1
    }

}
