/*
 * Tests the note detail screen, reached the way a user reaches it: My notes, then the featured
 * list, then a row. The detail is built from the intent that list really started, so it gets the
 * real extras. Saving a thought or toggling the open flag finishes the screen, and the tests then
 * read the note row back from the rule's database. The last test keeps the screen built as user 1
 * but switches the login before saving, so only the save request runs as user 2.
 */
package com.norlaro.activity;

import static com.norlaro.Screens.row;
import static com.norlaro.Screens.text;
import static com.norlaro.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.AppRule;
import com.norlaro.R;
import com.norlaro.server.Db;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Note detail, opened from the featured notes: quoted content, thoughts, open/hidden and the book. */
@RunWith(RobolectricTestRunner.class)
public class NoteDetailTest {
    /**
     * Gives access to the database rows for note 1 and to the logins for users 1 and 2.
     */
    @Rule
    public AppRule app = new AppRule();

    /** The detail of the featured note at this row, as the featured list opens it. */
    private NoteDetailActivity openFeatured(int position) {
        MyNoteActivity home = Robolectric.buildActivity(MyNoteActivity.class).setup().get();
        AppRule.click(home.findViewById(R.id.lin_seletednote));
        // getNextStartedActivity returns the intent the home screen started, so the featured
        // screen is built with the extras the home screen set.
        SelectedNoteActivity featured = Robolectric.buildActivity(SelectedNoteActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = featured.findViewById(R.id.recyclerview__selected);
        // The featured list holds two notes, so position must be 0 or 1.
        AppRule.await(() -> list.getAdapter().getItemCount() == 2);
        AppRule.click(row(list, position));
        return Robolectric.buildActivity(NoteDetailActivity.class, shadowOf(featured).getNextStartedActivity()).setup().get();
    }

    /**
     * Row 1 of the featured list is note 1.
     */
    @Test
    public void showsNoteSavesThoughtsAndOpensTheBook() {
        app.loginAs(1);
        NoteDetailActivity detail = openFeatured(1);
        View root = detail.getWindow().getDecorView();
        // The 精选笔记 title shows because the featured list opens the detail in its featured mode.
        assertEquals("精选笔记", text(root, R.id.tv_titlename));
        assertEquals("原则 第1章 第1段。", text(root, R.id.title));
        assertEquals("先想清楚你要什么。", text(((LinearLayout) detail.findViewById(R.id.lin_next)).getChildAt(0), R.id.tv_content));
        assertEquals("原则", text(root, R.id.content_bookname));
        assertEquals("公开", text(root, R.id.tv_open));

        // Both the book box and the quoted passage start the book detail screen, and each intent
        // is checked as it is taken.
        AppRule.click(detail.findViewById(R.id.content_box_container));
        Intent book = shadowOf(detail).getNextStartedActivity();
        assertEquals(BookDetailActiviyNew.class.getName(), book.getComponent().getClassName());
        // the quoted passage opens the book as well
        AppRule.click(detail.findViewById(R.id.lin_content));
        assertEquals(BookDetailActiviyNew.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        ((EditText) detail.findViewById(R.id.sentimentContent)).setText("  原则要常读。 ");
        // The typed thought has spaces around it, and the assertion below expects them trimmed
        // before storing.
        AppRule.click(detail.findViewById(R.id.tv_findnote));
        // A successful save finishes the screen, so waiting for finishing is the same as waiting
        // for the reply.
        AppRule.await(detail::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("原则要常读。", Db.strOf(app.server.db.byId("notes", 1), "sentimentContent"));
        // Saving a thought leaves the open flag as it was.
        assertEquals(1, Db.intOf(app.server.db.byId("notes", 1), "isOpen"));
    }

    @Test
    public void hidesANoteAndRefusesAnotherUsersNote() {
        app.loginAs(1);
        NoteDetailActivity detail = openFeatured(1);
        // This button turns the open flag off and finishes the screen, and it leaves the thought
        // text alone.
        AppRule.click(detail.findViewById(R.id.lin_open_btn));
        AppRule.await(detail::isFinishing);
        assertEquals(0, Db.intOf(app.server.db.byId("notes", 1), "isOpen"));
        assertEquals("把原则写下来。", Db.strOf(app.server.db.byId("notes", 1), "sentimentContent"));

        // the same note saved under another account: the server keeps notes per user
        NoteDetailActivity other = Robolectric.buildActivity(NoteDetailActivity.class, detail.getIntent()).setup().get();
        app.loginAs(2);
        ((EditText) other.findViewById(R.id.sentimentContent)).setText("改别人的笔记");
        // The save now runs as user 2, who owns no note 1.
        AppRule.click(other.findViewById(R.id.tv_findnote));
        AppRule.await(() -> "笔记不存在".equals(toast()));
        // On the server's refusal the screen stays open and note 1 keeps its original text.
        assertFalse(other.isFinishing());
        assertTrue(Db.strOf(app.server.db.byId("notes", 1), "sentimentContent").startsWith("把原则"));
    }
}
