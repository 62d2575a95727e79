/*
 * Holds an immutable pair that is set in the constructor and only read afterwards, to fill a
 * timeline row's two TextViews.
 */
package com.elsarix.www.citizenshiptest;

/**
 * One row of the history timeline: a date label and the event's text.
 */
public class TimelineItem {
    private String date;
    private String event;

    public TimelineItem(String date, String event) {
        this.date = date;
        this.event = event;
    }

    public String getDate() {
        return date;
    }

    public String getEvent() {
        return event;
    }
}
