/*
 * Tests the My notes category grid, in which the last cell is the add tile. Example: two
 * categories give an item count of 3, and after one is added the count is 4 with the new category
 * at row 2. A long press puts the grid in selection mode, and later taps toggle rows. Toolbar
 * actions then open the edit dialog, the move target list, or a confirm-and-delete step. Each
 * check reads the outcome both from the grid and from the rule's database rows.
 */
package com.norlaro.activity;

import static com.norlaro.Screens.findShown;
import static com.norlaro.Screens.dialogWith;
import static com.norlaro.Screens.row;
import static com.norlaro.Screens.text;
import static com.norlaro.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norlaro.AppRule;
import com.norlaro.R;
import com.norlaro.contans.Contans;
import com.norlaro.server.Db;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My notes: the user's note categories, added, edited, moved and deleted through the screen's dialogs. */
@RunWith(RobolectricTestRunner.class)
public class MyNoteTest {
    /**
     * Supplies the server database and the login used by every test here.
     */
    @Rule
    public AppRule app = new AppRule();

    /**
     * Returns the first noteClassifies row with this name. The deletion test relies on it giving
     * null once no row matches.
     */
    private JsonObject category(String name) {
        return app.server.db.first("noteClassifies", r -> name.equals(Db.strOf(r, "noteClassifyName")));
    }

    @Test
    public void listsCategoriesAndAddsOneWithIconAndColour() {
        app.loginAs(1);
        MyNoteActivity screen = Robolectric.buildActivity(MyNoteActivity.class).setup().get();
        RecyclerView grid = screen.findViewById(R.id.recyclerview__note);
        // Three items means two categories plus the add tile.
        AppRule.await(() -> grid.getAdapter().getItemCount() == 3);
        assertEquals("读书", text(row(grid, 0), R.id.tv_name));
        assertEquals("工作", text(row(grid, 1), R.id.tv_name));
        // The icon must be the drawable built from entry 1 of Contans.style_image_diff; the shadow
        // reports the resource id it was created from.
        assertEquals(Contans.style_image_diff[1],
                shadowOf(((ImageView) row(grid, 1).findViewById(R.id.tv_image)).getDrawable()).getCreatedFromResId());

        AppRule.click(row(grid, 2));
        Dialog add = dialogWith(R.id.btn_ojbk);
        // Confirming with an empty name is refused with a toast, and no category is created.
        AppRule.click(add.findViewById(R.id.btn_ojbk));
        assertEquals("请输入分类名称", toast());
        ((EditText) add.findViewById(R.id.edi_inputname)).setText("灵感");
        // With the name typed, the long press on icon row 4 and the tap on icon_2 together produce
        // the stored icon name asserted below.
        AppRule.click(add.findViewById(R.id.tv_add));
        row(add.findViewById(R.id.recyclerview_addclass), 4).performLongClick();
        AppRule.click(add.findViewById(R.id.icon_2));
        AppRule.click(add.findViewById(R.id.btn_ojbk));

        AppRule.await(() -> grid.getAdapter().getItemCount() == 4);
        JsonObject added = category("灵感");
        assertEquals("noteClass5_yel", Db.strOf(added, "noteClassifyIcon"));
        // A parentId of 0 marks a top-level category, and that is the only kind the grid lists.
        assertEquals(0, Db.intOf(added, "parentId"));
        assertEquals(1, Db.intOf(added, "userId"));
        // The new category takes row 2, ahead of the add tile.
        assertEquals("灵感", text(row(grid, 2), R.id.tv_name));
    }

