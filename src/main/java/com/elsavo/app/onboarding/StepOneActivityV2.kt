/*
 * Collects an outlet's name, phone, email, address, city, state, pincode, delivery time and
 * optional referral code into one shared OnBoardingData object. onCreate makes sure the nested
 * SalesLeadInfo and Address objects exist and prefills the fields from that object. It then
 * attaches watcher and click-listener objects, each given the binding and this activity, so they
 * can read and write onBoardingData. After each relevant change the submit button is re-enabled or
 * disabled through isSubmitEnabled. onActivityResult takes back the city picked under request code
 * 101 and the updated onboarding data returned under request code 3. A referral code passed in the
 * intent starts a validation coroutine, and a phone number found in the "data_key" JSON extra is
 * copied into the phone field.
 */
package com.elsavo.app.onboarding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.ListPopupWindow
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.utils.GsonProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.databinding.ActivityStepOneBinding
import com.elsavo.app.flashsale.LoadingDialog
import com.elsavo.app.hpuikit.DispatchClickListener
import com.elsavo.app.hpuikit.molecule.ViewClickRouter
import com.elsavo.app.hpuikit.organism.HPViewTooltip.HPViewTooltipBuilder
import com.elsavo.app.login.LoginViewModel
import com.elsavo.app.model.WApplication
import com.elsavo.app.model.hideKeyboard
import com.elsavo.app.model.isValidEmail
import com.elsavo.app.model.isValidPhoneNumber
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.City
import com.elsavo.app.v2.utilities.GetDeliveryTimeListTask
import com.elsavo.app.v2.utilities.addTextChangedListener
import com.elsavo.app.v2.utilities.sharedDeliveryTimeData
import com.elsavo.app.v2.utilities.validOrNull
import com.elsavo.network.GsonHolder
import kotlinx.coroutines.launch

