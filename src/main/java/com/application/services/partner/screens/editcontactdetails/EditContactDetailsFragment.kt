/*
 * Shows a list of editable contact-detail rows and saves the edits. The view model and adapter are
 * lazy, and both call requireContext when first created, so they must first be read while the
 * fragment is attached. onViewCreated looks up the required views and builds the binding. It then
 * wires the list and the save button, observes the view model's state and event streams, and
 * registers result listeners. Last, it starts loading the rows passed in through newInstance. The
 * state drives the loader and the rows. Country clicks turn the view model's pending pair into an
 * EditCountryAction.
 */
package com.application.services.partner.screens.editcontactdetails

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.camera.camera2.internal.q
import androidx.camera.camera2.internal.t
import androidx.camera.camera2.interop.c_2
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.media3.ui.k_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.data.model.login.Country
import com.application.services.partner.databinding.ShellBinding
import com.application.services.partner.network.socket.SwitchingObserver
import com.application.services.partner.screens.contactdetails.DispatchingObserver
import com.application.services.partner.screens.editcontactdetails.action.EditCountryAction
import com.application.services.partner.screens.editcontactdetails.model.EditContactDetailsState
import com.application.services.partner.screens.editcontactdetails.model.EditList
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewmodels.ViewModelFactory
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.snippet.PhoneInputDelegate
import com.application.services.uikit.snippet.SnippetViewRenderer
import com.application.services.uikit.snippet.ImageInputViewRenderer
import com.application.services.uikit.utils.setOnClickAction
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.zomato.sushilib.atoms.buttons.SushiButton
import kotlinx.coroutines.launch

