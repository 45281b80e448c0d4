/*
 * Shows the quotes of one category in a scrolling list with a search box that filters them.
 * onCreate loads every quote row from the database through getQuotes and keeps those whose
 * category id matches the "categoryID" intent extra. It then hands that subset to the list
 * adapter, and the "categoryName" extra becomes the screen title. Search text changes go to the
 * adapter's filter, and onDestroy closes the adapter's database helper.
 */
package com.solbenor.lessonsinlife.Activity;

import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solbenor.lessonsinlife.Adapter.RecylerAdapterQuotes;
import com.solbenor.lessonsinlife.Adapter.TestAdapter;
import com.solbenor.lessonsinlife.Model.ModelQuotes;
import com.solbenor.lessonsinlife.R;

import java.util.ArrayList;
import java.util.Objects;

public class QuoteActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public ArrayList<ModelQuotes> arrayList;
    public ArrayList<ModelQuotes> selectedArrayList;
    RecylerAdapterQuotes adapterQuotes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote);

        // Every quote is loaded first, and the loop below narrows the list to one category.
        arrayList = getQuotes();
        selectedArrayList = new ArrayList<>();
        String categoryID = getIntent().getStringExtra("categoryID");
        String categoryName = getIntent().getStringExtra("categoryName");
        setTitle(categoryName);
        for (int i = 0; i < arrayList.size(); i++) {
            // Objects.equals compares the id strings by value and accepts a null extra, which then
            // matches only quotes whose category id is also null.
            if (Objects.equals(arrayList.get(i).getCategoryID(), categoryID)) {
                selectedArrayList.add(arrayList.get(i));
            }
        }
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(QuoteActivity.this));
        adapterQuotes = new RecylerAdapterQuotes(QuoteActivity.this, selectedArrayList,false,"","");
        recyclerView.setAdapter(adapterQuotes);
    }

    public ArrayList<ModelQuotes> getQuotes() {
        TestAdapter mDbHelper = new TestAdapter(this);
        mDbHelper.createDatabase();
        mDbHelper.open();

        Cursor cursor = mDbHelper.getQuotes();
        mDbHelper.close();
        ArrayList<ModelQuotes> modelQuotes = new ArrayList<>();
        cursor.moveToFirst();
        do {
            // Each row becomes one ModelQuotes built from the id, category_id, content and
            // favorite columns, with empty strings for the last two fields.
            ModelQuotes modelQuote = new ModelQuotes(cursor.getString(cursor.getColumnIndex("id")),
                    cursor.getString(cursor.getColumnIndex("category_id")),
                    cursor.getString(cursor.getColumnIndex("content")),
                    cursor.getString(cursor.getColumnIndex("favorite")),
                    "",
                    "");
            modelQuotes.add(modelQuote);
        } while (cursor.moveToNext());
        cursor.close();


        return modelQuotes;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The query listener is attached only once a menu item is selected, and that item's action
        // view is cast to SearchView.
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting only clears the search box's focus, and returning false leaves the
                // default handling in place.
                searchView.clearFocus();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // The adapter's filter runs on every text change, so the list narrows as the user
                // types.
                adapterQuotes.getFilter().filter(query);
                return false;
            }
        });
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The adapter keeps its own database helper, which is closed here before the base teardown
        // runs.
        adapterQuotes.mDbHelper.close();
        super.onDestroy();
    }
}
