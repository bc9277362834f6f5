package com.zenvetia.zspark.model;

import java.io.Serializable;

public class SignInResponse implements Serializable{
    private int score;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getSigninday() {
        return signinday;
    }

    public void setSigninday(int signinday) {
        this.signinday = signinday;
    }

    /**
     * signinday is declared after its accessors. It and score read 0 when unset.
     */
    private int signinday;
}