    @Test
    public void selectionEditsMovesAndDeletesCategories() {
        app.loginAs(1);
        MyNoteActivity screen = Robolectric.buildActivity(MyNoteActivity.class).setup().get();
        RecyclerView grid = screen.findViewById(R.id.recyclerview__note);
        AppRule.await(() -> grid.getAdapter().getItemCount() == 3);

        // edit 工作: the dialog starts from its name and icon
        row(grid, 1).performLongClick();
        // The long press only enters selection mode; this tap is what selects 工作.
        AppRule.click(row(grid, 1));
        // lin_delete opens the edit dialog, pre-filled from the selected category.
        AppRule.click(screen.findViewById(R.id.lin_delete));
        Dialog edit = dialogWith(R.id.btn_ojbk);
        EditText name = edit.findViewById(R.id.edi_inputname);
        assertEquals("工作", name.getText().toString());
        name.setText("职场");
        AppRule.click(edit.findViewById(R.id.btn_ojbk));
        AppRule.await(() -> category("职场") != null);
        // Only the name changed, so the icon the category already had is kept.
        assertEquals("noteClass2_red", Db.strOf(category("职场"), "noteClassifyIcon"));
        // The grid refreshes after the save, so the test waits for the new name rather than
        // reading it at once.
        AppRule.await(() -> "职场".equals(text(row(grid, 1), R.id.tv_name)));

        // move 职场 under 读书: it leaves the top level
        row(grid, 1).performLongClick();
        AppRule.click(row(grid, 1));
        AppRule.click(screen.findViewById(R.id.lin_move));
        // The move dialog lists targets with 读书 at row 0 and the selected 职场 itself at row 1.
        AppRule.await(() -> dialogWith(R.id.recyclerview__noteclass) != null);
        RecyclerView targets = dialogWith(R.id.recyclerview__noteclass).findViewById(R.id.recyclerview__noteclass);
        assertEquals("职场", text(row(targets, 1), R.id.tv_name));
        AppRule.click(row(targets, 0));
        // The count drops to 2, because a category with a parent is no longer shown at top level.
        AppRule.await(() -> grid.getAdapter().getItemCount() == 2);
        assertEquals(1, Db.intOf(category("职场"), "parentId"));

        // delete 读书 after confirming: its sub-categories and their notes go with it
        row(grid, 0).performLongClick();
        // Selects 读书, which now holds 职场.
        AppRule.click(row(grid, 0));
        AppRule.click(screen.findViewById(R.id.lin_remove));
        AppRule.click(findShown(screen.getWindow().getDecorView(), "确定"));
        // A count of 1 means only the add tile is left.
        AppRule.await(() -> grid.getAdapter().getItemCount() == 1);
        assertNull(category("职场"));
        // The removal reaches user 1's categories and notes only; user 2's single note survives.
        assertEquals(0, app.server.db.where("noteClassifies", r -> Db.intOf(r, "userId") == 1).size());
        assertEquals(0, app.server.db.where("notes", r -> Db.intOf(r, "userId") == 1).size());
        assertEquals(1, app.server.db.where("notes", r -> Db.intOf(r, "userId") == 2).size());
    }

    /**
     * Selecting 读书 and then 工作 makes both selected. Moving them into 工作 is refused before any
     * request is made, so the toast can be read at once.
     */
    @Test
    public void moveIsRefusedIntoAChosenCategoryAndForOneWithSubCategories() {
        app.loginAs(1);
        MyNoteActivity screen = Robolectric.buildActivity(MyNoteActivity.class).setup().get();
        RecyclerView grid = screen.findViewById(R.id.recyclerview__note);
        AppRule.await(() -> grid.getAdapter().getItemCount() == 3);

        row(grid, 0).performLongClick();
        AppRule.click(row(grid, 0));
        AppRule.click(row(grid, 1));
        AppRule.click(screen.findViewById(R.id.lin_move));
        AppRule.await(() -> dialogWith(R.id.recyclerview__noteclass) != null);
        AppRule.click(row(dialogWith(R.id.recyclerview__noteclass).findViewById(R.id.recyclerview__noteclass), 1));
        assertEquals("不能移动到选中的分类里面", toast());

        // Tapping 工作 again deselects it, leaving only 读书, which already has sub-categories.
        AppRule.click(row(grid, 1));
        AppRule.click(screen.findViewById(R.id.lin_move));
        AppRule.await(() -> dialogWith(R.id.recyclerview__noteclass) != null);
        AppRule.click(row(dialogWith(R.id.recyclerview__noteclass).findViewById(R.id.recyclerview__noteclass), 1));
        // This refusal comes back from the server, hence the wait.
        AppRule.await(() -> "读书下有子分类，不能移动".equals(toast()));
        // After the refusal, 读书 stays at top level.
        assertEquals(0, Db.intOf(category("读书"), "parentId"));
    }
}
