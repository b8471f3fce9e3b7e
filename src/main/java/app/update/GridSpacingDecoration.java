/*
 * Adds horizontal gaps between RecyclerView items: every item gets spacing dp on its right, and
 * all but adapter position 0 get it on the left too. Top and bottom offsets are left untouched.
 */
package app.update;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final Context context;
    public final int spacing = 3;

    public GridSpacingDecoration(Context context2) {
        Intrinsics.checkNotNullParameter(context2, "context");
        this.context = context2;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State yVar) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(yVar, "state");
        float f = this.context.getResources().getDisplayMetrics().density;
        int i = this.spacing;
        float f2 = ((float) i) * f;
        // spacing dp times screen density, truncated: at density 2.75 this is 8.25, giving 8 px,
        // so neighbouring items end up 16 px apart.
        int i2 = (int) f2;
        int i3 = recyclerView.getChildAdapterPosition(view);
        // the first item gets no left gap
        if (i3 == 0) {
            rect.left = 0;
        } else {
            rect.left = i2;
        }
        rect.right = i2;
    }
}
