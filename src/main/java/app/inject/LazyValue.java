package app.inject;

import javax.inject.Provider;

/** A value made on first request and handed out from then on. */
public interface LazyValue extends Provider<Object> {
}
