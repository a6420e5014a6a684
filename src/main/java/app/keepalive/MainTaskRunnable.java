/*
 * Runnable wrapper that calls MainActivity.runPendingTask when run.
 */
package app.keepalive;

import com.example.cg8.MainActivity;

// 调用 MainActivity 的静态任务
public final class MainTaskRunnable implements Runnable {
  @Override
  public void run() {
    MainActivity.runPendingTask();
  }
}
