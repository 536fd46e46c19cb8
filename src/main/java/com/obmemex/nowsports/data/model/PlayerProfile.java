/*
 * Groups players under a position title and exposes them through Profile as a list of CustomInfo.
 */
package com.obmemex.nowsports.data.model;

import java.util.List;

public class PlayerProfile implements Profile {
    private String position;
    private List<PlayerInfo> list;

    @Override
    public String getTitle() {
        return position;
    }

    @Override
    public List<? extends CustomInfo> getList() {
        return list;
    }
}
