/*
 * Turns an inflated layout's root view into its typed binding object, and turns a root tag string
 * or a binding variable id back into a resource id or a name. Loading the class fills
 * INTERNAL_LAYOUT_ID_LOOKUP, which maps each layout resource id to an internal number from 1 to
 * 359. getDataBinder reads that number and requires the root view to carry a tag. It then picks
 * one of eight switch helpers by (number - 1) / 50. Each helper compares the tag with one expected
 * string and either builds the binding or throws IllegalArgumentException. getLayoutId and
 * convertBrIdToString read the static tables LayoutIdMapper and BrIdNames, and collectDependencies
 * builds a list of further mappers.
 */
package com.elsavo.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.elsavo.app.databinding.AccountViewItemBinding;
import com.elsavo.app.databinding.ActivityChangeAccountRowBinding;
import com.elsavo.app.databinding.ActivityCreditManagementActiveCreditRowBinding;
import com.elsavo.app.databinding.ActivityCreditManagementDetailBinding;
import com.elsavo.app.databinding.ActivityCreditManagementV2Binding2;
import com.elsavo.app.databinding.ActivityCreditNoteDetailsV2Binding;
import com.elsavo.app.databinding.ActivityCreditOnboardBinding;
import com.elsavo.app.databinding.ActivityCurrentLocationCheckBinding;
import com.elsavo.app.databinding.ActivityHpCartErrorV2Binding;
import com.elsavo.app.databinding.ActivityHpCartV2Binding;
import com.elsavo.app.databinding.ActivityHpCartV3Binding;
import com.elsavo.app.databinding.ActivityHpCartV4Binding;
import com.elsavo.app.databinding.ActivityHpCheckoutDeliveryDetailsBinding;
import com.elsavo.app.databinding.ActivityHpCheckoutPaymentBinding;
import com.elsavo.app.databinding.ActivityHpCitySearchV2Binding;
import com.elsavo.app.databinding.ActivityHpDebugBinding;
import com.elsavo.app.databinding.ActivityHpFaqBinding;
import com.elsavo.app.databinding.ActivityHpFssaiDetailsBinding;
import com.elsavo.app.databinding.ActivityHpFullPageExpressBinding;
import com.elsavo.app.databinding.ActivityHpFullScreenVideoBinding;
import com.elsavo.app.databinding.ActivityHpGstDetailsBinding;
import com.elsavo.app.databinding.ActivityHpHomeBinding2;
import com.elsavo.app.databinding.ActivityHpListingV2Binding;
import com.elsavo.app.databinding.ActivityHpLoginBinding;
import com.elsavo.app.databinding.ActivityHpLoginV2Binding;
import com.elsavo.app.databinding.ActivityHpMapLocationBinding;
import com.elsavo.app.databinding.ActivityHpNotificationBinding;
import com.elsavo.app.databinding.ActivityHpNotificationSettingBinding;
import com.elsavo.app.databinding.ActivityHpOffersBinding;
import com.elsavo.app.databinding.ActivityHpOrderDetailsV3Binding;
import com.elsavo.app.databinding.ActivityHpOrderListingV2Binding;
import com.elsavo.app.databinding.ActivityHpOrderListingV3Binding;
import com.elsavo.app.databinding.ActivityHpPanDetailsBinding;
import com.elsavo.app.databinding.ActivityHpPasswordBinding;
import com.elsavo.app.databinding.ActivityHpPaymentBinding;
import com.elsavo.app.databinding.ActivityHpPaymentDetailsV2Binding2;
import com.elsavo.app.databinding.ActivityHpPaymentStatusV2Binding2;
import com.elsavo.app.databinding.ActivityHpPaymentV2Binding;
import com.elsavo.app.databinding.ActivityHpProductDetailsBinding;
import com.elsavo.app.databinding.ActivityHpProductRequestBinding;
import com.elsavo.app.databinding.ActivityHpProfileBinding;
import com.elsavo.app.databinding.ActivityHpQlDetailBinding;
import com.elsavo.app.databinding.ActivityHpReferralV2Binding;
import com.elsavo.app.databinding.ActivityHpRefundDetailsV2Binding;
import com.elsavo.app.databinding.ActivityHpRestPersonalDetailsBinding;
import com.elsavo.app.databinding.ActivityHpRestSetupBinding;
import com.elsavo.app.databinding.ActivityHpSearchLocationBinding;
import com.elsavo.app.databinding.ActivityHpSearchSuggestionsV2Binding;
import com.elsavo.app.databinding.ActivityHpSoaDownloadBinding;
import com.elsavo.app.databinding.ActivityHpUploadDetailsBinding;
import com.elsavo.app.databinding.ActivityHpWalletBinding2;
import com.elsavo.app.databinding.ActivityWalletV2BindingImpl;
import com.elsavo.app.databinding.AdapterItemCreditPeriodBinding;
import com.elsavo.app.databinding.AdapterItemCreditTptBinding;
import com.elsavo.app.databinding.AdapterItemCreditTransactionBinding;
import com.elsavo.app.databinding.AdapterItemDeliverySlotBinding;
import com.elsavo.app.databinding.AdapterItemFilterCapsuleBinding;
import com.elsavo.app.databinding.AdapterItemFilterOptionBinding;
import com.elsavo.app.databinding.AdapterItemFpFaqFooterBinding;
import com.elsavo.app.databinding.AdapterItemFpFaqHeaderBinding;
import com.elsavo.app.databinding.AdapterItemFssaiListPopupItemBinding;
import com.elsavo.app.databinding.AdapterItemHpAppModeBannerBinding;
import com.elsavo.app.databinding.AdapterItemHpAppUpdateBinding;
import com.elsavo.app.databinding.AdapterItemHpBrandBinding;
import com.elsavo.app.databinding.AdapterItemHpBrandsContainerBinding;
import com.elsavo.app.databinding.AdapterItemHpCarousalBannerBinding;
import com.elsavo.app.databinding.AdapterItemHpCarousalBannersBinding;
import com.elsavo.app.databinding.AdapterItemHpCartErrorItemBinding;
import com.elsavo.app.databinding.AdapterItemHpCartErrorItemV2Binding;
import com.elsavo.app.databinding.AdapterItemHpCartItemCategoryBinding;
import com.elsavo.app.databinding.AdapterItemHpCartRailSamplingBinding;
import com.elsavo.app.databinding.AdapterItemHpCheckoutCodPopupBinding;
import com.elsavo.app.databinding.AdapterItemHpCheckoutPaymentItemBinding;
import com.elsavo.app.databinding.AdapterItemHpChooseOutletsBinding;
import com.elsavo.app.databinding.AdapterItemHpCommentBinding;
import com.elsavo.app.databinding.AdapterItemHpCtaBinding;
import com.elsavo.app.databinding.AdapterItemHpDeliveryInfoBinding;
import com.elsavo.app.databinding.AdapterItemHpDeliveryReasonsBinding;
import com.elsavo.app.databinding.AdapterItemHpDismissBannerBinding;
import com.elsavo.app.databinding.AdapterItemHpDynamicBannerBinding;
import com.elsavo.app.databinding.AdapterItemHpFaqBinding;
import com.elsavo.app.databinding.AdapterItemHpFeatureTickerBinding;
import com.elsavo.app.databinding.AdapterItemHpFeatureTickerItemBinding;
import com.elsavo.app.databinding.AdapterItemHpFilterCategoriesBinding;
import com.elsavo.app.databinding.AdapterItemHpFilterCategoryBinding;
import com.elsavo.app.databinding.AdapterItemHpFilterOrderBinding;
import com.elsavo.app.databinding.AdapterItemHpFilterSubCategoryV2Binding;
import com.elsavo.app.databinding.AdapterItemHpFloorLocationBinding;
import com.elsavo.app.databinding.AdapterItemHpGenericBannerType1Binding;
import com.elsavo.app.databinding.AdapterItemHpGenericBannerType2Binding;
import com.elsavo.app.databinding.AdapterItemHpGstDetailsBinding;
import com.elsavo.app.databinding.AdapterItemHpHomeBannerType1Binding;
import com.elsavo.app.databinding.AdapterItemHpHomeBannerType2Binding;
import com.elsavo.app.databinding.AdapterItemHpHomeRailSamplingBinding;
import com.elsavo.app.databinding.AdapterItemHpHorizontalProductBinding;
import com.elsavo.app.databinding.AdapterItemHpHorizontalProductSeeAllBinding;
import com.elsavo.app.databinding.AdapterItemHpHorizontalProductV2Binding;
import com.elsavo.app.databinding.AdapterItemHpHorizontalProductsBinding;
import com.elsavo.app.databinding.AdapterItemHpListingProductBinding;
import com.elsavo.app.databinding.AdapterItemHpListingProductShimmerBinding;
import com.elsavo.app.databinding.AdapterItemHpLoyaltyBinding;
import com.elsavo.app.databinding.AdapterItemHpNotificationBinding;
import com.elsavo.app.databinding.AdapterItemHpNotificationSettingBinding;
import com.elsavo.app.databinding.AdapterItemHpOfferBinding;
import com.elsavo.app.databinding.AdapterItemHpOfferProductBinding;
import com.elsavo.app.databinding.AdapterItemHpOffersBinding;
import com.elsavo.app.databinding.AdapterItemHpOrderDetailPaymentStatusBinding;
import com.elsavo.app.databinding.AdapterItemHpOrderNumberPayStatusBinding;
import com.elsavo.app.databinding.AdapterItemHpOrderRatingBinding;
import com.elsavo.app.databinding.AdapterItemHpOrderedItemBinding;
import com.elsavo.app.databinding.AdapterItemHpOrderedItemCategoryBinding;
import com.elsavo.app.databinding.AdapterItemHpOrderedItemCategorySeparatorBinding;
import com.elsavo.app.databinding.AdapterItemHpOrderedItemRefundBinding;
import com.elsavo.app.databinding.AdapterItemHpPayOptionsBinding;
import com.elsavo.app.databinding.AdapterItemHpPayStatusRatingBinding;
import com.elsavo.app.databinding.AdapterItemHpPaymentDetailsItemBinding;
import com.elsavo.app.databinding.AdapterItemHpPaymentDueAmountBinding;
import com.elsavo.app.databinding.AdapterItemHpPaymentFailedBinding;
import com.elsavo.app.databinding.AdapterItemHpPreviousOrderBinding;
import com.elsavo.app.databinding.AdapterItemHpPrintHardInvoiceStatusBinding;
import com.elsavo.app.databinding.AdapterItemHpProductImageBinding;
import com.elsavo.app.databinding.AdapterItemHpProductRequestBinding;
import com.elsavo.app.databinding.AdapterItemHpRegularBuysHeaderBinding;
import com.elsavo.app.databinding.AdapterItemHpReportIssuesImageBinding;
import com.elsavo.app.databinding.AdapterItemHpReportIssuesRuleItemBinding;
import com.elsavo.app.databinding.AdapterItemHpReportIssuesSummaryItemBinding;
import com.elsavo.app.databinding.AdapterItemHpReportIssuesSummaryNoteBinding;
import com.elsavo.app.databinding.AdapterItemHpReportIssuesTicketItemBinding;
import com.elsavo.app.databinding.AdapterItemHpReportIssuesTicketProductBinding;
import com.elsavo.app.databinding.AdapterItemHpRestSetupBinding;
import com.elsavo.app.databinding.AdapterItemHpRestSetupNoteBinding;
import com.elsavo.app.databinding.AdapterItemHpReviewBinding;
import com.elsavo.app.databinding.AdapterItemHpReviewsBinding;
import com.elsavo.app.databinding.AdapterItemHpRewardBinding;
import com.elsavo.app.databinding.AdapterItemHpRewardV2Binding;
import com.elsavo.app.databinding.AdapterItemHpRewardsBinding;
import com.elsavo.app.databinding.AdapterItemHpSearchCtaBinding;
import com.elsavo.app.databinding.AdapterItemHpSearchHeaderBinding;
import com.elsavo.app.databinding.AdapterItemHpSearchLocationBinding;
import com.elsavo.app.databinding.AdapterItemHpSearchProductBinding;
import com.elsavo.app.databinding.AdapterItemHpSearchRailBinding;
import com.elsavo.app.databinding.AdapterItemHpSearchRailsBinding;
import com.elsavo.app.databinding.AdapterItemHpSearchTabBinding;
import com.elsavo.app.databinding.AdapterItemHpSearchTabsBinding;
import com.elsavo.app.databinding.AdapterItemHpSearchTopCardBinding;
import com.elsavo.app.databinding.AdapterItemHpSectionBinding;
import com.elsavo.app.databinding.AdapterItemHpSectionHeaderItemBinding;
import com.elsavo.app.databinding.AdapterItemHpSectionsBinding;
import com.elsavo.app.databinding.AdapterItemHpShopCatBinding;
import com.elsavo.app.databinding.AdapterItemHpShopCatItemBinding;
import com.elsavo.app.databinding.AdapterItemHpShopCatRowBinding;
import com.elsavo.app.databinding.AdapterItemHpSiteWideMessageBinding;
import com.elsavo.app.databinding.AdapterItemHpSoaFilterBinding;
import com.elsavo.app.databinding.AdapterItemHpTabbedHorizontalProductsBinding;
import com.elsavo.app.databinding.AdapterItemHpUploadDetailsBinding;
import com.elsavo.app.databinding.AdapterItemHpWalletFilterBinding;
import com.elsavo.app.databinding.AdapterItemHpWalletFreqAmountBinding;
import com.elsavo.app.databinding.AdapterItemHpWalletV2Binding;
import com.elsavo.app.databinding.AdapterItemHpZplOtpBinding;
import com.elsavo.app.databinding.AdapterItemOrderSuccessAnimBinding;
import com.elsavo.app.databinding.AdapterItemOrderSuccessDeliveryItemBinding;
import com.elsavo.app.databinding.AdapterItemOrderSuccessHeaderBinding;
import com.elsavo.app.databinding.AdapterItemOrderSuccessHelpBinding;
import com.elsavo.app.databinding.AdapterItemOutletResultItemViewBinding;
import com.elsavo.app.databinding.AdapterItemSearchSuggestionBinding;
import com.elsavo.app.databinding.AdapterItemSpaceBinding;
import com.elsavo.app.databinding.AdapterItemTabBinding;
import com.elsavo.app.databinding.AdapterItemTptListPopupItemBinding;
import com.elsavo.app.databinding.AdapterItemUniversalListPopupItemBinding;
import com.elsavo.app.databinding.AdapterPlacedOrderHeaderItemBinding;
import com.elsavo.app.databinding.AdapterShimmerBinding;
import com.elsavo.app.databinding.AddToCartItemBinding;
import com.elsavo.app.databinding.AeroBarItemBinding;
import com.elsavo.app.databinding.AnnouncementItemBinding;
import com.elsavo.app.databinding.ArrowListItemBinding;
import com.elsavo.app.databinding.BgItemBinding;
import com.elsavo.app.databinding.BottomSheetBinding;
import com.elsavo.app.databinding.BottomSheetChangeDeliverySlotBinding;
import com.elsavo.app.databinding.BottomSheetFilterOptionsBinding;
import com.elsavo.app.databinding.BottomSheetHpShopImageBinding;
import com.elsavo.app.databinding.BottomSheetRefundDetailsBinding;
import com.elsavo.app.databinding.BottomSheetSlotErrorBinding;
import com.elsavo.app.databinding.BottomSheetTptPopupBinding;
import com.elsavo.app.databinding.BottomSheetUniversalListPopupBinding2;
import com.elsavo.app.databinding.BottomSheetUniversalWidgetPopupBinding;
import com.elsavo.app.databinding.CartOfferItemBinding;
import com.elsavo.app.databinding.CartOffersItemBinding;
import com.elsavo.app.databinding.CheckoutBinding;
import com.elsavo.app.databinding.CheckoutDeliveryHeaderItemBinding;
import com.elsavo.app.databinding.CheckoutDeliveryPackageItemBinding;
import com.elsavo.app.databinding.CheckoutDeliveryProductItemBinding;
import com.elsavo.app.databinding.CheckoutDeliveryRowBinding;
import com.elsavo.app.databinding.CheckoutPaymentHeaderItemBinding;
import com.elsavo.app.databinding.CreditHeaderItemBinding;
import com.elsavo.app.databinding.CreditNeftDetailItemBinding;
import com.elsavo.app.databinding.CreditNoTransactionsItemBinding;
import com.elsavo.app.databinding.CreditOnboardBinding;
import com.elsavo.app.databinding.DialogDownloadStatementBinding;
import com.elsavo.app.databinding.DialogFragmentHpSuccessPopupWithBackgroundLottieBinding;
import com.elsavo.app.databinding.DialogHpMediaPickerBinding;
import com.elsavo.app.databinding.EditInputBinding;
import com.elsavo.app.databinding.FragmentCreditActivationBinding;
import com.elsavo.app.databinding.FragmentCreditOnboardBinding;
import com.elsavo.app.databinding.FragmentCreditPlansBinding;
import com.elsavo.app.databinding.FragmentDialogFullImageBinding;
import com.elsavo.app.databinding.FragmentHpAccountBinding;
import com.elsavo.app.databinding.FragmentHpBaseFullScreenDialogBinding;
import com.elsavo.app.databinding.FragmentHpChangePasswordBinding;
import com.elsavo.app.databinding.FragmentHpCreditBindingImpl;
import com.elsavo.app.databinding.FragmentHpDeleteAccountBindingImpl;
import com.elsavo.app.databinding.FragmentHpDeletedAccountBindingImpl;
import com.elsavo.app.databinding.FragmentHpEditOutletBindingImpl;
import com.elsavo.app.databinding.FragmentHpEditProfileBindingImpl;
import com.elsavo.app.databinding.FragmentHpGenericListingBindingImpl;
import com.elsavo.app.databinding.FragmentHpHomeBindingImpl;
import com.elsavo.app.databinding.FragmentHpIssueTicketDetailsBindingImpl;
import com.elsavo.app.databinding.FragmentHpNpsBindingImpl;
import com.elsavo.app.databinding.FragmentHpOffersBindingImpl;
import com.elsavo.app.databinding.FragmentHpOrderDetailsBindingImpl;
import com.elsavo.app.databinding.FragmentHpOrderDetailsDeliveryBindingImpl;
import com.elsavo.app.databinding.FragmentHpOrderDetailsItemsBindingImpl;
import com.elsavo.app.databinding.FragmentHpOrderDetailsSummaryBindingImpl;
import com.elsavo.app.databinding.FragmentHpOrderListingBindingImpl;
import com.elsavo.app.databinding.FragmentHpPasswordBindingImpl;
import com.elsavo.app.databinding.FragmentHpPaymentFailedPopupBindingImpl;
import com.elsavo.app.databinding.FragmentHpProductBigImageBindingImpl;
import com.elsavo.app.databinding.FragmentHpProductImageBindingImpl;
import com.elsavo.app.databinding.FragmentHpProductRequestBindingImpl;
import com.elsavo.app.databinding.FragmentHpProfileBindingImpl;
import com.elsavo.app.databinding.FragmentHpProfileNameBindingImpl;
import com.elsavo.app.databinding.FragmentHpQlDetailBindingImpl;
import com.elsavo.app.databinding.FragmentHpReportIssuesItemBindingImpl;
import com.elsavo.app.databinding.FragmentHpReportIssuesSummaryBindingImpl;
import com.elsavo.app.databinding.FragmentHpResetPasswordBindingImpl;
import com.elsavo.app.databinding.FragmentHpSemiServiceableBindingImpl;
import com.elsavo.app.databinding.FragmentHpServiceableBindingImpl;
import com.elsavo.app.databinding.FragmentHpSimilarProductsBindingImpl;
import com.elsavo.app.databinding.FragmentHpUnServiceableBindingImpl;
import com.elsavo.app.databinding.FragmentHpWalletBindingImpl;
import com.elsavo.app.databinding.FragmentHpWebPageBindingImpl;
import com.elsavo.app.databinding.FragmentMerchantPromotionBindingImpl;
import com.elsavo.app.databinding.FragmentMerchantTcBindingImpl;
import com.elsavo.app.databinding.FragmentProductDetailsV2BindingImpl;
import com.elsavo.app.databinding.FragmentSideNavBindingImpl;
import com.elsavo.app.databinding.HpBannerItemBinding;
import com.elsavo.app.databinding.HpBannersItemBinding;
import com.elsavo.app.databinding.HpCategoriesItemBinding;
import com.elsavo.app.databinding.HpCategoriesListPopupWindowItemBindingImpl;
import com.elsavo.app.databinding.HpCategoryItemBinding;
import com.elsavo.app.databinding.HpCreditBinding;
import com.elsavo.app.databinding.HpCreditPaymentBinding;
import com.elsavo.app.databinding.HpDeleteAccountItemBinding;
import com.elsavo.app.databinding.HpDeleteInfoAccountItemBinding;
import com.elsavo.app.databinding.HpExigencyBannerItemBinding;
import com.elsavo.app.databinding.HpFlipperItemBinding;
import com.elsavo.app.databinding.HpHtmlTextItemBinding;
import com.elsavo.app.databinding.HpImageItemBinding;
import com.elsavo.app.databinding.HpImageUploadItemBinding;
import com.elsavo.app.databinding.HpItemTextImage2Binding;
import com.elsavo.app.databinding.HpMediaBannerItemBinding;
import com.elsavo.app.databinding.HpPrevOrdersItemBinding;
import com.elsavo.app.databinding.HpRailTextImage1ItemBinding;
import com.elsavo.app.databinding.HpRatingStarItemBinding;
import com.elsavo.app.databinding.HpText2ItemBinding;
import com.elsavo.app.databinding.HpTextImage1ItemBinding;
import com.elsavo.app.databinding.HpTextItemBinding;
import com.elsavo.app.databinding.HpWebPageBinding;
import com.elsavo.app.databinding.HpWebPageV2Binding;
import com.elsavo.app.databinding.HpZplDeviceBinding;
import com.elsavo.app.databinding.IntroTabItemBindingImpl;
import com.elsavo.app.databinding.ItemCityV2BindingImpl;
import com.elsavo.app.databinding.ItemMerchantTcInfoBindingImpl;
import com.elsavo.app.databinding.LayoutChangePhoneNumberBindingImpl;
import com.elsavo.app.databinding.LayoutHpNpsBindingImpl;
import com.elsavo.app.databinding.LayoutItemPaymentDetailsBindingImpl;
import com.elsavo.app.databinding.NpsBinding;
import com.elsavo.app.databinding.OnboardingSuccessV2Binding2;
import com.elsavo.app.databinding.OptionsSheetBinding;
import com.elsavo.app.databinding.OrderProductItemBinding;
import com.elsavo.app.databinding.OrderTicketBinding;
import com.elsavo.app.databinding.PaymentOptionsBinding;
import com.elsavo.app.databinding.PlanItemBinding;
import com.elsavo.app.databinding.ProductDetailBinding;
import com.elsavo.app.databinding.ProductListingItemBinding;
import com.elsavo.app.databinding.RadioCommentBinding;
import com.elsavo.app.databinding.RatingBinding;
import com.elsavo.app.databinding.RatingV2Binding;
import com.elsavo.app.databinding.ReferEarnBinding;
import com.elsavo.app.databinding.RefundRulesBinding;
import com.elsavo.app.databinding.RupifiWebViewBinding2;
import com.elsavo.app.databinding.SearchSheetBinding;
import com.elsavo.app.databinding.SingleImageBinding;
import com.elsavo.app.databinding.SplashBinding;
import com.elsavo.app.databinding.StepFourV2Binding;
import com.elsavo.app.databinding.StepOneV2Binding;
import com.elsavo.app.databinding.StepThreeV2Binding;
import com.elsavo.app.databinding.StepTwoV2Binding;
import com.elsavo.app.databinding.TabsBinding;
import com.elsavo.app.databinding.TextBinding;
import com.elsavo.app.databinding.TitleSubtitleItemBinding;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A DataBinderMapper subclass that the data binding library asks for bindings by layout id. It has
 * no instance fields: every table is static and filled once when its class loads, so one instance
 * or many behave the same. A new layout needs four matching entries: a LAYOUT_ constant, a put in
 * the static block, a case in the helper whose 50-wide block holds the new number, and a
 * LayoutIdMapper entry. All four must use the same layout name and tag string.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
