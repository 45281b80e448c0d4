/*
 * Binds a list of quotes to row views, showing each quote's text and a filled or outlined heart
 * from its liked flag, and lets the user toggle that flag, copy the text or share it. Each toggle
 * writes the row back to the contents table through the database handle opened in the constructor.
 * The filter narrows the shown list by a case-insensitive substring match against the snapshot and
 * then refreshes the view. In favourites mode, removing a favourite asks for confirmation, then
 * starts FavouriteActivity with the category and finishes the host activity.
 */
package com.solbenor.lessonsinlife.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.solbenor.lessonsinlife.Activity.FavouriteActivity;
import com.solbenor.lessonsinlife.Database.DatabaseHelper;
import com.solbenor.lessonsinlife.Model.ModelQuotes;
import com.solbenor.lessonsinlife.R;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

/**
 * Adapter for the quote list. arrayList is the list on screen, and filtering mutates it in place.
 * quotesListAll is the unfiltered snapshot taken at construction.
 */
public class RecylerAdapterQuotes extends RecyclerView.Adapter<RecylerAdapterQuotes.ImageViewHolder> implements Filterable {
    public DatabaseHelper mDbHelper;
    public SQLiteDatabase myDb;
    /**
     * When true, unliking a quote asks for confirmation and reopens FavouriteActivity instead of
     * only updating the row in place.
     */
    public Boolean isFavouritre = false;
    Boolean fav = false;
    /**
     * Outlined and filled heart drawables, loaded once in the constructor and shared by every row.
     */
    Drawable border;
    Drawable full;
    /**
     * Category id and name, passed on to FavouriteActivity after a favourite is removed.
     */
    String id;
    String name;
    private ArrayList<ModelQuotes> arrayList;
    private ArrayList<ModelQuotes> quotesListAll;

    /**
     * publishResults replaces the contents of arrayList rather than the reference, so getItemCount
     * and onBindViewHolder keep reading the same list object.
     */
    Filter myFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            List<ModelQuotes> filteredList = new ArrayList<>();

