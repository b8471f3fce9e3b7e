package app.image.target;

import android.graphics.drawable.Drawable;

import core.Unit;

import functions.Function0;

import imageload.ImageLoadListener;

// Runs the same callback whether the image loaded or failed.
public final class DrawableTarget implements ImageLoadListener<Drawable> {
    /**
     * Called exactly once per load attempt, on either outcome.
     */
    public final Function0<Unit> callback;

    public DrawableTarget(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void onLoaded(Object obj) {
        this.callback.invoke();
    }

    @Override
    public final void onFailed() {
        this.callback.invoke();
    }
}
