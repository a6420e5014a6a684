/*
 * Holds one shared EmptyContent wrapper around EmptyContentLambda.instance, which ScreenScaffold
 * uses when actions is omitted.
 */
package app.ui.components;

import app.lambdas.ComposableContent;

public abstract class ContentSingletons {

    public static final ComposableContent EmptyContent = new ComposableContent(-1460483263, EmptyContentLambda.instance, false);
}
