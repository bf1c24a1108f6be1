package androidx.camera.camera2.interop

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.application.services.partner.screens.editcontactdetails.EditContactDetailsFragment
import com.application.services.partner.screens.editcontactdetails.FragmentObserver

/**
 * A merged fragment-result listener (under a shrunk name): [id] picks what runs against
 * [target]. Its one caller in the tree passes 15 (EditContactDetailsFragment, "result_email_verification").
 * 15: the e-mail check page is done: the edit page hands its result back (no dialog) and closes,
 * as after a save. The result arrives as the check page is popped (the edit page's view comes back then), so the
 * close waits for that pop to end.
 */
class c_2(private val target: Any, private val id: Int) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (id) {
            15 -> (target as EditContactDetailsFragment).view?.post { FragmentObserver(target, 1).onChanged(null) }
        }
    }
}
