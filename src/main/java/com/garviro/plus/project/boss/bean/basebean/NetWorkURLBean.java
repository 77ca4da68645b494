/*
 * Holds, as public static final String fields of a single class with no methods and no instance
 * state, the endpoint paths and host values that other code reads when addressing its server
 * calls. Two kinds of value sit side by side: path values, which all begin with "/" and group by a
 * leading area segment such as "/order", "/wallet" or "/insurance", and host-form values such as
 * "store-api.example", which carry no slash at all. Nothing in the class joins a host to a path.
 * Several fields hold identical text under different names, so equal values cannot be told apart
 * by name.
 */
package com.garviro.plus.project.boss.bean.basebean;

/**
 * 接口集合
 */
public class NetWorkURLBean {
    /**
     * Every field is set from a string literal, which makes it a compile-time constant in Java:
     * the compiler copies the text into each class that references it, so after a value changes
     * here, those classes must be recompiled or they keep the old text.
     */
    public static final String GET_BJ_INFO = "/collect_customer/sjkapi/go_quote";//获取报价信息
    public static final String ADD_CUSTOMER = "/customer/add_customer";//新增客户
    /**
     * Payment-method paths are spread through the file: PAY_METHOD, ADD_PAY_METHOD and
     * ORDER_D0_PAY also sit under "/order", so searching by value finds all of them at once.
     */
    public static final String ORDER_DEL_PAY_METHOD = "/order/del_pay_method";//删除支付方式
    public static final String ORDER_LIST = "/order/order_list";//订单列表
    /**
     * SELLER_INFO and SELLER_INFO_LIST differ only by the "_list" suffix, and NEW_SELLER_INFO
     * further down uses "/order/new_seller_info"; they are three distinct strings.
     */
    public static final String SELLER_INFO = "/order/seller_info";// 下车员信息
    public static final String SELLER_INFO_LIST = "/order/seller_info_list";
    public static final String ORDER_DEL_WASH_SUB = "/order/del_wash_sub";//删除钣喷项目
    public static final String ORDER_WASH_SUB = "/order/wash_sub";//添加钣喷项目
    public static final String ORDER_EDIT_CUSTOMER = "/order/edit_customer"; //根据车型修该客户
    /**
     * UPDATE_EXAMINE_INFO and GET_EXAMINE_INFO share the "/staff/store/" prefix, and
     * GET_STORE_INFO further down uses the same prefix with a "_pre" suffix; CANCEL_STORE, between
     * them, lives under "/order" instead.
     */
    public static final String UPDATE_EXAMINE_INFO = "/staff/store/update_examine_info";
    /**
     * One of the paths under the three-segment prefix "/order/project_management/", alongside
     * SEARCH_RECOMMEND, GET_SPEC_BY_LEIXING, SEARCH_BY_PARTS_SPEC, PROJECT_RECOMMEND,
     * ADD_STORE_SUBJECT, ADD_SUBJECT_PART and CHAT_SEND_ONLINE_SMS.
     */
    public static final String SEARCH_BY_PARTS_NAME = "/order/project_management/search_by_parts_name";
    public static final String CANCEL_STORE = "/order/cancel_examine";
    public static final String GET_EXAMINE_INFO = "/staff/store/get_examine_info";
    /**
     * CAR_SPEC ("/customer/car_spec") and CYP_CAR_SPEC ("/used_car/car_spec") end in the same
     * segment but differ in area, so they are not interchangeable; CAR_TYPE and CYP_CAR_TYPE
     * follow the same pattern.
     */
    public static final String CAR_TYPE = "/customer/car_type";
    /**
     * These chat paths use the flat "/chat/" prefix, while GET_CHAT_LIST uses the nested
     * "/chat/chat/" and CHAT_WX_SHARE uses "/chat/content/"; the nesting is part of each value, so
     * the prefixes cannot be merged.
     */
    public static final String GET_M_USER_INFO = "/chat/c_list_info";
    public static final String GET_OFFICICAL = "/chat/offical_msg";
    public static final String GET_OFFICICAL_INFO = "/chat/offical_msg_detail";
    /**
     * CHAT_GET_BY and SAVE_BY form a get/save pair on the "_chat_maintain" stem; CHAT_GET_BY_INFO
     * near the end of the class is "/order/get_chat_card_maintain", a different path.
     */
    public static final String CHAT_GET_BY = "/order/get_chat_maintain";//聊天保养项目
    public static final String SAVE_BY = "/order/save_chat_maintain";
    /**
     * A single segment written in camel case, unlike the snake_case segments of the other paths in
     * this class.
     */
    public static final String GET_FAST_NUM = "/getFastNum";
    public static final String GET_REF_PRICE = "/order/get_ref_price";
    public static final String ORDER_ADD_COMMODITY = "/order/add_commodity";
    /**
     * MAINTAIN_LIST ("/order/maintain_list") and MAINTAIN_LIST_BY_CODE
     * ("/order/order/maintain_list_by_order_code") differ in both depth and final segment;
     * TWO_PROJECT and TWO_PROJECT_BY_CODE differ the same way.
     */
    public static final String MAINTAIN_LIST = "/order/maintain_list";//保养项目
    public static final String TWO_PROJECT = "/order/get_package_subjects";//二级项目
    public static final String HISTORY_SUB = "/order/history_sub";//获取历史项目
    public static final String ORDER_HISSUB = "/order/order_hissub";//添加历史项目数据至订单
    public static final String ORDER_ADD_SUBJECT = "/order/add_subject";//添加项目
    public static final String ORDER_WASH_SUB_PARTS = "/order/wash_sub_parts";//过磅
    /**
     * The final segment "edit_sub_parts" also ends NEW_EDIT_ORDER, but that value adds the
     * "/order/order_info/" level, so the two paths do not match.
     */
    public static final String ORDER_EDIT_SUB_PARTS = "/order/edit_sub_parts";//修改一级项目
    public static final String ORDER_OUT_FACTORY = "/order/out_factory";//出厂
    public static final String ORDER_CARS_SEAT = "/order/cars_seat";
    public static final String GET_HISTORY_QUOTE = "/order/get_history_quote";
    public static final String GET_HISTORY_SUB_PRICE = "/order/get_his_subject_price";
    /**
     * ORDER_GET_SHARE_INFO and GET_SHARE_INFO hold the same literal "/order/get_share_info". Equal
     * string literals are interned, so both fields refer to one String object and == between them
     * is true; still, editing one field leaves the other unchanged.
     */
    public static final String ORDER_GET_SHARE_INFO = "/order/get_share_info";
    public static final String LANGUAGE_CHOICE = "/order/language_choice";
    public static final String CAR_BRAND = "/customer/cars_brand";//品牌
    public static final String CLOSE_ORDER = "/order/close_order";//关闭订单
    /**
     * ORDER_QUERY ("/order/query") and ORDER_NEW_QUERY ("/order/new_query") are separate values.
     */
    public static final String ORDER_QUERY = "/order/query";//订单查询
    public static final String ORDER_CREATE_WASH = "/order/create_wash";//添加钣喷
    /**
     * GET_ORDER_QUICK, GET_QUICK_BY_SHARE and QUICK_CAR sit under "/order" with "quick" in their
     * last segment, while GET_QUICK_INFO belongs to "/collect".
     */
    public static final String GET_ORDER_QUICK = "/order/get_order_quick";//列表下拉标题
    public static final String GET_QUICK_BY_SHARE = "/order/get_quick_by_share"; //车辆互相关系
    public static final String GET_SHARE_INFO = "/order/get_share_info";
    /**
     * ORDER_SAVE_CUSTOMER and SAVE_CUSTOMER both hold "/order/save_customer"; ADD_CUSTOMER near
     * the top is "/customer/add_customer", in a different area.
     */
    public static final String ORDER_SAVE_CUSTOMER = "/order/save_customer";
    /**
     * CREATE_REPAIR and NEW_CREATE_REPAIR ("/order/new_create_repair") are distinct values.
     */
    public static final String CREATE_REPAIR = "/order/create_repair";//新增维修
    public static final String QUICK_CAR = "/order/quick_car";
    public static final String PAY_METHOD = "/order/pay_method";
    public static final String SAVE_CUSTOMER = "/order/save_customer";
    public static final String ORDER_D0_PAY = "/order/do_pay";
    public static final String CREATE_UBS_NEED = "/order/create_ins_need";
    public static final String USUAL_FAULT = "/order/usual_fault";;//常见的求助项目报价
    public static final String SEARCH_FAULT = "/order/search_fault";//常见的求助项目搜索
    public static final String OTHER_SUB = "/order/other_sub";//其他项目报价
    /**
     * The first host-form value: no leading slash and no path segments, unlike the paths around
     * it. AC_URL further down holds the same text.
     */
    public static final String HOST_CSTOCK = "stock-api.example";
    /**
     * LOGIN_GET_CODE sits under "/common", while LOGIN_USER_CODE, LOGIN_OUT and CHECK_STATUS share
     * the "/store" area, as does LOGIN_GET_WX_CODE ("/store/access_token") further down.
     */
    public static final String LOGIN_GET_CODE = "/common/send_mobile";
    public static final String LOGIN_USER_CODE = "/store/staff_login";
    public static final String LOGIN_OUT = "/store/login_out";
    public static final String CHECK_STATUS = "/store/check_status";
    public static final String BUSINESS_LICENSE = "/store/business_license";

