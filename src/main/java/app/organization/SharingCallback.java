/*
 * Operations a host provides to sharing logic: turning names into permission types, checking and
 * requesting permissions, showing a toast, and reading organization details.
 */
package app.organization;

import permissions.PermissionType;

import co.valmera.app.data.model.login_signup_otp.OrganizationDetails;

public interface SharingCallback {
    PermissionType[] buildPermissions(String... list);

    void showToast(String message);

    boolean hasPermission(String permission);

    OrganizationDetails getOrganizationDetails();

    void requestPermissions(int requestCode, PermissionType... permissionTypes);
}