class EditContactDetailsFragment :
    BaseFragment(R.layout.fragment_edit_contact_details),
    ListItemListener {

    /**
     * Set only in onViewCreated and cleared in onDestroyView, so it is null outside the view's
     * lifetime.
     */
    private var binding: ShellBinding? = null
    /**
     * The factory gets the application context, so the view model holds no reference to the
     * activity.
     */
    val viewModel: EditContactDetailsViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(requireContext().applicationContext)
        )[EditContactDetailsViewModel::class.java]
    }

    /**
     * The adapter belongs to the fragment, not the view, so it outlives view recreation. Every
     * renderer shares viewModel.listener, so building the adapter also creates the view model.
     */
    val adapter: ListAdapter by lazy {
        ListAdapter(
            mutableListOf(
                SpaceVR(),
                SnippetViewRenderer(viewModel.listener),
                ImageInputViewRenderer(viewModel.listener),
                PhoneInputDelegate(viewModel.listener),
                TitleVR(viewModel.listener)
            )
        )
    }

    override fun isAddUserScreen(): Boolean = true

    override fun onDestroyView() {
        // Detaches the long-lived adapter before the view goes away, so the adapter keeps no tie
        // to the old RecyclerView.
        view?.findViewById<RecyclerView?>(R.id.editContactDetailsRV)?.adapter = null
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val saveEditBtn = view.findViewById<SushiButton?>(R.id.editContactDetailSave)
        val editDetailContainer = view.findViewById<LinearLayout?>(R.id.editContactDetailsContainer)
        val editDetailProgressBar = view.findViewById<ProgressBar?>(R.id.editContactDetailsProgressBar)
        val editDetailRV = view.findViewById<RecyclerView?>(R.id.editContactDetailsRV)
        val editDetailToolbar = view.findViewById<Toolbar?>(R.id.editContactDetailsToolbar)
        // A missing view throws with the resource name of the first missing one, checked in the
        // order of the when below.
        if (saveEditBtn == null || editDetailContainer == null || editDetailProgressBar == null || editDetailRV == null || editDetailToolbar == null) {
            val missingId = when {
                saveEditBtn == null -> R.id.editContactDetailSave
                editDetailContainer == null -> R.id.editContactDetailsContainer
                editDetailProgressBar == null -> R.id.editContactDetailsProgressBar
                editDetailRV == null -> R.id.editContactDetailsRV
                else -> R.id.editContactDetailsToolbar
            }
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
        }
        // The root view must be a LinearLayout, or this cast throws ClassCastException.
        binding = ShellBinding(
            view as LinearLayout,
            saveEditBtn,
            editDetailContainer,
            editDetailProgressBar,
            editDetailRV,
            editDetailToolbar
        )

        editDetailRV.layoutManager =
            LinearLayoutManager(requireContext())
        // New data from the adapter is not allowed to change the RecyclerView's own size.
        editDetailRV.setHasFixedSize(true)
        editDetailRV.adapter = adapter

        // The double bang relies on binding having just been assigned above.
        binding!!.secondaryView.setOnClickAction(SaveClickListener(this))

        editDetailToolbar.setNavigationOnClickListener(
            k_2(
                this,
                6
            )
        )


        // Observers are tied to viewLifecycleOwner, so they are removed with the view and are not
        // stacked again when the view is recreated. The state shows its rows, and the loader while
        // a save runs.
        viewModel.store.state.observe(viewLifecycleOwner) { state ->
            val current = state as EditContactDetailsState? ?: return@observe
            // The state cast gives null for a null state, which is skipped, but a value of any
            // other type throws.
            editDetailProgressBar.visibility = if (current.isLoading) View.VISIBLE else View.GONE
            // Entries that are not ListItem are dropped, so they are never rendered.
            adapter.setData(current.items.filterIsInstance<ListItem>())
        }
        // Kind 0 of FragmentObserver opens each emitted fragment in the host activity.
        viewModel.fragmentEvents.observe(
            viewLifecycleOwner, FragmentObserver(this, 0)
        )
        viewModel.dialogEvents.observe(
            viewLifecycleOwner, t(this, 7)
        )
        viewModel.otpEvents.observe(
            viewLifecycleOwner, DispatchingObserver(this, 3)
        )
        viewModel.loadingEvents.observe(
            viewLifecycleOwner, SwitchingObserver(this, 4)
        )
        // Kind 1 posts the emitted value as the edit result and then goes back.
        viewModel.screenEvents.observe(
            viewLifecycleOwner, FragmentObserver(this, 1)
        )

        // These listeners use the activity's fragment manager, so results set there by other
        // fragments reach this screen. Because they are bound to viewLifecycleOwner, they are
        // removed together with the view.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "pick_photo_request",
            this.viewLifecycleOwner,
            androidx.camera.camera2.internal.k_2(this, 12)
        )

        activity?.supportFragmentManager?.setFragmentResultListener(
            "result_email_verification",
            viewLifecycleOwner, c_2(this, 15)
        )
        activity?.supportFragmentManager?.setFragmentResultListener(
            "result_otp_verification",
            viewLifecycleOwner, q(this, 19)
        )
        // Without the argument, no rows load and the toolbar keeps its layout title. The load is
        // launched again each time the view is created.
        arguments?.getParcelable<EditList>("ARG_EDIT_LIST")?.let { editList ->
            viewModel.viewModelScope.launch(block = LoadEditItemsTask(viewModel, editList.items, null))
            // A null title sets a null toolbar title; otherwise surrounding whitespace is trimmed.
            editDetailToolbar.title = editList.title?.let { it.trim() }
        }
    }

    override fun onItemClick(
        renderer: ListItem, position: Int
    ) {
        when (renderer) {
            is Country -> {
                // A pick takes effect only while a pending pair with a non-null key exists. The
                // pair is cleared after the dispatch, so one pick is applied once. With a null
                // key, the pair stays unchanged.
                viewModel.pendingCountryPair?.let { (key, index) ->
                    key?.let { country ->
                        viewModel.store.dispatch(EditCountryAction(renderer, country, index))
                        viewModel.pendingCountryPair = null
                    }
                }
            }
        }
    }

    /**
     * Text edits are not handled here.
     */
    override fun onItemTextChanged(
        renderer: ListItem,
        index: Int,
        text: String
    ) {
    }

    companion object {
        /**
         * Creates a new instance of the EditContactDetailsFragment.
         */
        fun newInstance(list: EditList): EditContactDetailsFragment =
            EditContactDetailsFragment().apply {
                // Stored under the same key that onViewCreated reads.
                arguments = Bundle().apply {
                    putParcelable("ARG_EDIT_LIST", list)
                }
            }
    }
}
