/*
 * Turns the root view of an already inflated layout into the generated binding object for that
 * layout's id. The single-view getDataBinder takes the component, the view and the id. It selects
 * the one case whose constant equals the id and passes the view and the component to that binding
 * class's static bind or bindView method, then returns whatever that method produces; an id with
 * no case yields null. The view-array overload ignores its arguments and returns null. Apart from
 * one static int constant there are no fields, so calls share no state and need no particular
 * order.
 */
package android.databinding;

import android.view.View;

import com.garviro.plus.R;
import com.garviro.plus.FragmentYyAitSerialBinding;
import com.garviro.plus.FragmentAuditDetailsBinding;
import com.garviro.plus.FragmentBjAddPartsBinding;
import com.garviro.plus.FragmentBjAddProjectBinding;
import com.garviro.plus.FragmentZyBjFinishBinding;
import com.garviro.plus.FragmentBjFinishOrderBinding;
import com.garviro.plus.FragmentZyBjBinding;
import com.garviro.plus.ZyBjInfoFragmentBinding;
import com.garviro.plus.ByOrderInfoFragmentBinding;
import com.garviro.plus.ByRecommendFragmentBinding;
import com.garviro.plus.ByRecommendUpdateFragmentBinding;
import com.garviro.plus.YyBalanceInfoFragmentBinding;
import com.garviro.plus.YyBalanceListFragmentBinding;
import com.garviro.plus.YyBalanceListInfoFragmentBinding;
import com.garviro.plus.YyBankcardFragmentBinding;
import com.garviro.plus.YyBankcardInfoFragmentBinding;
import com.garviro.plus.BankcardInfoBinding;
import com.garviro.plus.BillListBinding;
import com.garviro.plus.BillInfoBinding;
import com.garviro.plus.BillMonthlyBinding;
import com.garviro.plus.BlackUpBinding;
import com.garviro.plus.AssessDetailBinding;
import com.garviro.plus.AssessListBinding;
import com.garviro.plus.CarCityBinding;
import com.garviro.plus.FragmentCarBrandSelectBinding;
import com.garviro.plus.FragmentCarHistoryBinding;
import com.garviro.plus.FragmentCarInfoDetailBinding;
import com.garviro.plus.CarVinSelectBinding;
import com.garviro.plus.CheckSteelBinding;
import com.garviro.plus.FragmentCloseIngBinding;
import com.garviro.plus.FragmentCompleteInfoBinding;
import com.garviro.plus.FragmentCreateaccBinding;
import com.garviro.plus.FragmentCustomerBinding;
import com.garviro.plus.FragmentDistributionInfoBinding;
import com.garviro.plus.FragmentEditQuotePriceBinding;
import com.garviro.plus.FragmentEditSupplierBinding;
import com.garviro.plus.FragmentEditTakePriceNextBinding;
import com.garviro.plus.FragmentEditorBinding;
import com.garviro.plus.FragmentEditorOverBinding;
import com.garviro.plus.FragmentEditorTakePriceBinding;
import com.garviro.plus.FragmentEditPriceNeedBinding;
import com.garviro.plus.FragmentEnterpriseCertificationBinding;
import com.garviro.plus.ErrorStoreBinding;
import com.garviro.plus.ExpressCorBinding;
import com.garviro.plus.ExteriorCheckBinding;
import com.garviro.plus.FactoryOrderListBinding;
import com.garviro.plus.FindBinding;
import com.garviro.plus.FindInfoBinding;
import com.garviro.plus.FindUpdateBinding;
import com.garviro.plus.FreeInfoBinding;
import com.garviro.plus.HistoryHourPriceListBinding;
import com.garviro.plus.HomeBinding;
import com.garviro.plus.HomeIsOkTakePriceBinding;
import com.garviro.plus.HomeNotTakePriceBinding;
import com.garviro.plus.FragmentInfoOrderAitShowBinding;
import com.garviro.plus.FragmentInputPlateBinding;
import com.garviro.plus.FragmentInsuranceHomeBinding;
import com.garviro.plus.FragmentInvitePeopleBinding;
import com.garviro.plus.FragmentInvoiceBinding;
import com.garviro.plus.FragmentIsOkBinding;
import com.garviro.plus.FragmentIsOkDetailsBinding;
import com.garviro.plus.FragmentIsOkTakePriceBinding;
import com.garviro.plus.JscActiveTemplateBinding;
import com.garviro.plus.FragmentJscAddFaultDescBinding;
import com.garviro.plus.FragmentJscAddGoodsBinding;
import com.garviro.plus.FragmentJscAddProjBinding;
import com.garviro.plus.JscCarInfoBinding;
import com.garviro.plus.FragmentJscCollectChannelBinding;
import com.garviro.plus.FragmentJscCollectPriceBinding;
import com.garviro.plus.FragmentJscCreateActivityBinding;
import com.garviro.plus.FragmentJscEditWorkorderBinding;
import com.garviro.plus.FlowPacketDetailBinding;
import com.garviro.plus.FragmentJscKeepAccountBinding;
import com.garviro.plus.FragmentJscModifyUserInfoBinding;
import com.garviro.plus.FragmentJscPerfectCarInfoBinding;
import com.garviro.plus.FragmentJscQuickCarEquityMainBinding;
import com.garviro.plus.FragmentJscQuotationBinding;
import com.garviro.plus.JscQuotationNewBinding;
import com.garviro.plus.JscRepairOrderDetailBinding;
import com.garviro.plus.JscRepairSeeOrderBinding;
import com.garviro.plus.JscSeeWorkorderBinding;
import com.garviro.plus.FragmentJscSetProjPriceBinding;
import com.garviro.plus.FragmentJscSetSalesBinding;
import com.garviro.plus.FragmentJscSmartPackageBinding;
import com.garviro.plus.FragmentJscSmartPackageDetailBinding;
import com.garviro.plus.FragmentJscSuccessPageBinding;
import com.garviro.plus.FragmentJscWashBeautyBinding;
import com.garviro.plus.JscWorkOrderDetailNewBinding;
import com.garviro.plus.FragmentJscWorkorderMakeqrcodeBinding;
import com.garviro.plus.FragmentLabelBinding;
import com.garviro.plus.LabelEditBinding;
import com.garviro.plus.FragmentLiveShowBinding;
import com.garviro.plus.FragmentLoginBinding;
import com.garviro.plus.FragmentLoginCodeBinding;
import com.garviro.plus.FragmentLosestoreBinding;
import com.garviro.plus.FragmentMapBinding;
import com.garviro.plus.FragmentMapSearchBinding;
import com.garviro.plus.FragmentMarketThreadBinding;
import com.garviro.plus.FragmentMarketThreadOrangeBinding;
import com.garviro.plus.FragmentMessageBinding;
import com.garviro.plus.FragmentMessageInfoBinding;
import com.garviro.plus.FragmentMessageServiceBinding;
import com.garviro.plus.FragmentMkAnnualBinding;
import com.garviro.plus.FragmentMkFinishBinding;
import com.garviro.plus.FragmentMkHistoryBinding;
import com.garviro.plus.FragmentMkInsuranceBinding;
import com.garviro.plus.MkMaintainFragmentBinding;
import com.garviro.plus.MkQualityFragmentBinding;
import com.garviro.plus.MkQualityStateFragmentBinding;
import com.garviro.plus.MkSelectInsuranceFragmentBinding;
import com.garviro.plus.MkTwoProjectFragmentBinding;
import com.garviro.plus.FragmentMoreBinding;
import com.garviro.plus.FragmentMsgShareOrderBinding;
import com.garviro.plus.FragmentMsgWzCarBinding;
import com.garviro.plus.FragmentMsgWzInfoBinding;
import com.garviro.plus.FragmentMyOrderBinding;
import com.garviro.plus.MyTakePriceBinding;
import com.garviro.plus.FragmentNotOkTakePriceBinding;
import com.garviro.plus.FragmentObligationBinding;
import com.garviro.plus.FragmentOfficialTeamBinding;
import com.garviro.plus.FragmentOneUserBinding;
import com.garviro.plus.FragmentOrderBinding;
import com.garviro.plus.FragmentOrderChannalBinding;
import com.garviro.plus.FragmentOrderListBinding;
import com.garviro.plus.FragmentOrderSearchBinding;
import com.garviro.plus.FragmentOrderUploadBinding;
import com.garviro.plus.PlusNewUserBinding;
import com.garviro.plus.FragmentPlusScanLicenseBinding;
import com.garviro.plus.FragmentPrivyInfoBinding;
import com.garviro.plus.FragmentPurchaseBinding;
import com.garviro.plus.FragmentQuickValuationBinding;
import com.garviro.plus.QuotePriceBinding;
import com.garviro.plus.RenewalDetailsBinding;
import com.garviro.plus.FragmentReturnOrderSalesBinding;
import com.garviro.plus.FragmentReturnSalesDetailsBinding;
import com.garviro.plus.FragmentSaCarBrandBinding;
import com.garviro.plus.SaCarSeriesBinding;
import com.garviro.plus.FragmentSaOrderAitShowBinding;
import com.garviro.plus.FragmentSaOrderAitShowWebBinding;
import com.garviro.plus.FragmentSaShowWebBinding;
import com.garviro.plus.FragmentSalesReturnBinding;
import com.garviro.plus.FragmentSalesReturnImgBinding;
import com.garviro.plus.SalesSuccessFragmentBinding;
import com.garviro.plus.FragmentSearchBinding;
import com.garviro.plus.SearchInFragmentBinding;
import com.garviro.plus.SearchInsuranceBinding;
import com.garviro.plus.SearchMyOrderBinding;
import com.garviro.plus.SearchSalesBinding;
import com.garviro.plus.SearchSupplierBinding;
import com.garviro.plus.SelDistrubutionBinding;
import com.garviro.plus.FragmentSelectBinding;
import com.garviro.plus.FragmentSelectBigImageBinding;
import com.garviro.plus.FragmentSelectCarModelBinding;
import com.garviro.plus.FragmentSelectCityBinding;
import com.garviro.plus.FragmentSelectCityInsuranceBinding;
import com.garviro.plus.FragmentSelectCityLastBinding;
import com.garviro.plus.FragmentSelectCityNextBinding;
import com.garviro.plus.FragmentSelectImageBinding;
import com.garviro.plus.SelectInsuranceBinding;
import com.garviro.plus.FragmentSelectInsuranceTypeBinding;
import com.garviro.plus.FragmentSelectInvoiceBinding;
import com.garviro.plus.FragmentSelectQualityBinding;
import com.garviro.plus.FragmentSimpleListBinding;
import com.garviro.plus.FragmentSimpleListMoreBinding;
import com.garviro.plus.SimpleNameListBinding;
import com.garviro.plus.FragmentSimpleTablayoutBinding;
import com.garviro.plus.FragmentSpeedThreadBinding;
import com.garviro.plus.SpeedUserSeekBinding;
import com.garviro.plus.StaffManListBinding;
import com.garviro.plus.StaffManListRightBinding;
import com.garviro.plus.ZyStaffManagementBinding;
import com.garviro.plus.StaffManagementBinding;
import com.garviro.plus.FragmentStaffUpdateBinding;
import com.garviro.plus.StartUseBinding;
import com.garviro.plus.StatementBinding;
import com.garviro.plus.FragmentStayDetailsBinding;
import com.garviro.plus.StaySaleDetailBinding;
import com.garviro.plus.StaySalesBinding;
import com.garviro.plus.StoreApproveBinding;
import com.garviro.plus.StoreGetCodeBinding;
import com.garviro.plus.StoreInfoBinding;
import com.garviro.plus.FragmentStoreLeftInfoBinding;
import com.garviro.plus.FragmentStoreNewSuccessBinding;
import com.garviro.plus.FragmentStoreRegisterBinding;
import com.garviro.plus.FragmentStoreRegisterStateBinding;
import com.garviro.plus.FragmentStoreReportBinding;
import com.garviro.plus.FragmentStoreUserBinding;
import com.garviro.plus.FragmentStoreUserApproveBinding;
import com.garviro.plus.FragmentSubscribeBinding;
import com.garviro.plus.FragmentSuppOneBinding;
import com.garviro.plus.FragmentSuppThreeBinding;
import com.garviro.plus.FragmentSuppTwoBinding;
import com.garviro.plus.FragmentSupplierBinding;
import com.garviro.plus.FragmentSuppliermanagerBinding;
import com.garviro.plus.FragmentSureBinding;
import com.garviro.plus.FragmentSureReturnBinding;
import com.garviro.plus.FragmentSuretakeBinding;
import com.garviro.plus.FragmentTakePriceBinding;
import com.garviro.plus.FragmentTakePriceCarTypeBinding;
import com.garviro.plus.FragmentTakebugpeopleBinding;
import com.garviro.plus.FragmentTakepricedetailesBinding;
import com.garviro.plus.FragmentTakepriceingBinding;
import com.garviro.plus.FragmentTakePriceSureBinding;
import com.garviro.plus.FragmentTpsuccessBinding;
import com.garviro.plus.FragmentTurnoverBinding;
import com.garviro.plus.FragmentUpdatePhoneBinding;
import com.garviro.plus.FragmentUploadAccountApplyBinding;
import com.garviro.plus.FragmentUploadAccountSettingBinding;
import com.garviro.plus.FragmentUploadContactBinding;
import com.garviro.plus.FragmentUploadSettingBinding;
import com.garviro.plus.FragmentUserBinding;
import com.garviro.plus.FragmentUserAgreementBinding;
import com.garviro.plus.FragmentUserDetailsBinding;
import com.garviro.plus.FragmentUserLevelBinding;
import com.garviro.plus.FragmentUserLevelEditBinding;
import com.garviro.plus.FragmentUserSearchBinding;
import com.garviro.plus.FragmentUserSettingBinding;
import com.garviro.plus.FragmentUserUpdateBinding;
import com.garviro.plus.FragmentUserUpdatePhoneBinding;
import com.garviro.plus.FragmentUserUseBinding;
import com.garviro.plus.FragmentVehicleBinding;
import com.garviro.plus.FragmentVideoDetailBinding;
import com.garviro.plus.FragmentVideoLiveDetailBinding;
import com.garviro.plus.FragmentWaitSaleBinding;
import com.garviro.plus.FragmentWaitSalesBinding;
import com.garviro.plus.FragmentWorkStationBinding;
import com.garviro.plus.FragmentWorkStationHomeBinding;
import com.garviro.plus.FragmentWorkStationNewBinding;
import com.garviro.plus.FragmentWorkStationOrderBinding;
import com.garviro.plus.FragmentYyAddSomethingBinding;
import com.garviro.plus.FragmentYyAddSomethingTwoBinding;
import com.garviro.plus.FragmentYyAddSomethingTwoTestBinding;
import com.garviro.plus.FragmentYyAlterPasswordBinding;
import com.garviro.plus.FragmentYyAmendDataListBinding;
import com.garviro.plus.FragmentAppSettingBinding;
import com.garviro.plus.FragmentAddOneBinding;
import com.garviro.plus.FragmentAddThreeBinding;
import com.garviro.plus.FragmentAddTwoBinding;
import com.garviro.plus.FragmentAddManagerBinding;
import com.garviro.plus.FragmentAdminListBinding;
import com.garviro.plus.FragmentAllBinding;
import com.garviro.plus.FragmentAboutUsBinding;
import com.garviro.plus.AccTakePriceBinding;
import com.garviro.plus.FragmentAccessoriesBinding;
import com.garviro.plus.FragmentAcinfoBinding;
import com.garviro.plus.FragmentActivityDetailBinding;
import com.garviro.plus.FragmentActivityPreviewBinding;
import com.garviro.plus.ActivityResultBinding;
import com.garviro.plus.FragmentActivityTakePriceBinding;
import com.garviro.plus.AddAitFragmentBinding;
import com.garviro.plus.FragmentAddressUpdateBinding;
import com.garviro.plus.CustomImageInfoDialogBinding;
import com.garviro.plus.CustomTestVideoDialogBinding;
import com.garviro.plus.DialogCheckPlateBinding;
import com.garviro.plus.DialogChooseBodyColorBinding;
import com.garviro.plus.DialogChooseCarTypeBinding;
import com.garviro.plus.DialogChooseDateBinding;
import com.garviro.plus.DialogChooseTwoOptionsBinding;
import com.garviro.plus.DialogEditLabelBinding;
import com.garviro.plus.DialogJscCalculatorBinding;
import com.garviro.plus.DialogJscChooseCategoryBinding;
import com.garviro.plus.DialogJscConfirmPayBinding;
import com.garviro.plus.DialogJscModifyDataBinding;
import com.garviro.plus.DialogJscPackagePayBinding;
import com.garviro.plus.DialogJscSearchPartsBinding;
import com.garviro.plus.DialogJscShowBigPicBinding;
import com.garviro.plus.DialogOpenOrderTypeBinding;
import com.garviro.plus.DialogPressVoiceBinding;
import com.garviro.plus.DialogSelectCarBinding;
import com.garviro.plus.DialogShareBinding;
import com.garviro.plus.DialogSubscribeTurnoverDayInfoBinding;
import com.garviro.plus.DialogWxLoginBinding;
import com.garviro.plus.DialogYyItemBinding;
import com.garviro.plus.DialogYyQuickCarBinding;
import com.garviro.plus.DialogYyUserInfoBinding;
import com.garviro.plus.PhotoDialogBinding;
import com.garviro.plus.SerialNumberListFragmentBinding;
import com.garviro.plus.SettingUserClassBinding;
import com.garviro.plus.SimpleImageInfoDialogBinding;
import com.garviro.plus.SimpleInfoDialogBinding;
import com.garviro.plus.SimpleInfoDialogNewBinding;
import com.garviro.plus.SplashLayoutBinding;
import com.garviro.plus.SplashLayoutNewBinding;
import com.garviro.plus.TouchImageViewpagerBinding;
import com.garviro.plus.MainActivityBinding;
import com.garviro.plus.FragmentWorkBinding;
import com.garviro.plus.FragmentYyBankcardListBinding;
import com.garviro.plus.FragmentYyCarCircumBinding;
import com.garviro.plus.YyCertificateBinding;
import com.garviro.plus.YyCertificateSucceedBinding;
import com.garviro.plus.FragmentYyCodeBinding;
import com.garviro.plus.FragmentYyConfirmSelectBinding;
import com.garviro.plus.FragmentYyDiscountsBinding;
import com.garviro.plus.FragmentYyDiscountsExplainBinding;
import com.garviro.plus.FragmentYyDiscountsInfoBinding;
import com.garviro.plus.FragmentYyDiscountsRecordBinding;
import com.garviro.plus.FragmentYyDownloadBinding;
import com.garviro.plus.YyFaqInfoBinding;
import com.garviro.plus.YyFaqTowBinding;
import com.garviro.plus.YyFetchBinding;
import com.garviro.plus.FetchResultBinding;
import com.garviro.plus.YyFqaBinding;
import com.garviro.plus.FragmentYyGetQuickBinding;
import com.garviro.plus.FragmentYyIdCardBinding;
import com.garviro.plus.YyLicencePlateBinding;
import com.garviro.plus.YyLicencePlateTwoBinding;
import com.garviro.plus.FragmentYyLogoutPayBinding;
import com.garviro.plus.YyMaintainFragmentBinding;
import com.garviro.plus.FragmentYyMaintainNewBinding;
import com.garviro.plus.FragmentYyMarketCluesBinding;
import com.garviro.plus.FragmentYyMyRightsBinding;
import com.garviro.plus.FragmentYyProtocolBinding;
import com.garviro.plus.FragmentYyProtocolTowBinding;
import com.garviro.plus.FragmentYyPurseBinding;
import com.garviro.plus.FragmentYyQuotationsBinding;
import com.garviro.plus.RechargeBinding;
import com.garviro.plus.RechargeOverBinding;
import com.garviro.plus.YyRepairRatetBinding;
import com.garviro.plus.RightsInfoBinding;
import com.garviro.plus.YyScanQrCodeFragmentBinding;
import com.garviro.plus.FragmentYySettingBinding;
import com.garviro.plus.FragmentYySpeedListBinding;
import com.garviro.plus.FragmentYySpeedUsetListBinding;
import com.garviro.plus.FragmentYySubmitRecordBinding;
import com.garviro.plus.FragmentYyWebBinding;
import com.garviro.plus.FragmentYyWorkOrderBinding;
import com.garviro.plus.FragmentZyCloseAccountsBinding;
import com.garviro.plus.FragmentZyKeepAccoutsBinding;
import com.garviro.plus.databinding.ItemViewBinding;

