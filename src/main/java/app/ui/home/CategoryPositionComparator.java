package app.ui.home;

import com.raltarex.buzz.data.category.CategoryData;

import java.util.Comparator;

public final class CategoryPositionComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T x, T y) {
        CategoryData categoryData = (CategoryData) x;
        int position = categoryData.getPosition();
        CategoryData categoryData2 = (CategoryData) y;
        return k.g.a.c0.a.C(position, categoryData2.getPosition());
    }
}
