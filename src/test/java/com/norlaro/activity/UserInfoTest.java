/*
 * Robolectric tests drive the profile screen against the in-memory server that AppRule holds, then
 * check both the views and the server's user row. Each test starts in openProfile, which logs in
 * as user 1 and waits until the screen's private muserinfo field is filled. The test then clicks
 * views, answers dialogs or the image picker, and polls with AppRule.await, because saves reach
 * the server asynchronously. The two accreditation tests write a userAuth record before opening
 * the screen, so their screens start in the resubmit state. After each test, close shuts the
 * opened screens.
 */
package com.norlaro.activity;

import static com.norlaro.Screens.awaitToast;
import static com.norlaro.activity.AccountScreens.create;
import static com.norlaro.Screens.clickText;
import static com.norlaro.Screens.find;
import static com.norlaro.activity.AccountScreens.opened;
import static com.norlaro.Screens.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.norlaro.AppRule;
import com.norlaro.R;
import com.norlaro.server.Db;
import com.zyyoona7.wheel.WheelView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The profile screen: avatar, name, text, gender, birthday, region, fields, and the two accreditations it opens. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {
    /**
     * Gives each test its own app and server; app.server.db is the table store the assertions read
     * back.
     */
    @Rule
    public AppRule app = new AppRule();

    @After
    public void close() {
        // Runs after every test, so screens opened by one test are closed before the next test
        // starts.
        AccountScreens.closeAll();
    }

    /**
     * Looked up on each call, so lambdas passed to await read the row again on every poll rather
     * than holding one snapshot.
     */
    private JsonObject user() {
        return app.server.db.byId("users", 1);
    }

    /**
     * Logs in first because the screen loads the logged-in user. It is started from a
     * SetingActivity host, and it returns only once muserinfo is non-null, so no click happens
     * before the user has been loaded.
     */
    private UserInfoActivity openProfile() {
        app.loginAs(1);
        UserInfoActivity.startactivity(create(SetingActivity.class, null));
        UserInfoActivity screen = opened(UserInfoActivity.class);
        AppRule.await(() -> field(screen, "muserinfo") != null);
        return screen;
    }

    /** A private field of the screen (the user the server answered, the province lists read on a thread). */
    private static Object field(Object screen, String name) {
        // getDeclaredField searches only the screen's own runtime class, not its superclasses. A
        // missing field or a failed access becomes an AssertionError, which fails the test instead
        // of returning null.
        try {
            java.lang.reflect.Field f = screen.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Answers the image picker the screen opened with a new file, as the picker does; returns the file's bytes. */
    private static byte[] pick(Activity screen, String name) throws Exception {
        // The file's content is its own name in UTF-8, so each picked file has distinct bytes that
        // assertArrayEquals can compare with what the server stored.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), name.getBytes(StandardCharsets.UTF_8));
        // Skips any other started-for-result requests until one with request code 188. If none is
        // left, the next request is null and reading its requestCode throws a
        // NullPointerException.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        while (request.requestCode != 188) {
            request = shadowOf(screen).getNextStartedActivityForResult();
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // The result intent is built with PictureSelector.putIntentResult, so the screen decodes a
        // one-item LocalMedia list the way it reads a picker answer.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        return Files.readAllBytes(file.toPath());
    }

    /**
     * Searches the view tree depth-first and returns the first WheelView whose data contains the
     * item, or null. Callers chain setSelectedItemPosition directly, so a missing wheel fails with
     * a NullPointerException.
     */
    private static WheelView<?> wheelShowing(View view, String item) {
        if (view instanceof WheelView && ((WheelView<?>) view).getData().contains(item)) {
            return (WheelView<?>) view;
        }
        // The instanceof test in the loop condition stops the loop at once for leaf views, which
        // have no children to search.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WheelView<?> found = wheelShowing(((ViewGroup) view).getChildAt(i), item);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void avatarGenderBirthdayAndRegionAreSaved() throws Exception {
        UserInfoActivity screen = openProfile();
        AppRule.click(screen.findViewById(R.id.image_heand));
        byte[] image = pick(screen, "head.png");
        // The head URL stored on the server is the server base URL followed by a file key.
        // Stripping baseUrl().length() characters leaves the key that indexes db.files.
        AppRule.await(() -> !Db.strOf(user(), "head").isEmpty());
        String head = Db.strOf(user(), "head");
        assertArrayEquals(image, app.server.db.files.get(head.substring(app.server.baseUrl().length())));
        // Also waits for the cached userInfo preference to contain the new URL, which shows the
        // screen updated its local copy as well as the server.
        AppRule.await(() -> SPStaticUtils.getString("userInfo").contains(head));
        AppRule.click(screen.findViewById(R.id.lin_choicegander));
        AppRule.click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "女"));
        AppRule.await(() -> "女".contentEquals(((TextView) screen.findViewById(R.id.tv_sex)).getText()));
        // Choosing 女 is stored as gender 2.
        assertEquals(2, Db.intOf(user(), "gender"));
        AppRule.click(screen.findViewById(R.id.lin_choicebirthday));
        Dialog date = ShadowDialog.getLatestDialog();
        ((DatePicker) date.findViewById(R.id.date_picker)).updateDate(1990, 4, 20);
        // DatePicker months are zero-based, so updateDate(1990, 4, 20) is 20 May, and the server
        // stores 1990-05-20.
        AppRule.click(date.findViewById(R.id.tv_date_sure));
        AppRule.await(() -> "1990-05-20".equals(Db.strOf(user(), "birthday")));

        // the province list is read from the asset on a thread of its own
        AppRule.await(() -> ((List<?>) field(screen, "options2Items")).size() == 4);
        // The region picker is opened only after options2Items holds 4 entries, because those
        // lists are filled on another thread.
        AppRule.click(screen.findViewById(R.id.lin_choicepath));
        View decor = screen.getWindow().getDecorView();
        // The wheels are found by an item they contain rather than by position. Selecting index 1
        // in each wheel gives 广东省 and 深圳市, which the screen joins with a hyphen.
        wheelShowing(decor, "广东省").setSelectedItemPosition(1);
        wheelShowing(decor, "深圳市").setSelectedItemPosition(1);
        clickText(screen, "确定");
        AppRule.await(() -> "广东省-深圳市".contentEquals(((TextView) screen.findViewById(R.id.tv_hometown)).getText()));
        assertEquals("深圳市", Db.strOf(user(), "city"));
    }

    @Test
    public void nicknameProfileAndFieldsEditedElsewhereAreSaved() {
        UserInfoActivity screen = openProfile();
        AppRule.click(screen.findViewById(R.id.image_savedata));
        UpdateNickNameActivity name = opened(UpdateNickNameActivity.class);
        // A single space is refused with the empty-name toast, so the name appears to be checked
        // after trimming. The real name is typed only after that refusal.
        type(name, R.id.edi_nickname, " ");
        AppRule.click(name.findViewById(R.id.tv_submit));
        awaitToast("昵称不能为空");
        type(name, R.id.edi_nickname, "夜读人");
        AppRule.click(name.findViewById(R.id.tv_submit));
        AppRule.await(() -> "夜读人".contentEquals(((TextView) screen.findViewById(R.id.edi_nickname)).getText()));
        assertEquals("夜读人", Db.strOf(user(), "nickName"));

        AppRule.click(screen.findViewById(R.id.edi_mcontent));
        // The profile text is edited in the same UpdateNickNameActivity and edi_nickname field.
        // Which user field is saved depends on the row that opened the screen.
        UpdateNickNameActivity profile = opened(UpdateNickNameActivity.class);
        type(profile, R.id.edi_nickname, "每天听一本书");
        AppRule.click(profile.findViewById(R.id.tv_submit));
        AppRule.await(() -> "每天听一本书".equals(Db.strOf(user(), "profile")));

        AppRule.click(screen.findViewById(R.id.lin_filedd));
        ChoiceFiledActivity fields = opened(ChoiceFiledActivity.class);
        ViewGroup tags = fields.findViewById(R.id.id_flowlayout);
        // Waits for all six tags to load from the server before clicking the first and third.
        AppRule.await(() -> tags.getChildCount() == 6);
        AppRule.click(tags.getChildAt(0));
        AppRule.click(tags.getChildAt(2));
        AppRule.click(fields.findViewById(R.id.tv_queding));
        AppRule.await(() -> ((ViewGroup) screen.findViewById(R.id.lin_filed)).getChildCount() == 2);
        // The server keeps the chosen fields as one comma-separated string, so two choices split
        // into two parts.
        assertEquals(2, Db.strOf(user(), "field").split(",").length);
        assertEquals(true, Db.strOf(user(), "field").contains("心理学"));
    }

    @Test
    public void jobAccreditationSendsTheNewProofOnce() throws Exception {
        // The userAuth record is changed in the server row before the screen opens. Status 2 and
        // an old proof make the job screen offer 重新认证.
        JsonObject auth = app.server.db.byId("users", 1).getAsJsonObject("userAuth");
        auth.addProperty("industry", "教育");
        auth.addProperty("position", "教师");
        auth.addProperty("company", "第一中学");
        auth.addProperty("prove", "{base}files/upload/old.png");
        auth.addProperty("industryStatus", 2);
        UserInfoActivity screen = openProfile();
        AppRule.click(screen.findViewById(R.id.lin_choicejob));
        AddJopActivity job = opened(AddJopActivity.class);
        TextView submit = job.findViewById(R.id.btn_submitdata);
        AppRule.await(() -> "重新认证".contentEquals(submit.getText()));

        AppRule.click(job.findViewById(R.id.lin_choice_hangye));
        AppRule.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.wheel_choice) != null);
        Dialog industries = ShadowDialog.getLatestDialog();
        // The industry dialog is confirmed without moving the wheel, so the first entry, 互联网, is
        // taken.
        AppRule.click(industries.findViewById(R.id.tv_choice_sure));
        assertEquals("互联网", ((TextView) job.findViewById(R.id.tv_hangye)).getText().toString());
        AppRule.click(job.findViewById(R.id.lin_choice_zhiye));
        // getLatestDialog still returns the industry dialog until the position dialog is shown, so
        // the wait also requires a different dialog.
        AppRule.await(() -> ShadowDialog.getLatestDialog() != industries && ShadowDialog.getLatestDialog().findViewById(R.id.wheel_choice) != null);
        Dialog positions = ShadowDialog.getLatestDialog();
        ((WheelView<?>) positions.findViewById(R.id.wheel_choice)).setSelectedItemPosition(1);
        // Index 1 of the position wheel is expected to be 软件工程师, which the server row is checked
        // for below.
        AppRule.click(positions.findViewById(R.id.tv_choice_sure));
        // Clearing the company name checks the required-field toast before the valid submission.
        type(job, R.id.edi_comname, "");
        AppRule.click(submit);
        awaitToast("请输入公司名称");

        type(job, R.id.edi_comname, "书苑科技");
        AppRule.click(job.findViewById(R.id.lin_choice_image));
        byte[] image = pick(job, "card.png");
        AppRule.click(submit);
        awaitToast("正在认证，请耐心等待结果");
        // A successful submission finishes the screen. The server then holds the new values,
        // status 1, and a proof URL whose key maps to the picked file's bytes.
        AppRule.await(job::isFinishing);
        assertEquals("互联网", Db.strOf(auth, "industry"));
        assertEquals("软件工程师", Db.strOf(auth, "position"));
        assertEquals("书苑科技", Db.strOf(auth, "company"));
        assertEquals(1, Db.intOf(auth, "industryStatus"));
        assertArrayEquals(image, app.server.db.files.get(Db.strOf(auth, "prove").substring(app.server.baseUrl().length())));
    }

    @Test
    public void educationAccreditationThenUnderReviewElsewhere() throws Exception {
        JsonObject auth = app.server.db.byId("users", 1).getAsJsonObject("userAuth");
        auth.addProperty("education", "本科");
        auth.addProperty("school", "第一大学");
        auth.addProperty("certificate", "{base}files/upload/old.png");
        auth.addProperty("educationStatus", 2);
        UserInfoActivity screen = openProfile();
        AppRule.click(screen.findViewById(R.id.lin_choiceedu));
        AccreditionDegreeActivity first = opened(AccreditionDegreeActivity.class);
        AppRule.click(screen.findViewById(R.id.lin_choiceedu));
        AccreditionDegreeActivity second = opened(AccreditionDegreeActivity.class);
        TextView submit = first.findViewById(R.id.btn_submitdata);
        AppRule.await(() -> "重新认证".contentEquals(submit.getText()));

        type(first, R.id.edi_schoolname, "");
        AppRule.click(submit);
        awaitToast("请输入所属院校");
        type(first, R.id.edi_schoolname, "北方大学");
        AppRule.click(first.findViewById(R.id.lin_choice_image));
        byte[] image = pick(first, "degree.png");
        AppRule.click(submit);
        awaitToast("正在认证，请耐心等待结果");
        assertEquals("北方大学", Db.strOf(auth, "school"));
        assertEquals(1, Db.intOf(auth, "educationStatus"));
        String certificate = Db.strOf(auth, "certificate");
        assertArrayEquals(image, app.server.db.files.get(certificate.substring(app.server.baseUrl().length())));

        // the other screen still offers to resubmit the old certificate: the server's "under review" closes it
        AppRule.click(second.findViewById(R.id.btn_submitdata));
        AppRule.await(second::isFinishing);
        // The certificate is still the one uploaded by the first screen, so the second submission
        // did not overwrite it.
        assertEquals(certificate, Db.strOf(auth, "certificate"));
    }
}