/**
 * Maps a layout resource id to the binding class for that layout. The only field is a static
 * constant, so an instance holds no state of its own and the result depends only on the arguments.
 */
class DataBinderMapper {
  /**
   * Declared static final with a constant initializer, so Java copies the value 23 into any class
   * that reads it at compile time. A changed value reaches those readers only when they are
   * recompiled as well.
   */
  final static int TARGET_MIN_SDK = 23;

  /**
   * Takes no arguments and sets nothing, since the class has no instance fields. Any two instances
   * give the same results, so a caller can create one per lookup or keep a single one without any
   * difference.
   */
  public DataBinderMapper() {}

  /**
   * Binds an already inflated single root view to the binding class paired with layoutId. The view
   * and the component are passed to bind unchanged. An id with no case here falls out of the
   * switch and yields null rather than an exception, so callers must check for null and must not
   * assume every layout in the app is listed.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Case labels must be constant expressions, so this switch compiles only while the R.layout
    // fields are compile-time constants. Every case returns, so there is no fall-through and no
    // break is needed. Java rejects a repeated case value, so each layout id can appear at most
    // once. Cases are sorted by resource name only to make them easier to read; their order has no
    // effect on which branch runs.
    switch(layoutId) {
                // activity_main is the only activity layout listed. Its binding class puts Main
                // before Activity, in the reverse order of the file name.
                case R.layout.activity_main: {
          // The value that bind returns is passed back unchanged. Whatever its declared type, it
          // must be assignable to ViewDataBinding, or this line would not compile, and the same
          // holds for every other return in the switch.
          return MainActivityBinding.bind(view, bindingComponent);
        }
                case R.layout.add_ait_fragment: {
          // add_ait_fragment puts fragment at the end of its name, and AddAitFragmentBinding keeps
          // that word order. Unlike most layouts further down, it has no leading fragment_
          // segment.
          return AddAitFragmentBinding.bind(view, bindingComponent);
        }
                case R.layout.custom_image_info_dialog: {
          // Both custom_ dialog layouts map to classes spelled word for word from the file name,
          // CustomImageInfoDialogBinding and CustomTestVideoDialogBinding, so for these two the
          // class can be read straight off the layout name.
          return CustomImageInfoDialogBinding.bind(view, bindingComponent);
        }
                case R.layout.custom_test_video_dialog: {
          return CustomTestVideoDialogBinding.bind(view, bindingComponent);
        }
                case R.layout.dialog_check_plate: {
          // Every dialog_ layout from here through dialog_yy_user_info maps to a class formed by
          // capitalising each word of its name, starting with Dialog. What varies inside this
          // group is the static method: some cases call bind and others bindView, so check each
          // case rather than copying a neighbour as a template.
          return DialogCheckPlateBinding.bind(view, bindingComponent);
        }
                case R.layout.dialog_choose_body_color: {
          return DialogChooseBodyColorBinding.bind(view, bindingComponent);
        }
                case R.layout.dialog_choose_car_type: {
          return DialogChooseCarTypeBinding.bind(view, bindingComponent);
        }
                case R.layout.dialog_choose_date: {
          return DialogChooseDateBinding.bind(view, bindingComponent);
        }
                case R.layout.dialog_choose_two_options: {
          return DialogChooseTwoOptionsBinding.bind(view, bindingComponent);
        }
                case R.layout.dialog_edit_label: {
          return DialogEditLabelBinding.bind(view, bindingComponent);
        }
                case R.layout.dialog_jsc_calculator: {
          return DialogJscCalculatorBinding.bind(view, bindingComponent);
        }
                case R.layout.dialog_jsc_choose_category: {
          return DialogJscChooseCategoryBinding.bind(view, bindingComponent);
        }
                case R.layout.dialog_jsc_confirm_pay: {
          return DialogJscConfirmPayBinding.bind(view, bindingComponent);
        }
                case R.layout.dialog_jsc_modify_data: {
          return DialogJscModifyDataBinding.bind(view, bindingComponent);
        }
                case R.layout.dialog_jsc_package_pay: {
          return DialogJscPackagePayBinding.bind(view, bindingComponent);
        }
                case R.layout.dialog_jsc_search_parts: {
          // This is the first case in the method that calls bindView instead of bind. Both forms
          // take the same two arguments in the same order, view then component, and the result is
          // returned unchanged; only the method name on the binding class differs. Changing this
          // call to bind compiles only if DialogJscSearchPartsBinding also declares a matching
          // bind.
          return DialogJscSearchPartsBinding.bindView(view, bindingComponent);
        }
                case R.layout.dialog_jsc_show_big_pic: {
          // The jsc dialogs split between the two calls. Calculator, choose_category, confirm_pay,
          // modify_data and package_pay use bind, while search_parts and this show_big_pic case
          // use bindView.
          return DialogJscShowBigPicBinding.bindView(view, bindingComponent);
        }
                case R.layout.dialog_open_order_type: {
          // dialog_open_order_type goes back to bind after the two bindView cases just above.
          return DialogOpenOrderTypeBinding.bind(view, bindingComponent);
        }
                case R.layout.dialog_press_voice: {
          // dialog_press_voice uses bindView, while dialog_select_car right after it uses bind.
          // Adjacent cases do not predict each other's method.
          return DialogPressVoiceBinding.bindView(view, bindingComponent);
        }
                case R.layout.dialog_select_car: {
          return DialogSelectCarBinding.bind(view, bindingComponent);
        }
                case R.layout.dialog_share: {
          // dialog_share and dialog_subscribe_turnover_day_info both use bindView, and
          // dialog_wx_login after them returns to bind.
          return DialogShareBinding.bindView(view, bindingComponent);
        }
                case R.layout.dialog_subscribe_turnover_day_info: {
          return DialogSubscribeTurnoverDayInfoBinding.bindView(view, bindingComponent);
        }
                case R.layout.dialog_wx_login: {
          return DialogWxLoginBinding.bind(view, bindingComponent);
        }
                case R.layout.dialog_yy_item: {
          // Of the three dialog_yy_ layouts, only dialog_yy_item uses bindView.
          // dialog_yy_quick_car and dialog_yy_user_info below both use bind.
          return DialogYyItemBinding.bindView(view, bindingComponent);
        }
                case R.layout.dialog_yy_quick_car: {
          return DialogYyQuickCarBinding.bind(view, bindingComponent);
        }
                case R.layout.dialog_yy_user_info: {
          return DialogYyUserInfoBinding.bind(view, bindingComponent);
        }
                // The layout is named fragemnt_work, but its binding class is FragmentWorkBinding.
                // A search by either spelling alone will miss the other, and renaming the layout
                // or the class means updating this case by hand.
                case R.layout.fragemnt_work: {
          return FragmentWorkBinding.bindView(view, bindingComponent);
        }
                case R.layout.fragment_about_us: {
          // fragment_about_us opens the long run of layouts whose names begin with fragment_. Its
          // class keeps the Fragment prefix and follows the file name word for word, a pattern
          // that many later cases break.
          return FragmentAboutUsBinding.bind(view, bindingComponent);
        }
                // From here on, many classes drop the Fragment prefix of their layout name.
                // Examples are AccTakePriceBinding, ActivityResultBinding, AssessDetailBinding and
                // BlackUpBinding, so look up the class from this switch rather than by deriving it
                // from the file name.
                case R.layout.fragment_acc_take_price: {
          return AccTakePriceBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_accessories: {
          // fragment_accessories and fragment_acinfo map to FragmentAccessoriesBinding and
          // FragmentAcinfoBinding. acinfo stays a single word in the class, so searching for
          // separate Ac and Info words will not find it.
          return FragmentAccessoriesBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_acinfo: {
          return FragmentAcinfoBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_activity_detail: {
          // The detail and preview activity layouts keep the Fragment prefix, unlike
          // fragment_activity_result just below. The shared activity segment does not tell which
          // naming pattern a layout follows.
          return FragmentActivityDetailBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_activity_preview: {
          return FragmentActivityPreviewBinding.bind(view, bindingComponent);
        }
                // The layout is fragment_activity_result, but its class is ActivityResultBinding.
                // Despite the class name, this binds a fragment layout, not an activity layout.
                case R.layout.fragment_activity_result: {
          return ActivityResultBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_activity_take_price: {
          // fragment_activity_take_price keeps the prefix and every word, giving
          // FragmentActivityTakePriceBinding. fragment_acc_take_price above maps to
          // AccTakePriceBinding without the prefix.
          return FragmentActivityTakePriceBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_add_manager: {
          // The add layouts keep the Fragment prefix and come in the order manager, one, three,
          // two. Alphabetical order by name puts three before two, so the sequence does not count
          // upward.
          return FragmentAddManagerBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_add_one: {
          return FragmentAddOneBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_add_three: {
          return FragmentAddThreeBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_add_two: {
          return FragmentAddTwoBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_address_update: {
          // fragment_address_update is the first layout whose name begins with fragment_ to be
          // bound with bindView; the cases around it use bind.
          return FragmentAddressUpdateBinding.bindView(view, bindingComponent);
        }
                case R.layout.fragment_admin_list: {
          return FragmentAdminListBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_all: {
          return FragmentAllBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_app_setting: {
          return FragmentAppSettingBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_assess_detail: {
          return AssessDetailBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_audit_details: {
          // The bj layouts keep the segment order of their names, so fragment_bj_add_parts becomes
          // FragmentBjAddPartsBinding. Compare fragment_zy_bj further down, where zy comes before
          // bj.
          return FragmentAuditDetailsBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_bj_add_parts: {
          return FragmentBjAddPartsBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_bj_add_project: {
          return FragmentBjAddProjectBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_bj_finish_order: {
          // fragment_bj_finish_order maps to FragmentBjFinishOrderBinding. The similar
          // fragment_zy_bj_finish near the end has its own class, FragmentZyBjFinishBinding, and
          // its own case.
          return FragmentBjFinishOrderBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_black_up: {
          return BlackUpBinding.bind(view, bindingComponent);
        }
                // The by layouts map to classes that end in FragmentBinding, such as
                // ByOrderInfoFragmentBinding, and not to classes starting with Fragment.
                case R.layout.fragment_by_order_info: {
          // All three by cases call bindView, so both their class names and their method differ
          // from the bind calls around them.
          return ByOrderInfoFragmentBinding.bindView(view, bindingComponent);
        }
                case R.layout.fragment_by_recommend: {
          return ByRecommendFragmentBinding.bindView(view, bindingComponent);
        }
                case R.layout.fragment_by_recommend_update: {
          // fragment_by_recommend_update has its own class, separate from fragment_by_recommend
          // above, and each returns a different binding object for its own layout.
          return ByRecommendUpdateFragmentBinding.bindView(view, bindingComponent);
        }
                case R.layout.fragment_car_brand_select: {
          // fragment_car_brand_select keeps Fragment, but the car_city, car_vin_select and
          // check_steel cases that follow map to CarCityBinding, CarVinSelectBinding and
          // CheckSteelBinding, which drop it.
          return FragmentCarBrandSelectBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_car_city: {
          return CarCityBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_car_history: {
          return FragmentCarHistoryBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_car_info_detail: {
          // Among the car layouts, brand_select, history and info_detail keep the Fragment prefix,
          // while city and vin_select drop it.
          return FragmentCarInfoDetailBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_car_vin_select: {
          return CarVinSelectBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_check_steel: {
          return CheckSteelBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_close_ing: {
          // fragment_close_ing treats the underscore as a word break, giving CloseIng in the
          // class, while fragment_createacc below stays one word, giving Createacc.
          return FragmentCloseIngBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_complete_info: {
          return FragmentCompleteInfoBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_createacc: {
          return FragmentCreateaccBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_customer: {
          // fragment_customer follows the plain rule of Fragment plus each capitalised word,
          // giving FragmentCustomerBinding.
          return FragmentCustomerBinding.bind(view, bindingComponent);
        }
                // The layout carries a cyp segment that the class name AssessListBinding drops. A
                // search for the layout's words will not find the class.
                case R.layout.fragment_cyp_assess_list: {
          return AssessListBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_distribution_info: {
          return FragmentDistributionInfoBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_edit_quote_price: {
          return FragmentEditQuotePriceBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_edit_supplier: {
          return FragmentEditSupplierBinding.bind(view, bindingComponent);
        }
                // The layout name ends in nect, but the class name ends in Next. Keep both
                // spellings as they are when searching or renaming.
                case R.layout.fragment_edit_take_price_nect: {
          return FragmentEditTakePriceNextBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_editor: {
          // fragment_editor maps to FragmentEditorBinding. The editoriover, editortakeprice and
          // editpriceneed layouts below each have a separate class and a separate case.
          return FragmentEditorBinding.bind(view, bindingComponent);
        }
                // The layout is fragment_editoriover, paired with FragmentEditorOverBinding. The
                // class name does not follow the file name letter for letter.
                case R.layout.fragment_editoriover: {
          return FragmentEditorOverBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_editortakeprice: {
          // fragment_editortakeprice has no underscores after fragment, yet its class splits the
          // name into Editor, Take and Price. fragment_editpriceneed below works the same way and
          // becomes EditPriceNeed.
          return FragmentEditorTakePriceBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_editpriceneed: {
          return FragmentEditPriceNeedBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_enterprise_certification: {
          return FragmentEnterpriseCertificationBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_error_store: {
          // From fragment_error_store through fragment_home_not_take_price, every class drops the
          // Fragment prefix. The classes are ErrorStore, ExpressCor, ExteriorCheck,
          // FactoryOrderList, Find, FindInfo, FindUpdate, FreeInfo, HistoryHourPriceList, Home,
          // HomeIsOkTakePrice and HomeNotTakePrice.
          return ErrorStoreBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_express_cor: {
          return ExpressCorBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_exterior_check: {
          return ExteriorCheckBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_factory_order_list: {
          return FactoryOrderListBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_find: {
          // fragment_find, fragment_find_info and fragment_find_update each have their own class.
          // A view must be passed with the id of the layout it was inflated from to get the
          // matching binding type.
          return FindBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_find_info: {
          return FindInfoBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_find_update: {
          return FindUpdateBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_free_info: {
          return FreeInfoBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_history_hour_price_list: {
          return HistoryHourPriceListBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_home: {
          // fragment_home maps to HomeBinding. fragment_home_is_ok_take_price and
          // fragment_is_ok_take_price are different layouts with different classes,
          // HomeIsOkTakePriceBinding and FragmentIsOkTakePriceBinding.
          return HomeBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_home_is_ok_take_price: {
          return HomeIsOkTakePriceBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_home_not_take_price: {
          return HomeNotTakePriceBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_info_order_ait_show: {
          // From fragment_info_order_ait_show on, the Fragment prefix comes back for every case up
          // to fragment_is_ok_take_price.
          return FragmentInfoOrderAitShowBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_input_plate: {
          return FragmentInputPlateBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_insurance_home: {
          return FragmentInsuranceHomeBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_invite_people: {
          return FragmentInvitePeopleBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_invoice: {
          return FragmentInvoiceBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_is_ok: {
          // fragment_is_ok, fragment_is_ok_details and fragment_is_ok_take_price are three layouts
          // with three classes. The shared is_ok part of the name gives them no shared case.
          return FragmentIsOkBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_is_ok_details: {
          return FragmentIsOkDetailsBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_is_ok_take_price: {
          return FragmentIsOkTakePriceBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_jsc_active_template: {
          // The jsc layouts follow more than one class pattern. This one drops Fragment and starts
          // with Jsc, while most of the others keep the FragmentJsc prefix.
          return JscActiveTemplateBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_jsc_add_fault_desc: {
          return FragmentJscAddFaultDescBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_jsc_add_goods: {
          return FragmentJscAddGoodsBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_jsc_add_proj: {
          return FragmentJscAddProjBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_jsc_car_info: {
          // fragment_jsc_car_info maps to JscCarInfoBinding without the Fragment prefix, unlike
          // fragment_car_info_detail above, which keeps it.
          return JscCarInfoBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_jsc_collect_channel: {
          return FragmentJscCollectChannelBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_jsc_collect_price: {
          return FragmentJscCollectPriceBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_jsc_create_activity: {
          return FragmentJscCreateActivityBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_jsc_edit_workorder: {
          return FragmentJscEditWorkorderBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_jsc_flow_packet_detail: {
          // The class for fragment_jsc_flow_packet_detail has neither the Fragment nor the Jsc
          // part of the layout name. Search by the flow packet words to find it.
          return FlowPacketDetailBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_jsc_keep_account: {
          return FragmentJscKeepAccountBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_jsc_modify_user_info: {
          return FragmentJscModifyUserInfoBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_jsc_perfect_car_info: {
          return FragmentJscPerfectCarInfoBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_jsc_quick_car_equity_main: {
          return FragmentJscQuickCarEquityMainBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_jsc_quotation: {
          // fragment_jsc_quotation maps to FragmentJscQuotationBinding, but
          // fragment_jsc_quotation_new maps to JscQuotationNewBinding, so the plain and new
          // variants follow different naming patterns.
          return FragmentJscQuotationBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_jsc_quotation_new: {
          return JscQuotationNewBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_jsc_repair_order_detail: {
          // From fragment_jsc_repair_order_detail through fragment_jsc_see_workorder, the classes
          // start with Jsc and drop Fragment. The set_proj_price case after them brings back the
          // FragmentJsc prefix.
          return JscRepairOrderDetailBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_jsc_repair_see_order: {
          return JscRepairSeeOrderBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_jsc_see_workorder: {
          return JscSeeWorkorderBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_jsc_set_proj_price: {
          return FragmentJscSetProjPriceBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_jsc_set_sales: {
          return FragmentJscSetSalesBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_jsc_smart_package: {
          // fragment_jsc_smart_package and its _detail variant are separate layouts with separate
          // classes, and both keep FragmentJsc.
          return FragmentJscSmartPackageBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_jsc_smart_package_detail: {
          return FragmentJscSmartPackageDetailBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_jsc_success_page: {
          return FragmentJscSuccessPageBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_jsc_wash_beauty: {
          // fragment_jsc_wash_beauty is the first jsc layout bound with bindView; every jsc case
          // before it calls bind. fragment_jsc_workorder_makeqrcode below also uses bindView, and
          // the work_order_detail_new case between them uses bind.
          return FragmentJscWashBeautyBinding.bindView(view, bindingComponent);
        }
                case R.layout.fragment_jsc_work_order_detail_new: {
          // This layout writes work_order with an underscore, and the class keeps WorkOrder as two
          // words. The edit_workorder and see_workorder layouts write workorder as one word,
          // giving Workorder in their classes.
          return JscWorkOrderDetailNewBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_jsc_workorder_makeqrcode: {
          // makeqrcode stays one lowercase run in the class, giving WorkorderMakeqrcode rather
          // than separate Make, Qr and Code words.
          return FragmentJscWorkorderMakeqrcodeBinding.bindView(view, bindingComponent);
        }
                case R.layout.fragment_label: {
          // fragment_label keeps the Fragment prefix and the usual spelling of label. The label
          // edit layout is spelled differently and uses another class.
          return FragmentLabelBinding.bind(view, bindingComponent);
        }
                // The layout is fragment_lable_edit, paired with LabelEditBinding. The spelling
                // differs, and the class drops the Fragment prefix.
                case R.layout.fragment_lable_edit: {
          return LabelEditBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_live_show: {
          // From fragment_live_show through fragment_mk_insurance, every class keeps the Fragment
          // prefix and follows the layout name word for word.
          return FragmentLiveShowBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_login: {
          // fragment_login and fragment_login_code have separate classes. A view inflated from one
          // must be passed with its own layout id to get the right binding.
          return FragmentLoginBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_login_code: {
          return FragmentLoginCodeBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_losestore: {
          // losestore stays one word in the class, giving FragmentLosestoreBinding.
          return FragmentLosestoreBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_map: {
          return FragmentMapBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_map_search: {
          // fragment_map_search maps to FragmentMapSearchBinding, a class separate from the one
          // for fragment_map above.
          return FragmentMapSearchBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_market_thread: {
          return FragmentMarketThreadBinding.bind(view, bindingComponent);
        }
                // fragment_market_thread and fragment_market_thread_orange are separate layouts
                // with separate binding classes. FragmentMarketThreadOrangeBinding belongs only to the
                // orange layout, and the two pairings must not be swapped.
                case R.layout.fragment_market_thread_orange: {
          return FragmentMarketThreadOrangeBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_message: {
          // The three message layouts keep the Fragment prefix and map word for word to the
          // FragmentMessage, FragmentMessageInfo and FragmentMessageService bindings.
          return FragmentMessageBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_message_info: {
          return FragmentMessageInfoBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_message_service: {
          return FragmentMessageServiceBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_mk_annual: {
          return FragmentMkAnnualBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_mk_finish: {
          return FragmentMkFinishBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_mk_history: {
          return FragmentMkHistoryBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_mk_insurance: {
          return FragmentMkInsuranceBinding.bind(view, bindingComponent);
        }
                // The mk layouts from here down map to classes that end in FragmentBinding, such
                // as MkMaintainFragmentBinding. The mk layouts just above keep the Fragment prefix
                // instead, so the two groups follow different patterns.
                case R.layout.fragment_mk_maintain: {
          return MkMaintainFragmentBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_mk_quality: {
          return MkQualityFragmentBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_mk_quality_state: {
          return MkQualityStateFragmentBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_mk_select_insurance: {
          return MkSelectInsuranceFragmentBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_mk_two_project: {
          return MkTwoProjectFragmentBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_more: {
          // fragment_more through fragment_my_order keep the Fragment prefix, and the msg wz
          // layouts keep their wz segment as Wz in the class name.
          return FragmentMoreBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_msg_share_order: {
          return FragmentMsgShareOrderBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_msg_wz_car: {
          // fragment_msg_wz_car and fragment_msg_wz_info are separate layouts whose classes differ
          // only in the final word, Car or Info.
          return FragmentMsgWzCarBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_msg_wz_info: {
          return FragmentMsgWzInfoBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_my_order: {
          return FragmentMyOrderBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_mytakeprice: {
          // fragment_mytakeprice writes my take price as one lowercase run, yet the class splits
          // it into MyTakePriceBinding and drops Fragment. It is easy to confuse with
          // fragment_take_price, which maps to FragmentTakePriceBinding.
          return MyTakePriceBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_not_ok_take_price: {
          // fragment_not_ok_take_price keeps the Fragment prefix, while
          // fragment_home_not_take_price above maps to HomeNotTakePriceBinding without it.
          return FragmentNotOkTakePriceBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_obligation: {
          return FragmentObligationBinding.bind(view, bindingComponent);
        }
                // The layout is fragment_offical_team, and the class is
                // FragmentOfficialTeamBinding. The two spellings differ.
                case R.layout.fragment_offical_team: {
          return FragmentOfficialTeamBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_one_user: {
          return FragmentOneUserBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_order: {
          return FragmentOrderBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_order_channal: {
          // channal is spelled the same way in the layout and the class. This is the only
          // fragment_order layout bound with bindView; fragment_order, fragment_order_list,
          // fragment_order_search and fragment_order_upload all use bind.
          return FragmentOrderChannalBinding.bindView(view, bindingComponent);
        }
                case R.layout.fragment_order_list: {
          return FragmentOrderListBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_order_search: {
          return FragmentOrderSearchBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_order_upload: {
          return FragmentOrderUploadBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_plus_new_user: {
          // fragment_plus_new_user maps to PlusNewUserBinding without the Fragment prefix, while
          // fragment_plus_scan_license just below keeps it as FragmentPlusScanLicenseBinding.
          return PlusNewUserBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_plus_scan_license: {
          return FragmentPlusScanLicenseBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_privy_info: {
          // privy_info, purchase and quick_valuation map word for word to classes with the
          // Fragment prefix.
          return FragmentPrivyInfoBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_purchase: {
          return FragmentPurchaseBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_quick_valuation: {
          return FragmentQuickValuationBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_quoteprice: {
          // fragment_quoteprice is one word in the layout but QuotePrice in the class, which also
          // drops Fragment. Compare fragment_edit_quote_price above, which keeps both the split
          // words and the prefix.
          return QuotePriceBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_renewal_details: {
          // fragment_renewal_details drops Fragment, but the two fragment_return_ layouts below
          // keep it.
          return RenewalDetailsBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_return_order_sales: {
          return FragmentReturnOrderSalesBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_return_sales_details: {
          return FragmentReturnSalesDetailsBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_sa_car_brand: {
          // fragment_sa_car_brand keeps Fragment, while fragment_sa_car_series maps to
          // SaCarSeriesBinding without it, so two neighbouring sa car layouts follow different
          // patterns.
          return FragmentSaCarBrandBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_sa_car_series: {
          return SaCarSeriesBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_sa_order_ait_show: {
          return FragmentSaOrderAitShowBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_sa_order_ait_show_web: {
          // fragment_sa_order_ait_show_web uses bind, while fragment_sa_show_web below uses
          // bindView. The web ending does not decide which method is called.
          return FragmentSaOrderAitShowWebBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_sa_show_web: {
          return FragmentSaShowWebBinding.bindView(view, bindingComponent);
        }
                case R.layout.fragment_sales_return: {
          // fragment_sales_return and fragment_sales_return_img have separate classes.
          // fragment_return_order_sales and fragment_return_sales_details above reorder the same
          // words and are separate layouts too.
          return FragmentSalesReturnBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_sales_return_img: {
          return FragmentSalesReturnImgBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_sales_success: {
          // fragment_sales_success maps to SalesSuccessFragmentBinding, with Fragment moved to the
          // end of the class name, unlike the two sales_return classes just above.
          return SalesSuccessFragmentBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_search: {
          // fragment_search is the only search layout that keeps the Fragment prefix. search_in
          // becomes SearchInFragmentBinding, and search_insurance, search_my_order, search_sales
          // and search_supplier drop Fragment entirely.
          return FragmentSearchBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_search_in: {
          return SearchInFragmentBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_search_insurance: {
          return SearchInsuranceBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_search_my_order: {
          return SearchMyOrderBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_search_sales: {
          return SearchSalesBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_search_supplier: {
          return SearchSupplierBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_sel_distrubution: {
          // distrubution is spelled this way in both the layout and SelDistrubutionBinding, while
          // fragment_distribution_info above spells it distribution. A search for one spelling
          // misses the other.
          return SelDistrubutionBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_select: {
          // The select cases from fragment_select through fragment_select_invoice keep the
          // Fragment prefix, except fragment_select_insurance, which maps to
          // SelectInsuranceBinding.
          return FragmentSelectBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_select_big_image: {
          return FragmentSelectBigImageBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_select_car_model: {
          return FragmentSelectCarModelBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_select_city: {
          // fragment_select_city and its _insurance, _last and _next variants each have their own
          // class and their own case, so each returns its own binding type.
          return FragmentSelectCityBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_select_city_insurance: {
          return FragmentSelectCityInsuranceBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_select_city_last: {
          return FragmentSelectCityLastBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_select_city_next: {
          return FragmentSelectCityNextBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_select_image: {
          return FragmentSelectImageBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_select_insurance: {
          // fragment_select_insurance drops Fragment, but fragment_select_insurance_type right
          // after it keeps the prefix. The mk select insurance layout above maps to yet another
          // class, MkSelectInsuranceFragmentBinding.
          return SelectInsuranceBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_select_insurance_type: {
          return FragmentSelectInsuranceTypeBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_select_invoice: {
          return FragmentSelectInvoiceBinding.bind(view, bindingComponent);
        }
                // The layout is fragment_select_quiloty, paired with FragmentSelectQualityBinding.
                // The spellings differ between the resource and the class.
                case R.layout.fragment_select_quiloty: {
          return FragmentSelectQualityBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_simple_list: {
          // fragment_simple_list and fragment_simple_list_more keep Fragment, while
          // fragment_simple_name_list below maps to SimpleNameListBinding without it.
          return FragmentSimpleListBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_simple_list_more: {
          return FragmentSimpleListMoreBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_simple_name_list: {
          return SimpleNameListBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_simple_tablayout: {
          // tablayout stays one word in the class, giving FragmentSimpleTablayoutBinding.
          return FragmentSimpleTablayoutBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_speed_thread: {
          // fragment_speed_thread keeps Fragment, but fragment_speed_user_seek below maps to
          // SpeedUserSeekBinding without it.
          return FragmentSpeedThreadBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_speed_user_seek: {
          return SpeedUserSeekBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_staff_man_list: {
          // The two staff_man_list layouts drop Fragment and keep the man segment, giving
          // StaffManListBinding and StaffManListRightBinding. The right variant is a separate
          // layout with its own class.
          return StaffManListBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_staff_man_list_right: {
          return StaffManListRightBinding.bind(view, bindingComponent);
        }
                // fragment_staff_management maps to StaffManagementBinding. The zy variant further
                // down has its own class, ZyStaffManagementBinding.
                case R.layout.fragment_staff_management: {
          return StaffManagementBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_staff_update: {
          // fragment_staff_update uses bindView and keeps the Fragment prefix, unlike the three
          // staff cases above it, which use bind and drop Fragment.
          return FragmentStaffUpdateBinding.bindView(view, bindingComponent);
        }
                case R.layout.fragment_start_use: {
          // fragment_start_use and fragment_statement both drop Fragment, while
          // fragment_stay_details after them keeps it.
          return StartUseBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_statement: {
          return StatementBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_stay_details: {
          return FragmentStayDetailsBinding.bind(view, bindingComponent);
        }
                // The layout ends in stay_sale_de, while the class spells out
                // StaySaleDetailBinding. The class name is longer than the layout name suggests.
                case R.layout.fragment_stay_sale_de: {
          return StaySaleDetailBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_stay_sales: {
          // fragment_stay_sales drops Fragment, while fragment_stay_details above keeps it.
          return StaySalesBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_store_approve: {
          // fragment_store_approve, fragment_store_get_code and fragment_store_info drop Fragment.
          // Every store layout after fragment_store_info keeps it, from store_left_info through
          // store_user_approve.
          return StoreApproveBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_store_get_code: {
          return StoreGetCodeBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_store_info: {
          return StoreInfoBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_store_left_info: {
          return FragmentStoreLeftInfoBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_store_new_success: {
          return FragmentStoreNewSuccessBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_store_register: {
          return FragmentStoreRegisterBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_store_register_state: {
          return FragmentStoreRegisterStateBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_store_report: {
          return FragmentStoreReportBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_store_user: {
          // fragment_store_user and fragment_store_user_approve are separate cases, so the approve
          // binding is returned only for its own layout id.
          return FragmentStoreUserBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_store_user_approve: {
          return FragmentStoreUserApproveBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_subscribe: {
          // fragment_subscribe keeps Fragment and is bound with bind. The subscribe turnover
          // dialog near the top is a different layout and uses bindView.
          return FragmentSubscribeBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_supp_one: {
          // The three supp layouts appear in the order one, three, two. The supplier manager
          // layout after them keeps suppliermanager as one word in FragmentSuppliermanagerBinding.
          return FragmentSuppOneBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_supp_three: {
          return FragmentSuppThreeBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_supp_two: {
          return FragmentSuppTwoBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_supplier: {
          return FragmentSupplierBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_suppliermanager: {
          return FragmentSuppliermanagerBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_sure: {
          // The three sure layouts alternate methods: fragment_sure and fragment_suretake use
          // bindView, and fragment_sure_return between them uses bind.
          return FragmentSureBinding.bindView(view, bindingComponent);
        }
                case R.layout.fragment_sure_return: {
          return FragmentSureReturnBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_suretake: {
          return FragmentSuretakeBinding.bindView(view, bindingComponent);
        }
                case R.layout.fragment_take_price: {
          // fragment_take_price uses bind. The car type, takebugpeople, takepricedetailes and
          // takepricesure cases below use bindView, and fragment_takepriceing is the one bind case
          // among them.
          return FragmentTakePriceBinding.bind(view, bindingComponent);
        }
                // The layout name ends in car_tyoe, but the class name ends in CarType. A rename
                // on either side needs this case changed too.
                case R.layout.fragment_take_price_car_tyoe: {
          return FragmentTakePriceCarTypeBinding.bindView(view, bindingComponent);
        }
                case R.layout.fragment_takebugpeople: {
          // takebugpeople and takepricedetailes stay single lowercase runs, so their classes are
          // FragmentTakebugpeopleBinding and FragmentTakepricedetailesBinding, spelled like the
          // layouts.
          return FragmentTakebugpeopleBinding.bindView(view, bindingComponent);
        }
                case R.layout.fragment_takepricedetailes: {
          return FragmentTakepricedetailesBinding.bindView(view, bindingComponent);
        }
                case R.layout.fragment_takepriceing: {
          // takepriceing stays one word as Takepriceing, while fragment_takepricesure below is
          // split into separate words in its class.
          return FragmentTakepriceingBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_takepricesure: {
          // The layout writes takepricesure as one word, and the class splits it into
          // FragmentTakePriceSureBinding. takebugpeople and takepricedetailes above stay whole.
          return FragmentTakePriceSureBinding.bindView(view, bindingComponent);
        }
                case R.layout.fragment_tpsuccess: {
          // tpsuccess stays one word in FragmentTpsuccessBinding.
          return FragmentTpsuccessBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_turnover: {
          // fragment_turnover and fragment_update_phone both use bindView.
          return FragmentTurnoverBinding.bindView(view, bindingComponent);
        }
                case R.layout.fragment_update_phone: {
          // fragment_update_phone uses bindView, while fragment_user_update_phone further down
          // uses bind and has its own class. The two phone update layouts are not interchangeable.
          return FragmentUpdatePhoneBinding.bindView(view, bindingComponent);
        }
                case R.layout.fragment_upload_account_apply: {
          // The upload account apply and setting layouts use bind, fragment_upload_contact uses
          // bindView, and fragment_upload_settting uses bind again.
          return FragmentUploadAccountApplyBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_upload_account_setting: {
          return FragmentUploadAccountSettingBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_upload_contact: {
          return FragmentUploadContactBinding.bindView(view, bindingComponent);
        }
                // The layout name has three t's in settting, while the class name spells Setting.
                // A search for one will not find the other.
                case R.layout.fragment_upload_settting: {
          return FragmentUploadSettingBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_user: {
          // The user layouts from fragment_user through fragment_user_setting keep Fragment, call
          // bind, and each map to a class of their own.
          return FragmentUserBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_user_agreement: {
          return FragmentUserAgreementBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_user_details: {
          return FragmentUserDetailsBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_user_level: {
          return FragmentUserLevelBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_user_level_edit: {
          return FragmentUserLevelEditBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_user_search: {
          return FragmentUserSearchBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_user_setting: {
          return FragmentUserSettingBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_user_update: {
          // fragment_user_update is the only user layout bound with bindView, and
          // fragment_user_update_phone right after it uses bind.
          return FragmentUserUpdateBinding.bindView(view, bindingComponent);
        }
                case R.layout.fragment_user_update_phone: {
          return FragmentUserUpdatePhoneBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_useruse: {
          // fragment_useruse is one word in the layout but UserUse in FragmentUserUseBinding.
          return FragmentUserUseBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_vehicle: {
          return FragmentVehicleBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_video_detail: {
          // fragment_video_detail and fragment_video_live_detail have separate classes, and both
          // keep the Fragment prefix.
          return FragmentVideoDetailBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_video_live_detail: {
          return FragmentVideoLiveDetailBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_wait_sale: {
          // fragment_wait_sale and fragment_wait_sales differ by one letter and map to separate
          // classes, FragmentWaitSaleBinding and FragmentWaitSalesBinding. Passing the wrong one
          // of the two ids returns the other layout's binding type.
          return FragmentWaitSaleBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_wait_sales: {
          return FragmentWaitSalesBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_work_station: {
          // The four work_station layouts each have their own class with the Fragment prefix.
          // fragemnt_work near the top is a different layout.
          return FragmentWorkStationBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_work_station_home: {
          return FragmentWorkStationHomeBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_work_station_new: {
          return FragmentWorkStationNewBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_work_station_order: {
          return FragmentWorkStationOrderBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_yy_add_something: {
          // The yy add something layouts come in the order plain, tow, then tow_test, and each has
          // a separate class.
          return FragmentYyAddSomethingBinding.bind(view, bindingComponent);
        }
                // The layout name uses tow, but the class name uses Two. The same split appears at
                // fragment_yy_licence_plate_tow below, while fragment_yy_faq_tow and
                // fragment_yy_protocol_tow keep Tow in their class names.
                case R.layout.fragment_yy_add_something_tow: {
          return FragmentYyAddSomethingTwoBinding.bind(view, bindingComponent);
        }
                // The _tow_test layout has its own binding class, separate from the _tow layout
                // above. Removing one case does not cover the other.
                case R.layout.fragment_yy_add_something_tow_test: {
          return FragmentYyAddSomethingTwoTestBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_yy_ait_serial: {
          // fragment_yy_ait_serial keeps FragmentYy. The serial number list layout near the end of
          // the switch is a different layout with a different class.
          return FragmentYyAitSerialBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_yy_alter_password: {
          return FragmentYyAlterPasswordBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_yy_amend_data_list: {
          return FragmentYyAmendDataListBinding.bind(view, bindingComponent);
        }
                // The yy balance layouts map to classes that put Fragment at the end, such as
                // YyBalanceInfoFragmentBinding. The pattern differs from the FragmentYy classes
                // used elsewhere in this block.
                case R.layout.fragment_yy_balance_info: {
          return YyBalanceInfoFragmentBinding.bindView(view, bindingComponent);
        }
                case R.layout.fragment_yy_balance_list: {
          // All three balance cases, and fragment_yy_bankcard below, use bindView.
          return YyBalanceListFragmentBinding.bindView(view, bindingComponent);
        }
                case R.layout.fragment_yy_balance_list_info: {
          return YyBalanceListInfoFragmentBinding.bindView(view, bindingComponent);
        }
                case R.layout.fragment_yy_bankcard: {
          return YyBankcardFragmentBinding.bindView(view, bindingComponent);
        }
                // fragment_yy_bankcard_2 is paired with BankcardInfoBinding, while
                // fragment_yy_bankcard_info just below is paired with
                // YyBankcardInfoFragmentBinding. The names suggest the opposite pairing, so check
                // the class against the layout, not the name, before editing either case.
                case R.layout.fragment_yy_bankcard_2: {
          return BankcardInfoBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_yy_bankcard_info: {
          // fragment_yy_bankcard_info uses bindView, while fragment_yy_bankcard_2 above and
          // fragment_yy_bankcard_list below use bind.
          return YyBankcardInfoFragmentBinding.bindView(view, bindingComponent);
        }
                case R.layout.fragment_yy_bankcard_list: {
          // fragment_yy_bankcard_list keeps the FragmentYy prefix, unlike the other bankcard
          // classes above.
          return FragmentYyBankcardListBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_yy_bill_info: {
          // fragment_yy_bill_info and fragment_yy_bill_list drop both Fragment and Yy, giving
          // BillInfoBinding and BillListBinding.
          return BillInfoBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_yy_bill_list: {
          return BillListBinding.bind(view, bindingComponent);
        }
                // The layout ends in bill_mouthly, but the class is BillMonthlyBinding without the
                // Yy prefix. A search by the layout's words will miss this class.
                case R.layout.fragment_yy_bill_mouthly: {
          return BillMonthlyBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_yy_car_circum: {
          return FragmentYyCarCircumBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_yy_certificate: {
          // The certificate pair drops Fragment but keeps Yy, giving YyCertificateBinding and
          // YyCertificateSucceedBinding.
          return YyCertificateBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_yy_certificate_succeed: {
          return YyCertificateSucceedBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_yy_code: {
          return FragmentYyCodeBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_yy_confirm_select: {
          return FragmentYyConfirmSelectBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_yy_discounts: {
          // All four yy discounts layouts use bindView and keep the FragmentYy prefix.
          return FragmentYyDiscountsBinding.bindView(view, bindingComponent);
        }
                case R.layout.fragment_yy_discounts_explain: {
          return FragmentYyDiscountsExplainBinding.bindView(view, bindingComponent);
        }
                case R.layout.fragment_yy_discounts_info: {
          return FragmentYyDiscountsInfoBinding.bindView(view, bindingComponent);
        }
                case R.layout.fragment_yy_discounts_record: {
          return FragmentYyDiscountsRecordBinding.bindView(view, bindingComponent);
        }
                case R.layout.fragment_yy_download: {
          return FragmentYyDownloadBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_yy_faq_info: {
          // The faq layouts drop Fragment and keep Yy. fragment_yy_fqa below is spelled fqa in
          // both the layout and YyFqaBinding, and its class is separate from YyFaqInfoBinding.
          return YyFaqInfoBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_yy_faq_tow: {
          return YyFaqTowBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_yy_fetch: {
          // fragment_yy_fetch maps to YyFetchBinding, while the fetch result layout below has a
          // class with no Yy at all.
          return YyFetchBinding.bind(view, bindingComponent);
        }
                // The layout sits among the fragment_yy_ files, but its class FetchResultBinding
                // has no Yy or Fragment prefix. A search by prefix will skip it.
                case R.layout.fragment_yy_fetch_result: {
          return FetchResultBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_yy_fqa: {
          return YyFqaBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_yy_get_quick: {
          // fragment_yy_get_quick and fragment_yy_id_card keep the FragmentYy prefix.
          return FragmentYyGetQuickBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_yy_id_card: {
          return FragmentYyIdCardBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_yy_licence_plate: {
          // fragment_yy_licence_plate drops Fragment, giving YyLicencePlateBinding.
          return YyLicencePlateBinding.bind(view, bindingComponent);
        }
                // The layout uses tow and the class uses Two, unlike the neighbouring faq_tow and
                // protocol_tow pairs, whose classes keep Tow.
                case R.layout.fragment_yy_licence_plate_tow: {
          return YyLicencePlateTwoBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_yy_logout_pay: {
          return FragmentYyLogoutPayBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_yy_maintain: {
          // fragment_yy_maintain maps to YyMaintainFragmentBinding, with Fragment at the end.
          // fragment_yy_maintain_new just below maps to FragmentYyMaintainNewBinding, with
          // Fragment at the front.
          return YyMaintainFragmentBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_yy_maintain_new: {
          return FragmentYyMaintainNewBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_yy_market_clues: {
          return FragmentYyMarketCluesBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_yy_my_rights: {
          return FragmentYyMyRightsBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_yy_protocol: {
          return FragmentYyProtocolBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_yy_protocol_tow: {
          // fragment_yy_protocol and fragment_yy_protocol_tow keep FragmentYy, and tow stays Tow
          // in FragmentYyProtocolTowBinding.
          return FragmentYyProtocolTowBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_yy_purse: {
          return FragmentYyPurseBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_yy_quotations: {
          return FragmentYyQuotationsBinding.bind(view, bindingComponent);
        }
                // The recharge layouts map to RechargeBinding and RechargeOverBinding, which have
                // no Yy or Fragment prefix, though the files are named fragment_yy_recharge and
                // fragment_yy_recharge_over.
                case R.layout.fragment_yy_recharge: {
          return RechargeBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_yy_recharge_over: {
          return RechargeOverBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_yy_repair_ratet: {
          // ratet in the layout stays Ratet in YyRepairRatetBinding, and the class drops Fragment.
          return YyRepairRatetBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_yy_rights_info: {
          // fragment_yy_rights_info maps to RightsInfoBinding, with no Yy or Fragment.
          // fragment_yy_my_rights above keeps both as FragmentYyMyRightsBinding.
          return RightsInfoBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_yy_scan_qr_code: {
          // fragment_yy_scan_qr_code moves Fragment to the end, giving
          // YyScanQrCodeFragmentBinding.
          return YyScanQrCodeFragmentBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_yy_setting: {
          return FragmentYySettingBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_yy_speed_list: {
          return FragmentYySpeedListBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_yy_speed_uset_list: {
          // uset is kept in the class as Uset, and this layout is separate from
          // fragment_yy_speed_list above.
          return FragmentYySpeedUsetListBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_yy_submit_record: {
          return FragmentYySubmitRecordBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_yy_web: {
          // fragment_yy_web and fragment_yy_work_order both use bindView.
          return FragmentYyWebBinding.bindView(view, bindingComponent);
        }
                case R.layout.fragment_yy_work_order: {
          return FragmentYyWorkOrderBinding.bindView(view, bindingComponent);
        }
                case R.layout.fragment_zy_bj: {
          return FragmentZyBjBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_zy_bj_finish: {
          return FragmentZyBjFinishBinding.bind(view, bindingComponent);
        }
                // fragment_zy_bj_info maps to ZyBjInfoFragmentBinding, while the two zy_bj layouts
                // just above use the FragmentZyBj prefix. Check the exact class before changing
                // any of the three.
                case R.layout.fragment_zy_bj_info: {
          return ZyBjInfoFragmentBinding.bindView(view, bindingComponent);
        }
                case R.layout.fragment_zy_close_accounts: {
          // The zy close accounts and keep accouts layouts keep FragmentZy, and accouts stays
          // Accouts in FragmentZyKeepAccoutsBinding.
          return FragmentZyCloseAccountsBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_zy_keep_accouts: {
          return FragmentZyKeepAccoutsBinding.bind(view, bindingComponent);
        }
                // fragment_zy_staff_management maps to ZyStaffManagementBinding. The similar
                // fragment_staff_management maps to StaffManagementBinding, and the two must not
                // be crossed.
                case R.layout.fragment_zy_staff_management: {
          return ZyStaffManagementBinding.bind(view, bindingComponent);
        }
                // ItemViewBinding is imported from the com.garviro.plus.databinding package, while
                // every other binding here comes from com.garviro.plus. Moving or regenerating
                // binding classes must keep that one import in step with this case.
                case R.layout.item_view: {
          return ItemViewBinding.bind(view, bindingComponent);
        }
                case R.layout.photo_dialog: {
          // photo_dialog has no fragment_ or dialog_ prefix and maps to PhotoDialogBinding.
          return PhotoDialogBinding.bind(view, bindingComponent);
        }
                // The layout begins serial_numberl, while the class spells
                // SerialNumberListFragmentBinding. The two must stay paired here by hand.
                case R.layout.serial_numberl_list_fragment: {
          return SerialNumberListFragmentBinding.bind(view, bindingComponent);
        }
                case R.layout.setting_user_class: {
          // setting_user_class maps word for word to SettingUserClassBinding.
          return SettingUserClassBinding.bind(view, bindingComponent);
        }
                case R.layout.simple_image_info_dialog: {
          return SimpleImageInfoDialogBinding.bind(view, bindingComponent);
        }
                case R.layout.simple_info_dialog: {
          // simple_info_dialog maps to SimpleInfoDialogBinding. simple_image_info_dialog above is
          // another, separate simple dialog layout with its own class.
          return SimpleInfoDialogBinding.bind(view, bindingComponent);
        }
                case R.layout.simple_info_dialog_new: {
          return SimpleInfoDialogNewBinding.bind(view, bindingComponent);
        }
                // splash_layout and splash_layout_new each have their own binding class. The same
                // is true of simple_info_dialog and simple_info_dialog_new above.
                case R.layout.splash_layout: {
          return SplashLayoutBinding.bind(view, bindingComponent);
        }
                case R.layout.splash_layout_new: {
          return SplashLayoutNewBinding.bind(view, bindingComponent);
        }
                case R.layout.touchimage_viewpager: {
          // touchimage_viewpager is the last case and uses bindView. touchimage becomes TouchImage
          // in the class, while viewpager stays Viewpager.
          return TouchImageViewpagerBinding.bindView(view, bindingComponent);
        }
      }
    // Reached for any layoutId without a case above. The result is null, not an exception, and
    // adding a bound layout without adding its case here ends on this line.
    return null;
  }

  /**
   * Always returns null, whatever views or id are passed in. No layout is bound through a view
   * array, so a caller with several root views gets null and must handle it.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    // The component, the array and the id are never read here, so an empty array, a null array or
    // any id gives the same null.
    return null;
  }
}
