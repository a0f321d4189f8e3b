/*
 * The target for one page of a list. It has no setters, so a JSON converter fills the fields
 * directly by reflection.
 */
package com.oxgrass.arch.http;

import java.util.ArrayList;

/**
 * One page of a list: {"data":[...],"page":1,"pageSize":20,"total":45,"hasMore":true}. Pages start
 * at 1. Java, so that Kotlin callers read both {@code data} and {@code getData()}.
 */
public class ApiPagerResponse<T> {
    private ArrayList<T> data = new ArrayList<>();
    private int page;
    private int pageSize;
    private int total;
    private boolean hasMore;

    public ArrayList<T> getData() {
        // A JSON null for data gives a new empty list here, while the field itself stays null, so
        // each call returns a fresh list.
        return data == null ? new ArrayList<>() : data;
    }

    public int getPage() {
        return page;
    }

    public int getTotal() {
        return total;
    }

    public boolean isEmpty() {
        return getData().isEmpty();
    }

    /** Whether a page after this one exists. */
    public boolean hasMore() {
        return hasMore;
    }
}
