/*
 * Exercises the three screens picked from the options menu, reading what the list actually shows
 * rather than the adapter's data. pick idles the main looper after the click so the replace
 * transaction has run. rowsAt scrolls first, because only rows that are laid out have views to
 * read.
 */
package com.elsarix.www.citizenshiptest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void pick(int menuItem) {
        shadowOf(activity).clickMenuItem(menuItem);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the list's rows on screen once it is scrolled to position. */
    private List<String> rowsAt(int position) {
        RecyclerView list = activity.findViewById(R.id.itemslist);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // In the chapter and symbol lists each row gives its title and then its description;
        // timeline rows give the date and then the event.
        return StartApp.texts(list);
    }

    private Object shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    @Test
    public void startsOnTheSeventeenChapters() {
        RecyclerView list = activity.findViewById(R.id.itemslist);
        // The last row, position 16, is the Bonus Chapter, which CustomAdapter opens as chapter
        // 17.
        assertEquals(17, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Applying for Citizenship", "Chapter 1",
                "Rights & Responsibilities of Citizenship", "Chapter 2", "Who We Are", "Chapter 3"),
                rowsAt(0).subList(0, 6));
        List<String> last = rowsAt(16);
        // After scrolling to the end, the last four texts are the final two rows, each given as
        // title and description.
        assertEquals(Arrays.asList("The Northern Territories", "Chapter 16",
                "Other Study Questions", "Bonus Chapter"), last.subList(last.size() - 4, last.size()));
    }

    @Test
    public void menuMovesBetweenTheThreeScreens() {
        pick(R.id.action_symbols);
        assertTrue(shown() instanceof SymbolsFragment);
        pick(R.id.action_timeline);
        assertTrue(shown() instanceof TimelineRecyclerFragment);
        pick(R.id.action_chapters);
        // Returning to the chapters builds a new TestsFragment, so its list starts again at the
        // top.
        assertTrue(shown() instanceof TestsFragment);
        assertEquals("Applying for Citizenship", rowsAt(0).get(0));
    }

    @Test
    public void symbolsShowTheirPictureTitleAndText() {
        pick(R.id.action_symbols);
        assertEquals(Arrays.asList("The Canadian Flag", "The flag of Canada, is a national flag"
                + " consisting of a red field with a white square at its centre"), rowsAt(0).subList(0, 2));
        RecyclerView list = activity.findViewById(R.id.itemslist);
        // A non-null drawable shows that the row's picture resource was set.
        assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.picture)).getDrawable());
        List<String> last = rowsAt(8);
        // Position 8 is the last symbol, and its title is second to last because its description
        // follows it.
        assertEquals("Hockey", last.get(last.size() - 2));
    }

    @Test
    public void timelineShowsDatesAndEvents() {
        pick(R.id.action_timeline);
        assertEquals(Arrays.asList("1215", "Signing of Magna Carta in England"), rowsAt(0).subList(0, 2));
        List<String> last = rowsAt(14);
        // An event's text can contain blank lines, yet texts returns it as one entry.
        assertEquals(Arrays.asList("1776", "The thirteen British colonies to the south of Quebec declared"
                + " independence and formed the United States\n\nJoseph Brant lead thousands of loyalist"
                + " Mohawk Indians into Canada"), last.subList(last.size() - 2, last.size()));
    }
}
