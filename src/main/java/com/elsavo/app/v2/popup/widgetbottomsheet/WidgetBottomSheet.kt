/*
 * Builds a bottom sheet from a JSON string of UniversalListPopupData, passed in the arguments
 * under "data_key". The sheet is filled with background, media, title, subtitle, two CTA buttons,
 * a bottom nudge card and a list of curated widgets. Widgets reach the adapter through the view
 * model's widgetsLiveData. Every CTA, close tap and cancel goes through handleCtaClick. ENDPOINT
 * actions merge the first rating and comment widget values into the request body for the view
 * model. DISMISS with data shows an optional toast. Any other action is returned to the parent as
 * a fragment result. The raw JSON is kept in dataJson and saved state, so a recreated sheet can
 * parse it again.
 */
package com.elsavo.app.v2.popup.widgetbottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import com.application.services.partner.data.RemoteConfigCallbacks
import com.application.services.partner.data.setMediaVisibility
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.application.services.partner.utils.GsonProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import com.elsavo.app.databinding.BottomSheetUniversalWidgetPopupBinding
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.organism.HPMediaView
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.beans.DismissActionData
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.beans.PopupLayoutType
import com.elsavo.app.v2.beans.UniversalListPopupData
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.widgets.hpcommentbox.HpCommentBoxWidgetConfig
import com.elsavo.app.v2.widgets.hpratingstar.HpRatingStarWidgetConfig
import com.elsavo.network.GsonHolder
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.ViewUtils2 as AtomicViewUtils

class WidgetBottomSheet : com.elsavo.app.v2.base.BaseHPBottomSheetFragment() {

    companion object {
        val TAG: String = WidgetBottomSheet::class.java.canonicalName
    }

    /**
     * Created lazily once per fragment instance, so it outlives each view; onDestroyView detaches
     * it from the RecyclerView.
     */
    val adapter: com.elsavo.app.v2.widgets.HPWidgetAdapter by lazy { com.elsavo.app.v2.widgets.HPWidgetAdapter() }
    lateinit var binding: BottomSheetUniversalWidgetPopupBinding
    /**
     * Assigned in onViewCreated; the ENDPOINT branch of handleCtaClick reads it, so that branch
     * must not run before the view exists.
     */
    private lateinit var viewModel: WidgetBottomSheetVM
    /**
     * Raw popup JSON kept so onSaveInstanceState can write it back after the argument entry has
     * been removed.
     */
    private var dataJson: String? = ""

    override fun getTheme(): Int = com.application.services.partner.R.style.BottomSheetDialogStyleAdjustResizeTransparentBackground

