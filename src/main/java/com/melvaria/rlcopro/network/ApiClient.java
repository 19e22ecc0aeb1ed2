/*
 * Declares the app's HTTP requests as a Retrofit interface. Retrofit.create builds a proxy that
 * turns each method call into a Call for one request to a fixed path. The converters registered on
 * that Retrofit instance then map the reply body into the declared type: a model list, String,
 * Integer or raw ResponseBody. Every endpoint except the MSO list is a POST, almost all
 * form-encoded, with two multipart uploads. Most requests repeat the session identity (android_id,
 * device_id, op_password and operator_id or op_id), so callers pass those values on every call;
 * the interface keeps no state. Many endpoints come as a calculation path returning a list model
 * plus a commit path returning a String, sharing fields such as smartcard, plantype, plan and
 * package_list.
 */
package com.melvaria.rlcopro.network;

import com.melvaria.rlco.model.LcoDiscountResponse;
import com.melvaria.rlcopro.helper.PaymentName;
import com.melvaria.rlcopro.model.AddonPackageResponse;
import com.melvaria.rlcopro.model.AddressIdResponse;
import com.melvaria.rlcopro.model.AreaSettingsResponse;
import com.melvaria.rlcopro.model.BalanceSheetAmount;
import com.melvaria.rlcopro.model.Basepackagedata;
import com.melvaria.rlcopro.model.BillCollectionResponse;
import com.melvaria.rlcopro.model.BillListResponse;
import com.melvaria.rlcopro.model.BillSpinnerResponse;
import com.melvaria.rlcopro.model.Billcollectionvalue;
import com.melvaria.rlcopro.model.BroadcasterName;
import com.melvaria.rlcopro.model.BulkRechargeStatus;
import com.melvaria.rlcopro.model.ButtonResponse;
import com.melvaria.rlcopro.model.CasTypeResponse;
import com.melvaria.rlcopro.model.ChannelType;
import com.melvaria.rlcopro.model.ChartResponse;
import com.melvaria.rlcopro.model.Checkres;
import com.melvaria.rlcopro.model.ComplaintCategoryResponse;
import com.melvaria.rlcopro.model.DateAdjustmentPlan;
import com.melvaria.rlcopro.model.DatewiserechargeReportForSubLco;
import com.melvaria.rlcopro.model.DiscountDetailsResponse;
import com.melvaria.rlcopro.model.DiscountListResponse;
import com.melvaria.rlcopro.model.DueDateResponse;
import com.melvaria.rlcopro.model.DynamicSpinnerReponse;
import com.melvaria.rlcopro.model.EmployeeListResponse;
import com.melvaria.rlcopro.model.ExistsAlacarteListResponse;
import com.melvaria.rlcopro.model.ExpiryAlacarteListResponse;
import com.melvaria.rlcopro.model.ExpiryCardListResponse;
import com.melvaria.rlcopro.model.GetCancelData;
import com.melvaria.rlcopro.model.GetChangeBaseInfo;
import com.melvaria.rlcopro.model.GetLocalChannel;
import com.melvaria.rlcopro.model.GetOperatorListResponse;
import com.melvaria.rlcopro.model.GetResumeDate;
import com.melvaria.rlcopro.model.GetSuspendData;
import com.melvaria.rlcopro.model.GetViewResponse;
import com.melvaria.rlcopro.model.Getactivepackageinfobysmartcard;
import com.melvaria.rlcopro.model.Getallpackagelistbysmartcard;
import com.melvaria.rlcopro.model.Getlocalconfirmationdata;
import com.melvaria.rlcopro.model.IdProofResponse;
import com.melvaria.rlcopro.model.LcoAddonPackageResponse;
import com.melvaria.rlcopro.model.LcoFTAListResponse;
import com.melvaria.rlcopro.model.LcoNewAlacarteListResponse;
import com.melvaria.rlcopro.model.LcoPackageNameList;
import com.melvaria.rlcopro.model.LcoPrivacyPolicy;
import com.melvaria.rlcopro.model.LoginJsonResponse;
import com.melvaria.rlcopro.model.ManagePackageAdjustment;
import com.melvaria.rlcopro.model.NewAlacarteListResponse;
import com.melvaria.rlcopro.model.Newaddonchannellist;
import com.melvaria.rlcopro.model.Newbasechannellist;
import com.melvaria.rlcopro.model.Newsubchannelresponse;
import com.melvaria.rlcopro.model.OnlinePaymentId;
import com.melvaria.rlcopro.model.OperatorAccountsReport;
import com.melvaria.rlcopro.model.OperatorBalanceResponse;
import com.melvaria.rlcopro.model.OperatorCancelSubscription;
import com.melvaria.rlcopro.model.OperatorDailyReports;
import com.melvaria.rlcopro.model.OperatorHistoryResponse;
import com.melvaria.rlcopro.model.OperatorOnlineHistory;
import com.melvaria.rlcopro.model.OperatorPackagecountusedResponse;
import com.melvaria.rlcopro.model.PackageNameList;
import com.melvaria.rlcopro.model.PageCountListResponse;
import com.melvaria.rlcopro.model.PersonalListResponse;
import com.melvaria.rlcopro.model.PieChartResponse;
import com.melvaria.rlcopro.model.PlanNameListResponse;
import com.melvaria.rlcopro.model.ProductDetailsResponse;
import com.melvaria.rlcopro.model.ProductListResponse;
import com.melvaria.rlcopro.model.RechargeAmountResponse;
import com.melvaria.rlcopro.model.RecurringListResponse;
import com.melvaria.rlcopro.model.RemarkedReasonList;
import com.melvaria.rlcopro.model.RetailerList;
import com.melvaria.rlcopro.model.Singlesmartcardpayment;
import com.melvaria.rlcopro.model.SmartCardBySubId;
import com.melvaria.rlcopro.model.SmartCardListResponse;
import com.melvaria.rlcopro.model.SmartCardTotalResponse;
import com.melvaria.rlcopro.model.SmartcardHistoryResponse;
import com.melvaria.rlcopro.model.StatusWiseDashBoardCount;
import com.melvaria.rlcopro.model.StreetByAreaResponse;
import com.melvaria.rlcopro.model.StreetSettingsResponse;
import com.melvaria.rlcopro.model.SubLcoListResponse;
import com.melvaria.rlcopro.model.SubLcoRechargeCountForNotification;
import com.melvaria.rlcopro.model.SublcoAssignedAreaResponse;
import com.melvaria.rlcopro.model.SublcoDateWiseReportResponse;
import com.melvaria.rlcopro.model.Sublcoofflinehistory;
import com.melvaria.rlcopro.model.SubscriberBillResponse;
import com.melvaria.rlcopro.model.SubscriberRechargeHistory;
import com.melvaria.rlcopro.model.SubscriberWiseHistoryResponse;
import com.melvaria.rlcopro.model.TaxDetailsResponse;
import com.melvaria.rlcopro.model.TaxListResponse;
import com.melvaria.rlcopro.model.UserComplaintsListResponse;
import com.melvaria.rlcopro.model.UserRoleResponse;
import com.melvaria.rlcopro.model.channeljsonresponse;
import com.melvaria.rlcopro.model.insidechannelresponse;
import com.melvaria.rlcopro.model.msoresponse;
import com.melvaria.rlcopro.model.newadresponse;
import com.melvaria.rlcopro.model.planwisedisdata;
import com.melvaria.rlcopro.model.razorpaymerchantkey;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path segments the base URL carries. That is how /rlco and /RSMS endpoints reach two
 * roots on the same host. Each returned Call can run only once, through execute or enqueue; a
 * retry needs clone(). For form fields Retrofit turns each argument into text through its string
 * converter, leaves out boxed arguments that are null, and always sends primitives, so an int of 0
 * still goes out as 0.
 */
public interface ApiClient {

    /**
     * Registers the device under an MSO with a licence key. The reply is returned as a raw
     * ResponseBody with no converter applied, so the caller reads the bytes itself and must close
     * the body. status is a boxed Boolean: true goes out as the text "true", and null removes the
     * status field from the form entirely instead of sending false.
     */
    @POST("/rlco/check_registration.do")
    @FormUrlEncoded
    Call<ResponseBody> registerDevice(@Field("android_id") String android_id,
                                      @Field("device_id") String device_id,
                                      @Field("mso_id") String mso_id,
                                      @Field("licence_key") String licence_key,
                                      @Field("status") Boolean status);

    /**
     * The third parameter is called username, but Retrofit takes the form key from the annotation,
     * so its value reaches the server under version. Only three fields are sent, with no password
     * or operator id, so this check can run before any login. As with registerDevice, the body
     * arrives unconverted and the caller must close it.
     */
    @POST("/rlco/checkdevice.do")
    @FormUrlEncoded
    Call<ResponseBody> checkDeviceRegistrationStatus(@Field("android_id") String android_id,
                                                     @Field("device_id") String device_id,
                                                     @Field("version") String username);

    /**
     * The only GET here and the only method with no parameters. Retrofit sends no form body and no
     * identity fields. The reply must be a JSON array, or whatever the list converter accepts; an
     * empty array gives an empty list rather than null.
     */
    @GET("/rlco/allmsodetails.do")
    Call<List<msoresponse>> getMsoDetails();

    /**
     * A Call<String> reply needs a converter able to yield a String from the body. operator_id
     * is a primitive, so 0 is sent rather than omitted.
     */
    @POST("/rlco/lcogetnotification.do")
    @FormUrlEncoded
    Call<String> getNotification(@Field("android_id") String android_id,
                              @Field("device_id") String device_id,
                              @Field("op_password") String op_password,
                              @Field("operator_id") int operator_id,
                              @Field("version") String version);

    /**
     * Posts op_userid together with op_password. This is the only request that carries op_userid;
     * every later operator request in the interface identifies the operator by an int operator_id
     * instead. The reply is parsed as a list of LoginJsonResponse; a list is expected even when
     * one operator matches.
     */
    @POST("/RSMS/lcologin.do")
    @FormUrlEncoded
    Call<List<LoginJsonResponse>> getLoginResponse(@Field("android_id") String android_id,
                                                   @Field("device_id") String device_id,
                                                   @Field("op_userid") String op_userid,
                                                   @Field("op_password") String op_password,
                                                   @Field("version") String version);

    /**
     * Sends only the device pair and operator_id, with no op_password, unlike most operator
     * requests. The reply is taken as a plain String, so any JSON or URL text comes back unparsed
     * for the caller to use.
     */
    @POST("/RSMS/lcogetchatapi.do")
    @FormUrlEncoded
    Call<String> getchaturl(@Field("android_id") String android_id,
                            @Field("device_id") String device_id,
                            @Field("operator_id") int operator_id);

    /**
     * The first of a run of lookup lists that send exactly the four identity fields and nothing
     * else. The bill date list comes back as BillSpinnerResponse items. operator_id is a
     * primitive, so an unset value still goes out as 0 rather than being left out.
     */
    @POST("/RSMS/lcogetallbilldate.do")
    @FormUrlEncoded
    Call<List<BillSpinnerResponse>> getAllBillNames(@Field("android_id") String android_id,
                                                    @Field("device_id") String device_id,
                                                    @Field("op_password") String op_password,
                                                    @Field("operator_id") int operator_id);

    /**
     * Same four-field request shape as getAllBillNames, posted to the ID proof lookup path. The
     * reply is a list of IdProofResponse rows.
     */
    @POST("/RSMS/lcogetallidproof.do")
    @FormUrlEncoded
    Call<List<IdProofResponse>> getAllIdProofNames(@Field("android_id") String android_id,
                                                   @Field("device_id") String device_id,
                                                   @Field("op_password") String op_password,
                                                   @Field("operator_id") int operator_id);

    /**
     * Same four-field shape again, for the address proof lookup. The reply type AddressIdResponse
     * is different from the IdProofResponse returned by the otherwise identical ID proof call.
     */
    @POST("/RSMS/lcogetalladdressproof.do")
    @FormUrlEncoded
    Call<List<AddressIdResponse>> getAllAddressNames(@Field("android_id") String android_id,
                                                     @Field("device_id") String device_id,
                                                     @Field("op_password") String op_password,
                                                     @Field("operator_id") int operator_id);

    /**
     * Fetches the CAS type list with the four identity fields. Other methods take a cas id, sent
     * as cas_id, castype or cas_type depending on the endpoint, so each method's annotation, not
     * this list, fixes the key used.
     */
    @POST("/RSMS/lcogetallcastype.do")
    @FormUrlEncoded
    Call<List<CasTypeResponse>> getCasType(@Field("android_id") String android_id,
                                           @Field("device_id") String device_id,
                                           @Field("op_password") String op_password,
                                           @Field("operator_id") int operator_id);

    /**
     * amount is a boxed Double. null drops the field, and any value is written through
     * Double.toString: 250.0 goes out as "250.0", while values of ten million or more switch to
     * exponent form, so 12000000.0 goes out as "1.2E7". The reply is a list of OnlinePaymentId
     * rows for the requested amount.
     */
    @POST("/RSMS/lco_online_recharge_request.do")
    @FormUrlEncoded
    Call<List<OnlinePaymentId>> getvalueforonlinerequest(@Field("android_id") String android_id,
                                                         @Field("device_id") String device_id,
                                                         @Field("op_password") String op_password,
                                                         @Field("operator_id") int operator_id,
                                                         @Field("amount") Double amount);

    /**
     * Lists local channels for the payment flow using only the four identity fields. The reply
     * items are GetLocalChannel. sendlocalconfirmation and sendRequestolocalconfirmaton later post
     * service ids for these channels.
     */
    @POST("/RSMS/get_payment_localchannel.do")
    @FormUrlEncoded
    Call<List<GetLocalChannel>> getlocalchannelList(@Field("android_id") String android_id,
                                                    @Field("device_id") String device_id,
                                                    @Field("op_password") String op_password,
                                                    @Field("operator_id") int operator_id);

    /**
     * Checks a mobile number for the operator. The reply body must convert to an Integer; a body
     * the converter cannot read fails the call instead of yielding a value. What each returned
     * number means is not defined by this interface.
     */
    @POST("/RSMS/lcocheckmobileno.do")
    @FormUrlEncoded
    Call<Integer> checkMobileNumber(@Field("android_id") String android_id,
                                    @Field("device_id") String device_id,
                                    @Field("op_password") String op_password,
                                    @Field("operator_id") int operator_id,
                                    @Field("mobile_no") String mobile_no);

