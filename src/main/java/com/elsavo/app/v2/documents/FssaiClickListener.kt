package com.elsavo.app.v2.documents

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf

/**
 * The FSSAI page's clicks. Type 1 (attach): the licences on file to pick from; the picked one reaches the page as
 * the licence chooser's result ("fragment_fssai_result_request_key"), which fills the number field.
 */
class FssaiClickListener(private val activity: HpFssaiDetailsActivity, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            1 -> {
                val documents = activity.viewModel.documents
                if (documents.isEmpty()) return
                AlertDialog.Builder(activity)
                    .setItems(documents.map { it.title ?: it.value.orEmpty() }.toTypedArray()) { dialog, which ->
                        activity.supportFragmentManager.setFragmentResult(
                            "fragment_fssai_result_request_key",
                            bundleOf("fragment_fssai_result_data_key" to documents[which])
                        )
                        dialog.dismiss()
                    }
                    .show()
            }
        }
    }
}