    /**
     * Cancelling the dialog is handled like the close button, through the same action path.
     */
    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        handleCtaClick(CTAAction("DISMISS"))
    }

    /**
     * Dispatches on action type: ENDPOINT submits feedback through the view model, DISMISS with
     * data shows its toast and closes, and everything else, including a null action or DISMISS
     * without data, is posted to the parent and closes.
     */
    fun handleCtaClick(action: CTAAction?) {
        if (action?.type == "ENDPOINT") {
            val vm = viewModel
            // Tracking data is serialized back to JSON and sent only when present.
            action.trackingData?.let { element ->
                JsonUtils.toJson(element)?.let {
                    AnalyticsTracker.trackEvent(it)
                }
            }
            // The action's data is re-serialized and parsed as EndPointData; a parse failure gives
            // null, and handleEndPoint then receives null and an empty url.
            val endPointData: EndPointData? = JsonUtils.toJson(action.data)?.let { json ->
                try {
                    GsonProvider.getGson().fromJson<EndPointData>(json, object : TypeToken<EndPointData>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            // Only the first rating widget and first comment box widget count; if either is
            // missing its value is null.
            val widgetList = vm.widgetConfigs.filterIsInstance<HpRatingStarWidgetConfig>()
            val newData = widgetList.getOrNull(0)?.data?.rating

            val widgetList2 = vm.widgetConfigs.filterIsInstance<HpCommentBoxWidgetConfig>()
            val newData2 = widgetList2.getOrNull(0)?.data?.comment

            // A body that is an array, primitive or absent contributes nothing; only object bodies
            // are copied.
            val jsonObject = endPointData?.body?.takeIf { it.isJsonObject }?.asJsonObject
            val body = JsonObject().apply {
                // Copy the endpoint body, keeping strings and numbers as primitives
                jsonObject?.keySet()?.forEach { key ->
                    val value = jsonObject.get(key)
                    // Example: body {"id":5,"tag":"a"} with rating 4 and comment "ok" becomes
                    // {"id":5,"tag":"a","feedback":"ok","rating":4}.
                    when {
                        value is JsonPrimitive && value.asJsonPrimitive.isString -> addProperty(key, value.asString)
                        value is JsonPrimitive && value.asJsonPrimitive.isNumber -> addProperty(key, value.asNumber)
                        else -> add(key, value)
                    }
                }
                // Added after the copy, so these overwrite any "feedback" or "rating" keys from
                // the endpoint body; Gson stores a null value as JsonNull.
                addProperty("feedback", newData2)
                addProperty("rating", newData)
            }
            // When endPointData is null the merged body is discarded and nothing carries it.
            endPointData?.body = body
            vm.handleEndPoint(endPointData, endPointData?.url ?: "")
        }
        else if (action?.type == "DISMISS" && action.data != null) {
            val data: DismissActionData? = JsonUtils.toJson(action.data)?.let { json ->
                try {
                    GsonProvider.getGson().fromJson<DismissActionData>(json, object : TypeToken<DismissActionData>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            // The toast is shown before dismissing; no toast field means a silent dismiss.
            data?.toast?.let {
                showToast(it)
            }
            dismiss()
        }
        else {
            // The parent receives the whole action under "bs_widget_request_key" and must register
            // a listener on the same fragment manager to see it.
            parentFragmentManager.setFragmentResult(
                "bs_widget_request_key",
                Bundle().apply {
                    putParcelable("bs_widget_data_key", action)
                }
            )
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)
        val layoutCoordinator = (bottomSheetDialog as BottomSheetDialog)
        // Opens fully expanded instead of at the peek height.
        layoutCoordinator.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return bottomSheetDialog
    }

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): android.view.View {
        binding = BottomSheetUniversalWidgetPopupBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter lives longer than the view, so the destroyed RecyclerView is cut loose from
        // it here.
        binding.widgetsRv.adapter = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Needed because the argument entry is removed on first read, so arguments alone would not
        // restore the popup.
        outState.putString("data_key", dataJson)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so widgetConfigs and LiveData survive configuration changes.
        viewModel = androidx.lifecycle.ViewModelProvider(this)[WidgetBottomSheetVM::class.java]
        // When canUpdateUi reports false, nothing below runs: no views are filled and no listeners
        // or observers are attached.
        if (!canUpdateUi()) return

        val binding = this.binding

        // Arguments win on first creation; after the removal below, a recreated sheet gets the
        // JSON only from saved state.
        dataJson = arguments?.getString("data_key") ?: savedInstanceState?.getString("data_key")
        arguments?.remove("data_key")
        // Null or malformed JSON yields null data, leaving every optional view hidden and default
        // colours in place.
        val data: UniversalListPopupData? = try {
            // Fills the shared Gson holder on first use.
            if (GsonHolder.gson == null) {
                GsonHolder.gson = Gson()
            }
            GsonHolder.gson!!.fromJson<UniversalListPopupData>(dataJson, object : TypeToken<UniversalListPopupData>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // Falls back to the theme colour bg_color_type41 when no usable colour code is given.
        val bgColorHex = DimensionUtils.getColorCode(data?.bgColor)
        val bgColor = if (bgColorHex != null) {
            android.graphics.Color.parseColor(bgColorHex)
        } else {
            ContextCompat.getColor(requireContext(), com.application.services.partner.R.color.bg_color_type41)
        }
        // 24dp radius, applied to the first four corner values only; the last four stay square.
        val rad = DimensionUtils.dpToPx(24f)
        ViewUtils2.setRoundedBackground(binding.contentContainer, bgColor, floatArrayOf(rad, rad, rad, rad, 0f, 0f, 0f, 0f), android.graphics.Color.TRANSPARENT, 0)
        // Only the Normal layout type clears the card's stroke and margins; other types keep the
        // layout defaults.
        when (data?.layoutConfig?.layoutType) {
            is PopupLayoutType.Normal -> {
                binding.cardView.apply {
                    updateLayoutParams<android.view.ViewGroup.MarginLayoutParams> {
                        strokeWidth = 0
                        setMargins(0, 0, 0, 0)
                    }
                }
            }
            else -> {

            }
        }
        val imageUrlInfo = data?.imageInfo
        // Effectively imageInfo.url when present, otherwise the flat imageUrl field.
        val imageUrl = imageUrlInfo?.url.takeIf { !(data == null || imageUrlInfo == null) } ?: data?.imageUrl
        com.bumptech.glide.Glide.with(requireContext())
            .load(imageUrl)
            .into(binding.backgroundImageIv)
        // The container stays visible only for a non-blank url, so an empty string hides it as
        // well.
        binding.backgroundImageContainer.visibility = ViewUtils2.toVisibility(imageUrl.isNullOrBlank().not())
        val videoUrlInfo = data?.mediaInfo
        // Same preference order as the image: mediaInfo.url first, then mediaUrl.
        val videoUrl = videoUrlInfo?.url.takeIf { !(data == null || videoUrlInfo == null) } ?: data?.mediaUrl
        HPMediaView.loadImage(binding.foregroundMediaHpmv, videoUrl)
        RemoteConfigCallbacks.setMediaVisibility(videoUrl.isNullOrBlank().not(), binding.foregroundMediaHpmv)
        // Title and subtitle are hidden when null or blank.
        HPIconTextView.applyFields(binding.titleTv, text = data?.title, visible = data?.title.isNullOrBlank().not())
        HPIconTextView.applyFields(binding.subtitleTv, text = data?.subtitle, visible = data?.subtitle.isNullOrBlank().not())

        val bsadapter = adapter

        binding.widgetsRv.run {
            adapter = bsadapter
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this@WidgetBottomSheet.context)
            // Disables item animations for list submissions.
            itemAnimator = null
        }
        val bsvm = viewModel
        val bsdata = data
        // Stored on the view model so handleCtaClick reads the live rating and comment from these
        // same config objects.
        val widgetConfigs = bsvm.interactor.curate(bsdata?.widgets, null, bsvm)
        bsvm.widgetConfigs = widgetConfigs
        // Posted asynchronously; the observer attached further down still receives it.
        bsvm.widgetsLiveData.postValue(widgetConfigs)
        val ctaData = data?.primaryCta
        binding.primaryCtaButton.apply {
            visibility = ViewUtils2.toVisibility(ctaData != null)
            text = ctaData?.text
            if (ctaData != null) {
                ctaData.textColor?.let { colorHex ->
                    ViewUtils2.parseColorOrNull(colorHex)?.let {
                        setTextColor(it.toInt())
                    }
                }
            }
            ViewUtils2.applyBorder(this, ctaData?.borderColor, ctaData?.textColor, 20f, 2)
            // Disabled only when isDisabled is exactly true; null keeps the button enabled.
            isEnabled = ctaData?.isDisabled != true
        }
        val cta2Data = data?.secondaryCta
        binding.secondaryCtaButton.apply {
            visibility = ViewUtils2.toVisibility(cta2Data != null)
            text = cta2Data?.text
            if (cta2Data != null) {
                cta2Data.textColor?.let { colorHex ->
                    ViewUtils2.parseColorOrNull(colorHex)?.let {
                        setTextColor(it.toInt())
                    }
                }
            }
            // Only the secondary button takes a background colour; unparsable hex strings are
            // ignored.
            if (cta2Data != null) {
                cta2Data.bgColor?.let { colorHex ->
                    ViewUtils2.parseColorOrNull(colorHex)?.let {
                        setBackgroundColor(it.toInt())
                    }
                }
            }
            ViewUtils2.applyBorder(this, cta2Data?.borderColor, cta2Data?.textColor, 20f, 2)
        }
        // Labelled block, so the early return skips only the nudge setup and not the listener
        // wiring after it.
        run bottomCard@{
            val bottomCardData = data?.bottomNudge
            binding.bottomNudgeGroup.visibility = ViewUtils2.toVisibility(bottomCardData != null)
            if (bottomCardData == null) return@bottomCard
            val bottomCardContentData = TextDataFactory.create(46, bottomCardData.text)
            AtomicViewUtils.setTextData(binding.bottomNudgeText, bottomCardContentData)
            bottomCardData.image?.let {
                binding.bottomNudgeImage.apply {
                    visibility = ViewUtils2.toVisibility(true)
                    AtomicViewUtils.loadImage(this, it)
                    // Custom size and 16dp side margins are set only when both width and height
                    // are given; otherwise the layout's own params stay.
                    if (it.width != null && it.height != null) {
                        layoutParams = LinearLayoutCompat.LayoutParams(
                            it.width?.let { AtomicViewUtils.dpToPx(it) } ?: AtomicInitHolder.getDimen(com.application.services.partner.R.dimen.size_48),
                            it.height?.let { AtomicViewUtils.dpToPx(it) } ?: AtomicInitHolder.getDimen(com.application.services.partner.R.dimen.size_48)
                        ).apply {
                            marginStart = AtomicViewUtils.dpToPx(16)
                            marginEnd = AtomicViewUtils.dpToPx(16)
                        }
                    }
                }
            } ?: kotlin.run {
                binding.bottomNudgeImage.visibility = ViewUtils2.toVisibility(false)
            }
            // A colour that cannot be resolved falls back to bg_color_type41, for both background
            // and border.
            val bgColorBottomCard = context?.let {
                AtomicViewUtils.resolveColor(it, bottomCardData.bgColor)
            } ?: ContextCompat.getColor(requireContext(), com.application.services.partner.R.color.bg_color_type41)
            val borderColorBottomCard = context?.let {
                AtomicViewUtils.resolveColor(it, bottomCardData.border?.color)
            } ?: ContextCompat.getColor(requireContext(), com.application.services.partner.R.color.bg_color_type41)
            // Radius defaults to 24dp; the border width defaults to 1 pixel, since the fallback
            // skips dp conversion.
            val cornerRadius = DimensionUtils.dpToPx(bottomCardData.border?.radius ?: 24f)
            ViewUtils2.setRoundedBackground(
                binding.bottomNudgeContainer,
                bgColorBottomCard,
                floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f, 0f, 0f),
                borderColorBottomCard,
                bottomCardData.border?.width?.let { DimensionUtils.dpToPxInt(it) } ?: 1
            )
        }
        // Parsed a second time as a separate object, so the click listeners read their CTAs from
        // this copy.
        val listenerData: UniversalListPopupData? = try {
            if (GsonHolder.gson == null) {
                GsonHolder.gson = Gson()
            }
            GsonHolder.gson!!.fromJson<UniversalListPopupData>(dataJson, object : TypeToken<UniversalListPopupData>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // CTA clicks go to the view model; its ctaActionLiveData, observed below, feeds actions
        // back into handleCtaClick.
        binding.primaryCtaButton.setOnClickListener {
            listenerData?.primaryCta?.let {
                viewModel.onCtaClick(it)
            }
        }
        binding.secondaryCtaButton.setOnClickListener {
            listenerData?.secondaryCta?.let {
                viewModel.onCtaClick(it)
            }
        }
        // The close button and the dismiss area both send the same DISMISS action as cancelling.
        binding.closeButton.setOnClickListener {
            handleCtaClick(CTAAction("DISMISS"))
        }
        binding.dismissView.setOnClickListener {
            handleCtaClick(CTAAction("DISMISS"))
        }
        // Observers are bound to the view lifecycle, so they stop at onDestroyView and reattach
        // when the view is recreated.
        viewModel.widgetsLiveData.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        viewModel.toastLiveData.observe(viewLifecycleOwner) {
            showToast(it)
        }
        // Any emission closes the sheet, whatever value it carries.
        viewModel.dismissLiveData.observe(viewLifecycleOwner) {
            dismiss()
        }
        viewModel.ctaActionLiveData.observe(viewLifecycleOwner) {
            handleCtaClick(it)
        }
    }
}
