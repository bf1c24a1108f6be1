/*
 * The preview reads the menu items picked in the activity's MenuItemSelectionViewModel once, when
 * its view is built, and shows them under the type's words and the category. Create sends these
 * items, with the type, category and promo id, as a CreatePromoRequest. The button disables itself
 * while the request runs and is enabled again on a non-"success" status or a thrown error, each
 * shown as a toast. On success a BoxDialog opens, and a runnable posted to a main-thread handler
 * closes it after SUCCESS_DIALOG_MILLIS; onDestroy clears anything still posted.
 */
package com.application.services.partner.promos.view

import com.application.services.partner.promos.utils.GrowthUtils
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.promos.models.network.deliverypromos.CreatePromoRequest
import com.application.services.partner.promos.viewmodels.MenuItemSelectionViewModel
import com.application.services.partner.promos.viewmodels.PromoSharedViewModel
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.customviews.BoxDialog
import com.application.services.uikit.utils.ViewUtils2
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView
import kotlinx.coroutines.launch

/**
 * The last step of creating a promo: what is about to be created (its type, category and the
 * menu items picked) and the button that creates it. Once created, a success dialog shows the
 * server's message and closes itself after [SUCCESS_DIALOG_MILLIS] (see [SuccessDialogDismisser]);
 * its closing is told to the other promo pages (see [PreviewDismissListener]).
 */
class PreviewFragment : BaseFragment() {

    /**
     * Lazy, so onDestroy can tell whether a handler was ever made and does not build one just to
     * clear it.
     */
    val handlerDelegate: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }
    val sharedViewModel: PromoSharedViewModel? by lazy { PromoSharedViewModel.from(activity) }

    /**
     * Each of these is null when its argument is absent, for example promoId when
     * CreatePromoFragment passed none.
     */
    private val type: String? get() = arguments?.getString(KEY_TYPE)
    private val category: String? get() = arguments?.getString(KEY_CATEGORY)
    private val promoId: String? get() = arguments?.getString(KEY_PROMO_ID)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Read only once: a pick changed after this view is built does not reach the request, and
        // with no view model or no pick the list is empty.
        val items = MenuItemSelectionViewModel.from(activity)?.selectedItems?.value.orEmpty()
        val summary = SushiTextView(context).apply {
            // listOfNotNull drops a missing type or category, and the items line is dropped when
            // no picked item has a name; for example type "flat", category "Pizza" and no items
            // gives two lines.
            text = listOfNotNull(GrowthUtils.typeText(type), category, items.mapNotNull { it.name }.takeIf { it.isNotEmpty() }?.joinToString())
                .joinToString("\n")
        }
        val create = SushiButton(context).apply {
            text = context.getString(R.string.promo_create)
            setOnClickListener { view ->
                view.isEnabled = false
                // The callback turns the button back on only on failure; after a success it stays
                // disabled.
                createPromo(CreatePromoRequest(type, category, promoId, items.map { it.id })) { view.isEnabled = true }
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val pad = (16 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
            addView(summary)
            addView(create)
        }
    }

    private fun createPromo(request: CreatePromoRequest, onFailure: () -> Unit) {
        // Runs in the view's lifecycle scope, so leaving the page cancels the wait for the
        // response.
        viewLifecycleOwner.lifecycleScope.launch {
            PromoRepository.instance.createPromo(request).onSuccess { response ->
                if (response.status == "success") showSuccessDialog(response.message) else {
                    onFailure()
                    context?.let { ViewUtils2.showToast(it, response.message) }
                }
            }.onFailure { e ->
                onFailure()
                // An error from the repository also re-enables the button and toasts the error's
                // message.
                context?.let { ViewUtils2.showToast(it, e.message) }
            }
        }
    }

    private fun showSuccessDialog(message: String?) {
        val dialog = BoxDialog(requireContext(), message)
        // The same runnable is handed to the dismiss listener, so closing the dialog early can act
        // on the timer that is still pending.
        val dismissRunnable = SuccessDialogDismisser(this, dialog)
        dialog.setOnDismissListener(PreviewDismissListener(this, dismissRunnable))
        dialog.show()
        // Posted after show, so the 3000 ms count starts once the dialog is on screen.
        handlerDelegate.value.postDelayed(dismissRunnable, SUCCESS_DIALOG_MILLIS)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending runnable and message of this handler, including a
        // dismisser that has not run yet.
        if (handlerDelegate.isInitialized()) handlerDelegate.value.removeCallbacksAndMessages(null)
    }

    companion object {
        private const val KEY_TYPE = "type"
        private const val KEY_CATEGORY = "category"
        private const val KEY_PROMO_ID = "promo_id"
        const val SUCCESS_DIALOG_MILLIS = 3000L

        fun newInstance(type: String?, category: String?, promoId: String?): PreviewFragment =
            PreviewFragment().apply { arguments = bundleOf(KEY_TYPE to type, KEY_CATEGORY to category, KEY_PROMO_ID to promoId) }
    }
}
