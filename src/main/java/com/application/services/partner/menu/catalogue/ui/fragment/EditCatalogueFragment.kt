/*
 * Turns the arguments from newInstance into one MenuItemRVData held in item, and every edit
 * replaces it with a copy. The picker's Host callbacks return the name and description, and the
 * price is read from its box only at save. showDetails redraws the list from item; saveItem's
 * outcome arrives on itemLiveData.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.MenuScoreViewModelFactory
import com.application.services.partner.menu.catalogue.ui.model.CatalogueMedia
import com.application.services.partner.menu.catalogue.ui.model.CatalogueUiModel
import com.application.services.partner.menu.catalogue.ui.viewmodel.EditCatalogueViewModel
import com.application.services.partner.menu.home.curators.MenuItemDetailsCurator
import com.application.services.partner.menu.home.curators.curateRvDataList
import com.application.services.partner.menu.home.data.InventoryRow
import com.application.services.partner.menu.home.helper.DeliveryTypeHelper
import com.application.services.partner.menu.home.models.menu.MenuItemInfo
import com.application.services.partner.menu.home.models.menu.MenuModel
import com.application.services.partner.menu.home.ui.fragment.RestaurantMenuFragment
import com.application.services.partner.menu.home.ui.model.MenuItemModel
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.menu.home.ui.viewmodel.FulfillmentState
import com.application.services.partner.menu.utils.InputDataLimiter
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewinteractions.ViewHost
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.snippet.CardContainerVR
import com.application.services.uikit.snippet.HorizontalListVR
import com.application.services.uikit.snippet.SimpleImageVR
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.snippet.TwoTextHorizontalVR
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter

/**
 * The item editor (the menu page's item edit): the item as its details page shows it (MenuItemDetailsCurator), its
 * name and description through the item text picker, its price, and save. A save hands the saved menu to the
 * activity's FulfillmentState, so the menu page lists it again, and closes the editor; a refusal is toasted.
 */
class EditCatalogueFragment : BaseFragment(), MenuInfoSuggestionsPickerFragment.Host {

