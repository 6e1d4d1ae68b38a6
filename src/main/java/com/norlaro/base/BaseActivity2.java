/*
 * Serves as an abstract base activity that sets up the window, view binding and theme callbacks in
 * onCreate, then offers helpers to subclasses: loading dialogs, a cached logged-in user read from
 * stored preferences, an HTML rewriter for images, a bottom share dialog, keyboard hiding and a
 * login check. onCreate fixes the order: initView, view binding, theme listener registration and
 * the first setType call, then initData and initEvent, with the share API fetched last. The theme
 * listener registered in onCreate is removed in onDestroy. Both share overloads reuse one dialog
 * and end in shareTwo, which builds a web link and sends it through ShareAction.
 */
package com.norlaro.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.R;
import com.norlaro.activity.LoginAcivity;
import com.norlaro.bean.LoginUserBean;
import com.norlaro.help.StyleHelper;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.until.AndroidWorkaround;
import com.norlaro.until.LoadingDialogUtils;
import com.norlaro.until.Utils;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zsml.dialoglibrary.widget.CustomDialog;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Subclasses must implement initView, which runs before view binding, and may override setType to
 * react to theme type changes.
 */
public abstract class BaseActivity2 extends FragmentActivity {

    public static String invitateCode = "";
    public String TAG = getClass().getSimpleName();
    /**
     * Process-wide cache of the logged-in user, shared by all activities; getUserinfo fills it
     * lazily and removemuser clears it.
     */
    public static LoginUserBean mUser;
    public Context mContext = this;
    /**
     * Registers a listener with the StyleHelper singleton that forwards each theme type change to
     * setType; the listener is kept in flage so onDestroy can unregister it.
     */
    protected void UpdateFlge() {
        flage = new UpdateFlage() {
            @Override
            public void Flage(UpdateFlage.Type type) {
                setType(type);
            }
        };
        StyleHelper.getInstance().AddUpdateFlage(flage);
    }
    private UMShareAPI mShareAPI;
    protected UpdateFlage flage = null;

