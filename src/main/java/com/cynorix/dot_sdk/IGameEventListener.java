/*
 * Game enter and exit notifications that Agent sends to every registered listener.
 */
package com.cynorix.dot_sdk;

public interface IGameEventListener {
    void onEnterGame();
    void onExitGame();
}
