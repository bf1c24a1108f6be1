package com.elsavo.app.profile

import android.view.View
import androidx.core.os.bundleOf
import com.elsavo.app.v2.beans.OutletsResponse

/**
 * An outlet row's edit button: opens the outlet's edit page over the profile, on the activity's back stack (the edit
 * page pops it when done).
 */
class EditOutletClickListener(
    private val fragment: HPProfileFragment,
    private val outlet: OutletsResponse.Outlet,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.openPage(HPEditOutletFragment().apply { arguments = bundleOf("outlet_id" to outlet.id) })
    }
}
