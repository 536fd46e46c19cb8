/*
 * Groups TeamInfo entries under one category for the Profile interface, using the short Chinese
 * category name as the title.
 */
package com.obmemex.nowsports.data.model;

import java.util.List;

public class TeamProfile implements Profile {

    private String category;
    private String categoryShortNameChi;
    private String categoryShortNameEng;
    private List<TeamInfo>list;

    public String getCategory() {
        return category;
    }

    @Override
    public String getTitle() {
        return categoryShortNameChi;
    }

    /**
     * Both deprecated getters always return null, while each TeamInfo has its own leagueId and
     * seasonId getters.
     */
    @Deprecated
    public String getLeagueId() {
        return null;
    }

    @Deprecated
    public String getSeasonId() {
        return null;
    }

    @Override
    public List<TeamInfo> getList() {
        return list;
    }

    /**
     * Prints list as an empty placeholder whatever its contents.
     */
    @Override
    public String toString() {
        return "TeamProfile{" +
                "category='" + category + '\'' +
                ", categoryShortNameChi='" + categoryShortNameChi + '\'' +
                ", categoryShortNameEng='" + categoryShortNameEng + '\'' +
                ", list=[]" +
                '}';
    }

}
