/*
 * Login plugin; Agent keeps only the last one added.
 */
package com.cynorix.dot_sdk;

public interface IUser extends IPlugin {
    void login();
    void switchLogin();
}
