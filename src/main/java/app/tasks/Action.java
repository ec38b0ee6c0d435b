package app.tasks;

import app.function.ResultSupplier;

/** A zero-argument action, the name the task runnables here give a {@link ResultSupplier}. */
public interface Action extends ResultSupplier {
}
