/*
 * Checks only that FillerActivity starts and inflates a layout containing filler_root.
 */
package com.prilania.base.ui.kyfpfb1;

import static org.junit.Assert.assertNotNull;

import com.lhzjxf.yqhhb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FillerActivityTest {
    @Test
    public void opensOnItsLayout() {
        // setup drives the activity to the resumed, visible state before the lookup.
        FillerActivity activity = Robolectric.buildActivity(FillerActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.filler_root));
    }
}
