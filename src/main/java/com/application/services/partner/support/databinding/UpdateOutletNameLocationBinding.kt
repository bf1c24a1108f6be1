package com.application.services.partner.support.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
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
        val editOutletName: SushiTextInputField = root.requireViewById(R.id.editOutletName)
        val editOutletAddress: SushiTextInputField = root.requireViewById(R.id.editOutletAddress)
        val editLocationUrl: SushiTextInputField = root.requireViewById(R.id.editLocationUrl)
        val locationUrlInputDummyView: View = root.requireViewById(R.id.locationUrlInputDummyView)
        val googleMapsLink: TextView = root.requireViewById(R.id.googleMapsLink)
        val detectLocationMapsButton: TextView = root.requireViewById(R.id.detectLocationMapsButton)
        val editLatitude: SushiTextInputField = root.requireViewById(R.id.editLatitude)
        val editLongitude: SushiTextInputField = root.requireViewById(R.id.editLongitude)
        val detectLocationButton: Button = root.requireViewById(R.id.detectLocationButton)
        val locationProgressBar: ProgressBar = root.requireViewById(R.id.locationProgressBar)
        val resetCoordinates: TextView = root.requireViewById(R.id.resetCoordinates)

        override fun getRoot(): View = root
    }

    /** The FSSAI step (layout layout_outlet_fssai_upload). */
    class FssaiUploadBinding(private val root: View) : ViewBinding {
        val existingFssaiCheckbox: CheckBox = root.requireViewById(R.id.existingFssaiCheckbox)
        val existingFssaiNum: TextView = root.requireViewById(R.id.existingFssaiNum)

        override fun getRoot(): View = root
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): UpdateOutletNameLocationBinding {
            val view = inflater.inflate(R.layout.update_outlet_name_location, parent, attachToParent)
            return UpdateOutletNameLocationBinding(
                view,
                view.requireViewById(R.id.toolbar),
                view.requireViewById(R.id.bannersRv),
                LocationInputBinding(view.requireViewById(R.id.locationInputCl)),
                FssaiUploadBinding(view.requireViewById(R.id.fssaiUploadCl)),
                view.requireViewById(R.id.recyclerView),
                view.requireViewById(R.id.errorLayout),
                view.requireViewById(R.id.pbLoader),
                view.requireViewById(R.id.btnNext),
            )
        }
    }
}
