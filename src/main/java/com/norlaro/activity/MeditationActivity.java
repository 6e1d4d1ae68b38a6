/*
 * Builds a meditation summary screen with a banner of benefit cards, a brain diagram made of small
 * coloured dots, and a ring of floating benefit icons around it. initData creates the dots first,
 * then the icons, which look up their target dots by list index, then the banner, and finally
 * requests the user's meditation minutes. Tapping an icon flies it onto its dot, fades it out and
 * spins a star over every dot that shares that dot's area number. The bottom tabs finish the
 * screen after writing a page index into the static GO_PAGE. The play button reopens the course
 * held by the player, or falls back to the play history from the server.
 */
package com.norlaro.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.R;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.BookPlayHistoryBean;
import com.norlaro.bean.ClassBookListBean;
import com.norlaro.bean.ListDataBean;
import com.norlaro.bean.OrderNumberBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.rxjava.ApiUtils;
import com.norlaro.rxjava.HttpApiHelp;
import com.norlaro.service.VideoControl;
import com.google.gson.JsonObject;
import com.luck.picture.lib.tools.ScreenUtils;
import com.ms.banner.Banner;
import com.ms.banner.holder.BannerViewHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Fields marked BindView are filled by ButterKnife from the inflated layout. setType and initData
 * dereference them without null checks, so they must only run after binding.
 */
