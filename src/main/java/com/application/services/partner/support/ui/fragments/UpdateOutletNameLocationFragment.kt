/*
 * Hosts a two-step support form: the partner edits the outlet's name, address and coordinates,
 * then moves to an FSSAI upload step before UpdateOutletNameLocationViewModel creates a ticket.
 * The view model's screenState string drives the steps. observeTicketDetails sets it from the
 * loaded OutletDetails, btnNext advances it or submits, and handleBackNavigation steps it back.
 * Text fields write straight into view-model fields and re-run isInputValid to enable Next.
 * Coordinates come from the stored restaurant, from typing, or from a single fused-location fix
 * that first needs permission and then a location-settings check. The view model also emits events
 * (rationale, map load, help sheet, clearing, refresh) that the fragment answers with UI.
 */
package com.application.services.partner.support.ui.fragments

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R as PartnerR
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.NetworkState
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.zmfeatureorder.R as OrderR
import com.application.services.partner.order.utils.MapMarkerUtils as MarkerUtils
import com.application.services.partner.support.databinding.UpdateOutletNameLocationBinding
import com.application.services.partner.support.factories.ViewModelFactory
import com.application.services.partner.support.screens.order.rejectitem.FragmentObserver
import com.application.services.partner.support.model.responses.outletdetailsupdatediy.OutletDetails
import com.application.services.partner.support.model.responses.outletdetailsupdatediy.ShareLocationHelpData
import com.application.services.partner.support.ui.viewmodels.UpdateOutletNameLocationViewModel
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewinteractions.ViewHost
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.ui.viewrenderers.BannerItem
import com.application.services.partner.ui.viewrenderers.BannerViewRenderer
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.databinding.AttachmentBinding
import com.application.services.uikit.permissions.PermissionManager
import com.application.services.uikit.snippet.ButtonListRenderer
import com.application.services.uikit.utils.ColorParser
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.doOnTextChange
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.application.services.uikit.utils.setSafeOnClickListener
import com.application.services.uikit.utils.showAlertDialog
import com.application.services.uikit.utils.showColoredToast
import com.application.services.uikit.utils.showToast
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zomato.sushilib.atoms.drawables.SushiIconDrawable
import kotlinx.coroutines.launch