    /**
     * Same check as checkMobileNumber, plus sub_id, on a separate path. sub_id is a boxed Integer,
     * so passing null leaves it out and the form then carries the same keys as checkMobileNumber,
     * though it still posts to this path.
     */
    @POST("/RSMS/lcocheckmobilenobysubscriber.do")
    @FormUrlEncoded
    Call<Integer> checkMobileNumbersubscriber(@Field("android_id") String android_id,
                                              @Field("device_id") String device_id,
                                              @Field("op_password") String op_password,
                                              @Field("operator_id") int operator_id,
                                              @Field("sub_id") Integer sub_id,
                                              @Field("mobile_no") String mobile_no);

    /**
     * Checks a form id string against the operator's records and returns an Integer code like the
     * mobile check. form_id is a String, so any leading zeros or letters go out exactly as given.
     */
    @POST("/RSMS/lcocheckformidno.do")
    @FormUrlEncoded
    Call<Integer> checkFormId(@Field("android_id") String android_id,
                              @Field("device_id") String device_id,
                              @Field("op_password") String op_password,
                              @Field("operator_id") int operator_id,
                              @Field("form_id") String form_id);

    /**
     * Email variant of the same Integer-returning duplicate check. email is sent form-encoded, so
     * characters such as @ and + are percent-escaped by Retrofit before posting.
     */
    @POST("/RSMS/lcocheckmail.do")
    @FormUrlEncoded
    Call<Integer> checkEmail(@Field("android_id") String android_id,
                             @Field("device_id") String device_id,
                             @Field("op_password") String op_password,
                             @Field("operator_id") int operator_id,
                             @Field("email") String email);

    /**
     * Lists the available due dates with the four identity fields. Each row is a DueDateResponse.
     */
    @POST("/RSMS/lcogetallduedate.do")
    @FormUrlEncoded
    Call<List<DueDateResponse>> getAllDueNames(@Field("android_id") String android_id,
                                               @Field("device_id") String device_id,
                                               @Field("op_password") String op_password,
                                               @Field("operator_id") int operator_id);

    /**
     * Lists bill collections between two dates. from_date and to_date are free strings, and this
     * interface imposes no date format on them. ispaid is a primitive boolean, so it is always
     * present as "true" or "false"; no request can ask for paid and unpaid together.
     */
    @POST("/RSMS/pending_collection_list.do")
    @FormUrlEncoded
    Call<List<BillCollectionResponse>> getBillHistory(@Field("android_id") String android_id,
                                                      @Field("device_id") String device_id,
                                                      @Field("op_password") String op_password,
                                                      @Field("operator_id") int operator_id,
                                                      @Field("from_date") String from_date,
                                                      @Field("to_date") String to_date,
                                                      @Field("ispaid") boolean ispaid);

    /**
     * Posts the smartcard to the _5_3 package details path and parses the reply as
     * Getallpackagelistbysmartcard rows.
     */
    @POST("/RSMS/lcogetsmartcardpackagedetails_5_3.do")
    @FormUrlEncoded
    Call<List<Getallpackagelistbysmartcard>> getSubscriberUsingPackages(@Field("android_id") String android_id,
                                                                        @Field("device_id") String device_id,
                                                                        @Field("op_password") String op_password,
                                                                        @Field("operator_id") int operator_id,
                                                                        @Field("smartcard") String smartcard);

    /**
     * Same path, same five keys and same reply type as getSubscriberUsingPackages, so the two
     * methods put identical requests on the wire. Which list a screen treats as expiry packages is
     * settled by its own handling of the reply.
     */
    @POST("/RSMS/lcogetsmartcardpackagedetails_5_3.do")
    @FormUrlEncoded
    Call<List<Getallpackagelistbysmartcard>> getSubscriberExpiryPackages(@Field("android_id") String android_id,
                                                                         @Field("device_id") String device_id,
                                                                         @Field("op_password") String op_password,
                                                                         @Field("operator_id") int operator_id,
                                                                         @Field("smartcard") String smartcard);

    /**
     * Report request keyed by two primitive ints, bill_type and customer_type, which are always
     * sent, 0 included. It has no date range; getcollectionreport adds one on a different path.
     */
    @POST("/RSMS/lcogetbill_collection_report.do")
    @FormUrlEncoded
    Call<List<Billcollectionvalue>> getparticularreport(@Field("android_id") String android_id,
                                                        @Field("device_id") String device_id,
                                                        @Field("op_password") String op_password,
                                                        @Field("operator_id") int operator_id,
                                                        @Field("bill_type") int bill_type,
                                                        @Field("customer_type") int customer_type);

    /**
     * Adds a date range to the bill_type and customer_type report, using the keys startdate and
     * enddate rather than the from_date and to_date used elsewhere. The reply type
     * Billcollectionvalue matches getparticularreport, so one adapter can show either report.
     */
    @POST("/RSMS/lcogetbill_colloection_list.do")
    @FormUrlEncoded
    Call<List<Billcollectionvalue>> getcollectionreport(@Field("android_id") String android_id,
                                                        @Field("device_id") String device_id,
                                                        @Field("op_password") String op_password,
                                                        @Field("operator_id") int operator_id,
                                                        @Field("bill_type") int bill_type,
                                                        @Field("customer_type") int customer_type,
                                                        @Field("startdate") String startdate,
                                                        @Field("enddate") String enddate);

    /**
     * Lists the operator's employees with the four identity fields. Each row is an
     * EmployeeListResponse; addNewEmployeeSettings posts new entries to a separate path.
     */
    @POST("/RSMS/lcogetallemployeelist.do")
    @FormUrlEncoded
    Call<List<EmployeeListResponse>> getAllEmployeeList(@Field("android_id") String android_id,
                                                        @Field("device_id") String device_id,
                                                        @Field("op_password") String op_password,
                                                        @Field("operator_id") int operator_id);

    /**
     * The cas_type parameter is sent under the key cas_id. Because it is a boxed Integer, null
     * leaves the filter out of the form, while 0 would be sent as "0".
     */
    @POST("/RSMS/lcogetallpackagelist.do")
    @FormUrlEncoded
    Call<List<PackageNameList>> getAllPackageName(@Field("android_id") String android_id,
                                                  @Field("device_id") String device_id,
                                                  @Field("op_password") String op_password,
                                                  @Field("operator_id") int operator_id,
                                                  @Field("cas_id") Integer cas_type);

    /**
     * Base package names only, with no cas filter, unlike getAllPackageName. The reply items use
     * the separate LcoPackageNameList model.
     */
    @POST("/RSMS/lcogetallbasepackagelist.do")
    @FormUrlEncoded
    Call<List<LcoPackageNameList>> getLcoAllPackageName(@Field("android_id") String android_id,
                                                        @Field("device_id") String device_id,
                                                        @Field("op_password") String op_password,
                                                        @Field("operator_id") int operator_id);

    /**
     * Lists recharge plans with the four identity fields. Plan ids from these rows feed the int
     * plan_id fields of the package update and extend calls.
     */
    @POST("/RSMS/lcogetallpackageplanlist.do")
    @FormUrlEncoded
    Call<List<PlanNameListResponse>> getAllPlanName(@Field("android_id") String android_id,
                                                    @Field("device_id") String device_id,
                                                    @Field("op_password") String op_password,
                                                    @Field("operator_id") int operator_id);

    /**
     * Package history for one smartcard. The cas_type parameter goes out under the key cas_id and
     * is dropped when null. The reply reuses the Getallpackagelistbysmartcard model of the current
     * package lists.
     */
    @POST("/RSMS/gethistoryproductforsmartcard.do ")
    @FormUrlEncoded
    Call<List<Getallpackagelistbysmartcard>> gethistory(@Field("android_id") String android_id,
                                                        @Field("device_id") String device_id,
                                                        @Field("op_password") String op_password,
                                                        @Field("operator_id") int operator_id,
                                                        @Field("cas_id") Integer cas_type,
                                                        @Field("smartcard") String smartcard);

    //To get the addon package list for the smartcard
    @POST("/RSMS/lcogetalladdonpackagelistbysmartcard.do ")
    @FormUrlEncoded
    Call<List<AddonPackageResponse>> getaddcard(@Field("android_id") String android_id,
                                                @Field("device_id") String device_id,
                                                @Field("op_password") String op_password,
                                                @Field("operator_id") int operator_id,
                                                @Field("cas_id") Integer cas_id,
                                                @Field("smartcard") String smartcard);

    /**
     * Streets for one area. area_id is a primitive int, so it is always sent and cannot be left
     * out to ask for every street.
     */
    @POST("/RSMS/lcogetallstreetlistbyareaid.do")
    @FormUrlEncoded
    Call<List<StreetByAreaResponse>> getStreetByArea(@Field("android_id") String android_id,
                                                     @Field("device_id") String device_id,
                                                     @Field("op_password") String op_password,
                                                     @Field("operator_id") int operator_id,
                                                     @Field("area_id") int area_id);

    /**
     * Same five keys as getStreetByArea but posted to the _5_5 path. The reply model is the same,
     * so either can feed the same street picker.
     */
    @POST("/RSMS/lcogetallstreetlistbyareaid_5_5.do")
    @FormUrlEncoded
    Call<List<StreetByAreaResponse>> getstreetforareawise(@Field("android_id") String android_id,
                                                          @Field("device_id") String device_id,
                                                          @Field("op_password") String op_password,
                                                          @Field("operator_id") int operator_id,
                                                          @Field("area_id") int area_id);

    /**
     * Posts to the active product list path and parses the reply with the same
     * Getallpackagelistbysmartcard model as the package detail calls. The rows can therefore share
     * adapters with those lists.
     */
    @POST("/RSMS/getactiveproductlist.do")
    @FormUrlEncoded
    Call<List<Getallpackagelistbysmartcard>> getRemovePackageList(@Field("android_id") String android_id,
                                                                  @Field("device_id") String device_id,
                                                                  @Field("op_password") String op_password,
                                                                  @Field("operator_id") int operator_id,
                                                                  @Field("smartcard") String smartcard);

    /**
     * Active package info for one smartcard, parsed into its own Getactivepackageinfobysmartcard
     * model rather than the package list model.
     */
    @POST("/RSMS/lcogetactivepackageinfobysmartcard.do")
    @FormUrlEncoded
    Call<List<Getactivepackageinfobysmartcard>> getactivepackage(@Field("android_id") String android_id,
                                                                 @Field("device_id") String device_id,
                                                                 @Field("op_password") String op_password,
                                                                 @Field("operator_id") int operator_id,
                                                                 @Field("smartcard") String smartcard);

    /**
     * Full subscriber list for the operator with no filter or paging, so the reply size grows with
     * the operator's subscriber count.
     */
    @POST("/RSMS/lcogetallsubscriberlist.do")
    @FormUrlEncoded
    Call<List<SmartCardTotalResponse>> getAllSmartCardResponse(@Field("android_id") String android_id,
                                                               @Field("device_id") String device_id,
                                                               @Field("op_password") String op_password,
                                                               @Field("operator_id") int operator_id);

    /**
     * The cas_type parameter travels under the key castype. It is a primitive int, so it is always
     * sent.
     */
    @POST("/RSMS/lcogetallsmartcardlistbyoperatorid.do")
    @FormUrlEncoded
    Call<List<SmartCardBySubId>> getNewSmartCardList(@Field("android_id") String android_id,
                                                     @Field("device_id") String device_id,
                                                     @Field("op_password") String op_password,
                                                     @Field("operator_id") int operator_id,@Field("castype") int cas_type);

    /**
     * Subscriber search by search_name. A null search_name leaves the key out of the form; an
     * empty string sends it with no value.
     */
    @POST("/RSMS/lcogetallsubscriberlistbysearchid.do")
    @FormUrlEncoded
    Call<List<SmartCardTotalResponse>> searchSmartCardResponse(@Field("android_id") String android_id,
                                                               @Field("device_id") String device_id,
                                                               @Field("op_password") String op_password,
                                                               @Field("operator_id") int operator_id,
                                                               @Field("search_name") String search_name);

    /**
     * Expiry list for a date window narrowed by area and street. Both ids are primitives and
     * always sent, so a caller cannot leave one out. What a 0 id selects is decided by the server,
     * not here.
     */
    @POST("/RSMS/lcogeexpirysmartcardlistbydate_area_5_3_1.do")
    @FormUrlEncoded
    Call<List<ExpiryCardListResponse>> getThreeDaysExpiryResponse(@Field("android_id") String android_id,
                                                                  @Field("device_id") String device_id,
                                                                  @Field("op_password") String op_password,
                                                                  @Field("operator_id") int operator_id,
                                                                  @Field("from_date") String from_date,
                                                                  @Field("to_date") String to_date,
                                                                  @Field("area_id") int area_id,
                                                                  @Field("street_id") int street_id);

    /**
     * Expiring cards for a date window and one package, passed as the int order_id. The reply
     * reuses ExpiryCardListResponse, the same model as the area-based expiry list.
     */
    @POST("/RSMS/lco_get_expiry_list_by_package.do")
    @FormUrlEncoded
    Call<List<ExpiryCardListResponse>> getBulkRechargeList(@Field("android_id") String android_id,
                                                           @Field("device_id") String device_id,
                                                           @Field("op_password") String op_password,
                                                           @Field("operator_id") int operator_id,
                                                           @Field("from_date") String from_date,
                                                           @Field("to_date") String to_date,
                                                           @Field("order_id") int order_id);

    //To get the completed bulk operations
    @POST("/RSMS/lcoget_bulk_archive_list.do")
    @FormUrlEncoded
    Call<List<BulkRechargeStatus>> getbulkcompletedstatus(@Field("android_id") String android_id,
                                                          @Field("device_id") String device_id,
                                                          @Field("op_password") String op_password,
                                                          @Field("operator_id") int operator_id,
                                                          @Field("from_date") String from_date,
                                                          @Field("to_date") String to_date);

    //To get the pending bulk operations
    @POST("/RSMS/lcoget_bulk_pending_list.do")
    @FormUrlEncoded
    Call<List<BulkRechargeStatus>> getbulkstatus(@Field("android_id") String android_id,
                                                 @Field("device_id") String device_id,
                                                 @Field("op_password") String op_password,
                                                 @Field("operator_id") int operator_id,
                                                 @Field("from_date") String from_date,
                                                 @Field("to_date") String to_date);