    public final PublishSubject<ActivityLifeCycleEvent> lifecycleSubject = PublishSubject.create();
    private Unbinder mUnbinder;
    private Dialog mLoadingDialog;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard closed when the window first appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        StatusBarUtil.setTransparent(BaseActivity2.this);
        updateactionbar();
        initView();
        // ButterKnife.bind looks up views in the content view, so it must come after initView;
        // bound fields are therefore still null inside initView.
        mUnbinder = ButterKnife.bind(this);
        UpdateFlge();
        // Applies the current type right away instead of waiting for a change notification, and
        // before initData so data setup sees the themed views.
        setType(StyleHelper.getInstance().getType_T());
        initData();
        initEvent();
        // Fetched after initData and initEvent, so share must not be called from those hooks or
        // initView, where mShareAPI is still null.
        mShareAPI = UMShareAPI.get(this);
    }
    protected void initData(){}
    protected void initEvent(){}
    protected abstract void initView();
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the listener added in onCreate so StyleHelper stops calling setType on a
        // destroyed activity.
        if (flage != null)
            StyleHelper.getInstance().RemoveFlage(flage);
    }
    /**
     * Hook called with the initial type in onCreate and on each later change; empty by default.
     */
    protected void setType(UpdateFlage.Type namtype) {}
    public static List<String> getTestData(int num) {
        List<String> mList = new ArrayList<>();
        return mList;
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onStart() {
        // Runs on every start, before super.onStart, only when the device reports a navigation
        // bar, passing the content root view.
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
        }
        super.onStart();

    }
    public void updateactionbar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setSystemUiVisibility replaces the whole flag set, so any other system UI flags set
            // earlier on the decor view are cleared here.
            window.getDecorView().setSystemUiVisibility(//设置成白色状态栏
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        }

    }
    private boolean ishuad = true;

    protected void sethuadongType(boolean huad) {
        ishuad = huad;
    }
    private String message = "";
    /**
     * Builds the dialog with empty text only once and reuses it; a call while it is already
     * showing does nothing.
     */
    protected void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialogUtils.createLoadingDialog(BaseActivity2.this, "");
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }
    /**
     * Reuses the current dialog only when msg equals the last stored message; otherwise the old
     * dialog is dismissed and a new one is built with msg. Example: calling with "Saving" twice
     * builds one dialog and just reshows it, while a later "Loading" call dismisses it and builds
     * another. msg must not be null once a message is stored, since equals is called on it; the
     * no-argument overload does not update message.
     */
    protected void showLoadingDialog(String msg) {
        if (!TextUtils.isEmpty(message)){
            if (msg.equals(message)){
                if (!mLoadingDialog.isShowing()) {
                    mLoadingDialog.show();
                }
                return ;
            }
        }
        message = msg;
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        // Cleared so the check below always builds a fresh dialog carrying the new text.
        mLoadingDialog = null;
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialogUtils.createLoadingDialog(BaseActivity2.this, msg);
        } else {
            LoadingDialogUtils.setShowText(msg);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }
    protected void dismissLoadingDialog() {
        // The field keeps its dialog after closing, so a later show call can reuse it.
        LoadingDialogUtils.closeDialog(mLoadingDialog);
    }
    /**
     * Lazily parses the JSON stored under the userInfo preference with Gson and caches it in
     * mUser; returns null when nothing is cached and the preference is empty.
     */
    public static LoginUserBean getUserinfo() {
        if (mUser == null) {
            if (!StringUtils.isEmpty(SPStaticUtils.getString("userInfo"))) {
                mUser = new Gson().fromJson(SPStaticUtils.getString("userInfo"), LoginUserBean.class);
            }
        }
        return mUser;
    }

    /**
     * Clears only the cache; the stored preference is untouched, so the next getUserinfo call
     * parses it again if it is still set.
     */
    public static void removemuser() {
        mUser = null;
    }

    /**
     * Parses the HTML with Jsoup and rewrites every paragraph that contains an image and every
     * image so that images scale to the screen width, then returns the serialized document.
     */
    public String getNewData(String data) {
        Document document = Jsoup.parse(data);
        int maxWidth = Utils.getScreenWidth(mContext);
        Elements elements = document.select("p:has(img)");
        for (Element element : elements) {
            // attr replaces any existing style, so an inline style already on the paragraph is
            // lost.
            element.attr("style", "text-align:center");
            element.attr("max-width", maxWidth + "px").attr("height", "auto");
            element.attr("width", "100%");
        }
        Elements elementsImg = document.select("img");
        for (Element element : elementsImg) {
            element.attr("max-width", "100%").attr("height", "auto");
            element.attr("style", "max-width:100%;height:auto");
            element.attr("width", "100%");
        }
        Log.i("newData:", document.toString());
        // Jsoup.parse wraps input in html, head and body, so the result is a full document even
        // when the input is a snippet.
        return document.toString();
    }
    private CustomDialog shareDialog;
    /**
     * Shows the bottom share dialog with one row per target and shares a link whose thumbnail is
     * the given bitmap.
     */
    public void share(int key,String shareDesc,String id,Bitmap image) {
        // Built once and shared by both overloads; it spans the screen width, is 180 dp high and
        // sits at the bottom.
        if (shareDialog == null)
            shareDialog = new CustomDialog.Builder(this)
                    .view(R.layout.share_dialog_two)
                    .setWidthPX(Utils.getScreenWidth(mContext))
                    .setHeightDP(180)
                    .setDialogPosition(Gravity.BOTTOM)
                    .build();
        View shareview = shareDialog.getDialogView();



        // Rows are only hidden here, never shown again, so on the reused dialog a row hidden
        // earlier stays hidden.
        if (!mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            shareview.findViewById(R.id.ll_share_one).setVisibility(View.GONE);
            shareview.findViewById(R.id.ll_share_two).setVisibility(View.GONE);
        }
        if (!mShareAPI.isInstall(this, SHARE_MEDIA.SINA)) {
            shareview.findViewById(R.id.ll_share_three).setVisibility(View.GONE);
        }
        if (!mShareAPI.isInstall(this, SHARE_MEDIA.QQ)) {
            shareview.findViewById(R.id.ll_share_four).setVisibility(View.GONE);
            shareview.findViewById(R.id.ll_share_five).setVisibility(View.GONE);
        }

        // Listeners are set again on every call so they capture the current arguments.
        shareview.findViewById(R.id.ll_share_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // friend
                shareTwo(key,shareDesc,id,image,SHARE_MEDIA.WEIXIN);

                shareDialog.dismiss();
            }
        });
        shareview.findViewById(R.id.ll_share_two).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                shareTwo(key,shareDesc,id,image,SHARE_MEDIA.WEIXIN_CIRCLE);

                shareDialog.dismiss();
            }
        });
        shareview.findViewById(R.id.ll_share_three).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                shareTwo(key,shareDesc,id,image,SHARE_MEDIA.SINA);
                shareDialog.dismiss();
            }
        });
        shareview.findViewById(R.id.ll_share_four).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                shareTwo(key,shareDesc,id,image,SHARE_MEDIA.QQ);
                shareDialog.dismiss();
            }
        });
        shareview.findViewById(R.id.ll_share_five).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                shareTwo(key,shareDesc,id,image,SHARE_MEDIA.QZONE);
                shareDialog.dismiss();
            }
        });
        shareview.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });
        shareDialog.show();
    }
    /**
     * Same dialog flow as the Bitmap overload, but routes clicks to the shareTwo overload that
     * takes an image string.
     */
    public void share(int key,String shareDesc,String id,String image) {
        if (shareDialog == null)
            shareDialog = new CustomDialog.Builder(this)
                    .view(R.layout.share_dialog_two)
                    .setWidthPX(Utils.getScreenWidth(mContext))
                    .setHeightDP(180)
                    .setDialogPosition(Gravity.BOTTOM)
                    .build();
        View shareview = shareDialog.getDialogView();


        if (!mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            shareview.findViewById(R.id.ll_share_one).setVisibility(View.GONE);
            shareview.findViewById(R.id.ll_share_two).setVisibility(View.GONE);
        }
        if (!mShareAPI.isInstall(this, SHARE_MEDIA.SINA)) {
            shareview.findViewById(R.id.ll_share_three).setVisibility(View.GONE);
        }
        if (!mShareAPI.isInstall(this, SHARE_MEDIA.QQ)) {
            shareview.findViewById(R.id.ll_share_four).setVisibility(View.GONE);
            shareview.findViewById(R.id.ll_share_five).setVisibility(View.GONE);
        }

        shareview.findViewById(R.id.ll_share_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // friend
                shareTwo(key,shareDesc,id,image,SHARE_MEDIA.WEIXIN);

                shareDialog.dismiss();
            }
        });
        shareview.findViewById(R.id.ll_share_two).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                shareTwo(key,shareDesc,id,image,SHARE_MEDIA.WEIXIN_CIRCLE);

                shareDialog.dismiss();
            }
        });
        shareview.findViewById(R.id.ll_share_three).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                shareTwo(key,shareDesc,id,image,SHARE_MEDIA.SINA);
                shareDialog.dismiss();
            }
        });
        shareview.findViewById(R.id.ll_share_four).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                shareTwo(key,shareDesc,id,image,SHARE_MEDIA.QQ);
                shareDialog.dismiss();
            }
        });
        shareview.findViewById(R.id.ll_share_five).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                shareTwo(key,shareDesc,id,image,SHARE_MEDIA.QZONE);
                shareDialog.dismiss();
            }
        });
        shareview.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });
        shareDialog.show();
    }

    /**
     * Base link for type 1 shares and for every Bitmap share; the id is appended as is, with no
     * encoding.
     */
    private final String url = "https://share.example/register/book.html?bookId=";
    /**
     * Base link used only for type 2 shares.
     */
    private final String url2 = "https://share.example/register/register.html?id=";
    private final String desc = "为了解决用户随时随地读书学习的问题，提升用户的学习效率，节约用户的学习时间成本，区别于市面上其他的读书听书APP，让用户方便快捷的做好读书笔记，便于用户整理和记忆自己的学习知识。";
    private final String title = "书苑";
    /**
     * Picks the link by type: 1 appends id to url, 2 appends it to url2, and any other value
     * shares nothing. Both cases use the bundled logo as thumbnail with the fixed title and desc.
     */
    public void shareTwo(int type,String shareDesc,String id,String image,SHARE_MEDIA share_media){
        if (type==1) {
            UMImage umImage = new UMImage(mContext, R.mipmap.image_share_logo);
            UMWeb web = new UMWeb(url + id);
            web.setTitle(title);
            web.setThumb(umImage);  //缩略图
            web.setDescription(desc);
            new ShareAction(BaseActivity2.this).withMedia(web).setCallback(shareListener).setPlatform(share_media).share();
        }
        if (type==2) {
            UMImage umImage = new UMImage(mContext, R.mipmap.image_share_logo);


            UMWeb web = new UMWeb(url2+id);
            web.setTitle(title);
            web.setThumb(umImage);  //缩略图
            web.setDescription(desc);
            new ShareAction(BaseActivity2.this).withMedia(web).setCallback(shareListener).setPlatform(share_media).share();
        }
    }
    /**
     * Always links to url plus id, using the given bitmap as thumbnail with the fixed title and
     * desc.
     */
    public void shareTwo(int type,String shareDesc,String id,Bitmap b,SHARE_MEDIA share_media){

            UMImage image = new UMImage(mContext, b);


            UMWeb web = new UMWeb(url + id);
            web.setTitle(title);
            web.setThumb(image);  //缩略图
            web.setDescription(desc);
            new ShareAction(BaseActivity2.this).withMedia(web).setCallback(shareListener).setPlatform(share_media).share();
    }

    /**
     * Shared callback for every share; start and result are ignored, while error and cancel each
     * show a long toast.
     */
    private final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.showLong("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.showLong("分享取消");
        }
    };
    public void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the decor view has not been created yet, leaving no
        // window token, so nothing is hidden then.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Checks the stored userInfo preference directly, not the mUser cache. When it is empty it
     * opens the login screen with key and returns false, so callers should stop their action on
     * false.
     */
    public static boolean islogo(Context context, int key) {
        if (StringUtils.isEmpty(SPStaticUtils.getString("userInfo"))) {
            LoginAcivity.startactivity(context, key);
            return false;
        } else {
            return true;
        }
    }
}
