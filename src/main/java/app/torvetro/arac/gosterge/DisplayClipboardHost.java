package app.torvetro.arac.gosterge;

/**
 * Stand-in: the clipboard host that the remote display session (RemoteDisplaySession) is given.
 * Its protocol is not in the tree, and nothing in the tree calls into it; MirrorService only
 * passes it on.
 */
public final class DisplayClipboardHost {
}