    /**
     * Smartcards belonging to one subscriber. sub_id is boxed, so null removes the key rather than
     * sending 0.
     */
    @POST("/RSMS/lcogetallsubscriberlistbysubid.do")
    @FormUrlEncoded
    Call<List<SmartCardBySubId>> getSmartCardBySubId(@Field("android_id") String android_id,
                                                     @Field("device_id") String device_id,
                                                     @Field("op_password") String op_password,
                                                     @Field("operator_id") int operator_id,
                                                     @Field("sub_id") Integer sub_id);

    /**
     * Details for one smartcard. The reply is a list even for a single card, so callers usually
     * read the first element.
     */
    @POST("/RSMS/lcogetsmartcarddetails.do")
    @FormUrlEncoded
    Call<List<SmartCardListResponse>> getSmartCardDetails(@Field("android_id") String android_id,
                                                          @Field("device_id") String device_id,
                                                          @Field("op_password") String op_password,
                                                          @Field("operator_id") int operator_id,
                                                          @Field("smartcard") String smartcard);

    /**
     * Despite its name, the reply is the same SmartCardTotalResponse subscriber list as
     * getAllSmartCardResponse, chosen by report_id. A null report_id removes that key from the
     * form.
     */
    @POST("/RSMS/get_subscriber_list_6_0.do")
    @FormUrlEncoded
    Call<List<SmartCardTotalResponse>> getDashboardCount(@Field("android_id") String android_id,
                                                         @Field("device_id") String device_id,
                                                         @Field("op_password") String op_password,
                                                         @Field("operator_id") int operator_id,
                                                         @Field("report_id") Integer report_id);


    /**
     * Unlike getSmartCardDetails, this request carries op_username and an always-present primitive
     * sub_id next to the smartcard. Both identifiers reach the server even when only one is
     * meaningful to the caller.
     */
    @POST("/RSMS/lcogetsmartcarddetails_6_0.do")
    @FormUrlEncoded
    Call<List<SmartCardListResponse>> getSmartcardDetailsSixPointZero(@Field("android_id") String android_id,
                                                                      @Field("device_id") String device_id,
                                                                      @Field("op_password") String op_password,
                                                                      @Field("op_username") String op_username,
                                                                      @Field("operator_id") int operator_id,
                                                                      @Field("smartcard") String smartcard,
                                                                      @Field("sub_id") int sub_id);


    /**
     * Subscriber list filtered by two free strings, reference_id and status. Either is left out
     * when null; no set of allowed values is enforced here.
     */
    @POST("/RSMS/lcogetsublistby_pakcage_status_5_3.do")
    @FormUrlEncoded
    Call<List<SmartCardTotalResponse>> getLiveandExpiry(@Field("android_id") String android_id,
                                                        @Field("device_id") String device_id,
                                                        @Field("op_password") String op_password,
                                                        @Field("operator_id") int operator_id,
                                                        @Field("reference_id") String reference_id,
                                                        @Field("status") String status);

    /**
     * Subscriber status counts for the pie chart, requested with the four identity fields and
     * returned as PieChartResponse rows.
     */
    @POST("/RSMS/lcogetallsubscriberstatus.do")
    @FormUrlEncoded
    Call<List<PieChartResponse>> getPieChartResponse(@Field("android_id") String android_id,
                                                     @Field("device_id") String device_id,
                                                     @Field("op_password") String op_password,
                                                     @Field("operator_id") int operator_id);

    /**
     * Wallet balance for the operator. It is returned as a list, so an empty list rather than null
     * means no balance row came back.
     */
    @POST("/RSMS/lcogetbalance.do")
    @FormUrlEncoded
    Call<List<OperatorBalanceResponse>> getOperatorBalance(@Field("android_id") String android_id,
                                                           @Field("device_id") String device_id,
                                                           @Field("op_password") String op_password,
                                                           @Field("operator_id") int operator_id);

    /**
     * Operator list with the four identity fields. Each row is a GetOperatorListResponse.
     */
    @POST("/RSMS/lcogetalloperatorlist.do")
    @FormUrlEncoded
    Call<List<GetOperatorListResponse>> getOperatorList(@Field("android_id") String android_id,
                                                        @Field("device_id") String device_id,
                                                        @Field("op_password") String op_password,
                                                        @Field("operator_id") int operator_id);

    /**
     * Per-package usage counts for the operator, returned as OperatorPackagecountusedResponse
     * rows.
     */
    @POST("/RSMS/lcogetproduct_count.do")
    @FormUrlEncoded
    Call<List<OperatorPackagecountusedResponse>> getPackageCount(@Field("android_id") String android_id,
                                                                 @Field("device_id") String device_id,
                                                                 @Field("op_password") String op_password,
                                                                 @Field("operator_id") int operator_id);

    /**
     * Fetches the online payment terms text. It is parsed into LcoPrivacyPolicy items, not
     * returned as a raw String.
     */
    @POST("/RSMS/LcoOnlinePaymentTermsConditions.do")
    @FormUrlEncoded
    Call<List<LcoPrivacyPolicy>> getprivacypolicy(@Field("android_id") String android_id,
                                                  @Field("device_id") String device_id,
                                                  @Field("op_password") String op_password,
                                                  @Field("operator_id") int operator_id);

    @POST("/RSMS/updatelco_image.do")
    @Multipart
    Call<String> getupdatedlcoprofile(@Part MultipartBody.Part file,
                                      @Part("android_id") String android_id,
                                      @Part("op_password") String op_password,
                                      @Part("operator_id") Integer operator_id);

    /**
     * Needs only the device pair, with no operator credentials. The reply item PaymentName comes
     * from the helper package rather than the model package.
     */
    @POST("/RSMS/getcurrent_online_gatewayname.do")
    @FormUrlEncoded
    Call<List<PaymentName>> gatewayname(@Field("android_id") String android_id,
                                        @Field("device_id") String device_id);

    /**
     * Asks for an order for the given amount and parses the reply as razorpaymerchantkey rows. The
     * amount follows the same Double.toString rule as getvalueforonlinerequest.
     */
    @POST("/RSMS/order_intiative.do")
    @FormUrlEncoded
    Call<List<razorpaymerchantkey>> getrazorapayvalue(@Field("android_id") String android_id,
                                                      @Field("device_id") String device_id,
                                                      @Field("op_password") String op_password,
                                                      @Field("operator_id") int operator_id,
                                                      @Field("amount") Double amount);

    /**
     * Posts to the order details path with transaction_id and order_id as strings. The reply uses
     * the same razorpaymerchantkey model as the order request.
     */
    @POST("/RSMS/order_details.do")
    @FormUrlEncoded
    Call<List<razorpaymerchantkey>> sendRetryTo(@Field("android_id") String android_id,
                                                @Field("device_id") String device_id,
                                                @Field("op_password") String op_password,
                                                @Field("operator_id") int operator_id,
                                                @Field("transaction_id") String transaction_id,
                                                @Field("order_id") String order_id);

    /**
     * The status1 parameter is sent under the key status. Being a boxed Boolean, null removes it
     * from the form. Two order references travel together, order_id and rsms_order_id, along with
     * payment_id and signature as plain strings.
     */
    @POST("/RSMS/order_received_after_payment.do")
    @FormUrlEncoded
    Call<String> Razorpayfinalresponse(@Field("android_id") String android_id,
                                       @Field("device_id") String device_id,
                                       @Field("op_password") String op_password,
                                       @Field("operator_id") int operator_id,
                                       @Field("order_id") String order_id,
                                       @Field("signature") String signature,
                                       @Field("payment_id") String payment_id,
                                       @Field("status") Boolean status1,
                                       @Field("rsms_order_id") String rsms_order_id);

    /**
     * Asks for the status of an online payment by transaction_id alone and returns the reply as an
     * unparsed String.
     */
    @POST("/RSMS/lco_online_payment_get_status.do")
    @FormUrlEncoded
    Call<String> sendRefreshTo(@Field("android_id") String android_id,
                               @Field("device_id") String device_id,
                               @Field("op_password") String op_password,
                               @Field("operator_id") int operator_id,
                               @Field("transaction_id") String transaction_id);

    //To get the month wise balance sheet data
    @POST("/RSMS/monthwise_lco_report.do")
    @FormUrlEncoded
    Call<List<BalanceSheetAmount>> getBalancesheet(@Field("android_id") String android_id,
                                                   @Field("device_id") String device_id,
                                                   @Field("op_password") String op_password,
                                                   @Field("operator_id") int operator_id,
                                                   @Field("month") int month,
                                                   @Field("year") int year);

    //send online payment register details
    @POST("/RSMS/online_payment_register.do")
    @FormUrlEncoded
    Call<String> sendOnlinePaymentRegisterDetails(@Field("android_id") String android_id,
                                                 @Field("device_id") String device_id,
                                                 @Field("opetrator_id") int opetrator_id,
                                                 @Field("op_username") String op_username,
                                                 @Field("op_password") String op_password,
                                                 @Field("email_id") String email_id,
                                                 @Field("mobile_number") String mobile_number,
                                                 @Field("pan_number") String pan_number,
                                                 @Field("aadhar_number") String aadhar_number,
                                                 @Field("bank_account_number") String bank_account_number,
                                                 @Field("account_holder_name") String account_holder_name,
                                                 @Field("ifsc_code") String ifsc_code,
                                                 @Field("bank_branch") String bank_branch,
                                                 @Field("bank_name") String bank_name,
                                                 @Field("account_type") String account_type);

    //lco bill search
    @POST("/RSMS/lcogetsmartcardbilldetails.do")
    @FormUrlEncoded
    Call<List<BillListResponse>> getSmartCardBillDetails(@Field("android_id") String android_id,
                                                         @Field("device_id") String device_id,
                                                         @Field("op_password") String op_password,
                                                         @Field("operator_id") int operator_id,
                                                         @Field("sub_id") Integer sub_id);

    //to get report details for lco
    @POST("/RSMS/Lco_Accounts_Report.do")
    @FormUrlEncoded
    Call<List<OperatorAccountsReport>> getOperatorAccounts(@Field("android_id") String android_id,
                                                           @Field("device_id") String device_id,
                                                           @Field("op_password") String op_password,
                                                           @Field("operator_id") int operator_id,
                                                           @Field("from_date") String from_date,
                                                           @Field("to_date") String to_date,
                                                           @Field("spin_id") Integer spin_id);

    /**
     * amount is a String here, while most amount fields are Double, so the text goes out exactly
     * as the caller formats it. retailer_id and log_id are primitives and always sent.
     */
    @POST("/RSMS/detect_sublco_wallet.do")
    @FormUrlEncoded
    Call<String> getrefundstatus(@Field("android_id") String android_id,
                                 @Field("device_id") String device_id,
                                 @Field("op_password") String op_password,
                                 @Field("operator_id") int operator_id,
                                 @Field("retailer_id") int retailer_id,
                                 @Field("remark") String remark,
                                 @Field("amount") String amount,
                                 @Field("log_id") int log_id);


    //to select particular bill options
    @POST("/RSMS/getsmartcard_last_bill_details.do")
    @FormUrlEncoded
    Call<List<Singlesmartcardpayment.content>> geteditoption(@Field("android_id") String android_id,
                                                             @Field("device_id") String device_id,
                                                             @Field("op_password") String op_password,
                                                             @Field("operator_id") int operator_id,
                                                             @Field("smartcard") String smartcard,
                                                             @Field("id") int id);

    /**
     * Recharge history for a date window with the four identity fields plus from_date and to_date.
     * Each row is an OperatorHistoryResponse.
     */
    @POST("/RSMS/lco_getlast_recharge_report_new.do")
    @FormUrlEncoded
    Call<List<OperatorHistoryResponse>> getLcoHistory(@Field("android_id") String android_id,
                                                      @Field("device_id") String device_id,
                                                      @Field("op_password") String op_password,
                                                      @Field("operator_id") int operator_id,
                                                      @Field("from_date") String from_date,
                                                      @Field("to_date") String to_date);

    /**
     * Posts to LcoRechargeHistory.do, the same path and the same six keys as
     * getSubscriberRechargeHistory. This method parses the reply as OperatorOnlineHistory, so the
     * two differ only in how one reply is deserialised.
     */
    @POST("/RSMS/LcoRechargeHistory.do")
    @FormUrlEncoded
    Call<List<OperatorOnlineHistory>> getonlinehistory(@Field("android_id") String android_id,
                                                       @Field("device_id") String device_id,
                                                       @Field("op_password") String op_password,
                                                       @Field("operator_id") int operator_id,
                                                       @Field("from_date") String from_date,
                                                       @Field("to_date") String to_date);

    /**
     * Commit request for local channels. plantype is boxed and dropped when null. service_id is a
     * single primitive int, so one call carries one service.
     */
    @POST("/RSMS/recharge_local_channel.do")
    @FormUrlEncoded
    Call<String> sendRequestolocalconfirmaton(@Field("android_id") String android_id,
                                              @Field("device_id") String device_id,
                                              @Field("op_password") String op_password,
                                              @Field("operator_id") int operator_id,
                                              @Field("plantype") Integer plantype,
                                              @Field("plan") String plan,
                                              @Field("service_id") int service_id);

    /**
     * Calculation counterpart of sendRequestolocalconfirmaton, with the same plantype and plan
     * fields. The service goes under the key service_id_list yet is a single int, so one number is
     * posted per request.
     */
    @POST("/RSMS/recharge_local_channel_calc.do")
    @FormUrlEncoded
    Call<List<Getlocalconfirmationdata>> sendlocalconfirmation(@Field("android_id") String android_id,
                                                               @Field("device_id") String device_id,
                                                               @Field("op_password") String op_password,
                                                               @Field("operator_id") int operator_id,
                                                               @Field("plantype") Integer plantype,
                                                               @Field("plan") String plan,
                                                               @Field("service_id_list") int service_id_list);

    /**
     * Logs an online payment result with response, transactionid and msg as strings. A null amount
     * removes the amount key.
     */
    @POST("/RSMS/LcoOnlinePayementLog.do")
    @FormUrlEncoded
    Call<String> sendresultonline(@Field("android_id") String android_id,
                                  @Field("device_id") String device_id,
                                  @Field("op_password") String op_password,
                                  @Field("operator_id") int operator_id,
                                  @Field("response") String response,
                                  @Field("transactionid") String transactionid,
                                  @Field("msg") String msg,
                                  @Field("amount") Double amount);