// Layout identifier constants used by the data binding mapper.
  private static final int LAYOUT_ACTIVITYCHANGEACCOUNTROW = 1;

  /**
   * Internal number 2. The numbers run from 1 to 359 with no gaps. getDataBinder picks a helper by
   * (number - 1) / 50, so this one goes to helper 0 because (2 - 1) / 50 = 0. The switch labels
   * use bare integer literals rather than these names. A value changed here must therefore be
   * changed in its case label too, or the lookup and the switch disagree.
   */
  private static final int LAYOUT_ACTIVITYCREDITMANAGEMENTACTIVECREDITROW = 2;

  private static final int LAYOUT_ACTIVITYCREDITMANAGEMENTDETAIL = 3;

  /**
   * Internal number 4 is built by ActivityCreditManagementV2Binding2, a class whose name ends in a
   * trailing 2. Only case 4 decides which class is constructed. This constant's name has no effect
   * on that choice; it only feeds the static block.
   */
  private static final int LAYOUT_ACTIVITYCREDITMANAGEMENTV2 = 4;

  private static final int LAYOUT_ACTIVITYCREDITNOTEDETAILSV2 = 5;

  private static final int LAYOUT_ACTIVITYCREDITONBOARD = 6;

  private static final int LAYOUT_ACTIVITYCURRENTLOCATIONCHECK = 7;

  private static final int LAYOUT_ACTIVITYHPCARTERRORV2 = 8;

  private static final int LAYOUT_ACTIVITYHPCARTV2 = 9;

  private static final int LAYOUT_ACTIVITYHPCARTV3 = 10;

  private static final int LAYOUT_ACTIVITYHPCARTV4 = 11;

  private static final int LAYOUT_ACTIVITYHPCHECKOUTDELIVERYDETAILS = 12;

  private static final int LAYOUT_ACTIVITYHPCHECKOUTPAYMENT = 13;

  private static final int LAYOUT_ACTIVITYHPCITYSEARCHV2 = 14;

  private static final int LAYOUT_ACTIVITYHPDEBUG = 15;

  private static final int LAYOUT_ACTIVITYHPFAQ = 16;

  private static final int LAYOUT_ACTIVITYHPFSSAIDETAILS = 17;

  private static final int LAYOUT_ACTIVITYHPFULLPAGEEXPRESS = 18;

  private static final int LAYOUT_ACTIVITYHPFULLSCREENVIDEO = 19;

  private static final int LAYOUT_ACTIVITYHPGSTDETAILS = 20;

  /**
   * Value 21 is the number the static block stores for the activity_hp_home resource id. Case 21
   * in helper 0 then expects the tag string for that same layout. The constant, the put and the
   * case must all name one layout, or a correct root view throws IllegalArgumentException.
   */
  private static final int LAYOUT_ACTIVITYHPHOME = 21;

  private static final int LAYOUT_ACTIVITYHPLISTINGV2 = 22;

  /**
   * 23 and 24 belong to two layouts whose names differ only by a _v2 suffix. Each has its own tag
   * string. If a v2 root view arrives with the resource id that maps to 23, the tag check fails
   * and the helper throws instead of building the wrong class.
   */
  private static final int LAYOUT_ACTIVITYHPLOGIN = 23;

  private static final int LAYOUT_ACTIVITYHPLOGINV2 = 24;

  private static final int LAYOUT_ACTIVITYHPMAPLOCATION = 25;

  private static final int LAYOUT_ACTIVITYHPNOTIFICATION = 26;

  private static final int LAYOUT_ACTIVITYHPNOTIFICATIONSETTING = 27;

  private static final int LAYOUT_ACTIVITYHPOFFERS = 28;

  private static final int LAYOUT_ACTIVITYHPORDERDETAILSV3 = 29;

  private static final int LAYOUT_ACTIVITYHPORDERLISTINGV2 = 30;

  private static final int LAYOUT_ACTIVITYHPORDERLISTINGV3 = 31;

  private static final int LAYOUT_ACTIVITYHPPANDETAILS = 32;

  private static final int LAYOUT_ACTIVITYHPPASSWORD = 33;

  private static final int LAYOUT_ACTIVITYHPPAYMENT = 34;

  private static final int LAYOUT_ACTIVITYHPPAYMENTDETAILSV2 = 35;

  private static final int LAYOUT_ACTIVITYHPPAYMENTSTATUSV2 = 36;

  private static final int LAYOUT_ACTIVITYHPPAYMENTV2 = 37;

  private static final int LAYOUT_ACTIVITYHPPRODUCTDETAILS = 38;

  private static final int LAYOUT_ACTIVITYHPPRODUCTREQUEST = 39;

  private static final int LAYOUT_ACTIVITYHPPROFILE = 40;

  private static final int LAYOUT_ACTIVITYHPQLDETAIL = 41;

  private static final int LAYOUT_ACTIVITYHPREFERRALV2 = 42;

  private static final int LAYOUT_ACTIVITYHPREFUNDDETAILSV2 = 43;

  private static final int LAYOUT_ACTIVITYHPRESTPERSONALDETAILS = 44;

  private static final int LAYOUT_ACTIVITYHPRESTSETUP = 45;

  private static final int LAYOUT_ACTIVITYHPSEARCHLOCATION = 46;

  private static final int LAYOUT_ACTIVITYHPSEARCHSUGGESTIONSV2 = 47;

  private static final int LAYOUT_ACTIVITYHPSOADOWNLOAD = 48;

  private static final int LAYOUT_ACTIVITYHPUPLOADDETAILS = 49;

  /**
   * Value 50 is the last number served by helper 0, since (50 - 1) / 50 = 0. The next value, 51,
   * gives (51 - 1) / 50 = 1 and goes to helper 1. That is why every helper's case range breaks at
   * a multiple of 50.
   */
  private static final int LAYOUT_ACTIVITYHPWALLET = 50;

  /**
   * First number of the second 50-wide block. Helper 1 must hold cases 51 to 100. getDataBinder
   * sends those numbers nowhere else, so a case placed in another helper would make the mapper
   * return null for that layout.
   */
  private static final int LAYOUT_ACTIVITYHPWEBPAGE = 51;

  private static final int LAYOUT_ACTIVITYHPWEBPAGEV2 = 52;

  /**
   * 53 binds a device layout whose binding class, HpZplDeviceBinding, drops the activity prefix.
   * (53 - 1) / 50 = 1 routes it to helper 1.
   */
  private static final int LAYOUT_ACTIVITYHPZPLDEVICE = 53;

  private static final int LAYOUT_ACTIVITYHPCREDIT = 54;

  private static final int LAYOUT_ACTIVITYHPCREDITPAYMENT = 55;

  /**
   * Number 56 stands for the layout named activity_nps, and case 56 builds NpsBinding. The class
   * is fixed by that case alone and is not derived from this constant's name.
   */
  private static final int LAYOUT_ACTIVITYNPS = 56;

  private static final int LAYOUT_ACTIVITYONBOARDINGSUCCESSV2 = 57;

  private static final int LAYOUT_ACTIVITYRATINGV2 = 58;

  private static final int LAYOUT_ACTIVITYREFERRAL = 59;

  private static final int LAYOUT_ACTIVITYRUPIFIWEBVIEW = 60;

  /**
   * 61 is the splash layout's number. Its case builds SplashBinding; (61 - 1) / 50 = 1 places it
   * in helper 1.
   */
  private static final int LAYOUT_ACTIVITYSPLASH = 61;

  /**
   * 62 to 65 are the four step layouts, valued in the alphabetical order of their names: four,
   * one, three, two. The values follow that order, not the numeric step order.
   */
  private static final int LAYOUT_ACTIVITYSTEPFOURV2 = 62;

  private static final int LAYOUT_ACTIVITYSTEPONEV2 = 63;

  private static final int LAYOUT_ACTIVITYSTEPTHREEV2 = 64;

  private static final int LAYOUT_ACTIVITYSTEPTWOV2 = 65;

  /**
   * 66 is the only number in helper 1 whose class ends in BindingImpl,
   * ActivityWalletV2BindingImpl. The mapper handles it like any other case: it checks the tag,
   * then returns the new object typed as ViewDataBinding.
   */
  private static final int LAYOUT_ACTIVITYWALLETV2 = 66;

  /**
   * The layout names for 67 to 72 begin with adaper_item_hp_, and the matching tag strings and
   * LayoutIdMapper keys use the same spelling. If the spelling changed in one of these places
   * alone, the tag comparison for these six ids would fail.
   */
  private static final int LAYOUT_ADAPERITEMHPBANNER = 67;

  private static final int LAYOUT_ADAPERITEMHPBANNERS = 68;

  private static final int LAYOUT_ADAPERITEMHPCATEGORIES = 69;

  private static final int LAYOUT_ADAPERITEMHPCATEGORY = 70;

  private static final int LAYOUT_ADAPERITEMHPEXIGENCYBANNER = 71;

  private static final int LAYOUT_ADAPERITEMHPMEDIABANNER = 72;

  /**
   * 73 maps the layout adapter_hp_item_comment_box to EditInputBinding in helper 1. That class
   * choice is made in the case block, not here.
   */
  private static final int LAYOUT_ADAPTERHPITEMCOMMENTBOX = 73;

  private static final int LAYOUT_ADAPTERHPITEMDELETEACCOUNT = 74;

  private static final int LAYOUT_ADAPTERHPITEMDELETEINFOACCOUNT = 75;

  private static final int LAYOUT_ADAPTERHPITEMFLIPPER = 76;

  private static final int LAYOUT_ADAPTERHPITEMHTMLTEXT = 77;

  private static final int LAYOUT_ADAPTERHPITEMIMAGE = 78;

  private static final int LAYOUT_ADAPTERHPITEMIMAGEUPLOAD = 79;

  private static final int LAYOUT_ADAPTERHPITEMPREVORDERS = 80;

  private static final int LAYOUT_ADAPTERHPITEMRAILTEXTIMAGE1 = 81;

  private static final int LAYOUT_ADAPTERHPITEMRATINGSTAR = 82;

  private static final int LAYOUT_ADAPTERHPITEMTEXT = 83;

  private static final int LAYOUT_ADAPTERHPITEMTEXT2 = 84;

  private static final int LAYOUT_ADAPTERHPITEMTEXTIMAGE1 = 85;

  private static final int LAYOUT_ADAPTERHPITEMTEXTIMAGE2 = 86;

  private static final int LAYOUT_ADAPTERITEMACCOUNTVIEW = 87;

  private static final int LAYOUT_ADAPTERITEMAEROBAR = 88;

  private static final int LAYOUT_ADAPTERITEMANNOUNCEMENT = 89;

  private static final int LAYOUT_ADAPTERITEMBG = 90;

  private static final int LAYOUT_ADAPTERITEMCARTOFFER = 91;

  private static final int LAYOUT_ADAPTERITEMCARTOFFERS = 92;

  private static final int LAYOUT_ADAPTERITEMCHECKOUTDELIVERYHEADER = 93;

  private static final int LAYOUT_ADAPTERITEMCHECKOUTDELIVERYITEM = 94;

  private static final int LAYOUT_ADAPTERITEMCHECKOUTDELIVERYPACKAGE = 95;

  private static final int LAYOUT_ADAPTERITEMCHECKOUTDELIVERYPRODUCT = 96;

  private static final int LAYOUT_ADAPTERITEMCHECKOUTPAYMENTHEADER = 97;

  private static final int LAYOUT_ADAPTERITEMCREDITHEADER = 98;

  private static final int LAYOUT_ADAPTERITEMCREDITNEFTDETAIL = 99;

  /**
   * 100 closes helper 1's block: (100 - 1) / 50 = 1, while 101 gives 2. Case 100 is the last one
   * before helper 1's default branch, which returns null.
   */
  private static final int LAYOUT_ADAPTERITEMCREDITNOTRANSACTIONS = 100;

  /**
   * 101 opens the third block. internalGetViewDataBinding2 handles it, and its cases run from 101
   * to 150.
   */
  private static final int LAYOUT_ADAPTERITEMCREDITPERIOD = 101;

  private static final int LAYOUT_ADAPTERITEMCREDITTPT = 102;

  private static final int LAYOUT_ADAPTERITEMCREDITTRANSACTION = 103;

  private static final int LAYOUT_ADAPTERITEMDELIVERYSLOT = 104;

  private static final int LAYOUT_ADAPTERITEMFILTERCAPSULE = 105;

  private static final int LAYOUT_ADAPTERITEMFILTEROPTION = 106;

  private static final int LAYOUT_ADAPTERITEMFPFAQFOOTER = 107;

  private static final int LAYOUT_ADAPTERITEMFPFAQHEADER = 108;

  private static final int LAYOUT_ADAPTERITEMFSSAILISTPOPUPITEM = 109;

  private static final int LAYOUT_ADAPTERITEMHPAPPMODEBANNER = 110;

  private static final int LAYOUT_ADAPTERITEMHPAPPUPDATE = 111;

  private static final int LAYOUT_ADAPTERITEMHPBRAND = 112;

  private static final int LAYOUT_ADAPTERITEMHPBRANDSCONTAINER = 113;

  private static final int LAYOUT_ADAPTERITEMHPCAROUSALBANNER = 114;

  private static final int LAYOUT_ADAPTERITEMHPCAROUSALBANNERS = 115;

  private static final int LAYOUT_ADAPTERITEMHPCARTERRORITEM = 116;

  private static final int LAYOUT_ADAPTERITEMHPCARTERRORITEMV2 = 117;

  private static final int LAYOUT_ADAPTERITEMHPCARTITEMCATEGORY = 118;

  private static final int LAYOUT_ADAPTERITEMHPCARTRAILSAMPLING = 119;

  private static final int LAYOUT_ADAPTERITEMHPCHECKOUTCODPOPUP = 120;

  private static final int LAYOUT_ADAPTERITEMHPCHECKOUTPAYMENTITEM = 121;

  private static final int LAYOUT_ADAPTERITEMHPCHOOSEOUTLETS = 122;

  private static final int LAYOUT_ADAPTERITEMHPCOMMENT = 123;

  private static final int LAYOUT_ADAPTERITEMHPCTA = 124;

  private static final int LAYOUT_ADAPTERITEMHPDELIVERYINFO = 125;

  /**
   * 126 and 127 are the singular and plural forms of one layout name. 126 builds TextBinding and
   * 127 builds AdapterItemHpDeliveryReasonsBinding. Each case checks its own tag, so a root of one
   * layout passed with the other's resource id throws.
   */
  private static final int LAYOUT_ADAPTERITEMHPDELIVERYREASON = 126;

  private static final int LAYOUT_ADAPTERITEMHPDELIVERYREASONS = 127;

  private static final int LAYOUT_ADAPTERITEMHPDISMISSBANNER = 128;

  private static final int LAYOUT_ADAPTERITEMHPDYNAMICBANNER = 129;

  private static final int LAYOUT_ADAPTERITEMHPFAQ = 130;

  private static final int LAYOUT_ADAPTERITEMHPFEATURETICKER = 131;

  private static final int LAYOUT_ADAPTERITEMHPFEATURETICKERITEM = 132;

  private static final int LAYOUT_ADAPTERITEMHPFILTERCATEGORIES = 133;

  private static final int LAYOUT_ADAPTERITEMHPFILTERCATEGORY = 134;

  private static final int LAYOUT_ADAPTERITEMHPFILTERORDER = 135;

  private static final int LAYOUT_ADAPTERITEMHPFILTERSUBCATEGORYV2 = 136;

  private static final int LAYOUT_ADAPTERITEMHPFLOORLOCATION = 137;

  private static final int LAYOUT_ADAPTERITEMHPGENERICBANNERTYPE1 = 138;

  private static final int LAYOUT_ADAPTERITEMHPGENERICBANNERTYPE2 = 139;

  private static final int LAYOUT_ADAPTERITEMHPGSTDETAILS = 140;

  private static final int LAYOUT_ADAPTERITEMHPHOMEBANNERTYPE1 = 141;

  private static final int LAYOUT_ADAPTERITEMHPHOMEBANNERTYPE2 = 142;

  private static final int LAYOUT_ADAPTERITEMHPHOMERAILSAMPLING = 143;

  /**
   * 144 is the base horizontal product layout. The three related layouts that follow take 145, 146
   * and 147, but their constants are not declared in that order.
   */
  private static final int LAYOUT_ADAPTERITEMHPHORIZONTALPRODUCT = 144;

  /**
   * Declared before the SEEALL and V2 constants, yet it carries 147, after their 145 and 146. Only
   * the values matter: the static block and case 147 both use 147, so the order of declaration
   * here has no effect on lookup or dispatch.
   */
  private static final int LAYOUT_ADAPTERITEMHPHORIZONTALPRODUCTS = 147;

  /**
   * By value 145 falls between 144 and 146, even though it is declared after 147. Case 145 in
   * helper 2 builds the see-all binding, and (145 - 1) / 50 = 2 sends it there.
   */
  private static final int LAYOUT_ADAPTERITEMHPHORIZONTALPRODUCTSEEALL = 145;

  /**
   * 146 is the v2 horizontal product layout. Together with 144, 145 and 147 it forms a run with no
   * gaps inside helper 2.
   */
  private static final int LAYOUT_ADAPTERITEMHPHORIZONTALPRODUCTV2 = 146;

  /**
   * 148 is the plain listing product layout and builds AdapterItemHpListingProductBinding. 150,
   * two below, binds the v2 listing layout with a class of a different name.
   */
  private static final int LAYOUT_ADAPTERITEMHPLISTINGPRODUCT = 148;

  private static final int LAYOUT_ADAPTERITEMHPLISTINGPRODUCTSHIMMER = 149;

  /**
   * 150 is the last number in helper 2's block. It builds ProductListingItemBinding for the
   * listing_product_v2 layout, a name that does not follow the layout name.
   */
  private static final int LAYOUT_ADAPTERITEMHPLISTINGPRODUCTV2 = 150;

  private static final int LAYOUT_ADAPTERITEMHPLOYALTY = 151;

  private static final int LAYOUT_ADAPTERITEMHPNOTIFICATION = 152;

  private static final int LAYOUT_ADAPTERITEMHPNOTIFICATIONSETTING = 153;

  private static final int LAYOUT_ADAPTERITEMHPOFFER = 154;

  private static final int LAYOUT_ADAPTERITEMHPOFFERPRODUCT = 155;

  private static final int LAYOUT_ADAPTERITEMHPOFFERS = 156;

  /**
   * 157 is the order-detail payment-status item. The constants for 158 and 159 appear later in the
   * list, after 160 to 164.
   */
  private static final int LAYOUT_ADAPTERITEMHPORDERDETAILPAYMENTSTATUS = 157;

  /**
   * The ORDEREDITEM numbers 160 to 164 are declared ahead of 158 and 159. Dispatch goes by value,
   * so helper 3 still lists 158 and 159 before 160 in its switch.
   */
  private static final int LAYOUT_ADAPTERITEMHPORDEREDITEM = 160;

  private static final int LAYOUT_ADAPTERITEMHPORDEREDITEMCATEGORY = 161;

  private static final int LAYOUT_ADAPTERITEMHPORDEREDITEMCATEGORYSEPARATOR = 162;

  /**
   * 163 builds TitleSubtitleItemBinding for the ordered_item_header layout, a class name unrelated
   * to the layout name. Changing this layout's binding class means editing case 163 only.
   */
  private static final int LAYOUT_ADAPTERITEMHPORDEREDITEMHEADER = 163;

  private static final int LAYOUT_ADAPTERITEMHPORDEREDITEMREFUND = 164;

  /**
   * Declared after 164 but valued 158. It sits between the payment-status item at 157 and the
   * order-rating item at 159.
   */
  private static final int LAYOUT_ADAPTERITEMHPORDERNUMBERPAYSTATUS = 158;

  /**
   * 159 is the order rating layout. (159 - 1) / 50 = 3 keeps it, like 158, in helper 3.
   */
  private static final int LAYOUT_ADAPTERITEMHPORDERRATING = 159;

  /**
   * 167 to 169 are declared before 165 and 166. By value, the pay-options and pay-status-rating
   * layouts come first, and the case order in helper 3 follows the values.
   */
  private static final int LAYOUT_ADAPTERITEMHPPAYMENTDETAILSITEM = 167;

  private static final int LAYOUT_ADAPTERITEMHPPAYMENTDUEAMOUNT = 168;

  private static final int LAYOUT_ADAPTERITEMHPPAYMENTFAILED = 169;

  /**
   * 165 is the lowest value of the payment group in helper 3, even though its constant comes after
   * 167 to 169 in this list.
   */
  private static final int LAYOUT_ADAPTERITEMHPPAYOPTIONS = 165;

  /**
   * 166 completes the run from 165 to 169. The static block puts these five keys in value order,
   * 165 first.
   */
  private static final int LAYOUT_ADAPTERITEMHPPAYSTATUSRATING = 166;

  private static final int LAYOUT_ADAPTERITEMHPPREVIOUSORDER = 170;

  private static final int LAYOUT_ADAPTERITEMHPPRINTHARDINVOICESTATUS = 171;

  private static final int LAYOUT_ADAPTERITEMHPPRODUCTIMAGE = 172;

  private static final int LAYOUT_ADAPTERITEMHPPRODUCTREQUEST = 173;

  private static final int LAYOUT_ADAPTERITEMHPREGULARBUYSHEADER = 174;

  private static final int LAYOUT_ADAPTERITEMHPREPORTISSUESIMAGE = 175;

  private static final int LAYOUT_ADAPTERITEMHPREPORTISSUESITEM = 176;

  private static final int LAYOUT_ADAPTERITEMHPREPORTISSUESRULEITEM = 177;

  private static final int LAYOUT_ADAPTERITEMHPREPORTISSUESSUMMARYITEM = 178;

  private static final int LAYOUT_ADAPTERITEMHPREPORTISSUESSUMMARYNOTE = 179;

  private static final int LAYOUT_ADAPTERITEMHPREPORTISSUESTICKETITEM = 180;

  private static final int LAYOUT_ADAPTERITEMHPREPORTISSUESTICKETPRODUCT = 181;

  private static final int LAYOUT_ADAPTERITEMHPRESTSETUP = 182;

  private static final int LAYOUT_ADAPTERITEMHPRESTSETUPNOTE = 183;

  private static final int LAYOUT_ADAPTERITEMHPREVIEW = 184;

  private static final int LAYOUT_ADAPTERITEMHPREVIEWS = 185;

  /**
   * 186 is the singular reward layout. The plural and v2 layouts take 188 and 187, in that order
   * of declaration.
   */
  private static final int LAYOUT_ADAPTERITEMHPREWARD = 186;

  /**
   * The plural rewards layout holds 188, while the v2 layout declared after it holds 187. The same
   * swap appears in the static block, where reward_v2 is put before rewards, and the case order
   * there is 186, 187, 188.
   */
  private static final int LAYOUT_ADAPTERITEMHPREWARDS = 188;

  private static final int LAYOUT_ADAPTERITEMHPREWARDV2 = 187;

  /**
   * 189 builds AddToCartItemBinding for the adapter_item_hp_sampling layout. The case uses that
   * class name as it stands.
   */
  private static final int LAYOUT_ADAPTERITEMHPSAMPLING = 189;

  private static final int LAYOUT_ADAPTERITEMHPSEARCHCTA = 190;

  private static final int LAYOUT_ADAPTERITEMHPSEARCHHEADER = 191;

  private static final int LAYOUT_ADAPTERITEMHPSEARCHLOCATION = 192;

  private static final int LAYOUT_ADAPTERITEMHPSEARCHPRODUCT = 193;

  private static final int LAYOUT_ADAPTERITEMHPSEARCHRAIL = 194;

  private static final int LAYOUT_ADAPTERITEMHPSEARCHRAILS = 195;

  private static final int LAYOUT_ADAPTERITEMHPSEARCHTAB = 196;

  private static final int LAYOUT_ADAPTERITEMHPSEARCHTABS = 197;

  private static final int LAYOUT_ADAPTERITEMHPSEARCHTOPCARD = 198;

  private static final int LAYOUT_ADAPTERITEMHPSECTION = 199;

  /**
   * 200 is the last number in helper 3, because (200 - 1) / 50 = 3, while (201 - 1) / 50 = 4.
   */
  private static final int LAYOUT_ADAPTERITEMHPSECTIONHEADERITEM = 200;

  /**
   * First number of helper 4. That helper writes its test inverted: it throws first when the tag
   * differs, then builds. For any tag the result is the same as in the other helpers.
   */
  private static final int LAYOUT_ADAPTERITEMHPSECTIONS = 201;

  /**
   * 202 builds PlanItemBinding for the select_credit_plan layout, one of several cases in helper 4
   * whose class name is not drawn from the layout name.
   */
  private static final int LAYOUT_ADAPTERITEMHPSELECTCREDITPLAN = 202;

  private static final int LAYOUT_ADAPTERITEMHPSHOPCAT = 203;

  private static final int LAYOUT_ADAPTERITEMHPSHOPCATITEM = 204;

  private static final int LAYOUT_ADAPTERITEMHPSHOPCATROW = 205;

  private static final int LAYOUT_ADAPTERITEMHPSITEWIDEMESSAGE = 206;

  private static final int LAYOUT_ADAPTERITEMHPSOAFILTER = 207;

  private static final int LAYOUT_ADAPTERITEMHPTABBEDHORIZONTALPRODUCTS = 208;

  private static final int LAYOUT_ADAPTERITEMHPUPLOADDETAILS = 209;

  private static final int LAYOUT_ADAPTERITEMHPWALLETFILTER = 210;

  private static final int LAYOUT_ADAPTERITEMHPWALLETFREQAMOUNT = 211;

  private static final int LAYOUT_ADAPTERITEMHPWALLETV2 = 212;

  /**
   * 213 is the adapter-item OTP layout and builds AdapterItemHpZplOtpBinding. 239, the
   * bottom-sheet layout with a similar name, builds a different class.
   */
  private static final int LAYOUT_ADAPTERITEMHPZPLOTP = 213;

  private static final int LAYOUT_ADAPTERITEMORDERSUCCESSANIM = 214;

  private static final int LAYOUT_ADAPTERITEMORDERSUCCESSDELIVERYITEM = 215;

  private static final int LAYOUT_ADAPTERITEMORDERSUCCESSHEADER = 216;

  private static final int LAYOUT_ADAPTERITEMORDERSUCCESSHELP = 217;

  /**
   * 218 builds ArrowListItemBinding for adapter_item_outlet_item_view. 219, the outlet result
   * item, builds AdapterItemOutletResultItemViewBinding.
   */
  private static final int LAYOUT_ADAPTERITEMOUTLETITEMVIEW = 218;

  private static final int LAYOUT_ADAPTERITEMOUTLETRESULTITEMVIEW = 219;

  /**
   * 220 builds RadioCommentBinding for adapter_item_reason, and 233 builds OptionsSheetBinding for
   * bottom_sheet_reasons. The two layout names share a word, but the ids map to unrelated classes.
   */
  private static final int LAYOUT_ADAPTERITEMREASON = 220;

  private static final int LAYOUT_ADAPTERITEMSEARCHSUGGESTION = 221;

  private static final int LAYOUT_ADAPTERITEMSPACE = 222;

  private static final int LAYOUT_ADAPTERITEMTAB = 223;

  private static final int LAYOUT_ADAPTERITEMTPTLISTPOPUPITEM = 224;

  private static final int LAYOUT_ADAPTERITEMUNIVERSALLISTPOPUPITEM = 225;

  /**
   * 226 is the order history item and builds OrderTicketBinding. Its layout name begins
   * adapter_order_ rather than adapter_item_.
   */
  private static final int LAYOUT_ADAPTERORDERHISTORYITEM = 226;

  private static final int LAYOUT_ADAPTERPLACEDORDERHEADERITEM = 227;

  private static final int LAYOUT_ADAPTERSHIMMER = 228;

  /**
   * 229 is the first bottom-sheet layout. 229 to 239 all fall in helper 4, since (229 - 1) / 50
   * and (239 - 1) / 50 both equal 4.
   */
  private static final int LAYOUT_BOTTOMSHEETCHANGEDELIVERYSLOT = 229;

