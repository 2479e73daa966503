/*
 * Declares a final subclass of g_2 that adds no members of its own.
 */
package app.session;

import C3.g_2;

public final class DevicePolicy extends g_2 {}
