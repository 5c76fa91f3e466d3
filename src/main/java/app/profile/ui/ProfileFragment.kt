/*
 * Shows one user's profile screen: a header with name, picture and post, award and comment counts,
 * and a feed of that user's posts with optional native and banner ads. The user arrives either as
 * a parcel in the arguments or only as a name, in which case the view model looks it up and
 * UserObserver receives the result. Setup runs in order: onCreate reads the arguments,
 * onCreateView builds the binding, onViewCreated wires the view model, header, feed and ads;
 * onStart, onResume and onStop all rely on the binding and view model already existing. View-model
 * network state switches between the feed and an error panel, and both retry and pull-to-refresh
 * go through refreshIfOnline. Adapter callbacks open photo or video screens, toggle favourites in
 * a local repository and download files after storage permission is granted.
 */
package app.profile.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.main.Analytics
import app.databinding.FragmentProfileBinding
import app.databinding.LayoutCustomDialogBinding
import app.favourite.FavouriteRepository
import app.network.NetworkState
import app.category.ui.PostFeedAdapter
import app.photo.PhotoFragment
import app.photo.VideoFragment
import app.profile.viewmodel.ProfilePostsViewModel
import app.settings.SettingsFragment
import app.buzz.core.PicturesStorage
import app.utils.afterLayout
import app.utils.download.FileDownloader
import app.utils.loadCircularImage
import app.utils.loadImage
import app.utils.showSnackbar
import com.raltarex.buzz.R
import com.raltarex.buzz.data.firestore.Ads
import com.raltarex.buzz.data.post.FavouritePost
import com.raltarex.buzz.data.post.PostData
import com.raltarex.buzz.data.post.User
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.transition.MaterialSharedAxis
import kotlinx.coroutines.launch
import app.favourite.data.getFavouriteById
import app.favourite.data.insertFavourite
import java.lang.ref.WeakReference

/**
 * Serves as the feed adapter's action listener, so every post tap, favourite toggle, share and ad
 * callback from PostFeedAdapter comes back into this fragment.
 */
