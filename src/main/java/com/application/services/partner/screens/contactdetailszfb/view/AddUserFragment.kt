/*
 * Drives a form for inviting a user by mobile number or email under a chosen role. onViewCreated
 * finds every required view, assembles the binding, obtains the view model, wires clicks and text
 * watchers, and observes the view model's events. Each edit re-checks the submit button, and that
 * check also records the checked role on the view model. When the button is tapped, that role
 * decides whether the invite goes through a confirmation dialog, an OTP sheet or straight to
 * sendInvite. A country picked in the chooser arrives through onItemClick and changes the country
 * code and phone length limit used by validation and by the invite.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.forEach
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.login.Country
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.databinding.AccountFormBinding
import com.application.services.partner.databinding.ViewSelectUserRoleBinding
import com.application.services.partner.network.socket.ObserverDispatcher
import com.application.services.partner.network.socket.SwitchingObserver
import com.application.services.partner.screens.contactdetails.ContactPermissionsBottomSheet
import com.application.services.partner.screens.contactdetails.model.ContactPermissionItem
import com.application.services.partner.screens.contactdetailszfb.data.ContactRoleItem
import com.application.services.partner.screens.contactdetailszfb.data.InviteResult
import com.application.services.partner.screens.contactdetailszfb.viewmodel.AddUserViewModel
import com.application.services.partner.screens.verifyotpbottomsheet.OtpVerificationBottomSheet
import com.application.services.partner.screens.verifyotpbottomsheet.OtpViewModel
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.fragments.CountryChooserFragment
import com.application.services.partner.ui.viewmodels.ViewModelFactory
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.utils.isValidEmail
import com.application.services.partner.utils.isValidPhoneNumber
import com.application.services.uikit.customviews.LineSeparator
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.utils.DebouncedOnClickListener
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.textChanges
import com.application.services.uikit.utils.showToast
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.zimageloader.ZImageLoader

/**
 * Country picks from the child chooser arrive through ListItemListener, and
 * OtpVerificationListener lets the OTP sheet report back to this screen.
 */
class AddUserFragment : BaseFragment(R.layout.fragment_add_user), ListItemListener, OtpVerificationBottomSheet.OtpVerificationListener {
    /**
     * Returns null until onViewCreated creates the view model, and stays null if the fragment had
     * no context at that moment.
     */
    override fun provideViewModel(): OtpViewModel? = viewModel

    override fun isAddUserScreen(): Boolean = true

    /**
     * Assigned in onViewCreated and cleared in onDestroyView; every use goes through safe calls,
     * so UI updates arriving after the view is gone are dropped.
     */
    internal var binding: AccountFormBinding? = null
    /**
     * Scoped to this fragment and created only when a context exists; every later use is a safe
     * call, so a null view model turns most actions into no-ops.
     */
    internal var viewModel: AddUserViewModel? = null
    /**
     * This default is replaced from the page's phone field in onViewCreated and again on each country
     * selection.
     */
    internal var countryCode: String = "91"
    internal var roleBinding: ViewSelectUserRoleBinding? = null

