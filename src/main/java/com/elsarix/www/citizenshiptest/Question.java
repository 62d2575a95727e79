/*
 * Holds the data for one question row. The no-argument constructor and the setters let a reader
 * fill it field by field. The full constructor takes no id, so a question built that way reports
 * id 0 until setId is called. The tests find the right option by comparing each option's text with
 * getAnswer, so the answer must match one option's text exactly.
 */
package com.elsarix.www.citizenshiptest;

/**
 * One question of the "main" table, with its chapter, four options, the answer (the text of one
 * option) and the two progress flags.
 */
public class Question {
    /**
     * The id is what the tests pass to DbHelper's completion calls and what they compare when
     * checking which questions a list still holds.
     */
    private int id;
    private int chapter;
    private String question;
    private String optA;
    private String optB;
    private String optC;
    private String optD;
    private String answer;
    /**
     * The two flags are plain ints taken as given by the constructor; mockCompleted has a getter
     * but no setter here.
     */
    private int completed;
    private int mockCompleted;

    public Question() {
    }

    /**
     * The order of arguments matters because several of them are Strings; swapping two options or
     * the answer would still compile.
     */
    public Question(int chapter, String question, String optA, String optB, String optC,
                    String optD, String answer, int completed, int mockCompleted) {
        this.chapter = chapter;
        this.question = question;
        this.optA = optA;
        this.optB = optB;
        this.optC = optC;
        this.optD = optD;
        this.answer = answer;
        this.completed = completed;
        this.mockCompleted = mockCompleted;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getChapter() {
        return chapter;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getOptA() {
        return optA;
    }

    public void setOptA(String optA) {
        this.optA = optA;
    }

    public String getOptB() {
        return optB;
    }

    public void setOptB(String optB) {
        this.optB = optB;
    }

    public String getOptC() {
        return optC;
    }

    public void setOptC(String optC) {
        this.optC = optC;
    }

    public String getOptD() {
        return optD;
    }

    public void setOptD(String optD) {
        this.optD = optD;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getCompleted() {
        return completed;
    }

    public void setCompleted(int completed) {
        this.completed = completed;
    }

    public int getMockCompleted() {
        return mockCompleted;
    }
}
