/*
 * Supplies a Comparator for SportsNews that looks only at publish date.
 */
package com.obmemex.nowsports.data.model.core;

import java.util.Comparator;

/** Orders news newest first. */
public class SortSportsNews implements Comparator<SportsNews> {
    @Override
    public int compare(SportsNews o1, SportsNews o2) {
        // Swapped arguments give descending order; Long.compare cannot overflow the way
        // subtraction can.
        return Long.compare(o2.getPublishDate(), o1.getPublishDate());
    }
}