    /**
     * Local channel variant of sendresultonline with two extra keys. due_date is a primitive and
     * always sent, while month is boxed and disappears when null.
     */
    @POST("/RSMS/LocalchannelOnlinePayementLog.do")
    @FormUrlEncoded
    Call<String> sendLocalpayment(@Field("android_id") String android_id,
                                  @Field("device_id") String device_id,
                                  @Field("op_password") String op_password,
                                  @Field("operator_id") int operator_id,
                                  @Field("response") String response,
                                  @Field("transactionid") String transactionid,
                                  @Field("msg") String msg,
                                  @Field("amount") Double amount,
                                  @Field("due_date") int due_date,
                                  @Field("month") Integer month);

    //to get the lco ftachannel list
    @POST("/RSMS/lcogetftachannellist.do")
    @FormUrlEncoded
    Call<List<LcoFTAListResponse>> getLcoFtaChannelList(@Field("android_id") String android_id,
                                                        @Field("device_id") String device_id,
                                                        @Field("op_password") String op_password,
                                                        @Field("operator_id") int operator_id);

    //to get the lco alacarte list
    @POST("/RSMS/lcogetallpaychannellist.do")
    @FormUrlEncoded
    Call<List<LcoNewAlacarteListResponse>> getLcoAlacartepackagelist(@Field("android_id") String android_id,
                                                                     @Field("device_id") String device_id,
                                                                     @Field("op_password") String op_password,
                                                                     @Field("operator_id") int operator_id);

    //to get the channel category list
    @POST("/RSMS/getcategories_list.do")
    @FormUrlEncoded
    Call<List<ChannelType>> getcategorylist(@Field("android_id") String android_id,
                                            @Field("device_id") String device_id,
                                            @Field("op_password") String op_password,
                                            @Field("operator_id") int operator_id);

    //to get the channel type list
    @POST("/RSMS/getchanneltype_list.do")
    @FormUrlEncoded
    Call<List<ChannelType>> getchanneltype_list(@Field("android_id") String android_id,
                                                @Field("device_id") String device_id,
                                                @Field("op_password") String op_password,
                                                @Field("operator_id") int operator_id);

    //to get the lco addon packagelist
    @POST("/RSMS/lcogetalladdonpackagelist.do ")
    @FormUrlEncoded
    Call<List<LcoAddonPackageResponse>> getlcoaddonpackagelist(@Field("android_id") String android_id,
                                                               @Field("device_id") String device_id,
                                                               @Field("op_password") String op_password,
                                                               @Field("operator_id") int operator_id);

    //to get the channel list of an addon package
    @POST("/RSMS/lcogetaddonpackagechannellist.do")
    @FormUrlEncoded
    Call<List<Newaddonchannellist>> getAddonPackageChannelList(@Field("android_id") String android_id,
                                                               @Field("device_id") String device_id,
                                                               @Field("op_password") String op_password,
                                                               @Field("operator_id") int operator_id,
                                                               @Field("order_id") int order_id);

    //to get the channel list of a base package
    @POST("/RSMS/lcogetpackagechannellist.do")
    @FormUrlEncoded
    Call<List<Newbasechannellist>> getBasePackageChannelList(@Field("android_id") String android_id,
                                                             @Field("device_id") String device_id,
                                                             @Field("op_password") String op_password,
                                                             @Field("operator_id") int operator_id,
                                                             @Field("order_id") int order_id);

    //To calculate before recharge from history for particular smartcard
    @POST("/RSMS/historyaddproduct_calclution.do")
    @FormUrlEncoded
    Call<List<GetChangeBaseInfo>> HistoryRecharge(@Field("android_id") String android_id,
                                                  @Field("device_id") String device_id,
                                                  @Field("op_password") String op_password,
                                                  @Field("operator_id") int operator_id,
                                                  @Field("smartcard") String smartcard,
                                                  @Field("plantype") Integer plantype,
                                                  @Field("plan") String plan,
                                                  @Field("package_list") String package_list);

    /**
     * Posts only the identity fields and the smartcard to the dummy reactivation path and returns
     * the reply as a String.
     */
    @POST("/RSMS/DummyReactivation.do")
    @FormUrlEncoded
    Call<String> Dummyreactivation(@Field("android_id") String android_id,
                                   @Field("device_id") String device_id,
                                   @Field("op_password") String op_password,
                                   @Field("operator_id") int operator_id,
                                   @Field("smartcard") String smartcard);

    /**
     * Bill collections for one smartcard within a date window, parsed as Singlesmartcardpayment
     * rows.
     */
    @POST("/RSMS/getsmartcard_bill_collection_list.do")
    @FormUrlEncoded
    Call<List<Singlesmartcardpayment>> getsmartcard_Cash(@Field("android_id") String android_id,
                                                         @Field("device_id") String device_id,
                                                         @Field("op_password") String op_password,
                                                         @Field("operator_id") int operator_id,
                                                         @Field("from_date") String from_date,
                                                         @Field("to_date") String to_date,
                                                         @Field("smartcard") String smartcard);

    /**
     * Same path, same seven keys and same reply type as getsmartcard_Cash, so both methods send
     * identical requests. Any difference lies in how callers total the rows.
     */
    @POST("/RSMS/getsmartcard_bill_collection_list.do")
    @FormUrlEncoded
    Call<List<Singlesmartcardpayment>> gettotalcalculation(@Field("android_id") String android_id,
                                                           @Field("device_id") String device_id,
                                                           @Field("op_password") String op_password,
                                                           @Field("operator_id") int operator_id,
                                                           @Field("from_date") String from_date,
                                                           @Field("to_date") String to_date,
                                                           @Field("smartcard") String smartcard);

    /**
     * Offline recharge sent without android_id or device_id. amount is a String and payment_type
     * is free text, so both reach the server exactly as passed.
     */
    @POST("/RSMS/lco_offline_recharge.do")
    @FormUrlEncoded
    Call<String> getfinalresponse(@Field("op_password") String op_password,
                                  @Field("operator_id") int operator_id,
                                  @Field("retailer_id") int retailer_id,
                                  @Field("amount") String amount,
                                  @Field("payment_type") String payment_type);

    /**
     * Total connection report filtered by a primitive status, which is always sent, 0 included.
     */
    @POST("/RSMS/lcogettotal_connection_report.do")
    @FormUrlEncoded
    Call<List<SmartCardTotalResponse>> getNewSubscriber(@Field("android_id") String android_id,
                                                        @Field("device_id") String device_id,
                                                        @Field("op_password") String op_password,
                                                        @Field("operator_id") int operator_id,
                                                        @Field("status") int status);

    /**
     * New subscriber list with no filter beyond the four identity fields.
     */
    @POST("/RSMS/newsubscriberlist.do")
    @FormUrlEncoded
    Call<List<SmartCardTotalResponse>> getNewSubscriberas(@Field("android_id") String android_id,
                                                          @Field("device_id") String device_id,
                                                          @Field("op_password") String op_password,
                                                          @Field("operator_id") int operator_id);


    /**
     * Uses the key op_id, not operator_id, for the operator. cas_id is boxed and dropped when
     * null.
     */
    @POST("/RSMS/lcogetavailablealacartebysmartcard.do")
    @FormUrlEncoded
    Call<List<NewAlacarteListResponse>> getSubscriberNewAlacarte(@Field("android_id") String android_id,
                                                                 @Field("device_id") String device_id,
                                                                 @Field("op_password") String op_password,
                                                                 @Field("op_id") int op_id,
                                                                 @Field("smartcard") String smartcard,
                                                                 @Field("cas_id") Integer cas_id);

    /**
     * Expired a-la-carte items for one smartcard, again keyed by op_id instead of operator_id.
     */
    @POST("/RSMS/lcogetexpiredalcartebysmartcard.do")
    @FormUrlEncoded
    Call<List<ExpiryAlacarteListResponse>> getExpiryAlacartelist(@Field("android_id") String android_id,
                                                                 @Field("device_id") String device_id,
                                                                 @Field("op_password") String op_password,
                                                                 @Field("op_id") int op_id,
                                                                 @Field("smartcard") String smartcard);

    /**
     * A-la-carte channels already in use on a smartcard, keyed by op_id. The reply model is
     * ExistsAlacarteListResponse, separate from the available and expired lists.
     */
    @POST("/RSMS/lcogetusedalacartechannelsbysmartcard.do")
    @FormUrlEncoded
    Call<List<ExistsAlacarteListResponse>> getExistsAlacarteList(@Field("android_id") String android_id,
                                                                 @Field("device_id") String device_id,
                                                                 @Field("op_password") String op_password,
                                                                 @Field("op_id") int op_id,
                                                                 @Field("smartcard") String smartcard);

    /**
     * no_of_time, duration and time_gap are Strings, so numeric formatting is up to the caller.
     * force_msg is a primitive boolean and always sent. id and intend_to are free strings whose
     * meaning the server decides.
     */
    @POST("/RSMS/lcosendsmartcardmessage.do")
    @FormUrlEncoded
    Call<String> sendMessageSmartCard(@Field("android_id") String android_id,
                                      @Field("device_id") String device_id,
                                      @Field("op_password") String op_password,
                                      @Field("operator_id") int operator_id,
                                      @Field("id") String id,
                                      @Field("no_of_time") String no_of_time,
                                      @Field("duration") String duration,
                                      @Field("time_gap") String time_gap,
                                      @Field("force_msg") boolean force_msg,
                                      @Field("message") String message,
                                      @Field("intend_to") String intend_to);

    /**
     * The smartcard parameter comes before operator_id here. Retrofit writes form fields in
     * parameter order, but each carries its own key, so the order does not change how they are
     * named.
     */
    @POST("/RSMS/lcosmartcardforcetuning.do")
    @FormUrlEncoded
    Call<String> forceTuneBySmartCard(@Field("android_id") String android_id,
                                      @Field("device_id") String device_id,
                                      @Field("op_password") String op_password,
                                      @Field("smartcard") String smartcard,
                                      @Field("operator_id") int operator_id);

    /**
     * Operator-wide force tune that sends only the four identity fields, with no smartcard key.
     */
    @POST("/RSMS/lcowiseforcetuning.do")
    @FormUrlEncoded
    Call<String> forceTuneByOperator(@Field("android_id") String android_id,
                                     @Field("device_id") String device_id,
                                     @Field("op_password") String op_password,
                                     @Field("operator_id") int operator_id);

    /**
     * pin_number is a String, so a PIN such as 0123 keeps its leading zero; an int parameter would
     * have sent 123.
     */
    @POST("/RSMS/lcochangesmartcardpinno.do")
    @FormUrlEncoded
    Call<String> changeSmartCardPin(@Field("android_id") String android_id,
                                    @Field("device_id") String device_id,
                                    @Field("op_password") String op_password,
                                    @Field("operator_id") int operator_id,
                                    @Field("smartcard") String smartcard,
                                    @Field("pin_number") String pin_number);

    /**
     * Broadcast message with the same timing strings as sendMessageSmartCard but no id or
     * intend_to. castype is boxed here and dropped when null, whereas deleteForceMessageLco sends
     * it as a primitive.
     */
    @POST("/RSMS/lcomessagetoall.do")
    @FormUrlEncoded
    Call<String> messageLcoOperation(@Field("android_id") String android_id,
                                     @Field("device_id") String device_id,
                                     @Field("op_password") String op_password,
                                     @Field("operator_id") int operator_id,
                                     @Field("no_of_time") String no_of_time,
                                     @Field("duration") String duration,
                                     @Field("time_gap") String time_gap,
                                     @Field("message") String message,
                                     @Field("force_msg") boolean force_msg,
                                     @Field("castype") Integer castype);

    /**
     * Spinner entries for a report type given as a primitive int. Elsewhere a selected entry's id
     * is sent back as the boxed spin_id, for example in GetDynamicReportData.
     */
    @POST("/RSMS/lcogetspintlist.do")
    @FormUrlEncoded
    Call<List<DynamicSpinnerReponse>> getdynamicspinner(@Field("android_id") String android_id,
                                                        @Field("device_id") String device_id,
                                                        @Field("op_password") String op_password,
                                                        @Field("operator_id") int operator_id,
                                                        @Field("report_type") int report_type);

    //to get report details for lco
    @POST("/RSMS/lcogetreport.do")
    @FormUrlEncoded
    Call<ResponseBody> GetDynamicReportData(@Field("android_id") String android_id,
                                            @Field("device_id") String device_id,
                                            @Field("op_password") String op_password,
                                            @Field("operator_id") int operator_id,
                                            @Field("report_id") int report_id,
                                            @Field("from_date") String from_date,
                                            @Field("to_date") String to_date,
                                            @Field("spin_id") Integer spin_id);

    //to get the button details of a report
    @POST("/RSMS/lcogetreport_button_detail.do")
    @FormUrlEncoded
    Call<List<GetViewResponse>> getbuttondetails(@Field("android_id") String android_id,
                                                 @Field("device_id") String device_id,
                                                 @Field("op_password") String op_password,
                                                 @Field("operator_id") int operator_id,
                                                 @Field("Id") int id);

    //to get the report names
    @POST("/RSMS/lcogetreportname_api.do")
    @FormUrlEncoded
    Call<List<ButtonResponse>> getbuttonresponse(@Field("android_id") String android_id,
                                                 @Field("device_id") String device_id,
                                                 @Field("op_password") String op_password,
                                                 @Field("operator_id") int operator_id);

    /**
     * Calculation step of a package adjustment. package_list is one String whose list format is
     * built by the caller and not checked here. plan_id is a primitive and always sent.
     */
    @POST("/RSMS/lco_adjustpackage_calculation.do")
    @FormUrlEncoded
    Call<List<ManagePackageAdjustment>> sendNEWSubscriberPackageUpdates(@Field("android_id") String android_id,
                                                                        @Field("device_id") String device_id,
                                                                        @Field("op_password") String op_password,
                                                                        @Field("operator_id") int operator_id,
                                                                        @Field("smartcard") String smartcard,
                                                                        @Field("package_list") String package_list,
                                                                        @Field("plan_id") int plan_id);

    /**
     * Package update that sends the same smartcard and package_list as the adjustment calculation,
     * plus a primitive is_recuring flag. It carries no plan_id.
     */
    @POST("/RSMS/lco_update_package_5_4.do")
    @FormUrlEncoded
    Call<String> sendSubscriberPackageUpdates(@Field("android_id") String android_id,
                                              @Field("device_id") String device_id,
                                              @Field("op_password") String op_password,
                                              @Field("operator_id") int operator_id,
                                              @Field("smartcard") String smartcard,
                                              @Field("package_list") String package_list,
                                              @Field("is_recuring") boolean is_recuring);

