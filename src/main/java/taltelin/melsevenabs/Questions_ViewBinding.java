/*
 * ButterKnife binding for Questions that only wires the qMine view to onViewClicked through a
 * debounced click listener; it sets no fields on the activity. The view is kept so unbind can
 * remove the listener. Clearing target first makes a second unbind throw IllegalStateException.
 */
package taltelin.melsevenabs;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Questions_ViewBinding implements Unbinder {
  private Questions target;

  private View qMineView;

  @UiThread
  public Questions_ViewBinding(Questions target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Questions_ViewBinding(final Questions target, View source) {
    this.target = target;

    View view;
    // Throws if the root view has no qMine child, naming onViewClicked as the method that needed
    // it.
    view = Utils.findRequiredView(source, R.id.qMine, "method 'onViewClicked'");
    qMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Questions target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    qMineView.setOnClickListener(null);
    qMineView = null;
  }
}
