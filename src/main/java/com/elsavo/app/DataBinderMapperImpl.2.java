package com.elsavo.app;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

// Layout ID constants for data binding and the lookup table sized to hold them.
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The layout constants form one unbroken run of ints from 230 up to 359, one per layout, which
   * is 359 - 230 + 1 = 130 entries. Each value must stay unique. Two layouts sharing a number
   * could not be told apart by anything that compares against these constants.
   */
  private static final int LAYOUT_BOTTOMSHEETFILTEROPTIONS = 230;

  /**
   * Values rise by exactly one per declaration. Inserting a new layout in the middle means
   * renumbering every constant after it, or else giving the new one a value past the end of the
   * run.
   */
  private static final int LAYOUT_BOTTOMSHEETHPCHOOSEDOC = 231;

  private static final int LAYOUT_BOTTOMSHEETHPSHOPIMAGE = 232;

  private static final int LAYOUT_BOTTOMSHEETREASONS = 233;

  private static final int LAYOUT_BOTTOMSHEETREFUNDDETAILS = 234;

  private static final int LAYOUT_BOTTOMSHEETSLOTERROR = 235;

  private static final int LAYOUT_BOTTOMSHEETTPTPOPUP = 236;

  private static final int LAYOUT_BOTTOMSHEETUNIVERSALLISTPOPUP = 237;

  private static final int LAYOUT_BOTTOMSHEETUNIVERSALWIDGETPOPUP = 238;

  private static final int LAYOUT_BOTTOMSHEETZPLOTP = 239;

  private static final int LAYOUT_DIALOGDOWNLOADSTATEMENT = 240;

  private static final int LAYOUT_DIALOGFRAGMENTHPSUCCESSPOPUPWITHBACKGROUNDLOTTIE = 241;

  private static final int LAYOUT_DIALOGHPMEDIAPICKER = 242;

  private static final int LAYOUT_FRAGMENTCREDITACTIVATION = 243;

  private static final int LAYOUT_FRAGMENTCREDITONBOARD = 244;

  private static final int LAYOUT_FRAGMENTCREDITPLANS = 245;

  private static final int LAYOUT_FRAGMENTCREDITTERMSANDCONDITIONS = 246;

  private static final int LAYOUT_FRAGMENTDIALOGFULLIMAGE = 247;

  private static final int LAYOUT_FRAGMENTHPACCOUNT = 248;

  private static final int LAYOUT_FRAGMENTHPBASEFULLSCREENDIALOG = 249;

  private static final int LAYOUT_FRAGMENTHPCHANGEPASSWORD = 250;

  private static final int LAYOUT_FRAGMENTHPCREDIT = 251;

  private static final int LAYOUT_FRAGMENTHPCREDITPAYMENT = 252;

  private static final int LAYOUT_FRAGMENTHPDELETEACCOUNT = 253;

  private static final int LAYOUT_FRAGMENTHPDELETEDACCOUNT = 254;

  private static final int LAYOUT_FRAGMENTHPEDITOUTLET = 255;

  private static final int LAYOUT_FRAGMENTHPEDITPROFILE = 256;

  private static final int LAYOUT_FRAGMENTHPGENERICLISTING = 257;

  private static final int LAYOUT_FRAGMENTHPHOME = 258;

  private static final int LAYOUT_FRAGMENTHPINTRO = 259;

  private static final int LAYOUT_FRAGMENTHPISSUETICKETDETAILS = 260;

  private static final int LAYOUT_FRAGMENTHPNPS = 261;

  private static final int LAYOUT_FRAGMENTHPOFFERS = 262;

  private static final int LAYOUT_FRAGMENTHPORDERDETAILS = 263;

  private static final int LAYOUT_FRAGMENTHPORDERDETAILSDELIVERY = 264;

  private static final int LAYOUT_FRAGMENTHPORDERDETAILSISSUES = 265;

  private static final int LAYOUT_FRAGMENTHPORDERDETAILSITEMS = 266;

  private static final int LAYOUT_FRAGMENTHPORDERDETAILSSUMMARY = 267;

  private static final int LAYOUT_FRAGMENTHPORDERLISTING = 268;

  private static final int LAYOUT_FRAGMENTHPPASSWORD = 269;

  private static final int LAYOUT_FRAGMENTHPPAYMENTFAILEDPOPUP = 270;

  private static final int LAYOUT_FRAGMENTHPPRODUCTBIGIMAGE = 271;

  private static final int LAYOUT_FRAGMENTHPPRODUCTDETAILS = 272;

  private static final int LAYOUT_FRAGMENTHPPRODUCTIMAGE = 273;

  private static final int LAYOUT_FRAGMENTHPPRODUCTREQUEST = 274;

  private static final int LAYOUT_FRAGMENTHPPROFILE = 275;

  private static final int LAYOUT_FRAGMENTHPPROFILENAME = 276;

  private static final int LAYOUT_FRAGMENTHPQLDETAIL = 277;

  private static final int LAYOUT_FRAGMENTHPREPORTISSUES = 278;

  private static final int LAYOUT_FRAGMENTHPREPORTISSUESITEM = 279;

  private static final int LAYOUT_FRAGMENTHPREPORTISSUESSUMMARY = 280;

  private static final int LAYOUT_FRAGMENTHPRESETPASSWORD = 281;

  private static final int LAYOUT_FRAGMENTHPSEMISERVICEABLE = 282;

  private static final int LAYOUT_FRAGMENTHPSERVICEABLE = 283;

  private static final int LAYOUT_FRAGMENTHPSIMILARPRODUCTS = 284;

  private static final int LAYOUT_FRAGMENTHPTABS = 285;

  private static final int LAYOUT_FRAGMENTHPUNSERVICEABLE = 286;

  private static final int LAYOUT_FRAGMENTHPWALLET = 287;

  private static final int LAYOUT_FRAGMENTHPWEBPAGE = 288;

  private static final int LAYOUT_FRAGMENTMERCHANTPROMOTION = 289;

  private static final int LAYOUT_FRAGMENTMERCHANTTC = 290;

  /**
   * Names ending in V2 are separate layouts with their own numbers, not aliases of the unsuffixed
   * ones. They must keep distinct values from their counterparts.
   */
  private static final int LAYOUT_FRAGMENTPRODUCTDETAILSV2 = 291;

  private static final int LAYOUT_FRAGMENTSIDENAV = 292;

  private static final int LAYOUT_HPCATEGORIESLISTPOPUPWINDOWITEM = 293;

  private static final int LAYOUT_INTROTABITEM = 294;

  private static final int LAYOUT_ITEMCITYV2 = 295;

  private static final int LAYOUT_ITEMMERCHANTTCINFO = 296;

  private static final int LAYOUT_LAYOUTCHANGEPHONENUMBER = 297;

  private static final int LAYOUT_LAYOUTHPNPS = 298;

  private static final int LAYOUT_LAYOUTHPNPSITEM = 299;

  private static final int LAYOUT_LAYOUTITEMPAYMENTDETAILS = 300;

  private static final int LAYOUT_LAYOUTITEMPAYMENTTOTALDETAILS = 301;

  private static final int LAYOUT_LAYOUTITEMREFUNDDETAILS = 302;

  private static final int LAYOUT_LAYOUTITEMREFUNDSTEPS = 303;

  private static final int LAYOUT_LAYOUTNOTEONBOARDING = 304;

  private static final int LAYOUT_LAYOUTORDERDETAILSORDERSTATUS = 305;

  private static final int LAYOUT_LAYOUTORDERDETAILSORDERSTATUSV2 = 306;

  private static final int LAYOUT_LAYOUTORDERDETAILSREDIRECTIONTAG = 307;

  private static final int LAYOUT_LAYOUTORDERDETAILSREFUNDSUMMARY = 308;

  private static final int LAYOUT_LAYOUTOUTLETITEM = 309;

  private static final int LAYOUT_LAYOUTOUTLETITEMCONTACT = 310;

  private static final int LAYOUT_LAYOUTOUTLETITEMCONTACTEDIT = 311;

  private static final int LAYOUT_LAYOUTPASSWORDRULE = 312;

  private static final int LAYOUT_LAYOUTPROFILEOUTLETS = 313;

  private static final int LAYOUT_LAYOUTREFUNDITEM = 314;

  private static final int LAYOUT_POPUPHPCONFIRMATION = 315;

  private static final int LAYOUT_POPUPHPREPORTISSUESEXIT = 316;

  private static final int LAYOUT_POPUPHPVERIFYOTP = 317;

  /**
   * This entry breaks the alphabetical order of the neighbouring POPUP names, but its number still
   * follows directly from the one before. The numbering follows declaration order, not name order.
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

  private static final int LAYOUT_VIEWICONTEXTVIEWWITHUNDERLINE = 348;

  private static final int LAYOUT_VIEWITEMTOOLTIPLISTITEM = 349;

  private static final int LAYOUT_VIEWMENUITEM = 350;

  private static final int LAYOUT_VIEWMENUITEMDEBUGAPPINFO = 351;

  private static final int LAYOUT_VIEWMENUITEMHEADER = 352;

  private static final int LAYOUT_VIEWMENUITEMLOGOUT = 353;

  private static final int LAYOUT_VIEWMENUSECTION = 354;

  private static final int LAYOUT_VIEWMENUSEPARATOR = 355;

  private static final int LAYOUT_VIEWOFFERITEM = 356;

  private static final int LAYOUT_VIEWORDERDELIVERYSTATUSAEROBAR = 357;

  private static final int LAYOUT_VIEWOUTLETDOCUMENTITEM = 358;

  /**
   * This is the last and highest constant. The lookup table's starting capacity below is set to
   * this same value, so the two should be changed together when the run is extended.
   */
  private static final int LAYOUT_VIEWTOOLTIPDELIVERYCHARGESLOTS = 359;

  /**
   * The capacity passed here is only the initial size of the backing arrays. SparseIntArray grows
   * when more entries are added, so it is not a hard limit on how many layouts can be mapped. It
   * equals the highest constant above, 359. If constants are added past 359 without raising it,
   * lookups still work, but the table may reallocate while it is being filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(359);

}
