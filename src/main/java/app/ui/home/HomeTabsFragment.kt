/*
 * Runs the home screen: a three-page tab pager under a toolbar, and a navigation drawer whose
 * categories are read from one Firestore document. onCreateView binds the layout. onViewCreated
 * then takes the activity-scoped CategoryViewModel, starts fetchCategories, sets up the toolbar,
 * pager and drawer toggle, and observes the view model. A successful fetch fills
 * fetchedCategories, and showNavigationItems turns them into drawer rows; a failed read or mapping
 * error switches to the retry UI. A category click writes its name, subreddits and filter into the
 * shared view model, and the menu and drawer actions add search, settings or favourites on top
 * through the parent fragment manager.
 */
package app.ui.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.add
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.main.Analytics
import app.databinding.DrawerLayoutBinding
import app.databinding.HomeLayoutBinding
import app.databinding.TextRecyclerBaseBinding
import app.favourite.coroutines.FavouriteFragment
import app.category.ui.CategoryAdapter
import app.category.ui.SectionPagerAdapter
import app.category.viewmodel.CategoryViewModel
import app.search.SearchFragment
import app.settings.SettingsFragment
import app.buzz.core.SpacingItemDecoration
import com.raltarex.buzz.R
import com.raltarex.buzz.data.category.CategoryData
import com.raltarex.buzz.data.category.CategoryList
import com.raltarex.buzz.data.category.CategoryResponse
import com.google.android.gms.tasks.Task
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore

/**
 * Implements CategoryClickListener because it passes itself to each CategoryAdapter it builds, and
 * the adapter reports drawer clicks to onCategoryClick.
 */
class HomeTabsFragment : Fragment(), CategoryAdapter.CategoryClickListener {

    private lateinit var fireStore: FirebaseFirestore
    private lateinit var viewModel: CategoryViewModel
    private lateinit var adapter: CategoryAdapter
    /**
     * Assigned in onViewCreated. Both the drawer build and the error UI hide it, and retry shows
     * it again.
     */
    lateinit var categoryErrorProgressBar: ProgressBar
    /**
     * Created in onViewCreated, then detached and nulled in onPause.
     */
    private var drawerToggle: ActionBarDrawerToggle? = null
    /**
     * Nullable so onDestroyView can drop it; all access goes through getBinding.
     */
    private var binding: DrawerLayoutBinding? = null
    /**
     * Set from the fragment_parent binding in onCreateView and not reassigned when binding is
     * nulled.
     */
    lateinit var appBarBinding: HomeLayoutBinding
    private lateinit var navHeaderBinding: TextRecyclerBaseBinding

    /**
     * Mirrors viewModel.defaultCategory; when it is empty, the toolbar shows the stored title
     * instead.
     */
    private var currentQuery = ""
    @JvmField var selectedIndex = 0

    /**
     * Categories mapped from Firestore, in position order once sorted. Kept between retries and
     * cleared before each refill.
     */
    private val fetchedCategories: ArrayList<CategoryData> = ArrayList()
    /**
     * The adapter's row list, rebuilt from scratch by showNavigationItems.
     */
    private val drawerItems: ArrayList<CategoryData> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fireStore = FirebaseFirestore.getInstance()
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called on this fragment.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to the activity, so titles, filter and default category outlive this view and are
        // shared with other fragments of the same activity.
        viewModel = ViewModelProvider(requireActivity()).get(CategoryViewModel::class.java)
        // A null or empty stored title falls back to category_funny. A non-empty one is kept as
        // is.
        viewModel.titles.value = if (viewModel.titles.value.isNullOrEmpty()) getString(R.string.category_funny) else
            viewModel.titles.value.toString()


