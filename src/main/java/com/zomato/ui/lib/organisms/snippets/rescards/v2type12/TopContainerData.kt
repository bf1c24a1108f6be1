/*
 * Gson-mapped model for a card's top container, made of a prefix image, a title and an optional
 * click action. ZV2ResType12ClickListener reads the click action when the top container is tapped.
 * The zImageData and zTitleData fields have no serialization annotations, and they are what the
 * ZDataInterface getters return.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.data.zdatainterfaces.ZDataInterface
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class TopContainerData(
        @SerializedName("prefix_image") @Expose val imageData: ImageData2?,
        @SerializedName("title") @Expose private val titleData: TextData2?,
        @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
        val zImageData: ZImageData?,
        val zTitleData: TextDataFactory?
) : BaseTrackingData(), ZDataInterface {
        /**
         * Returns zTitleData unchanged and never reads titleData, the serialized title.
         */
        override fun getZTitle(): TextDataFactory? {
                return zTitleData
        }

        override fun getZImage(): ZImageData? {
                return zImageData
        }
}