    /**
     * Despite its name, GET_TOKEN holds a "/chat/" path, so by value it groups with the chat
     * paths.
     */
    public static final String GET_TOKEN = "/chat/get_staff_info";
    /**
     * HOST_USER_API and SPEED hold the same host-form text; as with every duplicate here, the
     * fields are independent, so a change has to be made to each field that should follow it.
     */
    public static final String HOST_USER_API = "user-api.example";

    /**
     * HOST_CSTORE_UPLOAD and HOST_CSTORE_FIND are host-form values declared beside paths;
     * COMMON_UPLOAD and FIND_LIST are separate path constants, and which host goes with which path
     * is not recorded in this class.
     */
    public static final String HOST_CSTORE_UPLOAD = "upload-api.example";
    public static final String FIND_LIST = "/article/article_list";
    public static final String HOST_CSTORE_FIND = "article-api.example";

    /**
     * Paths under "/collect_customer/" take several shapes: the "/collect_customer/sjkapi/" group
     * (GET_BJ_INFO, PUBLISH_ACTIVITY, SAVE_BJ_INFO, GET_ACT_USER_LIST_TOW, SEND_MSG_ACTIVITY),
     * SAVE_ACTIVITY under "/collect_customer/collect/", and SHARE_ACTIVITY one level directly
     * below the area.
     */
    public static final String PUBLISH_ACTIVITY = "/collect_customer/sjkapi/publish_activity";
    public static final String COMMON_UPLOAD = "/common/upload";
    public static final String SAVE_BJ_INFO = "/collect_customer/sjkapi/save_quote";
    public static final String SHARE_ACTIVITY = "/collect_customer/activity_share";
    /**
     * GET_ACT_USER_LIST_TOW and GET_ACT_USER_LIST differ in both area and final segment, so
     * neither can stand in for the other.
     */
    public static final String GET_ACT_USER_LIST_TOW = "/collect_customer/sjkapi/get_act_user_list";
    /**
     * The "/collect/" area is separate from "/collect_customer/"; a value starting with "/collect"
     * may belong to either, so compare the whole first segment.
     */
    public static final String DEL_STORE_ACTIVITY = "/collect/del_store_activity";
    public static final String GET_STORE_ACTIVITY = "/collect/get_store_activity";
    public static final String GET_ACT_USER_LIST = "/collect/get_activity_user_list";
    public static final String GET_SIMPLE_DETAIL = "/collect/get_sample_detail";
    public static final String GET_QUICK_INFO = "/collect/get_quick_sale_info";
    public static final String SALE_INFO = "/collect/get_sale__info_detial";
    public static final String STOP_ACTIVITY = "/collect/stop_activity";
    public static final String GET_ACTIVITY_RESULT = "/collect/get_activity_result";
    public static final String SAVE_ACTIVITY = "/collect_customer/collect/save_activity";
    public static final String SEND_MSG_ACTIVITY = "/collect_customer/sjkapi/send_message";

