/*
 * Stores citizenship-test practice questions in one SQLite table and keeps two flags per question:
 * whether it has been used in chapter practice and whether it has been used in a mock test. When
 * the database is first created, and again on any version upgrade, the table is built and filled
 * with the built-in questions. Two query methods return unused questions: either all those not yet
 * seen in a mock test, or those of one chapter not yet completed. Each query stores its result
 * size for getRowCount. Update methods set or clear the flags and close the database afterwards,
 * so each query and update method reopens it through getReadableDatabase first.
 */
package com.elsarix.www.citizenshiptest;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DbHelper extends SQLiteOpenHelper {
    /**
     * Size of the result of the most recent getAllQuestions or getQuestionsByChapter call, read
     * through getRowCount. It stays 0 until one of them runs, and it is overwritten by whichever
     * ran last.
     */
    private int rowCount = 0;
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on devices holding an older
     * database. That drops the table and reseeds it, so all saved completed and mock_completed
     * flags are lost.
     */
    private static final int    DB_VERSION = 3;
    private static final String DB_NAME = "prepare4citizenship";
    private static final String DB_TABLE = "main";
    private static final String KEY_ID = "id";
    private static final String KEY_CHAPTER = "chapter";
    private static final String KEY_QUES = "question";
    private static final String KEY_ANSWER = "answer";
    private static final String KEY_OPTA = "optA";
    private static final String KEY_OPTB = "optB";
    private static final String KEY_OPTC = "optC";
    private static final String KEY_OPTD = "optD";
    /**
     * Holds 0 or 1. It is set per question by setQuestoinCompleted and cleared per chapter by
     * resetChapter, or for every row by resetAllChapters; getQuestionsByChapter returns only rows
     * where it is 0.
     */
    private static final String KEY_COMPLETED = "completed";
    /**
     * Holds 0 or 1, separate from completed, so mock-test progress and chapter progress can be
     * reset independently; getAllQuestions returns only rows where it is 0.
     */
    private static final String KEY_MOCK_COMPLETED = "mock_completed";

    /**
     * Shared handle used by every method. addQuestionToDB inserts through it without opening
     * anything itself, so it must already point at an open database when that method runs.
     */
    private SQLiteDatabase dbase;

    public DbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Must be assigned before addQuestionsChapter runs, because addQuestionToDB writes through
        // dbase rather than through the db parameter. Without this line, seeding during first
        // creation would insert into a null handle.
        dbase = db;
        // Columns are declared in the order id, chapter, question, answer, optA, optB, optC, optD,
        // completed, mock_completed. The query methods read SELECT * results by position 0 to 8,
        // so reordering or inserting columns here would shift every value they read. chapter is
        // declared TEXT, so the integers stored in it are kept as text.
        String sqlQuery = String.format("CREATE TABLE IF NOT EXISTS %s ( %s INTEGER PRIMARY KEY" +
                " AUTOINCREMENT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s" +
                " INTEGER, %s INTEGER )",
            DB_TABLE, KEY_ID, KEY_CHAPTER, KEY_QUES, KEY_ANSWER, KEY_OPTA, KEY_OPTB,
            KEY_OPTC, KEY_OPTD, KEY_COMPLETED, KEY_MOCK_COMPLETED);

        Log.d( "TaskDBHelper", "Query to form table"+sqlQuery);
        db.execSQL(sqlQuery); //execute the query

        // Seeding happens inside onCreate, so the questions are inserted only when the table is
        // created, which includes the re-creation done by onUpgrade, not on every open.
        addQuestionsChapter();
    }

    //populate DB with the questions of all chapters
    private void addQuestionsChapter() {

        Question q1 = new Question( 1, "What will happen when you apply for citizenship?",
            "officials will check your status", "verify that you are not prohibited from\n" +
                "applying", "and ensure that you meet the requirements", "All of the above",
                "All of the above", 0, 0);
        this.addQuestionToDB(q1);

        Question q2 = new Question( 1, "What is the format of the citizenship test?",
            "The citizenship test is usually a written test",
            "The citizenship test is usually an interview",
            "The citizenship test is usually a written test, but it could be an interview.",
            "Non of the above", "The citizenship test is usually a written test, but it could be an interview.",
            0, 0);
        this.addQuestionToDB(q2);

        Question q9 = new Question( 2, "What do Canadians Enjoy?",
            "Canadian citizens have rights", "Canadian citizens have responsibilities",
            "Canadian citizens have rights and responsibilities", "None of the above",
            "Canadian citizens have rights and responsibilities", 0, 0);
        this.addQuestionToDB(q9);

        Question q10 = new Question( 2, "What are the sources of Canadian laws?",
            "laws passed by Parliament and the provincial legislatures", "English common law",
            "civil code of France and the unwritten constitution that we have inherited from " +
                "Great Britain.", "All of the above", "All of the above", 0, 0);
        this.addQuestionToDB(q10);

        Question q45 = new Question( 3, "The only constitutional monarchy in North America is...",
            "USA", "Canada", "United Kigdom", "France", "Canada", 0, 0);
        this.addQuestionToDB(q45);

        Question q46 = new Question( 3, "Canadian institutions uphold a commitment to...",
            "Peace, Order & Good Government", "Peace, Order & hard work",
            "Peace, Family & Community", "All of the above",
            "Peace, Order & Good Government", 0, 0);
        this.addQuestionToDB(q46);

        Question q112 = new Question( 4, "Why did Europeans explorers when they first reached " +
            "Canada and found all regions occupied by native peoples they called them Indians?",
            "Native people all speaked Indian", "They thought they had reached the East Indies",
            "They thought they had reached India", "they did not know what to call them",
            "They thought they had reached the East Indies", 0, 0);
        this.addQuestionToDB(q112);

        Question q493 = new Question( 4, ".... an Italian immigrant to England, was the first to" +
            " map Canada\u2019s Atlantic shore in 1497 and claiming the New Founde Land for England",
            "Jacques Cartier", "The Vikings", "Pierre Le Moyne", "John Cabot", "John Cabot", 0,
            0);
        this.addQuestionToDB(q493);

        Question q388 = new Question( 5, "What is GATT?", "General Agreement on Tariffs and Trade",
            "General Agreement on Traffic and Trade", "General Association on Tariffs and Trade",
            "General Association on Traffic and Trade", "General Agreement on Tariffs and Trade", 0,
            0);
        this.addQuestionToDB(q388);

        Question q389 = new Question( 5, "The General Agreement on Tariffs and Trade (GATT), now " +
            "known as ....", "World Trade Officers", "World Trade Organizers",
            "World Trade Organization", "World Traffic Organization",
            "World Trade Organization", 0, 0);
        this.addQuestionToDB(q389);

        Question q341 = new Question( 6, "What are the three key facts about Canada\u2019s " +
            "system of government?",
            "Canada is a federal state, a parliamentary democracy and a constitutional monarchy.",
            "Canada is a federal state, a republican democracy and a constitutional monarchy.",
            "Canada is a federal state, a parliamentary democracy and a constitutional monarchy.",
            "Canada is a provencial state, a parliamentary democracy and a constitutional monarchy.",
            "Canada is a federal state, a parliamentary democracy and a constitutional monarchy.",
            0, 0);
        this.addQuestionToDB(q341);

        Question q342 = new Question( 6, "There are ...., ...., .... and .... governments in" +
            " Canada.", "federal, provincial, metropolitan and municipal",
            "constitutional, provincial, territorial and municipal",
            "federal, democratic, territorial and municipal",
            "federal, provincial, territorial and municipal",
            "federal, provincial, territorial and municipal", 0, 0);
        this.addQuestionToDB(q342);

        Question q441 = new Question( 7, "Canadians vote for .... in a federal election.",
            "The Senators they want to represent them in Canada", "The Queen",
            "A person to become the Commissioner of Canada",
            "The people they want to represent them in the House of Commons",
            "The people they want to represent them in the House of Commons", 0, 0);
        this.addQuestionToDB(q441);

        Question q442 = new Question( 7, "What are members of the House of Commons also known as?",
            "members of Pirates or MPs", "members of Police or MPs",
            "members of Provincial Parliament or MPPs", "members of Parliament or MPs",
            "members of Parliament or MPs", 0, 0);
        this.addQuestionToDB(q442);

        Question q324 = new Question( 8, "The Canadian justice system guarantees everyone .... under the law.",
            "equality", "Fairness", "privacy", "due process", "due process", 0, 0);
        this.addQuestionToDB(q324);

        Question q325 = new Question( 8, "....is the principle that the government must respect all" +
            " the legal rights a person is entitled to under the law.",
            "Privacy", "Equality under the law", "presumption of innocence",
            "Due process", "Due process", 0, 0);
        this.addQuestionToDB(q325);

        Question q263 = new Question( 9, "The Crown has been a symbol of the state in Canada for .... years." ,
            "250", "450", "400", "500", "400", 0, 0);
        this.addQuestionToDB(q263);

        Question q264 = new Question( 9, "Canada has been a constitutional monarchy since " +
            "Confederation in ....", "1667", "1877", "1866", "1867", "1867", 0, 0);
        this.addQuestionToDB(q264);

        Question q252 = new Question( 10, "When did Canada enacted free trade with the United States (NAFTA)?",
            "2008", "1998", "1984", "1988", "1988", 0, 0);
        this.addQuestionToDB(q252);

        Question q253 = new Question( 10, "What is NAFTA?", "North American Free Train Agreement", "North American Free Travel Agreement",
            "North American Free Trade Association", "North American Free Trade Agreement",
                "North American Free Trade Agreement", 0, 0);
        this.addQuestionToDB(q253);

        Question q224 = new Question( 11, "Which country is the second largest on earth?",
            "USA", "Canada", "UK", "Russia", "Canada", 0, 0);
        this.addQuestionToDB(q224);

        Question q146 = new Question( 11, "Canada land is .... square kilometres", "10 million",
            "20 million", "13 million", "15 million", "10 million", 0, 0);
        this.addQuestionToDB(q146);

        Question q197 = new Question( 12, "Which of the following are Atlantic Provinces?",
            "Newfoundland, Nova Scotia, New Brunswick and Quebec",
            "Ontario, Nova Scotia, New Brunswick and Labrador",
            "Newfoundland and Labrador, Prince Edward Island, New Brunswick and Quebec",
            "Newfoundland and Labrador, Nova Scotia, New Brunswick and Prince Edward Island",
            "Newfoundland and Labrador, Nova Scotia, New Brunswick and Prince Edward Island",
            0, 0);
        this.addQuestionToDB(q197);

        Question q202 = new Question( 12, ".... is the most easterly point in North America and has " +
            "its own time zone.", "Newfoundland and Nova Scotia", "Ontario", "Quebec",
            "Newfoundland and Labrador", "Newfoundland and Labrador", 0, 0);
        this.addQuestionToDB(q202);

        Question q198 = new Question( 13, "Which of the following defines Central Canada?",
            "Quebec and Manitoba", "Quebec and Ontario", "Ontario and Saskatchewan",
            "Manitoba and Saskatchewan", "Quebec and Ontario", 0, 0);
        this.addQuestionToDB(q198);

        Question q175 = new Question( 13, "....known as  the industrial and manufacturing heartland.",
            "Central Canada", "The Prairie Provinces", "The West Coast", "The Atlantic provinces",
            "Central Canada", 0, 0);
        this.addQuestionToDB(q175);

        Question q199 = new Question( 14, "Which of the following are Prairie Provinces?",
            "Saskatchewan, Alberta and Nova Scotia",
            "Ontario, Manitoba and Alberta",
            "Manitoba, Ontario and Saskatchewan",
            "Manitoba, Saskatchewan and Alberta",
            "Manitoba, Saskatchewan and Alberta", 0, 0);
        this.addQuestionToDB(q199);

        Question q153 = new Question( 14, "The Prairie Provinces are...",
            "Manitoba, Saskatchewan and Alberta",
            "Nunavut and Yukon",
            "Quebec and Ontario",
            "All of the above",
            "Manitoba, Saskatchewan and Alberta", 0, 0);
        this.addQuestionToDB(q153);

        Question q200 = new Question( 15, "Which of the following is a West Coast Province?",
            "Alberta", "Yukon", "Nunavut", "British Columbia",
            "British Columbia", 0, 0);
        this.addQuestionToDB(q200);

        Question q140 = new Question( 15, "British Columbia is known for its majestic mountains and " +
            "as ....", "Canada\u2019s Pacific gateway", "Canada\u2019s Pacific highway",
            "Canada\u2019s Atlantic gateway", "Canada\u2019s Golden gateway",
            "Canada\u2019s Pacific gateway", 0, 0);
        this.addQuestionToDB(q140);

        Question q201 = new Question( 16, "Which of the following defines Northern Canada?",
            "Nunavut and Northwest Territories",
            "Nunavut, Northwest Territories and Yukon",
            "Nunavut, Northwest Territories and Newfoundland",
            "Northwest Territories and Yukon",
            "Nunavut, Northwest Territories and Yukon", 0, 0);
        this.addQuestionToDB(q201);

        Question q116 = new Question( 16, "The capital of The Northwest Territories (N.W.T.) is ...",
            "Edmenton", "Yellowknife", "Whitehorse", "Ottawa",
            "Yellowknife", 0, 0);
        this.addQuestionToDB(q116);

        Question q113 = new Question( 17, "What are three responsibilities of citizenship?",
            "Being loyal to Canada, recycling newspapers, serving in the navy, army or air force.",
            "Obeying the law, taking responsibility for oneself and one\u2019s family, serving on a jury.",
            "Learning both official languages, voting in elections, belonging to a union.",
            "Buying Canadian products, owning your own business, using less water.",
            "Obeying the law, taking responsibility for oneself and one\u2019s family, serving on a jury.",
            0, 0);
        this.addQuestionToDB(q113);

        Question q114 = new Question( 17, "What is the meaning of the Remembrance Day poppy?",
            "To remember our Sovereign, Queen Elizabeth II.",
            "To celebrate Confederation.",
            "To honour prime ministers who have died.",
            "To remember the sacrifice of Canadians who have served or died in wars up to the present day.",
            "To remember the sacrifice of Canadians who have served or died in wars up to the present day.",
            0, 0);
        this.addQuestionToDB(q114);

    }

    //add a new question to the db
    public void addQuestionToDB(Question q) {
        // Maps each Question getter to its column by name, so the order of these puts does not
        // matter; id is omitted so that AUTOINCREMENT assigns it. Both progress flags are copied
        // from the Question, which lets seeded rows start at 0.
        ContentValues values = new ContentValues();

        values.put(KEY_CHAPTER, q.getChapter());
        values.put(KEY_QUES, q.getQuestion());
        values.put(KEY_ANSWER, q.getAnswer());
        values.put(KEY_OPTA, q.getOptA());
        values.put(KEY_OPTB, q.getOptB());
        values.put(KEY_OPTC, q.getOptC());
        values.put(KEY_OPTD, q.getOptD());
        values.put(KEY_COMPLETED, q.getCompleted());
        values.put(KEY_MOCK_COMPLETED, q.getMockCompleted());

        // The database insert call reports failure by returning -1 rather than throwing, and that
        // value is ignored here, so a failed row is silently skipped.
        dbase.insert(DB_TABLE, null, values);
    }

    //gets all questions that have not been used in a mock test
    public List<Question> getAllQuestions() {
        List<Question> questionList = new ArrayList<Question>();
        // Opening through the helper may itself trigger onCreate or onUpgrade on first use, which
        // seeds the table before this query runs.
        dbase = this.getReadableDatabase();

        // Filters only on mock_completed, so questions already completed in chapter practice are
        // still returned for a mock test.
        String selectQuery = "SELECT * FROM " + DB_TABLE + " WHERE mock_completed = 0";

        Cursor cursor = dbase.rawQuery(selectQuery, null);

        // Recorded before iterating, so after the loop it equals the list size. For example, with
        // 34 seeded questions and 5 marked mock-completed, rowCount becomes 29.
        rowCount = cursor.getCount();

        // moveToFirst returns false on an empty result, so the do-while loop is skipped and an
        // empty list is returned rather than a cursor being read at an invalid position.
        if (cursor.moveToFirst()) {
            do {
                Question q = new Question();
                // Positions 0 to 8 follow the CREATE TABLE column order. Position 9,
                // mock_completed, is not read, so the returned Question keeps whatever default its
                // no-argument constructor gives.
                q.setId(cursor.getInt(0));
                q.setChapter(cursor.getInt(1));
                q.setQuestion(cursor.getString(2));
                q.setAnswer(cursor.getString(3));
                q.setOptA(cursor.getString(4));
                q.setOptB(cursor.getString(5));
                q.setOptC(cursor.getString(6));
                q.setOptD(cursor.getString(7));
                q.setCompleted(cursor.getInt(8));

                questionList.add(q);
            } while (cursor.moveToNext());
        }
        // Only the cursor is closed; the database stays open and remains in dbase.
        cursor.close();

        return questionList;
    }

    //get questions limited by chapter
    public List<Question> getQuestionsByChapter(Integer chapter) {
        List<Question> questionList = new ArrayList<Question>();
        dbase = this.getReadableDatabase();
        // The chapter value is concatenated into the SQL text. A null Integer yields "chapter =
        // null", which matches no row in SQL, giving an empty list. Because the chapter column has
        // TEXT affinity, SQLite converts the numeric literal to text before comparing, so chapter
        // = 3 matches rows stored as '3'.
        String selectQuery = "SELECT * FROM " + DB_TABLE + " WHERE chapter = " + chapter + " AND completed = 0";
        Cursor cursor = dbase.rawQuery(selectQuery, null);
        // As in getAllQuestions, this overwrites rowCount. A chapter with two seeded questions,
        // one of them completed, sets it to 1.
        rowCount = cursor.getCount();
        if (cursor.moveToFirst()) {
            do {
                Question q = new Question();
                q.setId(cursor.getInt(0));
                q.setChapter(cursor.getInt(1));
                q.setQuestion(cursor.getString(2));
                q.setAnswer(cursor.getString(3));
                q.setOptA(cursor.getString(4));
                q.setOptB(cursor.getString(5));
                q.setOptC(cursor.getString(6));
                q.setOptD(cursor.getString(7));
                // cursor.getInt parses the stored text of chapter and the integer flags.
                // mock_completed is not copied, matching getAllQuestions.
                q.setCompleted(cursor.getInt(8));

                questionList.add(q);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return questionList;
    }

    //sets question that has been used to 1 (true)
    public void setQuestoinCompleted(Integer question) {

        // The update runs through the handle returned by getReadableDatabase. It then closes that
        // handle, so any later caller has to reopen it, which each query and update method does.
        dbase = this.getReadableDatabase();
        // Changes at most one row, because id is the primary key. An id with no matching row, or a
        // null id (giving "id = null"), updates nothing and raises no error.
        String completeQuestion = "update " + DB_TABLE + " set completed = 1 where id = " + question;
        dbase.execSQL(completeQuestion);
        dbase.close();
    }

    //reset chapter questions
    public void resetChapter(Integer chapter) {

        dbase = this.getReadableDatabase();
        // Clears only the chapter-practice flag for that chapter's rows; the mock_completed flags
        // are left as they are.
        String completeQuestion = "update " + DB_TABLE + " set completed = 0 where chapter = " + chapter;
        dbase.execSQL(completeQuestion);
        dbase.close();

    }

    //sets question that has been used to 1 (true)
    public void setMockTestQuestoinCompleted(Integer question) {

        dbase = this.getReadableDatabase();
        // Marks one question as used in a mock test. getAllQuestions then leaves it out until
        // resetMockupQuestions clears every mock flag.
        String completeQuestion = "update " + DB_TABLE + " set mock_completed = 1 where id = " + question;
        dbase.execSQL(completeQuestion);
        dbase.close();

    }

    //reset mock test questions
    public void resetMockupQuestions() {

        dbase = this.getReadableDatabase();
        // Has no WHERE clause, so every row becomes available to getAllQuestions again, whatever
        // its chapter.
        String completeQuestion = "update " + DB_TABLE + " set mock_completed = 0";
        dbase.execSQL(completeQuestion);
        dbase.close();

    }

    //reset all Chapters completed questions
    public void resetAllChapters() {

        dbase = this.getReadableDatabase();
        // Clears the completed flag on every row at once, the same as calling resetChapter for
        // each chapter. Mock-test progress is not touched.
        String completeQuestion = "update " + DB_TABLE + " set completed = 0";
        dbase.execSQL(completeQuestion);
        dbase.close();

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping the table discards every row and every saved flag whatever oldVersion was.
        // onCreate then rebuilds the table and reinserts the built-in questions with flags at 0.
        // For example, a database at version 2 opened by this code at version 3 comes back fully
        // reset.
        db.execSQL("DROP TABLE IF EXISTS " + DB_TABLE);

        onCreate(db);
    }

    /**
     * Returns the count from the most recent query on this helper instance, not a live count from
     * the table; it is 0 if no query has run yet.
     */
    public int getRowCount() {
        return rowCount;
    }
}