    /**
     * Lazy, so the model is first made after attach, when requireContext works;
     * ViewModelProvider(this) scopes it to this fragment.
     */
    val viewModel: EditCatalogueViewModel by lazy {
        ViewModelProvider(this, MenuScoreViewModelFactory(requireContext()))[EditCatalogueViewModel::class.java]
    }
    /**
     * The default value lasts only until onCreate; after that, item is only swapped for copies and
     * never changed in place.
     */
    private var item = MenuItemRVData()
    /**
     * Shown in the details list only; the save doesn't send it.
     */
    private var inStock = true
    /**
     * One adapter for the fragment's life, attached again to each new view's list.
     */
    private val details by lazy {
        ListAdapter(listOf(
            CardContainerVR(listOf(HorizontalListVR(listOf(SimpleImageVR(), TitleVR())), TitleVR(), TwoTextHorizontalVR(), SpaceVR())),
            TitleVR(),
        ))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // getDouble gives 0.0 for a missing key, so takeIf turns a missing price into null instead
        // of 0. hasMedia follows media_url, and the delivery type is always DELIVERY.
        item = MenuItemRVData(
            catalogueId = args.getString("item_id"),
            deliveryType = DeliveryTypeHelper.DELIVERY,
            name = args.getString("name"),
            description = args.getString("description"),
            price = args.getDouble("price").takeIf { args.containsKey("price") },
            categoryId = args.getString("category_id"),
            mediaUrl = args.getString("media_url"),
            hasMedia = args.getString("media_url") != null,
        )
        // The default of true matches newInstance, which writes true for an unknown stock state.
        inStock = args.getBoolean("in_stock", true)
        // showDetails reads the photos from selectedItem; an item with no media URL leaves
        // mediaList null.
        viewModel.selectedItem = CatalogueUiModel(
            deliveryItemId = item.catalogueId,
            mediaList = item.mediaUrl?.let { listOf(CatalogueMedia(url = it)) },
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_edit_catalogue, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.rvItemDetails).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = details
        }
        showDetails()
        view.findViewById<View>(R.id.tvEditName).setOnClickListener { openPicker("name") }
        view.findViewById<View>(R.id.tvEditDescription).setOnClickListener { openPicker("description") }
        val price = view.findViewById<EditText>(R.id.etPrice)
        // removePrefix drops a leading ₹ when present, so "₹120" fills the box as "120"; a null
        // price text leaves the box empty.
        price.setText(RestaurantMenuFragment.priceText(item.price)?.removePrefix("₹"))
        view.findViewById<View>(R.id.btnSave).setOnClickListener {
            // The price is read only now: text that isn't a number, such as "" or "12a", keeps the
            // previous item.price.
            item = item.copy(price = price.text.toString().toDoubleOrNull() ?: item.price)
            viewModel.saveItem(2, item, null)
        }
        // Tied to viewLifecycleOwner, so the observer stops with the view and a recreated view
        // registers a new one.
        viewModel.itemLiveData.observe(viewLifecycleOwner) { saved ->
            when (saved.status) {
                Resource.ResourceStatus.SUCCESS -> {
                    // MenuModel carries the stored res id and delivery_version; a version string
                    // that isn't an integer becomes null through toIntOrNull.
                    FulfillmentState.obtain(requireActivity()).resultLiveData.value =
                        MenuModel(AppPreferences.resId, AppPreferences.getPreferenceString("delivery_version").toIntOrNull())
                    parentFragmentManager.popBackStack()
                }
                // A null or blank error message shows nothing; other statuses are ignored.
                Resource.ResourceStatus.ERROR -> saved.message?.takeIf { it.isNotBlank() }?.let {
                    Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                }
                else -> Unit
            }
        }
    }

    /**
     * Rebuilt from the current item on each call, with photos taken from the view model's
     * selectedItem rather than from item.
     */
    private fun showDetails() = details.setData(
        MenuItemDetailsCurator(requireContext()).curateRvDataList(
            MenuItemModel(
                name = item.name,
                price = RestaurantMenuFragment.priceText(item.price),
                description = item.description,
                photos = viewModel.selectedItem?.mediaList,
                inStock = inStock,
            )
        )
    )

    /**
     * The picker only opens when the activity is a ViewHost; otherwise the tap does nothing.
     */
    private fun openPicker(property: String) {
        val picker = MenuInfoSuggestionsPickerFragment.newInstance("item", property, property == "description")
        // The host is set on the instance, not passed in the arguments.
        picker.host = this
        (activity as? ViewHost)?.navigateToFragment(picker)
    }

    override fun onSuggestionChosen(text: String?, entityType: String, entityPropertyName: String) {
        // A null or blank choice leaves the field unchanged; any property name other than "name"
        // updates the description.
        if (text.isNullOrBlank()) return
        item = if (entityPropertyName == "name") item.copy(name = text) else item.copy(description = text)
        // With no view, only item changes, and onViewCreated draws it when the view comes back.
        if (view != null) showDetails()
    }

    override fun createInputLimiter(entityType: String, entityPropertyName: String) =
        if (entityPropertyName == "name") InputDataLimiter(1, 100) else InputDataLimiter(5, 500)

    /**
     * Starts the picker from the current item text, including picks not yet saved; only the name
     * asks for one line.
     */
    override suspend fun fetchItemInfo(entityType: String, entityPropertyName: String): MenuItemInfo? =
        if (entityPropertyName == "name") {
            MenuItemInfo(title = getString(R.string.menu_item_name), editHint = getString(R.string.menu_item_name), text = item.name, maxLines = 1)
        } else {
            MenuItemInfo(title = getString(R.string.menu_item_description), editHint = getString(R.string.menu_item_description), text = item.description)
        }

    companion object {
        /**
         * These keys must match the ones onCreate reads; changing one side alone loses that field.
         */
        fun newInstance(row: InventoryRow) = EditCatalogueFragment().apply {
            arguments = Bundle().apply {
                putString("item_id", row.itemId)
                putString("category_id", row.categoryId)
                putString("name", row.name)
                putString("description", row.description)
                // The price is written only when known, so onCreate's containsKey check can tell a
                // missing price from 0. A null inStock below counts as in stock.
                row.price?.let { putDouble("price", it) }
                putString("media_url", row.mediaUrl)
                putBoolean("in_stock", row.inStock != false)
            }
        }
    }
}
