package com.elsavo.app;

import android.support.v4.media.c_2;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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
import com.elsavo.app.databinding.HpCategoriesListPopupWindowItemBindingImpl;
import com.elsavo.app.databinding.IntroTabItemBindingImpl;
import com.elsavo.app.databinding.ItemCityV2BindingImpl;
import com.elsavo.app.databinding.ItemMerchantTcInfoBindingImpl;
import com.elsavo.app.databinding.LayoutChangePhoneNumberBindingImpl;
import com.elsavo.app.databinding.LayoutHpNpsBindingImpl;
import com.elsavo.app.databinding.LayoutItemPaymentDetailsBindingImpl;
import com.elsavo.app.databinding.PaymentOptionsBinding;
import com.elsavo.app.databinding.ProductDetailBinding;
import com.elsavo.app.databinding.RatingBinding;
import com.elsavo.app.databinding.RefundRulesBinding;
import com.elsavo.app.databinding.SingleImageBinding;
import com.elsavo.app.databinding.CheckoutBinding;
import com.elsavo.app.databinding.TabsBinding;

/*
 * Data binder mapper: internal view data binding lookup.
 * It picks the binding class for an internal layout id from the range 251 to 300, checks the
 * layout tag, and returns a new binding, or null for an unknown id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps one internal layout id and the view's tag to a binding built on that view. An id from 251
   * to 300 either yields a binding or throws; any other id returns null. The id is matched as a
   * plain int, so each number and its tag string must stay paired when layouts are added or
   * renumbered.
   */
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Every case ends in a return or a throw, so no case can fall into the next. The ids are
    // contiguous, one per layout: 251 to 300 is 50 entries.
    switch(localizedLayoutId) {
      case 251: {
        // The literal sits on the left, so a null tag makes equals false and ends in the
        // IllegalArgumentException below rather than a NullPointerException. The match is exact
        // and case-sensitive, including the "layout/" prefix and the "_0" suffix; any other
        // spelling of the tag is rejected.
        if ("layout/fragment_hp_credit_0".equals(tag)) {
          // Each call builds a fresh binding with new, so two lookups on the same view give two
          // separate binding objects.
          return new FragmentHpCreditBindingImpl(component, view);
        }
        // A known id with a wrong or missing tag throws instead of returning null. That keeps it
        // distinct from an unknown id, which returns null at the end. The message text begins with
        // the layout's name, so the failing layout can be told from the message.
        throw new IllegalArgumentException(c_2.v("The tag for fragment_hp_credit is invalid. Received: ", tag));
      }
      case 252: {
        if ("layout/fragment_hp_credit_payment_0".equals(tag)) {
          // The class is chosen by the tag and not by name: the fragment_hp_credit_payment layout
          // is bound by PaymentOptionsBinding. Renaming or swapping that class changes what this
          // layout gets.
          return new PaymentOptionsBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for fragment_hp_credit_payment is invalid. Received: ", tag));
      }
      case 253: {
        if ("layout/fragment_hp_delete_account_0".equals(tag)) {
          return new FragmentHpDeleteAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for fragment_hp_delete_account is invalid. Received: ", tag));
      }
      case 254: {
        if ("layout/fragment_hp_deleted_account_0".equals(tag)) {
          return new FragmentHpDeletedAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for fragment_hp_deleted_account is invalid. Received: ", tag));
      }
      case 255: {
        if ("layout/fragment_hp_edit_outlet_0".equals(tag)) {
          return new FragmentHpEditOutletBindingImpl(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for fragment_hp_edit_outlet is invalid. Received: ", tag));
      }
      case 256: {
        if ("layout/fragment_hp_edit_profile_0".equals(tag)) {
          return new FragmentHpEditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for fragment_hp_edit_profile is invalid. Received: ", tag));
      }
      case 257: {
        if ("layout/fragment_hp_generic_listing_0".equals(tag)) {
          return new FragmentHpGenericListingBindingImpl(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for fragment_hp_generic_listing is invalid. Received: ", tag));
      }
      case 258: {
        if ("layout/fragment_hp_home_0".equals(tag)) {
          return new FragmentHpHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for fragment_hp_home is invalid. Received: ", tag));
      }
      case 259: {
        if ("layout/fragment_hp_intro_0".equals(tag)) {
          // The fragment_hp_intro layout is bound by SingleImageBinding, whose name does not
          // follow the layout name. Only this case ties the two together.
          return new SingleImageBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for fragment_hp_intro is invalid. Received: ", tag));
      }
      case 260: {
        if ("layout/fragment_hp_issue_ticket_details_0".equals(tag)) {
          return new FragmentHpIssueTicketDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for fragment_hp_issue_ticket_details is invalid. Received: ", tag));
      }
      case 261: {
        if ("layout/fragment_hp_nps_0".equals(tag)) {
          return new FragmentHpNpsBindingImpl(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for fragment_hp_nps is invalid. Received: ", tag));
      }
      case 262: {
        if ("layout/fragment_hp_offers_0".equals(tag)) {
          return new FragmentHpOffersBindingImpl(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for fragment_hp_offers is invalid. Received: ", tag));
      }
      case 263: {
        if ("layout/fragment_hp_order_details_0".equals(tag)) {
          return new FragmentHpOrderDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for fragment_hp_order_details is invalid. Received: ", tag));
      }
      case 264: {
        if ("layout/fragment_hp_order_details_delivery_0".equals(tag)) {
          return new FragmentHpOrderDetailsDeliveryBindingImpl(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for fragment_hp_order_details_delivery is invalid. Received: ", tag));
      }
      case 265: {
        if ("layout/fragment_hp_order_details_issues_0".equals(tag)) {
          // The fragment_hp_order_details_issues layout is bound by RefundRulesBinding. The class
          // name does not follow the layout name, so search for this case before renaming either
          // one.
          return new RefundRulesBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for fragment_hp_order_details_issues is invalid. Received: ", tag));
      }
      case 266: {
        if ("layout/fragment_hp_order_details_items_0".equals(tag)) {
          return new FragmentHpOrderDetailsItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for fragment_hp_order_details_items is invalid. Received: ", tag));
      }
      case 267: {
        if ("layout/fragment_hp_order_details_summary_0".equals(tag)) {
          return new FragmentHpOrderDetailsSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for fragment_hp_order_details_summary is invalid. Received: ", tag));
      }
      case 268: {
        if ("layout/fragment_hp_order_listing_0".equals(tag)) {
          return new FragmentHpOrderListingBindingImpl(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for fragment_hp_order_listing is invalid. Received: ", tag));
      }
      case 269: {
        if ("layout/fragment_hp_password_0".equals(tag)) {
          return new FragmentHpPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for fragment_hp_password is invalid. Received: ", tag));
      }
      case 270: {
        if ("layout/fragment_hp_payment_failed_popup_0".equals(tag)) {
          return new FragmentHpPaymentFailedPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for fragment_hp_payment_failed_popup is invalid. Received: ", tag));
      }
      case 271: {
        if ("layout/fragment_hp_product_big_image_0".equals(tag)) {
          return new FragmentHpProductBigImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for fragment_hp_product_big_image is invalid. Received: ", tag));
      }
      case 272: {
        if ("layout/fragment_hp_product_details_0".equals(tag)) {
          // The fragment_hp_product_details layout is bound by ProductDetailBinding.
          // fragment_product_details_v2 is a separate layout with its own id, 291, and its own
          // class.
          return new ProductDetailBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for fragment_hp_product_details is invalid. Received: ", tag));
      }
      case 273: {
        if ("layout/fragment_hp_product_image_0".equals(tag)) {
          return new FragmentHpProductImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for fragment_hp_product_image is invalid. Received: ", tag));
      }
      case 274: {
        if ("layout/fragment_hp_product_request_0".equals(tag)) {
          return new FragmentHpProductRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for fragment_hp_product_request is invalid. Received: ", tag));
      }
      case 275: {
        if ("layout/fragment_hp_profile_0".equals(tag)) {
          return new FragmentHpProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for fragment_hp_profile is invalid. Received: ", tag));
      }
      case 276: {
        if ("layout/fragment_hp_profile_name_0".equals(tag)) {
          return new FragmentHpProfileNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for fragment_hp_profile_name is invalid. Received: ", tag));
      }
      case 277: {
        if ("layout/fragment_hp_ql_detail_0".equals(tag)) {
          return new FragmentHpQlDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for fragment_hp_ql_detail is invalid. Received: ", tag));
      }
      case 278: {
        if ("layout/fragment_hp_report_issues_0".equals(tag)) {
          // The fragment_hp_report_issues layout is bound by CheckoutBinding. Its _item and
          // _summary layouts, at 279 and 280, have their own binding classes.
          return new CheckoutBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for fragment_hp_report_issues is invalid. Received: ", tag));
      }
      case 279: {
        if ("layout/fragment_hp_report_issues_item_0".equals(tag)) {
          return new FragmentHpReportIssuesItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for fragment_hp_report_issues_item is invalid. Received: ", tag));
      }
      case 280: {
        if ("layout/fragment_hp_report_issues_summary_0".equals(tag)) {
          return new FragmentHpReportIssuesSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for fragment_hp_report_issues_summary is invalid. Received: ", tag));
      }
      case 281: {
        if ("layout/fragment_hp_reset_password_0".equals(tag)) {
          return new FragmentHpResetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for fragment_hp_reset_password is invalid. Received: ", tag));
      }
      case 282: {
        if ("layout/fragment_hp_semi_serviceable_0".equals(tag)) {
          return new FragmentHpSemiServiceableBindingImpl(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for fragment_hp_semi_serviceable is invalid. Received: ", tag));
      }
      case 283: {
        if ("layout/fragment_hp_serviceable_0".equals(tag)) {
          return new FragmentHpServiceableBindingImpl(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for fragment_hp_serviceable is invalid. Received: ", tag));
      }
      case 284: {
        if ("layout/fragment_hp_similar_products_0".equals(tag)) {
          return new FragmentHpSimilarProductsBindingImpl(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for fragment_hp_similar_products is invalid. Received: ", tag));
      }
      case 285: {
        if ("layout/fragment_hp_tabs_0".equals(tag)) {
          // The fragment_hp_tabs layout is bound by TabsBinding.
          return new TabsBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for fragment_hp_tabs is invalid. Received: ", tag));
      }
      case 286: {
        if ("layout/fragment_hp_un_serviceable_0".equals(tag)) {
          return new FragmentHpUnServiceableBindingImpl(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for fragment_hp_un_serviceable is invalid. Received: ", tag));
      }
      case 287: {
        if ("layout/fragment_hp_wallet_0".equals(tag)) {
          return new FragmentHpWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for fragment_hp_wallet is invalid. Received: ", tag));
      }
      case 288: {
        if ("layout/fragment_hp_web_page_0".equals(tag)) {
          return new FragmentHpWebPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for fragment_hp_web_page is invalid. Received: ", tag));
      }
      case 289: {
        if ("layout/fragment_merchant_promotion_0".equals(tag)) {
          // Like 251, the layout at 289 is bound by a class named after the layout: the
          // fragment_merchant_promotion layout gets FragmentMerchantPromotionBindingImpl.
          return new FragmentMerchantPromotionBindingImpl(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for fragment_merchant_promotion is invalid. Received: ", tag));
      }
      case 290: {
        if ("layout/fragment_merchant_tc_0".equals(tag)) {
          return new FragmentMerchantTcBindingImpl(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for fragment_merchant_tc is invalid. Received: ", tag));
      }
      case 291: {
        if ("layout/fragment_product_details_v2_0".equals(tag)) {
          return new FragmentProductDetailsV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for fragment_product_details_v2 is invalid. Received: ", tag));
      }
      case 292: {
        if ("layout/fragment_side_nav_0".equals(tag)) {
          return new FragmentSideNavBindingImpl(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for fragment_side_nav is invalid. Received: ", tag));
      }
      case 293: {
        if ("layout/hp_categories_list_popup_window_item_0".equals(tag)) {
          return new HpCategoriesListPopupWindowItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for hp_categories_list_popup_window_item is invalid. Received: ", tag));
      }
      case 294: {
        if ("layout/intro_tab_item_0".equals(tag)) {
          return new IntroTabItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for intro_tab_item is invalid. Received: ", tag));
      }
      case 295: {
        if ("layout/item_city_v2_0".equals(tag)) {
          return new ItemCityV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for item_city_v2 is invalid. Received: ", tag));
      }
      case 296: {
        if ("layout/item_merchant_tc_info_0".equals(tag)) {
          return new ItemMerchantTcInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for item_merchant_tc_info is invalid. Received: ", tag));
      }
      case 297: {
        if ("layout/layout_change_phone_number_0".equals(tag)) {
          return new LayoutChangePhoneNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for layout_change_phone_number is invalid. Received: ", tag));
      }
      case 298: {
        if ("layout/layout_hp_nps_0".equals(tag)) {
          return new LayoutHpNpsBindingImpl(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for layout_hp_nps is invalid. Received: ", tag));
      }
      // The layout_hp_nps_item layout is bound by RatingBinding. layout_hp_nps, at 298, is a
      // different layout with its own class.
      case 299: {
        if ("layout/layout_hp_nps_item_0".equals(tag)) {
          return new RatingBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for layout_hp_nps_item is invalid. Received: ", tag));
      }
      // 300 is the top of the range this method handles. A layout given a higher id gets null
      // here.
      case 300: {
        if ("layout/layout_item_payment_details_0".equals(tag)) {
          return new LayoutItemPaymentDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for layout_item_payment_details is invalid. Received: ", tag));
      }
    }
    // This line is reached only for an id outside 251 to 300, such as 250 or 301. Tags are never
    // checked for those ids, so a wrong tag on an unknown id also gives null rather than an
    // exception.
    return null;
  }

}
