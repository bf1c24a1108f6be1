package com.application.services.partner.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.data.model.RestaurantCardRVData
import com.application.services.partner.data.model.RestaurantMinimal
import com.application.services.partner.databinding.FragmentResSelectorBinding
import com.application.services.partner.ui.activities.SplashActivity
import com.application.services.partner.ui.viewrenderers.RestaurantCardRenderer
import com.application.services.partner.ui.viewmodels.ResSelectorViewModel
import com.application.services.partner.ui.viewmodels.ViewModelFactory
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.getResMinimal
import com.application.services.uikit.customviews.BoxDialog
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter

/**
 * The outlet picker: the user's outlets (the no-outlet page when there are none); picking one makes it the app's outlet and opens the home
 * for it (with the deep link the picker was opened for, if any). Opened with an outlet id, it
 * switches to that outlet straight away.
 */
class ResSelectorFragment : Fragment() {

    var viewModel: ResSelectorViewModel? = null
    var binding: FragmentResSelectorBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_res_selector, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = ViewModelProvider(this, ViewModelFactory(requireContext().applicationContext))[ResSelectorViewModel::class.java]
        viewModel = model
        val views = FragmentResSelectorBinding.bind(view).also { binding = it }
        val message = views.resSelectorMessage
        val list = views.recyclerView
        list.layoutManager = LinearLayoutManager(requireContext())
        model.items.observe(viewLifecycleOwner) {
            val outlets = it.data.orEmpty()
            // Someone who runs no outlet gets the server's page that says so in the picker's place.
            AppPreferences.getResMinimal()?.noOutletConfig?.takeIf { _ -> it.status == Resource.ResourceStatus.SUCCESS && outlets.isEmpty() }?.let { config ->
                parentFragmentManager.beginTransaction()
                    .replace(id, NoOutletFoundFragment().apply { arguments = bundleOf("arg_no_outlet_config" to config) }).commit()
                return@observe
            }
            list.adapter = ListAdapter(listOf(RestaurantCardRenderer(ResSelectorItemClickListener(this@ResSelectorFragment))))
                .apply { submitList(outlets.map { outlet -> outlet.toCard() }) }
            message.text = if (it.status == Resource.ResourceStatus.ERROR) it.message else getString(R.string.res_selector_empty)
            message.visibility = if (it.status != Resource.ResourceStatus.LOADING && outlets.isEmpty()) View.VISIBLE else View.GONE
        }
        model.switchedOutlet.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.ResourceStatus.SUCCESS -> it.data?.let { restaurant -> loadRestaurant(restaurant) }
                Resource.ResourceStatus.ERROR -> message.apply { text = it.message; visibility = View.VISIBLE }
                else -> Unit
            }
        }
        val resId = arguments?.getString(ARG_RES_ID)
        if (savedInstanceState == null && !resId.isNullOrBlank()) switchOutlet(resId) else model.loadOutlets()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** Asks before [onConfirm] runs; the negative button only closes the dialog. */
    fun showConfirmDialog(
        title: String?, message: String?, confirmText: String?, cancelText: String?, onConfirm: () -> Unit,
        iconFont: String? = null, iconColor: Int? = null,
    ) {
        BoxDialog(requireContext(), title, message).apply {
            buildIcon(iconFont, iconColor)
            setPositiveButton(confirmText) { onConfirm() }
            setNegativeButton(cancelText)
            show()
        }
    }

    fun onRestaurantCardClick(card: RestaurantCardRVData) = RestaurantSelectionInvoker(this, card).invoke()

    fun switchOutlet(outletId: String) {
        viewModel?.switchOutlet(outletId)
    }

    /** Opens the home afresh for the outlet now stored. */
    fun loadRestaurant(restaurant: Restaurant) {
        val activity = activity ?: return
        val home = Intent().setClassName(activity, SplashActivity.HOME)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // The home's own picker ([create], no arguments) hands on the link the home was opened with.
        val link = if (arguments == null) activity.intent?.data else arguments?.getString(ARG_DEEPLINK)?.takeIf { it.isNotBlank() }?.let(Uri::parse)
        link?.let { home.data = it }
        startActivity(home)
        activity.finish()
    }

    /** Hands each value the observed data takes to [onResult]. */
    class ResultObserver<T>(private val onResult: (T) -> Unit) : Observer<T> {
        override fun onChanged(value: T) = onResult(value)
    }

    /** An outlet of the list as the picker's card: its picture, name, area and active orders. */
    private fun RestaurantMinimal.toCard() = RestaurantCardRVData(
        id = id?.toString(),
        thumbnailImage = thumbnail?.let { ImageData(it) },
        title = TextData(name),
        desc = TextData(subzone),
        infoText = activeOrderString?.let { TextData(it) },
        toggle = null,
        cardEndIconData = null,
        isResOffline = !resOffReason.isNullOrBlank(),
        clickAction = clickAction,
        deeplink = deeplink,
    )

    companion object {
        private const val ARG_RES_ID = "res_id"
        private const val ARG_DEEPLINK = "deeplink"

        fun create(): ResSelectorFragment = ResSelectorFragment()

        fun newInstance(resId: String? = null, deeplinkStr: String? = null): ResSelectorFragment =
            ResSelectorFragment().apply { arguments = bundleOf(ARG_RES_ID to resId, ARG_DEEPLINK to deeplinkStr) }

        /** From a link's query: res_id picks the outlet, deeplink is opened once it is switched to. */
        fun newInstance(query: Map<String, String>): ResSelectorFragment =
            newInstance(query[ARG_RES_ID], query[ARG_DEEPLINK])
    }
}
