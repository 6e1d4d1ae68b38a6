/*
 * Declares the Retrofit service for the app's backend, with one method per server endpoint. Each
 * method is a POST that returns an RxJava Observable of a StatusCode wrapper around a typed
 * payload. Every method except uplodimage sends a RequestBean as the request body. Retrofit builds
 * the implementation from the annotations, and callers such as HttpApiHelp obtain it through
 * ApiUtils.getApi(). The request is sent only when the returned Observable is subscribed. Several
 * paths are declared twice with different payload types, so the same request can be read in two
 * shapes.
 */
package com.norlaro.rxjava;

import com.norlaro.bean.AddStudyPostBean;
import com.norlaro.bean.BookClassBean;
import com.norlaro.bean.BookDetailBean;
import com.norlaro.bean.BookPlayHistoryBean;
import com.norlaro.bean.ClassBookListBean;
import com.norlaro.bean.ClassBookListBeanNew;
import com.norlaro.bean.CodeBean;
import com.norlaro.bean.CollectionBean;
import com.norlaro.bean.CommentBean;
import com.norlaro.bean.FansAndFollowBean;
import com.norlaro.bean.GoodsBean;
import com.norlaro.bean.GoodsDetailBean;
import com.norlaro.bean.HomeBannerBean;
import com.norlaro.bean.HomeClassifyBean;
import com.norlaro.bean.HomePageListBean;
import com.norlaro.bean.IntegralBean;
import com.norlaro.bean.JopAndEducationBean;
import com.norlaro.bean.ListDataBean;
import com.norlaro.bean.LoginUserBean;
import com.norlaro.bean.MeditaIntroduceBannerBean;
import com.norlaro.bean.MeditationBean;
import com.norlaro.bean.MessageBean;
import com.norlaro.bean.MinfoBean;
import com.norlaro.bean.MyBookDataBean;
import com.norlaro.bean.MyBookDataBean2;
import com.norlaro.bean.MyCouponBean;
import com.norlaro.bean.MyMessageBean;
import com.norlaro.bean.NoteClassBean;
import com.norlaro.bean.NotesBean;
import com.norlaro.bean.OrderListBean;
import com.norlaro.bean.OrderNumberBean;
import com.norlaro.bean.PayBean;
import com.norlaro.bean.PublisherBean;
import com.norlaro.bean.PublisherDetailBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.ShareBgBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.bean.TextConfigBean;
import com.norlaro.bean.UpdateBean;
import com.norlaro.bean.UserDetailsBean;
import com.norlaro.bean.VIPPriceListBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Fields declared in an interface are implicitly public static final, so the flag and the three
 * addresses below are compile-time constants that callers read as Api.baseUrl without needing an
 * instance.
 */
public interface Api {
    boolean isRelease = true;

    String imageUrl = "http://images.app-server.example:8087/"; //图片域名
    String baseUrl = "https://www.app-server.example/";//正式域名
    /**
     * Nothing in this interface chooses between baseUrl and testBaseUrl; the base URL given to the
     * Retrofit instance decides where every relative path below is resolved.
     */
    String testBaseUrl = "http://203.0.113.10:92/";


    /**
     * A path starting with "/" is resolved against the host root of the base URL and drops any
     * path segment the base URL has, while a path without it, such as "app/mine/authUser", is
     * appended to the base URL. Both base URLs here end at the host root, so the two styles
     * currently reach the same address, but adding a path segment to a base URL would split them.
     */
    @POST("/app/user/register")
    Observable<StatusCode<Object>> register(@Body RequestBean requestBean);

    @POST("/app/user/login")
    Observable<StatusCode<LoginUserBean>> login(@Body RequestBean requestBean);

    @POST("/app/user/thirdLogin")
    Observable<StatusCode<LoginUserBean>> thirdLogin(@Body RequestBean requestBean);

    @POST("/app/home/getBanner")
    Observable<StatusCode<List<HomeBannerBean>>> GetBanner(@Body RequestBean requestBean);

    /**
     * getcode and getcode1 post to the same path; getcode leaves the payload as Object for callers
     * that ignore it, while getcode1 has Retrofit parse it into a CodeBean.
     */
    @POST("/app/user/getCode")
    Observable<StatusCode<Object>> getcode(@Body RequestBean requestBean);

