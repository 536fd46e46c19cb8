/*
 * Holds the SNS platform-application ARN, which Constants inherits.
 */
package com.obmemex.nowsports;

public class SportsApi {

    public static final String APPLICATION_ARN = "arn:aws:sns:ap-southeast-1:YOUR_AWS_ACCOUNT_ID:app/GCM/NowSports_Android";

}
