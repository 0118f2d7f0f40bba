/*
 * Read-only sign-in data, set only by parsing. The same class is also the row type of the
 * UserIntegralRankBean ranking pages, so a ranking row uses only some of these fields.
 */
package com.beldano.junan.bean;

/**
 * The user's sign-in state, points and reading time (seconds); score: the points of a sign-in.
 */
public class UserSigninInfoBean {

    private String userName;
    private String userHeader;
    private int leaningTime;
    private int amount;
    private int amountRecharge;
    private int continueSign;
    private boolean isTodaySign;
    private String rule;
    private int score;

    public String getUserName() {
        return userName;
    }

    public String getUserHeader() {
        return userHeader;
    }

    public int getLeaningTime() {
        return leaningTime;
    }

    public int getAmount() {
        return amount;
    }

    public int getAmountRecharge() {
        return amountRecharge;
    }

    public int getContinueSign() {
        return continueSign;
    }

    /**
     * The getter is named getIsTodaySign. The field is a primitive boolean, so a value the server
     * leaves out reads as false.
     */
    public boolean getIsTodaySign() {
        return isTodaySign;
    }

    public String getRule() {
        return rule;
    }

    public int getScore() {
        return score;
    }
}
