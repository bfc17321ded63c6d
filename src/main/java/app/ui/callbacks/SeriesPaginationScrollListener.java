/*
 * Requests the next page of a series row once scrolling reaches the end of that row. On each
 * scroll event, it reads the child count, item count and first visible position from the layout
 * manager. It then checks the adapter's loaded and refreshing flags and the row category's page
 * fields, all reached by casting this to CategoryScrollListener. When a next page exists and the
 * category id is neither 0 nor -1, it sets loaded, shows a progress item in the row adapter, and
 * invokes onItemScroll with page + 1 and the row position.
 */
package app.ui.callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ott.ui.adapter.SeriesCategoryAdapter.CategoryScrollListener;
import app.ui.base.AppUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every instance must be a CategoryScrollListener, because the casts in onScrolled throw ClassCastException
 * otherwise.
 */
public abstract class SeriesPaginationScrollListener extends RecyclerView.OnScrollListener {
    /**
     * This supplies the three counts that onScrolled uses to decide whether the last item is on
     * screen.
     */
    public LinearLayoutManager layoutManager;

    public SeriesPaginationScrollListener(final LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");

        final int visibleItemCount = layoutManager.getChildCount();
        final int totalItemCount = layoutManager.getItemCount();
        final int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        // For example, 10 visible children starting at position 40 out of 50 items gives 50 >= 50,
        // so the end is reached. Once loaded is set to true below, later scroll events fail this
        // test, so no second request goes out while the flag stays true.
        if (!((CategoryScrollListener) this).categoryAdapter.getLoaded() && !((CategoryScrollListener) this).categoryAdapter.getRefreshing()
                && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                && firstVisibleItemPosition >= 0
                && totalItemCount >= ((CategoryScrollListener) this).rowCategory.getTotalPages()
        ) {
            AppUtils.log(AppUtils.getTag(this) + "@@series loadMoreItems " + ((CategoryScrollListener) this).rowCategory.getCategoryName()
                    + " " + (((CategoryScrollListener) this).rowCategory.getPage() + 1)
                    + " <= " + ((CategoryScrollListener) this).rowCategory.getTotalPages()
                    + " -> "
                    + (((CategoryScrollListener) this).rowCategory.getPage() + 1 <= ((CategoryScrollListener) this).rowCategory.getTotalPages())
            );

            // For example, at page 2 with totalPages 3, the check 3 <= 3 passes and page 3 is
            // requested. At page 3, the check 4 <= 3 fails and nothing more is requested.
            if (((CategoryScrollListener) this).rowCategory.getPage() + 1 <= ((CategoryScrollListener) this).rowCategory.getTotalPages()) {
                AppUtils.log(AppUtils.getTag(this) + "@@series loadMoreItems check " + ((CategoryScrollListener) this).rowCategory.getCategoryName());

                // Category ids 0 and -1 never trigger a page request, even when the earlier checks
                // pass.
                if (((CategoryScrollListener) this).rowCategory.getCategoryId() != 0
                        && ((CategoryScrollListener) this).rowCategory.getCategoryId() != -1
                ) {
                    AppUtils.log(AppUtils.getTag(this) + "@@series loadMoreItems pagination " + ((CategoryScrollListener) this).rowCategory.getCategoryName());
                    AppUtils.log(AppUtils.getTag(this) + "@@series loadMoreItems adapter " + ((CategoryScrollListener) this).rowSeriesAdapter);

                    ((CategoryScrollListener) this).categoryAdapter.setLoaded(true);
                    ((CategoryScrollListener) this).rowSeriesAdapter.showProgressItem();
                    ((CategoryScrollListener) this).categoryAdapter.getOnItemScroll().invoke(
                            recyclerView,
                            ((CategoryScrollListener) this).rowSeriesAdapter,
                            ((CategoryScrollListener) this).rowCategory,
                            ((CategoryScrollListener) this).rowCategory.getPage() + 1,
                            ((CategoryScrollListener) this).rowPosition
                    );
                }
            }
        }
    }
}
