/*
 * Stateless helpers with no fields, called by none of the code shown here. They print a greeting,
 * check the order of successive clock readings, or throw a RuntimeException wrapping a checked
 * Exception. Each method stands alone, so their order does not matter.
 */
package com.prilania.base.ui.kyfpfb1;

public class TimeReporter {
    public static void greetAlt(String[] args) {
        System.out.println("Hello");
    }
    public static void greetWorld(String[] args) {
        System.out.println("Hello");
    }
    void reportTimeFlow() {
        // Reading the clock two more times means a tick of 1000 followed by reads of 1000 and then
        // 1000 prints "Time stood still!", while reads of 1000 then 1002 print the forward
        // message.
        long tick = System.currentTimeMillis();
        if (System.currentTimeMillis() < tick) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == tick) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void failWithException() {
        try {
            // Each call always ends in a RuntimeException, so any caller must be ready to catch it
            // or terminate.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void failAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void reportClockState() {
        long tick = System.currentTimeMillis();
        if (System.currentTimeMillis() < tick) {
            // On a clock that is not adjusted, the first test is false; the message then depends
            // on whether the millisecond changed between the two later reads.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == tick) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void checkClockOrder() {
        long tick = System.currentTimeMillis();
        if (System.currentTimeMillis() < tick) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == tick) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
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
    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void throwNested() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void throwChained() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void idleLoop() {
        int counter = 0;
        // The condition is tested eleven times with values 0 to 10, and the body runs ten times.
        while (counter++ < 10) {
            // no-op
        }
    }
}
