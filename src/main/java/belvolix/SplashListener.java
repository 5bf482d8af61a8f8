/*
 * Declares a single no-argument callback, listFinished, for implementing classes.
 */
package belvolix;

public interface SplashListener {
  public void listFinished();
}
