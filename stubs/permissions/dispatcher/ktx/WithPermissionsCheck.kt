/*
 * Stand-in for permissions.dispatcher.ktx.withPermissionsCheck of PermissionsDispatcher ktx
 * 1.0.0-alpha (not on Maven Central). It hands on to the served ktx 1.1.4 API:
 * constructPermissionsRequest(...).launch().
 */
package permissions.dispatcher.ktx

import androidx.fragment.app.Fragment
import permissions.dispatcher.PermissionRequest

/**
 * Runs requiresPermission once all permissions are granted, asking the user for them first;
 * the other callbacks report a rationale request, a denial or "never ask again".
 */
fun Fragment.withPermissionsCheck(
    vararg permissions: String,
    onShowRationale: ((PermissionRequest) -> Unit)? = null,
    onPermissionDenied: (() -> Unit)? = null,
    onNeverAskAgain: (() -> Unit)? = null,
    requiresPermission: () -> Unit
) {
    constructPermissionsRequest(
        *permissions,
        onShowRationale = onShowRationale,
        onPermissionDenied = onPermissionDenied,
        onNeverAskAgain = onNeverAskAgain,
        requiresPermission = requiresPermission
    ).launch()
}
