// Stand-in for MoPub's ViewBinder: built from a layout id.
package com.mopub.nativeads;

public class ViewBinder {
    public static class Builder {
        public Builder(int layoutId) {}

        public ViewBinder build() { return new ViewBinder(); }
    }
}
