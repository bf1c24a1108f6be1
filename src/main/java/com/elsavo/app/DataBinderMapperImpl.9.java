package com.elsavo.app;

import android.support.v4.media.c_2;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves a layout id to its binding class by way of a dense internal id (1 to 359). Each
 * internal id is tied to exactly one expected view tag and one binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps layout ids to internal ids. SparseIntArray.get returns 0 for a missing key, so 0 means
   * "not a layout this mapper handles".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(359);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0 here, and the method returns null instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A tag is required before dispatch. A null tag fails here with one message for every
      // layout, rather than reaching a helper's tag check.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each helper handles a block of 50 consecutive internal layout ids
      switch((localizedLayoutId - 1) / 50) {
        // Worked example: internal id 301 gives (301 - 1) / 50 = 6, and 350 gives 349 / 50 = 6, so
        // both go to helper 6. Id 351 gives 350 / 50 = 7, and 1 gives 0 / 50 = 0. A new id must
        // land in the block whose helper holds its case.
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
        // A block index above 7 (internal id 401 or more) has no helper and ends in null.
        default:
          break;
      }
    }
    // Reached for unknown layout ids, or when the block's helper has no case for the id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag, so callers cannot tell the two
    // apart.
    if (tag == null) {
      return 0;
    }
    // The null check keeps a missing key from being unboxed into a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. Only views[0] is consulted for the
    // tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, an untagged first view throws. Every path that does not throw ends in
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Covers internal ids 301 to 350 (block 6). An id outside that range falls through to null.
   */
  private final ViewDataBinding internalGetViewDataBinding6(DataBindingComponent component, View view,
      int internalLayoutId, Object tag) {
    switch(internalLayoutId) {
      case 301: {
        // Only this exact tag string is accepted. A view from the same layout that carries any
        // other tag reaches the throw below.
        if ("layout/layout_item_payment_total_details_0".equals(tag)) {
          return new com.elsavo.app.databinding.LayoutItemPaymentTotalDetailsBinding(component, view);
        }
        // A tag mismatch is an IllegalArgumentException, unlike the RuntimeException thrown for a
        // missing tag. The received tag is included in the message.
        throw new IllegalArgumentException(c_2.v("The tag for layout_item_payment_total_details is invalid. Received: ", tag));
      }
      case 302: {
        if ("layout/layout_item_refund_details_0".equals(tag)) {
          return new com.elsavo.app.databinding.LayoutItemRefundDetailsBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for layout_item_refund_details is invalid. Received: ", tag));
      }
      case 303: {
        if ("layout/layout_item_refund_steps_0".equals(tag)) {
          return new com.elsavo.app.databinding.LayoutItemRefundStepsBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for layout_item_refund_steps is invalid. Received: ", tag));
      }
      case 304: {
        if ("layout/layout_note_onboarding_0".equals(tag)) {
          return new com.elsavo.app.databinding.LayoutNoteOnboardingBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for layout_note_onboarding is invalid. Received: ", tag));
      }
      case 305: {
        if ("layout/layout_order_details_order_status_0".equals(tag)) {
          // The binding class name here does not follow the layout name, so search by the tag
          // string rather than deriving the class from the layout.
          return new com.elsavo.app.databinding.OrderStatusBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for layout_order_details_order_status is invalid. Received: ", tag));
      }
      case 306: {
        if ("layout/layout_order_details_order_status_v2_0".equals(tag)) {
          return new com.elsavo.app.databinding.LayoutOrderDetailsOrderStatusV2Binding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for layout_order_details_order_status_v2 is invalid. Received: ", tag));
      }
      case 307: {
        if ("layout/layout_order_details_redirection_tag_0".equals(tag)) {
          return new com.elsavo.app.databinding.LayoutOrderDetailsRedirectionTagBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for layout_order_details_redirection_tag is invalid. Received: ", tag));
      }
      case 308: {
        if ("layout/layout_order_details_refund_summary_0".equals(tag)) {
          return new com.elsavo.app.databinding.LayoutOrderDetailsRefundSummaryBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for layout_order_details_refund_summary is invalid. Received: ", tag));
      }
      case 309: {
        if ("layout/layout_outlet_item_0".equals(tag)) {
          return new com.elsavo.app.databinding.LayoutOutletItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for layout_outlet_item is invalid. Received: ", tag));
      }
      case 310: {
        if ("layout/layout_outlet_item_contact_0".equals(tag)) {
          return new com.elsavo.app.databinding.LayoutOutletItemContactBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for layout_outlet_item_contact is invalid. Received: ", tag));
      }
      case 311: {
        if ("layout/layout_outlet_item_contact_edit_0".equals(tag)) {
          return new com.elsavo.app.databinding.LayoutOutletItemContactEditBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for layout_outlet_item_contact_edit is invalid. Received: ", tag));
      }
      case 312: {
        if ("layout/layout_password_rule_0".equals(tag)) {
          // The class name RuleBinding is not derived from layout_password_rule, so renaming
          // either side means updating this case by hand.
          return new com.elsavo.app.databinding.RuleBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for layout_password_rule is invalid. Received: ", tag));
      }
      case 313: {
        if ("layout/layout_profile_outlets_0".equals(tag)) {
          return new com.elsavo.app.databinding.LayoutProfileOutletsBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for layout_profile_outlets is invalid. Received: ", tag));
      }
      case 314: {
        if ("layout/layout_refund_item_0".equals(tag)) {
          return new com.elsavo.app.databinding.LayoutRefundItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for layout_refund_item is invalid. Received: ", tag));
      }
      case 315: {
        if ("layout/pop_up_hp_confirmation_0".equals(tag)) {
          return new com.elsavo.app.databinding.PopUpHpConfirmationBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for pop_up_hp_confirmation is invalid. Received: ", tag));
      }
      case 316: {
        if ("layout/pop_up_hp_report_issues_exit_0".equals(tag)) {
          return new com.elsavo.app.databinding.PopUpHpReportIssuesExitBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for pop_up_hp_report_issues_exit is invalid. Received: ", tag));
      }
      case 317: {
        if ("layout/pop_up_hp_verify_otp_0".equals(tag)) {
          return new com.elsavo.app.databinding.PopUpHpVerifyOtpBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for pop_up_hp_verify_otp is invalid. Received: ", tag));
      }
      case 318: {
        if ("layout/popup_hp_app_mode_0".equals(tag)) {
          return new com.elsavo.app.databinding.PopupHpAppModeBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for popup_hp_app_mode is invalid. Received: ", tag));
      }
      case 319: {
        if ("layout/popup_hp_cart_product_check_0".equals(tag)) {
          return new com.elsavo.app.databinding.PopupHpCartProductCheckBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for popup_hp_cart_product_check is invalid. Received: ", tag));
      }
      case 320: {
        if ("layout/popup_hp_cod_info_0".equals(tag)) {
          return new com.elsavo.app.databinding.PopupHpCodInfoBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for popup_hp_cod_info is invalid. Received: ", tag));
      }
      case 321: {
        if ("layout/popup_hp_nps_0".equals(tag)) {
          return new com.elsavo.app.databinding.PopupHpNpsBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for popup_hp_nps is invalid. Received: ", tag));
      }
      case 322: {
        if ("layout/popup_hp_payment_details_0".equals(tag)) {
          return new com.elsavo.app.databinding.PopupHpPaymentDetailsBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for popup_hp_payment_details is invalid. Received: ", tag));
      }
      case 323: {
        if ("layout/popup_hp_refund_details_0".equals(tag)) {
          return new com.elsavo.app.databinding.PopupHpRefundDetailsBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for popup_hp_refund_details is invalid. Received: ", tag));
      }
      case 324: {
        if ("layout/popup_hp_report_issues_ticket_raised_success_0".equals(tag)) {
          return new com.elsavo.app.databinding.PopupHpReportIssuesTicketRaisedSuccessBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for popup_hp_report_issues_ticket_raised_success is invalid. Received: ", tag));
      }
      case 325: {
        if ("layout/popup_location_address_0".equals(tag)) {
          return new com.elsavo.app.databinding.PopupLocationAddressBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for popup_location_address is invalid. Received: ", tag));
      }
      case 326: {
        if ("layout/rv_item_hp_cart_expandable_category_0".equals(tag)) {
          return new com.elsavo.app.databinding.RvItemHpCartExpandableCategoryBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for rv_item_hp_cart_expandable_category is invalid. Received: ", tag));
      }
      case 327: {
        if ("layout/rv_item_hp_cart_product_0".equals(tag)) {
          return new com.elsavo.app.databinding.RvItemHpCartProductBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for rv_item_hp_cart_product is invalid. Received: ", tag));
      }
      case 328: {
        if ("layout/rv_item_hp_cart_product_checkbox_0".equals(tag)) {
          return new com.elsavo.app.databinding.RvItemHpCartProductCheckboxBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for rv_item_hp_cart_product_checkbox is invalid. Received: ", tag));
      }
      case 329: {
        if ("layout/serviceable_tab_item_0".equals(tag)) {
          return new com.elsavo.app.databinding.ServiceableTabItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for serviceable_tab_item is invalid. Received: ", tag));
      }
      case 330: {
        if ("layout/t_and_c_web_view_v2_0".equals(tag)) {
          return new com.elsavo.app.databinding.TAndCWebViewV2Binding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for t_and_c_web_view_v2 is invalid. Received: ", tag));
      }
      case 331: {
        if ("layout/tab_item_0".equals(tag)) {
          return new com.elsavo.app.databinding.TabItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for tab_item is invalid. Received: ", tag));
      }
      case 332: {
        if ("layout/universal_bottom_sheet_0".equals(tag)) {
          // This layout binds to the class with the "2" suffix, UniversalBottomSheetBinding2.
          return new com.elsavo.app.databinding.UniversalBottomSheetBinding2(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for universal_bottom_sheet is invalid. Received: ", tag));
      }
      case 333: {
        if ("layout/universal_popup_0".equals(tag)) {
          return new com.elsavo.app.databinding.UniversalPopupBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for universal_popup is invalid. Received: ", tag));
      }
      case 334: {
        if ("layout/view_bulk_offer_item_0".equals(tag)) {
          return new com.elsavo.app.databinding.ViewBulkOfferItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for view_bulk_offer_item is invalid. Received: ", tag));
      }
      case 335: {
        if ("layout/view_bulk_offer_item_v2_0".equals(tag)) {
          return new com.elsavo.app.databinding.ViewBulkOfferItemV2Binding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for view_bulk_offer_item_v2 is invalid. Received: ", tag));
      }
      case 336: {
        if ("layout/view_contact_us_item_0".equals(tag)) {
          return new com.elsavo.app.databinding.ViewContactUsItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for view_contact_us_item is invalid. Received: ", tag));
      }
      case 337: {
        if ("layout/view_credit_transaction_detail_item_0".equals(tag)) {
          return new com.elsavo.app.databinding.ViewCreditTransactionDetailItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for view_credit_transaction_detail_item is invalid. Received: ", tag));
      }
      case 338: {
        if ("layout/view_credit_transaction_message_detail_item_0".equals(tag)) {
          return new com.elsavo.app.databinding.ViewCreditTransactionMessageDetailItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for view_credit_transaction_message_detail_item is invalid. Received: ", tag));
      }
      case 339: {
        if ("layout/view_hp_checkout_item_0".equals(tag)) {
          return new com.elsavo.app.databinding.ViewHpCheckoutItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for view_hp_checkout_item is invalid. Received: ", tag));
      }
      case 340: {
        if ("layout/view_hp_credit_management_0".equals(tag)) {
          return new com.elsavo.app.databinding.ViewHpCreditManagementBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for view_hp_credit_management is invalid. Received: ", tag));
      }
      case 341: {
        if ("layout/view_hp_empty_cart_0".equals(tag)) {
          return new com.elsavo.app.databinding.ViewHpEmptyCartBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for view_hp_empty_cart is invalid. Received: ", tag));
      }
      case 342: {
        if ("layout/view_hp_ql_collapsed_toolbar_0".equals(tag)) {
          return new com.elsavo.app.databinding.ViewHpQlCollapsedToolbarBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for view_hp_ql_collapsed_toolbar is invalid. Received: ", tag));
      }
      case 343: {
        if ("layout/view_hp_ql_expanded_toolbar_0".equals(tag)) {
          return new com.elsavo.app.databinding.ViewHpQlExpandedToolbarBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for view_hp_ql_expanded_toolbar is invalid. Received: ", tag));
      }
      case 344: {
        if ("layout/view_hp_search_bar_0".equals(tag)) {
          return new com.elsavo.app.databinding.ViewHpSearchBarBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for view_hp_search_bar is invalid. Received: ", tag));
      }
      case 345: {
        if ("layout/view_hp_toolbar_0".equals(tag)) {
          return new com.elsavo.app.databinding.ViewHpToolbarBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for view_hp_toolbar is invalid. Received: ", tag));
      }
      case 346: {
        if ("layout/view_hp_toolbar_v2_0".equals(tag)) {
          return new com.elsavo.app.databinding.ViewHpToolbarV2Binding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for view_hp_toolbar_v2 is invalid. Received: ", tag));
      }
      case 347: {
        if ("layout/view_hp_wallet_management_0".equals(tag)) {
          return new com.elsavo.app.databinding.ViewHpWalletManagementBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for view_hp_wallet_management is invalid. Received: ", tag));
      }
      case 348: {
        if ("layout/view_icon_text_view_with_underline_0".equals(tag)) {
          // This layout binds to the class with the "2" suffix,
          // ViewIconTextViewWithUnderlineBinding2.
          return new com.elsavo.app.databinding.ViewIconTextViewWithUnderlineBinding2(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for view_icon_text_view_with_underline is invalid. Received: ", tag));
      }
      case 349: {
        if ("layout/view_item_tooltip_list_item_0".equals(tag)) {
          return new com.elsavo.app.databinding.ViewItemTooltipListItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for view_item_tooltip_list_item is invalid. Received: ", tag));
      }
      case 350: {
        if ("layout/view_menu_item_0".equals(tag)) {
          return new com.elsavo.app.databinding.ViewMenuItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for view_menu_item is invalid. Received: ", tag));
      }
    }
    // Reached only when the id is outside 301 to 350. The dispatcher's block arithmetic never
    // sends such an id here.
    return null;
  }

  /**
   * Covers block 7, which holds only internal ids 351 to 359. Up to 400 fit this block, so ids 360
   * to 400 can be added here without a new helper.
   */
  private final ViewDataBinding internalGetViewDataBinding7(DataBindingComponent component, View view,
      int internalLayoutId, Object tag) {
    switch(internalLayoutId) {
      case 351: {
        if ("layout/view_menu_item_debug_app_info_0".equals(tag)) {
          return new com.elsavo.app.databinding.ViewMenuItemDebugAppInfoBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for view_menu_item_debug_app_info is invalid. Received: ", tag));
      }
      case 352: {
        if ("layout/view_menu_item_header_0".equals(tag)) {
          return new com.elsavo.app.databinding.ViewMenuItemHeaderBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for view_menu_item_header is invalid. Received: ", tag));
      }
      case 353: {
        if ("layout/view_menu_item_logout_0".equals(tag)) {
          return new com.elsavo.app.databinding.ViewMenuItemLogoutBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for view_menu_item_logout is invalid. Received: ", tag));
      }
      case 354: {
        if ("layout/view_menu_section_0".equals(tag)) {
          return new com.elsavo.app.databinding.ViewMenuSectionBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for view_menu_section is invalid. Received: ", tag));
      }
      case 355: {
        if ("layout/view_menu_separator_0".equals(tag)) {
          return new com.elsavo.app.databinding.ViewMenuSeparatorBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for view_menu_separator is invalid. Received: ", tag));
      }
      case 356: {
        if ("layout/view_offer_item_0".equals(tag)) {
          return new com.elsavo.app.databinding.ViewOfferItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for view_offer_item is invalid. Received: ", tag));
      }
      case 357: {
        if ("layout/view_order_delivery_status_aero_bar_0".equals(tag)) {
          return new com.elsavo.app.databinding.ViewOrderDeliveryStatusAeroBarBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for view_order_delivery_status_aero_bar is invalid. Received: ", tag));
      }
      case 358: {
        if ("layout/view_outlet_document_item_0".equals(tag)) {
          return new com.elsavo.app.databinding.ViewOutletDocumentItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for view_outlet_document_item is invalid. Received: ", tag));
      }
      case 359: {
        if ("layout/view_tooltip_delivery_charge_slots_0".equals(tag)) {
          return new com.elsavo.app.databinding.ViewTooltipDeliveryChargeSlotsBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for view_tooltip_delivery_charge_slots is invalid. Received: ", tag));
      }
    }
    // Reached for ids 360 to 400, which are routed to this block but have no case.
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The result is passed back unchanged, including whatever the lookup gives for an id it does
    // not hold.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added below. Keep it in step when a module is
    // added or removed.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // Each entry is the mapper of another module whose layouts this class does not resolve itself.
    // Layout ids this class maps to 0 are left to these mappers.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elsavo.app.hpuikit.DataBinderMapperImpl());
    result.add(new com.elsavo.payments.DataBinderMapperImpl());
    result.add(new com.zomato.ui.atomiclib.DataBinderMapperImpl());
    result.add(new com.zomato.ui.lib.DataBinderMapperImpl());
    result.add(new payments.zomato.paymentkit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the tag-to-layout-id table read by getLayoutId. It is public and mutable, so any code
   * with access can change what getLayoutId returns.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * HashMap rounds the capacity of 359 up to 512, and with the default load factor the threshold
     * is 384. That means 359 entries fit without a rehash, and about 25 more could be added before
     * one occurs.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(359);
  }
}