            // A null or empty query restores every quote from the snapshot.
            if (charSequence == null || charSequence.length() == 0) {
                filteredList.addAll(quotesListAll);
            } else {
                for (ModelQuotes quote : quotesListAll) {
                    // Both sides are lower-cased, so the query "Life" matches a quote containing
                    // "life".
                    if (quote.quote.toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        filteredList.add(quote);
                    }
                }

            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = filteredList;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // arrayList is the list handed to the constructor, so the caller's list is cleared and
            // refilled as well.
            arrayList.clear();
            arrayList.addAll((Collection<? extends ModelQuotes>) results.values);
            notifyDataSetChanged();
        }
    };
    private Context context;


    public RecylerAdapterQuotes(Context context, ArrayList<ModelQuotes> arrayList, Boolean aBoolean, String categoryName, String categoryIdNo) {

        this.arrayList = arrayList;
        this.context = context;
        this.id = categoryIdNo;
        this.name = categoryName;

        // Copies the initial rows so that an empty query can restore them even after arrayList has
        // been cleared by a filter.
        quotesListAll = new ArrayList<>();
        quotesListAll.addAll(arrayList);
        this.isFavouritre = aBoolean;

        border = context.getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp);
        full = context.getResources().getDrawable(R.drawable.ic_favorite_black_24dp);
        mDbHelper = new DatabaseHelper(context);
        // Failures from createDataBase and openDataBase are only printed; construction continues
        // either way.
        try {
            mDbHelper.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            mDbHelper.openDataBase();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // The helper is closed and then asked for a readable database, and myDb keeps that handle
        // for the adapter's lifetime for every update below.
        mDbHelper.close();
        myDb = mDbHelper.getReadableDatabase();
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_quote, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ImageViewHolder holder, final int position) {
        holder.textView.setText(arrayList.get(position).getQuote());

        // liked is compared as a string; a value other than "0" or "1" leaves whatever background
        // the recycled view already had.
        if (Objects.equals(arrayList.get(position).getLiked(), "0")) {
            holder.favouriteButton.setBackground(border);
            fav = false;
        } else if (Objects.equals(arrayList.get(position).getLiked(), "1")) {
            holder.favouriteButton.setBackground(full);
            fav = true;
        }
        // The click target is the surrounding layout, not the heart button, and the listener
        // captures the position of this bind.
        holder.favouriteButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("check", "yes");
                // parseInt throws NumberFormatException on a non-numeric flag; any number other
                // than 1 is treated as not liked, so the click likes it.
                if (Integer.parseInt(arrayList.get(position).getLiked()) == 1) {
                    Log.d("check", "if");
                    if (isFavouritre) {
                        new AlertDialog.Builder(context).setMessage(
                                "Are you sure you want to remove this entry from favourites?")
                                .setNegativeButton("NO", null)
                                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        // The flag is changed in memory first so the values
                                        // written below carry favorite "0".
                                        arrayList.get(position).setLiked("0");

                                        ContentValues dataToInsert = new ContentValues();
                                        dataToInsert.put("id", arrayList.get(position).getId());
                                        dataToInsert.put("category_id", arrayList.get(position).getCategoryID());
                                        dataToInsert.put("content", arrayList.get(position).getQuote());
                                        dataToInsert.put("favorite", arrayList.get(position).getLiked());

                                        // Rewrites id, category_id, content and favorite from the
                                        // model for the row whose id matches this quote.
                                        myDb.update("contents", dataToInsert, "id=" + arrayList.get(position).getId(), null);
                                        // Instead of removing the row from the list, a new
                                        // FavouriteActivity is started with the same category and
                                        // the current one finished, so context must be an Activity
                                        // for the cast.
                                        Intent intent = new Intent(context, FavouriteActivity.class);
                                        intent.putExtra("categoryID", id);
                                        intent.putExtra("categoryName", name);

                                        context.startActivity(intent);
                                        ((Activity) context).finish();
                                    }
                                }).create().show();
                    } else {
                        // Outside favourites mode the heart switches at once and the row stays in
                        // the list.
                        holder.favouriteButton.setBackground(border);
                        fav = false;
                        arrayList.get(position).setLiked("0");
                        ContentValues dataToInsert = new ContentValues();
                        dataToInsert.put("id", arrayList.get(position).getId());
                        dataToInsert.put("category_id", arrayList.get(position).getCategoryID());
                        dataToInsert.put("content", arrayList.get(position).getQuote());
                        dataToInsert.put("favorite", arrayList.get(position).getLiked());
                        myDb.update("contents", dataToInsert, "id=" + arrayList.get(position).getId(), null);
                    }
                } else {
                    Log.d("check", "else");

                    // Liking never asks for confirmation, in either mode.
                    holder.favouriteButton.setBackground(full);
                    arrayList.get(position).setLiked("1");
                    ContentValues dataToInsert = new ContentValues();
                    dataToInsert.put("id", arrayList.get(position).getId());
                    dataToInsert.put("category_id", arrayList.get(position).getCategoryID());
                    dataToInsert.put("content", arrayList.get(position).getQuote());
                    dataToInsert.put("favorite", arrayList.get(position).getLiked());
                    myDb.update("contents", dataToInsert, "id=" + arrayList.get(position).getId(), null);
                }
            }
        });


        holder.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // "label" is only the clip's description; the quote text is what gets pasted.
                ClipData clip = ClipData.newPlainText("label", arrayList.get(position).getQuote());
                clipboard.setPrimaryClip(clip);

                Toast.makeText(context, "Text copied to clipboard", Toast.LENGTH_SHORT).show();

            }
        });

        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String shareTextField = arrayList.get(position).getQuote();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // EXTRA_SUBJECT is used by targets such as email apps; EXTRA_TEXT carries the
                // quote itself.
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareTextField);
                // createChooser shows the app picker each time rather than a remembered default.
                context.startActivity(Intent.createChooser(sendIntent, "Share Via"));
            }
        });
    }

    @Override
    public Filter getFilter() {
        // Returns the same Filter instance on every call, so successive queries share it.
        return myFilter;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Holds row views found once per inflated row; favouriteButton shows the heart while
     * favouriteButton1 receives the taps.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout favouriteButton1;
        public LinearLayout copyButton;
        public LinearLayout shareButton;
        public TextView textView;
        Button favouriteButton;

        public ImageViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
            favouriteButton = itemView.findViewById(R.id.favouriteButton);
            favouriteButton1 = itemView.findViewById(R.id.favouriteButton1);
            copyButton = itemView.findViewById(R.id.copyButton);
            shareButton = itemView.findViewById(R.id.shareButton);
        }
    }
}
