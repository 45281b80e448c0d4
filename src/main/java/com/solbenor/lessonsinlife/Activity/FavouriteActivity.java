package com.solbenor.lessonsinlife.Activity;

import android.os.Bundle;

import com.solbenor.lessonsinlife.Adapter.RecylerAdapterQuotes;
import com.solbenor.lessonsinlife.Model.ModelQuotes;

import java.util.ArrayList;
import java.util.Objects;

/**
 * The quotes marked favourite, titled with the "categoryName" extra. Its adapter asks before it
 * removes one, then reopens this screen with the same extras.
 */
public class FavouriteActivity extends QuoteActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectedArrayList = new ArrayList<>();
        for (ModelQuotes quote : arrayList) {
            if (Objects.equals(quote.getLiked(), "1")) {
                selectedArrayList.add(quote);
            }
        }
        adapterQuotes.mDbHelper.close();
        adapterQuotes = new RecylerAdapterQuotes(this, selectedArrayList, true,
                getIntent().getStringExtra("categoryName"), getIntent().getStringExtra("categoryID"));
        recyclerView.setAdapter(adapterQuotes);
    }
}
