// Stand-in for android.support.v7.media.MediaRouteSelector (support library mediarouter-v7, not
// served by a registry here). Plain: it keeps no categories.
package android.support.v7.media;

public final class MediaRouteSelector {
    private MediaRouteSelector() {
    }

    public static final class Builder {
        public Builder() {
        }

        public Builder addControlCategory(String category) {
            return this;
        }

        public MediaRouteSelector build() {
            return new MediaRouteSelector();
        }
    }
}