    @POST("/app/user/getCode")
    Observable<StatusCode<CodeBean>> getcode1(@Body RequestBean requestBean);

    /**
     * Same pairing as getcode/getcode1, applied to the e-mail code endpoint.
     */
    @POST("/app/user/getEmailCode")
    Observable<StatusCode<Object>> getemailcode(@Body RequestBean requestBean);

    @POST("/app/user/getEmailCode")
    Observable<StatusCode<CodeBean>> getemailcode1(@Body RequestBean requestBean);

    @POST("/app/home/getBookClassify")
    Observable<StatusCode<List<BookClassBean>>> getBookClassify(@Body RequestBean requestBean);

    /**
     * This path is declared twice: here the payload is parsed as a paged ListDataBean, and in
     * gethmeClassifyBookList1 as a single ClassBookListBean. The converter fills only the fields
     * that match the declared type, so the method chosen must match the shape of the reply.
     */
    @POST("/app/home/getHomeClassifyBookList")
    Observable<StatusCode<ListDataBean<ClassBookListBean>>> gethmeClassifyBookList(@Body RequestBean requestBean);

    @POST("/app/home/getHomeClassifyBookList")
    Observable<StatusCode<ClassBookListBean>> gethmeClassifyBookList1(@Body RequestBean requestBean);

    /**
     * The Boolean payload comes from /app/home/getIsDisable; the method name does not match the
     * path, so search by path when tracing this call.
     */
    @POST("/app/home/getIsDisable")
    Observable<StatusCode<Boolean>> getBookHaveDetail(@Body RequestBean requestBean);

    @POST("/app/book/collectOrPriseBook")
    Observable<StatusCode<Object>> collectOrPriseBook(@Body RequestBean requestBean);

    @POST("/app/book/getBookDetail")
    Observable<StatusCode<BookDetailBean>> getBookDetail(@Body RequestBean requestBean);

    @POST("/app/book/recordBookPlayTime")
    Observable<StatusCode<Object>> recordBookPlayTime(@Body RequestBean requestBean);

    @Multipart
    @POST("file/upLoadFile")
    Observable<StatusCode<List<String>>> uplodimage(@Part MultipartBody.Part file);

    /**
     * HttpApiHelp.upload sends its page and element events through this endpoint.
     */
    @POST("/appVisitLog/logEncrypt")
    Observable<StatusCode<Object>> uploadLog(@Body RequestBean requestBean);

    @POST("/app/user/getImageList")
    Observable<StatusCode<List<HomeBannerBean>>> getImageList(@Body RequestBean requestBean);

    @POST("/app/user/bandPhone")
    Observable<StatusCode<LoginUserBean>> bandPhone(@Body RequestBean requestBean);

    @POST("/app/home/getHomeClassify")
    Observable<StatusCode<List<HomeClassifyBean>>> getHomeClassify(@Body RequestBean requestBean);

    @POST("/app/home/getBookListByBookClassify")
    Observable<StatusCode<ListDataBean<ClassBookListBean>>> getHomeClassifyBookList(@Body RequestBean requestBean);

    /**
     * This home2 variant returns a single ClassBookListBeanNew rather than the paged ListDataBean
     * that getHomeClassifyBookList returns.
     */
    @POST("/app/home2/getBookClassifyV2")
    Observable<StatusCode<ClassBookListBeanNew>> getHomeClassifyBookListNew(@Body RequestBean requestBean);

    @POST("/app/home/getHomeClassifyPublisherList")
    Observable<StatusCode<ListDataBean<PublisherBean>>> getHomeClassifyPublisherList(@Body RequestBean requestBean);

    @POST("/app/home/getBookListByBookName")
    Observable<StatusCode<ListDataBean<ClassBookListBean>>> getBookListByBookName(@Body RequestBean requestBean);

    @POST("/app/mine/getMineInfo")
    Observable<StatusCode<MinfoBean>> getMineInfo(@Body RequestBean requestBean);

