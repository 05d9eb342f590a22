/*
 * Supplies an Executor to code that needs one for running tasks.
 */
package app.network;

import java.util.concurrent.Executor;

public interface ExecutorProvider {
  Executor getExecutor();
}
