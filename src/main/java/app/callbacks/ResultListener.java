/*
 * Callback contract that receives a provider Result, or a signal that results were cleared.
 */
package app.callbacks;

import app.provider.Result;

public interface ResultListener {
    void onResult(Result result);
    void onClear();
}
