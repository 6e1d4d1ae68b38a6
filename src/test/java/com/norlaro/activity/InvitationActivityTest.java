/*
 * Checks InvitationActivity's poster pager against the server's shareModels table for a logged-in
 * user 1. With the table as seeded, the test expects three pages and three dots, with the dot's
 * enabled flag tracking the current page, and then a share dialog. With the table cleared, the
 * invite button shows only the failure toast.
 */
package com.norlaro.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.norlaro.AppRule;
import com.norlaro.R;
import com.norlaro.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Invitation: one poster page per share model, dots following the pager, sharing the poster as an image. */
@RunWith(RobolectricTestRunner.class)
public class InvitationActivityTest {
    @Rule
    public AppRule app = new AppRule();

    @Test
    public void postersPageAndShareAsImage() {
        app.loginAs(1);
        InvitationActivity activity = Robolectric.buildActivity(InvitationActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        LinearLayout dots = activity.findViewById(R.id.indicator);
        // Pages and dots are filled asynchronously, so both counts are awaited together; checking
        // only one could race the other.
        AppRule.await(() -> pager.getAdapter().getCount() == 3 && dots.getChildCount() == 3);
        // Only the dot of the current page is enabled; at start that is page 0.
        assertTrue(dots.getChildAt(0).isEnabled() && !dots.getChildAt(1).isEnabled());

        pager.setCurrentItem(1);
        // The dot moves after the page change is handled, so the new state is awaited rather than
        // asserted straight after setCurrentItem.
        AppRule.await(() -> dots.getChildAt(1).isEnabled());
        assertTrue(!dots.getChildAt(0).isEnabled());

        AppRule.click(activity.findViewById(R.id.btn_invitation));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        // The cancel view confirms the latest dialog is the share sheet and not some other dialog.
        assertNotNull(share.findViewById(R.id.tv_cancle));
    }

    @Test
    public void withoutPostersTheInviteSaysTheShareFailed() {
        app.loginAs(1);
        // Clearing the table before the activity is built leaves it with no posters, so there is
        // nothing to share.
        app.server.db.table("shareModels").clear();
        InvitationActivity activity = Robolectric.buildActivity(InvitationActivity.class).setup().get();
        AppRule.click(activity.findViewById(R.id.btn_invitation));
        Screens.awaitToast("分享失败");
    }
}
