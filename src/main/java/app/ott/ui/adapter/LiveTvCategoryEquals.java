/*
 * Equality test that LiveTvCategoryItemsObserver passes to dispatchDiffUpdates. It rejects a null
 * argument, then returns whether the old and new categories are equal by LiveTVCategory.equals,
 * wrapped as a Boolean. The superclass constructor records an arity of 2, one for each entry
 * compared.
 */
package app.ott.ui.adapter;

import com.zalmedex.viatv.ott.data.response.LiveTVCategory;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final
class LiveTvCategoryEquals extends Lambda<Boolean> implements Function2<LiveTVCategory, LiveTVCategory, Boolean> {
    public static final LiveTvCategoryEquals INSTANCE = new LiveTvCategoryEquals();

    public LiveTvCategoryEquals() {
        super(2);
    }

    @Override
    public Boolean invoke(LiveTVCategory oldValue, LiveTVCategory newValue) {
        LiveTVCategory oldCategory = oldValue;
        LiveTVCategory newCategory = newValue;
        Intrinsics.checkNotNullParameter(oldCategory, "o");
        Intrinsics.checkNotNullParameter(newCategory, "n");
        return Intrinsics.areEqual(oldCategory, newCategory);
    }
}
