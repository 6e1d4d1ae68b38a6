/*
 * Looks up an activity row's image and two container layouts by id when the holder is created.
 * Only the image is public, so adapters can load a picture into it and attach its click handler.
 */
package com.norlaro.adpater.activity.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.R;

public class LinearViewHolder extends RecyclerView.ViewHolder {

    public ImageView work_img;
    private LinearLayout now_activity_container, now_activity_box;


    public LinearViewHolder(@NonNull View itemView) {
        super(itemView);

        now_activity_container = (LinearLayout) itemView.findViewById(R.id.now_activity_container);
        now_activity_box = (LinearLayout) itemView.findViewById(R.id.now_activity_box);
        work_img = (ImageView) itemView.findViewById(R.id.work_img);

    }
}
