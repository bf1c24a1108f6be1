package com.elsavo.app.v2.notification.utilities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.elsavo.app.v2.beans.FireBaseData

/**
 * Opens the supplies module's screen that a redirection request names ("CART", "SEARCH_SUGGESTION", ...), from a
 * screen, a notification or a server action. A type whose screen isn't in the app opens nothing.
 */
object RedirectionController {

    /**
     * What to open: the screen's type ([redirectionTypeToGo]), its [data] (JSON), where the request comes from ([sources]), tracking
     * data ([additionalData]) and the requester's [callbacks].
     */
    class RedirectionRequest @JvmOverloads constructor(
        val redirectionTypeToGo: String?,
        val data: String? = null,
        val sources: Array<out Any?> = arrayOf(),
        val additionalData: String? = null,
        val callbacks: RedirectionCallbacks? = null,
        /** The action's meta, as JSON, handed on with its data. */
        val meta: String? = null,
    )

    /**
     * The requester's hooks: told when the screen opened, when the type names no screen but a tab of the requester's
     * host (given [onTabSelected], which gets the type as the tab), or when nothing could be opened for the type.
     */
    class RedirectionCallbacks(
        val onRedirected: ((RedirectionRequest) -> Unit)? = null,
        val onNotHandled: ((RedirectionRequest) -> Unit)? = null,
        val onTabSelected: ((RedirectionRequest, String?) -> Unit)? = null,
    )

    /**
     * The screens the module's requests name, by class name (most join the build later): an activity is started, a
     * dialog (the rating popup) is shown over the requester.
     */
    private val screens = mapOf(
        "CART" to "com.elsavo.app.v2.cartv4.HPCartActivityV4",
        "SEARCH_SUGGESTION" to "com.elsavo.app.v2.searchsuggestions.HPSearchSuggestionsActivityV2",
        "CREDIT" to "com.elsavo.app.v2.creditmanagement.HPCreditManagementActivityV2",
        "LISTING" to "com.elsavo.app.v2.listing.HPListingActivity",
        "CHECKOUT" to "com.elsavo.app.v2.checkout.HpCheckoutPaymentActivity",
        "PRODUCT_DETAILS" to "com.elsavo.app.v2.productdetails.HPProductDetailsActivity",
        "NPS" to "com.elsavo.app.v2.nps.HPNPSPopup",
        "NOTIFICATIONS" to "com.elsavo.app.v2.notification.HPNotificationActivity",
        "HOME" to "com.elsavo.app.onboarding.DashboardActivity",
        "ORDER" to "com.elsavo.app.v2.orderdetails.HPOrderDetailsActivityV3",
        "ORDER_PAYMENT" to "com.elsavo.app.v2.popup.hppayment.HPPaymentActivity",
    )

    /** Opens the request's screen from [host], an activity, a fragment or a context; the request's data goes along. */
    @JvmStatic
    fun redirect(host: Any?, request: RedirectionRequest?) {
        request ?: return
        val context: Context? = when (host) {
            is Fragment -> host.activity
            is Context -> host
            else -> null
        }
        val screen = screens[request.redirectionTypeToGo]?.let {
            try {
                Class.forName(it)
            } catch (e: ClassNotFoundException) {
                null
            }
        }
        if (screen == null && request.callbacks?.onTabSelected != null) {
            request.callbacks.onTabSelected.invoke(request, request.redirectionTypeToGo)
            return
        }
        if (context == null || screen == null) {
            request.callbacks?.onNotHandled?.invoke(request)
            return
        }
        if (DialogFragment::class.java.isAssignableFrom(screen)) {
            // A popup gets the request's data as the module's popups are handed theirs ("data_key").
            val manager = (host as? Fragment)?.childFragmentManager ?: (context as? FragmentActivity)?.supportFragmentManager
            if (manager == null) {
                request.callbacks?.onNotHandled?.invoke(request)
                return
            }
            val popup = screen.getDeclaredConstructor().newInstance() as DialogFragment
            popup.arguments = Bundle().apply { putString("data_key", request.data) }
            popup.show(manager, screen.canonicalName)
            request.callbacks?.onRedirected?.invoke(request)
            return
        }
        val intent = Intent(context, screen).putExtra("data", request.data)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        request.callbacks?.onRedirected?.invoke(request)
    }

    /** Opens what a push message (or a chat link's data) names: its action type, with its action data. */
    @JvmStatic
    fun redirect(host: Any?, pushData: FireBaseData?) {
        pushData ?: return
        redirect(host, RedirectionRequest(pushData.actionType, pushData.actionData, arrayOf("notification")))
    }
}