    public static final String GET_ACTIVITY_USER_INFO = "/collect/get_activity_user_detail";

    public static final String SHOW_CAR_INFO = "/customer/show_car";
    /**
     * GET_CAR_TYPE_BY_VIN, AC_SURE_CHE_TYPE and GETCAR_BY_VIN all hold "/customer/get_car_by_vin";
     * CYP_CAR_MODEL_BY_VIN is the other by-VIN path, under "/used_car".
     */
    public static final String GET_CAR_TYPE_BY_VIN = "/customer/get_car_by_vin";
    /**
     * Every label path here nests under the doubled "/label/label/" prefix; a value with a single
     * "/label/" would be a different path.
     */
    public static final String DEL_LABEL_USER_NUMBER = "/label/label/delete_store_label";
    public static final String COLLECT_USER = "/collect/collect_user";
    public static final String GET_STORE_ACTIVITY_DETAIL = "/collect/get_store_activity_detail";
    public static final String LABEL_USER_NUMBER = "/label/label/label_user_num";
    public static final String GET_CAR_DETAIL = "/customer/get_car_detail";
    public static final String ADD_STORE_LABEL = "/label/label/add_store_label";
    public static final String GET_USER_LABEL = "/label/label/get_user_label";
    public static final String UPDATE_STORE_LABEL = "/label/label/update_store_label";
    public static final String SAVE_CAR_TIME = "/customer/validate_edit";
    public static final String STORE_LABEL = "/label/label/store_label";
    public static final String ADD_USER_LABEL = "/label/label/add_user_label";
    public static final String GET_SAMPLE_LIST = "/collect/get_sample_list";
    /**
     * Uses the nested "/order/order/" prefix, as do MAINTAIN_LIST_BY_CODE,
     * YEARLY_INSPECTION_BY_CODE and TWO_PROJECT_BY_CODE, while CREATE_TMPCAR is flat
     * ("/order/create_tmpcar").
     */
    public static final String ORDER_CREATE_TMPUSER = "/order/order/create_tmpuser";
    /**
     * GET_FIND_INFO, PRAISE_ARTICLE, DO_ARTICLE_COMMENT, DO_REPLAY_COMMENT, GET_COM and FIND_LIST
     * all share the flat "/article/" prefix.
     */
    public static final String GET_FIND_INFO = "/article/article_detail";
    public static final String PRAISE_ARTICLE = "/article/praise_article";
    public static final String DO_ARTICLE_COMMENT = "/article/comment_article";
    public static final String DO_REPLAY_COMMENT = "/article/reply_comment";
    public static final String GET_COM = "/article/comment_list";
    /**
     * GET_CYCLE, UPDATE_STORE_CYCLE, UPDATE_USERLEVEL, GET_LEVEL_DATA, UPDATE_LEVEL_DATA and
     * GET_USER_LEVEL all sit under "/user_level/level/"; GET_LEVEL_DATA and UPDATE_LEVEL_DATA form
     * a get/update pair on "level_data".
     */
    public static final String GET_CYCLE = "/user_level/level/get_store_userlevel_cycle";

    public static final String UPDATE_STORE_CYCLE = "/user_level/level/update_store_cycle";
    public static final String UPDATE_USERLEVEL = "/user_level/level/update_userlevel";
    public static final String GET_LEVEL_DATA = "/user_level/level/get_level_data";
    public static final String SEARCH_RECOMMEND = "/order/project_management/search_recommend";
    public static final String GET_SPEC_BY_LEIXING = "/order/project_management/get_spec_by_leixing";
    public static final String SEARCH_BY_PARTS_SPEC = "/order/project_management/search_by_parts_spec";
    public static final String CAR_SPEC = "/customer/car_spec";
    /**
     * Staff-member paths under "/staff/staff/" (this one, AGREE_STAFF_PEOPLE, LIZHI_STAFF_PEOPLE,
     * REFUSE_STAFF_PEOPLE, GET_STAFF_LIST) are one level deeper than GET_STAFF_INFO and
     * SHARE_Q_CODE.
     */
    public static final String SAVE_STAFF_PEOPLE = "/staff/staff/update_staff";
    public static final String PROJECT_RECOMMEND = "/order/project_management/project_recommend";
    public static final String GET_STAFF_INFO = "/staff/get_store_info";
    /**
     * Starts the "/video/" paths; HOST_CSTORE_LIVE, declared among them, is host-form text rather
     * than a path.
     */
    public static final String SHARE_LIVE = "/video/live_share";
    public static final String UPDATE_LEVEL_DATA = "/user_level/level/update_level_data";


