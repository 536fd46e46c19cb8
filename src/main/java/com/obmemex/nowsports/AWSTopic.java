/*
 * Lists the push-notification topics, each constant pairing a display title, an SNS topic ARN and
 * a preferences key. Callers pick a topic by constant and read its fields through the getters.
 * getId returns the constant's own name, so renaming a constant changes the id it reports.
 */
package com.obmemex.nowsports;

public enum AWSTopic {

    SOCCER_BREAKING("重要新聞提示", "arn:aws:sns:ap-southeast-1:YOUR_AWS_ACCOUNT_ID:soccer_android_focusNews_PROD", "pref_focus_news"),
    WORLDCUP_MATCH("世界盃2026每日賽事", "arn:aws:sns:ap-southeast-1:YOUR_AWS_ACCOUNT_ID:soccer_android_worldCupMatch_PROD", "pref_world2022_match"),
    WORLDCUP_FORMATION("世界盃2026正選陣容", "arn:aws:sns:ap-southeast-1:YOUR_AWS_ACCOUNT_ID:soccer_android_worldCupFormation_PROD", "pref_world2022_formation"),
    EURO2020_MATCH("歐國盃2020每日賽事", "arn:aws:sns:ap-southeast-1:YOUR_AWS_ACCOUNT_ID:soccer_android_euro2020Match_PROD", "pref_euro2020_match"),
    EURO2020_FORMATION("歐國盃2020正選陣容", "arn:aws:sns:ap-southeast-1:YOUR_AWS_ACCOUNT_ID:soccer_android_euro2020Formation_PROD", "pref_euro2020_formation"),
    OLYMPIC2020("奧運資訊提示", "arn:aws:sns:ap-southeast-1:YOUR_AWS_ACCOUNT_ID:soccer_android_tokyo2020_PROD", "pref_olympic2020"),
    ;

    private String title;
    private String topicArn;
    private String pref_key;

    /**
     * Enum constructors run once per constant when the enum loads, and no setter exists, so these
     * three values stay fixed after that.
     */
    AWSTopic(String title, String topicArn, String pref_key) {
        this.title = title;
        this.topicArn = topicArn;
        this.pref_key = pref_key;
    }

    public String getTitle() {
        return title;
    }

    public String getTopicArn() {
        return topicArn;
    }

    public String getPrefKey() {
        return pref_key;
    }

    /**
     * name() is the declared constant name, e.g. "SOCCER_BREAKING", not the title or the ARN.
     */
    public String getId() {
        return this.name();
    }

    @Override
    public String toString() {
        return "AWSTopic{" +
                "title='" + title + '\'' +
                ", topicArn='" + topicArn + '\'' +
                ", pref_key='" + pref_key + '\'' +
                '}';
    }
}
