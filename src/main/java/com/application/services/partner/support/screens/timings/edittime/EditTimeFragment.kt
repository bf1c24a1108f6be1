/*
 * Hosts the edit-time screen. It builds its view binding by hand, wires click and check listeners
 * to small helper classes that receive this fragment, and seeds the view model's redux store from
 * the fragment arguments. Store results come back through LiveData observers. Changes flow one
 * way: listeners and handlers dispatch actions to reduxStore, and the observers registered in
 * onViewCreated react to them. A back press is intercepted while changes are unsaved, so the user
 * can confirm leaving.
 */
package com.application.services.partner.support.screens.timings.edittime

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.support.databinding.HeaderActionBinding
import com.application.services.partner.support.factories.ViewModelFactory
import com.application.services.partner.support.screens.timings.edittime.action.InitEditTimeAction
import com.application.services.partner.support.screens.timings.edittime.action.UpdateDaySlotAction
import com.application.services.partner.support.screens.timings.edittime.ui.DaySlotItemHelper
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.customviews.SpaceVR
import com.application.services.uikit.utils.applyText
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.setDebouncedClickListener
import com.application.services.uikit.utils.showConfirmationAlertDialog
import com.application.services.uikit.utils.str
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox
import java.util.Calendar

class EditTimeFragment : BaseFragment(R.layout.fragment_edit_time), ViewInteractionListener {

    /**
     * Non-null only between onCreateView and onDestroyView; the helper classes read it with null
     * checks, so null means the views are gone.
     */
    var binding: HeaderActionBinding? = null
    /**
     * The JVM name keeps this property's generated getter from clashing with the public
     * getViewModel function below.
     */
    @get:JvmName("lazyViewModel")
    private val viewModel: EditTimeViewModel by lazy {
        // Keyed to this fragment through ViewModelProvider, so the same instance returns when the
        // view is recreated; the factory receives the application context.
        ViewModelProvider(this, ViewModelFactory(requireContext().applicationContext)).get(EditTimeViewModel::class.java)
    }
    /**
     * Built on first access; its item helper takes the view model's callbacks, so touching it also
     * creates the view model.
     */
    private val adapter: ListAdapter by lazy {
        ListAdapter(
            arrayListOf(
                DaySlotItemHelper(getViewModel().callbacks),
                SpaceVR()
            )
        )
    }

    /**
     * Each required child is looked up by ID and passed to HeaderActionBinding. A missing one
     * throws with its resource name, and a root that is not a LinearLayout fails the cast.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_edit_time, container, false)
        // Every child view is required; report the first one that is missing by its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        val addTimeButton = view.findViewById<SushiButton>(R.id.editTimeAddTimeButton)
            ?: missingView(R.id.editTimeAddTimeButton)
        val copyCheckbox = view.findViewById<SushiCheckBox>(R.id.editTimeCopyCheckbox)
            ?: missingView(R.id.editTimeCopyCheckbox)
        val durationText = view.findViewById<SushiTextView>(R.id.editTimeDurationText)
            ?: missingView(R.id.editTimeDurationText)
        val recyclerView = view.findViewById<RecyclerView>(R.id.editTimeRV)
            ?: missingView(R.id.editTimeRV)
        val saveButton = view.findViewById<SushiButton>(R.id.editTimeSaveButton)
            ?: missingView(R.id.editTimeSaveButton)
        val backButton = view.findViewById<ImageView>(R.id.editTimeToolbarBackButton)
            ?: missingView(R.id.editTimeToolbarBackButton)
        val toolbarSubtitle = view.findViewById<SushiTextView>(R.id.editTimeToolbarSubtitle)
            ?: missingView(R.id.editTimeToolbarSubtitle)
        val toolbarTitle = view.findViewById<SushiTextView>(R.id.editTimeToolbarTitle)
            ?: missingView(R.id.editTimeToolbarTitle)
        val root = view as LinearLayout
        binding = HeaderActionBinding(
            root,
            addTimeButton,
            copyCheckbox,
            durationText,
            recyclerView,
            saveButton,
            backButton,
            toolbarSubtitle,
            toolbarTitle
        )
        return root
    }

    /**
     * Clearing the binding lets the destroyed view hierarchy be collected while the fragment
     * instance lives on.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding?.viewLine as? RecyclerView)?.run {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            adapter = this@EditTimeFragment.adapter
        }
        // Each listener is a separate class given this fragment; CheckedChangeDispatcher, for
        // example, turns the checkbox state into ToggleCopyAction.
        binding?.ivLanguageOption?.setDebouncedClickListener(AddTimeClickListener(this@EditTimeFragment))
        binding?.ivBack?.setDebouncedClickListener(BackClickListener(this@EditTimeFragment))
        binding?.ivMore?.setDebouncedClickListener(SaveClickListener(this@EditTimeFragment))
        (binding?.tvAction as? CompoundButton)?.setOnCheckedChangeListener(CheckedChangeDispatcher(this@EditTimeFragment))
        // Without EditTimeFragmentData in the arguments, the store is not seeded and the header
        // texts stay as inflated.
        arguments?.getParcelable<EditTimeFragmentData>(
            "key_edit_time_data"
        )?.let { data ->
            with(getViewModel()) {
                // A view model that outlived the view already holds the slots being edited.
                if (fragmentData != null) return@with
                // Recording the data before dispatching makes the guard above skip seeding on the
                // next view recreation.
                fragmentData = data
                reduxStore.dispatch(InitEditTimeAction(data, actionUtils))
                // After initialisation, each slot is dispatched again with its index, -1 and its
                // time, or the current time when it has none. Three slots send three
                // UpdateDaySlotAction calls in index order.
                reduxStore.state.value?.daySlots?.forEachIndexed { index, daySlotData ->
                    reduxStore.dispatch(
                        UpdateDaySlotAction(
                            index,
                            -1,
                            daySlotData.time ?: Calendar.getInstance(),
                            actionUtils
                        )
                    )
                }
            }
            (binding?.tvTag as? TextView)?.applyText(data.daySlotRVData?.title)
            (binding?.tvTitle as? TextView)?.applyText(data.serviceTypeText)
        }

        // Bound to viewLifecycleOwner, so these observers detach in onDestroyView and do not pile
        // up when onViewCreated runs again.
        getViewModel().daySlotsLiveData.observe(viewLifecycleOwner, Observer(SlotsChangedHandler(this)))
        getViewModel().errorEvent.observe(viewLifecycleOwner, Observer(ErrorEventHandler(this)))
        getViewModel().messageEvent.observe(viewLifecycleOwner, Observer(MessageEventHandler(this)))
    }

    fun getViewModel() = viewModel

    override fun onBackPressed(): Boolean {
        // The dialog shows only when hasChanges is true and isSaved is false; a missing state
        // value lets back proceed.
        if (getViewModel().stateLiveData.value?.hasChanges == true && getViewModel().isSaved == false) {
            showConfirmationAlertDialog(
                str(com.application.services.partner.R.string.are_you_sure_you_want_to_exit),
                false,
                Handler(Looper.getMainLooper()),
                str(com.application.services.partner.R.string.unsaved_changes_exit_without_saving),
                null,
                0,
                0,
                false,
                null,
                str(com.application.services.partner.R.string.yes_exit),
                null,
                ExitConfirmListener(this),
                str(com.application.services.partner.R.string.cancel)
            )
            // True marks the back press as consumed, and leaving is then handled by
            // ExitConfirmListener; false lets the default back handling run.
            return true
        }
        return false
    }

    companion object
}
