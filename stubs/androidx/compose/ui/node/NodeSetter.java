/*
 * Stand-in for Jetpack Compose: the type of ComposeUiNode.Companion's setters (SetModifier,
 * SetMeasurePolicy, SetResolvedCompositionLocals, SetCompositeKeyHash; in Compose functions that
 * set a property of a layout node). Not a library class name: the setters are only markers handed
 * to Updater.set.
 */
package androidx.compose.ui.node;

public final class NodeSetter {
}
