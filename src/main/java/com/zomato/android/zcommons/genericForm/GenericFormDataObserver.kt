/*
 * Turns form events into what the generic form activity shows, or, for any branch other than 0,
 * asks the activity's view model to fetch the form again. In branch 0 the event's action goes to
 * the view model's live data first, the form data goes to the shared form-data handler, and each
 * item's snippet is registered with the view model. Each form item is then mapped to recycler rows
 * (a carousel gallery, an empty snippet or a form field group) and handed to the activity's
 * adapter in one list. The checkbox and the bottom button are set up last, and each is shown only
 * when the form data carries it.
 */
package com.zomato.android.zcommons.genericForm

import android.view.View

import androidx.lifecycle.Observer

import com.application.services.partner.R
import com.elsavo.app.profilev2.CheckedChangeListener
import com.zeus.ui.viewHolders.ViewClickDispatcher
import com.zomato.commons.helpers.ListUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextDataBuilder
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.data.interfaces.BorderProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightProvider
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.data.OpenGalleryActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.GalleryPosition
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

import java.util.Collections

/**
 * Observer for [BaseGenericFormActivity]: branch 0 renders received form data,
 * any other branch triggers a reload of the form.
 */
class GenericFormDataObserver(
    val activity: BaseGenericFormActivity,
    val branch: Int
) : Observer<Any?> {
    /**
     * The value is cast to GenericFormEvent? only in branch 0, so a value of any other non-null
     * type throws ClassCastException there; the else branch ignores the value.
     */
    override fun onChanged(it: Any?) {
        when (branch) {
            // Inside with(activity), unqualified names such as viewModel, adapter, checkBox and
            // updateSubmitButton resolve against the activity.
            0 -> with(activity) {
                val event = it as GenericFormEvent?
                viewModel?.apply {
                    // A null event or action posts nothing, and the form data below is still
                    // processed as null.
                    event?.actionData?.let {
                        // A dismiss action posts the dismiss flag first and is still posted as an
                        // action right after, so observers of both see it.
                        if (it.actionType == "dismiss_page") {
                            _dismissPage.postValue(true)
                        }
                        _actionLiveData.postValue(it)
                    }
                }
                val formData = event?.formData
                // The handler is called even when formData is null.
                AtomicInitHolder.provider?.getFormDataHandler()?.onFormDataReceived(formData, null)
                val formItems = formData?.items
                // Cleared before the items are processed so entries from a previous form do not
                // carry over; the checkbox entry is added later, after processing.
                viewModel.snippetInteractionData.clear()
                if (formItems != null) {
                    // Items are processed by index in list order; a null item yields a null
                    // snippet passed to processSnippetData.
                    for (index in 0 until formItems.size) {
                        viewModel.processSnippetData(
                            ListUtils.getItemAt(index, formItems)?.snippetData
                        )
                    }
                }
                // With no adapter the rows are not rebuilt, but the checkbox and button below are
                // still updated.
                adapter?.let { helperAdapter ->
                    val adapterItems = ArrayList<RecyclerItemData>()
                    formData?.items?.forEach { responseData ->
                        val responseList = arrayListOf(responseData)
                        // Config values are copied onto any snippet except a list response. Radii
                        // are replaced, so a missing config sets them to null. An existing border
                        // is kept and the config border is used only when it is null.
                        if (responseData.snippetData !is SnippetItemListResponse) {
                            (responseData.snippetData as? CornerRadiusProvider)?.topRadius =
                                responseData.snippetConfig?.topRadius?.let {
                                    // The top radius from the config goes through dpToPx and is
                                    // stored as a Float.
                                    ViewUtils2.dpToPx(it).toFloat()
                                }
                            (responseData.snippetData as? CornerRadiusProvider)?.bottomRadius =
                                responseData.snippetConfig?.bottomRadius?.let {
                                    // The bottom radius is converted the same way as the top
                                    // radius.
                                    ViewUtils2.dpToPx(
                                        it
                                    ).toFloat()
                                }
                            (responseData.snippetData as? HighlightProvider)?.highlightData = responseData.snippetConfig?.highlightData
                            (responseData.snippetData as? BorderProvider)?.border =
                                (responseData.snippetData as? BorderProvider)?.border
                                    ?: responseData.snippetConfig?.border
                        }
                        // A new row list per form item, so one item adds at most one carousel or
                        // one snippet here.
                        val snippetItems = ArrayList<RecyclerItemData>()
                        // responseList holds only this one item.
                        responseList.forEach { item ->
                            when (val snippetData = item.snippetData) {
                                is SnippetItemListResponse -> {
                                    // A list response with any other layout adds no row, so this
                                    // item falls through to the default snippets below.
                                    if (item.layoutData?.layoutType == "carousel" && item.layoutData?.snippetType == "image_text_snippet_type_19") {
                                        val galleryItems = ArrayList<ZCarouselGalleryRvDataItem>()
                                        // The result is false when items is null or empty, because
                                        // a null value is never an ImageTextSnippetDataType13.
                                        val isFirstItemType13 = snippetData.items?.let {
                                            ListUtils.getItemAt(0, it)
                                        } is ImageTextSnippetDataType13
                                        // The request code is the paging config's hashCode, or 0
                                        // when there is no paging config.
                                        val requestCode = item.layoutData?.pagingConfig?.let {
                                            it.hashCode()
                                        } ?: 0
                                        // A null flag counts as false.
                                        val shouldAutoScroll = item.layoutData?.shouldAutoScroll == true
                                        // The images are collected in item order from type 19
                                        // items only, and items with a null image are skipped, so
                                        // indexes here can differ from item positions.
                                        val galleryImages = snippetData.items
                                            ?.filter { it is ImageTextSnippetDataType19 }
                                            ?.mapNotNull { (it as? ImageTextSnippetDataType19)?.imageData }
                                        // Only type 19 items become gallery rows. Items of other
                                        // types, including a leading type 13, are left out of
                                        // galleryItems.
                                        snippetData.items?.forEach { recyclerItem ->
                                            val itemType = if (recyclerItem is ImageTextSnippetDataType19) "type_19" else null
                                            if (itemType != null) {
                                                // Items opening a gallery without data get one built from all carousel images
                                                val galleryItem = (recyclerItem as? ImageTextSnippetDataType19)?.let { type19 ->
                                                    if (type19.clickAction?.actionType == "open_gallery" && type19.clickAction?.actionData == null) {
                                                        // The index is that of the first equal image. For
                                                        // example, the third type 19 item with an image gets
                                                        // 2, and an item whose image is null gets -1.
                                                        val openGalleryActionData = OpenGalleryActionData(
                                                            galleryImages?.let { Collections.unmodifiableList(it) },
                                                            galleryImages?.indexOf(type19.imageData)
                                                        )
                                                        // A copy of the item carries the new click action,
                                                        // and the original item's base tracking data is
                                                        // extracted onto that copy.
                                                        ImageTextSnippetDataType19.withClickAction(
                                                            type19,
                                                            ActionItemData("open_gallery", openGalleryActionData)
                                                        ).also {
                                                            it.extractAndSaveBaseTrackingData(type19)
                                                        }
                                                    } else {
                                                        // Items that already have gallery data, or that use
                                                        // another action, are kept as they are.
                                                        type19
                                                    }
                                                }
                                                galleryItems.add(ZCarouselGalleryRvDataItem(itemType, galleryItem))
                                            }
                                        }
                                        // For example, items [type13, type19, type19] give outside
                                        // with two gallery rows, and [type19, type19] gives
                                        // inside.
                                        val snippetPosition = if (isFirstItemType13) {
                                            GalleryPosition.outside
                                        } else {
                                            GalleryPosition.inside
                                        }
                                        snippetItems.add(
                                            ZCarouselGalleryRvData(
                                                items = galleryItems,
                                                shouldAutoScroll = shouldAutoScroll,
                                                requestCode = requestCode,
                                                snippetPosition = snippetPosition,
                                                itemPositionInSnippet = snippetItems.size,
                                                pagingConfig = item.layoutData?.pagingConfig,
                                                title = snippetData.title,
                                                subtitle = snippetData.text,
                                                sectionDimension = item.layoutData?.sectionDimension?.toLong(),
                                                collapsedCount = item.layoutData?.collapsedCount?.toLong(),
                                                bgColor = snippetData.bgColor,
                                                itemSpacingRes = R.dimen.sushi_spacing_loose,
                                                isGalleryEnabled = true
                                            )
                                        )
                                    }
                                }
                                is EmptySnippetData -> snippetItems.add(snippetData)
                                is FormFieldDataType2 -> {
                                    // Margins for three fields: index 0 gets base top and femto
                                    // bottom, index 1 gets loose and femto, and index 2 gets loose
                                    // and mini. A single field gets base and mini.
                                    snippetData.inputFields?.forEachIndexed { index, field ->
                                        val topSpacing = if (index == 0) R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_loose
                                        val bottomSpacing = if (snippetData.inputFields?.let { index == it.lastIndex } == true) R.dimen.sushi_spacing_mini else R.dimen.sushi_spacing_femto
                                        // Only text fields and dropdowns get margins. Other field
                                        // types keep their layout config.
                                        when (val value = field.data) {
                                            is TextFieldData -> value.layoutConfigData = LayoutConfigData(marginTop = topSpacing, marginBottom = bottomSpacing)
                                            is ZDropdownLayoutData -> value.layoutConfigData = LayoutConfigData(marginTop = topSpacing, marginBottom = bottomSpacing)
                                        }
                                    }
                                    snippetItems.add(snippetData)
                                }
                            }
                        }
                        // An item with no row (for example, an unsupported snippet type) is
                        // replaced by the provider's default snippets; if those are null or empty,
                        // the item adds nothing.
                        if (snippetItems.isNotEmpty()) {
                            adapterItems.addAll(snippetItems)
                        } else {
                            // Nothing renderable for this item: fall back to the provider's default snippets
                            val defaultSnippets = AtomicInitHolder.provider?.getDefaultSnippetList()
                            if (!defaultSnippets.isNullOrEmpty()) {
                                adapterItems.addAll(defaultSnippets)
                            }
                        }
                    }
                    // The whole adapter list is replaced, in form item order.
                    helperAdapter.setData(adapterItems)
                }
                // The checkbox block runs only when checkBoxData is present. Otherwise the
                // container is hidden.
                formData?.checkBoxData?.run {
                    checkBoxContainer?.visibility = View.VISIBLE
                    // A null checked value unchecks the box.
                    checkBox?.isChecked = checked == true
                    // The value stored is checked.toString(), so a null checked value is stored as
                    // the string "null".
                    viewModel.snippetInteractionData.put(id, checked.toString())
                    title?.let {
                        checkBoxTitle?.apply {
                            ViewUtils2.setTextData(
                                this,
                                TextDataBuilder.create(16, it)
                            )
                            // The title click listener is set only when both a title and the title
                            // view exist.
                            setOnClickListener(
                                ViewClickDispatcher(
                                    this@with,
                                    9
                                )
                            )
                        }
                    }
                    // The listener gets both the activity and the checkbox data as the run
                    // receiver.
                    checkBox?.setOnCheckedChangeListener(
                        CheckedChangeListener(
                            4,
                            this@with,
                            this
                        )
                    )
                } ?: run { checkBoxContainer?.visibility = View.GONE }
                // also returns the button data itself, so the elvis hides the button only when
                // formData or bottomButtonData is null.
                formData?.bottomButtonData?.also {
                    updateProfileButton?.visibility = View.VISIBLE
                    // The submit button is updated from the button data with false as the second
                    // argument.
                    updateSubmitButton(it.buttonData, false)
                } ?: run { updateProfileButton?.visibility = View.GONE }
            }
            else -> with(activity) {
                // Any non-zero branch triggers a fresh fetch. Its result comes back through the
                // view model, not through this call.
                viewModel.fetchGenericFormData()
            }
        }
    }
}