        // With defaultCategory empty and titles holding "pics", the toolbar title set below reads
        // "pics"; with defaultCategory "Memes", it reads "Memes".
        currentQuery = viewModel.defaultCategory
        // The fetch starts before the progress bar is assigned on the next line. Its listeners are
        // registered without an executor, so they run on the main thread only after this method
        // returns.
        fetchCategories()
        categoryErrorProgressBar = view.findViewById(R.id.progressBar)
        //setup the home app bar
        appBarBinding.toolbar.title = if (currentQuery.isNotEmpty()) currentQuery else viewModel.titles.value

        (activity as AppCompatActivity?)?.also { activity ->
            activity.setSupportActionBar(appBarBinding.toolbar)
        }
        // English literals indexed by page, so page 0 is Featured; TabTitleBinder receives the
        // whole array.
        val tabs = arrayOf("Featured", "Recent", "Popular")

        // The page count of 3 must match the three tab titles given to TabTitleBinder.
        val sectionsPagerAdapter = SectionPagerAdapter(requireActivity(), 3)
        appBarBinding.homeViewPager.adapter = sectionsPagerAdapter

        // attach runs after the adapter is set, because TabLayoutMediator throws
        // IllegalStateException when the pager has no adapter yet.
        TabLayoutMediator(appBarBinding.tabBar, appBarBinding.homeViewPager, TabTitleBinder(tabs))
            .attach()

        // The pager does not save or restore its own state, so a recreated view starts on the
        // adapter's default page, not the last one shown.
        appBarBinding.homeViewPager.isSaveEnabled = false


        // Use reflection to access private field `mRecyclerView`
        try {
        val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        // The getDeclaredField call above throws NoSuchFieldException if ViewPager2 has no field
        // named mRecyclerView, and the cast below throws ClassCastException if it is no RecyclerView.
        // Either one, caught below, leaves the touch slop as it is.
        recyclerViewField.isAccessible = true
        val recyclerView = recyclerViewField.get(appBarBinding.homeViewPager) as RecyclerView

// Use reflection to access private field `mTouchSlop` from RecyclerView
        val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        // Both fields are private, so access checks must be lifted before get or set. Any failure
        // lands in the empty catch and leaves the pager unchanged.
        touchSlopField.isAccessible = true
        // The boxed field value is cast to Int; a field of another type throws ClassCastException,
        // which the catch below takes.
        val touchSlop = touchSlopField.get(recyclerView) as Int
        // Triples the Int in field e0 of the pager's inner RecyclerView, so 8 becomes 24. A fresh
        // pager is inflated with each view, so it is tripled once per view.
        touchSlopField.set(recyclerView, touchSlop * 3)
        } catch (e: Exception) {
        }

