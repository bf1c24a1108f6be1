package com.elsavo.app;

import android.support.v4.media.c_2;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.elsavo.app.databinding.AdapterItemHpOrderedItemCategoryBinding;
import com.elsavo.app.databinding.AdapterItemHpRegularBuysHeaderBinding;
import com.elsavo.app.databinding.AdapterItemHpRewardV2Binding;
import com.elsavo.app.databinding.AdapterItemHpSectionHeaderItemBinding;
import com.elsavo.app.databinding.AdapterItemHpOrderedItemCategorySeparatorBinding;
import com.elsavo.app.databinding.AdapterItemHpReportIssuesImageBinding;
import com.elsavo.app.databinding.AdapterItemHpRewardsBinding;
import com.elsavo.app.databinding.TitleSubtitleItemBinding;
import com.elsavo.app.databinding.OrderProductItemBinding;
import com.elsavo.app.databinding.AddToCartItemBinding;
import com.elsavo.app.databinding.AdapterItemHpLoyaltyBinding;
import com.elsavo.app.databinding.AdapterItemHpOrderedItemRefundBinding;
import com.elsavo.app.databinding.AdapterItemHpReportIssuesRuleItemBinding;
import com.elsavo.app.databinding.AdapterItemHpSearchCtaBinding;
import com.elsavo.app.databinding.AdapterItemHpNotificationBinding;
import com.elsavo.app.databinding.AdapterItemHpPayOptionsBinding;
import com.elsavo.app.databinding.AdapterItemHpReportIssuesSummaryItemBinding;
import com.elsavo.app.databinding.AdapterItemHpSearchHeaderBinding;
import com.elsavo.app.databinding.AdapterItemHpNotificationSettingBinding;
import com.elsavo.app.databinding.AdapterItemHpPayStatusRatingBinding;
import com.elsavo.app.databinding.AdapterItemHpReportIssuesSummaryNoteBinding;
import com.elsavo.app.databinding.AdapterItemHpSearchLocationBinding;
import com.elsavo.app.databinding.AdapterItemHpOfferBinding;
import com.elsavo.app.databinding.AdapterItemHpPaymentDetailsItemBinding;
import com.elsavo.app.databinding.AdapterItemHpReportIssuesTicketItemBinding;
import com.elsavo.app.databinding.AdapterItemHpSearchProductBinding;
import com.elsavo.app.databinding.AdapterItemHpOfferProductBinding;
import com.elsavo.app.databinding.AdapterItemHpPaymentDueAmountBinding;
import com.elsavo.app.databinding.AdapterItemHpReportIssuesTicketProductBinding;
import com.elsavo.app.databinding.AdapterItemHpSearchRailBinding;
import com.elsavo.app.databinding.AdapterItemHpOffersBinding;
import com.elsavo.app.databinding.AdapterItemHpPaymentFailedBinding;
import com.elsavo.app.databinding.AdapterItemHpRestSetupBinding;
import com.elsavo.app.databinding.AdapterItemHpSearchRailsBinding;
import com.elsavo.app.databinding.AdapterItemHpOrderDetailPaymentStatusBinding;
import com.elsavo.app.databinding.AdapterItemHpPreviousOrderBinding;
import com.elsavo.app.databinding.AdapterItemHpRestSetupNoteBinding;
import com.elsavo.app.databinding.AdapterItemHpSearchTabBinding;
import com.elsavo.app.databinding.AdapterItemHpOrderNumberPayStatusBinding;
import com.elsavo.app.databinding.AdapterItemHpPrintHardInvoiceStatusBinding;
import com.elsavo.app.databinding.AdapterItemHpReviewBinding;
import com.elsavo.app.databinding.AdapterItemHpSearchTabsBinding;
import com.elsavo.app.databinding.AdapterItemHpOrderRatingBinding;
import com.elsavo.app.databinding.AdapterItemHpProductImageBinding;
import com.elsavo.app.databinding.AdapterItemHpReviewsBinding;
import com.elsavo.app.databinding.AdapterItemHpSearchTopCardBinding;
import com.elsavo.app.databinding.AdapterItemHpOrderedItemBinding;
import com.elsavo.app.databinding.AdapterItemHpProductRequestBinding;
import com.elsavo.app.databinding.AdapterItemHpRewardBinding;
import com.elsavo.app.databinding.AdapterItemHpSectionBinding;

