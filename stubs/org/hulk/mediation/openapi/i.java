/* Stand-in for the mediation ad SDK, which no registry serves: only what ResultAdManager calls. */
package org.hulk.mediation.openapi;

import clean.AdTemplateType;

/** Native options; this stand-in needs none of them, but refuses a negative number, as d(int) takes none. */
public class i {

    public static class a {
        public a(AdTemplateType type) {
        }

        public a a(int value) {
            return this;
        }

        public a d(int number) {
            if (number < 0) {
                throw new IllegalArgumentException("number < 0: " + number);
            }
            return this;
        }

        public i a() {
            return new i();
        }
    }
}
