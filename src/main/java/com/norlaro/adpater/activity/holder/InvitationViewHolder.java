/*
 * Caches the three text views and the button of an invitation row. They are found by id in the
 * item view when the holder is constructed, so an adapter can set them directly while binding
 * without further lookups.
 */
package com.norlaro.adpater.activity.holder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.R;

public class InvitationViewHolder extends RecyclerView.ViewHolder {

    public TextView tv_start_des, tv_invitation_count, tv_end_des;

    public Button button_invitation;
    public InvitationViewHolder(@NonNull View itemView) {
        super(itemView);

        tv_start_des = (TextView) itemView.findViewById(R.id.tv_start_des);
        tv_invitation_count = (TextView) itemView.findViewById(R.id.tv_invitation_count);
        button_invitation = (Button)itemView.findViewById(R.id.button_invitation);
        tv_end_des = (TextView)itemView.findViewById(R.id.tv_end_des);
    }
}
