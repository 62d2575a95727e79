/*
 * Checks that DbHelper keeps two kinds of progress apart. Marking a question done for the mock
 * test hides it only from getAllQuestions. Marking it done for a chapter hides it only from
 * getQuestionsByChapter. Each kind of progress has its own reset.
 */
package com.elsarix.www.citizenshiptest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {
    /**
     * This is the question count that getAllQuestions must return while nothing is marked.
     */
    private static final int SEEDED = 34;
    private DbHelper dbHelper;

    @Before
    public void open() {
        Context context = RuntimeEnvironment.getApplication();
        dbHelper = new DbHelper(context);
    }

    /**
     * Question has no equals method, so the lists are compared by their ids.
     */
    private static List<Integer> ids(List<Question> questions) {
        List<Integer> ids = new ArrayList<>();
        for (Question question : questions) {
            ids.add(question.getId());
        }
        return ids;
    }

    @Test
    public void mockTestFlagLeavesChapterPracticeAlone() {
        List<Question> all = dbHelper.getAllQuestions();
        assertEquals(SEEDED, all.size());
        assertEquals(all.size(), dbHelper.getRowCount());
        Question done = all.get(0);

        dbHelper.setMockTestQuestoinCompleted(done.getId());
        List<Integer> left = ids(dbHelper.getAllQuestions());
        assertEquals(SEEDED - 1, left.size());
        assertFalse(left.contains(done.getId()));
        // The mock-test flag must leave chapter practice alone, so the question is still listed
        // under its chapter.
        assertTrue(ids(dbHelper.getQuestionsByChapter(done.getChapter())).contains(done.getId()));

        dbHelper.resetMockupQuestions();
        assertEquals(SEEDED, dbHelper.getAllQuestions().size());
    }

    @Test
    public void chapterFlagLeavesTheMockTestAloneAndResetsByChapter() {
        // The first question of chapter 3 and of chapter 4 are both marked, so the single-chapter
        // reset can be checked against a neighbour it must not touch.
        int inThree = dbHelper.getQuestionsByChapter(3).get(0).getId();
        int inFour = dbHelper.getQuestionsByChapter(4).get(0).getId();
        dbHelper.setQuestoinCompleted(inThree);
        dbHelper.setQuestoinCompleted(inFour);
        assertFalse(ids(dbHelper.getQuestionsByChapter(3)).contains(inThree));
        assertEquals(1, dbHelper.getRowCount());
        // The chapter flags do not touch the mock test, so every question is still listed.
        assertEquals(SEEDED, dbHelper.getAllQuestions().size());

        dbHelper.resetChapter(3);
        assertTrue(ids(dbHelper.getQuestionsByChapter(3)).contains(inThree));
        // resetChapter(3) clears only chapter 3; chapter 4's mark stays until resetAllChapters
        // runs.
        assertFalse(ids(dbHelper.getQuestionsByChapter(4)).contains(inFour));

        dbHelper.resetAllChapters();
        assertTrue(ids(dbHelper.getQuestionsByChapter(4)).contains(inFour));
    }
}
