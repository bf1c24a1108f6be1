package com.application.services.partner.ui.fragments

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.viewinteractions.FragmentHost
import com.application.services.partner.utils.GsonProvider

abstract class BaseFragment : Fragment, FragmentHost {
    var softInputMode: Int? = null

    constructor(layoutId: Int) : super(layoutId)
    constructor() : super()


    final override fun showDialog(dialogFragment: DialogFragment) {
        // show() after state is saved would throw IllegalStateException, so the dialog is silently
        // skipped instead.
        if (!childFragmentManager.isStateSaved) {
            dialogFragment.show(childFragmentManager, dialogFragment::class.java.canonicalName)
        }
    }

    /**
     * viewLifecycleOwner throws when no view exists, so call this only between onCreateView and
     * onDestroyView.
     */
    final override fun getLifecycleOwner(): LifecycleOwner {
        return viewLifecycleOwner
    }

    fun isReviewPushedInGraph(
        manager: FragmentManager,
        targetFragmentName: String
    ): Boolean {
        var i = 0
        val count = manager.backStackEntryCount

        // An empty back stack returns false; the first matching name stops the scan.
        while (i < count) {
            if (manager.getBackStackEntryAt(i).name == targetFragmentName) {
                return true
            }

            i++
        }

        return false
    }

    open fun getScreenName(): String? {
        // Gives an empty string for anonymous classes.
        return this::class.java.simpleName
    }

    open fun isAddUserScreen() = false

    /** Back pressed: true when the screen handled it itself (e.g. went a step back in its own flow). */
    open fun handleBackNavigation(): Boolean = false

    /** Whether back leaves the screen (a screen that handles back itself says no). */
    open fun allowsBackNavigation(): Boolean = true

    /** Opens [fragment] over this screen in the hosting activity's container. */
    fun openFragment(fragment: Fragment) {
        (activity as? BaseActivity)?.openFragment(fragment)
    }

    /** Whether the screen fills the window; the add-contact screen says so. */
    open fun isFullScreen() = false

    /** Shows [message] in a snackbar over the screen; nothing without a message or a view. */
    fun showSnackbar(message: String?) {
        val root = view ?: return
        if (message.isNullOrBlank()) return
        com.google.android.material.snackbar.Snackbar.make(root, message, com.google.android.material.snackbar.Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Opens fragment with args over this screen: a dialog page (a picker) in requestListener's child
     * manager, else this screen's, so that it reports its pick there; any other page on the
     * activity's stack.
     */
    fun addFragment(fragment: Fragment, args: Bundle? = null, requestListener: Fragment? = null) {
        args?.let { fragment.arguments = it }
        if (fragment is DialogFragment) {
            fragment.show((requestListener ?: this).childFragmentManager, fragment.javaClass.simpleName)
        } else {
            (activity as? BaseActivity)?.addFragment(fragment)
        }
    }

    fun showFragment(
        fragment: Fragment,
        addToBackStack: Boolean = true,
        fragmentManager: FragmentManager? = null
    ) {
        (activity as? BaseActivity)?.let { act ->
            act.openFragment(
                fragment = fragment,
                addToBackStack = addToBackStack,
                fragmentManager = fragmentManager
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        GsonProvider.hideKeyboard(requireActivity(), null)
        if (isAddUserScreen()) {
            // Puts back the mode saved in onViewCreated, or ADJUST_NOTHING if none was read.
            activity?.window?.setSoftInputMode(softInputMode ?: WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saved before the add-user screen changes it, so onDestroyView can restore it.
        softInputMode = activity?.window?.attributes?.softInputMode

        if (isAddUserScreen()) {
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        } else {
            activity?.window?.setSoftInputMode(softInputMode ?: WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
    }

}
