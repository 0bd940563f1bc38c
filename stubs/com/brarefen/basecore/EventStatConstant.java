package com.brarefen.basecore;

/**
 * Stand-in for the statistics service's page names.
 */
public class EventStatConstant {
    public static final String PAGE_TAB1 = "tab1";
    public static final String PAGE_TAB3 = "tab3";
}
