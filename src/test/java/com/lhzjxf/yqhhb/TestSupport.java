package com.lhzjxf.yqhhb;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * What the screen tests share: waiting for work that ends on the main thread, and a finger drag.
 */
public class TestSupport {

    /**
     * Idles the main looper and checks the condition up to 500 times, 20 ms apart, so about 10 s
     * in all before failing. The real sleep gives other threads time to post their results back.
     */
    public static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interruption fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        fail("condition not met");
    }

    /** A picture file of one colour. */
    public static File picture(int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // A temp file that callers may move elsewhere, for example with renameTo.
        File file = File.createTempFile("picture", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A view of the latest popup window. */
    public static View popupView(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The id must be inside the latest shown popup's content; otherwise findViewById returns
        // null.
        return popup.getContentView().findViewById(id);
    }

    /** The first view of that type inside the group. */
    public static <T> T find(ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Depth first, in child order. A group that is itself of the type is returned without
            // searching inside it.
            T found = type.isInstance(child) ? type.cast(child) : child instanceof ViewGroup ? find((ViewGroup) child, type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Types into the latest dialog's text field and presses 确定. */
    public static void answerEditDialog(String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog must hold an EditText, and the first one found gets the text.
        find((ViewGroup) dialog.getWindow().getDecorView(), EditText.class).setText(text);
        pressDialogButton(AlertDialog.BUTTON_POSITIVE);
    }

    /** Presses a button of the latest dialog; its handler runs on the main looper. */
    public static void pressDialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches down at the first point, moves through the others and lifts at the last. */
    public static void drag(View view, float... points) {
        long time = SystemClock.uptimeMillis();
        // points holds x,y pairs, and last is the index of the final pair's x. For
        // 20,50,60,50,100,50 the steps are i=0,2,4, giving DOWN, MOVE, UP. A single pair sends
        // only DOWN.
        int last = points.length - 2;
        for (int i = 0; i <= last; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == last ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // The event time grows by i ms per step, so events stay in order. Each event is
            // recycled after dispatch.
            MotionEvent event = MotionEvent.obtain(time, time + i, action, points[i], points[i + 1], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }
}
