/* Stand-in for Jetpack Compose: the recompose scope handed out by endRestartGroup. The stand-in recomposes the whole view on a state write, so the restart lambda is only kept. */
package app.runtime;

public class RestartScope {
    public Object updateScope;
}