    @POST("/app/mine/getBuyBookList")
    Observable<StatusCode<ListDataBean<BookDetailBean>>> getBuyBookList(@Body RequestBean requestBean);

    @POST("/app/mine/presentBook")
    Observable<StatusCode<Object>> presentBook(@Body RequestBean requestBean);

    /**
     * Unlike most list endpoints, the collection list comes back as its own CollectionBean instead
     * of a ListDataBean page.
     */
    @POST("/app/book/getUserCollectBookList")
    Observable<StatusCode<CollectionBean>> getUserCollectBookList(@Body RequestBean requestBean);

    @POST("/app/book/getUserHistoryBookList")
    Observable<StatusCode<ListDataBean<BookPlayHistoryBean>>> getUserHistoryBookList(@Body RequestBean requestBean);

    @POST("/app/book/clearBookHistory")
    Observable<StatusCode<Object>> clearBookHistory(@Body RequestBean requestBean);

    @POST("/app/book/deleteCollectBook")
    Observable<StatusCode<Object>> deleteCollectBook(@Body RequestBean requestBean);

    @POST("/app/mine/getDateBookPlayTime")
    Observable<StatusCode<List<MyBookDataBean>>> getDateBookPlayTime(@Body RequestBean requestBean);

    @POST("/app/mine/getMyBookData")
    Observable<StatusCode<MyBookDataBean2>> getMyBookData(@Body RequestBean requestBean);

    @POST("/app/book/recordMeditation")
    Observable<StatusCode<Object>> recordMeditation(@Body RequestBean requestBean);

    @POST("/app/book/getMeditaIntroduce")
    Observable<StatusCode<List<MeditaIntroduceBannerBean>>> getMeditaIntroduce(@Body RequestBean requestBean);

    @POST("/app/book/getMeditation")
    Observable<StatusCode<List<MeditationBean>>> getMeditation(@Body RequestBean requestBean);

    @POST("app/mine/authUser")
    Observable<StatusCode<Object>> authUser(@Body RequestBean requestBean);

    @POST("/app/mine/getOtherUserInfo")
    Observable<StatusCode<UserDetailsBean>> getOtherUserInfo(@Body RequestBean requestBean);

    @POST("app/mine/getField")
    Observable<StatusCode<List<String>>> getField(@Body RequestBean requestBean);

    @POST("app/user/changAccount")
    Observable<StatusCode<Object>> changAccount(@Body RequestBean requestBean);

    @POST("app/mine/editUserInfo")
    Observable<StatusCode<Object>> editUserInfo(@Body RequestBean requestBean);

    @POST("app/mine/getJobAndEducationList")
    Observable<StatusCode<List<JopAndEducationBean>>> getJobAndEducationList(@Body RequestBean requestBean);

    @POST("/app/mine/feedback")
    Observable<StatusCode<Object>> feedback(@Body RequestBean requestBean);

    /**
     * The payload is a plain String, so the phone number is the data field itself, with no bean to
     * unwrap.
     */
    @POST("/app/mine/getServicePhone")
    Observable<StatusCode<String>> getPhone(@Body RequestBean requestBean);

    @POST("/app/mine/getOrderNum")
    Observable<StatusCode<OrderNumberBean>> getOrderNum(@Body RequestBean requestBean);

    @POST("/app/home/firstSign")
    Observable<StatusCode<Object>> firstSign(@Body RequestBean requestBean);

    /**
     * The method name differs from the path (/app/home/isSign); search by path when matching it to
     * the server.
     */
    @POST("/app/home/isSign")
    Observable<StatusCode<Object>> checkClockIn(@Body RequestBean requestBean);

    @POST("/app/mine/getTextConfig")
    Observable<StatusCode<TextConfigBean>> getTextConfig(@Body RequestBean requestBean);

    @POST("/app/card/collectCardEncrypt")
    Observable<StatusCode<Object>> collectCardEncrypt(@Body RequestBean requestBean);

    /**
     * createOrder posts to /pay/createOrder and returns a PayBean; createOrder1 further down posts
     * to app/score/createOrder and returns an OrderListBean, so the two are separate endpoints
     * despite their names.
     */
    @POST("/pay/createOrder")
    Observable<StatusCode<PayBean>> createOrder(@Body RequestBean requestBean);

