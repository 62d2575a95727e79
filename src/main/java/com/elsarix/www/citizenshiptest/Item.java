/*
 * Holds one row's values: all three fields are set once in the constructor and then only read back
 * when a row is bound.
 */
package com.elsarix.www.citizenshiptest;

/**
 * One row of the chapter or symbol list: a title, a description and a picture resource id.
 */
public class Item {
    private String title;
    private String description;
    /**
     * This value is handed to setImageResource when the row is bound.
     */
    private int picture;

    public Item(String title, String description, int picture) {
        this.title = title;
        this.description = description;
        this.picture = picture;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getPicture() {
        return picture;
    }
}
