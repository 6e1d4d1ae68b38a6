/*
 * Holds the views of a clock-in row. Each view is looked up by id in the inflated item view once,
 * at construction, so binding can set them without searching the hierarchy again.
 */
package com.norlaro.adpater.activity.holder;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.R;

public class ClockInViewHolder extends RecyclerView.ViewHolder {

    public boolean isCheckIn;
    public TextView clock_day_number, clock_day_number_unit, sign_title;
    public Button sing_click_btn;
    public RecyclerView sign_day_number_show;
    public FrameLayout frameLayout;

    public ClockInViewHolder(@NonNull View itemView) {
        super(itemView);

        // findViewById returns null for an id that is absent from the inflated layout, so each
        // field here is non-null only when the row's layout contains that id.
        clock_day_number = (TextView) itemView.findViewById(R.id.clock_day_number);
        clock_day_number_unit = (TextView) itemView.findViewById(R.id.clock_day_number_unit);
        sign_title = (TextView) itemView.findViewById(R.id.sign_title);
        sign_day_number_show = (RecyclerView) itemView.findViewById(R.id.sign_day_number_show);
        sing_click_btn = (Button) itemView.findViewById(R.id.sing_click_btn);

    }
}
