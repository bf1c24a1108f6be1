package com.elsavo.app.v2.productdetailsv2

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.application.services.partner.R
import com.application.services.partner.utils.GsonProvider
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.ProductImageBinding
import com.elsavo.app.v2.beans.ProductMedia
import com.elsavo.app.v2.login.ActionClickListener
import com.elsavo.app.v2.utilities.AnalyticsTracker

/**
 * One page of the v2 product page's image pager: the media its arguments ("PRODUCT_IMAGE_INFO") name, its picture
 * in the player's frame; a video's url goes to the player, and its mute icon toggles the sound.
 */
class HPProductImageV2Fragment : Fragment() {

    lateinit var binding: ProductImageBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hp_product_image, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("DEPRECATION")
        val info = arguments?.getParcelable<HPProductImageInfo>("PRODUCT_IMAGE_INFO") ?: return
        val player = binding.player
        val image = ImageView(view.context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
        player.addView(image, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        player.imageView = image
        val url = info.media.url
        if (!url.isNullOrBlank()) Glide.with(this).load(url).into(image)
        val isVideo = info.media.type.equals("VIDEO", ignoreCase = true)
        binding.muteIcon.visibility = if (isVideo) View.VISIBLE else View.GONE
        if (isVideo) {
            player.url = url.orEmpty()
            binding.muteIcon.setImageResource(if (player.muted) R.drawable.ic_volume_off else R.drawable.ic_volume_on)
            binding.muteIcon.setOnClickListener(ActionClickListener(2, binding, info, this))
        }
    }

    /** A page's media, its place in the pager, whether it shows the overlay and whether it can be edited. */
    class HPProductImageInfo(
        val media: ProductMedia,
        val position: Int,
        val showOverlay: Boolean,
        val isEditable: Boolean,
    ) : Parcelable {

        /** Parcelled as its JSON. */
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(GsonProvider.getGson().toJson(this))

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<HPProductImageInfo> {
            override fun createFromParcel(parcel: Parcel): HPProductImageInfo =
                GsonProvider.getGson().fromJson(parcel.readString(), HPProductImageInfo::class.java)

            override fun newArray(size: Int): Array<HPProductImageInfo?> = arrayOfNulls(size)
        }
    }

    companion object {
        /** Logs a video's tracking object as the server attaches it (mute, unmute); nothing for none. */
        fun trackVideoEvent(trackingJson: String?) {
            trackingJson?.let { AnalyticsTracker.trackFromJson(it) }
        }
    }
}
