package com.elsavo.app;

import androidx.databinding.DataBinderMapper;

// Layout identifier constants used by the data binding mapper.
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Layout ids run from 1 to 229 with no gaps and no repeats, and none is 0. Each id has to stay
   * unique, since two layouts sharing a number could not be told apart by value. These are private
   * compile-time constants, so only this class refers to them and renumbering touches nothing
   * outside it.
   */
  private static final int LAYOUT_ACTIVITYCHANGEACCOUNTROW = 1;

  private static final int LAYOUT_ACTIVITYCREDITMANAGEMENTACTIVECREDITROW = 2;

  private static final int LAYOUT_ACTIVITYCREDITMANAGEMENTDETAIL = 3;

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

  private static final int LAYOUT_ACTIVITYHPHOME = 21;

  private static final int LAYOUT_ACTIVITYHPLISTINGV2 = 22;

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

  private static final int LAYOUT_ACTIVITYHPWALLET = 50;

  private static final int LAYOUT_ACTIVITYHPWEBPAGE = 51;

  private static final int LAYOUT_ACTIVITYHPWEBPAGEV2 = 52;

  private static final int LAYOUT_ACTIVITYHPZPLDEVICE = 53;

  /**
   * The name breaks the alphabetical run of the ACTIVITYHP entries, but the value simply continues
   * the count (53, then 54, 55). Adding a layout here must not shift the numbers of the entries
   * after it.
   */
  private static final int LAYOUT_ACTIVITYHPCREDIT = 54;

  private static final int LAYOUT_ACTIVITYHPCREDITPAYMENT = 55;

  private static final int LAYOUT_ACTIVITYNPS = 56;

  private static final int LAYOUT_ACTIVITYONBOARDINGSUCCESSV2 = 57;

  private static final int LAYOUT_ACTIVITYRATINGV2 = 58;

  private static final int LAYOUT_ACTIVITYREFERRAL = 59;

  private static final int LAYOUT_ACTIVITYRUPIFIWEBVIEW = 60;

  private static final int LAYOUT_ACTIVITYSPLASH = 61;

  private static final int LAYOUT_ACTIVITYSTEPFOURV2 = 62;

  private static final int LAYOUT_ACTIVITYSTEPONEV2 = 63;

  private static final int LAYOUT_ACTIVITYSTEPTHREEV2 = 64;

  private static final int LAYOUT_ACTIVITYSTEPTWOV2 = 65;

  private static final int LAYOUT_ACTIVITYWALLETV2 = 66;

  private static final int LAYOUT_ADAPERITEMHPBANNER = 67;

  private static final int LAYOUT_ADAPERITEMHPBANNERS = 68;

  private static final int LAYOUT_ADAPERITEMHPCATEGORIES = 69;

  private static final int LAYOUT_ADAPERITEMHPCATEGORY = 70;

  private static final int LAYOUT_ADAPERITEMHPEXIGENCYBANNER = 71;

  private static final int LAYOUT_ADAPERITEMHPMEDIABANNER = 72;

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

  private static final int LAYOUT_ADAPTERITEMCREDITNOTRANSACTIONS = 100;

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

  private static final int LAYOUT_ADAPTERITEMHPHORIZONTALPRODUCT = 144;

  /**
   * Declaration order is not value order here. HORIZONTALPRODUCTS is 147, while the two entries
   * below it are 145 and 146. Find an entry by its value, not by its place in the list.
   */
  private static final int LAYOUT_ADAPTERITEMHPHORIZONTALPRODUCTS = 147;

  /**
   * Takes 145, the number right after HORIZONTALPRODUCT (144), even though it is declared after
   * HORIZONTALPRODUCTS (147).
   */
  private static final int LAYOUT_ADAPTERITEMHPHORIZONTALPRODUCTSEEALL = 145;

  private static final int LAYOUT_ADAPTERITEMHPHORIZONTALPRODUCTV2 = 146;

  private static final int LAYOUT_ADAPTERITEMHPLISTINGPRODUCT = 148;

  private static final int LAYOUT_ADAPTERITEMHPLISTINGPRODUCTSHIMMER = 149;

  private static final int LAYOUT_ADAPTERITEMHPLISTINGPRODUCTV2 = 150;

  private static final int LAYOUT_ADAPTERITEMHPLOYALTY = 151;

  private static final int LAYOUT_ADAPTERITEMHPNOTIFICATION = 152;

  private static final int LAYOUT_ADAPTERITEMHPNOTIFICATIONSETTING = 153;

  private static final int LAYOUT_ADAPTERITEMHPOFFER = 154;

  private static final int LAYOUT_ADAPTERITEMHPOFFERPRODUCT = 155;

  private static final int LAYOUT_ADAPTERITEMHPOFFERS = 156;

  private static final int LAYOUT_ADAPTERITEMHPORDERDETAILPAYMENTSTATUS = 157;

  /**
   * The ORDEREDITEM group takes 160 to 164. The two ORDER entries declared after it take 158 and
   * 159, so 157 to 164 are all used, just not in line order.
   */
  private static final int LAYOUT_ADAPTERITEMHPORDEREDITEM = 160;

  private static final int LAYOUT_ADAPTERITEMHPORDEREDITEMCATEGORY = 161;

  private static final int LAYOUT_ADAPTERITEMHPORDEREDITEMCATEGORYSEPARATOR = 162;

  private static final int LAYOUT_ADAPTERITEMHPORDEREDITEMHEADER = 163;

  private static final int LAYOUT_ADAPTERITEMHPORDEREDITEMREFUND = 164;

  /**
   * 158 and 159 fill the gap between ORDERDETAILPAYMENTSTATUS (157) and ORDEREDITEM (160). They
   * must not be moved into the 160 to 164 range, which is already taken.
   */
  private static final int LAYOUT_ADAPTERITEMHPORDERNUMBERPAYSTATUS = 158;

  private static final int LAYOUT_ADAPTERITEMHPORDERRATING = 159;

  /**
   * PAYMENTDETAILSITEM, PAYMENTDUEAMOUNT and PAYMENTFAILED take 167 to 169. PAYOPTIONS and
   * PAYSTATUSRATING, declared below, take 165 and 166.
   */
  private static final int LAYOUT_ADAPTERITEMHPPAYMENTDETAILSITEM = 167;

  private static final int LAYOUT_ADAPTERITEMHPPAYMENTDUEAMOUNT = 168;

  private static final int LAYOUT_ADAPTERITEMHPPAYMENTFAILED = 169;

  /**
   * 165 and 166 sit below the 167 to 169 block declared above, which keeps 165 to 171 a continuous
   * run.
   */
  private static final int LAYOUT_ADAPTERITEMHPPAYOPTIONS = 165;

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

  private static final int LAYOUT_ADAPTERITEMHPREWARD = 186;

  /**
   * REWARDS is 188 and REWARDV2, declared after it, is 187. Swapping either value would clash with
   * its neighbour.
   */
  private static final int LAYOUT_ADAPTERITEMHPREWARDS = 188;

  /**
   * Comes one below REWARDS (188) and one above REWARD (186), so 186 to 188 are all used.
   */
  private static final int LAYOUT_ADAPTERITEMHPREWARDV2 = 187;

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

  private static final int LAYOUT_ADAPTERITEMHPSECTIONHEADERITEM = 200;

  private static final int LAYOUT_ADAPTERITEMHPSECTIONS = 201;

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

  private static final int LAYOUT_ADAPTERITEMHPZPLOTP = 213;

  private static final int LAYOUT_ADAPTERITEMORDERSUCCESSANIM = 214;

  private static final int LAYOUT_ADAPTERITEMORDERSUCCESSDELIVERYITEM = 215;

  private static final int LAYOUT_ADAPTERITEMORDERSUCCESSHEADER = 216;

  private static final int LAYOUT_ADAPTERITEMORDERSUCCESSHELP = 217;

  private static final int LAYOUT_ADAPTERITEMOUTLETITEMVIEW = 218;

  private static final int LAYOUT_ADAPTERITEMOUTLETRESULTITEMVIEW = 219;

  private static final int LAYOUT_ADAPTERITEMREASON = 220;

  private static final int LAYOUT_ADAPTERITEMSEARCHSUGGESTION = 221;

  private static final int LAYOUT_ADAPTERITEMSPACE = 222;

  private static final int LAYOUT_ADAPTERITEMTAB = 223;

  private static final int LAYOUT_ADAPTERITEMTPTLISTPOPUPITEM = 224;

  private static final int LAYOUT_ADAPTERITEMUNIVERSALLISTPOPUPITEM = 225;

  private static final int LAYOUT_ADAPTERORDERHISTORYITEM = 226;

  private static final int LAYOUT_ADAPTERPLACEDORDERHEADERITEM = 227;

  private static final int LAYOUT_ADAPTERSHIMMER = 228;

  /**
   * This is the highest value, 229. A new layout constant should take 230. Reusing any value from
   * 1 to 229 would give two layouts the same id.
   */
  private static final int LAYOUT_BOTTOMSHEETCHANGEDELIVERYSLOT = 229;
}
