/*
 * Sets up the tape size page: a back button, a list of tape sizes whose taps go to TapesViewModel,
 * and toasts for the view model's messages. Drawing the state onto the page is handed to
 * TapeSizeObserverCoroutine, which is started with this fragment. Tapes are loaded only on a first
 * creation, and only when the store holds none.
 */
package com.application.services.partner.support.screens.tapes.tapesize

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.support.factories.ViewModelFactory
import com.application.services.partner.support.screens.tapes.TapesViewModel
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

/**
 * The tape order page: the tape sizes the outlet can order. Picking one offers its packs (the unit sheet, then the
 * order summary); once the order is placed the page closes with the "tape_selection_order_confirmation" result.
 */
class TapeSizeSelectionFragment : BaseFragment(R.layout.fragment_tape_size_selection) {

    val viewModel: TapesViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(requireContext().applicationContext))[TapesViewModel::class.java]
    }

    val adapter: ListAdapter by lazy {
        ListAdapter(listOf(TitleVR(object : ListItemListener {
            override fun onItemClick(item: ListItem?, position: Int) {
                // The tapped item's stable id picks the tape; it is null when there is no item.
                viewModel.onTapeSelected(item?.getStableId())
            }
        })))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvTitle)?.text = getString(R.string.order_zomato_tapes)
        view.findViewById<View>(R.id.ivBack)?.setOnClickListener { parentFragmentManager.popBackStack() }
        view.findViewById<RecyclerView>(R.id.tapes_rv)?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
        // Non-string and blank events are ignored. Messages are also dropped while any child
        // fragment is showing.
        viewModel.liveEvent.observe(viewLifecycleOwner) { message ->
            if (message is String && message.isNotBlank() && childFragmentManager.fragments.isEmpty()) {
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        }
        TapeSizeObserverCoroutine(this)
        // A recreated fragment, or one whose view model store already holds tapes, skips the
        // request, so coming back to the page does not reload the list.
        if (savedInstanceState == null && viewModel.store.current.tapes.isEmpty()) viewModel.loadTapes()
    }
}