    /**
     * The "/staff/person_info/" group includes a mobile pair: SAVE_PHONE_CODE
     * ("update_staff_mobile") and OLD_PHONE_CODE ("update_staff_old_mobile"), whose values differ
     * only by "old_".
     */
    public static final String GET_USER_LEVEL = "/user_level/level/get_userlevel_settings_tc";
    public static final String UPDATE_STORE_NAME = "/staff/person_info/update_store_name";
    public static final String TRANS_ADMIN = "/staff/person_info/trans_admin";
    public static final String UPDATE_INFO_AVATAR = "/staff/person_info/update_staff_avatar";
    public static final String UPDATE_INFO_NAME = "/staff/person_info/update_staff_realname";
    public static final String GET_ACCOUNT_INFO = "/staff/person_info/get_accountinfo";
    public static final String SAVE_PHONE_CODE = "/staff/person_info/update_staff_mobile";
    public static final String SAVE_STORE_ADDRESS = "/staff/person_info/update_store_area_address";

    /**
     * Shares the "trans_admin" text with TRANS_ADMIN but adds "_staff_list", so the two are
     * separate paths.
     */
    public static final String ADMIN_LIST = "/staff/person_info/trans_admin_staff_list";

    /**
     * JOIN_CHATROOM ("/video/join_live") and LEAVE_CHATROOM ("/video/leave_live") form a
     * join/leave pair next to the live status and token paths.
     */
    public static final String GET_LIVE_STATUS = "/video/live_status";
    public static final String GET_LIVE_USER = "/video/live_token";
    public static final String JOIN_CHATROOM = "/video/join_live";

    public static final String LEAVE_CHATROOM = "/video/leave_live";
    public static final String VIDEO_LIST = "/video/video_list";
    /**
     * VIDEO_LIST_TYPE and RECOMMEND_UP both hold "/video/video_detail"; RECOMMEND_LIST
     * ("/video/recommend_list") is a separate value.
     */
    public static final String VIDEO_LIST_TYPE = "/video/video_detail";
    public static final String RECOMMEND_UP = "/video/video_detail";
    public static final String VIDEO_ADD_GOOD = "/video/praise_video";
    public static final String ADD_VIDEO_PLAY = "/video/add_play_num";
    /**
     * Unlike its neighbours it has no leading slash; it is host-form text.
     */
    public static final String HOST_CSTORE_LIVE = "video-api.example";
    public static final String STORE_MOBILE = "/store/mobile";
    public static final String AGREE_STAFF_PEOPLE = "/staff/staff/agree_staff";
    public static final String LIZHI_STAFF_PEOPLE = "/staff/staff/lizhi";
    public static final String LOGIN_GET_WX_CODE = "/store/access_token";
    public static final String REFUSE_STAFF_PEOPLE = "/staff/staff/refuse_staff";
    public static final String GET_QUOTE_PRICE = "/order/quote_price";//提交报价
    /**
     * "/report_form/" holds STORE_REPORT, REPORT_DETAIL, TODAY_INCOME and the subscribe paths;
     * SUBSCRIBE_LIST and SUBSCRIBE_CANCEL share the "subscribe_" stem.
     */
    public static final String STORE_REPORT = "/report_form/store_report";
    public static final String REPORT_DETAIL = "/report_form/report_detail";
    /**
     * SAVE_STAFF_WX_INFO and GET_STAFF_WX_INFO share "/staff/register/", but their final segments
     * are "add_new_store" and "get_staff_wx_info", so they do not pair by value.
     */
    public static final String SAVE_STAFF_WX_INFO = "/staff/register/add_new_store";
    public static final String TODAY_INCOME = "/report_form/today_income";
    public static final String SUBSCRIBE_LIST = "/report_form/subscribe_list";
    public static final String GET_STAFF_WX_INFO = "/staff/register/get_staff_wx_info";
    /**
     * Sits under "/customer", apart from HISTORY_SUB ("/order/history_sub") and GET_HISTORY_QUOTE
     * under "/order".
     */
    public static final String SUBJECT_HISTORY = "/customer/subject_history";
    /**
     * Insurance paths share "/insurance/"; GET_INSLIST and SAVE_INSLIST live under "/customer",
     * SHOW_INS_INFO under "/order", and INSURE is a host-form value.
     */
    public static final String INSURE_CITY_SELECT = "/insurance/get_ins_area";
    public static final String INSURE_HONE = "/insurance/get_advertise";
    public static final String INSURE_ID_CAR = "/insurance/get_certificate_list";
    public static final String INSURE_STEEL = "/insurance/get_stource_list";
    public static final String INSURE_SAVE_POLICY = "/insurance/save_ins_policy";
    public static final String INSURE_SHAPE_USER = "/insurance/create_chat";
    /**
     * INSURE_DETAILS ("get_last_detail") and INSURE_IN_DETAILS ("get_last_ins") differ only in the
     * last word of the segment.
     */
    public static final String INSURE_DETAILS = "/insurance/get_last_detail";
    public static final String INSURE_TAKEPRICE = "/insurance/get_quote_result";
    public static final String INSURE_GET_TYPE = "/insurance/get_ins_chat_info";
    /**
     * INSURE_MORE and INSURE_OK_DETAILS share the "get_quote_source" segment text, the second
     * adding "_detail".
     */
    public static final String INSURE_MORE = "/insurance/get_quote_source";
    /**
     * INSURE_NOT_OK ("get_wait_quote_list") and INSURE_IS_OK ("get_quote_list") differ only by
     * "wait_".
     */
    public static final String INSURE_NOT_OK = "/insurance/get_wait_quote_list";
    public static final String INSURE_IS_OK = "/insurance/get_quote_list";
    public static final String INSURE_TAKE_TYPE = "/insurance/get_quote_car_type";
    public static final String INSURE_OK_DETAILS = "/insurance/get_quote_source_detail";
    public static final String INSURE_IN_DETAILS = "/insurance/get_last_ins";
    public static final String INSURE_PRICE = "/insurance/get_source_price";
    /**
     * Every inquiry path in the class uses the doubled "/inquiry/inquiry/" prefix.
     */
    public static final String AC_DETAILS_GET_PART_NAME = "/inquiry/inquiry/get_part_data";

