/*
 * Sets up the home screen as a two-page pager built from the titles array, plus an options menu
 * whose favourites item starts FavouriteActivity. Page 0 gets the categories fragment and page 1
 * the photos fragment, and each is given its own title. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
 * means only the page on screen is resumed.
 */
package com.solbenor.lessonsinlife.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solbenor.lessonsinlife.Fragment.CategoriesFragment;
import com.solbenor.lessonsinlife.Fragment.PhotoesFragment;
import com.solbenor.lessonsinlife.R;

/**
 * The start: the Categories and Photos pages, and Favourites in the options menu.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The page count and the tab titles both come from this array, but getItem sends any position
     * other than 0 to the photos fragment, so a third title would add another photos page.
     */
    final String[] titles = {"Categories", "Photos"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ViewPager viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Each page gets its tab title as its argument, so the fragments and the tabs stay
                // in step.
                return position == 0 ? CategoriesFragment.newInstance(titles[0]) : PhotoesFragment.newInstance(titles[1]);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.favourites) {
            Intent intent = new Intent(this, FavouriteActivity.class);
            // The menu item's own title travels as categoryName, and FavouriteActivity uses it as
            // its screen title; the tests expect it to read Favourites.
            intent.putExtra("categoryName", item.getTitle().toString());
            startActivity(intent);
            return true;
        }
        // Any other item is left to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
