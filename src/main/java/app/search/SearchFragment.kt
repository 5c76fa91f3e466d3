/*
 * Shows a search screen whose list starts with the user's saved recent searches and can grow with
 * search results observed from ListingViewModel. onViewCreated loads the saved list from
 * SharedPreferences JSON, builds allSearches newest first and copies it into displayedSearches,
 * then wires the text field, editor action and toolbar clicks. Typing stores the query and toggles
 * the clear icon. When results arrive, they are appended to allSearches and filtered by that query
 * through a new SearchAdapter. Tapping an item saves it, logs it and hands its display name to the
 * activity-scoped CategoryViewModel before popping back, while tapping its clear icon removes it
 * and rewrites the saved list.
 */
package app.search

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltarex.buzz.R
import com.raltarex.buzz.data.post.PostSearchApi
import com.google.android.material.transition.MaterialSharedAxis
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import app.main.Analytics
import app.main.ViewIds
import app.databinding.FragmentSearchBinding
import app.category.viewmodel.CategoryViewModel
import app.category.viewmodel.ListingViewModel
import app.search.adapter.SearchAdapter
import java.lang.ref.WeakReference

class SearchFragment : Fragment(),SearchAdapter.OnItemClickListener,View.OnClickListener {


    /**
     * Scoped to this fragment; onViewCreated observes its search result stream for the lifetime of
     * the view.
     */
    lateinit var viewModel: ListingViewModel
    /**
     * Scoped to the activity, so values that onItemClick sets on it outlive this fragment after it
     * pops itself off the back stack.
     */
    private lateinit var mainViewModel: CategoryViewModel
    @JvmField var adapter: SearchAdapter? = null
    /**
     * Preferences file named pref_search_list, holding the recent searches as one JSON string
     * under a key of the same name.
     */
    private lateinit var searchPref: SharedPreferences

    /**
     * Handed to SearchAdapter by value when the adapter is built, so a later change reaches only
     * adapters built afterwards; it is set true during view set-up and false once results are
     * shown.
     */
    private var isLoading: Boolean = false


    lateinit var binding: FragmentSearchBinding

    /**
     * Saved searches in the order they were picked, oldest first; every change that onItemClick
     * makes is written back to searchPref as JSON.
     */
    private var recentSearches = ArrayList<PostSearchApi.Data.Children.PostSearch>()


    /**
     * Latest text of the search field, stored after each edit and applied again as the adapter
     * filter whenever new results are shown.
     */
    @JvmField var currentQuery = ""
    /**
     * The entries currently listed; each SearchAdapter receives this list together with its source
     * list.
     */
    @JvmField var displayedSearches = ArrayList<PostSearchApi.Data.Children.PostSearch>()
    /**
     * Source list: saved searches newest first, followed by any results that showSearchResults
     * appends.
     */
    @JvmField var allSearches = ArrayList<PostSearchApi.Data.Children.PostSearch>()


    /**
     * Holds the fragment weakly and ignores updates once the fragment is gone or detached. A null
     * or empty children list shows the no-results state; otherwise the children go through the
     * overload that unwraps the data of each child.
     */
    private class SearchResultObserver internal constructor(listingFragment: SearchFragment?) : Observer<PostSearchApi> {

        // Use a WeakReference to ensure the fragment can be garbage collected
        private val mListingFragment: WeakReference<SearchFragment> = WeakReference(listingFragment!!)

        override fun onChanged(searchResult: PostSearchApi?) {

            searchResult?.let {
                // Get a reference to the fragment
                val frag = mListingFragment.get()

                if (frag!=null && frag.isAdded) {
                    searchResult.data?.children.let {
                        if (it.isNullOrEmpty()) {
                            frag.showNoResults()
                        } else frag.showSearchResults(it)
                    }
                }
            }
        }
    }

    /**
     * Shows the group holding the no-results text and stops the progress bar, leaving the
     * visibility of the list as it was.
     */
    private fun showNoResults() {

        binding.group.visibility = VISIBLE
        binding.noResultText.text = getString(R.string.no_result_txt)
        binding.searchProgressBar.visibility = GONE

    }

    /**
     * An empty list shows the no-results group in place of the RecyclerView. Results are appended
     * to allSearches, which keeps its earlier entries. A fresh adapter over this response and
     * displayedSearches is then installed and filtered by currentQuery, so the list matches the
     * text already typed.
     */
    private fun showSearchResults(arrayList: ArrayList<PostSearchApi.Data.Children.PostSearch>) {

        if (arrayList.isEmpty()) {
            binding.recyclerViewSearchList.visibility = GONE
            binding.noResultText.text = getString(R.string.no_result_txt)
            binding.group.visibility = VISIBLE
        } else {
            binding.recyclerViewSearchList.visibility = VISIBLE
            binding.group.visibility = GONE
        }
           isLoading = false
           binding.searchProgressBar.visibility = GONE

        allSearches.addAll(arrayList)


        adapter = SearchAdapter(this, arrayList,displayedSearches, isLoading)

        binding.recyclerViewSearchList.adapter = adapter


        adapter?.filter?.filter(currentQuery)
    }


