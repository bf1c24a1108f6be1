package com.application.services.partner.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.application.services.partner.R
import com.application.services.partner.ui.viewinteractions.InAppUpdateManager
import com.application.services.partner.ui.viewinteractions.ResumeUpdateLambda
import com.application.services.partner.ui.viewinteractions.ViewHost
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

/**
 * Base of the app's activities and the ViewHost its screens act through: pushes fragments into
 * the activity's container, shows bottom sheets and owns the Play in-app update manager.
 */
abstract class BaseActivity : AppCompatActivity(), ViewHost {

    /** The screen's payment, when it takes one (none set: pages that pay skip it). */
    var paymentController: PaymentController? = null

    override val context: Context
        get() = this

    var inAppUpdateManager: InAppUpdateManager? = null

    /** The update bar's button and download progress, in screens that show the bar. */
    val updateBtn: View? get() = findViewById(R.id.updateAppBtn)
    val progressHorizontal: ProgressBar? get() = findViewById(R.id.progressHorizontal)

    /** Opens the screen's navigation drawer; a screen without one has nothing to open. */
    open fun openNavDrawer() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inAppUpdateManager = InAppUpdateManager(AppUpdateManagerFactory.create(this))
    }

    override fun onResume() {
        super.onResume()
        // Resumes an immediate update left running, or completes one that finished downloading.
        inAppUpdateManager?.let { manager ->
            val resume = ResumeUpdateLambda(manager, this)
            manager.appUpdateManager.appUpdateInfo.addOnSuccessListener { resume(it) }
        }
    }

    open fun getActivityContext(): Context = this

    open fun getHostContext(): Context = getActivityContext()

    /** The view that pushed fragments go into. */
    open fun getFragmentContainerId(): Int = R.id.container

    open fun getContainerId(): Int = getFragmentContainerId()

    override fun showBottomSheet(fragment: BottomSheetDialogFragment) {
        if (!supportFragmentManager.isStateSaved) {
            fragment.show(supportFragmentManager, fragment.javaClass.simpleName)
        }
    }

    open fun showFragment(
        fragment: Fragment,
        stackTag: Int? = null,
        bottomSheetState: Int? = null,
        breadCrumbID: String? = null,
    ) {
        if (fragment is BottomSheetDialogFragment) {
            showBottomSheet(fragment)
        } else {
            addFragment(fragment, stackTag, bottomSheetState, breadCrumbID)
        }
    }

    override fun dismiss() {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun navigate(fragment: Fragment, destinationId: Int?, popUpTo: Int?, tag: String) {
        addFragment(fragment, breadCrumbID = tag)
    }

    /** Adds the fragment over the container, on the back stack under breadCrumbID or its class. */
    fun addFragment(
        fragment: Fragment,
        stackTag: Int? = null,
        bottomSheetState: Int? = null,
        breadCrumbID: String? = null,
        replace: Boolean = false,
    ) {
        val name = breadCrumbID ?: fragment.javaClass.simpleName
        supportFragmentManager.beginTransaction().apply {
            if (replace) replace(getContainerId(), fragment, name) else add(getContainerId(), fragment, name)
            addToBackStack(name)
        }.commitAllowingStateLoss()
    }

    fun addFragment(
        fragmentManager: FragmentManager,
        containerId: Int,
        fragment: Fragment,
        addToBackStack: Boolean = true,
        enterAnim: Int? = null,
        exitAnim: Int? = null,
    ) {
        fragmentManager.beginTransaction().apply {
            if (enterAnim != null || exitAnim != null) {
                setCustomAnimations(enterAnim ?: 0, exitAnim ?: 0, enterAnim ?: 0, exitAnim ?: 0)
            }
            add(containerId, fragment, fragment.javaClass.simpleName)
            if (addToBackStack) addToBackStack(fragment.javaClass.simpleName)
        }.commitAllowingStateLoss()
    }

    fun openFragment(
        fragment: Fragment,
        addToBackStack: Boolean = true,
        fragmentManager: FragmentManager? = null,
    ) {
        loadFragment(fragmentManager ?: supportFragmentManager, getContainerId(), fragment, addToBackStack)
    }

    fun replaceFragmentInContainer(fragment: Fragment) {
        loadFragment(supportFragmentManager, getContainerId(), fragment, true)
    }

    fun replaceFragmentWithAnimation(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right,
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right,
            )
            .replace(getContainerId(), fragment, fragment.javaClass.simpleName)
            .addToBackStack(fragment.javaClass.simpleName)
            .commitAllowingStateLoss()
    }

    /** Renews the signed-in session; the home screen does it, other screens have none to renew. */
    open fun refreshSession() {}

    /** Starts the app over from its launcher, with the task cleared. */
    fun handleSessionExpired() {
        packageManager.getLaunchIntentForPackage(packageName)?.let {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(it)
        }
        finish()
    }

    companion object {
        /** Replaces what the container shows with the fragment. */
        fun loadFragment(
            fragmentManager: FragmentManager,
            containerId: Int,
            fragment: Fragment,
            addToBackStack: Boolean,
        ) {
            fragmentManager.beginTransaction().apply {
                replace(containerId, fragment, fragment.javaClass.simpleName)
                if (addToBackStack) addToBackStack(fragment.javaClass.simpleName)
            }.commitAllowingStateLoss()
        }
    }
}
