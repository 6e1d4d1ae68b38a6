/*
 * Tests ClassIficationActivity, reached as a user reaches it: from MyNoteActivity's grid, whose
 * first cell's click intent is captured and used to build the screen. openReading logs user 1 in
 * and waits until the grid holds three categories and the notes list holds two notes; both tests
 * start from it. The first test checks rows, sub-categories, featuring a note, opening one and
 * searching. The second adds a sub-category through a dialog, then moves one note and deletes
 * another in long-press choice mode, checking the lists and the server database each time.
 */
package com.norlaro.activity;

import static com.norlaro.Screens.dialogWith;
import static com.norlaro.Screens.row;
import static com.norlaro.Screens.text;
import static com.norlaro.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norlaro.AppRule;
import com.norlaro.R;
import com.norlaro.bean.NotesBean;
import com.norlaro.server.Db;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Notes of a category, opened from My notes: list, search, featured, sub-categories, move and delete. */
@RunWith(RobolectricTestRunner.class)
public class ClassIficationTest {
    @Rule
    public AppRule app = new AppRule();

    /**
     * The grid's count is awaited before row(grid, 0) because that helper needs the adapter
     * position to exist.
     */
    private ClassIficationActivity openReading() {
        app.loginAs(1);
        MyNoteActivity home = Robolectric.buildActivity(MyNoteActivity.class).setup().get();
        RecyclerView grid = home.findViewById(R.id.recyclerview__note);
        AppRule.await(() -> grid.getAdapter().getItemCount() == 3);
        AppRule.click(row(grid, 0));
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The screen is built from the intent the grid click started, so it opens with exactly the
        // category MyNoteActivity sends.
        ClassIficationActivity screen = Robolectric.buildActivity(ClassIficationActivity.class, intent).setup().get();
        RecyclerView notes = screen.findViewById(R.id.recyclerview__classification);
        AppRule.await(() -> notes.getAdapter().getItemCount() == 2);
        return screen;
    }

    /**
     * Reads the note row straight from the server database; null once the note is deleted.
     */
    private JsonObject note(int id) {
        return app.server.db.byId("notes", id);
    }

    @Test
    public void listsSearchesFeaturesAndOpensNotes() {
        ClassIficationActivity screen = openReading();
        assertEquals("读书", text(screen.getWindow().getDecorView(), R.id.tv_titlename));
        RecyclerView notes = screen.findViewById(R.id.recyclerview__classification);
        // The two rows use different layouts: row 0 shows its text in R.id.title and row 1 in
        // R.id.tv_title.
        assertEquals("认知觉醒 第1章 第1段。", text(row(notes, 0), R.id.title));
        assertEquals("把原则写下来。", text(row(notes, 1), R.id.tv_title));
        RecyclerView subs = screen.findViewById(R.id.recyclerview_class);
        AppRule.await(() -> subs.getAdapter().getItemCount() == 2);
        assertEquals("心理学", text(row(subs, 0), R.id.tv_name));

        // Row 0 holds note 2: clicking its type image sets isChoose of note 2 to 1 on the server.
        AppRule.click(row(notes, 0).findViewById(R.id.image_type));
        AppRule.await(() -> "已加入精选".equals(toast()));
        assertEquals(1, Db.intOf(note(2), "isChoose"));
        // the list reloads from the server: the row now shows the featured mark
        AppRule.await(() -> shadowOf(((android.widget.ImageView) row(notes, 0).findViewById(R.id.image_type)).getDrawable())
                .getCreatedFromResId() == R.mipmap.select_is_good);

        // Row 1 holds note 1, passed to NoteDetailActivity as a NotesBean under intent_data.
        AppRule.click(row(notes, 1));
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(NoteDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, ((NotesBean) detail.getSerializableExtra("intent_data")).getId());

        // No submit is clicked; setting the text alone must narrow the list to the one matching
        // note.
        AppRule.click(screen.findViewById(R.id.tv_findnote));
        ((EditText) screen.findViewById(R.id.edi_findinput)).setText("复盘");
        AppRule.await(() -> notes.getAdapter().getItemCount() == 1);
        assertEquals("每天复盘。", text(row(notes, 0), R.id.tv_title));
    }

    @Test
    public void addsSubCategoryAndMovesAndDeletesNotesInChoiceMode() {
        ClassIficationActivity screen = openReading();
        RecyclerView notes = screen.findViewById(R.id.recyclerview__classification);
        RecyclerView subs = screen.findViewById(R.id.recyclerview_class);
        AppRule.await(() -> subs.getAdapter().getItemCount() == 2);

        // The last cell of the sub-category list (position 1 of 2) opens the add dialog, found by
        // its confirm button id.
        AppRule.click(row(subs, 1));
        Dialog add = dialogWith(R.id.btn_ojbk);
        ((EditText) add.findViewById(R.id.edi_inputname)).setText("方法");
        AppRule.click(add.findViewById(R.id.tv_add));
        // Picks the third icon in the dialog, which the server stores as noteClass3_.
        AppRule.click(row(add.findViewById(R.id.recyclerview_addclass), 2));
        AppRule.click(add.findViewById(R.id.btn_ojbk));
        AppRule.await(() -> subs.getAdapter().getItemCount() == 3);
        JsonObject added = app.server.db.first("noteClassifies", r -> "方法".equals(Db.strOf(r, "noteClassifyName")));
        assertEquals(1, Db.intOf(added, "parentId"));
        assertEquals("noteClass3_", Db.strOf(added, "noteClassifyIcon"));

        // A long press enters choice mode with row 0 (note 2) selected; the move item then opens a
        // dialog listing target categories.
        row(notes, 0).performLongClick();
        AppRule.click(screen.findViewById(R.id.lin_move));
        AppRule.await(() -> dialogWith(R.id.recyclerview__noteclass) != null);
        RecyclerView targets = dialogWith(R.id.recyclerview__noteclass).findViewById(R.id.recyclerview__noteclass);
        // A single target, 工作, is offered; choosing it moves note 2 to category 2 and removes it
        // from this list.
        assertEquals(1, targets.getAdapter().getItemCount());
        assertEquals("工作", text(row(targets, 0), R.id.tv_name));
        AppRule.click(row(targets, 0));
        AppRule.await(() -> notes.getAdapter().getItemCount() == 1);
        assertEquals(2, Db.intOf(note(2), "noteClassifyId"));

        // The remaining row is note 1; deleting it in choice mode empties the list and removes the
        // note from the database.
        row(notes, 0).performLongClick();
        AppRule.click(screen.findViewById(R.id.lin_remove));
        AppRule.await(() -> notes.getAdapter().getItemCount() == 0);
        assertNull(note(1));

    }
}
