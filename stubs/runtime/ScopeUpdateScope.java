/* Stand-in for Jetpack Compose: the recompose scope under another name (the restart block is only kept). */
package runtime;

public class ScopeUpdateScope extends app.runtime.RestartScope {
    public Object block;
}
