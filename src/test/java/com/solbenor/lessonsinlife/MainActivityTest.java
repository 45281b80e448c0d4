/*
 * Drives MainActivity under Robolectric: the pager's two pages, the Favourites menu item, the
 * category list and the picture grid. Each test starts from a new activity built in start, and
 * each tap is judged by the intent the activity tried to start. A tap on position 3 first shows an
 * AD Loading toast and opens its target only after 1200 ms of looper time; a second tap there
 * opens at once.
 */
package com.solbenor.lessonsinlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solbenor.lessonsinlife.Activity.FavouriteActivity;
import com.solbenor.lessonsinlife.Activity.MainActivity;
import com.solbenor.lessonsinlife.Activity.QuoteActivity;
import com.solbenor.lessonsinlife.Activity.ViewPagerAcivity;
import com.solbenor.lessonsinlife.Fragment.PhotoesFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private ViewPager pager;

    @Before
    public void start() {
        // setup runs create, start and resume, so the pager and its first page exist before every
        // test.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        pager = activity.findViewById(R.id.pager);
    }

    @Test
    public void opensOnCategoriesAndPhotosWithFavouritesInTheMenu() {
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Categories", pager.getAdapter().getPageTitle(0));
        assertEquals("Photos", pager.getAdapter().getPageTitle(1));

        Toolbar bar = activity.findViewById(androidx.appcompat.R.id.action_bar);
        // The favourites item is selected through the action bar's menu, so it reaches
        // onOptionsItemSelected the same way a real tap would.
        bar.getMenu().performIdentifierAction(R.id.favourites, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FavouriteActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Favourites", intent.getStringExtra("categoryName"));
    }

    @Test
    public void listsTheCategoriesAndOpensTheTappedOne() {
        ListView list = activity.findViewById(R.id.list);
        // The bundled data holds six categories; row 1 is Friendship, whose id is 2.
        assertEquals(6, list.getAdapter().getCount());
        assertEquals("Friendship", ((TextView) list.getChildAt(1)).getText().toString());

        tapRow(list, 1);
        assertQuotesOpened("2", "Friendship");
    }

    @Test
    public void everyThirdCategoryTapShowsTheAdFirst() {
        ListView list = activity.findViewById(R.id.list);
        tapRow(list, 0);
        assertQuotesOpened("1", "Patience");
        // No toast means the first tap opened its category without any ad step.
        assertNull(ShadowToast.getLatestToast());

        tapRow(list, 3);
        assertEquals("AD Loading", ShadowToast.getTextOfLatestToast());
        // While the ad is loading, nothing has been started yet.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Moves the main looper 1200 ms forward in fake time, which is enough for the delayed open
        // to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertQuotesOpened("4", "Courage");

        // The ad is used up and nothing loads another: the tap opens the category at once.
        tapRow(list, 3);
        // The same row, tapped again, now opens at once with no wait.
        assertQuotesOpened("4", "Courage");
    }

    @Test
    public void showsThePicturesTwoToARow() {
        // Switching to page 1 creates the photos fragment, which photos() then finds.
        pager.setCurrentItem(1);
        PhotoesFragment photos = photos();
        // There are 293 pictures in order, from lilq1 to lilq293, so index 292 holds the last one.
        assertEquals(293, photos.recyclerView.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) photos.recyclerView.getLayoutManager()).getSpanCount());
        ImageView first = (ImageView) photos.recyclerView.getChildAt(0);
        // getCreatedFromResId gives the resource the first cell's drawable was loaded from.
        assertEquals(R.drawable.lilq1, shadowOf(first.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.lilq293, (int) photos.arrayListS.get(292));
    }

    @Test
    public void tappedPictureOpensTheViewerThatSwipesToItsNeighbours() {
        pager.setCurrentItem(1);
        tapPicture(1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // key1 carries the tapped position as a string.
        assertEquals("1", intent.getStringExtra("key1"));

        ViewPagerAcivity viewer = Robolectric.buildActivity(ViewPagerAcivity.class, intent).setup().get();
        ViewPager pictures = viewer.findViewById(R.id.viewPager);
        assertEquals(1, pictures.getCurrentItem());
        assertEquals(293, pictures.getAdapter().getCount());
        pictures.beginFakeDrag();
        // A leftward drag of 60% of the width is more than half a page, so the viewer settles on
        // the next picture, index 2.
        pictures.fakeDragBy(-pictures.getWidth() * 0.6f);
        pictures.endFakeDrag();
        assertEquals(2, pictures.getCurrentItem());
    }

    @Test
    public void everyThirdPictureTapShowsTheAdFirst() {
        pager.setCurrentItem(1);
        // This is the first tap in this test, yet it still goes through the ad step.
        tapPicture(3);
        assertEquals("AD Loading", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewPagerAcivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3", intent.getStringExtra("key1"));
    }

    private void tapRow(ListView list, int position) {
        // performItemClick calls the list's item click listener with the row's view, position and
        // id, as a finger tap would.
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
    }

    private void assertQuotesOpened(String categoryID, String categoryName) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuoteActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(categoryID, intent.getStringExtra("categoryID"));
        assertEquals(categoryName, intent.getStringExtra("categoryName"));
    }

    private PhotoesFragment photos() {
        // The photos page is the second fragment the pager added, so it sits at index 1.
        return (PhotoesFragment) activity.getSupportFragmentManager().getFragments().get(1);
    }

    private void tapPicture(int position) {
        RecyclerView grid = photos().recyclerView;
        // findViewByPosition only finds cells that are laid out; positions 1 and 3 are on screen
        // in the two-column grid.
        View cell = grid.getLayoutManager().findViewByPosition(position);
        long now = SystemClock.uptimeMillis();
        float x = cell.getLeft() + 10, y = cell.getTop() + 10;
        // A down and an up at the same point and time, 10 px inside the cell, which a gesture
        // detector reads as a single tap.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }
}
