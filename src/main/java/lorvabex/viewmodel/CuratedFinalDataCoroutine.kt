/*
 * Turns one home-screen response into the ordered row models of a scrolling list, appending each
 * to a list the caller owns. The single public method walks the response's sections in a fixed
 * order: strip title, festive banner, banner carousel, business report chart, main banner, success
 * section, quick links, stats list and the stories flags. Each section is optional and is skipped
 * when its field is null, so the rows shown follow from which fields are present. Resources come
 * from the shared ResourceUtils2 context, and the last step writes two story flags to
 * AppPreferences as a side effect.
 */
package lorvabex.viewmodel

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.widget.ImageView
import androidx.core.graphics.toColorInt
import com.application.services.partner.R
import com.application.services.partner.data.model.common.CarouselBannerRVData
import com.application.services.partner.data.model.common.GenericBannerRVData
import com.application.services.partner.data.model.stories.hasAvailableStories
import com.application.services.partner.remoteconfig.RemoteConfig
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.viewrenderers.QuickLinkRenderModel
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.GsonProvider
import com.application.services.partner.utils.logException
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.snippet.ItemSection
import com.application.services.uikit.snippet.LeftImageTitleSubtitleTagData
import com.application.services.uikit.snippet.LeftImageWithTitleAndSubtitleData
import com.application.services.uikit.snippet.LottieImageRvData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TitledListSnippetData
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.spans.BadgeSpan
import lorvabex.data.HomeFestiveData
import lorvabex.data.LorvaBexHomeData
import lorvabex.viewrenderer.BusinessReportRvData

/**
 * Holds only the response to read and the list to fill; curateFinalData mutates items in place and
 * returns nothing, so the caller reads the result from the list it passed in.
 */
