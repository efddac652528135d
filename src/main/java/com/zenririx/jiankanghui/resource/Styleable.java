package com.zenririx.jiankanghui.resource;

import com.zenririx.jiankanghui.R;

/**
 * Styleable arrays read by the widgets; the same arrays as in R.styleable.
 */
public class Styleable {
    public static final int[] RoundImpl = R.styleable.RoundImpl;
}
