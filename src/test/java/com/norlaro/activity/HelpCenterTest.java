/*
 * Exercises the help centre screen and the screens it opens: the paged FAQ list, the novice guide
 * page, the feedback form, and the contact row that asks for the phone permission before it calls.
 * opened() is the shared path: it taps a row, takes the intent the tap started, checks its target
 * class and builds that activity from it.
 */
package com.norlaro.activity;

import static com.norlaro.Screens.awaitToast;
import static com.norlaro.Screens.row;
import static com.norlaro.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norlaro.AppRule;
import com.norlaro.Screens;
import com.norlaro.R;
import com.norlaro.server.Db;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Help centre: FAQ pages, novice guide, feedback, calling the service phone. */
@RunWith(RobolectricTestRunner.class)
public class HelpCenterTest {
    @Rule
    public AppRule app = new AppRule();

    private HelpCenterActivity help() {
        return Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
    }

    private <T> T opened(HelpCenterActivity from, int row, Class<T> type) {
        AppRule.click(from.findViewById(row));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The raw class cast is needed because buildActivity takes an activity class while T is
        // unbounded. The target class is checked against the intent first, so the cast matches
        // once the assert passes.
        return (T) Robolectric.buildActivity((Class) type, intent).setup().get();
    }

    @Test
    public void faqPagesAndNoviceGuide() throws Exception {
        HelpCenterActivity help = help();
        HelpCenterDetailActivity faq = opened(help, R.id.ll_two, HelpCenterDetailActivity.class);
        RecyclerView list = faq.findViewById(R.id.recyclerview);
        // The FAQ list shows ten rows per page, so its twelve entries make two pages.
        AppRule.await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("如何收听书籍？", text(row(list, 0), R.id.tv_question));
        Screens.loadMore(faq.findViewById(R.id.refreshLayout));
        AppRule.await(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("在帮助中心点击意见反馈，写下你的建议。", text(row(list, 11), R.id.tv_answer));
        Screens.loadMore(faq.findViewById(R.id.refreshLayout));
        awaitToast("无更多数据");

        AppRule.click(help.findViewById(R.id.ll_three));
        // The guide may start after the tap returns, so the test waits for a started activity
        // before taking it.
        AppRule.await(() -> shadowOf(help).peekNextStartedActivity() != null);
        Intent guide = shadowOf(help).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("新手指南", guide.getStringExtra("intent_type"));
        // The guide's title and HTML travel as intent extras.
        assertEquals("<p>新手指南：先从首页推荐开始收听。</p>", guide.getStringExtra("intent_data"));
    }

    @Test
    public void feedbackNeedsLoginAndTextAndIsStored() {
        HelpCenterActivity help = help();
        // With no logged-in user, the feedback row sends the user to login instead.
        AppRule.click(help.findViewById(R.id.ll_one));
        assertEquals(LoginAcivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());

        app.loginAs(141);
        FeedbackActivity feedback = opened(help, R.id.ll_one, FeedbackActivity.class);
        AppRule.click(feedback.findViewById(R.id.btn_submit));
        // An empty text is refused with a toast.
        awaitToast("请输入您想说的话");
        ((EditText) feedback.findViewById(R.id.et_content)).setText("希望增加夜间模式");
        AppRule.click(feedback.findViewById(R.id.btn_submit));
        awaitToast("反馈成功，感谢您的宝贵意见。");
        // On success the form closes itself, and the server stores one feedback row with the user
        // and the text.
        assertTrue(feedback.isFinishing());
        JsonObject stored = app.server.db.table("feedbacks").get(0);
        assertEquals(141, Db.intOf(stored, "userId"));
        assertEquals("希望增加夜间模式", Db.strOf(stored, "content"));
    }

    @Test
    public void contactAsksForThePhonePermissionThenCallsTheServicePhone() {
        Application application = RuntimeEnvironment.getApplication();
        HelpCenterActivity help = help();
        AppRule.click(help.findViewById(R.id.ll_fore));
        // Without the permission, the screen starts PermissionActivity for a result with request
        // code 2001.
        ShadowActivity.IntentForResult request = shadowOf(help).getNextStartedActivityForResult();
        assertEquals(2001, request.requestCode);
        PermissionActivity ask = Robolectric.buildActivity(PermissionActivity.class, request.intent).setup().get();
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(ask).getLastRequestedPermission().requestedPermissions[0]);
        // The permission screen's own request code is 2002. After the denial there, its result
        // code is handed back to the help screen, which then shows a toast.
        ask.onRequestPermissionsResult(2002, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(help).receiveResult(request.intent, shadowOf(ask).getResultCode(), null);
        awaitToast("缺少必要权限");

        // Once the permission is granted, the same tap goes on to the call.
        shadowOf(application).grantPermissions(Manifest.permission.CALL_PHONE);
        AppRule.click(help.findViewById(R.id.ll_fore));
        Intent[] call = new Intent[1];
        AppRule.await(() -> {
            // Drains every activity started on the application and keeps the last ACTION_CALL
            // intent, because other starts may come before the call.
            for (Intent i; (i = shadowOf(application).getNextStartedActivity()) != null; ) {
                call[0] = Intent.ACTION_CALL.equals(i.getAction()) ? i : call[0];
            }
            return call[0] != null;
        });
        assertEquals("tel:4008000141", call[0].getDataString());
    }
}