    public static final String AC_SURE_CHE_TYPE = "/customer/get_car_by_vin";
    /**
     * Shares the "/package/" area with STORE_RIGHTS, STORE_RIGHTS_RECORD and the PACKAGE_GET_*
     * paths.
     */
    public static final String AC_FIRST_VIN_SELECT = "/package/get_first_right";
    public static final String AC_USER_USE = "/purchase/agreement";
    public static final String AC_ZHUI_TAKEPRICE = "/inquiry/inquiry/add_more_inquiry";
    public static final String AC_SHARE_ORDER = "/inquiry/inquiry/share_inquiry";
    public static final String AC_SURE_TAKE = "/inquiry/inquiry/get_staff_name_mobile";
    public static final String AC_CREATE_TAKE = "/inquiry/inquiry/add_inquiry";
    public static final String AC_TALE_PEOPLE_ING = "/inquiry/inquiry/quoting_suppliers_list";
    public static final String AC_TAKE_PRICE_DETAILS = "/inquiry/inquiry/quoting_inquiry_info";
    /**
     * PURCHASE_PRE and AC_SURE_DETAILS hold the same "/inquiry/inquiry/purchase_pre" value.
     */
    public static final String PURCHASE_PRE = "/inquiry/inquiry/purchase_pre";
    /**
     * Purchase-order paths sit under "/order/purchase/", not under "/inquiry/inquiry/"; AC_TAKE
     * ("charge_purchase") and AC_PAY ("pay_purchase") are different segments.
     */
    public static final String AC_TAKE = "/order/purchase/charge_purchase";
    public static final String AC_SURE_DETAILS = "/inquiry/inquiry/purchase_pre";
    /**
     * AC_TAKE_RESLA and AC_MY_ORDER are equal strings.
     */
    public static final String AC_TAKE_RESLA = "/order/purchase/get_purchase_order_list";
    public static final String AC_MY_ORDER = "/order/purchase/get_purchase_order_list";
    public static final String AC_ORDER_DETAILS = "/order/purchase/get_purchase_detail";
    /**
     * AC_TAKE_PRICE and AC_SURE_PEED_NEED are equal strings.
     */
    public static final String AC_TAKE_PRICE = "/inquiry/inquiry/get_inquiry_list";
    public static final String AC_TAKE_DELTALS = "/inquiry/inquiry/inquiry_info";
    /**
     * "/stock/" here is a path area; HOST_CSTOCK and AC_URL are host-form values, a different kind
     * of string despite the similar text.
     */
    public static final String AC_SUPPLER_USER = "/stock/start_stop_supplier";
    public static final String AC_GUANGGAO_UER = "/order/staff/get_adv_list";
    public static final String AC_SUPPLIER_DETAILS = "/stock/supplier_detail";
    public static final String AC_EDIT_SUPPLER_INFO = "/stock/save_supplier";
    public static final String AC_SUPPLIER_BIAO = "/stock/supplier_list";
    public static final String AC_PARTS_HOME = "/order/purchase/get_part_adv";
    /**
     * ADDRESS_LIST and HOST_CSTORE_ADDRESS hold the same "/store_manage/address_list" path.
     */
    public static final String AC_ADDRESS_DETAILS = "/store_manage/address_detail";
    public static final String AC_CAIGOU_DETAILS = "/inquiry/inquiry/purchase_detail_list";
    /**
     * AC_SEARCH_PEI_NEED and BJ_ADD_PARTS both hold "/order/search_commodity".
     */
    public static final String AC_SEARCH_PEI_NEED = "/order/search_commodity";
    public static final String AC_SURE_PEED_NEED = "/inquiry/inquiry/get_inquiry_list";
    /**
     * The return-purchase variants (save, list, detail, cancel, reason, logistics) all sit under
     * "/order/purchase/" and carry "return" in their segment.
     */
    public static final String SAVE_PURCHSE = "/order/purchase/save_purchase";
    public static final String SAVE_RETURN_PURCHASE = "/order/purchase/save_return_purchase";
    public static final String UNBIND_BANK = "/wallet/wallet/acctid_unbind_bank";
    public static final String ACCTID_CANCEL = "/wallet/wallet/acctid_cancel";
    public static final String CHAT_SEND_SMS = "/chat/send_msg";
    public static final String CHAT_WX_SHARE = "/chat/content/chatcard_info";
    /**
     * Three levels deep ("/customer/store_user/"), while the other "/customer" paths have two.
     */
    public static final String CHECK_LOCAL_MOBILE = "/customer/store_user/check_local_mobile";


    public static final String CHAT_USER_INFO = "/chat/customer_info";
    public static final String CHAT_BUSINESS_MSG = "/chat/business_msg";
    public static final String SYSTEM_MSG_LIST = "/chat/system_msg_list";

    public static final String GET_CHAT_LIST = "/chat/chat/chat_list";
    /**
     * "/package_charge/" is a different first segment from "/package/"; a plain prefix match on
     * "/package" would catch both.
     */
    public static final String PAY_PACKAGE = "/package_charge/pay_package";
    public static final String JOIN_STORE = "/store/sub_join";
    public static final String PACKAGE_GET_SERVICE_DETAIL = "/package/get_service_detail";
    public static final String PACKAGE_GET_PACKAGE_LIST = "/package/get_package_list";
    public static final String PACKAGE_GET_SERVICE_LIST = "/package/get_service_list";
    /**
     * CAR_HOT_BRAND ("/customer/hot_brand") and CAR_BRAND ("/customer/cars_brand") are separate
     * values in the same area.
     */
    public static final String CAR_HOT_BRAND = "/customer/hot_brand";

