/*
 * ButterKnife binding for Parameters that finds six required views in the given root and stores
 * them in the activity's fields. Four of them (radioKS, radioLF, showMyDate, mHeight) also get a
 * click listener that forwards to onViewClicked. Each clickable view is kept in its own field so
 * unbind can remove its listener later. A missing view or a view of the wrong type makes
 * construction throw, with a message naming the field and method that needed it.
 */
package taltelin.melsevenabs;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Parameters_ViewBinding implements Unbinder {
  private Parameters target;

  /**
   * This field and the three below are kept only so unbind can clear each listener.
   */
  private View radioKSView;

  private View radioLFView;

  private View showMyDateView;

  private View mHeightView;

  @UiThread
  public Parameters_ViewBinding(Parameters target) {
    // Uses the window's decor view as the search root, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Parameters_ViewBinding(final Parameters target, View source) {
    this.target = target;

    View view;
    target.radioM = Utils.findRequiredViewAsType(source, R.id.radioM, "field 'radioM'", RadioButton.class);
    target.radioW = Utils.findRequiredViewAsType(source, R.id.radioW, "field 'radioW'", RadioButton.class);
    // One lookup serves both the field, through castView, and the click listener.
    view = Utils.findRequiredView(source, R.id.radioKS, "field 'radioKS' and method 'onViewClicked'");
    target.radioKS = Utils.castView(view, R.id.radioKS, "field 'radioKS'", RadioButton.class);
    radioKSView = view;
    // The debouncing listener drops a click that arrives too soon after another, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioLF, "field 'radioLF' and method 'onViewClicked'");
    target.radioLF = Utils.castView(view, R.id.radioLF, "field 'radioLF'", RadioButton.class);
    radioLFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showMyDate, "field 'showMyDate' and method 'onViewClicked'");
    target.showMyDate = Utils.castView(view, R.id.showMyDate, "field 'showMyDate'", EditText.class);
    showMyDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mHeight, "field 'mHeight' and method 'onViewClicked'");
    target.mHeight = Utils.castView(view, R.id.mHeight, "field 'mHeight'", EditText.class);
    mHeightView = view;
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
    Parameters target = this.target;
    // target is cleared before the views, which makes a repeated unbind throw instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioM = null;
    target.radioW = null;
    target.radioKS = null;
    target.radioLF = null;
    target.showMyDate = null;
    target.mHeight = null;

    // Removing each listener stops the views from holding a reference back to the activity.
    radioKSView.setOnClickListener(null);
    radioKSView = null;
    radioLFView.setOnClickListener(null);
    radioLFView = null;
    showMyDateView.setOnClickListener(null);
    showMyDateView = null;
    mHeightView.setOnClickListener(null);
    mHeightView = null;
  }
}
