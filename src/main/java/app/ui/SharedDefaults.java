/*
 * One TextStyleHolder created at class load and shared through a static field.
 */
package app.ui;

import text.TextStyleHolder;

public abstract class SharedDefaults {
    public static final TextStyleHolder sharedSpec = new TextStyleHolder();
}