class StepOneActivityV2 : BaseHPActivity() {
    /**
     * The first access inflates the layout and installs it with setContentView, so binding must
     * not be read before onCreate has called super.onCreate.
     */
    val binding by lazy {
        DataBindingUtil.setContentView<ActivityStepOneBinding>(
            this,
            R.layout.activity_step_one_v2
        )
    }
    /**
     * Shared mutable state for the whole screen, and the whole object is replaced when request
     * code 3 returns RESULT_OK.
     */
    var onBoardingData = OnBoardingData()
    var tooltip: HPViewTooltipBuilder? = null
    lateinit var viewModel: LoginViewModel
    /**
     * Assigned in onCreate, before the referral branch shows it.
     */
    lateinit var progressDialog: LoadingDialog
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            3 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Replaces the whole object with the one the next step returns, and the !!
                    // throws if that extra is absent.
                    onBoardingData = data?.getParcelableExtra<OnBoardingData>("onBoardingData")!!
                }
            }

            101 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val city: City = data?.getParcelableExtra<City>("city_object")!!
                    binding.cityEt.setText(city.name)
                    binding.cityChangeBtn.setText(resources.getText(R.string.change))
                    binding.stateEt.setText(city.stateName)
                    // Writes to the model only if salesLeadInfo and address are non-null, which
                    // onCreate guarantees by creating both.
                    onBoardingData.salesLeadInfo?.address?.apply {
                        this.city = city
                        // City supplies only a state name here, so the new State carries just that
                        // name.
                        this.state = State().apply { this.name = city.stateName }
                    }
                    // The pincode field stays disabled from onCreate until a city has been picked.
                    binding.pincodeEt.isEnabled = true
                    // A new city invalidates the earlier delivery time, so both the field and the
                    // model value are cleared. Submit therefore stays disabled until a delivery
                    // time is chosen again.
                    binding.deliveryTimeEt.setText("")
                    binding.stateSelectBtn.setText(resources.getText(R.string.select))
                    onBoardingData.deliveryTime = null
                    val cityId = onBoardingData.salesLeadInfo?.address?.city?.id
                    // Drops the cached delivery-time data in memory, and putString with null
                    // removes the "deliveryTimeData" key from preferences, so stale times for the
                    // old city are not reused.
                    sharedDeliveryTimeData = null
                    WApplication.getInstance().getSharedPreferences(
                        "WotuSharedPreference",
                        Context.MODE_PRIVATE
                    ).edit()
                        ?.putString("deliveryTimeData", sharedDeliveryTimeData)
                        ?.apply()
                    // The delivery times are refreshed only when the chosen city has an id.
                    if (cityId != null) {
                        GetDeliveryTimeListTask.updateDeliveryTimesFromNetwork(cityId)
                    }
                    binding.submitBtn.isEnabled = isSubmitEnabled()
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * All of these must hold: a zip of at least 6 characters (so "56001" fails and "560001"
     * passes), a non-blank address line, and a non-blank phone passing isValidPhoneNumber. The
     * email must be non-blank and pass isValidEmail, and a delivery time must be set. The outlet
     * name and referral code are not checked here.
     */
    fun isSubmitEnabled(): Boolean {
        val zipCode = onBoardingData.salesLeadInfo?.address?.zipCode
        val addressLine = onBoardingData.salesLeadInfo?.address?.addressLine
        val phoneNumber = onBoardingData.salesLeadInfo?.phoneNo
        val email = onBoardingData.salesLeadInfo?.email
        return zipCode != null && zipCode.length >= 6
                && addressLine != null && addressLine.trim().isNotEmpty() && phoneNumber != null && phoneNumber.trim()
            .isNotEmpty() && phoneNumber.isValidPhoneNumber() && email != null && email.trim()
            .isNotEmpty() && email.isValidEmail() && onBoardingData.deliveryTime != null
    }

    /**
     * Finishes without setting a result, so the caller receives RESULT_CANCELED.
     */
    override fun onBackPressed() {
        finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)

        // Creates the nested objects up front so the ?. chains below and the watchers have an
        // address to write into.
        if (onBoardingData.salesLeadInfo == null) {
            onBoardingData.salesLeadInfo = SalesLeadInfo()
        }
        if (onBoardingData.salesLeadInfo?.address == null) {
            onBoardingData.salesLeadInfo?.address = Address()
        }
        // The intent value always overwrites referralCode, and it is null when the extra is
        // missing.
        onBoardingData.referralCode = intent.getStringExtra("branch_referral_code")
        binding.outletNameError.visibility = View.INVISIBLE
        binding.phoneError.visibility = View.INVISIBLE
        binding.emailError.visibility = View.INVISIBLE
        binding.addressError.visibility = View.INVISIBLE
        // City and state are not typed in; they are filled from the city picker result.
        binding.cityEt.isFocusable = false
        binding.stateEt.isFocusable = false
        binding.pincodeEt.isEnabled = false
        binding.pincodeError.visibility = View.INVISIBLE

        binding.deliveryTimeEt.run { isFocusable = false }

        progressDialog = LoadingDialog(this)

        // Each field is prefilled only when validOrNull returns a non-null value for it.
        onBoardingData.salesLeadInfo?.outletName.validOrNull()?.let {
            binding.outletNameEt.setText(it)
        }
        onBoardingData.salesLeadInfo?.phoneNo.validOrNull()?.let {
            binding.phoneNumberEt.setText(it)
        }
        onBoardingData.salesLeadInfo?.email.validOrNull()?.let {
            binding.emailEt.setText(it)
        }
        onBoardingData.salesLeadInfo?.address?.addressLine.validOrNull()?.let {
            binding.addressLineEt.setText(it)
        }
        onBoardingData.salesLeadInfo?.address?.city?.name?.validOrNull()?.let {
            binding.cityEt.setText(it)
        }
        onBoardingData.salesLeadInfo?.address?.state?.name.validOrNull()?.let {
            binding.stateEt.setText(it)
        }
        onBoardingData.salesLeadInfo?.address?.zipCode.validOrNull()?.let {
            binding.pincodeEt.setText(it)
        }
        onBoardingData.deliveryTime?.let {
            // Converted through toLong so the field shows a whole number.
            binding.deliveryTimeEt.setText(it.toLong().toString())
        }

        // With a referral code, the applied view replaces the input layout. The keyboard is hidden
        // and the progress dialog stays visible while ReferralValidationCoroutine runs.
        val referralCode = onBoardingData.referralCode.validOrNull()
        referralCode?.let {
            binding.referralCodeLayout.visibility = View.GONE
            binding.referralAppliedView.visibility = View.VISIBLE
            binding.referralInputHint.visibility = View.GONE
            binding.referralCodeEt.setText(referralCode.uppercase())
            hideKeyboard(this)
            progressDialog.show()
            launch(coroutineContext) { ReferralValidationCoroutine(this@StepOneActivityV2, referralCode) }
        } ?: run {
            // With no referral code, the input layout is shown instead.
            binding.referralCodeLayout.visibility = View.VISIBLE
            binding.referralAppliedView.visibility = View.GONE
            binding.referralInputHint.visibility = View.GONE
        }

        // Set initial state of submit button
        binding.submitBtn.isEnabled = isSubmitEnabled()

        /* Popup for Delivery Timing */
        var popupDialog = ListPopupWindow(applicationContext)

        /* TextWatchers */
        binding.outletNameEt.run {
            addTextChangedListener(
                onTextChanged = SalesLeadFieldWatcher(
                    binding,
                    this@StepOneActivityV2
                ),
                afterTextChanged = SalesLeadGstWatcher(binding, this@StepOneActivityV2)
            )
        }

        binding.phoneNumberEt.run {
            addTextChangedListener(
                onTextChanged = SalesLeadSecondaryWatcher(
                    binding,
                    this@StepOneActivityV2
                ),
                afterTextChanged = StepOnePhoneListener(binding, this@StepOneActivityV2)
            )
        }

        binding.emailEt.run {
            addTextChangedListener(
                onTextChanged = StepOneNameListener(
                    binding,
                    this@StepOneActivityV2
                )
            ) {
                // Stores the trimmed email first, so both the error message and isSubmitEnabled
                // see the same value. Blank text shows "required", a non-blank invalid address
                // shows "invalid email", and anything else hides the error.
                onBoardingData.salesLeadInfo?.email = binding.emailEt.text.toString()
                    .trim()
                if (!onBoardingData.salesLeadInfo?.email.isNullOrBlank()) {
                    if (!onBoardingData.salesLeadInfo?.email.isValidEmail())
                        binding.emailError.run {
                            text = this@StepOneActivityV2.resources.getString(R.string.invalid_email)
                            visibility = View.VISIBLE
                        }
                    else
                        binding.emailError.visibility = View.INVISIBLE
                } else
                    binding.emailError.run {
                        visibility = View.VISIBLE
                        text = this@StepOneActivityV2.resources.getString(R.string.required)
                    }
                binding.submitBtn.isEnabled = isSubmitEnabled()
            }
        }

        binding.addressLineEt.run {
            addTextChangedListener(
                onTextChanged = AddressTextHandler(
                    binding,
                    this@StepOneActivityV2
                ),
                afterTextChanged = StepOneTextChangedListener(binding, this@StepOneActivityV2)
            )
        }

        // The same StepOneClickListener class is used with 0 for the city field and with 1 for the
        // back icon.
        binding.cityEt.setOnClickListener(StepOneClickListener(this@StepOneActivityV2, 0))

        binding.pincodeEt.run {
            addTextChangedListener(
                scope = this@StepOneActivityV2,
                delay = 1000,
                beforeTextChanged = PincodeWatcher(binding, this@StepOneActivityV2),
                onTextChanged = PincodeTrimWatcher(binding, this@StepOneActivityV2)
            ) { editable ->
                if(editable.isNullOrEmpty()){
                    onBoardingData.salesLeadInfo?.address?.run {
                        city = null
                        state = null
                    }
                    binding.stateEt.text?.clear()
                    binding.cityEt.text?.clear()
                    binding.pincodeError.visibility = View.INVISIBLE
                }

            }
        }

        binding.deliveryTimeEt.setOnClickListener(
            DispatchClickListener(2, popupDialog, binding, this@StepOneActivityV2)
        )

        // Fully qualified because the imported DispatchClickListener name already refers to the
        // hpuikit class.
        binding.referralCodeLayout.setOnClickListener(
            com.application.services.partner.ui.viewrenderers.DispatchClickListener(2, binding, this@StepOneActivityV2)
        )

        binding.referralCodeEt.run {
            this.addTextChangedListener(
                scope = this@StepOneActivityV2,
                delay = 1000,
                beforeTextChanged = ReferralInputWatcher2(binding, this@StepOneActivityV2),
                onTextChanged = ReferralValidationWatcher(binding, this@StepOneActivityV2),
                afterTextChanged = MobileNumberWatcher(binding, this@StepOneActivityV2)
            )
        }
        binding.submitBtn.setOnClickListener(ViewClickRouter(this@StepOneActivityV2, 8))
        // The back icon is looked up by id from the root view, not through a binding property.
        binding.root.findViewById<View>(R.id.iv_back).setOnClickListener(StepOneClickListener(this@StepOneActivityV2, 1))
        val json = intent.getStringExtra("data_key")
        // A null extra or JSON that fails to parse both leave map null, and a parse failure also
        // prints its stack trace.
        val map: JsonObject? = if (json != null) {
            try {
                val gson = GsonProvider.getGson()
                gson.fromJson<JsonObject>(json, object : TypeToken<JsonObject>() {}.type)
            } catch (ex: Exception) {
                ex.printStackTrace()
                null
            }
        } else
            null
        val phone: String? = if (map != null) {
            try {
                // Any failure while reading "PhoneNumber" yields null instead of crashing
                // onCreate.
                if (map.has("PhoneNumber")) {
                    // Creates the shared GsonHolder instance lazily if it has not been set yet.
                    if (GsonHolder.gson == null) {
                        GsonHolder.gson = Gson()
                    }
                    val gson = GsonHolder.gson!!
                    val element = map.get("PhoneNumber")
                    gson.fromJson<String>(element?.asString, object : TypeToken<String>() {}.type)
                } else
                    null
            } catch (e: Exception) {
                null
            }
        } else
            null

        // Runs after the model-based prefill at the top of onCreate, so a valid intent phone
        // number replaces the phone text shown there.
        phone.validOrNull()?.let {
            binding.phoneNumberEt.setText(it)
        }
        
        // Logged on every onCreate, including recreations of the activity.
        viewModel.trackEvent("hp_login_signup_s01_shown", null)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
