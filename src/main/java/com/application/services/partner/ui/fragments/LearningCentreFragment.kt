/*
 * Video rows come from the view model's learningCentreItems LiveData into the adapter, and load
 * states come from a separate LiveData that loadLearningCentre returns. The binding and both
 * observers are tied to the view lifecycle. The adapter and view model belong to the fragment, so
 * they outlive a recreated view.
 */
package com.application.services.partner.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.databinding.FragmentLearningCentreBinding
import com.application.services.partner.ui.viewmodels.LearningCentreViewModel
import com.application.services.partner.ui.viewmodels.ViewModelFactory
import com.application.services.partner.ui.viewrenderers.YoutubeVideoPreviewData
import com.application.services.partner.ui.viewrenderers.YoutubeVideoPreviewVR
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

/**
 * The learning centre (deep link learning-centre): the server's video sections, each a title and its video cards;
 * a tapped card plays its video where the device opens such links. Its load's states go to [LearningCentreStateObserver].
 */
class LearningCentreFragment : BaseFragment(R.layout.fragment_learning_centre), ListItemListener {
    var binding: FragmentLearningCentreBinding? = null

    /**
     * This needs requireContext, so the first read, in onViewCreated, must come after the fragment
     * is attached.
     */
    val viewModel: LearningCentreViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(requireContext()))[LearningCentreViewModel::class.java]
    }

    /**
     * The video renderer gets this fragment as its ListItemListener, so card taps arrive in
     * onItemClick.
     */
    private val adapter = ListAdapter(listOf(TitleVR(), YoutubeVideoPreviewVR(this)))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The local copy shadows the nullable field, so the setup below needs no null checks,
        // while also stores the same binding in the field.
        val binding = FragmentLearningCentreBinding.bind(view).also { binding = it }
        binding.toolbar.apply {
            setTitle(R.string.learning_centre)
            setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(view.context)
        binding.recyclerView.adapter = adapter
        viewModel.screenSource = arguments?.getString("arg_source_screen")
        // Entries that are not ListItem are dropped, so a list of three with one foreign entry
        // shows two rows.
        viewModel.learningCentreItems.observe(viewLifecycleOwner) { adapter.submitList(it.filterIsInstance<ListItem>()) }
        val stateObserver = LearningCentreStateObserver(this)
        // A new load-state observation starts each time the view is created.
        viewModel.loadLearningCentre().observe(viewLifecycleOwner) { stateObserver(it) }
    }

    override fun onItemClick(item: ListItem, position: Int) {
        // Taps on title rows, or on cards with a missing or blank URL, do nothing.
        val url = (item as? YoutubeVideoPreviewData)?.videoUrl?.takeIf { it.isNotBlank() } ?: return
        // runCatching swallows a failed launch, such as when no app can handle the link.
        runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