public class MeditationActivity extends BaseActivity {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.brain_c)
    RelativeLayout brainC;
    @BindView(R.id.brain_point_c)
    RelativeLayout brainPointC;
    @BindView(R.id.show_thinking_time_num)
    TextView show_thinking_time_num;
    @BindView(R.id.show_thinking_time_box)
    RelativeLayout show_thinking_time_box;
    /**
     * Holds the theme most recently applied by setType.
     */
    UpdateFlage.Type type;
    @BindView(R.id.image_paly)
    ImageView image_paly;
    @BindView(R.id.bottom_image)
    ImageView bottom_image;
    @BindView(R.id.text_note)
    TextView text_note;
    @BindView(R.id.text_people)
    TextView text_people;
    @BindView(R.id.text_head)
    TextView text_head;
    @BindView(R.id.iamge_head)
    ImageView iamge_head;
    @BindView(R.id.iamge_people)
    ImageView iamge_people;
    @BindView(R.id.iamge_note)
    ImageView iamge_note;
    @BindView(R.id.image_home_left)
    ImageView image_home_left;
    @BindView(R.id.tv_home_left)
    TextView tv_home_left;

    /**
     * Starts at -1. goHome sets it to 0, goMine to 1 and goHead to 2, each just before finish().
     * Because it is static, the value outlives this activity instance and persists until something
     * else writes it.
     */
    public static int GO_PAGE = -1;

    List<String> list1 = new ArrayList<>();
    List<String> list2 = new ArrayList<>();

    /**
     * Shared by every instance of the screen. initBanner hands this same list to both the banner
     * and CustomViewHolder2, so a page position counts into the list's current order.
     */
    public static List<MeditationValues> meditationList = new ArrayList<>();

    static {
        // Fills the list with twelve cards, each holding a title, a descriptive note and a time of
        // 15. The order of the add calls is the order in which the banner pages appear.
        meditationList.clear();
        meditationList.add(new MeditationValues("创新力", "2011年，萨拉拉扎博士研究发现，通过8个月的冥想训练，人的创新力将得到提升。冥想能让人集中思绪，激发创造力。", 15));
        meditationList.add(new MeditationValues("记忆力", "2011年，哈佛的萨拉·拉扎博士发现，冥想能使人大脑中海马体积增大，记忆力增强。冥想既可减少过往记忆的干扰，又能增强我们的记忆。", 15));
        meditationList.add(new MeditationValues("意志力", "萨拉鲍恩教授在戒酒对比实验中发现，使用冥想戒酒法实验者的酒瘾复发率可降低12%。冥想能改变前额皮质的构成，提升意志力。", 15));
        meditationList.add(new MeditationValues("理解力", "Sarah Lazar教授研究发现，长期冥想有助于锻炼脑力，从而增强人的学习理解能力。冥想会刺激神经细胞，促使大脑成长。", 15));
        meditationList.add(new MeditationValues("专注力", "2010年，加州大学凯瑟琳·麦克林博士研究发现，冥想让大脑前额叶皮质变厚，专注力提高。冥想能提升人的专注力，并延长专注时间。", 15));
        meditationList.add(new MeditationValues("抗压力", "2004年，一项研究发现，冥想可以帮我们更好地管理并降低压力的负面影响。 冥想可以让我们更好地应对压力。", 15));
        meditationList.add(new MeditationValues("睡眠", "《中国健康心理学杂志》的一项研究表明，进行8周的冥想训练后，学生的睡眠质量有所提升。冥想可增加体内褪黑素的比例，提高睡眠质量。", 15));
        meditationList.add(new MeditationValues("情绪控制力", "Willem Kurken教授的研究表明，冥想能降低31%的抑郁症复发率，减少不良情绪。冥想能缓解焦虑，减少不良情绪。", 15));
        meditationList.add(new MeditationValues("恐惧", "美国麻省总医院研究发现，冥想训练会帮助人们消除与恐惧有关的联想，使我们保持镇定。冥想让我们正视恐惧，从容采取行动。", 15));
        meditationList.add(new MeditationValues("焦虑", "Sarah Lazar教授研究发现，通过8周的冥想训练后，人的杏仁核体积变小，焦虑感减轻。冥想可以缓解焦虑，保持内心平和。", 15));
        meditationList.add(new MeditationValues("体内炎症", "加州大学洛杉矶分校一项对于老人的研究表明，冥想能减少心脏病的发作，降低体内炎症。冥想能让人放松身心，调节体内平衡。", 15));
        meditationList.add(new MeditationValues("高血压风险", "美国BHI研究所发现，高血压患者在进行3个月的冥想训练后，血压明显降低。冥想有助于平衡血压，维持人体健康。", 15));
    }

    /**
     * Opens the screen with request code 1001, so the launching activity gets onActivityResult
     * when this screen finishes.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MeditationActivity.class);
        activity.startActivityForResult(intent, 1001);
    }

    @Override
    protected void initView() {
        // Reports a page-entry event, bound to lifecycleSubject, before the layout is inflated.
        HttpApiHelp.upload("冥想结算页", "进入页面", "", lifecycleSubject);
        // Inflates the layout; every BindView field and every container used later lives in this
        // layout.
        setContentView(R.layout.activity_meditation);

    }

    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        this.type = type;
        switch (type) {
            case STYLE_DEFAULT:
                image_paly.setImageResource(R.mipmap.main_image_paly_f1);
                bottom_image.setImageResource(R.mipmap.test);
                image_home_left.setImageResource(R.mipmap.main_image_home_u_f1);
                tv_home_left.setTextColor(Color.parseColor("#96969e"));
                iamge_note.setImageResource(R.mipmap.main_image_note_u_f1);
                text_note.setTextColor(Color.parseColor("#96969e"));
                iamge_people.setImageResource(R.mipmap.user_tabs_no_f1);
                text_people.setTextColor(Color.parseColor("#96969e"));
                iamge_head.setImageResource(R.mipmap.scientific_head_yes_f1);
                text_head.setTextColor(Color.parseColor("#96969e"));
                break;
            case STYLE_KING:
                image_paly.setImageResource(R.mipmap.main_image_paly_f2);
                bottom_image.setImageResource(R.mipmap.test);
                image_home_left.setImageResource(R.mipmap.main_image_home_u_f2);
                tv_home_left.setTextColor(Color.parseColor("#96969e"));
                text_note.setTextColor(Color.parseColor("#96969e"));
                iamge_note.setImageResource(R.mipmap.main_image_note_u_f2);
                iamge_head.setImageResource(R.mipmap.scientific_head_yes_f2);
                text_head.setTextColor(Color.parseColor("#96969e"));
                iamge_people.setImageResource(R.mipmap.user_tabs_no_f2);
                text_people.setTextColor(Color.parseColor("#96969e"));
                break;
            case STYLE_BALK:
                image_paly.setImageResource(R.mipmap.main_image_paly_f3);
                bottom_image.setImageResource(R.mipmap.test);
                image_home_left.setImageResource(R.mipmap.main_image_home_u_f3);
                tv_home_left.setTextColor(Color.parseColor("#8B98BF"));
                text_note.setTextColor(Color.parseColor("#8B98BF"));
                iamge_note.setImageResource(R.mipmap.main_image_note_u_f3);
                iamge_head.setImageResource(R.mipmap.scientific_head_yes_f3);
                text_head.setTextColor(Color.parseColor("#8B98BF"));
                iamge_people.setImageResource(R.mipmap.user_tabs_no_f3);
                text_people.setTextColor(Color.parseColor("#8B98BF"));
                break;
            case STYLE_POWDER:
                image_paly.setImageResource(R.mipmap.main_image_paly_f4);
                bottom_image.setImageResource(R.mipmap.test);
                image_home_left.setImageResource(R.mipmap.main_image_home_u_f4);
                tv_home_left.setTextColor(Color.parseColor("#96969e"));
                text_note.setTextColor(Color.parseColor("#96969e"));
                iamge_note.setImageResource(R.mipmap.main_image_note_u_f4);
                iamge_head.setImageResource(R.mipmap.scientific_head_yes_f4);
                text_head.setTextColor(Color.parseColor("#96969e"));
                iamge_people.setImageResource(R.mipmap.user_tabs_no_f4);
                text_people.setTextColor(Color.parseColor("#96969e"));
                break;
            case STYLE_FIVE:
                image_paly.setImageResource(R.mipmap.main_image_paly_f5);
                bottom_image.setImageResource(R.mipmap.test);
                image_home_left.setImageResource(R.mipmap.main_image_home_u_f5);
                tv_home_left.setTextColor(Color.parseColor("#96969e"));
                text_note.setTextColor(Color.parseColor("#96969e"));
                iamge_note.setImageResource(R.mipmap.main_image_note_u_f5);
                iamge_head.setImageResource(R.mipmap.scientific_head_yes_f5);
                text_head.setTextColor(Color.parseColor("#96969e"));
                iamge_people.setImageResource(R.mipmap.user_tabs_no_f5);
                text_people.setTextColor(Color.parseColor("#96969e"));
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        makePoint();

        makeFunctionImage();

        initBanner();

        JsonObject params = new JsonObject();
        // Sends type 1 to the order-number endpoint; the server's response carries the meditation
        // minutes read below.
        params.addProperty("type", 1);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, params);
        // The doOnSubscribe consumer does nothing. Subscription is requested on the Android main
        // thread, and the shared RxHelper transformer is applied first.
        Observable observable = ApiUtils.getApi().getOrderNum(requestBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<OrderNumberBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<OrderNumberBean> data) {
                // Reads the minutes straight from the response data. Html.fromHtml then renders
                // the label with the number wrapped in a span of font-weight 500; for example, 30
                // appears between the label and the minutes unit.
                int metitationMins = data.getData().getMetitationMins();

                // The time box is only made visible on success, so after an error it keeps
                // whatever visibility the layout gives it.
                show_thinking_time_box.setVisibility(View.VISIBLE);

                String text = "我的冥想时间：<span style='font-weight:500;'>" + metitationMins + "</span>分钟";
                show_thinking_time_num.setText(Html.fromHtml(text));
                // Once the total is shown, the stored meditationTime preference is reset to 0.
                SPStaticUtils.put("meditationTime", 0);

            }

            @Override
            protected void _onError(String message) {
                // On failure the server or transport message is shown as a short toast, and
                // nothing on screen changes.
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Clears and refills the shared static list with the same twelve cards in a different order.
     * Because the banner and its holder share this list, calling it changes which card sits at
     * each page position. That position is the one the play button saves.
     */
    private void initTitleList() {
        meditationList.clear();
        meditationList.add(new MeditationValues("创新力", "2011年，萨拉拉扎博士研究发现，通过8个月的冥想训练，人的创新力将得到提升。冥想能让人集中思绪，激发创造力。", 15));
        meditationList.add(new MeditationValues("意志力", "萨拉鲍恩教授在戒酒对比实验中发现，使用冥想戒酒法实验者的酒瘾复发率可降低12%。冥想能改变前额皮质的构成，提升意志力。", 15));
        meditationList.add(new MeditationValues("体内炎症", "加州大学洛杉矶分校一项对于老人的研究表明，冥想能减少心脏病的发作，降低体内炎症。冥想能让人放松身心，调节体内平衡。", 15));
        meditationList.add(new MeditationValues("睡眠", "《中国健康心理学杂志》的一项研究表明，进行8周的冥想训练后，学生的睡眠质量有所提升。冥想可增加体内褪黑素的比例，提高睡眠质量。", 15));
        meditationList.add(new MeditationValues("高血压风险", "美国BHI研究所发现，高血压患者在进行3个月的冥想训练后，血压明显降低。冥想有助于平衡血压，维持人体健康。", 15));
        meditationList.add(new MeditationValues("焦虑", "Sarah Lazar教授研究发现，通过8周的冥想训练后，人的杏仁核体积变小，焦虑感减轻。冥想可以缓解焦虑，保持内心平和。", 15));
        meditationList.add(new MeditationValues("恐惧", "美国麻省总医院研究发现，冥想训练会帮助人们消除与恐惧有关的联想，使我们保持镇定。冥想让我们正视恐惧，从容采取行动。", 15));
        meditationList.add(new MeditationValues("理解力", "Sarah Lazar教授研究发现，长期冥想有助于锻炼脑力，从而增强人的学习理解能力。冥想会刺激神经细胞，促使大脑成长。", 15));
        meditationList.add(new MeditationValues("情绪控制力", "Willem Kurken教授的研究表明，冥想能降低31%的抑郁症复发率，减少不良情绪。冥想能缓解焦虑，减少不良情绪。", 15));
        meditationList.add(new MeditationValues("记忆力", "2011年，哈佛的萨拉·拉扎博士发现，冥想能使人大脑中海马体积增大，记忆力增强。冥想既可减少过往记忆的干扰，又能增强我们的记忆。", 15));
        meditationList.add(new MeditationValues("抗压力", "2004年，一项研究发现，冥想可以帮我们更好地管理并降低压力的负面影响。 冥想可以让我们更好地应对压力。", 15));
        meditationList.add(new MeditationValues("专注力", "2010年，加州大学凯瑟琳·麦克林博士研究发现，冥想让大脑前额叶皮质变厚，专注力提高。冥想能提升人的专注力，并延长专注时间。", 15));
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    private void initBanner() {
        // Keeps three pages on each side alive offscreen, uses banner style 0 and builds each page
        // through CustomViewHolder2 from meditationList.
        banner.setOffscreenPageLimit(3).setBannerStyle(0).setPages(meditationList, new CustomViewHolder2(meditationList)).start();
    }

    /**
     * Pairs each floating icon with the dot it flies to when tapped; filled by makeFunctionImage.
     */
    private List<ViewPoint> animatedView = new ArrayList<>();

    /**
     * Creates twelve icons. Each is bound to a dot through pointList.get(index), with a label, an
     * image resource, a dp position inside brainC and a dp image size. Each icon is then added to
     * brainC and given an endless float animation.
     */
    private void makeFunctionImage() {

        animatedView.add(makeView(pointList.get(0), "高血压-1", R.mipmap.hypertension, 42, 40, 41, 41));
        animatedView.add(makeView(pointList.get(20), "体内炎症-1", R.mipmap.inflammation, 123, 88, 35, 35));
        animatedView.add(makeView(pointList.get(17), "意志力+1", R.mipmap.will, 210, 66, 40, 40));
        animatedView.add(makeView(pointList.get(16), "睡眠质量+1", R.mipmap.sleep, 296, 33, 35, 35));
        animatedView.add(makeView(pointList.get(13), "记忆力+1", R.mipmap.memeroy, 311, 133, 40, 40));
        animatedView.add(makeView(pointList.get(7), "专注力+1", R.mipmap.concern, 307, 305, 35, 35));
        animatedView.add(makeView(pointList.get(6), "恐惧-1", R.mipmap.fear, 263, 372, 35, 35));
        animatedView.add(makeView(pointList.get(5), "焦虑-1", R.mipmap.anxiety, 196, 406, 35, 35));
        animatedView.add(makeView(pointList.get(24), "抗压力+1", R.mipmap.pressure, 131, 355, 35, 35));
        animatedView.add(makeView(pointList.get(4), "情绪控制+1", R.mipmap.motion, 46, 362, 40, 40));
        animatedView.add(makeView(pointList.get(22), "创新力+1", R.mipmap.creativity, 20, 278, 35, 35));
        animatedView.add(makeView(pointList.get(2), "理解力+1", R.mipmap.understanding, 14, 154, 35, 35));

        for (ViewPoint vp : animatedView) {
            View view = vp.view;
            brainC.addView(view);

            // Math.random() lies in [0,1), so this yields an integer from 10 to 19. That number
            // sets both the float amplitude in pixels and a start delay of 1000 to 1900 ms, so the
            // icons drift out of step.
            int random = (int) (Math.random() * 10 + 10);

            // Endless floating up and down, started with a random delay
            ObjectAnimator oa1 = ObjectAnimator.ofFloat(view, "translationY", 0, random, 0, -random);
            // The animator is stored in the view's tag so the click handler in makeView can fetch
            // it and end it before moving the icon.
            view.setTag(oa1);
            // Keyframes run 0, r, 0, -r over 3000 ms. Then REVERSE plays them backwards and the
            // cycle repeats without end, which gives a smooth bob with no jump at the loop.
            oa1.setRepeatCount(ValueAnimator.INFINITE);
            oa1.setDuration(3000);
            oa1.setRepeatMode(ObjectAnimator.REVERSE);

            // The start is posted to brainC's handler, so it happens on the main thread after the
            // random delay.
            brainC.postDelayed(() -> oa1.start(), random * 100);
        }

    }

    /**
     * Builds one icon as a vertical LinearLayout holding the image and a 10sp bold label. It is
     * positioned by left and top margins converted from dp, because the caller adds it to the
     * RelativeLayout brainC. The click handler captures both the icon and its target Point.
     */
    private ViewPoint makeView(Point point, String title, int imageId, int x, int y, int width, int height) {
        LinearLayout rl = new LinearLayout(mContext);
        rl.setGravity(Gravity.CENTER_HORIZONTAL);
        rl.setOrientation(LinearLayout.VERTICAL);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        lp.leftMargin = ScreenUtils.dip2px(mContext, x);
        lp.topMargin = ScreenUtils.dip2px(mContext, y);

        rl.setLayoutParams(lp);


        ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.dip2px(mContext, width), ScreenUtils.dip2px(mContext, height)));

        imageView.setImageResource(imageId);

        rl.addView(imageView);

        TextView textView = new TextView(mContext);
        LinearLayout.LayoutParams lpt = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 4 dp gap separates the image from the label beneath it.
        lpt.topMargin = ScreenUtils.dip2px(this, 4);
        textView.setLayoutParams(lpt);
        textView.setText(title);
        textView.setTextSize(10);
        textView.setTextColor(Color.parseColor("#899acb"));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        rl.addView(textView);

        // Each tap runs the whole sequence again. Once the icon is invisible and sitting on its
        // dot it can still be tapped, which replays the star burst.
        rl.setOnClickListener(v -> {


            // Ends the float animation first, so its translationY updates stop fighting the x and
            // y moves below.
            ObjectAnimator oa3 = (ObjectAnimator) rl.getTag();
            if (oa3 != null) {
                oa3.end();
            }

            // The target is the dot's position inside brainPointC plus brainPointC's own offset,
            // which puts the dot in the coordinates the icon moves in. The extra 20 dp shifts the
            // icon up and to the left of the dot.
            ObjectAnimator oaX = ObjectAnimator.ofFloat(rl, "x", point.view.getX() + brainPointC.getX() - ScreenUtils.dip2px(mContext, 20));
            ObjectAnimator oaXY = ObjectAnimator.ofFloat(rl, "y", point.view.getY() + brainPointC.getY() - ScreenUtils.dip2px(mContext, 20));
            // The move and the fade share a 300 ms duration and start together, so the icon
            // disappears just as it arrives.
            ObjectAnimator oa2 = ObjectAnimator.ofFloat(rl, "alpha", 0);
            oaX.setDuration(300);
            oaXY.setDuration(300);
            oa2.setDuration(300);

            oaX.start();
            oaXY.start();
            oa2.start();

            // The listener is attached after start(), but the animation only ends on a later
            // frame, so onAnimationEnd still fires. It snaps the icon to the dot's exact position,
            // without the 20 dp shift.
            oaX.addListener(new ValueAnimator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    rl.setX(point.view.getX() + brainPointC.getX());
                    rl.setY(point.view.getY() + brainPointC.getY());

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });


            // Lights up every dot in the same area as the target, not just the target itself. For
            // example, the will icon targets index 17, area 18, which flashes the stars at indices
            // 17, 18 and 19. The hypertension icon targets index 0, area 1, which flashes one
            // star. Each star becomes visible, then spins 360 degrees and grows to 5 times its
            // size over 1 s. With a repeat count of 1 this plays twice, and the star stays visible
            // at its final scale afterwards.
            for (Point point2 : pointList) {
                if (point2.area == point.area) {
                    ObjectAnimator a1 = ObjectAnimator.ofFloat(point2.imageView, "rotation", 0, 360);
                    ObjectAnimator a2 = ObjectAnimator.ofFloat(point2.imageView, "scaleX", 1f, 5f);
                    ObjectAnimator a3 = ObjectAnimator.ofFloat(point2.imageView, "scaleY", 1f, 5f);
                    a1.setDuration(1000);
                    a2.setDuration(1000);
                    a3.setDuration(1000);
                    a1.setRepeatCount(1);
                    a2.setRepeatCount(1);
                    a3.setRepeatCount(1);
                    point2.imageView.setVisibility(View.VISIBLE);

                    a1.start();
                    a2.start();
                    a3.start();
                }

            }

        });

        return new ViewPoint(point, rl);
    }

    /**
     * Holds 25 dots in the order makePoint adds them. makeFunctionImage relies on these indices,
     * so inserting or reordering entries changes which dot each icon targets.
     */
    private List<Point> pointList = new ArrayList<>();

    /**
     * Holds a dot given in a source coordinate space. drawPoint and drawImageView subtract baseX
     * and baseY, halve the result with integer division and treat that as dp. For example, (221,
     * 525) becomes (70, 70) dp inside brainPointC.
     */
    class Point {
        int baseX = 80;
        int baseY = 384;
        /**
         * Dots with equal area values light up together when any icon targeting one of them is
         * tapped.
         */
        int area;
        int color = Color.WHITE;
        int x;
        int y;
        /**
         * Set by drawPoint and drawImageView. The click animations read them, so they must be
         * filled before any icon is tapped.
         */
        View view;
        ImageView imageView;

        public Point(int color, int x, int y, int area) {
            this.color = color;
            this.x = x;
            this.y = y;
            this.area = area;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public int getX() {
            return x;
        }

        public void setX(int x) {
            this.x = x;
        }

        public int getY() {
            return y;
        }

        public void setY(int y) {
            this.y = y;
        }
    }

    /**
     * Links a floating icon to the dot it targets; makeFunctionImage only reads the view, to
     * attach it and animate it.
     */
    private class ViewPoint {
        Point point;
        View view;

        public ViewPoint(Point point, View view) {
            this.point = point;
            this.view = view;
        }
    }

    /**
     * Adds the dots in groups that share one colour and one area number, 11 areas in all, and then
     * draws each dot together with its hidden star.
     */
    private void makePoint() {
        pointList.add(new Point(Color.rgb(223, 154, 63), 221, 525, 1));

        pointList.add(new Point(Color.rgb(170, 186, 226), 198, 444, 2));
        pointList.add(new Point(Color.rgb(170, 186, 226), 114, 566, 2));
        pointList.add(new Point(Color.rgb(170, 186, 226), 130, 667, 2));

        pointList.add(new Point(Color.rgb(69, 117, 237), 242, 753, 5));

        pointList.add(new Point(Color.rgb(80, 192, 142), 367, 797, 6));
        pointList.add(new Point(Color.rgb(80, 192, 142), 533, 805, 7));

        pointList.add(new Point(Color.rgb(232, 96, 231), 617, 753, 8));
        pointList.add(new Point(Color.rgb(232, 96, 231), 582, 704, 8));
        pointList.add(new Point(Color.rgb(232, 96, 231), 469, 686, 8));

        pointList.add(new Point(Color.rgb(51, 101, 91), 650, 693, 11));
        pointList.add(new Point(Color.rgb(51, 101, 91), 512, 598, 11));
        pointList.add(new Point(Color.rgb(51, 101, 91), 650, 602, 11));
        pointList.add(new Point(Color.rgb(51, 101, 91), 595, 506, 11));

        pointList.add(new Point(Color.rgb(255, 255, 255), 481, 534, 15));
        pointList.add(new Point(Color.rgb(255, 255, 255), 531, 500, 15));
        pointList.add(new Point(Color.rgb(255, 255, 255), 516, 436, 15));

        pointList.add(new Point(Color.rgb(137, 188, 158), 402, 409, 18));
        pointList.add(new Point(Color.rgb(137, 188, 158), 291, 414, 18));
        pointList.add(new Point(Color.rgb(137, 188, 158), 403, 515, 18));

        pointList.add(new Point(Color.rgb(188, 89, 63), 324, 551, 21));

        pointList.add(new Point(Color.rgb(216, 195, 76), 177, 608, 22));
        pointList.add(new Point(Color.rgb(216, 195, 76), 256, 675, 22));

        pointList.add(new Point(Color.rgb(227, 61, 76), 358, 629, 24));
        pointList.add(new Point(Color.rgb(227, 61, 76), 361, 705, 24));

        for (Point point : pointList) {
            drawPoint(point);
            drawImageView(point);
        }
    }

    /**
     * Draws a 4 dp square with a 2 dp corner radius, which makes a round dot, placed by margins
     * inside brainPointC. The view is saved on the Point so the click handler can read its x and y
     * later.
     */
    private void drawPoint(Point point) {
        View view = new View(mContext);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(point.getColor());
        gradientDrawable.setCornerRadius(ScreenUtils.dip2px(MeditationActivity.this, 2));
        view.setBackground(gradientDrawable);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ScreenUtils.dip2px(MeditationActivity.this, 4), ScreenUtils.dip2px(MeditationActivity.this, 4));

        // The halving happens in int arithmetic before the dp conversion, so odd offsets lose half
        // a dp; for example, (198-80)/2 gives 59.
        lp.leftMargin = ScreenUtils.dip2px(mContext, (point.x - point.baseX) / 2);
        lp.topMargin = ScreenUtils.dip2px(mContext, (point.y - point.baseY) / 2);
        view.setLayoutParams(lp);

        brainPointC.addView(view);
        point.view = view;
    }

    /**
     * Adds a 10 dp star at the dot's top-left corner, shifted up and to the left by 2 dp. It
     * starts GONE, and the icon click handler shows it and animates it.
     */
    private void drawImageView(Point point) {
        ImageView view = new ImageView(mContext);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ScreenUtils.dip2px(mContext, 10), ScreenUtils.dip2px(mContext, 10));
        int x = ScreenUtils.dip2px(mContext, (point.x - point.baseX) / 2);
        int y = ScreenUtils.dip2px(mContext, (point.y - point.baseY) / 2);
        lp.leftMargin = x - ScreenUtils.dip2px(mContext, 2);
        lp.topMargin = y - ScreenUtils.dip2px(mContext, 2);
        view.setLayoutParams(lp);
        view.setImageResource(R.mipmap.xing);
        view.setVisibility(View.GONE);
        point.imageView = view;
        brainPointC.addView(view);
    }

    @OnClick(R.id.go_home)
    void goHome() {
        // Index 0 is written for the home tab before the screen closes.
        GO_PAGE = 0;
        finish();
    }

    @OnClick(R.id.go_note)
    void goNote() {
        // finish() only marks the activity to close, so startActivity on the next line still runs
        // from this context and opens the notes screen.
        Intent intent = new Intent(this, MyNoteActivity.class);
        finish();
        startActivity(intent);
    }

    @OnClick(R.id.go_creating)
    void goHead() {
        // Index 2 is written for the creating tab before the screen closes.
        GO_PAGE = 2;
        finish();
    }

    @OnClick(R.id.go_mine)
    void goMine() {
        // Index 1 is written for the mine tab before the screen closes.
        GO_PAGE = 1;
        finish();
    }

    /**
     * Holds one banner card: a title, a note and a time value, which is 15 in every entry shown
     * here. It implements Serializable, so instances can be put into an Intent or Bundle.
     */
    public static class MeditationValues implements Serializable {
        private String title, note;
        private int time;

        public MeditationValues(String title, String note, int time) {
            this.title = title;
            this.note = note;
            this.time = time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }
    }

    /**
     * Builds each banner page from the item layout, setting its title and note. Its play button
     * saves the page position and opens ThinkingValuesActivity.
     */
    public class CustomViewHolder2 implements BannerViewHolder<MeditationValues> {

        private List<MeditationValues> meditationValues;

        public CustomViewHolder2(List<MeditationValues> meditationValues) {
            this.meditationValues = meditationValues;
        }

        @SuppressLint("InflateParams")
        @Override
        public View createView(Context context, int position, MeditationValues titleEntry) {
            // Inflating with banner as the parent and attachToRoot false resolves the item's
            // layout params against the banner, while leaving the banner to attach the view
            // itself.
            View view = LayoutInflater.from(context).inflate(R.layout.item_meditation_banner, banner, false);
            ((TextView) view.findViewById(R.id.title)).setText(titleEntry.getTitle());
            ((TextView) view.findViewById(R.id.note)).setText(titleEntry.getNote());
            view.findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is stored as a String under meditationindex, counting into
                    // meditationList's order at the time the page was built.
                    SPStaticUtils.put("meditationindex", String.valueOf(position));
                    ThinkingValuesActivity.startactivity(mContext);

                }
            });
            return view;
        }
    }

    private class Data {
        String title;
        String note;
    }

    /**
     * If the player holds both current data and a course bean, this opens that course's detail
     * page. In every other case, including when the player has no data at all, it loads the play
     * history instead.
     */
    @OnClick(R.id.play)
    public void gotopaly() {
        if (VideoControl.getInstance().musicControl.getMdata() != null) {
            if (VideoControl.getInstance().getBean() != null) {//播放器中有课程
                ClassBookListBean bookListBean = VideoControl.getInstance().getBean();
                // Copies the playing item's id onto the bean that VideoControl holds, so the
                // player's own bean is changed as a side effect before the detail page opens.
                bookListBean.setId(VideoControl.getInstance().musicControl.getMdata().getId());
                BookDetailActiviy.startactivity(mContext, bookListBean.getId(), 1, bookListBean.getIsVip());
            } else {//暂无课程
                getHistoryData();
            }

        } else {//未播放过课程
            getHistoryData();
        }


    }

    /**
     * Requests page 1 of the user's play history. An empty list opens ClassActivityNew, and a
     * non-empty list opens the detail page of the first entry. If the data or the list is null,
     * nothing is opened.
     */
    private void getHistoryData() {
        JsonObject params = new JsonObject();
        params.addProperty("page", 1);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, params);
        Observable observable = ApiUtils.getApi().getUserHistoryBookList(requestBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<ListDataBean<BookPlayHistoryBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<ListDataBean<BookPlayHistoryBean>> data) {
                // Only an explicitly empty list counts as having no history; the null checks make
                // a missing body fall through without navigating.
                if (data.getData() != null && data.getData().getList() != null && data.getData().getList().size() == 0) {
                    ClassActivityNew.startactivity(MeditationActivity.this.mContext);
                    return;
                }
                if (data.getData() != null && data.getData().getList() != null && data.getData().getList().size() > 0) {
                    // Only the first history entry is used, and it is opened with the arguments 1
                    // and 0.
                    BookDetailActiviy.startactivity(MeditationActivity.this.mContext, data.getData().getList().get(0).getId(), 1, 0);
                }
            }

            @Override
            protected void _onError(String message) {
                // Errors only show a short toast, and the user stays on this screen.
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }
}