// Layout ID constants for data binding and the lookup table sized to hold them.
  private static final int LAYOUT_BOTTOMSHEETFILTEROPTIONS = 230;

  /**
   * 231 builds BottomSheetBinding, a class name without the choose_doc part of its layout name.
   */
  private static final int LAYOUT_BOTTOMSHEETHPCHOOSEDOC = 231;

  private static final int LAYOUT_BOTTOMSHEETHPSHOPIMAGE = 232;

  /**
   * 233 is the reasons bottom sheet. Its case builds OptionsSheetBinding.
   */
  private static final int LAYOUT_BOTTOMSHEETREASONS = 233;

  private static final int LAYOUT_BOTTOMSHEETREFUNDDETAILS = 234;

  private static final int LAYOUT_BOTTOMSHEETSLOTERROR = 235;

  private static final int LAYOUT_BOTTOMSHEETTPTPOPUP = 236;

  private static final int LAYOUT_BOTTOMSHEETUNIVERSALLISTPOPUP = 237;

  private static final int LAYOUT_BOTTOMSHEETUNIVERSALWIDGETPOPUP = 238;

  /**
   * 239 builds SearchSheetBinding for the bottom_sheet_zpl_otp layout. 213, for
   * adapter_item_hp_zpl_otp, builds AdapterItemHpZplOtpBinding instead.
   */
  private static final int LAYOUT_BOTTOMSHEETZPLOTP = 239;

  private static final int LAYOUT_DIALOGDOWNLOADSTATEMENT = 240;

  private static final int LAYOUT_DIALOGFRAGMENTHPSUCCESSPOPUPWITHBACKGROUNDLOTTIE = 241;

  private static final int LAYOUT_DIALOGHPMEDIAPICKER = 242;

  /**
   * 243 opens the run of fragment layouts, 243 to 292, which spans helpers 4 and 5 across the
   * 250/251 boundary.
   */
  private static final int LAYOUT_FRAGMENTCREDITACTIVATION = 243;

  /**
   * 244 builds FragmentCreditOnboardBinding for fragment_credit_onboard. Number 6 builds
   * ActivityCreditOnboardBinding for the activity layout of a similar name.
   */
  private static final int LAYOUT_FRAGMENTCREDITONBOARD = 244;

  private static final int LAYOUT_FRAGMENTCREDITPLANS = 245;

  /**
   * 246 builds CreditOnboardBinding for the credit terms-and-conditions layout. Together with 6
   * and 244 this gives three similarly named classes, each bound behind its own tag.
   */
  private static final int LAYOUT_FRAGMENTCREDITTERMSANDCONDITIONS = 246;

  private static final int LAYOUT_FRAGMENTDIALOGFULLIMAGE = 247;

  private static final int LAYOUT_FRAGMENTHPACCOUNT = 248;

  private static final int LAYOUT_FRAGMENTHPBASEFULLSCREENDIALOG = 249;

  /**
   * 250 closes helper 4's block: (250 - 1) / 50 = 4.
   */
  private static final int LAYOUT_FRAGMENTHPCHANGEPASSWORD = 250;

  /**
   * 251 opens helper 5, where most classes end in BindingImpl. The mapper makes no distinction
   * between them: every case calls the constructor with the component and the root view.
   */
  private static final int LAYOUT_FRAGMENTHPCREDIT = 251;

  /**
   * 252 is the fragment credit-payment layout. Its case builds PaymentOptionsBinding, while 55
   * binds the activity credit-payment layout with HpCreditPaymentBinding.
   */
  private static final int LAYOUT_FRAGMENTHPCREDITPAYMENT = 252;

  private static final int LAYOUT_FRAGMENTHPDELETEACCOUNT = 253;

  private static final int LAYOUT_FRAGMENTHPDELETEDACCOUNT = 254;

  private static final int LAYOUT_FRAGMENTHPEDITOUTLET = 255;

  private static final int LAYOUT_FRAGMENTHPEDITPROFILE = 256;

  private static final int LAYOUT_FRAGMENTHPGENERICLISTING = 257;

  private static final int LAYOUT_FRAGMENTHPHOME = 258;

  /**
   * 259 builds SingleImageBinding for the fragment_hp_intro layout.
   */
  private static final int LAYOUT_FRAGMENTHPINTRO = 259;

  private static final int LAYOUT_FRAGMENTHPISSUETICKETDETAILS = 260;

  private static final int LAYOUT_FRAGMENTHPNPS = 261;

  private static final int LAYOUT_FRAGMENTHPOFFERS = 262;

  private static final int LAYOUT_FRAGMENTHPORDERDETAILS = 263;

  private static final int LAYOUT_FRAGMENTHPORDERDETAILSDELIVERY = 264;

  /**
   * 265 builds RefundRulesBinding for the order-details issues layout.
   */
  private static final int LAYOUT_FRAGMENTHPORDERDETAILSISSUES = 265;

  private static final int LAYOUT_FRAGMENTHPORDERDETAILSITEMS = 266;

  private static final int LAYOUT_FRAGMENTHPORDERDETAILSSUMMARY = 267;

  private static final int LAYOUT_FRAGMENTHPORDERLISTING = 268;

  private static final int LAYOUT_FRAGMENTHPPASSWORD = 269;

  private static final int LAYOUT_FRAGMENTHPPAYMENTFAILEDPOPUP = 270;

  private static final int LAYOUT_FRAGMENTHPPRODUCTBIGIMAGE = 271;

  /**
   * 272 builds ProductDetailBinding. 38 and 291 bind the other product-details layouts with their
   * own classes.
   */
  private static final int LAYOUT_FRAGMENTHPPRODUCTDETAILS = 272;

  private static final int LAYOUT_FRAGMENTHPPRODUCTIMAGE = 273;

  private static final int LAYOUT_FRAGMENTHPPRODUCTREQUEST = 274;

  private static final int LAYOUT_FRAGMENTHPPROFILE = 275;

  private static final int LAYOUT_FRAGMENTHPPROFILENAME = 276;

  private static final int LAYOUT_FRAGMENTHPQLDETAIL = 277;

  /**
   * 278 builds CheckoutBinding for fragment_hp_report_issues. The name is unrelated to the
   * checkout activity layouts at 12 and 13.
   */
  private static final int LAYOUT_FRAGMENTHPREPORTISSUES = 278;

  private static final int LAYOUT_FRAGMENTHPREPORTISSUESITEM = 279;

  private static final int LAYOUT_FRAGMENTHPREPORTISSUESSUMMARY = 280;

  private static final int LAYOUT_FRAGMENTHPRESETPASSWORD = 281;

  private static final int LAYOUT_FRAGMENTHPSEMISERVICEABLE = 282;

  private static final int LAYOUT_FRAGMENTHPSERVICEABLE = 283;

  private static final int LAYOUT_FRAGMENTHPSIMILARPRODUCTS = 284;

  /**
   * 285 builds TabsBinding for fragment_hp_tabs. 331 is tab_item, a separate layout with
   * TabItemBinding.
   */
  private static final int LAYOUT_FRAGMENTHPTABS = 285;

  private static final int LAYOUT_FRAGMENTHPUNSERVICEABLE = 286;

  private static final int LAYOUT_FRAGMENTHPWALLET = 287;

  private static final int LAYOUT_FRAGMENTHPWEBPAGE = 288;

  private static final int LAYOUT_FRAGMENTMERCHANTPROMOTION = 289;

  private static final int LAYOUT_FRAGMENTMERCHANTTC = 290;

  private static final int LAYOUT_FRAGMENTPRODUCTDETAILSV2 = 291;

  private static final int LAYOUT_FRAGMENTSIDENAV = 292;

  private static final int LAYOUT_HPCATEGORIESLISTPOPUPWINDOWITEM = 293;

  private static final int LAYOUT_INTROTABITEM = 294;

  private static final int LAYOUT_ITEMCITYV2 = 295;

  private static final int LAYOUT_ITEMMERCHANTTCINFO = 296;

  private static final int LAYOUT_LAYOUTCHANGEPHONENUMBER = 297;

  private static final int LAYOUT_LAYOUTHPNPS = 298;

  /**
   * 299 builds RatingBinding for layout_hp_nps_item. 298, the parent nps layout, builds
   * LayoutHpNpsBindingImpl.
   */
  private static final int LAYOUT_LAYOUTHPNPSITEM = 299;

  /**
   * 300 ends helper 5: (300 - 1) / 50 = 5, and 301 moves to helper 6.
   */
  private static final int LAYOUT_LAYOUTITEMPAYMENTDETAILS = 300;

  /**
   * 301 opens helper 6. Its cases name binding classes with full package qualifiers instead of
   * imports; the objects they build are the same either way.
   */
  private static final int LAYOUT_LAYOUTITEMPAYMENTTOTALDETAILS = 301;

  private static final int LAYOUT_LAYOUTITEMREFUNDDETAILS = 302;

  private static final int LAYOUT_LAYOUTITEMREFUNDSTEPS = 303;

  private static final int LAYOUT_LAYOUTNOTEONBOARDING = 304;

  /**
   * 305 builds OrderStatusBinding. 306, the v2 status layout, builds
   * LayoutOrderDetailsOrderStatusV2Binding.
   */
  private static final int LAYOUT_LAYOUTORDERDETAILSORDERSTATUS = 305;

  private static final int LAYOUT_LAYOUTORDERDETAILSORDERSTATUSV2 = 306;

  private static final int LAYOUT_LAYOUTORDERDETAILSREDIRECTIONTAG = 307;

  private static final int LAYOUT_LAYOUTORDERDETAILSREFUNDSUMMARY = 308;

  private static final int LAYOUT_LAYOUTOUTLETITEM = 309;

  private static final int LAYOUT_LAYOUTOUTLETITEMCONTACT = 310;

  private static final int LAYOUT_LAYOUTOUTLETITEMCONTACTEDIT = 311;

  /**
   * 312 builds RuleBinding for layout_password_rule.
   */
  private static final int LAYOUT_LAYOUTPASSWORDRULE = 312;

  private static final int LAYOUT_LAYOUTPROFILEOUTLETS = 313;

  private static final int LAYOUT_LAYOUTREFUNDITEM = 314;

  /**
   * 315 to 317 use the pop_up_ spelling in their layout names and tags, while 318 to 324 use
   * popup_. Each tag literal keeps its own layout's spelling.
   */
  private static final int LAYOUT_POPUPHPCONFIRMATION = 315;

  private static final int LAYOUT_POPUPHPREPORTISSUESEXIT = 316;

  private static final int LAYOUT_POPUPHPVERIFYOTP = 317;

  /**
   * 318 is the first of the popup_ layouts. Its case compares against
   * "layout/popup_hp_app_mode_0".
   */
  private static final int LAYOUT_POPUPHPAPPMODE = 318;

  private static final int LAYOUT_POPUPHPCARTPRODUCTCHECK = 319;

  private static final int LAYOUT_POPUPHPCODINFO = 320;

  private static final int LAYOUT_POPUPHPNPS = 321;

  private static final int LAYOUT_POPUPHPPAYMENTDETAILS = 322;

  private static final int LAYOUT_POPUPHPREFUNDDETAILS = 323;

  private static final int LAYOUT_POPUPHPREPORTISSUESTICKETRAISEDSUCCESS = 324;

  private static final int LAYOUT_POPUPLOCATIONADDRESS = 325;

  private static final int LAYOUT_RVITEMHPCARTEXPANDABLECATEGORY = 326;

  private static final int LAYOUT_RVITEMHPCARTPRODUCT = 327;

  private static final int LAYOUT_RVITEMHPCARTPRODUCTCHECKBOX = 328;

  private static final int LAYOUT_SERVICEABLETABITEM = 329;

  private static final int LAYOUT_TANDCWEBVIEWV2 = 330;

  private static final int LAYOUT_TABITEM = 331;

  /**
   * 332 builds UniversalBottomSheetBinding2 and 333 builds UniversalPopupBinding. The trailing 2
   * appears only in the class name, not in the layout name.
   */
  private static final int LAYOUT_UNIVERSALBOTTOMSHEET = 332;

  private static final int LAYOUT_UNIVERSALPOPUP = 333;

  private static final int LAYOUT_VIEWBULKOFFERITEM = 334;

  private static final int LAYOUT_VIEWBULKOFFERITEMV2 = 335;

  private static final int LAYOUT_VIEWCONTACTUSITEM = 336;

  private static final int LAYOUT_VIEWCREDITTRANSACTIONDETAILITEM = 337;

  private static final int LAYOUT_VIEWCREDITTRANSACTIONMESSAGEDETAILITEM = 338;

  private static final int LAYOUT_VIEWHPCHECKOUTITEM = 339;

  private static final int LAYOUT_VIEWHPCREDITMANAGEMENT = 340;

  private static final int LAYOUT_VIEWHPEMPTYCART = 341;

  private static final int LAYOUT_VIEWHPQLCOLLAPSEDTOOLBAR = 342;

  private static final int LAYOUT_VIEWHPQLEXPANDEDTOOLBAR = 343;

  private static final int LAYOUT_VIEWHPSEARCHBAR = 344;

  private static final int LAYOUT_VIEWHPTOOLBAR = 345;

  private static final int LAYOUT_VIEWHPTOOLBARV2 = 346;

  private static final int LAYOUT_VIEWHPWALLETMANAGEMENT = 347;

  /**
   * 348 builds ViewIconTextViewWithUnderlineBinding2, another class whose name ends in 2.
   */
  private static final int LAYOUT_VIEWICONTEXTVIEWWITHUNDERLINE = 348;

  private static final int LAYOUT_VIEWITEMTOOLTIPLISTITEM = 349;

  /**
   * 350 is the last id in helper 6: (350 - 1) / 50 = 6.
   */
  private static final int LAYOUT_VIEWMENUITEM = 350;

  /**
   * 351 starts helper 7, which covers 351 to 359. The formula would also send 360 to 400 to helper
   * 7, but no lookup value exceeds 359.
   */
  private static final int LAYOUT_VIEWMENUITEMDEBUGAPPINFO = 351;

  private static final int LAYOUT_VIEWMENUITEMHEADER = 352;

  private static final int LAYOUT_VIEWMENUITEMLOGOUT = 353;

  private static final int LAYOUT_VIEWMENUSECTION = 354;

  private static final int LAYOUT_VIEWMENUSEPARATOR = 355;

  private static final int LAYOUT_VIEWOFFERITEM = 356;

  private static final int LAYOUT_VIEWORDERDELIVERYSTATUSAEROBAR = 357;

  private static final int LAYOUT_VIEWOUTLETDOCUMENTITEM = 358;

  /**
   * The highest internal number and the count of layouts this mapper binds. The lookup below and
   * LayoutIdMapper.layoutIds are both created with 359 to match.
   */
  private static final int LAYOUT_VIEWTOOLTIPDELIVERYCHARGESLOTS = 359;

  /**
   * Keyed by layout resource id and valued by internal number. SparseIntArray.get returns 0 for an
   * absent key, which is why internal numbers start at 1: getDataBinder treats 0 as not found. The
   * 359 passed here is only an initial capacity, equal to the number of puts below, so the arrays
   * never grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(359);

  static {
    // Runs once when the class loads, before getDataBinder can read the array. Each put ties an
    // R.layout id from the com.application.services.partner package to a constant above. A layout
    // with no put here reads as 0 in getDataBinder, which then returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_change_account_row, LAYOUT_ACTIVITYCHANGEACCOUNTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_credit_management_active_credit_row, LAYOUT_ACTIVITYCREDITMANAGEMENTACTIVECREDITROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_credit_management_detail, LAYOUT_ACTIVITYCREDITMANAGEMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_credit_management_v2, LAYOUT_ACTIVITYCREDITMANAGEMENTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_credit_note_details_v2, LAYOUT_ACTIVITYCREDITNOTEDETAILSV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_credit_onboard, LAYOUT_ACTIVITYCREDITONBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_current_location_check, LAYOUT_ACTIVITYCURRENTLOCATIONCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_cart_error_v2, LAYOUT_ACTIVITYHPCARTERRORV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_cart_v2, LAYOUT_ACTIVITYHPCARTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_cart_v3, LAYOUT_ACTIVITYHPCARTV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_cart_v4, LAYOUT_ACTIVITYHPCARTV4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_checkout_delivery_details, LAYOUT_ACTIVITYHPCHECKOUTDELIVERYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_checkout_payment, LAYOUT_ACTIVITYHPCHECKOUTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_city_search_v2, LAYOUT_ACTIVITYHPCITYSEARCHV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_debug, LAYOUT_ACTIVITYHPDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_faq, LAYOUT_ACTIVITYHPFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_fssai_details, LAYOUT_ACTIVITYHPFSSAIDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_full_page_express, LAYOUT_ACTIVITYHPFULLPAGEEXPRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_full_screen_video, LAYOUT_ACTIVITYHPFULLSCREENVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_gst_details, LAYOUT_ACTIVITYHPGSTDETAILS);
    // The activity_hp_home id becomes 21. getDataBinder then computes (21 - 1) / 50 = 0 and calls
    // helper 0, whose case 21 builds ActivityHpHomeBinding2 once the tag matches.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_home, LAYOUT_ACTIVITYHPHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_listing_v2, LAYOUT_ACTIVITYHPLISTINGV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_login, LAYOUT_ACTIVITYHPLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_login_v2, LAYOUT_ACTIVITYHPLOGINV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_map_location, LAYOUT_ACTIVITYHPMAPLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_notification, LAYOUT_ACTIVITYHPNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_notification_setting, LAYOUT_ACTIVITYHPNOTIFICATIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_offers, LAYOUT_ACTIVITYHPOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_order_details_v3, LAYOUT_ACTIVITYHPORDERDETAILSV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_order_listing_v2, LAYOUT_ACTIVITYHPORDERLISTINGV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_order_listing_v3, LAYOUT_ACTIVITYHPORDERLISTINGV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_pan_details, LAYOUT_ACTIVITYHPPANDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_password, LAYOUT_ACTIVITYHPPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_payment, LAYOUT_ACTIVITYHPPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_payment_details_v2, LAYOUT_ACTIVITYHPPAYMENTDETAILSV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_payment_status_v2, LAYOUT_ACTIVITYHPPAYMENTSTATUSV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_payment_v2, LAYOUT_ACTIVITYHPPAYMENTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_product_details, LAYOUT_ACTIVITYHPPRODUCTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_product_request, LAYOUT_ACTIVITYHPPRODUCTREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_profile, LAYOUT_ACTIVITYHPPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_ql_detail, LAYOUT_ACTIVITYHPQLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_referral_v2, LAYOUT_ACTIVITYHPREFERRALV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_refund_details_v2, LAYOUT_ACTIVITYHPREFUNDDETAILSV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_rest_personal_details, LAYOUT_ACTIVITYHPRESTPERSONALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_rest_setup, LAYOUT_ACTIVITYHPRESTSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_search_location, LAYOUT_ACTIVITYHPSEARCHLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_search_suggestions_v2, LAYOUT_ACTIVITYHPSEARCHSUGGESTIONSV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_soa_download, LAYOUT_ACTIVITYHPSOADOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_upload_details, LAYOUT_ACTIVITYHPUPLOADDETAILS);
    // activity_hp_wallet maps to 50, the final id of helper 0, which builds
    // ActivityHpWalletBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_wallet, LAYOUT_ACTIVITYHPWALLET);
    // First entry whose value falls in helper 1's range: for activity_hp_web_page, (51 - 1) / 50 =
    // 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_web_page, LAYOUT_ACTIVITYHPWEBPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_web_page_v2, LAYOUT_ACTIVITYHPWEBPAGEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hp_zpl_device, LAYOUT_ACTIVITYHPZPLDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hpcredit, LAYOUT_ACTIVITYHPCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_hpcredit_payment, LAYOUT_ACTIVITYHPCREDITPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_nps, LAYOUT_ACTIVITYNPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_onboarding_success_v2, LAYOUT_ACTIVITYONBOARDINGSUCCESSV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_rating_v2, LAYOUT_ACTIVITYRATINGV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_referral, LAYOUT_ACTIVITYREFERRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_rupifi_web_view, LAYOUT_ACTIVITYRUPIFIWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_step_four_v2, LAYOUT_ACTIVITYSTEPFOURV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_step_one_v2, LAYOUT_ACTIVITYSTEPONEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_step_three_v2, LAYOUT_ACTIVITYSTEPTHREEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_step_two_v2, LAYOUT_ACTIVITYSTEPTWOV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.activity_wallet_v2, LAYOUT_ACTIVITYWALLETV2);
    // The six adaper_ resources keep that spelling in R.layout. Each put must name the same field,
    // or the reference to R.layout does not resolve.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adaper_item_hp_banner, LAYOUT_ADAPERITEMHPBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adaper_item_hp_banners, LAYOUT_ADAPERITEMHPBANNERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adaper_item_hp_categories, LAYOUT_ADAPERITEMHPCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adaper_item_hp_category, LAYOUT_ADAPERITEMHPCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adaper_item_hp_exigency_banner, LAYOUT_ADAPERITEMHPEXIGENCYBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adaper_item_hp_media_banner, LAYOUT_ADAPERITEMHPMEDIABANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_hp_item_comment_box, LAYOUT_ADAPTERHPITEMCOMMENTBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_hp_item_delete_account, LAYOUT_ADAPTERHPITEMDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_hp_item_delete_info_account, LAYOUT_ADAPTERHPITEMDELETEINFOACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_hp_item_flipper, LAYOUT_ADAPTERHPITEMFLIPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_hp_item_html_text, LAYOUT_ADAPTERHPITEMHTMLTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_hp_item_image, LAYOUT_ADAPTERHPITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_hp_item_image_upload, LAYOUT_ADAPTERHPITEMIMAGEUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_hp_item_prev_orders, LAYOUT_ADAPTERHPITEMPREVORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_hp_item_rail_text_image_1, LAYOUT_ADAPTERHPITEMRAILTEXTIMAGE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_hp_item_rating_star, LAYOUT_ADAPTERHPITEMRATINGSTAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_hp_item_text, LAYOUT_ADAPTERHPITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_hp_item_text_2, LAYOUT_ADAPTERHPITEMTEXT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_hp_item_text_image_1, LAYOUT_ADAPTERHPITEMTEXTIMAGE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_hp_item_text_image_2, LAYOUT_ADAPTERHPITEMTEXTIMAGE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_account_view, LAYOUT_ADAPTERITEMACCOUNTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_aero_bar, LAYOUT_ADAPTERITEMAEROBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_announcement, LAYOUT_ADAPTERITEMANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_bg, LAYOUT_ADAPTERITEMBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_cart_offer, LAYOUT_ADAPTERITEMCARTOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_cart_offers, LAYOUT_ADAPTERITEMCARTOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_checkout_delivery_header, LAYOUT_ADAPTERITEMCHECKOUTDELIVERYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_checkout_delivery_item, LAYOUT_ADAPTERITEMCHECKOUTDELIVERYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_checkout_delivery_package, LAYOUT_ADAPTERITEMCHECKOUTDELIVERYPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_checkout_delivery_product, LAYOUT_ADAPTERITEMCHECKOUTDELIVERYPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_checkout_payment_header, LAYOUT_ADAPTERITEMCHECKOUTPAYMENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_credit_header, LAYOUT_ADAPTERITEMCREDITHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_credit_neft_detail, LAYOUT_ADAPTERITEMCREDITNEFTDETAIL);
    // credit_no_transactions gets 100, the last id in helper 1's block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_credit_no_transactions, LAYOUT_ADAPTERITEMCREDITNOTRANSACTIONS);
    // credit_period gets 101. From here on, results come from internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_credit_period, LAYOUT_ADAPTERITEMCREDITPERIOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_credit_tpt, LAYOUT_ADAPTERITEMCREDITTPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_credit_transaction, LAYOUT_ADAPTERITEMCREDITTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_delivery_slot, LAYOUT_ADAPTERITEMDELIVERYSLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_filter_capsule, LAYOUT_ADAPTERITEMFILTERCAPSULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_filter_option, LAYOUT_ADAPTERITEMFILTEROPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_fp_faq_footer, LAYOUT_ADAPTERITEMFPFAQFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_fp_faq_header, LAYOUT_ADAPTERITEMFPFAQHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_fssai_list_popup_item, LAYOUT_ADAPTERITEMFSSAILISTPOPUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_app_mode_banner, LAYOUT_ADAPTERITEMHPAPPMODEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_app_update, LAYOUT_ADAPTERITEMHPAPPUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_brand, LAYOUT_ADAPTERITEMHPBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_brands_container, LAYOUT_ADAPTERITEMHPBRANDSCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_carousal_banner, LAYOUT_ADAPTERITEMHPCAROUSALBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_carousal_banners, LAYOUT_ADAPTERITEMHPCAROUSALBANNERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_cart_error_item, LAYOUT_ADAPTERITEMHPCARTERRORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_cart_error_item_v2, LAYOUT_ADAPTERITEMHPCARTERRORITEMV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_cart_item_category, LAYOUT_ADAPTERITEMHPCARTITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_cart_rail_sampling, LAYOUT_ADAPTERITEMHPCARTRAILSAMPLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_checkout_cod_popup, LAYOUT_ADAPTERITEMHPCHECKOUTCODPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_checkout_payment_item, LAYOUT_ADAPTERITEMHPCHECKOUTPAYMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_choose_outlets, LAYOUT_ADAPTERITEMHPCHOOSEOUTLETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_comment, LAYOUT_ADAPTERITEMHPCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_cta, LAYOUT_ADAPTERITEMHPCTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_delivery_info, LAYOUT_ADAPTERITEMHPDELIVERYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_delivery_reason, LAYOUT_ADAPTERITEMHPDELIVERYREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_delivery_reasons, LAYOUT_ADAPTERITEMHPDELIVERYREASONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_dismiss_banner, LAYOUT_ADAPTERITEMHPDISMISSBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_dynamic_banner, LAYOUT_ADAPTERITEMHPDYNAMICBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_faq, LAYOUT_ADAPTERITEMHPFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_feature_ticker, LAYOUT_ADAPTERITEMHPFEATURETICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_feature_ticker_item, LAYOUT_ADAPTERITEMHPFEATURETICKERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_filter_categories, LAYOUT_ADAPTERITEMHPFILTERCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_filter_category, LAYOUT_ADAPTERITEMHPFILTERCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_filter_order, LAYOUT_ADAPTERITEMHPFILTERORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_filter_sub_category_v2, LAYOUT_ADAPTERITEMHPFILTERSUBCATEGORYV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_floor_location, LAYOUT_ADAPTERITEMHPFLOORLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_generic_banner_type1, LAYOUT_ADAPTERITEMHPGENERICBANNERTYPE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_generic_banner_type2, LAYOUT_ADAPTERITEMHPGENERICBANNERTYPE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_gst_details, LAYOUT_ADAPTERITEMHPGSTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_home_banner_type1, LAYOUT_ADAPTERITEMHPHOMEBANNERTYPE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_home_banner_type2, LAYOUT_ADAPTERITEMHPHOMEBANNERTYPE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_home_rail_sampling, LAYOUT_ADAPTERITEMHPHOMERAILSAMPLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_horizontal_product, LAYOUT_ADAPTERITEMHPHORIZONTALPRODUCT);
    // The see-all layout is put with 145, and the v2 layout on the next line with 146, while the
    // plural horizontal_products layout after them gets 147. SparseIntArray keeps its keys sorted
    // itself, so the order of the puts does not matter.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_horizontal_product_see_all, LAYOUT_ADAPTERITEMHPHORIZONTALPRODUCTSEEALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_horizontal_product_v2, LAYOUT_ADAPTERITEMHPHORIZONTALPRODUCTV2);
    // horizontal_products gets 147, the value its constant was declared with ahead of 145 and 146.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_horizontal_products, LAYOUT_ADAPTERITEMHPHORIZONTALPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_listing_product, LAYOUT_ADAPTERITEMHPLISTINGPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_listing_product_shimmer, LAYOUT_ADAPTERITEMHPLISTINGPRODUCTSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_listing_product_v2, LAYOUT_ADAPTERITEMHPLISTINGPRODUCTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_loyalty, LAYOUT_ADAPTERITEMHPLOYALTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_notification, LAYOUT_ADAPTERITEMHPNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_notification_setting, LAYOUT_ADAPTERITEMHPNOTIFICATIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_offer, LAYOUT_ADAPTERITEMHPOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_offer_product, LAYOUT_ADAPTERITEMHPOFFERPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_offers, LAYOUT_ADAPTERITEMHPOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_order_detail_payment_status, LAYOUT_ADAPTERITEMHPORDERDETAILPAYMENTSTATUS);
    // order_number_pay_status gets 158, though its constant is declared after the ordered-item
    // constants. 158 is the value case 158 in helper 3 expects.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_order_number_pay_status, LAYOUT_ADAPTERITEMHPORDERNUMBERPAYSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_order_rating, LAYOUT_ADAPTERITEMHPORDERRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_ordered_item, LAYOUT_ADAPTERITEMHPORDEREDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_ordered_item_category, LAYOUT_ADAPTERITEMHPORDEREDITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_ordered_item_category_separator, LAYOUT_ADAPTERITEMHPORDEREDITEMCATEGORYSEPARATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_ordered_item_header, LAYOUT_ADAPTERITEMHPORDEREDITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_ordered_item_refund, LAYOUT_ADAPTERITEMHPORDEREDITEMREFUND);
    // pay_options is put with 165 and pay_status_rating with 166, the lowest values of the payment
    // group in helper 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_pay_options, LAYOUT_ADAPTERITEMHPPAYOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_pay_status_rating, LAYOUT_ADAPTERITEMHPPAYSTATUSRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_payment_details_item, LAYOUT_ADAPTERITEMHPPAYMENTDETAILSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_payment_due_amount, LAYOUT_ADAPTERITEMHPPAYMENTDUEAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_payment_failed, LAYOUT_ADAPTERITEMHPPAYMENTFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_previous_order, LAYOUT_ADAPTERITEMHPPREVIOUSORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_print_hard_invoice_status, LAYOUT_ADAPTERITEMHPPRINTHARDINVOICESTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_product_image, LAYOUT_ADAPTERITEMHPPRODUCTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_product_request, LAYOUT_ADAPTERITEMHPPRODUCTREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_regular_buys_header, LAYOUT_ADAPTERITEMHPREGULARBUYSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_report_issues_image, LAYOUT_ADAPTERITEMHPREPORTISSUESIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_report_issues_item, LAYOUT_ADAPTERITEMHPREPORTISSUESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_report_issues_rule_item, LAYOUT_ADAPTERITEMHPREPORTISSUESRULEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_report_issues_summary_item, LAYOUT_ADAPTERITEMHPREPORTISSUESSUMMARYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_report_issues_summary_note, LAYOUT_ADAPTERITEMHPREPORTISSUESSUMMARYNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_report_issues_ticket_item, LAYOUT_ADAPTERITEMHPREPORTISSUESTICKETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_report_issues_ticket_product, LAYOUT_ADAPTERITEMHPREPORTISSUESTICKETPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_rest_setup, LAYOUT_ADAPTERITEMHPRESTSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_rest_setup_note, LAYOUT_ADAPTERITEMHPRESTSETUPNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_review, LAYOUT_ADAPTERITEMHPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_reviews, LAYOUT_ADAPTERITEMHPREVIEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_reward, LAYOUT_ADAPTERITEMHPREWARD);
    // reward_v2 is put before rewards, with 187 and 188. Case 187 in helper 3 builds
    // AdapterItemHpRewardV2Binding, and case 188 builds AdapterItemHpRewardsBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_reward_v2, LAYOUT_ADAPTERITEMHPREWARDV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_rewards, LAYOUT_ADAPTERITEMHPREWARDS);
    // adapter_item_hp_sampling gets 189. Its case builds AddToCartItemBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_sampling, LAYOUT_ADAPTERITEMHPSAMPLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_search_cta, LAYOUT_ADAPTERITEMHPSEARCHCTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_search_header, LAYOUT_ADAPTERITEMHPSEARCHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_search_location, LAYOUT_ADAPTERITEMHPSEARCHLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_search_product, LAYOUT_ADAPTERITEMHPSEARCHPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_search_rail, LAYOUT_ADAPTERITEMHPSEARCHRAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_search_rails, LAYOUT_ADAPTERITEMHPSEARCHRAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_search_tab, LAYOUT_ADAPTERITEMHPSEARCHTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_search_tabs, LAYOUT_ADAPTERITEMHPSEARCHTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_search_top_card, LAYOUT_ADAPTERITEMHPSEARCHTOPCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_section, LAYOUT_ADAPTERITEMHPSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_section_header_item, LAYOUT_ADAPTERITEMHPSECTIONHEADERITEM);
    // adapter_item_hp_sections gets 201, so a root of this layout goes to helper 4, while the
    // singular section layout at 199 and its header at 200 stay in helper 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_sections, LAYOUT_ADAPTERITEMHPSECTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_select_credit_plan, LAYOUT_ADAPTERITEMHPSELECTCREDITPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_shop_cat, LAYOUT_ADAPTERITEMHPSHOPCAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_shop_cat_item, LAYOUT_ADAPTERITEMHPSHOPCATITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_shop_cat_row, LAYOUT_ADAPTERITEMHPSHOPCATROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_site_wide_message, LAYOUT_ADAPTERITEMHPSITEWIDEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_soa_filter, LAYOUT_ADAPTERITEMHPSOAFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_tabbed_horizontal_products, LAYOUT_ADAPTERITEMHPTABBEDHORIZONTALPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_upload_details, LAYOUT_ADAPTERITEMHPUPLOADDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_wallet_filter, LAYOUT_ADAPTERITEMHPWALLETFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_wallet_freq_amount, LAYOUT_ADAPTERITEMHPWALLETFREQAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_wallet_v2, LAYOUT_ADAPTERITEMHPWALLETV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_hp_zpl_otp, LAYOUT_ADAPTERITEMHPZPLOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_order_success_anim, LAYOUT_ADAPTERITEMORDERSUCCESSANIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_order_success_delivery_item, LAYOUT_ADAPTERITEMORDERSUCCESSDELIVERYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_order_success_header, LAYOUT_ADAPTERITEMORDERSUCCESSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_order_success_help, LAYOUT_ADAPTERITEMORDERSUCCESSHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_outlet_item_view, LAYOUT_ADAPTERITEMOUTLETITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_outlet_result_item_view, LAYOUT_ADAPTERITEMOUTLETRESULTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_reason, LAYOUT_ADAPTERITEMREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_search_suggestion, LAYOUT_ADAPTERITEMSEARCHSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_space, LAYOUT_ADAPTERITEMSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_tab, LAYOUT_ADAPTERITEMTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_tpt_list_popup_item, LAYOUT_ADAPTERITEMTPTLISTPOPUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_item_universal_list_popup_item, LAYOUT_ADAPTERITEMUNIVERSALLISTPOPUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_order_history_item, LAYOUT_ADAPTERORDERHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_placed_order_header_item, LAYOUT_ADAPTERPLACEDORDERHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.adapter_shimmer, LAYOUT_ADAPTERSHIMMER);
    // bottom_sheet_change_delivery_slot gets 229, the first bottom-sheet id, still within helper
    // 4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.bottom_sheet_change_delivery_slot, LAYOUT_BOTTOMSHEETCHANGEDELIVERYSLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.bottom_sheet_filter_options, LAYOUT_BOTTOMSHEETFILTEROPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.bottom_sheet_hp_choose_doc, LAYOUT_BOTTOMSHEETHPCHOOSEDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.bottom_sheet_hp_shop_image, LAYOUT_BOTTOMSHEETHPSHOPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.bottom_sheet_reasons, LAYOUT_BOTTOMSHEETREASONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.bottom_sheet_refund_details, LAYOUT_BOTTOMSHEETREFUNDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.bottom_sheet_slot_error, LAYOUT_BOTTOMSHEETSLOTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.bottom_sheet_tpt_popup, LAYOUT_BOTTOMSHEETTPTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.bottom_sheet_universal_list_popup, LAYOUT_BOTTOMSHEETUNIVERSALLISTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.bottom_sheet_universal_widget_popup, LAYOUT_BOTTOMSHEETUNIVERSALWIDGETPOPUP);
    // bottom_sheet_zpl_otp maps to 239, and its case builds SearchSheetBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.bottom_sheet_zpl_otp, LAYOUT_BOTTOMSHEETZPLOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.dialog_download_statement, LAYOUT_DIALOGDOWNLOADSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.dialog_fragment_hp_success_popup_with_background_lottie, LAYOUT_DIALOGFRAGMENTHPSUCCESSPOPUPWITHBACKGROUNDLOTTIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.dialog_hp_media_picker, LAYOUT_DIALOGHPMEDIAPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_credit_activation, LAYOUT_FRAGMENTCREDITACTIVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_credit_onboard, LAYOUT_FRAGMENTCREDITONBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_credit_plans, LAYOUT_FRAGMENTCREDITPLANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_credit_terms_and_conditions, LAYOUT_FRAGMENTCREDITTERMSANDCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_dialog_full_image, LAYOUT_FRAGMENTDIALOGFULLIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_account, LAYOUT_FRAGMENTHPACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_base_full_screen_dialog, LAYOUT_FRAGMENTHPBASEFULLSCREENDIALOG);
    // fragment_hp_change_password gets 250, the last id in helper 4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_change_password, LAYOUT_FRAGMENTHPCHANGEPASSWORD);
    // fragment_hp_credit maps to 251, the first id sent to helper 5. fragment_hp_credit_payment at
    // 252, next to it, builds PaymentOptionsBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_credit, LAYOUT_FRAGMENTHPCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_credit_payment, LAYOUT_FRAGMENTHPCREDITPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_delete_account, LAYOUT_FRAGMENTHPDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_deleted_account, LAYOUT_FRAGMENTHPDELETEDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_edit_outlet, LAYOUT_FRAGMENTHPEDITOUTLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_edit_profile, LAYOUT_FRAGMENTHPEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_generic_listing, LAYOUT_FRAGMENTHPGENERICLISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_home, LAYOUT_FRAGMENTHPHOME);
    // fragment_hp_intro gets 259. Its case in helper 5 builds SingleImageBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_intro, LAYOUT_FRAGMENTHPINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_issue_ticket_details, LAYOUT_FRAGMENTHPISSUETICKETDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_nps, LAYOUT_FRAGMENTHPNPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_offers, LAYOUT_FRAGMENTHPOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_order_details, LAYOUT_FRAGMENTHPORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_order_details_delivery, LAYOUT_FRAGMENTHPORDERDETAILSDELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_order_details_issues, LAYOUT_FRAGMENTHPORDERDETAILSISSUES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_order_details_items, LAYOUT_FRAGMENTHPORDERDETAILSITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_order_details_summary, LAYOUT_FRAGMENTHPORDERDETAILSSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_order_listing, LAYOUT_FRAGMENTHPORDERLISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_password, LAYOUT_FRAGMENTHPPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_payment_failed_popup, LAYOUT_FRAGMENTHPPAYMENTFAILEDPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_product_big_image, LAYOUT_FRAGMENTHPPRODUCTBIGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_product_details, LAYOUT_FRAGMENTHPPRODUCTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_product_image, LAYOUT_FRAGMENTHPPRODUCTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_product_request, LAYOUT_FRAGMENTHPPRODUCTREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_profile, LAYOUT_FRAGMENTHPPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_profile_name, LAYOUT_FRAGMENTHPPROFILENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_ql_detail, LAYOUT_FRAGMENTHPQLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_report_issues, LAYOUT_FRAGMENTHPREPORTISSUES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_report_issues_item, LAYOUT_FRAGMENTHPREPORTISSUESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_report_issues_summary, LAYOUT_FRAGMENTHPREPORTISSUESSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_reset_password, LAYOUT_FRAGMENTHPRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_semi_serviceable, LAYOUT_FRAGMENTHPSEMISERVICEABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_serviceable, LAYOUT_FRAGMENTHPSERVICEABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_similar_products, LAYOUT_FRAGMENTHPSIMILARPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_tabs, LAYOUT_FRAGMENTHPTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_un_serviceable, LAYOUT_FRAGMENTHPUNSERVICEABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_wallet, LAYOUT_FRAGMENTHPWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_hp_web_page, LAYOUT_FRAGMENTHPWEBPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_merchant_promotion, LAYOUT_FRAGMENTMERCHANTPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_merchant_tc, LAYOUT_FRAGMENTMERCHANTTC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_product_details_v2, LAYOUT_FRAGMENTPRODUCTDETAILSV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.fragment_side_nav, LAYOUT_FRAGMENTSIDENAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.hp_categories_list_popup_window_item, LAYOUT_HPCATEGORIESLISTPOPUPWINDOWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.intro_tab_item, LAYOUT_INTROTABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.item_city_v2, LAYOUT_ITEMCITYV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.item_merchant_tc_info, LAYOUT_ITEMMERCHANTTCINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.layout_change_phone_number, LAYOUT_LAYOUTCHANGEPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.layout_hp_nps, LAYOUT_LAYOUTHPNPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.layout_hp_nps_item, LAYOUT_LAYOUTHPNPSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.layout_item_payment_details, LAYOUT_LAYOUTITEMPAYMENTDETAILS);
    // layout_item_payment_total_details gets 301, the first id in helper 6, while
    // layout_item_payment_details just above, at 300, is still in helper 5.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.layout_item_payment_total_details, LAYOUT_LAYOUTITEMPAYMENTTOTALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.layout_item_refund_details, LAYOUT_LAYOUTITEMREFUNDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.layout_item_refund_steps, LAYOUT_LAYOUTITEMREFUNDSTEPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.layout_note_onboarding, LAYOUT_LAYOUTNOTEONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.layout_order_details_order_status, LAYOUT_LAYOUTORDERDETAILSORDERSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.layout_order_details_order_status_v2, LAYOUT_LAYOUTORDERDETAILSORDERSTATUSV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.layout_order_details_redirection_tag, LAYOUT_LAYOUTORDERDETAILSREDIRECTIONTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.layout_order_details_refund_summary, LAYOUT_LAYOUTORDERDETAILSREFUNDSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.layout_outlet_item, LAYOUT_LAYOUTOUTLETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.layout_outlet_item_contact, LAYOUT_LAYOUTOUTLETITEMCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.layout_outlet_item_contact_edit, LAYOUT_LAYOUTOUTLETITEMCONTACTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.layout_password_rule, LAYOUT_LAYOUTPASSWORDRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.layout_profile_outlets, LAYOUT_LAYOUTPROFILEOUTLETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.layout_refund_item, LAYOUT_LAYOUTREFUNDITEM);
    // pop_up_hp_confirmation gets 315. Its tag uses the pop_up_ spelling, which differs from the
    // popup_ layouts a few lines below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.pop_up_hp_confirmation, LAYOUT_POPUPHPCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.pop_up_hp_report_issues_exit, LAYOUT_POPUPHPREPORTISSUESEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.pop_up_hp_verify_otp, LAYOUT_POPUPHPVERIFYOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.popup_hp_app_mode, LAYOUT_POPUPHPAPPMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.popup_hp_cart_product_check, LAYOUT_POPUPHPCARTPRODUCTCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.popup_hp_cod_info, LAYOUT_POPUPHPCODINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.popup_hp_nps, LAYOUT_POPUPHPNPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.popup_hp_payment_details, LAYOUT_POPUPHPPAYMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.popup_hp_refund_details, LAYOUT_POPUPHPREFUNDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.popup_hp_report_issues_ticket_raised_success, LAYOUT_POPUPHPREPORTISSUESTICKETRAISEDSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.popup_location_address, LAYOUT_POPUPLOCATIONADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.rv_item_hp_cart_expandable_category, LAYOUT_RVITEMHPCARTEXPANDABLECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.rv_item_hp_cart_product, LAYOUT_RVITEMHPCARTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.rv_item_hp_cart_product_checkbox, LAYOUT_RVITEMHPCARTPRODUCTCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.serviceable_tab_item, LAYOUT_SERVICEABLETABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.t_and_c_web_view_v2, LAYOUT_TANDCWEBVIEWV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.tab_item, LAYOUT_TABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.universal_bottom_sheet, LAYOUT_UNIVERSALBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.universal_popup, LAYOUT_UNIVERSALPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_bulk_offer_item, LAYOUT_VIEWBULKOFFERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_bulk_offer_item_v2, LAYOUT_VIEWBULKOFFERITEMV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_contact_us_item, LAYOUT_VIEWCONTACTUSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_credit_transaction_detail_item, LAYOUT_VIEWCREDITTRANSACTIONDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_credit_transaction_message_detail_item, LAYOUT_VIEWCREDITTRANSACTIONMESSAGEDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_checkout_item, LAYOUT_VIEWHPCHECKOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_credit_management, LAYOUT_VIEWHPCREDITMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_empty_cart, LAYOUT_VIEWHPEMPTYCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_ql_collapsed_toolbar, LAYOUT_VIEWHPQLCOLLAPSEDTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_ql_expanded_toolbar, LAYOUT_VIEWHPQLEXPANDEDTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_search_bar, LAYOUT_VIEWHPSEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_toolbar, LAYOUT_VIEWHPTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_toolbar_v2, LAYOUT_VIEWHPTOOLBARV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_hp_wallet_management, LAYOUT_VIEWHPWALLETMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_icon_text_view_with_underline, LAYOUT_VIEWICONTEXTVIEWWITHUNDERLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_item_tooltip_list_item, LAYOUT_VIEWITEMTOOLTIPLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_menu_item, LAYOUT_VIEWMENUITEM);
    // view_menu_item_debug_app_info gets 351. This and the following eight entries, 351 to 359,
    // all reach helper 7.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_menu_item_debug_app_info, LAYOUT_VIEWMENUITEMDEBUGAPPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_menu_item_header, LAYOUT_VIEWMENUITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_menu_item_logout, LAYOUT_VIEWMENUITEMLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_menu_section, LAYOUT_VIEWMENUSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_menu_separator, LAYOUT_VIEWMENUSEPARATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_offer_item, LAYOUT_VIEWOFFERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_order_delivery_status_aero_bar, LAYOUT_VIEWORDERDELIVERYSTATUSAEROBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_outlet_document_item, LAYOUT_VIEWOUTLETDOCUMENTITEM);
    // Last of the 359 puts. After this block the array is read and never changed by the code
    // shown.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.services.partner.R.layout.view_tooltip_delivery_charge_slots, LAYOUT_VIEWTOOLTIPDELIVERYCHARGESLOTS);
  }

  /**
   * Builds the binding for the given layout id after checking the root view's
   * layout tag; returns null for ids not handled here.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    // Despite the parameter's name, layoutId here is the internal number from the lookup, not an
    // R.layout id; getDataBinder passes its localizedLayoutId. Each case from 1 to 50 either
    // returns a new binding or throws, so control never falls through from one case to the next.
    switch(layoutId) {
      // A root inflated from activity_change_account_row is checked with
      // "layout/activity_change_account_row_0".equals(tag). Calling equals on the literal means a
      // tag of any type can be compared: a tag that is not a String is unequal and leads to the
      // throw.
      case 1: {
        if ("layout/activity_change_account_row_0".equals(tag)) {
          return new ActivityChangeAccountRowBinding(component, view);
        }
        // The message appends the received tag by string concatenation, which uses its string
        // form. The caller therefore sees which tag arrived for the expected layout.
        throw new IllegalArgumentException("The tag for activity_change_account_row is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_credit_management_active_credit_row_0".equals(tag)) {
          return new ActivityCreditManagementActiveCreditRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_credit_management_active_credit_row is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_credit_management_detail_0".equals(tag)) {
          return new ActivityCreditManagementDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_credit_management_detail is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_credit_management_v2_0".equals(tag)) {
          // Builds ActivityCreditManagementV2Binding2. Like every case, it creates a new object on
          // each call; the mapper keeps no cache of bindings.
          return new ActivityCreditManagementV2Binding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_credit_management_v2 is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_credit_note_details_v2_0".equals(tag)) {
          return new ActivityCreditNoteDetailsV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_credit_note_details_v2 is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_credit_onboard_0".equals(tag)) {
          // Builds ActivityCreditOnboardBinding. Ids 244 and 246 bind other layouts whose classes
          // have similar names, each behind its own tag.
          return new ActivityCreditOnboardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_credit_onboard is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_current_location_check_0".equals(tag)) {
          return new ActivityCurrentLocationCheckBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_current_location_check is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_hp_cart_error_v2_0".equals(tag)) {
          return new ActivityHpCartErrorV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_cart_error_v2 is invalid. Received: " + tag);
      }
      // Id 9 is the v2 cart layout. (9 - 1) / 50 = 0, so it arrives here from getDataBinder.
      case 9: {
        if ("layout/activity_hp_cart_v2_0".equals(tag)) {
          return new ActivityHpCartV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_cart_v2 is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_hp_cart_v3_0".equals(tag)) {
          return new ActivityHpCartV3Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_cart_v3 is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_hp_cart_v4_0".equals(tag)) {
          // Ids 9, 10 and 11 are cart layouts v2, v3 and v4, each with its own class. A root
          // tagged for v3 that is passed with the v4 resource id throws at this case.
          return new ActivityHpCartV4Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_cart_v4 is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_hp_checkout_delivery_details_0".equals(tag)) {
          return new ActivityHpCheckoutDeliveryDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_checkout_delivery_details is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_hp_checkout_payment_0".equals(tag)) {
          return new ActivityHpCheckoutPaymentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_checkout_payment is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_hp_city_search_v2_0".equals(tag)) {
          return new ActivityHpCitySearchV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_city_search_v2 is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_hp_debug_0".equals(tag)) {
          return new ActivityHpDebugBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_debug is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_hp_faq_0".equals(tag)) {
          return new ActivityHpFaqBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_faq is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_hp_fssai_details_0".equals(tag)) {
          return new ActivityHpFssaiDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_fssai_details is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_hp_full_page_express_0".equals(tag)) {
          return new ActivityHpFullPageExpressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_full_page_express is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_hp_full_screen_video_0".equals(tag)) {
          return new ActivityHpFullScreenVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_full_screen_video is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/activity_hp_gst_details_0".equals(tag)) {
          return new ActivityHpGstDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_gst_details is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_hp_home_0".equals(tag)) {
          // Builds ActivityHpHomeBinding2 for activity_hp_home. This case completes the example
          // traced at the lookup entry for 21.
          return new ActivityHpHomeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_home is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/activity_hp_listing_v2_0".equals(tag)) {
          return new ActivityHpListingV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_listing_v2 is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/activity_hp_login_0".equals(tag)) {
          return new ActivityHpLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_login is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/activity_hp_login_v2_0".equals(tag)) {
          return new ActivityHpLoginV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_login_v2 is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/activity_hp_map_location_0".equals(tag)) {
          return new ActivityHpMapLocationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_map_location is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/activity_hp_notification_0".equals(tag)) {
          return new ActivityHpNotificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_notification is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/activity_hp_notification_setting_0".equals(tag)) {
          return new ActivityHpNotificationSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_notification_setting is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/activity_hp_offers_0".equals(tag)) {
          return new ActivityHpOffersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_offers is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/activity_hp_order_details_v3_0".equals(tag)) {
          return new ActivityHpOrderDetailsV3Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_order_details_v3 is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/activity_hp_order_listing_v2_0".equals(tag)) {
          return new ActivityHpOrderListingV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_order_listing_v2 is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/activity_hp_order_listing_v3_0".equals(tag)) {
          return new ActivityHpOrderListingV3Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_order_listing_v3 is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/activity_hp_pan_details_0".equals(tag)) {
          return new ActivityHpPanDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_pan_details is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/activity_hp_password_0".equals(tag)) {
          return new ActivityHpPasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_password is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/activity_hp_payment_0".equals(tag)) {
          return new ActivityHpPaymentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_payment is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/activity_hp_payment_details_v2_0".equals(tag)) {
          // Ids 35 and 36 build classes ending in Binding2, while 37, the payment_v2 layout,
          // builds ActivityHpPaymentV2Binding.
          return new ActivityHpPaymentDetailsV2Binding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_payment_details_v2 is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/activity_hp_payment_status_v2_0".equals(tag)) {
          return new ActivityHpPaymentStatusV2Binding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_payment_status_v2 is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/activity_hp_payment_v2_0".equals(tag)) {
          // Builds ActivityHpPaymentV2Binding. Its tag "layout/activity_hp_payment_v2_0" differs
          // from the one at id 34 only by the v2 part.
          return new ActivityHpPaymentV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_payment_v2 is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/activity_hp_product_details_0".equals(tag)) {
          return new ActivityHpProductDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_product_details is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/activity_hp_product_request_0".equals(tag)) {
          return new ActivityHpProductRequestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_product_request is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/activity_hp_profile_0".equals(tag)) {
          return new ActivityHpProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_profile is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/activity_hp_ql_detail_0".equals(tag)) {
          return new ActivityHpQlDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_ql_detail is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/activity_hp_referral_v2_0".equals(tag)) {
          return new ActivityHpReferralV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_referral_v2 is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/activity_hp_refund_details_v2_0".equals(tag)) {
          return new ActivityHpRefundDetailsV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_refund_details_v2 is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/activity_hp_rest_personal_details_0".equals(tag)) {
          return new ActivityHpRestPersonalDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_rest_personal_details is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/activity_hp_rest_setup_0".equals(tag)) {
          return new ActivityHpRestSetupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_rest_setup is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/activity_hp_search_location_0".equals(tag)) {
          return new ActivityHpSearchLocationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_search_location is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/activity_hp_search_suggestions_v2_0".equals(tag)) {
          return new ActivityHpSearchSuggestionsV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_search_suggestions_v2 is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/activity_hp_soa_download_0".equals(tag)) {
          return new ActivityHpSoaDownloadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_soa_download is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/activity_hp_upload_details_0".equals(tag)) {
          return new ActivityHpUploadDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_upload_details is invalid. Received: " + tag);
      }
      case 50: {
        if ("layout/activity_hp_wallet_0".equals(tag)) {
          // Builds ActivityHpWalletBinding2, the last case helper 0 can match.
          return new ActivityHpWalletBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_wallet is invalid. Received: " + tag);
      }
    }
    // Reached only for an id that matches no case. getDataBinder sends helper 0 only ids 1 to 50,
    // and each of them has a case, so from that path every call returns a binding or throws.
    return null;
  }

  /**
   * Serves internal ids 51 to 100. Each case returns a new binding when the tag equals the
   * expected literal and throws IllegalArgumentException otherwise. The default branch returns
   * null for anything outside the block.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId,
      Object tag) {
    switch (internalId) {
      case 51: {
        if ("layout/activity_hp_web_page_0".equals(tag)) {
          // Id 51 builds HpWebPageBinding and 52 builds HpWebPageV2Binding; both class names drop
          // the activity prefix of their layouts. Id 288 is a fragment web page layout with its
          // own class.
          return new HpWebPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_web_page is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/activity_hp_web_page_v2_0".equals(tag)) {
          return new HpWebPageV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_web_page_v2 is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/activity_hp_zpl_device_0".equals(tag)) {
          // Builds HpZplDeviceBinding for activity_hp_zpl_device. The tag literal keeps the
          // activity_ prefix even though the class name drops it.
          return new HpZplDeviceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hp_zpl_device is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/activity_hpcredit_0".equals(tag)) {
          // activity_hpcredit builds HpCreditBinding, and 55 builds HpCreditPaymentBinding. Ids
          // 251 and 252 bind the fragment layouts with these names.
          return new HpCreditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hpcredit is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/activity_hpcredit_payment_0".equals(tag)) {
          // Builds HpCreditPaymentBinding. Note that the tag uses hpcredit as one word, which must
          // match the layout file name exactly.
          return new HpCreditPaymentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hpcredit_payment is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/activity_nps_0".equals(tag)) {
          // activity_nps builds NpsBinding. 261, 298, 299 and 321 are other layouts with nps in
          // their names, each with its own class and tag.
          return new NpsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_nps is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/activity_onboarding_success_v2_0".equals(tag)) {
          return new OnboardingSuccessV2Binding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding_success_v2 is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/activity_rating_v2_0".equals(tag)) {
          // Builds RatingV2Binding for activity_rating_v2. Id 299 builds RatingBinding for a
          // different layout.
          return new RatingV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rating_v2 is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/activity_referral_0".equals(tag)) {
          // activity_referral builds ReferEarnBinding. Id 42, the referral_v2 layout, builds
          // ActivityHpReferralV2Binding.
          return new ReferEarnBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_referral is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/activity_rupifi_web_view_0".equals(tag)) {
          // Id 60 builds a class whose name ends in Binding2. As elsewhere, the tag string is the
          // only check made before the constructor runs.
          return new RupifiWebViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rupifi_web_view is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/activity_splash_0".equals(tag)) {
          // Builds SplashBinding for activity_splash once the tag equals
          // "layout/activity_splash_0".
          return new SplashBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/activity_step_four_v2_0".equals(tag)) {
          // Id 62 is the step-four layout. The values 62 to 65 follow the names four, one, three,
          // two, so step one is 63.
          return new StepFourV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_step_four_v2 is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/activity_step_one_v2_0".equals(tag)) {
          // Builds StepOneV2Binding for id 63, which is the step-one layout despite being second
          // in the run.
          return new StepOneV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_step_one_v2 is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/activity_step_three_v2_0".equals(tag)) {
          return new StepThreeV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_step_three_v2 is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/activity_step_two_v2_0".equals(tag)) {
          return new StepTwoV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_step_two_v2 is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/activity_wallet_v2_0".equals(tag)) {
          // Builds ActivityWalletV2BindingImpl for activity_wallet_v2. Do not confuse it with id
          // 50, activity_hp_wallet, which builds ActivityHpWalletBinding2.
          return new ActivityWalletV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet_v2 is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/adaper_item_hp_banner_0".equals(tag)) {
          // The adaper_ spelling appears in both the tag literal and the message. The tag must
          // match the R.layout field name character for character.
          return new HpBannerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adaper_item_hp_banner is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/adaper_item_hp_banners_0".equals(tag)) {
          return new HpBannersItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adaper_item_hp_banners is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/adaper_item_hp_categories_0".equals(tag)) {
          return new HpCategoriesItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adaper_item_hp_categories is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/adaper_item_hp_category_0".equals(tag)) {
          return new HpCategoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adaper_item_hp_category is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/adaper_item_hp_exigency_banner_0".equals(tag)) {
          return new HpExigencyBannerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adaper_item_hp_exigency_banner is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/adaper_item_hp_media_banner_0".equals(tag)) {
          return new HpMediaBannerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adaper_item_hp_media_banner is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/adapter_hp_item_comment_box_0".equals(tag)) {
          // adapter_hp_item_comment_box builds EditInputBinding. The tag check still uses the
          // layout's own name.
          return new EditInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_hp_item_comment_box is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/adapter_hp_item_delete_account_0".equals(tag)) {
          return new HpDeleteAccountItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_hp_item_delete_account is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/adapter_hp_item_delete_info_account_0".equals(tag)) {
          return new HpDeleteInfoAccountItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_hp_item_delete_info_account is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/adapter_hp_item_flipper_0".equals(tag)) {
          return new HpFlipperItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_hp_item_flipper is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/adapter_hp_item_html_text_0".equals(tag)) {
          return new HpHtmlTextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_hp_item_html_text is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/adapter_hp_item_image_0".equals(tag)) {
          return new HpImageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_hp_item_image is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/adapter_hp_item_image_upload_0".equals(tag)) {
          return new HpImageUploadItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_hp_item_image_upload is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/adapter_hp_item_prev_orders_0".equals(tag)) {
          return new HpPrevOrdersItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_hp_item_prev_orders is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/adapter_hp_item_rail_text_image_1_0".equals(tag)) {
          return new HpRailTextImage1ItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_hp_item_rail_text_image_1 is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/adapter_hp_item_rating_star_0".equals(tag)) {
          return new HpRatingStarItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_hp_item_rating_star is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/adapter_hp_item_text_0".equals(tag)) {
          return new HpTextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_hp_item_text is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/adapter_hp_item_text_2_0".equals(tag)) {
          return new HpText2ItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_hp_item_text_2 is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/adapter_hp_item_text_image_1_0".equals(tag)) {
          // text_image_1 builds HpTextImage1ItemBinding, and 86, text_image_2, builds
          // HpItemTextImage2Binding. The word order differs between the two class names, so they
          // cannot be found by one pattern.
          return new HpTextImage1ItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_hp_item_text_image_1 is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/adapter_hp_item_text_image_2_0".equals(tag)) {
          return new HpItemTextImage2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_hp_item_text_image_2 is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/adapter_item_account_view_0".equals(tag)) {
          // adapter_item_account_view builds AccountViewItemBinding, which moves the words of the
          // layout name around.
          return new AccountViewItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_account_view is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/adapter_item_aero_bar_0".equals(tag)) {
          return new AeroBarItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_aero_bar is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/adapter_item_announcement_0".equals(tag)) {
          return new AnnouncementItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_announcement is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/adapter_item_bg_0".equals(tag)) {
          return new BgItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_bg is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/adapter_item_cart_offer_0".equals(tag)) {
          return new CartOfferItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_cart_offer is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/adapter_item_cart_offers_0".equals(tag)) {
          return new CartOffersItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_cart_offers is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/adapter_item_checkout_delivery_header_0".equals(tag)) {
          return new CheckoutDeliveryHeaderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_checkout_delivery_header is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/adapter_item_checkout_delivery_item_0".equals(tag)) {
          // adapter_item_checkout_delivery_item builds CheckoutDeliveryRowBinding. Its neighbours
          // 93, 95 and 96 build classes ending in ItemBinding.
          return new CheckoutDeliveryRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_checkout_delivery_item is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/adapter_item_checkout_delivery_package_0".equals(tag)) {
          return new CheckoutDeliveryPackageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_checkout_delivery_package is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/adapter_item_checkout_delivery_product_0".equals(tag)) {
          return new CheckoutDeliveryProductItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_checkout_delivery_product is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/adapter_item_checkout_payment_header_0".equals(tag)) {
          return new CheckoutPaymentHeaderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_checkout_payment_header is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/adapter_item_credit_header_0".equals(tag)) {
          return new CreditHeaderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_credit_header is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/adapter_item_credit_neft_detail_0".equals(tag)) {
          return new CreditNeftDetailItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_credit_neft_detail is invalid. Received: " + tag);
      }
      case 100: {
        if ("layout/adapter_item_credit_no_transactions_0".equals(tag)) {
          // Builds CreditNoTransactionsItemBinding, the last case in helper 1.
          return new CreditNoTransactionsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_credit_no_transactions is invalid. Received: " + tag);
      }
      // Any id outside 51 to 100 returns null here. getDataBinder calls this helper only when (id
      // - 1) / 50 equals 1, so this branch is not reached from that path.
      default:
        return null;
    }
  }

/**
 * This mapper lets the data binding runtime turn a layout id and its inflated root view into the
 * generated binding for that layout. A binding is created only when the id and the root view's tag
 * agree. An id this mapper does not know yields null, and a known id with the wrong tag yields an
 * IllegalArgumentException.
 */
  // Layout ids 101..150: checks the root view's tag and creates the matching binding.
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // Cases 101 to 150. The indentation differs from the other helpers, but each case has the same
    // shape: match the literal, return a new binding, otherwise throw.
    switch(internalId) {
        case  101: {
          if ("layout/adapter_item_credit_period_0".equals(tag)) {
            // adapter_item_credit_period builds AdapterItemCreditPeriodBinding. Most classes in
            // this block are the layout name in camel case; the exceptions are 126 and 150.
            return new AdapterItemCreditPeriodBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_credit_period is invalid. Received: " + tag);
        }
        case  102: {
          if ("layout/adapter_item_credit_tpt_0".equals(tag)) {
            return new AdapterItemCreditTptBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_credit_tpt is invalid. Received: " + tag);
        }
        case  103: {
          if ("layout/adapter_item_credit_transaction_0".equals(tag)) {
            return new AdapterItemCreditTransactionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_credit_transaction is invalid. Received: " + tag);
        }
        case  104: {
          if ("layout/adapter_item_delivery_slot_0".equals(tag)) {
            return new AdapterItemDeliverySlotBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_delivery_slot is invalid. Received: " + tag);
        }
        case  105: {
          if ("layout/adapter_item_filter_capsule_0".equals(tag)) {
            return new AdapterItemFilterCapsuleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_filter_capsule is invalid. Received: " + tag);
        }
        case  106: {
          if ("layout/adapter_item_filter_option_0".equals(tag)) {
            return new AdapterItemFilterOptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_filter_option is invalid. Received: " + tag);
        }
        case  107: {
          if ("layout/adapter_item_fp_faq_footer_0".equals(tag)) {
            return new AdapterItemFpFaqFooterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_fp_faq_footer is invalid. Received: " + tag);
        }
        case  108: {
          if ("layout/adapter_item_fp_faq_header_0".equals(tag)) {
            return new AdapterItemFpFaqHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_fp_faq_header is invalid. Received: " + tag);
        }
        case  109: {
          if ("layout/adapter_item_fssai_list_popup_item_0".equals(tag)) {
            return new AdapterItemFssaiListPopupItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_fssai_list_popup_item is invalid. Received: " + tag);
        }
        case  110: {
          if ("layout/adapter_item_hp_app_mode_banner_0".equals(tag)) {
            return new AdapterItemHpAppModeBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_hp_app_mode_banner is invalid. Received: " + tag);
        }
        case  111: {
          if ("layout/adapter_item_hp_app_update_0".equals(tag)) {
            return new AdapterItemHpAppUpdateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_hp_app_update is invalid. Received: " + tag);
        }
        case  112: {
          if ("layout/adapter_item_hp_brand_0".equals(tag)) {
            return new AdapterItemHpBrandBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_hp_brand is invalid. Received: " + tag);
        }
        case  113: {
          if ("layout/adapter_item_hp_brands_container_0".equals(tag)) {
            return new AdapterItemHpBrandsContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_hp_brands_container is invalid. Received: " + tag);
        }
        case  114: {
          if ("layout/adapter_item_hp_carousal_banner_0".equals(tag)) {
            return new AdapterItemHpCarousalBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_hp_carousal_banner is invalid. Received: " + tag);
        }
        case  115: {
          if ("layout/adapter_item_hp_carousal_banners_0".equals(tag)) {
            return new AdapterItemHpCarousalBannersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_hp_carousal_banners is invalid. Received: " + tag);
        }
        case  116: {
          if ("layout/adapter_item_hp_cart_error_item_0".equals(tag)) {
            // Cart error items v1 and v2 are ids 116 and 117. Each root needs its own tag, the one
            // ending _item_0 or the one ending _item_v2_0.
            return new AdapterItemHpCartErrorItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_hp_cart_error_item is invalid. Received: " + tag);
        }
        case  117: {
          if ("layout/adapter_item_hp_cart_error_item_v2_0".equals(tag)) {
            // Builds AdapterItemHpCartErrorItemV2Binding only when the root carries the v2 tag.
            return new AdapterItemHpCartErrorItemV2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_hp_cart_error_item_v2 is invalid. Received: " + tag);
        }
        case  118: {
          if ("layout/adapter_item_hp_cart_item_category_0".equals(tag)) {
            return new AdapterItemHpCartItemCategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_hp_cart_item_category is invalid. Received: " + tag);
        }
        case  119: {
          if ("layout/adapter_item_hp_cart_rail_sampling_0".equals(tag)) {
            return new AdapterItemHpCartRailSamplingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_hp_cart_rail_sampling is invalid. Received: " + tag);
        }
        case  120: {
          if ("layout/adapter_item_hp_checkout_cod_popup_0".equals(tag)) {
            return new AdapterItemHpCheckoutCodPopupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_hp_checkout_cod_popup is invalid. Received: " + tag);
        }
        case  121: {
          if ("layout/adapter_item_hp_checkout_payment_item_0".equals(tag)) {
            return new AdapterItemHpCheckoutPaymentItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_hp_checkout_payment_item is invalid. Received: " + tag);
        }
        case  122: {
          if ("layout/adapter_item_hp_choose_outlets_0".equals(tag)) {
            return new AdapterItemHpChooseOutletsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_hp_choose_outlets is invalid. Received: " + tag);
        }
        case  123: {
          if ("layout/adapter_item_hp_comment_0".equals(tag)) {
            return new AdapterItemHpCommentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_hp_comment is invalid. Received: " + tag);
        }
        case  124: {
          if ("layout/adapter_item_hp_cta_0".equals(tag)) {
            return new AdapterItemHpCtaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_hp_cta is invalid. Received: " + tag);
        }
        case  125: {
          if ("layout/adapter_item_hp_delivery_info_0".equals(tag)) {
            return new AdapterItemHpDeliveryInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_hp_delivery_info is invalid. Received: " + tag);
        }
        case  126: {
          if ("layout/adapter_item_hp_delivery_reason_0".equals(tag)) {
            // adapter_item_hp_delivery_reason builds TextBinding, one of the two cases in this
            // helper whose class is not drawn from the layout name.
            return new TextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_hp_delivery_reason is invalid. Received: " + tag);
        }
        case  127: {
          if ("layout/adapter_item_hp_delivery_reasons_0".equals(tag)) {
            // The plural reasons layout builds AdapterItemHpDeliveryReasonsBinding, which does
            // follow its layout name.
            return new AdapterItemHpDeliveryReasonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_hp_delivery_reasons is invalid. Received: " + tag);
        }
        case  128: {
          if ("layout/adapter_item_hp_dismiss_banner_0".equals(tag)) {
            return new AdapterItemHpDismissBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_hp_dismiss_banner is invalid. Received: " + tag);
        }
        case  129: {
          if ("layout/adapter_item_hp_dynamic_banner_0".equals(tag)) {
            return new AdapterItemHpDynamicBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_hp_dynamic_banner is invalid. Received: " + tag);
        }
        case  130: {
          if ("layout/adapter_item_hp_faq_0".equals(tag)) {
            return new AdapterItemHpFaqBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_hp_faq is invalid. Received: " + tag);
        }
        case  131: {
          if ("layout/adapter_item_hp_feature_ticker_0".equals(tag)) {
            return new AdapterItemHpFeatureTickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_hp_feature_ticker is invalid. Received: " + tag);
        }
        case  132: {
          if ("layout/adapter_item_hp_feature_ticker_item_0".equals(tag)) {
            return new AdapterItemHpFeatureTickerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_hp_feature_ticker_item is invalid. Received: " + tag);
        }
        case  133: {
          if ("layout/adapter_item_hp_filter_categories_0".equals(tag)) {
            return new AdapterItemHpFilterCategoriesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_hp_filter_categories is invalid. Received: " + tag);
        }
        case  134: {
          if ("layout/adapter_item_hp_filter_category_0".equals(tag)) {
            return new AdapterItemHpFilterCategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_hp_filter_category is invalid. Received: " + tag);
        }
        case  135: {
          if ("layout/adapter_item_hp_filter_order_0".equals(tag)) {
            return new AdapterItemHpFilterOrderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_hp_filter_order is invalid. Received: " + tag);
        }
        case  136: {
          if ("layout/adapter_item_hp_filter_sub_category_v2_0".equals(tag)) {
            return new AdapterItemHpFilterSubCategoryV2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_hp_filter_sub_category_v2 is invalid. Received: " + tag);
        }
        case  137: {
          if ("layout/adapter_item_hp_floor_location_0".equals(tag)) {
            return new AdapterItemHpFloorLocationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_hp_floor_location is invalid. Received: " + tag);
        }
        case  138: {
          if ("layout/adapter_item_hp_generic_banner_type1_0".equals(tag)) {
            return new AdapterItemHpGenericBannerType1Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_hp_generic_banner_type1 is invalid. Received: " + tag);
        }
        case  139: {
          if ("layout/adapter_item_hp_generic_banner_type2_0".equals(tag)) {
            return new AdapterItemHpGenericBannerType2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_hp_generic_banner_type2 is invalid. Received: " + tag);
        }
        case  140: {
          if ("layout/adapter_item_hp_gst_details_0".equals(tag)) {
            return new AdapterItemHpGstDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_hp_gst_details is invalid. Received: " + tag);
        }
        case  141: {
          if ("layout/adapter_item_hp_home_banner_type1_0".equals(tag)) {
            return new AdapterItemHpHomeBannerType1Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_hp_home_banner_type1 is invalid. Received: " + tag);
        }
        case  142: {
          if ("layout/adapter_item_hp_home_banner_type2_0".equals(tag)) {
            return new AdapterItemHpHomeBannerType2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_hp_home_banner_type2 is invalid. Received: " + tag);
        }
        case  143: {
          if ("layout/adapter_item_hp_home_rail_sampling_0".equals(tag)) {
            return new AdapterItemHpHomeRailSamplingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_hp_home_rail_sampling is invalid. Received: " + tag);
        }
        case  144: {
          if ("layout/adapter_item_hp_horizontal_product_0".equals(tag)) {
            // 144 builds AdapterItemHpHorizontalProductBinding. It is the base of the run 144 to
            // 147, whose constants are declared out of value order.
            return new AdapterItemHpHorizontalProductBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_hp_horizontal_product is invalid. Received: " + tag);
        }
        case  145: {
          if ("layout/adapter_item_hp_horizontal_product_see_all_0".equals(tag)) {
            // (145 - 1) / 50 = 2, so this case must sit in helper 2. If it sat in another helper,
            // getDataBinder would return null for the see-all layout.
            return new AdapterItemHpHorizontalProductSeeAllBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_hp_horizontal_product_see_all is invalid. Received: " + tag);
        }
        case  146: {
          if ("layout/adapter_item_hp_horizontal_product_v2_0".equals(tag)) {
            // 146 builds the v2 horizontal product binding. Its tag ends _product_v2_0, not
            // _products_0.
            return new AdapterItemHpHorizontalProductV2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_hp_horizontal_product_v2 is invalid. Received: " + tag);
        }
        case  147: {
          if ("layout/adapter_item_hp_horizontal_products_0".equals(tag)) {
            // 147 is the plural horizontal_products layout. The case order here follows the values
            // 144 to 147, not the order in which the constants are declared.
            return new AdapterItemHpHorizontalProductsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_hp_horizontal_products is invalid. Received: " + tag);
        }
        case  148: {
          if ("layout/adapter_item_hp_listing_product_0".equals(tag)) {
            // 148 builds AdapterItemHpListingProductBinding for the plain listing layout, next to
            // the shimmer variant at 149.
            return new AdapterItemHpListingProductBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_hp_listing_product is invalid. Received: " + tag);
        }
        case  149: {
          if ("layout/adapter_item_hp_listing_product_shimmer_0".equals(tag)) {
            return new AdapterItemHpListingProductShimmerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_hp_listing_product_shimmer is invalid. Received: " + tag);
        }
        case  150: {
          if ("layout/adapter_item_hp_listing_product_v2_0".equals(tag)) {
            // The listing_product_v2 layout builds ProductListingItemBinding, the last case in
            // helper 2.
            return new ProductListingItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_hp_listing_product_v2 is invalid. Received: " + tag);
        }
    }
    // Outside 101 to 150 nothing matches. Given the dispatch formula, only those ids arrive here
    // from getDataBinder.
    return null;
  }

/**
 * Turns a layout id and the tag on that layout's root view into the matching binding object. The
 * method shown covers one block of ids. A view is bound only when both its id and its tag agree.
 */
  // Layout ids 151 to 200; any other id yields null.
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Cases 151 to 200. They include the ids whose constants were declared out of order, 158, 159,
    // 165, 166 and 187, all listed here in value order.
    switch(internalId) {
      case 151: {
        if ("layout/adapter_item_hp_loyalty_0".equals(tag)) {
          // 151 builds AdapterItemHpLoyaltyBinding. (151 - 1) / 50 = 3 is the first quotient that
          // selects this helper.
          return new AdapterItemHpLoyaltyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_loyalty is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/adapter_item_hp_notification_0".equals(tag)) {
          return new AdapterItemHpNotificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_notification is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/adapter_item_hp_notification_setting_0".equals(tag)) {
          return new AdapterItemHpNotificationSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_notification_setting is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/adapter_item_hp_offer_0".equals(tag)) {
          return new AdapterItemHpOfferBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_offer is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/adapter_item_hp_offer_product_0".equals(tag)) {
          return new AdapterItemHpOfferProductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_offer_product is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/adapter_item_hp_offers_0".equals(tag)) {
          return new AdapterItemHpOffersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_offers is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/adapter_item_hp_order_detail_payment_status_0".equals(tag)) {
          // 157 builds the order-detail payment-status binding, just before the two ids whose
          // constants come later in the list.
          return new AdapterItemHpOrderDetailPaymentStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_order_detail_payment_status is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/adapter_item_hp_order_number_pay_status_0".equals(tag)) {
          // 158 builds AdapterItemHpOrderNumberPayStatusBinding. Its constant was declared after
          // 164, but only the value decides the case.
          return new AdapterItemHpOrderNumberPayStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_order_number_pay_status is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/adapter_item_hp_order_rating_0".equals(tag)) {
          return new AdapterItemHpOrderRatingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_order_rating is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/adapter_item_hp_ordered_item_0".equals(tag)) {
          return new AdapterItemHpOrderedItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_ordered_item is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/adapter_item_hp_ordered_item_category_0".equals(tag)) {
          return new AdapterItemHpOrderedItemCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_ordered_item_category is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/adapter_item_hp_ordered_item_category_separator_0".equals(tag)) {
          return new AdapterItemHpOrderedItemCategorySeparatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_ordered_item_category_separator is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/adapter_item_hp_ordered_item_header_0".equals(tag)) {
          // adapter_item_hp_ordered_item_header builds TitleSubtitleItemBinding, a class name
          // unrelated to the layout name.
          return new TitleSubtitleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_ordered_item_header is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/adapter_item_hp_ordered_item_refund_0".equals(tag)) {
          return new AdapterItemHpOrderedItemRefundBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_ordered_item_refund is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/adapter_item_hp_pay_options_0".equals(tag)) {
          // 165 builds AdapterItemHpPayOptionsBinding, the first of the five payment cases that
          // run to 169.
          return new AdapterItemHpPayOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_pay_options is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/adapter_item_hp_pay_status_rating_0".equals(tag)) {
          return new AdapterItemHpPayStatusRatingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_pay_status_rating is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/adapter_item_hp_payment_details_item_0".equals(tag)) {
          return new AdapterItemHpPaymentDetailsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_payment_details_item is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/adapter_item_hp_payment_due_amount_0".equals(tag)) {
          return new AdapterItemHpPaymentDueAmountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_payment_due_amount is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/adapter_item_hp_payment_failed_0".equals(tag)) {
          return new AdapterItemHpPaymentFailedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_payment_failed is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/adapter_item_hp_previous_order_0".equals(tag)) {
          return new AdapterItemHpPreviousOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_previous_order is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/adapter_item_hp_print_hard_invoice_status_0".equals(tag)) {
          return new AdapterItemHpPrintHardInvoiceStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_print_hard_invoice_status is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/adapter_item_hp_product_image_0".equals(tag)) {
          return new AdapterItemHpProductImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_product_image is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/adapter_item_hp_product_request_0".equals(tag)) {
          return new AdapterItemHpProductRequestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_product_request is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/adapter_item_hp_regular_buys_header_0".equals(tag)) {
          return new AdapterItemHpRegularBuysHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_regular_buys_header is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/adapter_item_hp_report_issues_image_0".equals(tag)) {
          return new AdapterItemHpReportIssuesImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_report_issues_image is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/adapter_item_hp_report_issues_item_0".equals(tag)) {
          // adapter_item_hp_report_issues_item builds OrderProductItemBinding. Id 279, a fragment
          // layout with a similar name, builds FragmentHpReportIssuesItemBindingImpl.
          return new OrderProductItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_report_issues_item is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/adapter_item_hp_report_issues_rule_item_0".equals(tag)) {
          return new AdapterItemHpReportIssuesRuleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_report_issues_rule_item is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/adapter_item_hp_report_issues_summary_item_0".equals(tag)) {
          return new AdapterItemHpReportIssuesSummaryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_report_issues_summary_item is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/adapter_item_hp_report_issues_summary_note_0".equals(tag)) {
          return new AdapterItemHpReportIssuesSummaryNoteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_report_issues_summary_note is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/adapter_item_hp_report_issues_ticket_item_0".equals(tag)) {
          return new AdapterItemHpReportIssuesTicketItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_report_issues_ticket_item is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/adapter_item_hp_report_issues_ticket_product_0".equals(tag)) {
          return new AdapterItemHpReportIssuesTicketProductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_report_issues_ticket_product is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/adapter_item_hp_rest_setup_0".equals(tag)) {
          return new AdapterItemHpRestSetupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_rest_setup is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/adapter_item_hp_rest_setup_note_0".equals(tag)) {
          return new AdapterItemHpRestSetupNoteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_rest_setup_note is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/adapter_item_hp_review_0".equals(tag)) {
          return new AdapterItemHpReviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_review is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/adapter_item_hp_reviews_0".equals(tag)) {
          return new AdapterItemHpReviewsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_reviews is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/adapter_item_hp_reward_0".equals(tag)) {
          // 186 builds the singular reward binding; 187 and 188 follow in value order.
          return new AdapterItemHpRewardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_reward is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/adapter_item_hp_reward_v2_0".equals(tag)) {
          // 187 builds AdapterItemHpRewardV2Binding. Its constant was declared after the one for
          // 188.
          return new AdapterItemHpRewardV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_reward_v2 is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/adapter_item_hp_rewards_0".equals(tag)) {
          // 188 builds AdapterItemHpRewardsBinding for the plural layout.
          return new AdapterItemHpRewardsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_rewards is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/adapter_item_hp_sampling_0".equals(tag)) {
          // adapter_item_hp_sampling builds AddToCartItemBinding, whose name does not follow the
          // layout name.
          return new AddToCartItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_sampling is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/adapter_item_hp_search_cta_0".equals(tag)) {
          return new AdapterItemHpSearchCtaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_search_cta is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/adapter_item_hp_search_header_0".equals(tag)) {
          return new AdapterItemHpSearchHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_search_header is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/adapter_item_hp_search_location_0".equals(tag)) {
          return new AdapterItemHpSearchLocationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_search_location is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/adapter_item_hp_search_product_0".equals(tag)) {
          return new AdapterItemHpSearchProductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_search_product is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/adapter_item_hp_search_rail_0".equals(tag)) {
          // 194 and 195 are the singular and plural search rail layouts. Each tag differs by one
          // letter, and that letter decides which class is built.
          return new AdapterItemHpSearchRailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_search_rail is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/adapter_item_hp_search_rails_0".equals(tag)) {
          return new AdapterItemHpSearchRailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_search_rails is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/adapter_item_hp_search_tab_0".equals(tag)) {
          return new AdapterItemHpSearchTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_search_tab is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/adapter_item_hp_search_tabs_0".equals(tag)) {
          return new AdapterItemHpSearchTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_search_tabs is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/adapter_item_hp_search_top_card_0".equals(tag)) {
          return new AdapterItemHpSearchTopCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_search_top_card is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/adapter_item_hp_section_0".equals(tag)) {
          // 199 builds AdapterItemHpSectionBinding. The plural sections layout is 201, in helper
          // 4.
          return new AdapterItemHpSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_section is invalid. Received: " + tag);
      }
      case 200: {
        if ("layout/adapter_item_hp_section_header_item_0".equals(tag)) {
          // 200 builds the section header binding, the last case helper 3 holds.
          return new AdapterItemHpSectionHeaderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_hp_section_header_item is invalid. Received: " + tag);
      }
    }
    // Outside 151 to 200 nothing matches, and null is returned.
    return null;
  }

/**
 * Turns an internal layout id plus the root view's tag into the binding object for that layout.
 * Each id is paired with exactly one tag string and one binding class, and that pairing has to
 * stay in step with the layouts, or binding a view fails with IllegalArgumentException.
 */
  // Layout ids 201 to 250: checks the layout tag and creates the matching binding.
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // Cases 201 to 250, written with the test inverted: a mismatched tag throws at once, and a
    // matching one falls through to the return. Either form gives the same result for every input.
    switch(internalId) {
      case 201: {
        // The ! flips the equals test. A null tag cannot arrive from getDataBinder, which throws
        // first. A tag of another type is unequal and throws here.
        if (!"layout/adapter_item_hp_sections_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_item_hp_sections is invalid. Received: " + tag);
        }
          // Builds AdapterItemHpSectionsBinding for the plural sections layout, id 201.
          return new AdapterItemHpSectionsBinding(bindingComponent, view);
      }
      case 202: {
        if (!"layout/adapter_item_hp_select_credit_plan_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_item_hp_select_credit_plan is invalid. Received: " + tag);
        }
          // adapter_item_hp_select_credit_plan builds PlanItemBinding.
          return new PlanItemBinding(bindingComponent, view);
      }
      case 203: {
        if (!"layout/adapter_item_hp_shop_cat_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_item_hp_shop_cat is invalid. Received: " + tag);
        }
          return new AdapterItemHpShopCatBinding(bindingComponent, view);
      }
      case 204: {
        if (!"layout/adapter_item_hp_shop_cat_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_item_hp_shop_cat_item is invalid. Received: " + tag);
        }
          return new AdapterItemHpShopCatItemBinding(bindingComponent, view);
      }
      case 205: {
        if (!"layout/adapter_item_hp_shop_cat_row_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_item_hp_shop_cat_row is invalid. Received: " + tag);
        }
          return new AdapterItemHpShopCatRowBinding(bindingComponent, view);
      }
      case 206: {
        if (!"layout/adapter_item_hp_site_wide_message_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_item_hp_site_wide_message is invalid. Received: " + tag);
        }
          return new AdapterItemHpSiteWideMessageBinding(bindingComponent, view);
      }
      case 207: {
        if (!"layout/adapter_item_hp_soa_filter_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_item_hp_soa_filter is invalid. Received: " + tag);
        }
          return new AdapterItemHpSoaFilterBinding(bindingComponent, view);
      }
      case 208: {
        if (!"layout/adapter_item_hp_tabbed_horizontal_products_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_item_hp_tabbed_horizontal_products is invalid. Received: " + tag);
        }
          return new AdapterItemHpTabbedHorizontalProductsBinding(bindingComponent, view);
      }
      case 209: {
        if (!"layout/adapter_item_hp_upload_details_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_item_hp_upload_details is invalid. Received: " + tag);
        }
          return new AdapterItemHpUploadDetailsBinding(bindingComponent, view);
      }
      case 210: {
        if (!"layout/adapter_item_hp_wallet_filter_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_item_hp_wallet_filter is invalid. Received: " + tag);
        }
          return new AdapterItemHpWalletFilterBinding(bindingComponent, view);
      }
      case 211: {
        if (!"layout/adapter_item_hp_wallet_freq_amount_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_item_hp_wallet_freq_amount is invalid. Received: " + tag);
        }
          return new AdapterItemHpWalletFreqAmountBinding(bindingComponent, view);
      }
      case 212: {
        if (!"layout/adapter_item_hp_wallet_v2_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_item_hp_wallet_v2 is invalid. Received: " + tag);
        }
          return new AdapterItemHpWalletV2Binding(bindingComponent, view);
      }
      case 213: {
        if (!"layout/adapter_item_hp_zpl_otp_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_item_hp_zpl_otp is invalid. Received: " + tag);
        }
          // 213 builds AdapterItemHpZplOtpBinding. 239, the bottom-sheet OTP layout, builds a
          // differently named class.
          return new AdapterItemHpZplOtpBinding(bindingComponent, view);
      }
      case 214: {
        if (!"layout/adapter_item_order_success_anim_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_item_order_success_anim is invalid. Received: " + tag);
        }
          return new AdapterItemOrderSuccessAnimBinding(bindingComponent, view);
      }
      case 215: {
        if (!"layout/adapter_item_order_success_delivery_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_item_order_success_delivery_item is invalid. Received: " + tag);
        }
          return new AdapterItemOrderSuccessDeliveryItemBinding(bindingComponent, view);
      }
      case 216: {
        if (!"layout/adapter_item_order_success_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_item_order_success_header is invalid. Received: " + tag);
        }
          return new AdapterItemOrderSuccessHeaderBinding(bindingComponent, view);
      }
      case 217: {
        if (!"layout/adapter_item_order_success_help_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_item_order_success_help is invalid. Received: " + tag);
        }
          return new AdapterItemOrderSuccessHelpBinding(bindingComponent, view);
      }
      case 218: {
        if (!"layout/adapter_item_outlet_item_view_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_item_outlet_item_view is invalid. Received: " + tag);
        }
          // adapter_item_outlet_item_view builds ArrowListItemBinding. The result-item layout at
          // 219 builds AdapterItemOutletResultItemViewBinding.
          return new ArrowListItemBinding(bindingComponent, view);
      }
      case 219: {
        if (!"layout/adapter_item_outlet_result_item_view_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_item_outlet_result_item_view is invalid. Received: " + tag);
        }
          return new AdapterItemOutletResultItemViewBinding(bindingComponent, view);
      }
      case 220: {
        if (!"layout/adapter_item_reason_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_item_reason is invalid. Received: " + tag);
        }
          // adapter_item_reason builds RadioCommentBinding.
          return new RadioCommentBinding(bindingComponent, view);
      }
      case 221: {
        if (!"layout/adapter_item_search_suggestion_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_item_search_suggestion is invalid. Received: " + tag);
        }
          return new AdapterItemSearchSuggestionBinding(bindingComponent, view);
      }
      case 222: {
        if (!"layout/adapter_item_space_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_item_space is invalid. Received: " + tag);
        }
          return new AdapterItemSpaceBinding(bindingComponent, view);
      }
      case 223: {
        if (!"layout/adapter_item_tab_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_item_tab is invalid. Received: " + tag);
        }
          return new AdapterItemTabBinding(bindingComponent, view);
      }
      case 224: {
        if (!"layout/adapter_item_tpt_list_popup_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_item_tpt_list_popup_item is invalid. Received: " + tag);
        }
          return new AdapterItemTptListPopupItemBinding(bindingComponent, view);
      }
      case 225: {
        if (!"layout/adapter_item_universal_list_popup_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_item_universal_list_popup_item is invalid. Received: " + tag);
        }
          return new AdapterItemUniversalListPopupItemBinding(bindingComponent, view);
      }
      case 226: {
        if (!"layout/adapter_order_history_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_order_history_item is invalid. Received: " + tag);
        }
          // adapter_order_history_item builds OrderTicketBinding.
          return new OrderTicketBinding(bindingComponent, view);
      }
      case 227: {
        if (!"layout/adapter_placed_order_header_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_placed_order_header_item is invalid. Received: " + tag);
        }
          return new AdapterPlacedOrderHeaderItemBinding(bindingComponent, view);
      }
      case 228: {
        if (!"layout/adapter_shimmer_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_shimmer is invalid. Received: " + tag);
        }
          return new AdapterShimmerBinding(bindingComponent, view);
      }
      case 229: {
        if (!"layout/bottom_sheet_change_delivery_slot_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for bottom_sheet_change_delivery_slot is invalid. Received: " + tag);
        }
          return new BottomSheetChangeDeliverySlotBinding(bindingComponent, view);
      }
      case 230: {
        if (!"layout/bottom_sheet_filter_options_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for bottom_sheet_filter_options is invalid. Received: " + tag);
        }
          return new BottomSheetFilterOptionsBinding(bindingComponent, view);
      }
      case 231: {
        if (!"layout/bottom_sheet_hp_choose_doc_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for bottom_sheet_hp_choose_doc is invalid. Received: " + tag);
        }
          // bottom_sheet_hp_choose_doc builds BottomSheetBinding.
          return new BottomSheetBinding(bindingComponent, view);
      }
      case 232: {
        if (!"layout/bottom_sheet_hp_shop_image_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for bottom_sheet_hp_shop_image is invalid. Received: " + tag);
        }
          return new BottomSheetHpShopImageBinding(bindingComponent, view);
      }
      case 233: {
        if (!"layout/bottom_sheet_reasons_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for bottom_sheet_reasons is invalid. Received: " + tag);
        }
          // bottom_sheet_reasons builds OptionsSheetBinding.
          return new OptionsSheetBinding(bindingComponent, view);
      }
      case 234: {
        if (!"layout/bottom_sheet_refund_details_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for bottom_sheet_refund_details is invalid. Received: " + tag);
        }
          return new BottomSheetRefundDetailsBinding(bindingComponent, view);
      }
      case 235: {
        if (!"layout/bottom_sheet_slot_error_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for bottom_sheet_slot_error is invalid. Received: " + tag);
        }
          return new BottomSheetSlotErrorBinding(bindingComponent, view);
      }
      case 236: {
        if (!"layout/bottom_sheet_tpt_popup_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for bottom_sheet_tpt_popup is invalid. Received: " + tag);
        }
          return new BottomSheetTptPopupBinding(bindingComponent, view);
      }
      case 237: {
        if (!"layout/bottom_sheet_universal_list_popup_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for bottom_sheet_universal_list_popup is invalid. Received: " + tag);
        }
          // Builds BottomSheetUniversalListPopupBinding2. 238, the widget popup sheet, builds
          // BottomSheetUniversalWidgetPopupBinding without the trailing 2.
          return new BottomSheetUniversalListPopupBinding2(bindingComponent, view);
      }
      case 238: {
        if (!"layout/bottom_sheet_universal_widget_popup_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for bottom_sheet_universal_widget_popup is invalid. Received: " + tag);
        }
          return new BottomSheetUniversalWidgetPopupBinding(bindingComponent, view);
      }
      case 239: {
        if (!"layout/bottom_sheet_zpl_otp_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for bottom_sheet_zpl_otp is invalid. Received: " + tag);
        }
          // bottom_sheet_zpl_otp builds SearchSheetBinding.
          return new SearchSheetBinding(bindingComponent, view);
      }
      case 240: {
        if (!"layout/dialog_download_statement_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_download_statement is invalid. Received: " + tag);
        }
          return new DialogDownloadStatementBinding(bindingComponent, view);
      }
      case 241: {
        if (!"layout/dialog_fragment_hp_success_popup_with_background_lottie_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_fragment_hp_success_popup_with_background_lottie is invalid. Received: " + tag);
        }
          return new DialogFragmentHpSuccessPopupWithBackgroundLottieBinding(bindingComponent, view);
      }
      case 242: {
        if (!"layout/dialog_hp_media_picker_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_hp_media_picker is invalid. Received: " + tag);
        }
          return new DialogHpMediaPickerBinding(bindingComponent, view);
      }
      case 243: {
        if (!"layout/fragment_credit_activation_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_credit_activation is invalid. Received: " + tag);
        }
          return new FragmentCreditActivationBinding(bindingComponent, view);
      }
      case 244: {
        if (!"layout/fragment_credit_onboard_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_credit_onboard is invalid. Received: " + tag);
        }
          // fragment_credit_onboard builds FragmentCreditOnboardBinding.
          return new FragmentCreditOnboardBinding(bindingComponent, view);
      }
      case 245: {
        if (!"layout/fragment_credit_plans_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_credit_plans is invalid. Received: " + tag);
        }
          return new FragmentCreditPlansBinding(bindingComponent, view);
      }
      case 246: {
        if (!"layout/fragment_credit_terms_and_conditions_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_credit_terms_and_conditions is invalid. Received: " + tag);
        }
          // fragment_credit_terms_and_conditions builds CreditOnboardBinding. Ids 6, 244 and 246
          // build three classes with similar names from three different tags.
          return new CreditOnboardBinding(bindingComponent, view);
      }
      case 247: {
        if (!"layout/fragment_dialog_full_image_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_dialog_full_image is invalid. Received: " + tag);
        }
          return new FragmentDialogFullImageBinding(bindingComponent, view);
      }
      case 248: {
        if (!"layout/fragment_hp_account_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_hp_account is invalid. Received: " + tag);
        }
          return new FragmentHpAccountBinding(bindingComponent, view);
      }
      case 249: {
        if (!"layout/fragment_hp_base_full_screen_dialog_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_hp_base_full_screen_dialog is invalid. Received: " + tag);
        }
          return new FragmentHpBaseFullScreenDialogBinding(bindingComponent, view);
      }
      case 250: {
        if (!"layout/fragment_hp_change_password_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_hp_change_password is invalid. Received: " + tag);
        }
          return new FragmentHpChangePasswordBinding(bindingComponent, view);
      }
    }
    // Outside 201 to 250 nothing matches, and null is returned.
    return null;
  }

