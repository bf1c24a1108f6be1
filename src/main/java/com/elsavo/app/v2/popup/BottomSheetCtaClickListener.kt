package com.elsavo.app.v2.popup

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.elsavo.app.v2.beans.GSTConsentPopupData

/**
 * The consent sheet's primary button: hands the button's action to the page that opened the sheet (the sheet's
 * fragment result, as its secondary button does) and closes the sheet.
 */
class BottomSheetCtaClickListener(private val sheet: DialogFragment, private val data: GSTConsentPopupData?) : View.OnClickListener {
    override fun onClick(v: View?) {
        sheet.parentFragmentManager.setFragmentResult(
            "fragment_result_universal_bs_request_key",
            Bundle().apply { putParcelable("fragment_result_universal_bs_data_key", data?.primaryCta?.action) }
        )
        sheet.dismiss()
    }
}
