/*
 * Maps data-binding layouts to their generated binding classes in two steps: getLayoutId turns a
 * layout root tag string such as "layout/circle_all_more_0" into a layout resource id, and
 * getDataBinder turns a layout id plus an inflated root view into a binding by calling the
 * matching class's static bind(view, bindingComponent). The two lookups are separate switch
 * tables, and a tag ends in a binding only when its layout appears in both. A tag or id that is
 * missing from a table gives 0 or null rather than an exception. convertBrIdToString separately
 * turns an int id into a name through the nested InnerBrLookup array. The class holds no instance
 * state, so its methods can be called in any order and from any instance.
 */
package android.databinding;

import android.view.View;

/**
 * Central lookup from layout ids and root tags to binding classes across the app's modules; every
 * id it returns or switches on comes from com.zalratec.guest.R.
 */
class DataBinderMapper {
  /**
   * A static final int initialized with a literal is a compile-time constant, so any code that
   * reads it gets the value 16 inlined when it is compiled rather than reading this field at run
   * time.
   */
  final static int TARGET_MIN_SDK = 16;
  /**
   * There are no fields to set up, and every method reads only its arguments and static tables, so
   * a fresh instance behaves exactly like any other.
   */
  public DataBinderMapper() {
  }
  /**
   * Picks the binding class by switching on layoutId and returns whatever that class's static
   * bind(view, bindingComponent) returns. The view must be the root inflated from that same
   * layout, because it is handed to bind unchecked from here. Any id without a case, including the
   * 0 that getLayoutId returns for an unknown tag, leaves the switch and returns null, so callers
   * must handle null. Java rejects duplicate case labels at compile time, so two cases can never
   * claim one id.
   */
  public  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Case order has no effect on which branch runs, because an int switch jumps straight to the
    // equal label. Each branch returns at once, so none falls through to the next.
    switch(layoutId) {
        // Case labels must be compile-time constants, so these ids have to come from an R class
        // whose layout fields are final, which is why every module's layouts are referenced
        // through com.zalratec.guest.R.
        case com.zalratec.guest.R.layout.btlogin_activity_forgetpwd:
          // For example, passing R.layout.btlogin_activity_forgetpwd with its inflated root
          // returns a BtloginActivityForgetpwdBinding built over that view. bindingComponent is
          // passed on unchanged, so a null component reaches bind as null.
          return com.zalratec.btoplogin.databinding.BtloginActivityForgetpwdBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.btlogin_activity_login:
          return com.zalratec.btoplogin.databinding.BtloginActivityLoginBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.btlogin_activity_signup:
          return com.zalratec.btoplogin.databinding.BtloginActivitySignupBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.circle_all_more:
          // The binding's package follows the module that owns the layout, not this mapper's
          // package: circle_ layouts go to the appcircle databinding package, while most btmain_
          // layouts here go to the guest one.
          return com.zalratec.appcircle.databinding.CircleAllMoreBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.search_activity:
          // search_activity has no module prefix in its name, yet its binding comes from the
          // btopbase databinding package; the case table, not the layout name, fixes the target
          // class.
          return com.zalratec.btopbase.databinding.SearchActivityBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.btmain_fragment_find:
          return com.zalratec.guest.databinding.BtmainFragmentFindBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.btmain_activity_guest_school:
          return com.zalratec.guest.databinding.BtmainActivityGuestSchoolBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.circle_friends_list_item:
          return com.zalratec.appcircle.databinding.CircleFriendsListItemBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.btmain_activity_order_status:
          return com.zalratec.guest.databinding.BtmainActivityOrderStatusBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.column_activity:
          return com.zalratec.appcircle.databinding.ColumnActivityBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.qa_add_activity:
          return com.zalratec.appcircle.databinding.QaAddActivityBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.article_list_item:
          return com.zalratec.appcircle.databinding.ArticleListItemBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.btpay_activity_new_pay_1:
          // The trailing _1 is part of the layout name itself, so the binding class name carries
          // it as NewPay1.
          return com.zalratec.btoppay.databinding.BtpayActivityNewPay1Binding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.qa_comment_activity:
          return com.zalratec.appcircle.databinding.QaCommentActivityBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.classify_article_list:
          return com.zalratec.appcircle.databinding.ClassifyArticleListBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.btmain_fragment_classify_article:
          return com.zalratec.guest.databinding.BtmainFragmentClassifyArticleBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.btmain_activity_guest_more_info:
          return com.zalratec.guest.databinding.BtmainActivityGuestMoreInfoBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.circle_fragment:
          return com.zalratec.appcircle.databinding.CircleFragmentBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.btmain_activity_guest_room_info:
          return com.zalratec.guest.databinding.BtmainActivityGuestRoomInfoBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.qa_detail_activity:
          return com.zalratec.appcircle.databinding.QaDetailActivityBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.btmain_fragment_live:
          return com.zalratec.guest.databinding.BtmainFragmentLiveBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.qa_list_activity:
          return com.zalratec.appcircle.databinding.QaListActivityBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.btmain_activity_guest_waiting_new:
          return com.zalratec.guest.databinding.BtmainActivityGuestWaitingNewBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.index_article:
          return com.zalratec.appcircle.databinding.IndexArticleBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.circle_detail_list_head_view:
          return com.zalratec.appcircle.databinding.CircleDetailListHeadViewBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.circle_mine_activity:
          return com.zalratec.appcircle.databinding.CircleMineActivityBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.circle_index_fragment:
          return com.zalratec.appcircle.databinding.CircleIndexFragmentBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.btmain_activity_online_class_detail:
          return com.zalratec.guest.databinding.BtmainActivityOnlineClassDetailBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.btmain_activity_article_search:
          return com.zalratec.guest.databinding.BtmainActivityArticleSearchBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.btmain_fragment_host_list:
          return com.zalratec.guest.databinding.BtmainFragmentHostListBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.btmain_guest_waiting_matched_fragment:
          return com.zalratec.guest.databinding.BtmainGuestWaitingMatchedFragmentBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.btmain_fragment_index_new:
          return com.zalratec.guest.databinding.BtmainFragmentIndexNewBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.btmain_activity_favorite_video_fragment:
          return com.zalratec.guest.databinding.BtmainActivityFavoriteVideoFragmentBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.circle_publish_activity:
          return com.zalratec.appcircle.databinding.CirclePublishActivityBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.circle_index_fragment_circle_info_item:
          return com.zalratec.appcircle.databinding.CircleIndexFragmentCircleInfoItemBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.btmain_activity_guest_date:
          return com.zalratec.guest.databinding.BtmainActivityGuestDateBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.btbase_invite_activity:
          return com.zalratec.btopbase.databinding.BtbaseInviteActivityBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.btmain_activity_guest_budget:
          return com.zalratec.guest.databinding.BtmainActivityGuestBudgetBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.btmain_activity_article_edit:
          return com.zalratec.guest.databinding.BtmainActivityArticleEditBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.btmain_activity_video_play:
          return com.zalratec.guest.databinding.BtmainActivityVideoPlayBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.btmain_activity_order_result:
          return com.zalratec.guest.databinding.BtmainActivityOrderResultBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.btmain_fragment_service_flag:
          return com.zalratec.guest.databinding.BtmainFragmentServiceFlagBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.btmain_activity_edit_value_new:
          // Despite the btmain_ prefix, this layout binds through the btopbase databinding
          // package. Moving the layout to another module therefore means changing this class
          // reference as well as the id.
          return com.zalratec.btopbase.databinding.BtmainActivityEditValueNewBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.btmain_activity_guest_partner:
          return com.zalratec.guest.databinding.BtmainActivityGuestPartnerBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.btmain_guest_waiting_find_fragment:
          return com.zalratec.guest.databinding.BtmainGuestWaitingFindFragmentBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.circle_invite_activity:
          return com.zalratec.appcircle.databinding.CircleInviteActivityBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.btmain_activity_orer_info_list:
          return com.zalratec.guest.databinding.BtmainActivityOrerInfoListBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.btmain_activity_favorite_article_fragment:
          return com.zalratec.guest.databinding.BtmainActivityFavoriteArticleFragmentBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.btmain_fragment_live_refresh:
          return com.zalratec.guest.databinding.BtmainFragmentLiveRefreshBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.btmain_activity_article_detail:
          return com.zalratec.guest.databinding.BtmainActivityArticleDetailBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.btmain_activity_live_search:
          return com.zalratec.guest.databinding.BtmainActivityLiveSearchBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.btmain_fragment_live_item:
          return com.zalratec.guest.databinding.BtmainFragmentLiveItemBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.btmain_activity_article_note:
          return com.zalratec.guest.databinding.BtmainActivityArticleNoteBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.btuser_activity_message:
          // The btuser_ layout binds through the btopusercenter databinding package, and it is the
          // only case here that uses that package.
          return com.zalratec.btopusercenter.databinding.BtuserActivityMessageBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.btmain_activity_online_class:
          return com.zalratec.guest.databinding.BtmainActivityOnlineClassBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.btmain_activity_guest_add_partner:
          return com.zalratec.guest.databinding.BtmainActivityGuestAddPartnerBinding.bind(view, bindingComponent);
        // This layout id resolves to a binding class in the com.netease.neliveplayer.demo package,
        // unlike the com.zalratec packages used by the other cases.
        case com.zalratec.guest.R.layout.activity_player:
          // The call shape is the same as in the other cases, so the layout id still comes from
          // the app R class even though the binding class lives elsewhere.
          return com.netease.neliveplayer.demo.databinding.ActivityPlayerBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.index_fragment:
          return com.zalratec.appcircle.databinding.IndexFragmentBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.btmain_activity_live_video:
          return com.zalratec.guest.databinding.BtmainActivityLiveVideoBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.btmain_activity_house_detail:
          return com.zalratec.guest.databinding.BtmainActivityHouseDetailBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.btmain_fragment_article_item:
          return com.zalratec.guest.databinding.BtmainFragmentArticleItemBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.circle_detail_activity:
          return com.zalratec.appcircle.databinding.CircleDetailActivityBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.btmain_activity_favorite_list:
          return com.zalratec.guest.databinding.BtmainActivityFavoriteListBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.btmain_activity_draft_list:
          return com.zalratec.guest.databinding.BtmainActivityDraftListBinding.bind(view, bindingComponent);
        // Same as activity_player above: the binding class comes from the
        // com.netease.neliveplayer.demo package, not a com.zalratec package.
        case com.zalratec.guest.R.layout.activity_live_video:
          return com.netease.neliveplayer.demo.databinding.ActivityLiveVideoBinding.bind(view, bindingComponent);
        case com.zalratec.guest.R.layout.btmain_activity_article_comment:
          // The last case adds nothing special; a new layout only needs another case pairing its
          // id with its binding's bind call, and the position of that case does not matter.
          return com.zalratec.guest.databinding.BtmainActivityArticleCommentBinding.bind(view, bindingComponent);
      }
    // Reached for any layoutId not listed above, for example 0 or the id of a layout with no case
    // here. Returning null signals that no binding was found instead of throwing.
    return null;
  }

  /**
   * Overload for layouts bound over several root views. It returns null for every argument, so
   * this mapper produces no binding for a multi-root layout.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    return null;
  }

  // Resolves a layout root tag to its layout resource id, or 0 if the tag is unknown.
  int getLayoutId(String tag) {
    // A null tag has no hash code to take, so it is answered with 0 before tag.hashCode() could
    // throw a NullPointerException.
    if (tag == null) {
      return 0;
    }
    // Switching on the String hash narrows the search to at most one candidate tag in a single
    // jump. The equals check inside each case then confirms the match, because different strings
    // can share a hash code.
    final int code = tag.hashCode();
    switch(code) {
      // Each case label is the hashCode of the tag string it compares against. If the hash matches
      // but equals fails, break leaves the switch and the method ends at return 0.
      case 167830110: {
        // Each tag here has the form layout/<layout name>_0. For example,
        // "layout/btlogin_activity_forgetpwd_0" yields R.layout.btlogin_activity_forgetpwd, which
        // getDataBinder then turns into a BtloginActivityForgetpwdBinding.
        if(tag.equals("layout/btlogin_activity_forgetpwd_0")) {
          return com.zalratec.guest.R.layout.btlogin_activity_forgetpwd;
        }
        // Without this break, a matching hash with non-matching text would also run the next
        // block's check. With it, a failed comparison can only end in 0.
        break;
      }
      case 294421255: {
        if(tag.equals("layout/btmain_fragment_service_flag_0")) {
          return com.zalratec.guest.R.layout.btmain_fragment_service_flag;
        }
        break;
      }
      case -74104873: {
        if(tag.equals("layout/btlogin_activity_login_0")) {
          return com.zalratec.guest.R.layout.btlogin_activity_login;
        }
        break;
      }
      case 287275884: {
        if(tag.equals("layout/btlogin_activity_signup_0")) {
          return com.zalratec.guest.R.layout.btlogin_activity_signup;
        }
        break;
      }
      case -342056626: {
        if(tag.equals("layout/circle_all_more_0")) {
          return com.zalratec.guest.R.layout.circle_all_more;
        }
        break;
      }
      case -1853778350: {
        if(tag.equals("layout/search_activity_0")) {
          return com.zalratec.guest.R.layout.search_activity;
        }
        break;
      }
      case 1221986634: {
        if(tag.equals("layout/btmain_fragment_find_0")) {
          return com.zalratec.guest.R.layout.btmain_fragment_find;
        }
        break;
      }
      case -148415443: {
        if(tag.equals("layout/btmain_activity_guest_school_0")) {
          return com.zalratec.guest.R.layout.btmain_activity_guest_school;
        }
        break;
      }
      case 1529818417: {
        if(tag.equals("layout/circle_friends_list_item_0")) {
          return com.zalratec.guest.R.layout.circle_friends_list_item;
        }
        break;
      }
      case -1654156171: {
        if(tag.equals("layout/btmain_activity_order_status_0")) {
          return com.zalratec.guest.R.layout.btmain_activity_order_status;
        }
        break;
      }
      case 1474654180: {
        if(tag.equals("layout/column_activity_0")) {
          return com.zalratec.guest.R.layout.column_activity;
        }
        break;
      }
      case -2043569208: {
        if(tag.equals("layout/qa_add_activity_0")) {
          return com.zalratec.guest.R.layout.qa_add_activity;
        }
        break;
      }
      case 1850315927: {
        if(tag.equals("layout/article_list_item_0")) {
          return com.zalratec.guest.R.layout.article_list_item;
        }
        break;
      }
      case 2081946186: {
        if(tag.equals("layout/btpay_activity_new_pay_1_0")) {
          return com.zalratec.guest.R.layout.btpay_activity_new_pay_1;
        }
        break;
      }
      case -1069711798: {
        if(tag.equals("layout/qa_comment_activity_0")) {
          return com.zalratec.guest.R.layout.qa_comment_activity;
        }
        break;
      }
      case -1128173714: {
        if(tag.equals("layout/classify_article_list_0")) {
          return com.zalratec.guest.R.layout.classify_article_list;
        }
        break;
      }
      case -1297722036: {
        if(tag.equals("layout/btmain_fragment_classify_article_0")) {
          return com.zalratec.guest.R.layout.btmain_fragment_classify_article;
        }
        break;
      }
      case -322918911: {
        if(tag.equals("layout/btmain_activity_guest_more_info_0")) {
          return com.zalratec.guest.R.layout.btmain_activity_guest_more_info;
        }
        break;
      }
      case 1520228651: {
        if(tag.equals("layout/circle_fragment_0")) {
          return com.zalratec.guest.R.layout.circle_fragment;
        }
        break;
      }
      case 1467235771: {
        if(tag.equals("layout/btmain_activity_guest_room_info_0")) {
          return com.zalratec.guest.R.layout.btmain_activity_guest_room_info;
        }
        break;
      }
      case -2020790012: {
        if(tag.equals("layout/qa_detail_activity_0")) {
          return com.zalratec.guest.R.layout.qa_detail_activity;
        }
        break;
      }
      case 1394000829: {
        if(tag.equals("layout/btmain_fragment_live_0")) {
          return com.zalratec.guest.R.layout.btmain_fragment_live;
        }
        break;
      }
      case 313177111: {
        if(tag.equals("layout/qa_list_activity_0")) {
          return com.zalratec.guest.R.layout.qa_list_activity;
        }
        break;
      }
      case 212081623: {
        if(tag.equals("layout/btmain_activity_guest_waiting_new_0")) {
          return com.zalratec.guest.R.layout.btmain_activity_guest_waiting_new;
        }
        break;
      }
      case -1400284395: {
        if(tag.equals("layout/index_article_0")) {
          return com.zalratec.guest.R.layout.index_article;
        }
        break;
      }
      case -860806792: {
        if(tag.equals("layout/circle_detail_list_head_view_0")) {
          return com.zalratec.guest.R.layout.circle_detail_list_head_view;
        }
        break;
      }
      case 1194488194: {
        if(tag.equals("layout/circle_mine_activity_0")) {
          return com.zalratec.guest.R.layout.circle_mine_activity;
        }
        break;
      }
      case -3463368: {
        if(tag.equals("layout/circle_index_fragment_0")) {
          return com.zalratec.guest.R.layout.circle_index_fragment;
        }
        break;
      }
      case -1556006028: {
        if(tag.equals("layout/btmain_activity_online_class_detail_0")) {
          return com.zalratec.guest.R.layout.btmain_activity_online_class_detail;
        }
        break;
      }
      case 209801155: {
        if(tag.equals("layout/btmain_activity_article_search_0")) {
          return com.zalratec.guest.R.layout.btmain_activity_article_search;
        }
        break;
      }
      case 1511631142: {
        if(tag.equals("layout/btmain_fragment_host_list_0")) {
          return com.zalratec.guest.R.layout.btmain_fragment_host_list;
        }
        break;
      }
      case -1031565116: {
        if(tag.equals("layout/btmain_guest_waiting_matched_fragment_0")) {
          return com.zalratec.guest.R.layout.btmain_guest_waiting_matched_fragment;
        }
        break;
      }
      case 1225635204: {
        if(tag.equals("layout/btmain_fragment_index_new_0")) {
          return com.zalratec.guest.R.layout.btmain_fragment_index_new;
        }
        break;
      }
      case 1092254173: {
        // The tag and id follow the same pattern as the other cases, so the different binding
        // package seen in getDataBinder makes no difference at this step.
        if(tag.equals("layout/activity_player_0")) {
          return com.zalratec.guest.R.layout.activity_player;
        }
        break;
      }
      case 1238948389: {
        if(tag.equals("layout/btmain_activity_article_edit_0")) {
          return com.zalratec.guest.R.layout.btmain_activity_article_edit;
        }
        break;
      }
      case -1927714326: {
        if(tag.equals("layout/btmain_activity_video_play_0")) {
          return com.zalratec.guest.R.layout.btmain_activity_video_play;
        }
        break;
      }
      case 986328544: {
        if(tag.equals("layout/btmain_activity_order_result_0")) {
          return com.zalratec.guest.R.layout.btmain_activity_order_result;
        }
        break;
      }
      case 1753236879: {
        // As with every tag here, the id comes from the app R class; it is getDataBinder that then
        // routes this btmain_ layout to the btopbase binding.
        if(tag.equals("layout/btmain_activity_edit_value_new_0")) {
          return com.zalratec.guest.R.layout.btmain_activity_edit_value_new;
        }
        break;
      }
      case 2057966961: {
        if(tag.equals("layout/btmain_activity_guest_partner_0")) {
          return com.zalratec.guest.R.layout.btmain_activity_guest_partner;
        }
        break;
      }
      case 1222953087: {
        if(tag.equals("layout/btmain_guest_waiting_find_fragment_0")) {
          return com.zalratec.guest.R.layout.btmain_guest_waiting_find_fragment;
        }
        break;
      }
      case 1334457690: {
        if(tag.equals("layout/circle_publish_activity_0")) {
          return com.zalratec.guest.R.layout.circle_publish_activity;
        }
        break;
      }
      case -1692609602: {
        if(tag.equals("layout/circle_index_fragment_circle_info_item_0")) {
          return com.zalratec.guest.R.layout.circle_index_fragment_circle_info_item;
        }
        break;
      }
      case 382315495: {
        if(tag.equals("layout/btmain_activity_guest_date_0")) {
          return com.zalratec.guest.R.layout.btmain_activity_guest_date;
        }
        break;
      }
      case -1147823585: {
        if(tag.equals("layout/btbase_invite_activity_0")) {
          return com.zalratec.guest.R.layout.btbase_invite_activity;
        }
        break;
      }
      case -1038417986: {
        if(tag.equals("layout/btmain_activity_guest_budget_0")) {
          return com.zalratec.guest.R.layout.btmain_activity_guest_budget;
        }
        break;
      }
      case -385359068: {
        // Like activity_player, this tag resolves here in the ordinary way; only the binding class
        // chosen later for its id comes from the separate package.
        if(tag.equals("layout/activity_live_video_0")) {
          return com.zalratec.guest.R.layout.activity_live_video;
        }
        break;
      }
      case -2055534382: {
        if(tag.equals("layout/btmain_activity_orer_info_list_0")) {
          return com.zalratec.guest.R.layout.btmain_activity_orer_info_list;
        }
        break;
      }
      case -2052179367: {
        if(tag.equals("layout/btmain_fragment_live_refresh_0")) {
          return com.zalratec.guest.R.layout.btmain_fragment_live_refresh;
        }
        break;
      }
      case -1978270351: {
        if(tag.equals("layout/btmain_activity_favorite_list_0")) {
          return com.zalratec.guest.R.layout.btmain_activity_favorite_list;
        }
        break;
      }
      case -1916306242: {
        if(tag.equals("layout/btmain_activity_online_class_0")) {
          return com.zalratec.guest.R.layout.btmain_activity_online_class;
        }
        break;
      }
      case -1778025833: {
        if(tag.equals("layout/btmain_fragment_live_item_0")) {
          return com.zalratec.guest.R.layout.btmain_fragment_live_item;
        }
        break;
      }
      case -1690259501: {
        if(tag.equals("layout/index_fragment_0")) {
          return com.zalratec.guest.R.layout.index_fragment;
        }
        break;
      }
      case -1660821913: {
        if(tag.equals("layout/btmain_activity_favorite_video_fragment_0")) {
          return com.zalratec.guest.R.layout.btmain_activity_favorite_video_fragment;
        }
        break;
      }
      case -1550946086: {
        if(tag.equals("layout/btmain_activity_live_video_0")) {
          return com.zalratec.guest.R.layout.btmain_activity_live_video;
        }
        break;
      }
      case -1281995892: {
        if(tag.equals("layout/circle_invite_activity_0")) {
          return com.zalratec.guest.R.layout.circle_invite_activity;
        }
        break;
      }
      case -1186620788: {
        if(tag.equals("layout/btmain_activity_favorite_article_fragment_0")) {
          return com.zalratec.guest.R.layout.btmain_activity_favorite_article_fragment;
        }
        break;
      }
      case -1097428565: {
        if(tag.equals("layout/btmain_activity_live_search_0")) {
          return com.zalratec.guest.R.layout.btmain_activity_live_search;
        }
        break;
      }
      case -1064352986: {
        if(tag.equals("layout/btmain_activity_article_comment_0")) {
          return com.zalratec.guest.R.layout.btmain_activity_article_comment;
        }
        break;
      }
      case -737366654: {
        if(tag.equals("layout/btmain_activity_house_detail_0")) {
          return com.zalratec.guest.R.layout.btmain_activity_house_detail;
        }
        break;
      }
      case -484264109: {
        if(tag.equals("layout/btmain_activity_guest_add_partner_0")) {
          return com.zalratec.guest.R.layout.btmain_activity_guest_add_partner;
        }
        break;
      }
      case -159481618: {
        if(tag.equals("layout/btmain_activity_draft_list_0")) {
          return com.zalratec.guest.R.layout.btmain_activity_draft_list;
        }
        break;
      }
      case 365886508: {
        if(tag.equals("layout/btmain_activity_article_detail_0")) {
          return com.zalratec.guest.R.layout.btmain_activity_article_detail;
        }
        break;
      }
      case 1319260045: {
        if(tag.equals("layout/btmain_fragment_article_item_0")) {
          return com.zalratec.guest.R.layout.btmain_fragment_article_item;
        }
        break;
      }
      case 1507082765: {
        if(tag.equals("layout/btmain_activity_article_note_0")) {
          return com.zalratec.guest.R.layout.btmain_activity_article_note;
        }
        break;
      }
      case 1706640708: {
        if(tag.equals("layout/circle_detail_activity_0")) {
          return com.zalratec.guest.R.layout.circle_detail_activity;
        }
        break;
      }
      case 1771682437: {
        // Once this tag is matched, the returned id reaches the btuser_activity_message case in
        // getDataBinder and from there the btopusercenter binding.
        if(tag.equals("layout/btuser_activity_message_0")) {
          return com.zalratec.guest.R.layout.btuser_activity_message;
        }
        break;
      }
    }
    // Reached for a tag that no case names, or one whose hash matched while its text did not. 0 is
    // the not-found value and matches no case in getDataBinder, which then returns null.
    return 0;
  }

  /**
   * Checks id against the bounds of sKeys before indexing, so a negative or too-large id gives
   * null instead of an ArrayIndexOutOfBoundsException. With the single entry shown, id 0 returns
   * "_all", while 1 (1 >= length 1) or -1 returns null.
   */
  String convertBrIdToString(int id) {
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // Inside the bounds the id is used directly as the array index, so the name returned for an id
    // is whatever string sits in that slot.
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Static nested holder for the id-to-name table. A static nested class is initialized on first
   * access to one of its static fields, which here happens in convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Indexed by the id passed to convertBrIdToString: slot 0 holds "_all". Because a name's
     * position is its id, any new name must sit at the index equal to its id.
     */
    static String[] sKeys = new String[] {
      "_all"};
  }
}
