package q1

/**
 * Stand-in: media3's Player under its shrunk name (media3 is an Android-only AAR that no registry serves as a jar);
 * only the types the analytics events carry. Nothing in the app reads their members.
 */
interface C_2 {
    /** Player.Commands: the set of commands a player currently accepts. */
    class b_2
}
