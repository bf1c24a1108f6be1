/*
 * Shows one product medium as a pager page. The view is a plain full-size ImageView, and once it
 * is created the fragment reads an HPProductImageInfo from its arguments and loads that medium's
 * address into the view with Glide. The info travels as a hand-written Parcelable whose write and
 * read order must match field for field.
 */
package com.elsavo.app.v2.productdetails

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.elsavo.app.v2.beans.ProductMedia

/** One page of the product page's image pager: the media its arguments ("PRODUCT_IMAGE_INFO") name. */
class HPProductImageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ImageView(inflater.context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The typed getParcelable overload exists only from API 33; older releases have only the
        // untyped, deprecated one.
        val info = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable("PRODUCT_IMAGE_INFO", HPProductImageInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("PRODUCT_IMAGE_INFO")
        }
        val url = info?.media?.url
        // A missing info, a missing medium or a blank address leaves the image view empty. The
        // cast holds because onCreateView always returns an ImageView.
        if (!url.isNullOrBlank()) Glide.with(this).load(url).into(view as ImageView)
    }

    /** A page's media, its place in the pager, and whether it zooms and plays on its own. */
    class HPProductImageInfo(
        val media: ProductMedia?,
        val position: Int,
        val zoomEnabled: Boolean,
        val autoPlay: Boolean,
    ) : Parcelable {

        /**
         * Fields go out in constructor order, with the booleans written as 1 or 0.
         * createFromParcel reads them back in that same order, so adding or reordering a field
         * means changing both methods.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(media, flags)
            parcel.writeInt(position)
            parcel.writeInt(if (zoomEnabled) 1 else 0)
            parcel.writeInt(if (autoPlay) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<HPProductImageInfo> {
            override fun createFromParcel(parcel: Parcel): HPProductImageInfo = HPProductImageInfo(
                @Suppress("DEPRECATION") parcel.readParcelable(ProductMedia::class.java.classLoader),
                parcel.readInt(),
                parcel.readInt() == 1,
                parcel.readInt() == 1,
            )

            override fun newArray(size: Int): Array<HPProductImageInfo?> = arrayOfNulls(size)
        }
    }
}
