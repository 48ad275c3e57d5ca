/*
 * Turns the fragment_log layout into a typed holder exposing its text view. inflate builds the
 * tree from the resource, optionally adds it to a parent, then bind looks up the text view by id
 * and wraps it with the root. When the text view is absent, bind throws NullPointerException
 * naming the missing resource, so no binding with a null field is ever returned.
 */
package it.dralefen.formula.telemetry.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dralefen.formula.telemetry.android.R;

/**
 * Holds the log text of R.layout.fragment_log under its RelativeLayout root.
 */
public final class FragmentLogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView logText;

  /**
   * Called only by bind after the lookup succeeded, which keeps both fields non-null.
   */
  private FragmentLogBinding(@NonNull RelativeLayout rootView, @NonNull TextView logText) {
    this.rootView = rootView;
    this.logText = logText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is built with no parent, so it is left unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root; attaching is done by hand.
    View root = inflater.inflate(R.layout.fragment_log, parent, false);
    // A null parent with attachToParent set to true throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.logText;
      TextView logText = ViewBindings.findChildViewById(rootView, id);
      if (logText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new FragmentLogBinding((RelativeLayout) rootView, logText);
    }
    // id still holds the last id looked up, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
