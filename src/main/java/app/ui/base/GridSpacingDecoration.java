package app.ui.base;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adds fixed spacing around RecyclerView items. Where the right and bottom spacing land depends on
 * the layout type.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int top;
    public final int bottom;

    public final int left;
    public final int right;

    public int layoutType;

    public GridSpacingDecoration(
            final int top, final int bottom, final int left, final int right,
            final int layoutType, final int defaultsMask
    ) {
        // Bits of defaultsMask mark arguments that fall back to their defaults: left 0, right 0, layout type -1
        this.left = (defaultsMask & 4) != 0 ? 0 : left;
        this.right = (defaultsMask & 8) != 0 ? 0 : right;

        // top and bottom have no default bit, so they are always kept as passed.
        this.top = top;
        this.bottom = bottom;

        this.layoutType = (defaultsMask & 0x10) != 0 ? -1 : layoutType;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                  RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        final int position = parent.getChildAdapterPosition(view);
        final int itemCount = state.getItemCount();

        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager == null) {
            return;
        }

        // -1 means the layout type is taken from the layout manager on first use
        if (layoutType == -1) {
            if (layoutManager instanceof GridLayoutManager) {
                // The resolved type is stored, so a later change of layout manager does not alter
                // it.
                layoutType = 2;
            } else {
                layoutType = layoutManager.canScrollHorizontally() ? 0 : 1;
            }
        }

        // Any stored type other than 0, 1 or 2 leaves outRect untouched.
        switch (layoutType) {
            case 0:
                // items in a row: space on the right only after the last item
                outRect.left = left;
                outRect.right = position == itemCount - 1 ? right : 0;

                outRect.top = top;
                outRect.bottom = bottom;
                break;

            case 1:
                // items in a column: space at the bottom only after the last item
                outRect.left = left;
                outRect.right = right;

                outRect.top = top;
                outRect.bottom = position == itemCount - 1 ? bottom : 0;
                break;

            case 2:
                if (!(layoutManager instanceof GridLayoutManager)) {
                    // A stored type 2 with a non-grid manager also leaves outRect untouched.
                    return;
                }

                final int columns = ((GridLayoutManager) layoutManager).getSpanCount();
                // Example: 3 columns and 6 items give rows 2. Position 5 gets right and bottom
                // spacing, and position 3 gets only bottom. A partial last row counts as a row.
                final int rows = (itemCount + columns - 1) / columns;

                outRect.left = left;
                outRect.right = position % columns == columns - 1 ? right : 0;

                outRect.top = top;
                outRect.bottom = position / columns == rows - 1 ? bottom : 0;
                break;
        }
    }
}
