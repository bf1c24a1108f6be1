/*
 * One callback type that snippets of many kinds can share: it extends their interaction interfaces
 * and ExoPlayer's Player.Listener, and adds abstract callbacks of its own. No member declared here
 * has a body, so any concrete implementer must write every one, and members marked override become
 * abstract again here, whatever the superinterface supplied. Many names are overloaded on
 * parameter type, so a caller passing a bare null to one of them must cast it to pick the
 * overload. The interface keeps no state, so flags its methods read and set live in the
 * implementer.
 */
package com.zomato.android.zcommons.baseinterface

import android.view.View
import android.widget.ImageView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionBehaviorData
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.interfaces.SnippetInteractionHandler
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData2
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3ViewData
import com.zomato.ui.atomiclib.data.radiobutton.type5.RadioButtonType5Data
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.data.zbutton.ZButtonStyleData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder
import com.zomato.ui.atomiclib.utils.rv.data.PillContainerData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.SelectionData
import com.zomato.ui.lib.data.action.CrystalSectionVisibility
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonType7Data
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10ExpandedContainerItemData
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.calculation.CalculationSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.cart.submitted.CartItemSubmittedSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type5.CheckBoxSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.headers.HeaderType4Holder
import com.zomato.ui.lib.organisms.snippets.headers.category.CategoryHeaderData
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2.InteractiveSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6.TagLayoutDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextType39Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.V2ImageTextSnippetType22ClickData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type83.V2TextSnippetDataType83
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type84.V2TitleSubtitleSnippetDataType84
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ImageTextV2Type30Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.ImageTextV2Type32Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34BottomContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.ImageTextSnippetType53Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.V2ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.V2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ImageTextV2Type70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.V2ImageTextSnippetDataType71
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.V2ImageTextSnippetType76Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.ZV2ImageTextSnippetDataType77
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type82.V2ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53.ZV3ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.ZV3ImageTextSnippetDataType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.V3ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type16.V3ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type21.V3ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SwitchItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3Type34BottomContainerItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.V3ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type37.V3ImageTextSnippetType37ClickData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type38.V3ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type41.V3ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.ZV3ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type49.V3ImageTextSnippetDataType49
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type51.ZV3ImageTextSnippetDataType51
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type58.V3ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type59.V3ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.ZV3ImageTextSnippetDataType60
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type74.V3ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.inforail.type14.InfoRailType14Data
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.inputtext.type5.InputTextSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.InstructionsCallbacks
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.loader.type1.LoaderSnippetType1InteractionData
import com.zomato.ui.lib.organisms.snippets.loadmore.type1.LoadMoreSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10.MultilineTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type11.MultilineTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12.ZMultilineTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Tag
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillType2Data
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.progress.type3.ProgressSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoCardData
import com.zomato.ui.lib.organisms.snippets.promo.cards.promoview3.PromoView3Snippet
import com.zomato.ui.lib.organisms.snippets.rescards.CardItem
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoData11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video.ZV2ResCardVideoData14
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video.ZV2ResCardVideoData15
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.snackbar.SimpleUndoSnackbarButtonConfig
import com.zomato.ui.lib.organisms.snippets.snackbar.type4.SnackbarSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Item
import com.zomato.ui.lib.organisms.snippets.textsnippet.type20.TextSnippetType20Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.TextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.TextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.TickerSnippetType2ClickData
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.ticket.type6.TicketSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineType3Data
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.tips.type5.TipsSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.toaster.CentralizedToasterLoaderSnippetData
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleSnippetData
import com.zomato.ui.lib.organisms.snippets.toggle.type1.SnippetToggleButtonType1
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TabsEmptyStateData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionCategoryData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionsTabSnippet
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerV2Data
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.utils.SnippetInteractionListener
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import java.lang.ref.WeakReference

/**
 * Bundles several snippet callback interfaces so one listener object can be handed to all of those
 * snippets. The snippets' own callbacks that no interface of theirs holds are declared here, with
 * the player events of the video snippets.
 */