    @POST("/app/user/forgetPassword")
    Observable<StatusCode<Object>> forgetPassword(@Body RequestBean requestBean);

    @POST("/app/mine/getFriendList")
    Observable<StatusCode<FansAndFollowBean>> getFriendList(@Body RequestBean requestBean);

    @POST("/app/mine/followUser")
    Observable<StatusCode<Object>> followUser(@Body RequestBean requestBean);

    @POST("/app/mine/getCouponList")
    Observable<StatusCode<MyCouponBean>> getCouponList(@Body RequestBean requestBean);

    @POST("/app/book/getBookCommentList")
    Observable<StatusCode<ListDataBean<CommentBean>>> getBookCommentList(@Body RequestBean requestBean);

    @POST("/app/book/getHotCommentList")
    Observable<StatusCode<List<CommentBean>>> getHotCommentList(@Body RequestBean requestBean);

    @POST("/app/book/commentBook")
    Observable<StatusCode<Object>> commentBook(@Body RequestBean requestBean);

    @POST("/app/book/praiseBookComment")
    Observable<StatusCode<Object>> praiseBookComment(@Body RequestBean requestBean);

    @POST("app/mine/getNoticeDetail")
    Observable<StatusCode<Object>> getNoticeDetail(@Body RequestBean requestBean);

    @POST("/app/note/getNoteClassifyList")
    Observable<StatusCode<List<NoteClassBean>>> getNoteClassifyList(@Body RequestBean requestBean);

    @POST("/app/note/addNoteClassify")
    Observable<StatusCode<Object>> addNoteClassify(@Body RequestBean requestBean);

    @POST("/app/note/editNoteClassify")
    Observable<StatusCode<Object>> editNoteClassify(@Body RequestBean requestBean);

    @POST("/app/note/deleteNoteClassify")
    Observable<StatusCode<Object>> deleteNoteClassify(@Body RequestBean requestBean);

    @POST("/app/note/getNoteList")
    Observable<StatusCode<ListDataBean<NotesBean>>> getNoteList(@Body RequestBean requestBean);

    @POST("/app/note/deleteNote")
    Observable<StatusCode<Object>> deleteNote(@Body RequestBean requestBean);

    @POST("/app/note/addNote")
    Observable<StatusCode<Object>> addNote(@Body RequestBean requestBean);

    @POST("/app/note/editNote")
    Observable<StatusCode<Object>> editNote(@Body RequestBean requestBean);

    @POST("/app/note/moveNoteClassify")
    Observable<StatusCode<Object>> moveNoteClassify(@Body RequestBean requestBean);

    @POST("/app/note/moveNote")
    Observable<StatusCode<Object>> moveNote(@Body RequestBean requestBean);

    @POST("/app/mine/getMemberPriceList")
    Observable<StatusCode<List<VIPPriceListBean>>> getMemberPriceList(@Body RequestBean requestBean);

    /**
     * Despite the method name, this posts to /app/home/getActivityById and parses the payload as a
     * MessageBean.
     */
    @POST("/app/home/getActivityById")
    Observable<StatusCode<MessageBean>> getNoteMessageBean(@Body RequestBean requestBean);

    @POST("/app/user/getUserInfo")
    Observable<StatusCode<LoginUserBean>> getUserInfo(@Body RequestBean requestBean);

    /**
     * The Integer payload comes from getUnReadCount; the method name gtenewMessage is what callers
     * use.
     */
    @POST("/app/mine/getUnReadCount")
    Observable<StatusCode<Integer>> gtenewMessage(@Body RequestBean requestBean);

    @POST("/app/mine/getNoticeList")
    Observable<StatusCode<MyMessageBean>> getNoticeList(@Body RequestBean requestBean);

    @POST("app/mine/setAllRead")
    Observable<StatusCode<Object>> setAllRead(@Body RequestBean requestBean);

    /**
     * The method is named deleteComment, but it posts to app/mine/deleteNotice.
     */
    @POST("app/mine/deleteNotice")
    Observable<StatusCode<Object>> deleteComment(@Body RequestBean requestBean);

