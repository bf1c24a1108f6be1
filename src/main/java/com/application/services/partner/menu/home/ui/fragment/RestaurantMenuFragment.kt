/*
 * Shows the delivery menu as one list of header and item rows fed by InventoryViewModel.rows. Each
 * item row drives three flows: the stock switch calls the view model, the edit link opens the
 * editor, and the add-photo link starts a pick, preview and upload chain. photoItem is the state
 * that chain shares: it is set when the picker opens and read both when the gallery returns a uri
 * and when the preview's result arrives, so the photo goes to the item whose add-photo was tapped
 * last. A successful upload writes a MenuModel into the activity-scoped resultLiveData, and that
 * LiveData's observer reloads the list.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.data.repos.FileUploadAPI
import com.application.services.partner.data.repos.FileUploadRepo
import com.application.services.partner.menu.MenuScoreViewModelFactory
import com.application.services.partner.menu.catalogue.ui.fragment.EditCatalogueFragment
import com.application.services.partner.menu.catalogue.ui.fragment.MenuPhotoPreviewFragment
import com.application.services.partner.menu.catalogue.ui.model.DishInfo
import com.application.services.partner.menu.catalogue.ui.viewmodel.EditCatalogueViewModel
import com.application.services.partner.menu.databinding.ItemDetailsBinding
import com.application.services.partner.menu.home.data.InventoryRow
import com.application.services.partner.menu.home.helper.DeliveryTypeHelper
import com.application.services.partner.menu.home.models.menu.MenuModel
import com.application.services.partner.menu.home.ui.viewmodel.FulfillmentState
import com.application.services.partner.menu.home.ui.viewmodel.InventoryViewModel
import com.application.services.partner.menu.menuscore.ui.MenuScoreIntroFragment
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.ui.viewinteractions.ViewHost
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.fileuploadhelper.FileUploadHelper
import com.application.services.partner.utils.photoshoot.ui.model.PhotoAdditionalInfo
import com.application.services.partner.zmfeaturemenu.R
import com.google.gson.JsonObject
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.zimageloader.ZImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The Menu tab (the menu module's "MenuFragment"): the outlet's delivery menu by category, each item with its details,
 * photo and stock switch. An item's edit opens the item editor, its add-photo the photo picker (a phone gallery photo,
 * previewed, is uploaded and becomes the item's photo; the preview hands it back in the menu photo flow v2 only), the header's link the menu score intro. The list is loaded
 * again when the editor saves (the activity's FulfillmentState).
 */
class RestaurantMenuFragment : TabsBaseFragment(), PhotoPickerListener {

    /**
     * Scoped to this fragment, so its list state is dropped with the fragment and kept apart from
     * the inventory screen's own instance.
     */
    val viewModel: InventoryViewModel by lazy {
        ViewModelProvider(this, MenuScoreViewModelFactory(requireContext()))[InventoryViewModel::class.java]
    }
    /**
     * Used here only for its repository's addMedia call after an upload.
     */
    private val catalogueViewModel: EditCatalogueViewModel by lazy {
        ViewModelProvider(this, MenuScoreViewModelFactory(requireContext()))[EditCatalogueViewModel::class.java]
    }