    /**
     * planwise_discount is one String assembled by the caller. order_id is boxed, so null removes
     * it from the form.
     */
    @POST("/RSMS/lco_update_package_discount.do")
    @FormUrlEncoded
    Call<String> Getplandiscounts(@Field("android_id") String android_id,
                                  @Field("device_id") String device_id,
                                  @Field("op_password") String op_password,
                                  @Field("operator_id") int operator_id,
                                  @Field("planwise_discount") String planwise_discount,
                                  @Field("order_id") Integer order_id);

    /**
     * Sent without op_password. customer_amount is a String while lco_commission is a Double, so
     * the two amounts are written differently: one verbatim, the other through Double.toString.
     */
    @POST("/RSMS/getPlanwise_packagediscount_details.do")
    @FormUrlEncoded
    Call<List<planwisedisdata>> getplanpackage(@Field("android_id") String android_id,
                                               @Field("device_id") String device_id,
                                               @Field("operator_id") int operator_id,
                                               @Field("order_id") int order_id,
                                               @Field("customer_amount") String customer_amount,
                                               @Field("lco_commission") Double lco_commission);

    /**
     * Needs only the device pair and operator_id; no password is sent.
     */
    @POST("/RSMS/lco_getallbasepackage_details.do")
    @FormUrlEncoded
    Call<List<Basepackagedata>> getbasepackdata(@Field("android_id") String android_id,
                                                @Field("device_id") String device_id,
                                                @Field("operator_id") int operator_id);

    //To get calculation before recharge for normal package
    @POST("/RSMS/managepackage_calculationnew.do")
    @FormUrlEncoded
    Call<List<GetChangeBaseInfo>> sendManagePackageRecharge(@Field("android_id") String android_id,
                                                            @Field("device_id") String device_id,
                                                            @Field("op_password") String op_password,
                                                            @Field("operator_id") int operator_id,
                                                            @Field("smartcard") String smartcard,
                                                            @Field("plantype") Integer plantype,
                                                            @Field("plan") String plan,
                                                            @Field("package_list") String package_list);

    //To send the package update for the smartcard
    @POST("/RSMS/lcochangesmartcardpackage.do")
    @FormUrlEncoded
    Call<String> sendSmartCardPackageUpdate(@Field("android_id") String android_id,
                                            @Field("device_id") String device_id,
                                            @Field("op_password") String op_password,
                                            @Field("operator_id") int operator_id,
                                            @Field("smartcard") String smartcard,
                                            @Field("package_id") int package_id,
                                            @Field("plan_id") int plan_id,
                                            @Field("is_recuring") boolean is_recuring);

    /**
     * Switches PVR support for a smartcard with a primitive boolean that is always sent as "true"
     * or "false".
     */
    @POST("/RSMS/lcochangesmartcardpvr.do")
    @FormUrlEncoded
    Call<String> sendSmartCardPvr(@Field("android_id") String android_id,
                                  @Field("device_id") String device_id,
                                  @Field("op_password") String op_password,
                                  @Field("operator_id") int operator_id,
                                  @Field("smartcard") String smartcard,
                                  @Field("pvr_support") boolean pvr_support);

    //To send the addon package update for the smartcard
    @POST("/RSMS/lcoaddorchangesmartcardaddonpackage.do")
    @FormUrlEncoded
    Call<String> sendSmartCardaddonPackageUpdate(@Field("android_id") String android_id,
                                                 @Field("device_id") String device_id,
                                                 @Field("op_password") String op_password,
                                                 @Field("operator_id") int operator_id,
                                                 @Field("smartcard") String smartcard,
                                                 @Field("package_id") int package_id,
                                                 @Field("plan_id") int plan_id);

    //To extend the smartcard
    @POST("/RSMS/lcoextendsmartcard.do")
    @FormUrlEncoded
    Call<String> sendExtendSmartcard(@Field("android_id") String android_id,
                                     @Field("device_id") String device_id,
                                     @Field("op_password") String op_password,
                                     @Field("operator_id") int operator_id,
                                     @Field("smartcard") String smartcard,
                                     @Field("plan_id") int plan_id);

    //To send the recharge amount
    @POST("/RSMS/lcorecharge_v_5_3_1.do")
    @FormUrlEncoded
    Call<String> sendRechargeAmount(@Field("android_id") String android_id,
                                    @Field("device_id") String device_id,
                                    @Field("op_password") String op_password,
                                    @Field("amount") Double amount,
                                    @Field("operator_id") int operator_id,
                                    @Field("remarks") String remarks);

    //To send the recurring for the smartcard details
    @POST("/RSMS/lcoupdaterecuringforsmartcard.do")
    @FormUrlEncoded
    Call<String> sendRecurring(@Field("android_id") String android_id,
                               @Field("device_id") String device_id,
                               @Field("op_password") String op_password,
                               @Field("smartcard") String smartcard,
                               @Field("is_recuring") boolean is_recuring);

    //To send the recurring for the base package smartcard details
    @POST("/RSMS/lcoupdaterecuringobysmartcard.do")
    @FormUrlEncoded
    Call<String> sendpackageRecurring(@Field("android_id") String android_id,
                                      @Field("device_id") String device_id,
                                      @Field("op_password") String op_password,
                                      @Field("operator_id") int operator_id,
                                      @Field("smartcard") String smartcard,
                                      @Field("package_id") Integer package_id,
                                      @Field("type") String type,
                                      @Field("is_recuring") boolean is_recuring);

    /**
     * Deletes a force message for one target, identified by the free string id. No smartcard key
     * is sent.
     */
    @POST("/RSMS/lcodeletesmartcardforcemessage.do")
    @FormUrlEncoded
    Call<String> sendForceDeleteMessage(@Field("android_id") String android_id,
                                        @Field("device_id") String device_id,
                                        @Field("op_password") String op_password,
                                        @Field("operator_id") int operator_id,
                                        @Field("id") String id);

    /**
     * Operator-wide delete of force messages. castype is a primitive int here, so it is always
     * sent, unlike the boxed castype of messageLcoOperation.
     */
    @POST("/RSMS/lcowisedeleteforcemessage.do")
    @FormUrlEncoded
    Call<String> deleteForceMessageLco(@Field("android_id") String android_id,
                                       @Field("device_id") String device_id,
                                       @Field("op_password") String op_password,
                                       @Field("operator_id") int operator_id,
                                       @Field("castype") int castype);

    //To send the base package change for the smartcard
    @POST("/RSMS/lcochangebase.do")
    @FormUrlEncoded
    Call<String> sendBasePackageRequest(@Field("android_id") String android_id,
                                        @Field("device_id") String device_id,
                                        @Field("op_password") String op_password,
                                        @Field("operator_id") int operator_id,
                                        @Field("smartcard") String smartcard,
                                        @Field("package_id") Integer package_id,
                                        @Field("bill_type") Integer bill_type,
                                        @Field("due_amount") Double due_amount,
                                        @Field("paid_amount") Double paid_amount,
                                        @Field("type") String type);

    //To calculate the base package change amount
    @POST("/RSMS/lcochangebaseamountcalculation.do")
    @FormUrlEncoded
    Call<List<GetChangeBaseInfo>> getChangeBaseInfo(@Field("android_id") String android_id,
                                                    @Field("device_id") String device_id,
                                                    @Field("op_password") String op_password,
                                                    @Field("operator_id") int operator_id,
                                                    @Field("smartcard") String smartcard,
                                                    @Field("package_id") Integer package_id);

    //To send the smart card ID-CHANGE
    @POST("/RSMS/update_chipid.do")
    @FormUrlEncoded
    Call<String> getupdatechipId(@Field("android_id") String android_id,
                                 @Field("device_id") String device_id,
                                 @Field("op_password") String op_password,
                                 @Field("operator_id") int operator_id,
                                 @Field("smartcard") String smartcard,
                                 @Field("chip_id") String chip_id,
                                 @Field("box_id") String box_id,
                                 @Field("old_chip_id") String old_chip_id);

    //To send the base package change for an expired smartcard
    @POST("/RSMS/changebaseexpirystatus.do")
    @FormUrlEncoded
    Call<String> sendBaseChangepackage(@Field("android_id") String android_id,
                                       @Field("device_id") String device_id,
                                       @Field("op_password") String op_password,
                                       @Field("operator_id") int operator_id,
                                       @Field("smartcard") String smartcard,
                                       @Field("package_id") Integer package_id,
                                       @Field("plantype") Integer plantype,
                                       @Field("plan") String plan,
                                       @Field("bill_type") Integer bill_type,
                                       @Field("due_amount") Double due_amount,
                                       @Field("paid_amount") Double paid_amount);

    //To send te add subscription details
    @POST("/RSMS/lcoaddsubscriber_5_3_1.do")
    @FormUrlEncoded
    Call<String> sendAddSubscriberDetails(@Field("android_id") String android_id,
                                          @Field("device_id") String device_id,
                                          @Field("op_username") String op_username,
                                          @Field("op_password") String op_password,
                                          @Field("casform_id") String casform_id,
                                          @Field("customer_name") String customer_name,
                                          @Field("customer_name_l") String customer_name_l,
                                          @Field("father_name") String father_name,
                                          @Field("date_of_birth") String date_of_birth,
                                          @Field("area_id") int area_id,
                                          @Field("street_id") int street_id,
                                          @Field("address") String address,
                                          @Field("mobile_no") String mobile_no,
                                          @Field("id_proof") String id_proof,
                                          @Field("id_proof_id") int id_proof_id,
                                          @Field("address_proof_id") int address_proof_id,
                                          @Field("address_proof") String address_proof,
                                          @Field("install_address") String install_address,
                                          @Field("landline_no") String landline_no,
                                          @Field("email") String email,
                                          @Field("operator_id") int operator_id,
                                          @Field("form_submission_date") String form_submission_date);

    //send edit subscription details
    @POST("/RSMS/Subscribereditdetails_5_3_1.do")
    @FormUrlEncoded
    Call<String> sendEditAddSubscriberDetails(@Field("android_id") String android_id,
                                              @Field("device_id") String device_id,
                                              @Field("op_password") String op_password,
                                              @Field("operator_id") int operator_id,
                                              @Field("subscribername") String subscribername,
                                              @Field("subscriberlastname") String subscriberlastname,
                                              @Field("fathername") String fathername,
                                              @Field("dateofbirth") String dateofbirth,
                                              @Field("billingaddress") String billingaddress,
                                              @Field("mobilenumber") String mobilenumber,
                                              @Field("formsubmissiondate") String formsubmissiondate,
                                              @Field("addressproofname") String addressproofname,
                                              @Field("addressproofnumber") String addressproofnumber,
                                              @Field("idproofname") String idproofname,
                                              @Field("idproofnumber") String idproofnumber,
                                              @Field("subscriberid") int subscriberid,
                                              @Field("area_id") int area_id,
                                              @Field("street_id") int street_id);

    //To log the channel change
    @POST("/RSMS/insertchannelactivelog.do")
    @FormUrlEncoded
    Call<String> sendchannellog(@Field("android_id") String android_id,
                                @Field("device_id") String device_id,
                                @Field("channel_id") String channel_id,
                                @Field("sub_id") Integer sub_id,
                                @Field("old_channel_id") String old_channel_id);

    //To calculate the recharge amount for the smartcard
    @POST("/RSMS/amount_calculation_products.do")
    @FormUrlEncoded
    Call<List<RechargeAmountResponse>> sendSmartcardRechargeAmount(@Field("android_id") String android_id,
                                                                   @Field("device_id") String device_id,
                                                                   @Field("op_password") String op_password,
                                                                   @Field("operator_id") int operator_id,
                                                                   @Field("smartcard") String smartcard,
                                                                   @Field("product_amount") double product_amount);

    //To send first time activation package update for the smartcard
    @POST("/RSMS/lcogetfirsttimeactivation.do")
    @FormUrlEncoded
    Call<String> sendSmartCardFirstTimePackageUpdate(@Field("android_id") String android_id,
                                                     @Field("device_id") String device_id,
                                                     @Field("op_password") String op_password,
                                                     @Field("operator_id") int operator_id,
                                                     @Field("smartcard") String smartcard,
                                                     @Field("package_id") int package_id,
                                                     @Field("plan_id") int plan_id,
                                                     @Field("is_recuring") boolean is_recuring);


    //To send first time activation calculation package update for the smartcard
    @POST("/RSMS/firsttime_activation_calculation.do")
    @FormUrlEncoded
    Call<List<GetChangeBaseInfo>> sendFirstTimeActivation(@Field("android_id") String android_id,
                                                          @Field("device_id") String device_id,
                                                          @Field("op_password") String op_password,
                                                          @Field("operator_id") int operator_id,
                                                          @Field("smartcard") String smartcard,
                                                          @Field("package_id") Integer package_id,
                                                          @Field("plantype") Integer plantype,
                                                          @Field("plan") String plan);

    //To confirm first time activation for the smartcard
    @POST("/RSMS/firsttime_activation_6_0.do")
    @FormUrlEncoded
    Call<String> sendFirstimeConfirmation(@Field("android_id") String android_id,
                                          @Field("device_id") String device_id,
                                          @Field("op_password") String op_password,
                                          @Field("operator_id") int operator_id,
                                          @Field("smartcard") String smartcard,
                                          @Field("package_id") Integer package_id,
                                          @Field("plantype") Integer plantype,
                                          @Field("plan") String plan,
                                          @Field("bill_type") Integer bill_type,
                                          @Field("due_amount") Double due_amount,
                                          @Field("paid_amount") Double paid_amount);

    //To send a bulk operation for the smartcards
    @POST("/RSMS/insert_bulk_operation.do")
    @FormUrlEncoded
    Call<String> sendBulkOperation(@Field("android_id") String android_id,
                                   @Field("device_id") String device_id,
                                   @Field("op_password") String op_password,
                                   @Field("operator_id") int operator_id,
                                   @Field("smartcard_list") String smartcard_list,
                                   @Field("package_id") int package_id,
                                   @Field("planid") int planid,
                                   @Field("addstatus") boolean addstatus);