class UpdateOutletNameLocationFragment : BaseFragment() , ViewInteractionListener,
    DeepLinkHandler {

    companion object {
        /**
         * Returns null unless the stored restaurant exists and has isDiyEnabled exactly true, so a
         * null or false flag yields no screen and callers must handle the null result. The two
         * arguments are read back later under the same keys.
         */
        fun newInstance(supportOptionId: String?, pageTitle: String?): UpdateOutletNameLocationFragment? {
            val restaurant = AppPreferences.getRestaurant()
            return if (restaurant != null && restaurant.isDiyEnabled == true) {
                UpdateOutletNameLocationFragment().apply {
                    arguments = bundleOf(
                        "support_option_id" to supportOptionId,
                        "page_title" to pageTitle
                    )
                }
            } else {
                null
            }
        }
    }

    /**
     * Assigned in onViewCreated and used by checkLocationSettings, which is only reachable from
     * the detect-location button, so it is set before first use.
     */
    private lateinit var startActivityLauncher: ActivityResultLauncher<Intent>
    /**
     * Set in onCreateView and cleared in onDestroyView. Every later access goes through binding?.,
     * so location or map callbacks that arrive after the view is gone do nothing.
     */
    var binding: UpdateOutletNameLocationBinding? = null
    /**
     * Bound to the same root view as binding; clearLocationFields and updateAttachmentButton use
     * it.
     */
    private var uploadAttachmentBinding: AttachmentBinding? = null
    var listAdapter : ListAdapter ?= null
    private var googleMap: GoogleMap? = null
    /**
     * Created on the first updateMarker call and moved on later calls, so at most one marker
     * exists on the map.
     */
    private var marker: Marker? = null

    /**
     * Read once per fragment instance; the map's initial marker uses this copy, while
     * onViewCreated reads AppPreferences again for the form fields.
     */
    private val restaurant: Restaurant? by lazy {
        AppPreferences.getRestaurant()
    }
    private val clickActionHandler: ClickActionHandler by lazy {
        // Activity may not implement ViewHost, in which case a null host is passed.
        ClickActionHandler(
            activity as? ViewHost,
            this,
            "update_outlet_address_scrren"
        )
    }
    private val bannerListener = object : ListItemListener {

        override fun onItemClick(item: ListItem?, position: Int) {

        }

        // Only the "banner_tap" action is acted on: the tapped banner's button clickAction goes to
        // clickActionHandler. Any other action, or an item that is not a BannerItem, passes a null
        // action or nothing.
        override fun onItemAction(
            item: ListItem?,
            position: Int,
            action: String?
        ) {
            if (action == "banner_tap") {
                clickActionHandler.handleClickAction((item as? BannerItem)?.button?.clickAction)
            }
        }
    }
    private val adapter by lazy {
        // The banner renderer is wrapped in ButtonListRenderer; observeTicketDetails fills this
        // adapter with BannerItems, and onViewCreated attaches it to bannersRv.
        ListAdapter(
            listOf(
                ButtonListRenderer(
                    listOf(BannerViewRenderer(bannerListener)),
                )
            )
        )
    }
    /**
     * Runs once the map is ready: it stores the map and disables scrolling so the map stays still.
     * It places the marker at the restaurant, then jumps the camera there without animation; that
     * order matters because moveCameraToMarker reads the marker's position. Map taps move the
     * marker. A failing style load is only logged, and the map keeps its default style.
     */
    private val onMapReadyCallback = OnMapReadyCallback { map ->
        googleMap = map
        map.uiSettings?.isScrollGesturesEnabled = false
        moveMapToRestaurant()
        moveCameraToMarker(false)
        googleMap?.setOnMapClickListener {
            updateMarker(it)
        }
        try {
            googleMap?.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    requireContext(),
                    OrderR.raw.map_style
                )
            )
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log(e.message.toString())
        }
    }
    private val supportOptionId: String by lazy {
        // Falls back to "901" when the argument is missing or null.
        arguments?.getString("support_option_id") ?: "901"
    }
    val viewModel: UpdateOutletNameLocationViewModel by lazy {
        // The factory takes the application context; ViewModelProvider scoped to this fragment
        // returns the same instance across configuration changes.
        val factory = ViewModelFactory(requireContext().applicationContext)
        ViewModelProvider(this,factory)[UpdateOutletNameLocationViewModel::class.java]
    }
    private val permissionHelper: PermissionManager by lazy {
        // Requests fine and coarse location. requestCode 199 is the code handleResult matches in
        // onRequestPermissionsResult, and the rationale and settings flags let the manager report
        // the outcomes handled there.
        PermissionManager.PermissionRequestBuilder(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ).apply {
            requestCode = 199
            showSettings = true
            showRationale = true
        }.build()
    }
    private val locationRequest: LocationRequest by lazy {
        // Interval and fastest interval are both 1000 ms at high accuracy. The same request feeds
        // the settings check and the update request, but the callback removes itself after its
        // first result, so only one fix is used.
        LocationRequest.create().apply {
            interval = 1000
            fastestInterval = 1000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }
    private val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(requireContext())
    }
    private val locationCallback = object : LocationCallback() {
        // Writes the fix into the latitude and longitude fields. Their text listeners then copy
        // the values into the view model and re-check Next. It then clears isFetchingLocation and
        // unregisters itself, so onResume will not restart updates, and it shows a toast and hides
        // the progress bar.
        override fun onLocationResult(locationResult: LocationResult) {
            binding?.locationInputCl?.apply {
                editLatitude.editText.setText(locationResult.lastLocation?.latitude.toString())
                editLongitude.editText.setText(locationResult.lastLocation?.longitude.toString())
            }
            viewModel.isFetchingLocation = false
            fusedLocationClient.removeLocationUpdates(this)
            context?.let {
                it.showToast(
                    ResourceUtils2.mContext.resources.getString(
                        R.string.location_coordinates_detected
                    )
                )
            }
            binding?.locationInputCl?.locationProgressBar?.visibility = View.GONE
        }
    }

    /**
     * Fixed override answer for BaseFragment; this screen always returns true.
     */
    override fun isAddUserScreen(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the binding is kept in the field so the rest of the fragment
        // reaches views through it.
        val binding = UpdateOutletNameLocationBinding.inflate(inflater, null, false)
        this.binding = binding
        return binding.root
    }

    /**
     * Needs both a marker and a map. With no marker nothing happens, and with no map the calls are
     * no-ops on null. Zoom level 18 is used for both the animated and the instant move. Exceptions
     * are logged rather than thrown.
     */
    private fun moveCameraToMarker(withAnimation: Boolean) {
        try {
            marker?.position?.let { latLng ->
                val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 18F)
                if (withAnimation) {
                    googleMap?.animateCamera(cameraUpdate)
                } else {
                    googleMap?.moveCamera(cameraUpdate)
                }
            }
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().log(ex.message.toString())
        }

    }

    private fun checkLocationSettings() {
        // Checks that device settings satisfy locationRequest before updates start.
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)

        val client = LocationServices.getSettingsClient(requireContext())
        val task = client.checkLocationSettings(builder.build())

        task.addOnSuccessListener { response ->
            val states = response.locationSettingsStates
            // Updates start and the spinner shows only when the response reports location as
            // usable; otherwise nothing happens on success.
            if (states != null && states.isLocationUsable) {
                startLocationUpdates()
                binding?.locationInputCl?.locationProgressBar?.visibility = View.VISIBLE
            }
        }.addOnFailureListener {
            // Location is turned off: let the user enable it from the system settings
            startActivityLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }

    private fun observeTicketDetails(){
        // Each call starts a fresh flow from the view model and attaches a new observer tied to
        // the view lifecycle. It is called once in onViewCreated and again on every
        // refreshTicketDetailsEvent.
        viewModel.startFlow(supportOptionId).observe(
            viewLifecycleOwner
        ) { resource ->
            when (resource.status) {
                NetworkState.LOADING -> {
                    // The loading state hides btnNext through the screenState observer in
                    // onViewCreated.
                    binding?.pbLoader?.visibility = View.VISIBLE
                    viewModel.screenState.value = "loading_ticket_details"
                }
                NetworkState.ERROR -> {
                    // Hides the loader and shows the resource message; screenState is left as it
                    // was.
                    binding?.pbLoader?.visibility = View.GONE
                    context?.let { context ->
                        showColoredToast(
                            PartnerR.color.sushi_merchant_grey_800,
                            context,
                            resource.message
                        )
                    }
                }
                NetworkState.LOADED -> {
                    // A non-blank ticketId means an existing ticket: its details are fetched and
                    // the loader stays up until the ticketDetails observer sees a non-LOADING
                    // status. A null, blank or missing ticketId hides the loader and opens the
                    // address step.
                    val loadedData = resource.data as OutletDetails?
                    loadedData?.ticketId?.takeIf { it.isNotBlank() }?.let { ticketId ->
                        val outletDetailsSupportOptionId = if (loadedData.isSameSupportOption == true) supportOptionId else "901"
                        viewModel.fetchTicketDetails(viewModel.outletDetails?.ticketCategory, ticketId, outletDetailsSupportOptionId)
                    } ?: run {
                        binding?.pbLoader?.visibility = View.GONE
                        viewModel.screenState.value = "address_details"
                    }
                    loadedData?.banners?.let { banners ->
                        viewLifecycleOwner.lifecycleScope.launch {
                            adapter.setData(banners.map { BannerItem(it) })
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the attachment views found under this screen's root, so upload controls can be
        // changed without going through the main binding.
        uploadAttachmentBinding = AttachmentBinding.bind(view)
        binding?.bannersRv?.let {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(requireContext())
        }
        // Maps each state to visibility: "address_details" shows only the location section,
        // "upload_fssai_details" shows only the FSSAI section, and any other value hides both.
        // Next is hidden only while loading ticket details.
        viewModel.screenState.observe(viewLifecycleOwner) { state ->
            binding?.apply {
                locationInputCl.root.visibility = if (state == "address_details") View.VISIBLE else View.GONE
                fssaiUploadCl.root.visibility = if (state == "upload_fssai_details") View.VISIBLE else View.GONE
                btnNext.visibility = if (state != "loading_ticket_details") View.VISIBLE else View.GONE
            }
        }
        viewModel.permissionRationaleEvent.observe(viewLifecycleOwner) {
            // Events from the view model ask for the permission again on confirm (fromSettings
            // false), not for app settings.
            showPermissionRationale(it, false)
        }
        viewModel.loadMapEvent.observe(viewLifecycleOwner) {
            (childFragmentManager.findFragmentById(R.id.map_view) as? SupportMapFragment)
                ?.getMapAsync(onMapReadyCallback)
        }
        viewModel.shareLocationHelpEvent.observe(viewLifecycleOwner) {
            showShareLocationHelp(it, false)
        }
        viewModel.clearLocationEvent.observe(viewLifecycleOwner) {
            clearLocationFields()
        }
        viewModel.ticketDetails.observe(viewLifecycleOwner) {
            // Hides the loader for any finished ticketDetails status. A second observer registered
            // on the next line receives the same updates.
            if (it.status != Resource.ResourceStatus.LOADING) binding?.pbLoader?.visibility = View.GONE
        }
        viewModel.ticketDetails.observe(viewLifecycleOwner, FragmentObserver(this, 6))
        viewModel.refreshTicketDetailsEvent.observe(viewLifecycleOwner) {
            observeTicketDetails()
        }
        observeTicketDetails()
        startActivityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), viewModel.activityResultCallback)
        viewModel.apply {
            // A null latitude or longitude becomes the string "null" here, which the field setup
            // further down filters out.
            AppPreferences.getRestaurant()?.let { restaurant ->
                outletName = restaurant.name
                outletAddress = restaurant.address
                latitude = restaurant.latitude.toString()
                longitude = restaurant.longitude.toString()
            }
        }
        binding?.apply {
            val navigationClickListener = View.OnClickListener {
                // The toolbar arrow goes through the back dispatcher, so it follows the same path
                // as the system back button.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            toolbar.setNavigationOnClickListener(navigationClickListener)
            arguments?.getString("page_title")?.apply {
                // Only a non-blank page_title replaces the toolbar title; null or blank keeps the
                // layout's title.
                this.takeIf {
                    it.isNotBlank()
                }?.apply {
                    toolbar.title = this
                }

            }
            btnNext.apply {
                // Sets the state immediately; the screenState observer reapplies it whenever the
                // state changes.
                visibility = if (viewModel.screenState.value == "loading_ticket_details") View.GONE else View.VISIBLE
                isEnabled = viewModel.isInputValid(false)
            }
            btnNext.setSafeOnClickListener {
                // On the address step Next only advances to the FSSAI step. In every other state
                // it submits via handleDataAndCreateTicket with this screen's supportOptionId.
                if (viewModel.screenState.value == "address_details") {
                    viewModel.screenState.value = "upload_fssai_details"
                } else {
                    viewModel.handleDataAndCreateTicket(supportOptionId)
                }
            }
            locationInputCl.apply {
                // The form opens with the outlet's stored details; what is typed replaces them
                editOutletName.editText.setText(viewModel.outletName)
                editOutletAddress.editText.setText(viewModel.outletAddress)
                // Filters the literal "null" produced above. For example, a stored latitude of
                // null gives "null", which becomes a null text and leaves the field empty.
                editLatitude.editText.setText(viewModel.latitude?.takeIf { it != "null" })
                editLongitude.editText.setText(viewModel.longitude?.takeIf { it != "null" })
                // Each edit writes the new text into the view model and re-evaluates isInputValid,
                // so Next tracks the current input.
                editOutletName.editText.doOnTextChange {
                    viewModel.outletName = it
                    binding?.btnNext?.isEnabled = viewModel.isInputValid(false)
                }
                editOutletAddress.editText.doOnTextChange {
                    viewModel.outletAddress = it
                    binding?.btnNext?.isEnabled = viewModel.isInputValid(false)
                }

                editLocationUrl.editText
                    .doOnTextChange(
                        onTextChange = {

                        }
                    )
                editLocationUrl.setEdgeDrawableClickListener {
                }

                // Also fired when the location callback fills the field, so detected coordinates
                // reach the view model the same way typed ones do.
                editLatitude.editText
                    .doOnTextChange(
                        onTextChange = {
                            viewModel.latitude = it
                            binding?.btnNext?.isEnabled = viewModel.isInputValid(false)
                        }
                    )
                editLongitude.editText.doOnTextChange(
                    onTextChange = {
                        viewModel.longitude = it
                        binding?.btnNext?.isEnabled = viewModel.isInputValid(false)
                    }
                )
                detectLocationButton.setSafeOnClickListener {
                    // The permission result comes back in onRequestPermissionsResult, which
                    // continues the detect flow.
                    permissionHelper.request(this@UpdateOutletNameLocationFragment)
                }
                googleMapsLink.setSafeOnClickListener {

                }
                // Builds a blue icon-font location pin; the same drawable instance is set on both
                // googleMapsLink and detectLocationMapsButton.
                val locationPinDrawableBuilder = SushiIconDrawable.Builder(root.context)
                locationPinDrawableBuilder.setCode(root.context.getString(PartnerR.string.iconfont_location_pin))
                locationPinDrawableBuilder.setSizeResource(PartnerR.dimen.sushi_textsize_400)
                locationPinDrawableBuilder.setColorResource(PartnerR.color.sushi_blue_500)
                val locationPinDrawable = locationPinDrawableBuilder.drawable
                googleMapsLink.setCompoundDrawablesWithIntrinsicBounds(
                    locationPinDrawable,
                    null,
                    null,
                    null
                )
                detectLocationMapsButton.setSafeOnClickListener {

                }
                detectLocationMapsButton.setCompoundDrawablesWithIntrinsicBounds(
                    locationPinDrawable,
                    null,
                    null,
                    null
                )
                // Builds a separate renew icon in the same size and colour for resetCoordinates.
                val renewDrawableBuilder = SushiIconDrawable.Builder(root.context)
                renewDrawableBuilder.setCode(root.context.getString(PartnerR.string.iconfont_renew))
                renewDrawableBuilder.setSizeResource(PartnerR.dimen.sushi_textsize_400)
                renewDrawableBuilder.setColorResource(PartnerR.color.sushi_blue_500)
                resetCoordinates.setCompoundDrawablesWithIntrinsicBounds(
                    renewDrawableBuilder.drawable,
                    null,
                    null,
                    null
                )
                resetCoordinates.setSafeOnClickListener {

                }
                locationUrlInputDummyView.setSafeOnClickListener {

                }
            }
            fssaiUploadCl.apply {

                existingFssaiCheckbox.apply {
                    // The existing-licence checkbox is usable only when the stored restaurant has
                    // a non-blank FSSAI licence number; null or blank disables it.
                    isEnabled = AppPreferences.getRestaurant()?.fssaiLicenseNumber.isNullOrBlank().not()
                }

                existingFssaiCheckbox.setOnCheckedChangeListener { _, isChecked ->
                    existingFssaiNum.visibility = if (isChecked) View.VISIBLE else View.GONE
                }
            }
        }
        // Sent each time the view is created, tagged with the screen name and the restaurant id.
        AnalyticsEvent(
            "screen_impression",
            arrayOf("support_restaurant_name_address_edit_screen", AppPreferences.getResId()),
            isImpression = true
        ).send()
    }

    override fun onRequestPermissionsResult(requestCode :Int,permissions :Array<out String>,grantResults: IntArray){
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Status 0 continues to the location-settings check. Status 1 shows a toast with the
        // rationale title. Status 2 opens the rationale dialog with an open-settings button
        // leading to app settings. Any other status does nothing.
        when(permissionHelper.handleResult(this,requestCode,grantResults).status){
            0 -> {
                checkLocationSettings()
            }
            1 -> {
                context?.let { context ->
                    context.showToast(
                        ResourceUtils2.mContext.resources.getString(
                            R.string.detect_location_permission_rationale_title
                        )
                    )
                }
            }
            2 -> {
                showPermissionRationale(
                    ResourceUtils2.mContext.resources.getString(
                        PartnerR.string.open_settings
                    ), true
                )
            }
        }
    }

    /**
     * Called on the view model's clear event. It clears the view-model location data, resets the
     * attachment button to its upload label, hides the uploaded-attachment container and disables
     * Next.
     */
    fun clearLocationFields() {
        viewModel.clearLocationData()
        updateAttachmentButton(false)
        uploadAttachmentBinding?.uploadedAttachmentContainer?.visibility = View.GONE
        binding?.btnNext?.isEnabled = false
    }

    fun moveMapToRestaurant() {
        // A LatLng is built only when the restaurant and both coordinates are present; otherwise
        // no marker is placed.
        val latLng = restaurant?.let {
            val lng = it.longitude
            val lat = it.latitude
            if (lat != null && lng != null) {
               LatLng(lat,lng)
            } else {
                null
            }
        }
        latLng?.let {
            updateMarker(latLng)
        }
    }

    fun showShareLocationHelp(
        shareLocationHelpData: ShareLocationHelpData,
        showButton: Boolean
    ) {
        // The help data and the button flag travel to the bottom sheet in its arguments under
        // these two keys. The sheet is shown in the child fragment manager, and an analytics event
        // is sent each time.
        val modalSheetFragment = ShareMapLocationHelpBottomSheetFragment().apply {
            arguments = Bundle().apply {
                putParcelable("arg_share_location_help_data", shareLocationHelpData)
                putBoolean("arg_show_button", showButton)
            }
        }
        modalSheetFragment.show(childFragmentManager, ShareMapLocationHelpBottomSheetFragment.TAG)
        AnalyticsEvent(
            "location_diy_how_to_get_maps_url_tap",
            arrayOf("support_restaurant_name_address_edit_screen", AppPreferences.getResId())
        ).send()
    }

    /**
     * Shows a non-cancelable dialog whose positive label comes from the caller. With fromSettings
     * true the positive button opens app settings; with false it asks for the permission again,
     * which re-enters onRequestPermissionsResult.
     */
    fun showPermissionRationale(settings: String, fromSettings: Boolean) {
        val title = ResourceUtils2.mContext.resources.getString(
            R.string.detect_location_permission_rationale_title
        )
        val subtitle = ResourceUtils2.mContext.resources.getString(
            R.string.detect_location_permission_rationale_subtitle
        )
        val negativeButtonString = ResourceUtils2.mContext.resources.getString(
            PartnerR.string.cancel
        )
        showAlertDialog(
            title = title,
            isCancelable = false,
            handler = Handler(),
            subtitle = subtitle,
            imageRes = 0,
            positiveButtonText = settings,
            onPositiveButtonClick = {
                if (fromSettings) {
                    context?.let { context ->
                        AppUtils.openAppSettings(context)
                    }
                } else {
                    permissionHelper.request(this)
                }
            },
            negativeButtonText = negativeButtonString
        )
    }

    private fun updateMarker(latLng: LatLng) {
        // The first call needs both a context and a map. If either is missing, marker stays null
        // and the next call tries to create it again. Later calls only move the existing marker.
        if (marker == null) {
            context?.let { context ->
                marker = googleMap?.addMarker(
                    MarkerOptions().apply {
                        position(latLng)
                        this.icon(
                            MarkerUtils.getBitmapDescriptor(
                                OrderR.drawable.resmenu_destination_cta,
                                context
                            )
                        )
                    }
                )
            }
        } else {
            marker?.position = latLng
        }
    }

    /**
     * The flag picks the label: "replace" after an upload, "upload" otherwise. Text colour is set
     * first, so the icon, coloured with currentTextColor, matches the blue text.
     */
    fun updateAttachmentButton(isAttachmentUploaded: Boolean) {
        uploadAttachmentBinding?.uploadAttachmentButton?.apply {
            setTextColor(ResourceUtils2.getColor(PartnerR.color.sushi_blue_500))
            text = ColorParser.getTextWithIcon(
                context,
                if (isAttachmentUploaded) {
                    ResourceUtils2.getString(R.string.replace_attachment)
                } else {
                    ResourceUtils2.getString(R.string.upload_attachement)
                },
                iconText = ResourceUtils2.getString(PartnerR.string.iconfont_upload),
                iconColor = currentTextColor
            )
            background = ResourceUtils2.getDrawable(PartnerR.drawable.bg_dotted_blue)
        }
    }

    /**
     * Fixed override answer for BaseFragment; this screen always returns false.
     */
    override fun isLoginRequired(): Boolean {
        return false
    }

    override fun routeDeepLink(uri: Uri?, bundle: Bundle?) {

    }

    fun startLocationUpdates() {
        // Callbacks run on the main looper because the location callback writes to views.
        // isFetchingLocation lets onResume restart an interrupted fetch.
        fusedLocationClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.getMainLooper()
        )
        viewModel.isFetchingLocation = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Stops updates while the fragment is paused; isFetchingLocation stays true if no fix had
        // arrived yet.
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    override fun onResume() {
        super.onResume()
        // Restarts a fetch that a pause interrupted; after a fix arrives the flag is false and
        // nothing restarts.
        if (viewModel.isFetchingLocation) {
            startLocationUpdates()
        }
    }

    /** The host asks for back (ViewInteractionListener's chain) and gets this page's own step back. */
    override fun onBackPressed(): Boolean = handleBackNavigation()

    override fun handleBackNavigation(): Boolean {
        // Only the FSSAI step consumes back, returning to the address step. Any other state
        // returns false, so the host handles back as usual.
        return when(viewModel.screenState.value){
            "upload_fssai_details" -> {
                viewModel.screenState.value = "address_details"
                true
            }
            else ->false
        }
    }

}
