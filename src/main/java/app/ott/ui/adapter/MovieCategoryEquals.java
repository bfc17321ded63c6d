package app.ott.ui.adapter;

import com.zalmedex.viatv.ott.data.response.MovieCategory;

import s0.t.b.p;
import s0.t.c.h;
import s0.t.c.i;

/**
 * Stateless comparator that MovieCategoryItemsObserver passes when diffing category lists. The
 * single INSTANCE is shared by all adapters.
 */
public final
class MovieCategoryEquals extends i implements p<MovieCategory, MovieCategory, Boolean> {
    public static final MovieCategoryEquals INSTANCE = new MovieCategoryEquals();

    public MovieCategoryEquals() {
        super(2);
    }

    @Override
    public Boolean h(MovieCategory oldValue, MovieCategory newValue) {
        MovieCategory oldCategory = oldValue;
        MovieCategory newCategory = newValue;
        h.e(oldCategory, "o");
        h.e(newCategory, "n");
        return h.a(oldCategory, newCategory);
    }
}