    companion object {
        private const val ARG_OWNER_PERMISSIONS = "key_owner_permissions"
        private const val ARG_MANAGER_PERMISSIONS = "key_manager_permissions"
        private const val ARG_STAFF_PERMISSIONS = "key_staff_permissions"
        private const val ARG_SELECTED_ROLE = "key_selected_role"

        /**
         * Each list is stored exactly as passed, so a null argument is read back as null. Together
         * the lists decide whether the permissions link is shown.
         */
        fun newInstance(
            ownerPermissions: ArrayList<ContactPermissionItem>? = null,
            managerPermissions: ArrayList<ContactPermissionItem>? = null,
            staffPermissions: ArrayList<ContactPermissionItem>? = null,
            selectedRoleTitle: String? = null
        ): AddUserFragment {
            return AddUserFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(ARG_OWNER_PERMISSIONS, ownerPermissions)
                    putParcelableArrayList(ARG_MANAGER_PERMISSIONS, managerPermissions)
                    putParcelableArrayList(ARG_STAFF_PERMISSIONS, staffPermissions)
                    putString(ARG_SELECTED_ROLE, selectedRoleTitle)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every child of the layout is required; the first missing one is reported by name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // A missing view throws at once through missingView instead of failing later at first use.
        val btnInviteUser = ViewBindings.findChildViewById<ZButton>(view, R.id.btnInviteUser)
            ?: missingView(R.id.btnInviteUser)
        val clEmailInput = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clEmailInput)
            ?: missingView(R.id.clEmailInput)
        // The fragment's root must itself be a ConstraintLayout, or this cast throws
        // ClassCastException.
        val root = view as ConstraintLayout
        val clPhoneInput = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clPhoneInput)
            ?: missingView(R.id.clPhoneInput)
        val etEmail = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.etEmail)
            ?: missingView(R.id.etEmail)
        val etPhone = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.etPhone)
            ?: missingView(R.id.etPhone)
        // The result is discarded; this lookup and the other unassigned ones only enforce that the
        // view exists.
        ViewBindings.findChildViewById<TextInputLayout>(view, R.id.etlEmail)
            ?: missingView(R.id.etlEmail)
        ViewBindings.findChildViewById<TextInputLayout>(view, R.id.etlPhone)
            ?: missingView(R.id.etlPhone)
        val ivCountryFlag = ViewBindings.findChildViewById<ImageView>(view, R.id.ivCountryFlag)
            ?: missingView(R.id.ivCountryFlag)
        val ivDownArrow = ViewBindings.findChildViewById<ImageView>(view, R.id.ivDownArrow)
            ?: missingView(R.id.ivDownArrow)
        val llRoles = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llRoles)
            ?: missingView(R.id.llRoles)
        val ncv = ViewBindings.findChildViewById<NoContentView>(view, R.id.ncv)
            ?: missingView(R.id.ncv)
        val pbLoader = ViewBindings.findChildViewById<FrameLayout>(view, R.id.pbLoader)
            ?: missingView(R.id.pbLoader)
        ViewBindings.findChildViewById<LineSeparator>(view, R.id.roleSeparator)
            ?: missingView(R.id.roleSeparator)
        ViewBindings.findChildViewById<LineSeparator>(view, R.id.separatorSave)
            ?: missingView(R.id.separatorSave)
        val svRoles = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.svRoles)
            ?: missingView(R.id.svRoles)
        val tbAddUser = ViewBindings.findChildViewById<Toolbar>(view, R.id.tbAddUser)
            ?: missingView(R.id.tbAddUser)
        val tvAddUserMethod = ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvAddUserMethod)
            ?: missingView(R.id.tvAddUserMethod)
        val tvInviteMessage = ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvInviteMessage)
            ?: missingView(R.id.tvInviteMessage)
        val tvIsdCode = ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvIsdCode)
            ?: missingView(R.id.tvIsdCode)
        val tvSelectUserRole = ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvSelectUserRole)
            ?: missingView(R.id.tvSelectUserRole)
        val tvViewPermissions = ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvViewPermissions)
            ?: missingView(R.id.tvViewPermissions)

        // Arguments are positional and must match the binding's constructor order. The root is
        // passed twice, in the first and fourth slots.
        binding = AccountFormBinding(
            root, btnInviteUser, clEmailInput, root, clPhoneInput, etEmail, etPhone,
            ivCountryFlag, ivDownArrow, llRoles, ncv, pbLoader, svRoles, tbAddUser,
            tvAddUserMethod, tvInviteMessage, tvSelectUserRole, tvIsdCode, tvViewPermissions
        )
        // ViewModelProvider keyed on this fragment returns the same instance for later lookups
        // with this owner.
        context?.let {
            viewModel = ViewModelProvider(this, ViewModelFactory(it))[AddUserViewModel::class.java]
        }

        // Missing arguments or keys yield null lists, which the visibility check below treats like
        // empty ones.
        val ownerPermissions = arguments?.getParcelableArrayList<ContactPermissionItem>(ARG_OWNER_PERMISSIONS)
        val managerPermissions = arguments?.getParcelableArrayList<ContactPermissionItem>(ARG_MANAGER_PERMISSIONS)
        val staffPermissions = arguments?.getParcelableArrayList<ContactPermissionItem>(ARG_STAFF_PERMISSIONS)

        viewModel?.loadPermissions()

        binding?.apply {
            // Falls back to "91" when the view model or its page are absent. It is read after the
            // view model is created, so a missing context always gives "91".
            val cc = viewModel?.addUserData?.data?.phoneConfig?.countryCode ?: "91"
            countryCode = cc
            secondInput.requestFocus()
            toolbar.setNavigationOnClickListener {
                parentFragmentManager.popBackStack()
            }
            // Debounced so a fast double tap cannot start two invite flows.
            actionButton.setDebouncedClick {

                val selectedRole = viewModel?.selectedRole
                val dialogData = selectedRole?.dialogData

                // The dialog path needs all three values to be present. selectedRole is whatever
                // isRoleSelected last stored during a submit-button check, so it reflects the
                // radio that was checked at the last edit.
                if (viewModel != null && selectedRole != null && dialogData != null) {
                    dialogData.showDialog(
                        requireContext(),
                        router = activity as? TabbedMainActivity,
                        onPositiveButtonClick = InviteDialogCallback(this@AddUserFragment),
                    )
                } else {
                    onInviteClicked()
                }
            }

            // Each watcher passes only its own field's text. The button therefore reflects the
            // field edited last: clearing the email disables it even if a phone number is typed.
            secondInput.textChanges { text ->
                updateSubmitButton(mobile = text)
            }
            firstInput.textChanges { text ->
                updateSubmitButton(email = text)
            }

            // One listener serves the three country views; the id check keeps it from opening the
            // chooser if it is attached to any other view.
            val countryChooserClickListener = object : DebouncedOnClickListener() {
                override fun onDebouncedClick(view: View) {
                    if (view.id in listOf(R.id.tvIsdCode, R.id.ivCountryFlag, R.id.ivDownArrow)) {
                        CountryChooserFragment.newInstance()
                            .show(childFragmentManager, "CountryChooserFragment")
                    }
                }
            }

            thirdText.setOnClickListener(countryChooserClickListener)
            leadingIcon.setOnClickListener(countryChooserClickListener)
            trailingIcon.setOnClickListener(countryChooserClickListener)

            firstText.setDebouncedClick(AddUserMethodClickListener(this@AddUserFragment))
            // Starts as "mobile". onInviteClicked sends whatever value the view model holds at tap
            // time, so anything that changes the method must update this field.
            viewModel?.inviteMethod = "mobile"

            // Hidden only when all three lists are null or empty. For example, owner empty,
            // manager null and staff with one item shows the link.
            if (ownerPermissions.isNullOrEmpty() && managerPermissions.isNullOrEmpty() && staffPermissions.isNullOrEmpty()) {
                fifthText.visibility = View.GONE
            } else {
                fifthText.visibility = View.VISIBLE
            }
            // The sheet receives the same possibly-null lists that were read from the arguments.
            fifthText.setDebouncedClick {
                val sheet = ContactPermissionsBottomSheet.newInstance(
                    ownerPermissions = ownerPermissions,
                    managerPermissions = managerPermissions,
                    staffPermissions = staffPermissions,
                )
                sheet.show(childFragmentManager, ContactPermissionsBottomSheet.TAG)
            }
        }
        // Bound to the view lifecycle so delivery stops after onDestroyView; nothing is observed
        // when the view model is null.
        viewModel?.messageEvent?.observe(viewLifecycleOwner, SwitchingObserver(this, 1))
        viewModel?.stateLiveData?.observe(viewLifecycleOwner, ObserverDispatcher(this, 2))
        viewModel?.resultEvent?.observe(
            viewLifecycleOwner,
            Observer(InviteResultHandler(this))
        )
    }

    /**
     * Reached from the button when no confirmation dialog applies, and possibly from the dialog's
     * positive-button callback.
     */
    internal fun onInviteClicked() {
        // The OTP path sends nothing here. It stores the construct hash on the view model before
        // the sheet opens, and the sheet reaches the same view model through provideViewModel.
        if (viewModel != null && viewModel?.selectedRole?.isOtpRequired == true) {
            // A null OTP hint is hashed as an empty string rather than skipping the OTP step.
            val construct = AppUtils.generateHash(
                "invite_user_construct",
                viewModel?.getOtpHint().orEmpty()
            )
            val fragment = OtpVerificationBottomSheet.newInstance("source_invite_user_screen")
            viewModel?.constructHash = construct
            fragment.show(childFragmentManager, OtpVerificationBottomSheet.TAG)
        } else {
            // Field values are read at tap time, not taken from the last validation.
            val mobile = binding?.secondInput?.text.toString()
            val role = viewModel?.selectedRole?.roleId
            val invite = viewModel?.inviteMethod
            val email = binding?.firstInput?.text.toString()

            // The direct path carries no OTP hash or token, so both are null.
            sendInvite(mobile, role, countryCode, invite, email, null, null)
        }
    }

    /**
     * The parameter order here (mobile first) differs from the view model's sendInvite (role
     * first); the call below reorders them.
     */
    internal fun sendInvite(
        mobile: String          ?,
        role: String?            ,
        cc: String?               ,
        invite: String?            ,
        email: String?  ,
        hash: String?,
        token: String?,
    ) {
        // Each call observes the LiveData returned for that request, scoped to the view lifecycle.
        viewModel?.sendInvite(role, mobile, cc,invite, email, hash, token)?.observe(viewLifecycleOwner) {
            // The overlay shows only while the status is LOADING and hides on success, error or
            // any other status.
            binding?.overlayFrame?.visibility =
                if (it.status == Resource.ResourceStatus.LOADING) View.VISIBLE else View.GONE
            when (it.status) {
                Resource.ResourceStatus.SUCCESS -> {
                    // A null result gives an empty snackbar message rather than failing.
                    val message = (it.data as InviteResult?)?.message.orEmpty()
                    ViewUtils2.showSnackbar(this, message, true)
                    // Publishes an empty result under the key "AddUserFragment" so the parent
                    // fragment manager's listener can react to a completed invite.
                    parentFragmentManager.setFragmentResult("AddUserFragment", bundleOf())
                }

                Resource.ResourceStatus.ERROR -> {
                    context?.let { ctx ->
                        showToast(R.color.sushi_merchant_grey_800, ctx, it.message)
                    }
                }

                else -> {
                    //no implementation
                }
            }
        }



        // Tracked once per call, right after observation starts and before any status arrives, so
        // failed invites are counted too.
        AnalyticsEvent(
            "invite_user",
            arrayOf("source_invite_user_screen", AppPreferences.getResId(), role, invite)
        ).track()
    }

    /**
     * Only one of mobile or email is expected per call. Mobile is checked first, and a blank value
     * for both disables the button.
     */
    internal fun updateSubmitButton(mobile: String? = null, email: String? = null) {
        if (!mobile.isNullOrBlank()) {
            // With code "91" only exactly 10 characters pass; "98765" is rejected even with a role
            // checked. Other codes use isValidPhoneNumber. Because && short-circuits,
            // isRoleSelected runs, and so updates selectedRole, only after the number check
            // passes.
            binding?.actionButton?.isEnabled = countryCode.let {
                if (it == "91") mobile.length == 10
                else isValidPhoneNumber(mobile)
            } && isRoleSelected()
        } else if (!email.isNullOrBlank()) {
            binding?.actionButton?.isEnabled = isValidEmail(email) && isRoleSelected()
        } else {
            // Reached when the edited field is blank.
            binding?.actionButton?.isEnabled = false

        }
    }

    /**
     * Items other than Country are ignored.
     */
    override fun onItemClick(listItem: ListItem, pos: Int) {
        if (listItem is Country) {
            // countryCode changes before the field is cleared, so any re-check triggered by the
            // clear already uses the new code.
            countryCode = listItem.isdCode.toString()
            binding?.thirdText?.text = "+${listItem.isdCode}"
            // Clearing avoids keeping a number that was typed under the previous country's length
            // limit.
            binding?.secondInput?.text?.clear()
            ZImageLoader.o(binding?.leadingIcon, listItem.flagUrl.orEmpty(), null)
            // Mirrors updateSubmitButton: code "91" caps input at 10 characters to match its
            // exact-length rule, and every other code allows up to 15.
            if(countryCode == "91") {
                binding?.secondInput?.filters = arrayOf(InputFilter.LengthFilter(10))
            } else {
                binding?.secondInput?.filters = arrayOf(InputFilter.LengthFilter(15))
            }
        }
    }

    /**
     * Item actions are not used on this screen.
     */
    override fun onItemAction(listItem: ListItem, pos: Int, extra: String?) {}


    /**
     * Side effect: stores the first checked role on the view model. If no radio is checked it
     * returns false and leaves selectedRole unchanged.
     */
    private fun isRoleSelected(): Boolean {
        // Every child of the container is assumed to be a role row bound with
        // ViewSelectUserRoleBinding.
        binding?.listContainer?.forEach { roleView ->
            if (ViewSelectUserRoleBinding.bind(roleView).roleRadio.isChecked) {
                // A tag that is not a ContactRoleItem stores null, yet the method still reports a
                // role as selected.
                val role = roleView.tag as? ContactRoleItem
                viewModel?.selectedRole = role
                return true
            }
        }
        return false
    }


    /**
     * References are cleared before super so the fragment holds no views after its view is
     * destroyed; later safe calls then do nothing.
     */
    override fun onDestroyView() {
        binding = null
        roleBinding = null
        super.onDestroyView()
    }
}
