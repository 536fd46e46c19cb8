/*
 * Declares the single method a component uses to fill NowSports fields.
 */
package euro.pccw.view;

public interface NowSports_GeneratedInjector {
  void injectNowSports(NowSports nowSports);
}
