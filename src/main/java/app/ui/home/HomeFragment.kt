/*
 * Shows one tab of a paged post feed in a RecyclerView and serves as the adapter's
 * PostActionListener for opening media, profiles, favourites, author avatars, tips and downloads.
 * onCreate reads the required "current_tab" argument, which keys a per-tab ListingViewModel, and
 * takes the activity-scoped CategoryViewModel that supplies ads, feed config and titles.
 * onViewCreated then registers observers on the view lifecycle, and the network state they receive
 * switches between the shimmer, the list, the full-screen error layout and a retry snackbar.
 * Detail screens are added over the activity's parent_fragment_container with back-stack entries,
 * and the back callback installed on each resume pops them first.
 */
package app.ui.home

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltarex.buzz.R
import com.raltarex.buzz.data.post.FavouritePost
import com.raltarex.buzz.data.post.PostData
import com.raltarex.buzz.data.post.User
import com.raltarex.buzz.data.post.UserInfo
import app.databinding.FragmentHomeBinding
import com.raltarex.buzz.databinding.LayoutCustomDialogBinding
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.createBalloon
import com.skydoves.balloon.overlay.BalloonOverlayAnimation
import com.skydoves.balloon.overlay.BalloonOverlayRect
import app.category.ui.PostFeedAdapter
import app.category.ui.PostFeedAdapter.PostActionListener
import app.category.viewmodel.ListingViewModel
import app.category.viewmodel.CategoryViewModel
import app.buzz.core.ContentPrefs
import app.buzz.core.media.Downloader
import app.buzz.core.PicturesStorage
import app.core.hasStoragePermission
import app.core.loadImage
import app.favourite.FavouriteRepository
import app.main.Analytics
import app.network.ApiFactory
import app.network.Status
import app.profile.ui.ProfileFragment
import app.settings.SettingsFragment
import app.photo.PhotoFragment
import app.photo.VideoFragment
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.RefreshHideClickListener

class HomeFragment : HiltBaseFragment(), PostActionListener {

    /**
     * Set in onAttach and cleared in onDetach; onItemViewClick uses it to tell whether the
     * fragment is still attached.
     */
    private var attachedContext: Context? = null

    /**
     * Opens a viewer for the tapped post: VideoFragment tagged "video_fragment" when isGif is
     * true, otherwise PhotoFragment tagged "photo_fragment". item must be non-null, or the !!
     * throws. The bundle carries the post and whatever ad config adData holds at that moment,
     * which may be null.
     */
    override fun onPostImageBound(view: View, item: PostData?) {

        val fragmentParams = if (item!!.isGif) {
            bundleOf(
                Pair("post_data", item),
                Pair("ads_config", mainViewModel.adData.value)
            )
        } else bundleOf(
            Pair("post_data", item),
            Pair("ads_config", mainViewModel.adData.value)
        )
        val (fragment, tag) =
            if (item.isGif) VideoFragment::class.java to "video_fragment" else PhotoFragment::class.java to "photo_fragment"

        // add rather than replace keeps this fragment and its scroll position underneath, so
        // popping the entry returns to the same place in the feed.
        parentFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .add(
                R.id.parent_fragment_container,
                fragment,
                fragmentParams,
                null
            )
            .addToBackStack(tag)
            .commit()
    }

    lateinit var binding: FragmentHomeBinding
    private var snackbar: Snackbar? = null
    /**
     * Dismissed and cleared in onPause, so no dialog outlives a paused screen.
     */
    @JvmField var loadingDialog: AlertDialog? = null

    private lateinit var adapter: PostFeedAdapter
    private lateinit var viewModel: ListingViewModel
    lateinit var mainViewModel: CategoryViewModel
    lateinit var layoutManager: LinearLayoutManager

    /**
     * onLastAdBound uses this, so it must be assigned before the adapter reports its last ad, or
     * the lateinit access throws.
     */
    lateinit var adLoader: AdLoader

    lateinit var contentPrefs: ContentPrefs