/**
 * Turns a layout id and the tag on that layout's root view into the matching binding object. The
 * method shown covers one block of ids. A view is bound only when both its id and its tag agree.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Layout ids 151 to 200; any other id yields null.
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case is its own block that either returns a binding or throws, so no case falls through
    // into the next one or into the null return.
    switch(internalId) {
      // In this range the ids follow the layout names in alphabetical order. For example, 154 is
      // offer, 155 is offer_product and 156 is offers, because "_" sorts before "s". Likewise 160
      // to 164 cover ordered_item and then its _category, _category_separator, _header and _refund
      // variants.
      case 151: {
        // The literal is on the left of equals, so a null tag gives false and ends in the
        // IllegalArgumentException below instead of a NullPointerException. The match is exact,
        // "layout/" prefix and "_0" suffix included, so a tag of "layout/adapter_item_hp_loyalty"
        // without the suffix is rejected. Every case below follows this rule.
        if ("layout/adapter_item_hp_loyalty_0".equals(tag)) {
          return new AdapterItemHpLoyaltyBinding(component, view);
        }
        // A known id with the wrong tag throws and does not return null. The caller sees the
        // mismatch between the view and the layout id at once. Only an id with no case here
        // reaches the null at the end. The message names the layout this id expects and the tag
        // that was received.
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_loyalty is invalid. Received: ", tag));
      }
      case 152: {
        if ("layout/adapter_item_hp_notification_0".equals(tag)) {
          return new AdapterItemHpNotificationBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_notification is invalid. Received: ", tag));
      }
      case 153: {
        if ("layout/adapter_item_hp_notification_setting_0".equals(tag)) {
          return new AdapterItemHpNotificationSettingBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_notification_setting is invalid. Received: ", tag));
      }
      case 154: {
        if ("layout/adapter_item_hp_offer_0".equals(tag)) {
          return new AdapterItemHpOfferBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_offer is invalid. Received: ", tag));
      }
      case 155: {
        if ("layout/adapter_item_hp_offer_product_0".equals(tag)) {
          return new AdapterItemHpOfferProductBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_offer_product is invalid. Received: ", tag));
      }
      case 156: {
        if ("layout/adapter_item_hp_offers_0".equals(tag)) {
          return new AdapterItemHpOffersBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_offers is invalid. Received: ", tag));
      }
      case 157: {
        if ("layout/adapter_item_hp_order_detail_payment_status_0".equals(tag)) {
          return new AdapterItemHpOrderDetailPaymentStatusBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_order_detail_payment_status is invalid. Received: ", tag));
      }
      case 158: {
        if ("layout/adapter_item_hp_order_number_pay_status_0".equals(tag)) {
          return new AdapterItemHpOrderNumberPayStatusBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_order_number_pay_status is invalid. Received: ", tag));
      }
      case 159: {
        if ("layout/adapter_item_hp_order_rating_0".equals(tag)) {
          return new AdapterItemHpOrderRatingBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_order_rating is invalid. Received: ", tag));
      }
      case 160: {
        if ("layout/adapter_item_hp_ordered_item_0".equals(tag)) {
          return new AdapterItemHpOrderedItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_ordered_item is invalid. Received: ", tag));
      }
      case 161: {
        if ("layout/adapter_item_hp_ordered_item_category_0".equals(tag)) {
          return new AdapterItemHpOrderedItemCategoryBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_ordered_item_category is invalid. Received: ", tag));
      }
      case 162: {
        if ("layout/adapter_item_hp_ordered_item_category_separator_0".equals(tag)) {
          return new AdapterItemHpOrderedItemCategorySeparatorBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_ordered_item_category_separator is invalid. Received: ", tag));
      }
      // The binding built here is TitleSubtitleItemBinding, not a class named after
      // adapter_item_hp_ordered_item_header. Only this case ties the two together, so renaming
      // either the layout or the class means updating both the tag literal and the constructor
      // here.
      case 163: {
        if ("layout/adapter_item_hp_ordered_item_header_0".equals(tag)) {
          return new TitleSubtitleItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_ordered_item_header is invalid. Received: ", tag));
      }
      case 164: {
        if ("layout/adapter_item_hp_ordered_item_refund_0".equals(tag)) {
          return new AdapterItemHpOrderedItemRefundBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_ordered_item_refund is invalid. Received: ", tag));
      }
      case 165: {
        if ("layout/adapter_item_hp_pay_options_0".equals(tag)) {
          return new AdapterItemHpPayOptionsBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_pay_options is invalid. Received: ", tag));
      }
      case 166: {
        if ("layout/adapter_item_hp_pay_status_rating_0".equals(tag)) {
          return new AdapterItemHpPayStatusRatingBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_pay_status_rating is invalid. Received: ", tag));
      }
      case 167: {
        if ("layout/adapter_item_hp_payment_details_item_0".equals(tag)) {
          return new AdapterItemHpPaymentDetailsItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_payment_details_item is invalid. Received: ", tag));
      }
      case 168: {
        if ("layout/adapter_item_hp_payment_due_amount_0".equals(tag)) {
          return new AdapterItemHpPaymentDueAmountBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_payment_due_amount is invalid. Received: ", tag));
      }
      case 169: {
        if ("layout/adapter_item_hp_payment_failed_0".equals(tag)) {
          return new AdapterItemHpPaymentFailedBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_payment_failed is invalid. Received: ", tag));
      }
      case 170: {
        if ("layout/adapter_item_hp_previous_order_0".equals(tag)) {
          return new AdapterItemHpPreviousOrderBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_previous_order is invalid. Received: ", tag));
      }
      case 171: {
        if ("layout/adapter_item_hp_print_hard_invoice_status_0".equals(tag)) {
          return new AdapterItemHpPrintHardInvoiceStatusBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_print_hard_invoice_status is invalid. Received: ", tag));
      }
      case 172: {
        if ("layout/adapter_item_hp_product_image_0".equals(tag)) {
          return new AdapterItemHpProductImageBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_product_image is invalid. Received: ", tag));
      }
      case 173: {
        if ("layout/adapter_item_hp_product_request_0".equals(tag)) {
          return new AdapterItemHpProductRequestBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_product_request is invalid. Received: ", tag));
      }
      case 174: {
        if ("layout/adapter_item_hp_regular_buys_header_0".equals(tag)) {
          return new AdapterItemHpRegularBuysHeaderBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_regular_buys_header is invalid. Received: ", tag));
      }
      case 175: {
        if ("layout/adapter_item_hp_report_issues_image_0".equals(tag)) {
          return new AdapterItemHpReportIssuesImageBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_report_issues_image is invalid. Received: ", tag));
      }
      // The binding built here is OrderProductItemBinding although the tag names
      // adapter_item_hp_report_issues_item. Only this case keeps that pairing, so the tag literal
      // and the constructor must change together.
      case 176: {
        if ("layout/adapter_item_hp_report_issues_item_0".equals(tag)) {
          return new OrderProductItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_report_issues_item is invalid. Received: ", tag));
      }
      case 177: {
        if ("layout/adapter_item_hp_report_issues_rule_item_0".equals(tag)) {
          return new AdapterItemHpReportIssuesRuleItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_report_issues_rule_item is invalid. Received: ", tag));
      }
      case 178: {
        if ("layout/adapter_item_hp_report_issues_summary_item_0".equals(tag)) {
          return new AdapterItemHpReportIssuesSummaryItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_report_issues_summary_item is invalid. Received: ", tag));
      }
      case 179: {
        if ("layout/adapter_item_hp_report_issues_summary_note_0".equals(tag)) {
          return new AdapterItemHpReportIssuesSummaryNoteBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_report_issues_summary_note is invalid. Received: ", tag));
      }
      case 180: {
        if ("layout/adapter_item_hp_report_issues_ticket_item_0".equals(tag)) {
          return new AdapterItemHpReportIssuesTicketItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_report_issues_ticket_item is invalid. Received: ", tag));
      }
      case 181: {
        if ("layout/adapter_item_hp_report_issues_ticket_product_0".equals(tag)) {
          return new AdapterItemHpReportIssuesTicketProductBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_report_issues_ticket_product is invalid. Received: ", tag));
      }
      case 182: {
        if ("layout/adapter_item_hp_rest_setup_0".equals(tag)) {
          return new AdapterItemHpRestSetupBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_rest_setup is invalid. Received: ", tag));
      }
      case 183: {
        if ("layout/adapter_item_hp_rest_setup_note_0".equals(tag)) {
          return new AdapterItemHpRestSetupNoteBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_rest_setup_note is invalid. Received: ", tag));
      }
      case 184: {
        if ("layout/adapter_item_hp_review_0".equals(tag)) {
          return new AdapterItemHpReviewBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_review is invalid. Received: ", tag));
      }
      case 185: {
        if ("layout/adapter_item_hp_reviews_0".equals(tag)) {
          return new AdapterItemHpReviewsBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_reviews is invalid. Received: ", tag));
      }
      case 186: {
        if ("layout/adapter_item_hp_reward_0".equals(tag)) {
          return new AdapterItemHpRewardBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_reward is invalid. Received: ", tag));
      }
      case 187: {
        if ("layout/adapter_item_hp_reward_v2_0".equals(tag)) {
          return new AdapterItemHpRewardV2Binding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_reward_v2 is invalid. Received: ", tag));
      }
      case 188: {
        if ("layout/adapter_item_hp_rewards_0".equals(tag)) {
          return new AdapterItemHpRewardsBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_rewards is invalid. Received: ", tag));
      }
      // The binding built here is AddToCartItemBinding although the tag names
      // adapter_item_hp_sampling. Only this case keeps that pairing, so the tag literal and the
      // constructor must change together.
      case 189: {
        if ("layout/adapter_item_hp_sampling_0".equals(tag)) {
          return new AddToCartItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_sampling is invalid. Received: ", tag));
      }
      case 190: {
        if ("layout/adapter_item_hp_search_cta_0".equals(tag)) {
          return new AdapterItemHpSearchCtaBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_search_cta is invalid. Received: ", tag));
      }
      case 191: {
        if ("layout/adapter_item_hp_search_header_0".equals(tag)) {
          return new AdapterItemHpSearchHeaderBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_search_header is invalid. Received: ", tag));
      }
      case 192: {
        if ("layout/adapter_item_hp_search_location_0".equals(tag)) {
          return new AdapterItemHpSearchLocationBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_search_location is invalid. Received: ", tag));
      }
      case 193: {
        if ("layout/adapter_item_hp_search_product_0".equals(tag)) {
          return new AdapterItemHpSearchProductBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_search_product is invalid. Received: ", tag));
      }
      case 194: {
        if ("layout/adapter_item_hp_search_rail_0".equals(tag)) {
          return new AdapterItemHpSearchRailBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_search_rail is invalid. Received: ", tag));
      }
      case 195: {
        if ("layout/adapter_item_hp_search_rails_0".equals(tag)) {
          return new AdapterItemHpSearchRailsBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_search_rails is invalid. Received: ", tag));
      }
      case 196: {
        if ("layout/adapter_item_hp_search_tab_0".equals(tag)) {
          return new AdapterItemHpSearchTabBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_search_tab is invalid. Received: ", tag));
      }
      case 197: {
        if ("layout/adapter_item_hp_search_tabs_0".equals(tag)) {
          return new AdapterItemHpSearchTabsBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_search_tabs is invalid. Received: ", tag));
      }
      case 198: {
        if ("layout/adapter_item_hp_search_top_card_0".equals(tag)) {
          return new AdapterItemHpSearchTopCardBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_search_top_card is invalid. Received: ", tag));
      }
      case 199: {
        if ("layout/adapter_item_hp_section_0".equals(tag)) {
          return new AdapterItemHpSectionBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_section is invalid. Received: ", tag));
      }
      case 200: {
        if ("layout/adapter_item_hp_section_header_item_0".equals(tag)) {
          return new AdapterItemHpSectionHeaderItemBinding(component, view);
        }
        throw new IllegalArgumentException(c_2.v("The tag for adapter_item_hp_section_header_item is invalid. Received: ", tag));
      }
    }
    return null;
  }

}
