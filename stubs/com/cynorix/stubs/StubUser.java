/*
 * Stand-in for the app's sign-in service (the SDK named in the privacy text), which can't be had
 * here. With no account service it signs nobody in: each attempt answers Errored.
 */
package com.cynorix.stubs;

import com.cynorix.dot_sdk.AdsShowAck;
import com.cynorix.dot_sdk.Agent;
import com.cynorix.dot_sdk.IUser;
import com.cynorix.dot_sdk.PluginType;

public class StubUser implements IUser {
    @Override
    public PluginType getType() {
        return PluginType.StubUser;
    }

    @Override
    public void login() {
        if (Agent.getListener() != null) {
            Agent.getListener().onLoginAck(getType().getState(), AdsShowAck.Errored.getState());
        }
    }

    @Override
    public void switchLogin() {
        login();
    }
}
