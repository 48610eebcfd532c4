/*
 * loadAd packs its config, format and extras into a new PendingAd and returns a Request whose
 * response gives back that same PendingAd on every get.
 */
package mediation;

import android.os.Bundle;

import concurrent.Deferred;

/** Builds ad requests of a format with their extras; ads themselves are not served here. */
public final class AdRequester {
    public final Object config;

    public AdRequester(Object config) {
        this.config = config;
    }

    public Request loadAd(Object config, Object listener, String format, Object options, Object callback, Bundle extras) {
        return new Request(new PendingAd(config, format, extras));
    }

    public static final class Request {
        public final Response response;

        Request(PendingAd ad) {
            // The lambda captures ad, so repeated get calls return one object, while separate
            // loadAd calls give distinct ones.
            this.response = () -> ad;
        }
    }

    public interface Response {
        Object get();
    }

    public static final class PendingAd implements Deferred {
        public final Object config;
        public final String format;
        public final Bundle extras;

        PendingAd(Object config, String format, Bundle extras) {
            this.config = config;
            this.format = format;
            this.extras = extras;
        }
    }
}
