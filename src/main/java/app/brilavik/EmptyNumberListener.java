package app.brilavik;

/**
 * Closing the enter-a-number message restarts the idle timer, as for an invalid number.
 */
public final class EmptyNumberListener extends InvalidNumberListener {
    /**
     * Adds nothing of its own; confirm and cancel both restart the timer.
     */
    public EmptyNumberListener(PhoneInputFragment owner) {
        super(owner);
    }
}
