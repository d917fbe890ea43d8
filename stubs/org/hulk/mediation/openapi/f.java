/* Stand-in for the mediation ad SDK, which no registry serves: only what ResultAdManager calls. */
package org.hulk.mediation.openapi;

import clean.AdTemplateType;

/** Interstitial options; this stand-in needs none of them. */
public class f {

    public static class a {
        public a(AdTemplateType type) {
        }

        public a a(boolean value) {
            return this;
        }

        public f a() {
            return new f();
        }
    }
}
