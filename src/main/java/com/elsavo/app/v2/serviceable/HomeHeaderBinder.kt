/*
 * Binds a HomeHeader onto the serviceable fragment's header, search bar and app bar, and runs as a
 * callback that takes a nullable header. It first picks express or default mode from
 * AppModeHelper.appMode, which decides the fallback colors. It then shows or hides the drawer
 * based on the auth state. Next it styles the search card, letting server colors from appModeInfo
 * override those fallbacks. Last it fills the title, sub-header, cart tabs, banners and primary
 * and secondary texts from topContainer and appModeInfo. A null header still runs the whole pass,
 * which hides header info, banners and cart tabs. It writes straight into fragment.binding, and
 * its requireContext calls throw if the fragment is detached.
 */
package com.elsavo.app.v2.serviceable

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.application.services.partner.ui.fragments.SwitchClickListener
import com.application.services.partner.ui.viewrenderers.ActionClickListener
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.ClickDispatcher
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.utilities.setBackgroundGradient
import com.elsavo.app.hpuikit.utilities.setCornerRadius
import com.elsavo.app.hpuikit.utilities.setTintColor
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.beans.HomeHeader
import com.elsavo.app.v2.home.HomeHeaderState
import com.elsavo.app.v2.nps.ViewClickDispatcher as NpsViewClickDispatcher
import com.elsavo.app.v2.orderdetails.reportissues.ViewClickDispatcher
import com.elsavo.app.v2.utilities.AppModeHelper
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.widgets.hpcartv2tab.HPCartV2TabWidgetConfig
import com.elsavo.app.v2.widgets.hpcartv2tab.HPCartV2TabWidgetView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import kotlin.jvm.internal.Lambda

