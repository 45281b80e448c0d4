/*
 * Checks the favourites screen end to end under Robolectric. Two quotes of category 1 are marked,
 * the menu opens FavouriteActivity, and removing the first entry asks for confirmation. Declining
 * keeps both entries. Confirming finishes the screen and starts it again with the same extras; the
 * new copy shows the one favourite left, and the change is read back from the database.
 */
package com.solbenor.lessonsinlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;

import com.solbenor.lessonsinlife.Activity.FavouriteActivity;
import com.solbenor.lessonsinlife.Activity.MainActivity;
import com.solbenor.lessonsinlife.Activity.QuoteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FavouriteActivityTest {

    @Test
    public void listsTheMarkedQuotesAndRemovesOneOnlyWhenConfirmed() {
        QuoteActivity quotes = QuoteActivityTest.open("1");
        // Rows 0 and 2 of category 1 are marked, so the favourites list should hold exactly two
        // quotes.
        quotes.recyclerView.getChildAt(0).findViewById(R.id.favouriteButton1).performClick();
        quotes.recyclerView.getChildAt(2).findViewById(R.id.favouriteButton1).performClick();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((Toolbar) main.findViewById(androidx.appcompat.R.id.action_bar)).getMenu()
                .performIdentifierAction(R.id.favourites, 0);
        // The intent the menu started is replayed here, so the screen gets the categoryName extra
        // that the menu put in it.
        FavouriteActivity favourites = Robolectric.buildActivity(FavouriteActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("Favourites", favourites.getTitle().toString());
        assertEquals(2, favourites.recyclerView.getAdapter().getItemCount());

        removeFirst(favourites, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, favourites.recyclerView.getAdapter().getItemCount());
        // Declining must neither remove the row nor restart the screen.
        assertNull(shadowOf(favourites).getNextStartedActivity());

        removeFirst(favourites, DialogInterface.BUTTON_POSITIVE);
        // When the removal is confirmed, the screen finishes and starts a new copy of itself
        // instead of updating in place.
        assertTrue(favourites.isFinishing());
        Intent reload = shadowOf(favourites).getNextStartedActivity();
        assertEquals("Favourites", reload.getStringExtra("categoryName"));
        FavouriteActivity reloaded = Robolectric.buildActivity(FavouriteActivity.class, reload).setup().get();
        assertEquals(1, reloaded.recyclerView.getAdapter().getItemCount());
        // The favourite left is the quote from row 2, which shows the removed entry was the one
        // from row 0.
        assertEquals("The seed does not hurry, and the tree still grows.", reloaded.selectedArrayList.get(0).getQuote());
        // Row 0 of category 1 reads as unmarked from the stored data as well, not just on screen.
        assertEquals("0", QuoteActivityTest.open("1").selectedArrayList.get(0).getLiked());
    }

    private static void removeFirst(FavouriteActivity favourites, int answer) {
        favourites.recyclerView.getChildAt(0).findViewById(R.id.favouriteButton1).performClick();
        // The latest dialog is the confirmation that the click just opened.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to remove this entry from favourites?",
                shadowOf(dialog).getMessage().toString());
        dialog.getButton(answer).performClick();
        // Runs whatever the button click posted to the main thread, before the caller checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
