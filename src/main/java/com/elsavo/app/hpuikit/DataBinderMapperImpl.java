/*
 * Resolves Android layout resource ids to their data binding classes, so the data binding library
 * can attach a binding object to an inflated view. A request enters through getDataBinder with an
 * R.layout id, and INTERNAL_LAYOUT_ID_LOOKUP turns that id into a local number from 1 to 68. The
 * view's tag is then read, and the number is routed to one of two switch methods, which check the
 * tag string and construct the binding. getLayoutId works in the opposite direction, from a tag
 * string to an R.layout id, through LayoutTagLookup, while convertBrIdToString names binding
 * property ids through BrNameLookup. The id map and both lookup tables are static, filled once
 * when their class loads and only read afterwards.
 */
package com.elsavo.app.hpuikit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.databinding.AdapterItemCreditCustomPaymentOptionBinding;
import com.elsavo.app.hpuikit.databinding.AdapterItemCreditPaymentOptionBinding;
import com.elsavo.app.hpuikit.databinding.AdapterItemDeliveryStatusBinding;
import com.elsavo.app.hpuikit.databinding.AnnouncementViewBinding;
import com.elsavo.app.hpuikit.databinding.BottomSheetCreditPayViaNeftBottomSheetBinding;
import com.elsavo.app.hpuikit.databinding.BottomSheetCreditPaymentBinding;
import com.elsavo.app.hpuikit.databinding.BottomSheetCreditTransactionDetailsBinding;
import com.elsavo.app.hpuikit.databinding.BottomSheetHpSwitchOutletBinding;
import com.elsavo.app.hpuikit.databinding.DialogHpAskPermissionBinding;
import com.elsavo.app.hpuikit.databinding.DialogPinBinding;
import com.elsavo.app.hpuikit.databinding.HpCategoriesHomePopupBinding;
import com.elsavo.app.hpuikit.databinding.HpCategoriesMenuPopupBinding;
import com.elsavo.app.hpuikit.databinding.DownloadReportingViewModel;
import com.elsavo.app.hpuikit.databinding.HpGstConsentPopupBinding;
import com.elsavo.app.hpuikit.databinding.HpOtpLimitPopupBinding;
import com.elsavo.app.hpuikit.databinding.HpPrintHardInvoiceConsentPopupBinding;
import com.elsavo.app.hpuikit.databinding.RemoveDisputeAction;
import com.elsavo.app.hpuikit.databinding.HpToastBinding;
import com.elsavo.app.hpuikit.databinding.LayoutHpAddToCartBinding;
import com.elsavo.app.hpuikit.databinding.LayoutHpAddToCartV2Binding;
import com.elsavo.app.hpuikit.databinding.LayoutHpAddToCartV3Binding;
import com.elsavo.app.hpuikit.databinding.LayoutHpStepperBinding;
import com.elsavo.app.hpuikit.databinding.LayoutHpStepperDropDownBinding;
import com.elsavo.app.hpuikit.databinding.SnackBarHpBinding;
import com.elsavo.app.hpuikit.databinding.ViewDeliveryProductBinding;
import com.elsavo.app.hpuikit.databinding.ViewHpAddItemBinding;
import com.elsavo.app.hpuikit.databinding.ViewHpAskPermissionBinding;
import com.elsavo.app.hpuikit.databinding.ViewHpBasePopUpBinding;
import com.elsavo.app.hpuikit.databinding.ViewHpBottomPopUpBinding;
import com.elsavo.app.hpuikit.databinding.ViewHpCartAcceptItemBinding;
import com.elsavo.app.hpuikit.databinding.ViewHpCartCheckoutBinding;
import com.elsavo.app.hpuikit.databinding.ViewHpCartCheckoutDeliveryDetailsBinding;
import com.elsavo.app.hpuikit.databinding.ViewHpCartRemoveItemBinding;
import com.elsavo.app.hpuikit.databinding.ViewHpCheckoutDeliverySlotRowBinding;
import com.elsavo.app.hpuikit.databinding.ViewHpCheckoutDeliverySlotsPopUpBinding;
import com.elsavo.app.hpuikit.databinding.ViewHpDeliveryChargeInfoRowBinding;
import com.elsavo.app.hpuikit.databinding.ViewHpDeliveryChargeTooltipRowBinding;
import com.elsavo.app.hpuikit.databinding.ViewHpDeliveryChargesPopUpBinding;
import com.elsavo.app.hpuikit.databinding.ViewHpDeliveryProductsPopUpBinding;
import com.elsavo.app.hpuikit.databinding.ViewHpDeliverySlotBinding;
import com.elsavo.app.hpuikit.databinding.ViewHpDeliverySlotsPopUpBinding;
import com.elsavo.app.hpuikit.databinding.ViewHpDueAmountPopUpBinding;
import com.elsavo.app.hpuikit.databinding.ViewHpFullScreenPopUpBinding;
import com.elsavo.app.hpuikit.databinding.ViewHpMediaBinding;
import com.elsavo.app.hpuikit.databinding.ViewHpModalPopUpBinding;
import com.elsavo.app.hpuikit.databinding.ViewHpNoCartItemsFoundBinding;
import com.elsavo.app.hpuikit.databinding.ViewHpNoCartItemsFoundV2Binding;
import com.elsavo.app.hpuikit.databinding.ViewHpNoInternetBinding;
import com.elsavo.app.hpuikit.databinding.ViewHpNoNotificationFoundBinding;
import com.elsavo.app.hpuikit.databinding.ViewHpNoOrdersFoundBinding;
import com.elsavo.app.hpuikit.databinding.ViewHpNoProductsFoundBinding;
import com.elsavo.app.hpuikit.databinding.ViewHpNotifyPopUpBinding;
import com.elsavo.app.hpuikit.databinding.ViewHpNotifyT2PopUpBinding;
import com.elsavo.app.hpuikit.databinding.ViewHpNudgeBinding;
import com.elsavo.app.hpuikit.databinding.ViewHpOrderDetailGoToCartBinding;
import com.elsavo.app.hpuikit.databinding.ResourceSuspend;
import com.elsavo.app.hpuikit.databinding.DateFormatProvider;
import com.elsavo.app.hpuikit.databinding.ViewHpOrderStatusBinding;
import com.elsavo.app.hpuikit.databinding.ViewHpOrdersPayNowBinding;
import com.elsavo.app.hpuikit.databinding.ViewHpPaymentStatusBinding;
import com.elsavo.app.hpuikit.databinding.ViewHpPincodePopUpBinding;
import com.elsavo.app.hpuikit.databinding.ViewHpPlaceOrderBinding;
import com.elsavo.app.hpuikit.databinding.ViewHpRatingBinding;
import com.elsavo.app.hpuikit.databinding.ViewHpRetryBinding;
import com.elsavo.app.hpuikit.databinding.CookieRemovalCallback;
import com.elsavo.app.hpuikit.databinding.ViewHpStatusPopUpBinding;
import com.elsavo.app.hpuikit.databinding.ViewHpSubmitReviewBinding;
import com.elsavo.app.hpuikit.databinding.BackClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for this module's layouts. The data binding library calls its overrides with layout ids,
 * tags and views, and collectDependencies returns further mapper instances alongside this one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key. getDataBinder treats a result of 0 as an unknown layout, so a constant of 0 here would
   * make its layout unreachable.
   */
  private static final int LAYOUT_ADAPTERITEMCREDITCUSTOMPAYMENTOPTION = 1;

  /**
   * Each constant is used in two places: its put into INTERNAL_LAYOUT_ID_LOOKUP and its case in
   * one of the two switch methods. The method is chosen by (n - 1) / 50. Renumbering a constant
   * without moving its case sends that layout to a method with no matching case, and the lookup
   * then returns null.
   */
  private static final int LAYOUT_ADAPTERITEMCREDITPAYMENTOPTION = 2;

  private static final int LAYOUT_ADAPTERITEMDELIVERYSTATUS = 3;

  private static final int LAYOUT_ANNOUNCEMENTVIEW = 4;

  private static final int LAYOUT_BOTTOMSHEETCREDITPAYVIANEFTBOTTOMSHEET = 5;

  private static final int LAYOUT_BOTTOMSHEETCREDITPAYMENT = 6;

  private static final int LAYOUT_BOTTOMSHEETCREDITTRANSACTIONDETAILS = 7;

  private static final int LAYOUT_BOTTOMSHEETHPSWITCHOUTLET = 8;

  private static final int LAYOUT_DIALOGHPASKPERMISSION = 9;

  private static final int LAYOUT_DIALOGPIN = 10;

  private static final int LAYOUT_HPCATEGORIESHOMEPOPUP = 11;

  private static final int LAYOUT_HPCATEGORIESMENUPOPUP = 12;

  private static final int LAYOUT_HPFULLSCREENPROGRESSDIALOG = 13;

  private static final int LAYOUT_HPGSTCONSENTPOPUP = 14;

  private static final int LAYOUT_HPOTPLIMITPOPUP = 15;

  private static final int LAYOUT_HPPRINTHARDINVOICECONSENTPOPUP = 16;

  private static final int LAYOUT_HPPRINTHARDINVOICESUCCESSPOPUP = 17;

  private static final int LAYOUT_HPTOAST = 18;

  private static final int LAYOUT_LAYOUTHPADDTOCART = 19;

  private static final int LAYOUT_LAYOUTHPADDTOCARTV2 = 20;

  private static final int LAYOUT_LAYOUTHPADDTOCARTV3 = 21;

  private static final int LAYOUT_LAYOUTHPSTEPPER = 22;

  private static final int LAYOUT_LAYOUTHPSTEPPERDROPDOWN = 23;

  private static final int LAYOUT_SNACKBARHP = 24;

  private static final int LAYOUT_VIEWDELIVERYPRODUCT = 25;

  private static final int LAYOUT_VIEWHPADDITEM = 26;

  private static final int LAYOUT_VIEWHPASKPERMISSION = 27;

  private static final int LAYOUT_VIEWHPBASEPOPUP = 28;

  private static final int LAYOUT_VIEWHPBOTTOMPOPUP = 29;

  private static final int LAYOUT_VIEWHPCARTACCEPTITEM = 30;

  private static final int LAYOUT_VIEWHPCARTCHECKOUT = 31;

  private static final int LAYOUT_VIEWHPCARTCHECKOUTDELIVERYDETAILS = 32;

  private static final int LAYOUT_VIEWHPCARTREMOVEITEM = 33;

  private static final int LAYOUT_VIEWHPCHECKOUTDELIVERYSLOTROW = 34;

  private static final int LAYOUT_VIEWHPCHECKOUTDELIVERYSLOTSPOPUP = 35;

  private static final int LAYOUT_VIEWHPDELIVERYCHARGEINFOROW = 36;

  private static final int LAYOUT_VIEWHPDELIVERYCHARGETOOLTIPROW = 37;

  private static final int LAYOUT_VIEWHPDELIVERYCHARGESPOPUP = 38;

  private static final int LAYOUT_VIEWHPDELIVERYPRODUCTSPOPUP = 39;

  private static final int LAYOUT_VIEWHPDELIVERYSLOT = 40;

  private static final int LAYOUT_VIEWHPDELIVERYSLOTSPOPUP = 41;

  private static final int LAYOUT_VIEWHPDUEAMOUNTPOPUP = 42;

  private static final int LAYOUT_VIEWHPFULLSCREENPOPUP = 43;

  private static final int LAYOUT_VIEWHPMEDIA = 44;

  private static final int LAYOUT_VIEWHPMODALPOPUP = 45;

  private static final int LAYOUT_VIEWHPNOCARTITEMSFOUND = 46;

  private static final int LAYOUT_VIEWHPNOCARTITEMSFOUNDV2 = 47;

  private static final int LAYOUT_VIEWHPNOINTERNET = 48;

  private static final int LAYOUT_VIEWHPNONOTIFICATIONFOUND = 49;

  /**
   * 50 is the highest number the first switch method handles, since (50 - 1) / 50 = 0. Inserting a
   * new layout before this point shifts later numbers across the group boundary, and their cases
   * must then move between the two methods.
   */
  private static final int LAYOUT_VIEWHPNOORDERSFOUND = 50;

  /**
   * 51 is the first number routed to internalGetViewDataBinding1, because (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_VIEWHPNOPRODUCTSFOUND = 51;

  private static final int LAYOUT_VIEWHPNOTIFYPOPUP = 52;

  private static final int LAYOUT_VIEWHPNOTIFYT2POPUP = 53;

  private static final int LAYOUT_VIEWHPNUDGE = 54;

  private static final int LAYOUT_VIEWHPORDERDETAILGOTOCART = 55;

  private static final int LAYOUT_VIEWHPORDERDETAILPAYNOW = 56;

  private static final int LAYOUT_VIEWHPORDERRATINGPOPUP = 57;

  private static final int LAYOUT_VIEWHPORDERSTATUS = 58;

  private static final int LAYOUT_VIEWHPORDERSPAYNOW = 59;

  private static final int LAYOUT_VIEWHPPAYMENTSTATUS = 60;

  private static final int LAYOUT_VIEWHPPINCODEPOPUP = 61;

  private static final int LAYOUT_VIEWHPPLACEORDER = 62;

  private static final int LAYOUT_VIEWHPRATING = 63;

  private static final int LAYOUT_VIEWHPRETRY = 64;

  private static final int LAYOUT_VIEWHPSITEWIDEMESSAGE = 65;

  private static final int LAYOUT_VIEWHPSTATUSPOPUP = 66;

  private static final int LAYOUT_VIEWHPSUBMITREVIEW = 67;

  /**
   * 68 is the highest number in use. It equals the capacity given to INTERNAL_LAYOUT_ID_LOOKUP and
   * to layoutIdsByTag, and (68 - 1) / 50 = 1 keeps it in the second group. A layout numbered 101
   * would give a quotient of 2, which getDataBinder has no case for.
   */
  private static final int LAYOUT_VIEWRATINGITEM = 68;

  /**
   * Maps each R.layout resource id to its local number above. The initial capacity of 68 matches
   * the 68 puts in the static block, so the backing arrays need not grow while it is filled. An id
   * absent from the map reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(68);

  static {
    // Each put pairs one R.layout id with its local number. If two entries used the same R.layout
    // id, the later put would replace the earlier one and leave a layout unmapped. SparseIntArray
    // keeps its keys sorted itself, so the order of these puts has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_credit_custom_payment_option, LAYOUT_ADAPTERITEMCREDITCUSTOMPAYMENTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_credit_payment_option, LAYOUT_ADAPTERITEMCREDITPAYMENTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_delivery_status, LAYOUT_ADAPTERITEMDELIVERYSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.announcement_view, LAYOUT_ANNOUNCEMENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_credit_pay_via_neft_bottom_sheet, LAYOUT_BOTTOMSHEETCREDITPAYVIANEFTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_credit_payment, LAYOUT_BOTTOMSHEETCREDITPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_credit_transaction_details, LAYOUT_BOTTOMSHEETCREDITTRANSACTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_hp_switch_outlet, LAYOUT_BOTTOMSHEETHPSWITCHOUTLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hp_ask_permission, LAYOUT_DIALOGHPASKPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pin, LAYOUT_DIALOGPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_categories_home_popup, LAYOUT_HPCATEGORIESHOMEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_categories_menu_popup, LAYOUT_HPCATEGORIESMENUPOPUP);
    // hp_full_screen_progress_dialog maps to 13. Its case in internalGetViewDataBinding0 builds a
    // DownloadReportingViewModel, so the binding type is decided by that case, not by this entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_full_screen_progress_dialog, LAYOUT_HPFULLSCREENPROGRESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_gst_consent_popup, LAYOUT_HPGSTCONSENTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_otp_limit_popup, LAYOUT_HPOTPLIMITPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_print_hard_invoice_consent_popup, LAYOUT_HPPRINTHARDINVOICECONSENTPOPUP);
    // hp_print_hard_invoice_success_popup maps to 17, whose case returns a RemoveDisputeAction
    // once the tag matches.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_print_hard_invoice_success_popup, LAYOUT_HPPRINTHARDINVOICESUCCESSPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_toast, LAYOUT_HPTOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_hp_add_to_cart, LAYOUT_LAYOUTHPADDTOCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_hp_add_to_cart_v2, LAYOUT_LAYOUTHPADDTOCARTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_hp_add_to_cart_v3, LAYOUT_LAYOUTHPADDTOCARTV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_hp_stepper, LAYOUT_LAYOUTHPSTEPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_hp_stepper_drop_down, LAYOUT_LAYOUTHPSTEPPERDROPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.snack_bar_hp, LAYOUT_SNACKBARHP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_delivery_product, LAYOUT_VIEWDELIVERYPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hp_add_item, LAYOUT_VIEWHPADDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hp_ask_permission, LAYOUT_VIEWHPASKPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hp_base_pop_up, LAYOUT_VIEWHPBASEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hp_bottom_pop_up, LAYOUT_VIEWHPBOTTOMPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hp_cart_accept_item, LAYOUT_VIEWHPCARTACCEPTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hp_cart_checkout, LAYOUT_VIEWHPCARTCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hp_cart_checkout_delivery_details, LAYOUT_VIEWHPCARTCHECKOUTDELIVERYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hp_cart_remove_item, LAYOUT_VIEWHPCARTREMOVEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hp_checkout_delivery_slot_row, LAYOUT_VIEWHPCHECKOUTDELIVERYSLOTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hp_checkout_delivery_slots_pop_up, LAYOUT_VIEWHPCHECKOUTDELIVERYSLOTSPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hp_delivery_charge_info_row, LAYOUT_VIEWHPDELIVERYCHARGEINFOROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hp_delivery_charge_tooltip_row, LAYOUT_VIEWHPDELIVERYCHARGETOOLTIPROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hp_delivery_charges_pop_up, LAYOUT_VIEWHPDELIVERYCHARGESPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hp_delivery_products_pop_up, LAYOUT_VIEWHPDELIVERYPRODUCTSPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hp_delivery_slot, LAYOUT_VIEWHPDELIVERYSLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hp_delivery_slots_pop_up, LAYOUT_VIEWHPDELIVERYSLOTSPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hp_due_amount_pop_up, LAYOUT_VIEWHPDUEAMOUNTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hp_full_screen_pop_up, LAYOUT_VIEWHPFULLSCREENPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hp_media, LAYOUT_VIEWHPMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hp_modal_pop_up, LAYOUT_VIEWHPMODALPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hp_no_cart_items_found, LAYOUT_VIEWHPNOCARTITEMSFOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hp_no_cart_items_found_v2, LAYOUT_VIEWHPNOCARTITEMSFOUNDV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hp_no_internet, LAYOUT_VIEWHPNOINTERNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hp_no_notification_found, LAYOUT_VIEWHPNONOTIFICATIONFOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hp_no_orders_found, LAYOUT_VIEWHPNOORDERSFOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hp_no_products_found, LAYOUT_VIEWHPNOPRODUCTSFOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hp_notify_pop_up, LAYOUT_VIEWHPNOTIFYPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hp_notify_t2_pop_up, LAYOUT_VIEWHPNOTIFYT2POPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hp_nudge, LAYOUT_VIEWHPNUDGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hp_order_detail_go_to_cart, LAYOUT_VIEWHPORDERDETAILGOTOCART);
    // The pay-now layout for order details maps to 56, and the order rating pop-up below it maps
    // to 57. Both fall in the second group, whose cases return ResourceSuspend and
    // DateFormatProvider respectively.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hp_order_detail_pay_now, LAYOUT_VIEWHPORDERDETAILPAYNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hp_order_rating_pop_up, LAYOUT_VIEWHPORDERRATINGPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hp_order_status, LAYOUT_VIEWHPORDERSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hp_orders_pay_now, LAYOUT_VIEWHPORDERSPAYNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hp_payment_status, LAYOUT_VIEWHPPAYMENTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hp_pincode_pop_up, LAYOUT_VIEWHPPINCODEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hp_place_order, LAYOUT_VIEWHPPLACEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hp_rating, LAYOUT_VIEWHPRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hp_retry, LAYOUT_VIEWHPRETRY);
    // view_hp_site_wide_message maps to 65. Its case in the second switch method constructs a
    // CookieRemovalCallback.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hp_site_wide_message, LAYOUT_VIEWHPSITEWIDEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hp_status_pop_up, LAYOUT_VIEWHPSTATUSPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_hp_submit_review, LAYOUT_VIEWHPSUBMITREVIEW);
    // The last put, number 68, closes the table. Its case returns a BackClickListener for the tag
    // layout/view_rating_item_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_rating_item, LAYOUT_VIEWRATINGITEM);
  }

  /**
   * Builds a new list on each call, holding one fresh instance of each of three mappers: the
   * androidx base adapters mapper and two mappers from UI library packages. The list capacity of 3
   * matches the three adds. Nothing is cached, so each call allocates new mapper objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zomato.ui.atomiclib.DataBinderMapperImpl());
    result.add(new com.zomato.ui.lib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles local numbers 1 to 50. For each number it accepts exactly one tag string, the layout
   * name written as layout/<name>_0, and only then constructs the binding on the given view,
   * passing the component through unchanged. getDataBinder has already rejected a null tag, so
   * every tag that reaches this method is non-null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
        case  LAYOUT_ADAPTERITEMCREDITCUSTOMPAYMENTOPTION: {
          // The string literal is the receiver of equals, so a tag of any type can be compared. A
          // non-String tag, or a String with a different name or suffix, is unequal and falls
          // through to the throw below. For example,
          // layout/adapter_item_credit_custom_payment_option_1 is rejected here.
          if ("layout/adapter_item_credit_custom_payment_option_0".equals(tag)) {
            return new AdapterItemCreditCustomPaymentOptionBinding(component, view);
          }
          // The message appends the received tag by string concatenation, which calls its
          // toString, so the caller sees which tag arrived. The exception is not caught here or in
          // getDataBinder and propagates to the caller.
          throw new IllegalArgumentException("The tag for adapter_item_credit_custom_payment_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERITEMCREDITPAYMENTOPTION: {
          if ("layout/adapter_item_credit_payment_option_0".equals(tag)) {
            return new AdapterItemCreditPaymentOptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_credit_payment_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERITEMDELIVERYSTATUS: {
          if ("layout/adapter_item_delivery_status_0".equals(tag)) {
            return new AdapterItemDeliveryStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_delivery_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ANNOUNCEMENTVIEW: {
          if ("layout/announcement_view_0".equals(tag)) {
            return new AnnouncementViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for announcement_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETCREDITPAYVIANEFTBOTTOMSHEET: {
          if ("layout/bottom_sheet_credit_pay_via_neft_bottom_sheet_0".equals(tag)) {
            return new BottomSheetCreditPayViaNeftBottomSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_credit_pay_via_neft_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETCREDITPAYMENT: {
          if ("layout/bottom_sheet_credit_payment_0".equals(tag)) {
            return new BottomSheetCreditPaymentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_credit_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETCREDITTRANSACTIONDETAILS: {
          if ("layout/bottom_sheet_credit_transaction_details_0".equals(tag)) {
            return new BottomSheetCreditTransactionDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_credit_transaction_details is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETHPSWITCHOUTLET: {
          if ("layout/bottom_sheet_hp_switch_outlet_0".equals(tag)) {
            return new BottomSheetHpSwitchOutletBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_hp_switch_outlet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHPASKPERMISSION: {
          if ("layout/dialog_hp_ask_permission_0".equals(tag)) {
            return new DialogHpAskPermissionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hp_ask_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPIN: {
          if ("layout/dialog_pin_0".equals(tag)) {
            return new DialogPinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_HPCATEGORIESHOMEPOPUP: {
          if ("layout/hp_categories_home_popup_0".equals(tag)) {
            return new HpCategoriesHomePopupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for hp_categories_home_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_HPCATEGORIESMENUPOPUP: {
          if ("layout/hp_categories_menu_popup_0".equals(tag)) {
            return new HpCategoriesMenuPopupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for hp_categories_menu_popup is invalid. Received: " + tag);
        }
        // For number 13 the returned type is DownloadReportingViewModel. Because the method
        // returns ViewDataBinding, that class must extend ViewDataBinding and take
        // (DataBindingComponent, View).
        case  LAYOUT_HPFULLSCREENPROGRESSDIALOG: {
          if ("layout/hp_full_screen_progress_dialog_0".equals(tag)) {
            return new DownloadReportingViewModel(component, view);
          }
          throw new IllegalArgumentException("The tag for hp_full_screen_progress_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_HPGSTCONSENTPOPUP: {
          if ("layout/hp_gst_consent_popup_0".equals(tag)) {
            return new HpGstConsentPopupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for hp_gst_consent_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_HPOTPLIMITPOPUP: {
          if ("layout/hp_otp_limit_popup_0".equals(tag)) {
            return new HpOtpLimitPopupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for hp_otp_limit_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_HPPRINTHARDINVOICECONSENTPOPUP: {
          if ("layout/hp_print_hard_invoice_consent_popup_0".equals(tag)) {
            return new HpPrintHardInvoiceConsentPopupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for hp_print_hard_invoice_consent_popup is invalid. Received: " + tag);
        }
        // For number 17 the returned type is RemoveDisputeAction, constructed with the same two
        // arguments as every other case.
        case  LAYOUT_HPPRINTHARDINVOICESUCCESSPOPUP: {
          if ("layout/hp_print_hard_invoice_success_popup_0".equals(tag)) {
            return new RemoveDisputeAction(component, view);
          }
          throw new IllegalArgumentException("The tag for hp_print_hard_invoice_success_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_HPTOAST: {
          if ("layout/hp_toast_0".equals(tag)) {
            return new HpToastBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for hp_toast is invalid. Received: " + tag);
        }
        // The three add-to-cart layouts, numbers 19, 20 and 21, each have their own tag and
        // binding type. A view inflated from one of them cannot be bound with another's layout id,
        // because its tag would fail that case's equals check and throw.
        case  LAYOUT_LAYOUTHPADDTOCART: {
          if ("layout/layout_hp_add_to_cart_0".equals(tag)) {
            return new LayoutHpAddToCartBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_hp_add_to_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHPADDTOCARTV2: {
          if ("layout/layout_hp_add_to_cart_v2_0".equals(tag)) {
            return new LayoutHpAddToCartV2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_hp_add_to_cart_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHPADDTOCARTV3: {
          if ("layout/layout_hp_add_to_cart_v3_0".equals(tag)) {
            return new LayoutHpAddToCartV3Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_hp_add_to_cart_v3 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHPSTEPPER: {
          if ("layout/layout_hp_stepper_0".equals(tag)) {
            return new LayoutHpStepperBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_hp_stepper is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHPSTEPPERDROPDOWN: {
          if ("layout/layout_hp_stepper_drop_down_0".equals(tag)) {
            return new LayoutHpStepperDropDownBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_hp_stepper_drop_down is invalid. Received: " + tag);
        }
        case  LAYOUT_SNACKBARHP: {
          if ("layout/snack_bar_hp_0".equals(tag)) {
            return new SnackBarHpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for snack_bar_hp is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDELIVERYPRODUCT: {
          if ("layout/view_delivery_product_0".equals(tag)) {
            return new ViewDeliveryProductBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_delivery_product is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHPADDITEM: {
          if ("layout/view_hp_add_item_0".equals(tag)) {
            return new ViewHpAddItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hp_add_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHPASKPERMISSION: {
          if ("layout/view_hp_ask_permission_0".equals(tag)) {
            return new ViewHpAskPermissionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hp_ask_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHPBASEPOPUP: {
          if ("layout/view_hp_base_pop_up_0".equals(tag)) {
            return new ViewHpBasePopUpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hp_base_pop_up is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHPBOTTOMPOPUP: {
          if ("layout/view_hp_bottom_pop_up_0".equals(tag)) {
            return new ViewHpBottomPopUpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hp_bottom_pop_up is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHPCARTACCEPTITEM: {
          if ("layout/view_hp_cart_accept_item_0".equals(tag)) {
            return new ViewHpCartAcceptItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hp_cart_accept_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHPCARTCHECKOUT: {
          if ("layout/view_hp_cart_checkout_0".equals(tag)) {
            return new ViewHpCartCheckoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hp_cart_checkout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHPCARTCHECKOUTDELIVERYDETAILS: {
          if ("layout/view_hp_cart_checkout_delivery_details_0".equals(tag)) {
            return new ViewHpCartCheckoutDeliveryDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hp_cart_checkout_delivery_details is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHPCARTREMOVEITEM: {
          if ("layout/view_hp_cart_remove_item_0".equals(tag)) {
            return new ViewHpCartRemoveItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hp_cart_remove_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHPCHECKOUTDELIVERYSLOTROW: {
          if ("layout/view_hp_checkout_delivery_slot_row_0".equals(tag)) {
            return new ViewHpCheckoutDeliverySlotRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hp_checkout_delivery_slot_row is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHPCHECKOUTDELIVERYSLOTSPOPUP: {
          if ("layout/view_hp_checkout_delivery_slots_pop_up_0".equals(tag)) {
            return new ViewHpCheckoutDeliverySlotsPopUpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hp_checkout_delivery_slots_pop_up is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHPDELIVERYCHARGEINFOROW: {
          if ("layout/view_hp_delivery_charge_info_row_0".equals(tag)) {
            return new ViewHpDeliveryChargeInfoRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hp_delivery_charge_info_row is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHPDELIVERYCHARGETOOLTIPROW: {
          if ("layout/view_hp_delivery_charge_tooltip_row_0".equals(tag)) {
            return new ViewHpDeliveryChargeTooltipRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hp_delivery_charge_tooltip_row is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHPDELIVERYCHARGESPOPUP: {
          if ("layout/view_hp_delivery_charges_pop_up_0".equals(tag)) {
            return new ViewHpDeliveryChargesPopUpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hp_delivery_charges_pop_up is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHPDELIVERYPRODUCTSPOPUP: {
          if ("layout/view_hp_delivery_products_pop_up_0".equals(tag)) {
            return new ViewHpDeliveryProductsPopUpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hp_delivery_products_pop_up is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHPDELIVERYSLOT: {
          if ("layout/view_hp_delivery_slot_0".equals(tag)) {
            return new ViewHpDeliverySlotBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hp_delivery_slot is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHPDELIVERYSLOTSPOPUP: {
          if ("layout/view_hp_delivery_slots_pop_up_0".equals(tag)) {
            return new ViewHpDeliverySlotsPopUpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hp_delivery_slots_pop_up is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHPDUEAMOUNTPOPUP: {
          if ("layout/view_hp_due_amount_pop_up_0".equals(tag)) {
            return new ViewHpDueAmountPopUpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hp_due_amount_pop_up is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHPFULLSCREENPOPUP: {
          if ("layout/view_hp_full_screen_pop_up_0".equals(tag)) {
            return new ViewHpFullScreenPopUpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hp_full_screen_pop_up is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHPMEDIA: {
          if ("layout/view_hp_media_0".equals(tag)) {
            return new ViewHpMediaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hp_media is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHPMODALPOPUP: {
          if ("layout/view_hp_modal_pop_up_0".equals(tag)) {
            return new ViewHpModalPopUpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hp_modal_pop_up is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHPNOCARTITEMSFOUND: {
          if ("layout/view_hp_no_cart_items_found_0".equals(tag)) {
            return new ViewHpNoCartItemsFoundBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hp_no_cart_items_found is invalid. Received: " + tag);
        }
        // The v2 marker sits before the _0 suffix, so the accepted tag is
        // layout/view_hp_no_cart_items_found_v2_0. The tag without v2 belongs to case 46 above and
        // throws if it arrives here.
        case  LAYOUT_VIEWHPNOCARTITEMSFOUNDV2: {
          if ("layout/view_hp_no_cart_items_found_v2_0".equals(tag)) {
            return new ViewHpNoCartItemsFoundV2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hp_no_cart_items_found_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHPNOINTERNET: {
          if ("layout/view_hp_no_internet_0".equals(tag)) {
            return new ViewHpNoInternetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hp_no_internet is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHPNONOTIFICATIONFOUND: {
          if ("layout/view_hp_no_notification_found_0".equals(tag)) {
            return new ViewHpNoNotificationFoundBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hp_no_notification_found is invalid. Received: " + tag);
        }
        // Number 50 is the last case this method holds. Any layout renumbered to 51 or above must
        // have its case in internalGetViewDataBinding1 instead.
        case  LAYOUT_VIEWHPNOORDERSFOUND: {
          if ("layout/view_hp_no_orders_found_0".equals(tag)) {
            return new ViewHpNoOrdersFoundBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hp_no_orders_found is invalid. Received: " + tag);
        }
    }
    // Reached only when localizedLayoutId matches none of the cases. The cases cover every number
    // from 1 to 50, and getDataBinder sends only those numbers here, so this return is not reached
    // through getDataBinder.
    return null;
  }

  /**
   * Handles local numbers 51 to 68 with the same check as internalGetViewDataBinding0. A tag equal
   * to that layout's string builds the binding, and any other tag throws IllegalArgumentException
   * naming the layout and the received tag.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
        // Number 51 is the first case reached through the second group. A tag of
        // layout/view_hp_no_products_found_0 builds a ViewHpNoProductsFoundBinding.
        case  LAYOUT_VIEWHPNOPRODUCTSFOUND: {
          if ("layout/view_hp_no_products_found_0".equals(tag)) {
            return new ViewHpNoProductsFoundBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hp_no_products_found is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHPNOTIFYPOPUP: {
          if ("layout/view_hp_notify_pop_up_0".equals(tag)) {
            return new ViewHpNotifyPopUpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hp_notify_pop_up is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHPNOTIFYT2POPUP: {
          if ("layout/view_hp_notify_t2_pop_up_0".equals(tag)) {
            return new ViewHpNotifyT2PopUpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hp_notify_t2_pop_up is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHPNUDGE: {
          if ("layout/view_hp_nudge_0".equals(tag)) {
            return new ViewHpNudgeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hp_nudge is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHPORDERDETAILGOTOCART: {
          if ("layout/view_hp_order_detail_go_to_cart_0".equals(tag)) {
            return new ViewHpOrderDetailGoToCartBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hp_order_detail_go_to_cart is invalid. Received: " + tag);
        }
        // Number 56 accepts layout/view_hp_order_detail_pay_now_0 and returns a ResourceSuspend.
        // This is separate from number 59, whose tag layout/view_hp_orders_pay_now_0 builds a
        // ViewHpOrdersPayNowBinding.
        case  LAYOUT_VIEWHPORDERDETAILPAYNOW: {
          if ("layout/view_hp_order_detail_pay_now_0".equals(tag)) {
            return new ResourceSuspend(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hp_order_detail_pay_now is invalid. Received: " + tag);
        }
        // Number 57 accepts layout/view_hp_order_rating_pop_up_0 and returns a DateFormatProvider
        // bound to the given view.
        case  LAYOUT_VIEWHPORDERRATINGPOPUP: {
          if ("layout/view_hp_order_rating_pop_up_0".equals(tag)) {
            return new DateFormatProvider(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hp_order_rating_pop_up is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHPORDERSTATUS: {
          if ("layout/view_hp_order_status_0".equals(tag)) {
            return new ViewHpOrderStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hp_order_status is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHPORDERSPAYNOW: {
          if ("layout/view_hp_orders_pay_now_0".equals(tag)) {
            return new ViewHpOrdersPayNowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hp_orders_pay_now is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHPPAYMENTSTATUS: {
          if ("layout/view_hp_payment_status_0".equals(tag)) {
            return new ViewHpPaymentStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hp_payment_status is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHPPINCODEPOPUP: {
          if ("layout/view_hp_pincode_pop_up_0".equals(tag)) {
            return new ViewHpPincodePopUpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hp_pincode_pop_up is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHPPLACEORDER: {
          if ("layout/view_hp_place_order_0".equals(tag)) {
            return new ViewHpPlaceOrderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hp_place_order is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHPRATING: {
          if ("layout/view_hp_rating_0".equals(tag)) {
            return new ViewHpRatingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hp_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHPRETRY: {
          if ("layout/view_hp_retry_0".equals(tag)) {
            return new ViewHpRetryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hp_retry is invalid. Received: " + tag);
        }
        // Number 65 accepts layout/view_hp_site_wide_message_0 and returns a
        // CookieRemovalCallback.
        case  LAYOUT_VIEWHPSITEWIDEMESSAGE: {
          if ("layout/view_hp_site_wide_message_0".equals(tag)) {
            return new CookieRemovalCallback(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hp_site_wide_message is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHPSTATUSPOPUP: {
          if ("layout/view_hp_status_pop_up_0".equals(tag)) {
            return new ViewHpStatusPopUpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hp_status_pop_up is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHPSUBMITREVIEW: {
          if ("layout/view_hp_submit_review_0".equals(tag)) {
            return new ViewHpSubmitReviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hp_submit_review is invalid. Received: " + tag);
        }
        // Number 68 is the highest case here. It accepts layout/view_rating_item_0 and returns a
        // BackClickListener.
        case  LAYOUT_VIEWRATINGITEM: {
          if ("layout/view_rating_item_0".equals(tag)) {
            return new BackClickListener(component, view);
          }
          throw new IllegalArgumentException("The tag for view_rating_item is invalid. Received: " + tag);
        }
    }
    // As in the first method, this return is reached only for a number outside 51 to 68, which
    // getDataBinder does not send here.
    return null;
  }

  /**
   * Entry point for a single-root view. An unknown layout id gives 0 from the lookup and returns
   * null without reading the view. A known id requires a tag, and then the local number picks the
   * switch method. For example, R.layout.view_hp_nudge gives 54, (54 - 1) / 50 = 1, so
   * internalGetViewDataBinding1 checks for layout/view_hp_nudge_0.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Reads the local number first, so a layout that belongs to another mapper costs one
    // sparse-array search and no tag access.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once here and passed down, so the null check below and the equals check in
      // the switch method see the same object.
      final Object tag = view.getTag();
      // A missing tag fails here with RuntimeException before any case runs. A tag that is present
      // but wrong fails later, inside the switch method, with IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layout ids 1..50 are handled by the first group, 51..100 by the second
      switch((localizedLayoutId - 1) / 50) {
        // Integer division picks the group. For 50 the quotient is 49 / 50 = 0 and for 51 it is 50
        // / 50 = 1. Subtracting 1 is what keeps 50 in this group: without it, 50 / 50 = 1 would
        // send 50 to the second method, where no case matches.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Numbers 51 to 68 land here; the largest, 68, gives 67 / 50 = 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, and for any quotient other
    // than 0 or 1, which the numbers 1 to 68 do not produce.
    return null;
  }

  /**
   * Maps a binding property id to its name through BrNameLookup.brNames. Ids 0 to 7 have names,
   * and any other id yields null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpBrName = BrNameLookup.brNames.get(localId);
    return tmpBrName;
  }

  /**
   * Reverse lookup from a tag string to an R.layout id. A null tag and an unknown tag both return
   * 0, so a caller cannot tell the two apart. 0 is also the miss value that getDataBinder tests
   * for.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get accepts a null key, but no entry uses one, so this early return gives the same 0
    // without the lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagLookup.layoutIdsByTag.get(tag);
    // The Integer is tested for null before it is unboxed. Unboxing a missing entry directly would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for views passed as an array. It returns null for a null or empty array. For a known
   * layout id it requires a tag on the first view and throws RuntimeException if that tag is
   * missing. Every path that does not throw returns null, because this method constructs no
   * binding for any of the 68 layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Both checks must run before views[0] is read below. A null array would throw
    // NullPointerException, and an empty one would throw ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the tags of later views in the array are never
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holds binding property names keyed by their numeric ids. The capacity of 8 matches the eight
   * entries, ids 0 to 7, so the arrays do not grow during the static block.
   */
  public static final class BrNameLookup {
    public static final SparseArray<String> brNames = new SparseArray<String>(8);

    static {
      // Id 0 maps to _all. convertBrIdToString returns that string for 0 in the same way as for
      // any other entry, with no special handling.
      brNames.put(0, "_all");
      brNames.put(1, "bottomMargin");
      brNames.put(2, "height");
      brNames.put(3, "parentClipRadius");
      brNames.put(4, "parentPaddingForStroke");
      brNames.put(5, "parentStrokeColor");
      brNames.put(6, "topMargin");
      brNames.put(7, "visiblity");
    }
  }

  /**
   * Maps each tag string of the form layout/<name>_0 to its R.layout id, and getLayoutId reads it.
   * The keys are the same strings the switch methods compare against. A tag resolved here, with
   * the resulting id passed to getDataBinder, therefore reaches a case whose equals check passes.
   */
  public static final class LayoutTagLookup {
    /**
     * With an initial capacity of 68, HashMap allocates a table of 128 buckets with a resize
     * threshold of 96 at the default load factor of 0.75, so all 68 puts fit without rehashing.
     */
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(68);

    static {
      // Keys must be unique, because a repeated tag would overwrite the earlier entry. Each value
      // is an R.layout id, not a local number, so the two tables chain together: tag to resource
      // id here, then resource id to local number in INTERNAL_LAYOUT_ID_LOOKUP.
      layoutIdsByTag.put("layout/adapter_item_credit_custom_payment_option_0", R.layout.adapter_item_credit_custom_payment_option);
      layoutIdsByTag.put("layout/adapter_item_credit_payment_option_0", R.layout.adapter_item_credit_payment_option);
      layoutIdsByTag.put("layout/adapter_item_delivery_status_0", R.layout.adapter_item_delivery_status);
      layoutIdsByTag.put("layout/announcement_view_0", R.layout.announcement_view);
      layoutIdsByTag.put("layout/bottom_sheet_credit_pay_via_neft_bottom_sheet_0", R.layout.bottom_sheet_credit_pay_via_neft_bottom_sheet);
      layoutIdsByTag.put("layout/bottom_sheet_credit_payment_0", R.layout.bottom_sheet_credit_payment);
      layoutIdsByTag.put("layout/bottom_sheet_credit_transaction_details_0", R.layout.bottom_sheet_credit_transaction_details);
      layoutIdsByTag.put("layout/bottom_sheet_hp_switch_outlet_0", R.layout.bottom_sheet_hp_switch_outlet);
      layoutIdsByTag.put("layout/dialog_hp_ask_permission_0", R.layout.dialog_hp_ask_permission);
      layoutIdsByTag.put("layout/dialog_pin_0", R.layout.dialog_pin);
      layoutIdsByTag.put("layout/hp_categories_home_popup_0", R.layout.hp_categories_home_popup);
      layoutIdsByTag.put("layout/hp_categories_menu_popup_0", R.layout.hp_categories_menu_popup);
      layoutIdsByTag.put("layout/hp_full_screen_progress_dialog_0", R.layout.hp_full_screen_progress_dialog);
      layoutIdsByTag.put("layout/hp_gst_consent_popup_0", R.layout.hp_gst_consent_popup);
      layoutIdsByTag.put("layout/hp_otp_limit_popup_0", R.layout.hp_otp_limit_popup);
      layoutIdsByTag.put("layout/hp_print_hard_invoice_consent_popup_0", R.layout.hp_print_hard_invoice_consent_popup);
      // Worked trace: layout/hp_print_hard_invoice_success_popup_0 resolves here to its R.layout
      // id. Passing that id to getDataBinder gives local number 17, quotient 16 / 50 = 0, and a
      // RemoveDisputeAction from the first switch method.
      layoutIdsByTag.put("layout/hp_print_hard_invoice_success_popup_0", R.layout.hp_print_hard_invoice_success_popup);
      layoutIdsByTag.put("layout/hp_toast_0", R.layout.hp_toast);
      layoutIdsByTag.put("layout/layout_hp_add_to_cart_0", R.layout.layout_hp_add_to_cart);
      layoutIdsByTag.put("layout/layout_hp_add_to_cart_v2_0", R.layout.layout_hp_add_to_cart_v2);
      layoutIdsByTag.put("layout/layout_hp_add_to_cart_v3_0", R.layout.layout_hp_add_to_cart_v3);
      layoutIdsByTag.put("layout/layout_hp_stepper_0", R.layout.layout_hp_stepper);
      layoutIdsByTag.put("layout/layout_hp_stepper_drop_down_0", R.layout.layout_hp_stepper_drop_down);
      layoutIdsByTag.put("layout/snack_bar_hp_0", R.layout.snack_bar_hp);
      layoutIdsByTag.put("layout/view_delivery_product_0", R.layout.view_delivery_product);
      layoutIdsByTag.put("layout/view_hp_add_item_0", R.layout.view_hp_add_item);
      layoutIdsByTag.put("layout/view_hp_ask_permission_0", R.layout.view_hp_ask_permission);
      layoutIdsByTag.put("layout/view_hp_base_pop_up_0", R.layout.view_hp_base_pop_up);
      layoutIdsByTag.put("layout/view_hp_bottom_pop_up_0", R.layout.view_hp_bottom_pop_up);
      layoutIdsByTag.put("layout/view_hp_cart_accept_item_0", R.layout.view_hp_cart_accept_item);
      layoutIdsByTag.put("layout/view_hp_cart_checkout_0", R.layout.view_hp_cart_checkout);
      layoutIdsByTag.put("layout/view_hp_cart_checkout_delivery_details_0", R.layout.view_hp_cart_checkout_delivery_details);
      layoutIdsByTag.put("layout/view_hp_cart_remove_item_0", R.layout.view_hp_cart_remove_item);
      layoutIdsByTag.put("layout/view_hp_checkout_delivery_slot_row_0", R.layout.view_hp_checkout_delivery_slot_row);
      layoutIdsByTag.put("layout/view_hp_checkout_delivery_slots_pop_up_0", R.layout.view_hp_checkout_delivery_slots_pop_up);
      layoutIdsByTag.put("layout/view_hp_delivery_charge_info_row_0", R.layout.view_hp_delivery_charge_info_row);
      layoutIdsByTag.put("layout/view_hp_delivery_charge_tooltip_row_0", R.layout.view_hp_delivery_charge_tooltip_row);
      layoutIdsByTag.put("layout/view_hp_delivery_charges_pop_up_0", R.layout.view_hp_delivery_charges_pop_up);
      layoutIdsByTag.put("layout/view_hp_delivery_products_pop_up_0", R.layout.view_hp_delivery_products_pop_up);
      layoutIdsByTag.put("layout/view_hp_delivery_slot_0", R.layout.view_hp_delivery_slot);
      layoutIdsByTag.put("layout/view_hp_delivery_slots_pop_up_0", R.layout.view_hp_delivery_slots_pop_up);
      layoutIdsByTag.put("layout/view_hp_due_amount_pop_up_0", R.layout.view_hp_due_amount_pop_up);
      layoutIdsByTag.put("layout/view_hp_full_screen_pop_up_0", R.layout.view_hp_full_screen_pop_up);
      layoutIdsByTag.put("layout/view_hp_media_0", R.layout.view_hp_media);
      layoutIdsByTag.put("layout/view_hp_modal_pop_up_0", R.layout.view_hp_modal_pop_up);
      layoutIdsByTag.put("layout/view_hp_no_cart_items_found_0", R.layout.view_hp_no_cart_items_found);
      layoutIdsByTag.put("layout/view_hp_no_cart_items_found_v2_0", R.layout.view_hp_no_cart_items_found_v2);
      layoutIdsByTag.put("layout/view_hp_no_internet_0", R.layout.view_hp_no_internet);
      layoutIdsByTag.put("layout/view_hp_no_notification_found_0", R.layout.view_hp_no_notification_found);
      layoutIdsByTag.put("layout/view_hp_no_orders_found_0", R.layout.view_hp_no_orders_found);
      layoutIdsByTag.put("layout/view_hp_no_products_found_0", R.layout.view_hp_no_products_found);
      layoutIdsByTag.put("layout/view_hp_notify_pop_up_0", R.layout.view_hp_notify_pop_up);
      layoutIdsByTag.put("layout/view_hp_notify_t2_pop_up_0", R.layout.view_hp_notify_t2_pop_up);
      layoutIdsByTag.put("layout/view_hp_nudge_0", R.layout.view_hp_nudge);
      layoutIdsByTag.put("layout/view_hp_order_detail_go_to_cart_0", R.layout.view_hp_order_detail_go_to_cart);
      // Worked trace: layout/view_hp_order_detail_pay_now_0 gives its R.layout id. getDataBinder
      // maps that id to 56, and (56 - 1) / 50 = 1 routes it to the second method, which returns a
      // ResourceSuspend.
      layoutIdsByTag.put("layout/view_hp_order_detail_pay_now_0", R.layout.view_hp_order_detail_pay_now);
      layoutIdsByTag.put("layout/view_hp_order_rating_pop_up_0", R.layout.view_hp_order_rating_pop_up);
      layoutIdsByTag.put("layout/view_hp_order_status_0", R.layout.view_hp_order_status);
      layoutIdsByTag.put("layout/view_hp_orders_pay_now_0", R.layout.view_hp_orders_pay_now);
      layoutIdsByTag.put("layout/view_hp_payment_status_0", R.layout.view_hp_payment_status);
      layoutIdsByTag.put("layout/view_hp_pincode_pop_up_0", R.layout.view_hp_pincode_pop_up);
      layoutIdsByTag.put("layout/view_hp_place_order_0", R.layout.view_hp_place_order);
      layoutIdsByTag.put("layout/view_hp_rating_0", R.layout.view_hp_rating);
      layoutIdsByTag.put("layout/view_hp_retry_0", R.layout.view_hp_retry);
      // Worked trace: layout/view_hp_site_wide_message_0 resolves to its R.layout id, then to
      // local number 65, and the second method returns a CookieRemovalCallback.
      layoutIdsByTag.put("layout/view_hp_site_wide_message_0", R.layout.view_hp_site_wide_message);
      layoutIdsByTag.put("layout/view_hp_status_pop_up_0", R.layout.view_hp_status_pop_up);
      layoutIdsByTag.put("layout/view_hp_submit_review_0", R.layout.view_hp_submit_review);
      // This is the last of the 68 entries. When adding a layout, this table, the id map, the
      // constants and the cases must grow together. Otherwise a lookup in one direction succeeds
      // while the other returns 0, null or a tag exception.
      layoutIdsByTag.put("layout/view_rating_item_0", R.layout.view_rating_item);
    }
  }
}