    //To send activation package update for the smartcard
    @POST("/RSMS/smartcard_reactivation.do")
    @FormUrlEncoded
    Call<String> sendActivationRequest(@Field("android_id") String android_id,
                                       @Field("device_id") String device_id,
                                       @Field("op_password") String op_password,
                                       @Field("operator_id") int operator_id,
                                       @Field("smartcard") String smartcard,
                                       @Field("package_id") Integer package_id,
                                       @Field("plantype") Integer plantype,
                                       @Field("plan") String plan,
                                       @Field("bill_type") Integer bill_type,
                                       @Field("due_amount") Double due_amount,
                                       @Field("paid_amount") Double paid_amount);

    //To send smartcard deactivate request for the smartcard
    @POST("/RSMS/lcosmartcarddeactivate.do")
    @FormUrlEncoded
    Call<String> deActivateSmartCard(@Field("android_id") String android_id,
                                     @Field("device_id") String device_id,
                                     @Field("op_password") String op_password,
                                     @Field("operator_id") int operator_id,
                                     @Field("smartcard") String smartcard);

    //To send smartcard refresh request for the smartcard
    @POST("/RSMS/smartcard_refersh.do")
    @FormUrlEncoded
    Call<String> reActivateSmartCard(@Field("android_id") String android_id,
                                     @Field("device_id") String device_id,
                                     @Field("op_password") String op_password,
                                     @Field("operator_id") int operator_id,
                                     @Field("smartcard") String smartcard);

    //To send the complaint details
    @POST("/RSMS/lcoaddusercomplaint.do")
    @FormUrlEncoded
    Call<String> addNewUserComplaint(@Field("android_id") String android_id,
                                     @Field("device_id") String device_id,
                                     @Field("op_password") String op_password,
                                     @Field("operator_id") int operator_id,
                                     @Field("smartcard") String smartcard,
                                     @Field("complaint_category") int complaint_category,
                                     @Field("description") String description,
                                     @Field("complaint_status") String complaint_status,
                                     @Field("complaint_reg_by") String complaint_reg_by,
                                     @Field("service_person") String service_person);

    //To send the area details
    @POST("/RSMS/lcoaddarea.do")
    @FormUrlEncoded
    Call<String> addNewAreaSettings(@Field("android_id") String android_id,
                                    @Field("device_id") String device_id,
                                    @Field("op_password") String op_password,
                                    @Field("operator_id") int operator_id,
                                    @Field("area_name") String area_name,
                                    @Field("pincode") int pincode);

    //To add the new street list
    @POST("/RSMS/lcoaddstreet.do")
    @FormUrlEncoded
    Call<String> addNewStreetSettings(@Field("android_id") String android_id,
                                      @Field("device_id") String device_id,
                                      @Field("op_password") String op_password,
                                      @Field("operator_id") int operator_id,
                                      @Field("area_id") int area_id,
                                      @Field("street_name") String street_name);

    //To send the employee details
    @POST("/RSMS/lcoaddemployee.do")
    @FormUrlEncoded
    Call<String> addNewEmployeeSettings(@Field("android_id") String android_id,
                                        @Field("device_id") String device_id,
                                        @Field("op_password") String op_password,
                                        @Field("operator_id") int operator_id,
                                        @Field("employee_name") String employee_name,
                                        @Field("user_id") String user_id,
                                        @Field("password") String password,
                                        @Field("user_role") long user_role);

    //To add the new sub lco list
    @POST("/RSMS/sublcocreation.do")
    @FormUrlEncoded
    Call<String> addNewSubLco(@Field("android_id") String android_id,
                              @Field("device_id") String device_id,
                              @Field("op_password") String op_password,
                              @Field("operator_id") int operator_id,
                              @Field("sublco_name") String sublco_name,
                              @Field("comtactnumber_1") String comtactnumber_1,
                              @Field("comtactnumber_2") String comtactnumber_2,
                              @Field("address") String address,
                              @Field("password") String password);

    //To edit the sub lco details
    @POST("/RSMS/sublco_edit.do")
    @FormUrlEncoded
    Call<String> sendEditSublcoList(@Field("android_id") String android_id,
                                    @Field("device_id") String device_id,
                                    @Field("op_password") String op_password,
                                    @Field("retailer_id") int retailer_id,
                                    @Field("operator_id") int operator_id,
                                    @Field("retailer_name") String retailer_name,
                                    @Field("contact_no1") String contact_no1,
                                    @Field("contact_no2") String contact_no2,
                                    @Field("address") String address,
                                    @Field("password") String password,
                                    @Field("isactive") boolean isactive);

    //To get the local channel categories
    @POST("/RSMS/getalllocal_channel_categorywise.do")
    @FormUrlEncoded
    Call<List<channeljsonresponse>> getChannelList(@Field("sub_id") Integer sub_id,
                                                   @Field("device_id") String device_id,
                                                   @Field("android_id") String android_id);

    //To send channel for pagination
    @POST("/RSMS/getchannellistby_id.do")
    @FormUrlEncoded
    Call<List<insidechannelresponse>> getInsideList(@Field("sub_id") Integer id,
                                                    @Field("category_id") Integer category_id,
                                                    @Field("device_id") String device_id,
                                                    @Field("android_id") String android_id);

    //To get the sub lco list
    @POST("/RSMS/getallsub_lco.do")
    @FormUrlEncoded
    Call<List<SubLcoListResponse>> getAllSubLcoList(@Field("android_id") String android_id,
                                                    @Field("device_id") String device_id,
                                                    @Field("op_password") String op_password,
                                                    @Field("operator_id") int operator_id);

    //To send channel recurring for pagination
    @POST("/RSMS/lcogetresuringsubriberlist_5_3_1.do")
    @FormUrlEncoded
    Call<List<RecurringListResponse>> getRecurringList(@Field("android_id") String android_id,
                                                       @Field("device_id") String device_id,
                                                       @Field("op_password") String op_password,
                                                       @Field("operator_id") int operator_id,
                                                       @Field("current_page") int current_page,
                                                       @Field("search_name") String search_name);

    //To send status channel recurring for pagination
    @POST("/RSMS/lcogetsubscriberlist_byrecuringstatus_5_3_1.do")
    @FormUrlEncoded
    Call<List<RecurringListResponse>> getOnRecurringList(@Field("android_id") String android_id,
                                                         @Field("device_id") String device_id,
                                                         @Field("op_password") String op_password,
                                                         @Field("operator_id") int operator_id,
                                                         @Field("current_page") int current_page,
                                                         @Field("search_name") String search_name,
                                                         @Field("recuring_status") int recuring_status);

    //To get the page count for pagination
    @POST("/RSMS/lcoget_recuring_pagecount.do")
    @FormUrlEncoded
    Call<List<PageCountListResponse>> getPageCount(@Field("android_id") String android_id,
                                                   @Field("device_id") String device_id,
                                                   @Field("op_password") String op_password,
                                                   @Field("operator_id") int operator_id,
                                                   @Field("search_name") String search_name);

    //To get the status wise page count for pagination
    @POST("/RSMS/lcoget_recuring_pagecount_by_status_5_3_1.do")
    @FormUrlEncoded
    Call<List<PageCountListResponse>> getStatusPageCount(@Field("android_id") String android_id,
                                                         @Field("device_id") String device_id,
                                                         @Field("op_password") String op_password,
                                                         @Field("operator_id") int operator_id,
                                                         @Field("search_name") String search_name,
                                                         @Field("recuring_status") int recuring_status);

    /**
     * Sends only op_password and operator_id, without the device pair that most requests include.
     */
    @POST("/RSMS/lco_getSmatcardlist_fordiscount.do")
    @FormUrlEncoded
    Call<List<SmartCardTotalResponse>> getlist(@Field("op_password") String op_password,
                                               @Field("operator_id") int operator_id);

    /**
     * Retailer names fetched with just the two operator credentials and no device fields.
     */
    @POST("/RSMS/lco_getretailer_list.do")
    @FormUrlEncoded
    Call<List<RetailerList>> getretailernames(@Field("op_password") String op_password,
                                              @Field("operator_id") int operator_id);

    /**
     * Multipart parts that the caller builds as RequestBody objects. The caller therefore chooses
     * each part's content type, and no converter touches these values. The file part names itself.
     */
    @POST("/RSMS/lco_update_sub_profile.do")
    @Multipart
    Call<String> updateSubscriberProfile(@Part MultipartBody.Part file,
                            @Part("sub_id") RequestBody sub_id,
                            @Part("operator_id") RequestBody operator_id);

    /**
     * Consolidated sub-LCO counts for a date window, parsed as SubLcoRechargeCountForNotification
     * rows.
     */
    @POST("/RSMS/lcogetconsolidate_report_sublco_5_3_1.do")
    @FormUrlEncoded
    Call<List<SubLcoRechargeCountForNotification>> getnotificationcount(@Field("android_id") String android_id,
                                                                        @Field("device_id") String device_id,
                                                                        @Field("op_password") String op_password,
                                                                        @Field("operator_id") int operator_id,
                                                                        @Field("from_date") String from_date,
                                                                        @Field("to_date") String to_date);

    //change password for lco
    @FormUrlEncoded
    @POST("/RSMS/lcochangepassword.do")
    Call<String> addNewPasswordSettings(@Field("android_id") String android_id,
                                        @Field("device_id") String device_id,
                                        @Field("operator_id") int operator_id,
                                        @Field("old_password") String old_password,
                                        @Field("confirm_password") String confirm_password,
                                        @Field("new_password") String new_password);

    /**
     * Moves a smartcard to a subscriber given by a boxed sub_id. null removes that key from the
     * form.
     */
    @FormUrlEncoded
    @POST("/RSMS/lcotransafer_smartcard_tosubscriber.do")
    Call<String> TransferSmartcardToSubscriber(@Field("android_id") String android_id,
                                               @Field("device_id") String device_id,
                                               @Field("op_password") String op_password,
                                               @Field("operator_id") int operator_id,
                                               @Field("smartcard") String smartcard,
                                               @Field("sub_id") Integer sub_id);

    /**
     * Sends the CAS id under the key cas_type, a third spelling beside castype and cas_id,
     * together with box_id and smartcard strings.
     */
    @FormUrlEncoded
    @POST("/RSMS/lcoaddsmartcardtosubscriber.do")
    Call<String> addSmartCardToSubscriber(@Field("android_id") String android_id,
                                          @Field("device_id") String device_id,
                                          @Field("op_password") String op_password,
                                          @Field("operator_id") int operator_id,
                                          @Field("sub_id") Integer sub_id,
                                          @Field("cas_type") int cas_type,
                                          @Field("box_id") String box_id,
                                          @Field("smartcard") String smartcard);

    /**
     * Commit step for adding packages. bill_type, due_amount and paid_amount are boxed, so each is
     * dropped when null. package_list and packagetype match the keys of the productadd calculation
     * request.
     */
    @FormUrlEncoded
    @POST("/RSMS/product_add_6_0.do")
    Call<String> sendReusetaddonAlacarte(@Field("android_id") String android_id,
                                         @Field("device_id") String device_id,
                                         @Field("op_password") String op_password,
                                         @Field("operator_id") int operator_id,
                                         @Field("smartcard") String smartcard,
                                         @Field("package_list") String package_list,
                                         @Field("packagetype") String packagetype,
                                         @Field("bill_type") Integer bill_type,
                                         @Field("due_amount") Double due_amount,
                                         @Field("paid_amount") Double paid_amount);

    //To calculate before adding addon or alacarte packages
    @FormUrlEncoded
    @POST("/RSMS/productadd_calculation.do")
    Call<List<GetChangeBaseInfo>> sendAddonPackage(@Field("android_id") String android_id,
                                                   @Field("device_id") String device_id,
                                                   @Field("op_password") String op_password,
                                                   @Field("operator_id") int operator_id,
                                                   @Field("smartcard") String smartcard,
                                                   @Field("package_list") String package_list,
                                                   @Field("packagetype") String packagetype);

    /**
     * Commit counterpart of the managepackage calculation. It repeats smartcard, plantype, plan
     * and package_list and adds the three boxed bill fields, each dropped when null.
     */
    @FormUrlEncoded
    @POST("/RSMS/manage_package_6_0new.do")
    Call<String> sendRequestToRecharge(@Field("android_id") String android_id,
                                       @Field("device_id") String device_id,
                                       @Field("op_password") String op_password,
                                       @Field("operator_id") int operator_id,
                                       @Field("smartcard") String smartcard,
                                       @Field("plantype") Integer plantype,
                                       @Field("plan") String plan,
                                       @Field("package_list") String package_list,
                                       @Field("bill_type") Integer bill_type,
                                       @Field("due_amount") Double due_amount,
                                       @Field("paid_amount") Double paid_amount);

    //To send the addon package update for the smartcard
    @FormUrlEncoded
    @POST("/RSMS/lcoaddonpackageaddbysmartcard.do")
    Call<String> sendAddonUpdateList(@Field("android_id") String android_id,
                                     @Field("device_id") String device_id,
                                     @Field("op_password") String op_password,
                                     @Field("operator_id") int operator_id,
                                     @Field("smartcard") String smartcard,
                                     @Field("package_id") String package_id,
                                     @Field("plan_id") int plan_id,
                                     @Field("is_recuring") boolean is_recuring);

    //To get the current packages for smartcard
    @FormUrlEncoded
    @POST("/RSMS/getcurrentproduct_listbysmartcardnew.do")
    Call<List<Getallpackagelistbysmartcard>> getSubscriberusingPackagesix(@Field("android_id") String android_id,
                                                                          @Field("device_id") String device_id,
                                                                          @Field("op_password") String op_password,
                                                                          @Field("operator_id") int operator_id,
                                                                          @Field("smartcard") String smartcard);

    //Send to date adjustment plan selection
    @FormUrlEncoded
    @POST("/RSMS/lcogetdate_list.do")
    Call<List<DateAdjustmentPlan>> getDateAdjustmentPlan(@Field("android_id") String android_id,
                                                         @Field("device_id") String device_id,
                                                         @Field("op_password") String op_password,
                                                         @Field("operator_id") int operator_id,
                                                         @Field("smartcard") String smartcard);

    //To send the date adjustment details
    @POST("/RSMS/dateadjust_calculation.do")
    @FormUrlEncoded
    Call<List<ManagePackageAdjustment>> senDateAdjustment(@Field("android_id") String android_id,
                                                          @Field("device_id") String device_id,
                                                          @Field("op_password") String op_password,
                                                          @Field("operator_id") int operator_id,
                                                          @Field("smartcard") String smartcard,
                                                          @Field("package_list") String package_list,
                                                          @Field("expdate") String expdate);

