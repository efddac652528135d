/*
 * Generic over the item type T, with setters so a page can also be built by hand. list stays null
 * until it is set, and total is never checked against the list's size.
 */
package com.zenririx.jiankanghui.model.entity;

import java.util.List;

/**
 * One page of a list and the total the server reports.
 */
public class ResponseModel<T> {

    private int total;

    private List<T> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

}