class ProfileFragment : HiltBaseFragment(),
    PostFeedAdapter.PostActionListener {
    /**
     * Assigned in onCreateView; every view access below assumes that has run.
     */
    lateinit var binding: FragmentProfileBinding
    /**
     * Set from the "user_data" argument in onCreate; null when only a name was passed.
     */
    @JvmField
    var user: User? = null
    lateinit var favouriteRepo: FavouriteRepository
    /**
     * Overwritten in onCreate from the "user_name" argument, which may leave it null.
     */
    @JvmField
    var userName: String? = ""
    /**
     * Read from the "ads_config" argument; when null, onViewCreated sets up no ads at all and the
     * config forwarded to opened posts is null.
     */
    private var ads: Ads? = null

    //Ads
    private lateinit var adLoader: AdLoader
    @JvmField var adView: AdView? = null
    /**
     * Cleared whenever onStart builds a fresh banner, so the new banner starts out as not loaded.
     */
    @JvmField var adsLoaded = false

    private lateinit var viewModel: ProfilePostsViewModel
    private lateinit var adapter: PostFeedAdapter
    @JvmField var items = ArrayList<UnifiedNativeAd>()

    private var snackbar: Snackbar? = null

    /**
     * Asks for five more native ads once the last one is shown. adLoader is only assigned when
     * native ads are enabled in onViewCreated, so this depends on that branch having run.
     */
    override fun onLastAdBound() {
        adLoader.loadAds(AdRequest.Builder().build(), 5)
    }

    override fun onPause() {
        super.onPause()
        adView?.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to this fragment, so the same view model survives a rebuilt view but not the
        // fragment itself.
        viewModel =
            ViewModelProvider(this)[ProfilePostsViewModel::class.java]

        if (user != null) {
            // With a parcelled user the query is set directly and no lookup is observed.
            viewModel.userQuery.value = user!!.name.toString()
        } else {
            viewModel.userQuery.value = userName
            // Without a user the stored name becomes the query, and the lookup result goes to
            // UserObserver, tied to the view's lifecycle.
            viewModel.getUser(viewModel.userQuery.value.toString())
                .observe(viewLifecycleOwner, UserObserver(this))
        }

        //Set Toolbar
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        binding.toolbar.navigationIcon?.setTint(resources.getColor(R.color.colorAccent))
        // Only the back icon goes back, not a tap anywhere on the toolbar.
        binding.toolbar.setNavigationOnClickListener {
            parentFragmentManager.popBackStack()
        }
        val profileImage = binding.profileImage
        //Set Profile Image
        val borderColor = resources.getColor(R.color.round_bg_image)
        // Loaded from user, so when only a name was passed the image and counts start from a null
        // user here.
        profileImage.loadCircularImage(user?.profileImageUrl, 6f, borderColor)
        //Shows Title
        binding.profileTitle.text = user?.name ?: userName

        // These run before the user lookup returns, so with a null user each count shows "0" with
        // the singular title.
        updatePostsView()
        updateAwardsView()
        updateCommentsView()

        //for toolbar collapsing behaviour
        binding.appBarLayout.addOnOffsetChangedListener(
            ToolbarOffsetListener(this, scrollRange = -1, isShow = true)
        )

        //Set Adapter
        val displayMetrics = DisplayMetrics()
        val display = requireActivity().windowManager
        display.defaultDisplay.getMetrics(displayMetrics)

        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels
        // Screen height over width, e.g. 2340 / 1080 ≈ 2.17; the adapter receives this ratio.
        val height = (screenHeight.toDouble() / screenWidth.toDouble())
        val aspectRatio = height
        adapter = PostFeedAdapter(this, aspectRatio)

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The last item gets bottom padding of three banner heights so it can scroll clear of the
        // banner container.
        binding.recyclerView.addItemDecoration(BottomSpacingDecoration(0, 0, 0, adSize().height * 3))
        binding.recyclerView.adapter = adapter

        viewModel.posts.observe(viewLifecycleOwner, PostsObserver(this))

        viewModel.networkState.observe(viewLifecycleOwner, Observer { handleNetworkState(it) })

        // On pull to refresh also refresh the feed content.
        binding.swipeRefresh.isRefreshing = true
        binding.swipeRefresh.setOnRefreshListener { refreshIfOnline() }

        // Ads Setting
        ads?.let { ad ->
            //initialize native ad
            if (ad.isProfileNativeAdEnable) {
                val context = WeakReference(requireContext()).get()
                // Native ads use the unit id from resources; both listeners receive this fragment.
                adLoader = AdLoader.Builder(context, getString(R.string.admob_ad_unit_id_native))
                    .forUnifiedNativeAd(NativeAdLoadedListener(this))
                    .withAdListener(NativeAdListener(this))
                    .build()
                // Five native ads are requested at once; onLastAdBound asks for five more later.
                adLoader.loadAds(AdRequest.Builder().build(), 5)
            }

            //initialize Banner Ad
            if (ad.isProfileBannerAdEnable) {
                // The banner is only added here; the load waits for the container's layout, which
                // adSize needs to read a real width.
                adView = AdView(this.requireContext())
                binding.adViewContainer.addView(adView)
                binding.adViewContainer.afterLayout(BannerAdLoadAction(this))
            }
        }
    }

    // Only the bottom spacing is applied, and only to the last item
    class BottomSpacingDecoration(
        left: Int,
        top: Int,
        right: Int,
        private val bottomSpacing: Int
    ) : RecyclerView.ItemDecoration() {
        /**
         * Any other position is left with a zero offset. A position of -1 (view being removed)
         * never equals itemCount - 1 unless the adapter is empty.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val itemPosition = parent.getChildAdapterPosition(view)
            val itemCount = parent.adapter?.itemCount

            if (itemCount != null && itemPosition == itemCount - 1) {
                outRect.bottom = bottomSpacing
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching; the fragment manager attaches the returned root.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_profile,
            container,
            false
        )
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enter and return use the Z shared axis at 400 ms, forwards and backwards respectively.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true).setDuration(400L)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).setDuration(400L)
        // Without arguments user, userName and ads keep their defaults (null, "" and null).
        arguments?.let {
            user = it.getParcelable("user_data")
            userName = it.getString("user_name")
            ads = it.getParcelable("ads_config")
        }
    }

    override fun onStart() {
        super.onStart()
        // The banner that onStop released is built and loaded again.
        if (adView != null && binding.adViewContainer.childCount == 0) {
            adView = AdView(requireContext())
            adsLoaded = false
            binding.adViewContainer.addView(adView)
            binding.adViewContainer.afterLayout(BannerAdLoadAction(this))
        }
    }

    override fun onResume() {
        super.onResume()
        adView?.resume()
        // Only when the view model reports initialized is the whole list rebound, e.g. to refresh
        // favourite icons after returning from another screen.
        if (viewModel.initialized) {
            adapter.notifyDataSetChanged()
        }
    }

    override fun onStop() {
        super.onStop()
        //Destroy Banner Ad
        adView?.adListener = null
        binding.adViewContainer.removeAllViews()
        adView?.destroy()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The same teardown as onStop runs again; it calls destroy on whatever adView holds at
        // that point.
        adView?.adListener = null
        binding.adViewContainer.removeAllViews()
        adView?.destroy()
    }


    /**
     * Reads the favourite row in a coroutine and sets the icon from it. A null id is looked up as
     * the text "null".
     */
    override fun bindPostId(view: View, id: String?) {
        lifecycleScope.launch {
            val favourite = favouriteRepo.favouriteDao.getFavouriteById(id.toString())
            if (favourite != null) {
                adapter.setFavouriteState(view, true)
            } else {
                adapter.setFavouriteState(view, false)
            }
        }
    }

    /**
     * Whether the post is already a favourite is read from the repository; the isFavourite
     * argument is not consulted. The icon and snackbar change before the insert or delete runs.
     */
    override fun onFavouriteToggled(view: View, data: FavouritePost, isFavourite: Boolean) {
        lifecycleScope.launch {
            if (view == null) return@launch
            val favourite = favouriteRepo.getFavourite(data.id)
            if (favourite == null) {
                Analytics.logAddToFavourite(ProfileFragment::class.java.simpleName)
                adapter.setFavouriteState(view, true)
                binding.profileFragmentContainer.showSnackbar(getString(R.string.txt_added_to_fav))
                favouriteRepo.favouriteDao.insertFavourite(data)
            } else {
                adapter.setFavouriteState(view, false)
                binding.profileFragmentContainer.showSnackbar(getString(R.string.txt_removed_from_fav))
                favouriteRepo.deleteFavourite(data)
            }
        }
    }

    override fun onItemViewClick(itemView: View) {
        // Clearing this flag makes the next onResume skip its full list rebind.
        viewModel.initialized = false

        val alertBinding =
            DataBindingUtil.inflate<LayoutCustomDialogBinding>(
                layoutInflater, R.layout.layout_custom_dialog, null, false
            )
        // Not cancelable, so only the two buttons below close the dialog.
        val dialog = MaterialAlertDialogBuilder(requireContext(), R.style.CustomAlertDialog)
            .setView(alertBinding.root)
            .setCancelable(false)
            .create()
        dialog.show()
        alertBinding.changeSettingsButton.setOnClickListener {
            // Settings is added on top of the current screen, not replacing it, so back returns
            // here.
            parentFragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .add(R.id.parent_fragment_container, SettingsFragment::class.java, null)
                .addToBackStack("search_fragment")
                .commit()

            dialog.dismiss()
        }
        alertBinding.cancelButton.setOnClickListener {
            dialog.dismiss()
        }
    }

    override fun onPostImageBound(view: View, item: PostData?) {
        // The ads config is passed on so the opened screen can apply the same ad settings.
        val postBundle = bundleOf("post_data" to item, "ads_config" to ads)

        // item must be non-null; GIF posts open the video screen, all others the photo screen.
        if (item!!.isGif) {
            parentFragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .add(R.id.parent_fragment_container, VideoFragment::class.java, postBundle)
                .addToBackStack("video_fragment")
                .commit()
        } else {
            parentFragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .add(R.id.parent_fragment_container, PhotoFragment::class.java, postBundle)
                .addToBackStack("photo_fragment")
                .commit()
        }
    }

    override fun bindUserImage(view: View) {
    }

    override fun bindAuthor(data: PostData, itemView: View, author: String) {
        val userImage = itemView.findViewById<AppCompatImageView>(R.id.userImage)
        // Every post's author image is the profile user's image; data and author are not used.
        userImage.loadImage(user?.profileImageUrl)
    }

    fun updateAwardsView() {
        // An absent or empty total shows "0" with the singular title.
        if (user?.totalAwards.isNullOrEmpty()) {
            binding.awardsTitle.text = getString(R.string.text_award)
            binding.awardsCount.text = "0"
            binding.awardsCount.visibility = View.VISIBLE

        } else {
            // The title is plural only above 1, so "0" and "1" both give the singular, "3" the
            // plural. totalAwards must hold an integer string, since toInt throws otherwise.
            val awardsCount = user?.totalAwards.let { value ->
                value?.let {
                    var awards: String
                    if (value.toInt() > 1) {
                        awards = getString(R.string.text_awards)
                        return@let awards

                    } else {
                        awards = getString(R.string.text_award)
                        return@let awards
                    }
                } }
            binding.awardsTitle.text = awardsCount
            // The count text goes through a format string from resources, applied to the integer
            // value.
            val followText = getString(R.string.decimal_formater)
            binding.awardsCount.text =
                String.format(followText, user?.totalAwards?.toInt())
            binding.awardsCount.visibility = View.VISIBLE
        }
        binding.awardsTitle.visibility = View.VISIBLE
    }

    fun updateCommentsView() {
        // Same rule as awards: empty or absent gives "0", and only counts above 1 take the plural
        // title.
        if (user?.totalComments.isNullOrEmpty()){
            binding.commentsTitle.text = getString(R.string.text_comment)
            binding.commentsCount.text = "0"
            binding.commentsCount.visibility = View.VISIBLE
        } else {
            val commentsCount = user?.totalComments.let { value ->
                value?.let {
                    var comments: String
                    if (value.toInt() > 1) {
                        comments = getString(R.string.text_comments)
                        return@let comments

                    } else {
                        comments = getString(R.string.text_comment)
                        return@let comments
                    }
                } }
            binding.commentsTitle.text = commentsCount
            val commentsText = getString(R.string.decimal_formater)
            binding.commentsCount.text =
                String.format(commentsText, user?.totalComments?.toInt())
            binding.commentsCount.visibility = View.VISIBLE
        }
        binding.commentsTitle.visibility = View.VISIBLE
    }

    fun updatePostsView() {
        // Same rule again for posts: "1" shows "1" with the singular title, "12" the plural.
        if (user?.totalPost.isNullOrEmpty()) {
            binding.postTitle.text = getString(R.string.text_post)
            binding.postCount.text = "0"
            binding.postCount.visibility = View.VISIBLE

        } else {
            val postsCount = user?.totalPost.let { value ->
                value?.let {
                    var posts: String
                    if (value.toInt() > 1) {
                        posts = getString(R.string.text_posts)
                        return@let posts

                    } else {
                        posts = getString(R.string.text_post)
                        return@let posts
                    }
                } }
            binding.postTitle.text = postsCount
            val postText = getString(R.string.decimal_formater)
            binding.postCount.text =
                String.format(postText, user?.totalPost?.toInt())
            binding.postCount.visibility = View.VISIBLE
        }
        binding.postTitle.visibility = View.VISIBLE
    }

    private fun handleNetworkState(networkState: NetworkState) {
        // Any state carrying a message counts as an error, even if it is not ERROR; states without
        // a message other than ERROR and LOADED change nothing.
        if (networkState == NetworkState.ERROR || networkState.msg != null) {
            val message = when (networkState.msg) {
                // The no-connection text passes through; the two known empty-feed texts are kept,
                // the second split onto two lines; anything else, including a null message,
                // becomes the generic error.
                getString(R.string.error_no_internet_connection) -> networkState.msg
                "Oh snap! No content here." -> "Oh snap! No content here."
                "Oh snap! No content here. Try different filters" -> "Oh snap! No content here.\nTry different filters."
                else -> getString(R.string.something_went_wrong)
            }
            showError(message)
        } else if (networkState == NetworkState.LOADED) {
            // Loaded data hides the error panel and stops the spinner.
            binding.swipeRefresh.isRefreshing = false
            binding.refreshLayoutHome.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    private fun showError(errorMessage: String?) {
        binding.swipeRefresh.isRefreshing = false
        binding.recyclerView.visibility = View.GONE
        // The feed is hidden and the error panel shown in its place.
        snackbar?.dismiss()
        binding.refreshLayoutHome.visibility = View.VISIBLE

        // A null message or the no-connection text both show the no-connection message; an empty
        // one shows the generic error.
        if (errorMessage != null && errorMessage != resources.getString(R.string.error_no_internet_connection)) {
            if (errorMessage.isNotEmpty())
                binding.errorMsg.text = errorMessage
            else binding.errorMsg.text = getString(R.string.something_went_wrong)

        } else {
            binding.errorMsg.text = resources.getString(R.string.error_no_internet_connection)
        }
        // The retry listener is set again on each error; each call replaces the previous one.
        binding.retryButton.setOnClickListener {
            refreshIfOnline()
        }
    }

    /** The (url, post) whose download waits for the storage permission asked with code 0. */
    private var pendingShare: Pair<String, PostData?>? = null

    override fun onShare(url: String, item: PostData?) {
        val context = requireContext()
        // Without write permission the share only requests it, with request code 0, and downloads
        // nothing until onRequestPermissionsResult sees it granted and goes on with the download.
        val hasPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        if (hasPermission) {
            if (item != null) {
                val postId = item.id
                val itemTitle = item.title
                if (item.isGif) {
                    Analytics.logVideoDownload(ProfileFragment::class.java.simpleName)
                } else {
                    Analytics.logPhotoDownload(ProfileFragment::class.java.simpleName)
                }
                val extension = MimeTypeMap.getFileExtensionFromUrl(url)
                // The file is named after the post id with the URL's extension, e.g. id "p1" and a
                // URL ending in ".gif" gives "p1.gif".
                val fileName = "${postId}.${extension}"
                val folderName = "/"

                // An existing file of that name stops the download with a snackbar, so sharing the
                // same post twice downloads it once.
                val isAlreadyExist = PicturesStorage.fileExists(requireContext(), fileName)

                if(isAlreadyExist){
                    binding.profileFragmentContainer.showSnackbar(R.string.file_already_exist)
                }
                else {
                    // An empty URL downloads nothing and shows no message.
                    if (url.isNotEmpty()) {
                        val downloadStartMessage = getString(R.string.txt_download_started)
                        binding.profileFragmentContainer.showSnackbar(downloadStartMessage)

                        if (item.isGif) {
                            FileDownloader(requireContext()).downloadVideo(url, fileName, itemTitle, folderName)
                        } else {
                            FileDownloader(requireContext()).downloadPhoto(url, fileName, itemTitle, folderName)
                        }
                    }
                }
            }
        } else {
            // The request is remembered so the download can resume once the permission result
            // comes back.
            pendingShare = url to item
            requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                0
            )
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val pending = pendingShare
        // Only request code 0 with a pending share and a granted first result continues; on a
        // denial pendingShare stays set until a later share replaces it.
        if (requestCode == 0 && pending != null && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            // Cleared before the call, so the retried onShare starts without a stale pending
            // request.
            pendingShare = null
            onShare(pending.first, pending.second)
        }
    }

    override fun onUserClick(user: User?, userName: String) {
    }

    private fun adSize(): AdSize {
        val display = requireActivity().windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density
        // The container's width is 0 before layout, in which case the full screen width is used
        // instead.
        var adWidthPixels = binding.adViewContainer.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        // Pixels become dp for the ad size, e.g. 1080 px at density 2.625 gives 411 dp.
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationBannerAdSizeWithWidth(requireContext(), adWidth)
    }

    fun refreshIfOnline() {
        // Only the active network's connected flag is checked; no request is made here.
        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        val isConnected = networkInfo != null && networkInfo.isConnected
        if (isConnected) {
            // Assigns the query again from the user's name, or the stored name when no user is
            // set.
            viewModel.userQuery.value = (user?.name ?: userName).toString()
        } else {
            // Offline, the error panel shows at once with the no-connection message.
            showError(getString(R.string.error_no_internet_connection))
        }
    }

    /** Banner size for Java callers; see adSize(). */
    val adSize: AdSize get() = adSize()

    /**
     * Static entry points let Java callers reach the private adapter, the network-state handling
     * and the refresh path of a given fragment.
     */
    companion object {
        @JvmStatic fun getAdapter(fragment: ProfileFragment) = fragment.adapter
        @JvmStatic fun renderState(fragment: ProfileFragment, networkState: NetworkState) = fragment.handleNetworkState(networkState)
        @JvmStatic fun refreshIfOnline(fragment: ProfileFragment) = fragment.refreshIfOnline()
        // The same, under the accessor name the unnamed listeners call.
        @JvmStatic @JvmName("access\$refreshIfOnline") fun accessRefreshIfOnline(fragment: ProfileFragment) = fragment.refreshIfOnline()
    }
}
