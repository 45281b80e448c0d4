/*
 * Binds a list of drawable resource ids to grid cells. Each cell inflates item_image, and the
 * bound position's id is set on its ImageView.
 */
package com.solbenor.lessonsinlife.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.solbenor.lessonsinlife.R;

import java.util.ArrayList;

/**
 * Shows each drawable id of the list in a grid cell.
 */
public class RecylerAdapterImage extends RecyclerView.Adapter<RecylerAdapterImage.ImageViewHolder> {

    private final Context context;
    private final ArrayList<Integer> arrayList;

    /**
     * The list is kept, not copied, so any later change to it shows only after the adapter is
     * notified.
     */
    public RecylerAdapterImage(Context context, ArrayList<Integer> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the view itself; passing parent
        // still gives the view item_image's layout params.
        return new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        // A recycled holder simply gets the new position's resource id, with nothing left over
        // from its last use.
        holder.imageView.setImageResource(arrayList.get(position));
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            // The view is looked up once per holder, so binding needs no findViewById.
            imageView = itemView.findViewById(R.id.imageView);
        }
    }
}