class HomeHeaderBinder(private val fragment: HPServiceableFragment) : Lambda<Unit>(1), (HomeHeader?) -> Unit {
    override fun invoke(header: HomeHeader?) {
        // Only the exact string "EXPRESS" selects express mode; any other value gives default
        // mode.
        val appMode =
            if (AppModeHelper.appMode == "EXPRESS") {
                AppModeHelper.AppMode.ExpressMode
            } else {
                AppModeHelper.AppMode.DefaultMode
            }

        val isExpressHeader = appMode == AppModeHelper.AppMode.ExpressMode

        // The gradient passed here is null when the header or its appModeInfo is missing.
        fragment.updateHeaderBackground(isExpressHeader, header?.appModeInfo?.bgGradient)

        // Binding a header ends any pull-to-refresh spinner, even when the header is null.
        fragment.binding.swipeRefreshLayout.isRefreshing = false
        fragment.binding.headerLayout.apply {
            // Consumer sessions hide the drawer button, and logged-in users see it tinted black;
            // any other auth state leaves both containers as they were.
            when (ElsaVoManager.authState) {
                is ElsaVoManager.AuthState.ConsumerSession -> {
                    drawerContainer.visibility = View.GONE
                    headerContentContainer.visibility = View.VISIBLE
                }

                is ElsaVoManager.AuthState.LoggedInState -> {
                    drawerContainer.visibility = View.VISIBLE
                    headerContentContainer.visibility = View.VISIBLE
                    drawerHpiv.setTintColor(com.application.services.partner.R.color.sushi_black)
                }

                else -> Unit
            }
            // Header info starts hidden and is shown again further down only when a non-null
            // header was passed.
            headerInfoLayout.visibility = View.GONE
        }

        val searchBinding = fragment.binding.searchLayout
        // Click listeners are attached again on every bind, and each one replaces the previous
        // listener on that view.
        searchBinding.searchActionView.setOnClickListener(ViewClickDispatcher(fragment, 15))
        val searchCard = searchBinding.searchCard
        searchCard.setOnClickListener(FragmentClickListener(fragment, 1))

        val topContainer = header?.topContainer
        val appModeInfo = header?.appModeInfo

        // Fallback card color: a fixed value in express mode and a theme color otherwise. The
        // resolved server color below replaces it.
        var cardBackgroundColor = if (isExpressHeader) {
            Color.parseColor("#14FFFFFF")
        } else {
            ContextCompat.getColor(
                fragment.requireContext(),
                com.application.services.partner.R.color.bg_color_type2
            )
        }

        // This is skipped when the fragment has no context. If resolveColor returns null, the
        // fallback is kept.
        fragment.context?.let { ctx ->
            val bgData = appModeInfo?.searchContainer?.bgColor
            AtomicViewUtils.resolveColor(ctx, bgData)?.let {
                cardBackgroundColor = it
            }
        }
        searchCard.setCardBackgroundColor(cardBackgroundColor)

        // Stroke color follows the same pattern: a mode-based fallback, replaced by
        // searchContainer's border color when that resolves.
        var strokeColor = if (isExpressHeader) {
            Color.parseColor("#1EFFFFFF")
        } else {
            ContextCompat.getColor(
                fragment.requireContext(),
                com.application.services.partner.R.color.bg_color_type14
            )
        }

        fragment.context?.let { ctx ->
            val strokeColorData = appModeInfo?.searchContainer?.borderData?.color
            AtomicViewUtils.resolveColor(ctx, strokeColorData)?.let {
                strokeColor = it
            }
        }
        searchCard.setStrokeColor(strokeColor)

        val borderData = appModeInfo?.searchContainer?.borderData
        // A missing radius falls back to 24 dp and a missing width to 1 dp, converted to pixels.
        val radius = borderData?.radius ?: 24f
        searchCard.radius = AtomicViewUtils.dpToPxFloat(radius)
        searchCard.strokeWidth = AtomicViewUtils.dpToPx(borderData?.width ?: 1f)
        AtomicViewUtils.setIconData(searchBinding.searchIcon, appModeInfo?.searchContainer?.icon)

        fragment.binding.headerLayout.headerInfoLayout.visibility = (header != null).toVisibility()

        // The app bar is made visible on every bind, whatever the header contains.
        fragment.binding.appBar.visibility = true.toVisibility()

        fragment.binding.headerLayout.apply {
            // The title views are touched only when a title exists; with none, titleContainer
            // keeps its earlier visibility and content.
            topContainer?.title?.let { titleData ->
                titleContainer.visibility = true.toVisibility()

                val dataToShow = TextDataFactory.create(44, titleData)

                AtomicViewUtils.setTextData(titleTv, dataToShow)

                AtomicViewUtils.setImageData(titleImage, titleData.imageData)
                val imageData = titleData.imageData

                // Layout params are replaced only when the image data gives both a width and a
                // height, in dp converted to pixels; otherwise the image keeps its current size.
                if (imageData?.width != null && imageData.height != null) {
                    val lParams = LinearLayoutCompat.LayoutParams(
                        imageData.width?.let { AtomicViewUtils.dpToPxInt(it) }
                            ?: AtomicInitHolder.getDimen(com.application.services.partner.R.dimen.size_20),
                        imageData.height?.let {
                            AtomicViewUtils.dpToPxInt(it)
                        } ?: AtomicInitHolder.getDimen(com.application.services.partner.R.dimen.size_20)
                    )
                    val margins = titleImage.context.resources.getDimensionPixelSize(
                        com.application.services.partner.R.dimen.size_6
                    )
                    // Only a right margin of size_6 is set; the other three margins are zero.
                    lParams.setMargins(0, 0, margins, 0)
                    titleImage.layoutParams = lParams
                }
            }

            // The sub-header gets a fixed bg_color_type11 background with eight identical 16 dp
            // values in the array.
            subHeaderContainer.setBackgroundGradient(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    com.application.services.partner.R.color.bg_color_type11
                ),
                floatArrayOf(
                    DimensionUtils.dpToPx(16f),
                    DimensionUtils.dpToPx(16f),
                    DimensionUtils.dpToPx(16f),
                    DimensionUtils.dpToPx(16f),
                    DimensionUtils.dpToPx(16f),
                    DimensionUtils.dpToPx(16f),
                    DimensionUtils.dpToPx(16f),
                    DimensionUtils.dpToPx(16f)
                ),
                null,
                null
            )

            // Only the sub-header text is supplied; every other field is left null or fixed.
            HPIconTextView.applyFields(
                subHeaderHitv, topContainer?.subHeaderText, null, null, null, null, null, null, null, null, null, null, null,
                0, null, null, null, null, null, null, null, null, true, false, null
            )

            // The sub-header and its icon both show only when the text is non-blank and
            // HomeHeaderState.subHeaderClosed is false, so a closed sub-header stays hidden when
            // the header is bound again.
            subHeaderContainer.visibility = (
                    !topContainer?.subHeaderText.isNullOrBlank() && !HomeHeaderState.subHeaderClosed
                    ).toVisibility()

            subHeaderIconIv.visibility = (!topContainer?.subHeaderText.isNullOrBlank()
                    && !HomeHeaderState.subHeaderClosed).toVisibility()
            // The icon takes the same color as the sub-header background.
            subHeaderIconIv.setTintColor(com.application.services.partner.R.color.bg_color_type11)
            headerActionView.setOnClickListener(NpsViewClickDispatcher(this, 25))

            //adding cart v2 tab view
            val cartSegments = appModeInfo?.cartSegments
            // The cart tab widget is shown and bound to the parent view model only when
            // cartSegments exist; otherwise it is hidden. The cast throws ClassCastException if
            // the view is not an HPCartV2TabWidgetView.
            if (cartSegments != null) {
                val cartTabConfig = HPCartV2TabWidgetConfig(null, cartSegments)
                cartTabConfig.viewModel = fragment.parentViewModel
                cartTabWidget.visibility = true.toVisibility()
                (cartTabWidget as HPCartV2TabWidgetView).bind(cartTabConfig)
            } else {
                cartTabWidget.visibility = false.toVisibility()
            }

            val firstImageUrl = appModeInfo?.bannerData?.imageUrl
            val secondImageUrl = appModeInfo?.bannerData?.secondaryImageUrl

            // Glide is called even for a null URL, and the visibility line below hides the view
            // whenever the URL is null or blank.
            Glide.with(fragment.requireContext())
                .load(firstImageUrl)
                .into(bannerImage)

            bannerImage.visibility = (!firstImageUrl.isNullOrBlank()).toVisibility()

            Glide.with(fragment.requireContext())
                .load(secondImageUrl)
                .into(secondaryBannerImage)

            secondaryBannerImage.visibility = (!secondImageUrl.isNullOrBlank()).toVisibility()

            // The listener is set whether or not the secondary banner is visible, and it receives
            // the whole appModeInfo, which may be null.
            secondaryBannerImage.setOnClickListener(
                ActionClickListener(4, appModeInfo, fragment, this)
            )

            // Guideline positions come as percentages (0-100)
            val viewPercentage = appModeInfo?.bannerData?.viewPercentage
            // For example, a width of 40 gives 0.4, and a missing value gives 0, which puts the
            // guideline at the start or top edge. Note that height drives heightGuideline and
            // width drives widthGuideline.
            val first = (viewPercentage?.width ?: 0f) / 100
            val second = (viewPercentage?.height ?: 0f) / 100
            heightGuideline.setGuidelinePercent(second)
            widthGuideline.setGuidelinePercent(first)

            // The prefix icon must be bound to primaryIcon before it is cleared below; if the two
            // steps were swapped, primaryIcon would always receive null.
            AtomicViewUtils.setIconData(primaryIcon, topContainer?.primaryText?.prefixIcon)

            // The icon is shown in its own view, so it is cleared from the text itself
            topContainer?.primaryText?.prefixIcon = null
            // Clearing the icon changes the header object itself, so binding the same HomeHeader
            // again finds prefixIcon already null when setting primaryIcon.
            val titleTextData = TextDataFactory.create(12, topContainer?.primaryText)
            AtomicViewUtils.setTextData(primaryTextTv, titleTextData)

            val desc2TextData = TextDataFactory.create(12, topContainer?.secondaryText)
            AtomicViewUtils.setTextData(secondaryTextTv, desc2TextData)

            // The two texts use different listener types, and both receive the same topContainer,
            // which may be null.
            primaryTextTv.setOnClickListener(SwitchClickListener(28, fragment, topContainer))
            secondaryTextTv.setOnClickListener(ClickDispatcher(16, fragment, topContainer))

            //appBar background and corner radius
            appModeInfo?.bgGradient?.let { bgColor ->
                fragment.binding.appBar.apply {
                    // This only runs when appModeInfo has a gradient; otherwise the app bar keeps
                    // its current background.
                    background = bgColor.createDrawable(context)

                    // The radius comes from the view model's current state, not from this header,
                    // with a 40 dp default.
                    val cornerRadiusFloat =
                        fragment.parentViewModel.interactor.appModeInfo?.cornerRadius ?: 40f
                    // The semi-transparent white fallback runs only when setCornerRadius returns
                    // null, and in that case it replaces the gradient set just above.
                    setCornerRadius(DimensionUtils.dpToPx(cornerRadiusFloat)) ?: run {
                        val gradientData = GradientColorData(
                            arrayListOf(
                                ColorData("white", "50")
                            )
                        )

                        background = context?.let { gradientData.createDrawable(it) }
                    }
                }
            }
        }
    }

}
