/*
 * Drives ActivityAndClockActivity against the replacement server that AppRule provides: each test
 * logs a user in, builds the activity, then reads a tab's view through its fragment's index in the
 * fragment manager. The first test signs in from the activity tab, then checks that the same
 * button and the invitation button start the expected screens. The second switches to the welfare
 * tab through its title and donates, checking both the screen and the server's database.
 */
package com.norlaro.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norlaro.AppRule;
import com.norlaro.Screens;
import com.norlaro.R;
import com.norlaro.server.Db;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Activities and public welfare: the two tabs, sign-in and activity list, invitation, donating from the welfare tab. */
@RunWith(RobolectricTestRunner.class)
public class ActivityAndClockActivityTest {
    @Rule
    public AppRule app = new AppRule();

    @Test
    public void activityTabSignsInAndOpensClockInAndInvitation() {
        app.loginAs(1);
        // A prior sign-in for user 1, so the streak reads 1 before today's sign-in and 2 after it.
        GrowthHelp.signed(app, 1);
        ActivityAndClockActivity activity = Robolectric.buildActivity(ActivityAndClockActivity.class).setup().get();
        // Fragment index 0 is the activity tab, and setup() has already created its view, so it
        // can be read here.
        View tab = activity.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView list = tab.findViewById(R.id.now_time_activity_list);
        TextView days = tab.findViewById(R.id.clock_day_number);
        // The list and the streak are filled from server answers after setup, so both are awaited;
        // three child views means three rows were bound.
        AppRule.await(() -> list.getChildCount() == 3 && "1".contentEquals(days.getText()));

        Button sign = tab.findViewById(R.id.sing_click_btn);
        AppRule.click(sign);
        AppRule.await(() -> "2".contentEquals(days.getText()));
        assertEquals("签到成功", Screens.toast());
        // Once signed, the button reads 查看 and a second click opens ClockInActivity instead of
        // signing again.
        assertEquals("查看", sign.getText().toString());
        AppRule.click(sign);
        assertEquals(ClockInActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        AppRule.click(tab.findViewById(R.id.button_invitation));
        assertEquals(InvitationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Depth-first search for the first TextView whose text equals text, regardless of visibility;
     * null when nothing matches.
     */
    private static View title(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = title(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void welfareTabDonatesABook() {
        app.loginAs(2);
        ActivityAndClockActivity activity = Robolectric.buildActivity(ActivityAndClockActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // The tab is chosen by clicking its title in the indicator, so the indicator's own click
        // handling must move the pager to page 1.
        AppRule.click(title(activity.findViewById(R.id.magic_indicator), "公益"));
        assertEquals(1, pager.getCurrentItem());
        View tab = activity.getSupportFragmentManager().getFragments().get(1).getView();
        TextView energy = tab.findViewById(R.id.txt_my_energy);
        RecyclerView books = tab.findViewById(R.id.give_books_box);
        // User 2 starts with 200 energy and three books to give; after the donation the energy
        // reads 190.
        AppRule.await(() -> "200".contentEquals(energy.getText()) && books.getChildCount() == 3);
        AppRule.click(tab.findViewById(R.id.txt_submit));
        AppRule.await(() -> "190".contentEquals(energy.getText()));
        assertEquals("捐赠成功", Screens.toast());
        assertEquals("1", ((TextView) tab.findViewById(R.id.txt_my_energy_two)).getText().toString());
        assertEquals(32, Db.intOf(app.server.db.first("presents", r -> Db.intOf(r, "userId") == 2), "presentId"));
    }
}