    @POST("app/mine/getUpdate")
    Observable<StatusCode<UpdateBean>> getUpdate(@Body RequestBean requestBean);

    @POST("app/user/editPassword")
    Observable<StatusCode<Object>> editPassword(@Body RequestBean requestBean);

    @POST("app/score/createOrder")
    Observable<StatusCode<OrderListBean>> createOrder1(@Body RequestBean requestBean);

    @POST("app/score/getScoreRecordList")
    Observable<StatusCode<ListDataBean<IntegralBean>>> getScoreRecordList(@Body RequestBean requestBean);

    @POST("app/score/getGoodsList")
    Observable<StatusCode<ListDataBean<GoodsBean>>> getGoodsList(@Body RequestBean requestBean);

    @POST("app/score/getGoodsDetail")
    Observable<StatusCode<GoodsDetailBean>> getGoodsDetail(@Body RequestBean requestBean);

    @POST("app/score/submitOrder")
    Observable<StatusCode<Object>> submitOrder(@Body RequestBean requestBean);

    @POST("app/score/getOrderList")
    Observable<StatusCode<ListDataBean<OrderListBean>>> getOrderList(@Body RequestBean requestBean);

    @POST("app/score/receivingGoods")
    Observable<StatusCode<Object>> receivingGoods(@Body RequestBean requestBean);

    @POST("app/book/recordBookHistory")
    Observable<StatusCode<Object>> recordBookHistory(@Body RequestBean requestBean);

    @POST("/app/home2/listEncrypt")
    Observable<StatusCode<HomePageListBean>> getHomeList(@Body RequestBean requestBean);

    /**
     * The payload is a bare list of the nested MyCouponBean.ListBean, whereas getCouponList
     * returns the outer MyCouponBean wrapper.
     */
    @POST("app/mine/getCanUseCoupon")
    Observable<StatusCode<List<MyCouponBean.ListBean>>> getCanUseCoupon(@Body RequestBean requestBean);

    @POST("app/mine/getStudyPlan")
    Observable<StatusCode<List<AddStudyPostBean>>> getStudyPlan(@Body RequestBean requestBean);

    @POST("app/mine/addStudyPlan")
    Observable<StatusCode<AddStudyPostBean>> addStudyPlan(@Body RequestBean requestBean);

    @POST("/app/home/getPopBook")
    Observable<StatusCode<List<ClassBookListBean>>> getPopBook(@Body RequestBean requestBean);

    /**
     * signNotify and querySignNotify further down both use home2 paths ending in Encrypt;
     * querySignNotify returns an Integer payload, while this one ignores its payload.
     */
    @POST("/app/home2/signNotifyEncrypt")
    Observable<StatusCode<Object>> signNotify(@Body RequestBean bean);

    /**
     * The question list reuses BookPlayHistoryBean as its paged item type, the same type that
     * getUserHistoryBookList returns.
     */
    @POST("/app/mine/getQuestionList")
    Observable<StatusCode<ListDataBean<BookPlayHistoryBean>>> getQuestionList(@Body RequestBean bean);

    @POST("app/home/getShareModel")
    Observable<StatusCode<List<ShareBgBean>>> getShareModel(@Body RequestBean bean);

    @POST("/app/book/getPublisherDetail")
    Observable<StatusCode<PublisherDetailBean>> getPublisherDetail(@Body RequestBean bean);

    @POST("/app/mine/bindThirdAccount")
    Observable<StatusCode<LoginUserBean>> bindThirdAccount(@Body RequestBean bean);

    @POST("/app/home2/querySignNotifyEncrypt")
    Observable<StatusCode<Integer>> querySignNotify(@Body RequestBean bean);

    @POST("/app/mine/report")
    Observable<StatusCode<Object>>  report(@Body RequestBean bean);
    @POST("/app/user/choiceInterest")
    Observable<StatusCode<Object>>  choiceInterest(@Body RequestBean bean);
    /**
     * interestList returns the same BookClassBean list type as getBookClassify, so code that
     * handles one can read the other.
     */
    @POST("/app/user/interestList")
    Observable<StatusCode<List<BookClassBean>>>  interestList(@Body RequestBean bean);
}