interface CommonsSnippetListener :
    SnippetInteractionListener,
    InstructionsCallbacks,
    TransactionsTabSnippet.Interaction,
    HeaderType4Holder.HeaderType4Listener,
    PromoView3Snippet.Interaction,
    com.zomato.ui.lib.data.connectingLink.ConnectingLinkSnippetType1View.Interaction,
    com.zomato.ui.lib.organisms.snippets.accordion.type10.ZAccordionSnippetType10.Interaction,
    com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8View.Interaction,
    com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType1.AddRatingSnippetType1Interaction,
    com.zomato.ui.lib.organisms.snippets.counter.CounterSnippetView.Interaction,
    com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1.CrystalHeaderBannerView.CrystalHeaderBannerInteraction,
    com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalType1View.CrystalType1Interaction,
    com.zomato.ui.lib.organisms.snippets.crystal.type10.CrystalSnippetType10Holder.CrystalSnippetType10Listener,
    com.zomato.ui.lib.organisms.snippets.crystal.type9.CrystalType9View.CrystalType9Interaction,
    com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType2View.Listener,
    com.zomato.ui.lib.organisms.snippets.form.type1.FormSnippetType1View.Interaction,
    com.zomato.ui.lib.organisms.snippets.giftcard.GiftCardTransactionView.GiftCardTransactionInteraction,
    com.zomato.ui.lib.organisms.snippets.headers.HeaderType2Holder.HeaderType2Listener,
    com.zomato.ui.lib.organisms.snippets.imagecollection.type1.ImageCollectionType1View.Listener,
    com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type.ActionSnippetType4View.Interaction,
    com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveType1Holder.Callback,
    com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2.InteractiveType2Snippet.Interaction,
    com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.ZTagLayout5.Listener,
    com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6.TagLayoutType6View.TagLayoutInteraction,
    com.zomato.ui.lib.organisms.snippets.imagetext.type10.ZImageTextSnippetType10.ImageTextType10Listener,
    com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetType11View.ImageTextSnippetType11Listener,
    com.zomato.ui.lib.organisms.snippets.imagetext.type14.ZImageTextSnippetType14.Listener,
    com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetView.OnSnippetClickListener,
    com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextType18Snippet.ImageTextType18Listener,
    com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextType22Snippet.ImageTextType22Listener,
    com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextType31Snippet.ImageTextType31Listener,
    com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextType41Snippet.ImageTextType41Listener,
    com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextType5Snippet.ImageTextType5Listener,
    com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextType8Snippet.ImageTextType8Listener,
    com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.TypeListActionSnippetView.Interaction,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.ImageTextV2Type1Snippet.ImageTextV2Type1Listener,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.ImageTextV2Type20Snippet.ImageTextV2Type20Listener,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ImageTextV2Type6Snippet.ImageTextV2Type6Listener,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ImageTextV2Type7Snippet.ImageTextV2Type7Listener,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ImageTextV2Type10Snippet.ImageTextV2Type10Listener,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.ImageTextV2Type15Snippet.ImageTextV2Type15Listener,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ImageTextV2Type16Snippet.ImageTextV2Type16Listener,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.V2ImageTextSnippetType30Holder.Interaction,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetType32Holder.Interaction,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetType33Holder.Interaction,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetType37Interaction,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.SnippetInteraction,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetType44View.Interaction,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextType56Holder.Interaction,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.ZV2ImageTextSnippetType58.Interaction,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetType62Holder.Interaction,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Holder.Interaction,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.ImageTextType69View.Interaction,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetType74Interaction,
    com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10.V3ImageTextSnippetType10Holder.Interaction,
    com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.V3ImageTextSnippetView.ImageTextInteraction,
    com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13.V3ImageTextSnippetType13Holder.Interaction,
    com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29.V3ImageTextSnippetType29Holder.Interaction,
    com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.V3ImageTextSnippetType15Interaction,
    com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetType2Holder.Interaction,
    com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.ZV3ImageTextSnippetType22.Interaction,
    com.zomato.ui.lib.organisms.snippets.imagetext.v3type40.V3ImageTextSnippetType40Interaction,
    com.zomato.ui.lib.organisms.snippets.imagetext.v3type44.ZV3ImageTextSnippetType44.ZV3ImageTextSnippetType44Listener,
    com.zomato.ui.lib.organisms.snippets.imagetext.v3type51.V3ImageTextType51View.Type51Listener,
    com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextBinder.Type54Listener,
    com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.V3ImageTextType60View.Type60Listener,
    com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteractionImpl,
    com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2View.OrderHistorySnippetType2Interaction,
    com.zomato.ui.lib.organisms.snippets.radiobutton.type7.RadioButtonSnippet7View.RadioButtonSnippet7Interaction,
    com.zomato.ui.lib.organisms.snippets.textbutton.type5.TextButtonSnippetType5View.Interaction,
    com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15View.TextSnippetType15Interaction,
    com.zomato.ui.lib.organisms.snippets.ticket.type5.TicketSnippetType5Snippet.TicketSnippetType5Listener,
    com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketSnippetType8View.TicketSnippetType8Interaction,
    com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType30RightButtonListener,
    com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10.MultilineTextSnippetType10Interaction,
    com.zomato.ui.lib.organisms.snippets.otpField.OtpFieldSnippetInteraction,
    com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1.RatingSnippetType1Interaction,
    com.zomato.ui.lib.organisms.snippets.rescards.v2type13.V2ResCardType13Interaction,
    com.zomato.ui.lib.organisms.snippets.rescards.v2type8.V2RestaurantCardType8Interaction,
    com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetType1Listener,
    com.zomato.ui.lib.organisms.snippets.savings.type2.SavingSnippetType2Listener,
    com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetType1Listener,
    com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2.TabularSnippetType2Listener,
    com.zomato.ui.lib.organisms.snippets.textbutton.type3.TextButtonSnippetType3Listener,
    com.zomato.ui.lib.organisms.snippets.textsnippet.TextSnippetType3Interaction,
    com.zomato.ui.lib.organisms.snippets.textfield.type5.TextFieldType5Interaction,
    com.zomato.ui.lib.organisms.snippets.textsnippet.type11.RatingInfoSnippetInteraction,
    com.zomato.ui.lib.organisms.snippets.textsnippet.type16.TextSnippetType16Listener,
    com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Listener,
    com.zomato.ui.lib.organisms.snippets.ticker.type2.TickerSnippetType2Interaction,
    com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3Interaction,
    com.zomato.ui.lib.organisms.snippets.ticket.type7.ZTicketSnippetType7Listener,
    com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetType1Interaction,
    com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetType3Listener,
    com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetType4Listener,
    com.zomato.ui.lib.utils.rv.viewrenderer.TitleRvInteraction,
    Player.Listener {
    // Both the action and the tracking parameters may be null, so an implementer must cope with
    // either one missing.
    fun fireAction(actionItemData: ActionItemData?, params: BaseTrackingData?)
    // Begins with a capital O; Kotlin names are case-sensitive, so a lower-case spelling would
    // name a different member.
    fun OnImageTextSnippet13RightIconClicked(actionItem: ActionItemData?)
    // Receives the whole snippet data rather than an action, and that data may be null.
    fun OnImageTextSnippetClicked13(snippetInteraction: ImageTextSnippetDataType13?)
    // Takes only the new blocking flag; since the interface stores nothing, the implementer has to
    // keep it.
    fun blockRefresh(isBlockRefresh: Boolean)
    fun changeZInputType4BottomButtonState(isEnable: Boolean)
    // The deeplink string may be null.
    fun fireDeeplink(deeplink: String?)
    // Returns an action rather than taking one; a null result leaves the caller with no action to
    // run.
    fun getRequiredClickActionForV2Type72(snippetInteraction: V2ImageTextSnippetDataType72?): ActionItemData?
    fun handleAccordionSnippetType3Tap(accordionSnippetDataType3: ZAccordionSnippetDataType3?)
    fun handleAccordionSnippetType5Tap(accordionSnippetDataType5: AccordionSnippetDataType5?)
    fun handleAccordionSnippetType7Tap(accordionSnippetDataType7: AccordionSnippetDataType7?)
    // Unlike most of its neighbours, the action is non-null, so callers must resolve a null action
    // before calling.
    fun handleButtonClickInteraction(actionItemData: ActionItemData)
    // All six parameters are nullable, so an implementer must work with any subset present, even
    // with no action at all.
    fun handleClickActionEvent(actionItemData: ActionItemData?, truecallersearch: SnippetClickHandlerData?, callback: ActionCallback?, listener: ActionListener?, handler: SnippetInteractionHandler?, clickView: View?)
    // Redeclared with override and no body, so it is abstract here and every implementer must
    // write it, whatever the superinterface supplied.
    override fun handleDropdownClick(actionItemData: ActionItemData?)
    fun handleMultilineTextSnippetType4ClickAction(actionData: ActionItemData?)
    fun handleSelectionConfig(data: V2ImageTextSnippetType67Data?)
    fun handleV2ImageTextSnippetType69Interaction(snippetInteraction: V2ImageTextSnippetDataType69?)
    fun handleV2ImageTextSnippetType77Interaction(snippetInteraction: ZV2ImageTextSnippetDataType77?)
    fun handleV341PillsClickAction(actionData: ActionItemData?)
    fun handleZV2ImageTextSnippetType27ViewClick(actionData: ActionItemData?, snippetInteraction: ZV2ImageTextSnippetDataType27? )
    // Returns a flag the interface cannot hold; setShownPureVegFleetCheckboxAnimation is the
    // matching writer, and the implementer must keep the value between the two calls.
    fun haveShownPureVegFleetCheckboxAnimation(): Boolean
    // Read side of setShownSaveTipCheckboxAnimation; any stored flag lives in the implementer.
    fun haveShownSaveTipCheckboxAnimation(): Boolean
    // Takes and returns nothing, so any counter it advances belongs to the implementer.
    fun incrementMediaRequestCount()
    fun interactiveSnippetType1AnimationEnd(actionItemData: ActionItemData?)
    // The id is nullable but isChecked is a plain Boolean, so the checked state always arrives.
    fun interactiveSnippetType1ButtonClick(snippetData: InteractiveSnippetDataType1?, id: String?, isChecked: Boolean )
    // The head and tail radio-button callbacks take no arguments, so nothing in the call says
    // which snippet is meant.
    fun interactiveSnippetType1HeadRadioButtonClick()
    fun interactiveSnippetType1TailRadioButtonClick()
    fun interactiveSnippetType1UpdateButtonState(id: String?)
    fun interactiveSnippetType1UpdateFallback(fallback: Boolean)
    // Carries the paused state as a non-null Boolean.
    fun interactiveSnippetType1UpdatePauseState(isPaused: Boolean)
    // Takes a Boolean and returns one; the result is the implementer's answer and need not equal
    // the input.
    fun isRadioButtonSnippet3NewSelectedValueAllowed(allowed: Boolean): Boolean
    // Typed Exception? rather than Throwable, so an Error has to be wrapped before it can be
    // passed; null is accepted.
    fun logAndPrintException(e: Exception?)
    fun onAccordionSnippetType12ItemClicked(actionData: ActionItemData?)
    fun onAccordionSnippetType1ExpandClicked(accordionSnippetData: AccordionSnippetDataType1?)
    fun onActionItem1Clicked(item: ActionItemData?)
    fun onActionItem2Clicked(item: ActionItemData?)
    // Adds a required checked flag to a nullable item, unlike the item-only onActionItem1Clicked
    // and onActionItem2Clicked.
    fun onActionItemClicked(item: ActionItemData?, isChecked: Boolean)
    fun onActionSnippetType3ButtonClick(actionData: ActionItemData?)
    fun onAddRatingSnippetType2BottomButtonClicked(actionData: ActionItemData?)
    // The rating here is Int?, so null has to be handled apart from any number.
    fun onAddRattingSnippetType2RatingChanged(addRatingSnippetDataType1: ActionItemData?, rating: Int? )
    fun onAnimationComplete(animText: String?)
    fun onApplyPromoClicked(data: PromoCardData?)
    // Five parameters: a required initial mute flag, then the instruction data, adjusted text,
    // adjusted audio URL and a callback, all nullable.
    fun onAudioInstructionUpdated(isInitialMute: Boolean, instructionsData: InstructionsV4Data?, adjustedText: String?, adjustedAudioUrl: String?, callback: ActionCallback? )
    fun onAudioPillCancelled(actionData: ActionItemData?)
    // Takes LocationAudioData rather than an action, unlike onAudioPillCancelled.
    fun onAudioPillClick(actionData: LocationAudioData?)
    fun onBGActionButtonClicked(actionData: ActionItemData?)
    // The index is a plain Int and always present; only the billboard data may be null, and
    // onBillBoardType1PageSelected has the same shape.
    fun onBillBoardType1Clicked(index: Int, billBoardData: ViewPagerV2Data? )
    fun onBillBoardType1PageSelected(index: Int, billBoardData: ViewPagerV2Data? )
    fun onBottomContainerButtonClicked(data: ActionItemData?)
    // Passes both the action and the timer data, either of which may be null.
    fun onButtonClicked(actionData: ActionItemData?, data: TimerSnippetDataType2? )
    fun onCalculationItemClick(item: CalculationSnippetType1Data?)
    fun onCarouselBottomRightTagClicked(data: ActionItemData?, v: ZCarouselGalleryRvData?, trackingData: TrackingDataHolder? )
    fun onCarouselCloseIconClicked(actionItem: ActionItemData?, t: ZCarouselGalleryRvData? )
    // The item data has the general RecyclerItemData type, so its concrete type must be checked
    // before use.
    fun onCarouselGalleryItemActionButtonClicked(actionItemData: ActionItemData?, data: RecyclerItemData? )
    // Takes a non-null item, unlike the other carousel callbacks.
    fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem)
    fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?)
    fun onCarouselItemButtonClicked(data: ActionItemData?)
    fun onDetailPageAnimationCompleted()
    fun onFormFieldType2FocusClear(isFocused: Boolean)
    // The selection state comes first as a required Boolean, and the checkbox data second.
    fun onCheckBox3Tapped(isSelected: Boolean, checkBox: ImageTextCheckBox3Data?)
    fun onCarouselTouch()
    // The rating Int is required while the item may be null; onCarouselType9ItemRatingClicked
    // takes the same parameters.
    fun onCrystalSnippetType9RatingClicked(rating: Int, item: ActionItemData?)
    fun onClickActionTriggered(task: ActionItemData?)
    fun onCrystalHeaderBannerSnippetType1ButtonClicked(actionData: ActionItemData?)
    fun onCarouselType9ItemRatingClicked(rating: Int, item: ActionItemData?)
    // The rating comes last here; the action is PostOrderReviewActionData, while
    // onCrystalSnippet1RatingViewClicked takes ActionItemData in that place.
    fun onCrystalSnippet1RatingStarBarClicked(actionData: PostOrderReviewActionData?, crystalSnippetDataType1: CrystalSnippetDataType1?, rating: Int)
    fun onCrystalSnippet1RatingViewClicked(actionData: ActionItemData?, crystalSnippetDataType1: CrystalSnippetDataType1?, rating: Int)
    // Reports whether any field has focus, together with nullable amount and snippet data.
    fun onCustomCardTipAmountFocusChanged(anyFocused: Boolean, amountTextData: ZTipPillViewData?, tipsSnippetDataType3: TipsSnippetDataType3?)
    // Takes non-null snippet data, while onImageTextSnippetType33Clicked takes the same type as
    // nullable.
    fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33)
    fun onHorizontalListActionViewed(data: ZHorizontalListActionData?)
    fun onHeaderType3Clicked(data: SnippetHeaderType3Data?)
    fun onImageTextType1Click(data: ImageTextSnippetDataType1?)
    fun onImageTextType16Click(p0: ImageTextSnippetDataType16?)
    fun onImageTextType17Click(p0: ImageTextSnippetDataType17?)
    fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34?)
    fun onImageTextSnippetType33TopRightButtonClicked(p0: ImageTextSnippetDataType33?)
    fun onImageTextSnippetType33CrossButtonClicked(p0: ImageTextSnippetDataType33?)
    fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33?)
    fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18?)
    fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer?)
    fun onImageTextSnippetDataType32ActionButtonClicked(p0: ImageTextV2Type32Data?)
    fun onImageTextSnippetDataType32Image2Clicked(p0: ImageTextV2Type32Data?)
    fun onImageTextType18Impression(data: ImageTextSnippetDataType18?)
    fun onImageTextType21Impression(data: ImageTextSnippetDataType21?)
    fun onImageTextType21Click(data: ImageTextSnippetDataType21?)
    fun onImageTextType22Impression(data: ImageTextSnippetDataType22?)
    fun onImageTextType23Click(data: ImageTextSnippetDataType23?)
    fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?)
    fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?)
    fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?)
    fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?)
    // The container is required and the rail view may be null.
    fun onHorizontalRailImpression(container: PillContainerData, rail: View?)
    fun onFormFieldType3SnippetInteracted(formFieldDataType3: FormFieldDataType3?)
    // The list may be null, but any list that is given holds only non-null items.
    fun onFormFieldType2SnippetInteracted(formFieldDataType2: FormFieldDataType2?, data: ActionItemData?, items: List<ActionItemData>?)
    fun onFormFieldType2PhoneNumberEditTextFocusChange(isFocused: Boolean)
    // Every argument is non-null, including the root and textbox views.
    fun onFormFieldType2TextboxEditTextFocusChange(root: View, textboxView: TextBoxSnippet, isFocused: Boolean)
    // The item is typed Any?, so the implementer has to check its type before use; the position is
    // a plain Int.
    fun onFavInteracted(item: Any?, adapterPosition: Int)
    fun onCheckboxStateChanged(item: ActionItemData?)
    fun onEditButtonClick(data: ActionItemData?)
    // Two nullable arguments: the form field data and the chosen item.
    fun onDropdownItemClicked(typedItem: FormFieldDataType2?, item: ActionItemData?)
    fun onErrorButtonClicked(item: ButtonData?)
    fun onErrorStateChanged(isError: Boolean)
    // Redeclared abstract here, so implementers must provide it themselves.
    override fun onFocusChange(isFocused: Boolean)
    fun onCollapsibleItemClicked(item: ZButtonStyleData?)
    // Both the video data and the playback info may be null.
    fun onFullScreenClicked(videoData: VideoSnippetData?, playbackInfo: PlaybackInfo?)
    // The event type is a nullable String, and the interface fixes no set of values for it.
    fun onHorizontalRVItemInteraction(eventType: String?, data: PillContainerData?)
    fun onHeaderSnippetType7BottomContainerButtonClicked(data: HeaderSnippetDataType7?)
    // The ActionCallback arrives along with the instruction, checkbox and text data; any of the
    // four may be null.
    fun onCheckboxInstructionPillClicked(instructionV4Data: InstructionsV4Data?, checkBoxData: ImageTextCheckBox3Data?, newText: String?, actionCallback: ActionCallback?)
    fun onCrystalVideoSnippetType1Clicked(actionData: ActionItemData?)
    fun onItemClicked(railItemsData: RailItemsData?)
    // These metadata callbacks take the ImageDataProvider interface, so without a type check only
    // that interface's members are known.
    fun onMaxQuantityAdded(renderData: ImageDataProvider?)
    fun onMetadataInterfaceStepperIncrementClicked(renderData: ImageDataProvider?)
    fun onMetadataInterfaceStepperDecrementClicked(renderData: ImageDataProvider?)
    fun onMetdataInterfaceItemViewed(renderData: ImageDataProvider?)
    fun onImageTextType26ItemClicked(snippetData: ImageTextSnippetDataType26?)
    fun onImageTextType26ItemViewed(snippetData: ImageTextSnippetDataType26?)
    fun onMultiLineTextSnippetType10BottomTagClicked(actionItemData: ActionItemData?)
    fun onMultiLineTextSnippetType11Clicked(data: MultilineTextSnippetDataType11?)
    fun onMultiLineTextSnippetType12Clicked(data: ZMultilineTextSnippetDataType12?)
    fun onImageTextType3Click(data: ImageTextSnippetDataType3?)
    fun onImageTextType25Click(data: ImageTextSnippetDataType25?)
    fun onImageTextType42Click(data: ImageTextSnippetDataType42?)
    // Takes ButtonData, while onImageTextType43Click takes ActionItemData first; both take the
    // snippet data second.
    fun onImageTextType43ButtonClick(buttonData: ButtonData?, snippetData: ImageTextSnippetDataType43? )
    fun onImageTextType43Click(buttonData: ActionItemData?, snippetData: ImageTextSnippetDataType43?)
    fun onImageTextType35Click(data: ImageTextSnippetDataType35?)
    fun onImageTextType6Click(data: ImageTextSnippetDataType6?)
    fun onImageTextType2Click(data: ImageTextSnippetDataType2?)
    fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?)
    fun onImageTextType30Click(item: ImageTextSnippetDataType30?)
    fun onImageTextType7Click(data: ImageTextSnippetDataType7?)
    fun onImageTextType9Click(data: ImageTextSnippetDataType9?)
    fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?)
    // Redeclared with override and no body, so the superinterface member is abstract again for
    // implementers of this interface.
    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?)
    fun onImageTextType3V2Click(item: V2ImageTextSnippetDataType3?)
    fun onInteractiveSnippetType3Clicked(type: InteractiveSnippetDataType3?)
    fun onInteractiveSnippetType3DropdownClicked(data: ActionItemData?)
    fun onMultilineTextSnippetType7Button1Click(item: MultilineTextSnippetDataType7?)
    fun onMultilineTextSnippetType7Button2Click(item: MultilineTextSnippetDataType7?)
    fun onMultilineTextSnippet1Clicked(type: MultilineTextSnippetDataType1?)
    fun onMultilineButtonClicked(buttonData: ActionItemData?, data: MultilineTextSnippetDataType1?)
    fun onInfoRailType4Clicked(data: ActionItemData?)
    fun onInfoRailType4RightIconClicked(data: ActionItemData?)
    fun onPillSnippetType1Clicked(data: PillSnippetType1Data?)
    fun onOverlayAnimationClick(overlayItemData: RecyclerItemData?)
    fun onImageTextType4Click(item: ImageTextSnippetDataType4?)
    fun getVideoBottomSheetData()
    // Next to the promo data comes a general RecyclerItemData, whose concrete type must be checked
    // before it can be used as anything narrower.
    fun onKnowMoreClicked(data: PromoCardData?, item: RecyclerItemData?)
    fun onMultilineType4ButtonClicked(buttonData: ButtonData?)
    fun onInfoType7ButtonClicked(buttonData: ButtonData?)
    fun onMultilineTextSnippetType9ButtonClicked(button: ButtonData?)
    fun onMultilineTextSnippetType3ButtonClicked(data: MultilineTextSnippetType3Data?)
    fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?)
    fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?)
    fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?)
    // Redeclared abstract, so each implementer has to write it.
    override fun onLeftImageClicked(data: CrystalSnippetDataType1?)
    fun onInfoRailType3Clicked(actionData: ActionItemData?, trackingData: TrackingDataHolder?)
    fun onPillSnippetType2InputFieldFocusChange(data: PillType2Data?)
    fun onPillSnippetType2TextChanged(data: PillType2Data?, query: String?)
    fun onPillSnippetType2Clicked(data: PillType2Data?, pillTag: PillSnippetType2Tag?)
    fun onInfoRailType5ButtonClicked(snippetData: InfoRailType5Data?)
    // Both lengths arrive as plain Ints, the current length first and the expected length second.
    fun onOtpTextChange(textLength: Int, expectedTextLength: Int)
    // One of several onMuteButtonClicked overloads, told apart by the type of the first parameter;
    // a bare null first argument fits every two-argument form and does not compile, so callers
    // pass a typed value.
    fun onMuteButtonClicked(snippetData: V2ImageTextSnippetType68Data?, newMuteState: Boolean)
    fun onInfoRailType5AnimationStarted(snippetData: InfoRailType5Data?)
    fun onInfoRailType5AnimationFinished(snippetData: InfoRailType5Data?)
    fun onImageTimerSnippetType1Clicked(actionItemData: ActionItemData?)
    // The view is non-null; only the plan data may be null.
    fun onPlanWidgetSnippetType3Click(view: View, type3Data: PlanWidgetSnippetType3Data?)
    fun onOverlayLottieAnimationComplete(snippetData: TimerSnippetDataType3?)
    fun onMultilineType2BottomContainerButtonClick(data: ButtonData?)
    fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?)
    fun onMultiImageClicked(data: ActionItemData?)
    fun onInstructionParamsUpdated(updatedParams: String?)
    fun onInfoRailType7BottomViewClick(bottomData: V2RestaurantCardDataType4?)
    // Carries the button data and a separate nullable String value.
    fun onInfoRailType8ButtonClick(buttonData: ButtonData?, value: String?)
    fun onInfoRailType9ButtonClick(buttonData: ButtonData?)
    fun onMenuItemDescriptionExpanded(item: ImageTextSnippetDataType36?)
    // Three arguments: two plain Ints, position and model, then nullable selection data.
    fun onPositionSelected(position: Int, model: Int, data: SelectionData?)
    // The view and the nudge data are both nullable.
    fun onNudgeVisible(view: View?, nudgeData: NudgeInfoData?)
    // The map, its keys and the entries of its lists may each be null, so an implementer must
    // guard at every level.
    fun onInfoRailType16FilterItemClicked(action: ActionItemData?, selectedData: Map<String?, List<RecyclerItemData?>>?)
    fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?)
    fun onExpandableVideoViewItemDetached(type: ImageTextSnippetDataType42?)
    // The action is required and the behaviour data optional; onConfirmOrderButtonClicked,
    // onChooseAnotherOrderButtonClicked and onGroupOrderButtonClicked share this shape.
    fun onCallReviewToasterClicked(data: ActionItemData, behavior: ActionBehaviorData?)
    fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?)
    fun onTagLayoutType1Clicked(item: TagLayoutItemDataType1?)
    fun onTagLayoutType2Clicked(item: ZTagLayoutItemDataType2?)
    fun onRightTextTapped(data: ActionItemData?)
    // Two separate nullable actions, one for a click and one for a long press, arrive with the
    // card.
    fun onRestaurantClick(cardItem: CardItem?, click: ActionItemData?, longPress: ActionItemData?)
    fun onSnippetType32BottomButtonClicked(snippetData: ImageTextSnippetDataType32?)
    fun onSnippetType32BottomRightButtonClicked(snippetData: ImageTextSnippetDataType32?)
    fun onProgressSnippetType1RightButtonClicked(buttonData: ButtonData?)
    // The action id is a plain Int, given beside nullable tag data.
    fun onTagLayoutType3NitroClicked(data: TagLayoutItemDataType3?, actionId: Int)
    // Overloaded: this form takes only the Boolean, and the other form adds a required phone
    // String first.
    fun onEditTextChangeListener(isForMobile: Boolean)
    // Overloaded with a String? form; a call with null can only match that one, because Boolean
    // cannot be null.
    fun onEditTextVerifyListener(isForMobile: Boolean)
    fun onSuffixButtonClicked(item: TextData2?)
    fun onSubtitleIconClicked(data: ActionItemData?)
    fun onTipsSnippetVRSuggestionClicked(type: TipsSnippetDataType1?)
    fun onStaggeredRvSnippetType1itemClicked(itemData: ActionItemData?)
    fun onStepperDecrementIconClicked(data: InteractiveSnippetDataType3?)
    fun onStepperIncrementIconClicked(data: InteractiveSnippetDataType3?)
    fun onSnackbarType4SnippetImpression(data: SnackbarSnippetDataType4?)
    fun onTextFieldFocusChange(itemHasFocus: Boolean)
    fun onSnippetDismissed(type: ImageTextSnippetDataType24?)
    fun onRadioButtonSnippet5ButtonClicked(item: RadioButtonType5Data?)
    fun onRadioButtonSnippet5SelectedChanged(item: RadioButtonType5Data?)
    // Takes the RightActionData type nested in SectionHeaderVR.
    fun onRightActionClicked(rightActionData: SectionHeaderVR.RightActionData?)
    fun onTextSnippetType17ItemClicked(item: TextSnippetType17Item?)
    fun onTextSnippetType20Clicked(data: TextSnippetType20Data?)
    fun onEditTextVerifyListener(data: String?)
    // The progress data is non-null.
    fun onCancelButtonClicked(data: ProgressSnippetDataType3)
    // The position is Int?, so a missing position has to be handled.
    fun onTabSnippetItemClicked(tabSnippet: TabSnippetData?, tabItem: TabItem?, position: Int? )
    fun onTabSnippetItemUnSelected(tabSnippet: TabSnippetData?, tabItem: TabItem? )
    fun onEditTextBackListener(isForMobile: Boolean)
    fun onEditTextChangeListener(phone: String, isForMobile: Boolean)
    fun verifyCollapsed()
    // The changes arrive typed as MutableList, so the signature lets the implementer alter the
    // list it receives.
    fun onVisibilityChanged(visibility: CrystalSectionVisibility?, sectionVisibilityChanges: MutableList<CrystalSectionVisibility>? )
    fun onConfirmOrderButtonClicked(data: ActionItemData, behavior: ActionBehaviorData?)
    fun onTextClicked(textView: View?, type: ZTextViewSnippetData?)
    fun onTextChanged(text: String?)
    fun onAlertDialogButtonClicked(data: ActionItemData)
    fun onToggleClicked(snippet: SnippetToggleButtonType1)
    fun onPostBottomSheetNavigation()
    fun categoryClicked(data: CategoryHeaderData, position: Int)
    fun onSnippetClicked(type: ImageTextSnippetDataType12?)
    // The action is required; the toaster data may be null.
    fun onItemTapped(data: ActionItemData, type: CentralizedToasterLoaderSnippetData?)
    fun onChooseAnotherOrderButtonClicked(data: ActionItemData, behavior: ActionBehaviorData?)
    fun onDialogButtonClicked(data: ActionItemData)
    fun onWhyAdClicked()
    fun onContinueGoldTapped()
    // The implementer receives a function that takes the on or off state and may call it, for
    // example onOffAction(true).
    fun onToggleTapped(data: ToggleButtonData, onOffAction: (Boolean) -> Unit)
    fun onSingleTagItemClicked(data: ActionItemData?)
    // The rating is a required Int, with a nullable blurb and item.
    fun onRatingSelected(rating: Int, blurb: String?, itemData: ActionItemData?)
    fun onLoaderTapped(data: LoaderSnippetType1InteractionData?)
    fun onRadioButtonSnippet3ButtonClicked(item: RadioButton3ViewData?)
    fun onRadioButtonSnippet3SelectedChanged(item: RadioButton3ViewData?)
    // Requires non-null load-more data.
    fun loadMore(data: LoadMoreSnippetDataType1)
    // The coupon code may be null.
    fun applyCoupon(code: String?)
    fun onPostTipperExpanded(tipsSnippetDataType5: TipsSnippetDataType5?)
    fun onTextParentClicked(textView: View?, type: ZTextViewSnippetData?)
    // First of four onPictureClick overloads, chosen by argument count and types: (null, 2,
    // action) matches the three-argument form, while (snippet, 2) can only match the
    // ResSnippetType1 form, because the other two-argument form wants an ActionItemData second.
    fun onPictureClick(imageData: TrackingData?, count: Int, data: ActionItemData, openHorizontally: Boolean)
    fun onDinerList(imageSlugState: ImageSlugState?, snippet: DinerListSnippetData?)
    fun onPictureClick(imageData: TrackingData?, data: ActionItemData)
    // Matches the four-argument form except for the trailing Boolean.
    fun onPictureClick(imageData: TrackingData?, count: Int, data: ActionItemData)
    // The quantity is a plain Int; the tracking data and item data may be null.
    fun addToCart(snippetData: TrackingData?, itemData: CartItemActionData?, quantity: Int)
    // The restaurant data is required.
    fun openRestaurantPage1(data: CartRestaurant)
    // The undo config may be null.
    fun onUndoClicked(model: SimpleUndoSnackbarButtonConfig?)
    fun handleCartErrorWrapper(cartError: ErrorDialogData?)
    fun openItemFullScreen(type: CartItemSubmittedSnippetDataType1?)
    // The only onPictureClick overload whose first parameter is not TrackingData.
    fun onPictureClick(snippetData: ResSnippetType1?, position: Int)
    fun onTextSnippetType10Clicked(data: TextSnippetType10Data?)
    fun onTextSnippetType13Clicked(data: TextSnippetType13Data?)
    fun onGroupOrderButtonClicked(data: ActionItemData, behavior: ActionBehaviorData?)
    fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?)
    fun shouldEnableToolbarScrollListener()
    fun getCaptchaToken()
    fun onSnippetType37Clicked(clickAction1: ActionItemData?, data: ImageTextSnippetDataType37)
    fun onSnippetType48Clicked(clickAction1: ActionItemData?, snippetData: ImageTextSnippetDataType48?)
    fun onSnippetType37TimerEnd(data: ActionItemData?)
    fun onSnippetType37RightButtonClicked(item: ActionItemData?, snippetData: ImageTextSnippetDataType37?)
    fun onSnippet37BottomButtonClicked(snippetData: ImageTextSnippetDataType37?)
    fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?)
    fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?)
    fun showDiningHomePage()
    // The toggle callback is nullable, so it must be invoked with a safe call such as
    // onChecked?.invoke(true), unlike the required callback of onToggleTapped.
    fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, onChecked: Function1<Boolean, Unit>?)
    fun onCustomisationTap(cartData: TextData2?, cartItemData: CartItemData?)
    fun onToolbarTextLayoutClicked()
    fun onToolbarBackPressed(backDisabled: Boolean)
    fun onToolbarTextLeftIconTapped(item: TextData2?)
    // The three onToolbarError overloads differ only by error type; onToolbarError(null) matches
    // all three and will not compile, so a null must be cast.
    fun onToolbarError(error: LocationSearchErrorData?)
    fun onTopToolbarVisibleChanged()
    fun onToolbarError(error: SearchPageErrorData?)
    fun onToolbarError(error: StaticUrlVideoErrorData?)
    // The text item and the location are both nullable; onToolbarTextRightIconTapped takes the
    // same pair.
    fun onToolbarTextRightTextTapped(item: TextData2?, location: Location?)
    fun onToolbarTextRightIconTapped(item: TextData2?, location: Location?)
    fun onAutoplay()
    fun onTextSnippetType2Clicked(item: ActionItemData?)
    fun disableTabLayoutScroll(isDisabled: Boolean)
    // Progress arrives as a plain Int; the interface sets no range for it.
    fun onProgressBarChanged(progress: Int)
    fun onTabLayoutScrolled(position: Int)
    fun onTimerEnd(item: RatingLeftTimerData?)
    fun onToolbarLeftIconRightActionClicked(actionData: ActionItemData?)
    fun onShareButtonTapped(data: ShareSnippetType1Data?)
    fun onTextSnippetType5Clicked(data: ActionItemData?)
    // Redeclared abstract here; every argument is non-null.
    override fun onTextboxEditTextFocusChange(root: View, textboxView: TextBoxSnippet, hasFocus: Boolean)
    fun onTicketSnippetType6Clicked(data: TicketSnippetType6Data?)
    fun onTicketSnippetType6BottomButtonClicked(data: TicketSnippetType6Data?)
    fun onTicketSnippetType9ButtonClicked(data: ActionItemData?)
    fun onTimerFinish(data: ActionItemData?)
    fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData?)
    fun onToggleVoteSnippetRightButtonClicked(data: ToggleSnippetData)
    // The tab data and the empty-state data are both nullable.
    fun onTransactionTabSelected(data: TransactionCategoryData?, type: TabsEmptyStateData?)
    // These type-14 callbacks take their data non-null, while onImageTextType14V2Impression takes
    // the same type as nullable.
    fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14)
    fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14)
    fun onV2ImageTextSnippetType16StepperIncrement(data: ZV2ImageTextSnippetDataType16)
    fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17)
    // Required data arrives with an ignoreClick flag that is handed to the implementer as is.
    fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23, ignoreClick: Boolean)
    fun onV2ImageTextSnippetType23ButtonClicked(data: V2ImageTextSnippetDataType23, err: Boolean)
    fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23)
    fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23)
    fun onV2ImageTextSnippetType38ItemClicked(data: V2ImageTextSnippetDataType38)
    fun onV2ImageTextSnippetType43Clicked(data: ActionItemData?)
    fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46)
    fun onV2ImageTextSnippetType63Clicked(itemData: V2ImageTextSnippetType63Data?)
    fun onV2ImageTextSnippetType64Clicked(itemData: V2ImageTextSnippetType64Data)
    // Both the action and the snippet data are required; the button callback after it takes the
    // same pair.
    fun onV2ImageTextSnippetType65Clicked(item: ActionItemData, itemData: V2ImageTextSnippetType65Data)
    fun onV2ImageTextSnippetType65ButtonClicked(item: ActionItemData, itemData: V2ImageTextSnippetType65Data)
    // The new position is a plain Int and the snippet data is required.
    fun onV2ImageTextSnippetType67PageSelected(newPosition: Int, item: V2ImageTextSnippetType67Data)
    fun onType29ItemClicked(item: ImageTextSnippetDataType29?)
    fun onType29ButtonClicked(action: ActionItemData?)
    fun onType39ItemClicked(itemData: ImageTextType39Data?)
    fun onType39RightButtonClicked(itemData: ImageTextType39Data?, button: ActionData?)
    // The view comes wrapped in a WeakReference that may itself be null, and get() may also return
    // null once the view has been collected, so both must be checked.
    fun onType39ViewImpression(view: WeakReference<View>?, data: ImageTextType39Data?)
    fun onType7SnippetStepperIncrease(data: TextSnippetType7Data?)
    fun onType7SnippetStepperDecrease(data: TextSnippetType7Data?)
    // Most timeline callbacks pass the timeline entry and the snippet data, each nullable; the
    // right-button callback gets ButtonData instead.
    fun onTimelineType3CheckBoxClicked(data: TimelineData?, interaction: TimelineType3Data?)
    fun onTimelineType3Clicked(interaction: TimelineType3Data?)
    fun onTimelineType3HeaderLongClicked(interaction: TimelineType3Data?)
    fun onTimelineType3InstructionEdit(data: TimelineData?, interaction: TimelineType3Data?)
    fun onTimelineType3RightButtonClicked(data: ButtonData?)
    fun onTimelineType3RightIconClicked(data: TimelineData?, interaction: TimelineType3Data?)
    fun onType28ItemClicked(item: ImageTextSnippetDataType28?)
    fun onType40ItemClicked(item: ImageTextSnippetDataType40?)
    fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10)
    // The tip callbacks take ZTipPillViewData non-null, except onTipsSnippetType2ApplyClicked,
    // which takes it as nullable.
    fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData)
    fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, checkboxData: ActionItemData?)
    // The action arrives as a nullable String, not as ActionItemData.
    fun onTipsSnippetType1Click(item: ZTipPillViewData, action: String?)
    fun onTipsSnippetType1ToggleKeyboard(show: Boolean)
    fun onTipsSnippetType2TipClicked(item: ZTipPillViewData, action: String?)
    fun onTipsSnippetType2ToggleKeyboard(show: Boolean)
    fun onTipsSnippetType2ApplyClicked(item: ZTipPillViewData?)
    fun onTipsSnippetType3CheckBoxClick(isChecked: Boolean, checkboxData: ActionItemData?, data: TipsSnippetDataType3?)
    fun onTipsSnippetType3CustomCardTipClicked(item: ZTipPillViewData, isChecked: Boolean)
    fun onTipsSnippetType3CustomCardAmountEntered(item: ZTipPillViewData)
    fun onTipsSnippetType3SuffixIconClicked(data: ActionItemData)
    fun onTipsSnippetType3TipClicked(item: ZTipPillViewData, isChecked: Boolean)
    // The view is non-null here, while the snippet data may be null.
    fun onTipsSnippetType3ToggleKeyboard(show: Boolean, view: View, data: TipsSnippetDataType3?)
    fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data?)
    fun onTooltipSnippetType2Clicked(data: TooltipSnippetType2Data?)
    fun onTopRightButtonClicked(button: ButtonData?)
    // The type is a nullable String, passed beside a nullable view and icon data.
    fun onTopRightCircularIconClicked(type: String?, view: View?, data: IconData?)
    fun onType27ItemClicked(item: ImageTextSnippetDataType27?)
    fun onType36ItemIncremented(item: ImageTextSnippetDataType36?)
    // Three arguments: a nullable action and item, then a required toSelect flag.
    fun onType36ItemClicked(action: ActionItemData?, item: ImageTextSnippetDataType36?, toSelect: Boolean)
    fun onType36ItemIncrementFailed(item: ImageTextSnippetDataType36?)
    fun onType36ItemDecremented(item: ImageTextSnippetDataType36?)
    fun onType38ItemDecremented(item: ImageTextSnippetDataType38?)
    fun onType38ItemIncrementFailed(item: ImageTextSnippetDataType38?)
    fun onType38ItemClicked(item: ImageTextSnippetDataType38?)
    fun onType27ButtonClicked(data: ImageTextSnippetDataType27?)
    fun onV2ImageTextSnippetType30ButtonClicked(action: ActionItemData?)
    fun onV2ImageTextSnippetType60Clicked(itemData: V2ImageTextSnippetType60Data?)
    // ButtonData and ActionData arrive separately, both nullable.
    fun onV2ImageTextSnippetType60RightButtonClicked(itemData: ButtonData?, buttonData: ActionData?)
    fun onV2ImageTextSnippetDataType59Clicked(item: V2ImageTextSnippetDataType59)
    fun onV2ImageTextSnippetDataType59RightIcon1Clicked(item: V2ImageTextSnippetDataType59)
    fun onV2ImageTextSnippetDataType59RightIcon2Clicked(item: V2ImageTextSnippetDataType59)
    fun onV2ImageTextSnippetDataType59RightButtonClicked(item: V2ImageTextSnippetDataType59)
    fun onV2ImageTextSnippetType69ItemViewed(data: V2ImageTextSnippetDataType69)
    // The rating is a required Int.
    fun onTextSnippetType9RatingChanged(data: TextSnippetType9Data?, rating: Int)
    fun onV2ImageTextSnippetType70Clicked(data: ImageTextV2Type70Data)
    fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data)
    fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data)
    // The type-79 callbacks all take the same non-null data type, so they are separate names
    // rather than overloads.
    fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data)
    fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data)
    fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data)
    fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data)
    fun onV2ImageTextSnippetType79RightIconClicked(data: V2ImageTextSnippetType79Data)
    fun onV2ImageTextSnippetType79RightImageClicked(data: V2ImageTextSnippetType79Data)
    fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data)
    fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data)
    // Takes no arguments, unlike the tick callback after it.
    fun onV2ImageTextSnippetType79TimerEnd()
    // Each tick carries millis as a plain Long, beside nullable timer text and suffix strings.
    fun onV2ImageTextSnippetType79TimerTick(timerText: String?, millis: Long, timerSuffix: String? )
    fun onV2ImageTextSnippetType82ButtonClick(type: V2ImageTextSnippetDataType82)
    fun onV2ImageTextSnippetType82Click(type: V2ImageTextSnippetDataType82)
    fun onV2ImageTextType10RightAction2Click(type: V2ImageTextSnippetDataType10)
    fun onV2TextSnippetType83Interaction(type: V2TextSnippetDataType83)
    fun onV2TitleSubtitleSnippetType84Interacted(type: V2TitleSubtitleSnippetDataType84)
    fun onV2Type13ItemClicked(type: V2ImageTextSnippetDataType13?)
    // Button data and a separate id, both nullable.
    fun onV2Type13RightButtonClicked(data: ButtonData?, id: String?)
    fun onV2Type29ItemClicked(type: V2ImageTextSnippetDataType29?)
    fun onV2Type71ButtonClick(data: ActionItemData?)
    fun onV2Type71SnippetClick(type: V2ImageTextSnippetDataType71?)
    fun onV2Type72BottomButtonClicked(type: V2ImageTextSnippetDataType72)
    fun onV2Type72CheckBoxOrSnippetClicked(type: V2ImageTextSnippetDataType72)
    fun onV2Type72RightIconClicked(data: ActionItemData?)
    fun onV3ImageTextSnippetType16ButtonClick(type: V3ImageTextSnippetDataType16)
    // Non-null data with a required checked flag; the decrement and increment-failed callbacks
    // take the same type as nullable.
    fun onV3ImageTextSnippetType21Clicked(type: V3ImageTextSnippetDataType21, isChecked: Boolean)
    fun onV3ImageTextSnippetType21Decremented(type: V3ImageTextSnippetDataType21?)
    fun onV3ImageTextSnippetType21IncrementFailed(type: V3ImageTextSnippetDataType21?)
    fun onV3ImageTextSnippetType24Click(type: V3ImageTextSnippetDataType24?)
    fun onV3ImageTextSnippetType24LeftButtonClick(type: V3ImageTextSnippetDataType24?)
    fun onV3ImageTextSnippetType24RightButtonClick(type: V3ImageTextSnippetDataType24?)
    fun onV3ImageTextSnippetType28Click(data: ActionItemData?)
    // Redeclared abstract, so each implementer must write it.
    override fun onV3ImageTextSnippetType29BottomButtonClicked(data: ButtonData?)
    fun onV3ImageTextSnippetType30Clicked(type: V3ImageTextSnippetDataType30, isChecked: Boolean)
    fun onV3ImageTextSnippetType30Decremented(type: V3ImageTextSnippetDataType30?)
    fun onV3ImageTextSnippetType30IncrementFailed(type: V3ImageTextSnippetDataType30?)
    fun onV3ImageTextSnippetType30LeftButtonClicked(type: V3ImageTextSnippetDataType30?)
    fun onV3ImageTextSnippetType30RightButtonClicked(type: V3ImageTextSnippetDataType30?)
    // Same parameters as onV3ImageTextSnippetType30Clicked, but a separate member.
    fun onV3ImageTextSnippetType30StepperClicked(type: V3ImageTextSnippetDataType30, isChecked: Boolean )
    fun onV3ImageTextSnippetType31Clicked(data: ActionItemData)
    // The action and the snippet data are both required here, while the stepper callbacks take the
    // snippet data as nullable.
    fun onV3ImageTextSnippetType32Click(data: ActionItemData, type: ZV3ImageTextSnippetDataType32 )
    fun onV3ImageTextSnippetType32StepperDecrease(type: ZV3ImageTextSnippetDataType32?)
    fun onV3ImageTextSnippetType32StepperIncrease(type: ZV3ImageTextSnippetDataType32?)
    fun onV3ImageTextSnippetType32StepperIncrementFail(type: ZV3ImageTextSnippetDataType32?)
    fun onV3ImageTextSnippetType34BottomButtonClicked(data: V3ImageTextSnippetType34Data?)
    // The id is a separate nullable String; onV3ImageTextSnippetType34SwitchItemClicked takes an
    // id the same way.
    fun onV3ImageTextSnippetType34BottomContainerItemClicked(data: V3Type34BottomContainerItemData?, id: String? )
    fun onV3ImageTextSnippetType34CheckboxChecked(isChecked: Boolean, data: V3ImageTextSnippetType34Data? )
    fun onV3ImageTextSnippetType34Clicked(data: V3ImageTextSnippetType34Data?)
    fun onV3ImageTextSnippetType34RightButtonClicked(data: V3ImageTextSnippetType34Data?)
    fun onV3ImageTextSnippetType34RightIconClicked(data: V3ImageTextSnippetType34Data?)
    fun onV3ImageTextSnippetType34SwitchItemClicked(type: SwitchItemData?, id: String?)
    fun onV3ImageTextSnippetType34TooltipButtonClicked(data: V3ImageTextSnippetType34Data?)
    fun onV3ImageTextSnippetType35ButtonClicked(data: ActionItemData?)
    fun onV3ImageTextSnippetType35Clicked(type: V3ImageTextSnippetDataType35?)
    fun onV3ImageTextSnippetType38Clicked(type: V3ImageTextSnippetDataType38?)
    fun onV3ImageTextSnippetType41Click(type: V3ImageTextSnippetDataType41?)
    fun onV3ImageTextSnippetType45Subtitle3Expanded(type: ZV3ImageTextSnippetDataType45?)
    fun onV3ImageTextSnippetType48BottomButtonClick(data: ActionItemData?)
    fun onV3ImageTextSnippetType48Click(data: ActionItemData?)
    fun onV3ImageTextSnippetType49Clicked(type: V3ImageTextSnippetDataType49, isChecked: Boolean)
    fun onV3ImageTextSnippetType49Decremented(type: V3ImageTextSnippetDataType49)
    fun onV3ImageTextSnippetType49IncrementFailed(type: V3ImageTextSnippetDataType49)
    fun onV3ImageTextSnippetType66Click(data: ActionItemData?)
    fun onV3ImageTextSnippetType67Click(data: ActionItemData?)
    // The second argument, named data1, is required, while the action may be null.
    fun onV3ImageTextSnippetType6ButtonClicked(data: ActionItemData?, data1: V3ImageTextSnippetType6Data)
    fun onV3ImageTextSnippetType74Clicked(type: V3ImageTextSnippetDataType74?)
    fun onV3ImageTextSnippetType74Viewed(type: V3ImageTextSnippetDataType74?)
    fun onV3ImageTextSnippetType77ButtonClicked(data: ActionItemData?)
    fun onV3ImageTextSnippetType77Clicked(data: ActionItemData?)
    fun onV3ImageTextSnippetType8ItemButtonClicked(data: ButtonData?)
    fun onV3ImageTextSnippetType8ItemClicked(data: ActionItemData?)
    fun onV3ImageTextType26AddIconClick(data: ActionItemData?)
    fun onV3ImageTextType26BottomButtonClicked(data: ActionItemData?)
    fun onV3ImageTextType26Click(type: V3ImageTextSnippetDataType26?)
    fun onV3Type47Clicked(data: ActionItemData?)
    fun onV3Type50ButtonClicked(data: ActionItemData?)
    fun onV3Type50Clicked(data: V3ImageTextSnippetData?)
    fun onV3Type51StepperDecrementClicked(type: ZV3ImageTextSnippetDataType51?)
    // The data and the position are both required.
    fun onZRadioButtonChecked(radioButtonData: RadioButtonData2, position: Int)
    fun onVideoSnippetType4Impression(impressionItem: ActionItemData?, id: String?)
    // The text, the action and the input data are all nullable.
    fun onZInputType5TextChanged(text: String?, clickAction: ActionItemData?, data: InputTextSnippetType5Data?)
    // hasFocus is Boolean?, so null has to be handled beside true and false.
    fun onZInputType5FocusChanged(hasFocus: Boolean?)
    fun onZCheckBoxType5Clicked(clickAction: ActionItemData?)
    fun onZCheckBoxType5CheckboxToggled(data: CheckBoxSnippetType5Data?)
    fun onZCheckBoxType4Clicked(data: CheckBoxSnippetType4Data?)
    fun onVideoShowcaseButtonClicked(data: ActionItemData?, videoShowcaseData: ZVideoShowcaseSnippetData?)
    // Same parameters as onVideoCarouselPositionUpdate: a nullable video id, a required playing
    // flag and the frame position as a Long.
    fun onVideoCarouselPositionChange(videoId: String?, isPlaying: Boolean, framePosition: Long)
    fun onVideoCarouselPositionUpdate(videoId: String?, isPlaying: Boolean, framePosition: Long)
    // Carries a required isIncrement flag beside the nullable data.
    fun onV3Type51StepperIncrementClicked(itemSnippetDataType51: ZV3ImageTextSnippetDataType51?, isIncrement: Boolean)
    fun onV3Type51StepperIncrementFailedClicked(type: ZV3ImageTextSnippetDataType51?)
    fun onZV3ImageTextSnippetType13ButtonClick(item: ActionItemData?)
    fun onZV2ImageTextSnippetType19Clicked(datum: V2ImageTextSnippetDataType19?)
    fun onZV2ImageTextSnippetType19ImageClicked(actionItemData: ActionItemData?)
    fun onZV2ImageTextSnippetType18Clicked(datum: V2ImageTextSnippetDataType18?)
    // Overloaded with the ZV3ImageTextSnippetDataType33 form; a bare null fits both and will not
    // compile.
    fun onZV3ImageTextSnippetType33Click(actionData: ActionItemData?)
    fun onZV3ImageTextSnippetType33ButtonClick(clickAction: ActionItemData?)
    fun onZV3ImageTextSnippetType33TopRightIconClick(clickAction: ActionItemData?)
    fun onZV3ImageTextSnippetType33ViewPagerImgClick(snippet: ZV3ImageTextSnippetDataType33?)
    fun onZV3ImageTextSnippetType43KeyboardActionButtonTapped(isActionDone: Boolean)
    // The flag comes first and is required; the snippet data is nullable, and the checkbox
    // callback after it has the same shape.
    fun onZV3ImageTextSnippetType43FocusChanged(hasFocus: Boolean, item: V3ImageTextSnippetDataType43? )
    fun onZV3ImageTextSnippetType43CheckboxToggled(isToggled: Boolean, item: V3ImageTextSnippetDataType43? )
    fun onZV3ImageTextSnippetType43TitleClicked(clickData: ActionItemData?)
    fun onZV3ImageTextSnippetType45Clicked(data: ZV3ImageTextSnippetDataType45?)
    fun onZV3ImageTextSnippetType25Clicked(data: ZV3ImageTextSnippetDataType25?)
    fun onZV2ResType12AdditionalInfoClicked(clickAction: ActionItemData?)
    fun onZV2ResType12BottomContainerClicked(clickAction: ActionItemData?)
    fun onZV2ResType12TopContainerClicked(clickAction: ActionItemData?)
    fun onZV2ResType12SubtitleClicked(clickAction: ActionItemData?)
    // The view is passed with the action, and both are nullable.
    fun onZV2ResType12RightButtonClicked(clickAction: ActionItemData?, view: View?)
    // Impression callbacks here pass a nullable view and tooltip container.
    fun onZV2ResType12Impression(view: View?, container: ZTooltipDataContainer?)
    fun onZV2ResType13BottomItemButtonClicked(clickAction: ActionItemData?)
    fun onZV2ResType13BottomItemImpression(view: View?, container: ZTooltipDataContainer?)
    fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?)
    fun onZTicketSnippetType2BottomButton2Clicked(buttonData: ActionItemData?)
    fun onZCheckBoxType3SnippetClicked(data: ActionItemData?)
    fun onZCheckBoxType3BottomButtonClicked(clickAction: ActionItemData?)
    fun onZV2ImageTextSnippetType45Clicked(snippet: V2ImageTextSnippetDataType45?)
    fun onZV3ImageTextSnippetType46Clicked(actionSnippetInteractionData: ActionItemData?)
    fun onZTextButtonSnippetType6RightButtonClicked(data: ActionItemData?)
    fun onZTextButtonSnippetType6LeftButtonClicked(data: ActionItemData?)
    fun onZTextButtonSnippetType6TitleClicked(data: ActionItemData?)
    fun onZV2ImageTextSnippetType41ButtonClicked(data: ButtonData?)
    fun onZV2ImageTextSnippetType27StepperIncrease(snippet: ZV2ImageTextSnippetDataType27?)
    fun onV3Type60BottomButtonClicked(data: ActionItemData?, item: ZV3ImageTextSnippetDataType60? )
    fun onV3Type71ButtonClick(data: ActionItemData?)
    fun onZV2ImageTextSnippetType22Clicked(snippet: V2ImageTextSnippetType22ClickData?)
    fun onZSavingSnippetType2RightButtonClicked(data: ActionItemData?)
    fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?)
    // Two nullable strings: a video id and a tag.
    fun onVideoCompleted(videoId: String?, tag: String?)
    fun onZV2ImageTextSnippetType47ResCardClick(snippet: V2ImageTextSnippetDataType2?)
    fun onZV2ImageTextSnippetType47TopContainerClick(snippet: V2ImageTextSnippetDataType47?)
    fun onZV2ImageTextSnippetType47BottomButtonClick(snippet: V2ImageTextSnippetDataType47?)
    fun onZV3ImageTextSnippetType42TagClicked(snippet: ZV3ImageTextSnippetDataType42?)
    fun onZV3ImageTextSnippetType42Clicked(snippet: ZV3ImageTextSnippetDataType42?)
    // The tab id is required and the item id nullable; onZPlanWidgetSnippetType2ButtonTapped adds
    // a nullable action first.
    fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, itemId: String?)
    fun onZPlanWidgetSnippetType2ButtonTapped(data: ActionItemData?, tabId: String, itemId: String? )
    fun onZV2RestaurantCardType10BottomButtonClicked(data: ActionItemData?)
    fun onZV2ImageTextType52Click(data: ActionItemData?)
    fun onZV3ImageTextSnippetType53Clicked(item: ZV3ImageTextSnippetDataType53?)
    fun onZV2ImageTextSnippetType27StepperDecrease(snippet: ZV2ImageTextSnippetDataType27?)
    // Overloaded with a ZV3ImageTextSnippetDataType57 form, so a bare null argument is ambiguous
    // and must be cast.
    fun onZV3ImageTextSnippetType57Click(clickAction: ActionItemData?)
    fun onZV3ImageTextSnippetType57ButtonClick(clickAction: ZV3ImageTextSnippetDataType57?)
    fun onZV3ImageTextSnippetType57ViewPagerImgClick(snippet: ZV3ImageTextSnippetDataType57?)
    // Both parameters are Any?, so the implementer has to check their types before use.
    fun onZV3ImageTextSnippetType57TopRightIconClick(clickAction: Any?, snippet: Any? )
    fun onZV2ImageTextSnippetType20CopyIconClicked(snippet: V2ImageTextSnippetDataType20?)
    fun onZV3ImageTextSnippetType37Click(actionSnippetInteractionData: V3ImageTextSnippetType37ClickData? )
    fun onVideoSoundToggled(videoSoundEnabled: Boolean)
    // Returns a Boolean to the caller, unlike onVideoPlaybackEnded, which returns nothing.
    fun onVideoEnded(videoId: String?): Boolean
    fun onVideoPlaybackEnded(videoId: String?)
    fun onZInfoRailType14Clicked(clickAction: InfoRailType14Data?)
    fun onZInfoRailType14BottomContainerClicked(item: InfoRailType14Data?)
    // The action and the pager data are both nullable.
    fun onViewPagerSnippetType6BottomContainerButtonClicked(clickAction: ActionItemData?, viewPagerSnippetType6Data: ViewPagerSnippetType6Data?)
    fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?)
    fun resolveClickAction(cardData: PromoCardData?, data: ActionItemData?)
    // Same shape as pushTrackingEvent: a required event name and an optional list of strings.
    fun trackCrystalVideoSnippetType1(eventName: String, list: List<String>?)
    fun onZViewPagerSnippetType2ItemSelected(tabId: String, snippetId: String?)
    fun onZViewPagerSnippetType2ButtonTapped(data: ActionItemData?, tabId: String, snippetId: String? )
    // showToolTip and showTooltip differ in the case of one letter and are separate members with
    // different parameters.
    fun showToolTip(tag: String?, view: View?, container: ZTooltipDataContainer?)
    // The tooltip data is required; the Int comes second and the view may be null.
    fun showTooltip(tooltipData: TooltipActionData, i: Int, view: View?)
    // Writer for haveShownSaveTipCheckboxAnimation; the implementer must keep the value for that
    // read to see it.
    fun setShownSaveTipCheckboxAnimation(wasLastCheckedStatusChecked: Boolean)
    fun setShownPureVegFleetCheckboxAnimation(wasLastCheckedStatusChecked: Boolean)
    // Keyed by a nullable checkbox id; together with setCheckboxAnimationComplete, the implementer
    // has to keep per-id state for the answer to change.
    fun shouldAnimateCheckboxAnimation(checkboxId: String?): Boolean
    fun setCheckboxAnimationComplete(checkboxId: String?)
    fun toggleCarouselAutoScroll(data: ActionItemData?)
    fun onZV3ImageTextSnippetType58Clicked(type: V3ImageTextSnippetDataType58?)
    fun onZV3ImageTextSnippetType59BottomButtonClicked(type: V3ImageTextSnippetDataType59?)
    fun onZV3ImageTextSnippetType63BottomButtonClicked(data: ActionItemData?)
    fun onZV3ImageTextSnippetType59MiddleContainerButtonClicked(type: V3ImageTextSnippetDataType59?)
    fun onZV3ImageTextSnippetType59Clicked(type: V3ImageTextSnippetDataType59?)
    fun onZVideoSnippetType4AdapterImpression(data: VideoSnippetData?)
    fun startCountryCodeSelection(data: SelectCountryCodeActionData?)
    // The event name is required and the list optional.
    fun pushTrackingEvent(eventName: String, list: List<String>?)
    // trackPlay and trackPause share their parameters: required video data, position and duration
    // as Longs, then the autoplay and mute flags.
    fun trackPlay(videoData: BaseVideoData, position: Long, duration: Long, isAutoPlay: Boolean, isMuted: Boolean )
    fun trackPause(videoData: BaseVideoData, position: Long, duration: Long, isAutoPlay: Boolean, isMuted: Boolean )
    // The argument order differs from trackPlay: the mute flag comes before the position, and
    // there is no duration.
    fun trackSoundToggle(data: BaseVideoData, isMuted: Boolean, position: Long)
    fun trackError(data: BaseVideoData)
    // Four arguments, three of them required Booleans; only the tip data may be null.
    fun saveButtonState(isGuestGoldCustomer: Boolean, data: ZTipPillViewData?, hasReceivedError: Boolean, isHiddenFromGoldPopupTrue: Boolean )
    // The duration is a nullable Double, unlike the Long durations of the video tracking methods.
    fun trackAudioSaved(customDataForAnalytics: TrackingData?, duration: Double?)
    fun trackAudioDeleted(customDataForAnalytics: TrackingData?)
    // Returns a Boolean and takes no arguments.
    fun videoPlaybackEnded(): Boolean
    fun onMuteButtonClicked(data: V3ImageTextSnippetData?, isAutoMuteClicked: Boolean)
    // The only one-argument onMuteButtonClicked, so onMuteButtonClicked(true) resolves here.
    fun onMuteButtonClicked(isAutoMuteClicked: Boolean)
    // An overload beside Player.Listener's one-Int onPlaybackStateChanged; the player invokes that
    // one on its listeners, and this six-parameter form runs only when code calls it directly. The
    // ImageView and MediaSource are required, while the player view, the data and the player are
    // nullable.
    fun onPlaybackStateChanged(bgImage: ImageView, playerView: PlayerView?, viewData: VideoSnippetDataType7?, player: ExoPlayer?, mediaSource: com.google.android.exoplayer2.source.MediaSource, playbackState: Int)
    fun v2ImageTextSnippetType58ButtonClick(actionData: ButtonData?)
    // Redeclared abstract here, so implementers must provide it.
    override fun v2ImageTextSnippetType68Clicked(data: V2ImageTextSnippetType68Data?)
    fun v2ImageTextSnippetType53SnippetClick(item: ImageTextSnippetType53Data?)
    fun onZV3ImageTextSnippetType57Click(data: ZV3ImageTextSnippetDataType57?)
    // The resolution is a required String and the duration a Long.
    fun trackVideoLag(data: BaseVideoData, duration: Long, resolution: String)
    fun trackVideoShowcaseClicked(trackingDataList: List<TrackingData>?, duration: Long)
    // Takes a fallback URL as a nullable String beside the action.
    fun triggerClickActionOnPermissionGrantedForV2Type72(clickAction: ActionItemData?, fallbackActionUrl: String?)
    // isItemImpressed is Boolean?, so null is a third case beside true and false.
    fun updateCarousalGalleryCurrentItemId(itemId: String?, isItemImpressed: Boolean?)
    fun updateCurrentSwitcherPosition(position: Int, id: String?)
    // Overloaded with the ImageTextSnippetDataType36 form; a bare null is ambiguous.
    fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?)
    fun onZV3ImageTextSnippetType33Click(data: ZV3ImageTextSnippetDataType33?)
    fun onMuteButtonClicked(data: ZV2ResCardVideoData11?, isAutoMuteClicked: Boolean)
    // Overloaded with the ImageTextSnippetDataType12 form; a null must be cast to choose between
    // them.
    fun onSnippetClicked(viewData: ImageTextSnippetDataType24?)
    fun onMuteButtonClicked(data: ZV2ResCardVideoData14?, isAutoMuteClicked: Boolean)
    fun onMuteButtonClicked(data: ZV2ResCardVideoData15?, isAutoMuteClicked: Boolean)
    fun onMuteButtonClicked(data: ZV2ResCardVideoData3?, isAutoMuteClicked: Boolean)
    // Three onBottomButtonClicked overloads: two take a single nullable data argument and clash on
    // a bare null, and the third takes an index, a button title and an action.
    fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?)
    // Overloaded with the RailItemsData form; a bare null is ambiguous.
    fun onItemClicked(data: ZMultiScrollViewRvDataItem?)
    fun onBottomButtonClicked(item: SectionHeaderVR.ZStackData?)
    fun onBottomButtonClicked(index: Int?, buttonTitle: String?, item: ActionItemData?)
}
