/*
 * Shows one contact's photo, name, phone and email from a UserData passed in the fragment
 * arguments, and lets the user change only the parts its editableFields allow. onViewCreated gets
 * the view model, gives it the argument's UserData, fills the fields from it, then wires the taps:
 * delete-contact and account-delete confirm dialogs, viewing and changing the photo, and phone or
 * email taps that start requestContactVerification. Loading, message and updated-user LiveData
 * from the view model, and the "pick_photo_request" fragment result, are observed for the view's
 * lifetime. binding and viewModel are nullable properties shared by all these callbacks, and
 * binding is set to null again in onDestroyView.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.databinding.FragmentZfbeditcontactdetailsBinding
import com.application.services.partner.network.socket.SwitchingObserver
import com.application.services.partner.remoteconfig.RemoteConfig
import com.application.services.partner.remoteconfig.RemoteConfigFlags
import com.application.services.partner.screens.contactdetails.DispatchingObserver
import com.application.services.partner.screens.contactdetailszfb.data.UserData
import com.application.services.partner.screens.contactdetailszfb.viewmodel.ContactVerificationRequest
import com.application.services.partner.screens.contactdetailszfb.viewmodel.ZFBEditContactDetailsViewModel
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewmodels.ViewModelFactory
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.DialogDismissListener
import com.application.services.partner.utils.gallery.GalleryFragment
import com.application.services.partner.utils.photoshoot.ui.fragment.SelectPhotoFragment
import com.application.services.partner.utils.photoshoot.ui.model.PhotoAdditionalInfo
import com.application.services.uikit.customviews.BoxDialog
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.ViewUtils2
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField
import com.zomato.zimageloader.ZImageLoader

/**
 * Inflates fragment_zfbeditcontactdetails through BaseFragment; all wiring happens in
 * onViewCreated.
 */
class ZFBEditContactDetailsFragment : BaseFragment(R.layout.fragment_zfbeditcontactdetails) {

    companion object {
        /**
         * Used both as the key of the fragment result posted on back press and as the sourceTag
         * given to SelectPhotoFragment.
         */
        const val TAG: String = "ZFBEditContactDetailsFragment"
        /**
         * Bundle key under which newInstance stores the UserData and onViewCreated reads it back.
         */
        private const val ARG_USER_DATA = "arg_user_data"

        /** The edit page of [userData]'s contact. */
        fun newInstance(userData: UserData) = ZFBEditContactDetailsFragment().apply { arguments = bundleOf(ARG_USER_DATA to userData) }
    }

    /**
     * Stays null until onViewCreated, and stays null if the fragment has no context then; every
     * use goes through ?. so those calls are then skipped.
     */
    var viewModel: ZFBEditContactDetailsViewModel? = null
    /**
     * Returns true for this screen whatever the contact data is.
     */
    override fun isAddUserScreen(): Boolean = true

    /**
     * Non-null only between bind in onViewCreated and onDestroyView.
     */
    var binding: FragmentZfbeditcontactdetailsBinding? = null

    // Phone and email open verification on tap instead of accepting typed input
    fun disableSoftInputAndFocus(view: SushiTextInputField) {
        // The binding check only gates the call; the changes apply to the field passed in, not to
        // anything read from binding.
        binding?.let {
            view.editText.showSoftInputOnFocus = false
            // With focus off and click on, a tap reaches the debounced click listeners set further
            // down instead of opening the keyboard.
            view.editText.isFocusable = false
            view.editText.isClickable = true
            view.isFocusableInTouchMode = false
            // Turning off long click keeps the text selection menu from appearing on these
            // read-only fields.
            view.editText.isLongClickable = false
        }
    }

    /**
     * Registered while the fragment is constructed, since the Activity Result API needs
     * registration before the fragment is created; it is launched from the edit photo tap only
     * when the photo picker flag is on.
     */
    val photoPickerLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(
            ActivityResultContracts.PickVisualMedia(),
            androidx.camera.camera2.internal.q(this, 18)
        )

