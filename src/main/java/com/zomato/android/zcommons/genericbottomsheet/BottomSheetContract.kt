/*
 * Defines what a generic bottom sheet's backing object exposes: the mutable sheet data and
 * LiveData streams for header, footer, loading, progress, errors, retry, refresh, close, actions,
 * toasts, CTAs and snackbars. It also exposes a one-shot event stream and nullable expandable and
 * dismissable flags, alongside snippet-listener and tag-receiver callbacks.
 */
package com.zomato.android.zcommons.genericbottomsheet

import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.baseinterface.CommonsSnippetListener
import com.zomato.android.zcommons.baseinterface.TagReceiver
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

interface BottomSheetContract: CommonsSnippetListener, TagReceiver {

    var sheetData: GenericBottomSheetData?

    val headerDataLD: MutableLiveData<GenericBottomSheetData.Header>

    val footerDataLD: MutableLiveData<*>

    val retryLD: MutableLiveData<*>

    val eventLD: SingleLiveEvent<*>

    val progressLD: MutableLiveData<*>

    val loadingLD: MutableLiveData<*>

    val errorLD: MutableLiveData<*>

    val refreshLD: MutableLiveData<*>

    val closeLD: MutableLiveData<*>

    val actionLD: MutableLiveData<*>

    val toastLD: MutableLiveData<*>

    val ctaLD: MutableLiveData<*>

    val snackbarLD: MutableLiveData<*>

    fun isExpandable(): Boolean?

    fun isDismissable(): Boolean?
}
