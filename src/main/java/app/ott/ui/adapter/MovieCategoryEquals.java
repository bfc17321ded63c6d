/*
 * Equality test that MovieCategoryItemsObserver passes to dispatchDiffUpdates. It rejects a null
 * argument, then returns whether the old and new categories are equal by MovieCategory.equals. The
 * superclass records an arity of 2, and the single shared INSTANCE is used for every diff.
 */
package app.ott.ui.adapter;

import com.zalmedex.viatv.ott.data.response.MovieCategory;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final
class MovieCategoryEquals extends Lambda<Boolean> implements Function2<MovieCategory, MovieCategory, Boolean> {
    public static final MovieCategoryEquals INSTANCE = new MovieCategoryEquals();

    public MovieCategoryEquals() {
        super(2);
    }

    @Override
    public Boolean invoke(MovieCategory oldValue, MovieCategory newValue) {
        MovieCategory oldCategory = oldValue;
        MovieCategory newCategory = newValue;
        Intrinsics.checkNotNullParameter(oldCategory, "o");
        Intrinsics.checkNotNullParameter(newCategory, "n");
        return Intrinsics.areEqual(oldCategory, newCategory);
    }
}