    public static final String AC_RETURN_SALES_RE = "/order/purchase/get_return_reason";
    public static final String AC_RETURN_BIAO = "/order/purchase/get_return_purchase_order_list";
    public static final String AC_RETURN_SALES_DETAILS = "/order/purchase/return_purchase_detail";
    public static final String AC_SELECT_ADDRESS = "/order/purchase/get_address_list";
    public static final String AC_CAIGOU_PEOPLE = "/order/staff/get_staff_list";
    public static final String AC_PAY = "/order/purchase/pay_purchase";
    /**
     * AC_PASS_ORDER and AC_PASS_RETURN differ only by "return_" in their segment.
     */
    public static final String AC_PASS_ORDER = "/order/purchase/cancel_purchase";
    public static final String AC_PASS_RETURN = "/order/purchase/cancel_return_purchase";
    /**
     * AC_FA_LIEBIAO, AC_DEL_INVOICE and AC_EDIT_TAI hold the invoice paths under "/store_manage/".
     */
    public static final String AC_FA_LIEBIAO = "/store_manage/invoice_list";
    public static final String AC_DEL_INVOICE = "/store_manage/delte_invoice";
    public static final String AC_EDIT_TAI = "/store_manage/save_invoice";
    public static final String AC_DELETE_ADDRESS = "/store_mage/delete_address";
    public static final String ADDRESS_LIST = "/store_manage/address_list";
    public static final String OLD_PHONE_CODE = "/staff/person_info/update_staff_old_mobile";
    public static final String GET_STORE_INFO = "/staff/store/get_examine_info_pre";


    /**
     * "/upload_order/upload/" is its own area; UPLOAD_FILE_BASE64 ("/upload/...") and
     * COMMON_UPLOAD ("/common/upload") are not part of it.
     */
    public static final String UPLOAD_PARAMS = "/upload_order/upload/get_upload_params";
    public static final String UPLOAD_FAILED_CAUSE = "/upload_order/upload/upload_failed_cause";
    public static final String UPLOAD_UPDATE_STORE_INFO = "/upload_order/upload/update_store_upload_info";
    /**
     * UPLOAD_SAVE_SSP ("update_store_ssq") and UPLOAD_STORE_SSQ ("get_store_ssq") share the
     * "store_ssq" stem, one update and one get.
     */
    public static final String UPLOAD_SAVE_SSP = "/upload_order/upload/update_store_ssq";
    public static final String UPLOAD_LIST = "/upload_order/upload/upload_list";
    public static final String UPLOAD_COMPANY_ECO = "/upload_order/upload/get_company_economic_category";
    public static final String UPLOAD_COMPANY_STATE = "/upload_order/upload/get_company_operation_state";
    /**
     * ORDER_DETAIL_METHOD ("/order/order_detail") and NEW_ORDER_DETAIL
     * ("/order/order_info/order_detail") share a final segment but differ in depth.
     */
    public static final String ORDER_DETAIL_METHOD = "/order/order_detail";


    /**
     * 维修管理-通用接口
     */
    public static final String CREATE_TMPCAR = "/order/create_tmpcar";
    /*保养项目列表*/
    public static final String MAINTAIN_LIST_BY_CODE = "/order/order/maintain_list_by_order_code";
    /*车况检测项目列表*/
    public static final String YEARLY_INSPECTION_BY_CODE = "/order/order/yearly_inspection_by_order_code";
    /*二级项目列表*/
    public static final String TWO_PROJECT_BY_CODE = "/order/order/get_package_subjects_by_order_code";
    /*新订单查询*/
    public static final String ORDER_NEW_QUERY = "/order/new_query";
    /*车辆type*/
    public static final String GETCAR_BY_VIN = "/customer/get_car_by_vin";
    public static final String NEW_ORDER_DETAIL = "/order/order_info/order_detail";
    public static final String NEW_EDIT_ORDER = "/order/order_info/edit_sub_parts";
    public static final String NEW_SELLER_INFO = "/order/new_seller_info";
    /*搜索配件、项目*/
    public static final String BJ_ADD_PARTS = "/order/search_commodity";
    /**
     * BJ_ADD_PROJECT and ORDER_SEARCH_SUBJECT both hold "/order/search_subject".
     */
    public static final String BJ_ADD_PROJECT = "/order/search_subject";
    /*钣喷项目编辑*/
    public static final String ORDER_EDIT_WASHSUB = "/order/edit_wash_sub";
    public static final String NEW_CREATE_REPAIR = "/order/new_create_repair";
    /*支付方式*/
    public static final String ADD_PAY_METHOD = "/order/add_pay_method";
    /**
     * All three accessory-card paths use the doubled "/accessory_card/accessory_card/" prefix.
     */
    public static final String ACCESSORY_CARD = "/accessory_card/accessory_card/get_accessory_card_list";
    public static final String ACCESSORY_CARD_INFO = "/accessory_card/accessory_card/get_accessory_card_info";
    public static final String ACCESSORY_CARD_RECORD = "/accessory_card/accessory_card/get_accessory_card_usage_record";
    /*提报商品*/
    public static final String ADD_STORE_SUBJECT = "/order/project_management/add_store_subject";
    public static final String ADD_SUBJECT_PART = "/order/project_management/add_subject_part";
    /* 上传文件 */
    public static final String UPLOAD_FILE_BASE64 = "/upload/upload_file_base64";
    public static final String RECOMMEND_LIST = "/video/recommend_list";
    /**
     * YEARLY_INSPECTION ("/order/yearly_inspection") is flat, whereas YEARLY_INSPECTION_BY_CODE
     * uses "/order/order/".
     */
    public static final String YEARLY_INSPECTION = "/order/yearly_inspection";
    public static final String STORE_RIGHTS = "/package/get_store_right";
    public static final String STORE_RIGHTS_RECORD = "/package/get_right_record";

