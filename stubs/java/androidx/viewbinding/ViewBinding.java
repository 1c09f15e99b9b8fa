// Stand-in for androidx.viewbinding.ViewBinding (androidx.viewbinding:viewbinding), which no
// registry serves here: the one member that the project's binding classes implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
  /** The root view of the inflated layout. */
  @NonNull
  View getRoot();
}
