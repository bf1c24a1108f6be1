/*
 * Builds the ordered list of row objects for a statistics screen from an optional banner, optional
 * growth tips and an optional StatisticsData. curate() walks a fixed sequence of blocks. Each
 * block is added only when its source value is non-null, and a SpaceView separator follows most
 * blocks, so rows of unrelated kinds share one list typed as Any. Most row constructors also take
 * an integer. Within one block the same value is mostly reused; the values 1, 2, 3, 4, 9 and 10
 * appear. Colours, sizes and strings come from ResourceUtils2. The growth-tips and summary
 * snippets come from StatisticsHomeCurator calls that receive the passed context.
 */
package com.application.services.partner.statistics

import android.content.Context
import com.application.services.partner.R
import com.application.services.partner.data.model.common.CarouselBannerRVData2
import com.application.services.partner.statistics.data.ResGrowthTipsData
import com.application.services.partner.statistics.data.StatisticsData
import com.application.services.partner.statistics.rendererdata.ImageRvData
import com.application.services.partner.statistics.rendererdata.StatisticsItemRvData
import com.application.services.partner.statistics.rendererdata.StatisticsSectionRvData
import com.application.services.partner.statistics.viewrenderer.ResOpsRvData
import com.application.services.partner.statistics.viewrenderer.StatisticsHeaderRvData
import com.application.services.partner.statistics.viewrenderer.TipInfoRvData
import com.application.services.partner.statistics.viewrenderer.TopDishRvData
import com.application.services.uikit.customviews.SpaceView
import com.application.services.uikit.snippet.UiSnippet
import com.application.services.uikit.utils.ResourceUtils2

/**
 * Holds the inputs for curate(). Every input except curator and context is nullable, and a null
 * input drops its rows. No state is kept between calls, since each call starts from a new
 * ArrayList.
 */