    /**
     * Equal to HOST_CSTOCK.
     */
    public static final String AC_URL = "stock-api.example";

    /**
     * Despite the HOST_ prefix, holds a slash-led path and belongs with the "/store_manage/"
     * address paths.
     */
    public static final String HOST_CSTORE_EDIT_ADDRESS = "/store_manage/save_address";

    public static final String ORDER_SUB_TYPE = "/order/sub_type";
    /**
     * Equal to HOST_USER_API.
     */
    public static final String SPEED = "user-api.example";

    public static final String STORE_REMOVE = "/store/revoke";
    /**
     * BIND_BANK_CARD and BANK_CARD_CALLBACK differ by the "_callback" suffix, as do VERIFY_PHONE
     * and PHONE_CALLBACK.
     */
    public static final String BIND_BANK_CARD = "/wallet/wallet/bind_bank_card";
    public static final String BANK_CARD_CALLBACK = "/wallet/wallet/bind_bank_card_callback";
    public static final String GET_BANK_CARD_LIST = "/wallet/wallet/get_bank_card_list";
    /**
     * Wallet paths come in four shapes: flat "/wallet/", and the nested "/wallet/wallet/",
     * "/wallet/wallet_info/" and "/wallet/wallet_callback/".
     */
    public static final String WALLET_AGREEMENT = "/wallet/get_wallet_agreement";
    public static final String ABOUT_US = "/store/about_us";
    public static final String PHONE_CALLBACK = "/wallet/wallet/send_verify_by_phone_callback";
    /**
     * SET_PASSWORD and UPDATA_PASSWWORD share the "cust_acct_id_password" stem, while
     * CHECK_PASSWORD's segment is "check_cust_id_password", without "acct".
     */
    public static final String SET_PASSWORD = "/wallet/wallet/set_cust_acct_id_password";
    public static final String ISPASS = "/wallet/wallet/is_pass"; //是否设置支付密码
    public static final String GET_AGREEMENT = "/store/get_agreement";
    /**
     * GET_PASSWORD_SIGN and WITHDRAWAL_PASSWD differ only by the "_sign" suffix.
     */
    public static final String GET_PASSWORD_SIGN = "/wallet/wallet/wallet_withdrawal_passwd_sign";
    public static final String CHECK_PASSWORD = "/wallet/wallet/check_cust_id_password";
    public static final String GET_BANK_NAME = "/wallet/get_bank_name";
    public static final String CHECK_ID_CARD = "/wallet/wallet/check_id_card";
    public static final String UPDATA_PASSWWORD = "/wallet/wallet/update_cust_acct_id_password";
    public static final String GET_ACCTID_INFO = "/wallet/wallet/get_acctid_info";
    public static final String GET_WALLET_INFO = "/wallet/wallet/get_wallet_main_info";
    public static final String VERIFY_PHONE = "/wallet/wallet/send_verify_by_phone";
    public static final String REAL_USER_AUTH = "/wallet/wallet/real_user_auth";
    /**
     * WALLET_QA ("/wallet/wallet_qa") and GET_QA ("/wallet/get_qa") are two distinct values.
     */
    public static final String WALLET_QA = "/wallet/wallet_qa";
    public static final String GET_QA = "/wallet/get_qa";
    public static final String CREATE_ORDER_NUMBER = "/wallet/wallet/create_order_number";
    public static final String WALLET_RECHARGE = "/wallet/wallet/wallet_recharge";
    /**
     * GET_BANK_DETAIL and GET_MONTH_BILL are the two paths under "/wallet/wallet_info/".
     */
    public static final String GET_BANK_DETAIL = "/wallet/wallet_info/get_bank_card_detail";
    public static final String GET_MONTH_BILL = "/wallet/wallet_info/get_month_bill";
    /**
     * WALLET_AMOUNT, WALLET_DETAIL and the bill paths, including GET_BILL_TYPE_LIST at the end of
     * the class, use the flat "/wallet/" prefix.
     */
    public static final String WALLET_AMOUNT = "/wallet/get_wallet_amount";
    public static final String WALLET_DETAIL = "/wallet/get_amount_detail";
    public static final String GET_WITHDRAW_LIST = "/wallet/get_withdraw_list";
    public static final String GET_BILL_LIST = "/wallet/get_bill_list";
    public static final String GET_BILL_DETAIL = "/wallet/get_bill_detail";
    public static final String WITHDRAWAL_PASSWD = "/wallet/wallet/wallet_withdrawal_passwd";
    /**
     * The only path under "/wallet/wallet_callback/".
     */
    public static final String PASS_ATH = "/wallet/wallet_callback/pass_auth";
    /**
     * Host-form value, with no slash, like HOST_CSTORE and INSURE below it.
     */
    public static final String HOST_WALLET = "pay-api.example";
    /**
     * Despite the HOST_ prefix, a path equal to ADDRESS_LIST.
     */
    public static final String HOST_CSTORE_ADDRESS = "/store_manage/address_list";
    /**
     * Host-form text; the "/insurance/" paths are a separate kind of value.
     */
    public static final String INSURE = "insure-api.example";
    public static final String HOST_CSTORE = "store-api.example";


    public static final String CUSTOMER_LIST = "/customer/customer_list";
    public static final String CUSTOMER_CAR_LIST = "/customer/customer_car_list";
    public static final String CUSTOMER_DETAIL = "/customer/customer_detail";
    public static final String SAVE_CUSTOMER_CAR = "/customer/save_customer_car";

