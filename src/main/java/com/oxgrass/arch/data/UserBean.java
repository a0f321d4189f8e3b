/*
 * A plain bean for the signed-in user, read and written through getters and setters; VIP status is
 * derived from vipGrade and is not stored.
 */
package com.oxgrass.arch.data;

/**
 * The signed-in user. vipGrade 0 = no VIP; usingStatus says the backend still lets the user
 * synthesize. Java, so that Kotlin reads isVIP both as a property and as isVIP().
 */
public class UserBean {
    private int userId;
    private int vipGrade;
    private boolean usingStatus;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getVipGrade() {
        return vipGrade;
    }

    public void setVipGrade(int vipGrade) {
        this.vipGrade = vipGrade;
    }

    public boolean getUsingStatus() {
        return usingStatus;
    }

    public void setUsingStatus(boolean usingStatus) {
        this.usingStatus = usingStatus;
    }

    public boolean isVIP() {
        // Any positive grade counts: 2 gives true, while 0 or a negative value gives false.
        return vipGrade > 0;
    }
}
