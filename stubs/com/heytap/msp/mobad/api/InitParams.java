// Stand-in for the store's ad SDK (not served by any registry): only what this app calls.
package com.heytap.msp.mobad.api;

public class InitParams {

    final boolean debug;

    private InitParams(boolean debug) {
        this.debug = debug;
    }

    public static class Builder {
        private boolean debug;

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public InitParams build() {
            return new InitParams(debug);
        }
    }
}
