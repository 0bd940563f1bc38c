/*
 * Plain stateless helpers with no Android dependency, and no method calls another, so they can be
 * called in any order. They print a greeting, return a new Date for the current moment, report
 * whether the clock seemed to go backward, hold still or advance, wrap a checked exception in an
 * unchecked one, or spin a counter to ten.
 */
package com.prilania.base.ui.kyfpfb1;

import java.util.Date;

public class TimeChecker {
    public static void greet(String[] args) {
        System.out.println("Hello");
    }

    void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call builds a new Date, so two results can differ by the time between calls, and
     * changing one does not affect the other.
     */
    Date getCurrentDate() {
        return new Date();
    }

    Date currentTimestamp() {
        return new Date();
    }

    void reportTimeFlow() {
        long tick = System.currentTimeMillis();
        // The else-if reads the clock again, so the branches can disagree with each other. For
        // example, with tick 1000, this read returns 1000 (not less), the next read returns 1001
        // (not equal), and the method reports time moving forward.
        if (System.currentTimeMillis() < tick) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == tick) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkTimeFlow() {
        long tick = System.currentTimeMillis();
        if (System.currentTimeMillis() < tick) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == tick) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void reportClockState() {
        long tick = System.currentTimeMillis();
        if (System.currentTimeMillis() < tick) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == tick) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void rethrowWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The original exception stays reachable through getCause on the thrown
            // RuntimeException.
            throw new RuntimeException(e);
        }
    }

    void reportClockStatus() {
        long tick = System.currentTimeMillis();
        if (System.currentTimeMillis() < tick) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == tick) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void idleLoop() {
        int counter = 0;
        while (counter++ < 10) {
            // no-op
        }
    }

    void spinLoop() {
        int loops = 0;
        // The do-while runs its body before testing, so loops takes the values 1 through 10 and
        // the loop exits once it reaches 10.
        do {
            loops++;
        } while (loops < 10);
    }

    void pauseLoop() {
        // The empty body runs for i from 0 through 9; nothing remains after the loop ends.
        for (int i = 0; i < 10; i++) {
        }
    }
}