    /**
     * Stays -1 until onCreate reads the argument; the value then serves as the ViewModel key and
     * as the page index.
     */
    @JvmField
    var currentTab: Int = -1
    private lateinit var userPref: SharedPreferences
    /**
     * Native ads from mainViewModel.items; only non-null emissions replace the list.
     */
    @JvmField var items: ArrayList<UnifiedNativeAd> = arrayListOf()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments throw at once; a bundle without the key makes getInt return 0, the
        // first tab.
        val arguments = this.arguments
        if (arguments != null) {
            currentTab = arguments.getInt("current_tab")
        } else throw IllegalStateException("Fragment $this does not have any arguments.")

        // The activity scope lets every tab share one CategoryViewModel; if activity were null
        // here, the lateinit field would stay unset and the first use would throw.
        activity?.let {
            mainViewModel =
                ViewModelProvider(it)[CategoryViewModel::class.java]
        }
        // one ListingViewModel per tab, keyed by the tab index
        viewModel = ViewModelProvider(
            this,
            AndroidViewModelFactory.getInstance(requireActivity().application)
        ).get(currentTab.toString(), ListingViewModel::class.java)

        // refreshData picks which page to reload from this value, so it must match the tab.
        viewModel.page = currentTab
        userPref =
            requireActivity().getSharedPreferences(
                "user_pref",
                Context.MODE_PRIVATE
            )
        contentPrefs = ContentPrefs(requireContext())

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ):
            View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every observer here uses viewLifecycleOwner, so it stops with the view and is registered
        // again when the view is recreated.
        mainViewModel.items.observe(viewLifecycleOwner) {
            if (it != null) {
                items = it
            }
        }

        // A stale error snackbar is dismissed before the pull-to-refresh reload starts.
        binding.swipeRefresh.setOnRefreshListener {
            snackbar?.let { error ->
                if (error.isShown) error.dismiss()
            }
            refreshData()
        }

        // The adapter gets the screen's height-to-width ratio; a 2340 by 1080 display gives about
        // 2.17.
        val metrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        val height = metrics.heightPixels
        val width = metrics.widthPixels

        adapter = PostFeedAdapter(this, height.toDouble() / width.toDouble())

        layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        mainViewModel.feedConfig.observe(viewLifecycleOwner) {
            it?.let {
                adapter.feedConfig = it
            }
        }

        // Each emission goes to a new PagedListObserver built around this fragment.
        viewModel.data.observe(viewLifecycleOwner) {
            PagedListObserver(this).onChanged(it)
        }

        // Handling depends on whether the list already has rows. When empty, RUNNING shows the
        // shimmer, SUCCESS reveals the list, and anything else, FAILED or null included, goes to
        // the full-screen showError. When rows exist, failures appear as a snackbar so the loaded
        // rows stay visible.
        viewModel.networkState.observe(viewLifecycleOwner) {
            // For a non-empty list the else branch below turns the spinner off again, whatever the
            // state.
            binding.swipeRefresh.isRefreshing = it?.status == Status.RUNNING
            if (adapter.itemCount == 0) {
                when {
                    it?.status == Status.RUNNING -> {
                        binding.refreshLayoutHome.visibility = View.INVISIBLE
                        binding.shimmerContainer.visibility = View.VISIBLE
                    }
                    it?.status == Status.SUCCESS -> {
                        snackbar?.dismiss()
                        binding.shimmerContainer.visibility = View.GONE
                        binding.recyclerView.visibility =
                            View.VISIBLE
                        binding.refreshLayoutHome.visibility =
                            View.GONE

                    }
                    else -> {
                        showError(
                            it?.message
                        )
                    }
                }
            } else {
                binding.swipeRefresh.isRefreshing = false
                // isRetry is reset first and turned back on only while RUNNING, so it is true just
                // during a reload of a non-empty list.
                adapter.isRetry = false
                when {
                    it?.status == Status.SUCCESS -> {
                        snackbar?.dismiss()
                    }
                    it?.status == Status.RUNNING -> {
                        adapter.isRetry = true
                    }
                    it?.status == Status.FAILED -> {
                        val title = getString(R.string.error_something_went_wrong)
                        snackbar?.dismiss()
                        snackbar = Snackbar.make(
                            binding.recyclerView,
                            if (it.msg != null && it.msg != requireContext().getString(R.string.error_no_internet_connection) && it.msg.isNotEmpty()) {
                                it.message
                            } else {
                                title
                            },
                            Snackbar.LENGTH_INDEFINITE
                        ).setAction(
                            R.string.txt_retry
                        ) {
                            // Retry dismisses the snackbar and asks the adapter to reload the
                            // failed load.
                            snackbar?.dismiss()
                            adapter.retry()
                        }
                        snackbar?.show()
                    }
                }
            }
        }
        // Native ads when the config allows them; the category's title and filter load the feed.
        mainViewModel.ads.observe(viewLifecycleOwner, NativeAdLoader(this))
        mainViewModel.titles.observe(viewLifecycleOwner, SearchTextObserver(this))
    }

    // Reloads the current tab when online, otherwise shows the offline error
    private fun refreshData() {
        // Without an active network, or with one that is not connected, the offline error replaces
        // the feed.
        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
            // Only pages 0, 1 and 2 reload, each passing its own index; any other page value does
            // nothing.
            when (viewModel.page) {
                0 -> viewModel.refresh(0)
                1 -> viewModel.refresh(1)
                2 -> viewModel.refresh(2)
            }
        } else {
            showError(getString(R.string.error_no_internet_connection))
        }
    }

    /**
     * Fills the favourite icon when the post has a row in the favourites database; the lookup runs
     * in lifecycleScope, and a null postId is looked up as the text "null".
     */
    override fun bindPostId(view: View, postId: String?) {
        lifecycleScope.launch {
            val data = favouriteRepo.dao.getById(postId.toString())
            adapter.setFavouriteIcon(
                view,
                data != null
            )
        }
    }

    /** The back callback the last resume added; the next resume replaces it. */
    private var backCallback: OnBackPressedCallback? = null

    override fun onResume() {
        super.onResume()
        // Removing the earlier observer before adding one stops repeated resumes from stacking
        // duplicates; each refresh emission redraws every row.
        mainViewModel.refresh.removeObservers(viewLifecycleOwner)
        mainViewModel.refresh.observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
        }
        // Back presses sent to the dispatcher (the in-app back arrows) pop a screen shown over the
        // home screen, as HomeActivity.onBackPressed does; otherwise BackPressCallback handles them.
        backCallback?.remove()
        // The callback is bound to this fragment's lifecycle, so the dispatcher also drops it when
        // the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object :
                OnBackPressedCallback(true) {
                // Storing itself here lets the next onResume remove this instance before adding a
                // new one.
                init { backCallback = this }
                override fun handleOnBackPressed() {
                    val fragmentManager = requireActivity().supportFragmentManager
                    // With 2 entries one is popped and 1 remains; with 1 or 0 nothing is popped
                    // and BackPressCallback takes over.
                    if (fragmentManager.backStackEntryCount > 1) {
                        fragmentManager.popBackStack()
                        return
                    }
                    // BackPressCallback scrolls the feed to the top, or at the top closes the app.
                    BackPressCallback(this@HomeFragment, true).handleOnBackPressed()
                }
            })
    }

    /**
     * The toggle follows the database rather than the liked flag: with no stored row it logs,
     * fills the icon and inserts; with a row it clears the icon and removes it. The icon and
     * snackbar change before the database write finishes.
     */
    override fun onFavouriteToggled(
        view: View, data: FavouritePost, liked: Boolean
    ) {
        lifecycleScope.launch {
            if(view==null) return@launch
            val dataExisting = favouriteRepo.getFavourite(data.id)
            if (dataExisting == null) {
                Analytics.logFavouriteClick(HomeFragment::class.java.simpleName)
                adapter.setFavouriteIcon(view, true)
                Snackbar.make(
                    binding.parentLayout,
                    getString(R.string.txt_added_to_fav),
                    Snackbar.LENGTH_SHORT
                )
                    .show()

                favouriteRepo.dao.insert(data)
            } else {
                adapter.setFavouriteIcon(view, false)
                Snackbar.make(
                    binding.parentLayout,
                    getString(R.string.txt_removed_from_fav),
                    Snackbar.LENGTH_SHORT
                )
                    .show()
                favouriteRepo.removeFavourite(data)
            }

        }
    }

    @Inject
    lateinit var favouriteRepo: FavouriteRepository

    /**
     * Closes its dialog on click; the cancel button of the settings prompt uses it.
     */
    class DismissClickListener(private val dialog: AlertDialog): View.OnClickListener{
        override fun onClick(v: View) {
            dialog.dismiss()
        }

    }
    /**
     * Stops the spinner, hides the shimmer and the list, and shows the error layout. A non-empty
     * message other than the offline string is shown as is; "" shows something_went_wrong; null or
     * the offline string shows the offline text.
     */
    fun showError(message: String?) {
        binding.swipeRefresh.isRefreshing = false
        binding.shimmerContainer.visibility = View.GONE
        adapter.toString()
        binding.recyclerView.visibility =
            View.GONE
        snackbar?.dismiss()
        binding.refreshLayoutHome.visibility = View.VISIBLE
        if (message != null && message != requireContext().getString(R.string.error_no_internet_connection) && message.isNotEmpty()) {
            binding.errorMsg.text = message
        } else {
            binding.errorMsg.text =
                if (message != null && message != requireContext().getString(R.string.error_no_internet_connection)) {
                    getString(R.string.something_went_wrong)
                } else {
                    requireContext().getString(R.string.error_no_internet_connection)
                }
        }

        binding.retryButton.setOnClickListener(RefreshHideClickListener(0, this))
    }

    /**
     * Adds the profile screen over the feed with the user, which may be null, the display name and
     * the current ad config.
     */
    override fun onUserClick(user: User?, userName: String) {
        val params = bundleOf(
            Pair(
                "user_data",
                user
            ),
            Pair("user_name", userName),
            Pair("ads_config", mainViewModel.adData.value)
        )
        parentFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .add(
                R.id.parent_fragment_container,
                ProfileFragment::class.java,
                params,
                null
            )
            .addToBackStack("profile_fragment")
            .commit()
    }

    override fun onItemViewClick(
        itemView: View
    ) {

        // The dialog is shown only while attached; being non-cancelable, only its two buttons
        // close it.
        if (attachedContext != null) {
            val binding = DataBindingUtil.inflate<LayoutCustomDialogBinding>(
                layoutInflater,
                R.layout.layout_custom_dialog,
                null,
                false
            )
            val dialogBuilder =
                MaterialAlertDialogBuilder(
                    requireContext(),
                    R.style.CustomAlertDialog
                ).setView(binding.root)
            dialogBuilder.setCancelable(false)
            val dialog = dialogBuilder.create()
            dialog.show()

            binding.changeSettingsButton.setOnClickListener {
                // SettingsFragment goes over the feed under the back-stack name "search_fragment",
                // and the dialog closes after the transaction is committed.
                parentFragmentManager.beginTransaction()
                    .setReorderingAllowed(true)
                    .add(
                        R.id.parent_fragment_container,
                        SettingsFragment::class.java,
                        null,
                        null
                    )
                    .addToBackStack("search_fragment")
                    .commit()

                dialog.dismiss()
            }
            binding.cancelButton.setOnClickListener(DismissClickListener(dialog))
        }

    }

    override fun bindUserImage(
        itemView: View
    ) {
        // The flag defaults to true and is written false before the tip is built, so the tip shows
        // at most once, even when building it fails.
        if (userPref.getBoolean("SUBREDDIT", true)) {
            val editor = userPref.edit()
            editor.putBoolean("SUBREDDIT", false)
            editor.apply()
            try {
                val balloon = createBalloon(
                    requireActivity()
                ) {
                    setArrowSize(10)
                    setWidth(Integer.MIN_VALUE)
                    setHeight(56)
                    setArrowPosition(0.1f)
                    setCornerRadius(4f)
                    setMarginLeft(10)
                    setMarginTop(2)
                    setPaddingLeft(12)
                    setPaddingRight(12)
                    setAlpha(0.9f)
                    setTextSize(14f)
                    setText(getString(R.string.txt_check_user_profile))
                    setTextColorResource(R.color.colorWhite)
                    setBackgroundColorResource(R.color.colorAccent)
                    setBalloonAnimation(BalloonAnimation.FADE)
                    setIsVisibleOverlay(true)
                    setOverlayColorResource(R.color.colorTransparentDark)
                    setOverlayPadding(6f)
                    setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE)
                    setDismissWhenTouchOutside(true)
                    setDismissWhenClicked(true)
                    setOverlayShape(BalloonOverlayRect)
                    // Binding the balloon to this fragment's lifecycle keeps it from outliving the
                    // fragment.
                    setLifecycleOwner(this@HomeFragment)
                }
                balloon.showAlignBottom(itemView)
            } catch (ex: InflateException) {
                ex.printStackTrace()
            }
        }
    }


    /**
     * Applies a fetched author to a post and, when the row still shows that post, loads the avatar
     * into it.
     */
    class UserInfoObserver(
        private val postData: PostData,
        private val itemView: View
    ) :
        Observer<UserInfo?> {
        override fun onChanged(t: UserInfo?) {

            t?.let {
                // postData.user is set even when the row has moved on, so later binds of the post
                // use the cached avatar and skip the fetch. Removing "amp;" turns an escaped
                // "&amp;", as in "x=1&amp;y=2", into "x=1&y=2".
                t.data?.let { user ->
                    postData.user =
                        User(
                            user.id,
                            user.name,
                            user.profileImageUrl.replace(
                                "amp;",
                                ""
                            ),
                            user.totalPost,
                            user.totalAwards,
                            user.totalComments
                        )
                    // A row since rebound to another author's post keeps that post's avatar.
                    if (itemView.findViewById<TextView>(R.id.userTitle).text.toString() != postData.author) return
                    itemView.findViewById<AppCompatImageView>(R.id.userImage)
                        .loadImage(
                            postData.user?.profileImageUrl
                        )
                }
            }
        }

    }

    /**
     * Fetches the author only when the post has no user or an empty avatar URL; otherwise the
     * cached avatar is loaded directly.
     */
    override fun bindAuthor(
        data: PostData, itemView: View, author: String
    ) {
        if (data.user == null || data.user?.profileImageUrl.isNullOrEmpty()) {
            val repository = viewModel.repository
            // A new API client from ApiFactory replaces the repository's client on each fetch.
            repository.api = ApiFactory.create()
            val liveData: MutableLiveData<UserInfo> = MutableLiveData()
            val work: suspend () -> Unit = {
                liveData.postValue(repository.api.getUserInfo(author).body())
            }
            // The request runs on the IO dispatcher, so postValue hands the result to the main
            // thread. runCatching swallows failures, which leaves the avatar unset, and a null
            // body posts null, which the observer ignores.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                runCatching { work() }
            }
            // The observer is bound to the view lifecycle, so a fetch that finishes after the view
            // is gone updates nothing.
            liveData.observe(viewLifecycleOwner, UserInfoObserver(data, itemView))
        } else {
            itemView.findViewById<AppCompatImageView>(R.id.userImage)
                .loadImage(
                    data.user?.profileImageUrl
                )
        }
    }

    /** The (url, post) whose download waits for the storage permission asked with code 0. */
    private var pendingShare: Pair<String, PostData?>? = null

    /**
     * Downloads need storage permission. Without it, WRITE_EXTERNAL_STORAGE is requested with code
     * 0 and the download goes on in onRequestPermissionsResult once it is granted.
     */
    override fun onShare(url: String, data: PostData?) {
        // With permission, a GIF post downloads as MP4 and any other post as JPEG. The file name
        // is the post id plus the URL's extension, so id "abc" with ".../clip.mp4" gives
        // "abc.mp4". An existing file only shows a snackbar, an empty URL does nothing, and a null
        // post does nothing.
        if (requireContext().hasStoragePermission()) {
            data?.let {
                if (it.isGif) {
                    val postId = it.id
                    val subName = it.title
                    Analytics.logVideoDownload(this@HomeFragment::class.java.simpleName)

                    val filename = "${postId}.${MimeTypeMap.getFileExtensionFromUrl(url)}"
                    if (PicturesStorage.fileExists(
                            requireContext(),
                            filename
                        )
                    ) {

                        Snackbar.make(
                            binding.parentLayout,
                            R.string.file_already_exist, Snackbar.LENGTH_SHORT
                        )
                            .show()


                    } else {
                        if (url.isNotEmpty()) {
                            Snackbar.make(
                                binding.parentLayout,
                                getString(R.string.txt_download_started),
                                Snackbar.LENGTH_SHORT
                            )
                                .show()
                            Downloader(requireContext()).downloadMP4ToLocalDirectory(
                                url,
                                filename,
                                subName,
                                "/"
                            )
                        }
                    }
                } else {
                    val postId = it.id
                    val subName = it.title
                    Analytics.logPhotoDownload(this@HomeFragment::class.java.simpleName)

                    val filename = "${postId}.${MimeTypeMap.getFileExtensionFromUrl(url)}"

                    if (PicturesStorage.fileExists(
                            requireContext(),
                            filename
                        )
                    ) {

                        Snackbar.make(
                            binding.parentLayout,
                            R.string.file_already_exist, Snackbar.LENGTH_SHORT
                        )
                            .show()

                    } else {
                        if (url.isNotEmpty()) {
                            Snackbar.make(
                                binding.parentLayout,
                                getString(R.string.txt_download_started),
                                Snackbar.LENGTH_SHORT
                            )
                                .show()
                            Downloader(requireContext()).downloadJPEGToLocalDirectory(
                                url,
                                filename,
                                subName,
                                "/"
                            )
                        }

                    }
                }
            }
        } else {
            // The request is stored before asking, so onRequestPermissionsResult can resume it.
            pendingShare = url to data
           requestPermissions(
                arrayOf(
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                ), 0
            )
        }
    }

    /**
     * Resumes only for request code 0 with a stored request and a granted first result. Clearing
     * pendingShare first stops the same request from running twice; after a denial it stays until
     * the next onShare replaces it.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val pending = pendingShare
        if (requestCode == 0 && pending != null && grantResults.firstOrNull() == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            pendingShare = null
            onShare(pending.first, pending.second)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedContext = context
    }

    override fun onDetach() {
        super.onDetach()
        attachedContext = null
    }

    override fun onPause() {
        super.onPause()
        // Closing the dialog here keeps it from staying on screen once the fragment is paused.
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * Asks the ad loader for 5 more native ads each time the adapter reports its last ad bound.
     */
    override fun onLastAdBound() {
        adLoader.loadAds(AdRequest.Builder().build(), 5)
    }

    companion object {
        /**
         * Let code outside the class read the private binding, adapter and view model, and start a
         * reload.
         */
        @JvmStatic fun getBinding(fragment: HomeFragment) = fragment.binding
        @JvmStatic fun getAdapter(fragment: HomeFragment) = fragment.adapter
        @JvmStatic fun getViewModel(fragment: HomeFragment) = fragment.viewModel
        @JvmStatic fun reloadIfConnected(fragment: HomeFragment) = fragment.refreshData()
        // getBinding and reloadIfConnected under the accessor names the unnamed listeners call.
        @JvmStatic @JvmName("access\$getBinding") fun accessGetBinding(fragment: HomeFragment) = fragment.binding
        @JvmStatic @JvmName("access\$reloadIfConnected") fun accessReloadIfConnected(fragment: HomeFragment) = fragment.refreshData()
    }
}