class CurateRvDataSuspendLambda(
    val curator: StatisticsHomeCurator,
    val banner: CarouselBannerRVData2?,
    val growthTips: ResGrowthTipsData?,
    val context: Context,
    val statistics: StatisticsData?
) {
    /**
     * Returns the rows in display order: the banner, then growth tips, then, when statistics is
     * non-null, the blocks from section, rejection, resOps, menuItems, topDishes2, the summary and
     * forkPoint. With every input null the result is an empty list, not null.
     */
    fun curate(): List<Any> {
        val list: MutableList<Any> = ArrayList()
        // The banner object itself is added as a row, followed by a normal-height
        // colorSecondaryVariant spacer; the same spacer closes most later blocks.
        if (banner != null) {
            list.add(banner)
            list.add(
                SpaceView(
                    ResourceUtils2.mContext.resources.getColor(R.color.colorSecondaryVariant, ResourceUtils2.mContext.theme),
                    ResourceUtils2.mContext.resources.getDimensionPixelSize(R.dimen.spacing_normal)
                )
            )
        }
        // A null return skips both the snippet and its spacer, so no empty gap is left when there
        // is nothing to show.
        val growthTipsSnippet: UiSnippet? = StatisticsHomeCurator.growthTipsSnippet(growthTips, context, true)
        if (growthTipsSnippet != null) {
            list.add(growthTipsSnippet)
            list.add(
                SpaceView(
                    ResourceUtils2.mContext.resources.getColor(R.color.colorSecondaryVariant, ResourceUtils2.mContext.theme),
                    ResourceUtils2.mContext.resources.getDimensionPixelSize(R.dimen.spacing_normal)
                )
            )
        }
        // Every remaining block depends on statistics, so a null statistics leaves only the banner
        // and growth-tips rows.
        if (statistics != null) {
            val section = statistics.f()
            if (section != null) {
                // Each element of items becomes one kind-1 row. A null element is not skipped but
                // yields a row built from null, so the row count equals the element count.
                val overviewItemsList: MutableList<StatisticsItemRvData> = ArrayList<StatisticsItemRvData>()
                val items = section.a()
                if (items != null) {
                    for (item in items) {
                        overviewItemsList.add(StatisticsItemRvData(1, item?.a()))
                    }
                }

                // Added even when items is null or empty, in which case the section row carries an
                // empty list. A null from section.b() is passed as false.
                list.add(
                    StatisticsSectionRvData(
                        1,
                        section.d(),
                        null,
                        null,
                        true,
                        overviewItemsList,
                        section.b() ?: false,
                        section.f(),
                        section.e()
                    )
                )
                val tip = section.c()
                if (tip != null) {
                    list.add(TipInfoRvData(1, tip.e(), tip.d(), tip.b(), tip.a(), tip.c()))
                }
                // Added once per non-null section, whether or not a tip row was added.
                list.add(
                    SpaceView(
                        ResourceUtils2.mContext.resources.getColor(R.color.colorSecondaryVariant, ResourceUtils2.mContext.theme),
                        ResourceUtils2.mContext.resources.getDimensionPixelSize(R.dimen.spacing_normal)
                    )
                )
            }
            val rejection = statistics.c()
            if (rejection != null) {
                // Only this section gets a caption, and it is read from a string resource rather
                // than from the data.
                val captionText = ResourceUtils2.mContext.resources.getString(R.string.order_rejection_subtitle)
                val rejectionItemsList: MutableList<StatisticsItemRvData> = ArrayList<StatisticsItemRvData>()
                val items = rejection.a()
                if (items != null) {
                    for (item in items) {
                        // Unlike the first section, each kind-2 row takes two values from its
                        // element, item?.a() and item?.b().
                        rejectionItemsList.add(StatisticsItemRvData(2, item?.a(), item?.b()))
                    }
                }

                list.add(
                    StatisticsSectionRvData(
                        2,
                        rejection.d(),
                        captionText,
                        null,
                        true,
                        rejectionItemsList,
                        rejection.b() ?: false,
                        rejection.f(),
                        rejection.e()
                    )
                )
                val tip2 = rejection.c()
                if (tip2 != null) {
                    // Passes null in the slot where the first section's tip passes tip.a(); the
                    // other values keep the same order.
                    list.add(TipInfoRvData(2, tip2.e(), tip2.d(), tip2.b(), null, tip2.c()))
                }
                list.add(
                    SpaceView(
                        ResourceUtils2.mContext.resources.getColor(R.color.colorSecondaryVariant, ResourceUtils2.mContext.theme),
                        ResourceUtils2.mContext.resources.getDimensionPixelSize(R.dimen.spacing_normal)
                    )
                )
            }
            val resOps = statistics.d()
            if (resOps != null) {
                list.add(
                    StatisticsHeaderRvData(
                        1,
                        resOps.f(),
                        resOps.d(),
                        resOps.c()?.a(),
                        resOps.b()?.a()
                    )
                )
                // Flattens a fixed shape into 21 positional arguments. Entries 0 and 1 of
                // resOps.a() each give their own a() plus three values from their first child.
                // Entry 2 gives its a() plus four values from each of its first three children.
                // Because getOrNull is used, a missing entry or child passes null instead of
                // throwing. For example, a list with only two entries leaves the last 13 arguments
                // null, and entries past index 2 are never read.
                list.add(
                    ResOpsRvData(
                        resOps.a()?.getOrNull(0)?.a(),
                        resOps.a()?.getOrNull(0)?.b()?.getOrNull(0)?.d(),
                        resOps.a()?.getOrNull(0)?.b()?.getOrNull(0)?.b(),
                        resOps.a()?.getOrNull(0)?.b()?.getOrNull(0)?.a(),
                        resOps.a()?.getOrNull(1)?.a(),
                        resOps.a()?.getOrNull(1)?.b()?.getOrNull(0)?.d(),
                        resOps.a()?.getOrNull(1)?.b()?.getOrNull(0)?.b(),
                        resOps.a()?.getOrNull(1)?.b()?.getOrNull(0)?.a(),
                        resOps.a()?.getOrNull(2)?.a(),
                        resOps.a()?.getOrNull(2)?.b()?.getOrNull(0)?.c(),
                        resOps.a()?.getOrNull(2)?.b()?.getOrNull(0)?.d(),
                        resOps.a()?.getOrNull(2)?.b()?.getOrNull(0)?.b(),
                        resOps.a()?.getOrNull(2)?.b()?.getOrNull(0)?.a(),
                        resOps.a()?.getOrNull(2)?.b()?.getOrNull(1)?.c(),
                        resOps.a()?.getOrNull(2)?.b()?.getOrNull(1)?.d(),
                        resOps.a()?.getOrNull(2)?.b()?.getOrNull(1)?.b(),
                        resOps.a()?.getOrNull(2)?.b()?.getOrNull(1)?.a(),
                        resOps.a()?.getOrNull(2)?.b()?.getOrNull(2)?.c(),
                        resOps.a()?.getOrNull(2)?.b()?.getOrNull(2)?.d(),
                        resOps.a()?.getOrNull(2)?.b()?.getOrNull(2)?.b(),
                        resOps.a()?.getOrNull(2)?.b()?.getOrNull(2)?.a()
                    )
                )
                val tip3 = resOps.e()
                if (tip3 != null) {
                    // This tip row uses the four-argument form with kind 3.
                    list.add(TipInfoRvData(3, tip3.e(), tip3.d(), tip3.b()))
                }
                list.add(
                    SpaceView(
                        ResourceUtils2.mContext.resources.getColor(R.color.colorSecondaryVariant, ResourceUtils2.mContext.theme),
                        ResourceUtils2.mContext.resources.getDimensionPixelSize(R.dimen.spacing_normal)
                    )
                )
            }
            val menuItems = statistics.e()
            if (menuItems != null) {
                list.add(
                    StatisticsHeaderRvData(
                        2,
                        menuItems.h(),
                        menuItems.f(),
                        menuItems.e()?.a(),
                        menuItems.a()?.a(),
                        menuItems.d()
                    )
                )
                // This row holds the three localized column titles from the zmfeaturestats module
                // and passes true. The later dish rows pass false with data values in the same
                // three positions.
                list.add(
                    TopDishRvData(
                        ResourceUtils2.mContext.resources.getString(com.application.services.partner.zmfeaturestats.R.string.title_menu_items),
                        ResourceUtils2.mContext.resources.getString(com.application.services.partner.zmfeaturestats.R.string.title_revenue_contribution),
                        ResourceUtils2.mContext.resources.getString(com.application.services.partner.zmfeaturestats.R.string.title_quantity_sold),
                        true,
                        2
                    )
                )
                // The optional image row sits between the title row and the dish rows.
                val imageUrl = menuItems.b()
                if (imageUrl != null) {
                    list.add(ImageRvData(imageUrl, null, 2))
                }
                // Each element yields one dish row, and a null element gives a row whose three
                // values are null.
                var topDishes = menuItems.c()
                if (topDishes != null) {
                    for (item in topDishes) {
                        list.add(TopDishRvData(item?.a(), item?.c(), item?.b(), false, 2))
                    }
                    // The thin colorTertiary spacer is added only when the first element is
                    // non-null. An empty list, or a list whose first element is null, gets no
                    // spacer even if rows were added.
                    if ((topDishes as List<Any?>).firstOrNull<Any?>() != null) {
                        list.add(
                            SpaceView(
                                ResourceUtils2.mContext.resources.getColor(R.color.colorTertiary, ResourceUtils2.mContext.theme),
                                ResourceUtils2.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                            )
                        )
                    }
                }
                val tip4 = menuItems.g()
                if (tip4 != null) {
                    // Kind 4 passes null as the third argument and tip4.a() as the fifth.
                    list.add(TipInfoRvData(4, tip4.e(), tip4.d(), null, tip4.a()))
                }
                list.add(
                    SpaceView(
                        ResourceUtils2.mContext.resources.getColor(R.color.colorSecondaryVariant, ResourceUtils2.mContext.theme),
                        ResourceUtils2.mContext.resources.getDimensionPixelSize(R.dimen.spacing_normal)
                    )
                )
            }
            // Built the same way as the menuItems block, but every row is tagged 10 and the block
            // ends with two spacers.
            val topDishes2 = statistics.g()
            if (topDishes2 != null) {
                list.add(
                    StatisticsHeaderRvData(
                        10,
                        topDishes2.h(),
                        topDishes2.f(),
                        topDishes2.e()?.a(),
                        topDishes2.a()?.a(),
                        topDishes2.d()
                    )
                )
                list.add(
                    TopDishRvData(
                        ResourceUtils2.mContext.resources.getString(com.application.services.partner.zmfeaturestats.R.string.title_menu_items),
                        ResourceUtils2.mContext.resources.getString(com.application.services.partner.zmfeaturestats.R.string.title_revenue_contribution),
                        ResourceUtils2.mContext.resources.getString(com.application.services.partner.zmfeaturestats.R.string.title_quantity_sold),
                        true,
                        10
                    )
                )
                val imageUrl = topDishes2.b()
                if (imageUrl != null) {
                    list.add(ImageRvData(imageUrl, null, 10))
                }
                val dishItems = topDishes2.c()
                if (dishItems != null) {
                    for (item in dishItems) {
                        list.add(TopDishRvData(item?.a(), item?.c(), item?.b(), false, 10))
                    }
                    if ((dishItems as List<Any?>).firstOrNull<Any?>() != null) {
                        list.add(
                            SpaceView(
                                ResourceUtils2.mContext.resources.getColor(R.color.colorTertiary, ResourceUtils2.mContext.theme),
                                ResourceUtils2.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                            )
                        )
                    }
                }
                val tip5 = topDishes2.g()
                if (tip5 != null) {
                    list.add(TipInfoRvData(10, tip5.e(), tip5.d(), null, tip5.a()))
                }
                // A tall colorPrimary spacer comes first, then the usual normal spacer. Both are
                // read through the ResourceUtils2 helpers instead of mContext resources.
                list.add(SpaceView(ResourceUtils2.getColor(R.color.colorPrimary), ResourceUtils2.getDimensionSize(R.dimen.spacing_secondary_large)))
                list.add(SpaceView(ResourceUtils2.getColor(R.color.colorSecondaryVariant), ResourceUtils2.getDimensionSize(R.dimen.spacing_normal)))
            }
            // Summary rows are gathered in their own list and appended in one step; with a null
            // summary, addAll adds nothing.
            val snippets = ArrayList<Any>()
            val summary = statistics.a()
            if (summary != null) {
                // The header takes kind 9 and six values from summary, the same argument shape as
                // the menu headers.
                snippets.add(StatisticsHeaderRvData(9, summary.g(), summary.f(), summary.e()?.a(), summary.b()?.a(), summary.c()))
                // StatisticsHomeCurator builds this row from the whole summary object and the
                // constructor's context. The row is added as returned.
                snippets.add(StatisticsHomeCurator.resOpsSnippet(summary, context))
                snippets.add(
                    SpaceView(
                        ResourceUtils2.mContext.resources.getColor(R.color.colorSecondaryVariant, ResourceUtils2.mContext.theme),
                        ResourceUtils2.mContext.resources.getDimensionPixelSize(R.dimen.spacing_normal)
                    )
                )
            }
            list.addAll(snippets)
            // Like the banner, the forkPoint value is itself a row, and when present it is the
            // last block, followed only by its spacer.
            val forkPoint = statistics.b()
            if (forkPoint != null) {
                list.add(forkPoint)
                list.add(
                    SpaceView(
                        ResourceUtils2.mContext.resources.getColor(R.color.colorSecondaryVariant, ResourceUtils2.mContext.theme),
                        ResourceUtils2.mContext.resources.getDimensionPixelSize(R.dimen.spacing_normal)
                    )
                )
            }
        }
        return list
    }
}
