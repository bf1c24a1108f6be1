/*
 * Map helpers that turn a drawable resource into a marker icon and compute the direction from one
 * coordinate to another as a bearing.
 */
package com.application.services.partner.order.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import kotlin.math.abs
import kotlin.math.atan

object MapMarkerUtils {
    /**
     * Rasterises the drawable at its intrinsic size onto an ARGB_8888 bitmap. setBounds must come
     * first, otherwise draw has an empty area to paint into. Returns null when getDrawable gives
     * no drawable.
     */
    fun getBitmapDescriptor(id: Int, context: Context): BitmapDescriptor? {
        val drawable = ContextCompat.getDrawable(context, id)
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            val bm = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bm)
            drawable.draw(canvas)
            return BitmapDescriptorFactory.fromBitmap(bm)
        }
        return null
    }

    /**
     * Returns degrees clockwise from north and treats latitude and longitude as flat axes. The
     * four branches pick the quadrant from the signs of the two differences, and atan gives the
     * east-west angle away from the north-south axis. Example: start (0,0) and finish (1,1) give
     * atan(1) = 45.
     */
    fun computeBearing(startLocation: LatLng, finishLocation: LatLng): Float {
        var bearing = -1.0f
        val latDiff = abs(startLocation.latitude - finishLocation.latitude)
        val longDiff = abs(startLocation.longitude - finishLocation.longitude)
        if (startLocation.latitude < finishLocation.latitude && startLocation.longitude < finishLocation.longitude) {
            val res = Math.toDegrees(atan(longDiff / latDiff))
            bearing = res.toFloat()
        } else if (startLocation.latitude >= finishLocation.latitude && startLocation.longitude < finishLocation.longitude) {
            // South-east quadrant: 180 minus the angle. For example, start (1,0) and finish (0,1)
            // give 180 - 45 = 135.
            val res = 90 - Math.toDegrees(atan(longDiff / latDiff)) + 90
            bearing = res.toFloat()
        } else if (startLocation.latitude >= finishLocation.latitude && startLocation.longitude >= finishLocation.longitude) {
            val res = 180 + Math.toDegrees(atan(longDiff / latDiff))
            bearing = res.toFloat()
        } else if (startLocation.latitude < finishLocation.latitude && startLocation.longitude >= finishLocation.longitude) {
            // North-west quadrant: 360 minus the angle. For example, start (0,1) and finish (1,0)
            // give 315.
            val res = 90 - Math.toDegrees(atan(longDiff / latDiff)) + 270
            bearing = res.toFloat()
        }
        return bearing
    }
}
