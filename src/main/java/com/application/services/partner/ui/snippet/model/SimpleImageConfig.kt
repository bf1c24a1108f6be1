/*
 * Wraps one optional image config and, as a SnippetDataProvider, turns it into a single
 * SimpleImageSnippetData list item. The image size is converted to pixels, and background and
 * layout settings are attached to the item. The image config is the only value written to a
 * parcel.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.SnippetDataProvider
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.SimpleImageSnippetData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.toPixels
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SimpleImageConfig(
    @Expose @SerializedName("image") private val image: ZMImageConfig? = null,
) : BaseSnippetConfig(), Parcelable, SnippetDataProvider {

  override suspend fun getVRData(
      snippetCuratorHelper: SnippetCuratorHelper,
      markdownParser: MarkdownParser,
      snippetLayoutConfigData: SnippetLayoutConfigData?,
      snippetCurator: SnippetCurator
  ): List<ListItem> {
    val resultList = mutableListOf<ListItem>()
    // The id is taken from the image config, so the same image keeps its id across reloads
    val uniqueId = hashCode().toString()
    // With no image, imageData stays null and the size copy is skipped.
    val imageData = image?.toImageData()?.copy(
        imageWidth = image.width?.toPixels()?.toInt() ?: -1,
        imageHeight = image.height?.toPixels()?.toInt() ?: -2
    )
    val simpleImageSnippetData = SimpleImageSnippetData(
        uniqueId = uniqueId,
        imageData = imageData
    ).apply {
      // The background is always resolved here, unlike in SeparatorConfig, where it depends on a
      // flag.
      bgConfigData = resolveBgConfig(null)
      layoutConfigData = ZMInsetConfig.toLayoutConfigData(margin = margin, padding = padding)
    }


    resultList.add(simpleImageSnippetData)

    // The list always holds exactly one item.
    return resultList
  }


  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // A 0/1 flag marks whether an image follows; createFromParcel reads it first.
    if (image == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      image.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<SimpleImageConfig> {
      override fun createFromParcel(parcel: Parcel): SimpleImageConfig {
        return SimpleImageConfig(
            if (parcel.readInt() == 0) null else ZMImageConfig.CREATOR.createFromParcel(parcel)
        )
      }

      override fun newArray(size: Int): Array<SimpleImageConfig?> {
        return arrayOfNulls(size)
      }
    }
  }
}
