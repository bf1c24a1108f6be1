/*
 * Drives a server-described form bottom sheet: it takes a GenericFormBottomSheetData and either
 * binds its items at once or fetches them from apiData. Server entries become recycler items
 * through AtomicInitHolder's provider, updateSnippetLayouts adjusts those items, and the results
 * go out through LiveData that the sheet's view observes. bindFormData is the only place where a
 * full data set reaches the header, button, tab and color streams, and it runs
 * updateSnippetLayouts before items are published, so margins and button state are ready when
 * observers fire. The stored bottomSheetData is shared state that tab clicks, section visibility
 * changes, page-specific radio checks and sectionIdOf read later, so it must be set before those
 * callbacks arrive. Button enablement is written from form fields, radio runs, page rules and
 * updateButtonState, and the last write wins; tab unselection only acts after setTabSelectedInfo
 * has recorded the tab.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.atomic.AtomicTracker
import com.application.services.partner.atomic.AtomicTrackingEvent
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.video.VideoSize
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.baseinterface.CommonsSnippetListener
import com.zomato.android.zcommons.baseinterface.CartItemActionData
import com.zomato.android.zcommons.baseinterface.CartItemData
import com.zomato.android.zcommons.baseinterface.CartRestaurant
import com.zomato.android.zcommons.baseinterface.DinerListSnippetData
import com.zomato.android.zcommons.baseinterface.ErrorDialogData
import com.zomato.android.zcommons.baseinterface.ImageSlugState
import com.zomato.android.zcommons.baseinterface.Location
import com.zomato.android.zcommons.baseinterface.LocationSearchErrorData
import com.zomato.android.zcommons.baseinterface.RatingLeftTimerData
import com.zomato.android.zcommons.baseinterface.ResSnippetType1
import com.zomato.android.zcommons.baseinterface.SearchPageErrorData
import com.zomato.android.zcommons.baseinterface.StaticUrlVideoErrorData
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.init.AppCommunicator
import com.zomato.android.zcommons.search.data.SearchTabData
import com.zomato.android.zcommons.utils.ApiOnTapHelper
import com.zomato.android.zcommons.utils.UrlValidator
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.ApiCallbackListener
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.NetworkResource.NetworkState
import com.zomato.commons.network.utils.GsonParserType
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionBehaviorData
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.PayloadContainer
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.interfaces.SnippetInteractionHandler
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData2
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3ViewData
import com.zomato.ui.atomiclib.data.radiobutton.type5.RadioButtonType5Data
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButtonType6Data
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.data.zbutton.ZButtonStyleData
import com.zomato.ui.atomiclib.init.providers.AnalyticsProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.PillContainerData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetContainerData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.SelectionData
import com.zomato.ui.lib.data.action.CrystalSectionVisibility
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.data.action.UpdateSectionVisibilityAction
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonType7Data
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.data.textfield.TextFieldType2Data
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data
import com.zomato.ui.lib.data.video.NetworkVideoData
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
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxSnippetData
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type5.CheckBoxSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type75.V3ImageTextSnippetDataType75
import com.zomato.ui.lib.organisms.snippets.inforail.type14.InfoRailType14Data
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.inputtext.type5.InputTextSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.loader.type1.LoaderSnippetType1InteractionData
import com.zomato.ui.lib.organisms.snippets.loadmore.type1.LoadMoreSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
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
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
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
import com.zomato.ui.lib.organisms.snippets.timeline.toHashMap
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
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerV2Data
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import java.lang.ref.WeakReference
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * View model behind the generic form bottom sheet. It owns the sheet's LiveData streams and passes
 * nearly every snippet callback straight to `delegate`. Its own logic is in `setBottomSheetData`,
 * `updateBottomSheetData` and `handleFormField`.
 *
 * Acts as the snippet listener for the sheet's rows and forwards almost every callback unchanged
 * to delegate. Form-field type 2 and 3 interactions, textbox focus and checkbox instruction pills
 * are handled here instead, and only update LiveData.
 * Tab clicks, section visibility, OTP resend and type-6 radio changes are handled
 * here, and the empty overrides drop their event.
 * Null data is passed through without checks, so null handling is up to the delegate.
 * Form state, overlay, errors and actions are exposed through the LiveData fields below.
 */
