/*
 * Empty final ViewModel subclass with no fields or overridden lifecycle methods.
 */
package app.di.providers;

import androidx.lifecycle.ViewModel;

public final class SharedViewModel extends ViewModel {}
