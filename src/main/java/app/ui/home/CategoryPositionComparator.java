/*
 * Orders CategoryData items by ascending position; any other element type fails the cast with a
 * ClassCastException.
 */
package app.ui.home;

import com.raltarex.buzz.data.category.CategoryData;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class CategoryPositionComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T x, T y) {
        CategoryData categoryData = (CategoryData) x;
        int position = categoryData.getPosition();
        CategoryData categoryData2 = (CategoryData) y;
        // Positions 3 and 7 give a negative result, so the category at 3 sorts first.
        return ComparisonsKt.compareValues(position, categoryData2.getPosition());
    }
}
