package com.lannoren;

/**
 * What the data binding generator makes: the ids of the layouts' variables.
 */
public class BR {
    public static final int _all = 0;
    public static final int viewModel = 1;
}
