package com.waps;

/** Stand-in for the Waps SDK's points callback. */
public interface UpdatePointsNotifier {
    void getUpdatePoints(String currencyName, int points);

    void getUpdatePointsFailed(String error);
}