    //to add alacarte package channel for existing smartcard
    @POST("/RSMS/lcoaddAlacartebysmartcard.do")
    @FormUrlEncoded
    Call<String> sendAlacarteChannelAdd(@Field("android_id") String android_id,
                                        @Field("device_id") String device_id,
                                        @Field("op_password") String op_password,
                                        @Field("op_id") int op_id,
                                        @Field("plan_id") int plan_id,
                                        @Field("smartcard") String smartcard,
                                        @Field("product_id") String product_id,
                                        @Field("is_recuring") boolean is_recuring);

    //to add extend package for existing alacarte package channel for existing smartcard
    @POST("/RSMS/lcoupdatealacartebysmartcard.do")
    @FormUrlEncoded
    Call<String> sendAlacarteExtend(@Field("android_id") String android_id,
                                    @Field("device_id") String device_id,
                                    @Field("op_password") String op_password,
                                    @Field("op_id") int op_id,
                                    @Field("plan_id") int plan_id,
                                    @Field("smartcard") String smartcard,
                                    @Field("product_id") String product_id);

    //to remove alacarte channel package for existing smartcard
    @POST("/RSMS/lcoremovepackagebysmartcard.do")
    @FormUrlEncoded
    Call<String> sendPackagedelete(@Field("android_id") String android_id,
                                   @Field("device_id") String device_id,
                                   @Field("op_password") String op_password,
                                   @Field("op_id") int op_id,
                                   @Field("smartcard") String smartcard);

    //To cancel the subscription of the smartcard
    @POST("/RSMS/lcocancelsubscriptionbysmartcard.do")
    @FormUrlEncoded
    Call<String> sendRemoveSubscription(@Field("android_id") String android_id,
                                        @Field("device_id") String device_id,
                                        @Field("op_password") String op_password,
                                        @Field("operator_id") int operator_id,
                                        @Field("smartcard") String smartcard);


    //to get the remove manage package calculation
    @POST("/RSMS/removeproductscalculation.do")
    @FormUrlEncoded
    Call<List<GetChangeBaseInfo>> sendRemoveManagePackageCalculation(@Field("android_id") String android_id,
                                                                     @Field("device_id") String device_id,
                                                                     @Field("op_password") String op_password,
                                                                     @Field("operator_id") int operator_id,
                                                                     @Field("smartcard") String smartcard,
                                                                     @Field("productidlist") String productidlist);

    //To get the manage package remove
    @POST("/RSMS/removeproducts.do")
    @FormUrlEncoded
    Call<String> sendRemovePackage(@Field("android_id") String android_id,
                                   @Field("device_id") String device_id,
                                   @Field("op_password") String op_password,
                                   @Field("operator_id") int operator_id,
                                   @Field("smartcard") String smartcard,
                                   @Field("productidlist") String productidlist,
                                   @Field("type") String type);

    //To check the validation before remove
    @POST("/RSMS/check_validation_remove.do")
    @FormUrlEncoded
    Call<String> checktrue(@Field("smartcard") String smartCardNumber,
                           @Field("android_id") String android_id,
                           @Field("device_id") String device_id,
                           @Field("op_password") String op_password,
                           @Field("operator_id") int operator_id,
                           @Field("type") String type);

    //To cancel the selected subscription
    @POST("/RSMS/lco_selected_cancel_subscription.do")
    @FormUrlEncoded
    Call<String> sendCancelSubscription(@Field("android_id") String android_id,
                                        @Field("device_id") String device_id,
                                        @Field("op_password") String op_password,
                                        @Field("operator_id") int operator_id,
                                        @Field("smartcard") String smartcard,
                                        @Field("product_type") String product_type);

    //to get the date wise recharge report
    @POST("/RSMS/recharge_history_datewise_report.do")
    @FormUrlEncoded
    Call<List<OperatorDailyReports>> getdailyreports(@Field("android_id") String android_id,
                                                     @Field("device_id") String device_id,
                                                     @Field("op_password") String op_password,
                                                     @Field("operator_id") int operator_id,
                                                     @Field("from_date") String from_date,
                                                     @Field("to_date") String to_date);

    //to update the smartcard bill
    @POST("/RSMS/update_smartcard_bill.do")
    @FormUrlEncoded
    Call<String> updatesmartcardbill(@Field("android_id") String android_id,
                                     @Field("device_id") String device_id,
                                     @Field("op_password") String op_password,
                                     @Field("operator_id") int operator_id,
                                     @Field("paid_amount") Double paid_amount,
                                     @Field("smartcard") String smartcard,
                                     @Field("status") int status,
                                     @Field("id") int id);


    //To get ad imagelist response
    @POST("/RSMS/sub_add_imagelist.do")
    @FormUrlEncoded
    Call<List<newadresponse>> getAdresponse(@Field("sub_id") Integer sub_id,
                                            @Field("device_id") String device_id,
                                            @Field("android_id") String android_id);

    //To delete a pending request
    @POST("/RSMS/pending_request_delete.do")
    @FormUrlEncoded
    Call<String> delbulk(@Field("android_id") String android_id,
                         @Field("device_id") String device_id,
                         @Field("op_password") String op_password,
                         @Field("operator_id") int operator_id,
                         @Field("smartcard") String smartcard,
                         @Field("id") int id);

    //To update the bill details
    @POST("/RSMS/update_pending_collection_smartcard.do")
    @FormUrlEncoded
    Call<String> sendBill(@Field("android_id") String android_id,
                          @Field("device_id") String device_id,
                          @Field("op_password") String op_password,
                          @Field("operator_id") int operator_id,
                          @Field("id_list") String id_list,
                          @Field("is_paid") boolean is_paid);

    //To get the sub lco recharge report by date
    @FormUrlEncoded
    @POST("/RSMS/cosolidate_retailer_rechargereport_bydate.do ")
    Call<List<DatewiserechargeReportForSubLco>> getSubLcoReportbyDate(@Field("android_id") String android_id,
                                                                      @Field("device_id") String device_id,
                                                                      @Field("op_password") String op_password,
                                                                      @Field("operator_id") int operator_id,
                                                                      @Field("from_date") String from_date,
                                                                      @Field("retailer_id") Integer retailer_id);

    /**
     * Posts lco_edit_sub_portal_active.do, the same path as changeloginsub, but with smartcard,
     * expiry_date, days and recharge_amount instead of password, is_lock and sub_id. The two
     * requests differ only in their fields. days and recharge_amount are boxed, and null drops them.
     */
    @POST("/RSMS/lco_edit_sub_portal_active.do")
    @FormUrlEncoded
    Call<String> getRechargeRequest(@Field("android_id") String android_id,
                                    @Field("device_id") String device_id,
                                    @Field("op_password") String op_password,
                                    @Field("operator_id") int operator_id,
                                    @Field("smartcard") String smartcard,
                                    @Field("expiry_date") String expiry_date,
                                    @Field("days") Integer days,
                                    @Field("recharge_amount") Double recharge_amount);

    //To send Recharge history for smartcard
    @POST("/RSMS/lcogetrecgargedetailsbysmartcard.do")
    @FormUrlEncoded
    Call<List<SmartcardHistoryResponse>> getSubscriberHistory(@Field("android_id") String android_id,
                                                              @Field("device_id") String device_id,
                                                              @Field("op_password") String op_password,
                                                              @Field("operator_id") int operator_id,
                                                              @Field("smartcard") String smartcard,
                                                              @Field("from_date") String from_date,
                                                              @Field("to_date") String to_date);

    //To get the complaint details
    @POST("/RSMS/lcogetallusercomplaintdetails.do")
    @FormUrlEncoded
    Call<List<UserComplaintsListResponse>> getAllUserComplaintList(@Field("android_id") String android_id,
                                                                   @Field("device_id") String device_id,
                                                                   @Field("op_password") String op_password,
                                                                   @Field("operator_id") int operator_id);

    //To get the complaint categories
    @POST("/RSMS/lcogetallcomplaintcategory.do")
    @FormUrlEncoded
    Call<List<ComplaintCategoryResponse>> getAllComplaintCategory(@Field("android_id") String android_id,
                                                                  @Field("device_id") String device_id,
                                                                  @Field("op_password") String op_password,
                                                                  @Field("operator_id") int operator_id);

    //To get the user roles
    @POST("/RSMS/lcogetallrole.do")
    @FormUrlEncoded
    Call<List<UserRoleResponse>> getAllRole(@Field("android_id") String android_id,
                                            @Field("device_id") String device_id,
                                            @Field("op_password") String op_password,
                                            @Field("operator_id") int operator_id);

    //To get the street details
    @POST("/RSMS/lcogetallstreetlist.do")
    @FormUrlEncoded
    Call<List<StreetSettingsResponse>> getAllStreetList(@Field("android_id") String android_id,
                                                        @Field("device_id") String device_id,
                                                        @Field("op_password") String op_password,
                                                        @Field("operator_id") int operator_id);

    /**
     * Same four keys as getAllAreaList but posted to the _5_5 path. The reply model is the same
     * AreaSettingsResponse.
     */
    @POST("/RSMS/lcogetallarealist_5_5.do")
    @FormUrlEncoded
    Call<List<AreaSettingsResponse>> getallareawise(@Field("android_id") String android_id,
                                                    @Field("device_id") String device_id,
                                                    @Field("op_password") String op_password,
                                                    @Field("operator_id") int operator_id);

    //To get the area details
    @POST("/RSMS/lcogetallarealist.do")
    @FormUrlEncoded
    Call<List<AreaSettingsResponse>> getAllAreaList(@Field("android_id") String android_id,
                                                    @Field("device_id") String device_id,
                                                    @Field("op_password") String op_password,
                                                    @Field("operator_id") int operator_id);

    //To get the remarks list
    @POST("/RSMS/lcogetremraks_list.do")
    @FormUrlEncoded
    Call<List<RemarkedReasonList>> getremarks(@Field("android_id") String android_id,
                                              @Field("device_id") String device_id,
                                              @Field("op_password") String op_password,
                                              @Field("operator_id") int operator_id,
                                              @Field("type") String type);

    //To get the discount details
    @POST("/RSMS/lcogetalldiscount.do")
    @FormUrlEncoded
    Call<List<DiscountDetailsResponse>> getAllDiscountDetails(@Field("android_id") String android_id,
                                                              @Field("device_id") String device_id,
                                                              @Field("op_password") String op_password,
                                                              @Field("operator_id") int operator_id);

    //To get the package details
    @POST("/RSMS/lcogetallnormalpackage.do")
    @FormUrlEncoded
    Call<List<ProductDetailsResponse>> getAllProductDetails(@Field("android_id") String android_id,
                                                            @Field("device_id") String device_id,
                                                            @Field("op_password") String op_password,
                                                            @Field("operator_id") int operator_id);

    //To get the tax package details
    @POST("/RSMS/lcogetalltax.do")
    @FormUrlEncoded
    Call<List<TaxDetailsResponse>> getAllTaxDetails(@Field("android_id") String android_id,
                                                    @Field("device_id") String device_id,
                                                    @Field("op_password") String op_password,
                                                    @Field("operator_id") int operator_id);

    //To get the lco discount details for update
    @POST("/RSMS/lcogetall_discount_details.do")
    @FormUrlEncoded
    Call<List<LcoDiscountResponse>> getlcodiscount(@Field("android_id") String android_id,
                                                   @Field("device_id") String device_id,
                                                   @Field("op_password") String op_password,
                                                   @Field("operator_id") int operator_id,
                                                   @Field("area_id") int area_id,
                                                   @Field("smartcard") String smartcard);

    //To update the subscriber discount
    @POST("/RSMS/lcoupdate_subscriber_discount.do")
    @FormUrlEncoded
    Call<String> sendDiscountColumn(@Field("android_id") String android_id,
                                    @Field("device_id") String device_id,
                                    @Field("op_password") String op_password,
                                    @Field("operator_id") int operator_id,
                                    @Field("area_id") int area_id,
                                    @Field("package_id") int package_id,
                                    @Field("new_cus_amount") Double new_cus_amount,
                                    @Field("ispercentage") boolean ispercentage,
                                    @Field("commission") Double commission,
                                    @Field("old_cus_amount") Double old_cus_amount,
                                    @Field("smartcard") String smartcard
    );

    //To get the subscription bill details
    @POST("/RSMS/lcogetsmartcardtotalbilldetails.do")
    @FormUrlEncoded
    Call<List<SubscriberBillResponse>> getSmartCardSubscriberBillDetails(@Field("android_id") String android_id,
                                                                         @Field("device_id") String device_id,
                                                                         @Field("op_password") String op_password,
                                                                         @Field("operator_id") int operator_id,
                                                                         @Field("sub_id") Integer sub_id);

    //To get the subscription personal details
    @POST("/RSMS/lcogetsmartcardpersonaldetails.do")
    @FormUrlEncoded
    Call<List<PersonalListResponse>> getSmartCardPersonalDetails(@Field("android_id") String android_id,
                                                                 @Field("device_id") String device_id,
                                                                 @Field("op_password") String op_password,
                                                                 @Field("operator_id") int operator_id,
                                                                 @Field("sub_id") Integer sub_id);

    //To get the subscription tax details
    @POST("/RSMS/lcogetsmartcardtaxdetails.do")
    @FormUrlEncoded
    Call<List<TaxListResponse>> getSmartCardTaxDetails(@Field("android_id") String android_id,
                                                       @Field("device_id") String device_id,
                                                       @Field("op_password") String op_password,
                                                       @Field("operator_id") int operator_id,
                                                       @Field("sub_id") Integer sub_id);

    //To get the subscription discount details
    @POST("/RSMS/lcogetsmartcarddiscountdetails.do")
    @FormUrlEncoded
    Call<List<DiscountListResponse>> getSmartCardDiscountDetails(@Field("android_id") String android_id,
                                                                 @Field("device_id") String device_id,
                                                                 @Field("op_password") String op_password,
                                                                 @Field("operator_id") int operator_id,
                                                                 @Field("sub_id") Integer sub_id);

    //To get the subscription product details
    @POST("/RSMS/lcogetsmartcardnormalpackagedetails.do")
    @FormUrlEncoded
    Call<List<ProductListResponse>> getSmartCardProductDetails(@Field("android_id") String android_id,
                                                               @Field("device_id") String device_id,
                                                               @Field("op_password") String op_password,
                                                               @Field("operator_id") int operator_id,
                                                               @Field("sub_id") Integer sub_id);