    /**
     * Equal to CUSTOMER_CAR_LIST.
     */
    public static final String GET_USER_CAR = "/customer/customer_car_list";
    /**
     * GET_INSLIST ("get_ins_list") and SAVE_INSLIST ("insurance_edit") share an area but no
     * segment text.
     */
    public static final String GET_INSLIST = "/customer/get_ins_list";
    public static final String SAVE_INSLIST = "/customer/insurance_edit";
    public static final String SHOW_INS_INFO = "/order/show_ins_info";
    public static final String GET_STAFF_LIST = "/staff/staff/staff_list";


    /**
     * Host-form value, as is HOST_CSTORE_USED_CAR just below.
     */
    public static final String HOST_MESSAGE = "chat-api.example";

    //二手车
    public static final String HOST_CSTORE_USED_CAR = "usedcar-api.example";
    /**
     * The CYP_ paths and GET_CHAT_SECOND_INFO all sit under "/used_car/".
     */
    public static final String CYP_ALL_AREA = "/used_car/all_area";
    public static final String CYP_ASSESS_DETAIL = "/used_car/assess_detail";
    public static final String CYP_ASSESS_LIST = "/used_car/assess_list";
    /**
     * CYP_ASSESS_DETAIL, CYP_ASSESS_LIST and CYP_ASSESS_USED_CAR share the "assess_" stem.
     */
    public static final String CYP_ASSESS_USED_CAR = "/used_car/assess_used_car";
    public static final String CYP_CAR_BRAND = "/used_car/car_brand";
    public static final String CYP_CAR_MODEL_BY_VIN = "/used_car/car_model_by_vin";
    public static final String CYP_CAR_SPEC = "/used_car/car_spec";
    public static final String CYP_CAR_TYPE = "/used_car/car_type";
    public static final String GET_CHAT_SECOND_INFO = "/used_car/get_chat_second_info";

    /**
     * UPLOAD_FS_STORE_DETAIL and UPLOAD_FS_REGCOMPANY are the two "fs_" paths in the upload-order
     * area.
     */
    public static final String UPLOAD_FS_STORE_DETAIL = "/upload_order/upload/get_fs_store_detail";
    public static final String UPLOAD_FS_REGCOMPANY = "/upload_order/upload/fs_regcompany";

    /**
     * BIND_AIT, LIST_AIT ("ait_list"), GET_AIT_LIST ("get_ait") and GET_AIT_INFO ("report_detail")
     * share "/diagnose/"; match them by value, not by name.
     */
    public static final String BIND_AIT = "/diagnose/bind_ait";

    public static final String LIST_AIT = "/diagnose/ait_list";
    public static final String GET_AIT_LIST = "/diagnose/get_ait";
    public static final String GET_AIT_INFO = "/diagnose/report_detail";

    public static final String SUBSCRIBE_CANCEL = "/report_form/subscribe_cancel";

    public static final String SUBSCRIBE_QR_CODE = "/report_form/qr_code"; // 获取二维码等分析报告信息
    public static final String UPLOAD_STORE_SSQ = "/upload_order/upload/get_store_ssq";
    /**
     * UPLOAD_SINGLE_ORDER and UPLOAD_MULTI_ORDER differ only by "single" versus "multi".
     */
    public static final String UPLOAD_SINGLE_ORDER = "/upload_order/upload/upload_single_order";
    public static final String UPLOAD_MULTI_ORDER = "/upload_order/upload/upload_multi_order";
    public static final String SHARE_Q_CODE = "/staff/share_qrcode";
    /**
     * SWITCH_AUTO_UPLOAD and GET_UPLOAD_SETTING form a set/get pair.
     */
    public static final String SWITCH_AUTO_UPLOAD = "/upload_order/upload/switch_auto_upload"; //切换自动上传工单状态
    public static final String GET_UPLOAD_SETTING = "/upload_order/upload/get_upload_settings"; // 获取自动上传工单状态

    public static final String GET_FIND_UPDATE_TOP = "/disvocer/setting";
    /**
     * GET_FIND_TOP and SAVE_DISCOVER share the "/discover/" prefix.
     */
    public static final String GET_FIND_TOP = "/discover/list";
    public static final String SAVE_DISCOVER = "/discover/save_discover";
    public static final String ORDER_SEARCH_SUBJECT = "/order/search_subject";//项目搜索入口
    public static final String GET_ZB_COUNT = "/order/get_zhibao"; //获取商品质保

    /**
     * Distinct from GET_REF_PRICE ("/order/get_ref_price"), though both are price lookups under
     * "/order".
     */
    public static final String GET_PURCHASE_PRICE = "/order/get_purchase_price";

    /**
     * Equal to UPLOAD_FILE_BASE64.
     */
    public static final String GET_USER_INFO = "/upload/upload_file_base64";

    /**
     * Sits under "/order/project_management/", not "/chat/"; CHAT_SEND_SMS is "/chat/send_msg".
     */
    public static final String CHAT_SEND_ONLINE_SMS = "/order/project_management/send_wechat_message";

    /**
     * MSG_WZ_FIND and MSG_WZ_INFO are the only paths under "/order_query/".
     */
    public static final String MSG_WZ_FIND = "/order_query/get_wz_condition";
    public static final String MSG_WZ_INFO = "/order_query/query_wz";

    public static final String CHAT_GET_BY_INFO = "/order/get_chat_card_maintain";

    public static final String GET_BILL_TYPE_LIST = "/wallet/get_bill_type_list";

    /**
     * Sits with the other return-purchase paths under "/order/purchase/".
     */
    public static final String AC_RETURN_WULIU_DETALS = "/order/purchase/return_purchase_distribution_info";//采购退货物流信息


}
