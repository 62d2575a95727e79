/*
 * Drives chapter practice through the real UI under Robolectric. The helpers tap a list row, press
 * Next, read TextViews and inspect the radio buttons' drawables. Each helper that clicks also
 * idles the main looper, so committed fragment transactions have run before the next check. The
 * tests cover answer marking, completion being remembered, a reset through DbHelper, and the toast
 * for a missing answer.
 */
package com.elsarix.www.citizenshiptest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ChapterPracticeTest {
    /**
     * The options are matched by their text, not by their position in this array.
     */
    private static final int[] OPTIONS = {R.id.radio0, R.id.radio1, R.id.radio2, R.id.radio3};
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Fragment tapChapter(int position) {
        RecyclerView list = activity.findViewById(R.id.itemslist);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so only
        // rows on the first screen can be tapped this way.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void next() {
        activity.findViewById(R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int mark(RadioButton option) {
        // Robolectric records which drawable resource a button drawable was made from, and that id
        // tells the right mark from the wrong one or the plain one.
        return shadowOf(option.getButtonDrawable()).getCreatedFromResId();
    }

    @Test
    public void answeredChapterIsRecordedAndEndsOnTheResults() {
        // Position 2 opens chapter 3, because CustomAdapter adds one to the position.
        FirstChapterFragment chapter = (FirstChapterFragment) tapChapter(2);
        assertEquals("Who We Are", text(R.id.txtChapterTitle));
        assertEquals("1 / 2", text(R.id.questionNumber));
        // The two questions may come in either order.
        assertTrue(Arrays.asList("The only constitutional monarchy in North America is...",
                "Canadian institutions uphold a commitment to...").contains(text(R.id.question)));
        RadioButton right = null;
        RadioButton wrong = null;
        for (int id : OPTIONS) {
            RadioButton option = activity.findViewById(id);
            if (option.getText().toString().equals(chapter.currentQuestion.getAnswer())) {
                right = option;
            } else {
                wrong = option;
            }
        }
        assertNotNull(right);
        // Picking a wrong option marks it and also reveals the right one. Switching to the right
        // option puts the wrong one back to the plain radiobutton drawable.
        wrong.performClick();
        assertEquals(R.drawable.radio_wrong, mark(wrong));
        assertEquals(R.drawable.radio_correct, mark(right));
        right.performClick();
        assertEquals(R.drawable.radio_correct, mark(right));
        assertEquals(R.drawable.radiobutton, mark(wrong));

        next();
        assertEquals("2 / 2", text(R.id.questionNumber));
        activity.findViewById(R.id.radio0).performClick();
        next();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_content)
                instanceof ResultsFragment);

        shadowOf(activity).clickMenuItem(R.id.action_chapters);
        shadowOf(Looper.getMainLooper()).idle();
        // Chapter 3 opens straight onto the results, so both questions stayed recorded, even
        // though radio0 may have been a wrong answer.
        assertTrue(tapChapter(2) instanceof ResultsFragment);
        shadowOf(activity).clickMenuItem(R.id.action_chapters);
        shadowOf(Looper.getMainLooper()).idle();
        // Chapter 4 was never touched, so it still starts at its first question.
        assertTrue(tapChapter(3) instanceof FirstChapterFragment);
        assertEquals("1 / 2", text(R.id.questionNumber));
    }

    @Test
    public void backFromTheResultsStartsAResetChapterAgain() {
        tapChapter(2);
        for (int i = 0; i < 2; i++) {
            activity.findViewById(R.id.radio0).performClick();
            next();
        }
        // Chapter 3's progress is cleared while the results are showing, before Back is pressed.
        new DbHelper(activity).resetChapter(3);
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1 / 2", text(R.id.questionNumber));
    }

    @Test
    public void nextWithoutAnAnswerStaysAndBackReturnsToTheList() {
        tapChapter(0);
        next();
        // Next with nothing selected shows a toast and stays on the same question.
        assertEquals("You must select an answer!", ShadowToast.getTextOfLatestToast());
        assertEquals("1 / 2", text(R.id.questionNumber));

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Back lands on the list because CustomAdapter put the chapter on the back stack.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_content)
                instanceof TestsFragment);
    }
}
