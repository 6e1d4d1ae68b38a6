/*
 * Drives the energy donation screen against the test server: each test logs user 1 in, opens the
 * screen, waits for its gift books and energy cells, taps submit and checks the shown counts, the
 * toast and the rows the server stored. The seed data gives this user 30 energy. A donation spends
 * 10 of it and records the next gift book not yet given, starting with present 32.
 */
package com.norlaro.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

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

/** Energy donation: energy left, lit cells, gift books, donating one. */
@RunWith(RobolectricTestRunner.class)
public class EnergyActivityTest {
    @Rule
    public AppRule app = new AppRule();

    /**
     * The screen is built from an explicit intent, the way the user screen starts it. This returns
     * only after the server replies have filled three gift-book rows and twelve energy cells, so
     * callers can read the views at once.
     */
    private EnergyActivity open() {
        // as UserFragment opens it
        EnergyActivity activity = Robolectric.buildActivity(EnergyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EnergyActivity.class)).setup().get();
        RecyclerView books = activity.findViewById(R.id.give_books_box);
        RecyclerView cells = activity.findViewById(R.id.list_grid);
        AppRule.await(() -> books.getChildCount() == 3 && cells.getChildCount() == 12);
        return activity;
    }

    /**
     * Counts the cells whose background is exactly the colour 0x00ffffff. The cells must already
     * exist as children, which open() waits for. In these tests the count follows energy in tens:
     * 30 energy gives 3, and 20 gives 2.
     */
    static int lit(RecyclerView cells) {
        int n = 0;
        for (int i = 0; i < cells.getChildCount(); i++) {
            n += ((ColorDrawable) cells.getChildAt(i).getBackground()).getColor() == 0x00ffffff ? 1 : 0;
        }
        return n;
    }

    @Test
    public void donatesTheNextGiftBook() {
        JsonObject user = app.loginAs(1);
        EnergyActivity activity = open();
        TextView energy = activity.findViewById(R.id.txt_my_energy);
        TextView donated = activity.findViewById(R.id.txt_my_energy_two);
        RecyclerView cells = activity.findViewById(R.id.list_grid);
        assertEquals("30", energy.getText().toString());
        assertEquals(3, lit(cells));

        AppRule.click(activity.findViewById(R.id.txt_submit));
        AppRule.await(() -> "20".contentEquals(energy.getText()));
        assertEquals("捐赠成功", Screens.toast());
        assertEquals("1", donated.getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.txt_my_energy_three)).getText().toString());
        assertEquals(2, lit(cells));
        // One donation raises usedEnergy on the stored user by 10, which is why the shown energy
        // falls from 30 to 20.
        assertEquals(10, Db.intOf(user, "usedEnergy"));
        JsonObject present = app.server.db.first("presents", r -> Db.intOf(r, "userId") == 1);
        assertEquals(32, Db.intOf(present, "presentId"));
        RecyclerView books = activity.findViewById(R.id.give_books_box);
        // The first gift book's given marker shows only after the list updates, so this waits
        // instead of asserting at once.
        AppRule.await(() -> books.getChildAt(0).findViewById(R.id.has_give).getVisibility() == View.VISIBLE);

        // the next one goes to the second book
        AppRule.click(activity.findViewById(R.id.txt_submit));
        AppRule.await(() -> "10".contentEquals(energy.getText()));
        assertEquals(1, app.server.db.where("presents", r -> Db.intOf(r, "presentId") == 33).size());
    }

    @Test
    public void refusesWithoutEnergyOrBooksLeft() {
        JsonObject user = app.loginAs(1);
        // With 25 of the 30 used, only 5 is left, which is under the 10 a donation needs. The
        // screen refuses and no present row is made.
        user.addProperty("usedEnergy", 25);
        EnergyActivity activity = open();
        AppRule.click(activity.findViewById(R.id.txt_submit));
        AppRule.await(() -> "能量不足".equals(Screens.toast()));
        assertEquals(0, app.server.db.where("presents", r -> true).size());

        user.addProperty("usedEnergy", 0);
        // Marks presents 32 to 34 as given to user 1, which leaves no gift book to donate. Energy
        // was reset above, so this refusal can only come from the missing books.
        for (int id = 32; id <= 34; id++) {
            JsonObject present = new JsonObject();
            present.addProperty("userId", 1);
            present.addProperty("presentId", id);
            present.addProperty("presentCount", 1);
            app.server.db.insert("presents", present);
        }
        EnergyActivity all = open();
        AppRule.click(all.findViewById(R.id.txt_submit));
        AppRule.await(() -> "暂无可捐赠的书籍".equals(Screens.toast()));
        // The refused donation spends no energy.
        assertEquals(0, Db.intOf(user, "usedEnergy"));
    }
}
