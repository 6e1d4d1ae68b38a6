/*
 * Shows a row of style images in which exactly one index is marked as chosen by two overlay
 * images. The choice lives in choicetype, which starts with index 0 chosen. A tap or a call to
 * setchoiceposition clears every index, marks one and redraws the whole list. getchoiceposition
 * reads the choice back by scanning for the first marked index.
 */
package com.norlaro.adpater;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.R;
import com.norlaro.help.RecycleViewHolder;

import java.util.HashMap;

public class StyleSetingAdoater extends RecyclerView.Adapter<RecycleViewHolder> {
    private final Context mContext;
    private final int[] images;
    /**
     * Maps each index from 0 to images.length - 1 to whether it is chosen. The constructor and
     * setalldatafalse keep every index in that range present.
     */
    private final HashMap<Integer, Boolean> choicetype = new HashMap<>();

    public StyleSetingAdoater(Context mContext, int[] images) {
        this.mContext = mContext;
        this.images = images;
        for (int i = 0; i < this.images.length; i++) {
            choicetype.put(i, false);
        }
        // Index 0 is chosen by default, so getchoiceposition returns 0 until something else is
        // picked. With an empty images array this still adds key 0, but no row shows it.
        choicetype.put(0, true);
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_style_choice, parent, false);
        return new RecycleViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, int position) {
        ImageView image_styleimage = holder.getItemView(R.id.image_styleimage);
        ImageView image_choice_back = holder.getItemView(R.id.image_choice_back);
        ImageView image_choice_image = holder.getItemView(R.id.image_choice_image);
        image_styleimage.setImageResource(images[position]);
        // Show the selection marks only on the chosen style
        if (choicetype.get(position) != null && choicetype.get(position)) {
            image_choice_back.setVisibility(View.VISIBLE);
            image_choice_image.setVisibility(View.VISIBLE);
        } else {
            image_choice_image.setVisibility(View.GONE);
            image_choice_back.setVisibility(View.GONE);
        }
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing before marking the tapped row keeps a single choice.
                // notifyDataSetChanged then rebinds every row, so the previously chosen row also
                // loses its marks.
                setalldatafalse();
                choicetype.put(position, true);
                notifyDataSetChanged();
            }
        });
    }

    private void setalldatafalse() {
        for (int i = 0; i < this.images.length; i++) {
            choicetype.put(i, false);
        }
    }

    public int getchoiceposition() {
        for (int i = 0; i < this.images.length; i++) {
            // The unboxed get cannot be null here because every index in range is present. If no
            // index in range is true, the method returns -1.
            if (choicetype.get(i))
                return i;
        }
        return -1;
    }

    public void setchoiceposition(int position) {
        Log.e("position", position + "");
        // Map the stored style index to its position in the list
        switch (position) {
            case 2:
                position = 4;
                break;
            case 3:
                position = 2;
                break;
            case 4:
                position = 3;
                break;
        }
        setalldatafalse();
        choicetype.put(position, true);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.images.length;
    }
}
