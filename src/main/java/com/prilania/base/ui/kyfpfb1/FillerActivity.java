/*
 * An Android activity whose onCreate shows one fixed layout and does nothing else. The other
 * methods are not called from that path and share no state. They print a fixed greeting, compare
 * clock readings, wrap a thrown checked exception in an unchecked one, or count to ten in an empty
 * loop.
 */
package com.prilania.base.ui.kyfpfb1;

import android.app.Activity;
import android.os.Bundle;

import com.lhzjxf.yqhhb.R;

import java.util.Date;

public class FillerActivity extends Activity {

    public static void greetFirst(String[] args) {
        System.out.println("Hello");
    }

    public static void greetSecond(String[] args) {
        System.out.println("Hello");
    }

    public static void greetThird(String[] args) {
        System.out.println("Hello");
    }

    void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping lets the method throw without declaring Exception; the caller gets a
            // RuntimeException whose cause carries the message "Failed".
            throw new RuntimeException(e);
        }
    }

    void reportTimeStatus() {
        long tick = System.currentTimeMillis();
        // Each test takes a fresh clock reading, so tick is compared against two different later
        // values; a wall-clock step backward between readings is the only way into this branch.
        if (System.currentTimeMillis() < tick) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == tick) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getCurrentDate() {
        return new Date();
    }

    Date getNowDate() {
        return new Date();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // super.onCreate has to run first so the Activity is set up before its content view is
        // assigned.
        super.onCreate(bundle);
        setContentView(R.layout.junk_com_prilania_base_ui_kyfpfb1_activity_zsxwag6);
    }

    void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void rethrowChecked() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    void idleLoop() {
        int counter = 0;
        // The postfix increment tests the old value: tests see 0 through 10, the empty body runs
        // ten times, and counter ends at 11.
        while (counter++ < 10) {
            // no-op
        }
    }

    void spinLoop() {
        int loops = 0;
        do {
            loops++;
        } while (loops < 10);
    }
}
