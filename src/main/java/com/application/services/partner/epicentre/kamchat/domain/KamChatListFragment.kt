package com.application.services.partner.epicentre.kamchat.domain

import com.application.services.uikit.utils.LayoutConfigData
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.model.common.SearchBarRVData
import com.application.services.partner.epicentre.EpicentreViewModelFactory
import com.application.services.partner.epicentre.databinding.SwipeListBinding
import com.application.services.partner.epicentre.kamchat.ui.KamChatViewModel
import com.application.services.partner.epicentre.kamchat.ui.SearchBarLayout
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.customviews.ncv.NoContentViewVR
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.ui.viewinteractions.ViewHost
import com.application.services.partner.ui.viewrenderers.FilterHeaderRenderer
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.UriUtils
import com.application.services.partner.zmfeatureepicentre.R
import com.application.services.uikit.snippet.DateFormatProvider
import com.application.services.uikit.snippet.LineSeparatorData
import com.application.services.uikit.snippet.LineSeparatorVR
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.expandcollapse.DummyViewVR
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import kotlinx.coroutines.launch

class KamChatListFragment : TabsBaseFragment() {

    private val viewModel by lazy {
        activity?.run {
            val factory = EpicentreViewModelFactory(requireContext().applicationContext)
            ViewModelProvider(this, factory).get(KamChatViewModel::class.java)
        }
    }

    private var binding: SwipeListBinding? = null

    override fun getLayoutResId() = R.layout.fragment_kam_chat_list

    private val adapter: ListAdapter by lazy {
        ListAdapter(viewModel?.let {
            arrayListOf(
                DateFormatProvider(it),
                LineSeparatorVR(),
                DummyViewVR(),
                TitleVR(it),
                NoContentViewVR(it),
            )
        } ?: mutableListOf())
    }

    private val helper by lazy {
        ClickActionHandler(
            activity as? ViewHost,
            this,
            "kam_chat_list_screen"
        )
    }

    override fun onViewStubInflated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Every required child view must exist in the inflated layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val noContentView = ViewBindings.findChildViewById<NoContentView>(view, R.id.ncv)
            ?: missingView(R.id.ncv)
        ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
            ?: missingView(R.id.progress_bar)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv)
            ?: missingView(R.id.rv)
        val frameContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.search_container)
            ?: missingView(R.id.search_container)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
            ?: missingView(R.id.toolbar)
        val swipeRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.view_swipe_refresh)
            ?: missingView(R.id.view_swipe_refresh)
        binding = SwipeListBinding(
            view as ConstraintLayout,
            noContentView,
            recyclerView,
            frameContainer,
            toolbar,
            swipeRefresh
        )
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@KamChatListFragment.adapter
            itemAnimator = null
        }
        binding?.swipeRefresh?.setOnRefreshListener(::refreshChats)
        val renderer = FilterHeaderRenderer(
            object : FilterHeaderRenderer.HeaderActionListener {
                override fun onSearchQueryChanged(query: String) {
                    viewModel?.let {
                        it.data2 = query
                        it.getKamChatList()
                    }
                }
            }
        )
        binding?.frameContainer?.let {
            renderer.createViewHolder(it).also { vh ->
                vh.binding?.root?.let(it::addView)
                viewModel?.let {
                    renderer.bindViewHolder(
                        SearchBarRVData(
                            ResourceUtils2.mContext.resources
                                .getString(com.application.services.partner.R.string.kam_search_hint),
                            LayoutConfigData().apply(SearchBarLayout.layoutConfig)
                        ),
                        vh
                    )
                }
            }
        }
        viewModel?.list?.let {
            val owner = viewLifecycleOwner
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    it.collect { list ->
                        binding?.swipeRefresh?.isRefreshing = false
                        val data = list.first?.let {
                            listOf(ListData(it))
                        } ?: list.second?.let {
                            listOf(
                                LineSeparatorData(
                                    bgConfigData = BgConfigData(
                                        bgColor = ResourceUtils2.mContext.resources.getColor(
                                            com.application.services.partner.R.color.card_background_color,
                                            ResourceUtils2.mContext.theme
                                        ),
                                        cornerRadius = com.application.services.partner.R.dimen.sushi_spacing_femto
                                    ),
                                    separatorColor = ResourceUtils2.mContext.resources.getColor(
                                        com.application.services.partner.R.color.colorSecondaryVariant,
                                        ResourceUtils2.mContext.theme
                                    )
                                ),
                                NoContentData.Build(
                                    errorResId = NoChatsErrorCases.NO_KAM_CHAT_FOUND,
                                    layoutVariationType = NoContentViewVR.GENERIC_ERROR_SMALL,
                                    showToast = false
                                )
                            )
                        }
                        adapter.setData(data)
                        adapter.notifyDataSetChanged()
                        binding?.recyclerView?.scheduleLayoutAnimation()
                    }
                }
            }
        }

        viewModel?.kamChatUpdate?.observe(viewLifecycleOwner, ::handleUpdate)
        AnalyticsEvent2(
            "screen_impression",
            arrayOf("kam_chat_list_screen", AppPreferences.getResId()),
            highPriority = true
        ).send()
    }

    override fun sendScreenView(index: Int) {
        super.sendScreenView(index)
        AppPreferences.storeBoolean("has_unread_kam_mx_chats", false)
    }

    private fun refreshChats() {
        viewModel?.apply {
            val bundle = arguments?.getBundle("bundle")
            val params = bundle?.let { UriUtils.bundleToMap(it) } ?: emptyMap()
            viewModelScope.launch {
                getKamChatList(params)
            }
        }
    }

    private fun handleUpdate(update: Int?) {
        update?.let {
            val list = adapter.items.filterIsInstance<ListData>()
                .flatMap { it.data as? MutableList<KamChatListData> ?: mutableListOf() }
                .filter { it.chatId != null && !it.isClaimer == true }.filter {
                    update.toString() == it.chatId
                }
            list.forEach {
                it.hasUnreadMsg = false
            }
            adapter.setData(adapter.items.toMutableList())
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        refreshChats()
    }

    companion object
}
