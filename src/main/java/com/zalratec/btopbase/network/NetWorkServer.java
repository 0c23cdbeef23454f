/*
 * Declares the Retrofit service contract the app uses to reach its backend for accounts, homestay
 * hosting and matching, maps, payment, videos and live rooms, messages, circles, courses,
 * questions and articles. Retrofit builds an implementation from these annotations. Each method
 * returns a Call that sends nothing until it is executed or enqueued. The response body is
 * converted to the declared type by the converter registered on the Retrofit instance. Paths are
 * relative, so they resolve against that instance's base URL. Most calls pass a "key" string as a
 * form field or query parameter.
 */
package com.zalratec.btopbase.network;

import android.support.annotation.Nullable;

import com.zalratec.btopbase.module.AllergyListEntity;
import com.zalratec.btopbase.module.ArticleClassifyEntity;
import com.zalratec.btopbase.module.ArticleListEntity;
import com.zalratec.btopbase.module.CaptchaResultEntity;
import com.zalratec.btopbase.module.CategoryListEntity;
import com.zalratec.btopbase.module.CircleBriefInfoList;
import com.zalratec.btopbase.module.CircleDataInfo;
import com.zalratec.btopbase.module.CircleEntity;
import com.zalratec.btopbase.module.CircleLookAround;
import com.zalratec.btopbase.module.CurrencyEntity;
import com.zalratec.btopbase.module.DownUpLineEntity;
import com.zalratec.btopbase.module.FamilyListEntity;
import com.zalratec.btopbase.module.HomeStayGuestEntity;
import com.zalratec.btopbase.module.HomeStayHostEntity;
import com.zalratec.btopbase.module.HostInfoSubmitResultEntity;
import com.zalratec.btopbase.module.HouseLabelList;
import com.zalratec.btopbase.module.IMLoginEntity;
import com.zalratec.btopbase.module.IndexInfoList;
import com.zalratec.btopbase.module.IsNZResultEntity;
import com.zalratec.btopbase.module.LiveHomeInfoEntity;
import com.zalratec.btopbase.module.LiveListEntity;
import com.zalratec.btopbase.module.LiveVideoListEntity;
import com.zalratec.btopbase.module.MessageListEntity;
import com.zalratec.btopbase.module.MessageSummaryEntity;
import com.zalratec.btopbase.module.OnLineClassInfoEntity;
import com.zalratec.btopbase.module.OnLineClassInfoList;
import com.zalratec.btopbase.module.PayAmountEntity;
import com.zalratec.btopbase.module.PersonInfo;
import com.zalratec.btopbase.module.QAAnswerEntity;
import com.zalratec.btopbase.module.QAAnswerEntityList;
import com.zalratec.btopbase.module.QAEntity;
import com.zalratec.btopbase.module.QAListEntity;
import com.zalratec.btopbase.module.ResolveAddressResultEntity;
import com.zalratec.btopbase.module.SchoolResultEntity;
import com.zalratec.btopbase.module.TableContentList;
import com.zalratec.btopbase.module.TableList;
import com.zalratec.btopbase.module.UpLoadImageResultEntity;
import com.zalratec.btopbase.module.UpVideoTokenResult;
import com.zalratec.btopbase.module.UpdateResultEntity;
import com.zalratec.btopbase.module.UploadFeedImageResult;
import com.zalratec.btopbase.module.UploadTempImage;
import com.zalratec.btopbase.module.UserInfoEntity;
import com.zalratec.btopbase.module.VideoListEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface NetWorkServer {

    /**
     * 登录
     *
     * @param name
     * @param pwd
     * @return
     */
    @FormUrlEncoded
    @POST("account/login")
    Call<UserInfoEntity> login(@Field("username") String name, @Field("password") String pwd);

    /**
     * 获取验证码
     *
     * @param code
     * @param number
     * @param use
     * @return
     */
    @GET("account/captcha")
    Call<CaptchaResultEntity> getCaptcha(@Query("area_code") @Nullable String code,
                                         @Query("mobile") String number,
                                         @Query("use") String use);


    /**
     * 注册
     *
     * @param area
     * @param mobile
     * @param email
     * @param pwd
     * @param captcha
     * @param nickname
     * @param profile
     * @return
     */
    @FormUrlEncoded
    @POST("account/signup")
    Call<UserInfoEntity> signup(@Field("area_code") String area, @Field("mobile") String mobile,
                                @Field("email") String email, @Field("password") String pwd,
                                @Field("captcha") String captcha, @Field("nickname") String nickname,
                                @Field("profile") String profile);

    /**
     * 忘记密码
     *
     * @param mobile
     * @param email
     * @param pwd
     * @param captcha
     * @return
     */
    @FormUrlEncoded
    @POST("account/forget")
    Call<UserInfoEntity> forgetPwd(@Field("mobile") String mobile,
                                   @Field("email") String email,
                                   @Field("password") String pwd,
                                   @Field("captcha") String captcha);

    /**
     * 绑定电话
     *
     * @param aKey
     * @param captcha
     * @param mobile
     * @return
     */
    @FormUrlEncoded
    @POST("account/bindMobile")
    Call<UserInfoEntity> bindMobile(@Field("key") String aKey,
                                    @Field("captcha") String captcha,
                                    @Field("mobile") String mobile);

    /**
     * 绑定邮箱
     *
     * @param aKey
     * @param captcha
     * @param email
     * @return
     */
    @FormUrlEncoded
    @POST("account/bindEmail")
    Call<UserInfoEntity> bindEmail(@Field("key") String aKey,
                                   @Field("captcha") String captcha,
                                   @Field("email") String email);

    /**
     * 修改密码
     *
     * @param aKey
     * @param old
     * @param fresh
     * @return
     */
    @FormUrlEncoded
    @POST("account/updatePassword")
    Call<Object> changePwd(@Field("key") String aKey,
                           @Field("old_password") String old,
                           @Field("new_password") String fresh);

    /**
     * 修改个人资料
     *
     * @param aKey
     * @param nickname
     * @param gender
     * @param birthday
     * @param avatar
     * @param firstName
     * @param lastName
     * @return
     */
    @FormUrlEncoded
    @POST("account/update")
    Call<UserInfoEntity> updateUserInfo(@Field("_Akey") String aKey,
                                        @Field("nickname") @Nullable String nickname,
                                        @Field("gender") @Nullable int gender,
                                        @Field("birthday") @Nullable String birthday,
                                        @Field("avatar") @Nullable String avatar,
                                        @Field("first_name") String firstName,
                                        @Field("last_name") String lastName
    );

    /**
     * IM登录获取用户信息
     *
     * @param key
     * @return
     */
    @FormUrlEncoded
    @POST("getToken")
    Call<IMLoginEntity> getIMToken(@Field("key") @Nullable String key);

    /**
     * 刷新IM Token
     *
     * @param key
     * @param status
     * @return
     */
    @FormUrlEncoded
    @POST("refreshToken")
    Call<IMLoginEntity> refreshIMToken(@Field("key") String key,
                                       @Field("status") int status);

    /**
     * 获取版本更新信息
     */
    @GET("versionUpdate")
    Call<UpdateResultEntity> checkUpdate(@Query("version") int version,
                                         @Query("type") String type);

    /**
     * 获取房屋打标子项
     *
     * @return
     */
    @GET("homestay/getHouseLabels")
    Call<HouseLabelList> getHouseLabels();

    /**
     * 提交房屋打标结果
     *
     * @param labelValue
     * @return
     */
    @FormUrlEncoded
    @POST("homestay/submitHouseLabels")
    Call<Object> submitHouseLabel(@Field("key") String key,
                                  @Field("labelValue") String labelValue);

    /**
     * 上传图片
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("common/upload")
    Call<HomeStayHostEntity.ImageInfo> uploadImage(@Part("file\"; filename=\"image.jpg\"") RequestBody file);

    /**
     * 上传多张图片
     *
     * @param params
     * @return
     */
    @Multipart
    @POST("common/uploadMulti")
    Call<UpLoadImageResultEntity> uploadImages(@PartMap Map<String, RequestBody> params);

    /**
     * 上传临时图片
     *
     * @return
     */
    @Multipart
    @POST("common/uploadMultiTemp")
    Call<UploadTempImage> uploadTempImages(@PartMap Map<String, RequestBody> params);

    /**
     * 上传动态图片
     *
     * @param params
     * @return
     */
    @Multipart
    @POST("common/uploadFeedImgs")
    Call<UploadFeedImageResult> uploadFeedImages(@PartMap Map<String, RequestBody> params);


    /**
     * 按类型获取字典
     *
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("common/getDictByType")
    Call<AllergyListEntity> getDictByType(@Field("type") String type);

    /**
     * 提交房源相关信息表单
     *
     * @param step
     * @param address
     * @param city
     * @param lat
     * @param lng
     * @param house_type
     * @param additional_charges
     * @param house_imgs
     * @param records
     * @param adult_ids
     * @param juveniles_ids
     * @param pets
     * @param workday
     * @param weekend
     * @param foods
     * @param shuttle_distance
     * @param accept_social_groups
     * @param culture
     * @param language
     * @param house_desc
     * @param family_desc
     * @param other_pets
     * @param room_status
     * @return
     */
    @FormUrlEncoded
    @POST("fhomestay/submitFamilyInfo")
    Call<HostInfoSubmitResultEntity> submitFamilyInfo(
            @Field("key") String key,
            @Field("step") int step,
            @Field("address_name") @Nullable String address,
            @Field("city") String city,
            @Field("lat") @Nullable double lat,
            @Field("lng") @Nullable double lng,
            @Field("house_type") @Nullable int house_type,
            @Field("additional_charges") @Nullable boolean additional_charges,
            @Field("house_imgs") List<Long> house_imgs,
            @Field("rooms") List<Long> records,
            @Field("adult_ids") @Nullable List<Integer> adult_ids,
            @Field("juveniles_ids") @Nullable List<Integer> juveniles_ids,
            @Field("pets") @Nullable List<Integer> pets,
            @Field("workday_meals") @Nullable List<Integer> workday,
            @Field("weekend_meals") @Nullable List<Integer> weekend,
            @Field("foods") @Nullable List<Integer> foods,
            @Field("shuttle_distance") @Nullable int shuttle_distance,
            @Field("accept_social_groups") @Nullable List<String> accept_social_groups,
            @Field("culture") @Nullable List<Integer> culture,
            @Field("language") @Nullable List<Integer> language,
            @Field("house_desc") @Nullable String house_desc,
            @Field("family_desc") @Nullable String family_desc,
            @Field("other_pets") @Nullable String other_pets,
            @Field("status") @Nullable int room_status
    );

    /**
     * 获取房源信息
     *
     * @param key
     * @return
     */
    @GET("fhomestay/getFamilyInfo")
    Call<HomeStayHostEntity> getFamilyInfo(@Query("key") String key);

    /**
     * 获取房源信息（原始数据）
     *
     * @param key
     * @return
     */
    @GET("fhomestay/getFamilyInfo")
    Call<Object> getFamilyInfoTest(@Query("key") String key);

    /**
     * 提交房间信息
     *
     * @param house_support
     * @param imgs
     * @param id
     * @param index
     * @param type
     * @param bathroom
     * @param maxPerson
     * @param bedInfo
     * @param price
     * @param room_status
     * @param key
     * @return
     */
    @FormUrlEncoded
    @POST("fhomestay/submitRoomInfo")
    Call<HomeStayHostEntity.RoomInfo> submitRoomInfo(
            @Field("house_support") List<Integer> house_support,
            @Field("imgs") List<Long> imgs,
            @Field("id") @Nullable Long id,
            @Field("index") @Nullable Integer index,
            @Field("type") Integer type,
            @Field("bathroom") boolean bathroom,
            @Field("max_person") Integer maxPerson,
            @Field("bed_info") String bedInfo,
            @Field("price") double price,
            @Field("status") Integer room_status,
            @Field("key") String key);

    /**
     * 删除房间
     *
     * @param key
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("fhomestay/deleteRoomInfo")
    Call<Object> deleteRoom(@Field("key") String key,
                            @Field("id") long id);

    /**
     * 提交成员信息
     * @param key
     * @param id
     * @param first_name
     * @param last_name
     * @param sex
     * @param birthday
     * @param profession
     * @param relation
     * @param type
     * @param isSelf
     * @return
     */
    @FormUrlEncoded
    @POST("fhomestay/submitPeopleInfo")
    Call<PersonInfo> submitPersonInfo(@Field("key") String key,
                                      @Field("id") @Nullable Long id,
                                      @Field("first_name") String first_name,
                                      @Field("last_name") String last_name,
                                      @Field("sex") int sex,
                                      @Field("birthday") String birthday,
                                      @Field("profession") int profession,
                                      @Field("relation") int relation,
                                      @Field("type") int type,
                                      @Field("is_self") int isSelf
    );

    /**
     * 删除常驻人员
     *
     * @param key
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("fhomestay/deleteLiveAdult")
    Call<Object> deletePerson(@Field("key") String key,
                              @Field("id") long id);

    /**
     * 提交常驻人信息(成年人)
     *
     * @param id
     * @param first_name
     * @param last_name
     * @param sex
     * @param birthday
     * @param country
     * @param city
     * @param street
     * @param driving_license
     * @param img_url
     * @param img_reverse_url
     * @param sign_pic
     * @param status
     * @param key
     * @return
     */
    @FormUrlEncoded
    @POST("fhomestay/addLiveAdults")
    Call<PersonInfo> submitAdultInfo(@Field("id") @Nullable Long id,
                                     @Field("first_name") String first_name,
                                     @Field("last_name") String last_name,
                                     @Field("sex") int sex,
                                     @Field("birthday") String birthday,
                                     @Field("country") String country,
                                     @Field("city") String city,
                                     @Field("street") String street,
                                     @Field("driving_license") String driving_license,
                                     @Field("img_url") String img_url,
                                     @Field("img_reverse_url") String img_reverse_url,
                                     @Field("sign_img") String sign_pic,
                                     @Field("status") int status,
                                     @Field("key") String key
    );

    /**
     * 提交常驻人信息(成年人)
     *
     * @param id
     * @param first_name
     * @param last_name
     * @param sex
     * @param birthday
     * @param country
     * @param city
     * @param street
     * @param driving_license
     * @param img_url
     * @param file
     * @param status
     * @param key
     * @return
     */
    @Multipart
    @POST("fhomestay/addLiveAdults")
    Call<PersonInfo> submitAdultInfo(@Part("id") @Nullable Long id,
                                     @Part("first_name") String first_name,
                                     @Part("last_name") String last_name,
                                     @Part("sex") int sex,
                                     @Part("birthday") String birthday,
                                     @Part("country") String country,
                                     @Part("city") String city,
                                     @Part("street") String street,
                                     @Part("driving_license") String driving_license,
                                     @Part("img_url") String img_url,
                                     @Part("file\"; filename=\"image.jpg\"") RequestBody file,
                                     @Part("status") int status,
                                     @Part("key") String key
    );

    /**
     * 是否新西兰
     *
     * @param lat
     * @param lng
     * @return
     */
    @GET("maps/isNZ")
    Call<IsNZResultEntity> isNZ(@Query("lat") double lat,
                                @Query("lng") double lng);

    /**
     * 获取地理位置
     *
     * @param lat
     * @param lng
     * @param lang
     * @return
     */
    @GET("maps/getAddress")
    Call<ResolveAddressResultEntity> getAddressName(@Query("lat") double lat,
                                                    @Query("lng") double lng,
                                                    @Query("lang") String lang);

    /**
     * 获取过敏信息
     *
     * @return
     */
    @GET("homestay/getAllergy")
    Call<AllergyListEntity> getAllergy();

    /**
     * 获取支付详情
     *
     * @param key
     * @param name
     * @param order
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("match/getPayPrice")
    Call<PayAmountEntity> getPrice(@Field("key") String key,
                                   @Field("coupon_no") String name,
                                   @Field("order_id") @Nullable String order,
                                   @Field("pay_type") int type);

    /**
     * 支付
     *
     * @param key
     * @param channelType
     * @param payType
     * @param orderId
     * @param couponName
     * @return
     */
    @FormUrlEncoded
    @POST("match/payOrder")
    Call<Object> payOrder(@Field("key") String key,
                          @Field("channel") int channelType,
                          @Field("pay_type") int payType,
                          @Field("order_id") @Nullable String orderId,
                          @Field("coupon_no") String couponName
    );

    /**
     * 房屋上下线
     *
     * @param key
     * @param status
     * @param id
     * @return
     */
    @GET("homestay/downUpLine")
    Call<DownUpLineEntity> statusTo(@Query("key") String key,
                                    @Query("status") int status,
                                    @Query("id") String id);

    /**
     * 房源上下线
     *
     * @param key
     * @param status
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("fhomestay/downUpLine")
    Call<HomeStayHostEntity> setFamilyStatus(
            @Field("key") String key,
            @Field("status") int status,
            @Field("id") String id
    );

    /**
     * 获取匹配家庭列表
     *
     * @param key
     * @return
     */
    @FormUrlEncoded
    @POST("match/getFindFamilys")
    Call<FamilyListEntity> getFindFamilys(@Field("key") String key);

    /**
     * 接受匹配
     *
     * @param key
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("match/acceptHouse")
    Call<Object> acceptHomeStay(@Field("key") String key,
                                @Field("houseId") long id);

    /**
     * 选择匹配家庭
     *
     * @param key
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("match/chooseLikeFamilys")
    Call<Object> applyHomeStay(@Field("key") String key,
                               @Field("houseId") long id);

    /**
     * 获取指定的家庭列表
     *
     * @param key
     * @return
     */
    @FormUrlEncoded
    @POST("match/getSpecifyFamilys")
    Call<FamilyListEntity> getSpecifyFamily(@Field("key") String key);

    /**
     * 学生刷新匹配
     *
     * @param key
     * @return
     */
    @FormUrlEncoded
    @POST("match/stuRefresh")
    Call<Object> sutReMatch(@Field("key") String key);

    /**
     * 提交学生定制信息
     *
     *
     * @param key
     * @param id
     * @param work_days
     * @param weekend_meals
     * @param type
     * @param pros
     * @param name
     * @param destinationLat
     * @param destinationLng
     * @param dates_begin
     * @param dates_end
     * @param peyment_amount
     * @param eua
     * @param selectHomeType
     * @param connectType
     * @param serves
     * @param friends
     * @param city
     * @param street
     * @param school_name
     * @param school_id
     * @param other_friends
     * @param allergy
     * @param allergy_other
     */
    @FormUrlEncoded
    @POST("homestay/submitCustomized")
    Call<HomeStayGuestEntity> submitCustom(
            @Field("key") String key,
            @Field("id") long id,
            @Field("workday_meals") List<Integer> work_days,
            @Field("weekend_meals") List<Integer> weekend_meals,
            @Field("foods") List<Integer> type,
            @Field("add_service") List<Integer> pros,
            @Field("sign_name") String name,
            @Field("lat") double destinationLat,
            @Field("lng") double destinationLng,
            @Field("start_time") String dates_begin,
            @Field("end_time") String dates_end,
            @Field("max_budget") double peyment_amount,
            @Field("currency") String eua,
            @Field("private_rooms_num") int selectHomeType,
            @Field("public_rooms") boolean connectType,
            @Field("personal_service") String serves,
            @Field("friends") int friends,
            @Field("city") String city,
            @Field("street") String street,
            @Field("school_name") String school_name,
            @Field("school_id") long school_id,
            @Field("other_friends") List<UserInfoEntity> other_friends,
            @Field("allergy") ArrayList<String> allergy,//过敏源
            @Field("allergy_other") String allergy_other//过敏源其他
    );

    /**
     * 获取住宿匹配详情
     *
     * @param key
     * @return
     */
    @GET("homestay/getCustomMadeInfo")
    Call<HomeStayGuestEntity> getUserMadeInfo(@Query("key") String key);

    /**
     * 获取定制信息
     *
     * @param key
     * @return
     */
    @GET("homestay/getCustomMadeInfo")
    Call<HomeStayGuestEntity> getCustomInfo(@Query("key") String key);

    /**
     * 获取学校
     *
     * @param key
     * @param keyword
     * @param lang
     * @return
     */
    @FormUrlEncoded
    @POST("homestay/getSchools")
    Call<SchoolResultEntity> getSchools(
            @Field("key") String key,
            @Field("keyword") String keyword,
            @Field("lang") String lang
    );

    /**
     * 获取指定的家庭
     *
     * @param key
     * @return
     */
    @FormUrlEncoded
    @POST("match/getSpecifyFamilys")
    Call<HomeStayHostEntity> getSpecifyFamilies(@Field("key") String key);

    /**
     * 获取已匹配的家庭
     *
     * @param key
     * @return
     */
    @FormUrlEncoded
    @POST("match/getMatchedFamily")
    Call<HomeStayHostEntity> getMatchedFamily(@Field("key") String key);


    /**
     * 货币换算
     *
     * @param from
     * @param to
     * @param price
     * @return
     */
    @GET("homestay/currency")
    Call<CurrencyEntity> currencyTo(@Query("from") String from,
                                    @Query("to") String to,
                                    @Query("price") double price);

    /**
     * 首页内容
     *
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("homenew/getHomeInfo")
    Call<IndexInfoList> getIndexContent(@Field("type") int type,
                                        @Field("lang") String lang,
                                        @Field("key") @Nullable String key,
                                        @Field("version") String version);

    /**
     * 旧版首页内容
     *
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("homepage/getHomeInfo")
    Call<IndexInfoList> getOldIndexContent(@Field("type") int type,
                                           @Field("lang") String lang,
                                           @Field("key") @Nullable String key);

    /**
     * 获取全部标签
     *
     * @param type
     * @param lang
     * @param key
     * @return
     */
    @FormUrlEncoded
    @POST("homenew/getAllTabList")
    Call<TableList> getAllTableList(@Field("type") int type,
                                    @Field("lang") @Nullable String lang,
                                    @Field("key") @Nullable String key);

    /**
     * 获取标签内容
     *
     * @param tabId
     * @param key
     * @return
     */
    @FormUrlEncoded
    @POST("homenew/getTabListContent")
    Call<TableContentList> getTableContent(@Field("tabId") long tabId,
                                           @Field("key") @Nullable String key);

    //----------------------------------------------------------------------------------------------------
    //添加视频相关 模块

    /**
     * 获取上传视频的凭证
     *
     * @return
     */
    @FormUrlEncoded
    @POST("common/getStsToken")
    Call<UpVideoTokenResult> getOssToken(@Field("key") String key);

    /**
     * 收藏视频
     *
     * @return
     */
    @FormUrlEncoded
    @POST("video/chooseCollect")
    Call<java.lang.Object> videoCollect(@Field("key") String key,
                                        @Field("id") long id);

    /**
     * 记录视频观看
     *
     * @return
     */
    @FormUrlEncoded
    @POST("video/viewStat")
    Call<java.lang.Object> setViewStat(@Field("key") @Nullable String key,
                                       @Field("id") long id);

    //----------------------------------------------------------------------------------------------------
    //获取直播列表
    /**
     * 获取直播首页
     *
     * @return
     */
    @FormUrlEncoded
    @POST("livestu/getHomeInfo")
    Call<LiveHomeInfoEntity> getLiveHomePage(@Field("key") @Nullable String key);

    /**
     * 通知直播间状态
     *
     * @param key
     * @param channelId
     * @param status
     * @return
     */
    @FormUrlEncoded
    @POST("livestu/stat")
    Call<LiveListEntity> noteLiveRoomStatus(@Field("key") @Nullable String key,
                                            @Field("id") String channelId,
                                            @Field("status") int status);
    //----------------------------------------------------------------------------------------------------
    //直播间

    /**
     * 搜索直播间
     *
     * @param key
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("livestu/searchLive")
    Call<LiveListEntity> searchLiveRoom(@Field("key") @Nullable String key,
                                        @Field("content") String content);

    /**
     * 分享直播间
     *
     * @param key
     * @param channel
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("livestu/shareLivingRoom")
    Call<java.lang.Object> shareLiveRoom(@Field("key") String key,
                                         @Field("channelId") String channel,
                                         @Field("account") String content
    );

    /**
     * 回放视频列表
     *
     * @param key
     * @param channel
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("livestu/getliveVideos")
    Call<LiveVideoListEntity> getLiveVideos(
            @Field("key") @Nullable String key,
            @Field("channelId") String channel,
            @Field("page") int page
    );

    /**
     * 获取最新的直播视频
     *
     * @param key
     * @param page
     * @return
     */
    @GET("livestu/getNewVideos")
    Call<LiveVideoListEntity> getNewVideos(
            @Query("key") String key,
            @Query("page") int page
    );

    /**
     * 获取视频类型列表
     */
    @FormUrlEncoded
    @POST("video/getCategory")
    Call<CategoryListEntity> getVideoCategory(@Field("key") @Nullable String key);

    /**
     * 获取视频列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("video/getvideos")
    Call<VideoListEntity> getVideos(
            @Field("key") @Nullable String key,
            @Field("page") int page,
            @Field("categoryId") long categoryId
    );

    /**
     * 获取收藏视频
     *
     * @return
     */
    @FormUrlEncoded
    @POST("video/getCollects")
    Call<VideoListEntity> getCollectedVideo(
            @Field("key") String key,
            @Field("page") int page
    );

    /**
     * 取消收藏
     *
     * @return
     */
    @FormUrlEncoded
    @POST("video/cancelCollect")
    Call<VideoListEntity> cancelCollectionVideo(
            @Field("key") String key,
            @Field("id") long id);

    /**
     * 批量取消收藏视频
     *
     * @return
     */
    @FormUrlEncoded
    @POST("video/batchCancelCollect")
    Call<VideoListEntity> batchCancelCollectedVideos(
            @Field("key") String key,
            @Field("ids") ArrayList<Long> ids);

    /**
     * 查找视频
     *
     * @return
     */
    @FormUrlEncoded
    @POST("video/searchVideo")
    Call<VideoListEntity> searchVideo(
            @Field("key") @Nullable String key,
            @Field("title") String title,
            @Field("categoryId") long categoryId
    );


    //---------------------------------消息接口----------------------------------------------------------------------

    @FormUrlEncoded
    @POST("message/getMessageInfo")
    Call<MessageSummaryEntity> getMessageSummary(@Field("key") String key);

    /**
     * Posts the fields key, type and page to message/getMessageDetails and converts the reply to
     * MessageListEntity. Because type and page are primitive ints, they are always present in the
     * body. For example, type 2 and page 1 are encoded as type=2&page=1, following the key pair in
     * parameter order. The page value is passed through unchanged, so the caller's page numbering
     * must match the server's. A Call can run only once, so repeating the request needs clone() or
     * a fresh call to this method.
     */
    @FormUrlEncoded
    @POST("message/getMessageDetails")
    Call<MessageListEntity> getMessages(
            @Field("key") String key,
            @Field("type") int type,
            @Field("page") int page
    );


    //---------------------------------圈子相关接口----------------------------------------------------------------------
    //获取圈子信息

    /**
     * 获取圈子列表
     */
    @FormUrlEncoded
    @POST("circle/findCircles")
    Call<CircleBriefInfoList> getCircleList(
            @Field("key") @Nullable String key,
            @Field("name") @Nullable String name,
            @Field("categoryId") @Nullable Long categoryId);

    /**
     * 获取圈子分类
     */
    @FormUrlEncoded
    @POST("circle/findCirclesCategory")
    Call<CategoryListEntity> getCirclesCategory(@Field("key") @Nullable String key);

    /**
     * 获取圈子你可能喜欢的
     */
    @FormUrlEncoded
    @POST("circle/circleLookAround")
    Call<CircleLookAround> getCircleLookAround(@Field("key") @Nullable String key);

    /**
     * 获取我的圈子信息
     */
    @FormUrlEncoded
    @POST("circle/findMyCircles")
    Call<CircleBriefInfoList> getMyCircles(@Field("key") @Nullable String key);

    /**
     * 创建feed
     */
    @FormUrlEncoded
    @POST("circle/addFeed")
    Call<java.lang.Object> addFeed(
            @Field("key") String key,
            @Field("circleId") long circleId,
            @Field("content") @Nullable String content,
            @Field("attachInfo") @Nullable String attachInfo
    );

    /**
     * 获取圈子详细信息
     */
    @FormUrlEncoded
    @POST("circle/getFeedInfo")
    Call<CircleEntity> getCircleInfo(
            @Field("key") @Nullable String key,
            @Field("circleId") long circleId,
            @Field("page") int page);

    /**
     * 加入圈子
     */
    @FormUrlEncoded
    @POST("circle/enterCircle")
    Call<CircleBriefInfoList> enterCircle(
            @Field("key") String key,
            @Field("circleId") long circleId);

    /**
     * feed点赞
     */
    @FormUrlEncoded
    @POST("circle/feedlike")
    Call<java.lang.Object> feedLike(
            @Field("key") String key,
            @Field("feedId") long feedId
    );

    /**
     * feed评论
     */
    @FormUrlEncoded
    @POST("circle/putComment")
    Call<CircleDataInfo.CommentEntity> sendComment(
            @Field("key") String key,
            @Field("feedId") long feedId,
            @Field("commentId") @Nullable Long commentId,
            @Field("content") String content);

    /**
     * 邀请朋友加圈子
     */
    @FormUrlEncoded
    @POST("circle/inviteJoinCircle")
    Call<java.lang.Object> inviteFriend(
            @Field("key") String key,
            @Field("circleId") long circleId,
            @Field("account") String account
    );

    //---------------------------------云课堂相关----------------------------------------------------------------------

    /**
     * 获取课程列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("course/getAllCourses")
    Call<OnLineClassInfoList> getAllCourses(@Field("key") @Nullable String key);

    /**
     * 获取我的课程
     *
     * @return
     */
    @FormUrlEncoded
    @POST("course/getMyCourses")
    Call<OnLineClassInfoList> getMyCourses(@Field("key") String key);

    /**
     * 获取课程信息(详情)
     *
     * @return
     */
    @FormUrlEncoded
    @POST("course/getCourseInfo")
    Call<OnLineClassInfoEntity> getLessonInfo(
            @Field("key") @Nullable String key,
            @Field("courseId") String id);

    /**
     * 报名课程
     *
     * @return
     */
    @FormUrlEncoded
    @POST("course/joinCourse")
    Call<java.lang.Object> joinClass(
            @Field("key") @Nullable String key,
            @Field("courseId") String id);

    /**
     * 添加反馈
     *
     * @param key
     * @param contact
     * @param content
     * @param image
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("feedback/submitfeedback")
    Call<java.lang.Object> feedback(
            @Field("key") @Nullable String key,
            @Field("contact") @Nullable String contact,
            @Field("content") String content,
            @Field("imgurl") @Nullable ArrayList<String> image,
            @Field("type") String type
    );

    //---------------------------------问答相关----------------------------------------------------------------------

    /**
     * 获取问题
     *
     * @param key
     * @param isSelf
     * @param page
     * @param keyword
     * @return
     */
    @FormUrlEncoded
    @POST("homenew/getQuestions")
    Call<QAListEntity> getQuestions(
            @Field("key") @Nullable String key,
            @Field("isSelf") int isSelf,
            @Field("page") int page,
            @Field("keyword") @Nullable String keyword
    );

    /**
     * 提问
     *
     * @param key
     * @param title
     * @param content
     * @param isAnon
     * @return
     */
    @FormUrlEncoded
    @POST("homenew/addQuestion")
    Call<QAEntity> addQuestion(
            @Field("key") String key,
            @Field("title") String title,
            @Field("content") String content,
            @Field("isAnon") boolean isAnon
    );

    /**
     * 回答
     *
     * @param key
     * @param questionId
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("homenew/addQuestionAnswer")
    Call<QAAnswerEntity> addAnswer(
            @Field("key") String key,
            @Field("questionId") long questionId,
            @Field("content") String content
    );

    /**
     * 获取问答回复
     *
     * @param key
     * @param questionId
     * @return
     */
    @FormUrlEncoded
    @POST("homenew/getQuestionsAnswers")
    Call<QAAnswerEntityList> getAnswers(
            @Field("key") @Nullable String key,
            @Field("questionId") long questionId
    );

    /**
     * 跟帖点赞
     *
     * @param key
     * @param answerId
     * @return
     */
    @FormUrlEncoded
    @POST("homenew/addCommentLike")
    Call<Object> addCommentLike(
            @Field("key") String key,
            @Field("answerId") long answerId
    );

    /**
     * 跟帖
     *
     * @param key
     * @param answerId
     * @param commentId
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("homenew/addComment")
    Call<QAAnswerEntity.QuestionComment> addComment(
            @Field("key") String key,
            @Field("answerId") long answerId,
            @Field("commentId") @Nullable Long commentId,
            @Field("content") String content
    );


    //--------------------------------好文分享---------------------------------------------------------------------

    /**
     * 获取所有文章
     *
     * @param key
     * @param collect
     * @return
     */
    @FormUrlEncoded
    @POST("goodArticle/getArticles")
    Call<ArticleListEntity> getArticles(
            @Field("key") @Nullable String key,
            @Field("collect") boolean collect,
            @Field("page") int page,
            @Field("categoryId") @Nullable Integer categoryId
    );

    /**
     * 搜索文章
     *
     * @param key
     * @param title
     * @param categoryId
     * @return
     */
    @FormUrlEncoded
    @POST("goodArticle/searchArticle")
    Call<ArticleListEntity> searchArticle(
            @Field("key") @Nullable String key,
            @Field("title") String title,
            @Field("categoryId") @Nullable Long categoryId
    );

    /**
     * 喜欢
     *
     * @param key
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("goodArticle/chooseLike")
    Call<Object> likeArticle(
            @Field("key") @Nullable String key,
            @Field("id") long id
    );

    /**
     * 收藏
     *
     * @param key
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("goodArticle/chooseCollect")
    Call<Object> collectArticle(
            @Field("key") @Nullable String key,
            @Field("id") long id
    );

    /**
     * 查找我的笔记
     */
    @FormUrlEncoded
    @POST("goodArticle/getMyArticles")
    Call<ArticleListEntity> getMyNote(
            @Field("page") int page,
            @Field("key") String key);

    /**
     * 获取分类
     *
     * @return
     */
    @GET("goodArticle/getCategory")
    Call<ArticleClassifyEntity> getCategory();


    /**
     * 添加好文
     *
     * @param categoryId
     * @param title
     * @param file
     * @param des
     * @param imageList
     * @param key
     * @return
     */
    @FormUrlEncoded
    @POST("goodArticle/addArticle")
    Call<Object> addArticles(@Field("cid") Long categoryId,
                             @Field("title") String title,
                             @Field("file") @Nullable String file,
                             @Field("content") String des,
                             @Field("imgs") @Nullable ArrayList<String> imageList,
                             @Field("key") String key);

    /**
     * 批量收藏或删除文章
     *
     * @param articleIds
     * @param type
     * @param key
     * @return
     */
    @FormUrlEncoded
    @POST("goodArticle/batchCollectOrDel")
    Call<Object> deleteArticles(@Field("articleIds") ArrayList<Long> articleIds,
                                @Field("type") int type,
                                @Field("key") String key);


}
