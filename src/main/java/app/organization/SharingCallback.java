package app.organization;

import permissions.PermissionType;

import co.valmera.app.data.model.login_signup_otp.OrganizationDetails;

/**
 * Varargs methods get an empty array, not null, when called with no arguments.
 */
public interface SharingCallback {
    PermissionType[] fetchTags(String... list);

    void setOrgCode(String code);

    boolean hasPermission(String permission);

    OrganizationDetails getOrganizationDetails();

    void updatePermissions(int userId, PermissionType... permissionTypes);
}
