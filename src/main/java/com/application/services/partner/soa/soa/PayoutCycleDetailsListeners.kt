package com.application.services.partner.soa.soa

import android.net.Uri
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.navigateToDeepLink
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.soa.data.PayoutCycleButtons
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.application.services.partner.utils.downloader.ZFileDownloader
import com.application.services.partner.zmfeaturesoa.R as SoaR
import com.application.services.uikit.utils.DeeplinkData
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.expandcollapse.ExpandableItem
import com.application.services.uikit.utils.expandcollapse.NoOpListCallback
import com.application.services.uikit.utils.expandcollapse.toggleAndSubmit
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import kotlinx.coroutines.launch

/** The screen's view model (made by the fragment with its factory; read here from the fragment's store). */
private val PayoutCycleDetailsFragment.detailsViewModel: PayoutCycleDetailsViewModel
    get() = ViewModelProvider(this)[PayoutCycleDetailsViewModel::class.java]

/** Button action type that asks for the cycle's statement instead of following the button's link. */
private const val ACTION_DOWNLOAD_STATEMENT = "download_statement"

/** Toolbar back: leaves the screen. */
class NavigationClickListener(private val fragment: PayoutCycleDetailsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}

/** The rows' taps: an expandable entry opens or closes; a row with a link opens it. */
class PayoutCycleSnippetInteraction(private val fragment: PayoutCycleDetailsFragment) : ListItemListener {
    override fun onItemClick(item: ListItem?, position: Int) {
        when (item) {
            is ExpandableItem -> {
                val adapter = fragment.view?.findViewById<RecyclerView>(SoaR.id.rvPayoutCycleDetails)?.adapter as? ListAdapter
                adapter?.toggleAndSubmit(item, position, NoOpListCallback)
            }
            is DeeplinkData -> fragment.detailsViewModel.navigateTo(item.deeplink)
            else -> {}
        }
    }
}

/** A statement download link: downloaded when it arrives, the failure shown when it does not. */
class ResourceObserver(private val fragment: PayoutCycleDetailsFragment) : Observer<Resource<String>> {
    override fun onChanged(value: Resource<String>) {
        val context = fragment.context ?: return
        when (value.status) {
            Resource.ResourceStatus.SUCCESS -> {
                ZFileDownloader.downloadFile(value.data, fragment.activity, null, null)
                ViewUtils2.showColoredToast(R.color.sushi_merchant_grey_800, context, ResourceUtils2.getString(R.string.downloading))
            }
            Resource.ResourceStatus.ERROR -> ViewUtils2.showColoredToast(
                R.color.sushi_merchant_grey_800,
                context,
                value.message ?: ResourceUtils2.getString(R.string.something_went_wrong)
            )
            else -> {}
        }
    }
}

/** Opens the link a row asked for. */
class NavigationEventObserver(private val fragment: PayoutCycleDetailsFragment) : Observer<String> {
    override fun onChanged(value: String) {
        (fragment.activity as? DeepLinkHandler)?.navigateToDeepLink(Uri.parse(value))
    }
}

/** A bottom button: a statement button asks for the cycle's statement, any other runs its click action. */
private fun PayoutCycleDetailsFragment.onBottomButton(button: ZMButtonConfig?) {
    button ?: return
    if (button.actionType == ACTION_DOWNLOAD_STATEMENT) {
        val viewModel = detailsViewModel
        viewLifecycleOwner.lifecycleScope.launch { viewModel.requestStatement() }
    } else {
        showButton(button.buildButtonData())
    }
}

class PrimaryButtonClickListener(
    private val fragment: PayoutCycleDetailsFragment,
    private val buttons: PayoutCycleButtons?,
) : (View) -> Unit {
    override fun invoke(view: View) = fragment.onBottomButton(buttons?.primary)
}

class SecondaryButtonClickListener(
    private val fragment: PayoutCycleDetailsFragment,
    private val buttons: PayoutCycleButtons?,
) : (View) -> Unit {
    override fun invoke(view: View) = fragment.onBottomButton(buttons?.secondary)
}
