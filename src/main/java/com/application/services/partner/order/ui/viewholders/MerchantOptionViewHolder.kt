/*
 * Holder for a merchant option row that declares no members of its own beyond what
 * BindingViewHolder provides.
 */
package com.application.services.partner.order.ui.viewholders

import com.application.services.partner.data.model.order.MerchantOptionData
import com.application.services.partner.order.databinding.MerchantOptionBinding
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder

class MerchantOptionViewHolder(binding: MerchantOptionBinding) :
    BindingViewHolder<MerchantOptionData>(binding) {
}