    /**
     * Holds the fragment weakly; during each change it toggles the clear icon, and after the
     * change it stores the final text as the query.
     */
    private class SearchTextWatcher internal constructor(searchFragment: SearchFragment?) : TextWatcher {

        private val searchFragment: WeakReference<SearchFragment> = WeakReference(searchFragment!!)

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            val frag = searchFragment.get()
            if (frag!=null && frag.isAdded) {
                frag.updateClearButton(charSequence)
            }
        }

        override fun afterTextChanged(editable: Editable) {
            val frag = searchFragment.get()
            if (frag!=null && frag.isAdded) {
                frag.updateSearchQuery(editable)
            }
        }
    }

    private class SearchEditorActionListener internal constructor(searchFragment: SearchFragment) : TextView.OnEditorActionListener {

        private val searchFragment: WeakReference<SearchFragment> = WeakReference(searchFragment)

        override fun onEditorAction(textView: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
            var keyEvent = keyEvent
            val frag = searchFragment.get()
            if (frag!!.isAdded) {

                // An IME_NULL action that arrives without a key event is treated as an Enter
                // key-down, so it still dispatches the search.
                if (actionId == EditorInfo.IME_NULL) {
                    if (keyEvent == null) {
                        keyEvent = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)
                    }
                    if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                        return frag.dispatchNewSearch()
                    }

                }
                // While the fragment is attached, other actions and the key-up half of Enter are
                // reported as handled; when it is detached, false lets the field handle them.
                return true
            }
            return false
        }
    }

    // These methods are called from the nested classes


    private fun updateClearButton(charSequence: CharSequence) {


        var ivClear: ImageView = binding.toolbarSearch.findViewById(ViewIds.ivSearchClear)
        // For example, the icon appears with the first typed character and hides again when the
        // text becomes empty.
        ivClear.visibility = if (charSequence.isNotEmpty()) VISIBLE else GONE


    }

    private fun updateSearchQuery(editable: Editable) {
        currentQuery = editable.toString()
    }


    /**
     * Submitting only closes the keyboard; returning true marks the editor action as consumed.
     */
    private fun dispatchNewSearch(): Boolean {
        hideKeyboard(binding.root)
        return true
    }

    override fun onItemClick(view: View, data: PostSearchApi.Data.Children.PostSearch) {


        // The clear icon of a row deletes that entry; any other view on the row selects it.
        if (view.id == R.id.ivClear) {

            // Update the data set
           recentSearches.remove(data)

           for (i in displayedSearches){
               if (i.displayName==data.displayName) {
                   displayedSearches.remove(i)
                   // Stop after the first match, because removing from the list while the for-each
                   // iterator continues would throw ConcurrentModificationException.
                   break

               }
           }

            adapter?.notifyDataSetChanged()

            // The whole recentSearches list is serialized and replaces the previously stored JSON;
            // apply writes it asynchronously.
            val gson = Gson()
            val query = gson.toJson(recentSearches)

            val editor = searchPref.edit()
            editor.putString("pref_search_list", query)
            editor.apply()


        } else {


            // contains uses equals, so picking an entry that is already saved neither duplicates
            // it nor moves it.
            if (!recentSearches.contains(data)) {

                recentSearches.add(data)


                val gson = Gson()
                val query = gson.toJson(recentSearches)
                val editor = searchPref.edit()
                editor.putString("pref_search_list", query)
                editor.apply()

            }

            // Logs the picked display name as the query parameter of a search_query analytics
            // event.
            val bundle = Bundle()
            bundle.putString("query", data.displayName)
            Analytics.firebaseAnalytics.logEvent("search_query", bundle)


            // Both titles and categories receive the display name; because the view model belongs
            // to the activity, observers there see the choice after this fragment is popped.
            mainViewModel.titles.value = data.displayName
            mainViewModel.categories.value = data.displayName

            parentFragmentManager.popBackStack()



        }


    }


    override fun onCreate( savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Shared-axis transitions on the Z axis, 400 ms each, moving forward on enter and backward
        // on return.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {  duration = 400L }

        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {  duration = 400L }


        // Opened here so that the lateinit is set before onViewCreated reads it and before any
        // item click writes to it.
        searchPref = requireContext().getSharedPreferences("pref_search_list",Context.MODE_PRIVATE)
        val mPref = requireContext().getSharedPreferences("content_pref",Context.MODE_PRIVATE)


        viewModel = ViewModelProvider(this).get(ListingViewModel::class.java)
        mainViewModel = ViewModelProvider(requireActivity()).get(CategoryViewModel::class.java)

    }

    override fun onCreateView(

        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {


        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate<FragmentSearchBinding>(
            layoutInflater,
            R.layout.fragment_search,
            viewGroup,
            false
        )


        return binding.root
    }


    override fun onResume() {
        super.onResume()
        // Show the keyboard whenever the fragment is shown
        val editText:EditText = binding.toolbarSearch.findViewById(ViewIds.etSearch)

        val imm: InputMethodManager =
            editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Issues both an implicit show request and a forced toggle, then requests focus; an
        // IllegalStateException from focusing is printed and ignored.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        try {
            editText.requestFocus()
        }catch (e:IllegalStateException){
            e.printStackTrace()
        }

    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {





        // Observation is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // starts again with a new view.
        viewModel.observeSearchResult().observe(viewLifecycleOwner, app.search.SearchResultObserver(this@SearchFragment))


        // Get the user's recent search list
        try {
            val gson = Gson()
            // An empty default means that no list is stored; malformed JSON is printed and leaves
            // recentSearches with its previous contents.
            val prefString = searchPref.getString("pref_search_list", "")
            if (!prefString.isNullOrEmpty()) {


                recentSearches = gson.fromJson<ArrayList<PostSearchApi.Data.Children.PostSearch>>(
                    prefString,
                    object : TypeToken<ArrayList<PostSearchApi.Data.Children.PostSearch>>(){}.type
                )

            }
        } catch (e: JsonParseException) {
            e.printStackTrace()
        }


        // A recreated view builds both lists anew.
        allSearches.clear()
        // Show the most recent searches first
        allSearches.addAll(recentSearches)
        // Example: recentSearches [A, B, C], saved in pick order, becomes allSearches [C, B, A],
        // so the latest pick is listed first.
        allSearches.reverse()




        // displayedSearches starts as a full copy, so with no query every saved search is listed.
        displayedSearches.clear()
        displayedSearches.addAll(allSearches)


        // With no saved searches, the list is hidden and the group is shown in its place.
        if (displayedSearches.isNotEmpty()){

                binding.recyclerViewSearchList.visibility = VISIBLE
                binding.group.visibility = GONE

        }else{
            binding.recyclerViewSearchList.visibility = GONE
            binding.group.visibility = VISIBLE
        }
        // The adapter below reads this value only as its constructor argument.
        isLoading = true

        binding.recyclerViewSearchList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL,false)


        adapter = SearchAdapter(this@SearchFragment,  allSearches,displayedSearches,isLoading)

        binding.recyclerViewSearchList.adapter = adapter

        // Toggle the clear button and track the query while typing
        binding.toolbarSearch.findViewById<EditText>(ViewIds.etSearch).addTextChangedListener(app.search.SearchTextWatcher(this@SearchFragment))

        // Hide the keyboard when the search is submitted
        binding.toolbarSearch.findViewById<EditText>(ViewIds.etSearch).setOnEditorActionListener(app.search.SearchEditorActionListener(this@SearchFragment))


        // Both toolbar icons are routed to onClick, which tells them apart by view id.
        binding.toolbarSearch.findViewById<ImageView>(ViewIds.ivBackArrow).setOnClickListener(this@SearchFragment)

        binding.toolbarSearch.findViewById<ImageView>(ViewIds.ivSearchClear).setOnClickListener(this@SearchFragment)

    }

    override fun onClick(v: View) {

        when (v.id) {

            R.id.ivBackArrow -> {
                parentFragmentManager.popBackStack()
            }
            R.id.ivSearchClear -> {

                // Empties the field and the in-memory lists recentSearches and displayedSearches;
                // allSearches and the stored preference string are left as they are.
                binding.toolbarSearch.findViewById<EditText>(ViewIds.etSearch).text.clear()
              recentSearches.clear()
              displayedSearches.clear()

                adapter?.notifyDataSetChanged()

            }



        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // hide the keyboard when the fragment is hidden
        hideKeyboard(binding.toolbarSearch.findViewById(ViewIds.etSearch))
    }

    fun hideKeyboard(searchView: View) {
        // Uses only the context and window token of the given view, so any view attached to the
        // same window serves.
        val imm: InputMethodManager =
            searchView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(searchView.windowToken, 0)
    }


    /** The posts of a search response's children, shown as search results. */
    private fun showSearchResults(children: List<PostSearchApi.Data.Children>) = showSearchResults(ArrayList(children.map { it.data }))

    /** Entry points for the Java SearchResultObserver and SearchTextWatcher. */
    companion object {
        // Each entry only forwards to the private member of the same name on the fragment passed
        // in.
        @JvmStatic fun showNoResults(fragment: SearchFragment) = fragment.showNoResults()
        @JvmStatic fun showSearchResults(fragment: SearchFragment, results: ArrayList<PostSearchApi.Data.Children.PostSearch>) = fragment.showSearchResults(results)
        @JvmStatic fun updateClearButton(fragment: SearchFragment, charSequence: CharSequence) = fragment.updateClearButton(charSequence)
    }
}
