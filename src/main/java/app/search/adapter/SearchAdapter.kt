/*
 * Shows post search results as RecyclerView rows and filters them by display name. Two lists take
 * part: the filter always reads searchQueryList as its full source, while binding and getItemCount
 * read searchQueryListFilterable. publishResults refills searchQueryListFilterable in place.
 * Because getItemCount is overridden, the row count comes from that list rather than from anything
 * submitted to the ListAdapter base. Taps on a row and on its clear icon both go to the one
 * listener with that row's data.
 */
package app.search.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.main.ViewIds

import com.raltarex.buzz.R
import com.raltarex.buzz.data.post.PostSearchApi

import common.extensions.load

import java.util.ArrayList
import java.util.Locale

class SearchAdapter(
    private val listener: OnItemClickListener,
    private var searchQueryList: ArrayList<PostSearchApi.Data.Children.PostSearch>,
    var searchQueryListFilterable: ArrayList<PostSearchApi.Data.Children.PostSearch>,
    private var showClearIcon: Boolean
) : ListAdapter<PostSearchApi.Data.Children.PostSearch, SearchAdapter.SearchViewHolder>(SearchResultDiffCallback()),
    Filterable {

    /**
     * Built once at construction and returned by every getFilter call, so all filtering shares
     * this instance.
     */
    private var searchFilter = SearchFilter(this)

    /**
     * A field shared across binds; each branch below overwrites it before load, so no URL carries
     * over from a previously bound row.
     */
    private var profileUrl = ""

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        // The position indexes searchQueryListFilterable, which is the same list getItemCount
        // measures, so a position stays in range as long as that list is changed only through
        // publishResults.
        if (searchQueryListFilterable.isNotEmpty()) {
            val search = searchQueryListFilterable[position]
            with(holder.itemView) {
                val searchQuery =
                    findViewById<TextView>(ViewIds.txtSearch)
                searchQuery.text = search.displayName
                val postDescription =
                    findViewById<TextView>(ViewIds.txtDescription)
                postDescription.text = search.title
                // showClearIcon is fixed at construction and is not reassigned in this class, so
                // every row shows the icon, or every row hides it.
                if (showClearIcon)
                    findViewById<ImageView>(ViewIds.ivClear).visibility = View.VISIBLE
                else
                    findViewById<ImageView>(ViewIds.ivClear).visibility = View.GONE

                // The icon is taken from iconUrl first, then communityIcon, then a default URL for
                // over-18 rows, and otherwise is empty. Every "amp;" is then removed, so
                // "x?a=1&amp;b=2" becomes "x?a=1&b=2".
                if (!search.iconUrl.isNullOrEmpty()) {
                    profileUrl = search.iconUrl.toString()
                } else if (!search.communityIcon.isNullOrEmpty()) {
                    profileUrl = (search.communityIcon ?: "").toString()
                } else {
                    if (search.isOver18) {
                        profileUrl = holder.itemView.context.getString(R.string.default_explict_content_profile_url)
                    } else {
                        profileUrl = ""
                    }
                }
                // Undo the HTML escaping of '&' in the URL
                profileUrl = profileUrl.replace("amp;", "")
                val authorProfile = findViewById<ImageView>(ViewIds.profileImage)
                authorProfile.load(profileUrl)
                if (search.isOver18) {
                    val text =
                        SpannableString("\u2022 NSFW")
                    // The span covers only index 0 to 1, the bullet, making it gray; the "NSFW"
                    // text keeps the view's own color.
                    text.setSpan(
                        ForegroundColorSpan(Color.GRAY),
                        0,
                        1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    val nsfwTag =
                        findViewById<TextView>(ViewIds.text_nsfw)
                    nsfwTag.text = text
                    nsfwTag.visibility = View.VISIBLE
                } else {
                    // Rows are recycled, so a holder last bound to an over-18 row would otherwise
                    // keep its visible tag.
                    findViewById<TextView>(ViewIds.text_nsfw).visibility = View.GONE
                }
                // Both listeners make the same call, but each passes the tapped view, so the
                // receiver can tell a row tap from a clear-icon tap. They are reattached on every
                // bind so that a recycled holder reports its current row.
                val listener = View.OnClickListener {
                    this@SearchAdapter.listener.onItemClick(it, search)
                }
                val listenerClose = View.OnClickListener {
                    this@SearchAdapter.listener.onItemClick(it, search)
                }
                setOnClickListener(listener)
                findViewById<ImageView>(ViewIds.ivClear).setOnClickListener(
                    listenerClose
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        // attachToRoot is false because the RecyclerView adds the view itself.
        return SearchViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_list_search,
                parent, false
            )
        )
    }

    override fun getFilter(): Filter {
        return searchFilter
    }

    override fun getItemCount(): Int {
        return searchQueryListFilterable.size
    }

    inner class SearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class SearchFilter(var mAdapter: SearchAdapter) : Filter() {
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val filterResults = FilterResults()
            val matches = ArrayList<PostSearchApi.Data.Children.PostSearch>()
            // The emptiness check runs before trimming. A query of "   " therefore takes this
            // branch, trims to "", and every non-null display name contains "", so all named rows
            // match. Likewise "  Cats " becomes "cats".
            if (charSequence.isNotEmpty()) {
                val charString = charSequence.toString().lowercase(Locale.US).trim { it <= ' ' }
                // Matches are kept apart; publishResults puts them in the list the adapter binds
                // from. A null display name never matches.
                for (row in searchQueryList) {
                    // Keep the rows whose display name matches the query.
                    if (row.displayName?.contains(charString, true) == true) {
                        matches.add(row)
                    }
                }
            } else {
                // Empty query: show all results.
                for (row in searchQueryList) {
                    matches.add(row)
                }
            }
            // The new list goes to publishResults through values; count is its size.
            filterResults.values = matches
            filterResults.count = matches.size
            return filterResults
        }

        /**
         * On the UI thread the matches replace the rows of searchQueryListFilterable, which the
         * adapter reads directly, and every row is redrawn.
         */
        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            @Suppress("UNCHECKED_CAST")
            val matches = filterResults.values as ArrayList<PostSearchApi.Data.Children.PostSearch>
            // Clearing and refilling mutates the same list object passed in as
            // searchQueryListFilterable, so any holder of that reference sees the filtered rows.
            mAdapter.searchQueryListFilterable.clear()
            mAdapter.searchQueryListFilterable.addAll(matches)
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Receives taps from both the row and its clear icon, together with the bound search result.
     */
    interface OnItemClickListener {
        fun onItemClick(view: View, search: PostSearchApi.Data.Children.PostSearch)
    }
}
