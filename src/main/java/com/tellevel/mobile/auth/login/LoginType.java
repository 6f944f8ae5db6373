/*
 * Login and token kinds; finishWithSession returns one under TOKEN_TYPE.
 */
package com.tellevel.mobile.auth.login;

public enum LoginType {
    AGENCY_ONLY,


    CookieSession,
    OAuth_Unscoped,
    OAuth_CreateDirectPortal,
    OAuth_DeviceAssignment,
    LOGIN,
}
