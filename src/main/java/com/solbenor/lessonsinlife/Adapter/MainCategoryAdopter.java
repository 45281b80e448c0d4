/*
 * Fills each row of the categories list by inflating item_category and putting the category's name
 * into it.
 */
package com.solbenor.lessonsinlife.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solbenor.lessonsinlife.Model.ModelCategory;
import com.solbenor.lessonsinlife.R;

import java.util.ArrayList;

/**
 * Shows each category's name in a row of the categories list.
 */
public class MainCategoryAdopter extends ArrayAdapter<ModelCategory> {

    public MainCategoryAdopter(Context context, ArrayList<ModelCategory> arrayList, String type) {
        super(context, R.layout.item_category, R.id.textView, arrayList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super.getView inflates or reuses the whole row and fills it with toString(). The cast
        // needs the layout's root to be the TextView, and the category name then replaces that
        // text.
        TextView textView = (TextView) super.getView(position, convertView, parent);
        textView.setText(getItem(position).getName());
        return textView;
    }
}
