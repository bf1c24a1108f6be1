package com.application.services.partner.data.model.order

import androidx.lifecycle.MutableLiveData
import com.application.services.partner.data.Resource
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * @see OrderItemInstructionsRvData
 * Container class which holds the list of all item instructions (ItemInstructionRVData) under this order instruction.
 **/

class OrderInstructionRVData(
  val id: String?,
  val tagText: String?,
  val tagColorData: Int?,
  val orderCount: String?,
  val instructions: List<ItemInstructionRVData>
) : ListItem {
  /**
   * Each instance gets its own LiveData. It is not part of the key, and equality is by identity
   * because this is not a data class.
   */
  val loadingLD = MutableLiveData<Resource.ResourceStatus>()
  override fun getStableId(): String {
    // The key is the hash of id as text. A null id gives "null", so all items without an id share
    // one key.
    return id?.hashCode().toString()
  }

}
