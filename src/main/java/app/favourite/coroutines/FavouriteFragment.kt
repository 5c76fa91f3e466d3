/*
 * Shows the saved favourite posts in a three-column grid. It lets the user delete one post (long
 * press) or all of them, shows an optional banner ad, and opens a clicked post in a photo or video
 * screen. loadPosts reads every post from the repository's DAO on lifecycleScope, reverses the
 * list, refills the adapter and switches between the grid and the empty state. It runs on every
 * onStart and after every deletion, and postList holds its last result. The ad config comes from
 * the arguments in onCreate. The banner is built in onViewCreated, released in onStop and rebuilt
 * in the next onStart.
 */
package app.favourite.coroutines

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.favourite.FavouriteRepository
import app.favourite.coroutines.FavouritesAdapter
import app.favourite.coroutines.HiltFragmentBase
import com.raltarex.buzz.R
import app.databinding.FavouriteLayoutBinding
import app.photo.PhotoFragment
import app.photo.VideoFragment
import com.raltarex.buzz.data.firestore.Ads
import com.raltarex.buzz.data.post.FavouritePost
import com.raltarex.buzz.data.post.PostData
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.transition.MaterialSharedAxis
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FavouriteFragment : HiltFragmentBase(), FavouritesAdapter.ItemListener {

    @Inject
    lateinit var repo: FavouriteRepository

    lateinit var binding: FavouriteLayoutBinding

    /**
     * Built on first use with this fragment as its ItemListener. It belongs to the fragment, so
     * the same adapter is reattached when the view is recreated.
     */
    private val adapter: FavouritesAdapter by lazy {
        FavouritesAdapter(this@FavouriteFragment)
    }
    /**
     * Replaced on every loadPosts. Delete-all walks this last loaded list, not the adapter's copy.
     */
    private lateinit var postList: ArrayList<FavouritePost>

    private var adsConfig: Ads? = null

    @JvmField var adView: AdView? = null

    /**
     * Set once the adaptive size has been given to the current AdView, so that size is applied
     * only once per AdView.
     */
    @JvmField var adLoaded = false

    @JvmField var cache: HashMap<Int, View>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
            duration = 400L
        }
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
            duration = 400L
        }
        // When this argument is missing, adsConfig stays null: no banner is shown and null is
        // passed on to the viewer screens.
        adsConfig = arguments?.getParcelable("ads_config")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_favourite,
            container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null config counts as disabled.
        if (adsConfig?.isFavBannerAdEnable() == true) {
            adView = AdView(requireContext())
            binding.adViewContainer.addView(adView)
            // The banner size depends on the container width, known only after layout
            binding.adViewContainer.doOnLayout { container ->
                FavouritesAdSetup(this).invoke()
                if (!adLoaded) {
                    adLoaded = true
                    // Converts the container's pixel width to dp for the adaptive size. For
                    // example, 1080 px at density 2.75 gives 392.7, which truncates to 392.
                    val density = resources.displayMetrics.density
                    val adWidth = (container.width / density).toInt()
                    adView?.adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), adWidth)
                }
            }
        }

        initViews()

    }

    override fun onStart() {
        super.onStart()
        // The banner that onStop released is built and loaded again.
        if (adView != null && binding.adViewContainer.childCount == 0) {
            // adView stays non-null after onStop destroys it, so here it only marks that the
            // banner is enabled. An empty container tells a restart apart from the first start,
            // where onViewCreated has already added the view. adLoaded is cleared because this is
            // a new AdView.
            adView = AdView(requireContext())
            adLoaded = false
            binding.adViewContainer.addView(adView)
            binding.adViewContainer.doOnLayout { FavouritesAdSetup(this).invoke() }
        }
        // Reloads on every start, so the grid is refreshed whenever the screen becomes visible
        // again.
        loadPosts()
    }

    override fun onResume() {
        super.onResume()
        adView?.resume()
    }

    override fun onPause() {
        super.onPause()
        adView?.pause()
    }

    override fun onStop() {
        super.onStop()
        // The listener is dropped and the view removed from the container before destroy. The
        // empty container is what lets onStart detect that a rebuild is needed.
        adView?.adListener = null
        binding.adViewContainer.removeAllViews()
        adView?.destroy()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Repeats onStop's teardown. If no onStart followed, this runs again on the AdView that
        // was already destroyed.
        adView?.adListener = null
        binding.adViewContainer.removeAllViews()
        adView?.destroy()
    }

    override fun onItemClick(postData: PostData) {
        // The viewer receives the post together with the ads config, which may be null.
        val pairs = arrayOf(
            "post_data" to postData,
            "ads_config" to adsConfig
        )
        val b = bundleOf(*pairs)

        val tag: String
        // GIF posts open in VideoFragment and all others in PhotoFragment. Each is added, not
        // swapped in, on favourite_parent_container with a back-stack entry, so Back removes the
        // viewer and reveals this grid again.
        if (postData.isGif()) {
            tag = "video_fragment"
            parentFragmentManager.beginTransaction().setReorderingAllowed(true)
                .add(R.id.favourite_parent_container, VideoFragment::class.java, b, null)
                .addToBackStack(tag)
                .commit()

        } else {
            tag = "photo_fragment"
            parentFragmentManager.beginTransaction().setReorderingAllowed(true)
                .add(R.id.favourite_parent_container, PhotoFragment::class.java, b, null)
                .addToBackStack(tag)
                .commit()
        }
    }

    override fun onItemLongClick(post: FavouritePost, position: Int) {

        // Only the Yes button deletes; the list is then reloaded in full.
        showConfirmDialog(
            requireContext(),
            getString(R.string.txt_delete),
            getString(R.string.txt_delete_single_post),
            {
                deletePost(post, position)
            }
        )

    }

    private fun showConfirmDialog(
        context: Context,
        title: String,
        message: String,
        onConfirm: () -> Unit,
        onCancel: () -> Unit = {}
    ) {
        // onCancel runs only from the negative button. Dismissing the dialog with Back or an
        // outside tap calls neither callback.
        val dialog = MaterialAlertDialogBuilder(context, R.style.CustomAlertDialog)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(getString(R.string.text_yes)) { _, _ ->
                onConfirm()
            }
            .setNegativeButton(getString(R.string.text_cancel)) { _, _ ->
                onCancel()
            }
            .create()
        dialog.show()
    }

    private fun initViews() {

        binding.apply {


            favBackImage.setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()

            }

            favouriteRecyclerView.apply {

                adapter = this@FavouriteFragment.adapter

                // ItemDecoration offsets are in pixels, so neighbouring cells end up 4 px apart (2
                // px from each side).
                addItemDecoration(
                    SpacingDecoration(
                        left = 2,
                        top = 2,
                        right = 2,
                        bottom = 2
                    )
                )

                layoutManager = GridLayoutManager(requireContext(), 3)


            }

            favDelete.setOnClickListener {

                showConfirmDialog(requireActivity(), getString(R.string.txt_delete),
                    getString(R.string.txt_delete_all), {
                        // One coroutine deletes the posts one after another and then reloads once.
                        // If the lifecycle is destroyed midway, lifecycleScope cancels whatever is
                        // left.
                        lifecycleScope.launch {
                            postList.forEach { repo.deletePost(it) }
                            loadPosts()
                        }
                    }
                )

            }

        }


    }

    private fun deletePost(favouritePost: FavouritePost, position: Int) {
        lifecycleScope.launch {
            repo.deletePost(favouritePost)
            loadPosts()
        }
    }

    private fun loadPosts() {

        lifecycleScope.launch {
            // The cast needs the DAO to return an ArrayList at runtime; any other List type throws
            // ClassCastException here.
            postList = repo.dao.getAllPosts() as ArrayList<FavouritePost>

            if (postList.isNotEmpty()) {
                binding.favDelete.visibility = View.VISIBLE
                binding.emptyGroup.visibility = View.GONE
                binding.favouriteRecyclerView.visibility = View.VISIBLE

                // Reversed in place, so the grid shows the DAO's order backwards: [a, b, c]
                // becomes [c, b, a].
                postList.reverse()

                adapter.apply {
                    // The adapter's contents are replaced wholesale, and every cell is rebound.
                    favourites.clear()
                    favourites.addAll(postList)
                    notifyDataSetChanged()
                }
            } else {
                // With no posts, the grid and the delete-all button are hidden and the empty group
                // is shown.
                binding.emptyGroup.visibility = View.VISIBLE
                binding.favouriteRecyclerView.visibility = View.GONE
                binding.favDelete.visibility = View.GONE
            }
        }

    }


    /**
     * Gives every item the same fixed offset on each side.
     */
    class SpacingDecoration(
        private val left: Int,
        private val top: Int,
        private val right: Int,
        private val bottom: Int
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {

            // These values are added around the child's bounds when the RecyclerView lays it out.
            outRect.bottom = bottom
            outRect.left = left
            outRect.top = top
            outRect.right = right
        }
    }

    /** Reloads the list from the database (RemovePostContinuation). */
    fun startLoadPosts() = loadPosts()

    companion object {
        /** For DeleteClickListener: a null onCancel means the empty default. */
        @JvmStatic fun showDialog(fragment: FavouriteFragment, context: Context, title: String, message: String, onConfirm: () -> Unit, onCancel: (() -> Unit)?, defaults: Int) =
            fragment.showConfirmDialog(context, title, message, onConfirm, onCancel ?: {})
    }
}
