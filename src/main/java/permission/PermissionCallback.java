package permission;

import java.util.List;

/**
 * Result of a {@link PermissionRequest}. Java, so that Kotlin callers may override with List or
 * MutableList alike.
 */
public interface PermissionCallback {

    /**
     * @param permissions the permissions that are granted
     * @param all         whether every requested permission is granted
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * @param permissions the permissions that are denied
     * @param never       whether one of them was denied for good ("don't ask again")
     */
    void onDenied(List<String> permissions, boolean never);
}
