/*
 * Shows a bottom sheet that the user cannot dismiss by back press or by tapping outside, filled
 * from a GSTConsentPopupData read from the fragment arguments. onCreateView inflates the binding,
 * and onViewCreated then styles the container and binds a banner image, icon, title, subtitle and
 * two buttons from that data. The primary button's clicks go to BottomSheetCtaClickListener and
 * the secondary button's to SwitchClickListener with code 23, and both receive this fragment and
 * the same data, which may be null.
 */
package com.elsavo.app.v2.popup

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.application.services.partner.ui.fragments.SwitchClickListener
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.UniversalBottomSheetBinding
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.beans.GSTConsentPopupData
import com.elsavo.app.v2.utilities.DimensionUtils

class UniversalBottomSheet : BaseHPBottomSheetFragment() {

    companion object {
        @JvmField
        val TAG = UniversalBottomSheet::class.java.canonicalName
    }

    /**
     * Assigned in onCreateView; onViewCreated reads it, so using it before the view is inflated
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: UniversalBottomSheetBinding

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogStyle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turning off cancel means back press and outside taps no longer close the dialog.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = UniversalBottomSheetBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding

        val backgroundColor = ContextCompat.getColor(requireContext(), R.color.white)

        // Only the top corners are rounded
        ViewUtils2.setRoundedBackground(
            binding.container,
            backgroundColor,
            floatArrayOf(
                DimensionUtils.dpToPx(24f),
                DimensionUtils.dpToPx(24f),
                DimensionUtils.dpToPx(24f),
                DimensionUtils.dpToPx(24f),
                DimensionUtils.dpToPx(0f),
                DimensionUtils.dpToPx(0f),
                DimensionUtils.dpToPx(0f),
                DimensionUtils.dpToPx(0f),
            ),
            ContextCompat.getColor(requireContext(), R.color.white),
            1
        )

        // The safe cast gives null when the key is absent or holds another type, and every later
        // use of data copes with null.
        val data = arguments?.getParcelable<GSTConsentPopupData>("HP_UNIVERSAL_BS_DATA_KEY").let { (it as? GSTConsentPopupData) }

        // The banner is made visible only for a non-blank URL; thumbnail(0.01f) makes Glide first
        // show a copy at 1% of full size while the full image loads.
        data?.imageUrl?.takeIf { it.isNotBlank() }?.run {
            binding.bannerImage.visibility = ViewUtils2.toVisibility(true)
            Glide.with(requireContext()).load(this).thumbnail(0.01f).into(binding.bannerImage)
        }

        data?.iconUrl?.takeIf { it.isNotBlank() }?.run {
            binding.iconImage.visibility = ViewUtils2.toVisibility(true)
            Glide.with(requireContext()).load(this).into(binding.iconImage)
        }

        // With null data both texts are set to null and show empty.
        binding.title.text = data?.title
        binding.subtitle.text = data?.subtitle
        data?.primaryCta.let { cta ->
            binding.primaryCta.text = cta?.text
            // Null or blank colors fall back to the literal default, but a non-blank string that
            // is not a valid color makes Color.parseColor throw IllegalArgumentException.
            binding.primaryCta.setTextColor(Color.parseColor(cta?.textColor?.takeIf { it.isNotBlank() } ?: "#FFFFFF"))
            ViewUtils2.setRoundedBackground(
                binding.primaryCta,
                Color.parseColor(cta?.bgColor?.takeIf { it.isNotBlank() } ?: "#EF4F5F"),
                DimensionUtils.dpToPx(12f),
                null,
                null
            )
        }
        // The button is hidden when its text is null or blank; unlike the primary button, only a
        // null textColor gets the default, so a blank one is passed through.
        data?.secondaryCta.apply {
            HPIconTextView.applyFields(
                binding.secondaryCta,
                text = data?.secondaryCta?.text,
                textColor = data?.secondaryCta?.textColor ?: "#EF4F5F",
                gMargin = data?.secondaryCta?.margin,
                visible = !data?.secondaryCta?.text.isNullOrBlank()
            )
        }

        // This outer layout always gets the same fixed fill, 12dp corners and a 1dp border,
        // whatever the data says.
        ViewUtils2.setRoundedBackground(
            binding.secondaryCtaLayout,
            Color.parseColor("#FFFFFF"),
            DimensionUtils.dpToPx(12f),
            Color.parseColor("#EF4F5F"),
            DimensionUtils.dpToPxInt(1f),
        )

        ViewUtils2.setSafeClickListener(binding.primaryCta, BottomSheetCtaClickListener(this, data))
        binding.secondaryCta.setOnClickListener(SwitchClickListener(23, this, data))
    }
}
