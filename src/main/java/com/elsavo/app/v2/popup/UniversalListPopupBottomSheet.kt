/*
 * Shows a bottom sheet that opens fully expanded and is built from UniversalListPopupData parsed
 * as JSON from the "data_key" argument with the shared GsonHolder Gson. onViewCreated fills a
 * background image, foreground media, heading, subheading, a list of items and a CTA button from
 * it; missing or blank parts hide their views. Each item is wrapped in a ListItemWidgetType, which
 * gives WidgetAdapter its row layout and its holder factory. The CTA, the close icon and the
 * overlay send their clicks to ClickDispatcher, ViewClickDispatcher and NpsClickDispatcher, and
 * each is given code 13 and this fragment.
 */
package com.elsavo.app.v2.popup

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.data.RemoteConfigCallbacks
import com.application.services.partner.data.setMediaVisibility
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elsavo.app.databinding.BottomSheetUniversalListPopupBinding
import com.elsavo.app.hpuikit.ClickDispatcher
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.organism.HPMediaView
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.beans.UniversalListItem
import com.elsavo.app.v2.beans.UniversalListPopupData
import com.elsavo.app.v2.nps.NpsClickDispatcher
import com.elsavo.app.v2.nps.ViewClickDispatcher
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.network.GsonHolder
import kotlinx.parcelize.Parcelize

class UniversalListPopupBottomSheet : BaseHPBottomSheetFragment() {
    companion object {
        @JvmField
        val TAG = UniversalListPopupBottomSheet::class.java.canonicalName
    }

    private lateinit var binding: BottomSheetUniversalListPopupBinding

    /**
     * Created on first access and kept for the life of the fragment instance, so a recreated view
     * gets the same adapter.
     */
    private val adapter by lazy {
        WidgetAdapter()
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogStyleTransparentBackground
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as BottomSheetDialog).behavior.apply {
            // Setting the state before the dialog shows makes the sheet open at full height
            // instead of its peek height.
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetUniversalListPopupBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When isActivityAlive is false the method returns here and leaves every view unbound.
        if(!isActivityAlive){ return }
        val binding = binding

        val dataJson = arguments?.getString("data_key")
        val data = try {
            // The shared Gson is created on first use and reused by later calls.
            if (GsonHolder.gson == null) {
                GsonHolder.gson = Gson()
            }
            // The anonymous TypeToken subclass carries the full target type; a null string makes
            // Gson return null, and malformed JSON throws, which the catch turns into null data.
            GsonHolder.gson!!.fromJson<UniversalListPopupData>(dataJson, object: TypeToken<UniversalListPopupData>() {}.type)
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }

        val backgroundColor = ContextCompat.getColor(requireContext(), R.color.bg_color_type41)
        // Only the top corners are rounded
        ViewUtils2.setRoundedBackground(
            binding.container,
            backgroundColor,
            floatArrayOf(
                DimensionUtils.dpToPx(24f),
                DimensionUtils.dpToPx(24f),
                DimensionUtils.dpToPx(24f),
                DimensionUtils.dpToPx(24f),
                0f,
                0f,
                0f,
                0f,
            ),
            Color.TRANSPARENT,
            0
        )

        // The nested url wins and backgroundImageUrl is the fallback; for example, a null url with
        // backgroundImageUrl "a" gives "a".
        val backgroundImage = data?.backgroundImage?.url?:data?.backgroundImageUrl
        backgroundImage.run {
            Glide.with(requireContext()).load(this).into(binding.backgroundImage)
            // The container stays hidden when neither source gives a non-blank URL.
            binding.backgroundImageContainer.visibility = ViewUtils2.toVisibility(this.isNullOrBlank().not())
        }

        // The foreground media uses the same nested-first fallback as the background image.
        val headerImage = data?.foregroundMedia?.url?:data?.foregroundMediaUrl
        binding.foregroundMediaHpmv.run {
            HPMediaView.loadImage(this, headerImage)
            RemoteConfigCallbacks.setMediaVisibility(!headerImage.isNullOrBlank(), this)
        }

        val heading = data?.heading
        HPIconTextView.applyFields(
            binding.heading,
            text = heading,
            visible = heading.isNullOrBlank().not(),
        )
        binding.heading.isSelected = true

        val subHeading = data?.subHeading
        HPIconTextView.applyFields(
            binding.subHeading,
            text = subHeading,
            visible = subHeading.isNullOrBlank().not(),
        )
        binding.subHeading.isSelected = true

        binding.itemsRv.run {
            adapter = this@UniversalListPopupBottomSheet.adapter
            layoutManager = LinearLayoutManager(this@UniversalListPopupBottomSheet.context)
        }
        // Items keep their JSON order, one row per item; a null list leaves the adapter empty and
        // hides itemsLayout.
        val widgetTypeList = arrayListOf<WidgetType>()
        data?.items?.forEach {
            widgetTypeList.add(ListItemWidgetType(it))
        }
        this@UniversalListPopupBottomSheet.adapter.setItems(widgetTypeList)
        binding.itemsLayout.visibility = ViewUtils2.toVisibility(widgetTypeList.size > 0)

        val cta = data?.cta
        binding.ctaButton.run {
            // The button shows whenever a cta object exists, even if its text is null.
            visibility = ViewUtils2.toVisibility(cta.let { (it!=null) })
            text = cta?.text
            cta?.textColor?.let {
                // The text and background colors change only when parsing gives a non-null color;
                // otherwise the layout's colors stay.
                ViewUtils2.parseColorOrNull(it)?.apply {
                    setTextColor(this)
                }
            }
            cta?.bgColor?.let {
                ViewUtils2.parseColorOrNull(it)?.apply {
                    setBackgroundColor(this)
                }
            }
        }

        binding.apply {
            // The same argument is parsed again into a local data, and that copy is the one the
            // CTA dispatcher receives.
            val dataJson = arguments?.getString("data_key")
            val data = try {
                if (GsonHolder.gson == null) {
                    GsonHolder.gson = Gson()
                }
                GsonHolder.gson!!.fromJson<UniversalListPopupData>(dataJson, object: TypeToken<UniversalListPopupData>() {}.type)
            } catch (ex: Exception) {
                ex.printStackTrace()
                null
            }
            // All three listeners get the same code 13; they differ only in which dispatcher class
            // handles the click.
            ctaButton.setOnClickListener(ClickDispatcher(
                13,
                this@UniversalListPopupBottomSheet,
                data,
            ))
            closeIcon.setOnClickListener(ViewClickDispatcher(
                this@UniversalListPopupBottomSheet,
                13,
            ))
            overlayView.setOnClickListener(NpsClickDispatcher(
                this@UniversalListPopupBottomSheet,
                13,
            ))
        }
    }

    /**
     * Adapter row type. It wraps one UniversalListItem, which the row's holder ([ListItemBinder])
     * shows in the list item layout.
     */
    @Parcelize
    data class ListItemWidgetType(
        override val model: UniversalListItem,
    ) : WidgetType, Parcelable {
        /**
         * The layout the adapter inflates for each of these rows.
         */
        override val layoutId: Int
            get() = R.layout.adapter_item_universal_list_popup_item

        /**
         * The constructor reference builds a ListItemBinder from the inflated binding and the
         * adapter's optional click listener.
         */
        override val viewHolderFactory: (ViewDataBinding, OnItemClickListener?) -> WidgetAdapter.BaseViewHolder?
            get() = ::ListItemBinder
    }
}
