package com.elsavo.app.v2.documents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.elsavo.app.databinding.BottomSheetHpShopImageBinding
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment

/**
 * The sign-up documents' shop-photo sheet (layout `bottom_sheet_hp_shop_image`); its call to action hands its action
 * back to the page that opened it (fragment result "fragment_shop_result_request_key") and closes the sheet.
 */
class HpShopImageBottomSheet : BaseHPBottomSheetFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<BottomSheetHpShopImageBinding>(inflater, R.layout.bottom_sheet_hp_shop_image, container, false).root
}