class CuratedFinalDataCoroutine(
    private val homeData: LorvaBexHomeData,
    private val items: ArrayList<ListItem>,
) {
    /**
     * Appends rows to items in display order, without clearing it first. Calling this twice on the
     * same list duplicates every section. All resources are read through ResourceUtils2.mContext,
     * which must be set before this runs.
     */
    fun curateFinalData() {
        // The strip title row is added only when both the strip banner and its title are present;
        // a strip banner without a title adds nothing.
        homeData.bannerData?.stripBanner?.let {
            it.title?.apply {
                toTextData().apply {
                    layoutConfigData = LayoutConfigData().apply {
                        // setPaddings gives the title the same base spacing on every side.
                        setPaddings(R.dimen.sushi_spacing_base)
                    }

                    // The strip banner's own click action wins; when it is null the TitleData
                    // falls back to the clickAction in scope of the text receivers.
                    val extraData =
                        homeData.bannerData?.stripBanner?.clickAction

                    // Added inside the apply block, so this is the styled TextData built just
                    // above, not the raw title.
                    items.add(
                        TitleData(
                            title = this,
                            clickAction = extraData ?: clickAction
                        )
                    )
                }
            }
        }

        // Parse festival data
        val festiveDataString = RemoteConfig.getFestiveVisualData()
        // A parse failure is logged and treated as no festive data, so a bad remote value drops
        // only this banner and the later sections still render.
        val festiveData: HomeFestiveData? = try {
            // Gson returns null for a null input string, which also leads to the banner being
            // skipped.
            GsonProvider.getGson().fromJson(festiveDataString, HomeFestiveData::class.java)
        } catch (e: Exception) {
            "MerchantLogger".logException(e, "Error occured")
            // Falling back to null keeps this failure from stopping the rest of curateFinalData.
            null
        }

        // The banner needs at least one usable media source: a non-blank lottie URL or a non-blank
        // image URL is enough, while both blank or null skips it.
        if (festiveData != null && (!festiveData.lottieUrl.isNullOrBlank() || !festiveData.imageUrl
                .isNullOrBlank())
        ) {
            // Both URLs are passed even when only one is set, so the renderer chooses between
            // them.
            val lottieImageRvData = LottieImageRvData(
                lottieUrl = festiveData.lottieUrl,
                imageUrl = festiveData.imageUrl,
                aspectRatio = festiveData.aspectRatio,
                bgColor = festiveData.bgColor
            )

            // The two corner sizes are read in pixels from dimension resources, so they follow the
            // device density.
            val smallCornerRadius = ResourceUtils2.mContext.resources.getDimension(R.dimen.sushi_spacing_femto)
            val largeCornerRadius = ResourceUtils2.mContext.resources.getDimension(R.dimen.sushi_spacing_extra)

            // Eight entries, the first four at the small radius and the last four at the large
            // radius; the renderer reads them in that order.
            val radii = listOf(
                smallCornerRadius,
                smallCornerRadius,
                smallCornerRadius,
                smallCornerRadius,
                largeCornerRadius,
                largeCornerRadius,
                largeCornerRadius,
                largeCornerRadius
            )

            // Color.parseColor throws on a string it cannot read. That error is logged and only
            // this banner is skipped. The fallback is the primary
            // color resource read as text.
            val festiveColor: String =
                festiveData.bgColor ?: ResourceUtils2.mContext.resources.getString(R.color.colorPrimary)

            // Set the background configuration
            try {
                // The background is set before the row is added, so a color parse failure inside
                // this try leaves the row out of items entirely.
                lottieImageRvData.bgConfigData = BgConfigData(
                    bgColor = Color.parseColor(festiveColor),
                    cornerRadii = radii
                )

                // Added inside the try so the banner appears only when its background color
                // parsed.
                items.add(lottieImageRvData)
            } catch (e: Exception) {
                "MerchantLogger".logException(e, "Error occured")
            }
        }



        // The carousel is built from the same bannerData that supplied the strip banner and,
        // further down, the stories.
        val bannerData = homeData.bannerData
        // Starts as an empty list and is nulled below when nothing was added, so the carousel row
        // depends only on the null check.
        var bannerDataList: ArrayList<GenericBannerRVData>? = ArrayList()
        // A null banner entry still yields a row: every field is null except sourceScreen and
        // hasCloseButton, which defaults to true when showDisclosure is null. For example, banners
        // [b1, null] gives two carousel entries.
        bannerData?.banners?.forEach {
            bannerDataList?.add(
                GenericBannerRVData(
                    id = it?.id,
                    fullScreenUrl = it?.uiObject?.imageUrl,
                    deeplink = it?.uiObject?.deeplink,
                    hasCloseButton = it?.showDisclosure ?: true,
                    entityType = it?.entityType,
                    entityId = it?.entityId,
                    sourceScreen = "owner_hub_home",
                    title = it?.bannerText
                )
            )
        }

        // Covers both a missing banners list and an empty one, so no empty carousel is ever added.
        if (bannerDataList.isNullOrEmpty()) {
            bannerDataList = null
        }

        // The carousel auto-scrolls and receives the list built above as its items.
        bannerDataList?.run {
            items.add(CarouselBannerRVData(isAutoScroll = true, bannerItems = this))
        }


        // Chart section with textdata mapping
        homeData.businessReport?.run {
            // copy replaces size and weight on the converted title, then apply sets padding on
            // that copy; a null title leaves the heading null but the chart row is still added.
            val chartSectionTitle: TextData? = title?.toTextData()?.copy(
                textSize = ResourceUtils2.mContext.resources.getDimension(R.dimen.sushi_textsize_600),
                fontWeight = 600
            )?.apply {
                layoutConfigData = LayoutConfigData(
                    paddingStart = R.dimen.sushi_spacing_extra,
                    paddingEnd = R.dimen.sushi_spacing_extra,
                    paddingTop = R.dimen.sushi_spacing_base,
                    paddingBottom = R.dimen.sushi_spacing_base
                )
            }
            // The subtitle, incentives, date, revenue and orders texts all come from configs, so a
            // null configs leaves them all null while the chart row is still built.
            val chartSectionSubTitle: TextData? = configs?.subtitle?.toTextData()?.apply {
                layoutConfigData = LayoutConfigData(
                    paddingStart = R.dimen.sushi_spacing_extra,
                    paddingEnd = R.dimen.sushi_spacing_extra,
                    paddingTop = R.dimen.sushi_spacing_base,
                    paddingBottom = R.dimen.sushi_spacing_base
                )
            }
            // Incentives and orders get only vertical padding; date and revenue also get an end
            // padding, and the section title and subtitle get padding on all four sides.
            val chartIncentivesText: TextData? = configs?.incentivesText?.toTextData()?.apply {
                layoutConfigData = LayoutConfigData(
                    paddingTop = R.dimen.sushi_spacing_base,
                    paddingBottom = R.dimen.sushi_spacing_base
                )
            }
            // Fed to subtitle3, after revenue and orders, so display order differs from the order
            // of these declarations.
            val chartDate: TextData? = configs?.dateText?.toTextData()?.apply {
                layoutConfigData = LayoutConfigData(
                    paddingEnd = R.dimen.spacing_secondary_large,
                    paddingTop = R.dimen.sushi_spacing_base,
                    paddingBottom = R.dimen.sushi_spacing_base
                )
            }
            // Mapped to subtitle1 of the chart row.
            val chartTotalRevenue: TextData? = configs?.totalRevenue?.toTextData()?.apply {
                layoutConfigData = LayoutConfigData(
                    paddingEnd = R.dimen.spacing_secondary_large,
                    paddingTop = R.dimen.sushi_spacing_base,
                    paddingBottom = R.dimen.sushi_spacing_base
                )
            }
            // Mapped to subtitle2 of the chart row.
            val chartTotalOrders: TextData? = configs?.totalOrders?.toTextData()?.apply {
                layoutConfigData = LayoutConfigData(
                    paddingTop = R.dimen.sushi_spacing_base,
                    paddingBottom = R.dimen.sushi_spacing_base
                )
            }

            // The chart image URL comes from configs, the link from the report itself.
            val staticChartData = BusinessReportRvData(
                heading = chartSectionTitle,
                title = chartSectionSubTitle,
                subtitle = chartIncentivesText,
                subtitle1 = chartTotalRevenue,
                subtitle2 = chartTotalOrders,
                subtitle3 = chartDate,
                bgImage = configs?.chartImage?.url,
                deeplink = this.deeplink
            ).apply {
                // Margins are set at start, top and bottom only; no end margin is given.
                layoutConfigData = LayoutConfigData(
                    marginStart = R.dimen.sushi_spacing_base,
                    marginTop = R.dimen.sushi_spacing_base,
                    marginBottom = R.dimen.sushi_spacing_base
                )
            }

            // The chart row is added whenever businessReport is present, even if every text and
            // the chart image are null.
            items.add(staticChartData)

            // A spacer row follows the chart and exists only when the chart does; its color is
            // read with the current theme and its height is a pixel offset of the base spacing.
            items.add(
                SpaceVRModel(
                    bckColorInt = ResourceUtils2.mContext.resources.getColor(
                        R.color.colorPrimary,
                        ResourceUtils2.mContext.theme
                    ),
                    height = ResourceUtils2.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                )
            )
        }

        // Only the first main banner is used; any further banners in the list are ignored.
        val mainBannerData = homeData.mainBanner
        mainBannerData?.banners?.firstOrNull()?.let {
            it.uiObject?.run {
                // The image must be set and at least one of deeplink or clickAction must be too.
                // For example, an image URL with both null adds nothing, while an image URL with
                // only a click action adds a tappable row.
                if (imageUrl != null && (deeplink != null || clickAction != null)) {
                    items.add(
                        ImageSnippetData(
                            imageUrl = imageUrl,
                            boxAspectRatio = -1,
                            deeplink = deeplink,
                            clickAction = clickAction,
                            bgConfig = BgConfigData(
                                bgColor = ResourceUtils2.mContext.resources.getColor(
                                    R.color.colorPrimary,
                                    ResourceUtils2.mContext.theme
                                )
                            )
                        ).apply {
                            // Start padding is the micro size and there is no end padding, unlike
                            // the vertical base padding.
                            layoutConfig = LayoutConfigData().apply {
                                paddingStart = R.dimen.sushi_spacing_micro
                                paddingTop = R.dimen.sushi_spacing_base
                                paddingBottom = R.dimen.sushi_spacing_base
                            }
                        }
                    )
                }
            }
        }

        // Inside run, banner, title, imageTitleSection, listSection and actionItems all belong to
        // successSection, and they are added in that order.
        homeData.successSection?.run {
            // This banner row is built without a deeplink or click action, unlike the main banner
            // above, and is added even when its image URL is null.
            banner?.let {
                items.add(
                    ImageSnippetData(
                        imageUrl = it.imageUrl,
                        boxAspectRatio = -1,
                        bgConfig = BgConfigData(
                            bgColor = ResourceUtils2.mContext.resources.getColor(
                                R.color.colorPrimary,
                                ResourceUtils2.mContext.theme
                            )
                        )
                    ).apply {
                        // Same layout as the main banner row, so both image rows line up.
                        layoutConfig = LayoutConfigData().apply {
                            paddingStart = R.dimen.sushi_spacing_micro
                            paddingTop = R.dimen.sushi_spacing_base
                            paddingBottom = R.dimen.sushi_spacing_base
                        }
                    }
                )
            }

            // The width value is set on both the text and the row, so the text and its container
            // are sized alike.
            title?.let {
                items.add(
                    TitleData(
                        title = it.toTextData().apply {
                            // The title text gets base padding on all four sides inside the row.
                            layoutConfigData = LayoutConfigData(
                                paddingStart = R.dimen.sushi_spacing_base,
                                paddingEnd = R.dimen.sushi_spacing_base,
                                paddingTop = R.dimen.sushi_spacing_base,
                                paddingBottom = R.dimen.sushi_spacing_base,
                                width = -1
                            )
                        },
                        layoutConfigData = LayoutConfigData().apply {
                            width = -1
                        }
                    )
                )
            }

            // A circular image gets BgConfigData(true); isCircular being false or null gives a
            // stroked, rounded frame. The image's width and height come from two separate
            // dimension resources.
            imageTitleSection?.let { imageSection ->
                items.add(
                    LeftImageTitleSubtitleTagData(
                        leftImage = ImageData(
                            url = imageSection.image?.url,
                            layoutConfigData = LayoutConfigData().apply {
                                // Only the top margin is set on the image; its size comes from the
                                // width and height arguments.
                                marginTop = R.dimen.sushi_spacing_base
                            },

                            scaleType = ImageView.ScaleType.CENTER_CROP,
                            imageWidth = ResourceUtils2.mContext.resources.getDimensionPixelSize(R.dimen.youtube_thumbnail_height),
                            imageHeight = ResourceUtils2.mContext.resources.getDimensionPixelSize(R.dimen.zomato_logo_height),
                            bgConfigData = if (imageSection.image?.isCircular == true) BgConfigData(true) else BgConfigData(
                                strokeWidth = R.dimen.sushi_spacing_femto,
                                cornerRadius = R.dimen.sushi_spacing_micro
                            ),
                        ),
                        title = imageSection.title?.toTextData()?.apply {
                            // Title and subtitle get the same top margin, and the subtitle also
                            // gets a small start padding.
                            layoutConfigData = LayoutConfigData(marginTop = R.dimen.sushi_spacing_extra)
                        },
                        subtitle = imageSection.subtitle?.toTextData()?.apply {
                            // A null subtitle leaves the row with only image and title; the row is
                            // still added.
                            layoutConfigData = LayoutConfigData(
                                marginTop = R.dimen.sushi_spacing_extra,
                                paddingStart = R.dimen.sushi_spacing_mini
                            )
                        },
                        clickAction = imageSection.clickAction
                    ).apply {
                        // Margins are vertical only, with padding on start, end and bottom but not
                        // top.
                        layoutConfigData = LayoutConfigData(
                            marginTop = R.dimen.sushi_spacing_base,
                            marginBottom = R.dimen.sushi_spacing_base,
                            paddingStart = R.dimen.sushi_spacing_base,
                            paddingEnd = R.dimen.sushi_spacing_base,
                            paddingBottom = R.dimen.sushi_spacing_base
                        )
                        // Falls back to the default background when the server sends none, so the
                        // row always has a background config.
                        bgConfigData = imageSection.bgConfig?.toBgConfigData() ?: BgConfigData.createDefault()
                    }
                )
            }

            // Title, description lines and button share the section background
            listSection?.let { section ->
                val sectionBgConfig = section.bgConfig?.toBgConfigData() ?: BgConfigData.createDefault()
                // The builder's rows are copied into items from inside the buildList block, and
                // the list that buildList returns is not used. Rows are title, each description,
                // the button, then spacing.
                buildList<ListItem> {
                    // The title and each description line share one sectionBgConfig, so they
                    // render as one block.
                    section.title?.let { titleText ->
                        add(
                            TitleData(
                                title = titleText.toTextData(),
                                layoutConfigData = LayoutConfigData().apply {
                                    // setPaddings sets all sides, and the three margins after it
                                    // add space outside the row.
                                    setPaddings(R.dimen.sushi_spacing_base)
                                    marginTop = R.dimen.sushi_spacing_base
                                    marginBottom = R.dimen.sushi_spacing_base
                                    marginStart = R.dimen.sushi_spacing_base
                                },
                                bgConfigData = sectionBgConfig
                            )
                        )
                    }
                    // The index is not used; null descriptions are skipped, so a list of three
                    // with one null gives two rows.
                    section.descriptions?.forEachIndexed { _, itemText ->
                        if (itemText != null) {
                            // Each description gets its own TitleData row in list order.
                            add(
                                TitleData(
                                    title = itemText.toTextData().apply {
                                        // Inside the text only end padding is set; the other
                                        // spacing is on the row itself.
                                        layoutConfigData = LayoutConfigData().apply {
                                            paddingEnd = R.dimen.sushi_spacing_base
                                        }
                                    },
                                    layoutConfigData = LayoutConfigData().apply {
                                        // Top padding uses the listing image size dimension, while
                                        // bottom padding uses the base spacing.
                                        paddingBottom = R.dimen.sushi_spacing_base
                                        marginTop = R.dimen.sushi_spacing_base
                                        marginBottom = R.dimen.sushi_spacing_base
                                        // This value is the same dimension as an image slot, which
                                        // leaves room above each line of text.
                                        paddingTop = R.dimen.sushi_listing_image_size
                                    },
                                    bgConfigData = sectionBgConfig
                                )
                            )
                        }
                    }
                    // The button is built with buildButtonData and copied with the
                    // set_refresh_action tag, the same tag the action items carry below, so
                    // anything that matches on that tag matches both.
                    section.button?.let { button ->
                        add(
                            button.buildButtonData().copy(
                                tag = "set_refresh_action",
                                layoutConfigData = LayoutConfigData().apply {
                                    // The button row gets vertical margins and vertical and end
                                    // padding, but no start padding.
                                    marginTop = R.dimen.sushi_spacing_base
                                    marginBottom = R.dimen.sushi_spacing_base
                                    paddingTop = R.dimen.sushi_spacing_base
                                    paddingBottom = R.dimen.sushi_spacing_base
                                    paddingEnd = R.dimen.sushi_spacing_base
                                }
                            )
                        )
                    }
                    // Spacing is added to the builder list after all rows, so it covers the title,
                    // descriptions and button together before they reach items.
                    SnippetCuratorHelper.addSpacing(
                        this,
                        ResourceUtils2.mContext.resources.getDimension(R.dimen.sushi_spacing_base)
                    )
                    // Copies the finished rows into items, so list-section rows sit after the
                    // image-title row and before the action items.
                    items.addAll(this)
                }
            }

            // Null entries are skipped but keep their index, so the last-item check below compares
            // against the full list length.
            actionItems?.forEachIndexed { index, actionItemData ->
                if (actionItemData != null) {
                    // Each action item row carries the set_refresh_action tag.
                    items.add(
                        LeftImageWithTitleAndSubtitleData(
                            tag = "set_refresh_action",
                            image = ImageData(
                                url = actionItemData.image?.url,
                                imageWidth = ResourceUtils2.mContext.resources.getDimensionPixelSize(R.dimen.sushi_action_item_drawable_size),
                                imageHeight = ResourceUtils2.mContext.resources.getDimensionPixelSize(R.dimen.sushi_action_item_drawable_size)
                            ).apply {
                                // Image, title and subtitle share the extra top margin so their
                                // tops line up.
                                layoutConfigData = LayoutConfigData(marginTop = R.dimen.sushi_spacing_extra)
                            },
                            title = actionItemData.title?.toTextData()?.apply {
                                // A null title leaves the row with image and subtitle only.
                                layoutConfigData = LayoutConfigData(marginTop = R.dimen.sushi_spacing_extra)
                            },
                            subtitle = actionItemData.subtitle?.toTextData()?.apply {
                                // The subtitle's layout is set in an apply block rather than the
                                // constructor; it also gets the width value and a small start
                                // margin.
                                layoutConfigData = LayoutConfigData().apply {
                                    marginTop = R.dimen.sushi_spacing_extra
                                    // The title gets only a top margin, while the subtitle also
                                    // sets width and a start margin.
                                    width = -2
                                    // The nano start margin keeps the subtitle slightly inset from
                                    // the title.
                                    marginStart = R.dimen.sushi_spacing_nano
                                }
                            },
                            clickAction = actionItemData.clickAction,
                            topTag = actionItemData.tag?.toTextData()?.apply {
                                // The tag shows above the title, so it has a bottom margin to
                                // separate it.
                                layoutConfigData = LayoutConfigData(marginBottom = R.dimen.sushi_spacing_extra)
                            }
                        ).apply {
                            // Every row gets start and end padding and a start margin; only the
                            // last row gets an end margin too.
                            layoutConfig = LayoutConfigData().apply {
                                paddingEnd = R.dimen.sushi_spacing_extra
                                paddingStart = R.dimen.sushi_spacing_extra
                                marginTop = R.dimen.sushi_spacing_base
                                marginBottom = R.dimen.sushi_spacing_base
                                marginStart = R.dimen.sushi_spacing_extra
                                // Reads the same list as actionItems through homeData. With three
                                // items, index 2 gets the end margin; if the final entry is null,
                                // no rendered row gets it.
                                homeData.successSection?.actionItems?.let { actionItemsData ->
                                    if (index == actionItemsData.lastIndex) {
                                        // The end margin is only on the last row, so the gap after
                                        // the final row matches the start margin before the first.
                                        marginEnd = R.dimen.sushi_spacing_extra
                                    }
                                }
                            }
                            // Without a server background the row gets the primary color with a
                            // thin stroke and matching corner radius.
                            bgConfig = actionItemData.bgConfig?.toBgConfigData() ?: BgConfigData(
                                bgColor = ResourceUtils2.mContext.resources.getColor(
                                    R.color.colorPrimary,
                                    ResourceUtils2.mContext.theme
                                ),
                                strokeWidth = R.dimen.sushi_spacing_femto,
                                cornerRadius = R.dimen.sushi_spacing_femto
                            )
                        }
                    )
                }
            }
        }



        // ==========
        //Quick link Calling
        // ==========

        homeData.quickLinks?.let { quickLinks ->
            items.add(
                TitleData(
                    title = TextData(
                        text = ResourceUtils2.mContext.resources.getString(
                            com.application.services.partner.zmfeaturestats.R.string.quick_links
                        ),
                        textSize = ResourceUtils2.mContext.resources.getDimension(R.dimen.sushi_textsize_600),
                        fontWeight = 600
                    ).apply {
                        // Margins are set on start, top and bottom only; this header is added
                        // whenever quickLinks is non-null, even an empty list.
                        layoutConfigData = LayoutConfigData(
                            marginStart = R.dimen.sushi_spacing_base,
                            marginTop = R.dimen.sushi_spacing_base,
                            marginBottom = R.dimen.sushi_spacing_base
                        )
                    }
                )
            )
            // Typed as QuickLinkRenderModel and passed on as the section's item list.
            val linksData = ArrayList<QuickLinkRenderModel>()
            // A null entry still adds a model, with null id, action name, deeplink and icon.
            quickLinks.forEachIndexed { _, quickLinkData ->
                val title = quickLinkData?.actionName
                // The deeplink is passed as is, so a link with no deeplink is still added.
                val deeplink = quickLinkData?.deeplink
                // The quick link's title is shown as the styled text, while actionName goes into
                // the model's actionName.
                val badgeTitle = quickLinkData?.title ?: ""
                // Size and color are read once per link and are the same for every entry.
                val textSize = ResourceUtils2.getDimension2(R.dimen.sushi_textsize_200)
                val textColor = ResourceUtils2.getColor(R.color.textColorSecondary)

                // Every link gets the same secondary-colored, weight 600 text with a start margin.
                val badgeTextData = TextData(
                    text = badgeTitle,
                    textSize = textSize,
                    textColor = textColor,
                    fontWeight = 600,
                    gravity = 17
                ).apply {
                    // This start margin separates the text from the icon.
                    layoutConfigData = LayoutConfigData(marginStart = R.dimen.sushi_spacing_base)
                }

                // The icon is passed to the model as an icon code, not an image URL.
                val icon = quickLinkData?.icon

                // A structured tag wins; if it is null, a non-blank tagText becomes a styled text;
                // if both are missing, tagData is null and the link has no tag.
                val tagData = quickLinkData?.tag?.toTextData()?.apply {
                    layoutConfigData = LayoutConfigData(
                        paddingStart = R.dimen.sushi_spacing_nano,
                        paddingEnd = R.dimen.sushi_spacing_nano,
                        paddingTop = R.dimen.sushi_spacing_macro,
                        paddingBottom = R.dimen.sushi_spacing_macro
                    )
                } ?: quickLinkData?.tagText.takeIf { !it.isNullOrBlank() }?.let {
                    // The fallback tag uses small white text on a blue background with weight 400,
                    // so a plain tagText looks like a badge.
                    TextData(
                        text = it,
                        textSize = ResourceUtils2.getDimension2(R.dimen.sushi_textsize_050),
                        textColor = ResourceUtils2.getColor(R.color.sushi_white),
                        bgColor = ResourceUtils2.getColor(R.color.sushi_blue_500),
                        gravity = 17,
                        fontWeight = 400
                    ).apply {
                        // Same padding as the structured tag, so both kinds of tag are the same
                        // size.
                        layoutConfigData = LayoutConfigData(
                            paddingStart = R.dimen.sushi_spacing_nano,
                            paddingEnd = R.dimen.sushi_spacing_nano,
                            paddingTop = R.dimen.sushi_spacing_macro,
                            paddingBottom = R.dimen.sushi_spacing_macro
                        )
                    }
                }

                // Each model keeps its position in the response, since links are added in order.
                val model = QuickLinkRenderModel(
                    id = quickLinkData?.id,
                    actionName = title,
                    deeplink = deeplink,
                    title = badgeTextData,
                    iconCode = icon,
                    tagData = tagData,
                    rootLayoutConfig = LayoutConfigData.ofMargins(
                        margin = R.dimen.sushi_spacing_mini
                    ).apply {
                        // Overrides end, top and bottom after ofMargins, so only the start margin
                        // keeps the value that ofMargins set.
                        marginEnd = R.dimen.sushi_spacing_macro
                        marginTop = R.dimen.sushi_spacing_base
                        marginBottom = R.dimen.sushi_spacing_femto
                    }
                )

                // Null entries were turned into models above, so linksData has as many entries as
                // quickLinks.
                linksData.add(model)
            }

            // The models go into one horizontally scrolling section tagged quick_links.
            items.add(
                ItemSection(
                    tag = "quick_links",
                    items = linksData as? MutableList<ListItem>,
                    isHorizontalScroll = true
                ).apply {
                    // The section adds its own vertical padding around the scrolling row.
                    layoutConfig = LayoutConfigData(
                        paddingTop = R.dimen.sushi_spacing_mini,
                        paddingBottom = R.dimen.sushi_spacing_mini
                    )
                }
            )
        }

        // ==========
        // GROW YOUR BUSINESS
        // ==========
        homeData.statsSection?.let { section ->
            val listData = ArrayList<ListItem>()
            // A null stat entry still yields a row, with empty title text, empty subtitle and the
            // primary background.
            section.items?.forEach { statItem ->
                listData.add(
                    LeftImageWithTitleAndSubtitleData(
                        id = statItem?.title,
                        image = ImageData(
                            url = statItem?.imageUrl
                        ).apply {
                            layoutConfig = LayoutConfigData(marginTop = R.dimen.sushi_spacing_base)
                        },
                        title = TextData(
                            text = SpannableStringBuilder().apply {
                                // orEmpty keeps the builder from receiving a null title.
                                append(statItem?.title.orEmpty())

                                // The badge is appended to the same text as the title, after two
                                // spaces, so it shows inline rather than as a separate view.
                                statItem?.badge?.let { badge ->
                                    append("  ")
                                    // toColorInt throws on a color string it cannot read, and no
                                    // try surrounds it, so such a value stops curateFinalData
                                    // here; a null color passes 0.
                                    val badgeSpan = BadgeSpan(
                                        textColor = badge.textColor?.toColorInt() ?: 0,
                                        badgeColor = badge.bgColor?.toColorInt() ?: 0
                                    )
                                    // The span starts after the two spaces. For a title of six
                                    // characters, the builder holds 8 characters here, so
                                    // badgeStart is 8; a three-letter badge then ends at 11 and
                                    // the span covers 8 to 11.
                                    val badgeStart = length
                                    // The badge text is appended after its start offset is
                                    // recorded, so the span covers exactly the badge.
                                    append(badge.text)
                                    // SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at the span's
                                    // start join it, while text inserted at its end does not.
                                    setSpan(
                                        badgeSpan,
                                        badgeStart,
                                        length,
                                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                }
                            }.let { charSequence -> SpannedString(charSequence) },
                            textSize = ResourceUtils2.getDimension2(R.dimen.sushi_textsize_400),
                            textColor = ResourceUtils2.getColor(R.color.textColorPrimary),
                            fontWeight = 600
                        ).apply {
                            // Title and subtitle share the extra top margin, and the title also
                            // gets a start margin.
                            layoutConfigData = LayoutConfigData(
                                marginStart = R.dimen.sushi_spacing_extra,
                                marginTop = R.dimen.sushi_spacing_extra
                            )
                        },
                        subtitle = TextData(
                            text = statItem?.subtitle?.toString() ?: "",
                            textColor = ResourceUtils2.getColor(R.color.textColorSecondaryVariant),
                            textSize = ResourceUtils2.getDimension2(R.dimen.sushi_textsize_200),
                            fontWeight = 400
                        ).apply {
                            // The subtitle gets top and bottom margins and a small start padding.
                            layoutConfigData = LayoutConfigData(
                                marginTop = R.dimen.sushi_spacing_extra,
                                marginBottom = R.dimen.sushi_spacing_extra,
                                paddingStart = R.dimen.sushi_spacing_micro
                            )
                        },
                        deeplink = statItem?.deeplink,
                    ).apply {
                        // Only end padding is set on the row itself.
                        layoutConfig = LayoutConfigData(paddingEnd = R.dimen.sushi_spacing_extra)
                        // A background color from the server wins and is parsed with toColorInt,
                        // which throws on a bad value as above; otherwise the primary color is
                        // used.
                        bgConfig = BgConfigData(
                            bgColor = statItem?.bgColor?.toColorInt() ?: ResourceUtils2.getColor(R.color.colorPrimary),
                            strokeWidth = R.dimen.sushi_spacing_femto,
                            cornerRadius = R.dimen.sushi_spacing_femto
                        )
                    }
                )
                // A thin divider follows every stat row, including the last, inset from both sides
                // by the base spacing.
                listData.add(
                    SpaceVRModel(
                        bckColorInt = ResourceUtils2.getColor(R.color.colorSecondaryVariant),
                        height = ResourceUtils2.getDimensionOffset(R.dimen.sushi_spacing_pico),
                        sideMargin = ResourceUtils2.getDimensionOffset(R.dimen.sushi_spacing_base)
                    )
                )
            }
            // The titled list is added whenever statsSection is non-null, even with no items; a
            // null title shows as empty text.
            items.add(
                TitledListSnippetData(
                    tag = "grow_your_business",
                    titleTextData = TextData(
                        text = section.title?.toString() ?: "",
                        textSize = ResourceUtils2.mContext.resources.getDimension(R.dimen.sushi_textsize_600),
                        textColor = ResourceUtils2.mContext.resources.getColor(
                            R.color.textColorPrimary,
                            ResourceUtils2.mContext.theme
                        ),
                        fontWeight = 600
                    ).apply {
                        // Title padding sits inside the snippet, while the loose margins below sit
                        // outside it.
                        layoutConfigData = LayoutConfigData(
                            paddingStart = R.dimen.spacing_secondary_large,
                            paddingEnd = R.dimen.spacing_secondary_large,
                            paddingTop = R.dimen.sushi_spacing_base,
                            paddingBottom = R.dimen.sushi_spacing_base
                        )
                    },
                    descriptionData = listData
                ).apply {
                    // Margins are set on start and end only, giving the snippet side gaps.
                    layoutConfig = LayoutConfigData(
                        marginStart = R.dimen.sushi_spacing_loose,
                        marginEnd = R.dimen.sushi_spacing_loose
                    )
                }
            )
        }

        // ==========
        // STORIES SNIPPETS
        // ==========
        val hasStoriesAvailable = homeData.bannerData?.stories?.let { campaigns ->
            campaigns.size > 0
        } ?: false
        // Written on every call: true only when the stories list has at least one entry, false
        // when it is empty or bannerData or stories is null.
        AppPreferences.setStoriesAvailable(hasStoriesAvailable)

        val isAnyStoryPulsing = homeData.bannerData?.stories?.let { campaigns ->
            campaigns.hasAvailableStories()
        } ?: false
        // Also written on every call, so a response without stories resets the pulsing flag to
        // false.
        AppPreferences.setStoriesCirclePulsing(isAnyStoryPulsing)
    }
}
