/*
 * Lists a contact's permissions in a bottom sheet, built from lists passed in the fragment
 * arguments. One newInstance stores a title and a single list; the other stores separate owner,
 * manager and staff lists. onViewCreated sets the title, falling back to a default string, then
 * passes all four lists to addRows in a fixed order. addRows adds nothing for a list that is
 * absent or empty, so only what the chosen factory stored appears.
 */
package com.application.services.partner.screens.contactdetails

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.application.services.partner.R
import com.application.services.partner.screens.contactdetails.model.ContactPermissionItem
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment

/**
 * What a contact of the outlet may do: either one titled list (the contact page's permissions
 * call) or the owner's, manager's and staff's lists (the add-user page), each under its role.
 */
class ContactPermissionsBottomSheet : BaseBottomSheetFragment() {

    companion object {
        const val TAG = "ContactPermissionsBottomSheet"
        private const val ARG_TITLE = "key_title"
        private const val ARG_ITEMS = "key_items"
        private const val ARG_OWNER = "key_owner_permissions"
        private const val ARG_MANAGER = "key_manager_permissions"
        private const val ARG_STAFF = "key_staff_permissions"

        fun newInstance(title: String?, items: ArrayList<ContactPermissionItem>?) =
            ContactPermissionsBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putParcelableArrayList(ARG_ITEMS, items)
                }
            }

        /**
         * All three lists default to null, so a caller passes only the roles it has; a role left
         * out adds no rows.
         */
        fun newInstance(
            ownerPermissions: ArrayList<ContactPermissionItem>? = null,
            managerPermissions: ArrayList<ContactPermissionItem>? = null,
            staffPermissions: ArrayList<ContactPermissionItem>? = null,
        ) = ContactPermissionsBottomSheet().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(ARG_OWNER, ownerPermissions)
                putParcelableArrayList(ARG_MANAGER, managerPermissions)
                putParcelableArrayList(ARG_STAFF, staffPermissions)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_contact_permissions, container, false)

    /**
     * Suppresses the deprecation warning on the untyped getParcelableArrayList.
     */
    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet created without arguments still shows the default title and no rows.
        val args = arguments ?: Bundle()
        val list = view.findViewById<LinearLayout>(R.id.llPermissions)
        view.findViewById<TextView>(R.id.tvPermissionsTitle).text =
            args.getString(ARG_TITLE) ?: getString(R.string.contact_permissions_title)
        // The untitled list comes first, with no heading; the role lists follow in owner, manager,
        // staff order.
        addRows(list, null, args.getParcelableArrayList<ContactPermissionItem>(ARG_ITEMS))
        addRows(list, getString(R.string.contact_role_owner), args.getParcelableArrayList<ContactPermissionItem>(ARG_OWNER))
        addRows(list, getString(R.string.contact_role_manager), args.getParcelableArrayList<ContactPermissionItem>(ARG_MANAGER))
        addRows(list, getString(R.string.contact_role_staff), args.getParcelableArrayList<ContactPermissionItem>(ARG_STAFF))
        // dismissAllowingStateLoss still closes the sheet when close is tapped after its state has
        // been saved.
        view.findViewById<View>(R.id.tvClosePermissions).setOnClickListener { dismissAllowingStateLoss() }
    }

    /** A role's heading, when it has one and a permission, then a row per permission. */
    private fun addRows(list: LinearLayout, heading: String?, items: List<ContactPermissionItem>?) {
        // Returns before adding any heading, so a role with no permissions shows no heading
        // either.
        if (items.isNullOrEmpty()) return
        heading?.let { list.addView(row(it).apply { setTypeface(typeface, Typeface.BOLD) }) }
        // Each permission becomes a bulleted line; a null title still gives a bare bullet.
        items.forEach { list.addView(row("• " + it.title.orEmpty())) }
    }

    private fun row(text: String) = TextView(requireContext()).apply {
        this.text = text
        // The padding is 8 raw pixels above and below, not scaled by screen density.
        setPadding(0, 8, 0, 8)
    }
}
