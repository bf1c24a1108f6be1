package com.elsavo.app.profile

import android.view.View

/** The outlet edit page's "+ Add another number": a blank contact row to fill. */
class AddContactClickListener(private val fragment: HPEditOutletFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.addContact()
    }
}
