/*
 * A Glide request listener that tells a caller-supplied function the drawable request has
 * finished, whether it succeeded or not. The function gets no image and no error details.
 */
package app.image.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs the same callback whether the image loaded or failed.
public final class DrawableTarget implements RequestListener<Drawable> {
    public final Function0<Unit> callback;

    public DrawableTarget(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onResourceReady(Drawable obj, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.callback.invoke();
        // Returning false leaves Glide to hand the drawable to its target as usual; returning true
        // would mark the event as already handled.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        this.callback.invoke();
        // False here too, so Glide still runs the target's own failure handling, such as showing
        // an error drawable.
        return false;
    }
}
