// Stand-in for the store's game-center SDK (not served by any registry): only what this app calls.
package com.nearme.game.sdk.callback;

public interface GameExitCallback {
    void exitGame();
}
