/*
 * Shows a bottom sheet listing countries that the user can filter by typing and pick from, handing
 * the picked item to whoever hosts the sheet. onAttach resolves the host listener, onCreateView
 * builds the list and the search wiring, and onViewCreated loads the countries asynchronously into
 * the shared countries field, which the search callback filters against. A tap forwards the item
 * to the host and then closes the sheet. The view binding is dropped in onDestroyView and the
 * listener in onDetach.
 */
package com.application.services.partner.ui.fragments

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.FeatureGate
import com.application.services.partner.R
import com.application.services.partner.data.model.login.Country
import com.application.services.partner.databinding.FragmentCountryChooserBinding
import com.application.services.partner.ui.viewrenderers.CountryViewRenderer
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class CountryChooserFragment : BaseBottomSheetFragment() {

    private var listener: ListItemListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes precedence over the activity as the receiver of picks;
        // whichever is chosen must implement ListItemListener, or the cast throws.
        listener =
            if (parentFragment != null) parentFragment as ListItemListener? else context as ListItemListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            getInt("res-id")
        }
    }

    private var _binding: FragmentCountryChooserBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * from the !! check.
     */
    private val binding get() = _binding!!

    private var adapter: ListAdapter? = null

    /**
     * The full, unfiltered list, kept so that clearing the query can restore it; it stays null
     * until the load in onViewCreated succeeds.
     */
    private var countries: List<Country>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentCountryChooserBinding.inflate(inflater, container, false)
        binding.toolbar.navigationIcon =
            ResourceUtils.mContext.resources.getDrawable(R.drawable.ic_back_arrow, ResourceUtils.mContext.theme)
        binding.toolbar.setNavigationOnClickListener { dismissAllowingStateLoss() }

        binding.list.layoutManager = LinearLayoutManager(binding.list.context)
        adapter = ListAdapter(
            arrayListOf(
                CountryViewRenderer(object : ListItemListener {
                    override fun onItemClick(listItem: ListItem, position: Int) {
                        // The host is notified before the sheet is dismissed; once the fragment is
                        // detached the listener is null and the pick is dropped.
                        listener?.onItemClick(listItem, position)
                        dismissAllowingStateLoss()
                    }

                    override fun onItemAction(listItem: ListItem, position: Int, param: String?) {
                    }
                })
            )
        )

        binding.list.addItemDecoration(
            DividerItemDecoration(
                binding.list.context,
                DividerItemDecoration.VERTICAL
            ).apply {
                setDrawable(
                    ResourceUtils.mContext.resources.getDrawable(
                        R.drawable.z_divider_small,
                        ResourceUtils.mContext.theme
                    )
                )
            }
        )
        binding.list.adapter = adapter

        binding.searchView.queryHint = getString(R.string.search_country_hint)
        binding.searchView.setOnClickListener {
        }

        binding.searchView.setOnQueryTextListener(object : android.widget.SearchView.OnQueryTextListener,
            SearchView.OnQueryTextListener {
            // Returning false leaves submit handling to the SearchView default, since filtering
            // already happens on each text change.
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                // A null or empty query restores the whole list instead of filtering.
                if (TextUtils.isEmpty(newText)) {
                    adapter?.submitList(countries)
                } else {
                    adapter?.submitList(
                        countries?.filter {
                            // A country matches when its name or the text of its isdCode contains
                            // the query, ignoring case; for example "ind" matches "India" and "44"
                            // matches an isdCode of 44. A country with a null name can match only
                            // through its code.
                            it.name?.contains(
                                newText ?: "",
                                ignoreCase = true
                            ) == true || it.isdCode.toString().contains(newText ?: "", ignoreCase = true)
                        })
                }
                return true
            }
        })

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so the adapter already exists; if the load fails, countries
        // stays null and the list stays empty.
        lifecycleScope.launch {
            val res = FeatureGate.getCountries()
            if (res.isSuccess) {
                countries = res.getOrNull()
                adapter?.submitList(countries)
            }
        }
    }

    /**
     * Multiplying by 1f and rounding gives the full display height in pixels, so a 2400 px tall
     * screen yields a peek height of 2400.
     */
    override fun getPeekHeight(v: View): Int =
        ResourceUtils.mContext.resources.displayMetrics.heightPixels.times(1f).roundToInt()

    companion object {
        // Builds the sheet with a "res-id" argument of 0, which onCreate reads back.
        fun newInstance(): CountryChooserFragment = CountryChooserFragment().apply {
            arguments = Bundle().apply {
                putInt("res-id", 0)
            }
        }
    }
}
