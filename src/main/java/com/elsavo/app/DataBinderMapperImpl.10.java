package com.elsavo.app;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;

import java.util.HashMap;

/*
 * Static lookup tables of the binder mapper: one maps layout resource names to
 * their ids, the other maps binding variable ids to names.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Holds one name per binding variable id. The ids run 0 through 28 with no gaps, so the id can
   * be read as an index into the name list. A SparseArray is used because keys are plain ints and
   * no boxing is needed.
   */
  public static final class BrIdNames {
    /**
     * The capacity of 29 matches the 29 entries put below (ids 0 to 28), so the backing arrays are
     * never regrown. If an id is added, raise this number with it; a smaller value still works but
     * makes the arrays grow.
     */
    public static final SparseArray<String> variableNames = new SparseArray<String>(29);

    static {
      // Keys are put in strictly ascending order. SparseArray keeps its keys sorted and finds the
      // slot by binary search, so each put here lands at the end and shifts nothing. Keep new ids
      // at the end in order to preserve that. Id 0, "_all", is the id the data binding library
      // uses for a change to every property at once. It must stay at 0.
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
      // "viewModel" at 25 and "viewmodel" at 26 differ only in case. They are distinct strings
      // with distinct ids, so neither can be removed or merged without leaving one id without a
      // name.
      variableNames.put(25, "viewModel");
      variableNames.put(26, "viewmodel");
      // The name is stored exactly as written. Changing its spelling changes the string returned
      // for id 27.
      variableNames.put(27, "visiblity");
      variableNames.put(28, "wallet");
    }
  }

  /**
   * Maps a layout key string to the int resource id of that layout. It is a separate nested class,
   * so its table of 359 entries is built only when this class is first used, not when BrIdNames
   * is. Java guarantees the static block finishes before any other thread can read layoutIds.
   */
  public static final class LayoutIdMapper {
    /**
     * 359 is the exact number of puts below. HashMap rounds the capacity up to a power of two,
     * 512. With the default load factor of 0.75 it resizes only past 384 entries, so this table is
     * never rehashed while being filled. Adding more than 25 entries would cross 384 and cause one
     * resize; raise this value along with the list.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(359);

    static {
      // Every key has the form "layout/" + layout file name + "_0", and lookup is by that exact
      // full string. A name without the prefix or the "_0" suffix gets null from get, not an
      // exception. Each key appears once. A repeated key would replace the earlier id and leave
      // the map smaller than 359. The values are int resource ids from another package's R class,
      // boxed to Integer on each put. Entry order has no effect on lookup; the list is kept
      // alphabetical by key.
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
      layoutIds.put("layout/adapter_item_hp_horizontal_product_see_all_0", com.application.services.partner.R.layout.adapter_item_hp_horizontal_product_see_all);
      layoutIds.put("layout/adapter_item_hp_horizontal_product_v2_0", com.application.services.partner.R.layout.adapter_item_hp_horizontal_product_v2);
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
      layoutIds.put("layout/bottom_sheet_zpl_otp_0", com.application.services.partner.R.layout.bottom_sheet_zpl_otp);
      layoutIds.put("layout/dialog_download_statement_0", com.application.services.partner.R.layout.dialog_download_statement);
      layoutIds.put("layout/dialog_fragment_hp_success_popup_with_background_lottie_0", com.application.services.partner.R.layout.dialog_fragment_hp_success_popup_with_background_lottie);
      layoutIds.put("layout/dialog_hp_media_picker_0", com.application.services.partner.R.layout.dialog_hp_media_picker);
      layoutIds.put("layout/fragment_credit_activation_0", com.application.services.partner.R.layout.fragment_credit_activation);
      layoutIds.put("layout/fragment_credit_onboard_0", com.application.services.partner.R.layout.fragment_credit_onboard);
      layoutIds.put("layout/fragment_credit_plans_0", com.application.services.partner.R.layout.fragment_credit_plans);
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
      layoutIds.put("layout/pop_up_hp_confirmation_0", com.application.services.partner.R.layout.pop_up_hp_confirmation);
      layoutIds.put("layout/pop_up_hp_report_issues_exit_0", com.application.services.partner.R.layout.pop_up_hp_report_issues_exit);
      layoutIds.put("layout/pop_up_hp_verify_otp_0", com.application.services.partner.R.layout.pop_up_hp_verify_otp);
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
      layoutIds.put("layout/view_tooltip_delivery_charge_slots_0", com.application.services.partner.R.layout.view_tooltip_delivery_charge_slots);
    }
  }
}
