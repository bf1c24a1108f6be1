/*
 * Holds a generic bottom sheet's display state as LiveData streams that the sheet observes. The
 * state is split into a read-only interface and a ViewModel implementation, which its Factory
 * builds. setSheetData is the one call that fills the streams from a GenericBottomSheetData and
 * records it as sheetData. isExpandable and isDismissable then read that data. The module tag
 * arrives separately through setTag and touches no stream.
 */
package com.zomato.android.zcommons.genericbottomsheet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.baseinterface.TagReceiver
import com.zomato.android.zcommons.utils.ui.CommonsSnippetInteraction
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.textfield.FormFieldData

/** The generic sheet's state: its header, texts, buttons, colours and paddings, and the click actions to run. */
interface GenericBottomSheetViewModel : TagReceiver {
    /**
     * Kept in step with setSheetData; the expand and dismiss checks read this rather than the
     * streams.
     */
    val sheetData: GenericBottomSheetData?

    fun getOverlayVisibilityLD(): LiveData<Boolean>
    fun getTextFieldUpdateLD(): LiveData<Pair<String, FormFieldData>>
    fun getHorizontalButtonsVisibilityLD(): LiveData<Boolean>
    fun getHeaderDataLD(): LiveData<GenericBottomSheetData.Header?>
    fun getBottomPaddingLD(): LiveData<Int>
    fun getRefreshSheetLD(): LiveData<Unit>
    fun getSnackbarTextLD(): LiveData<String?>
    fun getBottomButton2DataLD(): LiveData<ButtonData>
    fun getBottomTextLD(): LiveData<CharSequence?>
    fun getBackgroundColorLD(): LiveData<Int?>
    fun getBottomText1LD(): LiveData<CharSequence?>
    fun getBottomButtonDataLD(): LiveData<ButtonData>
    fun getClickActionEvent(): LiveData<ActionItemData>

    /** Shows [data]: its header, bottom texts and buttons, snackbar, background and bottom padding. */
    fun setSheetData(data: GenericBottomSheetData?)

    /** Whether the sheet fills the screen, so its height is not fitted to its content. */
    fun isExpandable(): Boolean?

    /** Whether the sheet closes through its own dismiss action. */
    fun isDismissable(): Boolean?
}

/** The generic sheet's state for [initialData]; its snippets' taps go to [interaction]. */
class GenericBottomSheetViewModelImpl(
    initialData: GenericBottomSheetData?,
    val interaction: CommonsSnippetInteraction
) : ViewModel(), GenericBottomSheetViewModel {

    /**
     * Starts as the factory's data but pushes nothing to the streams, which stay empty until
     * setSheetData runs.
     */
    override var sheetData: GenericBottomSheetData? = initialData
        private set

    /** The module tag the sheet was opened under. */
    var commonsKitTag: String? = null
        private set

    private val overlayVisibility = MutableLiveData<Boolean>()
    private val textFieldUpdate = MutableLiveData<Pair<String, FormFieldData>>()
    private val horizontalButtonsVisibility = MutableLiveData<Boolean>()
    private val headerData = MutableLiveData<GenericBottomSheetData.Header?>()
    private val bottomPadding = MutableLiveData<Int>()
    /**
     * The refresh signal and the click actions use SingleLiveEvent, while the other streams are
     * plain MutableLiveData.
     */
    private val refreshSheet = SingleLiveEvent<Unit>()
    private val snackbarText = MutableLiveData<String?>()
    private val bottomButton2Data = MutableLiveData<ButtonData>()
    private val bottomText = MutableLiveData<CharSequence?>()
    private val backgroundColor = MutableLiveData<Int?>()
    private val bottomText1 = MutableLiveData<CharSequence?>()
    private val bottomButtonData = MutableLiveData<ButtonData>()
    private val clickActionEvent = SingleLiveEvent<ActionItemData>()

    /**
     * Only records the tag; no stream changes.
     */
    override fun setTag(tag: String) {
        commonsKitTag = tag
    }

    /**
     * Each getter hands out its private stream typed as read-only LiveData, so only this class
     * sets values.
     */
    override fun getOverlayVisibilityLD(): LiveData<Boolean> = overlayVisibility
    override fun getTextFieldUpdateLD(): LiveData<Pair<String, FormFieldData>> = textFieldUpdate
    override fun getHorizontalButtonsVisibilityLD(): LiveData<Boolean> = horizontalButtonsVisibility
    override fun getHeaderDataLD(): LiveData<GenericBottomSheetData.Header?> = headerData
    override fun getBottomPaddingLD(): LiveData<Int> = bottomPadding
    override fun getRefreshSheetLD(): LiveData<Unit> = refreshSheet
    override fun getSnackbarTextLD(): LiveData<String?> = snackbarText
    override fun getBottomButton2DataLD(): LiveData<ButtonData> = bottomButton2Data
    override fun getBottomTextLD(): LiveData<CharSequence?> = bottomText
    override fun getBackgroundColorLD(): LiveData<Int?> = backgroundColor
    override fun getBottomText1LD(): LiveData<CharSequence?> = bottomText1
    override fun getBottomButtonDataLD(): LiveData<ButtonData> = bottomButtonData
    override fun getClickActionEvent(): LiveData<ActionItemData> = clickActionEvent

    override fun setSheetData(data: GenericBottomSheetData?) {
        sheetData = data
        // The overlay is hidden on every call, whatever the data holds.
        overlayVisibility.value = false
        // A null data or a missing field sets the header and both texts to null, clearing what an
        // earlier call showed.
        headerData.value = data?.header
        bottomText.value = data?.bottomText?.text
        bottomText1.value = data?.bottomText1?.text
        // The buttons are set only when present, so data without a button leaves the earlier
        // button in place.
        data?.bottomButton?.let { bottomButtonData.value = it }
        data?.bottomButton2?.let { bottomButton2Data.value = it }
        val horizontal = data?.horizontalBottomButtons
        // This is true only when both sides exist; for example, a left button with no right one
        // gives false.
        horizontalButtonsVisibility.value = horizontal?.leftButton != null && horizontal.rightButton != null
        snackbarText.value = data?.snackBarData?.title?.text
        // Resolves the colour with the app-wide context, so no view is needed; null data passes a
        // null colour through.
        backgroundColor.value = ViewUtils2.getColorFromData(AtomicInitHolder.context, data?.pageBgColor)
        // The padding is given in dp and turned into pixels; with no padding set, the last value
        // stays.
        data?.bottomSheetConfigData?.bottomPadding?.let { bottomPadding.value = ViewUtils2.dpToPx(it) }
    }

    /**
     * A height ratio of 1.0 or more counts as expandable, so 0.8 gives false; missing data or
     * ratio gives null.
     */
    override fun isExpandable(): Boolean? = sheetData?.heightRatio?.let { it >= 1.0 }

    /**
     * Never null here: with no sheet data it is false.
     */
    override fun isDismissable(): Boolean? = sheetData?.dismissActionData != null

    class Factory(
        private val sheetData: GenericBottomSheetData?,
        private val interaction: CommonsSnippetInteraction
    ) : ViewModelProvider.Factory {
        /**
         * Returns the implementation for whatever class is asked for; the cast holds only for this
         * class or its supertypes.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            GenericBottomSheetViewModelImpl(sheetData, interaction) as T
    }
}
