/*
 * Contract for a titled list of CustomInfo items, which PlayerProfile implements.
 */
package com.obmemex.nowsports.data.model;

import java.util.List;

public interface Profile {
    String getTitle();
    List<? extends CustomInfo> getList();
}
