/*
 * Holds one shared EmptyContent wrapper around EmptyContentLambda.instance, which ScreenScaffold
 * uses when actions is omitted.
 */
package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ContentSingletons {

    public static final ComposableLambdaImpl EmptyContent = new ComposableLambdaImpl(-1460483263, EmptyContentLambda.instance, false);
}
