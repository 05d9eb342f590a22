/*
 * Receives SDK log output: subclasses must handle info, warning and error text, while the source,
 * code and exception hooks do nothing unless overridden.
 */
package app.callback;

import com.evterix.dordetec.entity.LogSource;

/**
 * 回调外部日志
 */
public abstract class LogCallback {
  
  public abstract void onInfo(String info);
  
  public abstract void onWarn(String warn);
  
  public abstract void onError(String error);
  
  @Deprecated
  public void onSourceLog(LogSource source, String log) {
  
  }
  
  public void onCodeLog(int code, String msg) {
  
  }
  
  public void onException(Exception err) {
  
  }
}
