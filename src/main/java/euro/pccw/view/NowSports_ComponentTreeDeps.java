/*
 * Empty marker class with no members and no state.
 */
package euro.pccw.view;

public final class NowSports_ComponentTreeDeps {
}
