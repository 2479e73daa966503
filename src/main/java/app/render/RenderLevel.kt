package app.render

/** The frame-load group, under the name the dashboard's frame clock uses. */
typealias RenderLevel = render.LoadGroup
