/*
 * Fixed set of reason strings; "olcu" and "yeniden" are the reasons passed to restart in this
 * package.
 */
package app.dashboard;

import app.collections.SetUtils;

import java.util.Set;

public abstract class RedrawReasons {
    public static final Set<String> redrawReasons = SetUtils.setOf(new String[] {
            "yeniden", "yeniEkran", "olcu"});
}
