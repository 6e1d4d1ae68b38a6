/*
 * Abstract base for the app's screens. onCreate runs a fixed setup: window and status bar styling,
 * optional swipe-to-close, and the share permission launchers. It then calls the subclass hooks
 * initView, initData and initEvent, binding ButterKnife views right after initView. A style flag
 * registered with StyleHelper forwards style type changes to setType until onDestroy removes it.
 * Static members hold the current activity context, the cached login user and an invite code,
 * shared by all screens. Sharing works in two steps: a public method stores its arguments in
 * fields and requests the storage permission, and the launcher callback made in onCreate reads
 * those fields to send the Umeng share.
 */
package com.norlaro.base;

import android.Manifest;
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

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.alertview.AlertView;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.ActivityLauncherUtil;
import com.norlaro.R;
import com.norlaro.activity.LoginAcivity;
import com.norlaro.bean.LoginUserBean;
import com.norlaro.help.StyleHelper;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.service.VideoControl;
import com.norlaro.until.AndroidWorkaround;
import com.norlaro.until.LoadingDialogUtils;
import com.norlaro.until.Utils;
import com.norlaro.view.SlidingLayout;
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

public abstract class BaseActivity extends FragmentActivity {
    public String TAG = getClass().getSimpleName();

    private Unbinder mUnbinder;
    public Context mContext = this;


    /**
     * Holds the most recently created activity. Each onCreate overwrites it, and onDestroy clears
     * it only while it still holds the destroyed activity.
     */
    private static Context msContext;
    private static AlertView alertView;
    public static String invitateCode = "";
    public static LoginUserBean mUser;
    protected UpdateFlage flage = null;
    /**
     * A PublishSubject delivers only the events emitted after a subscriber attaches, so late
     * subscribers miss earlier stages.
     */
    public final PublishSubject<ActivityLifeCycleEvent> lifecycleSubject = PublishSubject.create();
    /**
     * Read once in onCreate, so turning swipe-to-close off must happen before
     * BaseActivity.onCreate reaches that check.
     */
    private boolean ishuad = true;// 是否开启侧滑


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The setup order matters: launchers and window styling come first, then initView, which
        // must have the content view in place before ButterKnife binds the fields. After that the
        // style flag is registered, setType applies the current type, and finally initData and
        // initEvent run.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        StatusBarUtil.setTransparent(this);
        msContext = this;
        updateactionbar();
        if (ishuad) {
            // Skipped when a subclass has called sethuadongType(false) before this point.
            new SlidingLayout(this).bindActivity(this);
        }

        // mShareAPI and both launchers are created here, so the share methods only work once
        // onCreate has run.
        initShareLauncher();
        initView();
        mUnbinder = ButterKnife.bind(this);
        UpdateFlge();
        // Applies the style type that is current now; later changes arrive through the flag
        // registered just above.
        setType(StyleHelper.getInstance().getType_T());

