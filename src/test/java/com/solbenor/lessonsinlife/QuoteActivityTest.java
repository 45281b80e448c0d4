/*
 * Tests QuoteActivity under Robolectric, mostly by opening a category through open and checking
 * one feature per test: the list and title for a tapped category, search, the favourite heart,
 * copy and share. The heart test writes to the copied database, and it sets the mark it makes back
 * to 0 before it ends.
 */
package com.solbenor.lessonsinlife;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.solbenor.lessonsinlife.Activity.MainActivity;
import com.solbenor.lessonsinlife.Activity.QuoteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuoteActivityTest {

    @Test
    public void listsTheTappedCategorysQuotesUnderItsName() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.list);
        // Position 0 is the Patience category, so the screen should be titled Patience and list
        // its three quotes.
        list.performItemClick(list.getChildAt(0), 0, 0);
        QuoteActivity quotes = Robolectric.buildActivity(QuoteActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        assertEquals("Patience", quotes.getTitle().toString());
        assertEquals(3, quotes.recyclerView.getAdapter().getItemCount());
        // The first quote shown is the first quote of that category.
        assertEquals("Slow steps still reach the top of the hill.", quotes.selectedArrayList.get(0).getQuote());
    }

    @Test
    public void searchFiltersAsOneTypesAndAnEmptyQueryBringsAllBack() throws Exception {
        QuoteActivity quotes = open("2");
        Toolbar bar = quotes.findViewById(androidx.appcompat.R.id.action_bar);
        // Expanding the search item creates its SearchView, which is then taken from the item as
        // its action view.
        bar.getMenu().performIdentifierAction(R.id.search, 0);
        SearchView searchView = (SearchView) bar.getMenu().findItem(R.id.search).getActionView();

        // The query is in capitals and the quote is not, so the filter has to match regardless of
        // case. Passing false changes the text without submitting it.
        searchView.setQuery("BREAD", false);
        awaitCount(quotes, 1);
        assertEquals("Share the bread and the walk feels shorter.", quotes.selectedArrayList.get(0).getQuote());
        // An empty query brings back all three quotes of category 2.
        searchView.setQuery("", false);
        awaitCount(quotes, 3);
    }

    @Test
    public void theHeartMarksAndUnmarksAQuoteInTheDatabase() {
        QuoteActivity quotes = open("3");
        // Row 1 starts unmarked and shows the outline heart.
        assertEquals(R.drawable.ic_favorite_border_black_24dp, heart(quotes, 1));
        quotes.recyclerView.getChildAt(1).findViewById(R.id.favouriteButton1).performClick();
        assertEquals(R.drawable.ic_favorite_black_24dp, heart(quotes, 1));

        // A new activity reads the database again, so this proves the mark was stored, not just
        // drawn.
        QuoteActivity reopened = open("3");
        assertEquals("1", reopened.selectedArrayList.get(1).getLiked());
        assertEquals(R.drawable.ic_favorite_black_24dp, heart(reopened, 1));
        reopened.recyclerView.getChildAt(1).findViewById(R.id.favouriteButton1).performClick();
        assertEquals(R.drawable.ic_favorite_border_black_24dp, heart(reopened, 1));
        // Unmarking is stored as well: a third open reads 0 for the same row.
        assertEquals("0", open("3").selectedArrayList.get(1).getLiked());
    }

    @Test
    public void copyPutsTheQuoteOnTheClipboard() {
        QuoteActivity quotes = open("5");
        quotes.recyclerView.getChildAt(0).findViewById(R.id.copyButton).performClick();
        ClipboardManager clipboard = (ClipboardManager) quotes.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item holds exactly the quote text from row 0.
        assertEquals("A kind word costs nothing and is worth a lot.",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text copied to clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheQuoteThroughTheChooser() {
        QuoteActivity quotes = open("6");
        // Row 2's share button is clicked, so its quote is the text expected below.
        quotes.recyclerView.getChildAt(2).findViewById(R.id.shareButton).performClick();
        Intent chooser = shadowOf(quotes).getNextStartedActivity();
        // The share button wraps an ACTION_SEND in a chooser titled Share Via.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Read a page a day and the years fill a library.", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    static QuoteActivity open(String categoryID) {
        // The intent carries an explicit component and only the categoryID extra; no categoryName
        // is set, and the tests that use this helper do not check the title.
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("com.solbenor.lessonsinlife",
                QuoteActivity.class.getName()).putExtra("categoryID", categoryID);
        return Robolectric.buildActivity(QuoteActivity.class, intent).setup().get();
    }

    private static int heart(QuoteActivity quotes, int row) {
        // The heart's state is read from favouriteButton's background, while clicks go to
        // favouriteButton1.
        View button = quotes.recyclerView.getChildAt(row).findViewById(R.id.favouriteButton);
        // getCreatedFromResId gives the drawable resource the background was loaded from, so the
        // assertions compare R.drawable ids.
        return shadowOf(button.getBackground()).getCreatedFromResId();
    }

    // The filter works on a thread of its own and hands its results back to the main thread.
    private static void awaitCount(QuoteActivity quotes, int count) throws InterruptedException {
        // Polls up to 100 times, 20 ms apart (about two seconds), running the main looper each
        // time so posted results reach the adapter.
        for (int i = 0; i < 100 && quotes.recyclerView.getAdapter().getItemCount() != count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a timeout fails showing the last count.
        assertEquals(count, quotes.recyclerView.getAdapter().getItemCount());
    }
}