class GenericFormBottomSheetViewModel(
    val delegate: CommonsSnippetListener,
    val tabSnippetCallback: TabSnippetInteraction? = null
) : BaseCommonsKitViewModel(), GenericFormPresenter, CommonsSnippetListener {
    /**
     * The sheet's header. Only bindFormData writes it, from sheetData.header, and getHeaderDataLD
     * hands it out as read-only LiveData, so the view cannot write back into it.
     */
    private val headerLiveData: MutableLiveData<GenericFormBottomSheetData.Header> = MutableLiveData()

    /**
     * The complete, unfiltered snippet list. bindFormData, section-visibility tab clicks and
     * updateBottomSheetData (only with a non-empty list) replace it. onVisibilityChanged reads it
     * but publishes its filtered result to itemsEvent, so this stream keeps every section.
     */
    private val items = MutableLiveData<List<RecyclerItemData>>()

    /**
     * One-shot list, emitted only by onVisibilityChanged after invisible sections are dropped.
     * Being a SingleLiveEvent, it is meant for one delivery rather than being replayed to every
     * new observer as items is.
     */
    private val itemsEvent = SingleLiveEvent<List<RecyclerItemData>>()

    /**
     * Primary bottom button, set from sheetData.bottomButton on each bind and handed out by
     * getButtonLiveData; a null button is published as null.
     */
    private val buttonLiveData = MutableLiveData<ButtonData?>()

    /**
     * Holds sheetData.bottomButton2. It is returned by getButtonData, not by
     * getSecondaryButtonLiveData, which returns rightButtonLiveData instead.
     */
    private val secondaryButtonLiveData = MutableLiveData<ButtonData?>()

    /**
     * Background color of the bottom container, copied from bottomContainerBgColor on every bind;
     * a null color in the data is published as it is.
     */
    private val colorLiveData = MutableLiveData<ColorData>()

    /**
     * Result of the latest handleFormField check: checkboxes set true, text fields set their
     * length and validity result. No other method writes it, so the value comes from the last
     * checked field in the list.
     */
    private val toggleLiveData = MutableLiveData<Boolean>()

    /**
     * Loading, success or error overlay for the remote fetch. fetchBottomSheetData sets the
     * loading overlay before the request and one of the end states for each outcome.
     */
    private val overlayLiveData = MutableLiveData<NitroOverlayData?>()

    /**
     * Error content for the sheet. bindFormData clears it to null first, so a successful bind
     * removes an earlier error; a fetch response carrying error_state, or onTimerFinish with
     * ErrorType1Data, sets it.
     */
    private val errorLiveData = MutableLiveData<ErrorType1Data>()

    /**
     * Position last passed to onTabSnippetItemClicked. It is stored even when the tab had no click
     * action and even when the position itself is null; getTabIndex returns it, and it stays null
     * until the first tab click.
     */
    private var lastSelectedPosition: Int? = null

    /**
     * The whole horizontalBottomButtons object; on the same bind its left and right halves are
     * also split into bottomButtonLiveData and rightButtonLiveData.
     */
    private val bottomButtonsLiveData =
        MutableLiveData<GenericBottomSheetData.HorizontalBottomButtons?>()

    /**
     * Left button of horizontalBottomButtons, handed out by getBottomButtonLiveData; null when the
     * sheet has no horizontal buttons.
     */
    private val bottomButtonLiveData = MutableLiveData<ButtonData?>()

    /**
     * Right button of horizontalBottomButtons, handed out by getSecondaryButtonLiveData; null when
     * the sheet has no horizontal buttons.
     */
    private val rightButtonLiveData = MutableLiveData<ButtonData?>()

    /**
     * Last checked RadioButtonData2 paired with its adapter position, posted by
     * onZRadioButtonChecked and handed out by getRadioButtonLiveData.
     */
    private val radioButtonLiveData = MutableLiveData<Pair<RadioButtonData2, Int?>?>()

    /**
     * Last selected type-6 radio item, posted together with selectedLiveData by
     * onRadioButtonSnippet6SelectedChanged; a null item is posted as null.
     */
    private val radioItemLiveData = MutableLiveData<RadioButtonType6Data?>()

    /**
     * Actions for the host to resolve rather than delegate: the action from a form-field type 2
     * interaction, the checkbox pill action with its rewritten payload, and the synthetic
     * country-code selection action. getResolveClickAction exposes it read-only.
     */
    private val actionItemLiveData = MutableLiveData<ActionItemData?>()

    /**
     * Tab data for the sheet's tab area, published after bindFormData has applied TabConfig
     * styling to a TabSnippetType5Data inside it; null when the sheet has no tabData.
     */
    private val searchTabLiveData = MutableLiveData<SearchTabData?>()

    /**
     * Sticky snippet data taken from bottomStickySnippetData, replaced on every bind, null
     * included.
     */
    private val stickyDataLiveData = MutableLiveData<BottomStickySnippetData>()

    /**
     * Shared flag with several writers: updateSnippetLayouts (any radio selected, or a container
     * child selected on two pages), bindFormData (shouldShowOverlayCross, true when null) and
     * onZRadioButtonChecked. Observers see whichever write came last; inside bindFormData the
     * overlay-cross value is written after updateSnippetLayouts has run.
     */
    private val booleanLiveData = MutableLiveData<Boolean>()

    /**
     * True until a text field has been validated in `handleFormField()`.
     * While it is set, an empty text field disables the toggle instead of
     * being checked against its length limits.
     */
    private var isFirstValidation: Boolean = true

    /**
     * Root view of the textbox whose focus changed. Both textbox focus callbacks set it, whether
     * focus was gained or lost.
     */
    private val anchorViewLiveData = MutableLiveData<View>()

    /**
     * Action and callback pairs for the host. onResendOtpButtonClicked posts here, and
     * getClickActionLiveData returns this same instance.
     */
    val actionWithBehaviorLiveData = MutableLiveData<Pair<ActionItemData?, ActionCallback?>>()

    /** Written by onOtpTextChange when the OTP field's validity changes. */
    val otpValidLiveData = MutableLiveData<Boolean>()

    /**
     * List handed out by getSnippetResponses; no method in this class adds to it or clears it.
     */
    private val snippetResponses: ArrayList<SnippetResponseData> = arrayListOf()

    /**
     * Current sheet data. setBottomSheetData stores the caller's copy and bindFormData replaces it
     * with what it binds, so after a remote fetch it holds the parsed response. pageId checks,
     * sectionIdOf, tab clicks and unselection all read it, and each treats null as having no
     * items.
     */
    private var bottomSheetData: GenericFormBottomSheetData? = null

    /**
     * Tab and item ids recorded through setTabSelectedInfo. onTabSnippetItemUnSelected acts only
     * when the unselected tab's id equals tabId here, and then clears the radio item whose id
     * equals itemId.
     */
    var selectedTabInfo: TabSelectedInfo? = null

    /**
     * The incoming tracking params are dropped and null is passed in their place, so delegate
     * never gets tracking data through this path.
     */
    override fun fireAction(actionItemData: ActionItemData?, params: BaseTrackingData?) {
        delegate.fireAction(actionItemData, null)
    }

    /**
     * Returns null when `AtomicInitHolder.provider` is null. The caller turns a null result into an empty list.
     */
    private fun loadSnippetList(information: ArrayList<*>?): List<RecyclerItemData>? =
        AtomicInitHolder.provider?.provideSnippetList(information)

    /** A list item's section: the layout id of the server entry it was built from. */
    private fun sectionIdOf(snippet: RecyclerItemData): String? =
        bottomSheetData?.items?.firstOrNull { it.snippetData === snippet }?.layoutData?.id

    /**
     * Returns the field's own mutable instance, so the caller can post overlay states into the
     * same stream the fetch uses.
     */
    override fun getOverlayLiveData(): MutableLiveData<NitroOverlayData?> = overlayLiveData

    /**
     * Exposes the internal list itself, not a copy; whatever the caller adds is visible through
     * later calls.
     */
    override fun getSnippetResponses(): ArrayList<SnippetResponseData> = snippetResponses

    /**
     * Primary button stream, fed from sheetData.bottomButton by bindFormData;
     * updateBottomSheetData changes the stored button but does not republish it here.
     */
    override fun getButtonLiveData(): MutableLiveData<ButtonData?> = buttonLiveData

    /**
     * Despite its name this returns rightButtonLiveData, the right half of
     * horizontalBottomButtons; bottomButton2 is served by getButtonData.
     */
    override fun getSecondaryButtonLiveData(): MutableLiveData<ButtonData?> = rightButtonLiveData

    /**
     * After a remote fetch this is the parsed response, not the object first passed to
     * setBottomSheetData.
     */
    override fun getBottomSheetData(): GenericFormBottomSheetData? = bottomSheetData

    /**
     * The pair holds the checked radio and its position; only onZRadioButtonChecked posts to it.
     */
    override fun getRadioButtonLiveData(): MutableLiveData<Pair<RadioButtonData2, Int?>?> =
        radioButtonLiveData

    /**
     * Precedence: non-empty local items with no url are bound at once. Any non-empty url triggers
     * a fetch whether or not items exist, and local items are then not shown while loading. With
     * neither items nor url, the data is stored but nothing is published.
     */
    override fun setBottomSheetData(bottomSheetData: GenericFormBottomSheetData) {
        this.bottomSheetData = bottomSheetData
        // Local items are bound only when `apiData` has no url or an empty one. The early return
        // then keeps the fetch below from also running.
        if (!bottomSheetData.items.isNullOrEmpty()) {
            if (bottomSheetData.apiData?.url.isNullOrEmpty()) {
                bindFormData(bottomSheetData)
                return
            }
        }
        // Runs for every non-empty url, local items or not, since the branch above returned only
        // when the url was empty.
        if (!bottomSheetData.apiData?.url.isNullOrEmpty()) {
            // A non-empty url implies apiData is non-null, so this let runs whenever the check
            // above passes; it gives the fetch a non-null reference.
            bottomSheetData.apiData?.let {
                fetchBottomSheetData(it)
            }
        }
    }

    /**
     * Left button of the horizontal buttons, not sheetData.bottomButton, which is on
     * getButtonLiveData.
     */
    override fun getBottomButtonLiveData(): MutableLiveData<ButtonData?> = bottomButtonLiveData

    /**
     * Returns the unfiltered items stream; lists with hidden sections removed arrive on
     * getSnippetsEvent instead.
     */
    override fun getFormFieldsLiveData(): MutableLiveData<List<RecyclerItemData>> =
        items

    /**
     * Tab data published by bindFormData after its TabConfig styling has been applied.
     */
    override fun getSearchTabLiveData(): MutableLiveData<SearchTabData?> = searchTabLiveData

    /**
     * Last type-6 radio item; selectedLiveData is posted at the same moment.
     */
    override fun getRadioItemLiveData(): MutableLiveData<RadioButtonType6Data?> = radioItemLiveData

    /**
     * Both type 13 callbacks go straight to delegate; no stream in this view model changes.
     */
    override fun OnImageTextSnippet13RightIconClicked(actionItem: ActionItemData?) {
        delegate.OnImageTextSnippet13RightIconClicked(actionItem)
    }

    override fun OnImageTextSnippetClicked13(snippetInteraction: ImageTextSnippetDataType13?) {
        delegate.OnImageTextSnippetClicked13(snippetInteraction)
    }

    /**
     * Bottom container color stream, filled only by bindFormData.
     */
    override fun getColorLiveData(): MutableLiveData<ColorData> = colorLiveData

    /**
     * Same instance as the public actionWithBehaviorLiveData, so resend-OTP actions appear on this
     * getter.
     */
    override fun getClickActionLiveData(): MutableLiveData<Pair<ActionItemData?, ActionCallback?>> {
        return actionWithBehaviorLiveData
    }

    /**
     * Returns anchorViewLiveData, which both textbox focus callbacks update.
     */
    override fun getViewLiveData(): MutableLiveData<View> {
        return anchorViewLiveData
    }

    /**
     * No refresh state is kept here; the flag only matters to delegate.
     */
    override fun blockRefresh(isBlockRefresh: Boolean) {
        delegate.blockRefresh(isBlockRefresh)
    }

    /**
     * Button state for the type 4 input is delegate's; it does not touch buttonEnabledLiveData
     * here.
     */
    override fun changeZInputType4BottomButtonState(isEnable: Boolean) {
        delegate.changeZInputType4BottomButtonState(isEnable)
    }

    /**
     * Only onVisibilityChanged emits on this event.
     */
    override fun getSnippetsEvent(): SingleLiveEvent<List<RecyclerItemData>> {
        return itemsEvent
    }

    /**
     * Shared flag; booleanLiveData lists its several writers.
     */
    override fun getBooleanLiveData(): MutableLiveData<Boolean> {
        return booleanLiveData
    }

    /**
     * Written only by handleFormField.
     */
    override fun getToggleLiveData(): MutableLiveData<Boolean> {
        return toggleLiveData
    }

    /**
     * Deeplinks are opened by delegate; a null deeplink is passed on as null.
     */
    override fun fireDeeplink(deeplink: String?) {
        delegate.fireDeeplink(deeplink)
    }

    /**
     * Exposed as read-only LiveData, unlike most getters here, which return MutableLiveData.
     */
    override fun getHeaderDataLD(): LiveData<GenericFormBottomSheetData.Header> {
        return headerLiveData
    }

    /**
     * Returns whatever delegate returns, null included; there is no fallback action.
     */
    override fun getRequiredClickActionForV2Type72(snippetInteraction: V2ImageTextSnippetDataType72?): ActionItemData? {
        return delegate.getRequiredClickActionForV2Type72(snippetInteraction)
    }

    /**
     * Read-only view of actionItemLiveData for the host to observe.
     */
    override fun getResolveClickAction(): LiveData<ActionItemData?> {
        return actionItemLiveData
    }

    /**
     * Partial refresh: only items and bottomButton are replaced. Header, horizontal buttons,
     * colors, tabs and tracking state stay as they were, and errorLiveData is not cleared.
     */
    override fun updateBottomSheetData(data: GenericFormBottomSheetData) {
        // Null items leave everything unchanged, including the bottom button, even when data
        // carries a new one.
        if (data.items == null) return
        // An empty list is still stored here, so sectionIdOf and tab filtering then see no items,
        // while the items stream keeps the previous list because the publish below is skipped.
        bottomSheetData?.items = data.items
        // A null bottomButton in data keeps the existing one rather than clearing it; the button
        // is not republished to buttonLiveData here.
        bottomSheetData?.bottomButton = data.bottomButton ?: bottomSheetData?.bottomButton
        if (!data.items.isNullOrEmpty()) {
            // A null provider result becomes an empty list, which then skips the publish.
            val snippets = loadSnippetList(data.items) ?: arrayListOf()
            // Layouts and validation run before publishing, in the same order bindFormData uses.
            updateSnippetLayouts(snippets)
            // A provider that yields no snippets for non-empty input leaves the old list on screen
            // instead of blanking it.
            if (snippets.isNotEmpty()) {
                items.value = snippets
            }
        }
    }

    /**
     * Accordion taps of types 3, 5 and 7 are all left to delegate; no expansion state is tracked
     * here.
     */
    override fun handleAccordionSnippetType3Tap(accordionSnippetDataType3: ZAccordionSnippetDataType3?) {
        delegate.handleAccordionSnippetType3Tap(accordionSnippetDataType3)
    }

    override fun handleAccordionSnippetType5Tap(accordionSnippetDataType5: AccordionSnippetDataType5?) {
        delegate.handleAccordionSnippetType5Tap(accordionSnippetDataType5)
    }

    override fun handleAccordionSnippetType7Tap(accordionSnippetDataType7: AccordionSnippetDataType7?) {
        delegate.handleAccordionSnippetType7Tap(accordionSnippetDataType7)
    }

    /**
     * Button clicks go to delegate untouched; the form's own button state is not changed here.
     */
    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        delegate.handleButtonClickInteraction(actionItemData)
    }

    /**
     * Generic click actions go to delegate; tab clicks whose action is not a section-visibility
     * action also end up at this same delegate method.
     */
    override fun handleClickAction(actionData: ActionItemData?) {
        delegate.handleClickAction(actionData)
    }

    /**
     * Only the action, click handler data, callback and clickView pass through; listener and
     * handler are replaced by null, so delegate never sees the caller's listener or interaction
     * handler.
     */
    override fun handleClickActionEvent(
        actionItemData: ActionItemData?,
        truecallersearch: SnippetClickHandlerData?,
        callback: ActionCallback?,
        listener: ActionListener?,
        handler: SnippetInteractionHandler?,
        clickView: View?,
    ) {
        delegate.handleClickActionEvent(
            actionItemData,
            truecallersearch,
            callback,
            null,
            null,
            clickView
        )
    }

    /**
     * Dropdown clicks go to delegate, and onDropdownItemClicked does too, so no dropdown state
     * lives here.
     */
    override fun handleDropdownClick(actionItemData: ActionItemData?) {
        delegate.handleDropdownClick(actionItemData)
    }

    /**
     * Runs for each FormFieldData met in updateSnippetLayouts. Types other than
     * CheckBoxSnippetData and TextFieldType2Data are ignored, and toggleLiveData ends with the
     * value from the last checked field in the list.
     */
    override fun handleFormField(formField: FormFieldData) {
        when (formField) {
            is CheckBoxSnippetData -> {
                // A checkbox enables the toggle whether or not it is checked.
                toggleLiveData.value = true
                // A null checked state becomes false, and true stays true.
                formField.setChecked(formField.getChecked() == true)
            }

            is TextFieldType2Data -> {
                // Missing text becomes an empty TextData2 and is written back to the field, so the
                // item holds empty text from here on.
                formField.textData = formField.textData ?: TextData2("")
                val length = formField.textData?.text?.length ?: 0
                // Missing limits mean no bounds: minLength 0 and maxLength Int.MAX_VALUE.
                val minLength = formField.minLength ?: 0
                val maxLength = formField.maxLength ?: Int.MAX_VALUE
                // The first text field seen while empty disables the toggle even with minLength 0.
                // Example: empty text with no limits gives false on the first pass but true on any
                // later pass.
                if (isFirstValidation && length == 0) {
                    toggleLiveData.value = false
                } else {
                    // isValid null counts as valid; only an explicit false fails. Example: text
                    // "abc", minLength 2, maxLength 5, isValid null gives 3 >= 2 and 3 <= 5, so
                    // true; text "a" gives false.
                    toggleLiveData.value =
                        formField.isValid != false && length >= minLength && length <= maxLength
                }
                // Cleared after any text field, so it is one flag for the whole view model, not
                // one per field; later binds and other text fields no longer get the first-pass
                // rule.
                isFirstValidation = false
            }
        }
    }

    /**
     * Type 4 multiline clicks go to delegate; nothing is published here.
     */
    override fun handleMultilineTextSnippetType4ClickAction(actionData: ActionItemData?) {
        delegate.handleMultilineTextSnippetType4ClickAction(actionData)
    }

    /**
     * Preselected type-7 radio items go to delegate, while updateSnippetLayouts separately derives
     * button state from the same items.
     */
    override fun handlePreSelectedRadioButtonSnippet7(item: RadioButtonType7Data?) {
        delegate.handlePreSelectedRadioButtonSnippet7(item)
    }

    /**
     * Selection config for type 67 is left entirely to delegate.
     */
    override fun handleSelectionConfig(data: V2ImageTextSnippetType67Data?) {
        delegate.handleSelectionConfig(data)
    }

    /**
     * Type 16 taps go to delegate; its stepper increment has its own callback further down, which
     * also forwards.
     */
    override fun handleV2ImageTextSnippetType16Tap(snippetInteraction: ZV2ImageTextSnippetDataType16?) {
        delegate.handleV2ImageTextSnippetType16Tap(snippetInteraction)
    }

    override fun handleV2ImageTextSnippetType69Interaction(snippetInteraction: V2ImageTextSnippetDataType69?) {
        delegate.handleV2ImageTextSnippetType69Interaction(snippetInteraction)
    }

    override fun handleV2ImageTextSnippetType77Interaction(snippetInteraction: ZV2ImageTextSnippetDataType77?) {
        delegate.handleV2ImageTextSnippetType77Interaction(snippetInteraction)
    }

    override fun handleV341PillsClickAction(actionData: ActionItemData?) {
        delegate.handleV341PillsClickAction(actionData)
    }

    /**
     * Both the action and the snippet go on in the same order.
     */
    override fun handleZV2ImageTextSnippetType27ViewClick(
        actionData: ActionItemData?,
        snippetInteraction: ZV2ImageTextSnippetDataType27?
    ) {
        delegate.handleZV2ImageTextSnippetType27ViewClick(actionData, snippetInteraction)
    }

    /**
     * The answer comes entirely from delegate; this view model keeps no animation-shown state, and
     * setShownPureVegFleetCheckboxAnimation also goes to delegate.
     */
    override fun haveShownPureVegFleetCheckboxAnimation(): Boolean {
        return delegate.haveShownPureVegFleetCheckboxAnimation()
    }

    /**
     * As with the pure-veg check, delegate holds the state; setShownSaveTipCheckboxAnimation is
     * its setter.
     */
    override fun haveShownSaveTipCheckboxAnimation(): Boolean {
        return delegate.haveShownSaveTipCheckboxAnimation()
    }

    /**
     * Media request counting happens in delegate; this view model keeps no counter.
     */
    override fun incrementMediaRequestCount() {
        delegate.incrementMediaRequestCount()
    }

    /**
     * Every interactive type 1 callback, from animation end through button, radio, fallback and
     * pause updates, goes to delegate with arguments unchanged and updates no stream here.
     */
    override fun interactiveSnippetType1AnimationEnd(actionItemData: ActionItemData?) {
        delegate.interactiveSnippetType1AnimationEnd(actionItemData)
    }

    override fun interactiveSnippetType1ButtonClick(
        snippetData: InteractiveSnippetDataType1?,
        id: String?,
        isChecked: Boolean
    ) {
        // The id may be null and isChecked passes as given.
        delegate.interactiveSnippetType1ButtonClick(snippetData, id, isChecked)
    }

    override fun interactiveSnippetType1HeadRadioButtonClick() {
        delegate.interactiveSnippetType1HeadRadioButtonClick()
    }

    override fun interactiveSnippetType1TailRadioButtonClick() {
        delegate.interactiveSnippetType1TailRadioButtonClick()
    }

    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(played: Boolean) {
        delegate.interactiveSnippetType1UpdateAnimationPlayedFlag(played)
    }

    override fun interactiveSnippetType1UpdateButtonState(id: String?) {
        delegate.interactiveSnippetType1UpdateButtonState(id)
    }

    override fun interactiveSnippetType1UpdateFallback(fallback: Boolean) {
        delegate.interactiveSnippetType1UpdateFallback(fallback)
    }

    override fun interactiveSnippetType1UpdatePauseState(isPaused: Boolean) {
        delegate.interactiveSnippetType1UpdatePauseState(isPaused)
    }

    /**
     * Returns delegate's Boolean unchanged.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(allowed: Boolean): Boolean {
        return delegate.isRadioButtonSnippet3NewSelectedValueAllowed(allowed)
    }

    /**
     * Filled from bottomStickySnippetData on every bind.
     */
    override fun getStickySnippetLiveData(): MutableLiveData<BottomStickySnippetData> {
        return stickyDataLiveData
    }

    /**
     * Exception logging is delegate's; fetch parse failures are logged through AtomicInitHolder's
     * provider instead.
     */
    override fun logAndPrintException(e: Exception?) {
        delegate.logAndPrintException(e)
    }

    /**
     * All accordion type 8 callbacks forward; the expansion flag may be null and is passed on as
     * null.
     */
    override fun onAccordion8BottomButtonClicked(buttonData: ActionItemData?) {
        delegate.onAccordion8BottomButtonClicked(buttonData)
    }

    override fun onAccordion8ExpandCollapseButtonClicked(isExpanded: Boolean?) {
        delegate.onAccordion8ExpandCollapseButtonClicked(isExpanded)
    }

    override fun onAccordion8RightButtonClicked(buttonData: ActionItemData?) {
        delegate.onAccordion8RightButtonClicked(buttonData)
    }

    override fun onAccordion8TitleButtonClicked(buttonData: ActionItemData?) {
        delegate.onAccordion8TitleButtonClicked(buttonData)
    }

    /**
     * Type 12 and type 1 accordion interactions go to delegate; no list changes are made here.
     */
    override fun onAccordionSnippetType12ItemClicked(actionData: ActionItemData?) {
        delegate.onAccordionSnippetType12ItemClicked(actionData)
    }

    override fun onAccordionSnippetType1ExpandClicked(accordionSnippetData: AccordionSnippetDataType1?) {
        delegate.onAccordionSnippetType1ExpandClicked(accordionSnippetData)
    }

    /**
     * Action item callbacks forward; the isChecked flag of onActionItemClicked goes along
     * unchanged.
     */
    override fun onActionItem1Clicked(item: ActionItemData?) {
        delegate.onActionItem1Clicked(item)
    }

    override fun onActionItem2Clicked(item: ActionItemData?) {
        delegate.onActionItem2Clicked(item)
    }

    override fun onActionItemClicked(item: ActionItemData?, isChecked: Boolean) {
        delegate.onActionItemClicked(item, isChecked)
    }

    override fun onActionSnippetType3ButtonClick(actionData: ActionItemData?) {
        delegate.onActionSnippetType3ButtonClick(actionData)
    }

    override fun onAddRatingSnippetType2BottomButtonClicked(actionData: ActionItemData?) {
        delegate.onAddRatingSnippetType2BottomButtonClicked(actionData)
    }

    /**
     * The rating is nullable and reaches delegate as is; both rating snippet types share this
     * shape.
     */
    override fun onAddRattingSnippetType1RatingChanged(
        addRatingSnippetDataType1: ActionItemData?,
        rating: Int?
    ) {
        delegate.onAddRattingSnippetType1RatingChanged(addRatingSnippetDataType1, rating)
    }

    override fun onAddRattingSnippetType2RatingChanged(
        addRatingSnippetDataType1: ActionItemData?,
        rating: Int?
    ) {
        delegate.onAddRattingSnippetType2RatingChanged(addRatingSnippetDataType1, rating)
    }

    /**
     * Animation end text may be null.
     */
    override fun onAnimationComplete(animText: String?) {
        delegate.onAnimationComplete(animText)
    }

    /**
     * Promo apply goes to delegate; resolveClickAction and onKnowMoreClicked for promo cards
     * forward too.
     */
    override fun onApplyPromoClicked(data: PromoCardData?) {
        delegate.onApplyPromoClicked(data)
    }

    /**
     * All five arguments pass in the same order, including the callback, so delegate is the one
     * that must invoke it.
     */
    override fun onAudioInstructionUpdated(
        isInitialMute: Boolean,
        instructionsData: InstructionsV4Data?,
        adjustedText: String?,
        adjustedAudioUrl: String?,
        callback: ActionCallback?
    ) {
        delegate.onAudioInstructionUpdated(
            isInitialMute,
            instructionsData,
            adjustedText,
            adjustedAudioUrl,
            callback
        )
    }

    override fun onAudioPillCancelled(actionData: ActionItemData?) {
        delegate.onAudioPillCancelled(actionData)
    }

    /**
     * Audio pill clicks and cancels go to delegate, which owns playback of the location audio.
     */
    override fun onAudioPillClick(actionData: LocationAudioData?) {
        delegate.onAudioPillClick(actionData)
    }

    override fun onBGActionButtonClicked(actionData: ActionItemData?) {
        delegate.onBGActionButtonClicked(actionData)
    }

    /**
     * The index comes first, then the data, for both billboard callbacks.
     */
    override fun onBillBoardType1Clicked(
        index: Int,
        billBoardData: ViewPagerV2Data?
    ) {
        delegate.onBillBoardType1Clicked(index, billBoardData)
    }

    override fun onBillBoardType1PageSelected(
        index: Int,
        billBoardData: ViewPagerV2Data?
    ) {
        delegate.onBillBoardType1PageSelected(index, billBoardData)
    }

    /**
     * This overload takes crystal data; the other onBottomButtonClicked overloads near the end
     * take other types and also forward.
     */
    override fun onBottomButtonClicked(data: CrystalSnippetDataType1?) {
        delegate.onBottomButtonClicked(data)
    }

    override fun onBottomContainerButtonClicked(data: ActionItemData?) {
        delegate.onBottomContainerButtonClicked(data)
    }

    /**
     * Timer type 2 button clicks carry both the action and the timer data.
     */
    override fun onButtonClicked(
        actionData: ActionItemData?,
        data: TimerSnippetDataType2?
    ) {
        delegate.onButtonClicked(actionData, data)
    }

    override fun onCalculationItemClick(item: CalculationSnippetType1Data?) {
        delegate.onCalculationItemClick(item)
    }

    /**
     * Tracking data reaches delegate here, unlike fireAction, which drops its params.
     */
    override fun onCarouselBottomRightTagClicked(
        data: ActionItemData?,
        v: ZCarouselGalleryRvData?,
        trackingData: TrackingDataHolder?
    ) {
        delegate.onCarouselBottomRightTagClicked(data, v, trackingData)
    }

    override fun onCarouselCloseIconClicked(
        actionItem: ActionItemData?,
        t: ZCarouselGalleryRvData?
    ) {
        delegate.onCarouselCloseIconClicked(actionItem, t)
    }

    /**
     * The gallery item's action and its recycler data go on together.
     */
    override fun onCarouselGalleryItemActionButtonClicked(
        actionItemData: ActionItemData?,
        data: RecyclerItemData?
    ) {
        delegate.onCarouselGalleryItemActionButtonClicked(actionItemData, data)
    }

    /**
     * The item is non-null by signature.
     */
    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) {
        delegate.onCarouselGalleryItemClicked(item)
    }

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {
        delegate.onCarouselGalleryViewed(data)
    }

    override fun onCarouselItemButtonClicked(data: ActionItemData?) {
        delegate.onCarouselItemButtonClicked(data)
    }

    /**
     * Detail page animation end is only of interest to delegate.
     */
    override fun onDetailPageAnimationCompleted() {
        delegate.onDetailPageAnimationCompleted()
    }

    /**
     * Focus changes for type 2 form fields go to delegate, while textbox focus changes are kept
     * here and set anchorViewLiveData.
     */
    override fun onFormFieldType2FocusClear(isFocused: Boolean) {
        delegate.onFormFieldType2FocusClear(isFocused)
    }

    /**
     * Gift card transaction clicks go to delegate.
     */
    override fun onGiftCardsTransactionClicked(p0: TransactionItemData?) {
        delegate.onGiftCardsTransactionClicked(p0)

    }

    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) {
        delegate.onHeaderType2RightButtonClicked(data)
    }

    /**
     * The selected flag comes first, then the checkbox data.
     */
    override fun onCheckBox3Tapped(isSelected: Boolean, checkBox: ImageTextCheckBox3Data?) {
        delegate.onCheckBox3Tapped(isSelected, checkBox)
    }

    override fun onCarouselTouch() {
        delegate.onCarouselTouch()
    }

    /**
     * Crystal type 9 rating clicks pass the rating first; the carousel type 9 rating callback
     * below uses the same order.
     */
    override fun onCrystalSnippetType9RatingClicked(rating: Int, item: ActionItemData?) {
        delegate.onCrystalSnippetType9RatingClicked(rating, item)
    }

    override fun onCrystalSnippetType9Clicked(item: ActionItemData?) {
        delegate.onCrystalSnippetType9Clicked(item)
    }

    override fun onCrystalSnippetType9ButtonClicked(item: ActionItemData?) {
        delegate.onCrystalSnippetType9ButtonClicked(item)
    }

    override fun onClickActionTriggered(task: ActionItemData?) {
        delegate.onClickActionTriggered(task)
    }

    /**
     * The crystal data is non-null by signature here, unlike most callbacks.
     */
    override fun onCrystalSnippet1Clicked(item: CrystalSnippetDataType1) {
        delegate.onCrystalSnippet1Clicked(item)
    }

    override fun onCrystalHeaderBannerSnippetType1ButtonClicked(actionData: ActionItemData?) {
        delegate.onCrystalHeaderBannerSnippetType1ButtonClicked(actionData)
    }

    override fun onCarouselType9ItemRatingClicked(rating: Int, item: ActionItemData?) {
        delegate.onCarouselType9ItemRatingClicked(rating, item)
    }

    override fun onCrystalSnippetType10ImageClicked(actionData: ActionItemData?) {
        delegate.onCrystalSnippetType10ImageClicked(actionData)
    }

    /**
     * Post-order review data, the crystal data and the rating go on in that order.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(actionData: PostOrderReviewActionData?, crystalSnippetDataType1: CrystalSnippetDataType1?, rating: Int) {
        delegate.onCrystalSnippet1RatingStarBarClicked(actionData, crystalSnippetDataType1, rating)
    }

    override fun onCrystalSnippet1RatingViewClicked(actionData: ActionItemData?, crystalSnippetDataType1: CrystalSnippetDataType1?, rating: Int) {
        delegate.onCrystalSnippet1RatingViewClicked(actionData, crystalSnippetDataType1, rating)
    }

    override fun onCrystalHeaderBannerSnippetType1Clicked(actionData: ActionItemData?) {
        delegate.onCrystalHeaderBannerSnippetType1Clicked(actionData)
    }

    override fun onCrystalHeaderBannerRightIconClicked(actionData: ActionItemData?) {
        delegate.onCrystalHeaderBannerRightIconClicked(actionData)
    }

    /**
     * Tip focus changes carry the focus flag, the pill and the tips snippet.
     */
    override fun onCustomCardTipAmountFocusChanged(anyFocused: Boolean, amountTextData: ZTipPillViewData?, tipsSnippetDataType3: TipsSnippetDataType3?) {
        delegate.onCustomCardTipAmountFocusChanged(anyFocused, amountTextData, tipsSnippetDataType3)
    }

    /**
     * Impression callbacks such as this one carry no click action.
     */
    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
        delegate.onImageTextSnippetType33Impression(data)
    }

    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {
        delegate.onHeaderType2Clicked(data)
    }

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {
        delegate.onHorizontalListActionViewed(data)
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        delegate.onHorizontalListActionClicked(data)
    }

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {
        delegate.onHeaderType3Clicked(data)
    }

    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2?) {
        delegate.onHeaderType4Clicked(data)
    }

    /**
     * Image-text click callbacks from here on forward their snippet data unchanged; none of them
     * updates a stream here.
     */
    override fun onImageTextType1Click(data: ImageTextSnippetDataType1?) {
        delegate.onImageTextType1Click(data)
    }

    override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?) {
        delegate.onImageTextType1V2Click(data)
    }

    override fun onImageTextType16Click(p0: ImageTextSnippetDataType16?) {
        delegate.onImageTextType16Click(p0)
    }

    override fun onImageTextType17Click(p0: ImageTextSnippetDataType17?) {
        delegate.onImageTextType17Click(p0)
    }

    override fun onImageTextSnippetDataType32Clicked(p0: ImageTextV2Type32Data?) {
        delegate.onImageTextSnippetDataType32Clicked(p0)
    }

    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33?) {
        delegate.onImageTextSnippetDataType33Clicked(data)
    }

    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34?) {
        delegate.onImageTextSnippetDataType34Clicked(data)
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(p0: ImageTextSnippetDataType33?) {
        delegate.onImageTextSnippetType33TopRightButtonClicked(p0)
    }

    override fun onImageTextSnippetType33CrossButtonClicked(p0: ImageTextSnippetDataType33?) {
        delegate.onImageTextSnippetType33CrossButtonClicked(p0)
    }

    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?) {
        delegate.onImageTextSnippetType11Click(data)
    }

    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?) {
        delegate.onImageTextType10BottomButtonClick(data)
    }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33?) {
        delegate.onImageTextSnippetType33Clicked(data)
    }

    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?) {
        delegate.onImageTextType18Click(data)
    }

    override fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18?) {
        delegate.onImageTextType18OverlayImageClick(data)
    }

    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer?) {
        delegate.onImageTextSnippetDataType34BottomContainerClicked(data)
    }

    override fun onImageTextSnippetDataType32ActionButtonClicked(p0: ImageTextV2Type32Data?) {
        delegate.onImageTextSnippetDataType32ActionButtonClicked(p0)
    }

    override fun onImageTextSnippetDataType32Image2Clicked(p0: ImageTextV2Type32Data?) {
        delegate.onImageTextSnippetDataType32Image2Clicked(p0)
    }

    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?) {
        delegate.onImageTextType18Impression(data)
    }

    override fun onImageTextType21Impression(data: ImageTextSnippetDataType21?) {
        delegate.onImageTextType21Impression(data)
    }

    override fun onImageTextType21Click(data: ImageTextSnippetDataType21?) {
        delegate.onImageTextType21Click(data)
    }

    override fun onImageTextType22Impression(data: ImageTextSnippetDataType22?) {
        delegate.onImageTextType22Impression(data)
    }

    override fun onImageTextType22Click(data: ImageTextSnippetDataType22?) {
        delegate.onImageTextType22Click(data)
    }

    override fun onImageTextType23Click(data: ImageTextSnippetDataType23?) {
        delegate.onImageTextType23Click(data)
    }

    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?) {
        delegate.onImageTextType14V2Impression(data)
    }

    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?) {
        delegate.onImageTextType15V2RightActionClick(data)
    }

    override fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15?) {
        delegate.onImageTextType15V2BottomActionClick(data)
    }

    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?) {
        delegate.onImageTextType14V2RightActionClick(data)
    }

    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?) {
        delegate.onImageTextType15V2ActionClick(data)
    }

    /**
     * The position may be null and is passed on as null.
     */
    override fun onFeedbackButtonClicked(actionItemData: ActionItemData?, position: Int?) {
        delegate.onFeedbackButtonClicked(actionItemData, position)
    }

    /**
     * The container is non-null; the rail view may be null.
     */
    override fun onHorizontalRailImpression(container: PillContainerData, rail: View?) {
        delegate.onHorizontalRailImpression(container, rail)
    }

    /**
     * Handles all clicks and interactions for [FormFieldDataType3].
     *
     * @param formFieldDataType3   [FormFieldDataType3] instance for given interaction.
     */
    override fun onFormFieldType3SnippetInteracted(formFieldDataType3: FormFieldDataType3?) {
        // Every text field must be non-empty, match its regex and stay within its max length
        var isValid = true
        // Null formFieldDataType3 or null items leaves isValid true, so the button is enabled.
        formFieldDataType3
            ?.items
            ?.forEach {
                // Fields whose data is not TextFieldData are skipped; return@forEach acts like
                // continue, not like leaving the method.
                val data = it.fieldData as? TextFieldData ?: return@forEach
                val input = data.text?.text
                // Regex.matches needs the whole input to match. Example with pattern "[0-9]+" and
                // maxTextLength 4: "123" passes, "12a" fails the pattern, "12345" fails the length
                // and "" fails the emptiness check.
                val isInputValid = !input.isNullOrEmpty() &&
                        (data.validationRegex.isNullOrEmpty() || Regex(data.validationRegex!!).matches(input)) &&
                        (data.maxTextLength == null || input.length <= data.maxTextLength!!)
                // One failing field is enough; the loop still runs over the rest but cannot turn
                // isValid back to true.
                if (!isInputValid) {
                    isValid = false
                }
            }
        // Writes buttonEnabledLiveData, not toggleLiveData; updateSnippetLayouts also calls this,
        // so the button state is set when the list is first laid out.
        buttonEnabledLiveData.value = isValid
    }

    override fun onFormFieldType2SnippetInteracted(
        formFieldDataType2: FormFieldDataType2?,
        data: ActionItemData?,
        items: List<ActionItemData>?,
    ) {
        // A null action leaves actionItemLiveData as it was.
        data?.let { actionItemLiveData.value = it }
        // Null form data counts as valid, as does isValid null; only an explicit false disables
        // the button.
        buttonEnabledLiveData.value =
            formFieldDataType2 == null || formFieldDataType2.isValid != false
    }

    /**
     * Phone-number focus changes go to delegate, unlike textbox focus changes.
     */
    override fun onFormFieldType2PhoneNumberEditTextFocusChange(isFocused: Boolean) {
        delegate.onFormFieldType2PhoneNumberEditTextFocusChange(isFocused)
    }

    override fun onFormFieldType2TextboxEditTextFocusChange(
        root: View,
        textboxView: TextBoxSnippet,
        isFocused: Boolean,
    ) {
        // root is stored whatever isFocused is, so losing focus also updates the anchor; the
        // textbox view itself is not kept.
        anchorViewLiveData.value = root
    }

    /**
     * The item is untyped and goes on with its adapter position.
     */
    override fun onFavInteracted(item: Any?, adapterPosition: Int) {
        delegate.onFavInteracted(item, adapterPosition)
    }

    /**
     * Checkbox state changes go to delegate; the form toggle is only recomputed by
     * handleFormField.
     */
    override fun onCheckboxStateChanged(item: ActionItemData?) {
        delegate.onCheckboxStateChanged(item)
    }

    override fun onEditButtonClick(data: ActionItemData?) {
        delegate.onEditButtonClick(data)
    }

    /**
     * Dropdown item picks inside type 2 form fields go to delegate; button validity is updated
     * only through onFormFieldType2SnippetInteracted.
     */
    override fun onDropdownItemClicked(typedItem: FormFieldDataType2?, item: ActionItemData?) {
        delegate.onDropdownItemClicked(typedItem, item)
    }

    override fun onCounterSnippetType1ButtonClicked(item: ButtonData?) {
        delegate.onCounterSnippetType1ButtonClicked(item)
    }

    override fun onCopyTapped(copySnippetType1Data: ShareSnippetType1Data?) {
        delegate.onCopyTapped(copySnippetType1Data)
    }

    override fun onErrorButtonClicked(item: ButtonData?) {
        delegate.onErrorButtonClicked(item)
    }

    /**
     * The error flag is delegate's; errorLiveData here is not touched.
     */
    override fun onErrorStateChanged(isError: Boolean) {
        delegate.onErrorStateChanged(isError)
    }

    /**
     * General focus changes go to delegate, unlike textbox focus changes, which set the anchor
     * here.
     */
    override fun onFocusChange(isFocused: Boolean) {
        delegate.onFocusChange(isFocused)
    }

    override fun onCollapsibleItemClicked(item: ZButtonStyleData?) {
        delegate.onCollapsibleItemClicked(item)
    }

    override fun onExpandableTextClicked(item: ZTextSnippetType6Data?) {
        delegate.onExpandableTextClicked(item)
    }

    override fun onFooterType3Clicked(data: ActionItemData?) {
        delegate.onFooterType3Clicked(data)
    }

    /**
     * The video and its playback info pass on so delegate can open full screen.
     */
    override fun onFullScreenClicked(
        videoData: VideoSnippetData?,
        playbackInfo: PlaybackInfo?,
    ) {
        delegate.onFullScreenClicked(videoData, playbackInfo)
    }

    override fun onHorizontalRVItemInteraction(eventType: String?, data: PillContainerData?) {
        delegate.onHorizontalRVItemInteraction(eventType, data)
    }

    override fun onHeaderSnippetType7BottomContainerButtonClicked(data: HeaderSnippetDataType7?) {
        delegate.onHeaderSnippetType7BottomContainerButtonClicked(data)
    }

    /**
     * The instruction data and actionCallback parameters take no part in what this method does.
     */
    override fun onCheckboxInstructionPillClicked(
        instructionV4Data: InstructionsV4Data?,
        checkBoxData: ImageTextCheckBox3Data?,
        newText: String?,
        actionCallback: ActionCallback?,
    ) {
        // The pill click enables the main button before anything else, whatever the checkbox or
        // payload holds.
        buttonEnabledLiveData.value = true
        // Any null along the chain makes actionItemData null, and that null is still published at
        // the end.
        val actionItemData = checkBoxData?.checkBoxData?.clickAction
        // Payload rewriting happens only for PayloadContainer action data; other action data is
        // published unchanged.
        if (actionItemData?.actionData is PayloadContainer) {
            // The existing payload and the new text are both turned into maps; putAll then lets
            // keys from newText overwrite same-named payload keys.
            val sharedPreferenceMap =
                (actionItemData.actionData as? PayloadContainer)?.getPayload().toHashMap()
            val instructionMap = newText.toHashMap()
            (actionItemData.actionData as? PayloadContainer)?.let {
                sharedPreferenceMap.putAll(instructionMap)
                // A serialization failure, or a null provider or Gson, gives null, and that null
                // is still written as the payload.
                val serializedJson = kotlin.runCatching {
                    AtomicInitHolder.provider?.getGson()?.toJson(sharedPreferenceMap)
                }.getOrNull()
                it.setPayload(serializedJson)
            }
        }
        // Published after the payload was rewritten, so observers read the merged payload.
        actionItemLiveData.value = actionItemData
    }

    /**
     * Form type 1 focus and action button clicks go to delegate with the text and view as given.
     */
    override fun onFormSnippetEditTextHasFocus(formType1Data: ZFormSnippetDataType1?) {
        delegate.onFormSnippetEditTextHasFocus(formType1Data)
    }

    override fun onFormActionButtonClicked(
        formType1Data: ZFormSnippetDataType1?,
        editable: CharSequence?,
        chars: View?,
    ) {
        delegate.onFormActionButtonClicked(formType1Data, editable, chars)
    }

    override fun onCrystalVideoSnippetType1Clicked(actionData: ActionItemData?) {
        delegate.onCrystalVideoSnippetType1Clicked(actionData)
    }

    /**
     * Rail item clicks forward; a separate onItemClicked overload near the end handles two other
     * data types.
     */
    override fun onItemClicked(railItemsData: RailItemsData?) {
        delegate.onItemClicked(railItemsData)
    }

    /**
     * Metadata stepper callbacks all go to delegate; quantities are not tracked here.
     */
    override fun onMaxQuantityAdded(renderData: ImageDataProvider?) {
        delegate.onMaxQuantityAdded(renderData)
    }

    override fun onMetadataInterfaceStepperTapped(renderData: ImageDataProvider?) {
        delegate.onMetadataInterfaceStepperTapped(renderData)
    }

    /**
     * Expression body, so the return type is whatever delegate's method returns.
     */
    override fun onMetadataInterfaceStepperIncrementClicked(renderData: ImageDataProvider?) =
        delegate.onMetadataInterfaceStepperIncrementClicked(renderData)

    override fun onMetadataInterfaceStepperDecrementClicked(renderData: ImageDataProvider?) {
        delegate.onMetadataInterfaceStepperDecrementClicked(renderData)
    }

    override fun onMetdataInterfaceItemViewed(renderData: ImageDataProvider?) {
        delegate.onMetdataInterfaceItemViewed(renderData)
    }

    override fun onImageTextType26ItemClicked(snippetData: ImageTextSnippetDataType26?) {
        delegate.onImageTextType26ItemClicked(snippetData)
    }

    override fun onImageTextType26ItemViewed(snippetData: ImageTextSnippetDataType26?) {
        delegate.onImageTextType26ItemViewed(snippetData)
    }

    /**
     * Multiline type 10, 11 and 12 callbacks forward their data unchanged.
     */
    override fun onMultiLineTextSnippetType10Clicked(data: MultilineTextSnippetDataType10?) {
        delegate.onMultiLineTextSnippetType10Clicked(data)
    }

    override fun onMultiLineTextSnippetType10BottomTagClicked(actionItemData: ActionItemData?) {
        delegate.onMultiLineTextSnippetType10BottomTagClicked(actionItemData)
    }

    override fun onMultiLineTextSnippetType11Clicked(data: MultilineTextSnippetDataType11?) {
        delegate.onMultiLineTextSnippetType11Clicked(data)
    }

    override fun onMultiLineTextSnippetType12Clicked(data: ZMultilineTextSnippetDataType12?) {
        delegate.onMultiLineTextSnippetType12Clicked(data)
    }

    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?) {
        delegate.onImageTextType3Click(data)
    }

    override fun onImageTextType25Click(data: ImageTextSnippetDataType25?) {
        delegate.onImageTextType25Click(data)
    }

    override fun onImageTextType41Click(data: ImageTextSnippetDataType41?) {
        delegate.onImageTextType41Click(data)
    }

    override fun onImageTextType42Click(data: ImageTextSnippetDataType42?) {
        delegate.onImageTextType42Click(data)
    }

    /**
     * Type 43 callbacks pass the button or action first, then the snippet.
     */
    override fun onImageTextType43ButtonClick(
        buttonData: ButtonData?,
        snippetData: ImageTextSnippetDataType43?
    ) {
        delegate.onImageTextType43ButtonClick(buttonData, snippetData)
    }

    override fun onImageTextType43Click(buttonData: ActionItemData?, snippetData: ImageTextSnippetDataType43?) {
        delegate.onImageTextType43Click(buttonData, snippetData)
    }

    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?) {
        delegate.onImageTextType35Click(data)
    }

    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?) {
        delegate.onImageTextType6Click(data)
    }

    override fun onImageTextType2Click(data: ImageTextSnippetDataType2?) {
        delegate.onImageTextType2Click(data)
    }

    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?) {
        delegate.onImageTextType2V2Click(data)
    }

    override fun onImageTextType30Click(item: ImageTextSnippetDataType30?) {
        delegate.onImageTextType30Click(item)
    }

    override fun onImageTextType30RightButtonClick(item: ImageTextSnippetDataType30?) {
        delegate.onImageTextType30RightButtonClick(item)
    }

    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?) {
        delegate.onImageTextType7Click(data)
    }

    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?) {
        delegate.onImageTextType8Click(data)
    }

    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?) {
        delegate.onImageTextType9Click(data)
    }

    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?) {
        delegate.onImageTextType9V2Click(data)
    }

    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?) {
        delegate.onImageTextType5Click(data)
    }

    override fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?) {
        delegate.onImageTextType6V2Click(data)
    }

    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?) {
        delegate.onImageTextType7V2Click(data)
    }

    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?) {
        delegate.onImageTextType7V10ActionClick(data)
    }

    override fun onImageTextType31Click(item: ImageTextSnippetDataType31?) {
        delegate.onImageTextType31Click(item)
    }

    override fun onImageTextType3V2Click(item: V2ImageTextSnippetDataType3?) {
        delegate.onImageTextType3V2Click(item)
    }

    /**
     * Interactive type 3 clicks and its dropdown go to delegate.
     */
    override fun onInteractiveSnippetType3Clicked(type: InteractiveSnippetDataType3?) {
        delegate.onInteractiveSnippetType3Clicked(type)
    }

    override fun onInteractiveSnippetType3DropdownClicked(data: ActionItemData?) {
        delegate.onInteractiveSnippetType3DropdownClicked(data)
    }

    override fun onMultilineTextSnippetType7Button1Click(item: MultilineTextSnippetDataType7?) {
        delegate.onMultilineTextSnippetType7Button1Click(item)
    }

    override fun onMultilineTextSnippetType7Button2Click(item: MultilineTextSnippetDataType7?) {
        delegate.onMultilineTextSnippetType7Button2Click(item)
    }

    override fun onMultilineTextSnippet1Clicked(type: MultilineTextSnippetDataType1?) {
        delegate.onMultilineTextSnippet1Clicked(type)
    }

    override fun onMultilineButtonClicked(buttonData: ActionItemData?, data: MultilineTextSnippetDataType1?) {
        delegate.onMultilineButtonClicked(buttonData, data)
    }

    /**
     * Info rail type 4 clicks forward; the right icon has its own callback.
     */
    override fun onInfoRailType4Clicked(data: ActionItemData?) {
        delegate.onInfoRailType4Clicked(data)
    }

    override fun onInfoRailType4RightIconClicked(data: ActionItemData?) {
        delegate.onInfoRailType4RightIconClicked(data)
    }

    /**
     * Pill type 1 clicks forward; pill type 2 input, text and tag callbacks further down do as
     * well.
     */
    override fun onPillSnippetType1Clicked(data: PillSnippetType1Data?) {
        delegate.onPillSnippetType1Clicked(data)
    }

    /**
     * The overlay item may be null.
     */
    override fun onOverlayAnimationClick(overlayItemData: RecyclerItemData?) {
        delegate.onOverlayAnimationClick(overlayItemData)
    }

    override fun onImageTextType4Click(item: ImageTextSnippetDataType4?) {
        delegate.onImageTextType4Click(item)
    }

    /**
     * Expression body, so the return type follows delegate's getVideoBottomSheetData.
     */
    override fun getVideoBottomSheetData() = delegate.getVideoBottomSheetData()

    /**
     * Both the promo card and its recycler item go to delegate.
     */
    override fun onKnowMoreClicked(data: PromoCardData?, item: RecyclerItemData?) {
        delegate.onKnowMoreClicked(data, item)
    }

    override fun onInteractiveSnippetType2Clicked(data: InteractiveSnippetDataType2?) {
        delegate.onInteractiveSnippetType2Clicked(data)
    }

    override fun onInteractiveSnippetType2RightImageClicked(data: InteractiveSnippetDataType2?) {
        delegate.onInteractiveSnippetType2RightImageClicked(data)
    }

    override fun onMultilineType4ButtonClicked(buttonData: ButtonData?) {
        delegate.onMultilineType4ButtonClicked(buttonData)
    }

    override fun onInfoType7ButtonClicked(buttonData: ButtonData?) {
        delegate.onInfoType7ButtonClicked(buttonData)
    }

    override fun onMultilineTextSnippetType9ButtonClicked(button: ButtonData?) {
        delegate.onMultilineTextSnippetType9ButtonClicked(button)
    }

    override fun onMultilineTextSnippetType3ButtonClicked(data: MultilineTextSnippetType3Data?) {
        delegate.onMultilineTextSnippetType3ButtonClicked(data)
    }

    /**
     * Order history type 1 and 2 callbacks all forward; the long press has its own method.
     */
    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        delegate.onOrderHistoryType1SnippetClicked(data)
    }

    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) {
        delegate.onOrderHistoryType1SnippetStatusClicked(data)
    }

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {
        delegate.onOrderHistoryType1SnippetTitleContainerLongPressed(data)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType1?) {
        delegate.onLeftImageClicked(data)
    }

    /**
     * Tracking holder reaches delegate along with the action.
     */
    override fun onInfoRailType3Clicked(actionData: ActionItemData?, trackingData: TrackingDataHolder?) {
        delegate.onInfoRailType3Clicked(actionData, trackingData)
    }

    override fun onPillSnippetType2InputFieldFocusChange(data: PillType2Data?) {
        delegate.onPillSnippetType2InputFieldFocusChange(data)
    }

    /**
     * The query text may be null.
     */
    override fun onPillSnippetType2TextChanged(data: PillType2Data?, query: String?) {
        delegate.onPillSnippetType2TextChanged(data, query)
    }

    override fun onPillSnippetType2Clicked(data: PillType2Data?, pillTag: PillSnippetType2Tag?) {
        delegate.onPillSnippetType2Clicked(data, pillTag)
    }

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) {
        delegate.onOrderHistoryType2SnippetClicked(data)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) {
        delegate.onOrderHistoryType2SnippetTopContainerClicked(data)
    }

    override fun onOrderHistoryType2ButtonClicked(data: OrderHistorySnippetType2Data?, buttonData: ActionItemData?) {
        delegate.onOrderHistoryType2ButtonClicked(data, buttonData)
    }

    override fun onOrderHistoryType2TopRightButtonClicked(
        data: OrderHistorySnippetType2Data?,
        buttonData: ActionItemData?
    ) {
        delegate.onOrderHistoryType2TopRightButtonClicked(data, buttonData)
    }

    /**
     * The rating is a non-null Int here, unlike the rating snippet callbacks above.
     */
    override fun onOrderHistoryType2RatingChanged(
        data: OrderHistorySnippetType2Data?,
        ctaButtonData: ActionItemData?,
        rating: Int
    ) {
        delegate.onOrderHistoryType2RatingChanged(data, ctaButtonData, rating)
    }

    override fun onInfoRailType5ButtonClicked(snippetData: InfoRailType5Data?) {
        delegate.onInfoRailType5ButtonClicked(snippetData)
    }

    /**
     * True only when the lengths match exactly: 4 of 6 gives false, 6 of 6 gives true. setValue
     * delivers synchronously and must run on the main thread.
     */
    override fun onOtpTextChange(textLength: Int, expectedTextLength: Int) {
        otpValidLiveData.setValue(textLength == expectedTextLength)
    }

    override fun onMuteButtonClicked(snippetData: V2ImageTextSnippetType68Data?, newMuteState: Boolean) {
        delegate.onMuteButtonClicked(snippetData, newMuteState)
    }

    override fun onInfoRailType5AnimationStarted(snippetData: InfoRailType5Data?) {
        delegate.onInfoRailType5AnimationStarted(snippetData)
    }

    override fun onInfoRailType5AnimationFinished(snippetData: InfoRailType5Data?) {
        delegate.onInfoRailType5AnimationFinished(snippetData)
    }

    override fun onImageTimerSnippetType1Clicked(actionItemData: ActionItemData?) {
        delegate.onImageTimerSnippetType1Clicked(actionItemData)
    }

    /**
     * The view comes first, so delegate can anchor UI on it.
     */
    override fun onPlanWidgetSnippetType3Click(view: View, type3Data: PlanWidgetSnippetType3Data?) {
        delegate.onPlanWidgetSnippetType3Click(view, type3Data)
    }

    override fun onOverlayLottieAnimationComplete(snippetData: TimerSnippetDataType3?) {
        delegate.onOverlayLottieAnimationComplete(snippetData)
    }

    override fun onMultilineType2BottomContainerButtonClick(data: ButtonData?) {
        delegate.onMultilineType2BottomContainerButtonClick(data)
    }

    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?) {
        delegate.onMultilineType2SnippetClick(data)
    }

    override fun onMultiImageClicked(data: ActionItemData?) {
        delegate.onMultiImageClicked(data)
    }

    /**
     * Updated instruction params go to delegate as a raw string.
     */
    override fun onInstructionParamsUpdated(updatedParams: String?) {
        delegate.onInstructionParamsUpdated(updatedParams)
    }

    override fun onInfoRailType7BottomViewClick(bottomData: V2RestaurantCardDataType4?) {
        delegate.onInfoRailType7BottomViewClick(bottomData)
    }

    override fun onInfoRailType8ButtonClick(buttonData: ButtonData?, value: String?) {
        delegate.onInfoRailType8ButtonClick(buttonData, value)
    }

    override fun onInfoRailType9ButtonClick(buttonData: ButtonData?) {
        delegate.onInfoRailType9ButtonClick(buttonData)
    }

    override fun onMenuItemDescriptionExpanded(item: ImageTextSnippetDataType36?) {
        delegate.onMenuItemDescriptionExpanded(item)
    }

    /**
     * Position, model and selection data go on in that order.
     */
    override fun onPositionSelected(position: Int, model: Int, data: SelectionData?) {
        delegate.onPositionSelected(position, model, data)
    }

    override fun onNudgeVisible(view: View?, nudgeData: NudgeInfoData?) {
        delegate.onNudgeVisible(view, nudgeData)
    }

    /**
     * The selected data map keeps its nullable keys and values.
     */
    override fun onInfoRailType16FilterItemClicked(action: ActionItemData?, selectedData: Map<String?, List<RecyclerItemData?>>?) {
        delegate.onInfoRailType16FilterItemClicked(action, selectedData)
    }

    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {
        delegate.onProgressSnippetType1AnimationFinished(data)
    }

    override fun onExpandableVideoViewItemDetached(type: ImageTextSnippetDataType42?) {
        delegate.onExpandableVideoViewItemDetached(type)
    }

    /**
     * The player callbacks from here down never reach delegate. Each one runs the player
     * listener's default handling with its arguments unchanged. A delegate that needs playback events cannot get them
     * through this class.
     */
    override fun onPlaybackStateChanged(state: Int) {
        super.onPlaybackStateChanged(state)
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
        super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
    }

    /**
     * onLoadingChanged and onIsLoadingChanged are both overridden and both only call super.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        super.onLoadingChanged(isLoading)
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        super.onPlaybackParametersChanged(playbackParameters)
    }

    @Suppress("OverridingDeprecatedMember")
    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
        super.onPlayerErrorChanged(error)
    }

    override fun onPositionDiscontinuity(reason: Int) {
        super.onPositionDiscontinuity(reason)
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        super.onMediaItemTransition(mediaItem, reason)
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
        super.onIsLoadingChanged(isLoading)
    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
        super.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs)
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
        super.onMediaMetadataChanged(mediaMetadata)
    }

    override fun onMetadata(metadata: Metadata) {
        super.onMetadata(metadata)
    }

    /**
     * This callback gets playWhenReady and playbackState together. The separate
     * onPlayWhenReadyChanged and onPlaybackStateChanged callbacks above are also handled, each one
     * on its own.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
        super.onPlaylistMetadataChanged(mediaMetadata)
    }

    /**
     * Public flag posted true by type-6 selection; nothing in this class ever posts false to it.
     */
    val selectedLiveData = MutableLiveData<Boolean>()

    /**
     * Rating info clicks go to delegate.
     */
    override fun onRatingInfoClicked(itemData: ActionItemData?) {
        delegate.onRatingInfoClicked(itemData)
    }

    /**
     * The behavior data goes to delegate as given, unlike onResendOtpButtonClicked, which narrows
     * it to ActionCallback.
     */
    override fun onCallReviewToasterClicked(
        data: ActionItemData,
        behavior: ActionBehaviorData?,
    ) {
        delegate.onCallReviewToasterClicked(data, behavior)
    }

    /**
     * Tag layout type 3 actions go to delegate, while its nitro click override below does nothing.
     */
    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {
        delegate.onTagLayoutType3ActionClicked(data)
    }

    override fun onTagLayoutType1Clicked(item: TagLayoutItemDataType1?) {
        delegate.onTagLayoutType1Clicked(item)
    }

    override fun onTagLayoutType2Clicked(item: ZTagLayoutItemDataType2?) {
        delegate.onTagLayoutType2Clicked(item)
    }

    override fun onRightTextTapped(data: ActionItemData?) {
        delegate.onRightTextTapped(data)
    }

    /**
     * Click and long-press actions both go on with the card.
     */
    override fun onRestaurantClick(
        cardItem: CardItem?,
        click: ActionItemData?,
        longPress: ActionItemData?,
    ) {
        delegate.onRestaurantClick(cardItem, click, longPress)
    }

    override fun onTextSnippetType15TooltipButtonClicked(data: ActionItemData?) {
        delegate.onTextSnippetType15TooltipButtonClicked(data)
    }

    override fun onSnippetType32BottomButtonClicked(snippetData: ImageTextSnippetDataType32?) {
        delegate.onSnippetType32BottomButtonClicked(snippetData)
    }

    override fun onSnippetType32BottomRightButtonClicked(snippetData: ImageTextSnippetDataType32?) {
        delegate.onSnippetType32BottomRightButtonClicked(snippetData)
    }

    override fun onResetTipButtonClicked(type: TipsSnippetDataType3?) {
        delegate.onResetTipButtonClicked(type)
    }

    override fun onTextSnippetType15TitleButtonClicked(data: ActionItemData?) {
        delegate.onTextSnippetType15TitleButtonClicked(data)
    }

    override fun onProgressSnippetType1RightButtonClicked(buttonData: ButtonData?) {
        delegate.onProgressSnippetType1RightButtonClicked(buttonData)
    }

    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) {
        delegate.onTextSnippetType15Clicked(data)
    }

    override fun onSwitchClicked(view: View?, data: ActionSnippetType4Data?) {
        delegate.onSwitchClicked(view, data)
    }

    /**
     * No observers are registered here, so a host calling this gets no wiring from this view
     * model.
     */
    override fun handlesRequiredObservers(baseCommonsKitActivity: AppCompatActivity) {
    }

    /**
     * Empty, unlike onTagLayoutType3ActionClicked, so nitro clicks on tag layout 3 stop here.
     */
    override fun onTagLayoutType3NitroClicked(
        data: TagLayoutItemDataType3?,
        actionId: Int,
    ) {
    }

    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?) {
        delegate.onTextSnippetType15RightButtonClicked(data)
    }

    /**
     * Edit text change and verify callbacks in this class are empty, so mobile and OTP edit events
     * go nowhere.
     */
    override fun onEditTextChangeListener(isForMobile: Boolean) {
    }

    override fun onEditTextVerifyListener(isForMobile: Boolean) {
    }

    /**
     * Suffix button clicks go to delegate with their text.
     */
    override fun onSuffixButtonClicked(item: TextData2?) {
        delegate.onSuffixButtonClicked(item)
    }

    override fun onResendOtpButtonClicked(
        data: ActionItemData?,
        behavior: ActionBehaviorData?,
    ) {
        // Only a non-null action is posted; behavior that is not an ActionCallback becomes null.
        // postValue delivers later on the main thread, and a second post before delivery replaces
        // the first.
        data?.let { actionWithBehaviorLiveData.postValue(Pair(it, behavior as? ActionCallback)) }
    }

    override fun onSubtitleIconClicked(data: ActionItemData?) {
        delegate.onSubtitleIconClicked(data)
    }

    override fun onTipsSnippetVRSuggestionClicked(type: TipsSnippetDataType1?) {
        delegate.onTipsSnippetVRSuggestionClicked(type)
    }

    override fun onStaggeredRvSnippetType1itemClicked(itemData: ActionItemData?) {
        delegate.onStaggeredRvSnippetType1itemClicked(itemData)
    }

    override fun onTextSnippetType16Clicked(itemData: ActionItemData?) {
        delegate.onTextSnippetType16Clicked(itemData)
    }

    override fun onStepperDecrementIconClicked(data: InteractiveSnippetDataType3?) {
        delegate.onStepperDecrementIconClicked(data)
    }

    override fun onStepperIncrementIconClicked(data: InteractiveSnippetDataType3?) {
        delegate.onStepperIncrementIconClicked(data)
    }

    override fun onSavingsSnippetBottomContainerClicked(
        actionItemData: ActionItemData?,
        snippetData: ZSavingSnippetDataType1?,
    ) {
        delegate.onSavingsSnippetBottomContainerClicked(actionItemData, snippetData)
    }

    override fun onSnackbarType4SnippetImpression(data: SnackbarSnippetDataType4?) {
        delegate.onSnackbarType4SnippetImpression(data)
    }

    /**
     * Text field focus goes to delegate; only textbox focus sets the anchor view.
     */
    override fun onTextFieldFocusChange(itemHasFocus: Boolean) {
        delegate.onTextFieldFocusChange(itemHasFocus)
    }

    override fun onSnippetDismissed(type: ImageTextSnippetDataType24?) {
        delegate.onSnippetDismissed(type)
    }

    override fun onRadioButtonSnippet5ButtonClicked(item: RadioButtonType5Data?) {
        delegate.onRadioButtonSnippet5ButtonClicked(item)
    }

    override fun onRadioButtonSnippet5SelectedChanged(item: RadioButtonType5Data?) {
        delegate.onRadioButtonSnippet5SelectedChanged(item)
    }

    /**
     * Section header right actions go to delegate.
     */
    override fun onRightActionClicked(rightActionData: SectionHeaderVR.RightActionData?) {
        delegate.onRightActionClicked(rightActionData)
    }

    override fun onTextSnippetType17ItemClicked(item: TextSnippetType17Item?) {
        delegate.onTextSnippetType17ItemClicked(item)
    }

    override fun onTextSnippetType20Clicked(data: TextSnippetType20Data?) {
        delegate.onTextSnippetType20Clicked(data)
    }

    /**
     * This String overload is empty too.
     */
    override fun onEditTextVerifyListener(data: String?) {
    }

    override fun onCancelButtonClicked(data: ProgressSnippetDataType3) {
        delegate.onCancelButtonClicked(data)
    }

    override fun onTabSnippetItemClicked(
        tabSnippet: TabSnippetData?,
        tabItem: TabItem?,
        position: Int?
    ) {

        // A tab with no click action or null actionData does nothing here except record its
        // position below.
        if (tabItem?.clickAction?.actionData != null) {
            // Section-visibility actions are handled here; any other action type goes to
            // delegate.handleClickAction.
            if (tabItem.clickAction?.actionData is UpdateSectionVisibilityAction) {

                // Show only the sections that the tab's action lists
                val sections =
                    (tabItem.clickAction?.actionData as? UpdateSectionVisibilityAction)?.sections
                // Items keep the order of bottomSheetData.items, not of sections; a section id
                // listed twice does not duplicate items, and an item with no layout id matches
                // only a section whose id is null. Each entry's visibility flag is not read here,
                // only its id.
                val tabs = ArrayList<SnippetResponseData>()
                bottomSheetData?.let { bottomSheetDataInner ->
                    bottomSheetDataInner.items?.forEach { item ->
                        val data = sections?.firstOrNull() { sectionVisibility ->
                            sectionVisibility.sectionId == item.layoutData?.id
                        }
                        if (data != null) {
                            tabs.add(item)
                        }
                    }
                }
                // With sections null or nothing matching, tabs is empty and an empty list is
                // published, clearing the sheet.
                var list: List<RecyclerItemData>? = loadSnippetList(tabs)
                if (list == null) {
                    list = arrayListOf()
                }
                // The same layout pass as a bind, so radio, button and form-field state are
                // recomputed from this tab's items alone.
                updateSnippetLayouts(list)
                // Replaces items; itemsEvent is not touched.
                items.setValue(list)

                // Tracking runs only with a provider and a non-null trackingDataList; the event is
                // launched on GlobalScope with Dispatchers.Default, so it is not cancelled with
                // this view model.
                AtomicInitHolder.provider?.let { provider ->
                    provider.getTracker()
                    tabItem.trackingDataList?.let {
                        GlobalScope.launch(Dispatchers.Default, block = AtomicTrackingEvent(it, "tap", null, null))
                    }
                }

                // tabSnippetCallback hears only about section-visibility tabs, and only after the
                // new list has been published.
                tabSnippetCallback?.onTabSnippetItemClicked(tabSnippet, tabItem, position)

            } else {
                // Non-visibility actions go to delegate.handleClickAction, not to
                // tabSnippetCallback.
                tabItem.clickAction?.let { clickAction ->
                    delegate.handleClickAction(clickAction)
                }
            }
        }
        // Recorded last, for every click, including tabs whose action was ignored.
        lastSelectedPosition = position
    }

    override fun onTabSnippetItemUnSelected(
        tabSnippet: TabSnippetData?,
        tabItem: TabItem?
    ) {
        // Only section-visibility tabs are reset; other tabs do nothing on unselect.
        if (tabItem?.clickAction?.actionData is UpdateSectionVisibilityAction) {
            // Returns unless the ids match; if both are null they count as equal and the reset
            // runs.
            if (tabItem.id != selectedTabInfo?.tabId) {
                return
            }
            // Clear the radio button that was selected under this tab
            val sections =
                (tabItem.clickAction?.actionData as? UpdateSectionVisibilityAction)?.sections
            // Walks the same section matching as a tab click, against the current bottomSheetData.
            bottomSheetData?.let { bottomSheetDataInner ->
                bottomSheetDataInner.items?.forEach { item ->
                    val data = sections?.firstOrNull() { sectionVisibility ->
                        sectionVisibility.sectionId == item.layoutData?.id
                    }

                    // Only RadioButtonType7Data entries inside list-type snippets are checked. Other
                    // snippet shapes in the same section are skipped.
                    data?.let {
                        (item?.snippetData as? SnippetItemListResponse)
                            ?.items?.forEach { snippetData ->
                                (snippetData as? RadioButtonType7Data)?.let { snippetDataInner ->
                                    if (snippetDataInner.id == selectedTabInfo?.itemId) {
                                        // Changed in place; nothing is republished, so the view
                                        // reflects it only when those items are bound again.
                                        snippetDataInner.selected = false
                                    }
                                }
                            }
                    }
                }
            }
        }
    }

    override fun onEditTextBackListener(isForMobile: Boolean) {
    }

    override fun onEditTextChangeListener(phone: String, isForMobile: Boolean) {
    }

    override fun verifyCollapsed() {
    }

    /**
     * The single visibility argument takes no part here; only the list of changes is read.
     */
    override fun onVisibilityChanged(
        visibility: CrystalSectionVisibility?,
        sectionVisibilityChanges: MutableList<CrystalSectionVisibility>?
    ) {

        // A null list does nothing. Only entries with isVisible false matter; visible entries do
        // not restore anything themselves.
        sectionVisibilityChanges?.let { sectionVisibilityList ->
            val removedSections = sectionVisibilityList.filter { it2 -> !it2.isVisible }
            // Filters the full items list each time, so a section hidden by an earlier call
            // reappears unless this call lists it as invisible again. Example: items in sections
            // A, B, C; [B hidden] emits A and C, then [C hidden] emits A and B. sectionIdOf is an
            // identity search, so the cost is items times entries.
            itemsEvent.value = ArrayList(items.value?.filter { snippet ->
                !removedSections.any { visibility -> visibility.sectionId == sectionIdOf(snippet) }
            })
        }

    }

    /**
     * Order confirmation and choose-another-order clicks go to delegate with their behavior data.
     */
    override fun onConfirmOrderButtonClicked(
        data: ActionItemData,
        behavior: ActionBehaviorData?,
    ) {
        delegate.onConfirmOrderButtonClicked(data, behavior)
    }

    override fun onTextClicked(
        textView: View?,
        type: ZTextViewSnippetData?,
    ) {
        delegate.onTextClicked(textView, type)
    }

    /**
     * Text changes go to delegate; form validity is not recomputed here.
     */
    override fun onTextChanged(text: String?) {
        delegate.onTextChanged(text)
    }

    /**
     * Alert dialog, toggle, post-navigation and category callbacks here are empty and drop their
     * events.
     */
    override fun onAlertDialogButtonClicked(data: ActionItemData) {
    }

    override fun onToggleClicked(snippet: SnippetToggleButtonType1) {
    }

    override fun onPostBottomSheetNavigation() {
    }

    override fun categoryClicked(
        data: CategoryHeaderData,
        position: Int,
    ) {
    }

    override fun onSnippetClicked(type: ImageTextSnippetDataType12?) {
        delegate.onSnippetClicked(type)
    }

    override fun onItemTapped(
        data: ActionItemData,
        type: CentralizedToasterLoaderSnippetData?,
    ) {
        delegate.onItemTapped(data, type)
    }

    override fun onChooseAnotherOrderButtonClicked(
        data: ActionItemData,
        behavior: ActionBehaviorData?,
    ) {
        delegate.onChooseAnotherOrderButtonClicked(data, behavior)
    }

    override fun onDialogButtonClicked(data: ActionItemData) {
    }

    override fun onWhyAdClicked() {
    }

    override fun onContinueGoldTapped() {
    }

    override fun onToggleTapped(data: ToggleButtonData, onOffAction: (Boolean) -> Unit) {

    }

    /**
     * Slot selection goes to delegate.
     */
    override fun onSlotSelectionMade() {
        delegate.onSlotSelectionMade()
    }

    override fun onSingleImageClicked(data: ActionItemData?) {
        delegate.onSingleImageClicked(data)
    }

    override fun onSingleTagItemClicked(data: ActionItemData?) {
        delegate.onSingleTagItemClicked(data)
    }

    /**
     * Rating, blurb and action go on in that order; the blurb may be null.
     */
    override fun onRatingSelected(
        rating: Int,
        blurb: String?,
        itemData: ActionItemData?,
    ) {
        delegate.onRatingSelected(rating, blurb, itemData)
    }

    override fun onLoaderTapped(data: LoaderSnippetType1InteractionData?) {

    }

    override fun onRadioButtonSnippet6SelectedChanged(item: RadioButtonType6Data?) {
        // Both values are posted, so they arrive later on the main thread; selectedLiveData is
        // posted first.
        selectedLiveData.postValue(true)
        radioItemLiveData.postValue(item)
    }

    /**
     * Type 3 and type 7 radio changes go to delegate, unlike type 6, which is handled here.
     */
    override fun onRadioButtonSnippet3ButtonClicked(item: RadioButton3ViewData?) {
        delegate.onRadioButtonSnippet3ButtonClicked(item)
    }

    override fun onRadioButtonSnippet3SelectedChanged(item: RadioButton3ViewData?) {
        delegate.onRadioButtonSnippet3SelectedChanged(item)
    }

    override fun onRadioButtonSnippet7SelectedChanged(item: RadioButtonType7Data?) {
        delegate.onRadioButtonSnippet7SelectedChanged(item)
    }

    /**
     * Load more and coupon apply are empty; pagination and coupons are not handled by this view
     * model.
     */
    override fun loadMore(data: LoadMoreSnippetDataType1) {

    }

    override fun applyCoupon(code: String?) {

    }

    override fun onPostTipperExpanded(tipsSnippetDataType5: TipsSnippetDataType5?) {
        delegate.onPostTipperExpanded(tipsSnippetDataType5)
    }

    override fun onTextParentClicked(
        textView: View?,
        type: ZTextViewSnippetData?,
    ) {
        delegate.onTextParentClicked(textView, type)
    }

    /**
     * The picture, diner, cart and restaurant callbacks from here to openItemFullScreen are all
     * empty and drop their events.
     */
    override fun onPictureClick(
        imageData: TrackingData?,
        count: Int,
        data: ActionItemData,
        openHorizontally: Boolean,
    ) {
    }

    override fun onDinerList(imageSlugState: ImageSlugState?, snippet: DinerListSnippetData?) {

    }

    override fun onPictureClick(imageData: TrackingData?, data: ActionItemData) {

    }

    override fun onPictureClick(
        imageData: TrackingData?,
        count: Int,
        data: ActionItemData,
    ) {
    }

    override fun addToCart(
        snippetData: TrackingData?,
        itemData: CartItemActionData?,
        quantity: Int,
    ) {

    }

    override fun openRestaurantPage1(data: CartRestaurant) {

    }

    override fun onUndoClicked(model: SimpleUndoSnackbarButtonConfig?) {

    }

    override fun handleCartErrorWrapper(cartError: ErrorDialogData?) {

    }

    override fun openItemFullScreen(type: CartItemSubmittedSnippetDataType1?) {

    }

    override fun onPictureClick(snippetData: ResSnippetType1?, position: Int) {

    }

    /**
     * Text snippet type 10 and 13 clicks forward.
     */
    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data?) {
        delegate.onTextSnippetType10Clicked(data)
    }

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {
        delegate.onTextSnippetType13Clicked(data)
    }

    /**
     * Group order clicks are dropped, unlike the other order buttons, which forward.
     */
    override fun onGroupOrderButtonClicked(
        data: ActionItemData,
        behavior: ActionBehaviorData?,
    ) {
    }

    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?) {
        delegate.onSnippetType32Clicked(data)
    }

    override fun onRightButtonClicked(
        buttonData: ButtonData?,
    ) {
        delegate.onRightButtonClicked(buttonData)
    }

    /**
     * Toolbar scroll and captcha requests are empty here.
     */
    override fun shouldEnableToolbarScrollListener() {

    }

    override fun getCaptchaToken() {

    }

    /**
     * Type 37 and 48 callbacks pass the action first, then the snippet.
     */
    override fun onSnippetType37Clicked(
        clickAction1: ActionItemData?,
        data: ImageTextSnippetDataType37,
    ) {
        delegate.onSnippetType37Clicked(clickAction1, data)
    }

    override fun onSnippetType48Clicked(
        clickAction1: ActionItemData?,
        snippetData: ImageTextSnippetDataType48?,
    ) {
        delegate.onSnippetType48Clicked(clickAction1, snippetData)
    }

    override fun onSnippetType37TimerEnd(data: ActionItemData?) {
        delegate.onSnippetType37TimerEnd(data)
    }

    override fun onSnippetType37RightButtonClicked(
        item: ActionItemData?,
        snippetData: ImageTextSnippetDataType37?,
    ) {
        delegate.onSnippetType37RightButtonClicked(item, snippetData)
    }

    override fun onSnippet37BottomButtonClicked(snippetData: ImageTextSnippetDataType37?) {
        delegate.onSnippet37BottomButtonClicked(snippetData)
    }

    /**
     * Scratch card button and card clicks both forward.
     */
    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?) {
        delegate.onScratchCardSnippetType1ButtonClicked(data)
    }

    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?) {
        delegate.onScratchCardSnippetType1Clicked(data)
    }

    override fun showDiningHomePage() {

    }

    /**
     * The onChecked lambda goes on unchanged, so delegate decides when to call it.
     */
    override fun onSnippetType37ToggleButtonClicked(
        data: ToggleButtonData?,
        onChecked: Function1<Boolean, Unit>?,
    ) {
        delegate.onSnippetType37ToggleButtonClicked(data, onChecked)
    }

    /**
     * Customisation taps are dropped.
     */
    override fun onCustomisationTap(cartData: TextData2?, cartItemData: CartItemData?) {

    }

    // region base toolbars callbacks
    override fun onToolbarTextLayoutClicked() {

    }

    /**
     * Toolbar callbacks in this region are all empty, including back presses and the three
     * onToolbarError overloads.
     */
    override fun onToolbarBackPressed(backDisabled: Boolean) {

    }

    override fun onToolbarTextLeftIconTapped(item: TextData2?) {

    }

    override fun onToolbarError(error: LocationSearchErrorData?) {

    }

    override fun onTopToolbarVisibleChanged() {

    }

    override fun onToolbarError(error: SearchPageErrorData?) {

    }

    override fun onToolbarError(error: StaticUrlVideoErrorData?) {

    }

    override fun onToolbarTextRightTextTapped(item: TextData2?, location: Location?) {

    }

    override fun onToolbarTextRightIconTapped(item: TextData2?, location: Location?) {

    }

    override fun onAutoplay() {

    }

    /**
     * Text snippet type 2 and 3 callbacks forward.
     */
    override fun onTextSnippetType2Clicked(item: ActionItemData?) {
        delegate.onTextSnippetType2Clicked(item)
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        delegate.onTextSnippetType3Click(data)
    }

    override fun onTextSnippetType3RightIconClick(
        itemData: ActionItemData?,
        actionType: ActionBehaviorData?,
    ) {
        delegate.onTextSnippetType3RightIconClick(itemData, actionType)
    }

    /**
     * Tab layout scroll locking and progress bar changes are empty here; onTabLayoutScrolled just
     * below forwards.
     */
    override fun disableTabLayoutScroll(isDisabled: Boolean) {

    }

    override fun onProgressBarChanged(progress: Int) {

    }

    override fun onTabLayoutScrolled(position: Int) {
        delegate.onTabLayoutScrolled(position)
    }

    /**
     * Rating timer end is dropped; onTimerFinish handles other timers.
     */
    override fun onTimerEnd(item: RatingLeftTimerData?) {

    }

    override fun onTextButtonSnippetType5Clicked(data: ActionItemData?) {
        delegate.onTextButtonSnippetType5Clicked(data)
    }

    override fun onTextButtonType3Clicked(data: ActionItemData?) {
        delegate.onTextButtonType3Clicked(data)
    }

    override fun onTextButtonType3ButtonClicked(data: ActionItemData?) {
        delegate.onTextButtonType3ButtonClicked(data)
    }

    /**
     * Toolbar left icon actions and audio attribute changes are dropped.
     */
    override fun onToolbarLeftIconRightActionClicked(actionData: ActionItemData?) {

    }

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
    }

    override fun onShareButtonTapped(data: ShareSnippetType1Data?) {
        delegate.onShareButtonTapped(data)
    }

    override fun onTextSnippetType5Clicked(data: ActionItemData?) {
        delegate.onTextSnippetType5Clicked(data)
    }

    override fun onTextboxEditTextFocusChange(
        root: View,
        textboxView: TextBoxSnippet,
        hasFocus: Boolean,
    ) {
        // Same handling as the type 2 textbox focus callback: the root is stored whatever hasFocus
        // is.
        anchorViewLiveData.value = root
    }

    /**
     * Ticket snippet callbacks of types 3 to 9 all forward.
     */
    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?) {
        delegate.onTicketSnippetType3Click(data)
    }

    override fun onTicketSnippetType6Clicked(data: TicketSnippetType6Data?) {
        delegate.onTicketSnippetType6Clicked(data)
    }

    override fun onTicketSnippetType6BottomButtonClicked(data: TicketSnippetType6Data?) {
        delegate.onTicketSnippetType6BottomButtonClicked(data)
    }

    override fun onTicketSnippetType7Click(data: ActionItemData?) {
        delegate.onTicketSnippetType7Click(data)
    }

    override fun onTicketSnippetType8Clicked(data: TicketSnippetType8Data?) {
        delegate.onTicketSnippetType8Clicked(data)
    }

    override fun onTicketSnippetType9ButtonClicked(data: ActionItemData?) {
        delegate.onTicketSnippetType9ButtonClicked(data)
    }

    override fun onTimerFinish(data: ActionItemData?) {
        // Only ErrorType1Data action data becomes an error; other or null data is ignored.
        val errorData = data?.actionData as? ErrorType1Data
        if (errorData != null) {
            errorLiveData.value = errorData
        }
    }

    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData?) {
        delegate.onToggleVoteSnippetLeftButtonClicked(data)
    }

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleSnippetData) {
        delegate.onToggleVoteSnippetRightButtonClicked(data)
    }

    /**
     * The source id is non-null by signature.
     */
    override fun onToggleInteracted(buttonData: ToggleButtonData?, sourceId: String) {
        delegate.onToggleInteracted(buttonData, sourceId)
    }

    /**
     * The empty-state data goes along with the category.
     */
    override fun onTransactionTabSelected(data: TransactionCategoryData?, type: TabsEmptyStateData?) {
        delegate.onTransactionTabSelected(data, type)
    }

    /**
     * V2 image-text callbacks from here on forward their data unchanged; most take non-null data.
     */
    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14) {
        delegate.onV2ImageTextSnippetType14Clicked(data)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14) {
        delegate.onV2ImageTextSnippetType14SubtitleTailButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType16StepperIncrement(data: ZV2ImageTextSnippetDataType16) {
        delegate.onV2ImageTextSnippetType16StepperIncrement(data)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17) {
        delegate.onV2ImageTextSnippetType17ItemClicked(data)
    }

    /**
     * The ignoreClick flag reaches delegate, which decides what it means.
     */
    override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23, ignoreClick: Boolean) {
        delegate.onV2ImageTextSnippetType23Clicked(data, ignoreClick)
    }

    override fun onV2ImageTextSnippetType23ButtonClicked(data: V2ImageTextSnippetDataType23, err: Boolean) {
        delegate.onV2ImageTextSnippetType23ButtonClicked(data, err)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23) {
        delegate.onV2ImageTextSnippetType23IncrementFailed(data)
    }

    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23) {
        delegate.onV2ImageTextSnippetType23Decremented(data)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(data: ActionItemData?) {
        delegate.onV2ImageTextSnippetType37SnippetClicked(data)
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(data: ActionItemData?) {
        delegate.onV2ImageTextSnippetType37RightButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType38ItemClicked(data: V2ImageTextSnippetDataType38) {
        delegate.onV2ImageTextSnippetType38ItemClicked(data)
    }

    override fun onV2ImageTextSnippetType43Clicked(data: ActionItemData?) {
        delegate.onV2ImageTextSnippetType43Clicked(data)
    }

    override fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46) {
        delegate.onV2ImageTextSnippetType46Clicked(data)
    }

    override fun onV2ImageTextSnippetType63Clicked(itemData: V2ImageTextSnippetType63Data?) {
        delegate.onV2ImageTextSnippetType63Clicked(itemData)
    }

    override fun onV2ImageTextSnippetType64Clicked(itemData: V2ImageTextSnippetType64Data) {
        delegate.onV2ImageTextSnippetType64Clicked(itemData)
    }

    /**
     * Both the action and the snippet are non-null by signature.
     */
    override fun onV2ImageTextSnippetType65Clicked(
        item: ActionItemData,
        itemData: V2ImageTextSnippetType65Data,
    ) {
        delegate.onV2ImageTextSnippetType65Clicked(item, itemData)
    }

    override fun onV2ImageTextSnippetType65ButtonClicked(
        item: ActionItemData,
        itemData: V2ImageTextSnippetType65Data,
    ) {
        delegate.onV2ImageTextSnippetType65ButtonClicked(item, itemData)
    }

    /**
     * The new position comes first.
     */
    override fun onV2ImageTextSnippetType67PageSelected(
        newPosition: Int,
        item: V2ImageTextSnippetType67Data,
    ) {
        delegate.onV2ImageTextSnippetType67PageSelected(newPosition, item)
    }

    override fun onType29ItemClicked(item: ImageTextSnippetDataType29?) {
        delegate.onType29ItemClicked(item)
    }

    override fun onType29ButtonClicked(action: ActionItemData?) {
        delegate.onType29ButtonClicked(action)
    }

    override fun onType39ItemClicked(itemData: ImageTextType39Data?) {
        delegate.onType39ItemClicked(itemData)
    }

    override fun onType39RightButtonClicked(
        itemData: ImageTextType39Data?,
        button: ActionData?,
    ) {
        delegate.onType39RightButtonClicked(itemData, button)
    }

    /**
     * The view arrives wrapped in a WeakReference and is passed on still wrapped.
     */
    override fun onType39ViewImpression(view: WeakReference<View>?, data: ImageTextType39Data?) {
        delegate.onType39ViewImpression(view, data)
    }

    override fun onType7SnippetStepperIncrease(data: TextSnippetType7Data?) {
        delegate.onType7SnippetStepperIncrease(data)
    }

    override fun onType7SnippetStepperDecrease(data: TextSnippetType7Data?) {
        delegate.onType7SnippetStepperDecrease(data)
    }

    /**
     * Timeline type 3 callbacks pass the timeline item first where there is one.
     */
    override fun onTimelineType3CheckBoxClicked(
        data: TimelineData?,
        interaction: TimelineType3Data?,
    ) {
        delegate.onTimelineType3CheckBoxClicked(data, interaction)
    }

    override fun onTimelineType3Clicked(interaction: TimelineType3Data?) {
        delegate.onTimelineType3Clicked(interaction)
    }

    override fun onTimelineType3HeaderLongClicked(interaction: TimelineType3Data?) {
        delegate.onTimelineType3HeaderLongClicked(interaction)
    }

    override fun onTimelineType3InstructionEdit(
        data: TimelineData?,
        interaction: TimelineType3Data?,
    ) {
        delegate.onTimelineType3InstructionEdit(data, interaction)
    }

    override fun onTimelineType3RightButtonClicked(data: ButtonData?) {
        delegate.onTimelineType3RightButtonClicked(data)
    }

    override fun onTimelineType3RightIconClicked(
        data: TimelineData?,
        interaction: TimelineType3Data?,
    ) {
        delegate.onTimelineType3RightIconClicked(data, interaction)
    }

    override fun onType28ItemClicked(item: ImageTextSnippetDataType28?) {
        delegate.onType28ItemClicked(item)
    }

    override fun onType40ItemClicked(item: ImageTextSnippetDataType40?) {
        delegate.onType40ItemClicked(item)
    }

    override fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10) {
        delegate.onV2ImageTextSnippetType10StepperIncrement(data)
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10) {
        delegate.onV2ImageTextSnippetType10TopButtonClicked(data)
    }

    override fun onTicketSnippetType5BottomContainerButtonClicked(data: ActionItemData?) {
        delegate.onTicketSnippetType5BottomContainerButtonClicked(data)
    }

    override fun onTicketSnippetType5Clicked(data: ActionItemData?) {
        delegate.onTicketSnippetType5Clicked(data)
    }

    /**
     * Type, view and icon data go on in that order; the view is non-null.
     */
    override fun onTicketSnippetType5RightIconClicked(
        type: String?,
        view: View,
        data: IconData?,
    ) {
        delegate.onTicketSnippetType5RightIconClicked(type, view, data)
    }

    /**
     * Tips callbacks of types 1, 2 and 3 all forward; no tip state is kept in this view model.
     */
    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData) {
        delegate.onTipsSnippetType1ApplyClicked(data)
    }

    override fun onTipsSnippetType1CheckBoxClick(
        isChecked: Boolean,
        checkboxData: ActionItemData?,
    ) {
        delegate.onTipsSnippetType1CheckBoxClick(isChecked, checkboxData)
    }

    override fun onTipsSnippetType1Click(
        item: ZTipPillViewData,
        action: String?,
    ) {
        delegate.onTipsSnippetType1Click(item, action)
    }

    override fun onTipsSnippetType1ResetClick(removeCTA: ButtonData?) {
        delegate.onTipsSnippetType1ResetClick(removeCTA)
    }

    override fun onTipsSnippetType1ToggleKeyboard(show: Boolean) {
        delegate.onTipsSnippetType1ToggleKeyboard(show)
    }

    override fun onTipsSnippetType2TipClicked(
        item: ZTipPillViewData,
        action: String?,
    ) {
        delegate.onTipsSnippetType2TipClicked(item, action)
    }

    override fun onTipsSnippetType2ToggleKeyboard(show: Boolean) {
        delegate.onTipsSnippetType2ToggleKeyboard(show)
    }

    override fun onTipsSnippetType2ApplyClicked(item: ZTipPillViewData?) {
        delegate.onTipsSnippetType2ApplyClicked(item)
    }

    override fun onTipsSnippetType3CheckBoxClick(
        isChecked: Boolean,
        checkboxData: ActionItemData?,
        data: TipsSnippetDataType3?,
    ) {
        delegate.onTipsSnippetType3CheckBoxClick(isChecked, checkboxData, data)
    }

    override fun onTipsSnippetType3CustomCardTipClicked(
        item: ZTipPillViewData,
        isChecked: Boolean,
    ) {
        delegate.onTipsSnippetType3CustomCardTipClicked(item, isChecked)
    }

    override fun onTipsSnippetType3CustomCardAmountEntered(item: ZTipPillViewData) {
        delegate.onTipsSnippetType3CustomCardAmountEntered(item)
    }

    override fun onTipsSnippetType3SuffixIconClicked(data: ActionItemData) {
        delegate.onTipsSnippetType3SuffixIconClicked(data)
    }

    override fun onTipsSnippetType3TipClicked(
        item: ZTipPillViewData,
        isChecked: Boolean,
    ) {
        delegate.onTipsSnippetType3TipClicked(item, isChecked)
    }

    /**
     * The view is non-null and passes through for keyboard handling.
     */
    override fun onTipsSnippetType3ToggleKeyboard(
        show: Boolean,
        view: View,
        data: TipsSnippetDataType3?,
    ) {
        delegate.onTipsSnippetType3ToggleKeyboard(show, view, data)
    }

    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data?) {
        delegate.onTooltipSnippetType1Clicked(data)
    }

    override fun onTooltipSnippetType2Clicked(data: TooltipSnippetType2Data?) {
        delegate.onTooltipSnippetType2Clicked(data)
    }

    override fun onTopRightButtonClicked(button: ButtonData?) {
        delegate.onTopRightButtonClicked(button)
    }

    /**
     * Type, view and icon go on in the same order as the ticket right icon callback.
     */
    override fun onTopRightCircularIconClicked(
        type: String?,
        view: View?,
        data: IconData?,
    ) {
        delegate.onTopRightCircularIconClicked(type, view, data)
    }

    override fun onTopRightIconClicked(
        type: String?,
        data: ActionItemData?,
    ) {
        delegate.onTopRightIconClicked(type, data)
    }

    override fun onType27ItemClicked(item: ImageTextSnippetDataType27?) {
        delegate.onType27ItemClicked(item)
    }

    override fun onType36ItemIncremented(item: ImageTextSnippetDataType36?) {
        delegate.onType36ItemIncremented(item)
    }

    /**
     * The toSelect flag goes along with the action and item.
     */
    override fun onType36ItemClicked(
        action: ActionItemData?,
        item: ImageTextSnippetDataType36?,
        toSelect: Boolean,
    ) {
        delegate.onType36ItemClicked(action, item, toSelect)
    }

    override fun onType36ItemIncrementFailed(item: ImageTextSnippetDataType36?) {
        delegate.onType36ItemIncrementFailed(item)
    }

    override fun onType36ItemDecremented(item: ImageTextSnippetDataType36?) {
        delegate.onType36ItemDecremented(item)
    }

    override fun onType38ItemDecremented(item: ImageTextSnippetDataType38?) {
        delegate.onType38ItemDecremented(item)
    }

    override fun onType38ItemIncrementFailed(item: ImageTextSnippetDataType38?) {
        delegate.onType38ItemIncrementFailed(item)
    }

    override fun onType38ItemClicked(item: ImageTextSnippetDataType38?) {
        delegate.onType38ItemClicked(item)
    }

    /**
     * The item is untyped.
     */
    override fun onType14ItemClicked(item: Any?) {
        delegate.onType14ItemClicked(item)
    }

    override fun onType27ButtonClicked(data: ImageTextSnippetDataType27?) {
        delegate.onType27ButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType30Clicked(itemData: ImageTextV2Type30Data?) {
        delegate.onV2ImageTextSnippetType30Clicked(itemData)
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(action: ActionItemData?) {
        delegate.onV2ImageTextSnippetType30ButtonClicked(action)
    }

    override fun onV2ImageTextSnippetType60Clicked(itemData: V2ImageTextSnippetType60Data?) {
        delegate.onV2ImageTextSnippetType60Clicked(itemData)
    }

    /**
     * The button data comes first, then the action data.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(
        itemData: ButtonData?,
        buttonData: ActionData?,
    ) {
        delegate.onV2ImageTextSnippetType60RightButtonClicked(itemData, buttonData)
    }

    override fun onV2ImageTextSnippetDataType59Clicked(item: V2ImageTextSnippetDataType59) {
        delegate.onV2ImageTextSnippetDataType59Clicked(item)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(item: V2ImageTextSnippetDataType59) {
        delegate.onV2ImageTextSnippetDataType59RightIcon1Clicked(item)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(item: V2ImageTextSnippetDataType59) {
        delegate.onV2ImageTextSnippetDataType59RightIcon2Clicked(item)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(item: V2ImageTextSnippetDataType59) {
        delegate.onV2ImageTextSnippetDataType59RightButtonClicked(item)
    }

    override fun onV2ImageTextSnippetType69ItemViewed(data: V2ImageTextSnippetDataType69) {
        delegate.onV2ImageTextSnippetType69ItemViewed(data)
    }

    override fun onV2ImageTextSnippetType69StepperDecrease(data: V2ImageTextSnippetDataType69) {
        delegate.onV2ImageTextSnippetType69StepperDecrease(data)
    }

    override fun onV2ImageTextSnippetType69StepperIncrease(data: V2ImageTextSnippetDataType69) {
        delegate.onV2ImageTextSnippetType69StepperIncrease(data)
    }

    override fun onTextSnippetType9RatingChanged(
        data: TextSnippetType9Data?,
        rating: Int,
    ) {
        delegate.onTextSnippetType9RatingChanged(data, rating)
    }

    /**
     * Timeline, track selection and tracks changes only run the player's default handling.
     */
    override fun onTimelineChanged(
        timeline: Timeline,
        reason: Int,
    ) = super.onTimelineChanged(timeline, reason)

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) =
        super.onTrackSelectionParametersChanged(parameters)

    override fun onTracksChanged(tracks: Tracks) = super.onTracksChanged(tracks)

    override fun onV2ImageTextSnippetType70Clicked(data: ImageTextV2Type70Data) {
        delegate.onV2ImageTextSnippetType70Clicked(data)
    }

    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data) {
        delegate.onV2ImageTextSnippetType76ButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data) {
        delegate.onV2ImageTextSnippetType76Clicked(data)
    }

    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data) {
        delegate.onV2ImageTextSnippetType79Clicked(data)
    }

    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data) {
        delegate.onV2ImageTextSnippetType79IncrementFail(data)
    }

    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data) {
        delegate.onV2ImageTextSnippetType79LeftButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data) {
        delegate.onV2ImageTextSnippetType79RightButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightIconClicked(data: V2ImageTextSnippetType79Data) {
        delegate.onV2ImageTextSnippetType79RightIconClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightImageClicked(data: V2ImageTextSnippetType79Data) {
        delegate.onV2ImageTextSnippetType79RightImageClicked(data)
    }

    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data) {
        delegate.onV2ImageTextSnippetType79StepperDecrement(data)
    }

    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data) {
        delegate.onV2ImageTextSnippetType79StepperIncrement(data)
    }

    override fun onV2ImageTextSnippetType79TimerEnd() {
        delegate.onV2ImageTextSnippetType79TimerEnd()
    }

    /**
     * Timer text, remaining milliseconds and suffix go on unchanged on every tick.
     */
    override fun onV2ImageTextSnippetType79TimerTick(
        timerText: String?,
        millis: Long,
        timerSuffix: String?
    ) {
        delegate.onV2ImageTextSnippetType79TimerTick(timerText, millis, timerSuffix)
    }

    override fun onV2ImageTextSnippetType82ButtonClick(type: V2ImageTextSnippetDataType82) {
        delegate.onV2ImageTextSnippetType82ButtonClick(type)
    }

    override fun onV2ImageTextSnippetType82Click(type: V2ImageTextSnippetDataType82) {
        delegate.onV2ImageTextSnippetType82Click(type)
    }

    override fun onV2ImageTextType10RightAction2Click(type: V2ImageTextSnippetDataType10) {
        delegate.onV2ImageTextType10RightAction2Click(type)
    }

    override fun onV2ResCardType8Clicked(data: ActionItemData?) {
        delegate.onV2ResCardType8Clicked(data)
    }

    override fun onV2ResCardType8StoryOpenClicked(data: ActionItemData?) {
        delegate.onV2ResCardType8StoryOpenClicked(data)
    }

    override fun onV2TextSnippetType83Interaction(type: V2TextSnippetDataType83) {
        delegate.onV2TextSnippetType83Interaction(type)
    }

    override fun onV2TitleSubtitleSnippetType84Interacted(type: V2TitleSubtitleSnippetDataType84) {
        delegate.onV2TitleSubtitleSnippetType84Interacted(type)
    }

    override fun onV2Type13ItemClicked(type: V2ImageTextSnippetDataType13?) {
        delegate.onV2Type13ItemClicked(type)
    }

    /**
     * The id may be null.
     */
    override fun onV2Type13RightButtonClicked(data: ButtonData?, id: String?) {
        delegate.onV2Type13RightButtonClicked(data, id)
    }

    override fun onV2Type29ItemClicked(type: V2ImageTextSnippetDataType29?) {
        delegate.onV2Type29ItemClicked(type)
    }

    override fun onV2Type68BottomRightIconClicked(data: IconData?) {
        delegate.onV2Type68BottomRightIconClicked(data)
    }

    override fun onV2Type71ButtonClick(data: ActionItemData?) {
        delegate.onV2Type71ButtonClick(data)
    }

    override fun onV2Type71SnippetClick(type: V2ImageTextSnippetDataType71?) {
        delegate.onV2Type71SnippetClick(type)
    }

    override fun onV2Type72BottomButtonClicked(type: V2ImageTextSnippetDataType72) {
        delegate.onV2Type72BottomButtonClicked(type)
    }

    override fun onV2Type72CheckBoxOrSnippetClicked(type: V2ImageTextSnippetDataType72) {
        delegate.onV2Type72CheckBoxOrSnippetClicked(type)
    }

    override fun onV2Type72RightIconClicked(data: ActionItemData?) {
        delegate.onV2Type72RightIconClicked(data)
    }

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(type: ZV3ImageTextSnippetDataType12?) {
        delegate.onV3ImageTextSnippetType12Subtitle4Expanded(type)
    }

    override fun onV3ImageTextSnippetType15Click(type: V3ImageTextSnippetDataType15?) {
        delegate.onV3ImageTextSnippetType15Click(type)
    }

    override fun onV3ImageTextSnippetType16ButtonClick(type: V3ImageTextSnippetDataType16) {
        delegate.onV3ImageTextSnippetType16ButtonClick(type)
    }

    /**
     * Type 21, 30 and 49 callbacks carry the checked flag where they have one.
     */
    override fun onV3ImageTextSnippetType21Clicked(type: V3ImageTextSnippetDataType21, isChecked: Boolean) {
        delegate.onV3ImageTextSnippetType21Clicked(type, isChecked)
    }

    override fun onV3ImageTextSnippetType21Decremented(type: V3ImageTextSnippetDataType21?) {
        delegate.onV3ImageTextSnippetType21Decremented(type)
    }

    override fun onV3ImageTextSnippetType21IncrementFailed(type: V3ImageTextSnippetDataType21?) {
        delegate.onV3ImageTextSnippetType21IncrementFailed(type)
    }

    override fun onV3ImageTextSnippetType22ButtonClick(data: ButtonData?) {
        delegate.onV3ImageTextSnippetType22ButtonClick(data)
    }

    override fun onV3ImageTextSnippetType22Click(type: V3ImageTextSnippetDataType22?) {
        delegate.onV3ImageTextSnippetType22Click(type)
    }

    override fun onV3ImageTextSnippetType22RightIconClick(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType22RightIconClick(data)
    }

    override fun onV3ImageTextSnippetType22StepperDecrease(type: V3ImageTextSnippetDataType22?) {
        delegate.onV3ImageTextSnippetType22StepperDecrease(type)
    }

    override fun onV3ImageTextSnippetType22StepperIncrease(type: V3ImageTextSnippetDataType22?) {
        delegate.onV3ImageTextSnippetType22StepperIncrease(type)
    }

    override fun onV3ImageTextSnippetType22StepperIncrementFail(type: V3ImageTextSnippetDataType22?) {
        delegate.onV3ImageTextSnippetType22StepperIncrementFail(type)
    }

    override fun onV3ImageTextSnippetType24Click(type: V3ImageTextSnippetDataType24?) {
        delegate.onV3ImageTextSnippetType24Click(type)
    }

    override fun onV3ImageTextSnippetType24LeftButtonClick(type: V3ImageTextSnippetDataType24?) {
        delegate.onV3ImageTextSnippetType24LeftButtonClick(type)
    }

    override fun onV3ImageTextSnippetType24RightButtonClick(type: V3ImageTextSnippetDataType24?) {
        delegate.onV3ImageTextSnippetType24RightButtonClick(type)
    }

    override fun onV3ImageTextSnippetType28Click(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType28Click(data)
    }

    override fun onV3ImageTextSnippetType29BottomButtonClicked(data: ButtonData?) {
        delegate.onV3ImageTextSnippetType29BottomButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType29IconClicked(data: IconData?) {
        delegate.onV3ImageTextSnippetType29IconClicked(data)
    }

    override fun onV3ImageTextSnippetType30Clicked(type: V3ImageTextSnippetDataType30, isChecked: Boolean) {
        delegate.onV3ImageTextSnippetType30Clicked(type, isChecked)
    }

    override fun onV3ImageTextSnippetType30Decremented(type: V3ImageTextSnippetDataType30?) {
        delegate.onV3ImageTextSnippetType30Decremented(type)
    }

    override fun onV3ImageTextSnippetType30IncrementFailed(type: V3ImageTextSnippetDataType30?) {
        delegate.onV3ImageTextSnippetType30IncrementFailed(type)
    }

    override fun onV3ImageTextSnippetType30LeftButtonClicked(type: V3ImageTextSnippetDataType30?) {
        delegate.onV3ImageTextSnippetType30LeftButtonClicked(type)
    }

    override fun onV3ImageTextSnippetType30RightButtonClicked(type: V3ImageTextSnippetDataType30?) {
        delegate.onV3ImageTextSnippetType30RightButtonClicked(type)
    }

    override fun onV3ImageTextSnippetType30StepperClicked(
        type: V3ImageTextSnippetDataType30,
        isChecked: Boolean
    ) {
        delegate.onV3ImageTextSnippetType30StepperClicked(type, isChecked)
    }

    override fun onV3ImageTextSnippetType31Clicked(data: ActionItemData) {
        delegate.onV3ImageTextSnippetType31Clicked(data)
    }

    override fun onV3ImageTextSnippetType32Click(
        data: ActionItemData,
        type: ZV3ImageTextSnippetDataType32
    ) {
        delegate.onV3ImageTextSnippetType32Click(data, type)
    }

    override fun onV3ImageTextSnippetType32StepperDecrease(type: ZV3ImageTextSnippetDataType32?) {
        delegate.onV3ImageTextSnippetType32StepperDecrease(type)
    }

    override fun onV3ImageTextSnippetType32StepperIncrease(type: ZV3ImageTextSnippetDataType32?) {
        delegate.onV3ImageTextSnippetType32StepperIncrease(type)
    }

    override fun onV3ImageTextSnippetType32StepperIncrementFail(type: ZV3ImageTextSnippetDataType32?) {
        delegate.onV3ImageTextSnippetType32StepperIncrementFail(type)
    }

    override fun onV3ImageTextSnippetType34BottomButtonClicked(data: V3ImageTextSnippetType34Data?) {
        delegate.onV3ImageTextSnippetType34BottomButtonClicked(data)
    }

    /**
     * The bottom container item and its id go on together.
     */
    override fun onV3ImageTextSnippetType34BottomContainerItemClicked(
        data: V3Type34BottomContainerItemData?,
        id: String?
    ) {
        delegate.onV3ImageTextSnippetType34BottomContainerItemClicked(data, id)
    }

    override fun onV3ImageTextSnippetType34CheckboxChecked(
        isChecked: Boolean,
        data: V3ImageTextSnippetType34Data?
    ) {
        delegate.onV3ImageTextSnippetType34CheckboxChecked(isChecked, data)
    }

    override fun onV3ImageTextSnippetType34Clicked(data: V3ImageTextSnippetType34Data?) {
        delegate.onV3ImageTextSnippetType34Clicked(data)
    }

    override fun onV3ImageTextSnippetType34RightButtonClicked(data: V3ImageTextSnippetType34Data?) {
        delegate.onV3ImageTextSnippetType34RightButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType34RightIconClicked(data: V3ImageTextSnippetType34Data?) {
        delegate.onV3ImageTextSnippetType34RightIconClicked(data)
    }

    override fun onV3ImageTextSnippetType34SwitchItemClicked(type: SwitchItemData?, id: String?) {
        delegate.onV3ImageTextSnippetType34SwitchItemClicked(type, id)
    }

    override fun onV3ImageTextSnippetType34TooltipButtonClicked(data: V3ImageTextSnippetType34Data?) {
        delegate.onV3ImageTextSnippetType34TooltipButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType35ButtonClicked(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType35ButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType35Clicked(type: V3ImageTextSnippetDataType35?) {
        delegate.onV3ImageTextSnippetType35Clicked(type)
    }

    override fun onV3ImageTextSnippetType38Clicked(type: V3ImageTextSnippetDataType38?) {
        delegate.onV3ImageTextSnippetType38Clicked(type)
    }

    override fun onV3ImageTextSnippetType40Click(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType40Click(data)
    }

    override fun onV3ImageTextSnippetType41Click(type: V3ImageTextSnippetDataType41?) {
        delegate.onV3ImageTextSnippetType41Click(type)
    }

    override fun onV3ImageTextSnippetType44Click(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType44Click(data)
    }

    override fun onV3ImageTextSnippetType45Subtitle3Expanded(type: ZV3ImageTextSnippetDataType45?) {
        delegate.onV3ImageTextSnippetType45Subtitle3Expanded(type)
    }

    override fun onV3ImageTextSnippetType48BottomButtonClick(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType48BottomButtonClick(data)
    }

    override fun onV3ImageTextSnippetType48Click(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType48Click(data)
    }

    override fun onV3ImageTextSnippetType49Clicked(type: V3ImageTextSnippetDataType49, isChecked: Boolean) {
        delegate.onV3ImageTextSnippetType49Clicked(type, isChecked)
    }

    override fun onV3ImageTextSnippetType49Decremented(type: V3ImageTextSnippetDataType49) {
        delegate.onV3ImageTextSnippetType49Decremented(type)
    }

    override fun onV3ImageTextSnippetType49IncrementFailed(type: V3ImageTextSnippetDataType49) {
        delegate.onV3ImageTextSnippetType49IncrementFailed(type)
    }

    override fun onV3ImageTextSnippetType54ButtonClicked(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType54ButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType66Click(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType66Click(data)
    }

    override fun onV3ImageTextSnippetType67Click(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType67Click(data)
    }

    /**
     * The action may be null but the snippet data is non-null.
     */
    override fun onV3ImageTextSnippetType6ButtonClicked(data: ActionItemData?, data1: V3ImageTextSnippetType6Data) {
        delegate.onV3ImageTextSnippetType6ButtonClicked(data, data1)
    }

    override fun onV3ImageTextSnippetType74Clicked(type: V3ImageTextSnippetDataType74?) {
        delegate.onV3ImageTextSnippetType74Clicked(type)
    }

    override fun onV3ImageTextSnippetType74Viewed(type: V3ImageTextSnippetDataType74?) {
        delegate.onV3ImageTextSnippetType74Viewed(type)
    }

    override fun onV3ImageTextSnippetType77ButtonClicked(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType77ButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType77Clicked(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType77Clicked(data)
    }

    override fun onV3ImageTextSnippetType8ItemButtonClicked(data: ButtonData?) {
        delegate.onV3ImageTextSnippetType8ItemButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType8ItemClicked(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType8ItemClicked(data)
    }

    override fun onV3ImageTextType26AddIconClick(data: ActionItemData?) {
        delegate.onV3ImageTextType26AddIconClick(data)
    }

    override fun onV3ImageTextType26BottomButtonClicked(data: ActionItemData?) {
        delegate.onV3ImageTextType26BottomButtonClicked(data)
    }

    override fun onV3ImageTextType26Click(type: V3ImageTextSnippetDataType26?) {
        delegate.onV3ImageTextType26Click(type)
    }

    override fun onV3Type47Clicked(data: ActionItemData?) {
        delegate.onV3Type47Clicked(data)
    }

    override fun onV3Type50ButtonClicked(data: ActionItemData?) {
        delegate.onV3Type50ButtonClicked(data)
    }

    override fun onV3Type50Clicked(data: V3ImageTextSnippetData?) {
        delegate.onV3Type50Clicked(data)
    }

    override fun onV3Type51ButtonClicked(data: ActionItemData?) {
        delegate.onV3Type51ButtonClicked(data)
    }

    override fun onV3Type51Clicked(data: ActionItemData?) {
        delegate.onV3Type51Clicked(data)
    }

    override fun onV3Type51StepperDecrementClicked(type: ZV3ImageTextSnippetDataType51?) {
        delegate.onV3Type51StepperDecrementClicked(type)
    }

    override fun onZRadioButtonChecked(radioButtonData: RadioButtonData2, position: Int) {
        // The overlay flag stream gets the checked flag before the radio button and its position
        // are handed on. Both values come from the same radioButtonData.
        booleanLiveData.setValue(radioButtonData.isChecked)
        // setValue above needs the main thread, while this postValue queues the pair, so the pair
        // can arrive after other main-thread work.
        radioButtonLiveData.postValue(Pair(radioButtonData, position))
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        // The player's default handling runs, not delegate, so video size changes never reach
        // the delegate.
        super.onVideoSizeChanged(videoSize)
    }

    /**
     * Volume changes also stop at the player's default handling.
     */
    override fun onVolumeChanged(volume: Float) {
        super.onVolumeChanged(volume)
    }

    override fun onVideoSnippetType4Clicked(clickedItem: ActionItemData?, id: String?) {
        delegate.onVideoSnippetType4Clicked(clickedItem, id)
    }

    override fun onVideoSnippetType4Impression(impressionItem: ActionItemData?, id: String?) {
        delegate.onVideoSnippetType4Impression(impressionItem, id)
    }

    /**
     * Text, action and input data go on in that order.
     */
    override fun onZInputType5TextChanged(text: String?, clickAction: ActionItemData?, data: InputTextSnippetType5Data?) {
        delegate.onZInputType5TextChanged(text, clickAction, data)
    }

    override fun onZInputType5FocusChanged(hasFocus: Boolean?) {
        delegate.onZInputType5FocusChanged(hasFocus)
    }

    override fun onZCheckBoxType5Clicked(clickAction: ActionItemData?) {
        delegate.onZCheckBoxType5Clicked(clickAction)
    }

    override fun onZCheckBoxType5CheckboxToggled(data: CheckBoxSnippetType5Data?) {
        delegate.onZCheckBoxType5CheckboxToggled(data)
    }

    override fun onZAccordionSnippetType10ContainerClicked(data: AccordionSnippetDataType10?) {
        delegate.onZAccordionSnippetType10ContainerClicked(data)
    }

    override fun onZAccordionSnippetType10ItemClicked(data: AccordionSnippetDataType10ExpandedContainerItemData?) {
        delegate.onZAccordionSnippetType10ItemClicked(data)
    }

    override fun onZAccordionSnippetType10Toggled(data: AccordionSnippetDataType10?) {
        delegate.onZAccordionSnippetType10Toggled(data)
    }

    override fun onZCheckBoxType4Clicked(data: CheckBoxSnippetType4Data?) {
        delegate.onZCheckBoxType4Clicked(data)
    }

    override fun onVideoShowcaseButtonClicked(data: ActionItemData?, videoShowcaseData: ZVideoShowcaseSnippetData?) {
        delegate.onVideoShowcaseButtonClicked(data, videoShowcaseData)
    }

    override fun onZTickerSnippetType2Click(actionItemData: TickerSnippetType2ClickData?) {
        delegate.onZTickerSnippetType2Click(actionItemData)
    }

    /**
     * Carousel position changes and updates carry the video id, playing flag and frame position.
     */
    override fun onVideoCarouselPositionChange(videoId: String?, isPlaying: Boolean, framePosition: Long) {
        delegate.onVideoCarouselPositionChange(videoId, isPlaying, framePosition)
    }

    override fun onVideoCarouselPositionUpdate(videoId: String?, isPlaying: Boolean, framePosition: Long) {
        delegate.onVideoCarouselPositionUpdate(videoId, isPlaying, framePosition)
    }

    override fun onV3Type51StepperIncrementClicked(itemSnippetDataType51: ZV3ImageTextSnippetDataType51?, isIncrement: Boolean) {
        delegate.onV3Type51StepperIncrementClicked(itemSnippetDataType51, isIncrement)
    }

    override fun onV3Type51StepperIncrementFailedClicked(type: ZV3ImageTextSnippetDataType51?) {
        delegate.onV3Type51StepperIncrementFailedClicked(type)
    }

    override fun onZV2ImageTextSnippetType40ButtonClicked(clickAction: ActionItemData?, buttonData: ButtonData?) {
        delegate.onZV2ImageTextSnippetType40ButtonClicked(clickAction, buttonData)
    }

    /**
     * The view to animate is non-null here, unlike in the type 74 and 20 callbacks.
     */
    override fun onZV2ImageTextSnippetType40Clicked(
        viewToAnimate: View,
        zV2ImageTextSnippetDataType40: V2ImageTextSnippetDataType40?
    ) {
        delegate.onZV2ImageTextSnippetType40Clicked(viewToAnimate, zV2ImageTextSnippetDataType40)
    }

    override fun onZV3ImageTextSnippetType10Clicked(actionItemData: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType10Clicked(actionItemData)
    }

    override fun onZV3ImageTextSnippetType13ButtonClick(item: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType13ButtonClick(item)
    }

    override fun onZV3ImageTextSnippetType13Click(actionData: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType13Click(actionData)
    }

    override fun onZV2ImageTextSnippetType19Clicked(datum: V2ImageTextSnippetDataType19?) {
        delegate.onZV2ImageTextSnippetType19Clicked(datum)
    }

    override fun onZV2ImageTextSnippetType19ImageClicked(actionItemData: ActionItemData?) {
        delegate.onZV2ImageTextSnippetType19ImageClicked(actionItemData)
    }

    override fun onZV2ImageTextSnippetType18Clicked(datum: V2ImageTextSnippetDataType18?) {
        delegate.onZV2ImageTextSnippetType18Clicked(datum)
    }

    override fun onZV3ImageTextSnippetType12Clicked(itemData: ZV3ImageTextSnippetDataType12?) {
        delegate.onZV3ImageTextSnippetType12Clicked(itemData)
    }

    override fun onZV3ImageTextSnippetType33Click(actionData: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType33Click(actionData)
    }

    override fun onZV3ImageTextSnippetType33ButtonClick(clickAction: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType33ButtonClick(clickAction)
    }

    override fun onZV3ImageTextSnippetType33TopRightIconClick(clickAction: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType33TopRightIconClick(clickAction)
    }

    override fun onZV3ImageTextSnippetType33ViewPagerImgClick(snippet: ZV3ImageTextSnippetDataType33?) {
        delegate.onZV3ImageTextSnippetType33ViewPagerImgClick(snippet)
    }

    override fun onZV3ImageTextSnippetType43KeyboardActionButtonTapped(isActionDone: Boolean) {
        delegate.onZV3ImageTextSnippetType43KeyboardActionButtonTapped(isActionDone)
    }

    override fun onZV3ImageTextSnippetType43FocusChanged(
        hasFocus: Boolean,
        item: V3ImageTextSnippetDataType43?
    ) {
        delegate.onZV3ImageTextSnippetType43FocusChanged(hasFocus, item)
    }

    override fun onZV3ImageTextSnippetType43CheckboxToggled(
        isToggled: Boolean,
        item: V3ImageTextSnippetDataType43?
    ) {
        delegate.onZV3ImageTextSnippetType43CheckboxToggled(isToggled, item)
    }

    override fun onZV3ImageTextSnippetType43TitleClicked(clickData: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType43TitleClicked(clickData)
    }

    override fun onZV3ImageTextSnippetType45Clicked(data: ZV3ImageTextSnippetDataType45?) {
        delegate.onZV3ImageTextSnippetType45Clicked(data)
    }

    override fun onZV3ImageTextSnippetType25Clicked(data: ZV3ImageTextSnippetDataType25?) {
        delegate.onZV3ImageTextSnippetType25Clicked(data)
    }

    override fun onZV2ResType12AdditionalInfoClicked(clickAction: ActionItemData?) {
        delegate.onZV2ResType12AdditionalInfoClicked(clickAction)
    }

    override fun onZV2ResType12BottomContainerClicked(clickAction: ActionItemData?) {
        delegate.onZV2ResType12BottomContainerClicked(clickAction)
    }

    override fun onZV2ResType12TopContainerClicked(clickAction: ActionItemData?) {
        delegate.onZV2ResType12TopContainerClicked(clickAction)
    }

    override fun onZV2ResType12SubtitleClicked(clickAction: ActionItemData?) {
        delegate.onZV2ResType12SubtitleClicked(clickAction)
    }

    override fun onZV2ResType12RightButtonClicked(clickAction: ActionItemData?, view: View?) {
        delegate.onZV2ResType12RightButtonClicked(clickAction, view)
    }

    override fun onZV2ResType12Impression(view: View?, container: ZTooltipDataContainer?) {
        delegate.onZV2ResType12Impression(view, container)
    }

    override fun onZV2ResType13RightButtonClicked(clickAction: ActionItemData?) {
        delegate.onZV2ResType13RightButtonClicked(clickAction)
    }

    override fun onZV2ResType13BottomItemButtonClicked(clickAction: ActionItemData?) {
        delegate.onZV2ResType13BottomItemButtonClicked(clickAction)
    }

    override fun onZV2ResType13BottomItemImpression(view: View?, container: ZTooltipDataContainer?) {
        delegate.onZV2ResType13BottomItemImpression(view, container)
    }

    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?) {
        delegate.onZTicketSnippetType2BottomButtonClicked(data)
    }

    override fun onZTicketSnippetType2BottomButton2Clicked(buttonData: ActionItemData?) {
        delegate.onZTicketSnippetType2BottomButton2Clicked(buttonData)
    }

    override fun onZCheckBoxType3SnippetClicked(data: ActionItemData?) {
        delegate.onZCheckBoxType3SnippetClicked(data)
    }

    override fun onZCheckBoxType3BottomButtonClicked(clickAction: ActionItemData?) {
        delegate.onZCheckBoxType3BottomButtonClicked(clickAction)
    }

    override fun onZTagLayout5Clicked(tagData: TagLayoutDataType5?) {
        delegate.onZTagLayout5Clicked(tagData)
    }

    override fun onZTagLayout6Clicked(tagData: TagLayoutDataType6?) {
        delegate.onZTagLayout6Clicked(tagData)
    }

    override fun onZImageCollectionSnippetType1ContainerClicked(clickAction: ActionItemData?) {
        delegate.onZImageCollectionSnippetType1ContainerClicked(clickAction)
    }

    override fun onZAccordionSnippetType10TooltipClicked(clickAction: ActionItemData?) {
        delegate.onZAccordionSnippetType10TooltipClicked(clickAction)
    }

    override fun onZV2ImageTextSnippetType45Clicked(snippet: V2ImageTextSnippetDataType45?) {
        delegate.onZV2ImageTextSnippetType45Clicked(snippet)
    }

    override fun onZV3ImageTextSnippetType46Clicked(actionSnippetInteractionData: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType46Clicked(actionSnippetInteractionData)
    }

    override fun onZTextButtonSnippetType6RightButtonClicked(data: ActionItemData?) {
        delegate.onZTextButtonSnippetType6RightButtonClicked(data)
    }

    override fun onZTextButtonSnippetType6LeftButtonClicked(data: ActionItemData?) {
        delegate.onZTextButtonSnippetType6LeftButtonClicked(data)
    }

    override fun onZTextButtonSnippetType6TitleClicked(data: ActionItemData?) {
        delegate.onZTextButtonSnippetType6TitleClicked(data)
    }

    override fun onZTextSnippetType6ButtonClicked(data: ActionItemData?) {
        delegate.onZTextSnippetType6ButtonClicked(data)
    }

    override fun onZV2ImageTextSnippetType41ButtonClicked(data: ButtonData?) {
        delegate.onZV2ImageTextSnippetType41ButtonClicked(data)
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(snippet: ZV2ImageTextSnippetDataType27?) {
        delegate.onZV2ImageTextSnippetType27StepperIncrease(snippet)
    }

    override fun onV3Type60BottomButtonClicked(
        data: ActionItemData?,
        item: ZV3ImageTextSnippetDataType60?
    ) {
        delegate.onV3Type60BottomButtonClicked(data, item)
    }

    override fun onV3Type60Clicked(data: ActionItemData?) {
        delegate.onV3Type60Clicked(data)
    }

    override fun onV3Type71ButtonClick(data: ActionItemData?) {
        delegate.onV3Type71ButtonClick(data)
    }

    override fun onZV2ImageTextSnippetType74Clicked(
        viewToAnimate: View?,
        snippet: V2ImageTextSnippetDataType74?
    ) {
        delegate.onZV2ImageTextSnippetType74Clicked(viewToAnimate, snippet)
    }

    override fun onZV2ImageTextSnippetType22Clicked(snippet: V2ImageTextSnippetType22ClickData?) {
        delegate.onZV2ImageTextSnippetType22Clicked(snippet)
    }

    override fun onZSavingSnippetType2RightButtonClicked(data: ActionItemData?) {
        delegate.onZSavingSnippetType2RightButtonClicked(data)
    }

    override fun onZSavingSnippetType2BottomButtonClicked(data: ActionItemData?) {
        delegate.onZSavingSnippetType2BottomButtonClicked(data)
    }

    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?) {
        delegate.onZTicketSnippetType1Clicked(data)
    }

    override fun onVideoCompleted(videoId: String?, tag: String?) {
        delegate.onVideoCompleted(videoId, tag)
    }

    override fun onZV2ImageTextSnippetType47ResCardClick(snippet: V2ImageTextSnippetDataType2?) {
        delegate.onZV2ImageTextSnippetType47ResCardClick(snippet)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(snippet: V2ImageTextSnippetDataType47?) {
        delegate.onZV2ImageTextSnippetType47TopContainerClick(snippet)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(snippet: V2ImageTextSnippetDataType47?) {
        delegate.onZV2ImageTextSnippetType47BottomButtonClick(snippet)
    }

    override fun onZV3ImageTextSnippetType42TagClicked(snippet: ZV3ImageTextSnippetDataType42?) {
        delegate.onZV3ImageTextSnippetType42TagClicked(snippet)
    }

    override fun onZV3ImageTextSnippetType42Clicked(snippet: ZV3ImageTextSnippetDataType42?) {
        delegate.onZV3ImageTextSnippetType42Clicked(snippet)
    }

    /**
     * Plan widget tab ids are non-null, item ids nullable.
     */
    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, itemId: String?) {
        delegate.onZPlanWidgetSnippetType2ItemSelected(tabId, itemId)
    }

    override fun onZPlanWidgetSnippetType2ButtonTapped(
        data: ActionItemData?,
        tabId: String,
        itemId: String?
    ) {
        delegate.onZPlanWidgetSnippetType2ButtonTapped(data, tabId, itemId)
    }

    override fun onZV2RestaurantCardType10BottomButtonClicked(data: ActionItemData?) {
        delegate.onZV2RestaurantCardType10BottomButtonClicked(data)
    }

    override fun onZV2ImageTextType52Click(data: ActionItemData?) {
        delegate.onZV2ImageTextType52Click(data)
    }

    override fun onZV3ImageTextSnippetType53Clicked(item: ZV3ImageTextSnippetDataType53?) {
        delegate.onZV3ImageTextSnippetType53Clicked(item)
    }

    override fun onZV2ImageTextSnippetType27StepperDecrease(snippet: ZV2ImageTextSnippetDataType27?) {
        delegate.onZV2ImageTextSnippetType27StepperDecrease(snippet)
    }

    override fun onZV3ImageTextSnippetType57Click(clickAction: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType57Click(clickAction)
    }

    override fun onZV3ImageTextSnippetType57ButtonClick(clickAction: ZV3ImageTextSnippetDataType57?) {
        delegate.onZV3ImageTextSnippetType57ButtonClick(clickAction)
    }

    override fun onZV3ImageTextSnippetType57ViewPagerImgClick(snippet: ZV3ImageTextSnippetDataType57?) {
        delegate.onZV3ImageTextSnippetType57ViewPagerImgClick(snippet)
    }

    /**
     * Both arguments are untyped and go on as they are.
     */
    override fun onZV3ImageTextSnippetType57TopRightIconClick(
        clickAction: Any?,
        snippet: Any?
    ) {
        delegate.onZV3ImageTextSnippetType57TopRightIconClick(clickAction, snippet)
    }

    override fun onZV2ImageTextSnippetType20Clicked(
        viewToAnimate: View?,
        snippet: V2ImageTextSnippetDataType20?
    ) {
        delegate.onZV2ImageTextSnippetType20Clicked(viewToAnimate, snippet)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(snippet: V2ImageTextSnippetDataType20?) {
        delegate.onZV2ImageTextSnippetType20CopyIconClicked(snippet)
    }

    override fun onZV3ImageTextSnippetType37Click(
        actionSnippetInteractionData: V3ImageTextSnippetType37ClickData?
    ) {
        delegate.onZV3ImageTextSnippetType37Click(actionSnippetInteractionData)
    }

    override fun onVideoSoundToggled(videoSoundEnabled: Boolean) {
        delegate.onVideoSoundToggled(videoSoundEnabled)
    }

    /**
     * Returns delegate's Boolean unchanged.
     */
    override fun onVideoEnded(videoId: String?): Boolean {
        return delegate.onVideoEnded(videoId)
    }

    override fun onVideoPlaybackEnded(videoId: String?) {
        delegate.onVideoPlaybackEnded(videoId)
    }

    override fun onZInfoRailType14Clicked(clickAction: InfoRailType14Data?) {
        delegate.onZInfoRailType14Clicked(clickAction)
    }

    override fun onZInfoRailType14BottomContainerClicked(item: InfoRailType14Data?) {
        delegate.onZInfoRailType14BottomContainerClicked(item)
    }

    /**
     * The click action comes first, then the view pager data.
     */
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(clickAction: ActionItemData?, viewPagerSnippetType6Data: ViewPagerSnippetType6Data?) {
        delegate.onViewPagerSnippetType6BottomContainerButtonClicked(clickAction, viewPagerSnippetType6Data)
    }

    /**
     * Errors from error_state and from onTimerFinish arrive here; bindFormData clears it to null.
     */
    override fun getErrorData(): MutableLiveData<ErrorType1Data> = errorLiveData

    /**
     * Null before the first tab click, and null again if the last click passed a null position.
     */
    override fun getTabIndex(): Int? = lastSelectedPosition

    /**
     * Must be called before an unselect event for that event to clear anything; a null info makes
     * later unselects match only tabs with a null id.
     */
    override fun setTabSelectedInfo(info: TabSelectedInfo?) {
        selectedTabInfo = info
    }

    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) {
        delegate.onZViewPagerSnippetType1ItemClicked(data)
    }

    override fun resolveClickAction(cardData: PromoCardData?, data: ActionItemData?) {
        delegate.resolveClickAction(cardData, data)
    }

    /**
     * Returns secondaryButtonLiveData, which holds bottomButton2.
     */
    override fun getButtonData(): MutableLiveData<ButtonData?> = secondaryButtonLiveData

    override fun trackCrystalVideoSnippetType1(eventName: String, list: List<String>?) {
        delegate.trackCrystalVideoSnippetType1(eventName, list)
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String, snippetId: String?) {
        delegate.onZViewPagerSnippetType2ItemSelected(tabId, snippetId)
    }

    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData?,
        tabId: String,
        snippetId: String?
    ) {
        delegate.onZViewPagerSnippetType2ButtonTapped(data, tabId, snippetId)
    }

    /**
     * Two tooltip methods with near-identical names both go to delegate.
     */
    override fun showToolTip(tag: String?, view: View?, container: ZTooltipDataContainer?) {
        delegate.showToolTip(tag, view, container)
    }

    override fun showTooltip(tooltipData: TooltipActionData, i: Int, view: View?) {
        delegate.showTooltip(tooltipData, i, view)
    }

    override fun setShownSaveTipCheckboxAnimation(wasLastCheckedStatusChecked: Boolean) {
        delegate.setShownSaveTipCheckboxAnimation(wasLastCheckedStatusChecked)
    }

    override fun setShownPureVegFleetCheckboxAnimation(wasLastCheckedStatusChecked: Boolean) {
        delegate.setShownPureVegFleetCheckboxAnimation(wasLastCheckedStatusChecked)
    }

    /**
     * Expression body returning delegate's answer for that checkbox id.
     */
    override fun shouldAnimateCheckboxAnimation(checkboxId: String?): Boolean =
        delegate.shouldAnimateCheckboxAnimation(checkboxId)

    override fun setCheckboxAnimationComplete(checkboxId: String?) {
        delegate.setCheckboxAnimationComplete(checkboxId)
    }

    /**
     * Carousel auto-scroll toggling is delegate's.
     */
    override fun toggleCarouselAutoScroll(data: ActionItemData?) {
        delegate.toggleCarouselAutoScroll(data)
    }

    override fun onZV3ImageTextSnippetType58Clicked(type: V3ImageTextSnippetDataType58?) {
        delegate.onZV3ImageTextSnippetType58Clicked(type)
    }

    override fun onZV3ImageTextSnippetType59BottomButtonClicked(type: V3ImageTextSnippetDataType59?) {
        delegate.onZV3ImageTextSnippetType59BottomButtonClicked(type)
    }

    override fun onZV3ImageTextSnippetType63BottomButtonClicked(data: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType63BottomButtonClicked(data)
    }

    override fun onZV3ImageTextSnippetType59MiddleContainerButtonClicked(type: V3ImageTextSnippetDataType59?) {
        delegate.onZV3ImageTextSnippetType59MiddleContainerButtonClicked(type)
    }

    override fun onZV3ImageTextSnippetType59Clicked(type: V3ImageTextSnippetDataType59?) {
        delegate.onZV3ImageTextSnippetType59Clicked(type)
    }

    override fun onZVideoSnippetType4AdapterImpression(data: VideoSnippetData?) {
        delegate.onZVideoSnippetType4AdapterImpression(data)
    }

    override fun startCountryCodeSelection(data: SelectCountryCodeActionData?) {
        // Wraps the selection data in an action the host can match by its type string; null data
        // is still wrapped and published.
        actionItemLiveData.value = ActionItemData(
            actionType = "country_code_selection",
            actionData = data
        )
    }

    /**
     * Tracking and video tracking calls from here forward unchanged.
     */
    override fun pushTrackingEvent(eventName: String, list: List<String>?) {
        delegate.pushTrackingEvent(eventName, list)
    }

    override fun trackPlay(
        videoData: BaseVideoData,
        position: Long,
        duration: Long,
        isAutoPlay: Boolean,
        isMuted: Boolean
    ) {
        delegate.trackPlay(videoData, position, duration, isAutoPlay, isMuted)
    }

    override fun trackPause(
        videoData: BaseVideoData,
        position: Long,
        duration: Long,
        isAutoPlay: Boolean,
        isMuted: Boolean
    ) {
        delegate.trackPause(videoData, position, duration, isAutoPlay, isMuted)
    }

    override fun trackSoundToggle(data: BaseVideoData, isMuted: Boolean, position: Long) {
        delegate.trackSoundToggle(data, isMuted, position)
    }

    override fun trackError(data: BaseVideoData) {
        delegate.trackError(data)
    }

    override fun saveButtonState(
        isGuestGoldCustomer: Boolean,
        data: ZTipPillViewData?,
        hasReceivedError: Boolean,
        isHiddenFromGoldPopupTrue: Boolean
    ) {
        // The four flags and the tip pill go to delegate in the same order.
        delegate.saveButtonState(
            isGuestGoldCustomer,
            data,
            hasReceivedError,
            isHiddenFromGoldPopupTrue
        )
    }

    /**
     * Remote load: a loading overlay, then an API call whose success binds the parsed data, shows
     * error_state content or the error overlay.
     */
    fun fetchBottomSheetData(data: ApiCallActionData?) {
        // Null data returns without touching the overlay.
        data ?: return
        // The loading overlay is set before the call, so the view shows it while the request runs.
        overlayLiveData.value = buildNitroOverlayData(NetworkState.LOADING)
        // ApiOnTapHelper makes the call described by data under commonsKitTag and reports through
        // the listener below.
        ApiOnTapHelper.executeApiOnTap(
            commonsKitTag,
            data,
            object : ApiCallbackListener {
                override fun onSuccess(response: Any?) {
                    // The success overlay is set before parsing, so a parse failure replaces it
                    // with the error overlay in the catch.
                    overlayLiveData.value = buildNitroOverlayData(NetworkState.SUCCESS)
                    try {
                        // The response object becomes a JSON tree, then a JsonObject; a response
                        // that is not a JSON object throws and lands in the catch.
                        val json = BaseGsonParser.getGson(
                            GsonParserType.APP,
                            ClickActionHandlerRegistry.getNetworkTag(commonsKitTag)
                        ).toJsonTree(response).asJsonObject
                        // The same tree is parsed again into GenericFormBottomSheetData through
                        // BaseGsonParser.
                        val parsedData = BaseGsonParser.fromJson(
                            json.toString(),
                            GenericFormBottomSheetData::class.java,
                            ClickActionHandlerRegistry.getNetworkTag(commonsKitTag)
                        )

                        // Only the presence of items decides: an empty but non-null list still
                        // binds, giving an empty sheet.
                        if (parsedData?.items != null) {
                            bindFormData(parsedData)
                        } else {
                            // Without items, the body's error_state is tried; if it parses,
                            // errorLiveData gets it and the success overlay stays, and if it is
                            // missing or parses to null the error overlay is shown.
                            json.get("error_state")
                                ?.let {
                                    BaseGsonParser.fromJson(
                                        it.toString(),
                                        ErrorType1Data::class.java,
                                        ClickActionHandlerRegistry.getNetworkTag(commonsKitTag)
                                    )
                                }
                                ?.let { errorLiveData.value = it }
                                ?: run { overlayLiveData.value = buildNitroOverlayData(NetworkState.ERROR) }
                        }
                    } catch (e: Exception) {
                        // Logged through the provider, and skipped when there is none.
                        AtomicInitHolder.provider?.logException(e)
                        overlayLiveData.value = buildNitroOverlayData(NetworkState.ERROR)
                    }
                }

                override fun onFailure(throwable: Throwable?) {
                    // Transport failures only change the overlay; errorLiveData is not set.
                    overlayLiveData.value = buildNitroOverlayData(NetworkState.ERROR)
                }
            }
        )
    }

    /**
     * One pass in list order that mutates items in place. lastItem holds the previous item so runs
     * of radio buttons can be found. Kotlin's when picks the first matching branch, so a type
     * matching several branches gets only the earliest one; a CheckBoxSnippetData that is also a
     * FormFieldData, for example, never reaches handleFormField from here.
     */
    fun updateSnippetLayouts(list: List<RecyclerItemData>) {
        var lastItem: RecyclerItemData? = null

        // The index only decides the first item's layout values below.
        list.forEachIndexed { i, item ->
            when (item) {
                is TextSnippetType10Data -> {
                    // The second value passed is size_12 for the item at index 0 and dimen_0
                    // otherwise; any earlier layoutConfig is replaced.
                    item.layoutConfig =
                        UrlValidator.getLayoutConfig(0, if (i == 0) R.dimen.size_12 else R.dimen.dimen_0, 0, 0)
                }

                is CheckBoxSnippetData -> {
                    // Same index rule as above, with dimen_16 as the fourth value for every
                    // checkbox.
                    item.layoutConfig =
                        UrlValidator.getLayoutConfig(
                            0,
                            if (i == 0) R.dimen.size_12 else R.dimen.dimen_0,
                            0,
                            R.dimen.dimen_16
                        )
                }

                is FormFieldData -> {
                    handleFormField(item)
                }

                is RadioButtonData2 -> {
                    // Only the first radio button of a run updates the state
                    if (lastItem !is RadioButtonData2) {
                        // Checks every RadioButtonData2 in the list, not just this run. Example:
                        // [radioA, text, radioB] with only radioB selected sets true at radioA and
                        // again at radioB.
                        booleanLiveData.value =
                            list.filterIsInstance<RadioButtonData2>().any { it.isSelected }
                    }
                }

                is RadioButtonType6Data -> {
                    if (item.isChecked) {
                        // comparison result is not used
                        null == "update_action_button"
                    }
                }

                is RadioButtonType7Data -> {
                    // Called once per type-7 item, re-scanning the whole list each time; the
                    // result is the same each time.
                    updateRadioSelectionState(list)
                    // These margins replace any layout config the server sent for the item.
                    item.layoutConfig = LayoutConfigData(
                        marginStart = R.dimen.sushi_spacing_extra,
                        marginEnd = R.dimen.sushi_spacing_extra,
                        marginTop = R.dimen.sushi_spacing_micro,
                        marginBottom = R.dimen.sushi_spacing_micro
                    )
                }

                is FormFieldDataType2 -> {
                    // Substring match: any field type containing "textbox" qualifies; data that is
                    // not TextFieldData is skipped.
                    item.inputFields?.forEach { field ->
                        if (field.type?.contains("textbox") == true) {
                            (field.data as? TextFieldData)?.applySourceValue()
                        }
                    }
                }

                is FormFieldDataType3 -> {
                    // Sets buttonEnabledLiveData from the type 3 validation at layout time.
                    onFormFieldType3SnippetInteracted(item)
                }

                is SnippetContainerData -> {
                    // Only these two page ids use container selection for booleanLiveData.
                    val pageId = bottomSheetData?.pageId
                    if (pageId == "everyday_edit_schedule" || pageId == "cinema_flow") {
                        // The first child's type decides; a container whose first child is another
                        // type is skipped even if later children are type 25.
                        val firstChild = item.items?.firstOrNull()
                        if (firstChild is ZV3ImageTextSnippetDataType25) {
                            val isAnySelected = item.items?.any { child ->
                                child is ZV3ImageTextSnippetDataType25 && child.isSelected() == true
                            } ?: false
                            // Null items or no selected child gives false.
                            booleanLiveData.value = isAnySelected
                        }
                    }
                }

                is ViewPagerV2Data -> {
                    // Pixel sizes come from resources at call time.
                    val horizontalSpacing = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                    val horizontalPadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                    val horizontalMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.size_60)
                    // Example with a 1080 px screen, spacing 4, padding 8 and margin 160 px: 1080
                    // - 32 - 8 - 320 = 720 px per item.
                    val finalWidth =
                        ViewUtils2.getScreenWidth() - (horizontalPadding * 4) - (horizontalSpacing * 2) - (horizontalMargin * 2)

                    // The margin value is reused as the pager's padding.
                    item.viewPagerPadding = horizontalMargin
                    // Only type 67 items and their type 68 sub-items get the width; network video
                    // media inside them is set to autoplay.
                    item.items?.forEach { viewPagerItem ->
                        (viewPagerItem as? V2ImageTextSnippetType67Data)?.itemWidth = finalWidth
                        (viewPagerItem as? V2ImageTextSnippetType67Data)?.subItems?.forEach { subItem ->
                            val mediaData =
                                (subItem as? V2ImageTextSnippetType68Data)?.mediaContent?.mediaData
                            (mediaData as? NetworkVideoData)?.apply { autoPlay = true }
                            (subItem as? V2ImageTextSnippetType68Data)?.itemWidth = finalWidth
                        }
                    }
                }

                is V3ImageTextSnippetDataType75 -> {
                    // Only topSpacing changes; other spacing values stay.
                    item.spacingConfig.topSpacing = R.dimen.sushi_spacing_loose
                }
            }
            // Updated after the branches so the next item sees this one as its predecessor.
            lastItem = item
        }
    }

    override fun titleButtonClicked(data: TitleRvData?) {
        delegate.titleButtonClicked(data)
    }

    override fun trackAudioSaved(customDataForAnalytics: TrackingData?, duration: Double?) {
        delegate.trackAudioSaved(customDataForAnalytics, duration)
    }

    override fun trackAudioDeleted(customDataForAnalytics: TrackingData?) {
        delegate.trackAudioDeleted(customDataForAnalytics)
    }

    val buttonEnabledLiveData : MutableLiveData<Boolean> = MutableLiveData()

    /**
     * The overlay is chosen by NetworkState's ordinal, not its name, so reordering that enum's
     * constants changes which overlay each state gets.
     */
    fun buildNitroOverlayData(networkState: NetworkState): NitroOverlayData {
        return NitroOverlayData().apply {
            when (networkState.ordinal) {
                0 -> {
                    overlayType = 0
                }

                2 -> {
                    overlayType = 2
                }

                else -> {
                    // Connectivity is read from AppCommunicator.context when the overlay is built;
                    // null activeNetworkInfo counts as not connected, giving type 0.
                    val connectivityManager = AppCommunicator.context.getSystemService(
                        Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    noContentViewData.type = if (connectivityManager.activeNetworkInfo?.isConnected == true) 1 else 0
                    retryListener = object : BaseNitroOverlay.RetryListener {
                        override fun onRetryClicked() {
                            bottomSheetData?.apiData?.let {

                            }
                        }
                    }
                    // Every ordinal other than 0 and 2 lands here with overlayType 1.
                    overlayType = 1
                }
            }
        }
    }

    /**
     * Binds a full data set: clears any error, stores the data, builds and lays out items, then
     * publishes header, items, buttons, tabs, flags and color, and tracks the page once.
     */
    fun bindFormData(sheetData: GenericFormBottomSheetData) {
        // Cleared first so a fresh bind removes an earlier error state.
        errorLiveData.setValue(null)
        // Stored before the layout pass, so page id checks in updateSnippetLayouts see this data.
        this.bottomSheetData = sheetData
        // A null provider result becomes an empty list, which is still published.
        val snippetList = loadSnippetList(sheetData.items) ?: arrayListOf()
        // Runs before items are published, so observers receive items that already carry their
        // layout and have set button state.
        updateSnippetLayouts(snippetList)
        headerLiveData.setValue(sheetData.header)
        items.setValue(snippetList)
        buttonLiveData.setValue(sheetData.bottomButton)
        // tabData is changed in place and then published; null tabData publishes null.
        searchTabLiveData.setValue(sheetData.tabData?.apply {
            snippetResponse?.snippetData?.let {
                // Only TabSnippetType5Data gets styled; other tab snippet types are published
                // untouched.
                if(it is TabSnippetType5Data)
                (it as? TabSnippetType5Data)?.let {

                    // Pixel sizes read from resources for each bind.
                    val height = ResourceUtils.getDimensionPixelSize(R.dimen.size_40)
                    val tb = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                    val color = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                    val lr = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                    // The container and each item get the same values, each in its own TabConfig
                    // instance.
                    it.subTabConfig = TabConfig(
                        paddingTopBottom = tb,
                        paddingLeftRight = lr,
                        bottomStripDividerHeight = color,
                        tabSelectedUnderlineColor = R.color.sushi_red_500,
                        tabUnSelectedUnderlineColor = R.color.sushi_grey_500,
                        iconHeight = height,
                        themeColor = R.attr.themeColor500
                    )

                    // Null entries in the tab list are skipped by the safe call.
                    it.items?.forEach {
                        it?.subTabConfig = TabConfig(
                            paddingTopBottom = tb,
                            paddingLeftRight = lr,
                            bottomStripDividerHeight = color,
                            tabSelectedUnderlineColor = R.color.sushi_red_500,
                            tabUnSelectedUnderlineColor = R.color.sushi_grey_500,
                            iconHeight = height,
                            themeColor = R.attr.themeColor500
                        )
                    }
                }
            }
        })

        // Defaults to true; this write replaces any value the layout pass above put in
        // booleanLiveData.
        booleanLiveData.setValue(sheetData.shouldShowOverlayCross ?: true)
        bottomButtonsLiveData.setValue(sheetData.horizontalBottomButtons)
        // Left and right buttons are split out of the same object published just above.
        bottomButtonLiveData.setValue(sheetData.horizontalBottomButtons?.leftButton)
        rightButtonLiveData.setValue(sheetData.horizontalBottomButtons?.rightButton)
        stickyDataLiveData.setValue(sheetData.bottomStickySnippetData)
        // bottomButton2 goes to secondaryButtonLiveData, which getButtonData returns.
        secondaryButtonLiveData.setValue(sheetData.bottomButton2)
        colorLiveData.setValue(sheetData.bottomContainerBgColor)
        // Tracked once per data object: with isTracked false a page_success event is sent and the
        // flag set; the flag is set even with no provider, so that object is never tracked later.
        sheetData.isTracked.takeIf { !it }?.let {
            val analyticsProvider: AnalyticsProvider? = AtomicInitHolder.provider
            analyticsProvider?.let { provider ->
                provider.getTracker()
                AtomicTracker.trackEvent(sheetData, "page_success")
            }
            sheetData.isTracked = true
        }

    }

    fun updateRadioSelectionState(items: List<RecyclerItemData?>) {
        // Both page rules below read bottomSheetData's pageId; other pages leave
        // buttonEnabledLiveData untouched.
        val isEverydayFlox = bottomSheetData?.pageId == "everyday_schedule"
        when (isEverydayFlox) {
            true -> {
                // Any type-7 item with selected true counts; null selected does not.
                val selectedDay = items.filterIsInstance<RadioButtonType7Data>()
                    .firstOrNull { it.selected == true }

                // This flow enables the button only when a day is selected
                selectedDay?.let { buttonEnabledLiveData.setValue(true) } ?: buttonEnabledLiveData.setValue(false)
            }
            else -> Unit
        }
        when (bottomSheetData?.pageId == "train_flow") {
            true -> {
                // Same rule as the page above: the button is enabled only with a selected type-7
                // item.
                val selectedDay = items.filterIsInstance<RadioButtonType7Data>()
                    .firstOrNull { it.selected == true }

                val isButtonEnabled = selectedDay != null
                buttonEnabledLiveData.setValue(isButtonEnabled)
            }
            else -> Unit
        }
    }

    /**
     * Returns delegate's answer unchanged.
     */
    override fun videoPlaybackEnded(): Boolean {
        return delegate.videoPlaybackEnded()
    }

    override fun onMuteButtonClicked(data: V3ImageTextSnippetData?, isAutoMuteClicked: Boolean) {
        delegate.onMuteButtonClicked(data,isAutoMuteClicked)
    }

    override fun onMuteButtonClicked(isAutoMuteClicked: Boolean) {
        delegate.onMuteButtonClicked(isAutoMuteClicked)
    }

    /**
     * Unlike the Int-only onPlaybackStateChanged, which stops at super, this view-based overload
     * goes to delegate with all six arguments.
     */
    override fun onPlaybackStateChanged(bgImage: ImageView, playerView: PlayerView?, viewData: VideoSnippetDataType7?, player: ExoPlayer?, mediaSource: com.google.android.exoplayer2.source.MediaSource, playbackState: Int) {
        delegate.onPlaybackStateChanged(bgImage,playerView,viewData,player,mediaSource,playbackState)
    }

    override fun v2ImageTextSnippetType44SnippetClick(item: V2ImageTextSnippetDataType44?) {
        delegate.v2ImageTextSnippetType44SnippetClick(item)
    }

    override fun v2ImageTextSnippetType58Click(data: V2ImageTextSnippetDataType58?) {
        delegate.v2ImageTextSnippetType58Click(data)
    }

    override fun v2ImageTextSnippetType56SnippetClick(item: V2ImageTextSnippetDataType56?) {
        delegate.v2ImageTextSnippetType56SnippetClick(item)
    }

    override fun v2ImageTextSnippetType58ButtonClick(actionData: ButtonData?) {
        delegate.v2ImageTextSnippetType58ButtonClick(actionData)
    }

    override fun v2ImageTextSnippetType68Clicked(data: V2ImageTextSnippetType68Data?) {
        delegate.v2ImageTextSnippetType68Clicked(data)
    }

    override fun v2ImageTextSnippetType53SnippetClick(item: ImageTextSnippetType53Data?) {
        delegate.v2ImageTextSnippetType53SnippetClick(item)
    }

    override fun v2ImageTextSnippetType62ButtonClick(data: V2ImageTextSnippetDataType62?) {
        delegate.v2ImageTextSnippetType62ButtonClick(data)
    }

    override fun onZV3ImageTextSnippetType57Click(data: ZV3ImageTextSnippetDataType57?) {
        delegate.onZV3ImageTextSnippetType57Click(data)
    }

    override fun trackVideoLag(data: BaseVideoData, duration: Long, resolution: String) {
        delegate.trackVideoLag(data, duration, resolution)
    }

    override fun trackVideoShowcaseClicked(trackingDataList: List<TrackingData>?, duration: Long) {
        delegate.trackVideoShowcaseClicked(trackingDataList, duration)
    }

    override fun triggerClickActionOnPermissionGrantedForV2Type72(clickAction: ActionItemData?, fallbackActionUrl: String?) {
        delegate.triggerClickActionOnPermissionGrantedForV2Type72(clickAction,fallbackActionUrl)
    }

    /**
     * Any caller can set the button state; a later validation or radio check can overwrite it.
     */
    override fun updateButtonState(enabled: Boolean) {
        buttonEnabledLiveData.setValue(enabled)
    }

    override fun updateCarousalGalleryCurrentItemId(itemId: String?, isItemImpressed: Boolean?) {
        delegate.updateCarousalGalleryCurrentItemId(itemId,isItemImpressed)
    }

    override fun updateCurrentSwitcherPosition(position: Int, id: String?) {
        delegate.updateCurrentSwitcherPosition(position,id)
    }

    /**
     * Returns the whole horizontal buttons stream, never null despite the nullable return type.
     */
    override fun getBottomButtons(): MutableLiveData<GenericBottomSheetData.HorizontalBottomButtons?>? {
        return bottomButtonsLiveData
    }

    /**
     * The overloads below are chosen by parameter type at compile time and each reaches delegate's
     * matching overload.
     */
    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?) {
        delegate.onMenuItemDescriptionExpanded(data)
    }

    override fun onMaxQuantityAdded(data: V2ImageTextSnippetDataType69?) {
        delegate.onMaxQuantityAdded(data)
    }

    override fun onSnippetClicked(viewData: ImageTextSnippetDataType15?) {
        delegate.onSnippetClicked(viewData)
    }

    override fun onZV3ImageTextSnippetType33Click(data: ZV3ImageTextSnippetDataType33?) {
        delegate.onZV3ImageTextSnippetType33Click(data)
    }

    override fun onRightButtonClicked(data: CrystalSnippetDataType1?) {
        delegate.onRightButtonClicked(data)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData11?, isAutoMuteClicked: Boolean) {
        delegate.onMuteButtonClicked(data,isAutoMuteClicked)
    }

    override fun onSnippetClicked(viewData: ImageTextSnippetDataType24?) {
        delegate.onSnippetClicked(viewData)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData14?, isAutoMuteClicked: Boolean) {
        delegate.onMuteButtonClicked(data,isAutoMuteClicked)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData15?, isAutoMuteClicked: Boolean) {
        delegate.onMuteButtonClicked(data,isAutoMuteClicked)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData3?, isAutoMuteClicked: Boolean) {
        delegate.onMuteButtonClicked(data,isAutoMuteClicked)
    }

    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        delegate.onBottomButtonClicked(data)
    }

    override fun onItemClicked(data: ZMultiScrollViewRvDataItem?) {
        delegate.onItemClicked(data)
    }

    override fun onItemClicked(data: V3ImageTextSnippetDataType2?) {
        delegate.onItemClicked(data)
    }

    override fun onBottomButtonClicked(item: SectionHeaderVR.ZStackData?) {
        delegate.onBottomButtonClicked(item)
    }

    override fun onBottomButtonClicked(index: Int?, buttonTitle: String?, item: ActionItemData?) {
        delegate.onBottomButtonClicked(index,buttonTitle,item)
    }

    companion object {
        /**
         * Public constant kept on the companion.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Passes the listener and optional tab callback into every view model it creates.
     */
    class ViewModelFactory(private val snippetInteractionProvider: CommonsSnippetListener, private val tabSnippetCallback: TabSnippetInteraction? = null) :
        ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is not checked; asking for another class gives this view model, and the
            // unchecked cast fails where the caller uses it.
            return GenericFormBottomSheetViewModel(snippetInteractionProvider, tabSnippetCallback) as T

        }
    }
}
