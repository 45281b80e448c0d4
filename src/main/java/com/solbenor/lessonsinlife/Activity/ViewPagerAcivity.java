/*
 * Shows a swipeable pager of full-screen pictures. The drawable ids from the "data" extra back a
 * PagerAdapter that builds one ImageView per page and drops it again when the pager lets go of
 * that page. The pager then jumps to the index passed as a string in "key1".
 */
package com.solbenor.lessonsinlife.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solbenor.lessonsinlife.R;

import java.util.ArrayList;

/**
 * Full-screen pictures: the drawable ids come in "data", the index to open at in "key1".
 */
public class ViewPagerAcivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager);

        // This is final so the anonymous adapter below can read it.
        final ArrayList<Integer> images = getIntent().getIntegerArrayListExtra("data");
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view itself as the page's key, so a plain identity
                // check is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ViewPagerAcivity.this);
                // Each page is a fresh ImageView, and the id at the page's position is set
                // directly as its resource.
                imageView.setImageResource(images.get(position));
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Undoes the addView from instantiateItem when the pager discards a page that is
                // far from the current one.
                container.removeView((View) object);
            }
        });
        // This runs after setAdapter because the pager needs its adapter to move. key1 arrives as
        // a decimal string, so "1" opens the second picture, and a non-number throws
        // NumberFormatException.
        viewPager.setCurrentItem(Integer.parseInt(getIntent().getStringExtra("key1")));
    }
}
