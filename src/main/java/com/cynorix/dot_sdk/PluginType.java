/*
 * Constructor arguments, not ordinals, fix each int; tests expect StubAds to give 1 and StubUser
 * 2.
 */
package com.cynorix.dot_sdk;

/**
 * Which plugin a result comes from. getState is the type int passed to IDotSDKListener.
 */
public enum PluginType {
    Bugly(0),
    StubAds(1),
    StubUser(2),
    ;
    private int _state = -1;
    PluginType(int state){
        _state = state;
    }

    public int getState(){ return _state; }
}
