/*
 * Hosts the outlet status toggle screens in a bottom sheet whose child fragment stack starts at
 * ResStatusToggleTabsFragment. Offline confirmation, status LiveData and dismissal are relayed to
 * two listeners that onAttach resolves from the parent fragment or else the host context. The
 * listeners are held from onAttach to onDetach. Outside that span, relays do nothing and status
 * calls return an empty MutableLiveData. The back key pops child screens until only the root
 * remains, then dismisses the sheet. newInstance stores the tab and source screen in arguments,
 * which the tabs fragment receives as the same Bundle.
 */
package com.application.services.partner.ui.fragments.manageoutlet

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.login.ResStatusToggleResponse
import com.application.services.partner.databinding.FragmentContainerBinding
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.ui.fragments.ResStatusToggleBottomSheet.ResStatusToggleListener
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.ui.fragments.manageoutlet.OutletStatusProvider as ResStatusToggleListener2
import com.application.services.partner.ui.fragments.manageoutlet.ResStatusToggleListener as ViewInteraction
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.partner.utils.logException
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * Two imports are aliased: ResStatusToggleListener2 is OutletStatusProvider and ViewInteraction is
 * manageoutlet's ResStatusToggleListener, separate from the nested
 * ResStatusToggleBottomSheet.ResStatusToggleListener.
 */
class ResStatusToggleBottomSheetContainer : BaseBottomSheetFragment(),
    ResStatusToggleListener,
    ResStatusToggleListener2,
    ViewInteraction,
    ViewInteractionListener
 {
    private var listener: ResStatusToggleListener? = null
    private var listener2: ResStatusToggleListener2? = null
    // Read from arguments on first access; the sourceScreen parameters of the relay methods shadow
    // it, so those methods pass the caller's value on.
    private val sourceScreen by lazy { arguments?.getString("arg_source_screen") }

    override fun onGoOfflineConfirmed(
        selectedTab: Int,
        selectedDuration: Int,
        selectedTime: Int,
        selectedReason: Int,
        selectedContent: String?,
        selectedTabDurationText: String?,
        sourceScreen: String?,
    ) {
        listener?.onGoOfflineConfirmed(
            selectedTab,
            selectedDuration,
            selectedTime,
            selectedReason,
            selectedContent,
            selectedTabDurationText,
            sourceScreen,
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is tried before the host context. If neither implements an
        // interface, attaching throws IllegalStateException, so both listeners must be available
        // before the sheet can attach.
        listener =
            parentFragment as? ResStatusToggleListener ?: context as? ResStatusToggleListener ?: throw IllegalStateException(
                "${ResStatusToggleListener::class.java.simpleName} listener not implemented",
            )
        listener2 =
            parentFragment as? ResStatusToggleListener2 ?: context as? ResStatusToggleListener2 ?: throw IllegalStateException(
                "${ResStatusToggleListener2::class.java.simpleName} listener not implemented",
            )
    }

    // The fallback LiveData is new and never emits, so observers get nothing while the sheet is
    // detached.
    override fun observeStatus(
        selectedTab: Int,
        startTime: String,
        endTime: String,
        sharedKey: String?,
        sourceScreen: String?,
        showInstantly: Boolean,
    ): LiveData<*> = listener2?.observeStatus(selectedTab, startTime, endTime, sharedKey, sourceScreen, showInstantly) ?: MutableLiveData<Any>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentContainerBinding.inflate(inflater, container).root

    // Below RESUMED the back key neither pops nor dismisses, so the press is swallowed.
    override fun onPanelDismissed() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            dismissAllowingStateLoss()
        }
    }

    // Example: with a screen height of 2000 px, the peek height is 1600 px.
    override fun getPeekHeight(view: View) = (ResourceUtils2.mContext.resources.displayMetrics.heightPixels * 0.8f).roundToInt()

    override fun getStatusLiveData(): LiveData<Resource<Pair<Int, ResStatusToggleResponse>>> = listener?.getStatusLiveData() ?: MutableLiveData()

    override fun onSheetDismissed() {
        listener?.onSheetDismissed()
    }

    override fun onDetach() {
        listener = null
        listener2 = null
        super.onDetach()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Dismissal reaches the listener through onSheetDismissed; if onDetach has already cleared
        // it, nothing is relayed.
        onSheetDismissed()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet's root screen: the tabs, opened on the tab this sheet was asked for.
        if (savedInstanceState == null) {
            // addToBackStack makes the root screen the first back stack entry, which is why
            // handleBackPress treats a count of 1 as the root.
            childFragmentManager.beginTransaction()
                .replace(R.id.container, ResStatusToggleTabsFragment().apply { arguments = this@ResStatusToggleBottomSheetContainer.arguments })
                .addToBackStack(null).commit()
        }
        // On a fresh start only, when the lifecycle reaches CREATED, a back step is queued until after
        // pending view work. It pops one child screen when more than one is stacked.
        if (savedInstanceState == null) {
            viewLifecycleOwner.lifecycleScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    view.post { handleBackPress() }
                }
            }
        }
        // Back key-up is consumed and returns true, so the dialog never cancels itself. Key-down
        // and other keys return false and keep their default handling.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                if (!handleBackPress()) {
                    onPanelDismissed()
                }
                true
            } else {
                false
            }
        }
        // Uses the source screen read from arguments.
        AnalyticsEvent2(
            "res_off_reason_new_screen_impression",
            AppPreferences.getResId(),
            sourceScreen,
        ).send()
    }

    override fun show(
        manager: FragmentManager,
        tag: String?,
    ) {
        // commitAllowingStateLoss lets the sheet be added after the host saved its state. Any
        // IllegalStateException is logged and not rethrown, so callers of show never see it.
        try {
            manager.beginTransaction().also {
                it.add(this, tag)
                it.commitAllowingStateLoss()
            }
        } catch (e: IllegalStateException) {
            "MerchantLogger".logException(e, "Error occured")
        }
    }

    override fun handleBackPress(): Boolean {
        // Example: with 1 entry it returns false and the caller dismisses; with 3 it pops to 2 and
        // returns true.
        if (childFragmentManager.backStackEntryCount == 1) {
            return false
        }
        return childFragmentManager.popBackStackImmediate()
    }

    companion object {
        /**
         * The keys match those read by sourceScreen here and by the tabs fragment, which gets this
         * Bundle unchanged.
         */
        fun newInstance(
            selectedTab: Int,
            sourceScreen: String?,
        ) = ResStatusToggleBottomSheetContainer().also {
            it.arguments =
                Bundle().apply {
                    putInt("arg_selected_tab", selectedTab)
                    putString("arg_source_screen", sourceScreen)
                }
        }
    }
}
