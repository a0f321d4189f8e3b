/*
 * Collects distinct permissions in order. request() then checks which ones are not granted. With
 * none missing, it answers onGranted at once with every permission and all set to true. Otherwise
 * it adds a RequestFragment that carries a copy of the list and the callback. The fragment asks
 * the system once in onCreate, rebuilds the granted and denied lists from the current grant state
 * when the result arrives, and then removes itself. Its fields are not part of saved state, so a
 * fragment that the system recreates has no callback and removes itself without asking.
 */
package permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions through Android's own API: the permissions already granted are
 * answered at once, the others are asked by a fragment without a view that hands the result to
 * the callback and removes itself.
 */
public final class PermissionRequest {

    private static final String FRAGMENT_TAG = "permission.PermissionRequest";

    private final FragmentActivity activity;

    /**
     * Keeps insertion order, and permission() keeps it free of duplicates; this is the order of
     * the system request and of both callback lists.
     */
    private final List<String> permissions = new ArrayList<>();

    private PermissionRequest(FragmentActivity activity) {
        this.activity = activity;
    }

    public static PermissionRequest with(FragmentActivity activity) {
        return new PermissionRequest(activity);
    }

    public PermissionRequest permission(String permission) {
        if (!permissions.contains(permission)) {
            permissions.add(permission);
        }
        return this;
    }

    /**
     * With no permissions added, deniedOf returns an empty list, so the callback gets onGranted
     * with an empty list and true at once.
     */
    public void request(PermissionCallback callback) {
        List<String> denied = deniedOf(activity, permissions);
        if (denied.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.requested = new ArrayList<>(permissions);
        fragment.callback = callback;
        // The commit runs later on the main thread, so on this path the callback always fires
        // after request() has returned. Allowing state loss lets a request made after the activity
        // saved its state go through.
        activity.getSupportFragmentManager().beginTransaction()
                .add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /** Whether one of the permissions is denied and the system will no longer ask for it. */
    public static boolean isPermanentDenied(Activity activity, List<String> permissions) {
        // Only permissions that are still denied are checked, so granted ones and an empty list
        // give false.
        for (String permission : deniedOf(activity, permissions)) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /** Opens the app's page in the system settings, where permissions can be granted by hand. */
    public static void startSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    private static List<String> deniedOf(Activity activity, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /** Asks once and answers the callback; one restored without a callback just leaves. */
    public static final class RequestFragment extends Fragment {

        private static final int REQUEST_CODE = 1025;

        List<String> requested;

        PermissionCallback callback;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                leave();
                return;
            }
            requestPermissions(requested.toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                @NonNull int[] grantResults) {
            // The callback is cleared before it is called, so a second result for this fragment
            // returns here and each fragment answers at most once.
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            PermissionCallback answer = callback;
            callback = null;
            List<String> granted = new ArrayList<>();
            // Grant state is read again rather than taken from grantResults. Asking for CAMERA and
            // RECORD_AUDIO with only CAMERA granted gives onGranted([CAMERA], false) and then
            // onDenied([RECORD_AUDIO], ...).
            for (String permission : requested) {
                if (ContextCompat.checkSelfPermission(requireContext(), permission)
                        == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permission);
                }
            }
            List<String> denied = deniedOf(requireActivity(), requested);
            if (!granted.isEmpty()) {
                answer.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                answer.onDenied(denied, isPermanentDenied(requireActivity(), denied));
            }
            leave();
        }

        private void leave() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
