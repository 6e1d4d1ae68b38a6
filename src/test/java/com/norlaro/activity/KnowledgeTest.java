/*
 * Opens KnowledgeActivity with a CardContentBean built from the server's card 1, passed in the
 * "bean" extra. The first test checks the bound texts and toggles the collect button twice. After
 * each toggle it compares the count label with the rows in cardCollects. It then follows the
 * comments link and the share-as-link path. The second test deletes the card on the server after
 * building the bean, so the screen opens with data the server no longer has.
 */
package com.norlaro.activity;

import static com.norlaro.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norlaro.AppRule;
import com.norlaro.R;
import com.norlaro.Screens;
import com.norlaro.bean.CardContentBean;
import com.norlaro.server.Db;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A knowledge card: its text, collecting it on the server, the comments link and sharing. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeTest {
    @Rule
    public AppRule app = new AppRule();

    /**
     * Counts cardCollects rows for user 1, card 1 and classifyType 2; one toggle should take this
     * from 0 to 1 and the next back to 0.
     */
    private int collects() {
        return app.server.db.where("cardCollects", r -> Db.intOf(r, "userId") == 1 && Db.intOf(r, "cardId") == 1
                && Db.intOf(r, "classifyType") == 2).size();
    }

    /** As KnowledgeActivity.startactivity sends it from the home cards. */
    private static KnowledgeActivity open(CardContentBean card) {
        // The bean goes in as a Serializable extra; the comments screen later reads it back with
        // getSerializableExtra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KnowledgeActivity.class).putExtra("bean", card);
        return Robolectric.buildActivity(KnowledgeActivity.class, intent).setup().get();
    }

    @Test
    public void cardShowsCollectsAndLinksToCommentsAndShare() {
        app.loginAs(1);
        // Gson maps the server's stored JSON row straight onto the bean, so the screen gets the
        // same fields the server holds.
        CardContentBean card = new Gson().fromJson(app.server.db.byId("cards", 1), CardContentBean.class);
        KnowledgeActivity screen = open(card);
        assertEquals("专注", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("一次只做一件事。", ((TextView) screen.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("深度工作", ((TextView) screen.findViewById(R.id.tv_source)).getText().toString());
        TextView count = screen.findViewById(R.id.tv_collection);
        // A card nobody has collected starts with the label at "0".
        assertEquals("0", count.getText().toString());

        AppRule.click(screen.findViewById(R.id.layout_collection));
        // The label changes only after the server answers, so it is awaited before the table is
        // checked.
        AppRule.await(() -> "1".contentEquals(count.getText()));
        assertEquals(1, collects());
        // A second click on the same button uncollects, taking both the label and the row count
        // back to 0.
        AppRule.click(screen.findViewById(R.id.layout_collection));
        AppRule.await(() -> "0".contentEquals(count.getText()));
        assertEquals(0, collects());

        AppRule.click(screen.findViewById(R.id.layout_comment));
        Intent comments = next();
        assertEquals(CommentActivityNew.class.getName(), comments.getComponent().getClassName());
        // The comments screen gets the same bean, and its id 1 identifies the card.
        assertEquals(1, ((CardContentBean) comments.getSerializableExtra("bean")).getId().intValue());

        // share as a link: the sheet of share targets (none installed here) opens
        AppRule.click(screen.findViewById(R.id.layout_share));
        Dialog choose = ShadowDialog.getLatestDialog();
        AppRule.click(choose.findViewById(R.id.tv_share_link));
        Dialog targets = ShadowDialog.getLatestDialog();
        assertTrue(targets != choose && targets.isShowing());
        assertEquals(View.GONE, targets.findViewById(R.id.ll_share_one).getVisibility());
    }

    @Test
    public void collectingACardTheServerDoesNotHaveShowsItsMessage() {
        app.loginAs(1);
        CardContentBean card = new Gson().fromJson(app.server.db.byId("cards", 1), CardContentBean.class);
        // The row is removed only after the bean was built from it, so the screen still shows the
        // card while the server has no row for id 1.
        app.server.db.remove("cards", r -> Db.intOf(r, "id") == 1);
        KnowledgeActivity screen = open(card);
        AppRule.click(screen.findViewById(R.id.layout_collection));
        Screens.awaitToast("卡片不存在");
        // After the failed collect, the label stays at "0".
        assertEquals("0", ((TextView) screen.findViewById(R.id.tv_collection)).getText().toString());
    }
}