    //To get the broadcaster names
    @POST("/RSMS/lcoget_broadcaster_list.do")
    @FormUrlEncoded
    Call<List<BroadcasterName>> getallbroadcastername(@Field("android_id") String android_id,
                                                      @Field("device_id") String device_id,
                                                      @Field("op_password") String op_password,
                                                      @Field("operator_id") int operator_id);

    //To get the box id for the smartcard
    @POST("/RSMS/lcogetboxidbysmartcard.do")
    @FormUrlEncoded
    Call<String> getBoxIdForSmartCard(@Field("android_id") String android_id,
                                      @Field("device_id") String device_id,
                                      @Field("op_password") String op_password,
                                      @Field("operator_id") int operator_id,
                                      @Field("smartcard") String smartcard);

    //lco_check_previous_recharge_type.do
    @POST("/RSMS/lco_check_previous_recharge_type.do")
    @FormUrlEncoded
    Call<List<Checkres>> checkpreviousplan(@Field("op_password") String op_password,
                                           @Field("operator_id") int operator_id,
                                           @Field("smartcard") String smartcard);


    //To calculate cancellation feature for calculation
    @POST("/RSMS/cancel_supscription_calculation")
    @FormUrlEncoded
    Call<List<GetCancelData>> getCancelCalculation(@Field("android_id") String android_id,
                                                   @Field("device_id") String device_id,
                                                   @Field("op_password") String op_password,
                                                   @Field("operator_id") int operator_id,
                                                   @Field("smartcard") String smartcard);

    //TO get cancel subscription history list
    @POST("/RSMS/lco_cancel_subscription_report.do")
    @FormUrlEncoded
    Call<List<OperatorCancelSubscription>> getCancelSubscriptionHistory(@Field("android_id") String android_id,
                                                                        @Field("device_id") String device_id,
                                                                        @Field("op_password") String op_password,
                                                                        @Field("operator_id") int operator_id,
                                                                        @Field("from_date") String from_date,
                                                                        @Field("to_date") String to_date);

    //To send the cancel subscription request
    @POST("/RSMS/cancel_subscription_6_0.do")
    @FormUrlEncoded
    Call<String> sendCancelSusbcriptionRequest(@Field("android_id") String android_id,
                                               @Field("device_id") String device_id,
                                               @Field("op_password") String op_password,
                                               @Field("operator_id") int operator_id,
                                               @Field("smartcard") String smartcard,
                                               @Field("type") String type);

    //To calculate the suspend package selection
    @POST("/RSMS/suspend_calculation.do")
    @FormUrlEncoded
    Call<List<GetSuspendData>> getSuspendData(@Field("android_id") String android_id,
                                              @Field("device_id") String device_id,
                                              @Field("op_password") String op_password,
                                              @Field("operator_id") int operator_id,
                                              @Field("smartcard") String smartcard);

    //To suspend the package
    @POST("/RSMS/suspend_6_0.do")
    @FormUrlEncoded
    Call<String> sendpackagenewsuspend(@Field("android_id") String android_id,
                                       @Field("device_id") String device_id,
                                       @Field("op_password") String op_password,
                                       @Field("operator_id") int operator_id,
                                       @Field("smartcard") String smartcard,
                                       @Field("remarks") String remarks,
                                       @Field("is_log") Integer is_log);


    //To calculate Resume active plan package selection
    @POST("/RSMS/resume_calculation")
    @FormUrlEncoded
    Call<List<GetResumeDate>> getResumeData(@Field("android_id") String android_id,
                                            @Field("device_id") String device_id,
                                            @Field("op_password") String op_password,
                                            @Field("operator_id") int operator_id,
                                            @Field("smartcard") String smartcard);

    //To resume the package
    @POST("/RSMS/Resume_6_0.do")
    @FormUrlEncoded
    Call<String> sendnewPackageResume(@Field("android_id") String android_id,
                                      @Field("device_id") String device_id,
                                      @Field("op_password") String op_password,
                                      @Field("operator_id") int operator_id,
                                      @Field("smartcard") String smartcard);

    /**
     * Channels in use on one smartcard via the _5_3 path, parsed as Newsubchannelresponse rows.
     */
    @POST("/RSMS/lcogetallchannellistbysmartcard_5_3.do")
    @FormUrlEncoded
    Call<List<Newsubchannelresponse>> getSubscriberUsedchannelList(@Field("android_id") String android_id,
                                                                   @Field("device_id") String device_id,
                                                                   @Field("op_password") String op_password,
                                                                   @Field("operator_id") int operator_id,
                                                                   @Field("smartcard") String smartcard);

    /**
     * Same path and keys as getonlinehistory, with the reply parsed as SubscriberRechargeHistory
     * instead.
     */
    @POST("/RSMS/LcoRechargeHistory.do")
    @FormUrlEncoded
    Call<List<SubscriberRechargeHistory>> getSubscriberRechargeHistory(@Field("android_id") String android_id,
                                                                       @Field("device_id") String device_id,
                                                                       @Field("op_password") String op_password,
                                                                       @Field("operator_id") int operator_id,
                                                                       @Field("from_date") String from_date,
                                                                       @Field("to_date") String to_date);

    /**
     * The key id carries a primitive boolean, so the form holds id=true or id=false rather than a
     * number.
     */
    @POST("/RSMS/activate_selection_discount.do")
    @FormUrlEncoded
    Call<String> sendActiveDiscountColumn(@Field("android_id") String android_id,
                                          @Field("device_id") String device_id,
                                          @Field("op_password") String op_password,
                                          @Field("operator_id") int operator_id,
                                          @Field("id") boolean id);

    /**
     * Sent without device fields. Both sub_discount_type and is_discount are boxed, so either one
     * disappears from the form when null.
     */
    @POST("/RSMS/lco_update_subdiscount_type.do")
    @FormUrlEncoded
    Call<String> checkdiscountvalidation(@Field("op_password") String op_password,
                                         @Field("operator_id") int operator_id,
                                         @Field("sub_discount_type") Integer sub_discount_type,
                                         @Field("is_discount") Boolean is_discount);

    /**
     * Sub-LCO report over a date window for one retailer_id. That id is a primitive int and always
     * sent, whereas getSubLcoReportbyDate boxes it.
     */
    @POST("/RSMS/geretailerconsolidatedreport.do")
    @FormUrlEncoded
    Call<List<SublcoDateWiseReportResponse>> getsublcodatewisereport(@Field("android_id") String android_id,
                                                                     @Field("device_id") String device_id,
                                                                     @Field("op_password") String op_password,
                                                                     @Field("operator_id") int operator_id,
                                                                     @Field("from_date") String from_date,
                                                                     @Field("to_date") String to_date,
                                                                     @Field("retailer_id") int retailer_id);


    //To get the current month subscription count
    @POST("/RSMS/lco_getcurrentmonthsubscription_count.do")
    @FormUrlEncoded
    Call<List<ChartResponse>> SendChatDetails(@Field("android_id") String android_id,
                                              @Field("device_id") String device_id,
                                              @Field("op_password") String op_password,
                                              @Field("operator_id") int operator_id);


    //sublco_area_allocation.do
    @POST("/RSMS/sublco_area_allocation.do")
    @FormUrlEncoded
    Call<String> getcommonsublcoarea(@Field("android_id") String android_id,
                                     @Field("device_id") String device_id,
                                     @Field("op_password") String op_password,
                                     @Field("operator_id") int operator_id,
                                     @Field("retailer_id") int retailer_id,
                                     @Field("area_id") String area_id);


    /**
     * Removal counterpart of sublco_area_allocation. The areas go in one String under remove_area,
     * in whatever list format the caller builds.
     */
    @POST("/RSMS/sublco_remove_area.do")
    @FormUrlEncoded
    Call<String> getsublcoremovearea(@Field("android_id") String android_id,
                                     @Field("device_id") String device_id,
                                     @Field("op_password") String op_password,
                                     @Field("operator_id") int operator_id,
                                     @Field("retailer_id") int retailer_id,
                                     @Field("remove_area") String remove_area);


    //To get the sub lco details
    @POST("/RSMS/getretailer_detail_byretailer_id.do")
    @FormUrlEncoded
    Call<List<SubLcoListResponse>> getsublcodetails(@Field("android_id") String android_id,
                                                    @Field("device_id") String device_id,
                                                    @Field("op_password") String op_password,
                                                    @Field("operator_id") int operator_id,
                                                    @Field("retailer_id") int retailer_id);


    /**
     * Status-wise dashboard counts fetched with the four identity fields and returned as
     * StatusWiseDashBoardCount rows.
     */
    @POST("/RSMS/lcoget_dashboardcount.do")
    @FormUrlEncoded
    Call<List<StatusWiseDashBoardCount>> getStatusWiseSubscriber(@Field("android_id") String android_id,
                                                                 @Field("device_id") String device_id,
                                                                 @Field("op_password") String op_password,
                                                                 @Field("operator_id") int operator_id);


    //getsublcoarea

    @POST("/RSMS/getareabysublco.do")
    @FormUrlEncoded
    Call<List<SublcoAssignedAreaResponse>> getsublcoarea(@Field("android_id") String android_id,
                                                         @Field("device_id") String device_id,
                                                         @Field("op_password") String op_password,
                                                         @Field("operator_id") int operator_id,
                                                         @Field("retailer_id") int retailer_id);


    //To get the subscriber wise recharge report
    @POST("/RSMS/lcogetsubscriberwiserechargereport.do")
    @FormUrlEncoded
    Call<List<SubscriberWiseHistoryResponse>> getSubscriberWiseReport(@Field("android_id") String android_id,
                                                                      @Field("device_id") String device_id,
                                                                      @Field("op_password") String op_password,
                                                                      @Field("operator_id") int operator_id,
                                                                      @Field("sub_id") int sub_id,
                                                                      @Field("from_date") String from_date,
                                                                      @Field("to_date") String to_date);

    //To get the subscriber list by area
    @POST("/RSMS/lcogetsubscrierlist_byarea.do")
    @FormUrlEncoded
    Call<List<SmartCardTotalResponse>> getAllAreaWiseSubscriberResponse(@Field("android_id") String android_id,
                                                                        @Field("device_id") String device_id,
                                                                        @Field("op_password") String op_password,
                                                                        @Field("operator_id") int operator_id,
                                                                        @Field("area_id") int area_id,
                                                                        @Field("street_id") int street_id);

    //To get the sub lco area list
    @POST("/RSMS/sublcogetall_area_list.do")
    @FormUrlEncoded
    Call<List<AreaSettingsResponse>> getsublcoArealist(@Field("android_id") String android_id,
                                                       @Field("device_id") String device_id,
                                                       @Field("op_password") String op_password,
                                                       @Field("operator_id") int operator_id,
                                                       @Field("retailer_id") int retailer_id);


    //To get the sub lco recharge report by date
    @POST("/RSMS/sublcogetrecharge_report_by_date.do")
    @FormUrlEncoded
    Call<List<DatewiserechargeReportForSubLco>> getSubLcoIndividualReportbyDate(@Field("android_id") String android_id,
                                                                                @Field("device_id") String device_id,
                                                                                @Field("op_password") String op_password,
                                                                                @Field("operator_id") int operator_id,
                                                                                @Field("from_date") String from_date,
                                                                                @Field("retailer_id") Integer retailer_id,
                                                                                @Field("to_date") String to_date);

    //To get the sub lco list for report
    @FormUrlEncoded
    @POST("/RSMS/lcogetretailerlist5_4.do")
    Call<List<SubLcoListResponse>> getSubLcoListForReport(@Field("android_id") String android_id,
                                                          @Field("device_id") String device_id,
                                                          @Field("op_password") String op_password,
                                                          @Field("operator_id") int operator_id);

    //To send the packages suspend
    @POST("/RSMS/lcosmartcardsuspend.do")
    @FormUrlEncoded
    Call<String> sendPackagesuspend(@Field("android_id") String android_id,
                                    @Field("device_id") String device_id,
                                    @Field("op_password") String op_password,
                                    @Field("operator_id") int operator_id,
                                    @Field("smartcard") String smartcard,
                                    @Field("remarks") String remarks,
                                    @Field("is_log") Integer is_log);

    //To resume the packages
    @POST("/RSMS/lcoresumebysmartcard.do")
    @FormUrlEncoded
    Call<String> sendPackageResume(@Field("android_id") String android_id,
                                   @Field("device_id") String device_id,
                                   @Field("op_password") String op_password,
                                   @Field("operator_id") int operator_id,
                                   @Field("smartcard") String smartcard);

    //To get the sub lco wallet recharge history
    @POST("/RSMS/get_sublco_wallet_recharge_history.do")
    @FormUrlEncoded
    Call<List<Sublcoofflinehistory>> getsublcooffline(@Field("android_id") String android_id,
                                                      @Field("device_id") String device_id,
                                                      @Field("op_password") String op_password,
                                                      @Field("operator_id") int operator_id,
                                                      @Field("from_date") String from_date,
                                                      @Field("to_date") String to_date);

    //To get ad details response
    @POST("/RSMS/sub_get_ad_detail.do")
    @FormUrlEncoded
    Call<List<newadresponse>> getAdresponsenew(@Field("sub_id") Integer sub_id,
                                               @Field("device_id") String device_id,
                                               @Field("android_id") String android_id);

    //To recharge from history
    @POST("/RSMS/historyaddproduct.do")
    @FormUrlEncoded
    Call<String> sendHistoryRequestToRecharge(@Field("android_id") String android_id,
                                              @Field("device_id") String device_id,
                                              @Field("op_password") String op_password,
                                              @Field("operator_id") int operator_id,
                                              @Field("smartcard") String smartcard,
                                              @Field("plantype") Integer plantype,
                                              @Field("plan") String plan,
                                              @Field("package_list") String package_list,
                                              @Field("bill_type") Integer bill_type,
                                              @Field("due_amount") Double due_amount,
                                              @Field("paid_amount") Double paid_amount);

    /**
     * is_lock is a primitive boolean and always sent. sub_id is a String here, although most other
     * requests pass sub_id as an Integer.
     */
    @POST("/RSMS/lco_edit_sub_portal_active.do")
    @FormUrlEncoded
    Call<String> changeloginsub(@Field("android_id") String android_id,
                                @Field("device_id") String device_id,
                                @Field("op_password") String op_password,
                                @Field("operator_id") int operator_id,
                                @Field("password") String password,
                                @Field("is_lock") boolean is_lock,
                                @Field("sub_id") String sub_id);

}