    /**
     * Order matters: the view model and its userData must be set before the listeners below, since
     * they all read viewModel?.userData when they run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let { context ->
            viewModel = ViewModelProvider(this, ViewModelFactory(context)).get(ZFBEditContactDetailsViewModel::class.java)
        }

        binding = FragmentZfbeditcontactdetailsBinding.bind(view)

        // If the argument is missing, userData becomes null, so the delete row is hidden and the
        // whole field-filling block below is skipped.
        viewModel?.userData = arguments?.getParcelable(ARG_USER_DATA)

        binding?.let { binding ->

            disableSoftInputAndFocus(binding.etPhone)
            disableSoftInputAndFocus(binding.etEmail)
            binding.tvDelete.apply {
                // canBeDeleted that is null or false hides the delete row.
                visibility = if (viewModel?.userData?.canBeDeleted == true) View.VISIBLE else View.GONE

                ViewUtils2.setDebouncedClickListener(this) {

                    val title: String
                    val subtitle: String
                    // Your own account uses the self texts; any other contact gets its name put
                    // into the texts, or an empty string when the name is null.
                    if (viewModel?.userData?.isSelf == true) {
                        title = ResourceUtils2.mContext.resources.getString(R.string.delete_self_title)
                        subtitle = ResourceUtils2.mContext.resources.getString(R.string.delete_self_subtitle)
                    } else {
                        title = ResourceUtils2.mContext.resources.getString(
                            R.string.delete_user_title,
                            viewModel?.userData?.name ?: ""
                        )
                        subtitle = ResourceUtils2.mContext.resources.getString(
                            R.string.delete_user_subtitle,
                            viewModel?.userData?.name ?: ""
                        )
                    }
                    // Qualified with the fragment so the fragment's context is used; if the
                    // fragment is detached, neither the dialog nor the analytics event below
                    // happens.
                    this@ZFBEditContactDetailsFragment.context?.let {
                        val dialog = BoxDialog(it, title, subtitle)
                        val iconData = ResourceUtils2.getString(R.string.iconfont_delete)
                        dialog.buildIcon(iconData, ResourceUtils2.getColor(R.color.sushi_white))
                        dialog.backgroundColor = ResourceUtils2.getColor(R.color.sushi_red_500)
                        // The confirm listener gets only the fragment, while the cancel listener
                        // below also gets the dialog.
                        dialog.setPositiveButton(
                            ResourceUtils2.getString(R.string.delete_user_confirmation),
                            null,
                            DeleteUserConfirmListener(this@ZFBEditContactDetailsFragment)
                        )
                        dialog.setNegativeButton(
                            ResourceUtils2.getString(R.string.cancel),
                            null,
                            DeleteUserCancelListener(this@ZFBEditContactDetailsFragment, dialog)
                        )
                        dialog.show()
                        // Sent each time the dialog is shown; userId may be null in the payload.
                        AnalyticsEvent2(
                            "contact_details_delete_tap", arrayOf(
                                "source_edit_contact_details", AppPreferences.resId, viewModel?.userData?.userId
                            )
                        ).send()
                    }
                }
            }

            binding.ivProfile.apply {
                ViewUtils2.setDebouncedClickListener(this) {
                    // A null or blank image URL turns into null, so the tap opens nothing and
                    // sends no event.
                    val itemToShow: String? = viewModel?.userData?.profileImage?.let { if (it.isBlank()) null else it }
                    itemToShow?.let {
                        (activity as? BaseActivity)?.apply {
                            // Opens only when the host is a BaseActivity, but the analytics event
                            // below is sent either way.
                            openFragment(
                                GalleryFragment.newInstance(
                                    listOf(it)
                                )
                            )
                        }
                        AnalyticsEvent2(
                            "contact_details_view_profile_photo_tap", arrayOf(
                                "source_edit_contact_details", AppPreferences.resId, viewModel?.userData?.userId
                            )
                        ).send()
                    }
                }
            }


            binding.tvEditProfilePhoto.apply {
                ViewUtils2.setDebouncedClickListener(this) {
                    // The remote flag picks between the system photo picker and the in-app
                    // SelectPhotoFragment.
                    if (RemoteConfigFlags.isPhotoPickerEnabled()) {
                        photoPickerLauncher.launch(PickVisualMediaRequest(), null)
                    } else {
                        (activity as? BaseActivity)?.apply {
                            // Asks for a square crop (1 by 1, free crop off) capped at 400 by 400.
                            openFragment(
                                SelectPhotoFragment.newInstance(
                                    showClose = false,
                                    sourceTag = ZFBEditContactDetailsFragment.TAG,
                                    info = PhotoAdditionalInfo(
                                        title = null,
                                        showGrid = false,
                                        freeCrop = false,
                                        aspectRatioX = 1,
                                        aspectRatioY = 1,
                                        maxWidth = 400,
                                        maxHeight = 400
                                    ),
                                    photoPaths = null,
                                    sourceScreen = "source_edit_contact_details"
                                )
                            )
                        }
                    }
                }
            }

            binding.tbZFBEditContact.setNavigationOnClickListener(androidx.media3.ui.k_2(this, 5))

            // Runs only with a UserData present; each field is set only when its value is
            // non-null, otherwise the layout's default text stays.
            viewModel?.userData?.let { userData ->
                userData.profileImage?.let {
                    ZImageLoader.m(binding?.ivProfile, it, 2, null)
                }

                userData.name?.let {
                    binding?.etName?.editText?.setText(it)
                }

                userData.phoneDetails?.let {
                    // The inner it is the phone number and shadows the outer phoneDetails.
                    it.phoneNumber?.let {
                        binding?.etPhone?.editText?.setText(it)
                    }
                }

                userData.email?.let {
                    binding?.etEmail?.editText?.setText(it)
                }

                // A null editableFields counts as not editable, so the photo edit group is hidden.
                val shouldShowEditPhoto = userData.editableFields?.profilePhoto ?: false
                binding?.groupEditPhoto?.visibility =
                    if (shouldShowEditPhoto) View.VISIBLE else View.GONE

                // The pencil goes in the end slot, which flips in right-to-left layouts, and
                // appears only when the field is editable; a null drawable clears any icon already
                // there.
                val shouldShowNameVerificationIcon = userData.editableFields?.name == true
                // The drawable is loaded even when it ends up unused.
                val nameEditDrawable = ResourceUtils2.mContext.resources.getDrawable(
                    R.drawable.ic_edit_pencil,
                    ResourceUtils2.mContext.theme
                )
                val nameVerificationIcon = if (!shouldShowNameVerificationIcon) null else nameEditDrawable
                binding?.etName?.editText?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    nameVerificationIcon,
                    null
                )


                // For example, editableFields.phone = false gives a null icon, so the phone field
                // shows no pencil.
                val shouldShowPhoneVerificationIcon = userData.editableFields?.phone == true
                val phoneEditDrawable = ResourceUtils2.mContext.resources.getDrawable(
                    R.drawable.ic_edit_pencil,
                    ResourceUtils2.mContext.theme
                )
                val phoneVerificationIcon = if (!shouldShowPhoneVerificationIcon) null else phoneEditDrawable
                binding?.etPhone?.editText?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    phoneVerificationIcon,
                    null
                )

                val shouldShowEmailVerificationIcon = userData.editableFields?.email == true
                val emailEditDrawable = ResourceUtils2.mContext.resources.getDrawable(
                    R.drawable.ic_edit_pencil,
                    ResourceUtils2.mContext.theme
                )
                val emailVerificationIcon = if (!shouldShowEmailVerificationIcon) null else emailEditDrawable
                binding?.etEmail?.editText?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    emailVerificationIcon,
                    null
                )

                // Runs after setText above, so the "add email" hint appears only when the email
                // was null or blank; for example, email "" gives blank text and sets the hint.
                binding?.etEmail?.let { emailField ->
                    val text = emailField.editText.text
                    if (text != null && text.isBlank()) {
                        emailField.hint = ResourceUtils2.mContext.resources.getString(
                            R.string.add_email
                        )
                    }
                }
            }

            binding?.let {
                // The three observers are bound to viewLifecycleOwner, so they stop when the view
                // is destroyed; the binding checks only pass when binding is set, which it is
                // here.
                viewModel?.loadingLiveData?.observe(
                    viewLifecycleOwner,
                    androidx.camera.camera2.internal.t(this, 6)
                )
            }

            binding?.let {
                viewModel?.messageLiveData?.observe(
                    viewLifecycleOwner,
                    DispatchingObserver(this, 2)
                )
            }

            binding?.let {
                viewModel?.userDataUpdatedLiveData?.observe(
                    viewLifecycleOwner,
                    SwitchingObserver(this, 3)
                )
            }

            binding?.let {
                binding?.etName?.let { v ->
                    v.editText?.run {
                        // The name field's edits go to NameTextChangedCallback, which is given the
                        // fragment.
                        ViewUtils2.addTextWatcher(this, NameTextChangedCallback(this@ZFBEditContactDetailsFragment))
                    }
                }
            }

            // Save is debounced and handled by SaveClickListener with the fragment.
            binding?.btnSave?.let { v ->
                ViewUtils2.setDebouncedClickListener(v, SaveClickListener(this))
            }

            // Registered on the activity's fragment manager, not this fragment's, so results set
            // there under "pick_photo_request" reach it; it is removed when the view lifecycle is
            // destroyed.
            activity?.supportFragmentManager?.setFragmentResultListener(
                "pick_photo_request",
                viewLifecycleOwner,
                androidx.camera.camera2.internal.k_2(this, 11)
            )

            binding?.let { binding ->
                ViewUtils2.setDebouncedClickListener(binding.etPhone.editText) {
                    // The add_phone event is sent on every tap, but verification starts only when
                    // the phone field is editable; with editableFields.phone = false a tap only
                    // logs the event.
                    viewModel?.userData?.let { dataMap ->
                        if (dataMap.editableFields?.phone == true) {
                            requestContactVerification("phone")
                        }
                    }

                    AnalyticsEvent2(
                        "contact_details_add_phone", arrayOf(
                            "source_edit_contact_details", AppPreferences.resId, viewModel?.userData?.userId
                        )
                    ).send()
                }
            }

            binding?.let { binding ->
                ViewUtils2.setDebouncedClickListener(binding.etEmail.editText) {
                    // Same rule as phone: the add_email event is always sent, and verification
                    // starts only when email is editable.
                    viewModel?.userData?.let { dataMap ->
                        if (dataMap.editableFields?.email == true) {
                            requestContactVerification("email")
                        }
                    }

                    AnalyticsEvent2(
                        "contact_details_add_email", arrayOf(
                            "source_edit_contact_details", AppPreferences.resId, viewModel?.userData?.userId
                        )
                    ).send()
                }
            }

            // The remote flag and isSelf == true must both hold; otherwise tvAccountDelete keeps
            // whatever the layout gives it.
            if (RemoteConfig.getBoolean("is_zomato_account_deletion_enabled")) {
                viewModel?.userData?.let { userData ->
                    if (userData.isSelf == true) {
                        binding.tvAccountDelete.apply {
                            ViewUtils2.setTextData(
                                this, TextData(
                                    text = ResourceUtils2.getString(R.string.delete_your_zomato_account),
                                    textSize = ResourceUtils2.getDimension(R.dimen.sushi_textsize_100),
                                    textColor = ResourceUtils2.getColor(R.color.textColorPrimary),
                                    fontWeight = 400,
                                    iconData = IconData(
                                        iconSize = ResourceUtils2.getDimensionPixelSize(R.dimen.sushi_textsize_100),
                                        iconColor = ResourceUtils2.getColor(R.color.sushi_red_500),
                                        iconChar = ResourceUtils2.getString(R.string.iconfont_delete)
                                    ),
                                    iconPadding = ResourceUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                                ).apply {
                                    // Applies the base margins to the text data before setTextData
                                    // uses it.
                                    this.layoutConfigData = LayoutConfigData.Companion.ofBaseMargins()
                                }
                            )
                            ViewUtils2.setDebouncedClickListener(this) {
                                context?.let { context ->
                                    val dialog = BoxDialog(
                                        context,
                                        ResourceUtils2.getString(R.string.zomato_account_delete_title),
                                        ResourceUtils2.getString(R.string.zomato_account_delete_subtitle)
                                    )
                                    dialog.buildIcon(
                                        ResourceUtils2.getString(R.string.iconfont_exclamation_new)
                                    )
                                    // Blue confirm button whose listener gets both the fragment
                                    // and the dialog.
                                    dialog.setPositiveButton(
                                        ResourceUtils2.getString(R.string.confirm),
                                        ResourceUtils2.getColor(R.color.sushi_blue_500),
                                        AccountDeleteConfirmListener(this@ZFBEditContactDetailsFragment, dialog)
                                    )
                                    // The negative button is set through properties rather than
                                    // setNegativeButton; its listener only gets the dialog, and
                                    // its color is left null.
                                    val cancelText = ResourceUtils2.getString(R.string.cancel)
                                    val cancelListener = DialogDismissListener(dialog)
                                    dialog.negativeButtonText = cancelText
                                    dialog.negativeButtonColor = null
                                    dialog.negativeListener = cancelListener
                                    // The dialog is shown only when the fragment is at least
                                    // RESUMED and the activity is not finishing; otherwise the tap
                                    // does nothing.
                                    if (this@ZFBEditContactDetailsFragment.lifecycle.currentState >= Lifecycle.State.RESUMED) {
                                        this@ZFBEditContactDetailsFragment.activity?.let {
                                            if (!it.isFinishing) {
                                                dialog.show()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // The callback is enabled from the start and tied to viewLifecycleOwner, so it is
                // removed with the view.
                override fun handleOnBackPressed() {
                    // Posts an empty bundle under TAG before popping, so a listener on the parent
                    // fragment manager learns that the screen was left.
                    setFragmentResult(TAG, bundleOf())
                    parentFragmentManager.popBackStack()
                }
            }
        )
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment stops holding the destroyed views; later reads
        // through the property get null.
        binding = null
        super.onDestroyView()
    }

    /**
     * dataToValidate is "phone" or "email" from the field taps. Each call builds a new liveData
     * whose block, ContactVerificationRequest, runs in the view model's coroutineContext once
     * ContactVerificationObserver starts observing. The observer is bound to the view lifecycle,
     * so a second tap starts a second request with its own observer. The call does nothing when
     * viewModel is null.
     */
    fun requestContactVerification(dataToValidate: String) {
        viewModel?.let { viewModel ->
            liveData(
                viewModel.coroutineContext,
                block = ContactVerificationRequest(viewModel, null, null, dataToValidate, null)
            ).observe(
                viewLifecycleOwner,
                ContactVerificationObserver(0, this, dataToValidate)
            )
        }
    }

}