    /** The item a photo is being picked for. */
    private var photoItem: InventoryRow? = null
    /**
     * Registered as a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires. A cancelled pick gives a null uri, and then nothing happens.
     */
    private val pickPhoto = registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let(::previewPhoto) }

    override fun getLayoutResId(): Int = R.layout.fragment_restaurant_menu

    override fun onViewStubInflated(inflated: View, savedInstanceState: Bundle?) {
        val adapter = MenuAdapter()
        inflated.findViewById<RecyclerView>(R.id.rvMenu).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
        inflated.findViewById<View>(R.id.tvMenuScore).setOnClickListener {
            (activity as? ViewHost)?.navigateToFragment(MenuScoreIntroFragment())
        }
        // Each rows value replaces the list, and the adapter's diff keeps unchanged rows in place.
        viewModel.rows.observe(viewLifecycleOwner) { adapter.submitList(it) }
        // A null error is ignored, so clearing it shows nothing.
        viewModel.error.observe(viewLifecycleOwner) { message -> message?.let { toast(it) } }
        // Any non-null value reloads the list, including the one uploadPhoto sets; the value
        // itself is not read.
        FulfillmentState.obtain(requireActivity()).resultLiveData.observe(viewLifecycleOwner) { saved -> saved?.let { load() } }
        // The preview leaves closing itself to this page (the menu photo flow v2): its photo is uploaded as it closes.
        val pages = requireActivity().supportFragmentManager
        // Listens on the activity's manager, the same one whose back stack is popped below. The
        // listener is removed with this view's lifecycle.
        pages.setFragmentResultListener("pick_photo_request", viewLifecycleOwner) { _, result ->
            pages.popBackStack(MenuPhotoPreviewFragment::class.java.simpleName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            // A result without a photo path only closes the preview.
            result.getString("arg_photo_path")?.let(::uploadPhoto)
        }
        // This is the first load; later loads come from the resultLiveData observer above.
        load()
    }

    /**
     * Always sends an empty query and the DELIVERY type, whichever caller reloads.
     */
    private fun load() = viewModel.updateSearch("", DeliveryTypeHelper.DELIVERY)

    private fun toast(message: String) = Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()

    private fun openPhotoPicker(row: InventoryRow) {
        // Remembered because the picker, the gallery and the preview each return asynchronously
        // without the row. Opening the picker for another item replaces it.
        photoItem = row
        PhotoPickerBottomSheet().apply {
            listener = this@RestaurantMenuFragment
            // Only the phone's gallery is offered here.
            arguments = Bundle().apply {
                putIntegerArrayList("arg_options_to_hide", arrayListOf(1, 3, 4))
                putString("arg_source_screen", "menu_screen")
            }
        }.show(childFragmentManager, "PhotoPickerBottomSheet")
    }

    /**
     * Both configs are null, so the sheet gets no upload info or server texts from this page.
     */
    override fun getUploadConfig(): PhotoAdditionalInfo? = null

    override fun getPhotoPickerConfig(): PhotoPickerConfig? = null

    override fun onResult(result: Bundle) {
        // Only option 2, the phone gallery as PhotoPickerOption names it, is acted on; any other
        // result is ignored. The gallery is asked for any image type.
        if (result.getInt("arg_result_option_type") == 2) pickPhoto.launch("image/*")
    }

    /** The picked photo, copied into the app's cache, on the photo preview; its submit hands it back here. */
    private fun previewPhoto(uri: Uri) {
        // With no remembered item there is nothing to attach the photo to, so the uri is dropped.
        val row = photoItem ?: return
        // The file is named by item id, so picking again for the same item overwrites the earlier
        // copy. A null id gives menu_photo_null.jpg.
        val file = File(requireContext().cacheDir, "menu_photo_${row.itemId}.jpg")
        // If the resolver cannot open the uri, the elvis returns before any navigation happens.
        requireContext().contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
            ?: return
        // The preview gets the dish's id, name, description and price, formatted as in the list:
        // 250.0 shows as ₹250.
        val dish = DishInfo(id = row.itemId, name = row.name, description = row.description, price = priceText(row.price))
        (activity as? ViewHost)?.navigateToFragment(
            MenuPhotoPreviewFragment.newInstance(file.path, javaClass.simpleName, PhotoAdditionalInfo(data = dish))
        )
    }

    /** Uploads the previewed photo and makes it the item's photo. */
    private fun uploadPhoto(path: String) {
        // Reads photoItem again, so the photo goes to the item last picked for. photoItem is not
        // saved with the fragment's state, so after recreation it is null and the upload is
        // skipped.
        val row = photoItem ?: return
        // A new helper and repo are built for each upload.
        val helper = FileUploadHelper(FileUploadRepo(RetrofitHelper.createService(FileUploadAPI::class.java, "Zomato-Android-Merchant")))
        viewLifecycleOwner.lifecycleScope.launch {
            helper.uploadDocument("image", File(path)) { uploaded ->
                val link = uploaded.getOrNull()?.cdnLink
                // No CDN link means failure, carrying the upload's own exception. If the upload
                // reports success without a link, it is a message-less IllegalStateException
                // instead, and the toast below skips it because its message is null.
                val saved = if (link == null) Result.failure(uploaded.exceptionOrNull() ?: IllegalStateException())
                else catalogueViewModel.repository.addMedia(JsonObject().apply {
                    addProperty("res_id", AppPreferences.resId)
                    addProperty("delivery_type", DeliveryTypeHelper.DELIVERY)
                    addProperty("catalogue_id", row.itemId)
                    addProperty("media_url", link)
                })
                // The upload answers off the main thread.
                withContext(Dispatchers.Main) {
                    // On success the new menu version is parsed to Int (null when not numeric, as
                    // for "12a") and posted as a MenuModel, which the observer in
                    // onViewStubInflated answers with a reload. A failure toasts only when it
                    // carries a message.
                    saved.onSuccess { FulfillmentState.obtain(requireActivity()).resultLiveData.value = MenuModel(AppPreferences.resId, it.version?.toIntOrNull()) }
                        .onFailure { it.message?.let(::toast) }
                }
            }
        }
    }

    /**
     * Two row kinds share one list, told apart by a null itemId.
     */
    private inner class MenuAdapter : ListAdapter<InventoryRow, RecyclerView.ViewHolder>(RowDiff) {

        override fun getItemViewType(position: Int): Int = if (getItem(position).itemId == null) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // The header layout's root must be a TextView, because onBindViewHolder casts it.
            val view = if (viewType == 0) inflater.inflate(R.layout.menu_category_header, parent, false)
            else inflater.inflate(R.layout.tour_menu_item, parent, false)
            // An empty holder; ItemDetailsBinding.bind looks the views up again on each bind.
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = getItem(position)
            if (row.itemId == null) {
                (holder.itemView as TextView).text = row.name
                return
            }
            val item = ItemDetailsBinding.bind(holder.itemView)
            item.productNameText.text = row.name
            item.productPriceText.text = priceText(row.price)
            item.productDescText.text = row.description
            item.customisableText.visibility = View.GONE
            // A null or blank media URL counts as no photo: the poster card hides and the
            // add-photo prompt shows, so exactly one of the two is visible.
            val hasPhoto = !row.mediaUrl.isNullOrBlank()
            item.posterCard.visibility = if (hasPhoto) View.VISIBLE else View.GONE
            if (hasPhoto) ZImageLoader.o(item.posterImage, row.mediaUrl, null)
            item.addImage.root.visibility = if (hasPhoto) View.GONE else View.VISIBLE
            item.addImage.tvAddImage.setText(com.application.services.partner.R.string.add_photo)
            // Each bind sets a fresh listener capturing this row, so a recycled view never opens
            // the picker for its previous item.
            item.addImage.root.setOnClickListener { openPhotoPicker(row) }
            // Only an explicit false is out of stock; null shows as in stock.
            val inStock = row.inStock != false
            with(item.menuListActions) {
                tvOutOfStockText.setText(if (inStock) com.application.services.partner.R.string.in_stock_text else com.application.services.partner.R.string.out_of_stock)
                // Without clearing the listener first, setting isChecked on a recycled view would
                // fire setStock for this row.
                swOutOfStockToggle.setOnCheckedChangeListener(null)
                swOutOfStockToggle.isChecked = inStock
                // Fires only on user toggles after this bind and passes the row captured at bind
                // time.
                swOutOfStockToggle.setOnCheckedChangeListener { _, checked ->
                    viewModel.setStock(row, checked, DeliveryTypeHelper.DELIVERY)
                }
                tvViewItem.setText(R.string.menu_edit_item)
                // Opens the editor with the whole row.
                tvViewItem.setOnClickListener {
                    (activity as? ViewHost)?.navigateToFragment(EditCatalogueFragment.newInstance(row))
                }
            }
        }
    }

    /**
     * Identity is the categoryId and itemId pair, so a header (null itemId) and its category's
     * items never match. Contents use data-class equality on every field.
     */
    private object RowDiff : DiffUtil.ItemCallback<InventoryRow>() {
        override fun areItemsTheSame(oldItem: InventoryRow, newItem: InventoryRow) =
            oldItem.categoryId == newItem.categoryId && oldItem.itemId == newItem.itemId
        override fun areContentsTheSame(oldItem: InventoryRow, newItem: InventoryRow) = oldItem == newItem
    }

    /**
     * Whole prices drop the decimals (120.0 gives ₹120), and others keep Double's own text (99.5
     * gives ₹99.5). A null price stays null, which clears the text view.
     */
    companion object {
        /** A price as the menu shows it: whole rupees without decimals. */
        fun priceText(price: Double?): String? = price?.let {
            "₹" + if (it % 1.0 == 0.0) it.toLong().toString() else it.toString()
        }
    }
}
