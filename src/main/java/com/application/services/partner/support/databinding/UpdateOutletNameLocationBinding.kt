/*
 * Builds the outlet name and location page's binding from a fresh inflation. The address form and
 * the FSSAI step are wrapped in their own nested bindings over their included roots. Every view is
 * fetched with ViewCompat.requireViewById, so a missing id throws at creation instead of leaving a
 * null field. The constructor is private, so inflate is the only way to get an instance, and each
 * nested binding resolves its own children as soon as it is built.
 */
package com.application.services.partner.support.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.zmfeaturesupport.R
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField

/** The outlet name and location page's views (layout update_outlet_name_location and the two forms it includes). */
class UpdateOutletNameLocationBinding private constructor(
    private val root: View,
    val toolbar: Toolbar,
    val bannersRv: RecyclerView,
    val locationInputCl: LocationInputBinding,
    val fssaiUploadCl: FssaiUploadBinding,
    val recyclerView: RecyclerView,
    val errorLayout: View,
    val pbLoader: ProgressBar,
    val btnNext: Button,
) : ViewBinding {
    override fun getRoot(): View = root

    /** The address form (layout layout_outlet_location_input). */
    class LocationInputBinding(private val root: View) : ViewBinding {
        /**
         * Property initializers run in the constructor, so building this binding looks up all
         * eleven fields at once. It throws on the first id that is not found under root.
         */
        val editOutletName: SushiTextInputField = ViewCompat.requireViewById(root, R.id.editOutletName)
        val editOutletAddress: SushiTextInputField = ViewCompat.requireViewById(root, R.id.editOutletAddress)
        val editLocationUrl: SushiTextInputField = ViewCompat.requireViewById(root, R.id.editLocationUrl)
        val locationUrlInputDummyView: View = ViewCompat.requireViewById(root, R.id.locationUrlInputDummyView)
        val googleMapsLink: TextView = ViewCompat.requireViewById(root, R.id.googleMapsLink)
        val detectLocationMapsButton: TextView = ViewCompat.requireViewById(root, R.id.detectLocationMapsButton)
        val editLatitude: SushiTextInputField = ViewCompat.requireViewById(root, R.id.editLatitude)
        val editLongitude: SushiTextInputField = ViewCompat.requireViewById(root, R.id.editLongitude)
        val detectLocationButton: Button = ViewCompat.requireViewById(root, R.id.detectLocationButton)
        val locationProgressBar: ProgressBar = ViewCompat.requireViewById(root, R.id.locationProgressBar)
        val resetCoordinates: TextView = ViewCompat.requireViewById(root, R.id.resetCoordinates)

        override fun getRoot(): View = root
    }

    /** The FSSAI step (layout layout_outlet_fssai_upload). */
    class FssaiUploadBinding(private val root: View) : ViewBinding {
        /**
         * Resolved eagerly, like the address form: both views must sit under the included root or
         * construction throws.
         */
        val existingFssaiCheckbox: CheckBox = ViewCompat.requireViewById(root, R.id.existingFssaiCheckbox)
        val existingFssaiNum: TextView = ViewCompat.requireViewById(root, R.id.existingFssaiNum)

        override fun getRoot(): View = root
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): UpdateOutletNameLocationBinding {
            val view = inflater.inflate(R.layout.update_outlet_name_location, parent, false)
            // The root is attached before its views are resolved. The parent was only used for
            // layout params on the line above, and a null parent skips the attach.
            if (attachToParent) parent?.addView(view)
            return UpdateOutletNameLocationBinding(
                view,
                ViewCompat.requireViewById(view, R.id.toolbar),
                ViewCompat.requireViewById(view, R.id.bannersRv),
                LocationInputBinding(ViewCompat.requireViewById(view, R.id.locationInputCl)),
                FssaiUploadBinding(ViewCompat.requireViewById(view, R.id.fssaiUploadCl)),
                ViewCompat.requireViewById(view, R.id.recyclerView),
                ViewCompat.requireViewById(view, R.id.errorLayout),
                ViewCompat.requireViewById(view, R.id.pbLoader),
                ViewCompat.requireViewById(view, R.id.btnNext),
            )
        }
    }
}
