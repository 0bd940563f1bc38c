package com.prilania.base.widget.view;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names for saved pictures: the time of the call and a running count, so no two calls share one.
 */
public class FileNameGenerator {
    private static final AtomicInteger COUNT = new AtomicInteger();

    public static String generate() {
        // The count keeps calls within the same millisecond apart, such as draw_<ms>_1 and
        // draw_<ms>_2.
        return "draw_" + System.currentTimeMillis() + "_" + COUNT.incrementAndGet();
    }
}