        // Passing the toolbar lets the toggle open and close the drawer from the toolbar's
        // navigation button.
        drawerToggle = ActionBarDrawerToggle(
            requireActivity(),
            getBinding().drawerLayout,
            appBarBinding.toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        // The toggle needs the drawer's slide and open events to keep its state. The !! holds
        // because the toggle was assigned just above.
        getBinding().drawerLayout.addDrawerListener(drawerToggle!!)
        // Matches the toolbar indicator to whether the drawer is open right now.
        drawerToggle?.syncState()

        (activity as AppCompatActivity?)?.also { activity ->
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            activity.supportActionBar?.setDisplayShowHomeEnabled(true)
            // Replaces the toggle's default icon. The home button is handled in
            // onOptionsItemSelected.
            activity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_hamburger)
        }
        // Both observers are tied to viewLifecycleOwner, so they stop at onDestroyView and a
        // recreated view registers fresh ones without doubling.
        viewModel.categories.observe(viewLifecycleOwner, ToolbarTitleObserver(this))
        viewModel.refreshing.observe(viewLifecycleOwner, ReloadObserver(this))
    }

    /**
     * Reads one fixed document. If the document does not exist, neither list nor error is shown
     * and the progress bar stays visible.
     */
    fun fetchCategories() {
        // A result that arrives after this view is gone, or replaced by a new one, is dropped.
        val fetchView = view
        val documentReference =
            fireStore.collection("categories").document("jHduy02DjjYEXjxZXkFi")
        // get() only starts the read; the result arrives later in the listeners below.
        val task: Task<DocumentSnapshot> = documentReference.get()
        task.addOnSuccessListener {documentSnapshot ->
            if (view !== fetchView) return@addOnSuccessListener
            if (documentSnapshot.exists()) {
                try {
                    // toObject maps document fields onto CategoryResponse by name and throws on a
                    // field it cannot convert; the catch below turns that into the retry UI.
                    val objPojo = documentSnapshot.toObject(CategoryResponse::class.java)
                    // A missing list leaves fetchedCategories empty, so the drawer then holds only
                    // the header, two dividers and three actions, which is 6 rows.
                    val categoryList: List<CategoryList>? = objPojo?.categoryList
                    // Cleared first so that a retry does not add categories twice.
                    fetchedCategories.clear()
                    // Copies every field across; the document's categories field becomes
                    // subreddits.
                    categoryList?.forEach {response ->
                        fetchedCategories.add(
                            CategoryData(
                                iconUrl = response.iconUrl,
                                subreddits = response.categories,
                                displayName = response.displayName,
                                newTag =  response.newTag,
                                over18 =  response.over18,
                                hidden = response.hidden,
                                position = response.position
                        ))
                    }
                    // Orders categories by position before the drawer is built.
                    if (fetchedCategories.size > 1) fetchedCategories.sortWith(CategoryPositionComparator())
                    // Called inside the try, so an exception while building the drawer also leads
                    // to the retry UI.
                    showNavigationItems()
                }
                catch (er: Exception){
                    // Any exception while mapping the document shows the retry UI instead of the
                    // drawer.
                    Log.e(HomeFragment2::class.simpleName, er.toString())
                    showCategoryError()
                }
            }
        }
        task.addOnFailureListener {
            // Same stale-view check as on the success path.
            if (view !== fetchView) return@addOnFailureListener
            showCategoryError()
        }
    }

    private fun showCategoryError() {
        // With no view, both lookups give null and the safe calls skip the group and the retry
        // button.
        val layoutGroup = view?.findViewById<Group>(R.id.layout_group)
        val retry = view?.findViewById<Button>(R.id.btn_retry)
        // Each call replaces the retry listener. Retry shows the spinner again and refetches.
        categoryErrorProgressBar.visibility = View.GONE
        layoutGroup?.visibility = View.VISIBLE
        retry?.setOnClickListener {
            layoutGroup?.visibility = View.GONE
            categoryErrorProgressBar.visibility = View.VISIBLE
            fetchCategories()
        }
    }

    /**
     * The drawer list is built in this order: header (type 0), divider (3), visible categories
     * (1), divider (3), then three actions (2). With 5 categories, 1 hidden, that is 2 + 4 + 1 + 3
     * = 10 entries.
     */
    private fun showNavigationItems() {
        categoryErrorProgressBar.visibility = View.GONE
        // Cleared because each successful fetch rebuilds the whole list.
        drawerItems.clear()
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        val navMenu = navHeaderBinding.recyclerView
        navMenu.layoutManager = layoutManager
        navMenu.addItemDecoration(
            SpacingItemDecoration(0,0,0,32)
        )
        // header
        drawerItems.add(
            CategoryData(
                type = 0
            )
        )
        // underline
        drawerItems.add(
            CategoryData(
                type = 3
            )
        )
        // Rows follow the sorted order of fetchedCategories.
        for(item in fetchedCategories){
            // Hidden categories are left out, and position is not copied to drawer entries.
            if(!item.hidden){
                // navigation entry
                drawerItems.add(
                    CategoryData(
                        type = 1,
                        iconUrl = item.iconUrl,
                        subreddits = item.subreddits,
                        displayName = item.displayName,
                        newTag = item.newTag,
                        over18 = item.over18,
                        hidden = item.hidden
                    )
                )
            }
        }
        // Closing divider between the categories and the actions.
        drawerItems.add(
            CategoryData(
                type = 3
            )
        )
        // section entries
        drawerItems.add(
            CategoryData(
                type = 2,
                icon = R.drawable.ic_settings,
                displayName = "Settings"
            ))

        drawerItems.add(
            CategoryData(
                type = 2,
                icon = R.drawable.ic_share,
                displayName = "Share"
            ))

        drawerItems.add(
            CategoryData(
                type = 2,
                icon = R.drawable.ic_star,
                displayName = "Rate Us"
            ))
        // Each build makes a new adapter, with this fragment as click listener and drawerItems as
        // its list.
        adapter = CategoryAdapter(requireContext(), this, drawerItems)
        navHeaderBinding.recyclerView.adapter = adapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_parent, container, false)
        getBinding().lifecycleOwner = this
        // The app bar and the drawer header are included layouts, reached through the parent
        // binding.
        appBarBinding = getBinding().appBarLayout
        navHeaderBinding = getBinding().navHeaderLayout
        return getBinding().root
    }

    /**
     * Throws NullPointerException before onCreateView or after onDestroyView.
     */
    private fun getBinding() = binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held by the fragment.
        binding = null
    }

    /**
     * Any position value other than 2 or 1 falls through with no action.
     */
    override fun onCategoryClick(position: Int, data: CategoryData) {
        // The values 2 and 1 match the type values given to action rows and category rows in
        // showNavigationItems.
        when(position){
            2 -> {
                // Matches on display name, so these strings must equal the names given to action
                // entries.
                when(data.displayName){
                    "Settings" -> openSettingsFragment()
                    "Share" -> {
                        // Logged with an empty parameter bundle.
                        Analytics.firebaseAnalytics.logEvent("app_share", Bundle())
                        val shareIntent = Intent()
                        shareIntent.action = Intent.ACTION_SEND
                        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_playstore_url))
                        shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        shareIntent.type = "text/plain"
                        // Shares the store link as plain text through a chooser with no title.
                        startActivity(Intent.createChooser(shareIntent, null))
                    }
                    "Rate Us" -> {
                        Analytics.logRateApp()
                        // The store app is tried first, through the market: scheme.
                        val marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.raltarex.buzz"))
                        // Keeps the store screen out of history and opens it as its own task, so
                        // back returns here.
                        marketIntent.addFlags(
                            Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                        )
                        // resolveActivity is checked before each start, which avoids
                        // ActivityNotFoundException. The app page is tried first, then the web
                        // page, then a toast.
                        if (marketIntent.resolveActivity(requireActivity().packageManager) != null) {
                            startActivity(marketIntent)
                        } else {
                            // fall back to the store web page
                            val webIntent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=com.raltarex.buzz")
                            )
                            if (webIntent.resolveActivity(requireActivity().packageManager) != null) {
                                startActivity(webIntent)
                            } else {
                                // Reached only when neither the store app nor a browser can handle
                                // the links.
                                Toast.makeText(requireContext(), getString(R.string.no_playstore_txt), Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                    "Favourites" -> openFavourites()
                }
            }
            1 -> {
                val params = Bundle()
                params.putString("category", data.displayName)
                Analytics.firebaseAnalytics.logEvent("selected_category", params)
                // defaultCategory is set before categories.value, and that setter notifies active
                // observers at once, so they already see the new default.
                viewModel.defaultCategory = data.displayName
                currentQuery = viewModel.defaultCategory
                // Setting categories triggers ToolbarTitleObserver.
                viewModel.categories.value = data.displayName
                // performSearch stores the subreddits with spaces removed as the title, so "funny
                // memes" becomes "funnymemes".
                performSearch(data.subreddits, viewModel.filter)
                // Set after performSearch, and LiveData setValue notifies active observers at
                // once, so observers of titles still see the previous categoryData and firstLoad.
                viewModel.categoryData = data
                viewModel.firstLoad = true
            }
        }
    }

    /**
     * Passes the view model's current ads config, null if none has loaded yet, under "ads_config",
     * the key VideoFragment also reads.
     */
    private fun openFavourites(){
        val fragArgs = bundleOf(
            "ads_config" to viewModel.ads.value
        )
        // add, not replace, keeps this fragment underneath. Back pops the added fragment.
        parentFragmentManager.commit {
            setReorderingAllowed(true)
            // The favourites screen is added over this one in the shared container.
            add<FavouriteFragment>(R.id.parent_fragment_container, args = fragArgs)
            addToBackStack("favourite_fragment")
        }
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Cleared first so items already in the menu are not shown twice.
        menu.clear()
        inflater.inflate(R.menu.main_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_search -> {
                // Search is added over this fragment, and back pops it.
                parentFragmentManager.commit {
                    setReorderingAllowed(true)
                    add<SearchFragment>(R.id.parent_fragment_container)
                    addToBackStack("search_fragment")
                }
            }
            R.id.action_filter_post -> {
                // The dialog uses the CustomAlertDialog style; a choice goes to
                // FilterDialogClickListener, which holds this fragment.
                val builder = MaterialAlertDialogBuilder(requireContext(), R.style.CustomAlertDialog)
                builder.setTitle(getString(R.string.filter_post))
                val items = arrayOf(getString(R.string.post_type_all),
                    getString(R.string.post_type_image), getString(R.string.post_type_gif))
                // The checked index comes from viewModel.page, and items are All, Image, GIF, so
                // page must be 0 to 2.
                builder.setSingleChoiceItems(
                    items,
                    viewModel.page,
                    FilterDialogClickListener(this)
                )
                builder.show()
            }
            R.id.action_fav -> openFavourites()
            android.R.id.home -> {
                getBinding().drawerLayout.openDrawer(GravityCompat.START)
                // Only the home button reports the event as consumed.
                return true
            }
        }
        return false
    }


    override fun onPause() {
        super.onPause()
        // Closing the drawer here means it is shut when the fragment is shown again. The toggle is
        // detached and released.
        getBinding().drawerLayout.closeDrawer(GravityCompat.START)
        // Removed from the drawer so no slide events reach a toggle that is about to be dropped.
        drawerToggle?.also {
            getBinding().drawerLayout.removeDrawerListener(it)
        }
        drawerToggle = null
    }

    /**
     * Closes the drawer first, then adds settings over this fragment on the back stack.
     */
    private fun openSettingsFragment(){
        getBinding().drawerLayout.closeDrawer(GravityCompat.START)
        parentFragmentManager.commit {
            setReorderingAllowed(true)
            add<SettingsFragment>(R.id.parent_fragment_container)
            addToBackStack("search_fragment")
        }
    }

    fun performSearch(value: String, filter: String) {
        // The keyboard is hidden only when some view has focus.
        requireActivity().currentFocus?.let {
            // The focused view's window token tells the input method which keyboard to hide.
            val imm =
                requireActivity().getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
        viewModel.titles.value = value.replace(" ", "")
        // Passes the filter on to the view model; performSearch itself changes neither
        // defaultCategory nor categories.
        viewModel.setFilter(filter)
        // The drawer closes last, after the view model already holds the new title and filter.
        getBinding().drawerLayout.closeDrawer(GravityCompat.START)
    }

    companion object {
        /**
         * Reached by Java listeners. viewModel is lateinit, so a call before onViewCreated throws
         * UninitializedPropertyAccessException.
         */
        @JvmStatic fun getViewModelOf(fragment: HomeTabsFragment) = fragment.viewModel
        // Reruns the search for the current title and filter.
        @JvmStatic fun launchSearch(fragment: HomeTabsFragment) = fragment.performSearch(fragment.viewModel.titles.value.toString(), fragment.viewModel.filter)
    }
}

// The same fragment under its earlier name.
typealias HomeFragment2 = HomeTabsFragment
