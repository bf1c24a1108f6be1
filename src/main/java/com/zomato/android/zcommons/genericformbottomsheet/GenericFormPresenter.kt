/*
 * Declares what the form bottom sheet and its view model share, mostly as accessors to LiveData
 * holders the sheet observes. Most return MutableLiveData, so whoever holds the presenter can post
 * to them as well as observe them. getHeaderDataLD and getResolveClickAction return read-only
 * LiveData instead. The two defaulted members go through getBottomSheetData and
 * setBottomSheetData, so an implementer supplies only those two, and the form reads the same under
 * either name.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.search.data.SearchTabData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData2
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButtonType6Data
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data

/**
 * What the generic form bottom sheet reads from its view model: the sheet data, the LiveData streams
 * it observes (header, form fields, buttons, overlay, errors, actions) and the form-level calls.
 */
interface GenericFormPresenter {
    fun getOverlayLiveData(): MutableLiveData<NitroOverlayData?>
    fun getSnippetResponses(): ArrayList<SnippetResponseData>
    /**
     * This holder, the secondary and bottom button holders, and getButtonData are four separate
     * ButtonData? streams. A posted null is a valid value that each observer must handle.
     */
    fun getButtonLiveData(): MutableLiveData<ButtonData?>
    fun getSecondaryButtonLiveData(): MutableLiveData<ButtonData?>
    /**
     * This is nullable, and formData returns it unchanged, so readers of either name must handle a
     * sheet with no form data.
     */
    fun getBottomSheetData(): GenericFormBottomSheetData?
    fun getRadioButtonLiveData(): MutableLiveData<Pair<RadioButtonData2, Int?>?>
    /**
     * loadForm calls only this method; updateBottomSheetData is a separate member that neither
     * default touches.
     */
    fun setBottomSheetData(bottomSheetData: GenericFormBottomSheetData)
    fun getBottomButtonLiveData(): MutableLiveData<ButtonData?>
    fun getFormFieldsLiveData(): MutableLiveData<List<RecyclerItemData>>
    fun getSearchTabLiveData(): MutableLiveData<SearchTabData?>
    fun getRadioItemLiveData(): MutableLiveData<RadioButtonType6Data?>
    fun getColorLiveData(): MutableLiveData<ColorData>
    /**
     * Either half of the pair may be null, so observers check the action and the callback
     * separately.
     */
    fun getClickActionLiveData(): MutableLiveData<Pair<ActionItemData?, ActionCallback?>>
    fun getViewLiveData(): MutableLiveData<View>
    fun getSnippetsEvent(): SingleLiveEvent<List<RecyclerItemData>>
    fun getBooleanLiveData(): MutableLiveData<Boolean>
    fun getToggleLiveData(): MutableLiveData<Boolean>
    fun getHeaderDataLD(): LiveData<GenericFormBottomSheetData.Header>
    fun getResolveClickAction(): LiveData<ActionItemData?>
    fun updateBottomSheetData(data: GenericFormBottomSheetData)
    fun handleFormField(formField: FormFieldData)
    fun getStickySnippetLiveData(): MutableLiveData<BottomStickySnippetData>
    fun handlesRequiredObservers(baseCommonsKitActivity: AppCompatActivity)
    fun getErrorData(): MutableLiveData<ErrorType1Data>
    fun getTabIndex(): Int?
    fun setTabSelectedInfo(info: TabSelectedInfo?)
    fun getButtonData(): MutableLiveData<ButtonData?>
    fun updateButtonState(enabled: Boolean)
    /**
     * Both the returned holder and its value are nullable, so callers check the holder before
     * observing it and check each value it posts.
     */
    fun getBottomButtons(): MutableLiveData<GenericBottomSheetData.HorizontalBottomButtons?>?

    /** The form the sheet shows: [getBottomSheetData] under the name the sheet's callers read. */
    val formData: GenericFormBottomSheetData?
        get() = getBottomSheetData()

    /** Loads [data] into the sheet (binds its items or fetches them): [setBottomSheetData]. */
    fun loadForm(data: GenericFormBottomSheetData) = setBottomSheetData(data)
}
