/*
 * Builds the flat row list for a payout cycle details screen from the data held by `source`,
 * appending to the caller-supplied `list` in place; nothing here clears it first, so each call
 * appends. `curateRvData` adds the optional header, then for each non-null section an optional
 * title row with a thin colored divider. For each entity in a section it adds an
 * `ExpandableTitleData` header holding the child rows built from its `subEntities`, then a
 * `DummyViewData` marker and an optional separator. Children also appear directly after their
 * header only when the entity starts expanded. A transparent trailing spacer ends the list.
 */
package com.application.services.partner.soa.soa

import com.application.services.partner.R
import com.application.services.partner.soa.data.PayoutCycleDetailsSource
import com.application.services.partner.ui.snippet.model.value
import com.application.services.uikit.customviews.SpaceView
import com.application.services.uikit.snippet.ExpandableTitleData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.expandcollapse.DummyViewData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class PayoutCycleDetailsCurateRvData(
    private val source: PayoutCycleDetailsSource,
    private val list: ArrayList<ListItem>,
    private val viewModel: PayoutCycleDetailsViewModel
) {
    /**
     * Returns null, adding nothing, when the source data or its details are missing. Otherwise it
     * returns `addTrailingSpace()`, which is true. Null sections still keep the header row before
     * the spacer is added.
     */
    suspend fun curateRvData(): Boolean? {
        val data = source.data ?: return null
        val orderGroupDetails = data.details ?: return null
        orderGroupDetails.header?.let {
            list.add(it.toListItem())
        }

        val sectionData =
            orderGroupDetails.sections ?: return addTrailingSpace()
        // The flag below is true when any entity of this section has non-empty `subEntities`. It
        // drives the secondary title's end margin for every header in the section, not just this
        // entity's.
        sectionData.asSequence().filterNotNull().forEach { anEntity ->
            val doesEachEntityHasDescription =
                anEntity.entities?.any { !it?.subEntities.isNullOrEmpty() } == true
            anEntity.title?.let {
                val title = it.toTextData(viewModel.markdownParser) as TextData
                title.layoutConfigData = LayoutConfigData(
                    marginTop = R.dimen.sushi_spacing_base,
                    paddingTop = R.dimen.spacing_primary_large,
                    paddingBottom = R.dimen.spacing_primary_large,
                    paddingStart = R.dimen.sushi_spacing_base,
                    paddingEnd = R.dimen.sushi_spacing_base
                )
                val titleData = TitleData(title = title)
                list.add(titleData)

                // The divider is pico-height in the secondary variant color and follows the
                // section title only when the section has a title.
                val space = ResourceUtils2.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                val color = ResourceUtils2.mContext.resources.getColor(
                    R.color.colorSecondaryVariant,
                    ResourceUtils2.mContext.theme
                )
                SpaceView(bckColorInt = color, height = space).also { spaceView ->
                    list.add(spaceView)
                }
            }

            // A section without entities stops after its title row; `return@forEach` moves on to
            // the next section.
            val listOfEntities = anEntity.entities ?: return@forEach
            listOfEntities.asSequence().filterNotNull().forEach { eachEntity ->
                val rvDataList = arrayListOf<ListItem>()
                /**
                 * Getting Data for Title, SubTitle, SubTitle Bottom and RV data list
                 * one by one and adding it to require list.
                 */
                val size = eachEntity.title
                val description = eachEntity.secondaryTitle
                // The header id starts as the title value followed by the secondary title value.
                // If the title value is null the whole chain is null, so it starts empty even when
                // a secondary title exists.
                val entityId = StringBuilder(size?.value?.plus(description?.value) ?: "")

                val listOfSubtitles = eachEntity.subEntities
                // Each non-null sub-entity becomes one indented `TitleData` child row. Its title
                // and secondary values are appended to `entityId`, so the id depends on every
                // child's text. A null value is appended by `StringBuilder` as the text "null".
                listOfSubtitles?.asSequence()?.filterNotNull()?.forEach {
                    val secondaryTitleData = it.title?.let { title ->
                        title.toTextData(viewModel.markdownParser)?.apply {
                            layoutConfigData = LayoutConfigData.ofBasePaddings().apply {
                                paddingStart = R.dimen.sushi_spacing_femto
                                // Bottom padding is added only when a subtitle line will sit under
                                // the title.
                                if (it.subtitle != null) {
                                    paddingBottom = R.dimen.sushi_spacing_mini
                                }
                            }
                        }
                    }

                    val secondaryTitleBottomData = it.subtitle?.let { subTitleBottom ->
                        subTitleBottom.toTextData(viewModel.markdownParser)
                    }

                    val secondaryValueData = it.secondaryTitle?.let { secondaryTitle ->
                        secondaryTitle.toTextData(viewModel.markdownParser)?.apply {
                            layoutConfigData = LayoutConfigData.ofBasePaddings().apply {
                                paddingEnd = R.dimen.sushi_spacing_femto
                                // The margin depends on whether this sub-entity has its own
                                // `subEntities`, which are not rendered as rows here.
                                marginEnd = if (it.subEntities.isNullOrEmpty()) {
                                    R.dimen.spacing_spacial
                                } else {
                                    R.dimen.sushi_spacing_femto
                                }
                            }
                        }
                    }

                    val titleData = TitleData(
                        title = secondaryTitleData,
                        subtitle = secondaryTitleBottomData,
                        subtitle2 = secondaryValueData
                    )
                    titleData.layoutConfigData = LayoutConfigData(
                        marginStart = R.dimen.spacing_medium,
                        marginEnd = R.dimen.sushi_spacing_micro
                    )
                    rvDataList.add(titleData)
                    entityId.append(it.title?.value)
                    entityId.append(it.secondaryTitle?.value)
                }

                val headerId = entityId.toString()
                // A header is expandable only when at least one child row was built. An entity
                // whose `subEntities` are null, empty or all null gets a non-expandable header.
                val isExpandable = rvDataList.isNotEmpty()
                // Both flags come from the same field, so the initial and default states always
                // match; a null flag counts as collapsed.
                val isExpanded = eachEntity.isExpanded == true
                val isExpandedByDefault = eachEntity.isExpanded == true

                val headerTitle = eachEntity.title?.toTextData(viewModel.markdownParser)?.apply {
                    layoutConfigData = LayoutConfigData(
                        paddingTop = R.dimen.sushi_spacing_micro,
                        paddingBottom = R.dimen.sushi_spacing_micro,
                        paddingStart = R.dimen.sushi_spacing_base,
                        paddingEnd = R.dimen.sushi_spacing_base,
                        gravity = 48
                    )
                }
                val headerSecondaryTitle = eachEntity.secondaryTitle?.toTextData(viewModel.markdownParser)?.apply {
                    layoutConfigData = LayoutConfigData(
                        marginEnd = if (!doesEachEntityHasDescription) {
                            R.dimen.sushi_spacing_base
                        } else if (rvDataList.isNotEmpty()) {
                            R.dimen.sushi_spacing_femto
                        } else {
                            R.dimen.spacing_spacial
                        },
                        paddingTop = R.dimen.sushi_spacing_micro,
                        paddingBottom = R.dimen.sushi_spacing_micro,
                        paddingStart = R.dimen.sushi_spacing_base,
                        paddingEnd = R.dimen.sushi_spacing_femto,
                        gravity = 48
                    )
                }

                val arrowFont =
                    ResourceUtils2.getString2(R.string.iconfont_down_arrow_filled)
                val arrowFontModifier = LayoutConfigData.ofBasePaddings().apply {
                    paddingTop = R.dimen.sushi_spacing_micro
                    paddingBottom = R.dimen.sushi_spacing_micro
                }
                // The down-arrow icon font is set on every header, including non-expandable ones.
                val expandableTitle = ExpandableTitleData(
                    headerId = headerId,
                    isExpandable = isExpandable,
                    isExpanded = isExpanded,
                    isExpandedByDefault = isExpandedByDefault,
                    rvDataList = rvDataList,
                    title = headerTitle,
                    secondaryTitle = headerSecondaryTitle,
                    expandableStartIconFont = arrowFont,
                    expandableIconFontConfigData = arrowFontModifier
                )
                expandableTitle.layoutConfigData = LayoutConfigData(
                    paddingTop = R.dimen.sushi_spacing_macro,
                    paddingBottom = R.dimen.sushi_spacing_macro
                )
                list.add(expandableTitle)
                // Expanded entities get their children inline now, so the first render matches the
                // expanded state. `rvDataList` still keeps the same items inside the header.
                if (eachEntity.isExpanded == true) {
                    list.addAll(rvDataList)
                }
                // The marker's id is the same string as `headerId`, because `entityId` is not
                // changed between the two `toString` calls. This pairs the marker with its header.
                val collapseDummy = DummyViewData(
                    id = entityId.toString()
                )
                list.add(collapseDummy)
                // The separator has the same pico height and color as the section divider, but
                // with a pico top margin.
                if (eachEntity.showBottomSeparator == true) {
                    val space = ResourceUtils2.getDimensionOffset(R.dimen.sushi_spacing_pico)
                    val spaceMargin = ResourceUtils2.getDimensionOffset(R.dimen.sushi_spacing_pico)
                    val color = ResourceUtils2.getColor(R.color.colorSecondaryVariant)
                    SpaceView(bckColorInt = color, height = space, marginTop = spaceMargin).also { spaceView ->
                        list.add(spaceView)
                    }
                }
            }
        }
        return addTrailingSpace()
    }

    /**
     * Appends a transparent spacer of loose height at the end of the list. The result is
     * `ArrayList.add`, which always returns true, so `curateRvData` gives true whenever data and
     * details exist.
     */
    private fun addTrailingSpace(): Boolean {
        val requiredSpaceHeight = ResourceUtils2.mContext.resources.getDimensionPixelSize(
            R.dimen.sushi_spacing_loose
        )
        val bckcolor = ResourceUtils2.mContext.resources.getColor(
            R.color.color_transparent,
            ResourceUtils2.mContext.theme
        )
        return list.add(
            SpaceView(
                bckColorInt = bckcolor,
                height = requiredSpaceHeight
            )
        )
    }

}