/*
 * Data binder mapper: internal view data binding lookup.
 * It picks the binding class for an internal layout id from the range 251 to 300, checks the
 * layout tag, and returns a new binding, or null for an unknown id.
 */
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Cases 251 to 300. The parameter is named localizedLayoutId, like the variable in
    // getDataBinder, and holds the internal number, not an R.layout id.
    switch(localizedLayoutId) {
      case 251: {
        if ("layout/fragment_hp_credit_0".equals(tag)) {
          // 251 builds FragmentHpCreditBindingImpl. (251 - 1) / 50 = 5 makes it the first case
          // here.
          return new FragmentHpCreditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_credit is invalid. Received: " + tag);
      }
      case 252: {
        if ("layout/fragment_hp_credit_payment_0".equals(tag)) {
          // fragment_hp_credit_payment builds PaymentOptionsBinding.
          return new PaymentOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_credit_payment is invalid. Received: " + tag);
      }
      case 253: {
        if ("layout/fragment_hp_delete_account_0".equals(tag)) {
          return new FragmentHpDeleteAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_delete_account is invalid. Received: " + tag);
      }
      case 254: {
        if ("layout/fragment_hp_deleted_account_0".equals(tag)) {
          return new FragmentHpDeletedAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_deleted_account is invalid. Received: " + tag);
      }
      case 255: {
        if ("layout/fragment_hp_edit_outlet_0".equals(tag)) {
          return new FragmentHpEditOutletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_edit_outlet is invalid. Received: " + tag);
      }
      case 256: {
        if ("layout/fragment_hp_edit_profile_0".equals(tag)) {
          return new FragmentHpEditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_edit_profile is invalid. Received: " + tag);
      }
      case 257: {
        if ("layout/fragment_hp_generic_listing_0".equals(tag)) {
          return new FragmentHpGenericListingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_generic_listing is invalid. Received: " + tag);
      }
      case 258: {
        if ("layout/fragment_hp_home_0".equals(tag)) {
          return new FragmentHpHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_home is invalid. Received: " + tag);
      }
      case 259: {
        if ("layout/fragment_hp_intro_0".equals(tag)) {
          // fragment_hp_intro builds SingleImageBinding.
          return new SingleImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_intro is invalid. Received: " + tag);
      }
      case 260: {
        if ("layout/fragment_hp_issue_ticket_details_0".equals(tag)) {
          return new FragmentHpIssueTicketDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_issue_ticket_details is invalid. Received: " + tag);
      }
      case 261: {
        if ("layout/fragment_hp_nps_0".equals(tag)) {
          // fragment_hp_nps builds FragmentHpNpsBindingImpl, one of five nps layouts with separate
          // classes.
          return new FragmentHpNpsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_nps is invalid. Received: " + tag);
      }
      case 262: {
        if ("layout/fragment_hp_offers_0".equals(tag)) {
          return new FragmentHpOffersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_offers is invalid. Received: " + tag);
      }
      case 263: {
        if ("layout/fragment_hp_order_details_0".equals(tag)) {
          return new FragmentHpOrderDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_order_details is invalid. Received: " + tag);
      }
      case 264: {
        if ("layout/fragment_hp_order_details_delivery_0".equals(tag)) {
          return new FragmentHpOrderDetailsDeliveryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_order_details_delivery is invalid. Received: " + tag);
      }
      case 265: {
        if ("layout/fragment_hp_order_details_issues_0".equals(tag)) {
          // fragment_hp_order_details_issues builds RefundRulesBinding, while its order-details
          // neighbours build FragmentHpOrderDetails...BindingImpl classes.
          return new RefundRulesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_order_details_issues is invalid. Received: " + tag);
      }
      case 266: {
        if ("layout/fragment_hp_order_details_items_0".equals(tag)) {
          return new FragmentHpOrderDetailsItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_order_details_items is invalid. Received: " + tag);
      }
      case 267: {
        if ("layout/fragment_hp_order_details_summary_0".equals(tag)) {
          return new FragmentHpOrderDetailsSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_order_details_summary is invalid. Received: " + tag);
      }
      case 268: {
        if ("layout/fragment_hp_order_listing_0".equals(tag)) {
          return new FragmentHpOrderListingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_order_listing is invalid. Received: " + tag);
      }
      case 269: {
        if ("layout/fragment_hp_password_0".equals(tag)) {
          return new FragmentHpPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_password is invalid. Received: " + tag);
      }
      case 270: {
        if ("layout/fragment_hp_payment_failed_popup_0".equals(tag)) {
          return new FragmentHpPaymentFailedPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_payment_failed_popup is invalid. Received: " + tag);
      }
      case 271: {
        if ("layout/fragment_hp_product_big_image_0".equals(tag)) {
          return new FragmentHpProductBigImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_product_big_image is invalid. Received: " + tag);
      }
      case 272: {
        if ("layout/fragment_hp_product_details_0".equals(tag)) {
          // fragment_hp_product_details builds ProductDetailBinding. Id 38 builds
          // ActivityHpProductDetailsBinding and id 291 builds FragmentProductDetailsV2BindingImpl.
          return new ProductDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_product_details is invalid. Received: " + tag);
      }
      case 273: {
        if ("layout/fragment_hp_product_image_0".equals(tag)) {
          return new FragmentHpProductImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_product_image is invalid. Received: " + tag);
      }
      case 274: {
        if ("layout/fragment_hp_product_request_0".equals(tag)) {
          return new FragmentHpProductRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_product_request is invalid. Received: " + tag);
      }
      case 275: {
        if ("layout/fragment_hp_profile_0".equals(tag)) {
          return new FragmentHpProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_profile is invalid. Received: " + tag);
      }
      case 276: {
        if ("layout/fragment_hp_profile_name_0".equals(tag)) {
          return new FragmentHpProfileNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_profile_name is invalid. Received: " + tag);
      }
      case 277: {
        if ("layout/fragment_hp_ql_detail_0".equals(tag)) {
          return new FragmentHpQlDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_ql_detail is invalid. Received: " + tag);
      }
      case 278: {
        if ("layout/fragment_hp_report_issues_0".equals(tag)) {
          // fragment_hp_report_issues builds CheckoutBinding.
          return new CheckoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_report_issues is invalid. Received: " + tag);
      }
      case 279: {
        if ("layout/fragment_hp_report_issues_item_0".equals(tag)) {
          // 279 builds FragmentHpReportIssuesItemBindingImpl. The adapter layout of a similar name
          // at 176 builds OrderProductItemBinding.
          return new FragmentHpReportIssuesItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_report_issues_item is invalid. Received: " + tag);
      }
      case 280: {
        if ("layout/fragment_hp_report_issues_summary_0".equals(tag)) {
          return new FragmentHpReportIssuesSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_report_issues_summary is invalid. Received: " + tag);
      }
      case 281: {
        if ("layout/fragment_hp_reset_password_0".equals(tag)) {
          return new FragmentHpResetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_reset_password is invalid. Received: " + tag);
      }
      case 282: {
        if ("layout/fragment_hp_semi_serviceable_0".equals(tag)) {
          return new FragmentHpSemiServiceableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_semi_serviceable is invalid. Received: " + tag);
      }
      case 283: {
        if ("layout/fragment_hp_serviceable_0".equals(tag)) {
          return new FragmentHpServiceableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_serviceable is invalid. Received: " + tag);
      }
      case 284: {
        if ("layout/fragment_hp_similar_products_0".equals(tag)) {
          return new FragmentHpSimilarProductsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_similar_products is invalid. Received: " + tag);
      }
      case 285: {
        if ("layout/fragment_hp_tabs_0".equals(tag)) {
          // fragment_hp_tabs builds TabsBinding.
          return new TabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_tabs is invalid. Received: " + tag);
      }
      case 286: {
        if ("layout/fragment_hp_un_serviceable_0".equals(tag)) {
          return new FragmentHpUnServiceableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_un_serviceable is invalid. Received: " + tag);
      }
      case 287: {
        if ("layout/fragment_hp_wallet_0".equals(tag)) {
          return new FragmentHpWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_wallet is invalid. Received: " + tag);
      }
      case 288: {
        if ("layout/fragment_hp_web_page_0".equals(tag)) {
          // fragment_hp_web_page builds FragmentHpWebPageBindingImpl. The activity web page
          // layouts are 51 and 52.
          return new FragmentHpWebPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hp_web_page is invalid. Received: " + tag);
      }
      case 289: {
        if ("layout/fragment_merchant_promotion_0".equals(tag)) {
          return new FragmentMerchantPromotionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_merchant_promotion is invalid. Received: " + tag);
      }
      case 290: {
        if ("layout/fragment_merchant_tc_0".equals(tag)) {
          return new FragmentMerchantTcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_merchant_tc is invalid. Received: " + tag);
      }
      case 291: {
        if ("layout/fragment_product_details_v2_0".equals(tag)) {
          return new FragmentProductDetailsV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_details_v2 is invalid. Received: " + tag);
      }
      case 292: {
        if ("layout/fragment_side_nav_0".equals(tag)) {
          return new FragmentSideNavBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_side_nav is invalid. Received: " + tag);
      }
      case 293: {
        if ("layout/hp_categories_list_popup_window_item_0".equals(tag)) {
          return new HpCategoriesListPopupWindowItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_categories_list_popup_window_item is invalid. Received: " + tag);
      }
      case 294: {
        if ("layout/intro_tab_item_0".equals(tag)) {
          return new IntroTabItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for intro_tab_item is invalid. Received: " + tag);
      }
      case 295: {
        if ("layout/item_city_v2_0".equals(tag)) {
          return new ItemCityV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_city_v2 is invalid. Received: " + tag);
      }
      case 296: {
        if ("layout/item_merchant_tc_info_0".equals(tag)) {
          return new ItemMerchantTcInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_merchant_tc_info is invalid. Received: " + tag);
      }
      case 297: {
        if ("layout/layout_change_phone_number_0".equals(tag)) {
          return new LayoutChangePhoneNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_change_phone_number is invalid. Received: " + tag);
      }
      case 298: {
        if ("layout/layout_hp_nps_0".equals(tag)) {
          // 298 builds LayoutHpNpsBindingImpl. The item layout at 299 uses a class named without
          // the layout prefix.
          return new LayoutHpNpsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_hp_nps is invalid. Received: " + tag);
      }
      case 299: {
        if ("layout/layout_hp_nps_item_0".equals(tag)) {
          // layout_hp_nps_item builds RatingBinding.
          return new RatingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_hp_nps_item is invalid. Received: " + tag);
      }
      case 300: {
        if ("layout/layout_item_payment_details_0".equals(tag)) {
          // 300 builds LayoutItemPaymentDetailsBindingImpl, the last case in helper 5.
          return new LayoutItemPaymentDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_payment_details is invalid. Received: " + tag);
      }
    }
    // Outside 251 to 300 nothing matches, and null is returned.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. The layout id it receives is the R.layout
   * value; it is first turned into an internal number so the helpers can switch on the dense range
   * 1 to 359.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any id without a put in the static block reads as 0, and this method then returns null
    // without looking at the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers are real entries; 0 means the layout is not one of the 359 mapped
    // here.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be mapped, so roots of unmapped layouts are
      // never inspected.
      final Object tag = view.getTag();
      if(tag == null) {
        // A mapped layout's root with no tag cannot be checked against the expected string. This
        // path fails with RuntimeException, unlike the IllegalArgumentException the helpers throw
        // for a wrong tag.
        throw new RuntimeException("view must have a tag");
      }
      // Each helper handles a block of 50 consecutive internal layout ids
      switch((localizedLayoutId - 1) / 50) {
        // Worked example: internal 21 gives (21 - 1) / 50 = 0 and helper 0; 147 gives 146 / 50 = 2
        // and helper 2; 359 gives 358 / 50 = 7, the last helper.
        case 0:
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        case 1:
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        case 2:
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        case 3:
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        case 4:
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        case 5:
          return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
        case 6:
          return internalGetViewDataBinding6(component, view, localizedLayoutId, tag);
        case 7:
          return internalGetViewDataBinding7(component, view, localizedLayoutId, tag);
        // With internal numbers capped at 359, the quotient never exceeds 7, so this branch only
        // leads to the null return below.
        default:
          break;
      }
    }
    // Reached for unmapped ids. Mapped ids always return from a helper or throw before this line.
    return null;
  }

  /**
   * Works in the reverse direction: from a root tag string such as "layout/activity_splash_0" back
   * to the R.layout id, read from LayoutIdMapper.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag yields 0, the same value as an unknown tag, so callers cannot tell the two
      // apart.
      return 0;
    }
    // HashMap.get returns null for a key that is not present. The ternary turns that into 0 before
    // unboxing, which avoids a NullPointerException from unboxing null.
    Integer tmpVal = LayoutIdMapper.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload for a layout whose binding spans several root views. It returns null for a null or
   * empty array before any lookup is made.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view overload, keyed by R.layout id.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A missing tag throws RuntimeException, as in the
      // single-view path.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // After the checks, every path ends here with null; no helper is called for the array form.
    return null;
  }

  /**
   * Cases 301 to 350. The classes are written with full package names, which needs no import lines
   * and builds the same objects.
   */
  private final ViewDataBinding internalGetViewDataBinding6(DataBindingComponent component, View view,
      int internalLayoutId, Object tag) {
    switch(internalLayoutId) {
      case 301: {
        if ("layout/layout_item_payment_total_details_0".equals(tag)) {
          // 301 builds LayoutItemPaymentTotalDetailsBinding. (301 - 1) / 50 = 6 selects this
          // helper.
          return new com.elsavo.app.databinding.LayoutItemPaymentTotalDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_payment_total_details is invalid. Received: " + tag);
      }
      case 302: {
        if ("layout/layout_item_refund_details_0".equals(tag)) {
          return new com.elsavo.app.databinding.LayoutItemRefundDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_refund_details is invalid. Received: " + tag);
      }
      case 303: {
        if ("layout/layout_item_refund_steps_0".equals(tag)) {
          return new com.elsavo.app.databinding.LayoutItemRefundStepsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_refund_steps is invalid. Received: " + tag);
      }
      case 304: {
        if ("layout/layout_note_onboarding_0".equals(tag)) {
          return new com.elsavo.app.databinding.LayoutNoteOnboardingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_note_onboarding is invalid. Received: " + tag);
      }
      case 305: {
        if ("layout/layout_order_details_order_status_0".equals(tag)) {
          // layout_order_details_order_status builds OrderStatusBinding. The v2 layout at 306
          // builds LayoutOrderDetailsOrderStatusV2Binding.
          return new com.elsavo.app.databinding.OrderStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_details_order_status is invalid. Received: " + tag);
      }
      case 306: {
        if ("layout/layout_order_details_order_status_v2_0".equals(tag)) {
          // 306 builds the v2 order-status binding. Its tag differs from 305's by the _v2 part.
          return new com.elsavo.app.databinding.LayoutOrderDetailsOrderStatusV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_details_order_status_v2 is invalid. Received: " + tag);
      }
      case 307: {
        if ("layout/layout_order_details_redirection_tag_0".equals(tag)) {
          return new com.elsavo.app.databinding.LayoutOrderDetailsRedirectionTagBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_details_redirection_tag is invalid. Received: " + tag);
      }
      case 308: {
        if ("layout/layout_order_details_refund_summary_0".equals(tag)) {
          return new com.elsavo.app.databinding.LayoutOrderDetailsRefundSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_details_refund_summary is invalid. Received: " + tag);
      }
      case 309: {
        if ("layout/layout_outlet_item_0".equals(tag)) {
          return new com.elsavo.app.databinding.LayoutOutletItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_outlet_item is invalid. Received: " + tag);
      }
      case 310: {
        if ("layout/layout_outlet_item_contact_0".equals(tag)) {
          return new com.elsavo.app.databinding.LayoutOutletItemContactBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_outlet_item_contact is invalid. Received: " + tag);
      }
      case 311: {
        if ("layout/layout_outlet_item_contact_edit_0".equals(tag)) {
          return new com.elsavo.app.databinding.LayoutOutletItemContactEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_outlet_item_contact_edit is invalid. Received: " + tag);
      }
      case 312: {
        if ("layout/layout_password_rule_0".equals(tag)) {
          // layout_password_rule builds RuleBinding.
          return new com.elsavo.app.databinding.RuleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_password_rule is invalid. Received: " + tag);
      }
      case 313: {
        if ("layout/layout_profile_outlets_0".equals(tag)) {
          return new com.elsavo.app.databinding.LayoutProfileOutletsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_profile_outlets is invalid. Received: " + tag);
      }
      case 314: {
        if ("layout/layout_refund_item_0".equals(tag)) {
          return new com.elsavo.app.databinding.LayoutRefundItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_refund_item is invalid. Received: " + tag);
      }
      case 315: {
        if ("layout/pop_up_hp_confirmation_0".equals(tag)) {
          // The pop_up_ spelling in this tag must match its layout. The popup_ layouts from 318 to
          // 324 use the other spelling in their tags.
          return new com.elsavo.app.databinding.PopUpHpConfirmationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_up_hp_confirmation is invalid. Received: " + tag);
      }
      case 316: {
        if ("layout/pop_up_hp_report_issues_exit_0".equals(tag)) {
          return new com.elsavo.app.databinding.PopUpHpReportIssuesExitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_up_hp_report_issues_exit is invalid. Received: " + tag);
      }
      case 317: {
        if ("layout/pop_up_hp_verify_otp_0".equals(tag)) {
          return new com.elsavo.app.databinding.PopUpHpVerifyOtpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_up_hp_verify_otp is invalid. Received: " + tag);
      }
      case 318: {
        if ("layout/popup_hp_app_mode_0".equals(tag)) {
          // 318 builds PopupHpAppModeBinding; this is the first popup_ tag in the block.
          return new com.elsavo.app.databinding.PopupHpAppModeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_hp_app_mode is invalid. Received: " + tag);
      }
      case 319: {
        if ("layout/popup_hp_cart_product_check_0".equals(tag)) {
          return new com.elsavo.app.databinding.PopupHpCartProductCheckBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_hp_cart_product_check is invalid. Received: " + tag);
      }
      case 320: {
        if ("layout/popup_hp_cod_info_0".equals(tag)) {
          return new com.elsavo.app.databinding.PopupHpCodInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_hp_cod_info is invalid. Received: " + tag);
      }
      case 321: {
        if ("layout/popup_hp_nps_0".equals(tag)) {
          return new com.elsavo.app.databinding.PopupHpNpsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_hp_nps is invalid. Received: " + tag);
      }
      case 322: {
        if ("layout/popup_hp_payment_details_0".equals(tag)) {
          return new com.elsavo.app.databinding.PopupHpPaymentDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_hp_payment_details is invalid. Received: " + tag);
      }
      case 323: {
        if ("layout/popup_hp_refund_details_0".equals(tag)) {
          return new com.elsavo.app.databinding.PopupHpRefundDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_hp_refund_details is invalid. Received: " + tag);
      }
      case 324: {
        if ("layout/popup_hp_report_issues_ticket_raised_success_0".equals(tag)) {
          return new com.elsavo.app.databinding.PopupHpReportIssuesTicketRaisedSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_hp_report_issues_ticket_raised_success is invalid. Received: " + tag);
      }
      case 325: {
        if ("layout/popup_location_address_0".equals(tag)) {
          return new com.elsavo.app.databinding.PopupLocationAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_location_address is invalid. Received: " + tag);
      }
      case 326: {
        if ("layout/rv_item_hp_cart_expandable_category_0".equals(tag)) {
          return new com.elsavo.app.databinding.RvItemHpCartExpandableCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_item_hp_cart_expandable_category is invalid. Received: " + tag);
      }
      case 327: {
        if ("layout/rv_item_hp_cart_product_0".equals(tag)) {
          return new com.elsavo.app.databinding.RvItemHpCartProductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_item_hp_cart_product is invalid. Received: " + tag);
      }
      case 328: {
        if ("layout/rv_item_hp_cart_product_checkbox_0".equals(tag)) {
          return new com.elsavo.app.databinding.RvItemHpCartProductCheckboxBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_item_hp_cart_product_checkbox is invalid. Received: " + tag);
      }
      case 329: {
        if ("layout/serviceable_tab_item_0".equals(tag)) {
          return new com.elsavo.app.databinding.ServiceableTabItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for serviceable_tab_item is invalid. Received: " + tag);
      }
      case 330: {
        if ("layout/t_and_c_web_view_v2_0".equals(tag)) {
          return new com.elsavo.app.databinding.TAndCWebViewV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for t_and_c_web_view_v2 is invalid. Received: " + tag);
      }
      case 331: {
        if ("layout/tab_item_0".equals(tag)) {
          return new com.elsavo.app.databinding.TabItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_item is invalid. Received: " + tag);
      }
      case 332: {
        if ("layout/universal_bottom_sheet_0".equals(tag)) {
          // universal_bottom_sheet builds UniversalBottomSheetBinding2.
          return new com.elsavo.app.databinding.UniversalBottomSheetBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for universal_bottom_sheet is invalid. Received: " + tag);
      }
      case 333: {
        if ("layout/universal_popup_0".equals(tag)) {
          // universal_popup builds UniversalPopupBinding, without a trailing 2.
          return new com.elsavo.app.databinding.UniversalPopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for universal_popup is invalid. Received: " + tag);
      }
      case 334: {
        if ("layout/view_bulk_offer_item_0".equals(tag)) {
          return new com.elsavo.app.databinding.ViewBulkOfferItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bulk_offer_item is invalid. Received: " + tag);
      }
      case 335: {
        if ("layout/view_bulk_offer_item_v2_0".equals(tag)) {
          return new com.elsavo.app.databinding.ViewBulkOfferItemV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bulk_offer_item_v2 is invalid. Received: " + tag);
      }
      case 336: {
        if ("layout/view_contact_us_item_0".equals(tag)) {
          return new com.elsavo.app.databinding.ViewContactUsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_contact_us_item is invalid. Received: " + tag);
      }
      case 337: {
        if ("layout/view_credit_transaction_detail_item_0".equals(tag)) {
          return new com.elsavo.app.databinding.ViewCreditTransactionDetailItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_credit_transaction_detail_item is invalid. Received: " + tag);
      }
      case 338: {
        if ("layout/view_credit_transaction_message_detail_item_0".equals(tag)) {
          return new com.elsavo.app.databinding.ViewCreditTransactionMessageDetailItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_credit_transaction_message_detail_item is invalid. Received: " + tag);
      }
      case 339: {
        if ("layout/view_hp_checkout_item_0".equals(tag)) {
          return new com.elsavo.app.databinding.ViewHpCheckoutItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_checkout_item is invalid. Received: " + tag);
      }
      case 340: {
        if ("layout/view_hp_credit_management_0".equals(tag)) {
          return new com.elsavo.app.databinding.ViewHpCreditManagementBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_credit_management is invalid. Received: " + tag);
      }
      case 341: {
        if ("layout/view_hp_empty_cart_0".equals(tag)) {
          return new com.elsavo.app.databinding.ViewHpEmptyCartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_empty_cart is invalid. Received: " + tag);
      }
      case 342: {
        if ("layout/view_hp_ql_collapsed_toolbar_0".equals(tag)) {
          return new com.elsavo.app.databinding.ViewHpQlCollapsedToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_ql_collapsed_toolbar is invalid. Received: " + tag);
      }
      case 343: {
        if ("layout/view_hp_ql_expanded_toolbar_0".equals(tag)) {
          return new com.elsavo.app.databinding.ViewHpQlExpandedToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_ql_expanded_toolbar is invalid. Received: " + tag);
      }
      case 344: {
        if ("layout/view_hp_search_bar_0".equals(tag)) {
          return new com.elsavo.app.databinding.ViewHpSearchBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_search_bar is invalid. Received: " + tag);
      }
      case 345: {
        if ("layout/view_hp_toolbar_0".equals(tag)) {
          return new com.elsavo.app.databinding.ViewHpToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_toolbar is invalid. Received: " + tag);
      }
      case 346: {
        if ("layout/view_hp_toolbar_v2_0".equals(tag)) {
          return new com.elsavo.app.databinding.ViewHpToolbarV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_toolbar_v2 is invalid. Received: " + tag);
      }
      case 347: {
        if ("layout/view_hp_wallet_management_0".equals(tag)) {
          return new com.elsavo.app.databinding.ViewHpWalletManagementBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_hp_wallet_management is invalid. Received: " + tag);
      }
      case 348: {
        if ("layout/view_icon_text_view_with_underline_0".equals(tag)) {
          // view_icon_text_view_with_underline builds ViewIconTextViewWithUnderlineBinding2.
          return new com.elsavo.app.databinding.ViewIconTextViewWithUnderlineBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_icon_text_view_with_underline is invalid. Received: " + tag);
      }
      case 349: {
        if ("layout/view_item_tooltip_list_item_0".equals(tag)) {
          return new com.elsavo.app.databinding.ViewItemTooltipListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_tooltip_list_item is invalid. Received: " + tag);
      }
      case 350: {
        if ("layout/view_menu_item_0".equals(tag)) {
          // 350 builds ViewMenuItemBinding, the last case in helper 6.
          return new com.elsavo.app.databinding.ViewMenuItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_menu_item is invalid. Received: " + tag);
      }
    }
    // Outside 301 to 350 nothing matches, and null is returned.
    return null;
  }

  /**
   * Cases 351 to 359, a block that is only partly filled. The formula would also send ids 360 to
   * 400 here, but the lookup never yields them.
   */
  private final ViewDataBinding internalGetViewDataBinding7(DataBindingComponent component, View view,
      int internalLayoutId, Object tag) {
    switch(internalLayoutId) {
      case 351: {
        if ("layout/view_menu_item_debug_app_info_0".equals(tag)) {
          // 351 builds ViewMenuItemDebugAppInfoBinding, the first of the five menu layouts from
          // 350 to 355 that fall in this helper.
          return new com.elsavo.app.databinding.ViewMenuItemDebugAppInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_menu_item_debug_app_info is invalid. Received: " + tag);
      }
      case 352: {
        if ("layout/view_menu_item_header_0".equals(tag)) {
          return new com.elsavo.app.databinding.ViewMenuItemHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_menu_item_header is invalid. Received: " + tag);
      }
      case 353: {
        if ("layout/view_menu_item_logout_0".equals(tag)) {
          return new com.elsavo.app.databinding.ViewMenuItemLogoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_menu_item_logout is invalid. Received: " + tag);
      }
      case 354: {
        if ("layout/view_menu_section_0".equals(tag)) {
          return new com.elsavo.app.databinding.ViewMenuSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_menu_section is invalid. Received: " + tag);
      }
      case 355: {
        if ("layout/view_menu_separator_0".equals(tag)) {
          return new com.elsavo.app.databinding.ViewMenuSeparatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_menu_separator is invalid. Received: " + tag);
      }
      case 356: {
        if ("layout/view_offer_item_0".equals(tag)) {
          return new com.elsavo.app.databinding.ViewOfferItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_offer_item is invalid. Received: " + tag);
      }
      case 357: {
        if ("layout/view_order_delivery_status_aero_bar_0".equals(tag)) {
          return new com.elsavo.app.databinding.ViewOrderDeliveryStatusAeroBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_order_delivery_status_aero_bar is invalid. Received: " + tag);
      }
      case 358: {
        if ("layout/view_outlet_document_item_0".equals(tag)) {
          return new com.elsavo.app.databinding.ViewOutletDocumentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_outlet_document_item is invalid. Received: " + tag);
      }
      case 359: {
        if ("layout/view_tooltip_delivery_charge_slots_0".equals(tag)) {
          // 359 builds ViewTooltipDeliveryChargeSlotsBinding, the highest internal number in the
          // mapper.
          return new com.elsavo.app.databinding.ViewTooltipDeliveryChargeSlotsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tooltip_delivery_charge_slots is invalid. Received: " + tag);
      }
    }
    // Any id other than 351 to 359 returns null.
    return null;
  }

  /**
   * Looks up a binding variable name by its numeric id in BrIdNames. SparseArray.get returns null
   * for an id that was never put, so an id outside 0 to 28 yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdNames.variableNames.get(localId);
    return tmpVal;
  }

  /**
   * Lists other mappers to consult besides this one. Each call creates a new list and new mapper
   * instances. The capacity of 6 equals the number of add calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The base adapters mapper from the data binding library comes first in the list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The other five entries are mappers from other packages. The list returns them in the order
    // they are added here.
    result.add(new com.elsavo.app.hpuikit.DataBinderMapperImpl());
    result.add(new com.elsavo.payments.DataBinderMapperImpl());
    result.add(new com.zomato.ui.atomiclib.DataBinderMapperImpl());
    result.add(new com.zomato.ui.lib.DataBinderMapperImpl());
    result.add(new payments.zomato.paymentkit.DataBinderMapperImpl());
    return result;
  }

  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(359);
  }

/*
 * Static lookup tables of the binder mapper: one maps layout resource names to
 * their ids, the other maps binding variable ids to names.
 */
  public static final class BrIdNames {
    /**
     * Maps binding variable ids 0 to 28 to their names, 29 entries in all, matching the capacity
     * passed here. convertBrIdToString reads this array.
     */
    public static final SparseArray<String> variableNames = new SparseArray<String>(29);

    static {
      // Id 0 is "_all", the data binding name that stands for every variable at once. The names
      // from 1 onward follow alphabetical order.
      variableNames.put(0, "_all");
      variableNames.put(1, "actionItemListener");
      variableNames.put(2, "actionText");
      variableNames.put(3, "actionTextVisibility");
      variableNames.put(4, "activity");
      variableNames.put(5, "bottomMargin");
      variableNames.put(6, "city");
      variableNames.put(7, "context");
      variableNames.put(8, "countryId");
      variableNames.put(9, "height");
      variableNames.put(10, "imageUrl");
      variableNames.put(11, "model");
      variableNames.put(12, "onActionClickListener");
      variableNames.put(13, "parentClipRadius");
      variableNames.put(14, "parentPaddingForStroke");
      variableNames.put(15, "parentStrokeColor");
      variableNames.put(16, "position");
      variableNames.put(17, "refund");
      variableNames.put(18, "showImageView");
      variableNames.put(19, "showSeparator");
      variableNames.put(20, "sidePadding");
      variableNames.put(21, "subTitle");
      variableNames.put(22, "subTitleVisibility");
      variableNames.put(23, "title");
      variableNames.put(24, "topMargin");
      // Ids 25 and 26 differ only in letter case, viewModel and viewmodel. Their ids are distinct
      // and the strings are distinct, so a lookup returns exactly one spelling.
      variableNames.put(25, "viewModel");
      variableNames.put(26, "viewmodel");
      // For id 27, convertBrIdToString returns this string exactly as stored, so any code that
      // compares against it must use the same spelling.
      variableNames.put(27, "visiblity");
      // 28 is the highest id, so the SparseArray sized for 29 holds all these puts without
      // growing.
      variableNames.put(28, "wallet");
    }
  }

  /**
   * Maps each root tag string to its R.layout id for getLayoutId. The keys are the same literals
   * the helpers compare against, so a renamed layout must be changed in both places.
   */
  public static final class LayoutIdMapper {
    /**
     * HashMap rounds 359 up to a table of 512 slots. With a 0.75 load factor the threshold is 384,
     * so all 359 puts fit without a resize.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(359);

    static {
      // Runs when LayoutIdMapper is first used, separately from the outer class's static block;
      // the first call to getLayoutId triggers it.
      layoutIds.put("layout/activity_change_account_row_0", com.application.services.partner.R.layout.activity_change_account_row);
      layoutIds.put("layout/activity_credit_management_active_credit_row_0", com.application.services.partner.R.layout.activity_credit_management_active_credit_row);
      layoutIds.put("layout/activity_credit_management_detail_0", com.application.services.partner.R.layout.activity_credit_management_detail);
      layoutIds.put("layout/activity_credit_management_v2_0", com.application.services.partner.R.layout.activity_credit_management_v2);
      layoutIds.put("layout/activity_credit_note_details_v2_0", com.application.services.partner.R.layout.activity_credit_note_details_v2);
      layoutIds.put("layout/activity_credit_onboard_0", com.application.services.partner.R.layout.activity_credit_onboard);
      layoutIds.put("layout/activity_current_location_check_0", com.application.services.partner.R.layout.activity_current_location_check);
      layoutIds.put("layout/activity_hp_cart_error_v2_0", com.application.services.partner.R.layout.activity_hp_cart_error_v2);
      layoutIds.put("layout/activity_hp_cart_v2_0", com.application.services.partner.R.layout.activity_hp_cart_v2);
      layoutIds.put("layout/activity_hp_cart_v3_0", com.application.services.partner.R.layout.activity_hp_cart_v3);
      layoutIds.put("layout/activity_hp_cart_v4_0", com.application.services.partner.R.layout.activity_hp_cart_v4);
      layoutIds.put("layout/activity_hp_checkout_delivery_details_0", com.application.services.partner.R.layout.activity_hp_checkout_delivery_details);
      layoutIds.put("layout/activity_hp_checkout_payment_0", com.application.services.partner.R.layout.activity_hp_checkout_payment);
      layoutIds.put("layout/activity_hp_city_search_v2_0", com.application.services.partner.R.layout.activity_hp_city_search_v2);
      layoutIds.put("layout/activity_hp_debug_0", com.application.services.partner.R.layout.activity_hp_debug);
      layoutIds.put("layout/activity_hp_faq_0", com.application.services.partner.R.layout.activity_hp_faq);
      layoutIds.put("layout/activity_hp_fssai_details_0", com.application.services.partner.R.layout.activity_hp_fssai_details);
      layoutIds.put("layout/activity_hp_full_page_express_0", com.application.services.partner.R.layout.activity_hp_full_page_express);
      layoutIds.put("layout/activity_hp_full_screen_video_0", com.application.services.partner.R.layout.activity_hp_full_screen_video);
      layoutIds.put("layout/activity_hp_gst_details_0", com.application.services.partner.R.layout.activity_hp_gst_details);
      // getLayoutId("layout/activity_hp_home_0") returns R.layout.activity_hp_home. getDataBinder
      // then turns that id into 21 and builds ActivityHpHomeBinding2.
      layoutIds.put("layout/activity_hp_home_0", com.application.services.partner.R.layout.activity_hp_home);
      layoutIds.put("layout/activity_hp_listing_v2_0", com.application.services.partner.R.layout.activity_hp_listing_v2);
      layoutIds.put("layout/activity_hp_login_0", com.application.services.partner.R.layout.activity_hp_login);
      layoutIds.put("layout/activity_hp_login_v2_0", com.application.services.partner.R.layout.activity_hp_login_v2);
      layoutIds.put("layout/activity_hp_map_location_0", com.application.services.partner.R.layout.activity_hp_map_location);
      layoutIds.put("layout/activity_hp_notification_0", com.application.services.partner.R.layout.activity_hp_notification);
      layoutIds.put("layout/activity_hp_notification_setting_0", com.application.services.partner.R.layout.activity_hp_notification_setting);
      layoutIds.put("layout/activity_hp_offers_0", com.application.services.partner.R.layout.activity_hp_offers);
      layoutIds.put("layout/activity_hp_order_details_v3_0", com.application.services.partner.R.layout.activity_hp_order_details_v3);
      layoutIds.put("layout/activity_hp_order_listing_v2_0", com.application.services.partner.R.layout.activity_hp_order_listing_v2);
      layoutIds.put("layout/activity_hp_order_listing_v3_0", com.application.services.partner.R.layout.activity_hp_order_listing_v3);
      layoutIds.put("layout/activity_hp_pan_details_0", com.application.services.partner.R.layout.activity_hp_pan_details);
      layoutIds.put("layout/activity_hp_password_0", com.application.services.partner.R.layout.activity_hp_password);
      layoutIds.put("layout/activity_hp_payment_0", com.application.services.partner.R.layout.activity_hp_payment);
      layoutIds.put("layout/activity_hp_payment_details_v2_0", com.application.services.partner.R.layout.activity_hp_payment_details_v2);
      layoutIds.put("layout/activity_hp_payment_status_v2_0", com.application.services.partner.R.layout.activity_hp_payment_status_v2);
      layoutIds.put("layout/activity_hp_payment_v2_0", com.application.services.partner.R.layout.activity_hp_payment_v2);
      layoutIds.put("layout/activity_hp_product_details_0", com.application.services.partner.R.layout.activity_hp_product_details);
      layoutIds.put("layout/activity_hp_product_request_0", com.application.services.partner.R.layout.activity_hp_product_request);
      layoutIds.put("layout/activity_hp_profile_0", com.application.services.partner.R.layout.activity_hp_profile);
      layoutIds.put("layout/activity_hp_ql_detail_0", com.application.services.partner.R.layout.activity_hp_ql_detail);
      layoutIds.put("layout/activity_hp_referral_v2_0", com.application.services.partner.R.layout.activity_hp_referral_v2);
      layoutIds.put("layout/activity_hp_refund_details_v2_0", com.application.services.partner.R.layout.activity_hp_refund_details_v2);
      layoutIds.put("layout/activity_hp_rest_personal_details_0", com.application.services.partner.R.layout.activity_hp_rest_personal_details);
      layoutIds.put("layout/activity_hp_rest_setup_0", com.application.services.partner.R.layout.activity_hp_rest_setup);
      layoutIds.put("layout/activity_hp_search_location_0", com.application.services.partner.R.layout.activity_hp_search_location);
      layoutIds.put("layout/activity_hp_search_suggestions_v2_0", com.application.services.partner.R.layout.activity_hp_search_suggestions_v2);
      layoutIds.put("layout/activity_hp_soa_download_0", com.application.services.partner.R.layout.activity_hp_soa_download);
      layoutIds.put("layout/activity_hp_upload_details_0", com.application.services.partner.R.layout.activity_hp_upload_details);
      layoutIds.put("layout/activity_hp_wallet_0", com.application.services.partner.R.layout.activity_hp_wallet);
      // The tag for activity_hp_web_page maps back to its resource id. That id's internal number,
      // 51, is the first one handled by helper 1.
      layoutIds.put("layout/activity_hp_web_page_0", com.application.services.partner.R.layout.activity_hp_web_page);
      layoutIds.put("layout/activity_hp_web_page_v2_0", com.application.services.partner.R.layout.activity_hp_web_page_v2);
      layoutIds.put("layout/activity_hp_zpl_device_0", com.application.services.partner.R.layout.activity_hp_zpl_device);
      layoutIds.put("layout/activity_hpcredit_0", com.application.services.partner.R.layout.activity_hpcredit);
      layoutIds.put("layout/activity_hpcredit_payment_0", com.application.services.partner.R.layout.activity_hpcredit_payment);
      layoutIds.put("layout/activity_nps_0", com.application.services.partner.R.layout.activity_nps);
      layoutIds.put("layout/activity_onboarding_success_v2_0", com.application.services.partner.R.layout.activity_onboarding_success_v2);
      layoutIds.put("layout/activity_rating_v2_0", com.application.services.partner.R.layout.activity_rating_v2);
      layoutIds.put("layout/activity_referral_0", com.application.services.partner.R.layout.activity_referral);
      layoutIds.put("layout/activity_rupifi_web_view_0", com.application.services.partner.R.layout.activity_rupifi_web_view);
      layoutIds.put("layout/activity_splash_0", com.application.services.partner.R.layout.activity_splash);
      layoutIds.put("layout/activity_step_four_v2_0", com.application.services.partner.R.layout.activity_step_four_v2);
      layoutIds.put("layout/activity_step_one_v2_0", com.application.services.partner.R.layout.activity_step_one_v2);
      layoutIds.put("layout/activity_step_three_v2_0", com.application.services.partner.R.layout.activity_step_three_v2);
      layoutIds.put("layout/activity_step_two_v2_0", com.application.services.partner.R.layout.activity_step_two_v2);
      layoutIds.put("layout/activity_wallet_v2_0", com.application.services.partner.R.layout.activity_wallet_v2);
      // The adaper_ keys mirror the tag literals in helper 1's cases 67 to 72. A key spelled
      // differently would make getLayoutId return 0 for a root that getDataBinder accepts.
      layoutIds.put("layout/adaper_item_hp_banner_0", com.application.services.partner.R.layout.adaper_item_hp_banner);
      layoutIds.put("layout/adaper_item_hp_banners_0", com.application.services.partner.R.layout.adaper_item_hp_banners);
      layoutIds.put("layout/adaper_item_hp_categories_0", com.application.services.partner.R.layout.adaper_item_hp_categories);
      layoutIds.put("layout/adaper_item_hp_category_0", com.application.services.partner.R.layout.adaper_item_hp_category);
      layoutIds.put("layout/adaper_item_hp_exigency_banner_0", com.application.services.partner.R.layout.adaper_item_hp_exigency_banner);
      layoutIds.put("layout/adaper_item_hp_media_banner_0", com.application.services.partner.R.layout.adaper_item_hp_media_banner);
      layoutIds.put("layout/adapter_hp_item_comment_box_0", com.application.services.partner.R.layout.adapter_hp_item_comment_box);
      layoutIds.put("layout/adapter_hp_item_delete_account_0", com.application.services.partner.R.layout.adapter_hp_item_delete_account);
      layoutIds.put("layout/adapter_hp_item_delete_info_account_0", com.application.services.partner.R.layout.adapter_hp_item_delete_info_account);
      layoutIds.put("layout/adapter_hp_item_flipper_0", com.application.services.partner.R.layout.adapter_hp_item_flipper);
      layoutIds.put("layout/adapter_hp_item_html_text_0", com.application.services.partner.R.layout.adapter_hp_item_html_text);
      layoutIds.put("layout/adapter_hp_item_image_0", com.application.services.partner.R.layout.adapter_hp_item_image);
      layoutIds.put("layout/adapter_hp_item_image_upload_0", com.application.services.partner.R.layout.adapter_hp_item_image_upload);
      layoutIds.put("layout/adapter_hp_item_prev_orders_0", com.application.services.partner.R.layout.adapter_hp_item_prev_orders);
      layoutIds.put("layout/adapter_hp_item_rail_text_image_1_0", com.application.services.partner.R.layout.adapter_hp_item_rail_text_image_1);
      layoutIds.put("layout/adapter_hp_item_rating_star_0", com.application.services.partner.R.layout.adapter_hp_item_rating_star);
      layoutIds.put("layout/adapter_hp_item_text_0", com.application.services.partner.R.layout.adapter_hp_item_text);
      layoutIds.put("layout/adapter_hp_item_text_2_0", com.application.services.partner.R.layout.adapter_hp_item_text_2);
      layoutIds.put("layout/adapter_hp_item_text_image_1_0", com.application.services.partner.R.layout.adapter_hp_item_text_image_1);
      layoutIds.put("layout/adapter_hp_item_text_image_2_0", com.application.services.partner.R.layout.adapter_hp_item_text_image_2);
      layoutIds.put("layout/adapter_item_account_view_0", com.application.services.partner.R.layout.adapter_item_account_view);
      layoutIds.put("layout/adapter_item_aero_bar_0", com.application.services.partner.R.layout.adapter_item_aero_bar);
      layoutIds.put("layout/adapter_item_announcement_0", com.application.services.partner.R.layout.adapter_item_announcement);
      layoutIds.put("layout/adapter_item_bg_0", com.application.services.partner.R.layout.adapter_item_bg);
      layoutIds.put("layout/adapter_item_cart_offer_0", com.application.services.partner.R.layout.adapter_item_cart_offer);
      layoutIds.put("layout/adapter_item_cart_offers_0", com.application.services.partner.R.layout.adapter_item_cart_offers);
      layoutIds.put("layout/adapter_item_checkout_delivery_header_0", com.application.services.partner.R.layout.adapter_item_checkout_delivery_header);
      layoutIds.put("layout/adapter_item_checkout_delivery_item_0", com.application.services.partner.R.layout.adapter_item_checkout_delivery_item);
      layoutIds.put("layout/adapter_item_checkout_delivery_package_0", com.application.services.partner.R.layout.adapter_item_checkout_delivery_package);
      layoutIds.put("layout/adapter_item_checkout_delivery_product_0", com.application.services.partner.R.layout.adapter_item_checkout_delivery_product);
      layoutIds.put("layout/adapter_item_checkout_payment_header_0", com.application.services.partner.R.layout.adapter_item_checkout_payment_header);
      layoutIds.put("layout/adapter_item_credit_header_0", com.application.services.partner.R.layout.adapter_item_credit_header);
      layoutIds.put("layout/adapter_item_credit_neft_detail_0", com.application.services.partner.R.layout.adapter_item_credit_neft_detail);
      layoutIds.put("layout/adapter_item_credit_no_transactions_0", com.application.services.partner.R.layout.adapter_item_credit_no_transactions);
      layoutIds.put("layout/adapter_item_credit_period_0", com.application.services.partner.R.layout.adapter_item_credit_period);
      layoutIds.put("layout/adapter_item_credit_tpt_0", com.application.services.partner.R.layout.adapter_item_credit_tpt);
      layoutIds.put("layout/adapter_item_credit_transaction_0", com.application.services.partner.R.layout.adapter_item_credit_transaction);
      layoutIds.put("layout/adapter_item_delivery_slot_0", com.application.services.partner.R.layout.adapter_item_delivery_slot);
      layoutIds.put("layout/adapter_item_filter_capsule_0", com.application.services.partner.R.layout.adapter_item_filter_capsule);
      layoutIds.put("layout/adapter_item_filter_option_0", com.application.services.partner.R.layout.adapter_item_filter_option);
      layoutIds.put("layout/adapter_item_fp_faq_footer_0", com.application.services.partner.R.layout.adapter_item_fp_faq_footer);
      layoutIds.put("layout/adapter_item_fp_faq_header_0", com.application.services.partner.R.layout.adapter_item_fp_faq_header);
      layoutIds.put("layout/adapter_item_fssai_list_popup_item_0", com.application.services.partner.R.layout.adapter_item_fssai_list_popup_item);
      layoutIds.put("layout/adapter_item_hp_app_mode_banner_0", com.application.services.partner.R.layout.adapter_item_hp_app_mode_banner);
      layoutIds.put("layout/adapter_item_hp_app_update_0", com.application.services.partner.R.layout.adapter_item_hp_app_update);
      layoutIds.put("layout/adapter_item_hp_brand_0", com.application.services.partner.R.layout.adapter_item_hp_brand);
      layoutIds.put("layout/adapter_item_hp_brands_container_0", com.application.services.partner.R.layout.adapter_item_hp_brands_container);
      layoutIds.put("layout/adapter_item_hp_carousal_banner_0", com.application.services.partner.R.layout.adapter_item_hp_carousal_banner);
      layoutIds.put("layout/adapter_item_hp_carousal_banners_0", com.application.services.partner.R.layout.adapter_item_hp_carousal_banners);
      layoutIds.put("layout/adapter_item_hp_cart_error_item_0", com.application.services.partner.R.layout.adapter_item_hp_cart_error_item);
      layoutIds.put("layout/adapter_item_hp_cart_error_item_v2_0", com.application.services.partner.R.layout.adapter_item_hp_cart_error_item_v2);
      layoutIds.put("layout/adapter_item_hp_cart_item_category_0", com.application.services.partner.R.layout.adapter_item_hp_cart_item_category);
      layoutIds.put("layout/adapter_item_hp_cart_rail_sampling_0", com.application.services.partner.R.layout.adapter_item_hp_cart_rail_sampling);
      layoutIds.put("layout/adapter_item_hp_checkout_cod_popup_0", com.application.services.partner.R.layout.adapter_item_hp_checkout_cod_popup);
      layoutIds.put("layout/adapter_item_hp_checkout_payment_item_0", com.application.services.partner.R.layout.adapter_item_hp_checkout_payment_item);
      layoutIds.put("layout/adapter_item_hp_choose_outlets_0", com.application.services.partner.R.layout.adapter_item_hp_choose_outlets);
      layoutIds.put("layout/adapter_item_hp_comment_0", com.application.services.partner.R.layout.adapter_item_hp_comment);
      layoutIds.put("layout/adapter_item_hp_cta_0", com.application.services.partner.R.layout.adapter_item_hp_cta);
      layoutIds.put("layout/adapter_item_hp_delivery_info_0", com.application.services.partner.R.layout.adapter_item_hp_delivery_info);
      // The singular delivery_reason tag resolves to the layout whose binding is TextBinding. The
      // plural key on the next line resolves to a different resource.
      layoutIds.put("layout/adapter_item_hp_delivery_reason_0", com.application.services.partner.R.layout.adapter_item_hp_delivery_reason);
      layoutIds.put("layout/adapter_item_hp_delivery_reasons_0", com.application.services.partner.R.layout.adapter_item_hp_delivery_reasons);
      layoutIds.put("layout/adapter_item_hp_dismiss_banner_0", com.application.services.partner.R.layout.adapter_item_hp_dismiss_banner);
      layoutIds.put("layout/adapter_item_hp_dynamic_banner_0", com.application.services.partner.R.layout.adapter_item_hp_dynamic_banner);
      layoutIds.put("layout/adapter_item_hp_faq_0", com.application.services.partner.R.layout.adapter_item_hp_faq);
      layoutIds.put("layout/adapter_item_hp_feature_ticker_0", com.application.services.partner.R.layout.adapter_item_hp_feature_ticker);
      layoutIds.put("layout/adapter_item_hp_feature_ticker_item_0", com.application.services.partner.R.layout.adapter_item_hp_feature_ticker_item);
      layoutIds.put("layout/adapter_item_hp_filter_categories_0", com.application.services.partner.R.layout.adapter_item_hp_filter_categories);
      layoutIds.put("layout/adapter_item_hp_filter_category_0", com.application.services.partner.R.layout.adapter_item_hp_filter_category);
      layoutIds.put("layout/adapter_item_hp_filter_order_0", com.application.services.partner.R.layout.adapter_item_hp_filter_order);
      layoutIds.put("layout/adapter_item_hp_filter_sub_category_v2_0", com.application.services.partner.R.layout.adapter_item_hp_filter_sub_category_v2);
      layoutIds.put("layout/adapter_item_hp_floor_location_0", com.application.services.partner.R.layout.adapter_item_hp_floor_location);
      layoutIds.put("layout/adapter_item_hp_generic_banner_type1_0", com.application.services.partner.R.layout.adapter_item_hp_generic_banner_type1);
      layoutIds.put("layout/adapter_item_hp_generic_banner_type2_0", com.application.services.partner.R.layout.adapter_item_hp_generic_banner_type2);
      layoutIds.put("layout/adapter_item_hp_gst_details_0", com.application.services.partner.R.layout.adapter_item_hp_gst_details);
      layoutIds.put("layout/adapter_item_hp_home_banner_type1_0", com.application.services.partner.R.layout.adapter_item_hp_home_banner_type1);
      layoutIds.put("layout/adapter_item_hp_home_banner_type2_0", com.application.services.partner.R.layout.adapter_item_hp_home_banner_type2);
      layoutIds.put("layout/adapter_item_hp_home_rail_sampling_0", com.application.services.partner.R.layout.adapter_item_hp_home_rail_sampling);
      layoutIds.put("layout/adapter_item_hp_horizontal_product_0", com.application.services.partner.R.layout.adapter_item_hp_horizontal_product);
      // The see-all tag maps to its resource id, which the static block then turns into 145.
      layoutIds.put("layout/adapter_item_hp_horizontal_product_see_all_0", com.application.services.partner.R.layout.adapter_item_hp_horizontal_product_see_all);
      layoutIds.put("layout/adapter_item_hp_horizontal_product_v2_0", com.application.services.partner.R.layout.adapter_item_hp_horizontal_product_v2);
      // The plural horizontal_products tag maps to the resource id whose internal number is 147.
      layoutIds.put("layout/adapter_item_hp_horizontal_products_0", com.application.services.partner.R.layout.adapter_item_hp_horizontal_products);
      layoutIds.put("layout/adapter_item_hp_listing_product_0", com.application.services.partner.R.layout.adapter_item_hp_listing_product);
      layoutIds.put("layout/adapter_item_hp_listing_product_shimmer_0", com.application.services.partner.R.layout.adapter_item_hp_listing_product_shimmer);
      layoutIds.put("layout/adapter_item_hp_listing_product_v2_0", com.application.services.partner.R.layout.adapter_item_hp_listing_product_v2);
      layoutIds.put("layout/adapter_item_hp_loyalty_0", com.application.services.partner.R.layout.adapter_item_hp_loyalty);
      layoutIds.put("layout/adapter_item_hp_notification_0", com.application.services.partner.R.layout.adapter_item_hp_notification);
      layoutIds.put("layout/adapter_item_hp_notification_setting_0", com.application.services.partner.R.layout.adapter_item_hp_notification_setting);
      layoutIds.put("layout/adapter_item_hp_offer_0", com.application.services.partner.R.layout.adapter_item_hp_offer);
      layoutIds.put("layout/adapter_item_hp_offer_product_0", com.application.services.partner.R.layout.adapter_item_hp_offer_product);
      layoutIds.put("layout/adapter_item_hp_offers_0", com.application.services.partner.R.layout.adapter_item_hp_offers);
      layoutIds.put("layout/adapter_item_hp_order_detail_payment_status_0", com.application.services.partner.R.layout.adapter_item_hp_order_detail_payment_status);
      layoutIds.put("layout/adapter_item_hp_order_number_pay_status_0", com.application.services.partner.R.layout.adapter_item_hp_order_number_pay_status);
      layoutIds.put("layout/adapter_item_hp_order_rating_0", com.application.services.partner.R.layout.adapter_item_hp_order_rating);
      layoutIds.put("layout/adapter_item_hp_ordered_item_0", com.application.services.partner.R.layout.adapter_item_hp_ordered_item);
      layoutIds.put("layout/adapter_item_hp_ordered_item_category_0", com.application.services.partner.R.layout.adapter_item_hp_ordered_item_category);
      layoutIds.put("layout/adapter_item_hp_ordered_item_category_separator_0", com.application.services.partner.R.layout.adapter_item_hp_ordered_item_category_separator);
      layoutIds.put("layout/adapter_item_hp_ordered_item_header_0", com.application.services.partner.R.layout.adapter_item_hp_ordered_item_header);
      layoutIds.put("layout/adapter_item_hp_ordered_item_refund_0", com.application.services.partner.R.layout.adapter_item_hp_ordered_item_refund);
      layoutIds.put("layout/adapter_item_hp_pay_options_0", com.application.services.partner.R.layout.adapter_item_hp_pay_options);
      layoutIds.put("layout/adapter_item_hp_pay_status_rating_0", com.application.services.partner.R.layout.adapter_item_hp_pay_status_rating);
      layoutIds.put("layout/adapter_item_hp_payment_details_item_0", com.application.services.partner.R.layout.adapter_item_hp_payment_details_item);
      layoutIds.put("layout/adapter_item_hp_payment_due_amount_0", com.application.services.partner.R.layout.adapter_item_hp_payment_due_amount);
      layoutIds.put("layout/adapter_item_hp_payment_failed_0", com.application.services.partner.R.layout.adapter_item_hp_payment_failed);
      layoutIds.put("layout/adapter_item_hp_previous_order_0", com.application.services.partner.R.layout.adapter_item_hp_previous_order);
      layoutIds.put("layout/adapter_item_hp_print_hard_invoice_status_0", com.application.services.partner.R.layout.adapter_item_hp_print_hard_invoice_status);
      layoutIds.put("layout/adapter_item_hp_product_image_0", com.application.services.partner.R.layout.adapter_item_hp_product_image);
      layoutIds.put("layout/adapter_item_hp_product_request_0", com.application.services.partner.R.layout.adapter_item_hp_product_request);
      layoutIds.put("layout/adapter_item_hp_regular_buys_header_0", com.application.services.partner.R.layout.adapter_item_hp_regular_buys_header);
      layoutIds.put("layout/adapter_item_hp_report_issues_image_0", com.application.services.partner.R.layout.adapter_item_hp_report_issues_image);
      layoutIds.put("layout/adapter_item_hp_report_issues_item_0", com.application.services.partner.R.layout.adapter_item_hp_report_issues_item);
      layoutIds.put("layout/adapter_item_hp_report_issues_rule_item_0", com.application.services.partner.R.layout.adapter_item_hp_report_issues_rule_item);
      layoutIds.put("layout/adapter_item_hp_report_issues_summary_item_0", com.application.services.partner.R.layout.adapter_item_hp_report_issues_summary_item);
      layoutIds.put("layout/adapter_item_hp_report_issues_summary_note_0", com.application.services.partner.R.layout.adapter_item_hp_report_issues_summary_note);
      layoutIds.put("layout/adapter_item_hp_report_issues_ticket_item_0", com.application.services.partner.R.layout.adapter_item_hp_report_issues_ticket_item);
      layoutIds.put("layout/adapter_item_hp_report_issues_ticket_product_0", com.application.services.partner.R.layout.adapter_item_hp_report_issues_ticket_product);
      layoutIds.put("layout/adapter_item_hp_rest_setup_0", com.application.services.partner.R.layout.adapter_item_hp_rest_setup);
      layoutIds.put("layout/adapter_item_hp_rest_setup_note_0", com.application.services.partner.R.layout.adapter_item_hp_rest_setup_note);
      layoutIds.put("layout/adapter_item_hp_review_0", com.application.services.partner.R.layout.adapter_item_hp_review);
      layoutIds.put("layout/adapter_item_hp_reviews_0", com.application.services.partner.R.layout.adapter_item_hp_reviews);
      layoutIds.put("layout/adapter_item_hp_reward_0", com.application.services.partner.R.layout.adapter_item_hp_reward);
      layoutIds.put("layout/adapter_item_hp_reward_v2_0", com.application.services.partner.R.layout.adapter_item_hp_reward_v2);
      layoutIds.put("layout/adapter_item_hp_rewards_0", com.application.services.partner.R.layout.adapter_item_hp_rewards);
      // getLayoutId("layout/adapter_item_hp_sampling_0") returns
      // R.layout.adapter_item_hp_sampling. Binding that root gives AddToCartItemBinding through
      // case 189.
      layoutIds.put("layout/adapter_item_hp_sampling_0", com.application.services.partner.R.layout.adapter_item_hp_sampling);
      layoutIds.put("layout/adapter_item_hp_search_cta_0", com.application.services.partner.R.layout.adapter_item_hp_search_cta);
      layoutIds.put("layout/adapter_item_hp_search_header_0", com.application.services.partner.R.layout.adapter_item_hp_search_header);
      layoutIds.put("layout/adapter_item_hp_search_location_0", com.application.services.partner.R.layout.adapter_item_hp_search_location);
      layoutIds.put("layout/adapter_item_hp_search_product_0", com.application.services.partner.R.layout.adapter_item_hp_search_product);
      layoutIds.put("layout/adapter_item_hp_search_rail_0", com.application.services.partner.R.layout.adapter_item_hp_search_rail);
      layoutIds.put("layout/adapter_item_hp_search_rails_0", com.application.services.partner.R.layout.adapter_item_hp_search_rails);
      layoutIds.put("layout/adapter_item_hp_search_tab_0", com.application.services.partner.R.layout.adapter_item_hp_search_tab);
      layoutIds.put("layout/adapter_item_hp_search_tabs_0", com.application.services.partner.R.layout.adapter_item_hp_search_tabs);
      layoutIds.put("layout/adapter_item_hp_search_top_card_0", com.application.services.partner.R.layout.adapter_item_hp_search_top_card);
      layoutIds.put("layout/adapter_item_hp_section_0", com.application.services.partner.R.layout.adapter_item_hp_section);
      layoutIds.put("layout/adapter_item_hp_section_header_item_0", com.application.services.partner.R.layout.adapter_item_hp_section_header_item);
      // The sections tag resolves to the resource whose internal number, 201, is the first in
      // helper 4.
      layoutIds.put("layout/adapter_item_hp_sections_0", com.application.services.partner.R.layout.adapter_item_hp_sections);
      layoutIds.put("layout/adapter_item_hp_select_credit_plan_0", com.application.services.partner.R.layout.adapter_item_hp_select_credit_plan);
      layoutIds.put("layout/adapter_item_hp_shop_cat_0", com.application.services.partner.R.layout.adapter_item_hp_shop_cat);
      layoutIds.put("layout/adapter_item_hp_shop_cat_item_0", com.application.services.partner.R.layout.adapter_item_hp_shop_cat_item);
      layoutIds.put("layout/adapter_item_hp_shop_cat_row_0", com.application.services.partner.R.layout.adapter_item_hp_shop_cat_row);
      layoutIds.put("layout/adapter_item_hp_site_wide_message_0", com.application.services.partner.R.layout.adapter_item_hp_site_wide_message);
      layoutIds.put("layout/adapter_item_hp_soa_filter_0", com.application.services.partner.R.layout.adapter_item_hp_soa_filter);
      layoutIds.put("layout/adapter_item_hp_tabbed_horizontal_products_0", com.application.services.partner.R.layout.adapter_item_hp_tabbed_horizontal_products);
      layoutIds.put("layout/adapter_item_hp_upload_details_0", com.application.services.partner.R.layout.adapter_item_hp_upload_details);
      layoutIds.put("layout/adapter_item_hp_wallet_filter_0", com.application.services.partner.R.layout.adapter_item_hp_wallet_filter);
      layoutIds.put("layout/adapter_item_hp_wallet_freq_amount_0", com.application.services.partner.R.layout.adapter_item_hp_wallet_freq_amount);
      layoutIds.put("layout/adapter_item_hp_wallet_v2_0", com.application.services.partner.R.layout.adapter_item_hp_wallet_v2);
      layoutIds.put("layout/adapter_item_hp_zpl_otp_0", com.application.services.partner.R.layout.adapter_item_hp_zpl_otp);
      layoutIds.put("layout/adapter_item_order_success_anim_0", com.application.services.partner.R.layout.adapter_item_order_success_anim);
      layoutIds.put("layout/adapter_item_order_success_delivery_item_0", com.application.services.partner.R.layout.adapter_item_order_success_delivery_item);
      layoutIds.put("layout/adapter_item_order_success_header_0", com.application.services.partner.R.layout.adapter_item_order_success_header);
      layoutIds.put("layout/adapter_item_order_success_help_0", com.application.services.partner.R.layout.adapter_item_order_success_help);
      layoutIds.put("layout/adapter_item_outlet_item_view_0", com.application.services.partner.R.layout.adapter_item_outlet_item_view);
      layoutIds.put("layout/adapter_item_outlet_result_item_view_0", com.application.services.partner.R.layout.adapter_item_outlet_result_item_view);
      layoutIds.put("layout/adapter_item_reason_0", com.application.services.partner.R.layout.adapter_item_reason);
      layoutIds.put("layout/adapter_item_search_suggestion_0", com.application.services.partner.R.layout.adapter_item_search_suggestion);
      layoutIds.put("layout/adapter_item_space_0", com.application.services.partner.R.layout.adapter_item_space);
      layoutIds.put("layout/adapter_item_tab_0", com.application.services.partner.R.layout.adapter_item_tab);
      layoutIds.put("layout/adapter_item_tpt_list_popup_item_0", com.application.services.partner.R.layout.adapter_item_tpt_list_popup_item);
      layoutIds.put("layout/adapter_item_universal_list_popup_item_0", com.application.services.partner.R.layout.adapter_item_universal_list_popup_item);
      layoutIds.put("layout/adapter_order_history_item_0", com.application.services.partner.R.layout.adapter_order_history_item);
      layoutIds.put("layout/adapter_placed_order_header_item_0", com.application.services.partner.R.layout.adapter_placed_order_header_item);
      layoutIds.put("layout/adapter_shimmer_0", com.application.services.partner.R.layout.adapter_shimmer);
      layoutIds.put("layout/bottom_sheet_change_delivery_slot_0", com.application.services.partner.R.layout.bottom_sheet_change_delivery_slot);
      layoutIds.put("layout/bottom_sheet_filter_options_0", com.application.services.partner.R.layout.bottom_sheet_filter_options);
      layoutIds.put("layout/bottom_sheet_hp_choose_doc_0", com.application.services.partner.R.layout.bottom_sheet_hp_choose_doc);
      layoutIds.put("layout/bottom_sheet_hp_shop_image_0", com.application.services.partner.R.layout.bottom_sheet_hp_shop_image);
      layoutIds.put("layout/bottom_sheet_reasons_0", com.application.services.partner.R.layout.bottom_sheet_reasons);
      layoutIds.put("layout/bottom_sheet_refund_details_0", com.application.services.partner.R.layout.bottom_sheet_refund_details);
      layoutIds.put("layout/bottom_sheet_slot_error_0", com.application.services.partner.R.layout.bottom_sheet_slot_error);
      layoutIds.put("layout/bottom_sheet_tpt_popup_0", com.application.services.partner.R.layout.bottom_sheet_tpt_popup);
      layoutIds.put("layout/bottom_sheet_universal_list_popup_0", com.application.services.partner.R.layout.bottom_sheet_universal_list_popup);
      layoutIds.put("layout/bottom_sheet_universal_widget_popup_0", com.application.services.partner.R.layout.bottom_sheet_universal_widget_popup);
      // The bottom-sheet OTP tag resolves to the resource that internal number 239 binds with
      // SearchSheetBinding.
      layoutIds.put("layout/bottom_sheet_zpl_otp_0", com.application.services.partner.R.layout.bottom_sheet_zpl_otp);
      layoutIds.put("layout/dialog_download_statement_0", com.application.services.partner.R.layout.dialog_download_statement);
      layoutIds.put("layout/dialog_fragment_hp_success_popup_with_background_lottie_0", com.application.services.partner.R.layout.dialog_fragment_hp_success_popup_with_background_lottie);
      layoutIds.put("layout/dialog_hp_media_picker_0", com.application.services.partner.R.layout.dialog_hp_media_picker);
      layoutIds.put("layout/fragment_credit_activation_0", com.application.services.partner.R.layout.fragment_credit_activation);
      layoutIds.put("layout/fragment_credit_onboard_0", com.application.services.partner.R.layout.fragment_credit_onboard);
      layoutIds.put("layout/fragment_credit_plans_0", com.application.services.partner.R.layout.fragment_credit_plans);
      // The credit terms-and-conditions tag resolves to the layout that internal number 246 binds
      // with CreditOnboardBinding.
      layoutIds.put("layout/fragment_credit_terms_and_conditions_0", com.application.services.partner.R.layout.fragment_credit_terms_and_conditions);
      layoutIds.put("layout/fragment_dialog_full_image_0", com.application.services.partner.R.layout.fragment_dialog_full_image);
      layoutIds.put("layout/fragment_hp_account_0", com.application.services.partner.R.layout.fragment_hp_account);
      layoutIds.put("layout/fragment_hp_base_full_screen_dialog_0", com.application.services.partner.R.layout.fragment_hp_base_full_screen_dialog);
      layoutIds.put("layout/fragment_hp_change_password_0", com.application.services.partner.R.layout.fragment_hp_change_password);
      layoutIds.put("layout/fragment_hp_credit_0", com.application.services.partner.R.layout.fragment_hp_credit);
      layoutIds.put("layout/fragment_hp_credit_payment_0", com.application.services.partner.R.layout.fragment_hp_credit_payment);
      layoutIds.put("layout/fragment_hp_delete_account_0", com.application.services.partner.R.layout.fragment_hp_delete_account);
      layoutIds.put("layout/fragment_hp_deleted_account_0", com.application.services.partner.R.layout.fragment_hp_deleted_account);
      layoutIds.put("layout/fragment_hp_edit_outlet_0", com.application.services.partner.R.layout.fragment_hp_edit_outlet);
      layoutIds.put("layout/fragment_hp_edit_profile_0", com.application.services.partner.R.layout.fragment_hp_edit_profile);
      layoutIds.put("layout/fragment_hp_generic_listing_0", com.application.services.partner.R.layout.fragment_hp_generic_listing);
      layoutIds.put("layout/fragment_hp_home_0", com.application.services.partner.R.layout.fragment_hp_home);
      // getLayoutId("layout/fragment_hp_intro_0") returns R.layout.fragment_hp_intro.
      // getDataBinder then turns that id into 259 and builds SingleImageBinding.
      layoutIds.put("layout/fragment_hp_intro_0", com.application.services.partner.R.layout.fragment_hp_intro);
      layoutIds.put("layout/fragment_hp_issue_ticket_details_0", com.application.services.partner.R.layout.fragment_hp_issue_ticket_details);
      layoutIds.put("layout/fragment_hp_nps_0", com.application.services.partner.R.layout.fragment_hp_nps);
      layoutIds.put("layout/fragment_hp_offers_0", com.application.services.partner.R.layout.fragment_hp_offers);
      layoutIds.put("layout/fragment_hp_order_details_0", com.application.services.partner.R.layout.fragment_hp_order_details);
      layoutIds.put("layout/fragment_hp_order_details_delivery_0", com.application.services.partner.R.layout.fragment_hp_order_details_delivery);
      layoutIds.put("layout/fragment_hp_order_details_issues_0", com.application.services.partner.R.layout.fragment_hp_order_details_issues);
      layoutIds.put("layout/fragment_hp_order_details_items_0", com.application.services.partner.R.layout.fragment_hp_order_details_items);
      layoutIds.put("layout/fragment_hp_order_details_summary_0", com.application.services.partner.R.layout.fragment_hp_order_details_summary);
      layoutIds.put("layout/fragment_hp_order_listing_0", com.application.services.partner.R.layout.fragment_hp_order_listing);
      layoutIds.put("layout/fragment_hp_password_0", com.application.services.partner.R.layout.fragment_hp_password);
      layoutIds.put("layout/fragment_hp_payment_failed_popup_0", com.application.services.partner.R.layout.fragment_hp_payment_failed_popup);
      layoutIds.put("layout/fragment_hp_product_big_image_0", com.application.services.partner.R.layout.fragment_hp_product_big_image);
      layoutIds.put("layout/fragment_hp_product_details_0", com.application.services.partner.R.layout.fragment_hp_product_details);
      layoutIds.put("layout/fragment_hp_product_image_0", com.application.services.partner.R.layout.fragment_hp_product_image);
      layoutIds.put("layout/fragment_hp_product_request_0", com.application.services.partner.R.layout.fragment_hp_product_request);
      layoutIds.put("layout/fragment_hp_profile_0", com.application.services.partner.R.layout.fragment_hp_profile);
      layoutIds.put("layout/fragment_hp_profile_name_0", com.application.services.partner.R.layout.fragment_hp_profile_name);
      layoutIds.put("layout/fragment_hp_ql_detail_0", com.application.services.partner.R.layout.fragment_hp_ql_detail);
      // The report-issues fragment tag resolves to the layout whose binding, through case 278, is
      // CheckoutBinding.
      layoutIds.put("layout/fragment_hp_report_issues_0", com.application.services.partner.R.layout.fragment_hp_report_issues);
      layoutIds.put("layout/fragment_hp_report_issues_item_0", com.application.services.partner.R.layout.fragment_hp_report_issues_item);
      layoutIds.put("layout/fragment_hp_report_issues_summary_0", com.application.services.partner.R.layout.fragment_hp_report_issues_summary);
      layoutIds.put("layout/fragment_hp_reset_password_0", com.application.services.partner.R.layout.fragment_hp_reset_password);
      layoutIds.put("layout/fragment_hp_semi_serviceable_0", com.application.services.partner.R.layout.fragment_hp_semi_serviceable);
      layoutIds.put("layout/fragment_hp_serviceable_0", com.application.services.partner.R.layout.fragment_hp_serviceable);
      layoutIds.put("layout/fragment_hp_similar_products_0", com.application.services.partner.R.layout.fragment_hp_similar_products);
      layoutIds.put("layout/fragment_hp_tabs_0", com.application.services.partner.R.layout.fragment_hp_tabs);
      layoutIds.put("layout/fragment_hp_un_serviceable_0", com.application.services.partner.R.layout.fragment_hp_un_serviceable);
      layoutIds.put("layout/fragment_hp_wallet_0", com.application.services.partner.R.layout.fragment_hp_wallet);
      layoutIds.put("layout/fragment_hp_web_page_0", com.application.services.partner.R.layout.fragment_hp_web_page);
      layoutIds.put("layout/fragment_merchant_promotion_0", com.application.services.partner.R.layout.fragment_merchant_promotion);
      layoutIds.put("layout/fragment_merchant_tc_0", com.application.services.partner.R.layout.fragment_merchant_tc);
      layoutIds.put("layout/fragment_product_details_v2_0", com.application.services.partner.R.layout.fragment_product_details_v2);
      layoutIds.put("layout/fragment_side_nav_0", com.application.services.partner.R.layout.fragment_side_nav);
      layoutIds.put("layout/hp_categories_list_popup_window_item_0", com.application.services.partner.R.layout.hp_categories_list_popup_window_item);
      layoutIds.put("layout/intro_tab_item_0", com.application.services.partner.R.layout.intro_tab_item);
      layoutIds.put("layout/item_city_v2_0", com.application.services.partner.R.layout.item_city_v2);
      layoutIds.put("layout/item_merchant_tc_info_0", com.application.services.partner.R.layout.item_merchant_tc_info);
      layoutIds.put("layout/layout_change_phone_number_0", com.application.services.partner.R.layout.layout_change_phone_number);
      layoutIds.put("layout/layout_hp_nps_0", com.application.services.partner.R.layout.layout_hp_nps);
      layoutIds.put("layout/layout_hp_nps_item_0", com.application.services.partner.R.layout.layout_hp_nps_item);
      layoutIds.put("layout/layout_item_payment_details_0", com.application.services.partner.R.layout.layout_item_payment_details);
      layoutIds.put("layout/layout_item_payment_total_details_0", com.application.services.partner.R.layout.layout_item_payment_total_details);
      layoutIds.put("layout/layout_item_refund_details_0", com.application.services.partner.R.layout.layout_item_refund_details);
      layoutIds.put("layout/layout_item_refund_steps_0", com.application.services.partner.R.layout.layout_item_refund_steps);
      layoutIds.put("layout/layout_note_onboarding_0", com.application.services.partner.R.layout.layout_note_onboarding);
      layoutIds.put("layout/layout_order_details_order_status_0", com.application.services.partner.R.layout.layout_order_details_order_status);
      layoutIds.put("layout/layout_order_details_order_status_v2_0", com.application.services.partner.R.layout.layout_order_details_order_status_v2);
      layoutIds.put("layout/layout_order_details_redirection_tag_0", com.application.services.partner.R.layout.layout_order_details_redirection_tag);
      layoutIds.put("layout/layout_order_details_refund_summary_0", com.application.services.partner.R.layout.layout_order_details_refund_summary);
      layoutIds.put("layout/layout_outlet_item_0", com.application.services.partner.R.layout.layout_outlet_item);
      layoutIds.put("layout/layout_outlet_item_contact_0", com.application.services.partner.R.layout.layout_outlet_item_contact);
      layoutIds.put("layout/layout_outlet_item_contact_edit_0", com.application.services.partner.R.layout.layout_outlet_item_contact_edit);
      layoutIds.put("layout/layout_password_rule_0", com.application.services.partner.R.layout.layout_password_rule);
      layoutIds.put("layout/layout_profile_outlets_0", com.application.services.partner.R.layout.layout_profile_outlets);
      layoutIds.put("layout/layout_refund_item_0", com.application.services.partner.R.layout.layout_refund_item);
      // Keys for the pop_up_ layouts keep that spelling, matching the tag literals in cases 315 to
      // 317.
      layoutIds.put("layout/pop_up_hp_confirmation_0", com.application.services.partner.R.layout.pop_up_hp_confirmation);
      layoutIds.put("layout/pop_up_hp_report_issues_exit_0", com.application.services.partner.R.layout.pop_up_hp_report_issues_exit);
      layoutIds.put("layout/pop_up_hp_verify_otp_0", com.application.services.partner.R.layout.pop_up_hp_verify_otp);
      // Keys for the popup_ layouts keep that spelling, matching cases 318 to 324.
      layoutIds.put("layout/popup_hp_app_mode_0", com.application.services.partner.R.layout.popup_hp_app_mode);
      layoutIds.put("layout/popup_hp_cart_product_check_0", com.application.services.partner.R.layout.popup_hp_cart_product_check);
      layoutIds.put("layout/popup_hp_cod_info_0", com.application.services.partner.R.layout.popup_hp_cod_info);
      layoutIds.put("layout/popup_hp_nps_0", com.application.services.partner.R.layout.popup_hp_nps);
      layoutIds.put("layout/popup_hp_payment_details_0", com.application.services.partner.R.layout.popup_hp_payment_details);
      layoutIds.put("layout/popup_hp_refund_details_0", com.application.services.partner.R.layout.popup_hp_refund_details);
      layoutIds.put("layout/popup_hp_report_issues_ticket_raised_success_0", com.application.services.partner.R.layout.popup_hp_report_issues_ticket_raised_success);
      layoutIds.put("layout/popup_location_address_0", com.application.services.partner.R.layout.popup_location_address);
      layoutIds.put("layout/rv_item_hp_cart_expandable_category_0", com.application.services.partner.R.layout.rv_item_hp_cart_expandable_category);
      layoutIds.put("layout/rv_item_hp_cart_product_0", com.application.services.partner.R.layout.rv_item_hp_cart_product);
      layoutIds.put("layout/rv_item_hp_cart_product_checkbox_0", com.application.services.partner.R.layout.rv_item_hp_cart_product_checkbox);
      layoutIds.put("layout/serviceable_tab_item_0", com.application.services.partner.R.layout.serviceable_tab_item);
      layoutIds.put("layout/t_and_c_web_view_v2_0", com.application.services.partner.R.layout.t_and_c_web_view_v2);
      layoutIds.put("layout/tab_item_0", com.application.services.partner.R.layout.tab_item);
      layoutIds.put("layout/universal_bottom_sheet_0", com.application.services.partner.R.layout.universal_bottom_sheet);
      layoutIds.put("layout/universal_popup_0", com.application.services.partner.R.layout.universal_popup);
      layoutIds.put("layout/view_bulk_offer_item_0", com.application.services.partner.R.layout.view_bulk_offer_item);
      layoutIds.put("layout/view_bulk_offer_item_v2_0", com.application.services.partner.R.layout.view_bulk_offer_item_v2);
      layoutIds.put("layout/view_contact_us_item_0", com.application.services.partner.R.layout.view_contact_us_item);
      layoutIds.put("layout/view_credit_transaction_detail_item_0", com.application.services.partner.R.layout.view_credit_transaction_detail_item);
      layoutIds.put("layout/view_credit_transaction_message_detail_item_0", com.application.services.partner.R.layout.view_credit_transaction_message_detail_item);
      layoutIds.put("layout/view_hp_checkout_item_0", com.application.services.partner.R.layout.view_hp_checkout_item);
      layoutIds.put("layout/view_hp_credit_management_0", com.application.services.partner.R.layout.view_hp_credit_management);
      layoutIds.put("layout/view_hp_empty_cart_0", com.application.services.partner.R.layout.view_hp_empty_cart);
      layoutIds.put("layout/view_hp_ql_collapsed_toolbar_0", com.application.services.partner.R.layout.view_hp_ql_collapsed_toolbar);
      layoutIds.put("layout/view_hp_ql_expanded_toolbar_0", com.application.services.partner.R.layout.view_hp_ql_expanded_toolbar);
      layoutIds.put("layout/view_hp_search_bar_0", com.application.services.partner.R.layout.view_hp_search_bar);
      layoutIds.put("layout/view_hp_toolbar_0", com.application.services.partner.R.layout.view_hp_toolbar);
      layoutIds.put("layout/view_hp_toolbar_v2_0", com.application.services.partner.R.layout.view_hp_toolbar_v2);
      layoutIds.put("layout/view_hp_wallet_management_0", com.application.services.partner.R.layout.view_hp_wallet_management);
      layoutIds.put("layout/view_icon_text_view_with_underline_0", com.application.services.partner.R.layout.view_icon_text_view_with_underline);
      layoutIds.put("layout/view_item_tooltip_list_item_0", com.application.services.partner.R.layout.view_item_tooltip_list_item);
      layoutIds.put("layout/view_menu_item_0", com.application.services.partner.R.layout.view_menu_item);
      layoutIds.put("layout/view_menu_item_debug_app_info_0", com.application.services.partner.R.layout.view_menu_item_debug_app_info);
      layoutIds.put("layout/view_menu_item_header_0", com.application.services.partner.R.layout.view_menu_item_header);
      layoutIds.put("layout/view_menu_item_logout_0", com.application.services.partner.R.layout.view_menu_item_logout);
      layoutIds.put("layout/view_menu_section_0", com.application.services.partner.R.layout.view_menu_section);
      layoutIds.put("layout/view_menu_separator_0", com.application.services.partner.R.layout.view_menu_separator);
      layoutIds.put("layout/view_offer_item_0", com.application.services.partner.R.layout.view_offer_item);
      layoutIds.put("layout/view_order_delivery_status_aero_bar_0", com.application.services.partner.R.layout.view_order_delivery_status_aero_bar);
      layoutIds.put("layout/view_outlet_document_item_0", com.application.services.partner.R.layout.view_outlet_document_item);
      // Last of the 359 entries. It pairs the tag checked in case 359 with the resource id that
      // the static block maps to 359.
      layoutIds.put("layout/view_tooltip_delivery_charge_slots_0", com.application.services.partner.R.layout.view_tooltip_delivery_charge_slots);
    }
  }
}
