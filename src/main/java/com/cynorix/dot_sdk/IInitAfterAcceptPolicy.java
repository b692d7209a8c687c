/*
 * One-time initialization that Agent runs on the first initAfterAcceptPolicy call.
 */
package com.cynorix.dot_sdk;

public interface IInitAfterAcceptPolicy {
    void onInitAfterAcceptPolicy();
}
