package com.elsavo.app.v2.documents

import android.view.View

/**
 * The FSSAI page's clicks. Type 1 (attach) opens the licence chooser [HpChooseDocBottomSheet] on the licences on file;
 * the picked one reaches the page as the chooser's result ("fragment_fssai_result_request_key").
 */
class FssaiClickListener(private val activity: HpFssaiDetailsActivity, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            1 -> HpChooseDocBottomSheet.newInstance(activity.viewModel.documents)
                .show(activity.supportFragmentManager, "HpChooseDocBottomSheet")
        }
    }
}
