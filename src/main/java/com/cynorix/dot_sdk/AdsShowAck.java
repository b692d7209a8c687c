/*
 * Ad display outcomes; getState gives the int code sent to listeners.
 */
package com.cynorix.dot_sdk;

public enum AdsShowAck {
    Errored(-1),
    Show(0),
    Close(1),
    EarnedReward(2),
    ;
    private int _state = -1;
    AdsShowAck(int state){
        _state = state;
    }

    public int getState(){ return _state; }
}
