/*
 * One callback object covers four unrelated interfaces: a click listener, an activity result
 * callback, an OkHttp event listener factory and a mapping function. Each method casts `target` to
 * the type it needs, and `kind` selects a branch only in create and onActivityResult. Passing the
 * wrong target type for the method that gets called ends in a ClassCastException.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.content.res.Resources
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import com.application.services.partner.R
import com.zomato.android.zcommons.permissions.PermissionUtils
import com.zomato.chatsdk.activities.NewTicketActivity
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.commons.network.NetworkEventListener
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.interfaces.OnViewClickListener
import okhttp3.Call
import okhttp3.EventListener
import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineWalletSingUpViewModel
import java.util.HashMap

class MultiTypeCallback(val target: Any?, val kind: Int) :
    OnViewClickListener,
    ActivityResultCallback<ActivityResult>,
    EventListener.Factory,
    Function<Any?, Any?> {

    /**
     * For kind 3, target must be a HashMap, and each call gets a new NetworkEventListener built
     * from it and the request URL. For any other kind, target itself is returned as the listener,
     * so every call shares that same instance.
     */
    override fun create(call: Call): EventListener {
        val listener = when (kind) {
            3 -> when (val it = target as HashMap<*, *>) {
                else -> NetworkEventListener(
                    it,
                    call.request().url.toString(),
                    null
                )
            }

            else -> target as EventListener
        }
        return listener
    }

    /**
     * Ignores kind: target must be Resources and input a Resource, and the mapping is delegated to
     * CreditLineWalletSingUpViewModel.
     */
    override fun apply(input: Any?): Any? {
        val result = CreditLineWalletSingUpViewModel.mapAddWalletResult(
            target as Resources,
            input as Resource<*>
        )
        return result
    }

    override fun onActivityResult(result: ActivityResult) {
        // Kind 1 routes to the ticket activity's result handler, and any other kind treats target
        // as an ImagePreviewBaseFragment.
        when (kind) {
            1 -> {
                (target as NewTicketActivity).resultHandler.handleResult(result)
            }

            else -> {
                val fragment = target as ImagePreviewBaseFragment
                // The activity counts only while the fragment is added. The result is dropped when
                // it is null, finishing or destroyed, so nothing is handled on a screen that is
                // going away.
                val activity = (if (fragment.isAdded) fragment else null)?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    fragment.handleActivityResult(activity, result)
                }
            }
        }
    }

    /**
     * Ignores kind and the clicked view: target must be SelectMediaActivity, whose own launcher
     * and mediaType are used for the storage permission request with its rationale string.
     */
    override fun onClick(v: View) {
        with(target as SelectMediaActivity) {
            PermissionUtils.requestMediaPermission(
                this,
                requestPermissionsLauncher,
                false,
                R.string.permission_storage_rationale,
                mediaType
            )
        }
    }
}