        initData();
        initEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if no newer activity has replaced it, so destroying a
        // background screen does not wipe the foreground one.
        if (msContext == this) {
            msContext = null;
        }
        // The bitmap passed to shareImage is recycled here, so callers must not use it after this
        // activity is destroyed.
        if (bmp != null) {
            bmp.recycle();
        }
        if (flage != null) {
            // Unregisters the flag so StyleHelper stops calling setType on a destroyed activity.
            StyleHelper.getInstance().RemoveFlage(flage);
        }
    }

    /**
     * 初始化视图控件等
     */
    protected abstract void initView();

    protected void initEvent(){}

    protected void initData(){}

    public static List<String> getTestData(int count) {
        List<String> data = new ArrayList<>();
        return data;
    }

    /**
     * Empty hook for subclasses to apply a style type. It runs once in onCreate with the current
     * type, and again whenever StyleHelper notifies the registered flag.
     */
    protected void setType(UpdateFlage.Type type) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the static context when returning to this screen, since another activity's
        // onCreate may have overwritten it.
        msContext = this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onStart() {
        // Runs the navigation bar workaround on the content view before the superclass start, and
        // only on devices that report a bottom navigation bar.
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this))//是否有底部按钮
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
        super.onStart();
    }

    /**
     * //设置5.0以上版本的透明化状态栏
     */
    public void updateactionbar() {
        // Takes effect only on API 21 and later. setSystemUiVisibility replaces any other
        // visibility flags already set, and the light status bar flag itself only takes effect
        // from API 23.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }


    /**
     * Treats the user as logged in when the stored "userInfo" string is non-empty. Otherwise it
     * tells the music control to log out (if one exists), opens the login screen with the given
     * id, and returns false.
     */
    public static boolean islogo(Context context, int id) {
        if (StringUtils.isEmpty(SPStaticUtils.getString("userInfo"))) {

            if (VideoControl.getInstance().musicControl != null) {
                VideoControl.getInstance().musicControl.setloginout();
            }


            LoginAcivity.startactivity(context, id);
            return false;
        } else {
            return true;
        }
    }

    protected void UpdateFlge() {
        // The anonymous flag keeps a reference to this activity, which is why onDestroy must
        // remove it from the singleton.
        flage = new UpdateFlage() {
            @Override
            public void Flage(Type type_t) {
                setType(type_t);
            }
        };
        StyleHelper.getInstance().AddUpdateFlage(flage);
    }

    /**
     * 设置是否开启滑动推出页面
     */

    protected void sethuadongType(boolean ishuad) {
        // Only has an effect if called before BaseActivity.onCreate checks the flag.
        this.ishuad = ishuad;


    }


    private Dialog mLoadingDialog;

    public void showLoadingDialog() {
        // The dialog is created lazily with empty text and then reused, and it is shown only if
        // not already visible.
        if (mLoadingDialog == null)
            mLoadingDialog = LoadingDialogUtils.createLoadingDialog(this, "");
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }
    public void showLoadingDialog( String message) {
        // The same non-empty text as last time reuses the existing dialog. Any other text
        // dismisses the old dialog and builds a new one. For example, "加载中" twice reuses one
        // dialog, and a following "提交中" rebuilds it.
        if(!TextUtils.isEmpty(this.message)&&message.equals(this.message)){
            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
        }else{
            this.message = message;
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            // After this reset the null check below always creates a fresh dialog carrying the new
            // text.
            mLoadingDialog = null;
            if (mLoadingDialog == null)
                mLoadingDialog = LoadingDialogUtils.createLoadingDialog(this,message);
            else LoadingDialogUtils.setShowText(message);
            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
        }

    }
    /**
     * Last text passed to showLoadingDialog(String); it starts empty, so the first call always
     * builds a dialog.
     */
    private String message = "";
    public void dismissLoadingDialog() {
        LoadingDialogUtils.closeDialog(mLoadingDialog);
    }

    public static LoginUserBean getUserinfo() {
        // Parses the stored JSON only once and caches it in the static field, so later edits to
        // the stored string are not seen until removemuser clears the cache.
        if (mUser == null && !StringUtils.isEmpty(SPStaticUtils.getString("userInfo"))) {
            mUser = new Gson().fromJson(SPStaticUtils.getString("userInfo"), LoginUserBean.class);
        }
        return mUser;
    }

    public static void removemuser() {
        mUser = null;
        // Clears the cached user in BaseActivity2 too, so both bases reparse on the next access.
        BaseActivity2.removemuser();

    }


    public static Context getContext() {
        // May be null when no activity has been created yet, or after the last recorded one has
        // been destroyed.
        return msContext;
    }

    /**
     * 设置富媒体图片
     */
    public String getNewData(String data) {
        // Jsoup wraps a fragment in html, head and body, so the returned string is a full document
        // rather than the original fragment.
        Document document = Jsoup.parse(data);

        int maxWidth = Utils.getScreenWidth(mContext);
        // Each paragraph holding an image is centred and capped at the screen width in pixels; for
        // a 1080-pixel screen it gets max-width="1080px". Setting style here replaces any style
        // the paragraph already had.
        for (Element element : document.select("p:has(img)")) {

            element.attr("style", "text-align:center");
            element.attr("max-width", maxWidth + "px").attr("height", "auto");
            element.attr("width", "100%");
        }

        for (Element element : document.select("img")) {
            element.attr("max-width", "100%").attr("height", "auto");
            // Overwrites each image's inline style so it scales down to its container width while
            // keeping its aspect ratio.
            element.attr("style", "max-width:100%;height:auto");
            element.attr("width", "100%");
        }
        Log.i("newData:", document.toString());
        return document.toString();
    }



    private CustomDialog   shareDialog;

    /**
     * Share links for type 1 and type 2 append the id to these bases, for example type 1 with id
     * "42" links to the book page with bookId=42. Type 3 uses the fixed page as is.
     */
    private final String url = "https://www.share-site.example/register/book.html?bookId=";
    private final String url2 = "https://www.share-site.example/register/register.html?id=";
    private final String url3 = "https://www.share-site.example/register/share.html";

    private  final String desc = "为了解决用户随时随地读书学习的问题，提升用户的学习效率，节约用户的学习时间成本，区别于市面上其他的读书听书APP，让用户方便快捷的做好读书笔记，便于用户整理和记忆自己的学习知识。";
    private final String title = "悦读";

    public void share(int type, String id, String title, String desc, String shareImage) {
        // The picker is built once and reused, so rows hidden below stay hidden on later calls.
        // The click handlers are reassigned each time so they use the latest arguments.
        if (shareDialog == null) {
            shareDialog = new CustomDialog.Builder(this)
                    .view(R.layout.share_dialog_two)
                    .setWidthPX(Utils.getScreenWidth(mContext))
                    .setHeightDP(180)
                    .setDialogPosition(Gravity.BOTTOM)
                    .build();
        }
        View dialogView = shareDialog.getDialogView();
		// Hides the picker rows whose apps are not installed. Without WeChat, both the chat and
		// moments rows go; without QQ, both the QQ and QZone rows go.
		if(!mShareAPI.isInstall(this,SHARE_MEDIA.WEIXIN)){
            dialogView.findViewById(R.id.ll_share_one).setVisibility(View.GONE);
            dialogView.findViewById(R.id.ll_share_two).setVisibility(View.GONE);
        }
        if(!mShareAPI.isInstall(this,SHARE_MEDIA.SINA)){
            dialogView.findViewById(R.id.ll_share_three).setVisibility(View.GONE);
        }
        if(!mShareAPI.isInstall(this,SHARE_MEDIA.QQ)){
            dialogView.findViewById(R.id.ll_share_four).setVisibility(View.GONE);
            dialogView.findViewById(R.id.ll_share_five).setVisibility(View.GONE);
        }

        dialogView.findViewById(R.id.ll_share_one).setOnClickListener(view -> {
            // Each row stores the share arguments for its platform and starts the permission
            // request; the actual share happens in launcher2's callback.
            shareTwo(type, id, title, desc, shareImage, SHARE_MEDIA.WEIXIN);
            shareDialog.dismiss();

        });
        dialogView.findViewById(R.id.ll_share_two).setOnClickListener(view -> {
            shareTwo(type, id, title, desc, shareImage, SHARE_MEDIA.WEIXIN_CIRCLE);
            shareDialog.dismiss();

        });
        dialogView.findViewById(R.id.ll_share_three).setOnClickListener(view -> {
            shareTwo(type, id, title, desc, shareImage, SHARE_MEDIA.SINA);
            shareDialog.dismiss();

        });
        dialogView.findViewById(R.id.ll_share_four).setOnClickListener(view -> {
            shareTwo(type, id, title, desc, shareImage, SHARE_MEDIA.QQ);
            shareDialog.dismiss();

        });
        dialogView.findViewById(R.id.ll_share_five).setOnClickListener(view -> {
            shareTwo(type, id, title, desc, shareImage, SHARE_MEDIA.QZONE);
            shareDialog.dismiss();

        });
        dialogView.findViewById(R.id.tv_cancle).setOnClickListener(view -> {
            shareDialog.dismiss();

        });
        shareDialog.show();

    }


    private UMShareListener listener;
    private UMShareAPI mShareAPI;//umeng



    private void initShareLauncher(){
        mShareAPI = UMShareAPI.get(this);
        // Image share path: this callback reads bmp, listener and shareMedia, which shareImage
        // sets just before launching. It uses the caller's listener when one was given, and the
        // default one otherwise.
        launcher = ActivityLauncherUtil.requestPermission(this, granted -> {
            if (granted) {
                UMImage image = new UMImage(mContext, bmp);
                UMImage thumb = new UMImage(mContext, bmp);
                image.setThumb(thumb);
                new ShareAction(this).withMedia(image).setCallback(listener != null ? listener : shareListener)
                        .setPlatform(shareMedia).share();

            } else {
                ToastUtils.showShort("分享图片需要开启保存文件权限");
            }
        });
        launcher2 = ActivityLauncherUtil.requestPermission(this, granted -> {
            if (granted) {
                // Web share path: the fields set by shareTwo choose the link. Type 1 uses the book
                // link plus the id, type 2 the register link plus the id, and type 3 the fixed
                // share page. Any other type shares nothing.
                if (share_type == 1) {
                    UMImage image = new UMImage(mContext, R.mipmap.image_share_logo);
                    UMWeb web = new UMWeb(url + share_id);
                    web.setTitle(share_title);
                    web.setThumb(image);
                    web.setDescription(share_desc);
                    new ShareAction(this).withMedia(web).setCallback(shareListener)
                            .setPlatform(share_shareMedia).share();
                } else if (share_type == 2) {
                    UMImage image = new UMImage(mContext, R.mipmap.image_share_logo);
                    UMWeb web = new UMWeb(url2 + share_id);
                    web.setTitle(share_title);
                    web.setThumb(image);
                    web.setDescription(share_desc);
                    new ShareAction(this).withMedia(web).setCallback(shareListener)
                            .setPlatform(share_shareMedia).share();
                } else if (share_type == 3) {
                    UMImage image = new UMImage(mContext, R.mipmap.image_share_logo);
                    UMWeb web = new UMWeb(url3 );
                    web.setTitle(share_title);
                    web.setThumb(image);
                    web.setDescription(share_desc);
                    new ShareAction(this).withMedia(web).setCallback(shareListener)
                            .setPlatform(share_shareMedia).share();
                }

            } else {
                ToastUtils.showShort("分享图片需要开启保存文件权限");
            }
        });

    }


    public void share(int type, String id, String desc, String shareImage) {
        // Shares with an empty title.
        share(type, id, "", desc, shareImage);
    }



    private Bitmap bmp;
    private SHARE_MEDIA shareMedia;
    private ActivityResultLauncher<String> launcher;
    /**
     * Default share callback: failures are logged and shown as a toast, cancellation gets its own
     * toast, and start and success show nothing.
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
            Log.e("tag", share_media.toString() + "----" + throwable.toString());
            ToastUtils.showLong("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.showLong("分享取消");
        }
    };


    public void shareImage(Bitmap bmp, UMShareListener listener, SHARE_MEDIA share_media) {

        this.bmp = bmp;
        this.listener = listener;
        this.shareMedia = share_media;
        // The share itself is sent only after the permission result reaches the launcher callback
        // set up in initShareLauncher.
        launcher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public void shareImage(Bitmap bmp, SHARE_MEDIA share_media) {
        shareImage(bmp,null,share_media);
    }

    private CustomDialog shareDialog2;
    public void shareImage(Bitmap finalBitmap) {
        // Same picker layout as share(), but each row sends the bitmap as an image with the
        // default callback.
        if (shareDialog2 == null) {
            shareDialog2 = new CustomDialog.Builder(this)
                    .view(R.layout.share_dialog_two)
                    .setWidthPX(Utils.getScreenWidth(mContext))
                    .setHeightDP(180)
                    .setDialogPosition(Gravity.BOTTOM)
                    .build();
        }
        View dialogView = shareDialog2.getDialogView();

        if(!mShareAPI.isInstall(this,SHARE_MEDIA.WEIXIN)){
            dialogView.findViewById(R.id.ll_share_one).setVisibility(View.GONE);
            dialogView.findViewById(R.id.ll_share_two).setVisibility(View.GONE);
        }
        if(!mShareAPI.isInstall(this,SHARE_MEDIA.SINA)){
            dialogView.findViewById(R.id.ll_share_three).setVisibility(View.GONE);
        }
        if(!mShareAPI.isInstall(this,SHARE_MEDIA.QQ)){
            dialogView.findViewById(R.id.ll_share_four).setVisibility(View.GONE);
            dialogView.findViewById(R.id.ll_share_five).setVisibility(View.GONE);
        }
        dialogView.findViewById(R.id.ll_share_one).setOnClickListener(view -> {
            shareImage(finalBitmap,null,  SHARE_MEDIA.WEIXIN);
            shareDialog2.dismiss();

        });
        dialogView.findViewById(R.id.ll_share_two).setOnClickListener(view -> {
            shareImage(finalBitmap,null,  SHARE_MEDIA.WEIXIN_CIRCLE);
            shareDialog2.dismiss();

        });
        dialogView.findViewById(R.id.ll_share_three).setOnClickListener(view -> {
            shareImage(finalBitmap,null, SHARE_MEDIA.SINA);
            shareDialog2.dismiss();

        });
        dialogView.findViewById(R.id.ll_share_four).setOnClickListener(view -> {
            shareImage(finalBitmap, null, SHARE_MEDIA.QQ);
            shareDialog2.dismiss();

        });
        dialogView.findViewById(R.id.ll_share_five).setOnClickListener(view -> {
            shareImage(finalBitmap, null, SHARE_MEDIA.QZONE);
            shareDialog2.dismiss();

        });
        dialogView.findViewById(R.id.tv_cancle).setOnClickListener(view -> {
            shareDialog2.dismiss();
        });
        shareDialog2.show();
    }

    private int share_type;
    private String share_id;
    private String share_title;
    private String share_desc;
    private String share_shareImage;
    private SHARE_MEDIA share_shareMedia;
    private ActivityResultLauncher<String> launcher2;

    private void shareTwo(int share_type, String share_id, String share_title, String share_desc, String share_shareImage, SHARE_MEDIA share_shareMedia) {

        this.share_type = share_type;
        this.share_id = share_id;
        this.share_title = share_title;
        this.share_desc = share_desc;
        this.share_shareImage = share_shareImage;
        this.share_shareMedia = share_shareMedia;

        // launcher2's callback reads the fields set above, so they must be assigned before this
        // launch.
        launcher2.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

        /**
         * 隐藏虚拟键盘
         */
        public void hideInput() {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // peekDecorView returns null until the window's decor view exists; in that case there
            // is no window token and nothing is hidden.
            View v = getWindow().peekDecorView();
            if (null != v) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }

}
