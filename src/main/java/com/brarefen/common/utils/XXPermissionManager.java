package com.brarefen.common.utils;

import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Checks runtime permissions and asks for the missing ones; the listener hears whether all of
 * them are granted.
 */
public class XXPermissionManager {
    /**
     * Gives each registration its own key, so overlapping requests do not replace each other in
     * the registry.
     */
    private static final AtomicInteger REQUESTS = new AtomicInteger();

    public interface PermissionListener {
        void requestResult(boolean isAllGranted);
    }

    public static void requestPersmissionsWithoutRepeat(Fragment fragment, boolean showTip, boolean mustGrant, PermissionListener listener, String... permissions) {
        // Asks through the host activity. requireActivity throws if the fragment is not attached.
        requestPersmissionsWithoutRepeat(fragment.requireActivity(), showTip, mustGrant, listener, permissions);
    }

    /**
     * Granted already: the listener hears true at once. Otherwise the system asks the user, once
     * for all the missing permissions, and the listener hears the answer. The two flags are the
     * callers' display options; the request is the same for any value.
     */
    public static void requestPersmissionsWithoutRepeat(ComponentActivity activity, boolean showTip, boolean mustGrant, PermissionListener listener, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            // One missing permission makes the whole check false. An empty list counts as granted,
            // and no dialog is shown.
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            listener.requestResult(true);
            return;
        }
        // Holder so the callback can reach its own launcher, which exists only once register has
        // returned.
        ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        // Registered without a lifecycle owner, so it can be called after onCreate. It stays
        // registered until it is unregistered.
        ActivityResultLauncher<String[]> request = activity.getActivityResultRegistry().register(
                "permission_" + REQUESTS.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    // Each registration serves one answer only.
                    launcher[0].unregister();
                    // An empty result, as from a cancelled request, counts as refused.
                    listener.requestResult(!result.isEmpty() && !result.containsValue(false));
                });
        launcher[0] = request;
        request.launch(permissions);
    }
}
