package com.tellevel.mobile.auth.api.v2.response;

/**
 * Body of a logout reply; only its arrival matters.
 */
public class LogoutResult {
}
